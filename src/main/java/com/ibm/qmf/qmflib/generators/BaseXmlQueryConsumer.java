/*
 * Writes a report grid as one XML document per horizontal page, each held by a FileStream in
 * m_aPageWriter. In HTML mode each XML page is later run through an XSLT stylesheet into an HTML
 * page file of the report bundle, and the temporary XML is deleted. The constructor reads session
 * options, setCustomization attaches the XmlGridStyle and its supplementary files, and startWork
 * resets the style cache and copies those files into the bundle. startPage creates the writers and
 * writes each page's opening Data, Script, Style, Metadata and Table markup, after which
 * subclasses emit rows and cells through the append helpers, and postProcessOutputFile finishes
 * each page file. Cell class names come from m_htStyles, which only initCellStyles fills while
 * getStyles builds the CSS text. Row spans are written as fixed-width placeholders whose file
 * offsets are kept per page so the value can be rewritten in place.
 */
package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.dbio.DataTypes;
import com.ibm.qmf.dbio.QMFResultSetMetaData;
import com.ibm.qmf.dbio.XMLConst;
import com.ibm.qmf.qmflib.GridEditCode;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFFormColumnDataHolder;
import com.ibm.qmf.qmflib.QMFFormColumnFileBinaryHolder;
import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.filemanagement.ReportFilesBundle;
import com.ibm.qmf.qmflib.layout.AttrCell;
import com.ibm.qmf.qmflib.layout.AttrCol;
import com.ibm.qmf.qmflib.layout.GridLayout;
import com.ibm.qmf.qmflib.layout.OlapQueryLayout;
import com.ibm.qmf.util.DelayedFileCleaner;
import com.ibm.qmf.util.FileUtils;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.NLSEncodingData;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.codec.XMLTextCodec;
import com.ibm.qmf.util.codec.XMLUtils;
import com.ibm.qmf.util.struct.ColorDescription;
import com.ibm.qmf.util.struct.ExtendedString;
import com.ibm.qmf.util.struct.IntTriple;
import com.ibm.qmf.util.struct.LongHashtable;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.sql.ResultSetMetaData;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Base consumer writing the report grid as XML, optionally transformed to HTML by XSLT.
 */

public class BaseXmlQueryConsumer extends BaseConsumer
{
    // Main nodes
    protected static final String DATA_NODE = "Data";

    /**
     * Root of the grid rows on each page; startPage opens it after the metadata block, with a
     * border attribute.
     */
    protected static final String TABLE_NODE = "Table";

    private static final String STYLE_NODE = "Style";

    private static final String SCRIPT_NODE = "Script";
    // Elements
    private static final String CELL_NODE = "Cell";

    /**
     * Col elements appear only inside the Metadata block, one per layout column, carrying the
     * layout index as their id.
     */
    private static final String COL_NODE = "Col";

    private static final String ROW_NODE = "Row";

    private static final String BUTTON_NODE = "Button";

    /**
     * Written only by appendLobCell, as the child of a cell whose data holder asks for an image.
     */
    private static final String IMG_NODE = "Img";
    // Layout Element 
    private static final String METADATA_NODE = "Metadata";

    private static final String NAME_NODE = "Name";

    private static final String TYPE_NODE = "Type";

    private static final String WIDTH_NODE = "Width";

    private static final String PRECISION_NODE = "Precision";

    private static final String SCALE_NODE = "Scale";

    private static final String NULLABLE_NODE = "Nullable";

    private static final String LABEL_NODE = "Label";
    // Attributes
    private static final String HREF_ATTRIBUTE = "href=\"{0}\"";

    /**
     * Attribute templates: MessageFormatter.format puts the argument in place of {0}, so
     * COLSPAN_ATTRIBUTE with "3" gives colspan="3".
     */
    private static final String COLSPAN_ATTRIBUTE = "colspan=\"{0}\"";

    private static final String ROWSPAN_ATTRIBUTE = "rowspan=\"{0}\"";

    private static final String ROWSPAN_ATTRIBUTE_START = "rowspan=\"";

    private static final String STYLE_ATTRIBUTE = "class=\"{0}\"";

    private static final String HEADER_ATTRIBUTE = "header=\"{0}\"";

    private static final String DIR_ATTRIBUTE = "dir=\"{0}\"";

    private static final String CHARSET_ATTRIBUTE = "charset=\"{0}\"";

    private static final String BORDER_ATTRIBUTE = "border=\"{0}\"";

    private static final String TABLE_STYLE_ATTRIBUTE = "style=\"{0}\"";

    private static final String BUTTON_FUNC_ATTRIBUTE = "func=\"{0}\"";

    private static final String BUTTON_CAPTION_ATTRIBUTE = "caption=\"{0}\"";

    private static final String URL_ATTRIBUTE = "href=\"{0}\"";

    private static final String ALT_ATTRIBUTE = "alt=\"{0}\"";

    /**
     * Identifies a Col element in the metadata block, while COLID_ATTRIBUTE links a data Cell back
     * to its column id.
     */
    private static final String ID_ATTRIBUTE  = "id=\"{0}\"";
    private static final String COLID_ATTRIBUTE  = "colid=\"{0}\"";
    
    // Attribute values
    private static final String DIR_LTR_VALUE = "ltr";

    private static final String DIR_RTL_VALUE = "rtl";

    protected static final String BCOLLAPSE_VALUE = "bcollapse";

    protected static final String BEXPAND_VALUE = "bexpand";

    protected static final String ACOLLAPSE_VALUE = "acollapse";

    protected static final String AEXPAND_VALUE = "aexpand";

    protected static final String COLEXPAND_VALUE = "colexpand";

    protected static final String ROWEXPAND_VALUE = "rowexpand";
    // class for STYLE_BUTTON_UNFOCUSED
    private static final String BTNU_VALUE = "BTNU";
    // prefixes for style names
    private static final String STYLE_CODE_PREFIX = "S";

    /**
     * Followed by the attribute position plus 2 in getAttrStyleName, so cell-level and
     * dimension-level styles get distinct name parts.
     */
    private static final String STYLE_CODE_TOTAL = "T";

    private static final String STYLE_CODE_CONDITION = "C";

    private static final String STYLE_HEADER_PREFIX = "H";

    /**
     * Class given to zone separator cells by appendZSCell; its CSS rule is the last one appended
     * by initCellStyles.
     */
    private static final String ZS_STYLE_NAME = "ZS";

    protected static final String PLUS = "+";

    protected static final String MINUS = "-";
    // button function call format 
    private static final String BTN_FUNC = "{0}({1}, {2})";

    private static final String LICENSE_TEXT = "Licensed Materials - Property of Example Vendor\n" + "5625-DB2\n" + "5724-E86\n"
			+ "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
			+ "(c) Copyright Acme Systems Ltd. 1999 - 2004  All Rights Reserved. \n"
			+ "US Government Users Restricted Rights - Use, duplication or \n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    
    /**
     * Declares UTF-8, matching the encoding every page writer is opened with in createPageDocs.
     */
    private static final String XML_HEADER_VERSION = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";

    private static final String XML_HEADER_STYLESHEET_DEF = "<?xml-stylesheet type=\"text/xsl\" href=\"{0}\"?>\n";

    /**
     * Appended after the custom styles template in getStyles, so it follows any table rule from
     * that template.
     */
    private static final String HEADER_TABLE_STYLE = "table {border-left-width:1px; border-top-width:1px; border-right-width:0px; border-bottom-width:0px; border-color:#646464; }\n";

    // Export options
    protected boolean m_bReturnXML;

    // indicates where to put style info entirely(TRUE) or link to external stylesheet(FALSE)
    protected boolean m_bEmbedStyles;

    // maps column number+conditional style number to css style name
    protected Hashtable m_htStyles;

    // presence flag marker for column/condition pair in cells conditional attributes array
    protected static final int DEFAULT_ATTR = -1;

    // number of horizontal pages if cols will not fit in client browser window
    protected int m_iHorizPageCount;

    /** Encoding of the streams. */
    private final String m_strEncoding;
    
    /**
     * Session options captured by the constructor, which turns splitting off when the vertical
     * page size is not positive.
     */
    protected QMFOptions m_options;
    
