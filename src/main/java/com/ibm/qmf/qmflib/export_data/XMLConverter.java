package com.ibm.qmf.qmflib.export_data;

import com.ibm.qmf.dbio.BlobLocator;
import com.ibm.qmf.dbio.ClobLocator;
import com.ibm.qmf.dbio.DataTypes;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.dbio.QMFResultSetMetaData;
import com.ibm.qmf.dbio.XMLConst;
import com.ibm.qmf.qmflib.filemanagement.ExportDataFilesBundle;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.codec.Base64Codec;
import com.ibm.qmf.util.codec.XMLTextCodec;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

public class XMLConverter {

    private static final String DEFAULT_URL_XMLNS = "http://www.ibm.com/qmf";

    /**
     * Indent strings for levels 0 to 4, four spaces per level; deeper levels are built on demand
     * in writeTag.
     */
    private static final String[] OFFSETS = new String[5];

    private static final String XML_EXTENSION = "xml";

    private static final String EOL = "\n";

    private QMFResultSet m_qrs = null;

    private Writer m_osw = null;

    private QMFResultSetMetaData m_qrsmd = null;

    private int m_iColumnAmount = 0;

    private final String m_strXSDFileName;

    private final String m_strXSLTFileName;

    private int m_iCurrentOffsetLevel = 0;

    static {
        OFFSETS[0] = ""; //$NON-NLS-1$
        OFFSETS[1] = StringUtils.fillSpaces(4);
        OFFSETS[2] = StringUtils.fillSpaces(8);
        OFFSETS[3] = StringUtils.fillSpaces(12);
        OFFSETS[4] = StringUtils.fillSpaces(16);
    }


    /**
     * Constructs a one file XML converter.
     */
    public XMLConverter(QMFResultSet rs, ExportDataFilesBundle bundle, String dataFileNameTemplate)
    throws IOException, QMFDbioException {
        this(rs, bundle, dataFileNameTemplate, null, null );
    }


    /**
     * Constructs the converter. Also opens the output stream and prepares everything 
     * to start writing XML data.
     * 
     * @param xsdFileName the name of .xsd file that will be referenced in XML body
     * @param xsltFileName the name of .xslt file that will be referenced in XML header   
     */
    public XMLConverter(QMFResultSet rs,
            ExportDataFilesBundle bundle,
            String dataFileNameTemplate,
            String xsdFileName,
            String xsltFileName)
            throws IOException, QMFDbioException {

        m_qrs = rs;

        // The output file name uses the xml extension and the fixed default XML encoding, which
        // must match the encoding declared in makeHeader.
        File outputFile = bundle.getExportDataFile(dataFileNameTemplate,
                XML_EXTENSION, XMLConst.DEFAULT_XML_FILE_ENCODING
                        .getJavaEncodingName());
        bundle.setPrimaryFile(outputFile);
        m_osw = new BufferedWriter(bundle.createFileWriter(outputFile));

        m_qrsmd = m_qrs.getMetaData();
        m_iColumnAmount = m_qrsmd.getColumnCount();

        // An empty name is treated like null, so no stylesheet reference is written. Trimming
        // happens after the length check, so a name of only spaces becomes an empty string rather
        // than null.
        if ((xsltFileName != null) && (xsltFileName.length() > 0)) {
            m_strXSLTFileName = xsltFileName.trim();
        } else {
            m_strXSLTFileName = null;
        }

        if ((xsdFileName != null) && (xsdFileName.length() > 0)) {
            m_strXSDFileName = xsdFileName.trim();
        } else {
            m_strXSDFileName = null;
        }
    }


    /**
     * Calls the methods that are responsible for XML document creation and writing
     * this document into the output file that was specified in the Constructor, and makes all the 
     * final (ending) operations.
     */
    public void convert() throws QMFDbioException, IOException {
        makeHeader();
        makeBody();
        makeFinalOperations();
    }


