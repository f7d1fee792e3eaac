package com.ibm.qmf.qmflib.governor;

/**
 * Names of the SQL verbs a governor schedule allows or forbids.
 */
public interface GovernorScheduleConstants {

	/**
	 * The 18 verb names, indexed like GovernorSchedule.m_bAllowedSqlVerbs. A statement is matched
	 * by its leading verb, and the names are also the suffixes of the "sql.allow." property keys.
	 */
	static final String[] m_strAllowedNames = {
		"ACQUIRE",   //  0
		"ALTER",     //  1
		"CALL",      //  2
		"COMMENT",   //  3
		"CREATE",    //  4
		"DELETE",    //  5
		"DROP",      //  6
		"EXPLAIN",   //  7
		"GRANT",     //  8
		"INSERT",    //  9
		"LABEL",     // 10
		"LOCK",      // 11
		"MERGE",     // 12
		"RENAME",    // 13
		"REVOKE",    // 14
		"SELECT",    // 15
		"SET",       // 16
		"UPDATE"     // 17
	};
}
