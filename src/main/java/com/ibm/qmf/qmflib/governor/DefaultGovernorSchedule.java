/*
 * Holds a governor schedule with built-in defaults and converts its settings to and from an
 * AdvancedProperties store, so they can be saved and edited as named text entries. The constructor
 * fills every field first. toProperties writes a title entry for each section, then each setting
 * with a descriptive comment. fromProperties reads each setting back, using the field's current
 * value as the fallback, so any key that is absent keeps whatever the object already holds.
 * Isolation levels and the LOB option pass through small string helpers in both directions, and
 * loadExtensions copies only the max-pages value onto any GovernorSchedule.
 */
package com.ibm.qmf.qmflib.governor;

import com.ibm.qmf.util.struct.AdvancedProperties;

/**
 * The fields set and read here are declared in GovernorSchedule. This class only assigns defaults
 * and maps the fields to property keys.
 */
class DefaultGovernorSchedule extends GovernorSchedule {
    // Construction
    protected DefaultGovernorSchedule() {
        // The schedule number, the time range 0 to 1440 and the day range 1 to 7 are never written
        // by toProperties or read by fromProperties. They therefore keep these constructor values
        // through any save and load. Note that 1440 is 24 times 60.
        m_iScheduleNumber = Integer.MAX_VALUE;
        m_iFromTime = 0;
        m_iToTime = 1440;
        m_iFromDay = 1;
        m_iToDay = 7;
        
        // active
        
        m_bActiveIndicator = true;
        
        // timeouts
        
        m_lIdleQueryTimeoutWarning = 0L;
        // The timeout fields all start at zero. fromProperties passes each field back as its own
        // fallback, so a properties source that lacks a timeout key leaves it at zero.
        m_lIdleQueryTimeoutCancel = 0L;
        m_lResponseTimeoutWarning = 0L;
        m_lResponseTimeoutCancel = 0L;
        m_lIdleConnectionTimeoutCancel = 0L;
        
        // limits
        
        m_lMaxRowsToFetchWarning = 0L;
        // Row, byte and connection limits also default to zero. The written comment for max pages
        // says 0 means unlimited, but no such meaning is stated for these limits in the shown
        // code.
        m_lMaxRowsToFetchCancel = 0L;
        m_lMaxBytesToFetchWarning = 0L;
        m_lMaxBytesToFetchCancel = 0L;
        m_iMaxConnections = 0;
        
        // allowed sql verbs
        
        for (int i = m_bAllowedSqlVerbs.length - 1; i >= 0; --i) {
            // Every slot of the verb array is set to true, whatever its length. The property loops
            // further down only touch indices 0 to 17.
            m_bAllowedSqlVerbs[i] = true;
        }
        
        // options
        
        m_bAllowUIAccess = true;
        m_bAllowAPIAccess = true;
        m_bFetchAllRows = true;
        m_bConfirmUpdates = false;
        m_bAllowExport = true;
        m_bAllowTableEdit = true;
        m_bAllowSavedQueriesOnly = false;
        // IL_DefaultIsolationLevel is written as "default" by isolationToString only if it differs
        // from the five named constants. stringToIsolation reads "default" back as
        // IL_DefaultIsolationLevel.
        m_iQueryIsolationLevel = IL_DefaultIsolationLevel;
        m_strAccount = "";
        m_bAllowAccountChange = true;
        m_bAccountRequired = false;
        
        // save data
        
        m_bAllowSaveData = true;
        m_strSaveDataTableSpace = "";
        m_bAllowSaveDataTableSpaceChange = true;
        
        // bind
        
        m_bAllowBind = false;
        m_bAllowDropPackage = false;
        // The default collection ID is the literal "NULLID". It is written and read as a plain
        // string with no conversion.
        m_strCollectionID = "NULLID";
        m_bAllowCollectionIDChange = true;
        m_iPackageIsolationLevel = IL_DefaultIsolationLevel;
        m_bAllowPackageIsolationLevelChange = false;
        
        // tracking
        
        m_bEnableSummaryTracking = false;
        m_bEnableDetailedTracking = false;
        m_bEnableAdHocTracking = false;
        m_bEnableSQLTracking = false;
        
        // lob
        
        m_eLOBOption = 3;
        // The LOB option field is set to 3 just above, which lobToString writes as "on" and
        // stringToLob reads back as 3.
        m_bLOBOptionsCanBeOverriden = true;
        m_lMaxSizeForLOBColumn = 0L;
        m_bEnableSaveLOBs = true;
        
        // report center
        
        m_bAllowRptCtrDisplayAll = true;
        m_bAllowRptCtrAdministerRoot = true;
        m_bAllowRptCtrTakeOwnership = true;

        // Non-standard extensions
        
        m_iMaxPagesToBeCreated = 500;
    }
    // Utils
    private static final String isolationToString(int iIsolationLevel) {
                // Maps the five named isolation constants to two-letter codes. Any other value,
                // including IL_DefaultIsolationLevel if it is distinct, falls to "default". For
                // example, IL_CursorStability gives "cs", and an unlisted value such as -5 gives
                // "default".
                switch (iIsolationLevel) {
            case IL_RepeatableRead:
              return "rr";
            case IL_All:
              return "rs";
            case IL_CursorStability:
              return "cs";
            case IL_Change:
              return "ur";
            case IL_NoCommit:
              return "nc";
            default:
              return "default";
        }
    }
    
