/*
 * Asset-relative paths to four font files, shared as constants.
 */
package me.sory.countriesinfo.other;

public class CountriesInfo_Font {
	public final static String FONT = "fonts/TIMES.TTF";
	public final static String FONTBI = "fonts/TIMESBI.TTF";
	public final static String FONTBD = "fonts/TIMESBD.TTF";
	public final static String FONTI = "fonts/TIMESI.TTF";
}
