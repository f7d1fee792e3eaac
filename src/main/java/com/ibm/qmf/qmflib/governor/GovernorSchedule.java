package com.ibm.qmf.qmflib.governor;

import com.ibm.qmf.util.StringUtils;

/**
 * This class contains the governor's restrictions for a particular set of
 * days of the week and time.
 */

public class GovernorSchedule implements GovernorScheduleConstants, GovernorIsolationLevel {
    /**
     * Number of this schedule.
     */
    int m_iScheduleNumber;

    /**
     * Time in minutes from the beginning of the day
     * when this schedule becomes active.
     */
    int m_iFromTime;

    /**
     * Time in minutes from the beginning of the day
     * when this schedule becomes inactive.
     */
    int m_iToTime;

    /**
     * Day of the week from which the schedule applies.
     */
    int m_iFromDay;

    /**
     * Day of the week up to which the schedule applies.
     */
    int m_iToDay;

    /**
     * Indicates whether this schedule is active or not.
     */
    boolean m_bActiveIndicator;

    /**
     * The duration, in seconds, that the System z accepts a response during any one
     * connection to QMF to the display of a warning message.
     */
    protected long m_lIdleQueryTimeoutWarning;
    /**
     * The duration, in seconds, that the System z accepts a response during any one
     * connection to QMF to the termination of the connection.
     */
    protected long m_lIdleQueryTimeoutCancel;
    /**
     * The maximum length of time (measured in seconds) that any SQL statement
     * can run before a warning is issued to the workstation.
     */
    protected long m_lResponseTimeoutWarning;
    /**
     * The maximum length of time (measured in seconds) that any SQL statement
     * can run before being canceled by the System z.
     */
    protected long m_lResponseTimeoutCancel;
    /**
     * The amount of time measured in seconds that a connection can be maintained
     * between the workstation and the System z without anything happening to be
     * considered idle and terminated.
     */
    protected long m_lIdleConnectionTimeoutCancel;
    /**
     * The maximum number of rows that can be retrieved in a single query before a
     * warning message is displayed and QMF reverts to interactive prompting.
     */
    protected long m_lMaxRowsToFetchWarning;
    /**
     * The maximum number of rows that can be retrieved in a single query.
     * Processing stops as soon as the maximum row limit is reached.
     */
    protected long m_lMaxRowsToFetchCancel;
    /**
     * The maximum number of bytes of data that can be retrieved in a single query
     * before a warning message is displayed and QMF reverts to interactive prompting.
     */
    protected long m_lMaxBytesToFetchWarning;
    /**
     * The maximum number of bytes of data that can be retrieved in a single query.
     * Processing stops as soon as the maximum byte limit is reached.
     */
    protected long m_lMaxBytesToFetchCancel;
    /**
     * The maximum number of connections which can be established.
     */
    protected int  m_iMaxConnections;
    /** Array with flags which specifies allowed sql verbs */
    protected boolean[] m_bAllowedSqlVerbs = new boolean [ 18 ];
    /**
     * A flag, which indicates whether connections to the QMF for Windows user interface are allowed.
     */
    protected boolean m_bAllowUIAccess;
    /**
     * A flag, which indicates whether connections to the QMF for WIndows API are allowed.
     */
    protected boolean m_bAllowAPIAccess;

    /**
     * A flag, which indicates whether the whole result set should be fetched without prompting.
     */
    protected boolean m_bFetchAllRows;
    /**
     * A flag, which indicates whether explicit user's confirmation should precede
     * the execution of queries resulting in updates of any kind of the database.
     */
    protected boolean m_bConfirmUpdates;
    /**
     * A flag, which indicates whether it is allowed to export data.
     */
    protected boolean m_bAllowExport;


    /**
     * A flag, which indicates whether it is allowed to edit DB tables.
     */
    protected boolean m_bAllowTableEdit;

