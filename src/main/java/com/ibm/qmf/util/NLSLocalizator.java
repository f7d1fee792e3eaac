/*
 * Represents one supported user-interface language, and keeps a static registry of all of them
 * that is built once when the class is initialized. The static block parses the LANGUAGES table
 * and makes a localizator per entry. It keeps only those whose UtilResources properties file a
 * class loader can find, and numbers the kept ones from zero. Each kept one is registered in upper
 * case under its primary name, its locale string, its ISO three-letter language and its
 * alternative codes. A default is then registered as "JVM" and shuttle build names are attached.
 * Lookups go through getLocalizator by name or by ID, and equality and hashing use the ID alone.
 */
package com.ibm.qmf.util;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

public class NLSLocalizator implements NLSLocalizatorContainer
{
    private static final String LICENSE_NOTICE =
        "Licensed Materials - Property of Example Company\n"
            + "5625-DB2\n"
            + "5724-E86\n"
            + "(c) Copyright Example Company 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Acme Labs Ltd. 1999 - 2004  All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Company.";

    /**
     * Registry key under which registerLocalizations stores the localizator picked for the JVM
     * default locale.
     */
    public static final String DEFAULT_LOCALIZATION_NAME = "JVM";

    public static final String EN_LOCALIZATION_NAME = "ENU";

    private static final NLSLocalizator[] EMPTY_MARKER =
        new NLSLocalizator[0];

    /**
     * Static initializers run in text order, so this one loads and caches the class object before
     * nlsLocalizatorClass is declared further down. That later declaration has no initializer, so
     * the cached value is kept.
     */
    private static final String strThisPackageName =
        StringUtils.getClassPackageName(
            (NLSLocalizator.nlsLocalizatorClass == null) ?
                (NLSLocalizator.nlsLocalizatorClass=classForName("com.ibm.qmf.util.NLSLocalizator")) :
                    NLSLocalizator.nlsLocalizatorClass);

    private static final String strResouceFileName = "UtilResources";
    /**
     * Resource path prefix: the package name plus the base name, with every dot turned into a
     * slash. isResourcesAvailable adds a locale suffix to it and asks a class loader for the file.
     */
    private static final String strFullResourceFileName =
        new StringBuffer()
            .append(strThisPackageName)
            .append('.')
            .append(strResouceFileName)
            .toString()
            .replace('.', '/');

    /**
     * One entry per language, with entries separated by semicolons. Within an entry, whitespace
     * separates these fields: the primary name; a comma list of language codes, whose first code
     * gives the locale; "ltr" or "rtl" for the interface; "ltr" or "rtl" for reports; the primary
     * country locale; the ISO encoding; and an optional Windows encoding. For example, HEB has
     * locale iw and the extra name he, is right-to-left in the interface but left-to-right in
     * reports, and uses Cp1255 for both encodings.
     */
    private static final String LANGUAGES =
        "ARE ar    rtl rtl ar_EG UTF-8;"
            + "CHS zh    ltr ltr zh_CN EUC_CN;"
            + "CHT zh_TW ltr ltr zh_TW MS950;"
            + "DAN da    ltr ltr da_DK ISO8859_1 Cp1252;"
            + "DES de_CH ltr ltr de_CH ISO8859_1 Cp1252;"
            + "DEU de    ltr ltr de_DE ISO8859_1 Cp1252;"
            + "ESN es    ltr ltr es_ES ISO8859_1 Cp1252;"
            + "FRA fr    ltr ltr fr_FR ISO8859_1 Cp1252;"
            + "FRB fr_BE ltr ltr fr_BE ISO8859_1 Cp1252;"
            + "FRC fr_CA ltr ltr fr_CA ISO8859_1 Cp1252;"
            + "FRS fr_CH ltr ltr fr_CH ISO8859_1 Cp1252;"
            + "HEB iw,he rtl ltr iw_IL Cp1255;"
            + "ITA it    ltr ltr it_IT ISO8859_1 Cp1252;"
            + "ITS it_CH ltr ltr it_CH ISO8859_1 Cp1252;"
            + "JPN ja    ltr ltr ja_JP SJIS;"
            + "KOR ko    ltr ltr ko_KR EUC-KR    MS949;"
            + "PTB pt_BR ltr ltr pt_BR ISO8859_1 Cp1252;"
            + "PTG pt    ltr ltr pt_PT ISO8859_1 Cp1252;"
            + "SVE sv    ltr ltr sv_SE ISO8859_1 Cp1252;"
            + "RUS ru    ltr ltr ru_RU ISO8859_5 Cp1251;"
            + "ENU en    ltr ltr en_US ISO8859_1 Cp1252;";

