/*
 * Formats an int as decimal digits grouped in threes and separated by spaces, so 1234567 becomes
 * "1 234 567".
 */
package me.sory.countriesinfo.other;

public class CountriesInfo_FormatNumber {
	/**
	 * Digits are copied from the right, three per group, with a space added before each group.
	 * Unused groups leave extra leading spaces that trim() removes, so 0 gives "0". Four groups
	 * cover every int, which has at most 11 characters.
	 */
	public static String FormatInteger(int number) {
		String tmp = new String("" + number);
		int lenght = tmp.length();
		String new_tmp = new String("");

		if (lenght > 0)
			new_tmp = String.valueOf(tmp.charAt(lenght - 1)) + new_tmp;
		if (lenght > 1)
			new_tmp = String.valueOf(tmp.charAt(lenght - 2)) + new_tmp;
		if (lenght > 2)
			new_tmp = String.valueOf(tmp.charAt(lenght - 3)) + new_tmp;
		new_tmp = " " + new_tmp;

		if (lenght > 3)
			new_tmp = String.valueOf(tmp.charAt(lenght - 4)) + new_tmp;
		if (lenght > 4)
			new_tmp = String.valueOf(tmp.charAt(lenght - 5)) + new_tmp;
		if (lenght > 5)
			new_tmp = String.valueOf(tmp.charAt(lenght - 6)) + new_tmp;
		new_tmp = " " + new_tmp;

		if (lenght > 6)
			new_tmp = String.valueOf(tmp.charAt(lenght - 7)) + new_tmp;
		if (lenght > 7)
			new_tmp = String.valueOf(tmp.charAt(lenght - 8)) + new_tmp;
		if (lenght > 8)
			new_tmp = String.valueOf(tmp.charAt(lenght - 9)) + new_tmp;
		new_tmp = " " + new_tmp;

		if (lenght > 9)
			new_tmp = String.valueOf(tmp.charAt(lenght - 10)) + new_tmp;
		if (lenght > 10)
			new_tmp = String.valueOf(tmp.charAt(lenght - 11)) + new_tmp;
		if (lenght > 11)
			new_tmp = String.valueOf(tmp.charAt(lenght - 12)) + new_tmp;

		return new_tmp.trim();
	}
}
