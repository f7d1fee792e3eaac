package com.ibm.qmf.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;

import com.ibm.qmf.util.struct.NLSProperties;

/**
 * Message bundle of one package. Texts are read from
 * "&lt;package path of the anchor class&gt;/&lt;base name&gt;_&lt;locale&gt;.properties"
 * (one file per language, loaded on first use and cached), and the {0}-style
 * arguments are put in with MessageFormatter. A key missing in the requested
 * language is looked up in the English file; a key found nowhere gives the key itself.
 * Texts asked for with arguments (even an empty array) go through MessageFormatter;
 * texts asked for without arguments are returned as written.
 */
public class ResourceManager
{
    private final Class m_anchorClass;
    private final String m_strResourcePath;

    // locale name -> Properties (an empty Properties marks a missing file)
    private final Hashtable m_mapBundles = new Hashtable();

    /**
     * @param anchorClass a class of the package that holds the bundle files
     * @param strBaseName base name of the bundle, e.g. "UtilResources"
     */
    public ResourceManager(Class anchorClass, String strBaseName)
    {
        m_anchorClass = anchorClass;

        String strClassName = anchorClass.getName();
        int iDot = strClassName.lastIndexOf('.');
        // For example, a class in com.ibm.qmf.util with base name "UtilResources" gives
        // "com/ibm/qmf/util/UtilResources". A class in the default package gives no prefix.
        String strPackagePath = iDot < 0 ? "" : strClassName.substring(0, iDot).replace('.', '/') + "/";
        m_strResourcePath = strPackagePath + strBaseName;
    }

    /**
     * Returns the localizator used by the forms that take no localizator.
     */
    public NLSLocalizator getDefaultLocalzator()
    {
        return NLSLocalizator.getDefaultLocalizator();
    }

    private Properties getBundle(String strLocale)
    {
        // A missing or unreadable file is cached as an empty set, so each locale's file is
        // searched for only once.
        Properties props = (Properties) m_mapBundles.get(strLocale);
        if (props == null)
        {
            props = new NLSProperties();
            String strFileName = m_strResourcePath + "_" + strLocale + ".properties";
            InputStream in = null;
            try
            {
                // A class loaded by the bootstrap loader has a null class loader, so the system
                // loader is tried instead.
                ClassLoader loader = m_anchorClass.getClassLoader();
                if (loader != null)
                {
                    in = loader.getResourceAsStream(strFileName);
                }
                if (in == null)
                {
                    in = ClassLoader.getSystemResourceAsStream(strFileName);
                }
                if (in != null)
                {
                    props.load(in);
                }
            }
            catch (IOException e)
            {
                // an unreadable file counts as a missing one
            }
            finally
            {
                if (in != null)
                {
                    try
                    {
                        in.close();
                    }
                    catch (IOException e)
                    {
                    }
                }
            }
            m_mapBundles.put(strLocale, props);
        }
        return props;
    }

    /**
     * Returns the unformatted text of the key in the language of the localizator,
     * or null when no file holds the key.
     */
    private String getPattern(NLSLocalizator localizator, String strKey)
    {
        if (localizator == null)
        {
            // The default localizator may also be null, in which case only the English files are
            // searched.
            localizator = getDefaultLocalzator();
        }
        String strValue = null;
        if (localizator != null)
        {
            String strLocale = localizator.getLocale().toString();
            strValue = getBundle(strLocale).getProperty(strKey);
            // A locale such as "de_CH" falls back to "de" before English is tried. A locale string
            // with nothing before the '_' skips this step.
            if (strValue == null && strLocale.indexOf('_') > 0)
            {
                strValue = getBundle(strLocale.substring(0, strLocale.indexOf('_'))).getProperty(strKey);
            }
        }
        if (strValue == null)
        {
            NLSLocalizator english = NLSLocalizator.getEnglishLocalizator();
            String strLocale = english != null ? english.getLocale().toString() : "en";
            strValue = getBundle(strLocale).getProperty(strKey);
            // When the English localizator is, for example, "en_US", the plain "en" file is tried
            // as well.
            if (strValue == null && !"en".equals(strLocale))
            {
                strValue = getBundle("en").getProperty(strKey);
            }
        }
        return strValue;
    }

    public String getResourceString(NLSLocalizator localizator, String strKey)
    {
        String strValue = getPattern(localizator, strKey);
        // A key found in no file is shown as the key itself.
        return strValue == null ? strKey : strValue;
    }

    public String getResourceString(NLSLocalizator localizator, String strKey, Object[] params)
    {
        String strValue = getPattern(localizator, strKey);
        if (strValue == null)
        {
            return strKey;
        }
        // Only a null array returns the text unformatted. An empty array still goes through
        // MessageFormatter.
        if (params == null)
        {
            return strValue;
        }
        // The array is cloned before an element is replaced, so the caller's array never changes.
        // A Throwable with no localized message is passed on as it is.
        for (int i = 0; i < params.length; i++) // nested messages and exceptions are put in localized
            if (params[i] instanceof UnlocalizedMessage)
                (params = params.clone())[i] = ((UnlocalizedMessage)params[i]).getLocalizedString(localizator);
            else if (params[i] instanceof Throwable && LocalizedExceptionAdapter.getLocalizedMessage((Throwable)params[i], localizator) != null)
                (params = params.clone())[i] = LocalizedExceptionAdapter.getLocalizedMessage((Throwable)params[i], localizator);
        return MessageFormatter.format(strValue, params);
    }

    public String getResourceString(NLSLocalizator localizator, String strKey, Object param)
    {
        // Even a null param is wrapped in a one-element array, so the text is always formatted.
        return getResourceString(localizator, strKey, new Object[] { param });
    }

    public String getResourceString(NLSLocalizator localizator, String strKey, Object param1, Object param2)
    {
        return getResourceString(localizator, strKey, new Object[] { param1, param2 });
    }

    public String getResourceString(NLSLocalizator localizator, String strKey, Object param1, Object param2,
        Object param3)
    {
        return getResourceString(localizator, strKey, new Object[] { param1, param2, param3 });
    }

    public String getResourceString(NLSLocalizator localizator, String strKey, Object param1, Object param2,
        Object param3, Object param4)
    {
        return getResourceString(localizator, strKey, new Object[] { param1, param2, param3, param4 });
    }

    public String getResourceString(String strKey)
    {
        return getResourceString(getDefaultLocalzator(), strKey);
    }

    public String getResourceString(String strKey, Object[] params)
    {
        return getResourceString(getDefaultLocalzator(), strKey, params);
    }

    public String getResourceString(String strKey, Object param)
    {
        return getResourceString(getDefaultLocalzator(), strKey, param);
    }

    public String getResourceString(String strKey, Object param1, Object param2)
    {
        return getResourceString(getDefaultLocalzator(), strKey, param1, param2);
    }

    public String getResourceString(String strKey, Object param1, Object param2, Object param3)
    {
        return getResourceString(getDefaultLocalzator(), strKey, param1, param2, param3);
    }

    public String getResourceString(String strKey, Object param1, Object param2, Object param3, Object param4)
    {
        return getResourceString(getDefaultLocalzator(), strKey, param1, param2, param3, param4);
    }
}
