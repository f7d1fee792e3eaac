/*
 * Builds five lookup tables once, when the class loads, and uses them to translate the keyword
 * texts of a form between three things: the text itself, a small item id from 1 to 41, and a form
 * constant that m_arQmfConstatns holds at that id. The static block calls addItem once per item id
 * for each language code from 0 to 18, and addItem writes that pair into all five tables, so the
 * public lookups only read finished state. getNumber turns text into the constant, getString turns
 * an item id back into text, and getBoolean reads the item id and accepts only 12 (false) and 40
 * (true). The tables keyed by text alone are shared by all languages, so for a text used several
 * times they hold whatever was written last.
 */
package com.ibm.qmf.qmflib;

import java.util.Hashtable;

/**
 * The <code>QMFFormIntToStringConvertor</code> class is responsible for
 * converting to Strings some properties of QMF forms.
 */
public class QMFFormIntToStringConvertor
    implements QMFFormIntToStringConvertorConstants {
private static final String m_strCopyright=
        "Licensed Materials - Property of Example Corp\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Sample Vendor, Inc. 1999 - 2004  All Rights Reserved. \n"+
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	//values of the QMF form constants, indexed by the item ids passed to addItem
    private static int[] m_arQmfConstatns =
        {
            0,
            -14,
            -12,
            -2,
            -11,
            -13,
            -4,
            -4,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -3,
            119,
            101,
            101,
            117,
            102,
            103,
            104,
            105,
            106,
            107,
            108,
            109,
            109,
            110,
            110,
            111,
            112,
            113,
            114,
            115,
            116,
            2,
            4,
            1,
            3,
            0,
            -2
        };

    /** QMF strings for use as keys */
    private static Hashtable m_hshStringToIntConvertor;
    /**
     * Maps a (text, language) pair to the form constant. Lookups build a new StringLangId each
     * time, so they find an entry only if StringLangId compares by content.
     */
    private static Hashtable m_hshStringLangToIntConvertor;
    /**
     * Maps an (item id, language) pair to the text. It is keyed by the item id, not by the
     * constant, so it is not the reverse of m_hshStringLangToIntConvertor.
     */
    private static Hashtable m_hshIntLangToStringConvertor;
    /**
     * Maps text alone to the item id. Every language writes into this one table, so each text
     * keeps the id from its last addItem call.
     */
    private static Hashtable m_hshNativeStringToIntConvertor;
    /**
     * Maps a (text, language) pair to the item id. Both getBoolean overloads and getNativeNumber
     * read their ids from this table or from the text-only one above.
     */
    private static Hashtable m_hshNativeStringLangToIntConvertor;

    /**
     * Initializes the static Hashtables constant values.
     */
    static {
        // 400 is only an initial capacity. The block below makes 41 calls for each of 19 language
        // codes (779 in all), so the Hashtables rehash as they grow.
        m_hshStringToIntConvertor = new Hashtable(400);
        m_hshStringLangToIntConvertor = new Hashtable(400);
        m_hshIntLangToStringConvertor = new Hashtable(400);
        m_hshNativeStringLangToIntConvertor = new Hashtable(400);
        m_hshNativeStringToIntConvertor = new Hashtable(400);

        // Each language block registers ids 1 to 14, then 41, then 15 to 40. The array initializer
        // above this block comes first in the source, so it has already run; addItem would hit a
        // null array if that order were reversed.
        addItem(0, 1, "APPEND");
        addItem(0, 2, "CENTER");
        addItem(0, 3, "DEFAULT");
        addItem(0, 4, "LEFT");
        addItem(0, 5, "RIGHT");
        addItem(0, 6, "BOTTOM");
        // Ids 6 and 7 share the same text and both map to constant -4. Because id 7 is written
        // last, the native tables return 7 for this text.
        addItem(0, 7, "BOTTOM");
        addItem(0, 8, "NONE");
        // Ids 8 to 11 and 13 share "NONE" and all map to -1. The native tables therefore return 13
        // for "NONE", which getBoolean rejects with an exception.
        addItem(0, 9, "NONE");
        addItem(0, 10, "NONE");
        addItem(0, 11, "NONE");
        // Id 12 also maps to constant -1, but getBoolean reads its native id and returns false for
        // it.
        addItem(0, 12, "NO");
        addItem(0, 13, "NONE");
        addItem(0, 14, "COLUMNS");
        // Id 41 repeats the text of id 3, and both map to constant -2. It is written after id 3,
        // so getNativeNumber("DEFAULT", 0) returns 41 and not 3.
        addItem(0, 41, "DEFAULT");
        addItem(0, 15, "ACROSS");
        // Ids 16 and 17 both map to 101, so getNumber gives the same result for "AVERAGE" and
        // "AVG". Ids 26/27 (109) and 28/29 (110) pair up the same way.
        addItem(0, 16, "AVERAGE");
        addItem(0, 17, "AVG");
        addItem(0, 18, "BREAK");
        addItem(0, 19, "CALC");
        addItem(0, 20, "COUNT");
        addItem(0, 21, "CPCT");
        addItem(0, 22, "CSUM");
        addItem(0, 23, "FIRST");
        addItem(0, 24, "GROUP");
        addItem(0, 25, "LAST");
        addItem(0, 26, "MAX");
        addItem(0, 27, "MAXIMUM");
        addItem(0, 28, "MIN");
        addItem(0, 29, "MINIMUM");
        addItem(0, 30, "OMIT");
        addItem(0, 31, "PCT");
        addItem(0, 32, "STDEV");
        addItem(0, 33, "SUM");
        addItem(0, 34, "TCPCT");
        addItem(0, 35, "TPCT");
        // Ids 36 to 39 map to 2, 4, 1 and 3, and id 40 maps to 0. This is the only range where the
        // constants are small and non-negative.
        addItem(0, 36, "DATE");
        addItem(0, 37, "PAGE");
        addItem(0, 38, "ROW");
        addItem(0, 39, "TIME");
        // Id 40 is the only id for which getBoolean returns true.
        addItem(0, 40, "YES");

        // Language 1 repeats language 0 word for word. The pair-keyed tables gain new entries,
        // while the text-only tables are just overwritten with the same values.
        addItem(1, 1, "APPEND");
        addItem(1, 2, "CENTER");
        addItem(1, 3, "DEFAULT");
        addItem(1, 4, "LEFT");
        addItem(1, 5, "RIGHT");
        addItem(1, 6, "BOTTOM");
        addItem(1, 7, "BOTTOM");
        addItem(1, 8, "NONE");
        addItem(1, 9, "NONE");
        addItem(1, 10, "NONE");
        addItem(1, 11, "NONE");
        addItem(1, 12, "NO");
        addItem(1, 13, "NONE");
        addItem(1, 14, "COLUMNS");
        addItem(1, 41, "DEFAULT");
        addItem(1, 15, "ACROSS");
        addItem(1, 16, "AVERAGE");
        addItem(1, 17, "AVG");
        addItem(1, 18, "BREAK");
        addItem(1, 19, "CALC");
        addItem(1, 20, "COUNT");
        addItem(1, 21, "CPCT");
        addItem(1, 22, "CSUM");
        addItem(1, 23, "FIRST");
        addItem(1, 24, "GROUP");
        addItem(1, 25, "LAST");
        addItem(1, 26, "MAX");
        addItem(1, 27, "MAXIMUM");
        addItem(1, 28, "MIN");
        addItem(1, 29, "MINIMUM");
        addItem(1, 30, "OMIT");
        addItem(1, 31, "PCT");
        addItem(1, 32, "STDEV");
        addItem(1, 33, "SUM");
        addItem(1, 34, "TCPCT");
        addItem(1, 35, "TPCT");
        addItem(1, 36, "DATE");
        addItem(1, 37, "PAGE");
        addItem(1, 38, "ROW");
        addItem(1, 39, "TIME");
        addItem(1, 40, "YES");

        // In language 2, ids 1 to 14, 41 and 40 use escaped non-Latin text, while ids 15 to 39
        // keep the spellings of language 0. getNumber(text, 2) for those keywords therefore still
        // needs the English spelling.
        addItem(2, 1, "\u9644\u52a0");
        addItem(2, 2, "\u5c45\u4e2d");
        addItem(2, 3, "\u7f3a\u7701");
        addItem(2, 4, "\u5de6\u5bf9\u9f50");
        addItem(2, 5, "\u53f3\u5bf9\u9f50");
        addItem(2, 6, "\u5e95\u90e8");
        addItem(2, 7, "\u5e95\u90e8");
        addItem(2, 8, "\u65e0");
        addItem(2, 9, "\u65e0");
        addItem(2, 10, "\u65e0");
        addItem(2, 11, "\u65e0");
        addItem(2, 12, "\u5426");
        addItem(2, 13, "\u65e0");
        addItem(2, 14, "\u5217\u5bbd");
        addItem(2, 41, "\u7f3a\u7701");
        addItem(2, 15, "ACROSS");
        addItem(2, 16, "AVERAGE");
        addItem(2, 17, "AVG");
        addItem(2, 18, "BREAK");
        addItem(2, 19, "CALC");
        addItem(2, 20, "COUNT");
        addItem(2, 21, "CPCT");
        addItem(2, 22, "CSUM");
        addItem(2, 23, "FIRST");
        addItem(2, 24, "GROUP");
        addItem(2, 25, "LAST");
        addItem(2, 26, "MAX");
        addItem(2, 27, "MAXIMUM");
        addItem(2, 28, "MIN");
        addItem(2, 29, "MINIMUM");
        addItem(2, 30, "OMIT");
        addItem(2, 31, "PCT");
        addItem(2, 32, "STDEV");
        addItem(2, 33, "SUM");
        addItem(2, 34, "TCPCT");
        addItem(2, 35, "TPCT");
        addItem(2, 36, "DATE");
        addItem(2, 37, "PAGE");
        addItem(2, 38, "ROW");
        addItem(2, 39, "TIME");
        addItem(2, 40, "\u662f");

        // Language 3 repeats language 0 exactly, as do the blocks for languages 14, 15 and 17
        // further down.
        addItem(3, 1, "APPEND");
        addItem(3, 2, "CENTER");
        addItem(3, 3, "DEFAULT");
        addItem(3, 4, "LEFT");
        addItem(3, 5, "RIGHT");
        addItem(3, 6, "BOTTOM");
        addItem(3, 7, "BOTTOM");
        addItem(3, 8, "NONE");
        addItem(3, 9, "NONE");
        addItem(3, 10, "NONE");
        addItem(3, 11, "NONE");
        addItem(3, 12, "NO");
        addItem(3, 13, "NONE");
        addItem(3, 14, "COLUMNS");
        addItem(3, 41, "DEFAULT");
        addItem(3, 15, "ACROSS");
        addItem(3, 16, "AVERAGE");
        addItem(3, 17, "AVG");
        addItem(3, 18, "BREAK");
        addItem(3, 19, "CALC");
        addItem(3, 20, "COUNT");
        addItem(3, 21, "CPCT");
        addItem(3, 22, "CSUM");
        addItem(3, 23, "FIRST");
        addItem(3, 24, "GROUP");
        addItem(3, 25, "LAST");
        addItem(3, 26, "MAX");
        addItem(3, 27, "MAXIMUM");
        addItem(3, 28, "MIN");
        addItem(3, 29, "MINIMUM");
        addItem(3, 30, "OMIT");
        addItem(3, 31, "PCT");
        addItem(3, 32, "STDEV");
        addItem(3, 33, "SUM");
        addItem(3, 34, "TCPCT");
        addItem(3, 35, "TPCT");
        addItem(3, 36, "DATE");
        addItem(3, 37, "PAGE");
        addItem(3, 38, "ROW");
        addItem(3, 39, "TIME");
        addItem(3, 40, "YES");

        // Language 4 uses "GNS" for both ids 16 and 17. getString(16, 4) and getString(17, 4) both
        // return it, and a native lookup of "GNS" with language 4 gives 17.
        addItem(4, 1, "TILF\u00d8J");
        addItem(4, 2, "CENTER");
        addItem(4, 3, "STANDARD");
        addItem(4, 4, "VENSTR");
        addItem(4, 5, "H\u00d8JRE");
        addItem(4, 6, "BUND");
        addItem(4, 7, "BUND");
        addItem(4, 8, "INGEN");
        addItem(4, 9, "INGEN");
        addItem(4, 10, "INGEN");
        addItem(4, 11, "INGEN");
        // "NEJ" is registered at id 12 here and again in language 18, so getBoolean reads it as
        // false in either language.
        addItem(4, 12, "NEJ");
        addItem(4, 13, "INGEN");
        addItem(4, 14, "KOLONNER");
        addItem(4, 41, "STANDARD");
        addItem(4, 15, "VANDRET");
        addItem(4, 16, "GNS");
        addItem(4, 17, "GNS");
        addItem(4, 18, "BRUD");
        addItem(4, 19, "KALK");
        addItem(4, 20, "ANTAL");
        addItem(4, 21, "APCT");
        addItem(4, 22, "ASUM");
        addItem(4, 23, "F\u00d8RSTE");
        addItem(4, 24, "GRUPPE");
        addItem(4, 25, "SIDSTE");
        addItem(4, 26, "MAX");
        addItem(4, 27, "MAXIMUM");
        addItem(4, 28, "MIN");
        addItem(4, 29, "MINIMUM");
        addItem(4, 30, "UDELAD");
        addItem(4, 31, "PCT");
        addItem(4, 32, "STD");
        addItem(4, 33, "SUM");
        addItem(4, 34, "TAPCT");
        addItem(4, 35, "TPCT");
        addItem(4, 36, "DATO");
        addItem(4, 37, "SIDE");
        addItem(4, 38, "R\u00c6KKE");
        addItem(4, 39, "TID");
        addItem(4, 40, "JA");

        // Language 5 uses "NULL" for ids 8 to 11 and 13 and "NEIN" for 12. So getBoolean("NEIN",
        // 5) is false and getBoolean("NULL", 5) throws, because its native id is 13.
        addItem(5, 1, "DANACH");
        addItem(5, 2, "MITTE");
        addItem(5, 3, "STANDARD");
        addItem(5, 4, "LINKS");
        addItem(5, 5, "RECHTS");
        addItem(5, 6, "ENDE");
        addItem(5, 7, "ENDE");
        addItem(5, 8, "NULL");
        addItem(5, 9, "NULL");
        addItem(5, 10, "NULL");
        addItem(5, 11, "NULL");
        addItem(5, 12, "NEIN");
        addItem(5, 13, "NULL");
        addItem(5, 14, "SPALTEN");
        addItem(5, 41, "STANDARD");
        addItem(5, 15, "QUER");
        addItem(5, 16, "MITTEL");
        addItem(5, 17, "MIT");
        addItem(5, 18, "GRUWE");
        addItem(5, 19, "RECH");
        addItem(5, 20, "ANZAHL");
        addItem(5, 21, "KPRZT");
        addItem(5, 22, "KSUMME");
        addItem(5, 23, "ERST");
        addItem(5, 24, "GRUPPE");
        addItem(5, 25, "LETZT");
        addItem(5, 26, "MAX");
        addItem(5, 27, "MAXIMUM");
        addItem(5, 28, "MIN");
        addItem(5, 29, "MINIMUM");
        addItem(5, 30, "UNTERDR");
        addItem(5, 31, "PRZT");
        addItem(5, 32, "STDABW");
        addItem(5, 33, "SUMME");
        addItem(5, 34, "GKPRZT");
        addItem(5, 35, "GPRZT");
        addItem(5, 36, "DATUM");
        addItem(5, 37, "SEITE");
        addItem(5, 38, "ZEILE");
        addItem(5, 39, "ZEIT");
        addItem(5, 40, "JA");

        // Language 6 repeats language 5 exactly.
        addItem(6, 1, "DANACH");
        addItem(6, 2, "MITTE");
        addItem(6, 3, "STANDARD");
        addItem(6, 4, "LINKS");
        addItem(6, 5, "RECHTS");
        addItem(6, 6, "ENDE");
        addItem(6, 7, "ENDE");
        addItem(6, 8, "NULL");
        addItem(6, 9, "NULL");
        addItem(6, 10, "NULL");
        addItem(6, 11, "NULL");
        addItem(6, 12, "NEIN");
        addItem(6, 13, "NULL");
        addItem(6, 14, "SPALTEN");
        addItem(6, 41, "STANDARD");
        addItem(6, 15, "QUER");
        addItem(6, 16, "MITTEL");
        addItem(6, 17, "MIT");
        addItem(6, 18, "GRUWE");
        addItem(6, 19, "RECH");
        addItem(6, 20, "ANZAHL");
        addItem(6, 21, "KPRZT");
        addItem(6, 22, "KSUMME");
        addItem(6, 23, "ERST");
        addItem(6, 24, "GRUPPE");
        addItem(6, 25, "LETZT");
        addItem(6, 26, "MAX");
        addItem(6, 27, "MAXIMUM");
        addItem(6, 28, "MIN");
        addItem(6, 29, "MINIMUM");
        addItem(6, 30, "UNTERDR");
        addItem(6, 31, "PRZT");
        addItem(6, 32, "STDABW");
        addItem(6, 33, "SUMME");
        addItem(6, 34, "GKPRZT");
        addItem(6, 35, "GPRZT");
        addItem(6, 36, "DATUM");
        addItem(6, 37, "SEITE");
        addItem(6, 38, "ZEILE");
        addItem(6, 39, "ZEIT");
        addItem(6, 40, "JA");

        // Language 7 uses one text, "NO", for ids 8 to 13, unlike the other languages, which keep
        // id 12 distinct. Which id the native tables keep then depends only on the order of the
        // calls.
        addItem(7, 1, "ADJUNT");
        addItem(7, 2, "CENTRA");
        addItem(7, 3, "OMISION");
        addItem(7, 4, "IZQ");
        addItem(7, 5, "DER");
        addItem(7, 6, "LIMINF");
        addItem(7, 7, "LIMINF");
        addItem(7, 8, "NO");
        addItem(7, 9, "NO");
        addItem(7, 10, "NO");
        addItem(7, 11, "NO");
        // Id 12 comes after id 13 here, so ("NO", 7) keeps native id 12, which getBoolean reads as
        // false.
        addItem(7, 13, "NO");
        addItem(7, 12, "NO");
        addItem(7, 14, "COLUMNAS");
        // "OMISION" serves both id 3 and id 41, and both map to -2.
        addItem(7, 41, "OMISION");
        addItem(7, 15, "HORIZON");
        addItem(7, 16, "PROMED");
        addItem(7, 17, "PRO");
        addItem(7, 18, "CORTE");
        addItem(7, 19, "CALC");
        addItem(7, 20, "CUENTA");
        addItem(7, 21, "PORAC");
        addItem(7, 22, "SUMAC");
        addItem(7, 23, "PRIMERO");
        addItem(7, 24, "GRUPO");
        addItem(7, 25, "ULTIMO");
        addItem(7, 26, "MAX");
        addItem(7, 27, "MAXIMO");
        addItem(7, 28, "MIN");
        addItem(7, 29, "MINIMO");
        addItem(7, 30, "OMITIR");
        addItem(7, 31, "PORCEN");
        addItem(7, 32, "DESSTD");
        addItem(7, 33, "SUMA");
        addItem(7, 34, "TPORAC");
        addItem(7, 35, "TPORCEN");
        addItem(7, 36, "FECHA");
        addItem(7, 37, "PAGI");
        addItem(7, 38, "FILA");
        addItem(7, 39, "HORA");
        addItem(7, 40, "SI");

        // Language 8 spells ids 9 and 13 "AUCUNE" but ids 8, 10 and 11 "AUCUN". So the native id
        // for "AUCUN" is 11 and for "AUCUNE" is 13, and getBoolean rejects both.
        addItem(8, 1, "AJOUT");
        addItem(8, 2, "CENTRE");
        addItem(8, 3, "DEFAUT");
        addItem(8, 4, "GAUCHE");
        addItem(8, 5, "DROITE");
        addItem(8, 6, "FIN");
        addItem(8, 7, "FIN");
        addItem(8, 8, "AUCUN");
        addItem(8, 9, "AUCUNE");
        addItem(8, 10, "AUCUN");
        addItem(8, 11, "AUCUN");
        addItem(8, 12, "NON");
        addItem(8, 13, "AUCUNE");
        addItem(8, 14, "COLONNES");
        addItem(8, 41, "DEFAUT");
        addItem(8, 15, "TRANSV");
        addItem(8, 16, "MOYENNE");
        // "MOYENNE" covers both ids 16 and 17. That still gives one constant (101), but getString
        // returns the same text for both ids.
        addItem(8, 17, "MOYENNE");
        addItem(8, 18, "RUPT");
        addItem(8, 19, "CALC");
        addItem(8, 20, "NOMBRE");
        addItem(8, 21, "PCTCR");
        addItem(8, 22, "SOMC");
        addItem(8, 23, "PREMIER");
        addItem(8, 24, "GROUPE");
        addItem(8, 25, "DERNIER");
        addItem(8, 26, "MAX");
        addItem(8, 27, "MAXIMUM");
        addItem(8, 28, "MIN");
        addItem(8, 29, "MINIMUM");
        addItem(8, 30, "OMIS");
        addItem(8, 31, "PCTR");
        addItem(8, 32, "ECART");
        addItem(8, 33, "SOMME");
        addItem(8, 34, "PCTCT");
        addItem(8, 35, "PCTT");
        addItem(8, 36, "DATE");
        addItem(8, 37, "PAGE");
        addItem(8, 38, "LIGNE");
        addItem(8, 39, "HEURE");
        addItem(8, 40, "OUI");

        // Languages 9, 10 and 11 repeat language 8 exactly.
        addItem(9, 1, "AJOUT");
        addItem(9, 2, "CENTRE");
        addItem(9, 3, "DEFAUT");
        addItem(9, 4, "GAUCHE");
        addItem(9, 5, "DROITE");
        addItem(9, 6, "FIN");
        addItem(9, 7, "FIN");
        addItem(9, 8, "AUCUN");
        addItem(9, 9, "AUCUNE");
        addItem(9, 10, "AUCUN");
        addItem(9, 11, "AUCUN");
        addItem(9, 12, "NON");
        addItem(9, 13, "AUCUNE");
        addItem(9, 14, "COLONNES");
        addItem(9, 41, "DEFAUT");
        addItem(9, 15, "TRANSV");
        addItem(9, 16, "MOYENNE");
        addItem(9, 17, "MOYENNE");
        addItem(9, 18, "RUPT");
        addItem(9, 19, "CALC");
        addItem(9, 20, "NOMBRE");
        addItem(9, 21, "PCTCR");
        addItem(9, 22, "SOMC");
        addItem(9, 23, "PREMIER");
        addItem(9, 24, "GROUPE");
        addItem(9, 25, "DERNIER");
        addItem(9, 26, "MAX");
        addItem(9, 27, "MAXIMUM");
        addItem(9, 28, "MIN");
        addItem(9, 29, "MINIMUM");
        addItem(9, 30, "OMIS");
        addItem(9, 31, "PCTR");
        addItem(9, 32, "ECART");
        addItem(9, 33, "SOMME");
        addItem(9, 34, "PCTCT");
        addItem(9, 35, "PCTT");
        addItem(9, 36, "DATE");
        addItem(9, 37, "PAGE");
        addItem(9, 38, "LIGNE");
        addItem(9, 39, "HEURE");
        addItem(9, 40, "OUI");

        addItem(10, 1, "AJOUT");
        addItem(10, 2, "CENTRE");
        addItem(10, 3, "DEFAUT");
        addItem(10, 4, "GAUCHE");
        addItem(10, 5, "DROITE");
        addItem(10, 6, "FIN");
        addItem(10, 7, "FIN");
        addItem(10, 8, "AUCUN");
        addItem(10, 9, "AUCUNE");
        addItem(10, 10, "AUCUN");
        addItem(10, 11, "AUCUN");
        addItem(10, 12, "NON");
        addItem(10, 13, "AUCUNE");
        addItem(10, 14, "COLONNES");
        addItem(10, 41, "DEFAUT");
        addItem(10, 15, "TRANSV");
        addItem(10, 16, "MOYENNE");
        addItem(10, 17, "MOYENNE");
        addItem(10, 18, "RUPT");
        addItem(10, 19, "CALC");
        addItem(10, 20, "NOMBRE");
        addItem(10, 21, "PCTCR");
        addItem(10, 22, "SOMC");
        addItem(10, 23, "PREMIER");
        addItem(10, 24, "GROUPE");
        addItem(10, 25, "DERNIER");
        addItem(10, 26, "MAX");
        addItem(10, 27, "MAXIMUM");
        addItem(10, 28, "MIN");
        addItem(10, 29, "MINIMUM");
        addItem(10, 30, "OMIS");
        addItem(10, 31, "PCTR");
        addItem(10, 32, "ECART");
        addItem(10, 33, "SOMME");
        addItem(10, 34, "PCTCT");
        addItem(10, 35, "PCTT");
        addItem(10, 36, "DATE");
        addItem(10, 37, "PAGE");
        addItem(10, 38, "LIGNE");
        addItem(10, 39, "HEURE");
        addItem(10, 40, "OUI");

        addItem(11, 1, "AJOUT");
        addItem(11, 2, "CENTRE");
        addItem(11, 3, "DEFAUT");
        addItem(11, 4, "GAUCHE");
        addItem(11, 5, "DROITE");
        addItem(11, 6, "FIN");
        addItem(11, 7, "FIN");
        addItem(11, 8, "AUCUN");
        addItem(11, 9, "AUCUNE");
        addItem(11, 10, "AUCUN");
        addItem(11, 11, "AUCUN");
        addItem(11, 12, "NON");
        addItem(11, 13, "AUCUNE");
        addItem(11, 14, "COLONNES");
        addItem(11, 41, "DEFAUT");
        addItem(11, 15, "TRANSV");
        addItem(11, 16, "MOYENNE");
        addItem(11, 17, "MOYENNE");
        addItem(11, 18, "RUPT");
        addItem(11, 19, "CALC");
        addItem(11, 20, "NOMBRE");
        addItem(11, 21, "PCTCR");
        addItem(11, 22, "SOMC");
        addItem(11, 23, "PREMIER");
        addItem(11, 24, "GROUPE");
        addItem(11, 25, "DERNIER");
        addItem(11, 26, "MAX");
        addItem(11, 27, "MAXIMUM");
        addItem(11, 28, "MIN");
        addItem(11, 29, "MINIMUM");
        addItem(11, 30, "OMIS");
        addItem(11, 31, "PCTR");
        addItem(11, 32, "ECART");
        addItem(11, 33, "SOMME");
        addItem(11, 34, "PCTCT");
        addItem(11, 35, "PCTT");
        addItem(11, 36, "DATE");
        addItem(11, 37, "PAGE");
        addItem(11, 38, "LIGNE");
        addItem(11, 39, "HEURE");
        addItem(11, 40, "OUI");

        // Language 12 keeps "AVG" for id 17 but uses "MEDIA" for id 16; both map to 101. Language
        // 13 below repeats this block.
        addItem(12, 1, "ACCODA");
        addItem(12, 2, "CENTRO");
        addItem(12, 3, "STANDARD");
        addItem(12, 4, "SINISTRA");
        addItem(12, 5, "DESTRA");
        addItem(12, 6, "SOTTO");
        addItem(12, 7, "SOTTO");
        addItem(12, 8, "NIENTE");
        addItem(12, 9, "NIENTE");
        addItem(12, 10, "NIENTE");
        addItem(12, 11, "NIENTE");
        addItem(12, 12, "NO");
        addItem(12, 13, "NIENTE");
        addItem(12, 14, "COLONNE");
        addItem(12, 41, "STANDARD");
        addItem(12, 15, "ORIZZ");
        addItem(12, 16, "MEDIA");
        addItem(12, 17, "AVG");
        addItem(12, 18, "SEPAR");
        addItem(12, 19, "CALC");
        addItem(12, 20, "CONTEGG");
        addItem(12, 21, "PCTCUM");
        addItem(12, 22, "SOMCUM");
        addItem(12, 23, "PRIMO");
        addItem(12, 24, "RAGGRUP");
        addItem(12, 25, "ULTIMO");
        addItem(12, 26, "MAX");
        addItem(12, 27, "MASSIMO");
        addItem(12, 28, "MIN");
        addItem(12, 29, "MINIMO");
        addItem(12, 30, "OMETTI");
        addItem(12, 31, "PCT");
        addItem(12, 32, "DEVST");
        addItem(12, 33, "SOMMA");
        addItem(12, 34, "PCTCT");
        addItem(12, 35, "PCTT");
        addItem(12, 36, "DATA");
        addItem(12, 37, "PAGINA");
        addItem(12, 38, "RIGA");
        addItem(12, 39, "ORA");
        // "SI" is also id 40 in language 7, so in the text-only table it maps to 40 whichever
        // block wrote it last.
        addItem(12, 40, "SI");

        addItem(13, 1, "ACCODA");
        addItem(13, 2, "CENTRO");
        addItem(13, 3, "STANDARD");
        addItem(13, 4, "SINISTRA");
        addItem(13, 5, "DESTRA");
        addItem(13, 6, "SOTTO");
        addItem(13, 7, "SOTTO");
        addItem(13, 8, "NIENTE");
        addItem(13, 9, "NIENTE");
        addItem(13, 10, "NIENTE");
        addItem(13, 11, "NIENTE");
        addItem(13, 12, "NO");
        addItem(13, 13, "NIENTE");
        addItem(13, 14, "COLONNE");
        addItem(13, 41, "STANDARD");
        addItem(13, 15, "ORIZZ");
        addItem(13, 16, "MEDIA");
        addItem(13, 17, "AVG");
        addItem(13, 18, "SEPAR");
        addItem(13, 19, "CALC");
        addItem(13, 20, "CONTEGG");
        addItem(13, 21, "PCTCUM");
        addItem(13, 22, "SOMCUM");
        addItem(13, 23, "PRIMO");
        addItem(13, 24, "RAGGRUP");
        addItem(13, 25, "ULTIMO");
        addItem(13, 26, "MAX");
        addItem(13, 27, "MASSIMO");
        addItem(13, 28, "MIN");
        addItem(13, 29, "MINIMO");
        addItem(13, 30, "OMETTI");
        addItem(13, 31, "PCT");
        addItem(13, 32, "DEVST");
        addItem(13, 33, "SOMMA");
        addItem(13, 34, "PCTCT");
        addItem(13, 35, "PCTT");
        addItem(13, 36, "DATA");
        addItem(13, 37, "PAGINA");
        addItem(13, 38, "RIGA");
        addItem(13, 39, "ORA");
        addItem(13, 40, "SI");

        addItem(14, 1, "APPEND");
        addItem(14, 2, "CENTER");
        addItem(14, 3, "DEFAULT");
        addItem(14, 4, "LEFT");
        addItem(14, 5, "RIGHT");
        addItem(14, 6, "BOTTOM");
        addItem(14, 7, "BOTTOM");
        addItem(14, 8, "NONE");
        addItem(14, 9, "NONE");
        addItem(14, 10, "NONE");
        addItem(14, 11, "NONE");
        addItem(14, 12, "NO");
        addItem(14, 13, "NONE");
        addItem(14, 14, "COLUMNS");
        addItem(14, 41, "DEFAULT");
        addItem(14, 15, "ACROSS");
        addItem(14, 16, "AVERAGE");
        addItem(14, 17, "AVG");
        addItem(14, 18, "BREAK");
        addItem(14, 19, "CALC");
        addItem(14, 20, "COUNT");
        addItem(14, 21, "CPCT");
        addItem(14, 22, "CSUM");
        addItem(14, 23, "FIRST");
        addItem(14, 24, "GROUP");
        addItem(14, 25, "LAST");
        addItem(14, 26, "MAX");
        addItem(14, 27, "MAXIMUM");
        addItem(14, 28, "MIN");
        addItem(14, 29, "MINIMUM");
        addItem(14, 30, "OMIT");
        addItem(14, 31, "PCT");
        addItem(14, 32, "STDEV");
        addItem(14, 33, "SUM");
        addItem(14, 34, "TCPCT");
        addItem(14, 35, "TPCT");
        addItem(14, 36, "DATE");
        addItem(14, 37, "PAGE");
        addItem(14, 38, "ROW");
        addItem(14, 39, "TIME");
        addItem(14, 40, "YES");

        addItem(15, 1, "APPEND");
        addItem(15, 2, "CENTER");
        addItem(15, 3, "DEFAULT");
        addItem(15, 4, "LEFT");
        addItem(15, 5, "RIGHT");
        addItem(15, 6, "BOTTOM");
        addItem(15, 7, "BOTTOM");
        addItem(15, 8, "NONE");
        addItem(15, 9, "NONE");
        addItem(15, 10, "NONE");
        addItem(15, 11, "NONE");
        addItem(15, 12, "NO");
        addItem(15, 13, "NONE");
        addItem(15, 14, "COLUMNS");
        addItem(15, 41, "DEFAULT");
        addItem(15, 15, "ACROSS");
        addItem(15, 16, "AVERAGE");
        addItem(15, 17, "AVG");
        addItem(15, 18, "BREAK");
        addItem(15, 19, "CALC");
        addItem(15, 20, "COUNT");
        addItem(15, 21, "CPCT");
        addItem(15, 22, "CSUM");
        addItem(15, 23, "FIRST");
        addItem(15, 24, "GROUP");
        addItem(15, 25, "LAST");
        addItem(15, 26, "MAX");
        addItem(15, 27, "MAXIMUM");
        addItem(15, 28, "MIN");
        addItem(15, 29, "MINIMUM");
        addItem(15, 30, "OMIT");
        addItem(15, 31, "PCT");
        addItem(15, 32, "STDEV");
        addItem(15, 33, "SUM");
        addItem(15, 34, "TCPCT");
        addItem(15, 35, "TPCT");
        addItem(15, 36, "DATE");
        addItem(15, 37, "PAGE");
        addItem(15, 38, "ROW");
        addItem(15, 39, "TIME");
        addItem(15, 40, "YES");

        // Language 16 uses "MEDIA" for both 16 and 17. Because this block runs after languages 12
        // and 13, the text-only native table ends up holding 17 for "MEDIA".
        addItem(16, 1, "ANEXAR");
        addItem(16, 2, "CENTRO");
        addItem(16, 3, "PADRAO");
        addItem(16, 4, "ESQUERDA");
        addItem(16, 5, "DIREITA");
        addItem(16, 6, "ABAIXO");
        addItem(16, 7, "ABAIXO");
        addItem(16, 8, "NENHUM");
        addItem(16, 9, "NENHUM");
        addItem(16, 10, "NENHUM");
        addItem(16, 11, "NENHUM");
        addItem(16, 12, "NAO");
        addItem(16, 13, "NENHUM");
        addItem(16, 14, "COLUNAS");
        addItem(16, 41, "PADRAO");
        addItem(16, 15, "CRUZAR");
        addItem(16, 16, "MEDIA");
        addItem(16, 17, "MEDIA");
        addItem(16, 18, "QUEBR");
        addItem(16, 19, "CALC");
        addItem(16, 20, "CONTAR");
        addItem(16, 21, "PCTC");
        addItem(16, 22, "SOMAC");
        addItem(16, 23, "PRIMEIRO");
        addItem(16, 24, "GRUPO");
        addItem(16, 25, "ULTIMO");
        addItem(16, 26, "MAX");
        addItem(16, 27, "MAXIMO");
        addItem(16, 28, "MIN");
        addItem(16, 29, "MINIMO");
        addItem(16, 30, "OMITIR");
        addItem(16, 31, "PCT");
        addItem(16, 32, "DESVPAD");
        addItem(16, 33, "SOMA");
        addItem(16, 34, "PCTTC");
        addItem(16, 35, "PCTT");
        addItem(16, 36, "DATA");
        addItem(16, 37, "PAG");
        // "ROW" is shared with the English blocks. It has id 38 and constant 1 in each of them, so
        // the text-only entries stay the same whichever block runs last.
        addItem(16, 38, "ROW");
        addItem(16, 39, "HORA");
        addItem(16, 40, "SIM");

        addItem(17, 1, "APPEND");
        addItem(17, 2, "CENTER");
        addItem(17, 3, "DEFAULT");
        addItem(17, 4, "LEFT");
        addItem(17, 5, "RIGHT");
        addItem(17, 6, "BOTTOM");
        addItem(17, 7, "BOTTOM");
        addItem(17, 8, "NONE");
        addItem(17, 9, "NONE");
        addItem(17, 10, "NONE");
        addItem(17, 11, "NONE");
        addItem(17, 12, "NO");
        addItem(17, 13, "NONE");
        addItem(17, 14, "COLUMNS");
        addItem(17, 41, "DEFAULT");
        addItem(17, 15, "ACROSS");
        addItem(17, 16, "AVERAGE");
        addItem(17, 17, "AVG");
        addItem(17, 18, "BREAK");
        addItem(17, 19, "CALC");
        addItem(17, 20, "COUNT");
        addItem(17, 21, "CPCT");
        addItem(17, 22, "CSUM");
        addItem(17, 23, "FIRST");
        addItem(17, 24, "GROUP");
        addItem(17, 25, "LAST");
        addItem(17, 26, "MAX");
        addItem(17, 27, "MAXIMUM");
        addItem(17, 28, "MIN");
        addItem(17, 29, "MINIMUM");
        addItem(17, 30, "OMIT");
        addItem(17, 31, "PCT");
        addItem(17, 32, "STDEV");
        addItem(17, 33, "SUM");
        addItem(17, 34, "TCPCT");
        addItem(17, 35, "TPCT");
        addItem(17, 36, "DATE");
        addItem(17, 37, "PAGE");
        addItem(17, 38, "ROW");
        addItem(17, 39, "TIME");
        addItem(17, 40, "YES");

        // Language 18 is the last block, so for every text it shares with earlier blocks (for
        // example "TID", "DATUM", "JA", "MAX") its call is the one that stays in the text-only
        // tables.
        addItem(18, 1, "BIFOGA");
        addItem(18, 2, "CENTER");
        addItem(18, 3, "BEGR\u00c4NSAD");
        addItem(18, 4, "TV");
        addItem(18, 5, "TH");
        // Several texts in this block end with a space. Keys are matched exactly, so
        // getNumber("SLUTET", 18) throws, while getNumber("SLUTET ", 18) returns -4.
        addItem(18, 6, "SLUTET ");
        addItem(18, 7, "SLUTET ");
        addItem(18, 8, "INGEN");
        addItem(18, 9, "INGEN");
        addItem(18, 10, "INGEN");
        addItem(18, 11, "INGEN");
        addItem(18, 12, "NEJ");
        addItem(18, 13, "INGEN");
        // Language 18 registers "FULL" for id 14, where the other languages use a word for
        // columns. Its constant is still -3.
        addItem(18, 14, "FULL");
        addItem(18, 41, "BEGR\u00c4NSAD");
        addItem(18, 15, "V\u00c5GR\u00c4T ");
        addItem(18, 16, "MEDEL ");
        addItem(18, 17, "MED");
        addItem(18, 18, "BRYT");
        addItem(18, 19, "BER");
        addItem(18, 20, "ANTAL ");
        addItem(18, 21, "ACKPROC");
        addItem(18, 22, "ACKSUM ");
        addItem(18, 23, "F\u00d6RSTA ");
        addItem(18, 24, "GRUPP ");
        addItem(18, 25, "SISTA ");
        addItem(18, 26, "MAX");
        addItem(18, 27, "MAXIMUM ");
        addItem(18, 28, "MIN");
        addItem(18, 29, "MINIMUM ");
        addItem(18, 30, "STRYK ");
        addItem(18, 31, "PROCENT ");
        addItem(18, 32, "STANDAV ");
        addItem(18, 33, "SUMMA ");
        addItem(18, 34, "TAPROC ");
        addItem(18, 35, "TPROC ");
        addItem(18, 36, "DATUM");
        addItem(18, 37, "SID");
        addItem(18, 38, "RAD");
        addItem(18, 39, "TID");
        addItem(18, 40, "JA");
    }

    //---------------------------------------------
    /**
     * By given String, calculates an <code>Integer</code>
     * for a native QMF language code.
     * @param language The language code.
     * @param strQMFProperty A String.
     * @return The <code>Integer</code> ascribed to the String.
     * @exception QMFFormIntToStringConvertorException if cannot convert.
     */
    public static int getNumber(String strQMFProperty, int language)
        throws QMFFormIntToStringConvertorException {
        Integer iRes = null;

        // Looks up the constant by text and language together, so the same word under another
        // language code does not match. Example: getNumber("MITTEL", 5) finds id 16 and returns
        // 101, while getNumber("MITTEL", 0) throws. Matching is case-sensitive.
        if (null
            != (iRes =
                (Integer) m_hshStringLangToIntConvertor.get(
                    new StringLangId(strQMFProperty, language)))) {
            return iRes.intValue();
        }

        // A missing pair is reported only by this exception; the method never returns a
        // placeholder number.
        throw new QMFFormIntToStringConvertorException();
    }
    //---------------------------------------------
    /**
     * By given String, calculates an <code>Integer</code>.
     * @param strQMFProperty A String.
     * @return The <code>Integer</code> ascribed to the String.
     * @exception QMFFormIntToStringConvertorException if cannot convert.
     */
    public static int getNumber(String strQMFProperty)
        throws QMFFormIntToStringConvertorException {
        Integer iRes = null;

        // Searches all languages at once. Example: getNumber("JA") returns 0 (id 40), and
        // getNumber("DEFAULT") returns -2 through either id 3 or id 41. A null text makes
        // Hashtable.get throw NullPointerException instead of the checked exception.
        if (null != (iRes = (Integer) m_hshStringToIntConvertor.get(strQMFProperty)))
            return iRes.intValue();

        throw new QMFFormIntToStringConvertorException();
    }
    //---------------------------------------------
    /**
     * By given String, calculates an <code>Integer</code>
     * for a native QMF language code.
     * @param strQMFProperty A String.
     * @param iNativeLanguageId The language code.
     * @return The <code>Integer</code> ascribed to the String, or 0 if none.
     */
    private static int getNativeNumber(String strQMFProperty, int iNativeLanguageId) {
        // Starts at 0, which is not a registered item id (ids run 1 to 41), so 0 stands for "not
        // found" instead of an exception. Example: ("BOTTOM", 0) gives 7 and ("DEFAULT", 0) gives
        // 41, because those ids were written last.
        int iRes = 0;

        Integer iRes0 =
            (Integer) m_hshNativeStringLangToIntConvertor.get(
                new StringLangId(strQMFProperty, iNativeLanguageId));

        if (null != iRes0) {
            iRes = iRes0.intValue();
        }

        return iRes;
    }
    //---------------------------------------------
    /**
     * By given String, calculates an <code>Integer</code>.
     * @param strQMFProperty A String.
     * @return The <code>Integer</code> ascribed to the String, or 0 if none.
     */
    private static int getNativeNumber(String strQMFProperty)
    {
        int iRes = 0;

        // Reads the text-only native table, so the id comes from the last language that registered
        // this text. For example, "NONE" gives 13.
        Integer iRes0 =
            (Integer) m_hshNativeStringToIntConvertor.get(strQMFProperty);

        if (null != iRes0) {
            iRes = iRes0.intValue();
        }

        return iRes;
    }
    //---------------------------------------------
    /**
     * By given <code>Integer</code> and language code, calculates a String.
     * @param iQMFProperty An <code>Integer</code>.
     * @param language The language code.
     * @return The String ascribed to the <code>Integer</code>.
     */
    public static String getString(int iQMFProperty, int language) {
        // Expects an item id from 1 to 41, not a form constant. Example: getString(17, 0) is
        // "AVG", while getString(101, 0) finds no key and returns null.
        IntLangId lang = new IntLangId(iQMFProperty, language);
        // Hashtable.get returns null for a missing pair. Unlike getNumber, this method throws
        // nothing, so callers must check for null.
        return (String) m_hshIntLangToStringConvertor.get(lang);
    }

    //---------------------------------------------
    /**
     * By given String, calculates a boolean value in a native QMF language.
     * @param str A String.
     * @param language A current QMF language.
     * @return The <code>boolean</code> ascribed to the String.
     * @exception QMFFormIntToStringConvertorException if cannot convert.
     */
    public static boolean getBoolean(String str, int language)
        throws QMFFormIntToStringConvertorException {
        // Uses the item id, not the form constant, because ids 12 and 13 both map to constant -1
        // and could not be told apart by it.
        Integer val =
            (Integer) m_hshNativeStringLangToIntConvertor.get(
                new StringLangId(str, language));

        if (val != null) {
            // Only ids 12 and 40 decide the result. Example: ("JA", 5) gives 40, so true; ("NEIN",
            // 5) gives 12, so false. ("NULL", 5) gives 13 and so falls through to the exception.
            switch (val.intValue()) {
                case 12 :
                    return false;

                case 40 :
                    return true;
            }
        }

        // Thrown both for unknown text and for known text whose id is neither 12 nor 40.
        throw new QMFFormIntToStringConvertorException();
    }
    //---------------------------------------------
    /**
     * By given String, calculates a boolean value.
     * @param str A String.
     * @return The <code>boolean</code> ascribed to the String.
     * @exception QMFFormIntToStringConvertorException if cannot convert.
     */
    public static boolean getBoolean(String str)
        throws QMFFormIntToStringConvertorException {
        // Ignores language, so the id comes from the last block that registered the text. "NO"
        // ends at 12 (false), "OUI" at 40 (true), and "NONE" at 13, which throws.
        Integer val = (Integer) m_hshNativeStringToIntConvertor.get(str);

        if (val != null) {
            switch (val.intValue()) {
                case 12 :
                    return false;

                case 40 :
                    return true;
            }
        }

        throw new QMFFormIntToStringConvertorException();
    }
    //---------------------------------------------
    /**
     * Inserts the passed strings to the hashtables.
     * @param language The current QMF form language.
     * @param val The item id, an index into the constants array.
     * @param str The String ascribed to the item.
     */
    private static void addItem(int language, int val, String str) {
        // val indexes m_arQmfConstatns directly, so it must lie from 0 to 41. A larger id would
        // throw ArrayIndexOutOfBoundsException during static initialization and stop the class
        // from loading.
        Integer keyValue = new Integer(m_arQmfConstatns[val]);

        // Hashtable.put replaces any earlier value for an equal key. This is why the text-only
        // table keeps the constant from the last call for each text.
        m_hshStringToIntConvertor.put(str, keyValue);
        // This key includes the language code, so entries for different languages never replace
        // each other. A repeated text inside one language keeps the later call's constant.
        m_hshStringLangToIntConvertor.put(
            new StringLangId(str, language),
            keyValue);
        // Keyed by the item id, so two ids that share a text, such as 3 and 41, each return that
        // text through getString.
        m_hshIntLangToStringConvertor.put(new IntLangId(val, language), str);
        // Stores the raw item id for the native lookups. The same last-call-wins rule applies
        // here, for example "NONE" gives 13.
        m_hshNativeStringToIntConvertor.put(str, new Integer(val));
        // This per-language id table is the one getBoolean(String, int) reads. Id 12 in it means
        // false and id 40 means true.
        m_hshNativeStringLangToIntConvertor.put(
            new StringLangId(str, language),
            new Integer(val));
    }
}
