/*
 * Wraps a byte stream in a Reader that guesses whether its text is ASCII-family or EBCDIC before
 * decoding it. On the first read or ready call, doDetection takes a sample of up to 5000 bytes
 * from a marked BufferedInputStream. It counts how often the test characters appear under each
 * family's byte codes, rewinds the stream, and builds an InputStreamReader with the chosen
 * encoding. Later calls delegate to that reader. The static code tables are shared by all
 * instances and filled once by initArrays, called from the constructor.
 */
package com.ibm.qmf.sq.install;

import com.ibm.qmf.util.NLSManager;
import com.ibm.qmf.util.NumericUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

public class CustomizerOutputReader extends Reader {
  private static final String DEFAULT_EBCDIC_ENCODING = "Cp037";

  private BufferedInputStream m_stream;
  private InputStreamReader m_reader;
  private int m_iDetectResult;

  /**
   * When the flag is false or the tables need an unsupported encoding, this returns a plain
   * InputStreamReader using the platform default charset.
   */
  public static final Reader createReader(InputStream is, boolean flagUseCustomizer) {
    Reader result = null;
    if (flagUseCustomizer) try {
      result = new CustomizerOutputReader(is);
    }
    catch (UnsupportedEncodingException uee) {}

    if (result == null)
      result = new InputStreamReader(is);
    return result;
  }
  
  public CustomizerOutputReader(InputStream is) throws UnsupportedEncodingException {
    initArrays();
    // The 10000-byte buffer and its mark hold the whole 5000-byte sample, so doDetection can reset
    // to the start and no byte is lost to detection.
    m_stream = new BufferedInputStream(is, 10000); 
    m_stream.mark(10000);
    m_reader = null;
    // Zero means detection has not run yet; afterwards this holds the sample's byte count, or a
    // negative value when the stream was empty.
    m_iDetectResult = 0;
  }
  
  /**
   * Closing the reader built by detection also closes the wrapped stream; before detection the
   * buffered stream is closed directly.
   */
  public void close() throws IOException {
    if (m_reader!=null) m_reader.close(); else if (m_stream!=null) m_stream.close();
  }

  /**
   * These are a space and frequent English letters; their byte codes in each encoding drive the
   * frequency vote.
   */
  private static final String CHARS_TO_TEST = " ETAOIN";
  private static final int[] asciiCodesUpCase = new int[CHARS_TO_TEST.length()];
  private static final int[] ebcdicCodesUpCase = new int[CHARS_TO_TEST.length()];
  private static final int[] asciiCodesLowCase = new int[CHARS_TO_TEST.length()];
  private static final int[] ebcdicCodesLowCase = new int[CHARS_TO_TEST.length()];
  private static final byte[] asciiTest = new byte[CHARS_TO_TEST.length()];
  private static final byte[] ebcdicTest = new byte[CHARS_TO_TEST.length()];
  private static boolean detectionInitialized = false;
  
  /**
   * Synchronized with a static flag, so the shared tables are filled only once even when instances
   * are created concurrently.
   */
  private static final synchronized void initArrays() throws UnsupportedEncodingException {
    if (detectionInitialized) return;

    initTest(asciiTest, CHARS_TO_TEST, NLSManager.getDefaultHttpEncoding().getJavaEncodingName());
    initTest(ebcdicTest, CHARS_TO_TEST, DEFAULT_EBCDIC_ENCODING);
    
    initCodes(asciiCodesUpCase, CHARS_TO_TEST.toUpperCase(), NLSManager.getDefaultHttpEncoding().getJavaEncodingName());
    initCodes(ebcdicCodesUpCase, CHARS_TO_TEST.toUpperCase(), DEFAULT_EBCDIC_ENCODING);
    initCodes(asciiCodesLowCase, CHARS_TO_TEST.toLowerCase(), NLSManager.getDefaultHttpEncoding().getJavaEncodingName());
    initCodes(ebcdicCodesLowCase, CHARS_TO_TEST.toLowerCase(), DEFAULT_EBCDIC_ENCODING);

    detectionInitialized = true;
  }
  
  private static final void initCodes(int[] codes, String str, String encoding) throws UnsupportedEncodingException {
    byte[] strBytes = str.getBytes(encoding);
    for (int i=0; i<codes.length; i++) 
      codes[i] = NumericUtils.convertByte(strBytes[i]);
  }