    /**
     * A flag, which indicates that QMF can only display and run existing Saved Definitions,
     * but not edit or save definitions.
     */
    protected boolean   m_bAllowSavedQueriesOnly;
    /**
     * Query's isolation level.
     * @see GovernorIsolationLevel
     */
    protected int     m_iQueryIsolationLevel;
    /**
     * Account for the DB2 query.
     */
    protected String    m_strAccount;
    /**
     * A flag which indicates explicitly whether the user is allowed to change his/her account ID.
     */
    protected boolean   m_bAllowAccountChange;

    /**
     * Flag, which indicates, that account information is required by governor.
     */
    protected boolean m_bAccountRequired;

    /**
     * Flag, which indicates if User is allowed to use "Save Data" feature.
     */
    protected boolean m_bAllowSaveData;

    /**
     * Table Space name for use by the "Save Data" feature.
     */
    protected String m_strSaveDataTableSpace;

    /**
     * Flag, which indicates if the user is allowed to change the name of tablespace used by the "Save Data" feature.
     */
    protected boolean m_bAllowSaveDataTableSpaceChange;

    /**
     * Flag, which indicates if User is allowed to use "bind" feature.
     */
    protected boolean m_bAllowBind;

    /**
     * Flag, which indicates if User is allowed to use "drop package/plan" feature.
     */
    protected boolean m_bAllowDropPackage;

    /**
     * CollectionID name used for the packages and plans.
     */
    protected String m_strCollectionID;
    /**
     * Flag, which indicates if the user is allowed to change the name of collection ID used by "bind".
     */
    protected boolean m_bAllowCollectionIDChange;
    /**
     * Package's isolation level.
     * @see GovernorIsolationLevel
     */
    protected int m_iPackageIsolationLevel;
    /**
     * Flag, which indicates if the user is allowed to change the package's isolation level.
     */
    protected boolean m_bAllowPackageIsolationLevelChange;

    /**
     * Enables minimal query run tracking
     */
    protected boolean m_bEnableSummaryTracking;

    /**
     * Enables detailed query run tracking
     */
    protected boolean m_bEnableDetailedTracking;

    /**
     * Enables query run tracking for ad-hoc querys
     */
    protected boolean m_bEnableAdHocTracking;

    /**
     * Enables SQL statement tracking
     */
    protected boolean m_bEnableSQLTracking;

    /**
     * Option used when retrieving LOBs from result set.
     */
    protected int m_eLOBOption;

    /**
     * Maximum length of LOB columns
     */
    protected long m_lMaxSizeForLOBColumn;

    /**
     * Flag, which indicates, whether it's possible to override LOB options.
     */
    protected boolean m_bLOBOptionsCanBeOverriden;

    /**
     * Flag, which indicates, whether profile's "save data" option is enabled for
     * InteractiveSample and form.
     */
    protected boolean m_bEnableSaveLOBs;

    /**
     * Flag that defines whether user can display all reports or just the reports he/she
     *  owns.
     */
    protected boolean m_bAllowRptCtrDisplayAll;

    /**
     * Flag that defines whether user can change ownership of any reports including ones
     * owner by administrator root.
     */
    protected boolean m_bAllowRptCtrAdministerRoot;

    /**
     * Flag that defines whether user can change ownership of reports he/she owns to any
     * other administrator.
     */
    protected boolean m_bAllowRptCtrTakeOwnership;

    /**
    * Number of pages created for users who have exceeded their maximum pages allowed.
    */

    protected int m_iMaxPagesToBeCreated = 0;

    /*----------------------------------------------------------------
                                OBJECT METHODS
    ----------------------------------------------------------------*/
    /**
     * Construct one dummy schedule to use as the default if Governor
     * is off, or the group is empty
     */
    protected static DefaultGovernorSchedule getDefaultSchedule() {
        return new DefaultGovernorSchedule();
    }
    GovernorSchedule() {}

