package com.ibm.qmf.qmflib;

import com.ibm.qmf.util.ArrayUtils;
import com.ibm.qmf.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 *
 * Class represents contents of QMF object header
 *
 *
 */
public class QMFObjectHeader implements QMFFormIntToStringConvertorConstants, Cloneable
{
    private static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Corp\n"
                                                 + "5625-DB2\n"
                                         +"5724-E86\n"
                                                 + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
                                                 + "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n"
                                                 + "US Government Users Restricted Rights - Use, duplication or \n"
                                                 + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * QMF release level
     */
    protected int m_iReleaseLevel;

    /**
     * Object type is a form
     */
    public static final int OBJECT_TYPE_FORM = 0;

    /**
     * Object type is a report
     */
    public static final int OBJECT_TYPE_REPORT = 1;

    /**
     * Object type is a prompted query
     */
    public static final int OBJECT_TYPE_PQUERY = 2;

    /**
     * Object type is an ERP query
     */
    public static final int OBJECT_TYPE_ERPQUERY = 3;

    /**
     * Indexed by the OBJECT_TYPE_* constants, so the order of these letters must match those
     * values; loadFromString maps a letter back to its index and getString maps an index to its
     * letter.
     */
    private static final char[] OBJECT_TYPES = {
                                                   'F',
                                                   'R',
                                                   'T',
                                                   'E'
                                               };

    /**
     * Type of object one of OBJECT_TYPE_FORM, OBJECT_TYPE_REPORT,
     * OBJECT_TYPE_PQUERY or OBJECT_TYPE_ERPQUERY
     */
    protected int m_iTypeOfObject;

    /**
     * Object level
     */
    protected int m_iObjectLevel;

    /**
     * Object status is valid
     */
    public static final int OBJECT_STATUS_VALID = 0;

    /**
     * Object status is warning
     */
    public static final int OBJECT_STATUS_WARNING = 1;

    /**
     * Object status is error
     */
    public static final int OBJECT_STATUS_ERROR = 2;

    /**
     * Indexed by the OBJECT_STATUS_* constants, so reordering these letters changes how stored
     * headers are read and written.
     */
    private static final char[] OBJECT_STATUS = {
                                                    'V',
                                                    'W',
                                                    'E'
                                                };

    /**
     * Status of the object one of OBJECT_STATUS_VALID,
     * OBJECT_STATUS_WARNING or OBJECT_STATUS_ERROR
     */
    protected int m_iObjectStatus = OBJECT_STATUS_VALID;

    /**
     * Not referenced by loadFromString or getString, which test and write 'W' and 'P' directly.
     */
    private static final char[] OBJECT_WHOLE = {
                                                   'W',
                                                   'P'
                                               };

    /**
     * True if whole resource stored
     */
    protected boolean m_bWholeObject;

    /**
     * Identifies national language of data as an index into QMF_LANGUAGE_IDS
     *
     */
    protected int m_iNationalLanguage = 0;

    public static final int ACTION_RELOAD = 0;
    /**
     * Indexed by ACTION_RELOAD; 'R' is the only action a header may carry, and any other letter at
     * column 22 is rejected on load.
     */
    private static final char[] ACTION_TYPES = {'R'};

    /**
     * When storing object field stores type of actions to provide
     * when importing the data
     */
    protected int m_iImportingAction;

    /**
     * Length of control area in bytes
     */
    protected int m_iControlAreaLength;

    /**
     * Length of TV widths, 3 by default
     */
    protected int m_iTVWidthsLength = 3;

    /**
     * Date and time stored in the header
     */
    protected GregorianCalendar m_gcDateTime;

    /**
     * Flag which specifies that object is from OS/2 platform
     */
    protected boolean m_bOS2Object = false;

    /**
     * Creates instance of QMF object header.
     */
       public QMFObjectHeader()
    {
        m_gcDateTime = new GregorianCalendar();
    }

    /**
     * Returns release level of QMF dumped data
     *
     */
       public int getReleaseLevel()
    {
        return m_iReleaseLevel;
    }

    /**
     * Sets release level of QMF dumped data
     *
     */
       void setReleaseLevel(int iReleaseLevel)
    {
        m_iReleaseLevel = iReleaseLevel;
    }

    /**
     * Returns type of object one of OBJECT_TYPE_FORM
     * OBJECT_TYPE_REPORT OBJECT_TYPE_PQUERY OBJECT_TYPE_ERPQUERY
     *
     */
       public int getTypeOfObject()
    {
        return m_iTypeOfObject;
    }

    /**
     * Sets type of object one of OBJECT_TYPE_FORM OBJECT_TYPE_REPORT
     * OBJECT_TYPE_PQUERY OBJECT_TYPE_ERPQUERY
     */
       void setTypeOfObject(int iTypeOfObject)
    {
        m_iTypeOfObject = iTypeOfObject;
    }

    /**
     * Returns object QMF level
     */
       public int getObjectLevel()
    {
        return m_iObjectLevel;
    }

    /**
     * Sets object QMF level
     */
       void setObjectLevel(int iObjectLevel)
    {
        m_iObjectLevel = iObjectLevel;
    }

