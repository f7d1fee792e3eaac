package com.ibm.qmf.taglib.servlet;

import com.ibm.qmf.util.ArrayUtils;
import com.ibm.qmf.util.MIMEDataBlock;
import com.ibm.qmf.util.MIMEInputStreamDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;

/**
 * Collects request parameters as raw bytes and decodes them to strings only when asked, so the
 * character encoding can be chosen after parsing. The body is read at most once; query string for
 * non-POST methods, URL encoded or multipart/form-data for POST.
 */
public class HttpNLSRequest {
	
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Co.\n5625-DB2\n5724-E86\n(c) Copyright Example Co. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Co.";
	
	private static final String ENC_ISO_8859_1 = "ISO-8859-1";

	private final int m_iMaxPostSize;
	private int m_iDataActualyRead = 0;

	// parameter names:values hash
	private Hashtable m_hshParameters = new Hashtable();

	// MIME boundary string
	private String m_strBoundary;

	private static final int STATE_INPUT_UNPARSED = 0;
	private static final int STATE_INPUT_PARSED = 1;
	private int m_iState = STATE_INPUT_UNPARSED;
	private String m_strRequestEncoding = System.getProperty("file.encoding",
			ENC_ISO_8859_1);
	private HttpServletRequest m_req;
	private final String m_strContentType;

	/**
	 * Maps an ASCII code (0..126) to its hex digit value, or -1 when the character is not a hex
	 * digit. For example '7' gives 7, 'b' and 'B' give 11.
	 */
	private static final byte[] btarrHexDecoder;

	static {
		// 127 entries cover the ASCII range below DEL; getHexDigit rejects any byte past the end.
		btarrHexDecoder = new byte[127];
		for (int i = btarrHexDecoder.length - 1; i >= 0; i--)
			btarrHexDecoder[i] = -1;
		for (int i = 0; i <= 9; i++)
			btarrHexDecoder['0' + i] = (byte) (i);
		for (int i = 0; i <= 5; i++) {
			btarrHexDecoder['A' + i] = (byte) (10 + i);
			btarrHexDecoder['a' + i] = (byte) (10 + i);
		}
	}

	/**
	 * Creates new NLSRequest object
	 * 
	 * @param req
	 *            The HTTP servlet request object (available in servlets or as
	 *            implicit object in JSPs)
	 * @param iMaxPostSize
	 *            The maximum size (in bytes) of the POST data (in URLEncoded or
	 *            MIMEEncoded format) allowed for the processor
	 * @exception HttpNLSRequestException
	 *                When the content length is larger than the
	 *                <code>iMaxPostSize</code> value
	 */
	public HttpNLSRequest(HttpServletRequest req, int iMaxPostSize)
			throws HttpNLSRequestException {
		m_req = req;
		if (iMaxPostSize < 0)
			throw new IllegalArgumentException("iMaxPostSize must be positive!");
		m_iMaxPostSize = iMaxPostSize;
		m_iState = STATE_INPUT_UNPARSED;

		m_strContentType = m_req.getHeader("Content-Type");

		// getContentLength returns the bytes read so far, which is still 0 here, so this check
		// passes for any non-negative limit.
		if (getContentLength() > m_iMaxPostSize)
			throw new HttpNLSRequestException(
					HttpNLSRequestException.EC_CONTENT_LENGTH_TOO_LONG);
	}

	/**
	 * Drops the reference to the underlying request. Taking the input stream
	 * or the reader, or parsing data not yet parsed, is impossible after the
	 * request is detached.
	 */
	public final void detach() {
		m_req = null;
	}

	/**
	 * Parses the request's content and fills the parameters's hash
	 */
	private final void parseData() {
		// Parsing runs once; getInputStream and getReader also move the state, so taking the
		// stream first leaves the parameters empty.
		if (m_iState != STATE_INPUT_UNPARSED)
			return;

		// Any method whose name contains POST reads the body; every other method uses only the
		// query string.
		if (m_req.getMethod().toUpperCase().
			indexOf("POST") == -1) {
			addUrlEncodedParameters(m_req.getQueryString());
			// Only this branch sets the state directly; the POST branches set it through
			// getInputStream.
			m_iState = STATE_INPUT_PARSED;
		} else {
			if (m_strContentType != null
					&& m_strContentType
							.startsWith("multipart/form-data")) {
				// extractBoundary can return null, and loadMIMEEncodedData then adds nothing.
				loadMIMEEncodedData(extractBoundary(m_strContentType));
			} else {
				loadURLEncodedData();
			}
		}
	}

