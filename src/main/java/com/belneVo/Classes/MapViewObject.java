/*
 * Serializable pair of name and address. The constructor does not set lat and lon, so they stay
 * 0.0 until assigned.
 */
package com.belneVo.Classes;

import java.io.Serializable;

public class MapViewObject implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public String name;
	public String adresse;
	public double lat;
	public double lon;
	
	public MapViewObject(String Name, String Adresse) {
		this.name = Name;
		this.adresse = Adresse;
	}

}