    /**
     * QMFCombiningResultSetIndex values that getPageNumber scans in order; null entries are
     * skipped.
     */
    protected Vector m_vFirstPageID;

    /**
     * One writer per horizontal page, rebuilt by createPageDocs at each startPage; it stays null
     * until the first page, which is how needToStartPage asks for that page.
     */
    protected FileStream[] m_aPageWriter = null;

    // ----- Attributes for olap query only -----

    /** Indicates that we are processing olap query. */
    protected boolean m_bOlap;

    // current row for olap(for easy spanning calc)
    protected int m_iRow = -1;

    /**
     * startPage sets this to true together with resetting m_iRow to 0.
     */
    protected boolean m_bFirstDataRow = false;

    // number of columns per page
    protected int m_iNumberOfDataColsPerPage = 1;

    // mapping of horiz page break occurences to page number
    protected int[] m_aiColumnToPageNo = null;

    // row spans by columns
    protected CellIntCounter m_RowSpans;

    //{{ Optimized rowspans storing
    // width reserved for the rowspan value so it can be rewritten in place
    private static final int m_iRowspanPos = 4;

    /**
     * Per horizontal page, maps a column id to the file offset of the rowspan value written by
     * appendCellWithRCSBTEx; emptied at every page start.
     */
    protected LongHashtable[] m_htColCurPos;

    /**
     * One map per horizontal page, created alongside the writers and cleared at each page start.
     */
    protected TreeMapWrapper[] m_mapRowSpans;

    //}} Optimized rowspans storing
    protected static final int MAX_COLUMN_WIDTH = 255;

    /**
     * Set by setCustomization; startPage and postProcessOutputFile read its CSS and XSLT from it,
     * so it must be set before the first page is started.
     */
    private XmlGridStyle	m_style;

    /**
     * The mapping from the name of a file as is was supplied in the style
     * to File of supplementary file in the output bundle
     */
    private HashMap<File,File> m_hsSupplementFiles = new HashMap<File,File>();

    /** A URL of a style sheet file referenced from the document. Available after startPage() 
     * where the style file is created. */
    private String	m_strCSSFileRelativeURL = null;
    /** Set after created the style sheet file. */
    private boolean m_bStyleSheetFileCreated = false;
    
    /** Cached styles text. */
    private String	m_strStylesCached = null;
    
    BaseXmlQueryConsumer(Generator generator, Producer producer, ReporterAgent reporter, ReportFilesBundle infoHolder)
    {
        super(generator, producer, reporter, infoHolder);
        
        if (generator instanceof QMFGenerator) 
        {
        	((QMFGenerator)generator).setVRDataOuput(false);
		}

        // Encoding used for the HTML page and the external stylesheet file; the XML page writers
        // themselves are always UTF-8.
        m_strEncoding = m_reporter.getQMFSession().getOutputEncodingForFile().getName();
        m_htStyles = new Hashtable();
        m_RowSpans = new CellIntCounter();
        m_vFirstPageID = new Vector();
        m_options = m_reporter.getQMFSession().getOptions();
        // A non-positive vertical page size turns splitting off, so needToEndPage returns false
        // and isSpaceOnPage stays true for every row.
        if (m_options.getVerticalPageSize() <= 0) 
            m_options.setSplitToPages(false);

        m_reporter.getQMFSession().getLocalizator();
        
        m_bOlap = false;
        m_bReturnXML = false;
        
        
        // setInteractiveMode(false) sets m_bEmbedStyles to true as well, so a non-interactive
        // consumer starts with styles embedded in each page.
        m_bEmbedStyles = true;
        setInteractiveMode(false);
    }

    /**
     * Replaces the style and rebuilds the map from source file to bundle copy, keeping an existing
     * copy for each source file still listed. Example: old map {a->copyA, b->copyB} and list [a,
     * c] give {a->copyA, c->null}, and copyB is deleted from the bundle; updateBundle later fills
     * the null entry. Files that are not readable regular files are dropped. When the style lists
     * no files, the map is left as it was.
     */
    public void setCustomization(XmlGridStyle style)
    {
    	m_style = style;
    	File supplementaryFiles[] = style.getSupplementaryFiles();
    	if (supplementaryFiles != null)
    	{
    		HashMap hsFilesOld = m_hsSupplementFiles;
    		m_hsSupplementFiles = new HashMap();
    		for (int i = 0; i < supplementaryFiles.length; ++i)
    		{
    			File oldFile = supplementaryFiles[i];
    			if (oldFile.canRead() && oldFile.isFile())
    			{
    				// Removing the entry leaves in the old map only the files that the new
    				// customization no longer lists, which the loop below deletes.
    				File bundleFile = (File)hsFilesOld.remove(oldFile);
    				m_hsSupplementFiles.put(oldFile, bundleFile);
     			}
    		}
    		// Delete files not in the customization list
    		for (Iterator itFiles = hsFilesOld.values().iterator(); itFiles.hasNext();)
    		{
    			File file = (File)itFiles.next();
    			if (m_bundle.containsFile(file))
    				m_bundle.deleteFile(file);
    		}
         }
    }

	/**
	 * Interactive output links to an external stylesheet and may contain buttons; non-interactive
	 * output embeds styles and never writes buttons.
	 */
	void setInteractiveMode(boolean	bInteractive)
	{
		super.setInteractiveMode(bInteractive);
        // Invert flags
		m_bEmbedStyles = !bInteractive;
	}
	
	/*
	 * Appending of HTML elements
	 */

	private void appendHeaderToAll(String strText, int iColID) throws QMFException
	{
		// Writes a plain header cell, with no span and no style class, to every horizontal page.
		for (int iPage = 0; iPage < m_aPageWriter.length; iPage++)
		{
			appendCellWithRCSBT(iPage, strText, 1, 1, null, true, null, null, null, null, iColID);
		}
	}

	protected void appendCellWithColSpan(int iPage, String strValue, int iColSpan, String strStyleName, boolean bHeader,
			int iColID) throws QMFException
	{
		appendCellWithRCSBT(iPage, strValue, 1, iColSpan, strStyleName, bHeader, null, null, null, null, iColID);
	}

	protected void appendCellWithColSpanAll(String strValue, int iColSpan, String strStyleName, boolean bHeader,
			int iColID) throws QMFException
	{
		for (int iPage = 0; iPage < m_aPageWriter.length; iPage++)
		{
			appendCellWithRCSBT(iPage, strValue, 1, iColSpan, strStyleName, bHeader, null, null, null, null, iColID);
		}
	}

	protected void appendCellWithRowColSpan(int iPage, String strValue, int iRowSpan, int iColSpan, String strStyleName,
			boolean bHeader, int iColID) throws QMFException
	{
		appendCellWithRCSBT(iPage, strValue, iRowSpan, iColSpan, strStyleName, bHeader, null, null, null, null, iColID);
	}

