/*
 * Holds one server's filter for listing database objects: owner and name patterns, whether to
 * prompt for them, which object kinds to include, and whether the server is hidden in the
 * all-servers view. toString and fromString turn the settings into a NUL-delimited string and
 * back; the catalog flag and the per-run prompted flag are not part of that string. copyTo copies
 * chosen groups of settings by bit mask, and clone relies on it. The match methods combine the
 * include flags with catalog availability and, for some kinds, a check on the passed Data.
 */
package com.ibm.qmf.qmflib.ui.dbe;

import com.ibm.qmf.qmflib.QMFApplicationContext;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.StringUtils;

import java.util.Comparator;
import java.util.StringTokenizer;

public final class ServerMask
    implements Cloneable
{
    private final static String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of Example Group\n" + //$NON-NLS-1$
        "5625-DB2\n" + //$NON-NLS-1$
        "5724-E86\n" + //$NON-NLS-1$
        "(c) Copyright Example Group 1999, 2004  All Rights Reserved.\n" + //$NON-NLS-1$
        "(c) Copyright Acme Labs 1999 - 2004  All Rights Reserved. \n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or \n" + //$NON-NLS-1$
        "disclosure restricted by GSA ADP Schedule Contract with Example Group."; //$NON-NLS-1$

    /**
     * Fixed at construction, so copyTo never changes it; COMPARATOR_BY_SERVER_NAME orders masks by
     * this value.
     */
    private final String    m_strServerName;
    /**
     * Both patterns start as "%" and keep that value when fromString stops before reaching their
     * tokens.
     */
    private String          m_strOwnerPattern = "%"; //$NON-NLS-1$
    private String          m_strNamePattern = "%"; //$NON-NLS-1$
    /**
     * Persistent switch for asking the user for the name filter; requirePrompt combines it with
     * the per-run m_bPrompted.
     */
    private boolean         m_bPrompt = true;

    private boolean         m_bIncludePublicFavorites = true;
    private boolean         m_bIncludeQueries = true;
    private boolean         m_bIncludeForms = true;
    private boolean         m_bIncludeProcs = true;
    private boolean         m_bIncludeTables = true;
    private boolean         m_bIncludeStoredProcedures = true;
    private boolean         m_bIncludeOlapCubes = true;
    private boolean         m_bIncludeVisualReports = true;

    private boolean         m_bHiddenInAllServers = false;

    /**
     * Not written by toString; fromString recomputes it through Data.isCatalogAvailable for the
     * parsed server name, and clone passes it to the new instance's constructor.
     */
    private final boolean   m_bCatalogAvailable;

    /**
     * Bit flags for copyTo that can be combined with |. For example, SET_NAME_FILTER |
     * SET_TYPE_FILTER is 3 and copies the patterns, the prompt switch and the type flags, but not
     * m_bPrompted or the all-servers flag.
     */
    public final static int SET_NAME_FILTER  = 1;
    public final static int SET_TYPE_FILTER  = 2;
    public final static int SET_VOLATILE_INFO= 4;
    public final static int SET_ALLSERVERS_INFO= 8;
    /**
     * -1 has every bit set, so copyTo copies all four groups.
     */
    public final static int SET_ALL          = -1;

    /**
     * Non-saved, in-runtime linking flag,
     * indicating that we have to ask User once
     * for the namefilter for this server
     */
    private boolean m_bPrompted = false;


    /**
     * Separates fields in the serialized form; fromString tokenizes on this same character.
     */
    private final static char ID_DELIMITER = (char)0;
    /**
     * Prefixed to each string field because StringTokenizer skips empty tokens. An empty pattern
     * still yields the one-character token " ", and fromString strips the prefix with
     * substring(1), so later fields keep their positions.
     */
    private final static char ID_DUMMY = ' ';

    protected final static Comparator COMPARATOR_BY_SERVER_NAME = new Comparator()
    {
        public int compare(Object l_o1, Object l_o2)
        {
            ServerMask l_s1 = (ServerMask)l_o1;
            ServerMask l_s2 = (ServerMask)l_o2;
            // The same reference, including two nulls, compares equal. A null mask sorts before
            // any non-null one; otherwise names compare case-sensitively by String.compareTo.
            if (l_s1 == l_s2)
                return 0;
            else if (l_s1 == null && l_s2 != null)
                return -1;
            else if (l_s1 != null && l_s2 == null)
                return 1;
            else
                return l_s1.m_strServerName.compareTo(l_s2.m_strServerName);
        }
    };

    public ServerMask (String p_strServerName, boolean p_bCatalogAvailable)
    {
        m_strServerName = p_strServerName;
        m_bCatalogAvailable = p_bCatalogAvailable;
    }

    public boolean isPrompt()
    {
        return m_bPrompt;
    }

    public String getNamePattern()
    {
        return m_strNamePattern;
    }

    public String getOwnerPattern()
    {
        return m_strOwnerPattern;
    }

    public void setPrompt(boolean p_bPrompt)
    {
        m_bPrompt = p_bPrompt;
    }

    public void setNamePattern(String p_strNamePattern)
    {
        m_strNamePattern = p_strNamePattern;
    }

    public void setOwnerPattern(String p_strOwnerPattern)
    {
        m_strOwnerPattern = p_strOwnerPattern;
    }

    public boolean isPrompted()
    {
        return m_bPrompted;
    }

    public void setPrompted(boolean p_bPrompted)
    {
        m_bPrompted = p_bPrompted;
    }

    /**
     * True only while prompting is on and the user has not yet been asked in this run. For
     * example, m_bPrompt true with m_bPrompted false gives true; after setPrompted(true) it gives
     * false.
     */
    public boolean requirePrompt(){
        return !m_bPrompted && m_bPrompt;
    }

    public String toString()
    {
        // The field order here must match the nextToken order in fromString. With server DB1 and
        // default settings, the result is " DB1", " %", " %", then "true" nine times and "false",
        // with NUL between each field.
        StringBuffer l_sbTmp = new StringBuffer(64);

        l_sbTmp.append(ID_DUMMY);
        l_sbTmp.append(m_strServerName);
        l_sbTmp.append(ID_DELIMITER);
        l_sbTmp.append(ID_DUMMY);
        l_sbTmp.append(m_strOwnerPattern);
        l_sbTmp.append(ID_DELIMITER);
        l_sbTmp.append(ID_DUMMY);
        l_sbTmp.append(m_strNamePattern);
        l_sbTmp.append(ID_DELIMITER);
        // Boolean fields need no space prefix because their text is never empty.
        l_sbTmp.append(m_bPrompt);
        l_sbTmp.append(ID_DELIMITER);
        l_sbTmp.append(m_bIncludePublicFavorites);
        l_sbTmp.append(ID_DELIMITER);
        l_sbTmp.append(m_bIncludeQueries);
        l_sbTmp.append(ID_DELIMITER);
        l_sbTmp.append(m_bIncludeForms);
        l_sbTmp.append(ID_DELIMITER);
        l_sbTmp.append(m_bIncludeProcs);
        l_sbTmp.append(ID_DELIMITER);
        l_sbTmp.append(m_bIncludeTables);
        l_sbTmp.append(ID_DELIMITER);
        l_sbTmp.append(m_bIncludeStoredProcedures);
        l_sbTmp.append(ID_DELIMITER);
        l_sbTmp.append(m_bIncludeOlapCubes);
        l_sbTmp.append(ID_DELIMITER);
        l_sbTmp.append(m_bIncludeVisualReports);
        l_sbTmp.append(ID_DELIMITER);
        l_sbTmp.append(m_bHiddenInAllServers);
        return l_sbTmp.toString();
    }

    public static ServerMask fromString(String p_strValue, QMFApplicationContext p_appContext)
    {
        // Tokens are read back in the order toString writes them.
        StringTokenizer l_sbTmp = new StringTokenizer(p_strValue, String.valueOf(ID_DELIMITER));
        String l_strTmp;

        try
        {
            l_strTmp = l_sbTmp.nextToken();
            // Drops the space prefix. If even the first token is missing, the server name becomes
            // the empty string and the exception is traced.
            l_strTmp = l_strTmp.substring(1);
        }
        catch(Exception e)
        {
            l_strTmp = ""; //$NON-NLS-1$
            DebugTracer.errPrintStackTrace(e);
        }
        // The catalog flag is looked up rather than parsed, because toString does not write it.
        boolean l_bCatalogAvailable = Data.isCatalogAvailable(l_strTmp, p_appContext);
        ServerMask l_smRetval = new ServerMask(l_strTmp, l_bCatalogAvailable);
        // Any exception here ends parsing. Fields already set keep their parsed values and the
        // rest keep their constructor defaults, so a string lacking trailing fields still yields a
        // mask.
        try
        {
            l_smRetval.setOwnerPattern(l_sbTmp.nextToken().substring(1));
            l_smRetval.setNamePattern(l_sbTmp.nextToken().substring(1));
            l_smRetval.setPrompt(StringUtils.parseBoolean(l_sbTmp.nextToken(), true));
            l_smRetval.setIncludePublicFavorites(StringUtils.parseBoolean(l_sbTmp.nextToken(), true));
            l_smRetval.setIncludeQueries(StringUtils.parseBoolean(l_sbTmp.nextToken(), true));
            l_smRetval.setIncludeForms(StringUtils.parseBoolean(l_sbTmp.nextToken(), true));
            l_smRetval.setIncludeProcs(StringUtils.parseBoolean(l_sbTmp.nextToken(), true));
            l_smRetval.setIncludeTables(StringUtils.parseBoolean(l_sbTmp.nextToken(), true));
            l_smRetval.setIncludeStoredProcedures(StringUtils.parseBoolean(l_sbTmp.nextToken(), true));
            l_smRetval.setIncludeOlapCubes(StringUtils.parseBoolean(l_sbTmp.nextToken(), true));
            l_smRetval.setIncludeVisualReports(StringUtils.parseBoolean(l_sbTmp.nextToken(), true));
            l_smRetval.setHiddenInAllServers(StringUtils.parseBoolean(l_sbTmp.nextToken(), false));
        }
        catch(Exception e2)
        {
        }
        return l_smRetval;
    }

    public String getServerName()
    {
        return m_strServerName;
    }

    public Object clone()
    {
        // Server name and catalog flag are final, so they go through the constructor; everything
        // else, including m_bPrompted, comes from copyTo with SET_ALL.
        ServerMask l_smTmp = new ServerMask(m_strServerName, m_bCatalogAvailable);
        copyTo(l_smTmp, SET_ALL);
        return l_smTmp;
    }

    public void copyTo(ServerMask p_smTarget, int p_iMask)
    {
        // Each group is copied independently, and groups whose bit is not set leave the target's
        // fields untouched.
        if ((p_iMask & SET_NAME_FILTER) != 0)
        {
            p_smTarget.m_strOwnerPattern = m_strOwnerPattern;
            p_smTarget.m_strNamePattern = m_strNamePattern;
            p_smTarget.m_bPrompt = m_bPrompt;
        }
        if ((p_iMask & SET_VOLATILE_INFO) != 0)
            p_smTarget.m_bPrompted = m_bPrompted;
        if ((p_iMask & SET_TYPE_FILTER) != 0)
        {
            p_smTarget.m_bIncludePublicFavorites = m_bIncludePublicFavorites;
            p_smTarget.m_bIncludeQueries        = m_bIncludeQueries;
            p_smTarget.m_bIncludeForms          = m_bIncludeForms;
            p_smTarget.m_bIncludeProcs          = m_bIncludeProcs;
            p_smTarget.m_bIncludeTables         = m_bIncludeTables;
            p_smTarget.m_bIncludeStoredProcedures = m_bIncludeStoredProcedures;
            p_smTarget.m_bIncludeOlapCubes      = m_bIncludeOlapCubes;
            p_smTarget.m_bIncludeVisualReports  = m_bIncludeVisualReports;
        }
        if ((p_iMask & SET_ALLSERVERS_INFO) != 0)
        {
            p_smTarget.m_bHiddenInAllServers = m_bHiddenInAllServers;
        }
    }

    /** Equality by the serialized form. */
    public boolean equals(Object p_oTarget)
    {
        if (p_oTarget == null)
            return false;
        if (!(p_oTarget instanceof ServerMask))
            return false;
        // Compares serialized forms, so m_bPrompted and m_bCatalogAvailable do not affect
        // equality, while every serialized field, including the server name, does.
        return toString().equals(p_oTarget.toString());
    }

    public boolean isIncludeForms()
    {
        return m_bIncludeForms;
    }

    public boolean isIncludeOlapCubes()
    {
        return m_bIncludeOlapCubes;
    }

    public boolean isIncludeProcs()
    {
        return m_bIncludeProcs;
    }

    public boolean isIncludePublicFavorites()
    {
        return m_bIncludePublicFavorites;
    }

    public boolean isIncludeQueries()
    {
        return m_bIncludeQueries;
    }

    public boolean isIncludeStoredProcedures()
    {
        return m_bIncludeStoredProcedures;
    }

    public boolean isIncludeTables()
    {
        return m_bIncludeTables;
    }

    public boolean isIncludeVisualReports()
    {
        return m_bIncludeVisualReports;
    }

    public void setIncludeForms(boolean p_bIncludeForms)
    {
        m_bIncludeForms = p_bIncludeForms;
    }

    public void setIncludeOlapCubes(boolean p_bIncludeOlapCubes)
    {
        m_bIncludeOlapCubes = p_bIncludeOlapCubes;
    }

    public void setIncludeProcs(boolean p_bIncludeProcs)
    {
        m_bIncludeProcs = p_bIncludeProcs;
    }

    public void setIncludePublicFavorites(
        boolean p_bIncludePublicFavorites)
    {
        m_bIncludePublicFavorites = p_bIncludePublicFavorites;
    }

    public void setIncludeQueries(boolean p_bIncludeQueries)
    {
        m_bIncludeQueries = p_bIncludeQueries;
    }

    public void setIncludeStoredProcedures(
        boolean p_bIncludeStoredProcedures)
    {
        m_bIncludeStoredProcedures = p_bIncludeStoredProcedures;
    }

    public void setIncludeTables(boolean p_bIncludeTables)
    {
        m_bIncludeTables = p_bIncludeTables;
    }

    public void setIncludeVisualReports(boolean p_bIncludeVisualReports)
    {
        m_bIncludeVisualReports = p_bIncludeVisualReports;
    }



	/**
	 * Forms, procs, public favorites, queries and visual reports match only when the catalog is
	 * available and their include flag is set.
	 */
	public boolean matchForms (Data p_data)
	{
		return m_bCatalogAvailable && m_bIncludeForms;
	}
	
    public boolean matchOlapCubes (Data p_data)
    {
        // Besides the catalog and include flag, this also requires p_data.isFullDbe().
        return m_bCatalogAvailable && m_bIncludeOlapCubes && p_data.isFullDbe();
    }

    public boolean matchProcs (Data p_data)
    {
        return m_bCatalogAvailable && m_bIncludeProcs;
    }

    public boolean matchPublicFavorites(Data p_data)
    {
        return m_bCatalogAvailable && m_bIncludePublicFavorites;
    }

    public boolean matchQueries (Data p_data)
    {
        return m_bCatalogAvailable && m_bIncludeQueries;
    }

    public boolean matchStoredProcedures (Data p_data)
    {
        // Does not depend on the catalog, but needs p_data.isFullDbe() besides the include flag.
        return m_bIncludeStoredProcedures && p_data.isFullDbe();
    }

    public boolean matchTables (Data p_data)
    {
        // Depends only on the include flag, so tables match even without a catalog.
        return m_bIncludeTables;
    }

    public boolean matchVisualReports (Data p_data)
    {
        return m_bCatalogAvailable && m_bIncludeVisualReports;
    }

	/**
	 * if catalog is not available - only tables and stored procedures will be returned
	 * @return true if at least one object type can be matched
	 */
    public final boolean matchSomething()
    {
	    // && binds tighter than ||, so only the catalog-backed kinds are gated by
	    // m_bCatalogAvailable. For example, with the catalog unavailable and only queries included
	    // the result is false; also including tables makes it true.
	    return ( m_bIncludePublicFavorites ||
		           m_bIncludeQueries           ||
		           m_bIncludeForms             ||
		           m_bIncludeProcs             ||
		           m_bIncludeOlapCubes         ||
		           m_bIncludeVisualReports ) && m_bCatalogAvailable
		        ||
		         m_bIncludeTables            ||
		        	m_bIncludeStoredProcedures;
    }


    public boolean isHiddenInAllServers()
    {
        return m_bHiddenInAllServers;
    }

    public void setHiddenInAllServers(boolean p_bHiddenInAllServers)
    {
        m_bHiddenInAllServers = p_bHiddenInAllServers;
    }

    public final boolean isCatalogAvailable()
    {
        return m_bCatalogAvailable;
    }

}
