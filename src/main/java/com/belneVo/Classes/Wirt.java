/*
 * Serializable record with the same eleven fields as Firma, filled once by the constructor.
 * Oeffnungszeiten holds an Oeffnungszeit of Tag entries.
 */
package com.belneVo.Classes;

import java.io.Serializable;

public class Wirt implements Serializable {

	private static final long serialVersionUID = 1L;
	public String Name;
	public String Logo;
	public String Adresse;
	public String TelNr;
	public String Website;
	public String Email;
	public String Beschreibung;
	public Oeffnungszeit Oeffnungszeiten;
	public Boolean Mitglied;
	public String Branche;
	public String InfoText;

	/**
	 * Parameters run name, logo, address, phone, website, email, beschreibung, branche and
	 * infoText, then the schedule and Mitglied. This matches the order of Firma's constructor.
	 */
	public Wirt(String name, String logo, String adresse, String telnr,
			String website, String email, String beschreibung, String branche, String infoText,
			Oeffnungszeit oeffnungszeiten, Boolean mitglied) {

		this.Name = name;
		this.Logo = logo;
		this.Adresse = adresse;
		this.TelNr = telnr;
		this.Website = website;
		this.Email = email;
		this.Beschreibung = beschreibung;
		this.Oeffnungszeiten = oeffnungszeiten;
		this.Mitglied = mitglied;
		this.Branche = branche;
		this.InfoText = infoText;
	}

}
