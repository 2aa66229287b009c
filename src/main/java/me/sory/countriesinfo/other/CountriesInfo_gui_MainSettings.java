package me.sory.countriesinfo.other;

/**
 * Plain holder; "none" marks a language not yet chosen and 0 the default background.
 */
public class CountriesInfo_gui_MainSettings {

	/**
	 * язык программы 
	 * - none - не установлен
	 */
	private String m_language = "none";
	
	/**
	 * цвет фона главной и вспомогательных форм
	 * 0 - по-умолчанию
	 */
	private int m_fon = 0;
	
	/**
	 * method - set language
	 * @param language
	 */
	public void setLanguage(String language) {
		this.m_language = language;
	}
	
	/**
	 * method - get language
	 * @return language
	 */
	public String getLanguage() {
		return this.m_language;
	}
	
	
	
	/**
	 * method - set fon
	 * @param fon
	 */
	public void setFon(int fon) {
		this.m_fon = fon;
	}

	/**
	 * method - get fon
	 * @return fon
	 */
	public int getFon() {
		return this.m_fon;
	}
	
}