    /**
     * Pairs of locale name and the localized build name for the shuttle.
     */
    static final String[][] SHUTTLE_LOCALIZED_BUILD_NAMES =
        {
            { "en", "ENGLISH" },
            { "ar", "ARABIC" },
            { "pt_BR", "PORTUGUES" },
            { "pt", "PORTUGAL PORTUGUES" },
            { "da", "DANSK" },
            { "fr", "FRANCAIS" },
            { "de", "DEUTSCH" },
            { "it", "ITALIANO" },
            { "it_CH", "ITALIANO SVIZZERA" },
            { "ja", "NIHONGO" },
            { "ko", "HANGEUL" },
            { "zh", "S-CHINESE" },
            { "zh_TW", "T-CHINESE" },
            { "es", "ESPANOL" },
            { "sv", "SVENSKA" },
            { "fr_BE", "FRANCAIS BELGIQUE" },
            { "fr_CA", "FRANCAIS CANADIEN" },
            { "fr_CH", "FRANCAIS (SUISSE)" },
            { "de_CH", "DEUTSCH (SCHWEIZ)" },
            { "he", "HEBREW" }
        };

    private final String m_strPrimaryName;
    private final Locale m_locale;
    /**
     * Locale of the primary country, such as ja_JP, which always has a country. m_locale, by
     * contrast, often has only a language.
     */
    private final Locale m_localeOfPrimaryCountry;
    private final boolean m_bLTRLanguage;
    private final boolean m_bLTRReports;
    private final String m_strPreferredISOEncoding;
    private final String m_strPreferredWinEncoding;
    private final int m_iID;

    /**
     * Used as a set, with key and value the same string, of the names this localizator is
     * registered under, so a name listed twice is registered once.
     */
    private final Hashtable m_setToRegister = new Hashtable();

    /**
     * Maps an upper-case name to its localizator. It is filled by registerLocalizations during
     * class initialization and read by getLocalizator.
     */
    private static final Hashtable m_mapLanguageToLocalization =
        new Hashtable();
    /**
     * Localizators that passed the resource check, indexed by ID, so getLocalizator(int) returns
     * the one whose ID equals the index.
     */
    private static NLSLocalizator[] m_localizators;
    private static int m_iLocalizatorsCount;

    private boolean m_bContainsWideCharacters = false;

    private String m_strShuttleLocalizedBuildName;

