/*
 * Serializable record of one listing with contact data, an Oeffnungszeit schedule, a Mitglied flag
 * and free text. All fields are public and set once by the constructor.
 */
package com.belneVo.Classes;

import java.io.Serializable;

public class Firma implements Serializable {

	private static final long serialVersionUID = 1L;
	public String Name;
	public String Beschreibung;
	public String Adresse;
	public String TelNr;
	public String Logo;
	public String Website;
	public String Email;
	public Oeffnungszeit Oeffnungszeiten;
	public Boolean Mitglied;
	public String Branche;
	public String InfoText;

	/**
	 * Parameter order differs from the field order. Website and email precede beschreibung, and
	 * the schedule arrives as offen, second to last.
	 */
	public Firma(String name, String logo, String adresse, String telnr,
			String website, String email, String beschreibung, String branche,
			String infotext, Oeffnungszeit offen, Boolean mitglied) {

		this.Name = name;
		this.Beschreibung = beschreibung;
		this.Adresse = adresse;
		this.TelNr = telnr;
		this.Logo = logo;
		this.Website = website;
		this.Email = email;
		this.Branche = branche;
		this.InfoText = infotext;
		this.Oeffnungszeiten = offen;
		this.Mitglied = mitglied;
	}

}
