/*
 * Wraps an SQLTokenSource and hands out its tokens one at a time, dropping each token whose type
 * is 0, 11 or 8.
 */
package com.ibm.qmf.qmflib;

public class TokenFilter
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Co. 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Co.";

    private SQLTokenSource   m_tokenSource;

    public TokenFilter(SQLTokenSource tokenSource) {
        m_tokenSource = tokenSource;
    }

    // skips tokens of types 0, 11 and 8
    public SQLToken getNext()
    {
        // Skipped tokens are consumed from the source, not pushed back. A null return means the
        // source ran out before a kept token was found.
        while (m_tokenSource.hasMoreTokens()) {
            SQLToken token = m_tokenSource.getNext();
            int type = token.getType();
            if (type != 0 &&
                type != 11 &&
                type != 8)
                return token;
        }

        return null;
    }
}
