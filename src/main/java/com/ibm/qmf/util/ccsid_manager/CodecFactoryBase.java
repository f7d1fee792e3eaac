/*
 * Looks up CCSData records by CCSID or by name and creates codec objects by CCSID. m_data must be
 * filled and updateIndexes called before any hash lookup, because the getters read the two tables
 * that updateIndexes builds; getCCSID(int, int) scans m_data directly. A failed lookup throws
 * CodecEngineException with a reason code instead of returning null. checkASCIISupersetStatus uses
 * a codec from createInstance to test a record and caches the result on that record.
 */
package com.ibm.qmf.util.ccsid_manager;

import java.util.Hashtable;

public class CodecFactoryBase {
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplesoft\n" //$NON-NLS-1$
            + "5625-DB2\n" //$NON-NLS-1$
            + "5724-E86\n" //$NON-NLS-1$
            + "(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n" //$NON-NLS-1$
            + "(c) Copyright Sample Works Ltd. 1999 - 2004  All Rights Reserved. \n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or \n" //$NON-NLS-1$
            + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

    CCSData[] m_data; // codec data

    /**
     * Maps each IANA name, Java name and alias string to its CCSData; the first record to claim a
     * name keeps it.
     */
    Hashtable m_hsAliases;

    /**
     * Maps an Integer CCSID to its CCSData; when CCSIDs are duplicated, the first record in m_data
     * wins.
     */
    Hashtable m_hsCCSID;

    // returns CCSData instance for given CCSID
    // throws CodecEngineException if no CCSData found

    public CCSData getCCSData(int CCSID) throws CodecEngineException {
        CCSData o;
        Integer iCCSID = new Integer(CCSID);

        o = (CCSData) m_hsCCSID.get(iCCSID);
        if (o == null) {

            throw new CodecEngineException(CodecEngineException.ERR_NO_DATA_FOUND);
        }

        return o;
    }

    public CCSData getCCSData(String strName) throws CodecEngineException {
        CCSData o;
        // The name must match a key exactly, since Hashtable lookup is case-sensitive, and a null
        // name makes Hashtable throw NullPointerException.
        o = (CCSData) m_hsAliases.get(strName);
        if (o == null) {
            throw new CodecEngineException(CodecEngineException.ERR_NO_DATA_FOUND);
        }

        return o;
    }

    public String getCodecName(int CCSID) throws CodecEngineException {
        CCSData o;
        Integer iCCSID = new Integer(CCSID);

        o = (CCSData) m_hsCCSID.get(iCCSID);
        if (o == null) {
            throw new CodecEngineException(CodecEngineException.ERR_NO_DATA_FOUND);

        }

        // A missing CCSID and a record without a description both throw ERR_NO_DATA_FOUND, so the
        // reason code does not tell them apart.
        String strRet = o.m_strDescription;
        if (strRet == null) {
            throw new CodecEngineException(CodecEngineException.ERR_NO_DATA_FOUND);
        }

        return strRet;

    }

    public String getCodecNameResourseID(int CCSID) throws CodecEngineException {
        CCSData o;
        Integer iCCSID = new Integer(CCSID);

        o = (CCSData) m_hsCCSID.get(iCCSID);
        if (o == null) {
            throw new CodecEngineException(CodecEngineException.ERR_NO_DATA_FOUND);

        }

        String strRet = o.m_strDescriptionID;
        if (strRet == null) {
            throw new CodecEngineException(CodecEngineException.ERR_NO_DATA_FOUND);
        }

        return strRet;

    }

    public int getCCSID(String strName) throws CodecEngineException {
        CCSData o;
        o = (CCSData) m_hsAliases.get(strName);
        if (o == null) {
            throw new CodecEngineException(CodecEngineException.ERR_NO_DATA_FOUND);
        }

        return o.m_iCCSID;
    }

    /**
     * Returns the CCSID of the first record, by linear scan, whose SBCS and DBCS CCSIDs both
     * match. Passing 0 for both is rejected with ERR_ILLEGAL_ARGUMENT.
     */
    public int getCCSID(int iSBCCSID, int iDBCCSID) throws CodecEngineException {
        if (iSBCCSID == 0 && iDBCCSID == 0) {
            throw new CodecEngineException(CodecEngineException.ERR_ILLEGAL_ARGUMENT);
        }
        for (int i = 0; i < m_data.length; i++) {
            if (m_data[i].m_iSBCCSID == iSBCCSID && m_data[i].m_iDBCCSID == iDBCCSID) {
                return m_data[i].m_iCCSID;
            }
        }

        throw new CodecEngineException(CodecEngineException.ERR_NO_DATA_FOUND);

    }

