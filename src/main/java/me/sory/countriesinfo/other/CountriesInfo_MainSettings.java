/*
 * Holds one integer setting, fon, which starts at zero.
 */
package me.sory.countriesinfo.other;

public class CountriesInfo_MainSettings {
	private int m_fon;

	public CountriesInfo_MainSettings() {
		m_fon = 0;

	}

	public void setFon(int fon) {
		m_fon = fon;
	}

	public int getFon() {
		return m_fon;
	}
}