    /**
     * This builds a schedule with the highest possible number. Null buffers, either all of them or
     * single entries, fall back to the constructor's built-in default text.
     */
    protected static GovernorSchedule getDefaultSchedule(String[] strBufs) {
        if (strBufs == null)
            strBufs = new String[5];

        return new GovernorSchedule(Integer.MAX_VALUE /*Schedule number*/,
                                    strBufs[0] /*buffer 1*/,
                                    strBufs[1] /*buffer 2*/,
                                    strBufs[2] /*buffer 3*/,
                                    strBufs[3] /*buffer 4*/,
                                    strBufs[4] /*buffer 5*/);

    }

    /**
     * Constructor - parses the five buffers, using default values for missing ones
     */
    GovernorSchedule(int number, String buf1, String buf2, String buf3,
            String buf4, String buf5) {
        // The order below matters. Missing buffers are given defaults first, then each one is
        // padded to 80 columns, so that every fixed offset the parsers read (up to column 79)
        // exists. Longer input is handled by alignStringToLeft, and the parsers only read the
        // first 80 columns.
        m_iScheduleNumber = number;

        if (buf1 == null)
            buf1 = "Y00000078000003840009601710000012C0000000000000000000A000000000FFDFFFE00002710XX";
        if (buf2 == null)
            buf2 = "                                                  00000000                      ";
        if (buf3 == null)
            buf3 = "2                                                                               ";
        if (buf4 == null)
            buf4 = "1                                                                               ";
        if (buf5 == null)
            buf5 = "A0000000000000000                                                               ";

        buf1 = StringUtils.alignStringToLeft( buf1, ' ', 80 );
        buf2 = StringUtils.alignStringToLeft( buf2, ' ', 80 );
        buf3 = StringUtils.alignStringToLeft( buf3, ' ', 80 );
        buf4 = StringUtils.alignStringToLeft( buf4, ' ', 80 );
        buf5 = StringUtils.alignStringToLeft( buf5, ' ', 80 );
        ParseBuffer1(buf1);
        ParseBuffer2(buf2);
        ParseBuffer3(buf3);
        ParseBuffer4(buf4);
        ParseBuffer5(buf5);
    }
    /**
     * Buffer numbers outside 1..5 are ignored without error.
     */
    synchronized void ParseBuffer ( String buf, int buf_no) {

        switch (buf_no) {
            case 1: ParseBuffer1(buf);    break;
            case 2: ParseBuffer2(buf);    break;
            case 3: ParseBuffer3(buf);    break;
            case 4: ParseBuffer4(buf);    break;
            case 5: ParseBuffer5(buf);    break;
        }
    }

