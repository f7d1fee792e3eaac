/*
 * Holds the string constants shared by the license readers. These are the key names looked up in
 * parsed license files, the date pattern used to parse license dates, and encoding and line-ending
 * names. IbmLicense reads files as Cp1252, finds each field by these keys, and parses the start
 * and end dates with LICENSE_DATE_FORMAT.
 */
package com.ibm.qmf.license;

public class LicenseConst {

    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp."
            + "\n5625-DB2"
            + "\n5724-E86"
            + "\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved."
            + "\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. "
            + "\nUS Government Users Restricted Rights - Use, duplication or "
            + "\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * A line holding only this header has no '=', so the reader stores it as a key with an empty
     * value.
     */
    public static final String IBM_LIC_HEADER = "[LicenseCertificate]";

    /**
     * Keys are matched exactly and case-sensitively against the trimmed text left of the first
     * '='.
     */
    public static final String KEYWORD_CHECK_SUM = "CheckSum";

    public static final String KEYWORD_VENDOR_NAME = "VendorName";

    public static final String KEYWORD_VENDOR_PASSWORD = "VendorPassword";

    public static final String KEYWORD_VENDOR_ID = "VendorID";

    public static final String KEYWORD_PRODUCT_NAME = "ProductName";

    public static final String KEYWORD_PRODUCT_ID = "ProductID";

    public static final String KEYWORD_PRODUCT_VERSION = "ProductVersion";

    public static final String KEYWORD_PRODUCT_PASSWORD = "ProductPassword";

    public static final String KEYWORD_LICENSE_START_DATE = "LicenseStartDate";

    public static final String KEYWORD_LICENSE_END_DATE = "LicenseEndDate";

    public static final String QMFWS_TRIAL = "QmfwsTrial.lic";

    public static final String KEYWORD_DSA_SIGNATURE = "Signature";

    public static final String VALUE_PRODUCT_NAME = "QMF for WebSphere";

    /**
     * Month, day, four-digit year; for example, 12/31/2004.
     */
    public static final String LICENSE_DATE_FORMAT = "MM/dd/yyyy";

    /**
     * Charset name passed to InputStreamReader when license files are decoded.
     */
    public static final String CP1252_ENCODING_JAVA_NAME = "Cp1252";

    public static final String NEW_LINE = "\n";

    public static final String CRLF = "\r\n";

    public static final String UTF_8 = "UTF-8";
}
