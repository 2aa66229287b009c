/*
 * Builds a day-first text stamp of the current moment, using the given time zone, or the device
 * default when timezone is null. The two methods run the same steps, and the second adds
 * milliseconds.
 */
package me.sory.countriesinfo.datetime;

import java.util.Calendar;
import java.util.TimeZone;

public class CountriesInfo_DateTime {

	CountriesInfo_DateTime()
	{
		
	}

	public static String getDatetime(TimeZone timezone)
	{
		String datetime = "";
		Calendar calendar;
		if(timezone==null)
		{
			calendar = Calendar.getInstance();
		}
		else
			calendar = Calendar.getInstance(timezone);
			
		// Calendar months count from 0, so one is added: a MONTH value of 2 with day 5 prints as
		// "05/03/". Each field is zero-padded to a fixed width, so the text is always 19
		// characters for a four-digit year.
		datetime = String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))+"/"+
				String.format("%02d", calendar.get(Calendar.MONTH) + 1)+"/"+
				String.format("%04d", calendar.get(Calendar.YEAR))+" "+
				String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY))+":"+
				String.format("%02d", calendar.get(Calendar.MINUTE))+":"+
				String.format("%02d", calendar.get(Calendar.SECOND));
		return datetime;
	}
	
	public static String getDatetime_mili(TimeZone timezone)
	{
		String datetime = "";
		Calendar calendar;
		if(timezone==null)
		{
			calendar = Calendar.getInstance();
		}
		else
			calendar = Calendar.getInstance(timezone);
			
		// The layout matches getDatetime, then adds a space, a three-digit millisecond field and a
		// trailing space, so 7 ms prints as "007 ".
		datetime = String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))+"/"+
				String.format("%02d", calendar.get(Calendar.MONTH) + 1)+"/"+
				String.format("%04d", calendar.get(Calendar.YEAR))+" "+
				String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY))+":"+
				String.format("%02d", calendar.get(Calendar.MINUTE))+":"+
				String.format("%02d", calendar.get(Calendar.SECOND))+" "+
				String.format("%03d", calendar.get(Calendar.MILLISECOND))+" ";
		return datetime;
	}
	
}
