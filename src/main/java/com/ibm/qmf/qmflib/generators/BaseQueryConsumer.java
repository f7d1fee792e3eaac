/*
 * Writes the shared pieces of HTML query report pages: CSS class declarations for column cells and
 * headers, table and zone-separator cells, and escaped cell and header text. Output goes to an
 * array of FileStream writers, one per horizontal page, and every print, reopen and close helper
 * fans each call out to all of them, so createPageWriters must run after m_iHorizPageCount is set
 * and before any printing. Each printed cell style records its class name in a table keyed by
 * (column, type, condition index); getStyleParam and getHeaderStyleParam read that table back when
 * cells are written, so a style must be printed before a cell can refer to it.
 */
package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.qmflib.GridEditCode;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFFormColumnDataHolder;
import com.ibm.qmf.qmflib.filemanagement.ReportFilesBundle;
import com.ibm.qmf.qmflib.layout.AttrCell;
import com.ibm.qmf.qmflib.layout.AttrCol;
import com.ibm.qmf.qmflib.layout.GridLayout;
import com.ibm.qmf.qmflib.layout.OlapQueryLayout;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.codec.XMLTextCodec;
import com.ibm.qmf.util.struct.ColorDescription;
import com.ibm.qmf.util.struct.ExtendedString;
import com.ibm.qmf.util.struct.IntTriple;
import com.ibm.qmf.util.struct.LongHashtable;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;

/** Base for HTML query consumers: writes cell style declarations and the horizontal page files */
public class BaseQueryConsumer extends BaseConsumer implements HtmlConst {

    /**
     * One writer per horizontal page, built by createPageWriters; it stays null until then, and
     * the print helpers need it set first.
     */
    protected FileStream[] m_aPageWriter = null;

    protected static final int DEFAULT_ATTR = -1;

    protected LongHashtable[] m_htColCurPos;

    /**
     * Row-span maps, one per horizontal page, created together with the writers.
     */
    protected TreeMapWrapper[] m_mapRowSpans;
    
    /**
     * Number of horizontal pages; it sizes the writer, column-position and row-span arrays in
     * createPageWriters.
     */
    protected int m_iHorizPageCount;
    /**
     * Name of the session's output encoding for files, passed to the bundle when page files are
     * looked up; the writers themselves encode with the session's HTTP output encoding.
     */
    protected final String m_strEncoding;

    // style class names keyed by (column, type, condition index)
    private Hashtable m_htStyles;
    
    /**
     * Selects the OLAP branches in printCellStyles; the constructor sets it false.
     */
    protected boolean m_bOlap;
    
    
    /**
     * Reads the session's file output encoding at once, so the reporter must already hold a
     * session when the consumer is built.
     */
    BaseQueryConsumer(Generator generator, Producer producer, ReporterAgent reporter, ReportFilesBundle bundle) {
        super(generator, producer, reporter, bundle);
        
        // Only a QMFGenerator gets its VR data output switched off with setVRDataOuput(false);
        // other generators are used as given.
        if(m_generator instanceof QMFGenerator)
            ((QMFGenerator)m_generator).setVRDataOuput(false);
        
        m_strEncoding = m_reporter.getQMFSession().getOutputEncodingForFile().getName();
        
        m_htStyles = new Hashtable();
        
        m_bOlap = false;
    }
    
    /**
     * After this, getStyleParam and getHeaderStyleParam return an empty string until the styles
     * are printed again.
     */
    protected void clearStyles() throws QMFException {
        m_htStyles.clear();
    }
    
