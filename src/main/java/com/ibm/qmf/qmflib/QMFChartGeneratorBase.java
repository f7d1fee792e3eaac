/*
 * Base report consumer for chart output. The constructor works on a clone of the report generator
 * and keeps the result set and the output file bundle. prepareGenerator then uses a
 * QMFFormReportProducer to walk the form's columns in reordered order and mark each one as X
 * (category), Y (value) or none. It throws QMFFormException 21 when no X or no Y column exists.
 * The consumer callbacks are empty here. setProducer must run before prepareForReportGeneration,
 * which divides the producer's resulting columns into X columns and columns per X value.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.qmflib.filemanagement.ChartDataFilesBundle;

import java.io.IOException;

public class QMFChartGeneratorBase
    implements QMFReportConsumer, QMFFormUsageCodeConstants {
    //==========================================================================
    // Static data
    //==========================================================================
    private final static String COPYRIGHT_NOTICE = "Licensed Materials - Property of Contoso Group\n" +
        "5625-DB2\n" + "5724-E86\n" +
        "(c) Copyright Contoso Group 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Contoso Group.";

    //==========================================================================
    // Constants
    //==========================================================================
    static final int I_COLUMN_CHART_TYPE_NONE = 0;
    /**
     * Values written to QMFFormColumn.m_iChartColumnType by prepareGenerator.
     */
    static final int I_COLUMN_CHART_TYPE_X = 1;
    static final int I_COLUMN_CHART_TYPE_Y = 2;

    //==========================================================================
    // Attributes
    //==========================================================================
//------------------------------------------------------------------------------
    protected QMFChartOptions m_options = null;
//------------------------------------------------------------------------------
    protected QMFReportProducer m_producer = null;
//------------------------------------------------------------------------------
    protected QMFReportGenerator m_generator = null;
//------------------------------------------------------------------------------
    protected QMFResultSet m_rs = null;
//------------------------------------------------------------------------------
    protected ChartDataFilesBundle m_outputBundle;
//------------------------------------------------------------------------------
    protected int m_iXColumnsCount = 0;
    protected int m_iXWorkOffset = 0;
    protected int m_iYWorkOffset = 0;
    protected int m_iXWorkSize = 0;
    protected int m_iYWorkSize = 0;
//------------------------------------------------------------------------------
    protected int m_iXDataOffset = 0;
    protected int m_iYDataOffset = 0;
    protected int m_iXDataSize = 0;
    protected int m_iYDataSize = 0;
//------------------------------------------------------------------------------
    protected int m_iNumberOfColumnsForOneXData = 0;

    //==========================================================================
    // Construction
    //==========================================================================
    public QMFChartGeneratorBase(QMFReportGenerator generator, QMFResultSet rs,
                                 ChartDataFilesBundle bundle)
        throws QMFFormException {
        // prepareGenerator's producer and its setOutliningForBreakColumns call act on this copy
        // rather than on the caller's generator object.
        this.m_generator = (QMFReportGenerator)generator.clone();
        this.m_rs = rs;
        this.m_outputBundle = bundle;
        prepareGenerator();
    }

    //=============================================================================
    private void prepareGenerator()
        throws QMFFormException {
        // prepare producer
        QMFFormReportProducer prod = null;
        // The reordered column array is prepared before the loops read columns through
        // getReorderedColumn.
        prod = new QMFFormReportProducer(m_generator, null, this);
        prod.prepareReorderedColumnsArray();
        int cc = m_generator.getColumnAmount(); // columns in form
        QMFFormColumn col;
        boolean isYSet = true;
        // search first column that is neither 'across' nor omitted
        int i;
        // Also resets m_iXColumnsCount. After the break, col and i refer to the first column that
        // is neither across nor omitted. Columns skipped before it keep their chart column type
        // untouched.
        for (i = 0, m_iXColumnsCount = 0, col = null; i < cc; i++) {
            col = prod.getReorderedColumn(i);
            if (!col.isAcross() && !col.isOmitFlag()) {
                break;
            }
        }
        // Reached when cc is 0 or every column is across or omitted. Example: 3 columns, all
        // across, leave i at 3 and throw code 21.
        if (i >= cc) {
            throw new QMFFormException(21); //no X data
        }
        // That first eligible column is always the first X column.
        m_iXColumnsCount++;
        col.m_iChartColumnType = I_COLUMN_CHART_TYPE_X;
        for (i++; i < cc; i++) {
            col = prod.getReorderedColumn(i);
            // Group and break columns become X before the omit test runs, so an omitted group
            // column still counts as X.
            if (col.isGroup() || col.isBreak()) {
                col.m_iChartColumnType = I_COLUMN_CHART_TYPE_X;
                m_iXColumnsCount++;
            }
            else if (col.isOmitFlag() || col.getColumnDataType() != 3) {
                col.m_iChartColumnType = I_COLUMN_CHART_TYPE_NONE;
                col.
                    setUsageCode(111);
            }
            else {
                // Despite its name, isYSet stays true until a Y column is found, so true here
                // means no Y column yet.
                isYSet = false;
                col.m_iChartColumnType = I_COLUMN_CHART_TYPE_Y;
            }
        }
        // Example: columns of group, group and a type-3 column give 2 X columns and 1 Y, so no
        // exception. Dropping the type-3 column throws code 21.
        if (isYSet) {
            throw new QMFFormException(21); // no Y data
        }
        // prepare report generator
        m_generator.setOutliningForBreakColumns(false);
    } //prepareGenerator()

    //==============================================================================
    public void setProducer(QMFReportProducer prod) {
        // Must be called before prepareForReportGeneration, which reads m_producer.
        m_producer = prod;
    }

    //==============================================================================
    public void onOrderRequiredValues() {
    }

    //==============================================================================
    public void onGenerateDataBlock(boolean bIsHeader, int iColumnAmount,
                                    int iLineAmount) throws IOException {
    }

    //==============================================================================
    public void intitialize() {}

    //==============================================================================
    public void cleanUp() throws IOException {
    }

    //==============================================================================
    public void prepareForReportGeneration() throws QMFException, IOException {
        // Example: 7 resulting columns with 2 X columns leave 5 columns for each X value.
        m_iNumberOfColumnsForOneXData = m_producer.getResultingColumnsCount() -
            m_iXColumnsCount;
    }

    //==============================================================================
    public QMFChartOptions getOptions() {
        // Returns whatever m_options holds. This class never assigns it, so it is null unless a
        // subclass sets it.
        return m_options;
    }
}
