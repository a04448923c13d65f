/*
 * Serializable times for one Wochentage value, held in two start and end pairs, Start/Ende and
 * Start2/Ende2. All four times are kept as unparsed strings.
 */
package com.belneVo.Classes;

import java.io.Serializable;

public class Tag implements Serializable {

	private static final long serialVersionUID = 1L;
	public Wochentage Wochentag;
	public String Start;
	public String Ende;
	public String Start2;
	public String Ende2;

	public Tag(Wochentage wochentag, String start, String ende,
			String start2, String ende2) {

		this.Wochentag = wochentag;
		this.Start = start;
		this.Ende = ende;
		this.Start2 = start2;
		this.Ende2 = ende2;

	}

}
