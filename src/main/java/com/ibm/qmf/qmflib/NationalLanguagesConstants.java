/*
 * Numbers nineteen languages from 0 to 18 and gives each a one-letter id stored at the same index
 * of a char table, so a LANG_ constant indexes QMF_LANGUAGE_IDS directly.
 */
package com.ibm.qmf.qmflib;

/**
 * This interface is container for constants, that are related to National
 * languages support.
 * 
 */
public interface NationalLanguagesConstants {
	/**
	 * Index i holds the letter for the language whose LANG_ value is i; 'E' sits at both 0 and 17.
	 */
	public static final char[] QMF_LANGUAGE_IDS = { 'E',
			'A',
			'R',
			'T',
			'Q',
			'Z',
			'D',
			'S',
			'F',
			'X',
			'C',
			'Y',
			'I',
			'W',
			'K',
			'H',
			'P',
			'E',
			'V'
	};

	public static final int LANG_ENU = 0;
	public static final int LANG_ARE = 1;
	public static final int LANG_CHS = 2;
	public static final int LANG_CHT = 3;
	public static final int LANG_DAN = 4;
	public static final int LANG_DES = 5;
	public static final int LANG_DEU = 6;
	public static final int LANG_ESN = 7;
	public static final int LANG_FRA = 8;
	public static final int LANG_FRB = 9;
	public static final int LANG_FRC = 10;
	public static final int LANG_FRS = 11;
	public static final int LANG_ITA = 12;
	public static final int LANG_ITS = 13;
	public static final int LANG_JPN = 14;
	public static final int LANG_KOR = 15;
	public static final int LANG_PTB = 16;
	public static final int LANG_PTG = 17;
	public static final int LANG_SVE = 18;

	/**
	 * Matches the table's length, one more than the top LANG_ value of 18.
	 */
	public static final int NUM_LANGUAGES = 19;
}