    /**
     * Builds the class name from the CCSID in upper-case hex, left-padded with zeros to at least
     * four digits. For example, 850 is 0x352 and loads codecs.Codec0352, while 1208 gives
     * Codec04B8.
     */
    public static CPToUnicodeCodec createInstance(int iCCSID) throws CodecEngineException {
        CPToUnicodeCodec codec = null;

        String strPkgPrefix = "com.ibm.qmf.util.ccsid_manager.codecs.Codec"; //$NON-NLS-1$
        String strCodecHex = Integer.toHexString(iCCSID);
        Class myclass = null;
        try {
            StringBuffer strClassFullName = new StringBuffer(128);

            strClassFullName.append(strPkgPrefix);

            for (int iLen = strCodecHex.length(); iLen < 4; iLen++) {
                strClassFullName.append('0');
            }
            strClassFullName.append(strCodecHex.toUpperCase());

            myclass = Class.forName(strClassFullName.toString());
        } catch (ClassNotFoundException e) {
            throw new CodecEngineException(CodecEngineException.ERR_NO_CODEC_FOUND);
        }

        try {
            // The loaded class must have an accessible no-argument constructor and extend
            // CPToUnicodeCodec.
            codec = (CPToUnicodeCodec) myclass.newInstance();
        } catch (InstantiationException e) {
            throw new CodecEngineException(CodecEngineException.ERR_CODEC_CONSTRUCTOR_FAILED);
        } catch (IllegalAccessException e) {
            throw new CodecEngineException(CodecEngineException.ERR_UNEXPECTED);
        }

        return codec;
    }

    /**
     * Rebuilds both tables from m_data, so it must run again whenever m_data changes, and it
     * always returns true. For each record it adds the IANA name, then the Java name if non-empty,
     * then each alias, but only when the key is still free. The non-null IANA name and alias array
     * that init guarantees are what make these records valid Hashtable keys.
     */
    boolean updateIndexes() {
        m_hsCCSID = new Hashtable(m_data.length * 2);
        m_hsAliases = new Hashtable(m_data.length * 10);

        for (int i = 0; i < m_data.length; i++) {
            Integer inTmp;
            Object objTmp;
            // update CCSID hash
            inTmp = new Integer(m_data[i].m_iCCSID);
            objTmp = m_hsCCSID.get(inTmp);
            if (objTmp != null) {
                if (objTmp != m_data[i]) {
                    // this should not happen
                }
            } else {
                m_hsCCSID.put(inTmp, m_data[i]);
            }

            // update IANA name
            objTmp = m_hsAliases.get(m_data[i].m_strIanaName);
            if (objTmp != null) {
                if (objTmp != m_data[i]) {
                    // this should not happen
                }
            } else {
                m_hsAliases.put(m_data[i].m_strIanaName, m_data[i]);
            }
            // update PreferredName name
            if (m_data[i].m_strJavaName != null && m_data[i].m_strJavaName.length() != 0) {
                objTmp = m_hsAliases.get(m_data[i].m_strJavaName);
                if (objTmp != null) {
                    if (objTmp != m_data[i]) {
                        // this should not happen
                    }
                } else {
                    m_hsAliases.put(m_data[i].m_strJavaName, m_data[i]);
                }
            }

            // update aliases name
            for (int j = 0; j < m_data[i].m_aAliases.length; j++) {
                objTmp = m_hsAliases.get(m_data[i].m_aAliases[j]);
                if (objTmp != null) {
                    if (objTmp != m_data[i]) {
                        // this should not happen
                    }
                } else {
                    m_hsAliases.put(m_data[i].m_aAliases[j], m_data[i]);
                }
            }

        }
        return true;
    }

    /**
     * Returns a stored status immediately. Only an unknown status triggers the test, and the
     * outcome is written back to data so later calls skip the test.
     */
    public int checkASCIISupersetStatus(CCSData data) throws CodecEngineException {
        int iStatus = data.getASCIISupersetStatus();
        if (iStatus != CCSData.eUnknown) {
            return iStatus;
        } else {
            // creating test instance
            CPToUnicodeCodec codec = createInstance(data.getCCSID());
            int iLen = m_strASCIICharactersToTest.length();
            // result
            byte[] abyList = new byte[iLen];
            // Encodes the test string with a fresh codec into a buffer of one byte per char. The
            // code page passes only if every char is consumed, exactly iLen bytes come out, and
            // each byte equals its char's low 8 bits, so 'A' must encode as 0x41.
            codec.StrToBytes(m_strASCIICharactersToTest, 0, iLen, abyList, 0, iLen);
            int left = codec.getProcessedSource();
            if (left != iLen) {
                data.setASCIISupersetStatus(CCSData.eSBCS);
                return CCSData.eSBCS;
            }
            int output = codec.getProcessedDest();
            if (output != iLen) {
                data.setASCIISupersetStatus(CCSData.eSBCS);
                return CCSData.eSBCS;
            }

            // comparing
            for (int j = 0; j < iLen; j++) {
                if ((byte) m_strASCIICharactersToTest.charAt(j) != abyList[j]) {
                    data.setASCIISupersetStatus(CCSData.eSBCS);
                    return CCSData.eSBCS;
                }
            }

            // A full match stores 1 (eDBCS), the value isASCIISuperset treats as a superset; any
            // failed check above stores 0 (eSBCS).
            data.setASCIISupersetStatus(CCSData.eDBCS);
            return CCSData.eDBCS;
        }
    }

    // used to determine whether code page is ASCII superset
    private static String m_strASCIICharactersToTest = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuv -:;,."; //$NON-NLS-1$

}
