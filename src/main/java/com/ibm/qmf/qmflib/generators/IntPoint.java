/*
 * An immutable pair of int coordinates, row and column. The constructor sets both final fields and
 * the getters only return them. No equals or hashCode is declared, so two points with the same
 * values are still different objects.
 */
package com.ibm.qmf.qmflib.generators;

class IntPoint
{
    private final static String LICENSE_NOTICE =
        "Licensed Materials - Property of Example Holdings\n" //$NON-NLS-1$
        + "5625-DB2\n" //$NON-NLS-1$
        + "5724-E86\n" //$NON-NLS-1$
        + "(c) Copyright Example Holdings 1999, 2004  All Rights Reserved.\n" //$NON-NLS-1$
        + "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or \n" //$NON-NLS-1$
        + "disclosure restricted by GSA ADP Schedule Contract with Example Holdings."; //$NON-NLS-1$

    private final int m_row;
    private final int m_col;

    public IntPoint(int row, int col)
    {
        m_row = row;
        m_col = col;
    }

    public int getCol()
    {
        return m_col;
    }

    public int getRow()
    {
        return m_row;
    }
}