    /**
     * Writes the first tags to the output file. These tags are:
     * <?xml version="1.0" encoding="..."?>
     * <?xml-stylesheet type="text/xsl" href="myQMFXSLFile" ?> (only if an XSLT file is set)
     */
    public void makeHeader() {
        writeTag(
                "<?xml version=\""  //$NON-NLS-1$
                        + "1.0" //$NON-NLS-1$
                        + "\" encoding=\"" //$NON-NLS-1$
                        + XMLConst.DEFAULT_XML_FILE_ENCODING
                                .getHttpEncodingName() + "\"?>", 0); //$NON-NLS-1$ //$NON-NLS-2$
        if (m_strXSLTFileName != null)
            writeTag("<?xml-stylesheet type=\"text/xsl\" href=\"" + m_strXSLTFileName //$NON-NLS-1$
                    + "\" ?>", 0); //$NON-NLS-1$
    }


    /**
     * This method makes all the operations that are related to writing of the body. Right now this means
     * calling the private method makeDataSetTag.
     */
    private void makeBody() throws QMFDbioException {
        makeDataSetTag();
    }


    /**
     * Returns the schema location attribute of the DataSet tag: 
     * xsi:schemaLocation="http://www.ibm.com/qmf myQMFXSDFileLocation"
     * or an empty string if no XSD file is set.
     */
    private String writeSchemaLocation() {
        // Pairs the namespace with the XSD file name, separated by a space, as the schemaLocation
        // attribute requires.
        if (m_strXSDFileName != null) {
            return "xsi:schemaLocation=\"" //$NON-NLS-1$
            + DEFAULT_URL_XMLNS + " " + m_strXSDFileName + "\""; //$NON-NLS-1$ //$NON-NLS-2$
        } else {
            return ""; //$NON-NLS-1$

        }
    }


    private void makeDataSetTag() throws QMFDbioException {

        writeTag("<DataSet xmlns=\"" + DEFAULT_URL_XMLNS //$NON-NLS-1$
                + "\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " //$NON-NLS-1$
                + writeSchemaLocation()
                + ">", 0); //$NON-NLS-1$

        makeResultSetTag();
        makeExtensionsTag();

        writeTag("</DataSet>", 0); //$NON-NLS-1$
    }


    /**
     * Makes and writes ResultSetTag: 
	 * <ResultSet>
	 * .    ...
	 * </ResultSet>
     * 
     */
    private void makeResultSetTag() throws QMFDbioException {

        writeTag("<ResultSet>", 1); //$NON-NLS-1$

        makeMetaDataTag();
        makeDataTag();

        writeTag("</ResultSet>", 1); //$NON-NLS-1$
    }


    private void makeMetaDataTag() {
        writeTag("<MetaData>", 2); //$NON-NLS-1$
        makeSourceDescriptionTag();
        makeColumnsAmountTag();
        for (int i = 1; i <= m_iColumnAmount; i++) {
            makeColumnDescriptionTag(i);
        }
        writeTag("</MetaData>", 2); //$NON-NLS-1$
    }


    private void makeSourceDescriptionTag() {

        // All three values are empty, so the empty SourceDescription element is always the one
        // written.
        String server   = ""; //$NON-NLS-1$
        String src      = ""; //$NON-NLS-1$
        String query    = ""; //$NON-NLS-1$

        if (server.length() == 0 && src.length() == 0 && query.length() == 0) {
            writeTag("<SourceDescription></SourceDescription>", 3); //$NON-NLS-1$
            return;
        }
        writeTag("<SourceDescription>", 3); //$NON-NLS-1$

        if (server != null && server.length() > 0) {
            writeTag("<Server>" + server + "</Server>", 4); //$NON-NLS-1$ //$NON-NLS-2$
        }

        if (src != null && src.length() > 0) {
            writeTag("<Src>" + src + "</Src>", 4); //$NON-NLS-1$ //$NON-NLS-2$
        }

        if (query != null && query.length() > 0) {
            writeTag("<Query>" + query + "</Query>", 4); //$NON-NLS-1$ //$NON-NLS-2$
        }

        writeTag("</SourceDescription>", 3); //$NON-NLS-1$
    }


    private void makeColumnsAmountTag() {
        writeTag("<ColumnsAmount>" + m_iColumnAmount + "</ColumnsAmount>", 3); //$NON-NLS-1$ //$NON-NLS-2$
    }


