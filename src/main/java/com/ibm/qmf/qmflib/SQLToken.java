/*
 * Holds one lexical token of SQL text: its text, a type code from the constants below, and its
 * offset in the source. A new token is empty (type eEmpty, text "", offset 0) until constructors
 * or setters fill it, and only code in the same package can change its type. The predicates and
 * getTextCanonical read the type: names and SQL keywords both count as identifiers, and only
 * keywords are uppercased.
 */
package com.ibm.qmf.qmflib;

public class SQLToken {
    private static final String COPYRIGHT =
              "Licensed Materials - Property of Example Holdings"
            + "\n5625-DB2"
            + "\n5724-E86"
            + "\n(c) Copyright Example Holdings 1999, 2004  All Rights Reserved."
            + "\n(c) Copyright Sample Labs Ltd 1999 - 2004 "
            +  " All Rights Reserved. "
            + "\nUS Government Users Restricted Rights - Use, duplication or "
            + "\ndisclosure restricted by GSA ADP Schedule Contract with Example Holdings";

    /**
     * Type codes stored in m_eType. eEmpty (0) is the default, so isEmpty is true for any token
     * whose type was never set.
     */
    public final static int eEmpty = 0;
    public final static int eHostVariable = 1;
    public final static int eParameterMarker = 2;
    public final static int eCharacter = 3;
    public final static int eSpecial = 4;
    public final static int eNumeric = 5;
    public final static int eName = 6;
    public final static int eSubstitutionVariable = 7;
    public final static int eComment = 8;
    public final static int eUnknown = 9;
    public final static int eSQLKeyword = 10;
    public final static int eWhiteSpace = 11;

    protected String m_strText = "";
    protected int m_eType = eEmpty;
    /**
     * Position of the token in the scanned text; the text-and-type constructor leaves it at 0.
     */
    protected int m_iOffset = 0;

    public SQLToken() {
    }
    public SQLToken( int iOffset) {
        m_iOffset = iOffset;
    }
    public SQLToken( String strText, int eType ) {
        m_strText = strText;
        m_eType = eType;
    }
    public SQLToken( String strText, int eType, int iOffset ) {
        m_strText = strText;
        m_eType = eType;
        m_iOffset = iOffset;
    }
    public int getOffset() {
        return m_iOffset;
    }
    public String getText() {
        return m_strText;
    }
    public int getType() {
        return m_eType;
    }
    public void setOffset( int iOffset) {
        m_iOffset = iOffset;
    }
    public void setText( String strText) {
        m_strText = strText;
    }
    /*package*/ void setType( int eType) {
        m_eType = eType;
    }
    public boolean isEmpty() {
        return (m_eType == eEmpty);
    }
    /**
     * Keywords count as identifiers here, so a keyword is accepted wherever a name is expected.
     */
    public boolean isNameOrIdentifier() {
        return (m_eType == eName || m_eType == eSQLKeyword);
    }
    /**
     * Keywords are uppercased with the default-locale toUpperCase, so select and Select compare
     * equal to SELECT; every other type returns its text as written.
     */
    public String getTextCanonical() {
        if( getType() == eSQLKeyword) {
            return getText().toUpperCase();
        } else {
            return getText();
        }
    }
}
