package me.sory.countriesinfo.other;

public class CountriesInfo_gui_FormatNumber {

	/**
	 * метод преобразует число типа int в строку с адаптацией под формат по странам 
	 * гарантируется работоспособность для интервала значений : 0 - 999 999 999 999
	 * пример входной цифры 32325325, а выходной "32 325 325"
	 * @param input_int - целое число в формате int (32-bit)
	 * @return String отформатированное число
	 */
	public static String FormatInteger(int input_int) {
		// Входящее число - input_int
		// текстовая версия цифры
		String tmp = new String("" + input_int);
		
		// определение длинны числа 
		int lenght = tmp.length();
		
		// итоговая версия цифры
		String new_tmp = new String("");

		// цифры переносятся справа налево, после каждой тройки вставляется пробел
		if(lenght > 0) { new_tmp = tmp.charAt(lenght - 1) + new_tmp; }
		// Each block copies up to three digits from the right, then a space is prepended; spaces
		// left over for short numbers are removed by trim at the end.
		if(lenght > 1) { new_tmp = tmp.charAt(lenght - 2) + new_tmp; }
		if(lenght > 2) { new_tmp = tmp.charAt(lenght - 3) + new_tmp; }
		// Example: 32325325 builds "325", then " 325", "325 325", " 325 325", "32 325 325".
		new_tmp = " " + new_tmp;
		if(lenght > 3) { new_tmp = tmp.charAt(lenght - 4) + new_tmp; }
		if(lenght > 4) { new_tmp = tmp.charAt(lenght - 5) + new_tmp; }
		if(lenght > 5) { new_tmp = tmp.charAt(lenght - 6) + new_tmp; }
		new_tmp = " " + new_tmp;
		if(lenght > 6) { new_tmp = tmp.charAt(lenght - 7) + new_tmp; }
		if(lenght > 7) { new_tmp = tmp.charAt(lenght - 8) + new_tmp; }
		if(lenght > 8) { new_tmp = tmp.charAt(lenght - 9) + new_tmp; }
		new_tmp = " " + new_tmp;
		// An int has at most ten digits, so the checks past length 10 never fire; a negative value
		// puts the minus sign into a digit group, e.g. -1000 becomes "-1 000".
		if(lenght > 9) { new_tmp = tmp.charAt(lenght - 10) + new_tmp; }
		if(lenght > 10) { new_tmp = tmp.charAt(lenght - 11) + new_tmp; }
		if(lenght > 11) { new_tmp = tmp.charAt(lenght - 12) + new_tmp; }

		return new_tmp.trim();
	}
}
