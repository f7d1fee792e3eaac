/*
 * Loads and checks a trial license. init reads the license text from a file in the configured
 * directory, or else from the class path, and verifies its DSA signature against the embedded
 * public key. Only after that check passes does fromProperties validate the product name and parse
 * the start and end dates. canStartApplication needs only a loaded license, while check also needs
 * today to fall between the two dates. All of this shares the m_bInitialized flag and the two
 * Calendar fields, which are filled on the first successful load.
 */
package com.ibm.qmf.license;

import com.ibm.qmf.util.codec.Base64Codec;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;

public class QmfwsLicense 
{
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Labs, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private static final String PUBLIC_KEY = 
        "MIIBuDCCASwGByqGSM44BAEwggEfAoGBANmtNnMqxc5vM0ie+FBR/Qa3DA1gOGy3wkF2z"
      + "MPqewjuWD+8Q2RZoFOQaSA/ch4Bp1zdp5C5FUZ07KmpRuLCSDPsUWt7yjGtMnb5rf2O"
      + "G+7tExE8gMyVOMlCkszNi6vhftMPsPrwQE+SM9CJHejLG53T39MuJDBJcvX1x8AzPPs"
      + "HAhUAnb9FjuKKqmM0asMlfsraJDvgSlsCgYEAjDF/pRYDZJ+djmEp27PiUInzLpsB7"
      + "MmhbbCl3gcutx2Sgs05zPTlsJZ3B/hV3KHTo+l9zVy+6aqZHmX5EysdYMUfavsv3a9C"
      + "NcCxgb6pantfQs2MjmWU2biLBbUdRkp9pB7hQyV9tKDEoH5eKKDvy3JWsWlajkvpzKK"
      + "jccQzDAEDgYUAAoGBAMptsRIJTksX+J/UdqLzUMwY5HeNTUFRFSRswKSUKR/3rpYwj1"
      + "O+lNkBnMMIASZr1Z1HolnDXKjFOHAdTzXSBlZfe7prIFq4KZy7+PnwazYMmaxPj5Ye2"
      + "xOF5+J/7sF4Ow7dK+lsblbBGavtdgVM2USfpZe1cMCL+0IbU3RNfiQx";

    /**
     * Directory searched first for the license file; when the file is absent there, the class path
     * is used instead.
     */
    private String m_strLicenceDirectory;
    /**
     * Becomes true only as the last step of a successful fromProperties, so it is false after any
     * failed load.
     */
    private boolean m_bInitialized = false;
    /**
     * Null until a license loads; afterwards it holds the start date set to 12:00 local time.
     */
    private Calendar m_startDate = null;
    private Calendar m_endDate = null;
    
    /**
       Creates an instance with an empty license directory path
    */
    public QmfwsLicense()
    {
        // With an empty parent, java.io.File resolves the license file name against a
        // system-dependent default directory.
        setLicenceDirectory("");
    }

    /**
       Sets explicit license directory.
       @param  strLicenceDirectory License directory (native file name)
    */
    public void setLicenceDirectory(String strLicenceDirectory)
    {
        m_strLicenceDirectory = strLicenceDirectory;
    }

    /**
        Checks license for program launch
    */

    public boolean canStartApplication() throws LicenseEngineException 
    {
        // Requires only a verified license with the expected product and parseable dates; unlike
        // check it does not compare those dates with the current time.
        return validLicenseExist();
    }
    
    /**
        Checks license.
        Returns true if a valid license exists and is up to date, false otherwise.
    */
    public boolean check() throws LicenseEngineException
    {
        // The short-circuit is needed because isUpToDate reads m_startDate and m_endDate, which
        // stay null until a license has loaded.
        return validLicenseExist() && isUpToDate();
    }


    /**
     * A LicenseException from a missing file, a bad field or a failed signature is reported as
     * false, while a LicenseEngineException propagates. Because the flag stays false after a
     * failure, each later call runs init and rereads the license.
     */
    boolean validLicenseExist() throws LicenseEngineException
    {
        if (!m_bInitialized)
        {
            try
            {
                init();
            }
            catch (LicenseException e)
            {
                return false;
            }
        }
        
        return m_bInitialized;
    }

    /**
     * Precondition: a license has loaded, or the null date fields cause a NullPointerException.
     */
    boolean isUpToDate()
    {
        Calendar now = Calendar.getInstance();
        
        // Both comparisons are strict and both dates sit at noon. With a start of 01/10/2004,
        // 11:00 on January 10 is too early and 13:00 passes; with an end of 01/20/2004, validity
        // stops at 12:00 that day.
        return now.after(m_startDate) && m_endDate.after(now);
    }


