/*
 * Decides whether licensed features may run by loading key=value license files, checking each
 * against a built-in table, and answering queries from the resulting map of license type to
 * properties. canStartApplication, isTrialLicenceActive, checkForValidLicense and hasLicence go
 * through initIfNeeded, which reruns init at most once per Delay period and otherwise returns the
 * cached result. init clears and rebuilds m_hshValidLicenses. readLicense looks in the configured
 * directory first and then on the class path, and readFromStream splits lines into Properties.
 * checkLicense and isUpToDate re-test start and end dates on every query, so a license that
 * expires between reloads is refused.
 */
package com.ibm.qmf.license;

import com.ibm.qmf.dbio.DB2ServerInfo;
import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.util.HostTypes;
import com.ibm.qmf.util.MessageFormatter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

public class IbmLicense {

    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp."
            + "\n5625-DB2"
            + "\n5724-E86"
            + "\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved."
            + "\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. "
            + "\nUS Government Users Restricted Rights - Use, duplication or "
            + "\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private static final String LICENSE_DESCRIPTION_PATTERN = "{0} {1} - Version {2}";

    private static final String TRIAL_LICENSE_DESCRIPTION_PATTERN = "{0} - Version {1}";

    /**
     * Maps an Integer license type, one of the LICENSE_TYPE_ constants, to the Properties of the
     * first accepted file of that type; init rebuilds it.
     */
    private final Hashtable m_hshValidLicenses = new Hashtable();

    /**
     * Result of the last init run: true when at least one license was accepted. It is returned
     * unchanged until the reload delay expires.
     */
    private boolean m_bInitResult = false;

    /**
     * Directory searched before the class path; null means only the class path is used.
     * setLicenseRootDir stores it with a trailing separator.
     */
    private String m_strLicenceDirectoryName = null;

    private String m_strAppName = null;

    /**
     * Class loader of this class, used by readLicense to find license files as resources when the
     * directory has none.
     */
    private final ClassLoader m_loader;

    /**
     * Uses the default fifteen-minute period, so files are read on the first query and then at
     * most once every fifteen minutes.
     */
    private final Delay m_reInitDelay;

    private static final int LICENSE_TYPE_INVALID = -1;

    private static final int LICENSE_TYPE_ZOS = 0;

    private static final int LICENSE_TYPE_MULTIPLATFORM = 1;

    private static final int LICENSE_TYPE_ISERIES = 2;

    private static final int LICENSE_TYPE_TRIAL = 3;

    /**
     * One past the highest valid type; getLicenseStrings uses it as the size and loop bound of its
     * result array.
     */
    private static final int LICENSE_TYPE_FIRST_FREE = 4;

    /**
     * init tries these names in this order. The type a file grants comes from its CheckSum match,
     * not from its position here.
     */
    private static final String[] m_strFileName = {"host.lic", "workstn.lic",
            "iseries.lic", "trial.ecf"};

    /**
     * Expected values for each license type, one entry per type. The entry whose m_strCheckSumm
     * equals a file's CheckSum is the one all later comparisons in init use.
     */
    private static final LicenseData[] m_arrLicenseData = new LicenseData[] {
            new LicenseData(
                    LICENSE_TYPE_ZOS,
                    "97D9B24886524A015D148A67297EA467",
                    "QMF for WebSphere Unlimited",
                    "QMF for WebSphere Unlimited",
                    "8.1",
                    "5626",
                    "5626",
                    "n4g3upa8ytm2yns2afpsa",
                    "IBM Corporation",
                    "uw7jvac4k3umq",
                    "6fb1ea8d2ebc.a3.89.a3.25.04.00.00.00"),
            new LicenseData(
                    LICENSE_TYPE_MULTIPLATFORM,
                    "7FAC422F1E30938362DDF6835562B49C",
                    "QMF for WebSphere Multi",
                    "QMF for WebSphere Multi",
                    "8.1",
                    "5627",
                    "5627",
                    "s2rbmfb7snpu8ns2afpsa",
                    "IBM Corporation",
                    "uw7jvac4k3umq",
                    "6fb1ea8d2ebc.a3.89.a3.25.04.00.00.00"),
            new LicenseData(
                    LICENSE_TYPE_ISERIES,
                    "666F3C391824B233474AD9BB398AD759",
                    "QMF for WebSphere iSeries",
                    "QMF for WebSphere iSeries",
                    "8.1",
                    "5628",
                    "5628",
                    "rjhmkdja527skns2afpsa",
                    "IBM Corporation",
                    "uw7jvac4k3umq",
                    "6fb1ea8d2ebc.a3.89.a3.25.04.00.00.00"),
            new LicenseData(
                    LICENSE_TYPE_TRIAL,
                    "52ED0E3B16F9B74AC1B17C3A27531945",
                    "QMF for WebSphere-Trial Version",//"ProductName",
                    "QMF for WebSphere-Trial Version",//"ProductRealName",
                    "8.1", //"ProductVersion",
                    "5025", // "ProductID",
                    "5025", // "ProductRealID",
					"rdeskd7ebkkfmqf3hg5vri39a622bvnkxqcli", // "ProductPassword",
                    "IBM Corporation", //"VendorName",
                    "uw7jvac4k3umq", //"VendorPassword",
                    "6fb1ea8d2ebc.a3.89.a3.25.04.00.00.00")}; //"VendorID");

