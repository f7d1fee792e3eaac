package com.ibm.qmf.qmflib.layout;

import com.ibm.qmf.qmflib.QMFForm;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.util.NumericUtils;

/**
 *  Present form layout
 *
 */
public class FormLayout extends QMFObjectLayout
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Acme Works\n5625-DB2\n5724-E86\n(c) Copyright Acme Works. 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Works.";

    /**
     * Comments prefix
     */
    public static final String COMMENTS_PREFIX_FORM = "*%";

    /**
     *  SOURCE_TYPE_QUERY
     */
    public static final String SOURCE_TYPE_QUERY = "QUERY";

    /**
     *  SOURCE_TYPE_TABLE
     */
    public static final String SOURCE_TYPE_TABLE = "TABLE";

    /**
     *  Bool constants - false
     */
    private static final int BOOL_NO = 0;

    /**
     *  Bool constants - true
     */
    private static final int BOOL_YES = 1;

    /**
     *  Undefined
     */
    public static final int UNDEFINED = -1;

    /**
     *  Link through file
     */
    public static final int LINK_TYPE_FILE = 0;

    /**
     *  Link through database
     */
    public static final int LINK_TYPE_DATABASE = 1;

    /**
     *  Object type - any
     */
    public static final int OBJECT_TYPE_ANY = 0;

    /**
     *  Object type - query
     */
    public static final int OBJECT_TYPE_QUERY = 1;

    /**
     *  Object type - table
     */
    public static final int OBJECT_TYPE_TABLE = 2;

    /**
     *  AlwaysUse
     */
    private int m_iAlwaysUse;

    /**
     * FileName
     */
    private String m_strFileName;

    /**
     *  LinkType
     */
    private int m_iLinkType;

    /**
     *  ObjectType
     */
    private int m_iObjectType;

    /**
     * SourceServer
     */
    private String m_strSourceServer;

    /**
     * SourceOwner
     */
    private String m_strSourceOwner;

    /**
     * SourceName
     */
    private String m_strSourceName;

    /**
     * SourceType
     */
    private String m_strSourceType;

    /**
     * LengthType
     */
    private String m_strLengthType;

    /**
     * NumLines
     */
    private String m_strNumLines;

    /**
     * WidthType
     */
    private String m_strWidthType;

    /**
     * NumCharacters
     */
    private String m_strNumCharacters;

    /**
     * IncludeDateTime
     */
    private String m_strIncludeDateTime;

    /**
     * IncludePageNumbers
     */
    private String m_strIncludePageNumbers;

    /**
     * HTMLForm
     */
    private String m_strHtmlForm;

    /**
     *  Constructor.
     *
     * @param obj QMF Object for which layout is created
     */
    public FormLayout(QMFForm obj)
    {
        // The "*%" prefix selects which comments in the shared list belong to the form layout.
        super(obj, COMMENTS_PREFIX_FORM);

        m_iAlwaysUse = BOOL_NO;
        m_strFileName = "";
        m_iLinkType = UNDEFINED;
        m_iObjectType = UNDEFINED;
        m_strSourceServer = "";
        m_strSourceOwner = "";
        m_strSourceName = "";
        m_strSourceType = "";
        m_strLengthType = "";
        m_strNumLines = "";
        m_strWidthType = "";
        m_strNumCharacters = "";
        m_strIncludeDateTime = "";
        m_strIncludePageNumbers = "";
        m_strHtmlForm = "";
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.qmf.qmflib.layout.QMFObjectLayout#readSpecificCodes()
     */
    protected void readSpecificCodes()
    {
        // The base class reads its codes first so it consumes its own comments before these
        // lookups.
        super.readSpecificCodes();

        // Each readCode consumes its comment, so whatever stays in m_unusedComments afterwards is
        // left for other readers.
        String strTemp = m_unusedComments.readCode("DataSourceAlwaysUse");

        if (strTemp != null)
        {
            // A value that does not parse leaves the current setting, here BOOL_NO, in place.
            m_iAlwaysUse = NumericUtils.stringToInt(strTemp.trim(),
              m_iAlwaysUse);
        }

        strTemp = m_unusedComments.readCode("DataSourceFileName");

        if (strTemp != null)
        {
            m_strFileName = strTemp;
        }

        strTemp = m_unusedComments.readCode("DataSourceLinkType");

        if (strTemp != null)
        {
            m_iLinkType = NumericUtils.stringToInt(strTemp.trim(), m_iLinkType);
        }

        strTemp = m_unusedComments.readCode("DataSourceName");

        if (strTemp != null)
        {
            m_strSourceName = strTemp;
        }

        strTemp = m_unusedComments.readCode("DataSourceObjectType");

        if (strTemp != null)
        {
            m_iObjectType = NumericUtils.stringToInt(strTemp.trim(),
              m_iObjectType);
        }

        strTemp = m_unusedComments.readCode("DataSourceOwner");

        if (strTemp != null)
        {
            m_strSourceOwner = strTemp;
        }

        strTemp = m_unusedComments.readCode("DataSourceServer");

        if (strTemp != null)
        {
            m_strSourceServer = strTemp;
        }

        strTemp = m_unusedComments.readCode("DataSourceType");

        if (strTemp != null)
        {
            m_strSourceType = strTemp;
        }

        strTemp = m_unusedComments.readCode("LengthType");

        if (strTemp != null)
        {
            m_strLengthType = strTemp;
        }

        strTemp = m_unusedComments.readCode("NumLines");

        if (strTemp != null)
        {
            m_strNumLines = strTemp;
        }

        strTemp = m_unusedComments.readCode("WidthType");

        if (strTemp != null)
        {
            m_strWidthType = strTemp;
        }

        strTemp = m_unusedComments.readCode("NumCharacters");

        if (strTemp != null)
        {
            m_strNumCharacters = strTemp;
        }

        strTemp = m_unusedComments.readCode("IncludeDateTime");

        if (strTemp != null)
        {
            m_strIncludeDateTime = strTemp;
        }

        strTemp = m_unusedComments.readCode("IncludePageNumbers");

        if (strTemp != null)
        {
            m_strIncludePageNumbers = strTemp;
        }

        strTemp = m_unusedComments.readCode("HTMLForm");

        if (strTemp != null)
        {
            m_strHtmlForm = strTemp;
        }

    }

    /*
     * @see com.ibm.qmf.qmflib.layout.QMFObjectLayout#saveSpecificCodes(java.lang.StringBuffer,
     *      com.ibm.qmf.qmflib.QMFObject)
     */
    protected void saveSpecificCodes(StringBuffer sb, QMFObject obj)
      throws LayoutException
    {
        super.saveSpecificCodes(sb, obj);

        // Data source codes are written only when AlwaysUse is set and the link type is file or
        // database; otherwise none of them are saved, so an UNDEFINED link type drops them all.
        if (!(m_iAlwaysUse == BOOL_YES && ((m_iLinkType == LINK_TYPE_FILE) || (m_iLinkType == LINK_TYPE_DATABASE))))
        {
            // ignore
        }
        else
        {
            writeComment(sb, "DataSourceLinkType", m_iLinkType);
            writeComment(sb, "DataSourceObjectType", m_iObjectType);
            writeComment(sb, "DataSourceAlwaysUse", m_iAlwaysUse);
            // Only the fields that belong to the chosen link type are written: the file name for
            // file links, the server, owner, name and type for database links.
            if (m_iLinkType == LINK_TYPE_FILE)
            {
                writeComment(sb, "DataSourceFileName", m_strFileName);
            }
            else if (m_iLinkType == LINK_TYPE_DATABASE)
            {
                writeComment(sb, "DataSourceServer", m_strSourceServer);
                writeComment(sb, "DataSourceOwner", m_strSourceOwner);
                writeComment(sb, "DataSourceName", m_strSourceName);
                writeComment(sb, "DataSourceType", m_strSourceType);
            }
        }

        // These codes are always written, even when empty.
        writeComment(sb, "LengthType", m_strLengthType);
        writeComment(sb, "NumLines", m_strNumLines);
        writeComment(sb, "WidthType", m_strWidthType);
        writeComment(sb, "NumCharacters", m_strNumCharacters);
        writeComment(sb, "IncludeDateTime", m_strIncludeDateTime);
        writeComment(sb, "IncludePageNumbers", m_strIncludePageNumbers);
        writeComment(sb, "HTMLForm", m_strHtmlForm);
    }

    /**
     *  Returns specific or default code value
     *
     * @return true if DataSourceAlwaysUse is set
     */
    public boolean isAlwaysUse()
    {
        return (m_iAlwaysUse == BOOL_YES);
    }

    /**
     *  Returns specific or default code value
     *
     * @return int
     */
    public int getLinkType()
    {
        return m_iLinkType;
    }

    /**
     *  Returns specific or default code value
     *
     * @return int
     */
    public int getObjectType()
    {
        return m_iObjectType;
    }

    /**
     *  Returns specific or default code value
     *
     * @return String
     */
    public String getFileName()
    {
        return m_strFileName;
    }

    /**
     *  Returns specific or default code value
     *
     * @return String
     */
    public String getSourceName()
    {
        return m_strSourceName;
    }

    /**
     *  Returns specific or default code value
     *
     * @return String
     */
    public String getSourceOwner()
    {
        return m_strSourceOwner;
    }

    /**
     *  Returns specific or default code value
     *
     * @return String
     */
    public String getSourceServer()
    {
        return m_strSourceServer;
    }

    /**
     *  Returns specific or default code value
     *
     * @return String
     */
    public String getSourceType()
    {
        return m_strSourceType;
    }

    /**
     *  Returns specific or default code value
     *
     * @return boolean
     */
    public boolean getIncludeDateTime()
    {
        // Any parsed value other than 0 counts as true; an empty or non-numeric string falls back
        // to 0 and so is false.
        return (NumericUtils.stringToInt(m_strIncludeDateTime, BOOL_NO) != BOOL_NO);
    }

    /**
     *  Returns specific or default code value
     *
     * @return boolean
     */
    public boolean getIncludePageNumbers()
    {
        return (NumericUtils.stringToInt(m_strIncludePageNumbers, BOOL_NO) != BOOL_NO);
    }

    /**
     *  Sets AlwaysUse code value
     *
     * @param b 'true' or 'false'
     */
    public void setAlwaysUse(boolean b)
    {
        m_iAlwaysUse = b ? BOOL_YES : BOOL_NO;
    }

    /**
     *  Sets LinkType code value
     *
     * @param l link type
     */
    public void setLinkType(int l)
    {
        m_iLinkType = l;
    }

    /**
     *  Sets ObjectType code value
     *
     * @param l object type
     */
    public void setObjectType(int l)
    {
        m_iObjectType = l;
    }

    /**
     *  Sets FileName code value
     *
     * @param s file name
     */
    public void setFileName(String s)
    {
        m_strFileName = s;
    }

    /**
     *  Sets SourceName code value
     *
     * @param s source name
     */
    public void setSourceName(String s)
    {
        m_strSourceName = s;
    }

    /**
     *  Sets SourceOwner code value
     *
     * @param s source owner
     */
    public void setSourceOwner(String s)
    {
        m_strSourceOwner = s;
    }

    /**
     *  Sets SourceServer code value
     *
     * @param s source server
     */
    public void setSourceServer(String s)
    {
        m_strSourceServer = s;
    }

    /**
     *  Sets SourceType code value
     *
     * @param s source type
     */
    public void setSourceType(String s)
    {
        m_strSourceType = s;
    }

    /**
     *  Sets IncludeDateTime code value
     *
     * @param b 'true' or 'false'
     */
    public void setIncludeDateTime(boolean b)
    {
        if (b)
        {
            // The flag is stored as "1" or "0" so it round-trips through the string code written
            // on save.
            m_strIncludeDateTime = String.valueOf(BOOL_YES);
        }
        else
        {
            m_strIncludeDateTime = String.valueOf(BOOL_NO);
        }
    }

    /**
     *  Sets IncludePageNumbers code value
     *
     * @param b 'true' or 'false'
     */
    public void setIncludePageNumbers(boolean b)
    {
        if (b)
        {
            m_strIncludePageNumbers = String.valueOf(BOOL_YES);
        }
        else
        {
            m_strIncludePageNumbers = String.valueOf(BOOL_NO);
        }
    }
}