    private void makeColumnDescriptionTag(int id) {

        writeTag("<ColumnDescription id=\"" + id + "\">", 3); //$NON-NLS-1$ //$NON-NLS-2$

        String name = m_qrsmd.getColumnName(id);

        writeTag("<Name>" + XMLTextCodec.encode(name) + "</Name>", 4); //$NON-NLS-1$ //$NON-NLS-2$

        String label = m_qrsmd.getColumnLabel(id);
        if (label.length() > 0)
            writeTag("<Label>" + XMLTextCodec.encode(label) + "</Label>", 4); //$NON-NLS-1$ //$NON-NLS-2$

        DataTypes dataType = m_qrsmd.getInternalType(id);
        writeTag("<Type>" + XMLConst.getXMLTypeString(dataType) + "</Type>", //$NON-NLS-1$ //$NON-NLS-2$
                4);

        makeCDWidthOrScale_PrecisionTag(id);

        makeCDNullableTag(id);

        makeCDFormatTag(id);

        writeTag("</ColumnDescription>", 3); //$NON-NLS-1$
    }


    /**
     * Maps the metadata nullability code: 0 to false, 1 to true; 2 and any other value give
     * unknown.
     */
    private void makeCDNullableTag(int id) {

        int nullable = m_qrsmd.isNullable(id);
        String value = "unknown"; //$NON-NLS-1$
        switch (nullable) {
        case QMFResultSetMetaData.columnNoNulls:
            value = "false"; //$NON-NLS-1$
            break;
        case QMFResultSetMetaData.columnNullable:
            value = "true"; //$NON-NLS-1$
            break;
        case QMFResultSetMetaData.columnNullableUnknown:
            value = "unknown"; //$NON-NLS-1$
            break;
        }
        writeTag("<Nullable>" + value + "</Nullable>", 4); //$NON-NLS-1$ //$NON-NLS-2$
    }


    private void makeCDFormatTag(int id) {

        String value = ""; //$NON-NLS-1$
        // binary types are written base64 encoded
        switch (m_qrsmd.getInternalType(id).value()) {
        case 1:
        case 13:
        case 14:
        case 21:
        case 23:
            value = "base64"; //$NON-NLS-1$
            break;
        default:
            value = "plain"; //$NON-NLS-1$
            break;
        }

        // Always true since every branch sets a non-empty value.
        if (value.length() > 0)
            writeTag("<Format>" + value + "</Format>", 4); //$NON-NLS-1$ //$NON-NLS-2$
    }


    /**
     * Type 5 gets Scale and Precision instead of Width; types not listed, including 20, write
     * neither.
     */
    private void makeCDWidthOrScale_PrecisionTag(int id) {

        switch (m_qrsmd.getInternalType(id).value()) {
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
        case 6:
        case 7:
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
        case 15:
        case 16:
        case 17:
        case 18:
        case 19:
        case 21:
        case 22:
        case 23:
            String value = "" + getColCorrectedWidth(id); //$NON-NLS-1$
            writeTag("<Width>" + value + "</Width>", 4); //$NON-NLS-1$ //$NON-NLS-2$
            break;
        case 5:
            String scale = "" + m_qrsmd.getScale(id); //$NON-NLS-1$
            String precision = "" + m_qrsmd.getPrecision(id); //$NON-NLS-1$
            writeTag("<Scale>" + scale + "</Scale>", 4); //$NON-NLS-1$ //$NON-NLS-2$
            writeTag("<Precision>" + precision + "</Precision>", 4); //$NON-NLS-1$ //$NON-NLS-2$
            break;
        default:
            break;
        }
    }



    private void makeDataTag() throws QMFDbioException {
        writeTag("<Data>", 2); //$NON-NLS-1$
        int iRowNum = 0;
        // Rows are numbered from 0 while cell and column ids start at 1.
        while (m_qrs.next()) {
            makeRowTag(iRowNum);
            iRowNum++;
        }
        writeTag("</Data>", 2); //$NON-NLS-1$
    }


    private void makeRowTag(int iRowNum) throws QMFDbioException {

        int id = iRowNum;
        writeTag("<Row id=\"" + id + "\">", 3); //$NON-NLS-1$ //$NON-NLS-2$

        for (int i = 1; i <= m_iColumnAmount; i++) {
            makeCellTag(i);
        }

        writeTag("</Row>", 3); //$NON-NLS-1$

    }



