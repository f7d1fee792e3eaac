/*
 * Turns column values into lists of display lines according to an edit code: a type constant from
 * the ranges below, plus an optional delimiter, scale or custom-code name. An instance gets its
 * code either by parsing a string (loadFromString) or from layout cell attributes (init).
 * prepare() then reads width, alignment, locale and the null text from the session and builds the
 * cached formatters and fixed-width filler strings. format() unwraps a column holder and
 * formatInternal dispatches by code category to the numeric, exponent, character, date, time,
 * timestamp or custom formatter. prepare must run before any formatting, and again after the code,
 * width or scale changes, because the format methods only read the caches it fills.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.qmflib.layout.AttrCell;
import com.ibm.qmf.qmflib.layout.vr.VRTextBox;
import com.ibm.qmf.util.ArithmeticableNumber;
import com.ibm.qmf.util.ArrayUtils;
import com.ibm.qmf.util.LinkageErrorWrapper;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.NLSEncodingData;
import com.ibm.qmf.util.NLSManager;
import com.ibm.qmf.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

/**
 * Holds one column's edit code together with the caches that prepare() fills for it. The container
 * width and alignment hooks, align() and prepareWideCharacters() are where subclasses change
 * layout; the base versions keep the width, use left alignment and do no padding.
 */
public class GridEditCode
{
    /**
     * Negative-number style read from an AttrCell. formatNumericCodes uses it only when
     * m_bHandleFormatByAttrCell is set, and values 0 to 4 each pick a sign template there.
     */
    private int m_iNegativeMode;

    /**
     * Marks a code that is not known; the constructors that start from an AttrCell pass the same
     * value, -1, until init assigns a real code.
     */
    protected static final int UNKNOWN_TYPE = -1;
    /**
     * Lower bound that setEditCode checks against; MAX, defined below, is the upper bound.
     */
    protected static final int MIN         = 0;

        /**
         * Character types.
         */
        protected static final int CHAR_MIN    = 0;
    /**
     * The codes in each category are consecutive, so isCharCode and the other category tests only
     * compare against the category's _MIN and _MAX. The numbering works out as C to BW = 0..7, TDY
     * to TDL = 8..14, G and GW = 15..16, E to PZ = 17..32, TTS to TTL = 33..38, TSI = 39, M = 40,
     * U and V = 41..42. A code inserted here shifts every later value, so the ranges must stay
     * contiguous.
     */
    public static final int CHAR_C     = CHAR_MIN;
    public static final int CHAR_CD    = CHAR_C  + 1;
    public static final int CHAR_CW    = CHAR_CD + 1;
    public static final int CHAR_CT    = CHAR_CW + 1;
    public static final int CHAR_X     = CHAR_CT + 1;
    public static final int CHAR_XW    = CHAR_X + 1;
    public static final int CHAR_B     = CHAR_XW + 1;
    public static final int CHAR_BW    = CHAR_B + 1;
        protected static final int CHAR_MAX    = CHAR_BW;

                /**
                 * Date types.
                 */
            protected static final int DATE_MIN    = CHAR_MAX + 1;
        public static final int DATE_TDY   = DATE_MIN;
        public static final int DATE_TDM   = DATE_TDY  + 1;
        public static final int DATE_TDD   = DATE_TDM  + 1;
        public static final int DATE_TDYA  = DATE_TDD  + 1;
        public static final int DATE_TDMA  = DATE_TDYA + 1;
        public static final int DATE_TDDA  = DATE_TDMA + 1;
        public static final int DATE_TDL   = DATE_TDDA + 1;
            protected static final int DATE_MAX    = DATE_TDL;

                /**
                 * Graphic types.
                 */
            protected static final int GRAPH_MIN   = DATE_MAX + 1;
        public static final int GRAPH_G    = GRAPH_MIN;
        public static final int GRAPH_GW   = GRAPH_G + 1;
            protected static final int GRAPH_MAX   = GRAPH_GW;

                /**
                 * Numeric types.
                 */
            protected static final int NUMERIC_MIN = GRAPH_MAX + 1;
        /**
         * Each zero-suppressing Z variant directly follows its base code. getEditCodeNoZ maps it
         * back to the base, and getZeroFlag reports it, so both share one formatter.
         */
        public static final int NUMERIC_E  = NUMERIC_MIN;
        public static final int NUMERIC_EZ = NUMERIC_E  + 1;
        public static final int NUMERIC_D  = NUMERIC_EZ + 1;
        public static final int NUMERIC_DZ = NUMERIC_D  + 1;
        public static final int NUMERIC_DC = NUMERIC_DZ + 1;
        public static final int NUMERIC_DZC= NUMERIC_DC + 1;
        public static final int NUMERIC_I  = NUMERIC_DZC + 1;
        public static final int NUMERIC_IZ = NUMERIC_I  + 1;
        public static final int NUMERIC_J  = NUMERIC_IZ + 1;
        public static final int NUMERIC_JZ = NUMERIC_J  + 1;
        public static final int NUMERIC_K  = NUMERIC_JZ + 1;
        public static final int NUMERIC_KZ = NUMERIC_K  + 1;
        public static final int NUMERIC_L  = NUMERIC_KZ + 1;
        public static final int NUMERIC_LZ = NUMERIC_L  + 1;
        public static final int NUMERIC_P  = NUMERIC_LZ + 1;
        public static final int NUMERIC_PZ = NUMERIC_P  + 1;
            protected static final int NUMERIC_MAX = NUMERIC_PZ;

                /**
                 * Time types.
                 */
            protected static final int TIME_MIN    = NUMERIC_MAX + 1;
        /*
                * TTS   - 24-hour clock, hours, minutes and seconds
                * TTC   - 12-hour clock, hours, minutes and seconds
                * TTA   - 24-hour clock, hours and minutes
                        * TTAN  - same as TTA but without a delimeter
                */
        public static final int TIME_TTS   = TIME_MIN;
        public static final int TIME_TTC   = TIME_TTS  + 1;
        public static final int TIME_TTA   = TIME_TTC  + 1;
        public static final int TIME_TTAN  = TIME_TTA   + 1;

        /**
         * TTU produces a 12-hour clock with hours, minutes and an AM/PM marker, and TTL uses the
         * locale's medium time style.
         */
        public static final int TIME_TTU   = TIME_TTAN + 1;
        public static final int TIME_TTL   = TIME_TTU  + 1;
            /**
             * TSI and M lie outside TIME_MIN..TIME_MAX, so isTimeCode is false for them; each has
             * its own equality test instead.
             */
            protected static final int TIME_MAX    = TIME_TTL;

        // Timestamp
        public static final int TIME_STAMP_TSI = TIME_MAX + 1;

        // META
        public static final int META_DATA_M = TIME_STAMP_TSI + 1;

            // User types
            protected static final int USER_MIN    = META_DATA_M + 1;
        /**
         * Custom codes. Any parsed string that starts with U or V maps to one of these two, and
         * its full name is kept in m_strCustomEditCode.
         */
        public static final int USER_U     = USER_MIN;
        public static final int USER_V     = USER_U  + 1;
            protected static final int USER_MAX    = USER_V;

    /**
     * Upper bound for setEditCode, equal to USER_V (42).
     */
    protected static final int MAX         = USER_MAX;
    /**
     * COUNT_ALL is 43, the number of codes, while COUNT_STANDARD is 41, the count that comes
     * before the two user codes.
     */
    public static final int COUNT_ALL   = USER_MAX + 1;
    public static final int COUNT_STANDARD = USER_U;

    /**
     * Parallel to m_strAllCodes: entry i here is the constant for the name at index i there, and
     * getStringType and getIntType depend on that pairing. The order follows the name table (E, D,
     * DC, ... then EZ, DZ, ...), not the numeric order of the constants, so both arrays must
     * change together.
     */
    protected static final int m_aiAllCodes[] = {
                                                  CHAR_C, CHAR_CD, CHAR_CW, CHAR_CT, CHAR_X,
                                                  CHAR_XW, CHAR_B, CHAR_BW,
                                                  DATE_TDY, DATE_TDM, DATE_TDD, DATE_TDYA, DATE_TDMA,
                                                  DATE_TDDA, DATE_TDL,
                                                  GRAPH_G, GRAPH_GW,
                                                  NUMERIC_E, NUMERIC_D, NUMERIC_DC, NUMERIC_I, NUMERIC_J,
                                                  NUMERIC_K, NUMERIC_L, NUMERIC_P, NUMERIC_EZ, NUMERIC_DZ,
                                                  NUMERIC_DZC, NUMERIC_IZ, NUMERIC_JZ, NUMERIC_KZ,
                                                  NUMERIC_LZ, NUMERIC_PZ,
                                                  TIME_TTS, TIME_TTC, TIME_TTA,TIME_TTAN, TIME_TTU,
                                                  TIME_TTL,
                                                  TIME_STAMP_TSI,
                                                  META_DATA_M,
                                                  USER_U, USER_V
                                                  };

    /**
     * Code names that the parser matches. They are upper case because validateAndLoadFromString
     * upper-cases its input before looking them up.
     */
    protected static final String m_strAllCodes[] = {
                                                     "C", "CD", "CW", "CT", "X", "XW", "B", "BW",
                                                                 "TDY", "TDM", "TDD", "TDYA", "TDMA", "TDDA", "TDL",
                                                     "G", "GW",
                                                     "E", "D", "DC", "I", "J", "K", "L", "P",
                                                     "EZ", "DZ", "DZC", "IZ", "JZ", "KZ", "LZ", "PZ",
                                                     "TTS", "TTC", "TTA", "TTAN", "TTU", "TTL",
                                                     "TSI",
                                                     "M",
                                                     "U", "V"
                                                     };

        /**
         * Codes that take a one-character delimiter after their name, such as TDY/ or TTS.; TTAN,
         * TDL and TTL are absent, so they accept no suffix. CD is listed so that getStringEditCode
         * appends its delimiter, although the parser reads CD in a separate branch.
         */
        protected static final int m_aiDelimeterCodes[] = {
                                                            CHAR_CD, DATE_TDY, DATE_TDM, DATE_TDD, DATE_TDYA,
                                                            DATE_TDMA, DATE_TDDA, TIME_TTS, TIME_TTC,
                                                            TIME_TTA, TIME_TTU
                                                            };

