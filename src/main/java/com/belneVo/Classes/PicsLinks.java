/*
 * Holds a name, a URL string and a Boolean Foto flag, all set by the constructor.
 */
package com.belneVo.Classes;

public class PicsLinks {
	public String Name;
	public String URL;
	public Boolean Foto;	
	
	public PicsLinks(String n,String u, Boolean Foto){
		this.Name = n;
		this.URL = u;		
		this.Foto = Foto;
	}
}