    /**
     * Returns object status one of OBJECT_STATUS_VALID,
     * OBJECT_STATUS_WARNING or OBJECT_STATUS_ERROR
     */
       public int getObjectStatus()
    {
        return m_iObjectStatus;
    }

    /**
     * Sets object status as OBJECT_STATUS_VALID, OBJECT_STATUS_WARNING or
     * OBJECT_STATUS_ERROR
     */
       void setObjectStatus(int iObjectStatus)
    {
        m_iObjectStatus = iObjectStatus;
    }

    /**
     * Returns whether whole object is stored
     */
       public boolean getWholeObject()
    {
        return m_bWholeObject;
    }

    /**
     * Sets whether whole object is stored
     */
       void setWholeObject(boolean bWholeObject)
    {
        m_bWholeObject = bWholeObject;
    }

    /**
     * Returns native object language code
     */
       public int getNationalLanguage()
    {
        return m_iNationalLanguage;
    }

    /**
     * Sets native object language code
     */
       void setNationalLanguage(int iLanguage)
    {
        m_iNationalLanguage = iLanguage;
    }

    /**
     * Returns intended action for object being imported, one of ACTION_RELOAD
     *
     */
       public int getImportingAction()
    {
        return m_iImportingAction;
    }

    /**
     * Sets intended action for object being imported
     *
     */
       void setImportingAction(int iAction)
    {
        m_iImportingAction = iAction;
    }

    /**
     * Returns length of control area data in bytes
     */
       public int getControlAreaLength()
    {
        return m_iControlAreaLength;
    }

    /**
     * Sets length of control area data in bytes
     *
     */
       void setControlAreaLength(int iLength)
    {
        m_iControlAreaLength = iLength;
    }

    /**
     * Returns length of TV widths
     */
       public int getTVWidthsLength()
    {
        return m_iTVWidthsLength;
    }

    /**
     * Sets length of TV widths
     */
       void setTVWidthsLength(int iLength)
    {
        m_iTVWidthsLength = iLength;
    }

    /**
     * Returns date and time stored in the header
     */
       public GregorianCalendar getDateTime()
    {
        return m_gcDateTime;
    }

    /**
     * Sets date and time stored in the header
     */
       void setDateTime(GregorianCalendar gc)
    {
        m_gcDateTime = gc;
    }

    /**
     * Returns flag whether object is from OS/2 platform
     */
       public boolean getOS2Object()
    {
        return m_bOS2Object;
    }

    /**
     * Sets flag whether object is from OS/2 platform
     */
       void setOS2Object(boolean bOS2)
    {
        m_bOS2Object = bOS2;
    }

    /**
     * Reads header from string; the string may be longer than the header,
     * if it is shorter than 44 characters an error is thrown
     *
     * @exception QMFException                               if the header is too short or malformed
     */
       public void loadFromString(String slnQMFHeader) throws QMFException
    {
        // Every read below uses a fixed column, so the header is a fixed-layout record; a null
        // argument fails here with a NullPointerException.
        int iLen = slnQMFHeader.length();

        // Column 44 is the end of the minute field, the last one that is required, so any shorter
        // string would make a substring call below fail.
        if (iLen < 44)
            throw new QMFException(22);

        // Every header must begin with this exact six-character tag, trailing space included.
        if (!slnQMFHeader.substring(0, 6).equals("H QMF "))
            throw new QMFException(23); //format mismatch

        try
        {
            // Columns 6-7 hold a two-digit release level, for example "07" gives 7.
            m_iReleaseLevel = Integer.parseInt(slnQMFHeader.substring(6, 8));
        } catch (NumberFormatException  e)
        {
            throw new QMFException(23);
        }

        // Column 8 is a separator that is never checked, and the same goes for the gaps between
        // the other fields below.
        m_iTypeOfObject = ArrayUtils.indexOf(OBJECT_TYPES, slnQMFHeader.charAt(9));
        if (m_iTypeOfObject == -1)
        {
            throw new QMFException(23);
        }

        try {
            m_iObjectLevel = Integer.parseInt(slnQMFHeader.substring(11, 13));
        } catch (NumberFormatException  e) {
            throw new QMFException(23);
        }

        // Columns 14-15 are skipped; getString always writes "E " there.
        m_iObjectStatus = ArrayUtils.indexOf(OBJECT_STATUS, slnQMFHeader.charAt(16));
        if (m_iObjectStatus == -1) {
            throw new QMFException(23);
        }

        // Any character other than 'W' counts as a partial object, so this field never makes the
        // load fail.
        m_bWholeObject = (slnQMFHeader.charAt(18) == 'W');

        // The stored value is an index into QMF_LANGUAGE_IDS, not the code character itself.
        m_iNationalLanguage = ArrayUtils.indexOf(NationalLanguagesConstants.QMF_LANGUAGE_IDS, slnQMFHeader.charAt(20));
        if (m_iNationalLanguage == -1) {
            throw new QMFException(23);
        }

        m_iImportingAction = ArrayUtils.indexOf(ACTION_TYPES, slnQMFHeader.charAt(22));
        if (m_iImportingAction == -1) {
            throw new QMFException(23);
        }

        try {
            m_iControlAreaLength = Integer.parseInt(slnQMFHeader.substring(24, 26));
        } catch (NumberFormatException  e) {
            throw new QMFException(23);
        }

        try {
            m_iTVWidthsLength = Integer.parseInt(slnQMFHeader.substring(27, 29));
        } catch (NumberFormatException  e) {
            throw new QMFException(23);
        }

        try {
            int year = Integer.parseInt(slnQMFHeader.substring(30, 32));
            Calendar yearCal = new GregorianCalendar();
            yearCal.setTime(new SimpleDateFormat("yy").parse(slnQMFHeader.substring(30, 32)));
            year = yearCal.get(Calendar.YEAR);
            // The header stores months as 1-12, while Calendar months start at 0, so "03" becomes
            // 2 (March).
            int month = Integer.parseInt(slnQMFHeader.substring(33, 35)) - 1;
            int date = Integer.parseInt(slnQMFHeader.substring(36, 38));
            int h = Integer.parseInt(slnQMFHeader.substring(39, 41));
            int m = Integer.parseInt(slnQMFHeader.substring(42, 44));

            // The two-digit year is expanded to a full year around the current date, so "04" sets
            // 2004; seconds and milliseconds keep whatever value the calendar already held.
            m_gcDateTime.set(year, month, date, h, m);
        } catch (NumberFormatException  e) {
            throw new QMFException(23);
        } catch (ParseException  e) {
            throw new QMFException(23);
        }

        // This is reset first so that a reused instance does not keep the flag from an earlier,
        // longer header.
        m_bOS2Object = false;

        // The OS/2 marker is optional and fills columns 45-55, so a 56-character string is needed
        // before checking it.
        if (iLen >= 56)
            m_bOS2Object = slnQMFHeader.substring(45, 56).equals("SSSSS DDDDD");
    }