    /**
     * Synchronized and rechecking the flag, so that threads reaching this together load the
     * license only once.
     */
    private synchronized void init() throws LicenseEngineException, LicenseException
    {
        if (m_bInitialized)
        {
            return;
        }

        QmfwsLicenseReader reader = new QmfwsLicenseReader();

        File fileLicense = new File(m_strLicenceDirectory, "QmfwsTrial.lic");
        try
        {
            if (fileLicense.exists())
            {
                reader.readLicence(fileLicense);
            }
            else
            {                
                // Fallback when the file is absent from the directory; the resource must sit at
                // the root of the class path under the same name.
                ClassLoader loader = getClass().getClassLoader();
                InputStream is = loader.getResourceAsStream("QmfwsTrial.lic");
                if (is == null)
                    throw new LicenseException(LicenseException.ERR_FILE_DOES_NOT_EXIST, "QmfwsTrial.lic");
                reader.readLicence(is);
            }

        }
        catch (IOException exp)
        {
            // File-reading failures become license errors, so validLicenseExist reports them as
            // false rather than propagating them.
            throw new LicenseException(LicenseException.ERR_UNEXPECTED_FILE_ERROR, exp);
        }

        byte[] bytesLicense = reader.getAsByteArray();
        byte[] bytesSignature = reader.getDsaSignature();
        boolean fVerificationOK;
        // Failures of the verification machinery itself, including the key decoding that declares
        // IOException, become LicenseEngineException, kept apart from problems with the license
        // content.
        try
        {
            fVerificationOK = verifySignature(bytesLicense,
                                                     bytesSignature);
        }
        catch (GeneralSecurityException exp)
        {
            throw new LicenseEngineException(exp);
        }
        catch (IOException exp)
        {
            throw new LicenseEngineException(exp);
        }

        // Fields are parsed only from text whose signature verified.
        if (fVerificationOK)
        {
            fromProperties(reader.getAsProperties());
        }
        else
        {
            throw new LicenseException(LicenseException.ERR_VERIFICATION_FAILED);
        }
    }
        

    /**
     * The product name is checked before either date; whichever check fails first throws, and
     * m_bInitialized stays false.
     */
    public void fromProperties(Properties props)
        throws LicenseException
    {
        String strTrialProduct = "QMF for WebSphere";
        
        
        String strProductName;
        strProductName = (String)props.get("ProductName");
        if (strProductName == null)
            throw new LicenseException(LicenseException.ERR_REQUIRED_FIELD_MISSED,
                                       "ProductName");
            
        // Case-sensitive exact match; a mismatch reports the field name, the value found and the
        // value expected, in that order.
        if (!strTrialProduct.equals(strProductName))
            throw new LicenseException(LicenseException.ERR_INVALID_FIELD_VALUE,
                                       "ProductName", strProductName, strTrialProduct);

        m_startDate = getStartDate(props);
        m_endDate = getEndDate(props);

        m_bInitialized = true;
    }

    private Calendar getStartDate(Properties props) throws LicenseException
    {
        Calendar result = detDate(props, "LicenseStartDate");
        setMidday(result);
        return result;
    }
    
    private Calendar getEndDate(Properties props) throws LicenseException
    {
        Calendar result = detDate(props, "LicenseEndDate");
        setMidday(result);
        return result;
    }

    /**
     * Parses a required MM/dd/yyyy field in the default time zone, for example "03/15/2004"
     * becomes March 15, 2004 at midnight. A missing field and an unparseable value give different
     * reasons, and the latter carries the ParseException as its third argument.
     */
    private Calendar detDate(Properties props, String propName) throws LicenseException
    {
        String strDate = (String)props.get(propName);
        if (strDate == null)
            throw new LicenseException(LicenseException.ERR_REQUIRED_FIELD_MISSED, propName);
        DateFormat fmt = new SimpleDateFormat("MM/dd/yyyy");
        Date date;
        try
        {
            date = fmt.parse(strDate);
        }catch(ParseException exp)
        {
            throw new LicenseException(LicenseException.ERR_DATE_FORMAT, 
                                       propName, strDate, exp);
        }
        
        Calendar result = Calendar.getInstance();
        result.setTime(date);

        return result;
    }

    /**
     * Moving both bounds to 12:00 makes isUpToDate compare against a fixed time of day on the
     * start and end dates instead of midnight.
     */
    private void setMidday(Calendar calendar)
    {
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * The embedded key is stored as Base64 text and decoded to X.509 bytes on each call before
     * being passed to LicenseValidator.
     */
    static boolean verifySignature(byte[] abtSigning, 
                                   byte[] abtSign) 
        throws NoSuchAlgorithmException, InvalidKeySpecException, 
               InvalidKeyException, SignatureException, IOException
    {
        return LicenseValidator.verifySignature(abtSigning, 
                                                abtSign, 
                                                Base64Codec.decode(getKey()));
    }

    static String getKey()
    {
        return PUBLIC_KEY;
    }
}
