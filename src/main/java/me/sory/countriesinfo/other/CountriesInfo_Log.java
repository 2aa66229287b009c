/*
 * Four static methods each take a title and a text, but their bodies are empty, so every call does
 * nothing.
 */
package me.sory.countriesinfo.other;

public class CountriesInfo_Log {

	public static void d(String title, String text) {
	}
	
	public static void i(String title, String text) {
	}
	
	public static void e(String title, String text) {
	}
	
	public static void v(String title, String text) {
	}
}
