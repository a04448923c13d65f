/*
 * The seven weekdays, with Montag first. ordinal() runs from 0 for Montag to 6 for Sonntag.
 */
package com.belneVo.Classes;

public enum Wochentage
{
	Montag, 
	Dienstag, 
	Mittwoch,
	Donnerstag,
	Freitag,
	Samstag,
	Sonntag
}
