package com.ibm.qmf.util.struct;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * Продвинутый класс для чтения настроек<BR/>
 * Поддерживает National Locale Specifyc кодировку<BR/>
 * ##ENCODING=utf8 - закодированный файл (utf8), первая строка файла<BR/>
 * для по умолчанию: ##ENCODING=8859_1, файлы не прошедшие native2ascii
 * считаются с данной кодировкой поумолчанию<BR/>
 * ##ENCODING=UTF8, UTF8 это тоже utf8<BR/>
 * 
 */
public class NLSProperties extends Properties {

/**
   * Строка с набором ключ=значение разделителей.
   */
  private final static String keyValueSeparators = "=: \t\r\n\f";

  /**
   * Строка с набором строгих ключ=значение разделителей.
   */
  private final static String strictKeyValueSeparators = "=:";

  /**
   * Строка с набором символов для специального сохранения файла с свойствами.
   */
  private final static String specialSaveChars = "=: \t\r\n\f#!";

  /**
   * Строка с набором символов формата whiteSpaceChars.
   */
  private final static String whiteSpaceChars = " \t\r\n\f";

  /**
   * строка для извелечения секции кодировки из файла(первая строка файла)
   */
  private final static String ENCODING_MARKER = "##ENCODING=";

  /**
   * кодировка по умолчанию для файлов
   */
  private final static String DEFAULT_ENCODING = "8859_1";

  /**
   * Сообщение об ошибках.
   */
  private static final String MAILFORMED_INPUT_MSG =
    "Malformed \\uxxxx encoding.";

// Конструкторы
  
  /**
   * NLSProperties default constructor
   */
  public NLSProperties() {
	super();
  }

  /**
   * Constructor.
   * 
   * @param defaults 
   */
  public NLSProperties(Properties defaults) {
	super(defaults);
  }

/**
   * Загружает все свойства из потока в формате properties файла.
   * Если первая строка начинается с ##ENCODING=, поток читается
   * в указанной кодировке, иначе в 8859_1.
   * 
   * @param inStream 
   */
  public synchronized void load(InputStream inStream) throws IOException {
	BufferedInputStream bin = new BufferedInputStream(inStream);

	String file_encoding = DEFAULT_ENCODING; // 8859_1 as default for all settings
	BufferedReader reader = null;

	// BufferedInputStream always supports mark, so the first line is always probed for the marker.
	if (bin.markSupported())
	{ 
		// The limit must cover everything the probe reader pulls ahead from the stream, not only
		// the first line, or reset fails.
		bin.mark(10000);

		reader = new BufferedReader(new InputStreamReader(bin, file_encoding));		
		String line = reader.readLine();

		// The marker test is case-insensitive, but the encoding name is taken as written and
		// trimmed.
		if (line != null && line.toUpperCase().startsWith(ENCODING_MARKER))
		{
			file_encoding = line.substring(ENCODING_MARKER.length()).trim();
		}
		// The probe reader is dropped rather than closed, since closing it would close the
		// underlying stream.
		reader = null;
		// Rewinds to the start. The marker line begins with '#', so the main loop then skips it as
		// a comment.
		bin.reset();
	}

	reader = new BufferedReader(new InputStreamReader(bin, file_encoding));

	while (true) {
		String line = reader.readLine();
		if (line == null) {
			break;
			}

		// Comments are recognised only by the first character. A '#' after leading whitespace
		// starts a key, and a comment line ending in a backslash is not continued.
		if (line.length() > 0) {
			char c = line.charAt(0);
			if ((c == '#') || (c == '!')) {
			// это строчки комментариев, их пропускаем
			continue;
			}
		}

		// The trailing backslash is removed and the next line joins without its leading
		// whitespace. At end of input, an empty line is joined.
		while (continueLine(line)) {
			String nextLine = reader.readLine();
			if (nextLine == null) {
				nextLine = new String("");
				}

      String loppedLine = line.substring(0, line.length()-1);
			// Advance beyond whitespace on new line
			int startIndex = 0;
			for (startIndex=0; startIndex<nextLine.length(); startIndex++)
			{
				if (whiteSpaceChars.indexOf(nextLine.charAt(startIndex)) != -1)
				{
					continue;
					}
				else {
					break;
					}
				}

        nextLine = nextLine.substring(startIndex,nextLine.length());

			line = new String(loppedLine + nextLine);
			}

        // Find start of key
        int len = line.length();
        int keyStart = 0;
        for (keyStart=0; keyStart<len; keyStart++)
		{
            if (whiteSpaceChars.indexOf(line.charAt(keyStart)) != -1) continue;
            else break;
			}

        // Blank lines are ignored
        if (keyStart == len) { continue; }

        // Find separation between key and value
        int separatorIndex = keyStart;
        // символ после обратной косой черты пропускается
        for (; separatorIndex<len; separatorIndex++) {
            char currentChar = line.charAt(separatorIndex);
				// A backslash escapes the next character, so in a\:b=c the key is a\:b, which
				// loadConvert turns into a:b.
				if (currentChar == '\\') separatorIndex++;
            else if (keyValueSeparators.indexOf(currentChar) != -1)
                break;
				}

        // Skip over whitespace after key iff separator is whitespace
        int valueIndex = separatorIndex;
        // Whitespace, then at most one '=' or ':', then more whitespace separate key from value:
        // "key = v" and "key v" both give value "v".
        for (; valueIndex<len;  valueIndex++)
            if (whiteSpaceChars.indexOf(line.charAt(valueIndex)) != -1)
                continue;
            else break;

        // Skip over one non whitespace key value separators
        if (valueIndex < len)
            if (strictKeyValueSeparators.indexOf(line.charAt(valueIndex)) != -1)
                valueIndex++;

  		  // Skip over white space after other separators
        for (; valueIndex<len; valueIndex++)
            if (whiteSpaceChars.indexOf(line.charAt(valueIndex)) != -1) { continue; }
            else { break; }

        String key = line.substring(keyStart, separatorIndex);

		  // A line with no separator stores the key with an empty value.
		  String value = (separatorIndex < len) 
				? line.substring(valueIndex, len)
            : "";

        // Convert then store key and value
        put(loadConvert(key), loadConvert(value)); 

		}
	}