    // prints the header cell style of a column
    protected final void printHeaderStyle(int column, AttrCell headerAttr,  AttrCell cellBase, int width) throws QMFException {
        // The header style is keyed (column, column + 1, 0), the same key getHeaderStyleParam
        // builds; inside printCellStyles the body types are -2, -1 or a level below the column
        // index, so this key never meets a body style there.
        String label = getHeaderAttrStyleName(column);
        m_htStyles.put(new IntTriple(column, column + 1, 0), label);
        // The rule's selector is "." plus the name, e.g. ".H4" for column 4, and it is written to
        // every page file.
        printToAll(QueryConsumerHelper.getHTMLCellStyle(headerAttr, cellBase, true, width)
            .makeStyleString(new StringBuffer().append(".").append(label).toString()));
    }
    
    /**
     * Records the class name before writing the rule so later cells can refer to it;
     * alignVerticalCenter is handed on to the helper that builds the cell style.
     */
    protected final void printColStyle(int column, int type, int conditionIndex, AttrCell attr, 
            AttrCell cellBase, int width, boolean alignVerticalCenter) throws QMFException {
        String label = getAttrStyleName(column, type, conditionIndex);
        m_htStyles.put(new IntTriple(column, type, conditionIndex), label);   
        printToAll(QueryConsumerHelper.getHTMLCellStyle(attr, cellBase, false, width, alignVerticalCenter)
            .makeStyleString(new StringBuffer().append(".").append(label).toString()));
    }

    /**
     * Same as the overload above with vertical centering turned off.
     */
    protected final void printColStyle(int column, int type, int conditionIndex, AttrCell attr, 
            AttrCell cellBase, int width) throws QMFException {
        String label = getAttrStyleName(column, type, conditionIndex);
        m_htStyles.put(new IntTriple(column, type, conditionIndex), label);   
        printToAll(QueryConsumerHelper.getHTMLCellStyle(attr, cellBase, false, width, false)
            .makeStyleString(new StringBuffer().append(".").append(label).toString()));
    }
    
    private String getHeaderAttrStyleName(int column) {
        return new StringBuffer().append("H").append(String.valueOf(column)).toString();
    }
    
    /**
     * Builds the class name: "S" and the column, then "T" and type + 2 unless the type is -2, then
     * "C" and the condition index unless it is -1. Column 3, type -1, condition 0 gives "S3T1C0";
     * column 3, type -2, condition -1 gives just "S3".
     */
    private String getAttrStyleName(int columnIndex, int type, int conditionIndex) {
        StringBuffer label = new StringBuffer();
        label.append("S");
        label.append(String.valueOf(columnIndex));
        if(type != -2) {
            label.append("T");
            label.append(String.valueOf(type - -2));
        }
        if(conditionIndex != -1) {
            label.append("C");
            label.append(String.valueOf(conditionIndex));
        }
        return label.toString();
    }
    
    /**
     * Returns "class=H<col> " with a trailing space once printHeaderStyle ran for that column,
     * otherwise an empty string so the tag gets no class.
     */
    protected final String getHeaderStyleParam(int col) {
        String label = (String)m_htStyles.get(new IntTriple(col, col + 1, 0));
        // Expects that label is ascii and begins with letter, so no heading is needed 
        return label !=  null?
            MessageFormatter.format("class={0} ",label) 
            :
            "";
    }
    
    // produces the html tag param by given parameters
    protected final String getStyleParam(int colIndex, int type, int conditionIndex) {
        // Looks up the name stored by printColStyle for the exact triple; a triple never printed
        // yields "" and the cell is styled only by the td or th default rule.
        String label = (String)m_htStyles.get(new IntTriple(colIndex, type, conditionIndex));
        // Expects that label is ascii and begins with letter, so no heading is needed 
        return label !=  null?
            MessageFormatter.format("class={0} ",label) 
            :
            "";
    }

    /**
     * Wraps the helper's table attribute string in a style="..." attribute.
     */
    protected final String getTableStyleParam() {
        StringBuffer styleParam = new StringBuffer();
        styleParam.append("style=\"");
        styleParam.append(QueryConsumerHelper.getTableStyleParam().makeAttributeString());
        styleParam.append("\"");
        return styleParam.toString();
    }
    
    
    /**
     * Hands the span text, a space filler and the length m_iRowspanPos (4) to
     * StringUtils.ensureStringLength.
     */
    protected final String getRowspanString(int span) {
        return StringUtils.ensureStringLength(String.valueOf(span), ' ', m_iRowspanPos);
    }
    