    private void makeCellTag(int id) throws QMFDbioException {
        // A null cell is written as an empty element with null="1" so it is distinguishable from
        // an empty string value.
        int nullIndicator = 0;
        // Here we write only the null attribute, the column value will be
        // written in case if column is not marked as NULL
        if (m_qrs.isNullColValue(id)) {
            nullIndicator = 1;
            writeTag("<Cell id=\"" + id + "\" null=\"" + nullIndicator //$NON-NLS-1$ //$NON-NLS-2$
                    + "\"></Cell>", 4); //$NON-NLS-1$
        } else {
            String value = ""; //$NON-NLS-1$
            switch (m_qrsmd.getInternalType(id).value()) {
            case 2:
            case 22:
                writeTagNoEol("<Cell id=\"" + id + "\">", 4); //$NON-NLS-1$ //$NON-NLS-2$
                ClobLocator clob = m_qrs.getClob(id);
                Reader reader = new BufferedReader(clob.getReader());
                char[] readBuf = new char[1000];
                int bufSize = readBuf.length;
                try {
                    // A read returning 0 or -1 ends the loop; each 1000-char chunk is escaped on
                    // its own, so an entity is never split because escaping expands characters
                    // rather than spanning chunks.
                    for (int iCharsRead = reader.read(readBuf); iCharsRead > 0; iCharsRead = reader
                            .read(readBuf)) {
                        String res = new String(readBuf, 0, iCharsRead);
                        res = XMLTextCodec.encode(res);
                        m_osw.write(res);
                    }
                } catch (IOException ioe) {
                }
                // Offset 0 because the opening tag and content were written without an end of
                // line; the closing tag continues the same line.
                writeTag(
                        "</Cell>", 0); //$NON-NLS-1$
                break;
            case 1:
                writeTagNoEol("<Cell id=\"" + id + "\">", 4); //$NON-NLS-1$ //$NON-NLS-2$
                BlobLocator blob = m_qrs.getBlob(id);
                FilterInputStream is = new BufferedInputStream(blob.getBinaryStream());
                byte temp[] = new byte[1000];
                bufSize = temp.length;
                int iPending = 0;
                try {
                    // Only whole groups of 3 bytes are Base64-encoded per pass; the remaining
                    // bytes are kept at the start of the buffer for the next read, so the cell
                    // holds one continuous encoding with padding only at the very end.
                    for (int iBytesRead = is.read(temp); iBytesRead > 0; iBytesRead = is
                            .read(temp, iPending, bufSize - iPending)) {
                        iPending += iBytesRead;
                        int iWhole = iPending - iPending % 3;
                        if (iWhole > 0) {
                            byte[] chunk = new byte[iWhole];
                            System.arraycopy(temp, 0, chunk, 0, iWhole);
                            value = Base64Codec.encode(chunk);
                            m_osw.write(value);
                            System.arraycopy(temp, iWhole, temp, 0, iPending - iWhole);
                            iPending -= iWhole;
                        }
                    }
                    if (iPending > 0) {
                        byte[] chunk = new byte[iPending];
                        System.arraycopy(temp, 0, chunk, 0, iPending);
                        value = Base64Codec.encode(chunk);
                        m_osw.write(value);
                    }
                } catch (IOException ioe) {
                }
                writeTag(
                        "</Cell>", 0); //$NON-NLS-1$
                break;
            case 13:
            case 14:
            case 21:
            case 23:
                value = Base64Codec.encode(m_qrs.getBytes(id));
                writeTag("<Cell id=\"" + id + "\">" + value + "</Cell>", 4); //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$
                break;
            case 3:
            case 8:
            case 12:
            case 17:
            case 18:
            case 19:
                
                value = XMLTextCodec.encode(m_qrs.getString(id));
            writeTag("<Cell id=\"" + id + "\">" + value + "</Cell>", 4); //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$
            break;
            case 5:
            case 16:
                value = m_qrs.getBigDecimal(id).toString();
            writeTag("<Cell id=\"" + id + "\">" + value + "</Cell>", 4); //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$
            break;
            case 9:
                value = String.valueOf(m_qrs.getInt(id));
            writeTag("<Cell id=\"" + id + "\">" + value + "</Cell>", 4); //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$
            break;
            case 7:
                value = String.valueOf(m_qrs.getInt(id));
            writeTag("<Cell id=\"" + id + "\">" + value + "</Cell>", 4); //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$
            break;
            case 15:
                value = String.valueOf(m_qrs.getFloat(id));
            writeTag("<Cell id=\"" + id + "\">" + value + "</Cell>", 4); //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$
            break;
            case 6:
                value = String.valueOf(m_qrs.getDouble(id));
            writeTag("<Cell id=\"" + id + "\">" + value + "</Cell>", 4); //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$
            break;
            case 11:
                // Timestamp's text form has a space between date and time; replacing it with 'T'
                // gives the XML Schema dateTime layout, e.g. "2004-05-06 07:08:09.0" becomes
                // "2004-05-06T07:08:09.0".
                value = m_qrs.getTimestamp(id).toString().replace(' ', 'T');
            writeTag("<Cell id=\"" + id + "\">" + value + "</Cell>", 4); //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$
            break;
            case 4:
                value = m_qrs.getDate(id).toString();
            writeTag("<Cell id=\"" + id + "\">" + value + "</Cell>", 4); //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$
            break;
            case 10:
                value = m_qrs.getTime(id).toString();
            writeTag("<Cell id=\"" + id + "\">" + value + "</Cell>", 4); //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$
            break;
            // Types not listed here write no Cell element at all, so such a row has fewer cells
            // than ColumnsAmount.
            default:
                break;
            }
        }
    }