    /**
     * Only stores values; no file is read until the first query triggers initIfNeeded.
     */
    IbmLicense(String strAppName) {
        super();

        m_strAppName = strAppName;
        m_strLicenceDirectoryName = null;
        m_bInitResult = false;
        m_loader = getClass().getClassLoader();
        m_reInitDelay = new Delay();
    }

    /**
     * Appends the platform separator unless the name already ends with one or is empty, so
     * "/opt/lic" becomes "/opt/lic/". A null argument throws NullPointerException from endsWith.
     * The new directory is only read at the next reload.
     */
    public synchronized void setLicenseRootDir(String strDir) {
        if (!strDir.endsWith(File.separator) && strDir.length() != 0) {
            m_strLicenceDirectoryName = strDir + File.separator;
        } else {
            m_strLicenceDirectoryName = strDir;
        }

    }

    public String getLicenseRootDir() {
        return m_strLicenceDirectoryName;
    }

    /**
     * True when the last reload accepted at least one license of any type. initIfNeeded already
     * returns m_bInitResult, so the final return repeats that value.
     */
    public boolean canStartApplication() {
        if (isSecurityDisabled()) {
            return true;
        }
        if (!initIfNeeded()) {
            return false;
        }
        return m_bInitResult;
    }

    public boolean isTrialLicenceActive() {
        if (isSecurityDisabled()) {
            return false;
        }
        if (!initIfNeeded()) {
            return false;
        }

        // Looks only at the trial entry. checkLicense re-tests its dates, so a trial that expired
        // since the last reload reports false.
        return checkLicense(new Integer(LICENSE_TYPE_TRIAL));
    }

    public boolean checkForValidLicenseSystem(GenericServerInfo dsInfo) {
        return checkForValidLicense(dsInfo, false);
    }

    public boolean checkForValidLicenseUser(GenericServerInfo dsInfo) {
        return checkForValidLicense(dsInfo, true);
    }

    /**
     * Server info that is not a DB2ServerInfo yields bUserLevel itself: true for user-level checks
     * and false for system-level ones. For DB2 servers a trial license that is in date is accepted
     * for any server type. Otherwise the server's flags choose the one license type that must be
     * present and in date.
     */
    boolean checkForValidLicense(GenericServerInfo dsInfo, boolean bUserLevel) {
        if (isSecurityDisabled()) {
            return true;
        }
        if (!(dsInfo instanceof DB2ServerInfo)) {
            return bUserLevel;
        }

        DB2ServerInfo db2DsInfo = (DB2ServerInfo)dsInfo;

        if (!initIfNeeded()) {
            return false;
        }
        if (checkLicense(new Integer(LICENSE_TYPE_TRIAL))) {
            return true;
        }

        int iLicenseType = getLicenseType(db2DsInfo);
        if (iLicenseType != LICENSE_TYPE_INVALID) {
            return checkLicense(new Integer(iLicenseType));
        }
        return false;
    }

    /**
     * Does not consult isSecurityDisabled. Any host type other than HOST_iSeries or HOST_zOS maps
     * to the multiplatform license, so an INVALID type never reaches checkLicense here.
     */
    public boolean hasLicence(HostTypes hostType) {
        if (!initIfNeeded()) {
            return false;
        }
        int iLicenseType = getLicenseType(hostType);
        return checkLicense(new Integer(iLicenseType));
    }

    /**
     * A type is licensed only if init stored an entry for it and that entry's dates still cover
     * the current time.
     */
    private boolean checkLicense(Integer licenseType) {
        if (!m_hshValidLicenses.containsKey(licenseType)
                || !isUpToDate((Properties)m_hshValidLicenses.get(licenseType))) {
            return false;
        }
        return true;
    }