    private static final int stringToIsolation(String strIsolationLevel, int iDefaultIsolation) {
        // Lower-casing first makes the match case-insensitive, so "CS" or "Cs" both give
        // IL_CursorStability. A null argument would throw here, because toLowerCase is called on
        // it.
        strIsolationLevel = strIsolationLevel.toLowerCase();
        if (strIsolationLevel.equals("rr"))
            return IL_RepeatableRead;
        if (strIsolationLevel.equals("rs"))
            return IL_All;
        if (strIsolationLevel.equals("cs"))
            return IL_CursorStability;
        if (strIsolationLevel.equals("ur"))
            return IL_Change;
        if (strIsolationLevel.equals("nc"))
            return IL_NoCommit;
        if (strIsolationLevel.equals("default"))
            return IL_DefaultIsolationLevel;
        // Any text that matches none of the six names, including the empty string that
        // fromProperties uses as its get default, returns the caller's fallback. For example,
        // "xyz" with a fallback of IL_CursorStability returns IL_CursorStability.
        return iDefaultIsolation;
    }
    
    /**
     * Codes 0, 1 and 2 get their own names. Every other int, including 3 and out-of-range values
     * such as 9, is written as "on".
     */
    private static final String lobToString(int iLOBOption) {
        switch (iLOBOption) {
            case 0:
                return "nodata";
            case 1:
                return "disable";
            case 2:
                return "demand";
            default:
                return "on";
        }
    }
    
    private static final int stringToLob(String strLobOption, int iDefaultLobOption) {
        // As in stringToIsolation, matching ignores case. Each check uses exact equality, so the
        // order of the tests does not change the result.
        strLobOption = strLobOption.toLowerCase();
        if (strLobOption.equals("disable"))
            return 1;
        if (strLobOption.equals("nodata"))
            return 0;
        if (strLobOption.equals("demand"))
            return 2;
        if (strLobOption.equals("on"))
            return 3;
        // An unrecognised or empty string keeps the LOB option the caller passed in. For example,
        // "sometimes" with a fallback of 2 returns 2.
        return iDefaultLobOption;
    }
    // Data
    private static final String PN_Timeouts = "timeouts._description";
    private static final String PN_IdleQueryTimeoutWarning = "timeouts.idleQuery.warning";
    private static final String PN_IdleQueryTimeoutCancel = "timeouts.idleQuery.cancel";
    private static final String PN_ResponseTimeoutWarning = "timeouts.response.warning";
    private static final String PN_ResponseTimeoutCancel = "timeouts.response.cancel";
    private static final String PN_IdleConnectionTimeoutCancel = "timeouts.idleConnection";
    