        /**
         * Codes that take a scale of 0 to 99 after their name, such as D2. E and EZ are absent, so
         * a string such as E5 fails to parse.
         */
        protected static final int m_aiPrecisionCodes[] = {
                                                        NUMERIC_D, NUMERIC_DC, NUMERIC_I, NUMERIC_J,
                                                        NUMERIC_K, NUMERIC_L, NUMERIC_P, NUMERIC_DZ,
                                                        NUMERIC_DZC, NUMERIC_IZ, NUMERIC_JZ, NUMERIC_KZ,
                                                        NUMERIC_LZ, NUMERIC_PZ
                                                        };

    private static final int m_aiUserCodes[] = {USER_U, USER_V};

        /**
         * Besides fixing the fraction digits, the scale sets m_dblRoundMultiplier to ten to its
         * power, and init derives the width of an E cell from it.
         */
        protected int    m_iScale;                                                     // Number of digits after the delimeter
        protected char m_cDelimeter;                                                 // Delimeter for date, time & char_cd fields
    /**
     * Stored upper-cased, including the leading U or V, for example UABC. getCustomCodeSuffix
     * drops that first letter, and a successful load of a standard code resets the name to "".
     */
    protected String m_strCustomEditCode; // full name

        /**
         * Registry information for the custom code. It is looked up by full name while parsing,
         * and prepareUserCode and formatUserCodes read from it.
         */
        protected QMFFormCustomEditCodeInfo m_custom;

        protected int    m_iEditCode;                                                 // Above edit code types

    /**
     * Ten raised to the scale, recomputed by prepareNumericCodes; a scale of 2 gives 100.0.
     */
    protected double m_dblRoundMultiplier = 1;
    /**
     * prepare() replaces this default with the locale from the session options.
     */
    protected java.util.Locale m_locale = java.util.Locale.getDefault();

        /**
         * Alignment code; getResultingAlignment treats -11 as left, -13 as right and -2 as not
         * set.
         */
        protected int    m_alignment;
        /**
         * Text shown for null values. prepare() replaces it from the session's options, and
         * prepareNullValue truncates it to the width.
         */
        protected String m_strDisplayNulls = "-";

    /**
     * Column width in characters. It drives truncation, wrapping, the number of E-code digits and
     * the length of the filler strings.
     */
    protected int m_width = 1;
    /**
     * Set only by the AttrCell and VRTextBox constructors. It turns on the cell's negative-sign
     * template and overrides the grouping with m_bThousandSeparator.
     */
    private boolean m_bHandleFormatByAttrCell = false;
    private boolean m_bThousandSeparator;

    /**
     * The protected no-argument constructor leaves this null, yet prepare() and the DC, character
     * and user preparers all read options through it.
     */
    private final QMFSession m_session;

    /**
     * Formatter for numeric codes, built by prepareNumericCodes or, for E codes, by prepareECode,
     * where it formats mantissas of double values.
     */
    protected java.text.NumberFormat m_nfCached = null;
        /**
         * Leaves the session null and prepares nothing; the edit code keeps the int default 0,
         * which is CHAR_C.
         */
        protected GridEditCode()
        {
        m_session = null;
        }

        public GridEditCode(QMFSession session, int iEditCode, int width)
        {
        // Prepares immediately, so every cache is ready as soon as the constructor returns.
        this(session, iEditCode, width, true);
        }

    /**
     * Passing doPrepare as false lets a caller set more state before prepare() runs, as the
     * AttrCell constructors do with init.
     */
    public GridEditCode(QMFSession session, int iEditCode, int width, boolean doPrepare)
    {
        m_iEditCode = iEditCode;

        m_cDelimeter = ' ';
        m_iScale = 0;
        m_width = width;
               m_session = session;

        m_bHandleFormatByAttrCell = false;

        // m_locale is initialised from Locale.getDefault(); US serves as a fallback should that
        // yield null.
        if (m_locale == null) m_locale = Locale.US;
        if (doPrepare) prepare();
    }

    /**
     * The third argument of the delegated call is the width, so iPrecision becomes the starting
     * width, and -1 is a placeholder code that init replaces. prepare() has to run after init,
     * because the formatter it builds depends on the code init picks.
     */
    public GridEditCode(QMFSession session, int attrCell_type, AttrCell attrCell, int iPrecision)
    {
        this(session, -1, iPrecision, false);
        m_bHandleFormatByAttrCell = true;
        init(attrCell, attrCell_type);
        prepare();
    }

        /**
         * Same sequence as the AttrCell constructor; the text box is first wrapped in an AttrCell.
         */
        public GridEditCode(QMFSession session, VRTextBox tb, int attrCell_type, int iPrecision)
        {
        this(session, -1, iPrecision, false);
        m_bHandleFormatByAttrCell = true;
        init(tb, attrCell_type);
        prepare();
        }

        private void init(VRTextBox tb, int attrCell_type)
        {
        init(new AttrCell(1, "", tb), attrCell_type);
        }


        /**
         * Translates a layout cell's data type and format mode into an edit code, a delimiter and
         * a scale. A type of zero or below is first derived from the cell type. The negative mode
         * and thousands flag are copied before the meta-data check, so they apply to M as well. A
         * type and mode pair that no case matches leaves m_iEditCode as it was, which is -1 when
         * called from the constructors.
         */
        void init(AttrCell cell, int attrCell_type)
        {
                if(attrCell_type < 0 || attrCell_type == 0)
                        attrCell_type = getHolderType(cell.getCellType());

                // The test sees the edit code from before this call; the formatter for the code
                // chosen below is built by the prepare() call that follows init in the
                // constructors.
                if (isNumericCode() || isMetaDataCode())
                {
                        prepareNumericCodes();
                }

            m_iNegativeMode = cell.getNegativeMode();

            m_bThousandSeparator = cell.isThousandSeparator();

                int iFormatMode = cell.getFormatMode();

                // Returning here skips the type switch, so neither a scale nor a delimiter is
                // taken from the cell for meta data.
                if( iFormatMode == 23) // meta data
                {
                        m_iEditCode = META_DATA_M;
                        return;
                }

            switch (attrCell_type)
                {
                    // Format modes 0, 6 and 7 select C, X and B, and the wrapping flag selects the
                    // W variant of each; other modes keep the current code.
                    case 1: // character data
                    case 2:
                         boolean isWrapping = cell.isTextWrapping();
                         switch(iFormatMode)
                         {
                                 case 0:
                                     m_iEditCode =isWrapping ? CHAR_CW : CHAR_C;
                                     break;
                                 case 6:
                                     m_iEditCode =isWrapping ? CHAR_XW : CHAR_X;
                                     break;
                                 case 7:
                                     m_iEditCode =isWrapping ? CHAR_BW : CHAR_B;
                                     break;
                         }
                         break;

                    // Modes 0 and 2 both choose K when the cell groups thousands and L otherwise.
                    // Mode 3 also fixes the width at scale plus 8: a precision of 3 gives width
                    // 11, and prepareECode then keeps 11 - 8 = 3 mantissa digits.
                    case 3: // numeric data
                        setScale(cell.getPrecision());
                         switch(iFormatMode)
                         {
                                 case 0:
                                 case 2:
                                     m_iEditCode = cell.isThousandSeparator() ? NUMERIC_K : NUMERIC_L;
                                     break;

                                 case 4:
                                     m_iEditCode = NUMERIC_P;
                                     break;

                                 case 3:
                                     m_iEditCode = NUMERIC_E;
                                     setWidth(getScale() + 8);
                                     break;

                            case 5:
                                     m_iEditCode = NUMERIC_DC;
                                     break;

                                 case 1:
                                     m_iEditCode = NUMERIC_D;
                                     break;
                         }
                         break;

                    // The cell's separator is applied first, but mode 0 overwrites it with '-'.
                    // Mode 8 uses the locale's short date, and modes 9 to 14 pick the year-,
                    // month- or day-first order in long or short (A) form.
                    case 4: // date data
                        setDelimeter(cell.getSeparator());

                         switch(iFormatMode)
                         {
                                 case 8:
                                     m_iEditCode = DATE_TDL;
                                     break;

                                 case 0:
                                     m_iEditCode = DATE_TDY;
                                     setDelimeter('-');
                                     break;

                                 case 9:
                                     m_iEditCode = DATE_TDY;
                                     break;

                            case 12:
                                     m_iEditCode = DATE_TDYA;
                                     break;

                            case 10:
                                     m_iEditCode = DATE_TDM;
                                     break;

                            case 13:
                                     m_iEditCode = DATE_TDMA;
                                     break;

                            case 11:
                                     m_iEditCode = DATE_TDD;
                                     break;

                            case 14:
                                     m_iEditCode = DATE_TDDA;
                                     break;
                        }
                        break;

                   // The 12-hour flag turns modes 0, 16 and 17 into TTU, and mode 15 uses the
                   // locale's time style.
                   case 5: // time data
                        setDelimeter(cell.getSeparator());
                        boolean is12HourMode = cell.is12HourMode();
                        switch(iFormatMode)
                        {
                                case 0:
                                case 16:

                                    m_iEditCode = is12HourMode ? TIME_TTU : TIME_TTS;
                                    break;

                            case 15:
                                    m_iEditCode = TIME_TTL;
                                    break;

                            case 17:
                                    m_iEditCode = is12HourMode ? TIME_TTU : TIME_TTA;
                                    break;
                        }
                        break;

                  // Only format mode 0 yields a timestamp code; any other mode keeps the current
                  // code.
                  case 6: // timestamp data
                         switch(iFormatMode)
                         {
                                                case 0:
                                                        setDelimeter(cell.getSeparator());
                                                        m_iEditCode = TIME_STAMP_TSI;
                                                        break;
                          }

                        break;

                  // Type 7 always becomes K, whatever the format mode.
                  case 7:
                        m_iEditCode = NUMERIC_K;
                        break;
                }
        }

        // maps a cell type to the data type handled by init()
        private static int getHolderType(int cellType)
        {
           // Cell types that are not listed fall back to 1, the character branch of init. For
           // example, cell type 2 maps to 4 (date), 3 maps to 5 (time) and 0 maps to 3 (numeric).
           int res = 1; // default
           switch(cellType)
           {
                case 0:
                                res = 3;
                                break;
                case 1:
                case 6:
                                res = 1;
                                break;
                case 2:
                                res = 4;
                                break;
                case 3:
                                res = 5;
                                break;
                case 4:
                                res = 1;
                                break;
          }

          return res;
        }

        public int getScale()
        {
                return m_iScale;
        }