    /** @param olapLayout may be null */
    protected final void printCellStyles(GridLayout layout, OlapQueryLayout olapLayout) throws QMFException {
        AttrCol col;
        AttrCell attr;
        AttrCell attrDefault = layout.getDefaultCellAttr();
        // The block opens with td and th defaults; the th default is the default cell attribute
        // cloned, made bold and given a fixed background colour.
        printlnToAll("<style type=\"text/css\">");
        printToAll(QueryConsumerHelper.getHTMLCellStyle(attrDefault, null, false, 0).makeStyleString("td"));
        
        // prepare default "TH" style for headers
        AttrCell headerDefault = (AttrCell)attrDefault.clone();
        headerDefault.setBold(true);
        headerDefault.setBackColor(ColorDescription.decode("#D4D0C8"));
        printToAll(QueryConsumerHelper.getHTMLCellStyle(headerDefault, null, true, 0).makeStyleString("th"));
        
        // In OLAP mode without a layout only the td and th defaults and the zone separator are
        // written before the style block is closed.
        if (m_bOlap && olapLayout == null) {
        	printlnToAll(QueryConsumerHelper.getZoneSeparatorStyle().makeStyleString());
        	printToAll("</style>");
        	return;
        }
        
        // across columns
        int xCount;
        // Non-OLAP reports treat all across columns as one group, so xCount is 1 when any exist
        // and 0 otherwise; OLAP uses one group per top dimension.
        if (m_bOlap)
        	xCount = olapLayout.getTopDimensions();
        else
        	xCount = (layout.getAcrossColumnsNum() > 0) ? 1 : 0;

        // Each across column gets its type -2 and type -1 styles, the header style and one style
        // per condition; the type -2 style itself and the header are written with width 0, while
        // its conditions and the type -1 styles use the column width.
        for (int x = 0; x < xCount; ++x) {
            int colStart, colEnd;
            
            if (m_bOlap)
            	colStart = olapLayout.getDimensionStartColumn(x);
            else
            	colStart = 0;
            
            if (m_bOlap)
            	colEnd = colStart + olapLayout.getDimensionColumnsNumber(x);
            else
            	colEnd = colStart + m_generator.getAcrossColumnsNum();

            for (int colIndex = colStart; colIndex < colEnd; ++colIndex) {
                col = layout.getColumn(colIndex);
                int colWidth = col.getWidth();
                
                attr = col.getAttr(-2);
                printColStyle(colIndex, -2, -1, attr, attrDefault, 0);
                printHeaderStyle(colIndex, col.getHeaderAttr(), headerDefault,0);
                
                int conditionsNum = attr.getConditionsNum();
                for (int k = 0; k < conditionsNum; ++k) {
                    printColStyle(colIndex, -2, k, attr.getCondition(k).getAttr(), attrDefault, colWidth);
                }
                
                attr = col.getAttr(-1);
                printColStyle(colIndex, -1, -1, attr, attrDefault, colWidth);
                conditionsNum = attr.getConditionsNum();
                for (int k = 0; k < conditionsNum; ++k) {
                    printColStyle(colIndex, -1, k, attr.getCondition(k).getAttr(), attrDefault, colWidth);
                }
                
                // Styles for each level r below the column index are written vertically centred
                // with width 0; a level whose attribute is null is skipped.
                for (int r = 0; r < colIndex; ++r) {
                    attr = col.getAttr(r);
                    
                    if (attr == null)
                        continue;
                    
                    printColStyle(colIndex, r, -1, attr, attrDefault, 0, true);

                    conditionsNum = attr.getConditionsNum();
                    for (int k = 0; k < conditionsNum; ++k) {
                        printColStyle(colIndex, r, k, attr.getCondition(k).getAttr(), attrDefault, 0, true);
                    }
                }
            }
        }
        
        // side columns
        int yCount;
        // Side groups: one per side dimension in OLAP, otherwise a single group of all break
        // columns when any exist.
        if (m_bOlap)
        	yCount = olapLayout.getSideDimensions();
        else
        	yCount = (layout.getBreakColumnsNum() > 0) ? 1 : 0;

        for (int y = 0; y < yCount; ++y) {
            int colStart, colEnd;
            
            if (m_bOlap)
            	colStart = olapLayout.getSideDimStartColIndex(y);
            else
            	colStart = layout.getAcrossColumnsNum();
            
            if (m_bOlap)
            	colEnd = colStart + olapLayout.getSideDimensionColumnsNumber(y);
            else
            	colEnd = colStart + layout.getBreakColumnsNum();

            // Unlike across columns, here the type -2 style and the header carry the column width,
            // while the type -1 style and its conditions are vertically centred with width 0.
            for (int colIndex = colStart; colIndex < colEnd; ++colIndex) {
                col = layout.getColumn(colIndex);
                int colWidth = col.getWidth();
                
                attr = col.getAttr(-2);
                printColStyle(colIndex, -2, -1, attr, attrDefault, colWidth);
                printHeaderStyle(colIndex, col.getHeaderAttr(), headerDefault,colWidth);

                int conditionsNum = attr.getConditionsNum();
                for (int k = 0; k < conditionsNum; ++k) {
                    printColStyle(colIndex, -2, k, attr.getCondition(k).getAttr(), attrDefault, colWidth);
                }

                attr = col.getAttr(-1);
                printColStyle(colIndex, -1, -1, attr, attrDefault, 0, true);
                conditionsNum = attr.getConditionsNum();
                for (int k = 0; k < conditionsNum; ++k) {
                    printColStyle(colIndex, -1, k, attr.getCondition(k).getAttr(), attrDefault, 0, true);
                }

                for (int r = 0; r < colIndex; ++r) {
                    attr = col.getAttr(r);
                    
                    if (attr == null)
                        continue;

                    printColStyle(colIndex, r, -1, attr, attrDefault, 0, true);

                    conditionsNum = attr.getConditionsNum();
                    for (int k = 0; k < conditionsNum; ++k) {
                        printColStyle(colIndex, r, k, attr.getCondition(k).getAttr(), attrDefault, 0, true);
                    }
                }
            }
        }
        
        // measure columns
        int colIndex;
        // Measure columns begin at the first measure layout's start column in OLAP, or after all
        // break and across columns otherwise; in both cases their count comes from the generator's
        // data column number.
        if (m_bOlap) {
        	int layoutIndex = olapLayout.getMeasureLayoutIndex(0);
        	colIndex = olapLayout.getMeasureStartColumn(layoutIndex);
        } else {
        	colIndex = m_generator.getBreakColumnsNum() + m_generator.getAcrossColumnsNum();
        }
        // measureStart bounds the level loop for every measure column. Example: 2 across, 1 break
        // and 3 data columns place measures at 3 to 5, each with level styles for r = 0, 1 and 2.
        int measureStart = colIndex;
        int colEnd = colIndex + m_generator.getDataColumnsNum(); 
        for (; colIndex < colEnd; ++colIndex) {
            col = layout.getColumn(colIndex);
            int colWidth = col.getWidth();
            
            attr = col.getAttr(-2);
            printColStyle(colIndex, -2, -1, attr, attrDefault, colWidth);
            printHeaderStyle(colIndex, col.getHeaderAttr(), headerDefault,colWidth);
            
            int conditionsNum = attr.getConditionsNum();
            for (int k = 0; k < conditionsNum; ++k) {
                printColStyle(colIndex, -2, k, attr.getCondition(k).getAttr(), attrDefault, colWidth);
            }

            attr = col.getAttr(-1);
            printColStyle(colIndex, -1, -1, attr, attrDefault, colWidth);
            conditionsNum = attr.getConditionsNum();
            for (int k = 0; k < conditionsNum; ++k) {
                printColStyle(colIndex, -1, k, attr.getCondition(k).getAttr(), attrDefault, colWidth);
            }

            // For measures the level styles use width 0 and no vertical centering.
            for (int r = 0; r < measureStart; ++r) {
                attr = col.getAttr(r);
                
                if (attr == null)
                    continue;

                printColStyle(colIndex, r, -1, attr, attrDefault, 0);

                conditionsNum = attr.getConditionsNum();
                for (int k = 0; k < conditionsNum; ++k) {
                    printColStyle(colIndex, r, k, attr.getCondition(k).getAttr(), attrDefault, 0);
                }
            }
        }
        // The zone separator style and the closing tag end the block on both exits of this method.
        printlnToAll(QueryConsumerHelper.getZoneSeparatorStyle().makeStyleString());
        printToAll("</style>");
    }
    