	/**
	 * Loads URL encoded data from input stream
	 */
	private void loadURLEncodedData() {
		ServletInputStream r = null;
		try {
			r = getInputStream();
			byte [] buf=new byte[1024];
			m_iDataActualyRead =0;
			String strLine = "";
			// Reading stops at end of stream or once the byte count reaches the limit; a line that
			// reaches the limit is dropped, not added.
			while (strLine != null
					&&  m_iDataActualyRead < m_iMaxPostSize ) {
				strLine = null;
				// Reads in 1024 byte chunks; the inner loop joins chunks until a newline so a long
				// line is decoded as one piece.
				int iRead=r.readLine(buf,0,buf.length);
				if( iRead>=0 )
				{
					 m_iDataActualyRead += iRead;
					 // ISO-8859-1 maps each byte to one char, so the bytes come back unchanged in
					 // decodeValue.
					 strLine=new String(buf,0,iRead,ENC_ISO_8859_1);
					 while( iRead>=0&&  m_iDataActualyRead < m_iMaxPostSize && !strLine.endsWith("\n") )
					 {
						 iRead=r.readLine(buf,0,buf.length);
						 if( iRead>=0 )
						 {
							 m_iDataActualyRead += iRead;
							 strLine+= new String(buf,0,iRead,ENC_ISO_8859_1);
						 }
					 }
				}
				if (m_iDataActualyRead < m_iMaxPostSize)
					addUrlEncodedParameters(strLine);
			}
			r.close();
		} catch (IOException e1) {
			if (r != null) {
				try {// close stream if exception occured
					r.close();
				} catch (IOException e) {
				}
				r = null;
			}
		}
	}

	/**
	 * Parses string and adds URL decoded parameters to m_hshParameters. The
	 * parameter's name is taken as a key in the collection, its decoded value
	 * is added to the values stored under that key
	 *
	 * @param strParam
	 *            The string containing URL encoded parameters
	 */
	private void addUrlEncodedParameters(String strParam) {
		// A request without a query string yields null, which adds nothing.
		if (strParam == null)
			return;
		// The '+' to space swap happens before splitting on '&', so a literal '+' must arrive as
		// %2B.
		strParam = strParam.replace('+', ' ');
		StringTokenizer tok = new StringTokenizer(strParam, "&");
		while (tok.hasMoreTokens()) {
			strParam = tok.nextToken();
			int iEqual = strParam.indexOf('=');
			// A token without '=' is skipped; "a=" adds an empty value for "a".
			if (iEqual >= 0)
				addParameter(strParam.substring(0, iEqual), decodeValue(strParam
						.substring(iEqual + 1)));
		}
	}

	/**
	 * Adds a new parameter to the parameters hash
	 * 
	 * @param strParamName
	 *            The name
	 * @param btarrValue
	 *            The value; ignored when null
	 */
	private void addParameter(final String strParamName, final byte[] btarrValue) {
		if (btarrValue == null)
			return;
		// Repeated names keep every value in arrival order, so "a=1&a=2" stores two values under
		// "a".
		Vector v = (Vector) m_hshParameters.get(strParamName);
		if (v != null)
			v.addElement(btarrValue);
		else {
			v = new Vector();
			v.addElement(btarrValue);
			m_hshParameters.put(strParamName, v);
		}
	}

	/**
	 * Returns the value of a HEX digit character
	 * 
	 * @param bt
	 *            The character to decode
	 * @return digit's value or <code>(byte)-1</code> if not a HEX digit
	 */
	private final byte getHexDigit(byte bt) {
		// Bytes 128..255 are negative in Java and DEL (127) is past the table, so both are
		// rejected here.
		return bt < 0 || bt >= btarrHexDecoder.length ? (byte) -1 : btarrHexDecoder[bt];
	}

