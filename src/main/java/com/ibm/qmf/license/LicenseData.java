/*
 * Holds the expected field values for one license type in a plain record filled by its
 * constructor. IbmLicense keeps a table of these and picks the entry whose checksum equals a
 * license file's CheckSum value. It then compares the file's vendor and product fields with the
 * entry's and, on acceptance, copies the entry's real name and ID into the stored Properties.
 */
package com.ibm.qmf.license;

final class LicenseData {
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp."
            + "\n5625-DB2"
            + "\n5724-E86"
            + "\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved."
            + "\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. "
            + "\nUS Government Users Restricted Rights - Use, duplication or "
            + "\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    static final LicenseData[] MARKER = new LicenseData[0];

    /**
     * One of the IbmLicense LICENSE_TYPE_ values; after acceptance it becomes the Integer key in
     * the valid-license table.
     */
    int m_iLicenseAccessType;

    /**
     * Compared with a file's CheckSum value to select this entry.
     */
    String m_strCheckSumm;

    String m_strProductName;

    /**
     * Written over a file's ProductName when the file is accepted, and later shown in license
     * descriptions.
     */
    String m_strProductRealName;

    String m_strProductVersion;

    String m_strProductID;

    /**
     * Written over a file's ProductID when the file is accepted.
     */
    String m_strProductRealID;

    /**
     * Compared exactly with the file's ProductPassword; a mismatch rejects the file.
     */
    String m_strProductPassword;

    String m_strVendorName;

    String m_strVendorPassword;

    String m_strVendorID;

    /**
     * Stores every argument as given, in parameter order; no value is checked.
     */
    protected LicenseData(
            int iLicenseAccessType,
            String strCheckSumm,
            String strProductName,
            String strProductRealName,
            String strProductVersion,
            String strProductID,
            String strProductRealID,
            String strProductPassword,
            String strVendorName,
            String strVendorPassword,
            String strVendorID) {
        m_iLicenseAccessType = iLicenseAccessType;
        m_strCheckSumm = strCheckSumm;
        m_strProductName = strProductName;
        m_strProductRealName = strProductRealName;
        m_strProductVersion = strProductVersion;
        m_strProductID = strProductID;
        m_strProductRealID = strProductRealID;
        m_strProductPassword = strProductPassword;
        m_strVendorName = strVendorName;
        m_strVendorPassword = strVendorPassword;
        m_strVendorID = strVendorID;
    }
    
}