	/**
	 * Core cell writer for one page: attributes come in the order colid, colspan, rowspan, class,
	 * header, with a space only between written attributes. colid is omitted for negative ids such
	 * as DEFAULT_ATTR, spans are omitted when equal to 1, and an empty style name adds no class.
	 * Example: id 3, colspan 2, style "S3T1", value "Total" writes <Cell colid="3" colspan="2"
	 * class="S3T1">Total</Cell>. A cell with no value and no function is written as an empty
	 * element.
	 */
	protected void appendCellWithRCSBT(int iPage, String strValue, int iRowSpan, int iColSpan,
			String strStyleName, boolean bHeader, String strFunc, String strArg1, String strArg2,
			String strCaption, int iColID) throws QMFException
	{
		int iWriterIdx = iPage;
		FileStream tempWriter = m_aPageWriter[iWriterIdx];

        boolean attrWritten = false;

		tempWriter.print("<");
		tempWriter.print(CELL_NODE);
		tempWriter.print(" ");
		if (iColID >= 0) {
		    tempWriter.print(MessageFormatter.format(COLID_ATTRIBUTE, String.valueOf(iColID)));
		    attrWritten = true;
		}
		if (iColSpan != 1) {
		    if (attrWritten)
		        tempWriter.print(" ");
		    tempWriter.print(MessageFormatter.format(COLSPAN_ATTRIBUTE, String.valueOf(iColSpan)));
		    attrWritten = true;
		}
		if (iRowSpan != 1) {
		    if (attrWritten)
		        tempWriter.print(" ");
		    tempWriter.print(MessageFormatter.format(ROWSPAN_ATTRIBUTE, String.valueOf(iRowSpan)));
		    attrWritten = true;
		}
		if (strStyleName != null  &&  strStyleName.length() != 0)
		{
		    if (attrWritten)
		        tempWriter.print(" ");
		    tempWriter.print(MessageFormatter.format(STYLE_ATTRIBUTE, strStyleName));
		    attrWritten = true;
		}

		if (bHeader)
		{
		    if (attrWritten)
		        tempWriter.print(" ");
			tempWriter.print(MessageFormatter.format(HEADER_ATTRIBUTE, "true"));
		}

		// In new version empty cells may have empty value
		if ((strValue != null && strValue.length() != 0) || strFunc != null)
		{
			tempWriter.print(">");
			if (strValue != null && strValue.length() != 0)
				tempWriter.print(XMLTextCodec.encode(strValue));
			if (strFunc != null && m_bInteractiveMode)
			{
				// BTN_FUNC builds the call text; function "f" with arguments "1" and "2" gives
				// f(1, 2).
				String strFuncCall = MessageFormatter.format(BTN_FUNC, strFunc, strArg1, strArg2);
				tempWriter.print("<");
				tempWriter.print(BUTTON_NODE);
				tempWriter.print(" ");
				tempWriter.print(MessageFormatter.format(BUTTON_FUNC_ATTRIBUTE, strFuncCall));
				tempWriter.print(" ");
				tempWriter.print(MessageFormatter.format(STYLE_ATTRIBUTE, BTNU_VALUE));
				if (strCaption != null)
				{
					tempWriter.print(" ");
					tempWriter.print(MessageFormatter.format(BUTTON_CAPTION_ATTRIBUTE, strCaption));
				}
				tempWriter.print("/>"); // No value in BUTTON
			}
			tempWriter.print("</");
			tempWriter.print(CELL_NODE);
			tempWriter.print(">");
		}
		else
			tempWriter.print(" />");
	}

	protected void appendCellWithRowColSpanEx(String strValue, int iColSpan, int iColID, String strStyleName,
			boolean bHeader)
            throws QMFException
	{
	    appendCellWithRCSBTEx(strValue, iColSpan, iColID, strStyleName, bHeader, null, null, null, null);
	}

	/**
	 * Writes the same cell to every horizontal page and always includes a rowspan attribute,
	 * unlike appendCellWithRCSBT. The span starts as 1, padded by getRowspanString to a fixed
	 * width, and the offset where that value begins is stored per page in m_htColCurPos under
	 * iColID. Later code can then overwrite the span in the file without shifting the text that
	 * follows. It needs createPageDocs to have built m_htColCurPos for the current page.
	 */
	protected void appendCellWithRCSBTEx(String strValue, int iColSpan, int iColID, String strStyleName,
			boolean bHeader, String strFunc, String strArg1, String strArg2, String strCaption)
            throws QMFException
	{
	    for (int iPage = 0; iPage < m_aPageWriter.length; iPage++)
	    {
	        FileStream tempWriter = m_aPageWriter[iPage];

	        boolean attrWritten = false;

	        tempWriter.print("<");
	        tempWriter.print(CELL_NODE);
	        tempWriter.print(" ");
	        if (iColID >= 0) {
	            tempWriter.print(MessageFormatter.format(COLID_ATTRIBUTE, String.valueOf(iColID)));
	            attrWritten = true;
	        }
	        if (iColSpan != 1) {
	            if (attrWritten)
	                tempWriter.print(" ");
	            tempWriter.print(MessageFormatter.format(COLSPAN_ATTRIBUTE, String.valueOf(iColSpan)));
	            attrWritten = true;
	        }
	        if (strStyleName != null  &&  strStyleName.length() != 0)
	        {
	            if (attrWritten)
	                tempWriter.print(" ");
	            tempWriter.print(MessageFormatter.format(STYLE_ATTRIBUTE, strStyleName));
	            attrWritten = true;
	        }

	        if (bHeader)
	        {
	            if (attrWritten)
	                tempWriter.print(" ");
	            tempWriter.print(MessageFormatter.format(HEADER_ATTRIBUTE, "true")+" ");
	            attrWritten = true;
	        }

	        if (true) {
                if (attrWritten)
                    tempWriter.print(" ");
	            tempWriter.print("rowspan=\"");
	        }
	
	        // Check changes of the spans
        	int iRowspan = 1;
        	// Remember where the rowspan value starts so it can be updated later
        	{
    			// The offset is taken before the padded value is printed, so it points at the
    			// first character of the span value.
    			m_htColCurPos[iPage].setValue(iColID, tempWriter.getFilePointer());
        		tempWriter.print(getRowspanString(iRowspan) + "\"");
        	}
	
	        // In new version empty cells may have empty value
	        if ((strValue != null && strValue.length() != 0) || strFunc != null)
	        {
	            tempWriter.print(">");
	            if (strValue != null && strValue.length() != 0)
	                tempWriter.print(XMLTextCodec.encode(strValue));
	            if (strFunc != null && m_bInteractiveMode)
	            {
	                tempWriter.print("<");
	                tempWriter.print(BUTTON_NODE);
	                tempWriter.print(" ");
	                tempWriter.print(MessageFormatter.format(BUTTON_FUNC_ATTRIBUTE,
	                        MessageFormatter.format(BTN_FUNC, strFunc, strArg1, strArg2)));
	                tempWriter.print(" ");
	                tempWriter.print(MessageFormatter.format(STYLE_ATTRIBUTE, BTNU_VALUE));
	                if (strCaption != null)
	                {
	                    tempWriter.print(" ");
	                    tempWriter.print(MessageFormatter.format(BUTTON_CAPTION_ATTRIBUTE, strCaption));
	                }
	                tempWriter.print("/>"); // No value in BUTTON
	            }
	            tempWriter.print("</");
	            tempWriter.print(CELL_NODE);
	            tempWriter.print(">");
	        }
	        else
	            tempWriter.print(" />");
	    }
	}

	protected void appendCellWithCSBT(int iPage, String strValue, int iColSpan,
			String strStyleName, boolean bHeader, String strFunc, String strArg1, String strArg2,
			String strCaption, int iColID) throws QMFException
	{
	    appendCellWithRCSBT(iPage, strValue, 1, iColSpan, strStyleName, bHeader, strFunc, strArg1, strArg2, strCaption,
	            iColID);
	}

	protected void appendCellWithCSBTAll(String strValue, int iColSpan,
			String strStyleName, boolean bHeader, String strFunc, String strArg1, String strArg2,
			String strCaption, int iColID) throws QMFException
	{
	    for (int iPage = 0; iPage < m_aPageWriter.length; iPage++)
	    {
	        appendCellWithRCSBT(iPage, strValue, 1, iColSpan, strStyleName, bHeader, strFunc, strArg1, strArg2, strCaption,
	                iColID);
	    }
	}

	protected void appendCell(int iPage, String strValue, String strStyleName, int iColID) throws QMFException
	{
		appendCellWithRCSBT(iPage, strValue, 1, 1, strStyleName, false, null, null, null, null, iColID);
	}

	// Zone separator cell without a value
	protected final void appendZSCell(boolean bAllBreaks) throws QMFException
	{
	    // Zone separator cell written to every page with the ZS class and no column id; bAllBreaks
	    // becomes the header flag.
	    appendCellWithColSpanAll(null, 1, ZS_STYLE_NAME, bAllBreaks, DEFAULT_ATTR);
	}

