/*
 * Serializable record of a name, a Calendar in Tag, a place string and a description. The Calendar
 * is stored by reference, so later changes to that object show through.
 */
package com.belneVo.Classes;

import java.io.Serializable;
import java.util.Calendar;

public class Veranstaltung implements Serializable {
	private static final long serialVersionUID = 1L;
	public String Name;
	public Calendar Tag;
	public String Ort;
	public String Beschreibung;

	public Veranstaltung(String name, Calendar tag, String ort,
			String beschreibung) {

		this.Name = name;
		this.Tag = tag;
		this.Ort = ort;
		this.Beschreibung = beschreibung;
	}

}