    private NLSLocalizator(
        int iID,
        String strPrimaryName,
        String strSupportedLanguages,
        boolean bLTRLanguage,
        boolean bLTRReports,
        String strPrimaryLocale,
        String strPreferredISOEncoding,
        String strPreferredWinEncoding)
    {
        m_iID = iID;

        // A null primary name or language list ends construction with a NullPointerException.
        if (strPrimaryName != null && strSupportedLanguages != null)
        {
            m_strPrimaryName = strPrimaryName;

            StringTokenizer tokenizer =
                new StringTokenizer(strSupportedLanguages, ",");

            // The first comma-separated code becomes the locale. For example, "iw,he" gives locale
            // iw and leaves he as an extra registered name.
            m_locale = createLocale(tokenizer.nextToken());

            m_setToRegister.put(strPrimaryName, strPrimaryName);
            m_setToRegister.put(m_locale.toString(), m_locale.toString());
            // Registering the ISO three-letter language lets three-letter codes find this
            // localizator. For example, locale fr adds "fra", which the registry stores as FRA,
            // the same key as the FRA primary name.
            m_setToRegister.put(
                m_locale.getISO3Language(),
                m_locale.getISO3Language());

            while (tokenizer.hasMoreTokens())
            {
                String strAlternative = tokenizer.nextToken();
                m_setToRegister.put(strAlternative, strAlternative);
            }

            m_bLTRLanguage = bLTRLanguage;
            m_bLTRReports = bLTRReports;
            m_strPreferredISOEncoding = strPreferredISOEncoding;
            m_strPreferredWinEncoding = strPreferredWinEncoding;
            m_localeOfPrimaryCountry = createLocale(strPrimaryLocale);
            // Only CHT, CHS, JPN and KOR are marked as containing wide characters.
            m_bContainsWideCharacters =
                m_strPrimaryName.equals("CHT")
                    || m_strPrimaryName.equals("CHS")
                    || m_strPrimaryName.equals("JPN")
                    || m_strPrimaryName.equals("KOR");
        }
        else
        {
            throw new NullPointerException();
        }
    }

    /**
     * Takes the first two characters as the language and, when the string is at least five
     * characters long, characters four and five as the country. So "zh_TW" gives zh and TW, "en"
     * gives en with no country, and a string shorter than two characters throws
     * IllegalArgumentException.
     */
    private static Locale createLocale(String strLangCountry)
    {
        if (strLangCountry.length() > 1)
        {
            String strLangLocale =
                strLangCountry.substring(0, 2);

            String strCountryLocale =
                strLangCountry.length() > 4 ?
                    strLangCountry.substring(3, 5) : "";

            return new Locale(strLangLocale, strCountryLocale);
        }
        else
        {
            throw new IllegalArgumentException(strLangCountry);
        }
    }

    private static void registerLocalization(
        String strLanguageName,
        NLSLocalizator localizator)
    {
        // Names are stored in upper case, and getLocalizator upper-cases too, so lookups ignore
        // case.
        strLanguageName = strLanguageName.toUpperCase();

        NLSLocalizator pPreviousLocalizator =
            (NLSLocalizator) m_mapLanguageToLocalization.get(strLanguageName);

        // For example, FRB (locale fr_BE) also yields the ISO name FRA, but FRA's locale "fr" is
        // shorter, so FRA keeps that key. An entry with an equal or shorter locale replaces an
        // earlier one, so DEU, which comes after DES (de_CH), takes the key DEU. The order of
        // LANGUAGES therefore matters.
        if (pPreviousLocalizator != null
            && pPreviousLocalizator != localizator
            && pPreviousLocalizator.m_locale.toString().length()
                < localizator.m_locale.toString().length())
        {
            // Keep the localizator with the more generic locale for this name
            return;
        }

        m_mapLanguageToLocalization.put(strLanguageName, localizator);
    }

    private void registerLocalization(String strLanguageName)
    {
        registerLocalization(strLanguageName, this);
    }

