/*
 * Formats a Date as date, time or timestamp text for the format codes defined here; a null date
 * always gives an empty string. Date and time use a fixed SimpleDateFormat pattern per code, or
 * the default locale's style for eLocal.
 */
package com.ibm.qmf.qmflib;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTime {
	public final static int eISO = 0;
	public final static int eUSA = 1;
	public final static int eEUR = 2;
	public final static int eJIS = 3;
	public final static int eLocal = 4;
	public final static int eDefault = 5;

	/**
	 * eISO and eJIS share the year-month-day pattern, and eLocal returns the default locale's date
	 * format directly.
	 */
	public static String formatDate(final Date date, final int format) {
		if (date == null)
			return "";

		DateFormat formatter = null;
		switch (format) {
			case eEUR:
				formatter = new SimpleDateFormat("dd.MM.yyyy");
                break;
			case eISO:
				formatter = new SimpleDateFormat("yyyy-MM-dd");
                break;
			case eJIS:
				formatter = new SimpleDateFormat("yyyy-MM-dd");
                break;
			case eUSA:
				formatter = new SimpleDateFormat("MM/dd/yyyy");
                break;
			case eLocal:
				return DateFormat.getDateInstance().format(date);
			default:
		}
		return formatter.format(date);
	}

	/**
	 * For 14:07:09, eEUR and eISO give 14.07.09, eJIS gives 14:07:09, and eUSA gives 02:07
	 * followed by the locale's AM/PM marker.
	 */
	public static String formatTime(final Date date, final int format) {
		if (date == null)
			return "";

		DateFormat formatter = null;
		switch (format) {
			case eEUR:
				formatter = new SimpleDateFormat("HH.mm.ss");
                break;
			case eISO:
				formatter = new SimpleDateFormat("HH.mm.ss");
                break;
			case eJIS:
				formatter = new SimpleDateFormat("HH:mm:ss");
                break;
			case eUSA:
				formatter = new SimpleDateFormat("hh:mm a");
                break;
			case eLocal:
				return DateFormat.getTimeInstance().format(date);
			default:
		}
		return formatter.format(date);
	}

	/**
	 * Reworks date.toString(): it pads the text with '0' to 26 characters, turns each ':' into
	 * '.', and replaces index 10 with '-'. So yyyy-mm-dd hh:mm:ss.f becomes
	 * yyyy-mm-dd-hh.mm.ss.f00000.
	 */
	public static String formatTimestamp(final Date date, final int format) {
		if (date == null)
			return "";
		String str = date.toString();
		while (str.length() < 26) {
			str += "0";
		}
		str = str.replace(':', '.');
		return str.substring(0, 10) + "-" + str.substring(11, str.length());
	}

}
