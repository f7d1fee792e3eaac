/*
 * Collects the string tokens, the default CHAR type, the parameter modes and the catalog query
 * names used by the stored-procedure code; as interface fields they are all implicitly public,
 * static and final.
 */
package com.ibm.qmf.qmflib.storproc;

import com.ibm.qmf.dbio.DataTypes;

import java.sql.Types;

/**
 * StProcConstants
 */
public interface StProcConstants
{
    static final String COPYRIGHT = 
		"Licensed Materials - Property of Acme\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Northwind Labs, LLC 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	// system strings
	static final String SQL_CALL = "CALL";

	/**
	 * Punctuation that, together with SQL_CALL, spells call text such as CALL P(?,?).
	 */
	static final String OPEN_BRACKET = "(";
	static final String CLOSE_BRACKET = ")";
	static final String COMMA = ",";
	static final String QUESTION = "?";

	/**
	 * The SQL LIKE wildcard for any character sequence; as a schema or name pattern for
	 * getProcedures it matches every procedure.
	 */
	static final String PATTERN_ALL = "%";

	static final String NULL_VALUE = "-";

	static final String SQL_QUOTE = "'";
	static final String SQL_HEX_PREFIX1 = "x";
	static final String SQL_HEX_PREFIX2 = "X";
	static final String SQL_COMMENT = "-- ";
	
	static final String VAR_PREFIX = "VAR";

	static final String DEFAULT_TYPE_NAME = "CHAR";
	/**
	 * DEFAULT_TYPE_NAME with a length of 8 appended.
	 */
	static final String DEFAULT_TYPE_FULL = "CHAR(8)";
	static final int    DEFAULT_TYPE_CODE = Types.CHAR;
	static final DataTypes DEFAULT_TYPE_INTERNAL_CODE = DataTypes.CHAR;

    /**
     * These mode values index IN_OUT_MODE_NAMES, e.g. OUT_PARAM, which is 2, gives OUT.
     */
    static final int IN_PARAM = 0;
    static final int IN_OUT_PARAM = 1;
    static final int OUT_PARAM = 2;

    static final String[] IN_OUT_MODE_NAMES = {
        "IN", //$NON-NLS-1$
        "INOUT", //$NON-NLS-1$
        "OUT" //$NON-NLS-1$
    };

    static final String PROCEDURE_ATTR_QUERY = 
        "STORPROC_EQ_CSR";

    /**
     * Equal to the name that StProcCollection.getProcedureListQueryName returns.
     */
    static final String PROCEDURE_LIST_QUERY = 
        "STORPROC_LK_CSR";

    static final String PROCPARAM_QUERY =
        "STORPROC_PARMS_CSR";

    static final String PROCEDURE_SCHEMAS_QUERY =
        "SCHM_STORPROC_LK_CSR";

    /**
     * E.g. a 10-character value may need up to 40 bytes under this bound.
     */
    static final int MAX_ENCODING_BYTES_PER_CHAR = 4;
}