    /**
     * Writes a separator cell, th when vertically centred and td otherwise, with width "3", class
     * ZS and a non-breaking space as content, to every page.
     */
    protected final void printZSCell(boolean alignVerticalCenter) throws QMFException {
        StringBuffer bufResult = new StringBuffer();
        bufResult.append(" width=");
        bufResult.append("\"" + 3 + "\"");
        bufResult.append(" ");
        bufResult.append(MessageFormatter.format("class={0} ",  "ZS"));
        StringBuffer bufTag = new StringBuffer(MessageFormatter.format(alignVerticalCenter ? "<th {0}>" : "<td {0}>", bufResult.toString()));
        bufTag.append("&nbsp;");
        bufTag.append(alignVerticalCenter ? "</th>" : "</td>");
        printlnToAll(bufTag.toString());
    }
    
    /**
     * A null holder gives ""; otherwise the value is formatted with the edit code and split into
     * lines, types 8 to 11 are escaped only when null while every other type is always escaped,
     * and the lines are joined with <br>.
     */
    protected final static String getPrintValue(QMFFormColumnDataHolder holder, GridEditCode editCode) {
        String[] value = null;
        
        if (holder == null)
            return "";
        
        value = ExtendedString.makeResultStringArray(holder.exFormat(editCode));
        
        switch (holder.getType()) {
            case 8:
            case 9:
            case 10:
            case 11:
                // for these types only the null representation is escaped
                if (holder.isNull()) {
                    XMLTextCodec.encode(value);
                }
                break;
                
            default:
                XMLTextCodec.encode(value);
                break;
        }
        return encodeStringArrayWithBrs(value);
    }
    