	/**
	 * Decodes a URL encoded string
	 * 
	 * @param str
	 *            The string to be decoded
	 * @return the decoded bytes, or null if the string contains a malformed
	 *         %xx sequence
	 */
	private final byte[] decodeValue(String str) {
		// Decoding works in place: the write index never passes the read index, so the source
		// array is reused as output.
		byte[] btarrSource = null;
		try {
			btarrSource = str.getBytes(ENC_ISO_8859_1);
		} catch (java.io.UnsupportedEncodingException e) {

		}
		int iState = 0;
		int iDestIndex = 0;
		int iSourceIndex, iCodeLen = btarrSource.length;
		byte btInput;
		int iUnicode = 0; // uncode value decoded from hex flow

		for (iSourceIndex = 0; iSourceIndex < iCodeLen; iSourceIndex++) {

			switch (iState) {
			case 0: // normal parsing (not inside %xx sequence)
				if (btarrSource[iSourceIndex] == '%') { // hex flow start
					// State 2 waits for the high hex digit, state 1 for the low one; "%4a" gives
					// 0x4A.
					iState = 2;
					iUnicode = 0; // reset unicode value decoded
				} else { // string parsing
					btarrSource[iDestIndex++] = btarrSource[iSourceIndex];
				}
				break;

			case 2:
				btInput = getHexDigit(btarrSource[iSourceIndex]);
				if (btInput < 0)
					return null;
				iUnicode = btInput;
				iState--;
				break;

			case 1:
				btInput = getHexDigit(btarrSource[iSourceIndex]);
				if (btInput < 0)
					return null;
				iUnicode = iUnicode << 4 | btInput;
				iState--;
				btarrSource[iDestIndex++] = (byte) iUnicode;
				break;
			}// switch
		}// for i
		 // check out for unexpected parsing state
		if (iState != 0)
			return null;
		// return the new string
		byte[] btarrRet = new byte[iDestIndex];
		System.arraycopy(btarrSource, 0, btarrRet, 0, iDestIndex);
		return btarrRet;
	}