        /**
         * Only stores the value; m_nfCached keeps the old digit count until prepare() runs again.
         */
        public synchronized void setScale(int iScale)
        {
                m_iScale = iScale;
        }

        public char getDelimeter()
        {
                return m_cDelimeter;
        }

        /**
         * Only stores the character; the date and time patterns built from it change only when
         * prepare() runs again.
         */
        public synchronized void setDelimeter(char cDelimeter)
        {
                m_cDelimeter = cDelimeter;
        }

        public final int getEditCode()
        {
                return m_iEditCode;
        }

               /**
                * Reduces a zero-suppressing variant to its base code, for example DZC to DC and KZ
                * to K; every other code comes back unchanged. prepareNumericCodes and
                * formatNumericCodes switch on this value, so the eight Z codes share their base's
                * formatting and differ only through getZeroFlag.
                */
               public final int getEditCodeNoZ()
            {
                     switch(m_iEditCode)
                     {
                             case NUMERIC_EZ:
                                    return NUMERIC_E;
                             case NUMERIC_DZ:
                                    return NUMERIC_D;
                             case NUMERIC_IZ:
                                    return NUMERIC_I;
                             case NUMERIC_JZ:
                                    return NUMERIC_J;
                             case NUMERIC_KZ:
                                    return NUMERIC_K;
                             case NUMERIC_LZ:
                                    return NUMERIC_L;
                             case NUMERIC_PZ:
                                    return NUMERIC_P;
                             case NUMERIC_DZC:
                                    return NUMERIC_DC;
                             default:
                                    return m_iEditCode;
                     }
             }

    protected synchronized void setCustomCode(String strCode)
    {
        m_strCustomEditCode = strCode;
    }

        public String getCustomCode()
        {
                return m_strCustomEditCode;
        }

        /**
         * Drops the leading U or V, so UABC gives ABC. It needs a custom name to be set;
         * getStringEditCode calls it only for user codes.
         */
        protected String getCustomCodeSuffix()
    {
        return m_strCustomEditCode.substring(1);
    }

        protected synchronized void setCustomCodeInfo(QMFFormCustomEditCodeInfo custom)
        {
        m_custom = custom;
    }

        public QMFFormCustomEditCodeInfo getCustomCodeInfo()
        {
                return m_custom;
        }

        /**
         * True for exactly the eight Z codes. With those codes, formatNumericCodes and formatECode
         * show a zero value as blanks.
         */
        public boolean getZeroFlag()
        {
                switch (m_iEditCode)
                {
                        case NUMERIC_EZ:
                        case NUMERIC_DZ:
                        case NUMERIC_IZ:
                        case NUMERIC_JZ:
                        case NUMERIC_KZ:
                        case NUMERIC_LZ:
                        case NUMERIC_PZ:
                        case NUMERIC_DZC:
                                return true;
                        default:
                                return false;
                }
        }

        /**
         * Checks only the range 0..42 and does not rebuild the caches. Out-of-range values raise
         * QMFFormException(53), the same error the parser uses.
         */
        public synchronized void setEditCode(int iEditCode) throws QMFFormException
        {
                if (iEditCode <   MIN || iEditCode > MAX)
                        throw new QMFFormException(53);
                m_iEditCode = iEditCode;
        }

        public static boolean isDelimeterType(int iEditCode)
        {
                // A linear search of the small table; the same applies to isPrecisionType.
                return ArrayUtils.indexOf(m_aiDelimeterCodes, iEditCode) != -1;
        }

        public static boolean isPrecisionType(int iEditCode)
        {
                return ArrayUtils.indexOf(m_aiPrecisionCodes, iEditCode) != -1;
        }

        /**
         * Maps a constant to its name through the parallel tables; values outside them, such as -1
         * or 43, throw.
         */
        public static String getStringType(int iEditCode) throws QMFFormException
        {
                int i = ArrayUtils.indexOf(m_aiAllCodes, iEditCode);
                if (i == -1)
                        throw new QMFFormException(53);
                return m_strAllCodes[i];
        }

        /**
         * Needs an exact, case-sensitive match, which is why the parser upper-cases its input
         * first.
         */
        public static int getIntType(String strEditCode) throws QMFFormException
        {
                int i = ArrayUtils.indexOf(m_strAllCodes, strEditCode);
                if (i == -1)
                        throw new QMFFormException(53);
                return m_aiAllCodes[i];
        }

        /**
         * Parses and applies the code; an invalid string throws and leaves the current settings
         * untouched.
         */
        public synchronized boolean loadFromString(String strEditCode) throws QMFFormException
    {
                return validateAndLoadFromString(strEditCode, false);
    }

    /**
     * Parses without applying anything, turning the parse error into false.
     */
    public synchronized boolean validateEditCode(String strEditCode)
    {
        try
        {
            return validateAndLoadFromString(strEditCode, true);
        }
        catch (QMFFormException e)
        {
            return false;
        }
    }

    /**
     * Parses in three branches: user codes (leading U or V), CD with any single delimiter
     * character, and standard codes, which are letters followed by an optional delimiter or scale.
     * Every failure, including index and number-format exceptions, is turned into -1 and reported
     * as QMFFormException(53). Fields are written only after a successful parse and only when
     * bValidateOnly is false, so a bad string never leaves the instance half changed.
     */
    protected synchronized boolean validateAndLoadFromString(String strEditCode, boolean bValidateOnly) throws QMFFormException
    {
        int iEditCode = -1;
        char cDelimeter = '\0';
        int  iScale = 0;
        String strCustomEditCode = "";
        QMFFormCustomEditCodeInfo customEditCodeInfo = null;
        //Try to compute fields
        try
        {
            // The trailing blanks are trimmed and one space is appended as an end marker:
            // charAt(0) is then valid even for empty input, and the letter scan below always
            // stops. An omitted delimiter therefore reads as a space, so tdy becomes "TDY " with
            // delimiter ' '.
            strEditCode = strEditCode.toUpperCase();
            strEditCode = StringUtils.rtrim(strEditCode);
            strEditCode += ' ';

            char c = strEditCode.charAt(0);
            // The name is the input without the end marker, so uabc is stored as UABC and looked
            // up in the session's custom-code registry under that name.
            if (c == 'U' || c == 'V') // user code?
            {
                // custom code?
                iEditCode = (c == 'U') ? USER_U : USER_V;
                String strName = strEditCode.substring(0, strEditCode.length() - 1); // full code name with the first 'U' or 'V' letter
                strCustomEditCode = strName;
                customEditCodeInfo = getSession().getCustomEditCodesRegistry().getCodeInfo(strName);
            }
                       else if (strEditCode.length() >= 3 && // CD with its delimeter?
                                            strEditCode.substring(0,2).equals(getStringType(GridEditCode.CHAR_CD))
                                           )
                       {
                               // With the end marker added, the length is 3 or 4 here: CD gets
                               // delimiter ' ', and CD; gets ';'. Anything longer fails. Unlike
                               // the standard branch, a letter or digit is accepted as a CD
                               // delimiter.
                               if (strEditCode.length() > 4) throw new StringIndexOutOfBoundsException();
                               iEditCode = GridEditCode.CHAR_CD;
                               cDelimeter = strEditCode.charAt(2);
                       }
                else // standard edit codes
                {
            // Leaves i on the last letter: "TDY/ " stops at index 3 and i becomes 2, giving the
            // name TDY. Codes with neither a delimiter nor a scale accept nothing after the
            // letters, so E5 is rejected.
            int i=0;
            while(i<=strEditCode.length() && strEditCode.charAt(i) >= 'A' &&  strEditCode.charAt(i) <= 'Z') i++;
            i--;
            iEditCode = getIntType(strEditCode.substring(0, i + 1));

            // At most one character may follow the name, besides the end marker. "TDY/ " has
            // length 5, which does not exceed i + 3 = 5, so '/' is taken; a digit is refused, and
            // letters cannot reach this point because the scan consumed them.
            if (isDelimeterType(iEditCode))               // Delimeter is extist
            {
                if (strEditCode.length() > i + 3) throw new Exception();
                cDelimeter = strEditCode.charAt(i + 1);
                                if( Character.isLetterOrDigit(cDelimeter) ) throw new Exception();
            }
            else if (isPrecisionType(iEditCode))             // Precision is exist
                    {
                // Digits after the name become the scale. "D2 " gives i = 0, and 0 < 1, so it
                // parses "2"; "D " skips the parse and keeps scale 0. K100 exceeds 99 and fails,
                // while P-1 parses to -1 and fails the range check.
                if (i < strEditCode.length() - 2)
                {
                    iScale = Integer.parseInt(strEditCode.substring(i + 1, strEditCode.length() - 1).trim());
                                        if( iScale > 99 || iScale < 0) throw new Exception();
                                }
                    }
            else if (strEditCode.length() > i + 2) throw new Exception();
                }
        }
        catch (Exception e)
        {
            // A bad name, a bad suffix and any index overrun all end here.
            iEditCode = -1;
        }

                if (iEditCode == -1)
                                         throw new QMFFormException(53);

        // All five fields are written together, so a standard code also resets the custom name to
        // "" and the custom info to null.
        if (!bValidateOnly)
        {
            setEditCode(iEditCode);
            setDelimeter(cDelimeter);
            setScale(iScale);
            setCustomCode(strCustomEditCode);
            setCustomCodeInfo(customEditCodeInfo);
        }
        return true;
    }

    /**
     * Rebuilds the text form that the parser accepts: D with scale 2 gives D2, while scale 0 is
     * left out (D); TDY with '/' gives TDY/; CD gives CD plus its delimiter; a user code gives U
     * or V plus the suffix, which is its full name. For a code outside the tables the name part is
     * empty, because the exception is swallowed.
     */
    public String getStringEditCode()
        {
            String s = "";
        try
        {
            s = getStringType(m_iEditCode);
        }
        catch(QMFFormException exception) {}

        if (isUserCode())
            s += getCustomCodeSuffix();
        else if (isDelimeterType(m_iEditCode))
            s += getDelimeter();
        else if (isPrecisionType(m_iEditCode) && getScale() != 0)
            s += Integer.toString(getScale());

        return s;
        }

        /**
         * The same suffix rules as getStringEditCode, without the name.
         */
        public String getStringEditCodeSuffix() throws QMFFormException
        {
            String s = "";
        if (isUserCode())
            s += getCustomCodeSuffix();
        else if (isDelimeterType(m_iEditCode))
            s += getDelimeter();
        else if (isPrecisionType(m_iEditCode) && getScale() != 0)
            s += Integer.toString(getScale());

        return s;
        }

