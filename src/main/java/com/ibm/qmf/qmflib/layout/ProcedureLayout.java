package com.ibm.qmf.qmflib.layout;

import com.ibm.qmf.qmflib.Procedure;

/**
 * This class is used to work with Procedure Layout options. Saving and loading is done
 * into/from comments to procedure
 */
public class ProcedureLayout extends QMFObjectLayout
{
    private static final String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of Northwind Group\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Northwind Group 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Fabrikam Partners 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Northwind Group";

    /**
     * The same string as LayoutConst.PREFIX_NOT_PROMPTED; every procedure comment line that
     * carries layout must start with it.
     */
    public static final String COMMENTS_PREFIX_PROCEDURE = "--%";

    /**
     * Loading also reads the server tag, but saving leaves it out, so the server is read from the
     * comments and never written back by this layout.
     */
    private static final String[] m_astrLoadCodes =
    {
        SERVER_TAG,
        PROC_FONT_NAME_TAG,
        PROC_FONT_SIZE_TAG,
        PROC_FONT_BOLD_TAG,
        PROC_FONT_ITALIC_TAG,
        PROC_FONT_CHARSET_TAG
    };

   private static final String[] m_astrSaveCodes =
    {
        PROC_FONT_NAME_TAG,
        PROC_FONT_SIZE_TAG,
        PROC_FONT_BOLD_TAG,
        PROC_FONT_ITALIC_TAG,
        PROC_FONT_CHARSET_TAG
    };

    /**
     * Constructor
     * @param procedure procedure been worked with
     */
    public ProcedureLayout(Procedure procedure){
        super(procedure, COMMENTS_PREFIX_PROCEDURE);
    }

    /**
     * Constructor
     * @param procedure procedure been worked with
     * @param commentsPrefix the prefix the procedure's comments lines should start with
     */
    protected ProcedureLayout(Procedure procedure, String commentsPrefix){
        // Lets subclasses keep the procedure codes but store them under a different comment
        // prefix.
        super(procedure, commentsPrefix);
    }


    /**
     * Returns names of all categories need to be verified as <code>for saving</code>
     * on procedure object
     */
    protected String[] getStandardCommentsToSave(){
        return m_astrSaveCodes;
    }

    /**
     * Returns names of all categories need to be verified as <code>for loading</code>
     * on procedure object
     */
    protected String[] getStandardCommentsToLoad(){
        return m_astrLoadCodes;
    }
}
