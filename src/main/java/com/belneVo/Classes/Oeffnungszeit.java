/*
 * Serializable wrapper around a list of Tag entries. The list is stored exactly as passed, by
 * reference.
 */
package com.belneVo.Classes;

import java.io.Serializable;
import java.util.List;

public class Oeffnungszeit implements Serializable {
	private static final long serialVersionUID = 1L;
	public List<Tag> Tage;
	
	public Oeffnungszeit(List<Tag> tage){
		this.Tage = tage;	
	}	
}
