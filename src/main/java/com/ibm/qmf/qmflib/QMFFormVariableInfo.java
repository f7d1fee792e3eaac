/*
 * Splits a variable reference into parts: the full text, a base name, an optional trailing number
 * and a flag from a trailing "_B" suffix. parse fills all of these at once, and a break number and
 * a future-column flag are set separately through setters. The object can be built empty and
 * filled by a later parse call.
 */
package com.ibm.qmf.qmflib;

public class QMFFormVariableInfo implements Cloneable {
	private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Vendor\n" +
												   "5625-DB2\n" +
												   "5724-E86\n" +
												   "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" +
												   "(c) Copyright Example Partner 1999 - 2004  All Rights Reserved. \n" +
												   "US Government Users Restricted Rights - Use, duplication or \n" +
												   "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    /**
     * Keeps the text exactly as passed to parse, including its first character.
     */
    private String m_strVariableName	= null;	// full
    private String m_strBaseName		= null;
    /**
     * -1 means the name had no trailing digits, or the digits did not fit in an int.
     */
    private int    m_iParam				= -1;
    /**
     * Stays true if parse never runs or gets null or an empty name.
     */
    private boolean m_bKeepSpaces		= true;
    private int m_iBreakNo				= 0;
	private boolean m_bIsFutureColumn	= false;

	public boolean getIsFutureColumn() {
		return m_bIsFutureColumn;
	}

	public void setIsFutureColumn(boolean m_bIsFutureColumn) {
		this.m_bIsFutureColumn = m_bIsFutureColumn;
	}

	public String getVariableName() {
		return m_strVariableName;
	}
	public String getBaseName() {
		return m_strBaseName;
	}
	public int    getIntParam() {
		return m_iParam;
	}

	public void   setIntParam( int iParam ) {
		m_iParam = iParam;
	}

	public boolean getKeepSpaces() {
		return m_bKeepSpaces;
	}

	public int getBreakNo() {
		return m_iBreakNo;
	}

	public void setBreakNo( int bn ) {
		m_iBreakNo = bn;
	}

	public QMFFormVariableInfo( String strName ) {
		parse( strName );
	}

	public QMFFormVariableInfo() {

	}

    /**
     * Example: "&ABC12_B" drops the first character to give "ABC12_B". The "_B" suffix, matched in
     * any case, sets keep-spaces and leaves "ABC12". The digit scan stops at 'C', so the param is
     * 12 and the base name is "ABC".
     */
    public void parse( String var ) {
	  m_strVariableName	= var;
	  m_strBaseName		= var;

	  // On null or empty input both names are set to that input, and the param and keep-spaces
	  // values keep what they held before.
	  if ( var == null || var.length() == 0 ) {
		return;
	  }

	  // The first character is dropped whatever it is.
	  String v = var.substring(1); // skip initial &
      // Reset here so that only the suffix check below can turn it back on.
      m_bKeepSpaces		= false;

	  // Parse keep spaces suffix
	  if ( v.toUpperCase().endsWith( "_B" ) ) {
	 	v = v.substring( 0, v.length() - 2 );
        m_bKeepSpaces = true;
	  }

	  // Find a trailing digits suffix
	  int uppos;
	  // Walks back over the trailing digits; after the increment, uppos is the index of the first
	  // digit, or the length of the string when there are none.
	  for ( uppos = v.length()-1; uppos >= 0 && Character.isDigit( v.charAt(uppos) ); uppos-- ) ;
	  uppos++;
	  m_iParam = -1;
	  if ( uppos < v.length() ) {
		try {
	   		// An overlong digit run throws and is ignored, so the param stays -1, but the digits
	   		// are still cut from the base name.
	   		m_iParam = Integer.parseInt( v.substring( uppos ) );
		} catch ( Exception e ) { }
	    v = v.substring( 0, uppos );
	  }
	  m_strBaseName = v;
	}

	public String toString() {
		return  super.toString() +
					"  {'" + m_strVariableName + "', '" + m_strBaseName + "', " + m_iParam + ", " + m_bKeepSpaces + "}";
	}

	/**
	 * A field-by-field copy; every field is a primitive or a String, so the copy shares no mutable
	 * state.
	 */
	public Object clone() {
		try {
			return super.clone();
		} catch( CloneNotSupportedException e ) {
			return null;
		}
	}

}