  private static final void initTest(byte[] test, String str, String encoding) throws UnsupportedEncodingException {
    byte[] strBytes = str.getBytes(encoding);
    for (int i=0; i<test.length; i++) 
      test[i] = strBytes[i];
  }
  
  /**
   * Decodes the bytes with the given encoding, or the platform default when it is null, and
   * accepts the encoding only if the text exactly equals CHARS_TO_TEST.
   */
  private boolean isSuitableEncoding(byte[] testData, String encoding) {
    try {
      ByteArrayInputStream bais = new ByteArrayInputStream(testData);   
      InputStreamReader isr = (encoding!=null)?new InputStreamReader(bais, encoding):new InputStreamReader(bais);
      BufferedReader br  = new BufferedReader(isr);
      return CHARS_TO_TEST.equals(br.readLine());
    }
    catch (IOException ioe) {
      return false;
    }
  }
  
  private boolean isSystemEncodingTypeASCII() {
    return isSuitableEncoding(asciiTest, null);
  }
  
  private boolean isSystemEncodingTypeEBCDIC() {
    return isSuitableEncoding(ebcdicTest, null);
  }

  // Guesses ASCII or EBCDIC by counting the most frequent letters in the
  // first bytes of the stream, then rewinds the stream and picks a reader.
  private void doDetection() throws IOException {
    byte[] data = new byte[5000];
    int[] iCounters = new int[256];
    
    int iReadResult = m_stream.read(data, 0, data.length);
    
    int acNum = 0, ebNum = 0;
    
    final int MULT_ASCII_SUPERIOR = 3;
    final int MULT_EBCDIC_SUPERIOR = 3;
    
    m_stream.reset();
    m_iDetectResult = iReadResult;
    if (m_iDetectResult<=0) return;
    
    for (int i=iCounters.length-1; i>=0; i--) iCounters[i] = 0;
    for (int i=0; i<iReadResult; i++) iCounters[NumericUtils.convertByte(data[i])]++;
    
    for (int i=0; i<CHARS_TO_TEST.length(); i++) {
      int iLowCase = iCounters[asciiCodesLowCase[i]];
      int iUpperCase = iCounters[asciiCodesUpCase[i]];
      int iASCII = iLowCase+iUpperCase;
      iLowCase = iCounters[ebcdicCodesLowCase[i]];
      iUpperCase = iCounters[ebcdicCodesUpCase[i]];
      int iEBCDIC = iLowCase+iUpperCase;
      // A character votes for a family only when its upper and lower case count is more than three
      // times the other family's. For example, 40 ASCII hits against 10 EBCDIC hits gives 40 > 30,
      // one ASCII vote, while 25 against 10 votes for neither.
      if (iASCII>MULT_ASCII_SUPERIOR*iEBCDIC) acNum++;
      if (iEBCDIC>MULT_EBCDIC_SUPERIOR*iASCII) ebNum++;
    }
    
    String sysCharEnc = NLSManager.getSystemEncodingName();

    if (acNum > ebNum) {
      // Tries the platform default charset first, then the system encoding name, and finally the
      // default HTTP encoding.
      if (isSystemEncodingTypeASCII())
        m_reader = new InputStreamReader(m_stream);
      else if (isSuitableEncoding(asciiTest, sysCharEnc))
        m_reader = new InputStreamReader(m_stream, sysCharEnc);
      else 
        m_reader = new InputStreamReader(m_stream, NLSManager.getDefaultHttpEncoding().getJavaEncodingName());
    }
    if (acNum < ebNum) {
      if (isSystemEncodingTypeEBCDIC()) 
        m_reader = new InputStreamReader(m_stream);
      else if (isSuitableEncoding(ebcdicTest, sysCharEnc))
        m_reader = new InputStreamReader(m_stream, sysCharEnc);
      else
        m_reader = new InputStreamReader(m_stream, DEFAULT_EBCDIC_ENCODING);
    }
    // A tie, including zero votes on each side, falls back to the platform default charset.
    if (m_reader==null) m_reader = new InputStreamReader(m_stream);
  }


  public int read(char[] cbuf, int off, int len) throws IOException {
    if (m_iDetectResult==0) doDetection();
    // On an empty stream the stored value is negative, so read reports end of stream and ready
    // returns false without a reader ever being created.
    if (m_iDetectResult<=0) return m_iDetectResult;
    return m_reader.read(cbuf, off, len);
  }

  public boolean ready() throws IOException {
    if (m_iDetectResult==0) doDetection();
    if (m_iDetectResult<=0) return false;
    return m_reader.ready();
  }
}