    synchronized void ParseBuffer1(String buf) {

        // Each of the five parsers first swaps a leading '@' for a space, so that a marker in
        // column 0 is not read as field data. In this buffer, column 0 is also the active flag,
        // and only 'Y' makes the schedule active.
        synchronized ( buf ) {
            StringBuffer buff = new StringBuffer(buf);
            if(buff.charAt(0) == '@')
                buff.setCharAt(0,' ');
            buf = buff.toString();
            m_bActiveIndicator = buf.charAt(0) == 'Y';
            m_lResponseTimeoutCancel   = parseLong(StringUtils.substringEx( buf,1,8), 16);
            m_lIdleQueryTimeoutCancel  = parseLong(StringUtils.substringEx( buf,9,8), 16);
            m_iFromTime                = parseInt(StringUtils.substringEx( buf,17,3),16);
            m_iToTime                  = parseInt(StringUtils.substringEx( buf,20,3),16);

            // Days are single decimal digits. Any character outside '0'..'7' becomes day 0 rather
            // than failing.
            m_iFromDay = buf.charAt(23) - '0';
            if ( m_iFromDay < 0 || m_iFromDay > 7 ) m_iFromDay = 0;
            m_iToDay = buf.charAt(24) - '0';
            if ( m_iToDay < 0 || m_iToDay > 7 ) m_iToDay = 0;

            //Option control flags
            short cOptionFlags = parseShort( StringUtils.substringEx( buf,25,1 ), 16);
            // The bits of this one hex digit do not share one sense. Bits 0x01 and 0x02 grant
            // their right when clear. Bits 0x04 and 0x08 grant their right when set. A digit that
            // does not parse reads as 0, which gives account required, display all allowed, and no
            // ownership rights.
            m_bAccountRequired = ( ( cOptionFlags & ( (short) 0x01) ) == 0 );
            //when the flag is present it is forbidden to display entire Report Catalog
            m_bAllowRptCtrDisplayAll = ( ( cOptionFlags & ( (short) 0x02) ) == 0 );
            //when the flag is not present it is forbidden to change ownership of
            // ALL reports in Report Catalog
            m_bAllowRptCtrAdministerRoot = ( ( cOptionFlags & ( (short) 0x04) ) != 0);
            //when the flag is not present it is forbidden to take ownership of any
            // reports being  Report Catalog user is administrator of
            m_bAllowRptCtrTakeOwnership = ( ( cOptionFlags & ( (short) 0x08) ) != 0);

            m_lIdleConnectionTimeoutCancel = parseLong(StringUtils.substringEx( buf,26,8), 16);
            m_lIdleQueryTimeoutWarning     = parseLong(StringUtils.substringEx( buf,34,8), 16);
            m_lResponseTimeoutWarning      = parseLong(StringUtils.substringEx( buf,42,8), 16);
            m_iMaxConnections              = parseInt (StringUtils.substringEx( buf,50,4), 16);
            // This value is parsed as an int, not a long, so any 8-digit hex value above 7FFFFFFF
            // fails to parse and becomes 0.
            m_lMaxRowsToFetchWarning       = parseInt (StringUtils.substringEx( buf,54,8), 16);
            // The cancel limit sits at offset 70. The option word between offsets 62 and 70 lies
            // between this field and the warning limit.
            m_lMaxRowsToFetchCancel        = parseInt (StringUtils.substringEx( buf,70,8), 16);

            // These are 8 hex digits read as a long, so bit 0x80000000 can be tested without the
            // sign trouble an int would have.
            long cFetchRows         = parseLong(StringUtils.substringEx( buf,62,8), 16);

            m_bFetchAllRows         = ( ( cFetchRows & 0x1) != 0);
            m_bConfirmUpdates       = ( ( cFetchRows & 0x2) != 0);
            m_bAllowUIAccess        = ( ( cFetchRows & 0x4) != 0);
            // This is an inverted bit: API access is allowed unless 0x20000000 is set. Bit
            // 0x10000000 for verb index 2, and bit 0x40000000 for export, are inverted the same
            // way. All other bits of this word grant their right when set.
            m_bAllowAPIAccess       = ( ( cFetchRows & 0x20000000) == 0);

            m_bEnableSummaryTracking = ( ( cFetchRows & 0x20000) != 0); //Enable Query Tracking

            m_bAllowedSqlVerbs[0]          = ( ( cFetchRows & 0x40000) != 0);
            m_bAllowedSqlVerbs[1]          = ( ( cFetchRows & 0x8) != 0);
            m_bAllowedSqlVerbs[3]          = ( ( cFetchRows & 0x10) != 0);
            m_bAllowedSqlVerbs[4]          = ( ( cFetchRows & 0x20) != 0);
            m_bAllowedSqlVerbs[5]          = ( ( cFetchRows & 0x40) != 0);
            m_bAllowedSqlVerbs[6]          = ( ( cFetchRows & 0x80) != 0);
            m_bAllowedSqlVerbs[7]          = ( ( cFetchRows & 0x100) != 0);
            m_bAllowedSqlVerbs[8]          = ( ( cFetchRows & 0x200) != 0);
            m_bAllowedSqlVerbs[9]          = ( ( cFetchRows & 0x400) != 0);
            m_bAllowedSqlVerbs[10]         = ( ( cFetchRows & 0x800) != 0);
            m_bAllowedSqlVerbs[11]         = ( ( cFetchRows & 0x1000) != 0);
            m_bAllowedSqlVerbs[12]         = ( ( cFetchRows & 0x80000) != 0);
            m_bAllowedSqlVerbs[14]         = ( ( cFetchRows & 0x2000) != 0);
            m_bAllowedSqlVerbs[16]         = ( ( cFetchRows & 0x4000) != 0);
            m_bAllowedSqlVerbs[15]         = ( ( cFetchRows & 0x8000) != 0);
            m_bAllowedSqlVerbs[17]         = ( ( cFetchRows & 0x10000) != 0);

            // Verb index 2 is stored in an inverted bit, unlike the other verb flags. Index 13 is
            // not in this word at all; buffer 4 sets it.
            m_bAllowedSqlVerbs[2]  = ( (cFetchRows & 0x10000000) == 0);

            m_bAllowSaveData                   = ( ( cFetchRows & 0x100000)   != 0); //Allow to let the user to perform the save data action.
            m_bAllowSaveDataTableSpaceChange   = ( ( cFetchRows & 0x200000)   != 0); //Allow to change the tablespace used for the save data action.
            m_bAllowBind                       = ( ( cFetchRows & 0x400000)   != 0); //Allow to let the user the bind feature.
            m_bAllowCollectionIDChange         = ( ( cFetchRows & 0x800000)   != 0); //Allow to change the CollectionID used for the bind feature.
            m_bAllowPackageIsolationLevelChange= ( ( cFetchRows & 0x1000000)  != 0); //Allow to change the Package's IsolationLevel used for the bind feature.
            m_bAllowTableEdit                  = ( ( cFetchRows & 0x2000000)  != 0); //Allow to edit tables.
            m_bAllowExport                     = ( ( cFetchRows & 0x40000000) == 0);
            m_bAllowSavedQueriesOnly           = ( ( cFetchRows & 0x80000000) != 0);
            m_bAllowDropPackage                = ( ( cFetchRows & 0x4000000)   != 0); //Allow to let the user the DROP feature.

            // This must run last, after both times are read. Running it twice would convert the
            // minutes again.
            normalizeTime();
        }
    }

