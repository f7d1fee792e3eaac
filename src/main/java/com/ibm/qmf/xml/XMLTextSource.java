package com.ibm.qmf.xml;

import java.io.IOException;

/**
 * This interface is used when XML tokens are read from the source. Interface of the
 * class implementing XMLTextSource must support reading from remote sources (i.e., for
 * example, not from strings or files)
 */

public interface XMLTextSource extends XMLConstants
{
    public static final String COPYRIGHT_NOTICE = 
        "Licensed Materials - Property of Examplecorp\n" +
        "5625-DB2\n"+
        "5724-E86\n"+
        "(c) Copyright Examplecorp Corp. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Samplesoft, Inc. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Examplecorp Corp."; 

    /**
     * This method returns whether all XML text has been processed to the end of source or not 
     *
     * @return true if and only if all chars have already been read
     * @throws IOException when underlying data source error occurs
     * @see #getNextChar 
     */
    public boolean isEof() throws IOException; 

    /**
     * This method returns next character in the source. It has side-effect: cursor
     * in the source becomes positioned after this character.
     *
     * @return new character in the source
     * @throws IOException  when underlying data source error occurs
     * @throws XMLTextSourceException when data source has all chars in XML text
     *                         already processed
     * @see #isEof 
     * @see #lookNextChars 
     */
    public char getNextChar() throws IOException, XMLTextSourceException;

    /**
     * This method returns string consisting of next limit chars in the source. 
     * It has no side-effect; source cursor remains at the same position.
     *
     * @return a String of length limit, or - when remaining number of characters
     *    is smaller then limit - remaining number of characters.
     * @throws IOException  when underlying data source error occurs
     * @see #getNextChar 
     */
    public String lookNextChars(int limit) throws IOException;


    /**
     * This method skips given number of chars in the source. It has side-effect: 
     * cursor in the source becomes positioned after skipped characters
     *
     * @param skipLength Length of characters to skip
     * @throws IOException  when underlying data source error occurs
     * @see #getNextChar 
     */
    void skipChars(int skipLength) throws IOException;
}