	/**
	 * A holder without a file URL is written as an ordinary cell holding the edit code's display
	 * text for nulls. Otherwise the cell gets an href with the encoded URL. Image data gets an Img
	 * child, with an alt text when a description exists, while text data gets the encoded
	 * description as content, or an empty element when there is none.
	 */
	protected void appendLobCell(int iPage, QMFFormColumnFileBinaryHolder oData, GridEditCode oEditCode, String strStyleName, int iColID) throws QMFException
	{
		String strFileURL = oData.getFileURL();
	    if (strFileURL == null)
	    {
	        // No file open
	    	appendCell(iPage, oEditCode.getDisplayNulls(), strStyleName, iColID);
	        return;
	    }
		
		FileStream tempWriter = m_aPageWriter[iPage];
		tempWriter.print("<");
		tempWriter.print(CELL_NODE);
		tempWriter.print(" ");
		if (iColID >= 0) tempWriter.print(MessageFormatter.format(COLID_ATTRIBUTE, String.valueOf(iColID))+" ");
		tempWriter.print(MessageFormatter.format(URL_ATTRIBUTE, XMLTextCodec.encode(strFileURL))+" ");

		if (strStyleName != null  &&  strStyleName.length() != 0)
		{
			tempWriter.print(MessageFormatter.format(STYLE_ATTRIBUTE, strStyleName)+" ");
		}

		
		String strDescription = oData.getFileDescription();
		// Image
		if (oData.useImage())
		{
			tempWriter.print(">");
			tempWriter.print("<");
			tempWriter.print(IMG_NODE);
			tempWriter.print(" ");
			if (strDescription != null && strDescription.length() != 0)
			{
				tempWriter.print(MessageFormatter.format(ALT_ATTRIBUTE, XMLTextCodec.encode(strDescription))+" ");
			}
			 tempWriter.print("/>");
			 tempWriter.print("</");
			 tempWriter.print(CELL_NODE);
			 tempWriter.print(">");
		}
		// Text
		else
		{
			if (strDescription != null && strDescription.length() != 0)
			{
				tempWriter.print(">"+XMLTextCodec.encode(strDescription)+"</"+CELL_NODE+">");
			}
			else
			{
				tempWriter.print("/>");
			}
		}
	}

	/**
	 * Makes sure each supplementary file has a copy in the bundle. A mapped copy is reused only
	 * when the bundle still contains it and it exists on disk. Otherwise the source is copied into
	 * a new bundle supplement file named after the source, and the entry is updated in place,
	 * which changes no map structure during the iteration. A copy failure is wrapped in a
	 * QMFException.
	 */
	private void updateBundle() throws QMFException
	{
		for (Iterator itFiles = m_hsSupplementFiles.entrySet().iterator(); itFiles.hasNext();)
		{
			Map.Entry entry = (Map.Entry)itFiles.next();
			File fileOld = 		(File)entry.getKey();
			File fileNew = 		(File)entry.getValue();
			// Check if the file in bundle refers to the same old file
			if (fileNew == null || !m_bundle.containsFile(fileNew) || !fileNew.exists())
				fileNew = null;
			// If necessary, copy the file to the bundle
			if (fileNew == null)
			{
		        try
		        {
		            String strFileNameBase = fileOld.getName();
		            fileNew = m_bundle.getSupplementFile(null, strFileNameBase);
		            // Save copied file
		            FileUtils.copy(fileOld, fileNew);
		            entry.setValue(fileNew);
		        }
		        catch (IOException e)
		        {
		            throw new QMFException(36, e);
		        }
			}
		}
	}
	
	
    /**
     * The style cache is reset before the first page, so styles are rebuilt from the current
     * layout and the stylesheet file is written again.
     */
    protected void startWork(int iRows) throws QMFException
    {
    	super.startWork(iRows);
        resetStylesCache();
        
        // Update supplemented files
        updateBundle();
    }
	
	/**
	 * Ends the current page only if one was started; with no page started, nothing is written.
	 */
	protected void endWork() throws QMFException
    {
        if (m_aPageWriter != null)
        {
            endPage();
        }
    }

	/**
	 * Loads the stylesheet resource stored beside this class and returns null when it is absent;
	 * if building the reader fails, the stream is closed before the error is wrapped and rethrown.
	 */
	protected Reader getDefaultXSLTSchemaSource() throws QMFException
	{
	    try
	    {
	        InputStream is = FileUtils.loadResource(this.getClass(), "XmlGridDefaultStyle.xsl");
	        if (is == null)
	        	return null;
	        try
	        {
	            return XMLUtils.createReader(new BufferedInputStream(is));
	        }
	        catch (IOException e)
	        {
	            FileUtils.closeStreamNoEx(is);
	            throw e;
	        }
	    }
	    catch (IOException e)
	    {
	        throw new QMFException(10, e);
	    }
	}
	
	/**
	 * Finishes horizontal page nPage. In XML mode the writer already targets the bundle's xml page
	 * file, so closing it is enough. In HTML mode the customization's XSLT, or the default one,
	 * transforms the temporary XML into the html page file numbered by m_iPage and nPage+1, after
	 * which the XML file is closed and queued for deletion. The stylesheet reader is closed in all
	 * cases, and IO or transform failures are wrapped in QMFException.
	 */
	protected void postProcessOutputFile(int nPage) throws QMFException
	{
		FileStream fs = m_aPageWriter[nPage];
		fs.flush();
		if (m_bReturnXML)
		{
			fs.close();
		}
		else
		{
			Reader readerXSLT = null;
			try
			{	
		        readerXSLT = m_style.getXSLTSchema();
		        if (readerXSLT == null)
		        	readerXSLT = getDefaultXSLTSchemaSource();
				StreamSource s = new StreamSource(readerXSLT);
			    TransformerFactory factory = TransformerFactory.newInstance();
			    Transformer transformer = factory.newTransformer(s);
			    StreamSource source = new StreamSource(fs.getFile());
		        File fileOut = m_bundle.getPageFile("html", m_iPage, nPage+1, m_strEncoding);
			    StreamResult result = new StreamResult(fileOut);
			    transformer.transform(source, result);
				fs.close();
				// Delete the file when it is possible
			    DelayedFileCleaner.delete(fs.getFile());
			}
			catch (IOException e)
			{
	            throw new QMFException(10, e);
			}
			catch (TransformerException e)
			{
	            throw new QMFException(10, e);
			}
			finally
			{
				FileUtils.closeReaderNoEx(readerXSLT);
			}
		}
	}
	
	/**
	 * Builds the CSS text once until resetStylesCache: the custom template, then the table rule,
	 * then the cell rules. Building it also fills m_htStyles through initCellStyles, so
	 * getStyleParam finds class names only after this method has run in the current work.
	 */
	protected String getStyles() throws QMFException
	{
        if (m_strStylesCached == null)
        {
		    // 101: HTML styles template
		    String strCustomStyles = getConsumerTemplate(101);
		    if (strCustomStyles == null)
		        strCustomStyles = "";
		    
		    StringBuffer strStylesBuffer = new StringBuffer(strCustomStyles);
		    // for tables
		    strStylesBuffer.append(HEADER_TABLE_STYLE);
		    // for Styles
		    initCellStyles(strStylesBuffer);
		    
		    m_strStylesCached = strStylesBuffer.toString();
        }
        
        return m_strStylesCached;
	}

	/**
	 * Clearing all three makes the next getStyles rebuild the CSS and name map, and the next
	 * startPage in non-embedded mode rewrite the stylesheet file.
	 */
	protected void resetStylesCache()
    {
        m_strStylesCached = null;
        m_bStyleSheetFileCreated = false;
        m_htStyles.clear();
    }
	