    private static void registerLocalizations()
    {
        // Collects only the localizators whose resource file was found.
        Vector localizatorsVector = new Vector(30);

        // The ID grows only when a localizator is kept, so IDs run 0, 1, 2 and so on, and match
        // positions in m_localizators.
        int iID = 0;

        StringTokenizer pTokenizer =
            new StringTokenizer(LANGUAGES, ";");

        while (pTokenizer.hasMoreTokens())
        {
            String strParam = pTokenizer.nextToken();

            // A StringTokenizer with no delimiter argument splits on whitespace, so the extra
            // spaces used for alignment in LANGUAGES are ignored.
            StringTokenizer pParamsTokenizer =
                new StringTokenizer(strParam);

            String strPrimaryName = pParamsTokenizer.nextToken();
            String strSupportedLanguages = pParamsTokenizer.nextToken();
            boolean bLTRLanguage =
                pParamsTokenizer.nextToken().equals("ltr");
            boolean bLTRReports =
                pParamsTokenizer.nextToken().equals("ltr");
            String strPrimaryCountryLocale = pParamsTokenizer.nextToken();
            String strPreferredISOEncoding = pParamsTokenizer.nextToken();

            String strPreferredWinEncoding;
            
            // For KOR, the seventh token is MS949. JPN has no seventh token, so SJIS serves as
            // both encodings.
            if (pParamsTokenizer.hasMoreTokens())
            {
                strPreferredWinEncoding = pParamsTokenizer.nextToken();
            }
            else
            {
                // Without a separate Windows encoding the ISO one is used
                strPreferredWinEncoding = strPreferredISOEncoding;
            }
                        
            NLSLocalizator localizator =
                new NLSLocalizator(
                    iID,
                    strPrimaryName,
                    strSupportedLanguages,
                    bLTRLanguage,
                    bLTRReports,
                    strPrimaryCountryLocale,
                    strPreferredISOEncoding,
                    strPreferredWinEncoding);

            // A language without its properties file is skipped entirely: it is not registered,
            // gets no ID and is not counted.
            if (localizator.isResourcesAvailable())
            {
                localizator.registerLocalization();
                localizatorsVector.addElement(localizator);
                iID++;
            }
        }

        // Update default and English localizations
        
        NLSLocalizator localizator = getLocalizator(Locale.getDefault().toString());

        // The default is chosen from these, in order: the JVM default locale (en_US, for instance,
        // looks up EN_US and then EN); the ENU entry; the first kept localizator; and finally a
        // built-in English localizator. The built-in one is made without a resource check, so at
        // least one localizator always exists afterwards.
        if(localizator == null)
        {
        	localizator = getLocalizator("ENU"); // The first step in fallback to English localization ...
        	
        	if(localizator == null)
        	{
        		if(localizatorsVector.size() > 0)	
		        {
		        	localizator = (NLSLocalizator) localizatorsVector.elementAt(0);
		        }
		        else
		        {
		    		// No resources found: fall back to a built-in English localization
		
		            localizator =
		                new NLSLocalizator(
		                    iID,
		                    "ENU",
		                    "en",
		                    true,
		                    true,
		                    "en_US",
		                    "ISO8859_1",
		                    "Cp1252");
		
		            // The built-in localizator is registered and stored like a found one, so its
		            // ID still matches its array position.
		            localizator.registerLocalization();
		            localizatorsVector.addElement(localizator);
		            iID++;
		        }
        	}
        }

        // Stored as "JVM", and getDefaultLocalizator finds it under that name.
        registerLocalization(DEFAULT_LOCALIZATION_NAME, localizator);        

        m_iLocalizatorsCount = localizatorsVector.size();
        m_localizators = new NLSLocalizator[localizatorsVector.size()];

        for (int i = 0; i < localizatorsVector.size(); i++)
        {
            m_localizators[i] = (NLSLocalizator) localizatorsVector.elementAt(i);
        }

        // Runs last because it finds localizators by name, which needs the registry to be
        // complete.
        updateShuttleLocalizedBuildNames();
    }

    /**
     * Registers this localizator under each collected name through the static overload, so an
     * existing entry with a more generic locale can keep a name.
     */
    private void registerLocalization()
    {
        for (Enumeration e = m_setToRegister.keys(); e.hasMoreElements();)
        {
            String strName = (String) e.nextElement();
            registerLocalization(strName);
        }
    }

