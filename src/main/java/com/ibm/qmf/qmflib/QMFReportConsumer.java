package com.ibm.qmf.qmflib;

import java.io.IOException;

/**
 *
 *  This interface is used as a callback to be notified about report blocks produced.
 *
 *  It's designed to work with QMFReportProducer. Instance of QMFReportProducer calls
 *  methods defined in QMFReportConsumer for each report block. Instance of QMFReportConsumer
 *  should contain state and process it's data when onGenerateDataBlock gets called.
 * <p>
 *  Method setProducer registers consumer of report data block within producer and
 *  clears any previous registrations.
 *  </p>
 *
 * @see QMFReportProducer
 *
 *
 */
public interface QMFReportConsumer extends QMFReportBlockTypes
{
    public static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Corp\n"
                                                + "5625-DB2\n"
                                                          +"5724-E86\n"
                                                + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
                                                + "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n"
                                                + "US Government Users Restricted Rights - Use, duplication or \n"
                                                + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

     /**
     *  Method setProducer registers consumer of report data block within producer and
     *  clears any previous registrations. Implementor should allow only single registration
     *  of QMFReportProducer and clear registration when method is called
     *
     * @param reportProducer   reportProducer instance of QMFReportProducer
     *
     * @see QMFReportProducer
     */
    public void setProducer( QMFReportProducer reportProducer );

    /**
     * Initialize self.
     *
     * @exception QMFException         implementor discretion
     */
    public void intitialize() throws QMFException;

    /**
     * Prepares self before report blocks are generated
     *
     * @exception QMFException          implementor discretion
     * @exception IOException           implementor discretion
     */
    public void prepareForReportGeneration() throws QMFException,IOException;

     /**
     * cleanups self. It's called when consumption is over
     *
     * @exception IOException             implementor discretion
     */
    public void cleanUp() throws IOException;

    /**
     * Optional method which is called to find count of the vertical line on page. The number of
     * rows in page is required in some tabulation operations and resolving AUTO measurement.
     */
    public void onOrderRequiredValues();

    /**
     * This method is called when producing block data. The data of fired block is retrieved by using
     * method  getGeneratedDataBlock of QMFReportProducer
     *
     * @param startData           startData true if fired block is first block of generation sequence
     * @param blockType           blockType one of BLOCK_TYPE_* types from QMFReportBlockTypes.
     * @param operationId         operationId identifier of the generating operation
     *
     * @exception IOException             implementor discretion
     * @see QMFReportBlockTypes
     */
    public void onGenerateDataBlock( boolean startData, int blockType , int operationId ) throws IOException;
}