    private static final String PN_Limits = "limits._description";
    private static final String PN_MaxRowsToFetchWarning = "limits.maxRowsToFetch.warning";
    private static final String PN_MaxRowsToFetchCancel = "limits.maxRowsToFetch.cancel";
    private static final String PN_MaxBytesToFetchWarning = "limits.maxBytesToFetch.warning";
    private static final String PN_MaxBytesToFetchCancel = "limits.maxBytesToFetch.cancel";
    private static final String PN_MaxConnections = "limits.maxConnections";
    
    private static final String PN_AllowSqlVerb = "sql._description";
    /**
     * The full key for each verb is this prefix plus the matching entry of
     * GovernorScheduleConstants.m_strAllowedNames. For example, a name "select" would give the key
     * "sql.allow.select".
     */
    private static final String PN_AllowedSqlVerbsPrefix = "sql.allow.";
    
    private static final String PN_Options = "options._description";
    private static final String PN_AllowUIAccess = "options.allow.UI";
    private static final String PN_AllowAPIAccess = "options.allow.API";
    private static final String PN_FetchAllRows = "options.fetchAllRows";
    private static final String PN_ConfirmUpdates = "options.confirmUpdates";
    private static final String PN_AllowExport = "options.allow.export";
    private static final String PN_AllowTableEdit = "options.allow.tableEdit";
    private static final String PN_AllowSavedQueriesOnly = "options.allow.savedQueriesOnly";
    private static final String PN_QueryIsolationLevel = "options.isolation";
    private static final String PN_Account = "options.account";
    private static final String PN_AllowAccountChange = "options.allow.accountChange";
    private static final String PN_AccountRequired = "options.accountRequired";
    
    private static final String PN_SaveData = "savedata._description";
    private static final String PN_AllowSaveData = "savedata.allow";
    private static final String PN_SaveDataTableSpace = "savedata.tablespace";
    private static final String PN_AllowSaveDataTableSpaceChange = "savedata.allow.tablespaceChange";

    private static final String PN_Bind = "bind._description";
    private static final String PN_AllowBind = "bind.allow.bind";
    private static final String PN_AllowDropPackage = "bind.allow.drop";
    private static final String PN_CollectionID = "bind.collection";
    private static final String PN_AllowCollectionIDChange = "bind.allow.collectionChange";
    private static final String PN_PackageIsolationLevel = "bind.isolation";
    private static final String PN_AllowPackageIsolationLevelChange = "bind.allow.isolationChange";
    
    private static final String PN_Tracking = "tracking._description";
    private static final String PN_EnableSummaryTracking = "tracking.summary";
    private static final String PN_EnableDetailedTracking = "tracking.detailed";
    private static final String PN_EnableAdhocTracking = "tracking.adhoc";
    private static final String PN_EnableSqlTracking = "tracking.sql";

    private static final String PN_Lob = "lob._description";
    private static final String PN_LobOption = "lob.option";
    private static final String PN_MaxSizeForLobColumn = "lob.maxSize";
    private static final String PN_LobOptionCanBeOverriden = "lob.optionOverridable";
    private static final String PN_LobSaveEnabled = "lob.saveEnabled";
    
    private static final String PN_ReportCenter = "reportcenter._description";
    private static final String PN_AllowRptCtrDisplayAll = "reportcenter.allow.displayAll";
    private static final String PN_AllowRptCtrAdministerRoot = "reportcenter.allow.administerRoot";
    private static final String PN_AllowRptCtrTakeOwnership = "reportcenter.allow.takeOwnership";

    private static final String PN_Xtended = "xtended._description";
    /**
     * This key is read both by fromProperties and by the static loadExtensions helper. Renaming it
     * affects both paths.
     */
    private static final String PN_MaxPagesToCreate = "xtended.maxPagesToBeCreated";