    /**
     * Builds a path such as the resource prefix plus "_zh_TW.properties" from the locale string,
     * and checks whether a class loader can open it. The stream is opened only to test that the
     * file exists, and is closed in the finally block; a failure to close is ignored.
     */
    private boolean isResourcesAvailable()
    {
        String strFileName =
            new StringBuffer()
                .append(strFullResourceFileName)
                .append('_')
                .append(m_locale.toString())
                .append(".properties")
                .toString();

        boolean bResourceAvailable = false; 
                
        InputStream resourcesStream = null;
        
        try
        {
            // getClassLoader can return null for classes from the bootstrap loader, so the system
            // loader is tried when there is no loader or it finds nothing.
            ClassLoader loader = this.getClass().getClassLoader();

            if (loader != null)
            {
            	resourcesStream = loader.getResourceAsStream(strFileName);
            }

            if(resourcesStream == null)
            {
            	resourcesStream = ClassLoader.getSystemResourceAsStream(strFileName);
            }
            
        	bResourceAvailable = (resourcesStream != null);
        }
        finally
        {
	        if (resourcesStream != null)
	        {
	            try
	            {
	                resourcesStream.close();
	            }
	            catch (Exception e)
	            {
	            } // Ignore to prevent failure in other methods
	        }
        }
        
        return bResourceAvailable;
    }

    public static NLSLocalizator getLocalizator(String strLanguageName)
    {
        // Upper-cases the name and turns hyphens into underscores, so "pt-br" finds the key PT_BR
        // registered from locale pt_BR. If the full name is missing, its first two characters are
        // tried, so "fr_LU" falls back to FR. A name shorter than two characters with no exact
        // match gives null.
        strLanguageName =
            strLanguageName.toUpperCase().replace('-', '_');

        NLSLocalizator localizator =
            (NLSLocalizator) m_mapLanguageToLocalization.get(strLanguageName);

        if (localizator != null)
        {
            return localizator;
        }

        if (strLanguageName.length() > 1)
        {
            return (NLSLocalizator) m_mapLanguageToLocalization.get(
                strLanguageName.substring(0, 2));
        }

        return null;
    }

    public static NLSLocalizator getDefaultLocalizator()
    {
        return getLocalizator(DEFAULT_LOCALIZATION_NAME);
    }

    /**
     * Falls back to the JVM default localizator when no English one is registered.
     */
    public static NLSLocalizator getEnglishLocalizator()
    {
        NLSLocalizator localizator = getLocalizator(EN_LOCALIZATION_NAME);

        return (localizator != null) ?
            localizator : getDefaultLocalizator();
    }

    public boolean isEnglishLocalizator()
    {
    	return StringUtils.equals(getPrimaryName(), EN_LOCALIZATION_NAME);
    }
    
    /**
     * The argument is an ID and must lie in the range 0 to getLocalizatorsCount() - 1; any other
     * value makes the array access throw ArrayIndexOutOfBoundsException.
     */
    public static NLSLocalizator getLocalizator(int iLanguage)
    {
        return m_localizators[iLanguage];
    }

    public static int getLocalizatorsCount()
    {
        return m_iLocalizatorsCount;
    }

    public Locale getLocale()
    {
        return m_locale;
    }

    public Locale getPrimaryCountryLocale()
    {
        return m_localeOfPrimaryCountry;
    }

    public boolean isLTRLanguage()
    {
        return m_bLTRLanguage;
    }

    public boolean isLTRReports()
    {
        return m_bLTRReports;
    }

    public String getPrimaryName()
    {
        return m_strPrimaryName;
    }

    /**
     * Looks up the key "NLSLocalizator_Name_" plus the primary name, for example
     * NLSLocalizator_Name_DEU, in the given localizator's resources, passing the primary name as
     * the third argument.
     */
    public String getDisplayName(NLSLocalizator pLocalizator)
    {
        return UTIL.getResourceString(
            pLocalizator,
            "NLSLocalizator_Name_" + m_strPrimaryName,
            m_strPrimaryName);
    }

    public String getPreferredISOEncoding()
    {
        return m_strPreferredISOEncoding;
    }

    public String getPreferredWinEncoding()
    {
        return m_strPreferredWinEncoding;
    }

