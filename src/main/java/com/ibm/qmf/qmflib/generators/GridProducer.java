package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.Query;

/**
 * 
 * This is Producer for Generator which generates the data block in simple grid
 * form.
 * 
 */

class GridProducer extends Producer
{
    private static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Holdings\n" //$NON-NLS-1$
            + "5625-DB2\n" //$NON-NLS-1$
            + "5724-E86\n" //$NON-NLS-1$
            + "(c) Copyright Example Holdings 1999, 2004  All Rights Reserved.\n" //$NON-NLS-1$
            + "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or \n" //$NON-NLS-1$
            + "disclosure restricted by GSA ADP Schedule Contract with Example Holdings."; //$NON-NLS-1$

    protected Generator m_generator;

    /**
     * Creates GridProducer for use with specified generator.
     */
    GridProducer(Generator generator, Query query)
    {
        m_generator = generator;
    }

    /**
     * Nothing to prepare for a grid.
     */
    void prepareDataBlock(int rowsNum, int from)
    {
    }

    /**
     * Just get the single grid as DataBlock.
     */
    DataBlock getDataBlock()
    {
        if (m_generator.isEndOfData())
            return null;
        return new DataBlock(m_generator.getTabularData());
    }

    /**
     * No real heading. Returns null at end of data, otherwise a non-null placeholder.
     */
    Object getDataBlockHeading() throws QMFException
    {
        if (m_generator.isEndOfData())
            return null;

        return new Object();
    }

    /**
     * Return 1
     */
    int getDataBlockRowsNum()
    {
        return 1;
    }

    /**
     * Return 1 + across columns number
     */
    int getHeadingBlockRowsNum()
    {
        return 1 + m_generator.getAcrossColumnsNum();
    }
}