  private boolean continueLine(String line) {
    int slashCount = 0; int index = line.length() - 1;
        while((index >= 0) && (line.charAt(index--) == '\\')) slashCount++;
    // An odd count of trailing backslashes continues the line. An even count ends in escaped
    // backslashes and does not.
    return (slashCount % 2 == 1);
  }
  
	/*
	 * Converts encoded &#92;uxxxx to unicode chars
	 * and changes special saved chars to their original forms
	*/
    
	private String loadConvert (String str) {
        char aChar;
        int len = str.length();
        StringBuffer outBuffer = new StringBuffer(len);
        for (int x=0; x<len; ) {
            aChar = str.charAt(x++);
    		if (aChar == '\\') {
    			// Unknown escapes keep the character itself: \= gives =, and \\ gives one
    			// backslash.
    			aChar = str.charAt(x++); 
    			if (aChar == 'u') {
    			    // Read the xxxx
				int value=0;
    			    // Exactly four hex digits must follow the u. Any other character throws
    			    // IllegalArgumentException.
    			    for (int i=0; i<4; i++) {
				aChar = str.charAt(x++);
				if ((aChar >= '0') && (aChar <= '9')) value = (value << 4) + aChar - '0';
				else if ((aChar >= 'a') && (aChar <= 'f')) value = (value << 4) + 10 + aChar - 'a';
				else if ((aChar >= 'A') && (aChar <= 'F')) value = (value << 4) + 10 + aChar - 'A';
				else { throw new IllegalArgumentException(MAILFORMED_INPUT_MSG); }
			    }
    				outBuffer.append((char)value);
    			} else {
                    if (aChar == 't') aChar = '\t';
                    else if (aChar == 'r') aChar = '\r';
                    else if (aChar == 'n') aChar = '\n'; 
                    else if (aChar == 'f') aChar = '\f';
                    outBuffer.append(aChar); }
    		} else outBuffer.append(aChar);
        }
    	return outBuffer.toString();
    }

}