    /**
     * Currently makes a dummy <Extensions/> tag. 
     */
    public void makeExtensionsTag() {
        writeTag("<Extensions/>", 1); //$NON-NLS-1$
    }


    /**
     * This method makes all the final operations of the export.
     * For now these operations are just closing the output stream and
     * the result set.
     */
    public void makeFinalOperations() throws IOException, QMFDbioException {

        // The writer is closed before the result set; if closing the writer throws, the result set
        // is not closed.
        m_osw.close();
        m_qrs.close();
    }


    /**
     * Writes one line at the given nesting level. Write failures are swallowed, so a broken output
     * stream produces a truncated file without an exception here; the error can only surface when
     * the writer is closed.
     */
    private void writeTag(String strTag, int iOffsetLevel) {
        String strOffset = ""; //$NON-NLS-1$
        if (iOffsetLevel < OFFSETS.length) {
            strOffset = OFFSETS[iOffsetLevel];
        } else {
            // Level 5 gives 20 spaces, the same four-per-level rule as the table.
            strOffset = StringUtils.fillSpaces(iOffsetLevel * 4);
        }
        try {
            m_osw.write(strOffset + strTag + EOL);
        } catch (IOException ioe) {
        }

    }


    /**
     * Same as writeTag but without the end of line, used when cell content is streamed right after
     * the opening tag.
     */
    private void writeTagNoEol(String strTag, int iOffsetLevel) {
        String strOffset = ""; //$NON-NLS-1$
        if (iOffsetLevel < OFFSETS.length) {
            strOffset = OFFSETS[iOffsetLevel];
        } else {
            strOffset = StringUtils.fillSpaces(iOffsetLevel * 4);
        }
        try {
            m_osw.write(strOffset + strTag);
        } catch (IOException ioe) {
        }
    }


    /**
     * Width per internal type: variable types take the column size, fixed types a constant byte
     * count, e.g. 26 for type 11 and 10 for type 4.
     */
    public int getColCorrectedWidth(int id) {
        int res = 0;
        switch (m_qrsmd.getInternalType(id).value()) {
        case 1:
        case 2:
        case 3:
        case 8:
        case 12:
        case 13:
        case 14:
        case 17:
        case 18:
        case 19:
        case 21:
        case 22:
        case 23:
            res = m_qrsmd.getColumnSize(id);
            break;
        case 5:
            // Integer division of precision by 2, e.g. precision 15 gives width 7.
            res = (m_qrsmd.getPrecision(id)) / 2;
            break;
        case 15:
            res = 8;
            break;
        case 7:
            res = 4;
            break;
        case 9:
            res = 2;
            break;
        case 6:
            res = 8;
            break;
        case 10:
            res = 8;
            break;
        case 4:
            res = 10;
            break;
        case 11:
            res = 26;
            break;
        case 16:
            res = 8;
            break;
        default:
            break;
        }
        return res;
    }


}