    public int getID()
    {
        return m_iID;
    }

    /**
     * Hashing and equality use only the ID, which registerLocalizations gives each kept
     * localizator once.
     */
    public int hashCode()
    {
        return m_iID;
    }

    public boolean containsWideCharacters()
    {
        return m_bContainsWideCharacters;                
    }
    
    public String toString()
    {
        return m_strPrimaryName;
    }

    public boolean equals(Object other)
    {
        if (other == null || !(other instanceof NLSLocalizator))
        {
            return false;
        }
        return (this.m_iID == ((NLSLocalizator) other).m_iID);
    }

    /**
     * Implements NLSLocalizatorContainer by returning this object, so a localizator can be passed
     * wherever a container is expected.
     */
    public NLSLocalizator getLocalizator()
    {
        return this;
    }

    /**
     * Each call builds a new format. For ARE the digits are changed, which affects only the
     * returned instance.
     */
    public final NumberFormat getNumberFormat()
    {
        NumberFormat numberFormat = NumberFormat.getNumberInstance(m_locale);

        if (m_strPrimaryName.equals("ARE"))
        {
            updateDigits(numberFormat);
        }
        return numberFormat;
    }

    public final NumberFormat getPercentFormat()
    {
        NumberFormat pPercentFormat =
            NumberFormat.getPercentInstance(m_locale);

        if (m_strPrimaryName.equals("ARE"))
        {
            updateDigits(pPercentFormat);
        }
        return pPercentFormat;
    }

    /**
     * DecimalFormat takes the zero digit and the nine characters after it as digits 0 to 9, so
     * replacing the zero digit switches every digit. getDecimalFormatSymbols returns a copy, which
     * is why the symbols are set back afterwards. A format that is not a DecimalFormat fails the
     * cast and is left unchanged.
     */
    public final static void updateDigits(NumberFormat pNumberFormat)
    {
        try
        {
            DecimalFormatSymbols pSymbols =
                ((DecimalFormat) pNumberFormat).getDecimalFormatSymbols();

            pSymbols.setZeroDigit('\u0660');

            ((DecimalFormat) pNumberFormat).setDecimalFormatSymbols(pSymbols);
        }
        catch (Exception e)
        {
        }
    }

    public String getShuttleLocalizedBuildName()
    {
        return m_strShuttleLocalizedBuildName;
    }

    /**
     * Gives the localizator found for each table locale its build name. The lookup goes through
     * getLocalizator, so "he" finds HEB through its extra name. A locale whose own localizator was
     * not kept may fall back to its two-letter language, and a later table entry that resolves to
     * the same localizator overwrites the earlier name. Localizators that no entry reaches keep a
     * null build name.
     */
    private static void updateShuttleLocalizedBuildNames()
    {
        int lenght = SHUTTLE_LOCALIZED_BUILD_NAMES.length;

        for (int i = 0; i < lenght; i++)
        {
            String strLocale = SHUTTLE_LOCALIZED_BUILD_NAMES[i][0];
            String strShuttleBuildName = SHUTTLE_LOCALIZED_BUILD_NAMES[i][1];

            NLSLocalizator localizator = getLocalizator(strLocale);

            if (localizator != null)
            {
                localizator.m_strShuttleLocalizedBuildName =
                    strShuttleBuildName;
            }
        }
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so this can be called
     * from a static field initializer.
     */
    static Class classForName(String className)
    {
    	try
    	{
    		return Class.forName(className);
    	}
    	catch(ClassNotFoundException exc)
    	{
    		throw new NoClassDefFoundError(exc.getMessage());
    	}
    }

    /**
     * Cache for the class object, filled by the strThisPackageName initializer.
     */
    static Class nlsLocalizatorClass;
    /**
     * This block comes after every static field initializer, so the registry and the resource path
     * already exist when registerLocalizations runs.
     */
    static
    {
        registerLocalizations();
    }

}