    // Implementation
    protected void toProperties(AdvancedProperties properties) {
        // The main comment is set to a single space before any entries are added.
        properties.setMainComments(" ");

        // timeouts
        
        properties.put(PN_Timeouts, "Timeouts", "Governor section:");
        // The section entry written just before this stores the title "Timeouts" with the comment
        // "Governor section:". Every later section follows the same pattern. Numeric settings are
        // passed as long or int values, with the descriptive text as the third argument.
        properties.put(PN_IdleQueryTimeoutWarning, m_lIdleQueryTimeoutWarning, "The idle query timeout warning time in seconds (Currently not supported)");
        properties.put(PN_IdleQueryTimeoutCancel, m_lIdleQueryTimeoutCancel, "The idle query timeout cancel time in seconds(Currently not supported)");
        properties.put(PN_ResponseTimeoutWarning, m_lResponseTimeoutWarning, "The server response timeout warning time in seconds (Currently not supported)");
        properties.put(PN_ResponseTimeoutCancel, m_lResponseTimeoutCancel, "The server response timeout cancel time in seconds(Currently not supported)");
        properties.put(PN_IdleConnectionTimeoutCancel,m_lIdleConnectionTimeoutCancel, "The idle connection cancel time in seconds(Currently not supported)");
        
        // limits
        
        properties.put(PN_Limits, "Limits", "Governor section:");
        // Warning and cancel limits are stored as separate keys, so each can be loaded on its own.
        properties.put(PN_MaxRowsToFetchWarning, m_lMaxRowsToFetchWarning, "The maximum rows to fetch warning limit");
        properties.put(PN_MaxRowsToFetchCancel , m_lMaxRowsToFetchCancel, "The maximum rows to fetch cancel limit");
        properties.put(PN_MaxBytesToFetchWarning , m_lMaxBytesToFetchWarning, "The maximum bytes to fetch warning limit");
        properties.put(PN_MaxBytesToFetchCancel , m_lMaxBytesToFetchCancel, "The maximum bytes to fetch cancel limit");
        properties.put(PN_MaxConnections, m_iMaxConnections, "The maximum amount of concurrent database connections allowed (Currently not supported)");
                
        // allowed sql verbs
        properties.put(PN_AllowSqlVerb, "SQL Verbs", "Governor section:");
        // The loop bound is a fixed 18 rather than an array length. Both m_strAllowedNames and
        // m_bAllowedSqlVerbs must have at least 18 entries, or this loop and the matching one in
        // fromProperties throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 18; ++i)
            properties.put(PN_AllowedSqlVerbsPrefix
                    + GovernorScheduleConstants.m_strAllowedNames[i],
                    m_bAllowedSqlVerbs[i], "Allow to run queries contained "
                            + GovernorScheduleConstants.m_strAllowedNames[i] + " SQL keyword");
        
        // options
        
        properties.put(PN_Options, "Options", "Governor section:");
        // Boolean options are stored directly as boolean values under their keys. fromProperties
        // reads them back with the same keys in the same groups.
        properties.put(PN_AllowUIAccess, m_bAllowUIAccess, "Allow access throught user interface");
        properties.put(PN_AllowAPIAccess, m_bAllowAPIAccess, "Allow access throught programming interface");
        properties.put(PN_FetchAllRows, m_bFetchAllRows, "Fetch all rows automatically (Currently not supported)");
        properties.put(PN_ConfirmUpdates, m_bConfirmUpdates, "Confirm database updates done during table editing (Currently not supported)");
        properties.put(PN_AllowExport, m_bAllowExport, "Allow export of query results to the text/csv format");
        properties.put(PN_AllowTableEdit, m_bAllowTableEdit, "Allow table editing (Currently not supported)");
        properties.put(PN_AllowSavedQueriesOnly, m_bAllowSavedQueriesOnly, "Allow running previously saved queries only. In addition this setting restrict saving modified queries to the database.");
        // The isolation level is stored as its short code, not as the raw int. It is read back
        // through stringToIsolation, so the two helpers must stay consistent: "rr", "rs", "cs",
        // "ur", "nc" and "default" are the only names that round-trip.
        properties.put(PN_QueryIsolationLevel, isolationToString(m_iQueryIsolationLevel), "Isolation level for user queries (rr, rs, cs, ur, nc, default)");
        properties.put(PN_Account, m_strAccount, "Account (Currently not supported)");
        properties.put(PN_AllowAccountChange, m_bAllowAccountChange, "Allow change default account (Currently not supported)");
        properties.put(PN_AccountRequired, m_bAccountRequired, "Account required (Currently not supported)");
        
        // save data
        
        properties.put(PN_SaveData, "Save data", "Governor section:");
        // The tablespace is written as a plain string. An empty string is the constructor default
        // and is stored as is.
        properties.put(PN_AllowSaveData, m_bAllowSaveData, "Allow save query results to the database table (data saving)");
        properties.put(PN_SaveDataTableSpace, m_strSaveDataTableSpace, "Default tablespace for data saving");
        properties.put(PN_AllowSaveDataTableSpaceChange,
                m_bAllowSaveDataTableSpaceChange, "Allow change of default tablespace for data svaing");
        
        // bind
        
        properties.put(PN_Bind, "Bind", "Governor section:");
        // The bind section stores the package isolation level with the same isolationToString
        // codes used for the query isolation level.
        properties.put(PN_AllowBind, m_bAllowBind, "Allow package binding (Currently not supported)");
        properties.put(PN_AllowDropPackage, m_bAllowDropPackage, "Allow package dropping (Currently not supported)");
        properties.put(PN_CollectionID, m_strCollectionID, "Default collection ID used for package binding (Currently not supported)");
        properties.put(PN_AllowCollectionIDChange, m_bAllowCollectionIDChange, "Allow change collection ID (Currently not supported)");
        properties.put(PN_PackageIsolationLevel, isolationToString(m_iPackageIsolationLevel), "Default isolation level for binded packages (rr, rs, cs, ur, nc, default) (Currently not supported)");
        properties.put(PN_AllowPackageIsolationLevelChange, m_bAllowPackageIsolationLevelChange, "Allow change package isolation level (Currently not supported)");
        
        // tracking

        properties.put(PN_Tracking, "Tracking", "Governor section:");
        // Tracking flags all default to false in the constructor. When read back, each falls back
        // to its current value.
        properties.put(PN_EnableSummaryTracking, m_bEnableSummaryTracking, "Enables summary object tracking");
        properties.put(PN_EnableDetailedTracking, m_bEnableDetailedTracking, "Enables detailed object tracking");
        properties.put(PN_EnableAdhocTracking, m_bEnableAdHocTracking, "Enables adhoc object tracking");
        properties.put(PN_EnableSqlTracking, m_bEnableSQLTracking, "Enables SQL text tracking");

        // lob
        
        properties.put(PN_Lob, "LOB", "Governor section:");
        // The LOB option is stored as a name through lobToString and read back through
        // stringToLob. Only "nodata", "disable", "demand" and "on" map to codes, so any code above
        // 2 comes back as 3.
        properties.put(PN_LobOption, lobToString(m_eLOBOption), "Retrieving LOB data (disable - disable lob completely; nodata - disable lob data; demand - retrieve lob on demand; on - retrieve lob automatically) (Currently not supported ?)");
        properties.put(PN_MaxSizeForLobColumn, m_lMaxSizeForLOBColumn, "Maximum size for lob column (Currently not supported ?)"); 
        properties.put(PN_LobOptionCanBeOverriden, m_bLOBOptionsCanBeOverriden, "Lob option can be overriden (Currently not supported)");
        properties.put(PN_LobSaveEnabled, m_bEnableSaveLOBs, "Lob data saving is enabled");
        
        // report center
        
        properties.put(PN_ReportCenter, "Report center", "Governor section:");
        // Report center flags default to true in the constructor and are written and read as plain
        // booleans.
        properties.put(PN_AllowRptCtrDisplayAll, m_bAllowRptCtrDisplayAll, "Allow display all nodes (Currently not supported)");
        properties.put(PN_AllowRptCtrAdministerRoot, m_bAllowRptCtrAdministerRoot, "Allow administer root node (Currently not supported)");
        properties.put(PN_AllowRptCtrTakeOwnership, m_bAllowRptCtrTakeOwnership, "Allow take ownership over nodes (Currently not supported)");
        
        // extended
        
        properties.put(PN_Xtended, "Extended", "Extended (non-standard for QMF) Governor section:");
        // The extended section holds the single max-pages setting. Its constructor default is 500,
        // and the written comment states that 0 means unlimited.
        properties.put(PN_MaxPagesToCreate, m_iMaxPagesToBeCreated, "The maximum amount of pages to be created (0 mean unlimited)");
    }
    