	/**
	 * Order matters: the page counter and row state are advanced first, then the writers are
	 * created, the stylesheet file is written if needed, each page's opening markup is printed,
	 * and finally the span tracking is cleared. The row budget is the vertical page size, which
	 * needToEndPage and isSpaceOnPage compare against. The first page gets border 0 and later
	 * pages border 1.
	 */
	protected void startPage(boolean firstPage) throws QMFException
	{
		m_iPage++;
	    m_iRow = 0;
	    m_bFirstDataRow = true;
		m_iRowsLeftOnPage = m_reporter.getQMFSession().getOptions().getVerticalPageSize();
		try
		{
			createPageDocs();
		}
		catch (IOException e)
		{
			throw new QMFException(36, e);
		}
		
		// Create the style sheet file referenced from the document when styles are not embedded
		if (!m_bEmbedStyles && !m_bStyleSheetFileCreated)
		{
			// Create only one style file for all document pages
	    	Writer fwStyles = null;
			// Old style files are removed first, so the bundle holds a single stylesheet shared by
			// every page of this work.
			try
			{
		    	// Clear style files
		    	m_bundle.cleanupStyleSheetFiles();
	
		    	// Create style sheet file
		    	String strCustomFileName = null;
		    	
		    	// Use a file from customization if it exists, else create it
		        Reader customCSSStyle = m_style.getCSSStyle();
		        // Use the CSS name from customization
		        if (customCSSStyle != null)
		        	strCustomFileName = m_style.getCSSStyleFileName();
		        
		        // A custom file name is passed only when custom CSS exists; otherwise it is null
		        // and the bundle picks the name.
		        File fileStyleSheet = m_bundle.getStyleSheetFile(m_strEncoding, strCustomFileName);
		        m_strCSSFileRelativeURL = m_bundle.getRelativeURL(fileStyleSheet);
		        
		        if (customCSSStyle == null)
		        	customCSSStyle = new StringReader(getStyles());
		        
		        fwStyles = m_bundle.createFileWriter(fileStyleSheet, m_strEncoding);
		        FileUtils.copy(customCSSStyle, new BufferedWriter(fwStyles), true);
		        // After a successful copy the writer is set to null, so the finally block closes
		        // it only when the copy failed.
		        fwStyles = null;
		        m_bStyleSheetFileCreated = true;
			}
		    catch (IOException e)
		    {
		        throw new QMFException(36, e);
		    }
		    finally
		    {
		    	if (fwStyles != null)
		    	{
		    		try
		    		{
		    			fwStyles.close();
		    		}
		    		catch (IOException e)
		    		{
		    		}
		    	}
		    }
		}

		int realDir = m_reporter.getQMFSession().getOptions().getRealUIDirection();
		
		// 1 means left-to-right
		String strDir = (realDir == 1) ? DIR_LTR_VALUE : DIR_RTL_VALUE;
		
		// The charset attribute is written only when HTTP encoding data is available.
		NLSEncodingData nedHttp = m_reporter.getQMFSession().getOutputEncodingForHttp();

		String strHTTPEncoding = null;
		if (nedHttp != null)
			strHTTPEncoding = nedHttp.getHttpEncodingName();
		
		String strBorderValue = String.valueOf(firstPage ? 0 : 1);
	
		for (int iPage = 0; iPage < m_aPageWriter.length; iPage++)
		{
			FileStream strbuf = m_aPageWriter[iPage];
			strbuf.print(XML_HEADER_VERSION);
			if (m_bReturnXML)
			{
				// No stylesheet definition in XML mode
			}
			strbuf.print("<");
			strbuf.print(DATA_NODE);
			strbuf.print(" ");
			strbuf.print(MessageFormatter.format(DIR_ATTRIBUTE, strDir));
			if (strHTTPEncoding != null)
			{
				strbuf.print(" ");
				strbuf.print(MessageFormatter.format(CHARSET_ATTRIBUTE, XMLTextCodec.encode(strHTTPEncoding)));
			}
			strbuf.print(">");
			// Write JavaScript from template
		    {
				strbuf.print("<");
				strbuf.print(SCRIPT_NODE);
				strbuf.print(">");
		        // 100: JavaScript template
			    String strExtJavaScript = getConsumerTemplate(100);
			    if(strExtJavaScript != null)
			        strbuf.print(XMLTextCodec.encode(strExtJavaScript));
				strbuf.print("</");
				strbuf.print(SCRIPT_NODE);
				strbuf.print(">");
		    }
		    // Write styles section
	        strbuf.print("<");
	        strbuf.print(STYLE_NODE);
			if (m_bEmbedStyles)
			{
				// Write embedded style definitions to file
				strbuf.print(">");
				// The CSS is XML-encoded because it is placed as the text of the Style element.
				strbuf.print(XMLTextCodec.encode(getStyles()));
				strbuf.print("</");
				strbuf.print(STYLE_NODE);
				strbuf.print(">");
			}
			else
			{
				//	Reference to external css
		        strbuf.print(" ");
		        // Every page links to the URL recorded when the stylesheet was created; later
		        // pages of the same work reuse it, because the flag stops the file from being
		        // recreated.
		        strbuf.print(MessageFormatter.format(HREF_ATTRIBUTE, XMLTextCodec.encode(m_strCSSFileRelativeURL)));
				strbuf.print(" ");
				strbuf.print("/>");
			}
			// Write metadata
			String metadata = makeMetadataBlock();
			if(metadata != null)
				strbuf.print(metadata);
			// Start table node
	        strbuf.print("<");
	        strbuf.print(TABLE_NODE);
	        strbuf.print(" ");
			strbuf.print(MessageFormatter.format(BORDER_ATTRIBUTE, strBorderValue));
			strbuf.print(">");
		}

		// Span tracking is reset at each page start, so a row span never continues across a page
		// boundary.
		m_RowSpans.clear();
		
		for (int iPage = 0; iPage < m_aPageWriter.length; iPage++)
		{
	    	m_htColCurPos[iPage].clear();
	    	m_mapRowSpans[iPage].clear();
	    }
	}

