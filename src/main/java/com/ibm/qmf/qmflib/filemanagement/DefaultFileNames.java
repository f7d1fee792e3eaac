/*
 * Holds the fixed name patterns, file extensions and resource-label keys that the file-management
 * package uses for the files it creates. The NAME_ patterns carry numbered placeholders such as
 * {0}. ExportDataFilesBundle shows a pattern being passed to getValidFileName together with an
 * Object array of arguments for those placeholders. The IDS_ keys name resource strings that
 * FileDescriptor.getDisplayName looks up for each file type, passing the descriptor's index, LOB
 * row and column, or page numbers as arguments. The class has no methods, and no instances of it
 * are created in the code shown.
 */
package com.ibm.qmf.qmflib.filemanagement;

public class DefaultFileNames {

    private static final String LICENSE_TEXT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    static final String NAME_TEMP_FILE           = "t{0}"; //$NON-NLS-1$

    static final String NAME_BUNDLE              = "d{0}"; //$NON-NLS-1$

    public static final String NAME_EXPORT_FILE  = "e"; //$NON-NLS-1$

    /**
     * Uses placeholders {1} and {2} but not {0}, so the argument at index 0 does not appear in the
     * produced name; NAME_LOB_FILE1 below uses only {0}.
     */
    public static final String NAME_LOB_FILE     = "l{1}m{2}.lob"; //$NON-NLS-1$
    
    public static final String NAME_LOB_FILE1     = "l{0}.lob"; //$NON-NLS-1$

    public static final String NAME_REXX_FILE    = "nrxs{0}"; //$NON-NLS-1$

    /**
     * The one-dimension page pattern puts argument {1} after p and argument {0} after r; the
     * two-dimension form below inserts {2} after h, between them.
     */
    static final String NAME_PAGE_1_FILE         = "p{1}r{0}"; //$NON-NLS-1$

    static final String NAME_PAGE_2_FILE         = "p{1}h{2}r{0}"; //$NON-NLS-1$

    static final String PAGE_SUFFIX_1            = "_p{1}"; //$NON-NLS-1$

    static final String PAGE_SUFFIX_2            = "_p{1}({2})"; //$NON-NLS-1$

    static final String NAME_GEO_FILES           = "g{0}"; //$NON-NLS-1$

    static final String NAME_CHART_DATA_FILE     = "c"; //$NON-NLS-1$

    /**
     * Has the same value as the public NAME_EXPORT_FILE, so saved-object names and export names
     * built from these two patterns can coincide.
     */
    static final String NAME_SAVED_QMFOBJ_FILE   = "e"; //$NON-NLS-1$

    static final String NAME_INDEX_FILE          = "x"; //$NON-NLS-1$

    static final String NAME_REPORT_FILE         = "r"; //$NON-NLS-1$

    static final String NAME_STYLESHEET_FILE     = "s{0}"; //$NON-NLS-1$

    static final String NAME_SUPPLEMENT_FILE     = "f{0}"; //$NON-NLS-1$

    public static final String NAME_ARCHIVE      = "a"; //$NON-NLS-1$

    public static final String EXT_HTML          = "html"; //$NON-NLS-1$

    public static final String EXT_OBJ           = "exd"; //$NON-NLS-1$

    public static final String EXT_PROC          = "prc"; //$NON-NLS-1$

    public static final String EXT_QUERY         = "qry"; //$NON-NLS-1$

    public static final String EXT_OQ            = "oq"; //$NON-NLS-1$

    public static final String EXT_PQ            = "pq"; //$NON-NLS-1$

    public static final String EXT_FORM          = "frm"; //$NON-NLS-1$

    public static final String EXT_NRX           = "nrx"; //$NON-NLS-1$

    public static final String EXT_DBF           = "dbf"; //$NON-NLS-1$

    public static final String EXT_IDX           = "shx"; //$NON-NLS-1$

    public static final String EXT_SHP           = "shp"; //$NON-NLS-1$

    public static final String EXT_IXF           = "ixf"; //$NON-NLS-1$

    public static final String EXT_ZIP           = "zip"; //$NON-NLS-1$

    public static final String EXT_VR            = "vr"; //$NON-NLS-1$

    public static final String EXT_CSS           = "css"; //$NON-NLS-1$

    /**
     * The resource keys from here on are used by FileDescriptor.getDisplayName; IDS_LOB_FILE1 is
     * chosen when the LOB row and column are both zero, and IDS_PAGE_FILE2 is chosen for the
     * two-dimension page type.
     */
    static final String        IDS_TEMP_FILE     = "IDS_FileLabel_TempFile"; //$NON-NLS-1$

    static final String        IDS_EXPORT_FILE   = "IDS_FileLabel_ExportFile"; //$NON-NLS-1$

    static final String        IDS_LOB_FILE      = "IDS_FileLabel_LobFile"; //$NON-NLS-1$

    static final String	   IDS_LOB_FILE1     = "IDS_FileLabel_LobFile1"; //$NON-NLS-1$
    
    static final String        IDS_REXX_FILE     = "IDS_FileLabel_RexxFile"; //$NON-NLS-1$

    static final String        IDS_PAGE_FILE1    = "IDS_FileLabel_PageFile1"; //$NON-NLS-1$

    static final String        IDS_PAGE_FILE2    = "IDS_FileLabel_PageFile2"; //$NON-NLS-1$

    static final String        IDS_CHARTDATA_FILE = "IDS_FileLabel_ChartData"; //$NON-NLS-1$

    static final String        IDS_SAVEDOBJECT_FILE = "IDS_FileLabel_SavedQmfObject"; //$NON-NLS-1$

    static final String        IDS_INDEX_FILE    = "IDS_FileLabel_IndexFile";     //$NON-NLS-1$

    static final String        IDS_REPORT_FILE   = "IDS_FileLabel_ReportFile"; //$NON-NLS-1$

    static final String        IDS_CHART_FILE    = "IDS_FileLabel_ChartFile"; //$NON-NLS-1$

}