    String BuildBuffer1(char versionFlag) {
        // Not used for now!
        return null;
    }

    void ParseBuffer2(String buf) {
        synchronized ( buf ) {
            StringBuffer buff = new StringBuffer(buf);
            if(buff.charAt(0) == '@')
                buff.setCharAt(0,' ');
            buf = buff.toString();
            m_strSaveDataTableSpace      = StringUtils.substringEx( buf, 0, 50);
            m_lMaxBytesToFetchWarning    = parseLong(StringUtils.substringEx( buf,50,8), 16);
            m_lMaxBytesToFetchCancel     = parseLong(StringUtils.substringEx( buf,58,8), 16);
        }
    }

    String BuildBuffer2(char versionFlag) {
        // Not used for now!
        return null;
    }

    void ParseBuffer3(String buf) {
        synchronized ( buf ) {
            StringBuffer buff = new StringBuffer(buf);
            if(buff.charAt(0) == '@')
                buff.setCharAt(0,' ');

            //First symbol of buffer 3 is a packageIsolationLevel (0-4).
            buf = buff.toString();
            // The digit codes do not map to the stored levels in order: '0'→4, '1'→0, '2'→2,
            // '3'→1, '4'→3. Any other character, including a blank, gives 2.
            switch ( buf.charAt(0) ) {
                case '0' :
                    m_iPackageIsolationLevel = IL_RepeatableRead;
                    break;
                case '1' :
                    m_iPackageIsolationLevel = IL_All;
                    break;
                case '2' :
                    m_iPackageIsolationLevel = IL_CursorStability;
                    break;
                case '3' :
                    m_iPackageIsolationLevel = IL_Change;
                    break;
                case '4' :
                    m_iPackageIsolationLevel = IL_NoCommit;
                    break;
                default:
                    m_iPackageIsolationLevel = IL_CursorStability;
                    break;
            }
            m_strCollectionID        = StringUtils.substringEx( buf, 1, 18);

            // The query level uses the same mapping as the package level, except that a blank
            // column gives 5. This lets the query level be left unset, while the package level is
            // never left unset.
            switch ( buf.charAt(19) ) {
            case ' ':
                m_iQueryIsolationLevel = IL_DefaultIsolationLevel;
                break;
            case '1':
                m_iQueryIsolationLevel = IL_All;
                break;
            case '2':
                m_iQueryIsolationLevel = IL_CursorStability;
                break;
            case '3':
                m_iQueryIsolationLevel = IL_Change;
                break;
            case '4':
                m_iQueryIsolationLevel = IL_NoCommit;
                break;
            case '0':
                m_iQueryIsolationLevel = IL_RepeatableRead;
                break;
            default:
                m_iQueryIsolationLevel = IL_CursorStability;
                break;
            }
        }
    }