	/**
	 * Returns null when there is no generator, no source metadata or no reporter; otherwise one
	 * Col element per layout column, with the layout index as its id. Layout DB indexes are
	 * 0-based while metadata calls are 1-based, hence iDBIndex + 1. When that index is beyond the
	 * metadata column count, the type comes from the column's own type code, and width and
	 * nullability fall back to fixed values or "unknown".
	 */
	private final String makeMetadataBlock()
	{
		StringBuffer strbuf = null;
		
		QMFResultSetMetaData md = null;

		// Do not need metadata if there is no generator (no result set in case of cancelation)
		if (m_generator != null)
			md = m_generator.getSourceMetadata();

		if (md != null && m_reporter != null)
		{
			GridLayout gridLayout = m_reporter.getGridLayout();
			strbuf = new StringBuffer("<"+METADATA_NODE+">");
			int iCols = gridLayout.getColumnsNum();
			for (int i = 0; i < iCols; i++)
			{
				int iPrecision = -1;
				int iLength = -1;
				int iScale = -1;
				//
				AttrCol column = gridLayout.getColumn(i);
				int iDBIndex = column.getDBIndex();
				int iDBIndex1 = iDBIndex + 1;
				boolean inRange = (iDBIndex1 <= md.getColumnCount());

				strbuf.append("<");
				strbuf.append(COL_NODE);
				strbuf.append(" ");
				strbuf.append(MessageFormatter.format(ID_ATTRIBUTE, String.valueOf(i))+">");
				
				DataTypes jdbcType = null;
				// Name
				strbuf.append("<"+NAME_NODE+">");
				strbuf.append(XMLTextCodec.encode(column.getName()));
				strbuf.append("</"+NAME_NODE+">");
				
				// JDBC type
				if (inRange)
					jdbcType = md.getInternalType(iDBIndex1);
				else
				{
					// Map the column's SQL type code
					int iQMFType = column.getType();
					boolean bBinary = column.isBinary();
					// Maps the layout's type code to a DataTypes value; the binary flag chooses
					// the binary variant, so code 448 with isBinary true gives VARBINARY, and
					// unknown codes give CHAR.
					switch (iQMFType)
					{
						case 20:
						case 500:
							jdbcType = DataTypes.SMALLINT;
							break;
					    case 384:
					    	jdbcType = DataTypes.DATE;
					    	break;
					    case 388:
					    	jdbcType = DataTypes.TIME;
	                    	break;
					    case 392:
					    	jdbcType = DataTypes.TIMESTAMP;
	                    	break;
					    case 404:
					    	jdbcType = DataTypes.BLOB;
					    	break;
					    case 408:
					    	jdbcType = DataTypes.CLOB;
					    	break;
					    case 412:
					    	jdbcType = DataTypes.DBCLOB;
					    	break;
						case 448:
							jdbcType = (bBinary) ? DataTypes.VARBINARY : DataTypes.VARCHAR;
							break;
						case 452:
							jdbcType = (bBinary) ? DataTypes.BINARY : DataTypes.CHAR;
							break;
						case 456:
							jdbcType = (bBinary) ? DataTypes.LONGVARBINARY : DataTypes.LONGVARCHAR;
							break;
					    case 464:
					    	jdbcType = DataTypes.VARGRAPHIC;
					    	break;
					    case 468:
					    	jdbcType = DataTypes.GRAPHIC;
					    	break;
					    case 472:
					    	jdbcType = DataTypes.LONGVARGRAPHIC;
	                    	break;
					    case 480:
							jdbcType = DataTypes.FLOAT;
							break;
					    case 484:
					    	jdbcType = DataTypes.DECIMAL;
	                    	break;
					    case 492:
					    	jdbcType = DataTypes.BIGINT;
							break;
					    case 496:
							jdbcType = DataTypes.INTEGER;
							break;
					    default:
					    	jdbcType = DataTypes.CHAR;
					    	break;
					}
				}
				strbuf.append("<"+TYPE_NODE+">");
				strbuf.append(XMLConst.getXMLTypeString(jdbcType));
				strbuf.append("</"+TYPE_NODE+">");

				// width, precision, scale
				switch (jdbcType.value())
				{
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
						if (inRange)
							iLength = md.getColumnSize(iDBIndex1);
						break;
					case 4:
						iLength = 10;
						break;
					case 5:
						if (inRange)
						{
							// The width is half the precision by integer division, so a precision
							// of 11 gives a width of 5.
							iLength = md.getPrecision(iDBIndex1)/2;
							iScale = md.getScale(iDBIndex1);
							iPrecision = md.getPrecision(iDBIndex1);
						}
						else
						{
							// Without metadata only the scale is known, taken from the layout
							// column.
							iScale = column.m_iScale;
						}
						break;
					case 6:
						iLength = 8;
						break;
					case 7:
						iLength = 4;
						break;
					case 9:
						iLength = 2;
						break;
					case 10:
						iLength = 8;
						break;
					case 11:
						iLength = 26;
						break;
					case 15:
						iLength = 8;
						break;
					case 16:
						iLength = 8;
						break;
					default:
						break;
				}
				if (iLength != -1)
				{
					strbuf.append("<"+WIDTH_NODE+">");
					strbuf.append(String.valueOf(iLength));
					strbuf.append("</"+WIDTH_NODE+">");
				}
				if (iPrecision != -1)
				{
					strbuf.append("<"+PRECISION_NODE+">");
					strbuf.append(String.valueOf(iPrecision));
					strbuf.append("</"+PRECISION_NODE+">");
				}
				if (iScale != -1)
				{
					strbuf.append("<"+SCALE_NODE+">");
					strbuf.append(String.valueOf(iScale));
					strbuf.append("</"+SCALE_NODE+">");
				}
				// Nullable
				strbuf.append("<"+NULLABLE_NODE+">");
				if (inRange)
					switch (md.isNullable(iDBIndex1))
					{
						case ResultSetMetaData.columnNoNulls: 
							strbuf.append("false");
							break;
						case ResultSetMetaData.columnNullable: 
							strbuf.append("true");
							break;
						default: 
							strbuf.append("unknown");
							break;
					}
				else
					strbuf.append("unknown");
				strbuf.append("</"+NULLABLE_NODE+">");
				// Label
				String sHeader = column.getHeading();
				if (sHeader != null  &&  sHeader.length()> 0)
				{
					strbuf.append("<"+LABEL_NODE+">");
					strbuf.append(XMLTextCodec.encode(sHeader));
					strbuf.append("</"+LABEL_NODE+">");
				}
				else
				{
					strbuf.append("<"+LABEL_NODE+" />");
				}
				strbuf.append("</"+COL_NODE+">");
			}
			strbuf.append("</"+METADATA_NODE+">");
		}
		return ((strbuf == null) ? null : strbuf.toString());
	}

	/**
	 * create required number of page writers in m_aPageWriter
	 * @throws java.io.IOException
	 */
	protected final void createPageDocs() throws IOException, QMFException
	{
		// create array of page writers
		m_aPageWriter = new FileStream[m_iHorizPageCount];
		// Parallel arrays indexed by horizontal page; with a page count of 0 they are empty and
		// every per-page loop writes nothing.
		m_htColCurPos = new LongHashtable[m_iHorizPageCount];
		m_mapRowSpans = new TreeMapWrapper[m_iHorizPageCount];

		for (int iPage = 0; iPage < m_iHorizPageCount; iPage++)
		{
	    	m_mapRowSpans[iPage] = new TreeMapWrapper();
			// Classical version and olap use the same
	    	m_htColCurPos[iPage] = new LongHashtable();

			File fileOut;
			// XML mode writes directly into the bundle's xml page file, while HTML mode writes a
			// temporary file that postProcessOutputFile transforms and deletes; both are UTF-8,
			// matching the XML header.
			if (m_bReturnXML)
				fileOut = m_bundle.getPageFile("xml", m_iPage, iPage+1, m_strEncoding);
			else
				fileOut = m_bundle.getTemporaryTextFile("UTF-8");
			m_aPageWriter[iPage] =
				new FileStream(fileOut, "UTF-8");
		}
	}

	/**
	 * True only when splitting is on and fewer rows remain than the producer's data block holds;
	 * for example 5 rows left and a block of 8 give true.
	 */
	protected boolean needToEndPage()
    {
        if (!m_options.isSplitToPages())
            return false;

        if (m_iRowsLeftOnPage < m_producer.getDataBlockRowsNum())
            return true;

        return false;
    }

    /**
     * Without splitting, or with a page size of 0, there is always space; otherwise space remains
     * while the row budget is above 0.
     */
    protected boolean isSpaceOnPage() throws QMFException
    {
        boolean b = true;

        if (m_options.isSplitToPages() && m_options.getVerticalPageSize() != 0)
            b = (m_iRowsLeftOnPage > 0);
        
        return b;
    }