    public java.util.Locale getLocale()
    {
        return m_locale;
    }

    protected void setLocale(java.util.Locale locale)
    {
        m_locale = locale;
    }

        public int getAlignment()
        {
                return m_alignment;
        }

        protected void setAlignment(int alignment)
        {
        m_alignment = alignment;
    }

        public int getResultingAlignment()
        {
        return getResultingAlignment(getAlignment());
        }

        /**
         * The wrapping and delimited character codes (CD, CT, CW, BW, XW) are always left-aligned,
         * whatever was asked. Otherwise an unset alignment (-2) becomes right for numeric codes
         * and left for the rest, and any other value is returned as given.
         */
        public int getResultingAlignment(int alignment)
        {
                int editCode = getEditCode();
                if(  editCode == CHAR_CD        ||
                            editCode == CHAR_CT        ||
                            editCode == CHAR_CW        ||
                            editCode == CHAR_BW        ||
                            editCode == CHAR_XW)
                        return -11; // left
                if (alignment == -2) // not set: depends on the edit code
                {
                        if (isNumericCode())
                                return -13; // right
                        else
                                return -11; // left
                }
                else return alignment;
        }

        public boolean isNumericCode()
        {
                int iEditCode = getEditCode();
                return iEditCode >= NUMERIC_MIN &&
                           iEditCode <= NUMERIC_MAX;
        }

        /**
         * Tests its argument against the numeric edit-code range 17..32, the same check as the
         * instance method.
         */
        public static final boolean isNumericCode(int nSQLType)
        {
                return( (nSQLType) >= GridEditCode.NUMERIC_MIN &&
                                (nSQLType) <= GridEditCode.NUMERIC_MAX);
        }

        /**
         * The graphic codes G and GW lie outside this range; formatInternal tests for them
         * separately.
         */
        public boolean isCharCode()
        {
                int iEditCode = getEditCode();
                return iEditCode >= CHAR_MIN &&
                           iEditCode <= CHAR_MAX;
        }

        public boolean isDateCode()
        {
                int iEditCode = getEditCode();
                return iEditCode >= DATE_MIN &&
                           iEditCode <= DATE_MAX;
        }

        public boolean isTimeCode()
        {
                int iEditCode = getEditCode();
                return iEditCode >= TIME_MIN &&
                           iEditCode <= TIME_MAX;
        }

        public boolean isTimestampCode()
        {
                int iEditCode = getEditCode();
                return iEditCode == TIME_STAMP_TSI;
        }

        public boolean isUserCode()
        {
                int iEditCode = getEditCode();
                return iEditCode >= USER_MIN &&
                           iEditCode <= USER_MAX;
        }
        public boolean isGraphCode()
        {
                int iEditCode = getEditCode();
                return iEditCode >= GRAPH_MIN &&
                           iEditCode <= GRAPH_MAX;
        }

        public boolean isMetaDataCode()
        {
                int iEditCode = getEditCode();
                return iEditCode == META_DATA_M;
        }

        public String getDisplayNulls()
        {
                return m_strDisplayNulls;
        }

        public void setDisplayNulls(String strDisplayNulls)
        {
        m_strDisplayNulls = strDisplayNulls;
    }

        public int getWidth()
        {
                return m_width;
        }

        /**
         * Only stores the width; the filler strings and cached null value keep the old width until
         * updateWidthDependentStringConstants or prepare() runs again.
         */
        protected void setWidth(int width)
        {
                m_width = width;
        }

        /**
         * Empty in this class. Every formatted result passes through align(), so a subclass can
         * pad lines here and set up any state it needs in prepareAligner.
         */
        protected void prepareAligner()
        {
        }

    protected void align(String[] values)
    {
    }

    /**
     * Width minus scale minus 2 when there are fraction digits, otherwise width minus 1. Width 10
     * with scale 2 gives 6, and width 10 with scale 0 gives 9; a narrow column can make the result
     * negative.
     */
    protected int getMinimumIntegerDigits()
    {
        int minimumIntegerDigits = 0;
        if (m_iScale != 0)
        {
            minimumIntegerDigits = (m_width - m_iScale) - 2;
        }
        else
        {
            minimumIntegerDigits = m_width - 1;
        }
        return minimumIntegerDigits;
    }

        /**
         * Built once per prepare() and returned by nullValue() for every null value.
         */
        private String[] m_arstrCachedNullValue;

        /**
         * The null text is truncated to the width before alignment, so with width 2 a null text of
         * "NULL" shows as "NU".
         */
        protected void prepareNullValue()
        {
                 String[] nullValue = new String[]{getDisplayNulls()};
                 drop(nullValue);
                 align(nullValue);

                 m_arstrCachedNullValue = nullValue;
        }

        protected String[] nullValue()
        {
                return m_arstrCachedNullValue;
        }

    protected void prepareNumericCodes()
    {
        int iScale = getScale();

        m_dblRoundMultiplier = 1.0;
        // Multiplies by ten scale times: scale 3 gives 1000.0, and scale 0 keeps 1.0.
        for (int i = iScale; i > 0; i--)
        {
            m_dblRoundMultiplier *= 10.0;
        }

        NumberFormat numberformat = null;
        switch (getEditCodeNoZ())
        {
            case NUMERIC_I:
            {
                numberformat = NumberFormat.getNumberInstance(getLocale());
                numberformat.setGroupingUsed(false);
                numberformat.setMaximumFractionDigits(iScale);
                numberformat.setMinimumFractionDigits(iScale);
                // With width 10 and scale 2, six integer digits are forced, so 12.5 formats as
                // 000012.50; formatNumericCodes then adds a leading space for non-negative values
                // to give the ten characters " 000012.50".
                int minimumIntegerDigits = getMinimumIntegerDigits();
                numberformat.setMinimumIntegerDigits(minimumIntegerDigits);
                break;
            }

            case NUMERIC_E:
            {
                prepareECode();
                return;
            }

            case NUMERIC_D:
            {
                numberformat = NumberFormat.getCurrencyInstance(getLocale());
                numberformat.setGroupingUsed(true);
                numberformat.setMaximumFractionDigits(iScale);
                numberformat.setMinimumFractionDigits(iScale);
                break;
            }

            case NUMERIC_DC:
            {
                // Formats 1 in the locale's currency style and checks whether the first non-blank
                // character is the digit. A locale that writes the symbol first yields true; one
                // that writes it after the number yields false.
                boolean bCurrencyAsPrefix = NumberFormat.getCurrencyInstance(getLocale()).format(1).trim().charAt(0) != '1';

                numberformat = NumberFormat.getNumberInstance(getLocale());
                numberformat.setGroupingUsed(true);
                numberformat.setMaximumFractionDigits(iScale);
                numberformat.setMinimumFractionDigits(iScale);

                DecimalFormat df = (DecimalFormat)numberformat;
                // The currency string comes from the global variable DSQDC_CURRENCY. When it
                // equals the default, it always goes after the number, whatever the locale does.
                String strCurrency = getSession().
                    getGlobalVariables().getVariable("DSQDC_CURRENCY", "\u20ac");

                if(strCurrency.equals("\u20ac"))
                    bCurrencyAsPrefix = false;

                if (bCurrencyAsPrefix)
                {
                    df.setPositivePrefix(strCurrency + df.getPositivePrefix());
                    df.setNegativePrefix(strCurrency + df.getNegativePrefix());
                }
                else
                {
                    df.setPositiveSuffix(df.getPositiveSuffix() + strCurrency);
                    df.setNegativeSuffix(df.getNegativeSuffix() + strCurrency);
                }
                break;
            }
            case NUMERIC_K:
            {
                numberformat = NumberFormat.getNumberInstance(getLocale());
                numberformat.setGroupingUsed(true);
                numberformat.setMaximumFractionDigits(iScale);
                numberformat.setMinimumFractionDigits(iScale);
                break;
            }

            case NUMERIC_L:
            case META_DATA_M:
            {
                numberformat = NumberFormat.getNumberInstance(getLocale());
                numberformat.setGroupingUsed(false);
                numberformat.setMaximumFractionDigits(iScale);
                numberformat.setMinimumFractionDigits(iScale);
                break;
            }

            case NUMERIC_J:
            {
                numberformat = NumberFormat.getNumberInstance(getLocale());
                numberformat.setGroupingUsed(false);
                numberformat.setMaximumFractionDigits(iScale);
                numberformat.setMinimumFractionDigits(iScale);

                // One more integer digit than I, because J shows no sign: width 10 with scale 2
                // gives 7 digits, so 12.5 and -12.5 both format as 0000012.50. Copying the
                // positive prefix and suffix onto the negative ones is what removes the minus
                // sign.
                int minimumIntegerDigits = getMinimumIntegerDigits() + 1;
                numberformat.setMinimumIntegerDigits(minimumIntegerDigits);

                DecimalFormat df5 = (DecimalFormat)numberformat;
                df5.setNegativePrefix(df5.getPositivePrefix());
                df5.setNegativeSuffix(df5.getPositiveSuffix());
                break;
            }

            case NUMERIC_P:
            {
                // With the multiplier set to 1, the value is printed as it is: 12.5 with scale 1
                // shows as 12.5 followed by the locale's percent sign, not 1250. The try block
                // only guards the cast to DecimalFormat.
                numberformat = NumberFormat.getPercentInstance(getLocale());
                // the value is shown as is, not multiplied by 100
                              try
                              {
                                   DecimalFormat df = (DecimalFormat)numberformat;
                                    df.setMultiplier(1);
                              }
                              catch(Exception e) {}
                numberformat.setGroupingUsed(true);
                numberformat.setMaximumFractionDigits(iScale);
                numberformat.setMinimumFractionDigits(iScale);
                break;
            }
        }

        // In AttrCell mode the minus sign is removed from the pattern, because formatNumericCodes
        // wraps negative values in the cell's own template afterwards. The cell's thousands flag
        // overrides the grouping each case chose.
        if (m_bHandleFormatByAttrCell)
        {
            if (numberformat instanceof DecimalFormat)
            {
                DecimalFormat df = (DecimalFormat)numberformat;
                df.setNegativePrefix(df.getPositivePrefix());
                df.setNegativeSuffix(df.getPositiveSuffix());
                df.setGroupingUsed(this.m_bThousandSeparator);
            }
        }

        m_nfCached = numberformat;
        }