    /**
     * Each assignment below asks the store for a key, passing the field's current value as the
     * fallback. Calling this on a freshly constructed instance therefore gives constructor
     * defaults for any missing keys, while calling it on a loaded instance layers new values over
     * old ones. The fields not listed in toProperties, such as the schedule number and time range,
     * are never changed here.
     */
    protected void fromProperties(AdvancedProperties properties) {
        // timeouts
        m_lIdleQueryTimeoutWarning = properties.get(PN_IdleQueryTimeoutWarning, m_lIdleQueryTimeoutWarning);
        // Timeouts are read with the same keys that toProperties writes, so a file produced by
        // toProperties loads back to the same values.
        m_lIdleQueryTimeoutCancel = properties.get(PN_IdleQueryTimeoutCancel, m_lIdleQueryTimeoutCancel);
        m_lResponseTimeoutWarning = properties.get(PN_ResponseTimeoutWarning, m_lResponseTimeoutWarning);
        m_lResponseTimeoutCancel = properties.get(PN_ResponseTimeoutCancel, m_lResponseTimeoutCancel);
        m_lIdleConnectionTimeoutCancel = properties.get(PN_IdleConnectionTimeoutCancel, m_lIdleConnectionTimeoutCancel);
        
        // limits
        m_lMaxRowsToFetchWarning = properties.get(PN_MaxRowsToFetchWarning, m_lMaxRowsToFetchWarning);
        m_lMaxRowsToFetchCancel = properties.get(PN_MaxRowsToFetchCancel, m_lMaxRowsToFetchCancel);
        m_lMaxBytesToFetchWarning = properties.get(PN_MaxBytesToFetchWarning, m_lMaxBytesToFetchWarning);
        m_lMaxBytesToFetchCancel = properties.get(PN_MaxBytesToFetchCancel, m_lMaxBytesToFetchCancel);
        // The max connections value is read with an int fallback, so the int overload of get is
        // used here.
        m_iMaxConnections = properties.get(PN_MaxConnections, m_iMaxConnections);
        
        // allowed sql verbs
        for (int i = 0; i < 18; ++i)
            m_bAllowedSqlVerbs[i] = properties.get(PN_AllowedSqlVerbsPrefix
                    + GovernorScheduleConstants.m_strAllowedNames[i],
                    m_bAllowedSqlVerbs[i]);
        
        // options
        m_bAllowUIAccess = properties.get(PN_AllowUIAccess, m_bAllowUIAccess);
        m_bAllowAPIAccess = properties.get(PN_AllowAPIAccess, m_bAllowAPIAccess);
        m_bFetchAllRows = properties.get(PN_FetchAllRows, m_bFetchAllRows);
        m_bConfirmUpdates = properties.get(PN_ConfirmUpdates, m_bConfirmUpdates);
        m_bAllowExport = properties.get(PN_AllowExport, m_bAllowExport);
        m_bAllowTableEdit = properties.get(PN_AllowTableEdit, m_bAllowTableEdit);
        m_bAllowSavedQueriesOnly = properties.get(PN_AllowSavedQueriesOnly, m_bAllowSavedQueriesOnly); 
        // The isolation key is fetched with "" as the fallback, and stringToIsolation turns that
        // empty string into the current m_iQueryIsolationLevel. For example, a missing key keeps
        // the constructor's IL_DefaultIsolationLevel, and "UR" becomes IL_Change.
        m_iQueryIsolationLevel = stringToIsolation(properties.get(PN_QueryIsolationLevel, ""), m_iQueryIsolationLevel);
        m_strAccount = properties.get(PN_Account, m_strAccount);
        m_bAllowAccountChange = properties.get(PN_AllowAccountChange, m_bAllowAccountChange);
        m_bAccountRequired = properties.get(PN_AccountRequired, m_bAccountRequired);
        
        // save data
        m_bAllowSaveData = properties.get(PN_AllowSaveData, m_bAllowSaveData);
        // String settings fall back to their current value. An explicitly empty value in the store
        // replaces the old one, since no emptiness check is made.
        m_strSaveDataTableSpace = properties.get(PN_SaveDataTableSpace, m_strSaveDataTableSpace);
        m_bAllowSaveDataTableSpaceChange = properties.get(
                PN_AllowSaveDataTableSpaceChange, m_bAllowSaveDataTableSpaceChange);
        
        // bind
        m_bAllowBind = properties.get(PN_AllowBind, m_bAllowBind);
        m_bAllowDropPackage = properties.get(PN_AllowDropPackage, m_bAllowDropPackage);
        m_strCollectionID = properties.get(PN_CollectionID, m_strCollectionID);
        m_bAllowCollectionIDChange = properties.get(PN_AllowCollectionIDChange, m_bAllowCollectionIDChange);
        // The package isolation level follows the same pattern as the query isolation level, with
        // its own field as the fallback for unknown or missing text.
        m_iPackageIsolationLevel = stringToIsolation(properties.get(PN_PackageIsolationLevel, ""), m_iPackageIsolationLevel);
        m_bAllowPackageIsolationLevelChange = properties.get(PN_AllowPackageIsolationLevelChange, m_bAllowPackageIsolationLevelChange);
        
        // tracking
        m_bEnableSummaryTracking = properties.get(PN_EnableSummaryTracking, m_bEnableSummaryTracking);
        m_bEnableDetailedTracking = properties.get(PN_EnableDetailedTracking, m_bEnableDetailedTracking);
        m_bEnableAdHocTracking = properties.get(PN_EnableAdhocTracking, m_bEnableAdHocTracking);
        m_bEnableSQLTracking = properties.get(PN_EnableSqlTracking, m_bEnableSQLTracking);
        
        // lob
        m_eLOBOption = stringToLob(properties.get(PN_LobOption, ""), m_eLOBOption);
        // This runs after the LOB option has been converted through stringToLob using the current
        // code as fallback. The max size and the override and save flags are then read as plain
        // values.
        m_lMaxSizeForLOBColumn = properties.get(PN_MaxSizeForLobColumn, m_lMaxSizeForLOBColumn);
        m_bLOBOptionsCanBeOverriden = properties.get(PN_LobOptionCanBeOverriden, m_bLOBOptionsCanBeOverriden);
        m_bEnableSaveLOBs = properties.get(PN_LobSaveEnabled, m_bEnableSaveLOBs);
        
        // report center
        m_bAllowRptCtrDisplayAll = properties.get(PN_AllowRptCtrDisplayAll, m_bAllowRptCtrDisplayAll);
        m_bAllowRptCtrAdministerRoot = properties.get(PN_AllowRptCtrAdministerRoot, m_bAllowRptCtrAdministerRoot);
        m_bAllowRptCtrTakeOwnership = properties.get(PN_AllowRptCtrTakeOwnership, m_bAllowRptCtrTakeOwnership);

        // Non-standard extensions
        m_iMaxPagesToBeCreated = properties.get(PN_MaxPagesToCreate, m_iMaxPagesToBeCreated);
    }
    
    // Helpers
    protected static void loadExtensions(GovernorSchedule schedule, AdvancedProperties properties) {        
        // Non-standard extensions        
        schedule.m_iMaxPagesToBeCreated = properties.get(PN_MaxPagesToCreate, schedule.m_iMaxPagesToBeCreated);
    }
}