    /**
     * Synchronized so concurrent queries share one Delay and cannot run two reloads at once.
     * Between reloads the cached m_bInitResult is returned even if files have changed on disk.
     */
    private synchronized boolean initIfNeeded() {
        if (m_reInitDelay.isDelayExpired()) {
            m_bInitResult = init();
        }
        return m_bInitResult;
    }

    /**
     * Clears the table first, so a reload that finds no acceptable file leaves every type
     * unlicensed.
     */
    private boolean init() {
        boolean bErrFound = false;
        Integer licenseType = null;
        m_hshValidLicenses.clear();

        if (isSecurityDisabled()) {
            return true;
        }
        Properties propFile = null;

        for (int i = 0; i < m_strFileName.length; i++) {
            propFile = new Properties();
            String licfile = m_strFileName[i];

            if (readLicense(licfile, propFile)) {
                // bErrFound is true while the current file is still acceptable. It is reset for
                // each file so that an earlier file's outcome cannot carry over.
                bErrFound = false;

                int j = 0;

                // A file without a CheckSum key is skipped. On a match the loop breaks, leaving j
                // at the matching table entry that the comparisons below rely on.
                if (propFile.get(LicenseConst.KEYWORD_CHECK_SUM) != null) {
                    for (j = 0; j < m_arrLicenseData.length; ++j) {

                        if (((String)propFile.get(LicenseConst.KEYWORD_CHECK_SUM))
                                .equals(m_arrLicenseData[j].m_strCheckSumm)) {
                            licenseType = new Integer(m_arrLicenseData[j].m_iLicenseAccessType);
                            bErrFound = true;
                            break;
                        }
                    }
                }

                if (!bErrFound) {
                    continue;
                }

                // All nine keys must be present before any value is cast and compared; a missing
                // one rejects the file. A key written with nothing after '=' is stored by
                // splitString under a name ending in '=', so it counts as missing here.
                if ((propFile.get(LicenseConst.KEYWORD_VENDOR_NAME) == null
                        || propFile.get(LicenseConst.KEYWORD_VENDOR_PASSWORD) == null
                        || propFile.get(LicenseConst.KEYWORD_VENDOR_ID) == null
                        || propFile.get(LicenseConst.KEYWORD_PRODUCT_NAME) == null
                        || propFile.get(LicenseConst.KEYWORD_PRODUCT_ID) == null
                        || propFile.get(LicenseConst.KEYWORD_PRODUCT_VERSION) == null
                        || propFile.get(LicenseConst.KEYWORD_PRODUCT_PASSWORD) == null
                        || propFile.get(LicenseConst.KEYWORD_LICENSE_START_DATE) == null || propFile
                        .get(LicenseConst.KEYWORD_LICENSE_END_DATE) == null)) {

                    bErrFound = false;
                }

                // The first field that differs from the matched entry rejects the file.
                // Comparisons are exact and case-sensitive.
                if (bErrFound
                        && !((String)propFile.get(LicenseConst.KEYWORD_VENDOR_NAME))
                                .equals(m_arrLicenseData[j].m_strVendorName)) {

                    bErrFound = false;

                } else if (bErrFound
                        && !((String)propFile.get(LicenseConst.KEYWORD_VENDOR_PASSWORD))
                                .equals(m_arrLicenseData[j].m_strVendorPassword)) {

                    bErrFound = false;

                } else if (bErrFound
                        && !((String)propFile.get(LicenseConst.KEYWORD_VENDOR_ID))
                                .equals(m_arrLicenseData[j].m_strVendorID)) {

                    bErrFound = false;

                } else if (bErrFound
                        && !((String)propFile.get(LicenseConst.KEYWORD_PRODUCT_NAME))
                                .equals(m_arrLicenseData[j].m_strProductName)) {

                    bErrFound = false;

                } else if (bErrFound
                        && !((String)propFile.get(LicenseConst.KEYWORD_PRODUCT_ID))
                                .equals(m_arrLicenseData[j].m_strProductID)) {

                    bErrFound = false;

                } else if (bErrFound
                        && !((String)propFile.get(LicenseConst.KEYWORD_PRODUCT_VERSION))
                                .equals(m_arrLicenseData[j].m_strProductVersion)) {

                    bErrFound = false;

                } else if (bErrFound
                        && !((String)propFile.get(LicenseConst.KEYWORD_PRODUCT_PASSWORD))
                                .equals(m_arrLicenseData[j].m_strProductPassword)) {

                    bErrFound = false;

                }

                // Dates are checked last. For example, a file whose LicenseStartDate is in the
                // future is rejected even when every other field matches.
                if (bErrFound && !isUpToDate(propFile)) {
                    bErrFound = false;
                }

                if (bErrFound) {
                    // ProductID and ProductName in the stored Properties are replaced by the
                    // entry's real values, which getLicenceDescription later shows.
                    propFile.put(LicenseConst.KEYWORD_PRODUCT_ID,
                            m_arrLicenseData[j].m_strProductRealID);

                    propFile.put(LicenseConst.KEYWORD_PRODUCT_NAME,
                            m_arrLicenseData[j].m_strProductRealName);

                    // When two files carry the same CheckSum, the one earlier in m_strFileName is
                    // kept.
                    if (m_hshValidLicenses.get(licenseType) == null) {
                        m_hshValidLicenses.put(licenseType, propFile);
                    }
                }
            }
        }

        return (m_hshValidLicenses.size() != 0);
    }