    protected String[] formatNumericCodes(Number value)
    {
        // A BigInteger is converted to a BigDecimal so that it goes through the BigDecimal path
        // below instead of being formatted through the Number overload.
        if (value instanceof BigInteger) value = new BigDecimal((BigInteger)value);

        String strResult = "";
        try
        {
            int iEditCode = getEditCodeNoZ();

            if (iEditCode == NUMERIC_E)
            {
                return formatECode(value);
            }



            // The test uses doubleValue, so a BigDecimal too small for a double, such as 1E-400,
            // also counts as zero.
            if (getZeroFlag() && value.doubleValue() == 0.0)
            {
                strResult = "";
            }
            else
            {
                if (value instanceof BigDecimal)
                        strResult = StringUtils.formatBigDecimal((BigDecimal)value, m_nfCached);
                else
                        strResult = m_nfCached.format(value);

                if (iEditCode == NUMERIC_I && value.doubleValue() >=0. ) // leading space in place of the sign
                                 strResult = " " + strResult;
            }

            // The formatted digits fill placeholder {0} of the template: mode 0 gives (12.50),
            // mode 1 gives -12.50, mode 2 gives - 12.50, mode 3 gives 12.50- and mode 4 gives
            // 12.50 -. The test uses doubleValue, so a zero value never gets a template.
            if (m_bHandleFormatByAttrCell && value.doubleValue() < 0.0)
            {
                String negTemplate = "";
                switch( m_iNegativeMode)
                {
                        case 0:
                                        negTemplate ="({0})";
                                        break;

                        case 1:
                                        negTemplate ="-{0}";
                                        break;

                        case 2:
                                        negTemplate ="- {0}";
                                        break;

                        case 3:
                                        negTemplate ="{0}-";
                                        break;

                        case 4:
                                        negTemplate ="{0} -";
                                        break;
                   }

                strResult = MessageFormatter.format(negTemplate, strResult);
            }
        }
        catch (RuntimeException e){  strResult = getOversizedString();
        }

        // The single line goes into an array so that numeric results take the same align() path as
        // multi-line character results.
        String[] strNumberAsVector = {strResult};
        align(strNumberAsVector);
        return strNumberAsVector;
    }

    /**
     * Formats the three-digit exponent that formatECode appends to the mantissa.
     */
    private NumberFormat m_nfCachedEPart;

    /**
     * Mantissa formatter for BigDecimal values; unlike m_nfCached, its fraction digits are not
     * capped at 16.
     */
    private NumberFormat m_nfCachedEBigDecimal;

    /**
     * bdMax and bdMin clamp BigDecimal magnitudes to the range of a double. The other constants
     * are the thresholds at which formatECode's loops shift by 100, 10 or 1 places; being built
     * from doubles, 1e10 and the other powers of ten below 1 hold the nearest binary value rather
     * than the exact decimal.
     */
    private static final BigDecimal bdMax = new BigDecimal(Double.MAX_VALUE);
    private static final BigDecimal bdMin = new BigDecimal(Double.MIN_VALUE);
    private static final BigDecimal bdOne = new BigDecimal(1.0);
    private static final BigDecimal bdTen = new BigDecimal(10.0);
    private static final BigDecimal bdOneETen = new BigDecimal(1e10);
    private static final BigDecimal bdOneEHundret = new BigDecimal(1e100);
    private static final BigDecimal bdZero = new BigDecimal(0.0);
    private static final BigDecimal bdOneETen1 = new BigDecimal(1e-10);
    private static final BigDecimal bdOneEHundret1 = new BigDecimal(1e-100);

    /**
     * Mantissa digits are the width minus 8: width 12 keeps 4, so 1234.5678 becomes 1.2346E+003.
     * Widths of 7 or less keep none, for example 1E+003. The BigDecimal formatter takes a clone
     * before the double formatter is capped at 16 digits, and both clones are taken before the
     * same instance is reset to format the exponent. Moving those steps would change what each
     * cached formatter holds.
     */
    protected void prepareECode()
        {
        NumberFormat numberformat = NumberFormat.getNumberInstance(getLocale());
                final DecimalFormat df = ((DecimalFormat)numberformat);
        numberformat.setMinimumFractionDigits(1);
        numberformat.setMaximumFractionDigits(1);
        if (m_width > 7)
        {
            int nfDigits = m_width - 8;
            numberformat.setMaximumFractionDigits(nfDigits); // mantissa digits (here minimum == maximum)
            numberformat.setMinimumFractionDigits(nfDigits);
            m_nfCachedEBigDecimal = (NumberFormat)numberformat.clone();
            nfDigits = Math.min(m_width - 8, 16);
            numberformat.setMaximumFractionDigits(nfDigits); // at most 16 for double values
            numberformat.setMinimumFractionDigits(nfDigits);
            m_nfCached = (NumberFormat)numberformat.clone();
        }
        else
        {
            numberformat.setMaximumFractionDigits(0);
            numberformat.setMinimumFractionDigits(0);
            m_nfCached = (NumberFormat)numberformat.clone();
            m_nfCachedEBigDecimal = m_nfCached;
        }

        numberformat.setMinimumFractionDigits(0);
        numberformat.setMaximumFractionDigits(0); // for the exp. part
        // The exponent always shows exactly three digits, with prefix "E+" or "E" followed by the
        // locale's minus sign: 4 becomes E+004, and -5 becomes E-005.
        numberformat.setParseIntegerOnly(true);
        numberformat.setMaximumIntegerDigits(3);
        numberformat.setMinimumIntegerDigits(3); // exp.

        df.setPositivePrefix("E+");
        df.setNegativePrefix("E"+df.getDecimalFormatSymbols().getMinusSign());

        m_nfCachedEPart = numberformat;
                return;
    }

    /**
     * Normalises the magnitude into [1, 10) while counting the exponent, then formats the signed
     * mantissa and appends the exponent part. BigDecimal values are shifted with movePointLeft and
     * movePointRight, so no precision is lost; doubles are divided or multiplied. Zero under a Z
     * code returns blanks. Plain zero keeps exponent 0, which gives 0.00E+000 at width 10.
     */
    protected String[] formatECode(Number value)
    {
        String strNumberFormatedInternal;
        int iExponentVal = 0;

        if (value instanceof BigDecimal)
        {
            BigDecimal bdValue = (BigDecimal)value;
            BigDecimal bdAbs;

            boolean isNegative = (bdValue.signum() < 0);
            bdAbs = bdValue.abs();

            // Magnitudes above the largest double are clamped to it, and those below the smallest
            // positive double become zero with the sign dropped, so both paths produce exponents
            // in the same range.
            if (bdAbs.compareTo(bdMax) > 0) bdAbs = bdMax;
            if (bdAbs.compareTo(bdMin) < 0) { bdAbs = bdZero; isNegative = false; }

            if (bdAbs.compareTo(bdOne) > 0)
            {
                // The loops step in jumps of 100, then 10, then 1 to reach the exponent with few
                // shifts: 12345 ends as 1.2345 with exponent 4, and 0.00042 ends as 4.2 with
                // exponent -4.
                for (iExponentVal = 0; bdAbs.compareTo(bdOneEHundret) >=0; iExponentVal+=100) bdAbs = bdAbs.movePointLeft(100);
                for (; bdAbs.compareTo(bdOneETen) >=0; iExponentVal+=10) bdAbs = bdAbs.movePointLeft(10);
                for (; bdAbs.compareTo(bdTen) >=0; iExponentVal+=1) bdAbs = bdAbs.movePointLeft(1);
            }
            else
            if (!bdAbs.equals(bdZero))
            {
                for (iExponentVal = 0; bdAbs.compareTo(bdOneEHundret1) < 0; iExponentVal-=100) bdAbs = bdAbs.movePointRight(100);
                for (; bdAbs.compareTo(bdOneETen1) < 0; iExponentVal-=10) bdAbs = bdAbs.movePointRight(10);
                for (; bdAbs.compareTo(bdOne) < 0; iExponentVal-=1) bdAbs = bdAbs.movePointRight(1);
            }
            else
            {
                if (getZeroFlag()) return getEmptyZero();
            }


            // Rounding can carry the mantissa up to 10: with 2 digits, 9.996 rounds to 10.00, so
            // it is shifted one more place and the exponent goes up, giving 1.00E+001 instead of
            // 10.00E+000.
            if (bdAbs.setScale(m_nfCachedEBigDecimal.getMaximumFractionDigits(), BigDecimal.ROUND_HALF_EVEN).compareTo(bdTen) >= 0)
            {
                bdAbs = bdAbs.movePointLeft(1);
                iExponentVal++;
            }

            BigDecimal bdToFormat;
            if (isNegative) bdToFormat = bdAbs.negate(); else bdToFormat = bdAbs;
            strNumberFormatedInternal = StringUtils.formatBigDecimal(bdToFormat, m_nfCachedEBigDecimal);
        }
        else
        {

        double  dValue = value.doubleValue();
        double dAbs;

        boolean isNegative = (dValue < 0.0);
        dAbs = Math.abs(dValue);

        // Zero skips both normalising loops below and keeps exponent 0, unless the Z flag turns it
        // into blanks.
        if(dAbs==0.0 && getZeroFlag()) return getEmptyZero();

        // get E-part
        if (dAbs > 1)
        {
            while (dAbs >= 1e100) { iExponentVal+=100; dAbs = dAbs/1e100;}
            while (dAbs >= 1e10) { iExponentVal+=10; dAbs = dAbs/1e10;}
            while (dAbs >= 10.0){ iExponentVal+=1; dAbs = dAbs/10.0;}
        }
        else if (dAbs!=0.0)
        {
            while (dAbs < 1e-100) { iExponentVal-=100; dAbs = dAbs*1e100;}
            while (dAbs < 1e-10) { iExponentVal-=10; dAbs = dAbs*1e10;}
            while (dAbs < 1.0) { iExponentVal-=1; dAbs = dAbs*10.0;}
        }


        // The same carry check as the BigDecimal path, made at the double formatter's digit count.
        if (new BigDecimal(dAbs).setScale(m_nfCached.getMaximumFractionDigits(), BigDecimal.ROUND_HALF_EVEN).compareTo(bdTen) >= 0)
        {
            iExponentVal++;
            dAbs = dAbs/10.0;
        }

        if (isNegative) dAbs = -dAbs;

        strNumberFormatedInternal = m_nfCached.format(dAbs);
        // Fills the gap that the 16-digit cap leaves, so wide columns get as many mantissa digits
        // as the BigDecimal path. For widths 18 to 24 the count of zeros works out to 0. Width 26
        // wants 18 digits but gets 16, so two '0's are appended; a negative value's minus sign is
        // allowed for by the extra character in the target length.
        if( m_width > 17)
        {
                if (isNegative)
                {
                        strNumberFormatedInternal = strNumberFormatedInternal +
                                        StringUtils.duplicateCharacter('0',
                                                                                (m_width-5) - (strNumberFormatedInternal.length()));
                }
                else
                {
                        strNumberFormatedInternal = strNumberFormatedInternal +
                                        StringUtils.duplicateCharacter('0',
                                                                                (m_width - 6) - (strNumberFormatedInternal.length()));
                }
        }
        }

        // format value
        String strNumberExponent = m_nfCachedEPart.format(iExponentVal);

        // Mantissa and exponent are joined with nothing between them, for example 1.23 and E+004
        // give 1.23E+004.
        String strNumberFormated = strNumberFormatedInternal +
                strNumberExponent;

        String[] strNumberFormatedAsVector = {strNumberFormated};

        align(strNumberFormatedAsVector);
        return strNumberFormatedAsVector;
    }

