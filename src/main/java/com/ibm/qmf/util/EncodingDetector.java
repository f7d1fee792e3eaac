package com.ibm.qmf.util;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

/**
 * Simple detector of the given data encoding (ASCII or EBCDIC variants).
 */
public class EncodingDetector {
    private static final String COPYRIGHT_NOTICE = 
   "Licensed Materials - Property of Acme\n" //$NON-NLS-1$
   + "5625-DB2\n" //$NON-NLS-1$
   + "5724-E86\n" //$NON-NLS-1$
   + "(c) Copyright Acme Corp. 1999, 2004  All Rights Reserved.\n" //$NON-NLS-1$
   + "(c) Copyright Globex Systems Ltd. 1999 - 2004  All Rights Reserved. \n" //$NON-NLS-1$
   + "US Government Users Restricted Rights - Use, duplication or \n" //$NON-NLS-1$
   + "disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$

    /**
     * Detect the given data encoding.
     * @param arrbtData - data for encoding
     * @return detected endoding. If encoding is not detected, returns the
     * VM default encoding.
     * @throws UnsupportedEncodingException - system internal error
     */
    public static String detectEncoding(byte[] arrbtData) 
      throws UnsupportedEncodingException{
        return new EncodingDetector().doDetection(arrbtData);
        
    }
    
    /**
     * Create a detector.
     * @throws UnsupportedEncodingException - system internal error
     */
    private EncodingDetector() throws UnsupportedEncodingException{
        initArrays();
    }
    /**
     * Initialize all static arrays for encoding detection.
     * @throws UnsupportedEncodingException - system internal error
     */
    private static final synchronized void initArrays() 
          throws UnsupportedEncodingException {
        // The byte and code tables are static and built only once; the method is synchronized so
        // two first callers cannot fill them at the same time.
        if (s_bDetectionInitialized){
            return;
        }
        initTest(arrbtASCIITest, CHARS_TO_TEST, 
			NLSManager.getDefaultHttpEncoding().getJavaEncodingName());
        initTest(arrbtEBCDICTest, CHARS_TO_TEST, DEFAULT_EBCDIC_ENCODING);

        initCodes(arriASCIICodesUpCase
                , CHARS_TO_TEST.toUpperCase()
		, NLSManager.getDefaultHttpEncoding().getJavaEncodingName());
        initCodes(arriEBCDICCodesUpCase
                , CHARS_TO_TEST.toUpperCase()
                , DEFAULT_EBCDIC_ENCODING);
        initCodes(arriASCIICodesLowCase
                , CHARS_TO_TEST.toLowerCase()
		, NLSManager.getDefaultHttpEncoding().getJavaEncodingName());
        initCodes(arriEBCDICCodesLowCase
                , CHARS_TO_TEST.toLowerCase()
                , DEFAULT_EBCDIC_ENCODING);
        
        s_bDetectionInitialized = true;
    }
    
    /**
     * Initialize array of codes for detection.
     * @param arrintCodes - array to be initialized
     * @param strText - text to be converted to the array
     * @param strEncoding - encoding of the text
     * @throws UnsupportedEncodingException - system internal error
     */
    private static final void initCodes(int[] arrintCodes
                                        , String strText
                                        , String strEncoding) 
                                          throws UnsupportedEncodingException{
        // Assumes each test character encodes to exactly one byte in both encodings, so byte i
        // matches character i; a multibyte default HTTP encoding would break this.
        byte[] arrbtCodes = strText.getBytes(strEncoding);
        for (int i = 0; i < arrintCodes.length; i++){
            // convertByte maps each signed byte to an index for the 256-entry counter table in
            // doDetection.
            arrintCodes[i] = NumericUtils.convertByte(arrbtCodes[i]);
        }
    }

    /**
     * Initialize array of bites for reader's encoding detection test.
     * @param arrbtTest - array to be initialized
     * @param strText - text to be converted to the array
     * @param strEncoding - encoding of the text
     * @throws UnsupportedEncodingException - system internal error
     */
    private static final void initTest(byte[] arrbtTest
                                        , String strText
                                        , String strEncoding) 
                                          throws UnsupportedEncodingException{
        byte arrbtBytes[] = strText.getBytes(strEncoding);
        for (int i = 0; i < arrbtTest.length; i++){
            arrbtTest[i] = arrbtBytes[i];
        }
    }

