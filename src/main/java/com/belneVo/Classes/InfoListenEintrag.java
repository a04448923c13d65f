/*
 * A list entry holding one Name, the only text InfoArrayAdapter shows.
 */
package com.belneVo.Classes;

public class InfoListenEintrag {
	public String Name;
	
	public InfoListenEintrag(String n) {
		this.Name = n;
	}
}
