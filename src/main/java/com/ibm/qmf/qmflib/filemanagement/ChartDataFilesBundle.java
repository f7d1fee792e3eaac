/*
 * Hands out write-mode files for one chart bundle: any number of numbered chart data files plus a
 * report file, each described by a FileDescriptor and registered through the inherited addFile.
 * The chart data counter is kept per bundle instance, so the files from successive
 * getChartDataFile calls get indices 0, 1, 2 and so on, and the same index goes into both the name
 * argument and the descriptor.
 */
package com.ibm.qmf.qmflib.filemanagement;

import java.io.File;
import java.io.IOException;

public class ChartDataFilesBundle extends FormProcessorFilesBundle
{
    private static final String COPYRIGHT = 
        "Licensed Materials - Property of Example" + "\n" +
        "5625-DB2" + "\n" +
        "5724-E86" + "\n" +
        "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved." + "\n" +
        "(c) Copyright Sample Works Ltd. 1999 - 2004  All Rights Reserved. " + "\n" +
        "US Government Users Restricted Rights - Use, duplication or " + "\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
        
                    
    private static final String DEF_REPORT_FILE_NAME = "r";
    private static final String DEF_CHART_DATA_FILE_NAME = "c";
    private static final String HTML_EXTENSION = "html";
    /**
     * Index for the next chart data file; it starts at 0 and grows by one on each getChartDataFile
     * call.
     */
    private int m_iChartDataCounter = 0; 
    
    public ChartDataFilesBundle(FileManager aFileManager, String bundleHome)    throws IOException
    {
        super(aFileManager, bundleHome);
    }
    
    public File getChartDataFile(String extension, String charset) throws IOException
    {
        // The counter value is the name argument, so the first call passes "0", the second "1",
        // and so on.
        String fileName = getValidFileName(DEF_CHART_DATA_FILE_NAME, new Object[] { String.valueOf(m_iChartDataCounter) });
        String path = getBundleNativeRoot();
        // With no native root, the descriptor keeps a null native name and only the plain file
        // name set below.
        if (path != null) {
            path = FileNameParser.combinePath(path, fileName, extension);
        }
        FileDescriptor fDescr = new FileDescriptor(FileDescriptor.FILETYPE_CHART_DATA);
        fDescr.setNativeFileName(path);
        fDescr.setFileName(FileNameParser.combineNameAndExtension(fileName, extension));
        fDescr.setEncodingName(charset);
        // The index is recorded before the increment, so it matches the number passed to
        // getValidFileName above.
        fDescr.setFileIndex(m_iChartDataCounter);
        m_iChartDataCounter++;
        return addFile(fDescr, FileManager.IO_MODE_WRITE);
    }
    
    public File getReportFile(String extension, String charset) throws IOException
    {
        // The report name gets an empty argument, so no number is added to it.
        String fileName = getValidFileName(DEF_REPORT_FILE_NAME, new Object[] { "" });
        FileDescriptor fDescr = new FileDescriptor(FileDescriptor.FILETYPE_CHART_REPORT);
        // The report file's native name comes from the primary file name attribute, not from the
        // bundle native root.
        fDescr.setNativeFileName(getPrimaryFileNameAttribute());
        fDescr.setFileName(FileNameParser.combineNameAndExtension(fileName, extension));
        fDescr.setEncodingName(charset);
        return addFile(fDescr, FileManager.IO_MODE_WRITE);
    }

    public int getType()
    {
        return FileManager.BUNDLE_CHART;
    }
}