    /**
     * Reads the table as the last reload left it and does not trigger a reload. If a trial license
     * is stored and in date, the result holds just its description. Otherwise the result has
     * LICENSE_TYPE_FIRST_FREE slots indexed by type, with null for each type not stored. For
     * example, with only the multiplatform license accepted the result is {null, description,
     * null, null}.
     */
    public String[] getLicenseStrings() {
        String retStr[] = null;
        boolean isTrial = false;

        if (m_hshValidLicenses.containsKey(new Integer(LICENSE_TYPE_TRIAL))) {
            Properties prop = (Properties)m_hshValidLicenses.get(new Integer(LICENSE_TYPE_TRIAL));
            if (isUpToDate(prop)) {
                isTrial = true;
            }

        }

        if (isTrial) {
            Properties prop = (Properties)m_hshValidLicenses.get(new Integer(LICENSE_TYPE_TRIAL));
            retStr = new String[1];
            retStr[0] = getTrialLicenceDescription(prop);
        } else {
            retStr = new String[4];
            for (int i = 0; i < LICENSE_TYPE_FIRST_FREE; i++) {
                if (m_hshValidLicenses.containsKey(new Integer(i))) {
                    if (i != LICENSE_TYPE_TRIAL) {
                        retStr[i] = getLicenceDescription((Properties)m_hshValidLicenses
                                .get(new Integer(i)));
                    } else {
                        retStr[i] = getTrialLicenceDescription((Properties)m_hshValidLicenses
                                .get(new Integer(i)));
                    }
                }
            }
        }

        return retStr;
    }

    public String getAppName() {
        return m_strAppName;
    }

    /**
     * Parses both dates with LICENSE_DATE_FORMAT; an unparseable start or end date makes the
     * license invalid. Both keys must be present, because a missing value reaches parse as null
     * and is not handled as a ParseException. init checks for the keys before calling this.
     */
    static boolean isUpToDate(Properties prop) {
        Calendar calendar;
        DateFormat dateFormat;
        boolean goodDate = true;

        try {
            dateFormat = new SimpleDateFormat(LicenseConst.LICENSE_DATE_FORMAT);
            calendar = Calendar.getInstance();
            calendar.setTime(dateFormat.parse((String)
                    prop.get(LicenseConst.KEYWORD_LICENSE_START_DATE)));
            // The start day itself counts. A start of 01/05/2004 parses to midnight at the
            // beginning of that day, and the current time on that day is not before it.
            if (Calendar.getInstance().before(calendar)) {
                goodDate = false;
            }
        } catch (ParseException e) {
            goodDate = false;
        }

        if (!goodDate) {
            return goodDate;
        }

        try {
            dateFormat = new SimpleDateFormat(LicenseConst.LICENSE_DATE_FORMAT);
            calendar = Calendar.getInstance();
            calendar.setTime(dateFormat.parse((String)
                    prop.get(LicenseConst.KEYWORD_LICENSE_END_DATE)));
            // The end date also parses to midnight at the beginning of its day, so a license
            // ending 12/31/2004 is refused from the first moment of that day. The parser is
            // lenient by default, so 13/01/2004 is read as 01/01/2005.
            if (Calendar.getInstance().after(calendar)) {
                goodDate = false;
            }
        } catch (ParseException e) {
            goodDate = false;
        }

        return goodDate;
    }

    public final boolean isSecurityDisabled() {
        boolean retVal = false;
        return retVal;
    }