    /**
     * Puts "<br>" between elements and none around them: {"a","b"} gives "a<br>b", a one-element
     * array gives that element, an empty array gives "", and a null array throws
     * NullPointerException.
     */
    public static String encodeStringArrayWithBrs(String[] strArray) {
    	StringBuffer sb = new StringBuffer();
    	
    	for (int i = 0; i < strArray.length; i++) {
    		if (i > 0)
    			sb.append("<br>");
    		sb.append(strArray[i]);
    	}
    	return sb.toString();
	}
                
    protected final void printlnToAll(String text) throws QMFException {
        for (int i = 0; i < m_aPageWriter.length; ++i) {
            m_aPageWriter[i].println(text);
        }
    }
    
    protected final void printToAll(String text) throws QMFException {
        for (int i = 0; i < m_aPageWriter.length; ++i) {
            m_aPageWriter[i].print(text);
        }
    }
    
    /**
     * Calls reopen on each page writer in array order.
     */
    protected final void reopenAll() throws QMFException {
        for(int i = 0; i < m_aPageWriter.length; ++i)
            m_aPageWriter[i].reopen();
    }
    
    /**
     * Closes each page writer in array order.
     */
    protected final void closeAll() throws QMFException {
        for (int i = 0; i < m_aPageWriter.length; ++i) {
            m_aPageWriter[i].close();
        }
    }
    
