/*
 * Identifies the host operating system from the os.name and os.arch system properties, and exposes
 * a fixed set of shared HostTypes constants that are compared by identity. getCurrentHostType runs
 * the detection once and caches the chosen constant. getLineSeparator gives each constant's line
 * ending: CRLF for HOST_WIN_NT and LF for the rest. A static block sets that CRLF and parses
 * java.version into the major and minor numbers returned by the two version getters.
 */
package com.ibm.qmf.util;

/**
 * Pseudo-enum of host platform types.
 * 
 * The current host type is detected from the system properties;
 * Windows NT is assumed when nothing else matches.
 */

public class HostTypes
{
    // So called "pseudo-enum"
    private static final String HOST_NAME_UNKNOWN = "unknown host";
    private static final String HOST_NAME_OS390 = "OS/390";
    private static final String HOST_NAME_iSeries = "iSeries";
    private static final String HOST_NAME_RISC6000 = "RISC 6000";
    private static final String HOST_NAME_OS_2 = "OS/2";
    private static final String HOST_NAME_WIN_NT = "Windows NT";
    private static final String HOST_NAME_UNIX = "UNIX";
    
    private static final String PROP_OS_NAME = "os.name";
    private static final String PROP_OS_ARCH = "os.arch";
    private static final String PROP_OS_VERSION = "os.version";
    
    private static final String DETECT_400 = "400";
    private static final String DETECT_ISERIES = "ISERIES";
    private static final String DETECT_390 = "390";
    private static final String DETECT_ZOS = "Z/OS";
    private static final String DETECT_WINDOWS = "WINDOWS";
    private static final String DETECT_ISER = "ISER";
    private static final String DETECT_OS390 = "OS390";
    private static final String DETECT_LINUX = "LINUX";
    
    private static final String DETECT_UNIX = "UNIX";
    
    private static final String LF = "\n";
    private static final String CRLF = "\r\n";

    private static final String JAVA_VERSION = "java.version";

    
    // values
    public static final HostTypes HOST_UNKNOWN = new HostTypes();
    public static final HostTypes HOST_zOS = new HostTypes();
    public static final HostTypes HOST_iSeries = new HostTypes();
    public static final HostTypes HOST_RISC6000 = new HostTypes();
    public static final HostTypes HOST_OS_2 = new HostTypes();
    public static final HostTypes HOST_WIN_NT  = new HostTypes();
    public static final HostTypes HOST_UNUX  = new HostTypes();

    private static HostTypes m_currentHostType = null;
    /**
     * These stay 0 unless the static block can parse java.version. Their initializers run before
     * that block, which appears later in the class, so they do not overwrite the parsed values.
     */
    private static int m_iJavaMajorVersion = 0;
    private static int m_iJavaMinorVersion = 0;

    /**
     * LF by default; only HOST_WIN_NT is switched to CRLF in the static block.
     */
    private String m_strLineSeparator = LF;

    private HostTypes()
    {
        // only the predefined constants are created
    }
    
    private void setLineSeparator (String strLineSeparator)
    {
        m_strLineSeparator = strLineSeparator;
    }

    public String getLineSeparator ()
    {
        return m_strLineSeparator;
    }

    public String toString()
    {
        if( this == HOST_iSeries)
            return HOST_NAME_iSeries;
        else if( this == HOST_zOS)
            return HOST_NAME_OS390;
        else if (this == HOST_OS_2)
            return HOST_NAME_OS_2;
        else if (this == HOST_RISC6000)
            return HOST_NAME_RISC6000;
        else if (this == HOST_UNUX)
            return HOST_NAME_UNIX;
        else if (this == HOST_WIN_NT)
            return HOST_NAME_WIN_NT;
        
        return HOST_NAME_UNKNOWN;
    }
      
    public static HostTypes getCurrentHostType()
    {
        // Detection runs on the first call only, so later changes to the system properties are not
        // seen.
        if (m_currentHostType == null)
            m_currentHostType = getCurrentHostTypeInternal();

        return m_currentHostType;        
    }
    
    private static HostTypes getCurrentHostTypeInternal()
    {
        String strOsName = null;
        String strOsVersion = "";
        String strOsArch = "";
        // Kept when os.name cannot be read or contains none of the substrings tested below.
        HostTypes hostType = HostTypes.HOST_WIN_NT;

        // Each property read has its own try, so a denied read leaves only that variable at its
        // initial value.
        try
        {
            strOsName = System.getProperty(PROP_OS_NAME);
        }
        catch (java.lang.SecurityException sex)
        {
        }
        try
        {
            strOsArch = System.getProperty(PROP_OS_ARCH);
        }
        catch (java.lang.SecurityException sex)
        {
        }
        try
        {
            strOsVersion = System.getProperty(PROP_OS_VERSION);
        }
        catch (java.lang.SecurityException sex)
        {
        }

        if (strOsName != null)
        {
            // Upper-casing makes the name tests ignore case. The tests run in this order and the
            // first match wins: WINDOWS, then LINUX or UNIX, then 390 or Z/OS in the name or 390
            // in os.arch, then 400 or ISERIES. For example "z/os" becomes "Z/OS" and selects
            // HOST_zOS.
            strOsName = strOsName.toUpperCase();
            if (strOsName.indexOf(DETECT_WINDOWS) >= 0)
            {
                hostType = HostTypes.HOST_WIN_NT;
            }
            else if (strOsName.indexOf(DETECT_LINUX) >= 0
                        || strOsName.indexOf(DETECT_UNIX) >= 0)
            {
                hostType = HostTypes.HOST_UNUX;
            }
            else if (strOsName.indexOf(DETECT_390) >= 0
                        || strOsName.indexOf(DETECT_ZOS) >= 0
                        || strOsArch.indexOf(DETECT_390) >= 0)
                hostType = HostTypes.HOST_zOS;
            else if (strOsName.indexOf(DETECT_400) >= 0
                        || strOsName.indexOf(DETECT_ISERIES) >= 0)
                hostType = HostTypes.HOST_iSeries;
        }
        return hostType;
        
    }
    
    public static int getJavaMajorVersion()
    {
        return m_iJavaMajorVersion;
    }
    
    public static int getJavaMinorVersion()
    {
        return m_iJavaMinorVersion;
    }
    
    
    /**
     * Must stay after the constant declarations: static initializers run in textual order, so
     * HOST_WIN_NT already exists when its separator is set here.
     */
    static
    {
        HOST_WIN_NT.setLineSeparator(CRLF);

        String strVersion = System.getProperty(
                                    JAVA_VERSION);

        if (strVersion != null)
        {
            try
            {
                // For "1.8.0_202" this gives major 1, minor 8; for "17.0.2" major 17, minor 0. For
                // "21" or "21-ea", major is the leading digits and minor stays 0; for "1.8" the minor
                // parse throws and major stays 1.
                int idx = strVersion.indexOf('.');
                // With no dot, idx is moved past the leading digits so the same substring call
                // below cuts out the major number.
                if (idx < 0)
                {
                    idx = 0;
                    while (idx < strVersion.length() && Character.isDigit(strVersion.charAt(idx)))
                        idx++;
                }
                m_iJavaMajorVersion = Integer.parseInt(strVersion.substring(0, idx));
                // The minor field runs from the character after idx up to the next dot. When no
                // dot follows, indexOf gives -1 and substring throws into the catch below.
                m_iJavaMinorVersion = Integer.parseInt(strVersion.substring(idx+1, strVersion.indexOf('.', idx+1)));
            }
            catch (NumberFormatException | IndexOutOfBoundsException nfe)
            {
                // unrecognized version format; keep what was parsed so far
            }
        }
    }

}