    /**
     * Picks the encoding that X and B codes use to turn strings into bytes, and that other
     * character codes use to decode byte arrays. A missing or UTF-8 output encoding falls back to
     * NLSManager.UNICODE_BIG_UNMARKED. prepare calls this for character codes and prepareUserCode
     * calls it for user codes; graphic codes do not reach it.
     */
    protected void prepareCharacterCode()
        {

                NLSEncodingData nlsData = getSession().getSessionContext().getOutputEncoding();
                if (nlsData == null || (nlsData.getName().equalsIgnoreCase("utf8") ||
                        nlsData.getName().equalsIgnoreCase("UTF-8")))
                {
                        m_strEncoding = NLSManager.UNICODE_BIG_UNMARKED;
                }
                else
                {
                m_strEncoding = getSession().getSessionContext().getOutputEncoding().getJavaEncodingName();
                }

        }

    private String m_strEncoding; // encoding of the character data

        /**
         * Works in three stages: the value is turned into a string (hexadecimal for X, eight
         * binary digits per byte for B, otherwise decoded bytes or toString), control characters
         * are replaced by spaces, and the text is laid out into lines according to the code. For X
         * and B, a value that is neither a String nor a byte array yields blank filler. An unknown
         * encoding name is rethrown as a LinkageErrorWrapper.
         */
        protected String[] formatCharCodes(Object value)
        {
                char buffer;
                byte bBuffer;

                String strResult = "";
                Object arbResult = null;

        int iEditCode = getEditCode();

        try
        {
            switch (iEditCode)
            {
                case CHAR_X:
                case CHAR_XW:
                {
                    if (value instanceof String)
                    {
                        String str1 = (String)value;
                        byte[] abTemp = str1.getBytes(m_strEncoding);
                        arbResult = abTemp;
                    }
                    else if (value instanceof byte[])
                    {
                        byte[] abTemp = (byte[])value;
                        arbResult = abTemp;
                    }
                    else
                    {
                        return getDummySpaces();
                    }

                    strResult = ArrayUtils.byteArrayToHexString((byte[])arbResult);

                    break;
                }

                case CHAR_B:
                case CHAR_BW:
                {
                   if( value instanceof String)
                   {
                         String str1 = (String)value;
                         byte[] abTemp= str1.getBytes(m_strEncoding);
                         arbResult = abTemp;
                   }
                   else if( value instanceof byte[])
                   {
                         byte[] abTemp= (byte[])value;
                         arbResult = abTemp;
                   }
                   else
                   {
                         return getDummySpaces();
                   }

                   byte[] arbData = (byte[])arbResult;
                   int len = arbData.length;

                   StringBuffer sbTemp = new StringBuffer(len*8);
                   for( int j=0; j<len; j++)
                   {
                      bBuffer = arbData[j];
                      // Converts the signed byte to 0..255, so -1 becomes 255 and prints as
                      // 11111111, while 5 is padded to 00000101.
                      int i = (bBuffer>=0) ? bBuffer : 256+bBuffer;
                      String sTemp = Integer.toBinaryString(i);
                      sTemp=StringUtils.duplicateCharacter('0', 8-sTemp.length()) + sTemp;
                      sbTemp.append(sTemp);
                   }
                   strResult = sbTemp.toString().toUpperCase();
                   break;
                }
                default:
                {
                    if (value instanceof byte[])
                        strResult = new String((byte[])value, m_strEncoding);
                    else
                    strResult = value.toString();
                    break;
                }
            } // case

        } // try
        catch(UnsupportedEncodingException e)
        {
            throw new LinkageErrorWrapper(e);
        }

        int len = strResult.length();
        StringBuffer sbTemp = new StringBuffer(len);
        char[] acTemp = strResult.toCharArray();
        for( int j=0; j<len; j++)
        {
          buffer = acTemp[j];
          // Every character below code 32 becomes a space, so tabs and line breaks cannot split
          // lines; the line layout below is the only place lines are made.
          if(buffer < 32)
             sbTemp.append(' ');
          else
             sbTemp.append(buffer);
        }
        strResult = sbTemp.toString(); // control characters replaced by spaces

        String str1;
        Vector svrLines = new Vector();

        switch (iEditCode)
        {
            // each delimited part wrapped separately
            case CHAR_CD:
            {
                                // CD splits at each delimiter and wraps every piece on its own.
                                // With width 5 and ';', "ab;;cd" gives ab, an empty line, cd. A
                                // trailing delimiter adds no extra line, because the loop ends
                                // when iPos reaches the length.
                                len = strResult.length();
                int iPos = 0;
                while (iPos < len)
                {
                    int delimPos = strResult.indexOf(getDelimeter(), iPos);
                    if (delimPos < 0) delimPos = len;

                    str1 = strResult.substring(iPos, delimPos);
                    if (str1.length() == 0)
                        svrLines.addElement(str1);
                    else
                        wrap(svrLines, str1);
                    iPos = delimPos + 1;
                }
                break;
            }

            case CHAR_CW:
            case CHAR_XW:
            case CHAR_BW:
            case GRAPH_GW:
            {
                wrap(svrLines, strResult);
                break;
            }

            // word wrap
            case CHAR_CT:
            {
                // Wide-character word wrap. Columns are counted with getCharacterWidth, and a wide
                // character is preceded by the (char)3 marker, which takes buffer length but no
                // column. When a line overflows it is padded to the width, cut back to the last
                // space if there is one, and i is rewound so the words after that space start the
                // next line. If a break would make no progress, the whole result becomes one empty
                // line.
                if ( m_bWideCharacterSupport )
                {
                   len = strResult.length();
                   sbTemp.setLength(0);
                   acTemp = strResult.toCharArray();
                   int iLineStart = -1;    // position the current line was started after
                   int iSpaceChars = -1;   // characters of the line before its last space
                   int iSpaceLength = -1;  // buffer length before the last space
                   int iColumn = 0;
                   int iChars = 0;
                   int iLength = 0;
                   for(int i=0; i<len && i >= 0; i++)
                   {
                     buffer = acTemp[i];
                     int charWidth;
                     // Both halves of the pair are copied together and count as two columns. A
                     // lone half at the end of the text is replaced by up to two spaces.
                     if(StringUtils.isLowSurrogate(buffer) )
                     {
                        if( iColumn + 2 <= m_width)
                        {
                           if(i < acTemp.length-1) // add 2 characters
                           {
                              sbTemp.append(buffer).append( acTemp[i+1]);
                              i++;
                              iColumn += 2;
                              charWidth = 2;
                              iChars += 2;
                              iLength += 2;
                           }
                           else // there is only the first part of combined
                           {
                              for( int t = 0; t < 2 && iColumn + t <= m_width; t++)
                              {
                                 sbTemp.append(' ');
                                 iColumn++;
                                 iChars++;
                                 iLength++;
                              }
                              charWidth = 1;
                           }
                        }
                        else
                        {
                           charWidth = 2;
                           iColumn += 2;
                        }
                     }
                     else
                     {
                       charWidth = StringUtils.getCharacterWidth(buffer);
                       iColumn += charWidth;
                       if(buffer == ' ')
                       {
                         iSpaceChars = iChars;
                         iSpaceLength = iLength;
                       }
                       if(iColumn <= m_width)
                       {
                         if(  charWidth > 1  )
                         {
                            sbTemp.append((char)3);
                            iLength++;
                         }
                         sbTemp.append(buffer);
                         iChars++;
                         iLength++;
                       }
                     }

                     if(iColumn > m_width) // line is full
                     {
                       for( int t = iColumn - charWidth; t<m_width; t++)
                          sbTemp.append(' ');
                       if(iSpaceChars >= 0) // break the line at the last space
                       {
                          sbTemp.setLength(iSpaceLength);
                          i = iLineStart + iSpaceChars + 1;
                       }
                       else
                       {
                          i--;
                       }
                       svrLines.addElement(sbTemp.toString());
                       sbTemp.setLength(0);
                       iColumn = 0;
                       iChars = 0;
                       iLength = 0;
                       iSpaceChars = -1;
                       iSpaceLength = -1;
                       if( i <= iLineStart ) // no progress
                       {
                          svrLines.removeAllElements();
                          return new String[]{""};
                       }
                       iLineStart = i;
                     }
                   } // for(len)
                   if( iColumn != 0 ) svrLines.addElement(sbTemp.toString());
                   break;
                }

                // Plain word wrap: each window of width characters is broken at its last space,
                // and the space itself is dropped. With width 5, "hello world" has a space at
                // index 5, so it gives hello and world; a window without any space is cut hard at
                // the width.
                len = strResult.length();
                int iEnd;
                for(int i=0; i<len; i=iEnd)
                {
                   iEnd = i+m_width;
                   if(iEnd >= len) svrLines.addElement(strResult.substring(i,len));
                   else
                   {
                      int iSpace = strResult.lastIndexOf(' ', iEnd);
                      if(iSpace < i) svrLines.addElement(strResult.substring(i,iEnd));
                      else
                      {
                         svrLines.addElement(strResult.substring(i,iSpace));
                         iEnd = iSpace + 1;
                      }
                   }
                }

                break;
            }

            case CHAR_C:
            case CHAR_X:
            case CHAR_B:
            case GRAPH_G:
            {
                // Single line. In wide mode, characters are counted by display columns, and the
                // first one that would overflow stops the loop after the rest of the line is
                // padded with spaces. Otherwise the text is simply cut to width characters.
                if (m_bWideCharacterSupport && iEditCode == CHAR_C)
                {
                   len = strResult.length();
                   acTemp = strResult.toCharArray();
                   sbTemp.setLength(0);
                   int iCurrentColumn = 0;
                   for( int i=0; i<len; i++)
                   {
                     buffer = acTemp[i];
                     if(StringUtils.isLowSurrogate(buffer) )
                     {
                        if( iCurrentColumn + 2 > m_width) // 'empty' character will be added
                        {
                           for( int j = 0; j < 2 && j + iCurrentColumn <= m_width; j++, iCurrentColumn++)
                              sbTemp.append(' ');
                        }
                        else if(i < acTemp.length-1) // add 2 characters
                        {
                           sbTemp.append(buffer).append( acTemp[i+1]);
                           i++;
                           iCurrentColumn += 2;
                        }
                        else // there is only the first part of combined
                        {
                           sbTemp.append(' ');
                           sbTemp.append(' ');
                           iCurrentColumn += 2;
                        }
                     }
                     else
                     {
                       int charWidth = StringUtils.getCharacterWidth(buffer);
                       iCurrentColumn += charWidth;
                       if(iCurrentColumn > m_width)
                       {
                         int iSpaces = iCurrentColumn - charWidth; // 'positions left before next Char'
                         for( int t = iSpaces; t< m_width; t++)
                            sbTemp.append(' ');
                         break;
                       }
                       if(  charWidth > 1 )sbTemp.append((char)3); // escape symbol
                       sbTemp.append(buffer);
                     }
                   } // for(len)
                   str1 = sbTemp.toString();
                }
                else
                {
                   if (strResult.length() > m_width)
                   {
                    str1 = strResult.substring(0, m_width);
                   }
                   else
                   {
                      str1 = strResult;
                   }
                }
                svrLines.addElement(str1);
                break;
            }
        }

        // Copies the collected lines into an array and passes them through align().
        String[] strCharAsVector = new String[svrLines.size()];
        svrLines.copyInto(strCharAsVector);

        align(strCharAsVector);
        return strCharAsVector;
    } // FormatChar