    /**
     * Allocates the three per-page arrays, then for each horizontal page i builds a fresh row-span
     * map and column-position table and opens a writer on the bundle's html page file for page
     * m_iPage and horizontal index i + 1, so horizontal indices start at 1. A count of 0 leaves
     * empty arrays, and printing then writes nothing.
     */
    protected final void createPageWriters() throws IOException, QMFException {
        m_aPageWriter = new FileStream[m_iHorizPageCount];
        m_htColCurPos = new LongHashtable[m_iHorizPageCount];
        m_mapRowSpans = new TreeMapWrapper[m_iHorizPageCount];
        
        for (int i = 0; i < m_iHorizPageCount; ++i) {
            m_mapRowSpans[i] = new TreeMapWrapper();
            m_htColCurPos[i] = new LongHashtable();
            File pageFile = m_bundle.getPageFile("html", m_iPage, i + 1, m_strEncoding);
            m_aPageWriter[i] = new FileStream(pageFile, m_reporter.getQMFSession().getOutputEncodingForHttp().getJavaEncodingName());
        }
    }

    /**
     * Non-header form of the three-argument overload.
     */
    protected final int getAttrLevel(int idAttr, int remotenessLevel) {
        return getAttrLevel(idAttr, remotenessLevel, false);
    }
    
    // maps an attribute id and remoteness level to the level used in style names
    protected final int getAttrLevel(int idAttr, int remotenessLevel, boolean isHeader) {
        // Headers get -2 when the level is the last break level, or when level -1 meets a report
        // with neither across nor break columns; e.g. with 3 break columns, header level 2 maps to
        // -2.
        if (isHeader) {
            // last break level, or no break and no across columns at all
            if (remotenessLevel == m_generator.getBreakColumnsNum() - 1
                    || remotenessLevel == -1 && m_generator.getAcrossColumnsNum() + m_generator.getBreakColumnsNum() == 0)
                return -2;
        }
        // Level -2 keeps idAttr, level -1 remaps it as below, and any other level becomes level
        // plus the across column count, e.g. level 1 with 2 across columns gives 3.
        switch (remotenessLevel) {
            case -2 :
                break;
            case -1 :
                switch (idAttr) {
                    // -2 becomes the last across column index, so with 2 across columns it becomes
                    // 1, or -1 when there are none.
                    case -2 :
                        int acrossColumnsNum = m_generator.getAcrossColumnsNum();
                        idAttr = acrossColumnsNum > 0 ? acrossColumnsNum - 1 : -1;
                        break;

                    case -1 :
                        idAttr = -1;
                        break;
                    default :
                        // Non-header ids step back by one, 3 becomes 2 and 0 becomes -1; headers
                        // keep the id.
                        if (!isHeader)
                            idAttr = idAttr > 0 ? idAttr - 1 : -1;
                        break;
                }
                break;

            default :
                idAttr = remotenessLevel + m_generator.getAcrossColumnsNum(); // break levels follow the across columns
        }

        return idAttr;
    }
    
    /**
     * Null or blank text becomes NBSP_ARRAY; other text is split into lines by
     * StringUtils.splitAndAlignString and escaped. The lines are joined with <br> and a single
     * space is appended.
     */
    protected String encodeHeader(String plainHeader) {
        String[] header;
        if (plainHeader == null || plainHeader.trim().length() == 0)
            header = NBSP_ARRAY;
        else {
            header = StringUtils.splitAndAlignString(plainHeader, 0);
            XMLTextCodec.encode(header);
        }
        return new StringBuffer().append(encodeStringArrayWithBrs(header)).append(" ").toString();
    }

    /**
     * Length passed to ensureStringLength in getRowspanString.
     */
    protected static final int m_iRowspanPos = 4;
}