    /**
     * Check if the given data has the given endoding.
     * @param arrbtData - data to be checked
     * @param strEncoding - code name. If null, system default encoding is checked
     * @return true if the data have given encoding
     */
    private boolean isSuitableEncoding(byte[] arrbtData, String strEncoding) {
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(arrbtData);
            InputStreamReader isr;
            if (strEncoding != null) {
                isr = new InputStreamReader(bais, strEncoding);
            } else {
                isr = new InputStreamReader(bais);
            }
            BufferedReader br = new BufferedReader(isr);
            String actual_string = br.readLine();
            // Only the first line is compared, so the test bytes must decode back to exactly
            // CHARS_TO_TEST under the checked encoding.
            if (CHARS_TO_TEST.equals(actual_string)) {
                return true;
            }
            return false;
        } catch (IOException ex) {
            return false;
        }
    }

    /**
     * Check if the VM default encoding is ASCII.
     * @return true if the VM default encoding is ASCII
     */
    private boolean isSystemEncodingTypeASCII(){
        return isSuitableEncoding(arrbtASCIITest, null);
    }

    /**
     * Check if the VM default encoding is EBCDIC.
     * @return true if the VM default encoding is EBCDIC
     */
    private boolean isSystemEncodingTypeEBCDIC(){
        return isSuitableEncoding(arrbtEBCDICTest, null);
    }

    /**
     * @return name of encoding of InputStreamReader which was opened on the
     * currently running JVM.
     */
    private String getReaderDefaultEncoding() {
        // The reader's reported encoding name is canonical and may differ in spelling from the
        // system property name.
        ByteArrayInputStream bais = new ByteArrayInputStream(new byte[] {0,0,0,0});
        InputStreamReader isr = new InputStreamReader(bais);
        String strEncoding = isr.getEncoding();
        try {
            isr.close();
        } catch (IOException ex) {           
        }
        return strEncoding;
    }

    
    /**
     * Main encoding detection method.
     * @param arrbtData - buffer to be encoded
     * @return detected endoding. If encoding is not detected, returns the
     * VM default encoding.
     */
    private String doDetection(byte[] arrbtData){
        
        int [] arrintCharCounters = new int[256];
        int intDataSize = arrbtData.length;
        int intDetectedASCClues = 0;
        int intDetectedEBCDICClues = 0;
        for (int i = arrintCharCounters.length - 1; i >= 0; i--) {
            arrintCharCounters[i] = 0;
        }
        
        for (int i = 0; i < intDataSize; i++){
            // Histogram of byte values; empty input leaves every counter at zero, both clue counts
            // stay equal, and the reader default is returned.
            arrintCharCounters[NumericUtils.convertByte(arrbtData[i])]++;
        }
        
        for (int i = 0; i < CHARS_TO_TEST.length(); i++){
            int intCurrentEbcdicCode = arrintCharCounters[arriEBCDICCodesLowCase[i]]
                 + arrintCharCounters[arriEBCDICCodesUpCase[i]];

            int intCurrentASCCode = arrintCharCounters[arriASCIICodesLowCase[i]] 
                 + arrintCharCounters[arriASCIICodesUpCase[i]];

            // A character counts as a clue only when one encoding's byte count is more than three
            // times the other's. Example: 10 ASCII spaces against 3 EBCDIC ones is a clue, because
            // 10 > 9.
            if (intCurrentASCCode > intCurrentEbcdicCode * 3){
                intDetectedASCClues++;
            }
            if (intCurrentEbcdicCode > intCurrentASCCode * 3){
                intDetectedEBCDICClues++;
            }                 
        }
        
        String strSystemEncoding = NLSManager.getSystemEncodingName();
        // The system encoding is preferred when it belongs to the detected family; otherwise a
        // fixed default for that family is returned.
        if (intDetectedASCClues > intDetectedEBCDICClues){
            if (isSystemEncodingTypeASCII()) {
                return getReaderDefaultEncoding();
            }
            if (isSuitableEncoding(arrbtASCIITest, strSystemEncoding)) {
                return strSystemEncoding;
            }
            return NLSManager.getDefaultHttpEncoding().getJavaEncodingName();
        }else if (intDetectedASCClues < intDetectedEBCDICClues){
            if (isSystemEncodingTypeEBCDIC()){
                return getReaderDefaultEncoding();
            }
            if (isSuitableEncoding(arrbtEBCDICTest, strSystemEncoding)){
                return strSystemEncoding;
            }
            return DEFAULT_EBCDIC_ENCODING;
        }
        
        // A tie, including no clues at all, falls back to the VM reader default.
        return getReaderDefaultEncoding();
    }

    private static final String DEFAULT_EBCDIC_ENCODING = "Cp037";
    /**
     * The leading space is part of the test set; each array below holds one entry per character of
     * this string.
     */
    private static final String CHARS_TO_TEST = " ETAOIN";//some most frequently 
                                               //used symbols 
    private static final int[] arriASCIICodesUpCase = 
                           new int[CHARS_TO_TEST.length()];
    private static final int[] arriEBCDICCodesUpCase = 
                           new int[CHARS_TO_TEST.length()];
    private static final int[] arriASCIICodesLowCase = 
                           new int[CHARS_TO_TEST.length()];
    private static final int[] arriEBCDICCodesLowCase = 
                           new int[CHARS_TO_TEST.length()];
    private static final byte[] arrbtASCIITest = new byte[CHARS_TO_TEST.length()];
    private static final byte[] arrbtEBCDICTest = new byte[CHARS_TO_TEST.length()];
    private static boolean s_bDetectionInitialized = false;

}
