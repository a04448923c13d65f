/*
 * Serializable record of one listing, filled once by the constructor. Ordinationszeiten holds an
 * Oeffnungszeit, whose Tag list gives the times per weekday.
 */
package com.belneVo.Classes;

import java.io.Serializable;

public class Arzt  implements Serializable {

	private static final long serialVersionUID = 1L;
	public String Name;
	public String Logo;
	public String Adresse;
	public String TelNr;
	public String Beschreibung;
	public Oeffnungszeit Ordinationszeiten;
	public String Branche;
	public Boolean Mitglied;
	
	/**
	 * Argument order differs from field order: branche comes before ordzeiten. Mitglied is a
	 * Boolean object, so it may be null.
	 */
	public Arzt(String name, String logo,String adresse,
			String telnr, String beschreibung, String branche, Oeffnungszeit ordzeiten, Boolean mitglied){

		this.Name = name;
		this.Logo = logo;
		this.Adresse = adresse;
		this.TelNr = telnr;
		this.Beschreibung = beschreibung;
		this.Ordinationszeiten = ordzeiten;
		this.Branche = branche;
		this.Mitglied = mitglied;
			
	}
	
}