    String BuildBuffer3(char versionFlag) {
        // Not used for now!
        return null;
    }

    void ParseBuffer4(String buf) {
        synchronized ( buf ) {
            StringBuffer buff = new StringBuffer(buf);
            if(buff.charAt(0) == '@')
                buff.setCharAt(0,' ');

            // Parse Buffer 4 flags
            buf = buff.toString();


            // These are two hex digits of flags. Bits 0x01 to 0x08 grant when set, while bit 0x10
            // forbids verb index 13 when set. Non-hex text parses as 0, which allows that verb and
            // turns the other four options off.
            short iParsedOptions = parseShort( StringUtils.substringEx( buf, 0, 2 ), 16 );
            m_bAllowAccountChange        = ( iParsedOptions & (short) 0x01 ) != 0;
            m_bEnableDetailedTracking    = ( iParsedOptions & (short) 0x02 ) != 0;
            m_bEnableSQLTracking         = ( iParsedOptions & (short) 0x04 ) != 0;
            m_bEnableAdHocTracking       = ( iParsedOptions & (short) 0x08 ) != 0;
            m_bAllowedSqlVerbs[13]  = (iParsedOptions & (short ) 0x10) == 0;


            // The account takes the rest of the 80 columns and is stored trimmed, so a blank field
            // gives an empty string.
            m_strAccount             = StringUtils.substringEx( buf, 2, 78);
            m_strAccount = m_strAccount.trim();
        }
    }

    String BuildBuffer4(char versionFlag) {
        // Not used for now!
        return null;
    }

    void ParseBuffer5(String buf) {
        synchronized ( buf ) {
            StringBuffer buff = new StringBuffer(buf);
            if(buff.charAt(0) == '@')
                buff.setCharAt(0,' ');
            buf = buff.toString();
            char lobOption = buf.charAt(0);
            int  lobFlag;

            // The first character holds two things: whether the LOB option may be overridden, and
            // a code. '0'..'7' mean no override with code 0..7. '8','9' mean override with code
            // 0..1. 'A'..'F' mean override with code 2..7. Any other character keeps the previous
            // override flag and uses code 0.
            if (lobOption >= '0' && lobOption < '8'){
                m_bLOBOptionsCanBeOverriden = false;
                lobFlag = lobOption - '0';
            }
            else if (lobOption == '8' || lobOption == '9'){
                m_bLOBOptionsCanBeOverriden = true;
                lobFlag = lobOption - '8';
            }
            else if (lobOption >= 'A' && lobOption <= 'F'){
                m_bLOBOptionsCanBeOverriden = true;
                lobFlag = lobOption - 'A' + 2;
            }
            else{
                lobFlag = 0;
            }

            // Codes 0, 1 and 3 each map to their own option. Every other code, including 2 and
            // 4..7, maps to option 2.
            switch(lobFlag){
                case 0: m_eLOBOption = 1;
                    break;
                case 1: m_eLOBOption = 0;
                    break;
                case 3: m_eLOBOption = 3;
                    break;
                default:
                    m_eLOBOption = 2;
            }

            //read next 16 bytes as a hex digit
            m_lMaxSizeForLOBColumn = parseLong(StringUtils.substringEx(buf,1,16), 16);

            //read the byte at index 17
            if (buf.charAt(17) == '0')
                m_bEnableSaveLOBs = false;
            else
                m_bEnableSaveLOBs = true;
        }
    }

