/*
 * Row data for MyArrayAdapter: Name and Beschreibung texts, Branche as the header title, and Offen
 * as the logo asset path.
 */
package com.belneVo.Classes;

public class ListenEintrag {
	public String Name;
	public String Beschreibung;
	public String Branche;
	public String Offen;

	public ListenEintrag(String n, String b, String br, String o){
		this.Name = n;
		this.Beschreibung = b;
		this.Branche = br;
		this.Offen = o;
	}
}
