package com.ibm.qmf.batch;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;

/**
 * Contains params to run several tasks from command line.
 *
 */

public class Configuration {
    private Properties m_prpAppParameters = new Properties();

    /**
     * First value wins: a later put for a name already set is ignored.
     */
    void put(String sName, String sValue)
    {
        //If there is no such parameter it is possible to set
        if( m_prpAppParameters.get(sName) == null )
        {
            m_prpAppParameters.put(sName, sValue);
        }
    }

    //Fills the app params from commanf line
    //(obj1=val1 obj2=v2...)
    //Returns a position of failed parameter in case of error
    //Returns SUCCESS in case of success.
    int fillPropertiesFromCommandLine(String[] arcLine)
    {
        int nErrorPosition = SUCCESS;

        int sz = arcLine.length;
        for (int i = sz -1; i >= 0; i--) 
        {
            String arg = arcLine[i];
            String nm = getParamFromString(arg);
            String vl = getValueFromString(arg);
            if((nm != null) && (vl != null))
            {
                // "name=" with an empty value is skipped and not treated as an error.
                if( !vl.equals("") )
                {
                    // Names are stored upper-cased, which is what makes lookups case-insensitive.
                    put(nm.toUpperCase().trim(), vl.trim());
                }
            }
            else
            {
                nErrorPosition = i;
            }
        }
        return nErrorPosition;
    }

    //Extracts parameter name from a string like ParamName=ParamValue
    private static String getParamFromString(String sStr) {
        // Splits at the first "=", so values may themselves contain "=".
        int j = sStr.indexOf('=');
        if (j == -1)
        {
            return null;
        }
        return sStr.substring(0, j);
    }

    //Extracts parameter value from a string like ParamName=ParamValue
    private static String getValueFromString(String sStr) {
        int j = sStr.indexOf('=');
        if (j == -1)
        {
            return null;
        }
        return sStr.substring(j + 1);
    }

    //Reads parameters from INI file
    //Throws IOException in case of being unable to read or close the file.
    void fillPropertiesFromFile(String strConfig)
            throws IOException 
    {
        // Runs after the command line has been read, so file values never override command-line
        // ones.
        BufferedReader brConfig = new BufferedReader(new FileReader(strConfig));
        try
        {
            String strCurrent = brConfig.readLine();
            while (strCurrent != null) 
            {
                strCurrent = strCurrent.trim();
                if (!strCurrent.equals("") && !strCurrent.startsWith("#")) 
                {
                    String nm = getParamFromString(strCurrent);
                    String vl = getValueFromString(strCurrent);
                    // Lines without "=" or with an empty name are skipped silently; unlike the
                    // command line, empty values are stored.
                    if ((nm != null) && (vl != null) && !nm.equals("")) 
                    {
                        put(nm.toUpperCase().trim(), vl.trim());
                    }
                }
                strCurrent = brConfig.readLine();
            }
        }
        finally
        {
            brConfig.close();
        }
    }
   /**
    * Gets the specified application parameter
    * If there is no such parameter App would return null
    * String paramName is the a name of the application parameter
    */
   public String getApplicationParam( String paramName ) {
     return getApplicationParam( paramName, null );
   }

   /**
    * Gets the specified application parameter
    * If there is no such parameter App would return the given default value
    * String paramName is the a name of the application parameter
    * String dafaultValue is a defalt value if there is no parameter.
    */
   public String getApplicationParam( String paramName, String dafaultValue ) {
     // Upper-cases the key to match how put stored it; a null paramName throws.
     String vl = (String)m_prpAppParameters.get(paramName.toUpperCase());
     if( vl != null )
     {
      return vl;
     }
     return dafaultValue;
   }

  /**
    * Gets the specified application parameter
    * If there is no such parameter or if it cannot be interpreted as Boolean
    * value, App would return the given default value
    * String paramName is the a name of the application parameter
    * boolean dafaultValue is a defalt value if there is no parameter.
    */
   public boolean getApplicationParam( String paramName, boolean dafaultValue ) 
   {
       boolean retValue = dafaultValue;
       String pValue = getApplicationParam( paramName, null );
       if ( pValue != null ) {
           // Matching is case-sensitive; any other text, such as "TRUE", yields the default.
           if (  pValue.equals("true") || pValue.equals("yes") ||
                 pValue.equals("on")  ) {
               retValue = true;
           } else if  ( ( pValue.equals("false") || pValue.equals("no") ||
                 pValue.equals("off") ) ) {
               retValue = false;
           }
       }
       return retValue;
   }
   /**
    * Gets the specified application parameter
    * If there is no such parameter or if it cannot be interpreted as Integer
    * number, App would return the given default value
    * String paramName is the a name of the application parameter
    * int dafaultValue is a defalt value if there is no parameter.
    */
   public int getApplicationParam( String paramName, int dafaultValue ) 
   {
       int retValue = dafaultValue;
       String pValue = getApplicationParam( paramName, null );
       if ( pValue != null ) {
           try {
               retValue = Integer.parseInt(pValue);
           } catch ( NumberFormatException nfe) {       
           }
       }
       return retValue;
   }
  
   /**
    * Nitializes application params: from command line and from config file
    */
   public void init( String[] cmdLine ) throws IOException
   {
        fillPropertiesFromCommandLine(cmdLine);
        // Config is read only from the command line, because the file has not been loaded yet.
        String strConfig = getApplicationParam("Config");
        if( strConfig != null)
        {
            fillPropertiesFromFile(strConfig);
        }
	}
                                            
    Properties getParamsAsProperties() 
    {
        return m_prpAppParameters;
    }

    /**
     * -1 so it cannot be confused with a valid argument index.
     */
    private final static int SUCCESS = -1;
}
