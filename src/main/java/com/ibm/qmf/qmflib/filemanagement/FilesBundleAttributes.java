/*
 * Declares the string keys under which bundle attributes are stored. FilesBundle reads
 * ATTR_PRIMARY_FILE_NAME as the primary file name and ATTR_OVERWRITE_EXISTING as the overwrite
 * flag, which it treats as true when absent.
 */
package com.ibm.qmf.qmflib.filemanagement;

/**
 *
 * Names of bundle attributes
 */

public interface FilesBundleAttributes
{
    static final String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
        "5625-DB2\n" + //$NON-NLS-1$
        "5724-E86\n" + //$NON-NLS-1$
        "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" + //$NON-NLS-1$
        "(c) Copyright Example Partner 1999 - 2004  All Rights Reserved. \n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or \n" + //$NON-NLS-1$
        "disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

    static final String ATTR_PRIMARY_FILE_NAME = "PrimaryFileName"; //$NON-NLS-1$
    /**
     * Its value must be a Boolean, because FilesBundle casts it when reading.
     */
    static final String ATTR_OVERWRITE_EXISTING = "Overwrite"; //$NON-NLS-1$
    static final String ATTR_PAGE_FILE_PATTERN1 = "PagePattern1"; //$NON-NLS-1$
    static final String ATTR_PAGE_FILE_PATTERN2 = "PagePattern2"; //$NON-NLS-1$
}