	/**
	 * Only the first page is requested here, while the writers do not exist yet.
	 */
	protected boolean needToStartPage()
	{
        if (m_aPageWriter == null)
            return true;
        return false;
	}
	/**
	 * A null index gives page 1. Otherwise the scan returns the position of an equal entry, or,
	 * when the index sorts before an entry, the position of the last non-null entry seen before
	 * it, which starts at 1. Example: entries A, B, C at positions 0 to 2 and an index between B
	 * and C return 1. An index past every entry returns the last non-null position.
	 */
	protected int getPageNumber(QMFCombiningResultSetIndex index) 
	{
        int pageCount = 1;
        if (index == null)
        {
            // simple query : always 1 page
            return 1;
        }
        // per-breaks links case: search proper page
        for (int i = 0; i < m_vFirstPageID.size(); i++)
        {
            QMFCombiningResultSetIndex firstPageIndex = (QMFCombiningResultSetIndex) m_vFirstPageID.elementAt(i);
            if (firstPageIndex != null)
            {
                if (index.less(firstPageIndex))
                    return pageCount;
                else if (index.equals(firstPageIndex))
                    return i;
                pageCount = i;
            }
        }
        return pageCount;
	}
	
	
	/**
	 * Appends the CSS rules and registers class names in m_htStyles. It starts with td rules for
	 * the defaults and th rules for a bold, shaded copy of them, then handles the top zones, side
	 * zones and data columns. Each column gets a column-total style, a header style, a cell style,
	 * their condition styles, and styles for dimension levels below it. Without OLAP the top zone
	 * exists only with across columns and starts at column 0, the side zone follows the across
	 * columns, and the data columns follow both.
	 */
	private void initCellStyles(StringBuffer strbuf) throws QMFException
	{
		int iTopStartCol = -1;
		int iSideStartCol = -1;
		int iDataStart = -1;

		OlapQueryLayout oql = m_reporter.getOlapQueryLayout();
		GridLayout gl = m_reporter.getGridLayout();
		AttrCell ac = gl.getDefaultCellAttr();

		// Write style for  default/null strings values;
		strbuf.append(QueryConsumerHelper.getHTMLCellStyle(ac, null, false, 0).makeStyleString("td"));
		
		// The header attributes are a clone, so making them bold and shaded leaves the default
		// cell attributes unchanged.
		AttrCell acHeader = (AttrCell)ac.clone();
		acHeader.setBold(true);
		acHeader.setBackColor(ColorDescription.decode("#D4D0C8"));

		strbuf.append(QueryConsumerHelper.getHTMLCellStyle(acHeader, null, true, 0).makeStyleString("th"));

		// An OLAP report without an OLAP layout gets only the td and th rules.
		if (m_bOlap && oql == null)
			return;

		int iZones = (m_bOlap) ? oql.getTopDimensions() : ((gl.getAcrossColumnsNum() > 0) ? 1 : 0);
		for (int iZone = 0; iZone < iZones; iZone++)
		{
			iTopStartCol = (m_bOlap) ? oql.getDimensionStartColumn(iZone) : 0;
			int iStopCol = iTopStartCol + ((m_bOlap) ? oql.getDimensionColumnsNumber(iZone) : m_generator.getAcrossColumnsNum());
			// Columns
			for (int iCol = iTopStartCol; iCol < iStopCol; iCol++)
			{
				AttrCol attrCol = gl.getColumn(iCol);
				int iColWidth = attrCol.getWidth();
				// -2: column total attributes
				AttrCell attrColumnCell = attrCol.getAttr(-2);
				initColStyle(strbuf, iCol, -2, -1, attrColumnCell, ac, 0);

				AttrCell attrHeader = attrCol.getHeaderAttr();
				initHeaderStyle(strbuf, iCol, attrHeader, acHeader, 0);

				// Condition styles
				int iConditions = attrColumnCell.getConditionsNum();
				for (int iCond = 0; iCond < iConditions; iCond++)
				{
					AttrCell attrCond = attrColumnCell.getCondition(iCond).getAttr();
					initColStyle(strbuf, iCol, -2, iCond, attrCond, ac, iColWidth);
				}

				// Cells (-1: cell attributes)
				attrColumnCell = attrCol.getAttr(-1);
				initColStyle(strbuf, iCol, -1, -1, attrColumnCell, ac, iColWidth);
				iConditions = attrColumnCell.getConditionsNum();
				for (int iCond = 0; iCond < iConditions; iCond++)
				{
					AttrCell attrCond = attrColumnCell.getCondition(iCond).getAttr();
					initColStyle(strbuf, iCol, -1, iCond, attrCond, ac, iColWidth);
				}
				
				// Dimensions
				for (int j = 0; j < iCol; j++)
				{
					attrColumnCell = attrCol.getAttr(j);
					if (attrColumnCell != null)
					{
						initColStyle(strbuf, iCol, j, -1, attrColumnCell, ac, 0, true);
						iConditions = attrColumnCell.getConditionsNum();
						for (int iCond = 0; iCond < iConditions; iCond++)
						{
							AttrCell attrCond = attrColumnCell.getCondition(iCond).getAttr();
							initColStyle(strbuf, iCol, j, iCond, attrCond, ac, 0, true);
						}
					}
				}
			}
		}
		
		iZones = (m_bOlap) ? oql.getSideDimensions() : ((gl.getBreakColumnsNum() > 0) ? 1 : 0);
		for (int iZone = 0; iZone < iZones; iZone++)
		{
			iSideStartCol = (m_bOlap) ? oql.getSideDimStartColIndex(iZone) : gl.getAcrossColumnsNum();
			int iStopCol = iSideStartCol + ((m_bOlap) ? oql.getSideDimensionColumnsNumber(iZone) : gl.getBreakColumnsNum());
			// Columns
			for (int iCol = iSideStartCol; iCol < iStopCol; iCol++)
			{
				AttrCol attrCol = gl.getColumn(iCol);
				int iColWidth = attrCol.getWidth();
				AttrCell attrColumnCell = attrCol.getAttr(-2);
				initColStyle(strbuf, iCol, -2, -1, attrColumnCell, ac, iColWidth);

				AttrCell attrHeader = attrCol.getHeaderAttr();
				initHeaderStyle(strbuf, iCol, attrHeader, acHeader, iColWidth);

				// Condition styles
				int iConditions = attrColumnCell.getConditionsNum();
				for (int iCond = 0; iCond < iConditions; iCond++)
				{
					AttrCell attrCond = attrColumnCell.getCondition(iCond).getAttr();
					initColStyle(strbuf, iCol, -2, iCond, attrCond, ac, iColWidth);
				}

				// Cells
				attrColumnCell = attrCol.getAttr(-1);
				initColStyle(strbuf, iCol, -1, -1, attrColumnCell, ac, 0, true);
				iConditions = attrColumnCell.getConditionsNum();
				for (int iCond = 0; iCond < iConditions; iCond++)
				{
					AttrCell attrCond = attrColumnCell.getCondition(iCond).getAttr();
					initColStyle(strbuf, iCol, -1, iCond, attrCond, ac, 0, true);
				}
				
				// Dimensions
				for (int j = 0; j < iCol; j++)
				{
					attrColumnCell = attrCol.getAttr(j);
					if (attrColumnCell != null)
					{
						initColStyle(strbuf, iCol, j, -1, attrColumnCell, ac, 0, true);
						iConditions = attrColumnCell.getConditionsNum();
						for (int iCond = 0; iCond < iConditions; iCond++)
						{
							AttrCell attrCond = attrColumnCell.getCondition(iCond).getAttr();
							initColStyle(strbuf, iCol, j, iCond, attrCond, ac, 0, true);
						}
					}
				}
			}
		}
		
		// For OLAP the data start is the start column of the first measure; otherwise it is the
		// break count plus the across count.
		iDataStart = (m_bOlap) ? oql.getMeasureStartColumn(oql.getMeasureLayoutIndex(0)) : 
									m_generator.getBreakColumnsNum() + m_generator.getAcrossColumnsNum();
		int iDataStop = iDataStart + m_generator.getDataColumnsNum();
		// Columns
		for (int iCol = iDataStart; iCol < iDataStop; iCol++)
		{
			AttrCol attrCol = gl.getColumn(iCol);
			int iColWidth = attrCol.getWidth();
			AttrCell attrColumnCell = attrCol.getAttr(-2);
			initColStyle(strbuf, iCol, -2, -1, attrColumnCell, ac, iColWidth);

			AttrCell attrHeader = attrCol.getHeaderAttr();
			initHeaderStyle(strbuf, iCol, attrHeader, acHeader, iColWidth);

			// Condition styles
			int iConditions = attrColumnCell.getConditionsNum();
			for (int iCond = 0; iCond < iConditions; iCond++)
			{
				AttrCell attrCond = attrColumnCell.getCondition(iCond).getAttr();
				initColStyle(strbuf, iCol, -2, iCond, attrCond, ac, iColWidth);
			}

			// Cells
			attrColumnCell = attrCol.getAttr(-1);
			initColStyle(strbuf, iCol, -1, -1, attrColumnCell, ac, iColWidth);
			iConditions = attrColumnCell.getConditionsNum();
			for (int iCond = 0; iCond < iConditions; iCond++)
			{
				AttrCell attrCond = attrColumnCell.getCondition(iCond).getAttr();
				initColStyle(strbuf, iCol, -1, iCond, attrCond, ac, iColWidth);
			}
			
			// Dimensions
			for (int j = 0; j < iDataStart; j++)
			{
				attrColumnCell = attrCol.getAttr(j);
				if (attrColumnCell != null)
				{
					initColStyle(strbuf, iCol, j, -1, attrColumnCell, ac, 0);
					iConditions = attrColumnCell.getConditionsNum();
					for (int iCond = 0; iCond < iConditions; iCond++)
					{
						AttrCell attrCond = attrColumnCell.getCondition(iCond).getAttr();
						initColStyle(strbuf, iCol, j, iCond, attrCond, ac, 0);
					}
				}
			}
		}

		strbuf.append(QueryConsumerHelper.getZoneSeparatorStyle().makeStyleString());
	}