    String BuildBuffer5(char versionFlag) {
        // Not used for now!
        return null;
    }

    /**
     * Empty, blank or non-hex text, and values out of range, all give 0 instead of an exception.
     * So a missing field reads as a zero limit.
     */
    static long parseLong(String s, int radix) {
        long x = 0;
        try {
            x = Long.parseLong(s, radix);
        } catch (NumberFormatException e) {
        }
        return x;
    }

    static int  parseInt(String s, int radix) {
        int x = 0;
        try {
            x = Integer.parseInt(s, radix);
        } catch (NumberFormatException e) {
        }
        return x;
    }
    static short parseShort(String s, int radix) {
        short x = 0;
        try {
            x = Short.parseShort(s, radix);
        } catch (NumberFormatException e) {
        }
        return x;
    }

    /**
     * This method returns true if this schedule applies to specific day of week
     * @param dayOfWeek day of week to check
     * @return true if this schedule applies to specific day of week
     */
    public synchronized boolean appliesForDay(int dayOfWeek) {
        // Two shapes of range. If the from day is at or before the to day, and on the same day the
        // from time is not after the to time, the days form one plain span, e.g. from 1 to 5
        // covers 1..5. Otherwise the span wraps past the end of the week, e.g. from 6 to 2 covers
        // 6, 7 and 0..2, so either bound alone is enough. Inactive schedules never apply.
        if (!(m_iFromDay > m_iToDay || (m_iFromDay == m_iToDay && m_iFromTime > m_iToTime)))
            return (m_bActiveIndicator == true)
                   && (dayOfWeek >= m_iFromDay && dayOfWeek <= m_iToDay);
        else
            return (m_bActiveIndicator == true)
               && (dayOfWeek >= m_iFromDay || dayOfWeek <= m_iToDay);
    }
    private synchronized void normalizeTime() {
        // The packed time is read as hex, and its decimal value is treated as hours times 100 plus
        // minutes, then turned into minutes since midnight. For example, 0x384 is 900, that is
        // 9:00, which gives 540. 0x708 is 1800, that is 18:00, which gives 1080.
        m_iFromTime = (m_iFromTime / 100) * 60 + m_iFromTime % 100;
        m_iToTime = (m_iToTime / 100) * 60 + m_iToTime % 100;
    }

    /**
     * This method returns true if this schedule applies to specific time.
     * @param time
     * @return true if this schedule applies to specific time.
     */
    public synchronized boolean appliesForTime(int time) {
        // The end bound is exclusive, so a schedule ending at 1080 does not apply at minute 1080
        // itself. A range whose from time is not below its to time never matches here.
        return (time >= m_iFromTime && time < m_iToTime);
    }

  /**
   * Gets amount of pages created for users in case when they have exceeded their page file maximum pages allowed.
   * @return number of pages created.
   */
    public synchronized int getMaxPagesNumber(){
        return m_iMaxPagesToBeCreated;
    }

    /**
     * Sets number of pages created for users in case when they have exceeded thier page file maximum pages allowed.
     * @param number the number of pages create.
     */
    public synchronized void setMaxPagesNumber(int number){
        // Zero and negative values are stored as 0.
        if (number <= 0){
            m_iMaxPagesToBeCreated = 0;
        }
        else{
            m_iMaxPagesToBeCreated = number;
        }
    }

