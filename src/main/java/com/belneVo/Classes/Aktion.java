/*
 * Holds a company name, a file name and an integer duration, all set once by the constructor.
 */
package com.belneVo.Classes;

public class Aktion {

	public String Firma;
	public String Filename;
	public int Dauer;

	public Aktion(String firma, String filename, int dauer){
		
		this.Firma = firma;
		this.Filename = filename;
		this.Dauer = dauer;
	}

}