    /**
     * Generates QMF header from object fields
     */
       public String getString()
    {
        // The capacity of 44 is only an initial size; with the OS/2 marker the result is 56
        // characters long.
        StringBuffer sb = new StringBuffer(44);

        sb.append("H QMF ");
        // Values are left-padded with zeros to two digits; if a value needs more digits, the field
        // may come out wider and shift every later column, depending on alignStringToRight.
        sb.append(StringUtils.alignStringToRight("" + m_iReleaseLevel, '0', 2));
        sb.append(' ');
        sb.append(OBJECT_TYPES[m_iTypeOfObject]);
        sb.append(' ');
        sb.append(StringUtils.alignStringToRight("" + m_iObjectLevel, '0', 2));
        sb.append(' ');
        // This fills columns 14-15, which loadFromString skips.
        sb.append("E ");
        sb.append(OBJECT_STATUS[m_iObjectStatus]);
        sb.append(' ');
        sb.append((m_bWholeObject) ? "W " : "P ");
        sb.append(NationalLanguagesConstants.QMF_LANGUAGE_IDS[m_iNationalLanguage]);
        sb.append(' ');
        sb.append(ACTION_TYPES[m_iImportingAction]);
        sb.append(' ');
        sb.append(StringUtils.alignStringToRight("" + m_iControlAreaLength, '0', 2));
        sb.append(' ');
        sb.append(StringUtils.alignStringToRight("" + m_iTVWidthsLength, '0', 2));
        sb.append(' ');
        // The year takes two places (2004 is written 04), as loadFromString reads it.
        sb.append(StringUtils.alignStringToRight("" + m_gcDateTime.get(Calendar.YEAR), '0', 2));
        sb.append('/');
        // Converts back from the 0-based Calendar month to the 1-12 month used in the header.
        sb.append(StringUtils.alignStringToRight("" + (m_gcDateTime.get(Calendar.MONTH) + 1), '0', 2));
        sb.append('/');
        sb.append(StringUtils.alignStringToRight("" + (m_gcDateTime.get(Calendar.DATE)), '0', 2));
        sb.append(' ');
        sb.append(StringUtils.alignStringToRight("" + m_gcDateTime.get(Calendar.HOUR_OF_DAY), '0', 2));
        sb.append(':');
        sb.append(StringUtils.alignStringToRight("" + m_gcDateTime.get(Calendar.MINUTE), '0', 2));
        if (m_bOS2Object)
        {
            sb.append(' ');
            sb.append("SSSSS DDDDD");
        }

        return sb.toString();
    }

    /**
     * Creates a duplicate of this header with its own copy of the date and time
     *
     * @return the copy
     */
       protected Object clone()
    {
        try
        {
            QMFObjectHeader copy = (QMFObjectHeader) super.clone();
            // The calendar is mutable, so without this copy the clone and the original would share
            // it, and setting a date through loadFromString on one would change the other.
            copy.m_gcDateTime = (GregorianCalendar)this.m_gcDateTime.clone();
            return copy;
        } catch (CloneNotSupportedException  e)
        {
            // Cannot occur, since this class implements Cloneable.
            throw new InternalError();
        }
    }
}