    /**
     * Appends to v the lines of s broken at the column width. Without wide-character support it
     * cuts fixed chunks, so "abcdefg" with width 3 gives abc, def, g, and an empty string adds no
     * line. In wide mode a line is emitted as soon as it is exactly full. A character that would
     * overflow is pushed to the next line by decrementing i; if that leads back to the point where
     * the previous overflow happened, v is cleared and the method returns, which avoids looping
     * forever on a character wider than the column.
     */
    protected void wrap(Vector v, String s)
        {
        int len = s.length();
        if (m_bWideCharacterSupport)
        {
           char[] acTemp = s.toCharArray();
           StringBuffer sbTemp = new StringBuffer(len);
           int i = 0, j=0;
           char buffer;
           int iBegin = -1;
           for(i=0; i<len; i++)
           {
             buffer = acTemp[i];
             int charWidth;

             if(StringUtils.isLowSurrogate(buffer) )
             {
                if( j+2 > m_width) // 'empty' character will be added
                {
                   for( int t = 0; t < 2 && j + t <= m_width; j++, t++)
                      sbTemp.append(' ');
                   charWidth = 1;
                   if( m_width > 1 ) i--;
                   else i++;
                }
                else if(i < acTemp.length-1) // add 2 characters
                {
                   sbTemp.append(buffer).append( acTemp[i+1]);
                   i++;
                   j += 2;
                   charWidth = 2;
                }
                else // there is only the first part of combined
                {
                   sbTemp.append(' ');
                   sbTemp.append(' ');
                   j += 2;
                   charWidth = 1;
                }

             }
             else
             {
                charWidth = StringUtils.getCharacterWidth(buffer);

                j += charWidth;

                if(j <= m_width)
                {
                  if(  charWidth > 1 ) sbTemp.append((char)3);
                  sbTemp.append(buffer);
                }
             }

             if(j == m_width)
             {
                    v.addElement(sbTemp.toString());
                    sbTemp.setLength(0);
                                                j = 0;
             }

             if(j > m_width) // the character does not fit into the line
             {
                    int iSpaces = j - charWidth; // 'positions left before next Char'
                    for( int t = iSpaces; t< m_width; t++)
                           sbTemp.append(' ');
                    v.addElement(sbTemp.toString());
                    sbTemp.setLength(0);
                                                j = 0;
                                                if( --i <= iBegin )
                                                {
                                                   v.removeAllElements();
                                                   return;
                                                }
                                                iBegin = i; // to avoid endless loop
             }
          } // for len

          if( j != 0 ) v.addElement(sbTemp.toString());
       }
       else
       {
        for (int i=0; i<len; i += m_width)
            {   // split into chunks of m_width
                String s1 = s.substring(i, Math.min(i+m_width, len));
                v.addElement(s1);
            }
        }
    } // Wrap

    /**
     * Truncates each string in the array, in place, to the column width; shorter strings are left
     * as they are.
     */
    protected void drop(String[] strings)
        {
                int len = strings.length;

                for (int i=0; i < len; i++)
                {
                                if (strings[i].length() > m_width)
                                {
                                        strings[i] = strings[i].substring(0, m_width);
                                }
                }
        }

    /**
     * Shared by the date, time and timestamp paths. prepare() fills it for one category only,
     * matching the instance's code.
     */
    private DateFormat m_dfCached;

    /**
     * TDL uses the locale's short date style. The other codes build a SimpleDateFormat pattern
     * with the delimiter quoted as literal text, so '/' gives yyyy'/'MM'/'dd for TDY. When the
     * delimiter is itself a quote, the closing quote is left off and the pair '' stands for one
     * literal quote.
     */
    protected void prepareDateCodes()
    {
        DateFormat dateformat = null;

        int iEditCode = getEditCode();

        if (iEditCode == DATE_TDL)
        {
            dateformat = DateFormat.getDateInstance(DateFormat.SHORT, getLocale());
        }
        else
        {
            String strPattern0 = null;

            char cDelimeter = getDelimeter();
            String strDelimeter = "'" + cDelimeter;

            if (cDelimeter != '\'')
            {
                strDelimeter += "'";
            }


            switch (iEditCode)
            {
                case DATE_TDY:
                {
                    strPattern0 =
                        "yyyy" + strDelimeter +
                        "MM" + strDelimeter +
                        "dd";
                    break;
                }

                case DATE_TDM:
                {
                    strPattern0 =
                        "MM" + strDelimeter +
                        "dd" + strDelimeter +
                        "yyyy";
                    break;
                }

                case DATE_TDD:
                {
                    strPattern0 =
                        "dd" + strDelimeter +
                        "MM" + strDelimeter +
                        "yyyy";
                    break;
                }

                case DATE_TDYA:
                {
                    strPattern0 =
                        "yy" + strDelimeter +
                        "MM" + strDelimeter +
                        "dd";
                    break;
                }

                case DATE_TDMA:
                {
                    strPattern0 =
                        "MM" + strDelimeter +
                        "dd" + strDelimeter +
                        "yy";
                    break;
                }

                case DATE_TDDA:
                {
                    strPattern0 =
                        "dd" + strDelimeter +
                        "MM" + strDelimeter +
                        "yy";
                    break;
                }
            }

            dateformat = new SimpleDateFormat(strPattern0, getLocale());
        }

        m_dfCached = dateformat;
    }

    /**
     * The formatted date is cut to the column width before it is aligned.
     */
    protected String[] formatDateCodes(java.util.Date value)
    {
        String str = m_dfCached.format(value);
        String[] formattedDate = {str};
        drop(formattedDate);
        align(formattedDate);
        return formattedDate;
    }

    /**
     * Builds the formatter in a local variable that shares the field's name, then stores it in the
     * field at the end. TTS and TTA use a 24-hour clock, TTC and TTU a 12-hour one, and only TTU
     * adds the AM/PM marker. TTAN ignores the delimiter, giving HHmm.
     */
    protected void prepareTimeCodes()
    {
        DateFormat m_dfCached = null;

        int iEditCode = getEditCode();
        if (iEditCode == TIME_TTL)
        {
            m_dfCached = DateFormat.getTimeInstance(DateFormat.MEDIUM, getLocale());
        }
        else
        {
            String strPattern0 = null;

            char cDelimeter = getDelimeter(); //use this delimeter with quote
            String strDelimeter = "'" + cDelimeter;

            if (cDelimeter != '\'')
            {
                strDelimeter += "'";
            }


            switch (iEditCode)
            {
                case TIME_TTS:
                {
                    strPattern0 =
                        "HH" + strDelimeter +
                        "mm" + strDelimeter +
                        "ss";
                    break;
                }

                case TIME_TTC:
                {
                    strPattern0 =
                        "hh" + strDelimeter +
                        "mm" + strDelimeter +
                        "ss";
                    break;
                }

                case TIME_TTA:
                {
                    strPattern0 =
                        "HH" + strDelimeter +
                        "mm";
                    break;
                }
                case TIME_TTAN:
                {
                    strPattern0 =
                        "HHmm";
                    break;
                }

                case TIME_TTU:
                {
                        strPattern0 =
                                "hh" + strDelimeter +
                                        "mm a";
                        break;
                }
            }
            m_dfCached = new SimpleDateFormat(strPattern0, getLocale());
        }

        this.m_dfCached = m_dfCached;
    }

    protected String[] formatTimeCodes(java.util.Date value)
    {
        String str = m_dfCached.format(value);
        String[] formattedTime = {str};
        drop(formattedTime);
        align(formattedTime);
        return formattedTime;
    }

    /**
     * The pattern ends at the dot after the seconds, because formatTimestampCodes appends six
     * digits of microseconds there; the configured delimiter is not used.
     */
    protected void prepareTimestampCodes()
    {
        m_dfCached = new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss.", getLocale());
    }

