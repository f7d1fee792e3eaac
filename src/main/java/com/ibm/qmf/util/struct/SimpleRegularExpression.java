/*
 * Filters strings by prefix, not by real regular expressions. A pattern is split into tokens: a
 * token that starts with "!" is a prefix to reject, and any other token is a prefix to accept.
 * matched checks the reject prefixes first, so a reject always beats an accept. Each list keeps
 * its prefixes without duplicates.
 */
package com.ibm.qmf.util.struct;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public class SimpleRegularExpression {
	private static final String COPYRIGHT = "Licensed Materials - Property of"
			+ " Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Corp. 1999,"
			+ " 2004  All Rights Reserved.\n(c) Copyright Northwind Labs,"
			+ " Inc. 1999 - 2004  All Rights Reserved. \nUS Government"
			+ " Users Restricted Rights - Use, duplication or \ndisclosure "
			+ "restricted by GSA ADP Schedule Contract with Acme Corp.";

	public SimpleRegularExpression() {
		m_allowed = new Vector();
		m_restricted = new Vector();
	}

	public SimpleRegularExpression(String pattern) {
		this();
		applyPattern(pattern);
	}

	public SimpleRegularExpression(String pattern, String delimiters) {
		this();
		applyPattern(pattern, delimiters);
	}

	public SimpleRegularExpression(StringTokenizer tokenizer) {
		this();
		applyPattern(tokenizer);
	}

	public void applyPattern(String pattern) {
		// Uses StringTokenizer's default delimiters, which are whitespace, so "ab !abc" gives one
		// accept prefix and one reject prefix.
		applyPattern(new StringTokenizer((pattern)));
	}

	public void applyPattern(String pattern, String delimiters) {
		applyPattern(new StringTokenizer((pattern), delimiters));
	}

	// Tokens starting with "!" are restricted prefixes, all others are allowed prefixes
	public synchronized void applyPattern(StringTokenizer tokenizer) {
		// Appends to the prefixes already stored rather than replacing them; call reset first to
		// start over.
		while (tokenizer.hasMoreTokens()) {
			String token = tokenizer.nextToken();
			// A lone "!" adds the empty string as a reject prefix, which every string starts with,
			// so matched then always returns false.
			if (token.startsWith("!"))
				addRestricted(token.substring(1));
			else
				addAllowed(token);
		}
	}

	public synchronized void reset() {
		m_allowed.removeAllElements();
		m_restricted.removeAllElements();
	}

	public synchronized void addAllowed(String substring) {
		if (!m_allowed.contains(substring))
			m_allowed.addElement(substring);
	}

	public synchronized void addRestricted(String substring) {
		if (!m_restricted.contains(substring))
			m_restricted.addElement(substring);
	}

	public synchronized Enumeration allowed() {
		return m_allowed.elements();
	}

	public synchronized Enumeration restricted() {
		return m_restricted.elements();
	}

	public synchronized void removeAllowed(String substring) {
		m_allowed.removeElement(substring);
	}

	public synchronized void removeRestricted(String substring) {
		m_restricted.removeElement(substring);
	}

	/**
	 * Example with pattern "ab !abc": "abd" passes the reject check and starts with "ab", so it
	 * returns true; "abcd" starts with "abc" and returns false before the accept prefixes are
	 * checked.
	 */
	public boolean matched(String str) {
		int nRestrictedCount = m_restricted.size();
		for (int i = 0; i < nRestrictedCount; i++) {
			String substring = (String)m_restricted.elementAt(i);
			if (str.startsWith(substring))
				return false;
		}

		int nAllowedCount = m_allowed.size();
		// With no accept prefixes, every string that no reject prefix catches passes, so an empty
		// pattern matches everything.
		if (nAllowedCount == 0)
			return true;

		for (int i = 0; i < nAllowedCount; i++) {
			String substring = (String)m_allowed.elementAt(i);
			if (str.startsWith(substring))
				return true;
		}

		return false;
	}

	private Vector m_allowed;
	private Vector m_restricted;
}