    /**
     * Gets maximum size of retrieved data related to request in rows upon achieving which
     * application will display a warning.
     * @return long value
     */
    public long getMaxRowsToFetchWarning() {return m_lMaxRowsToFetchWarning;}

    /**
     * Gets maximum size of retrieved data related to request in bytes upon achieving which
     * application will display a warning.
     * @return long value
     */
    public long getMaxBytesToFetchWarning(){ return m_lMaxBytesToFetchWarning;}

    /**
     * Gets maximum number of connections allowed when accessing DataSource
     * @return int value
     */
    public int getMaxConnections() {return m_iMaxConnections;}

    /**
     * Checks whether user is allowed to work through user interface
     * @return boolean value
     */
    public boolean getAllowUIAccess() {return m_bAllowUIAccess;}

    /**
     * Checks wheter user is allowed to access API
     * @return boolean value
     */
    public boolean getAllowAPIAccess() {return m_bAllowAPIAccess;}

    /**
     * Gets all rows available for fetching.
     * @return boolean value
     */
    public boolean getFetchAllRows(){ return  m_bFetchAllRows;}

    /**
     * Gets 'confirm updates'.
     * @return boolean value
     */
    public boolean getConfirmUpdates() { return m_bConfirmUpdates;}

    /**
     * Checks whether keyword is allowed or not.
     * @param keyword name of SQL verb, like "SELECT", "CREATE"
     * @return boolean value
     * @throws GovernorException with code 55 in case an unknown keyword is passed.
     */
    public boolean isKeywordAllowed(String keyword) throws GovernorException {
      // The verb names are matched exactly, so case and surrounding spaces must agree with the
      // constant table. A name not in the table raises code 55 rather than returning false.
      for (int j = 0; j < 18; j++)
      {
        if(GovernorScheduleConstants.m_strAllowedNames[j].equals(keyword))
          return m_bAllowedSqlVerbs[j];
      }
      throw new GovernorException(55, keyword);
    }

    /**
     * Checks whether this schedule allows user to use "bind" feature.
     * @return true, if user is allowed to use "bind" feature; false otherwise.
     */
    public boolean isAllowBind() {
        return m_bAllowBind;
    }

    /**
     * Gets the collection ID setting
     * @return String value
     */
    public String getCollectionID() {return m_strCollectionID;}

    /**
     * Checks whether schedule allows user to change collection ID.
     * @return true, if user is allowed to change collection ID; false otherwise.
     */
    public boolean isAllowCollectionIDChange() {
        return m_bAllowCollectionIDChange;
    }

    /**
     * Gets package isolation level
     * @return integer value
     */
    public int getPackageIsolationLevel(){
        return m_iPackageIsolationLevel;
    }

    /**
     * Checks whether schedule allows user to change package isolation level.
     * @return true, if user is allowed to change package isolation level; false otherwise.
     */
    public boolean isAllowPackageIsolationLevelChange() {
        return m_bAllowPackageIsolationLevelChange;
    }

    public boolean getAllowTableEdit() { return m_bAllowTableEdit;}

    /**
     * Checks whether this schedule allows user to use "drop package" feature.
     * @return true, if user is allowed to use "drop package" feature; false otherwise.
     */
    public boolean isAllowDropPackage() {
        return m_bAllowDropPackage;}

    /** This method returns account name associated with the schedule settings.
     * @return String that represents the account.
     */
    public String getAccount(){
        return m_strAccount;
    }

    /** Checks if user is allowed to change account associated with the schedule settings.
     * @return true if allowed, false otherwise
     */
    public boolean isAllowAccountChange(){
        return m_bAllowAccountChange;
    }

    public boolean isAllowRptCtrDisplayAll() {return m_bAllowRptCtrDisplayAll;}

    public boolean isAllowRptCtrAdministerRoot() {return m_bAllowRptCtrAdministerRoot;}

    public boolean isAllowRptCtrTakeOwnership() {return m_bAllowRptCtrTakeOwnership;}
}