    /**
     * For a Timestamp the microseconds come from its nanoseconds divided by 1000. A plain Date
     * only has milliseconds, so 123 ms becomes 123000. The digits are right-aligned to six places
     * with '0', so 5000 shows as 005000.
     */
    protected String[] formatTimestampCodes(java.util.Date value)
    {
        String strResult = m_dfCached.format(value); // microseconds are appended below
        int nano;
        if (value instanceof Timestamp)
        {
            nano = ((Timestamp)value).getNanos()/1000;
        }
        else
        {
            long time = value.getTime();
            nano = (int)(time%1000)*1000;
        }
        String strNano = String.valueOf(nano);
        strNano = StringUtils.alignStringToRight(strNano, '0', 6);
        strResult += strNano;
        String[] formattedTimestamp = {strResult};
        drop(formattedTimestamp);
        align(formattedTimestamp);
        return formattedTimestamp;
    }

    private String m_strCachedOverSize;

    /**
     * Fills the whole width with '*'; formatNumericCodes shows this when formatting throws.
     */
    protected void prepareOversizedString()
    {
        m_strCachedOverSize = StringUtils.
            duplicateCharacter('*', m_width);
    }

    protected String getOversizedString()
    {
        return m_strCachedOverSize;
    }

    private QMFFormCustomEditCode m_customCode;
    private boolean m_bPassSpecialValues;

    /**
     * Runs after prepare() has set the width and alignment, because both are handed to the custom
     * formatter's init together with the variable part of the custom name. It also sets up the
     * character encoding used to decode byte-array values.
     */
    protected void prepareUserCode()
    {
        prepareCharacterCode();

        QMFFormCustomEditCode customCode = m_custom.createInstance();
        customCode.init(getWidth(), getAlignment(), m_custom.getVariablePart(m_strCustomEditCode));
        m_customCode = customCode;

        m_bPassSpecialValues = m_custom.isSpecialValuesAccepted();
    }

    protected String[] formatUserCodes(Object value)
    {
        try
        {
            String[] result;
            boolean bSpecialValue = false;

            if (value != null)
            {
                if (value instanceof ArithmeticableNumber)
                {
                    ArithmeticableNumber holder = (ArithmeticableNumber)value;
                    if (holder.isValueLegal())
                    {
                        value = holder.value();
                    }
                    else
                    {
                        if (m_bPassSpecialValues)
                        {
                            bSpecialValue = true;
                            value = "DSQUNDEF";
                        }
                        else
                        {
                            return getDummyQuestions();
                        }
                    }
                }
                else if (value instanceof byte[])
                { // convert to String using the output encoding
                    value = new String((byte[])value, m_strEncoding);
                }
            }
            else
            { // null value
                if (m_bPassSpecialValues)
                {
                    bSpecialValue = true;
                    value = "DSQNULL";
                }
                else
                {
                    return nullValue();
                }
            }

            // A special marker goes straight to the formatter, skipping the type checks below.
            if (bSpecialValue)
            {
                 result = m_customCode.format(value);
                return result;
            }

            if (m_custom.isNumbersAccepted() && value instanceof Number)
            {
                result = m_customCode.format(value);
                return result;
            }
            if (m_custom.isDatesAccepted() && value instanceof Date)
            {
                result = m_customCode.format(value);
                return result;
            }
            if (m_custom.isStringsAccepted() && value instanceof String)
            {
                result = m_customCode.format(value);
                return result;
            }
            if (m_custom.isAutoconvertedToStrings())
            {
                result = m_customCode.format(value.toString());
                return result;
            }
            else
            { // type not accepted by the custom code
                result = getDummySpaces();
                return result;
            }

        } //try
        catch (Exception e)
        {
            return getDummyQuestions();
        }
    }

    private String[] m_arstrCachedDummySpaces;
    private String[] m_arstrCachedDummyQuestions;

    /**
     * Both fillers are exactly as wide as the column: one is all spaces, the other all '?'.
     */
    protected void prepareDummy()
    {
        String[] dummySpaces = {StringUtils.fillSpaces(m_width)};
        m_arstrCachedDummySpaces = dummySpaces;

        String dummyQuests =
            StringUtils.duplicateCharacter('?', m_width);

        String[] dummyQuestions = {dummyQuests};
        m_arstrCachedDummyQuestions = dummyQuestions;
    }

    protected String[] getDummySpaces()
    {
        return m_arstrCachedDummySpaces;
    }

    protected String[] getDummyQuestions()
    {
        return m_arstrCachedDummyQuestions;
    }

    /**
     * A suppressed zero is shown with the same blank filler as a value of the wrong type.
     */
    protected String[] getEmptyZero()
    {
        return getDummySpaces();
    }

        /**
         * The public entry point. A null holder gives the null text. Meta-data codes let the
         * holder format itself unless its type is 7, and an invalid holder gives question marks.
         * Every returned line is trimmed of leading and trailing whitespace.
         */
        public String[] format(QMFFormColumnDataHolder holder)
        {
                if( holder == null )
                        return nullValue();

                Object value = null;

                if(isMetaDataCode() && holder.getType() != 7)
                        return formatMetaDataInternal(holder);


                String[] result;
                if( !holder.getIsValid() )
                {
                        result = getDummyQuestions();
                }
                else
                {
                        value = holder.getDataForFormat();
                        result = formatInternal(value);
                }

                return trim(result);
        }

        /**
         * A null meta-data value uses the cached null text; otherwise the holder's own meta-data
         * text is returned as a single line.
         */
        private String[] formatMetaDataInternal(QMFFormColumnDataHolder holder)
        {
                if (holder.isNull())
                {
                        return nullValue();
        }

                String str = holder.formatMetaData();
                return new String[]{str};
        }

        /**
         * Trims each non-null line in place and returns the same array.
         */
        protected String[] trim(String[] svr)
        {
                int i;
                for( i = 0; i<svr.length ; i++ )
                {
                   if( svr[i] != null )
                        svr[i] = svr[i].trim();
                }
                return svr;
        }


        /**
         * User codes are checked first so that they can handle null values and illegal numbers
         * themselves. For other codes an illegal ArithmeticableNumber gives question marks, and a
         * legal one is unwrapped, corrected to the scale except under E codes, which take the raw
         * value. Meta data is formatted here only for Integer values. A value whose type does not
         * fit the code's category gives blank filler.
         */
        protected String[] formatInternal(Object value)
        {
                if( isUserCode() )
                        return formatUserCodes(value);

        if (value == null)
        {
            return nullValue();
        }
        else if (value instanceof ArithmeticableNumber)
        {
            ArithmeticableNumber holder = (ArithmeticableNumber)value;
            if( !holder.isValueLegal() )
                return getDummyQuestions();
            if( getEditCodeNoZ() != NUMERIC_E )
            {
               value = holder.valueCorrected(getScale());
            }
            else
            {
               value = holder.value();
            }

        }

        if (isNumericCode() || (isMetaDataCode() && value instanceof Integer)) //meta_data deals with numerics only
        {
            if (value instanceof Number)
            {
                return formatNumericCodes((Number)value);
            }
            else
            {
                return getDummySpaces();
            }
        }
        else if (isCharCode() || isGraphCode())
        {
            return formatCharCodes(value);
        }
        else if (isDateCode())
        {
            if (value instanceof java.util.Date) {
                return formatDateCodes((java.util.Date)value);
            }
            return getDummySpaces();
        }
        else if (isTimeCode())
        {
            if (value instanceof java.util.Date) {
                return formatTimeCodes((java.util.Date)value);
            }
            else {
                return getDummySpaces();
            }
        }
        else if (isTimestampCode())
        {
            if (value instanceof java.util.Date) {
                return formatTimestampCodes((java.util.Date)value);
            }
            else {
                return getDummySpaces();
            }
        }

                else if ( isUserCode() )
                {
            return formatUserCodes(value);
        }
        else {
            return getDummySpaces();
        }
    }

    /**
     * Hooks that prepare() uses for the width and alignment; the base class keeps the current
     * width and always chooses left (-11).
     */
    protected int getContainerWidth()
    {
        return m_width;
    }

    protected int getContainerAlignment()
    {
        return -11; // left
    }


        /**
         * Width, alignment, locale and null text are set first because the category preparers and
         * filler builders read them. Then exactly one preparer runs for the code's category;
         * graphic codes match none. Last come the width-dependent strings and the wide-character
         * switch. Call it again after changing the code, the scale, the delimiter or the width.
         */
        public void prepare()
    {
        setWidth(getContainerWidth());
        setAlignment(getContainerAlignment());
        setLocale(getSession().getOptions().getLocale());
        setDisplayNulls(getSession().getOptions().getReportNulls());

        if (isNumericCode() || isMetaDataCode())
        {
            prepareNumericCodes();
        }
        else if (isDateCode())
        {
            prepareDateCodes();
        }
        else if (isTimeCode())
        {
            prepareTimeCodes();
        }
        else if (isTimestampCode())
        {
            prepareTimestampCodes();
        }
        else if (isCharCode())
        {
            prepareCharacterCode();
        }
        else if (isUserCode())
        {
            prepareUserCode();
        }

        updateWidthDependentStringConstants();

        prepareWideCharacters();

    }

    /**
     * Rebuilds everything whose length follows m_width: the asterisk string, the aligner, the null
     * text and the filler strings.
     */
    protected void updateWidthDependentStringConstants()
    {
        prepareOversizedString();
        prepareAligner();
        prepareNullValue();
        prepareDummy();
    }

    protected void prepareWideCharacters()
    {
        // The base class turns wide-character handling off, so formatCharCodes and wrap use their
        // plain paths unless a subclass sets this flag.
        m_bWideCharacterSupport = false;
    }

    protected boolean m_bWideCharacterSupport = false;

    /**
     * Returns the shared table itself, not a copy, so a change made by a caller alters the names
     * the parser matches; getEditCodeIntArray does the same with the codes.
     */
    public static synchronized String[] getEditCodeStringArray()
        {
                return m_strAllCodes;
        }

        public static synchronized int[] getEditCodeIntArray()
        {
                return m_aiAllCodes;
        }

    /**
     * Object.clone copies fields shallowly, so a clone shares the cached formatters and filler
     * arrays with the original.
     */
    protected Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

    /**
     * Non-numeric codes accept any holder; numeric codes accept only holders of type 7 or 3.
     */
    protected boolean canFormat(QMFFormColumnDataHolder holder)
    {
        int type = holder.getType();
        return (!isNumericCode() ||
            type == 7 ||
            type == 3
                    );
    }

        protected QMFSession getSession()
        {
                return m_session;
        }

        /**
         * Reports the same width as getWidth.
         */
        public int onGetWidth()
        {
                return m_width;
        }
}
