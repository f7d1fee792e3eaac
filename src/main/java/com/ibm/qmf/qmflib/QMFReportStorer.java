/*
 * Interface for a sink that receives generated report lines one at a time, with separate calls for
 * ordinary and helping lines, plus flush and close, a way to enumerate stored lines, a filtered
 * flag and registration of the generating QMFReportGenerator.
 */
package com.ibm.qmf.qmflib;

import java.io.IOException;
import java.util.Enumeration;

public interface QMFReportStorer
{
    public static final String COPYRIGHT = "Licensed Materials - Property of Example Company\n5625-DB2\n5724-E86\n(c) Copyright Example Company 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Vendor Ltd 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Company";

    void storeLine(QMFReportLine qmfReportLine) throws IOException;

    void storeHelpingLine(QMFReportLine qmfReportLine) throws IOException;

    void flush() throws IOException;

    void close() throws IOException;

    Enumeration lines();

    boolean isFiltered();

    void registerQMFReportGenerator(QMFReportGenerator qmfReportGenerator);
}