	/**
	 * initialize a single cell style. Used in initCellStyles()
	 * @param iAttrCellPos AttrKey- suitable by value
	 * @param iCondAttrPos condition index for cell(DEFAULT_ATTR = cell itself)
	 */
	protected final void initColStyle(StringBuffer strbuf, int iColumn, int iAttrCellPos, int iCondAttrPos,
										  AttrCell acCol, AttrCell defAC, int iColWidth, boolean bCanBeHeader) throws QMFException
	{
		// The class name comes from the column, attribute position and condition, and is stored
		// under the same triple so getStyleParam can find it when cells are written.
		String strAttrStyleName = getAttrStyleName(iColumn, iAttrCellPos, iCondAttrPos);
		m_htStyles.put(new IntTriple(iColumn, iAttrCellPos, iCondAttrPos), strAttrStyleName);
		strbuf.append(QueryConsumerHelper.getHTMLCellStyle(acCol, defAC, false, iColWidth, bCanBeHeader)
										 .makeStyleString("." + strAttrStyleName));
	}
	/**
	 * Same as the full overload, with bCanBeHeader false.
	 */
	protected final void initColStyle(StringBuffer strbuf, int iColumn, int iAttrCellPos, int iCondAttrPos,
										  AttrCell acCol, AttrCell defAC, int iColWidth) throws QMFException
	{
	    initColStyle(strbuf, iColumn, iAttrCellPos, iCondAttrPos, acCol, defAC, iColWidth, false);
	}

	/**
	 * Headers are keyed as (column, column+1, 0); cell keys from initCellStyles use -2, -1 or a
	 * level below the column, so the two kinds of key never share a triple.
	 */
	protected final void initHeaderStyle(StringBuffer strbuf, int iColumn, AttrCell acHeaderCol, AttrCell defAC, int iColWidth) throws QMFException
	{
		String strAttrStyleName = getHeaderAttrStyleName(iColumn);
		m_htStyles.put(new IntTriple(iColumn, iColumn + 1, 0), strAttrStyleName);
		strbuf.append(QueryConsumerHelper.getHTMLCellStyle(acHeaderCol, defAC, true, iColWidth)
										 .makeStyleString("." + strAttrStyleName));
	}

	protected final String getHeaderStyleParam(int iColumn)
	{
		// An empty result makes the cell writers leave out the class attribute.
		String s = (String)m_htStyles.get(new IntTriple(iColumn, iColumn + 1, 0));
		if (s != null)
		    return s;
		return "";
	}

	/**
	 * Returns "" for any triple not registered by initCellStyles, for example before getStyles has
	 * run, and the cell writers then write no class.
	 */
	protected final String getStyleParam(int iColumn, int iAttrCellPos, int iCondAttrPos)
	{
		String s = (String)m_htStyles.get(new IntTriple(iColumn, iAttrCellPos, iCondAttrPos));
		if (s != null)
		    return s;
		return "";
	}
	/**
	 * Opens a Row on every horizontal page, so all pages stay row-aligned.
	 */
	protected void appendRowStartToAll() throws QMFException
	{
		for (int iPage = 0; iPage < m_aPageWriter.length; iPage++)
			m_aPageWriter[iPage].print("<"+ROW_NODE+">");
	}

	protected void appendRowEndToAll() throws QMFException
	{
		for (int iPage = 0; iPage < m_aPageWriter.length; iPage++)
		{
			FileStream fstream = m_aPageWriter[iPage];
			fstream.print("</"+ROW_NODE+">");
		}
	}

	/**
	 * A null value prints as empty text; otherwise the value is formatted with the edit code and
	 * its lines are joined by newlines.
	 */
	protected static final String getPrintValue(QMFFormColumnDataHolder value, GridEditCode editValue)
	{
	    if (value == null)
	        return "";

		return encodeStringArrayWithBrs(ExtendedString.makeResultStringArray(value.exFormat(editValue)));
	}
	
	/**
	 * Joins the parts with "\n" and no trailing separator: ["a", "b"] gives "a\nb", and an empty
	 * array gives "".
	 */
	private static String encodeStringArrayWithBrs(String[] arr)
	{
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < arr.length; i++)
		{
			if (i > 0)
				buffer.append("\n");
			String string = arr[i];
			buffer.append(string);
		}
	    return buffer.toString();
	}

	protected final int getAttrLevel(int iRow, int iLevel)
	{
		return getAttrLevel(iRow, iLevel, false);
	}
	
	/**
	 * Maps a row and level to an attribute position, where -2 is the column total and -1 the cell.
	 * For headers, the last break level, or level -1 with no across and no break columns, gives
	 * -2. Level -2 returns the row itself, and level -1 maps row -2 to the last across column or
	 * -1, row -1 to -1, and other rows to row-1 (or -1 for row 0), with headers keeping the row.
	 * Any other level is shifted by the across count: with 2 across columns, level 1 gives 3.
	 */
	protected final int getAttrLevel(int iRow, int iLevel, boolean bHeader)
	{
		// Special cases (-2: column total, -1: cell)
		if (bHeader)
		{
			// Last break column
			if (iLevel == m_generator.getBreakColumnsNum() - 1)
				return -2;
			// No across and no break columns
			if (iLevel == -1 && (m_generator.getAcrossColumnsNum() + m_generator.getBreakColumnsNum() == 0))
				return -2;
		}

		int attrLevel;
		
		if (iLevel == -2)
			attrLevel = iRow;
		else if (iLevel == -1)
		{
			switch (iRow)
			{
				case -2:
					int iAcrossColumns = m_generator.getAcrossColumnsNum();
					if (iAcrossColumns > 0)
						attrLevel = iAcrossColumns - 1;
					else // Possible if only break columns only cell value (without across dims)
						attrLevel = -1;
					break;
				case -1:
					attrLevel = -1;
					break;
				default:
					if (!bHeader)
						if (iRow > 0)
							attrLevel = iRow - 1;
						else 
							// => Should be set in main attrubutes
							attrLevel = -1;
					else // Header is before the row! (as in LE)
						attrLevel = iRow;
					break;
			}
		}
		else 
			attrLevel = iLevel + m_generator.getAcrossColumnsNum();
		
		return attrLevel;
	}
	/**
	 * Blank or null text gives a single space; otherwise the aligned lines are joined by newlines
	 * and a space is appended.
	 */
	protected String encodeHeader(String strValue)
	{
        String[] values;
        if (strValue != null  &&  strValue.trim().length() != 0)
        {
            values = StringUtils.splitAndAlignString(strValue, 0);
        }
        else
        	values = new String[0];
		return encodeStringArrayWithBrs(values) + " ";
	}
    /**
     * Examples: (4, -2, -1) gives "S4", (4, -1, -1) gives "S4T1", and (4, 0, 2) gives "S4T2C2".
     * Adding 2 to the position keeps every triple's name distinct.
     */
    private String getAttrStyleName(int iColumn, int iAttrCellPos, int iCondAttrPos)
	{
		StringBuffer strb = new StringBuffer();
		strb.append(STYLE_CODE_PREFIX);
		strb.append(String.valueOf(iColumn));
		// -2 is the column total position
		if (iAttrCellPos != -2)
		{
			strb.append(STYLE_CODE_TOTAL);
			strb.append(String.valueOf(iAttrCellPos - -2));
		}
		if (iCondAttrPos != DEFAULT_ATTR)
		{
			strb.append(STYLE_CODE_CONDITION);
			strb.append(String.valueOf(iCondAttrPos));
		}
		return strb.toString();
	}

    /**
     * Header class names are "H" plus the column index, for example "H4".
     */
    protected String getHeaderAttrStyleName(int iColumn)
	{
	    StringBuffer strb = new StringBuffer();
		strb.append(STYLE_HEADER_PREFIX);
		strb.append(String.valueOf(iColumn));
		return strb.toString();
	}

    /**
     * Pads the span to m_iRowspanPos characters, so a span of up to four digits can later replace
     * the placeholder at the offset stored in m_htColCurPos without moving any other text.
     */
    protected final String getRowspanString(int iRowspan)
    {
		return StringUtils.ensureStringLength(String.valueOf(iRowspan), ' ', m_iRowspanPos);
    }
}
