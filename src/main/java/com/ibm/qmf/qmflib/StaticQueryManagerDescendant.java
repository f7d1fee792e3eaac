package com.ibm.qmf.qmflib;

import com.ibm.qmf.sq.IConnectionAttributesHolder;
import com.ibm.qmf.sq.SQExecutionMode;
import com.ibm.qmf.sq.SQPreparedStatement;
import com.ibm.qmf.sq.StaticQuery;
import com.ibm.qmf.sq.StaticQueryException;
import com.ibm.qmf.sq.StaticQueryManager;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * add QMF specific features to parent class
 */
final class StaticQueryManagerDescendant extends StaticQueryManager {
	private static final String COPYRIGHT =
		"Licensed Materials - Property of ExampleCo\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright ExampleCo Ltd. 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright Acme Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with ExampleCo Ltd.";
	// QMF extensions
	private static final String EXTENDED_QUERY_SUFFIX =
		"_X";
	/**
	 * A value above zero selects the extended catalog.
	 */
	private int m_iCatalogID =
		0;

	StaticQueryManagerDescendant(
		int catalogID,
		SQExecutionMode em,
		IConnectionAttributesHolder cah)
		throws StaticQueryException {

		// The catalog id is set only after the parent constructor returns. Overridden methods that
		// the parent constructor calls would therefore see 0.
		super(em, cah);

		m_iCatalogID =
			catalogID;
	}

	public boolean isExtendedCatalogUsed() {
		return (m_iCatalogID > 0);
	}

	/**
	 * Method wraps SQPreparedStatement if this feature is applicable
	 * @param ps already made SQPreparedStatement
	 * @param sq query HEADER with technical info for making ps
	 * @return ps itself if the feature is not applicable
	 * or a QMFAdjustableStatement wrapping it for extended queries
	 */
	protected final SQPreparedStatement wrapSQStatement(
		SQPreparedStatement ps,
		StaticQuery sq)
		throws
		SQLException {

		// Only queries whose stored name carries the suffix are wrapped. Those are the names
		// getQuery looks up when the extended catalog is in use.
		if (sq.getName().endsWith(EXTENDED_QUERY_SUFFIX)) {
			return
				new QMFAdjustableStatement(ps, sq, m_iCatalogID);
		}
		return ps;
	}

	/**
	 * Prepare a query using a static query mechanism, static part.
	 *
	 * @param sq the static query to be prepared.
	 * @param con the connection to be used.
	 *
	 * @return SQPreparedStatement, correctly prepared static part of query.
	 */
	public SQPreparedStatement getQueryPreparedStatementStatic(
		StaticQuery sq,
		Connection con)
		throws SQLException, StaticQueryException {

		SQPreparedStatement ps =
			super
				.getQueryPreparedStatementStatic(sq, con);

		// Both the static and the dynamic paths go through the same wrapping, so extended queries
		// are adjusted either way.
		ps =
			wrapSQStatement(ps, sq);

		return ps;
	}

	/**
	 * Prepare a query using a static query mechanism, dynamic part.
	 *
	 * @param sq the static query to be prepared.
	 * @param con the connection to be used.
	 *
	 * @return SQPreparedStatement, correctly prepared dynamic part of query.
	 */
	public SQPreparedStatement getQueryPreparedStatementDynamic(
		StaticQuery sq,
		Connection con)
		throws SQLException, StaticQueryException {

		SQPreparedStatement ps =
			super
				.getQueryPreparedStatementDynamic(sq, con);

		ps =
			wrapSQStatement(ps, sq);

		return ps;
	}

	/**
	 * find SQ, total or component parts pair
	 * @see com.ibm.qmf.sq.StaticQueryManager#getQuery(java.lang.String)
	 */
	public StaticQuery getQuery(String name) {

		// The "_X" variant is preferred when the extended catalog is used. The plain name is the
		// fallback, and null is returned if neither exists.
		StaticQuery sq = null;
		if (isExtendedCatalogUsed()) {
			sq =
				super
					.getQuery(name + EXTENDED_QUERY_SUFFIX);
		}
		if (sq == null) {
			sq =
				super
					.getQuery(name);
		}
		return sq;
	}

	/* (non-Javadoc)
	 * @see com.ibm.qmf.sq.StaticQueryManager#getQuery(java.lang.String, java.lang.String)
	 */
	public StaticQuery getQuery(String owner, String name) {

		// This uses the same lookup order as getQuery(name), within the given owner.
		StaticQuery sq = null;
		if (isExtendedCatalogUsed()) {
			sq =
				super
					.getQuery(owner, name + EXTENDED_QUERY_SUFFIX);
		}
		if (sq == null) {
			sq =
				super
					.getQuery(owner, name);
		}
		return sq;
	}

}