    /**
     * The flags are tested in this order, so a server reporting more than one flag gets the
     * earliest match. With no flag set the result is LICENSE_TYPE_INVALID.
     */
    private int getLicenseType(DB2ServerInfo dsInfo) {
        if (dsInfo.isLicenceTypeISERIES()) {
            return LICENSE_TYPE_ISERIES;
        }
        if (dsInfo.isLicenceTypeZOS()) {
            return LICENSE_TYPE_ZOS;
        }
        if (dsInfo.isLicenceTypeMULTIPLATFORM()) {
            return LICENSE_TYPE_MULTIPLATFORM;
        }
        return LICENSE_TYPE_INVALID;
    }

    private int getLicenseType(HostTypes hosttType) {
        if (hosttType == HostTypes.HOST_iSeries) {
	        return LICENSE_TYPE_ISERIES;
	    }

	    if (hosttType == HostTypes.HOST_zOS) {
	        return LICENSE_TYPE_ZOS;
	    }
	    return LICENSE_TYPE_MULTIPLATFORM;
	}

    /**
     * Splits at the first separator into arrItems[0] and arrItems[1], reusing the caller's array.
     * "a=b=c" gives "a" and "b=c". A line with no separator, or one ending in it, is kept whole
     * with an empty value, so "ProductID=" yields the key "ProductID=".
     */
    private void splitString(String strBuf, char seperator, String arrItems[]) {
        int index;

        index = strBuf.indexOf(seperator);
        int tempIdx = index + 1;
        if (index == -1 || tempIdx == strBuf.length()) {
            arrItems[0] = strBuf;
            arrItems[1] = "";
        } else {
            arrItems[0] = strBuf.substring(0, index);
            arrItems[1] = strBuf.substring(tempIdx);

        }

    }

    /**
     * Uses the application name and the file's version. For example, app "App" with version 8.1
     * gives "App - Version 8.1".
     */
    private String getTrialLicenceDescription(Properties prop) {
        String licenseDescription = MessageFormatter.format(
                TRIAL_LICENSE_DESCRIPTION_PATTERN,
                getAppName(),
                (String)prop.get(LicenseConst.KEYWORD_PRODUCT_VERSION));
        return licenseDescription;
    }

    /**
     * Uses the ProductID and ProductName already replaced by init. For example, ID "X", name "N"
     * and version "8.1" give "X N - Version 8.1".
     */
    private String getLicenceDescription(Properties prop) {
        String licenseDescription = MessageFormatter.format(
                LICENSE_DESCRIPTION_PATTERN,
                (String)prop.get(LicenseConst.KEYWORD_PRODUCT_ID),
                (String)prop.get(LicenseConst.KEYWORD_PRODUCT_NAME),
                (String)prop.get(LicenseConst.KEYWORD_PRODUCT_VERSION));
        return licenseDescription;
    }

    /**
     * Tries the configured directory first. If no directory is set, the file is absent there, or
     * reading it fails, the same name is looked up as a class-path resource. Returns true when
     * either source was read.
     */
    private boolean readLicense(String file, Properties prop) {
        boolean ret = false;

        if (m_strLicenceDirectoryName != null) {
            try {
                File fLicfile = new File(m_strLicenceDirectoryName, file);
                if (fLicfile.exists()) {
                    readFromBinaryFile(fLicfile, prop);
                    ret = true;
                }
            } catch (UnsupportedEncodingException e1) {
                ret = false;
            } catch (IOException e1) {
                ret = false;
            }
        }
        if (!ret) {

            try {
                InputStream is = m_loader.getResourceAsStream(file);
                if (is != null) {
                    readFromStream(is, prop);
                    ret = true;
                }
            } catch (UnsupportedEncodingException e1) {
                ret = false;
            } catch (IOException e1) {
                ret = false;
            }
        }
        return ret;
    }

    /**
     * readFromStream closes the stream after a complete read.
     */
    private void readFromBinaryFile(File fLicfile, Properties prop) throws IOException {
        InputStream is = new FileInputStream(fLicfile);
        readFromStream(is, prop);
    }

    /**
     * Decodes the bytes as Cp1252 and stores each line's trimmed key and value. A later line with
     * the same key overwrites an earlier one, and a header line with no '=' becomes a key with an
     * empty value.
     */
    private void readFromStream(InputStream is, Properties prop)
            throws UnsupportedEncodingException, IOException {
        InputStreamReader inputStrReader = new InputStreamReader(
                is,
                LicenseConst.CP1252_ENCODING_JAVA_NAME);
        BufferedReader rd = new BufferedReader(inputStrReader);
        String buf;
        String items[] = new String[2];
        while ((buf = rd.readLine()) != null) {
            splitString(buf, '=', items);
            prop.put(items[0].trim(), items[1].trim());
        }
        rd.close();
    }

}