	/**
	 * Loads MIME encoded data
	 * 
	 * @param strBoundary
	 *            MIME boundary string
	 */
	private void loadMIMEEncodedData(String strBoundary) {
		// Without a boundary the body is left unread.
		if (strBoundary == null || strBoundary.trim().length() == 0)
			return;

		MIMEInputStreamDecoder r = null;
		try {
			r = new MIMEInputStreamDecoder(getInputStream(), strBoundary, m_iMaxPostSize);

			ContentDispositionInfo dispo = new ContentDispositionInfo();
			MIMEDataBlock block = r.readMIMEBlock();
			while (block != null) {
				if (parseContentDisposition(block.getHeaderBytes("Content-Disposition"), dispo)) {
					// A file field stores two values under the same name: the file name first,
					// then the content.
					if (dispo.isFile()) {
						addParameter(dispo.getControlName(), dispo.getFileName());
						addParameter(dispo.getControlName(),block.getData());
					}
					else
						addParameter(dispo.getControlName(),block.getData());
				}
				block = r.readMIMEBlock();
			}
		} catch (IOException e) {
		} finally {
			if (r != null) {
				try {
					r.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Extracts the Content-Disposition information from MIME block header
	 * 
	 * @param header
	 *            The Content-Disposition header of the MIME Block
	 * @param dispo
	 *            Receives the parsed information
	 * @return false if parsing failed, true otherwise
	 */
	private boolean parseContentDisposition(byte[] header,
			ContentDispositionInfo dispo) {

		String strTmp = "";
		dispo.reset();

		int i = 0;

		// Skips leading spaces, then expects "form-data;" as the first token.
		for (i = 0; i < header.length && header[i] == ' '; i++)
			;
		int iColon = ArrayUtils.indexOf(header, i, header.length - i, (byte) ';');
		if (iColon < 0)
			return false;
		try {
			strTmp = new String(header, i, iColon - i, ENC_ISO_8859_1);
		} catch (UnsupportedEncodingException e1) {
		}

		dispo.m_bIsValid = "form-data".equals(strTmp.trim().toLowerCase());
		if (!dispo.m_bIsValid)
			return false;
		// Steps over ';' and one following space.
		i = iColon + 2;
		iColon = ArrayUtils.indexOf(header, i, header.length - i, (byte) '=');
		if (iColon < 0)
			return false;

		try {
			strTmp = new String(header, i, iColon - i, ENC_ISO_8859_1);
		} catch (UnsupportedEncodingException e1) {
		}
		if (!"name".equals(strTmp.trim().toLowerCase()))
			return false;

		// Scans ';' positions until one follows a closing quote, so a quoted name may contain ';'.
		// The value start skips '=' and the opening quote.
		for (i = iColon + 2, iColon = i - 1; iColon > 0
				&& header[iColon - 1] != '"'; iColon = ArrayUtils.indexOf(
				header, iColon + 1, header.length - i, (byte) ';'))
			;

		// No trailing ';' means the name runs to the end of the header.
		if (iColon < 0)
			iColon = header.length;

		try {
			strTmp = new String(header, i, iColon - i - 1 /* ommit the '"' */
			, ENC_ISO_8859_1);
		} catch (UnsupportedEncodingException e1) {
		}
		dispo.m_strControlName = strTmp;
		i = iColon + 2;

		iColon = ArrayUtils.indexOf(header, i, header.length - i, (byte) '=');
		// A header with only a name is a plain field, not a file.
		if (iColon < 0)
			return true;

		try {
			strTmp = new String(header, i, iColon - i, ENC_ISO_8859_1);
		} catch (UnsupportedEncodingException e1) {
		}

		if (!"filename".equals(strTmp.trim().toLowerCase()))
			return true;

		dispo.m_bIsFile = true;

		for (i = iColon + 2, iColon = i - 1; iColon > 0
				&& header[iColon - 1] != '"'; iColon = ArrayUtils.indexOf(
				header, iColon + 1, header.length - i, (byte) ';'))
			;

		if (iColon < 0)
			iColon = header.length;

		// Steps back over the closing quote so the file name excludes it.
		iColon--;
		byte[] btFName = new byte[iColon - i];

		System.arraycopy(header, i, btFName, 0, btFName.length);
		dispo.m_btarrFileName = btFName;
		return true;
	}
	
	/**
	 * Gets the next boundary string
	 * 
	 * @param st
	 *            The stringtokenizer
	 * @return null if no further boundary token is found, the boundary string
	 *         otherwise
	 * @see java.util.StringTokenizer
	 */
	private String getNextBoundary(StringTokenizer st) {
		String strToken = null;
		while (st.hasMoreTokens() && strToken == null) {
			strToken = st.nextToken();
			if (!m_strBoundary.equals(strToken))
				strToken = null;
		}
		return strToken;
	}

	/**
	 * Returns the input stream of the underlying request. It can be taken
	 * only once; afterwards null is returned.
	 * 
	 * @see javax.servlet.ServletRequest#getInputStream
	 */
	public ServletInputStream getInputStream() throws IOException {
		// The state marks the body as taken; a second call, or a call after parsing, returns null.
		if (m_iState != STATE_INPUT_UNPARSED)
			return null;
		else {
			m_iState = STATE_INPUT_PARSED;
			return m_req.getInputStream();
		}
	}

	/**
	 * Returns the reader of the underlying request. It can be taken only
	 * once; afterwards null is returned.
	 * 
	 * @see javax.servlet.ServletRequest#getReader
	 */
	public BufferedReader getReader() throws IOException {
		if (m_iState != STATE_INPUT_UNPARSED)
			return null;
		else {
			m_iState = STATE_INPUT_PARSED;
			return m_req.getReader();
		}
	}

	/**
	 * Sets the encoding used to decode parameter values
	 * 
	 * @see javax.servlet.ServletRequest#setCharacterEncoding
	 * 
	 * @exception java.io.UnsupportedEncodingException
	 *                whenever the character encoding requested cannot be
	 *                supported
	 */
	public void setCharacterEncoding(String enc)
			throws java.io.UnsupportedEncodingException {
		// The empty getBytes call exists only to throw UnsupportedEncodingException for an unknown
		// name; the field is set before the check, so it keeps an unsupported name when that
		// throws.
		m_strRequestEncoding = enc;
		" ".getBytes(enc);
	}

	/**
	 * Returns the values of a parameter from the request decoded with the
	 * current character encoding
	 * 
	 * @return <code>null</code> if the parameter is not defined or the
	 *         encoding is not supported
	 */
	public String[] getParameterValues(String str) {
		// Every value is decoded with the current encoding at call time, so changing the encoding
		// changes later results.
		parseData();
		try {
			Vector v = (Vector) m_hshParameters.get(str);
			if (v == null)
				return null;
			String[] arr = new String[v.size()];
			for (int i = 0; i < v.size(); i++) {
				arr[i] = new String((byte[]) v.elementAt(i),
						m_strRequestEncoding);
			}
			return arr;
		} catch (java.io.UnsupportedEncodingException e) {
		}
		return null;
	}

	/**
	 * Returns the values of a parameter from the request decoded with the
	 * given <code>encoding</code>
	 * 
	 * @return <code>null</code> if the parameter is not defined or the
	 *         encoding is not supported
	 */
	public String[] getParameterValues(String str, String enc) {
		parseData();
		try {
			Vector v = (Vector) m_hshParameters.get(str);
			if (v == null)
				return null;
			String[] arr = new String[v.size()];
			for (int i = 0; i < v.size(); i++) {
				arr[i] = new String((byte[]) v.elementAt(i), enc);
			}
			return arr;
		} catch (java.io.UnsupportedEncodingException e) {
		}
		return null;
	}

	/**
	 * Returns the parameter values as arrays of <code>byte</code>. This method
	 * can be used to get the binary data of a file sent to server through HTTP
	 * POST in <code>multipart/form-data</code> format.
	 * 
	 * @param strParam
	 *            The name of the parameter
	 * @return <code>null</code> if the parameter is not defined, <code>byte[][]</code>
	 *         otherwise
	 */
	public byte [][] getParameterValuesBytes(String strParam) {
		parseData();
		Vector v = (Vector) m_hshParameters.get(strParam);
		if (v == null)
			return null;
		byte[][] bt = new byte[v.size()][];
		// The arrays inside are the stored ones, so changes to them change later results.
		v.copyInto(bt);
		return bt;
	}

	/**
	 * Returns the names of all parameters
	 */
	public Enumeration getParameterNames() {
		parseData();
		return m_hshParameters.keys();
	}

	/**
	 * Extracts the boundary string from the Content-Type MIME header
	 * 
	 * @param strHeader
	 *            The Content-Type header
	 * @return The boundary string as it should be in the parse data
	 */
	private String extractBoundary(String strHeader) {
		final String strDelim = "boundary=";
		// Takes everything after the last "boundary=" and prefixes "--", as boundaries appear in
		// the body; "boundary=xyz" gives "--xyz".
		int iRawBoundary = strHeader.lastIndexOf(strDelim);
		if (iRawBoundary == -1)
			return null;
		String strRawBoundary = strHeader.substring(iRawBoundary
				+ strDelim.length());
		return new StringBuffer().append("--").append(strRawBoundary)
				.toString();
	}

	/**
	 * Checks weather a string is boundary string
	 * 
	 * @param str
	 *            The string to check
	 * @return Returns true if the string is the boundary string for the parsing
	 *         data
	 */
	private boolean isBoundary(String str) {
		if (str == null)
			return true;
		return str.startsWith(m_strBoundary);
	}

	/**
	 * Gets the character encoding chosen during initialization
	 * 
	 * @return The last set encoding (with <code>setCharacterEncoding</code>
	 *         method) or the default encoding
	 */
	public String getCharacterEncoding() {
		return m_strRequestEncoding;
	}

	/**
	 * Gets the number of bytes of URL encoded POST data read so far
	 * 
	 * @return The data length
	 */
	public int getContentLength() {
		// Counts only URL encoded POST bytes; it stays 0 for GET and multipart requests.
		return m_iDataActualyRead;
	}

	/**
	 * Returns the content type of the request as in the HTTP header
	 * 
	 * @return The content type
	 */
	public String getContentType() {
		return m_strContentType;
	}

	/**
	 * Returns the first parameter's value
	 */
	public String getParameter(String strName) {
		String[] arr = getParameterValues(strName);
		if (arr == null)
			return null;
		else
			return arr[0];
	}

	
	/**
	 * Holds the result of one parsed Content-Disposition header; reset before each block so
	 * nothing carries over.
	 */
	private final class ContentDispositionInfo {
		private static final String COPYRIGHT = "Licensed Materials - Property of Example Co.\n5625-DB2\n5724-E86\n(c) Copyright Example Co. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Co.";
		
		
		String m_strControlName = "";
		byte[] m_btarrFileName = null;
		boolean m_bIsValid = false;
		boolean m_bIsFile = false;

		public final void reset() {
			m_strControlName = "";
			m_btarrFileName = null;
			m_bIsValid = false;
			m_bIsFile = false;
		}

		public final boolean isFile() {
			return m_bIsFile;
		}

		public final String getControlName() {
			return m_strControlName;
		}

		public final byte[] getFileName() {
			return m_btarrFileName;
		}
	}

}
