package com.ibm.qmf.qmflib.layout;

import java.text.MessageFormat;
import java.util.Properties;

/**
 * Class holding Properties inside it and operating on them.
 * It is designed to simply pass through properties-related method calls into internal Properties object
 * or vice versa
 */
public class PropertiesHolder {
    private static final String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of Northwind Group\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Northwind Group 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Fabrikam Partners 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Northwind Group";

    /**
     * -1 is returned when an int property is missing or cannot be parsed, unless the caller gives
     * its own default.
     */
    public static final int UNDEFINED_VALUE = -1;

    /** the properties be holding */
    private Properties m_pComments = new Properties();

    protected void clearProperties(){
        m_pComments.clear();
    }
    
    /**
      * Searches for the property with the specified key in this property list.
      * @see Properties#getProperty(String)
      */
    public String getProperty(String strKey){
        return m_pComments.getProperty(strKey);
    }
    
    /**
      * Searches for the property with the specified key in this property list.
      * The method returns the default value argument if the property is not found.
      * @see Properties#getProperty(String, String)
      */
    public String getProperty(String strKey, String strDefault){
        return m_pComments.getProperty(strKey, strDefault);
    }

    /**
      * Sets property by key and value
      * @see Properties#setProperty(String, String)
      */
    public void setProperty(String strKey, String strValue){
        // put is used instead of setProperty, but it has the same effect; a null key or value
        // throws NullPointerException.
        m_pComments.put(strKey, strValue);
    }

    /**
      * Removes key and corresponding value from this Properties
      * @see Properties#remove(Object)
      */
    public String removeProperty(String strKey){
        return (String)m_pComments.remove(strKey);
    }


    /**
      * Inserts the property with the specified key into this property list
      * if the value of the property is not null.
      * @see Properties#put(Object, Object)
      */
    public void addProperty(String strName, String strValue){
        // A null value is ignored, so any earlier value for the key stays in place instead of the
        // call failing.
        if (strValue == null) return;
        m_pComments.put(strName, strValue);
    }

    /**
      * Searches for the property with the specified key in this property list.
      * Then parser tries to convert value string into integer value.
      * If property not exists or value cannot be converted into integer UNDEFINED_VALUE used.
      * @see Properties#getProperty(String)
      */
    public int getIntProperty(String strName){
        return getIntProperty(strName, UNDEFINED_VALUE);
    }

    /**
      * Searches for the property with the specified key in this property list.
      * Then parser tries to convert value string into integer value.
      * If property not exists or value cannot be converted into integer defaultValue used.
      * @see Properties#getProperty(String)
      */
    public int getIntProperty(String strName, int defaultValue){
        String value = getProperty(strName);
        if (value == null) return defaultValue;
        // Text that is not a number, such as "12px", falls back to the default; surrounding spaces
        // make parseInt fail in the same way.
        int iResult = defaultValue;
        try
        {
           iResult = Integer.parseInt(value);
        }
        catch (NumberFormatException e) {}

        return iResult;
    }

    public String getParamProperty(String strFormat, String strParam){
        // The key is built with MessageFormat, so a format string that holds a quote or a brace
        // changes the key that is looked up.
        return getProperty(MessageFormat.format(strFormat, new String[] {strParam}));
    }

    public String getParamProperty(String strFormat, String strParam1, String strParam2){
        return getProperty(MessageFormat.format(strFormat, new String[] {strParam1, strParam2}));
    }

    public int getIntParamProperty(String strFormat, String strParam){
        return getIntParamProperty(strFormat, strParam, UNDEFINED_VALUE);
    }

    public int getIntParamProperty(String strFormat, String strParam, int defaultValue){
        String value = getParamProperty(strFormat, strParam);
        if (value == null) return defaultValue;
        int iResult = defaultValue;
        try
        {
           iResult = Integer.parseInt(value);
        }
        catch (NumberFormatException e) {}

        return iResult;
    }

    public int getIntParamProperty(String strFormat, String strParam1, String strParam2){
        return getIntParamProperty(strFormat, strParam1, strParam2, UNDEFINED_VALUE);
    }

    /**
     * The two parameters fill {0} and {1}; with COL_WIDTH_MASK and "1", "3" the key looked up is
     * "ColWidth1-3".
     */
    public int getIntParamProperty(String strFormat, String strParam1, String strParam2, int defaultValue){
        String value = getParamProperty(strFormat, strParam1, strParam2);
        if (value == null) return defaultValue;
        int iResult = defaultValue;
        try
        {
           iResult = Integer.parseInt(value);
        }
        catch (NumberFormatException e) {}

        return iResult;
    }

    /**
     * The live Properties object is returned, not a copy, so callers that change it change this
     * holder too.
     */
    public Properties getProperties() { return m_pComments; }
    /**
     * The holder adopts the given object as its store, without copying it.
     */
    protected void setProperties(Properties props) { m_pComments = props; }
}
