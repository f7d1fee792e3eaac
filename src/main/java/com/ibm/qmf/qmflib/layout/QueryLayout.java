/*
 * Holds a query's visual settings as a list of grid layouts plus flat properties, and converts
 * them to and from prefixed comment lines. On load, readSpecificCodes moves the XML grid style,
 * per-layout row heights and column widths, and column names from the unused comments into
 * properties. readGridParams then cuts the section after the GridRules marker into one sub-list
 * per Layout entry and passes each one to readGridLayout. On save, saveSpecificCodes writes the
 * flat properties, a GridRules marker and then every grid through writeGridLayout, writeColumn and
 * the cell writers. Default cells are written in full, while other cells and conditions write only
 * the attributes that differ from a default cell.
 */
package com.ibm.qmf.qmflib.layout;

import com.ibm.qmf.dbio.QMFResultSetMetaData;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.NumericUtils;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

/**
 * The QueryLayout class represent visual settings of query. This class is used
 * for manipulating query layout object ( for example setting its properties or
 * saving it for use after reloading of query).
 */
public class QueryLayout extends QMFObjectLayout {
	/* Constants */
	protected static final String DEFAULT_COMMENTS_PREFIX = "--%";
	/**
	 * Public alias of the default comment prefix, which the one-argument constructor starts from.
	 */
	public static final String COMMENTS_PREFIX_SQL = DEFAULT_COMMENTS_PREFIX;

	/**
	 * Grid layouts indexed by grid number; slots can hold null when setGridLayout or
	 * readGridLayout stores a grid past the current end and pads the gap.
	 */
	protected final List m_vGridLayouts = new ArrayList();
	/**
	 * Upper bound on grid indexes while reading; readGridLayout clamps any larger index to the
	 * last slot, 49.
	 */
	private static int MAX_LAYOUTS_NUM = 50;

	/**
	 * Constructs an instance of the QueryLayout class.
	 * 
	 * @param query
	 *            The query to which this layout belongs
	 * 
	 */
	public QueryLayout(Query query) {
		// Starts from the default prefix, then takes the prefix of the query's current layout if
		// it is non-empty, so the new layout writes its comments with that same prefix.
		this(query, DEFAULT_COMMENTS_PREFIX);
		if (query != null && query.getLayout() != null) {
			String prefix = query.getLayout().getPrefix();
			if (prefix != null && prefix.length() > 0) {
				setPrefix(prefix);
			}
		}
	}

	protected QueryLayout(Query query, String prefix) {
		super(query, prefix);
	}

	/**
	 * Leaves exactly one empty grid, at index 0, built with the layout font.
	 */
	protected void clear() {
		m_vGridLayouts.clear();
		m_vGridLayouts.add(new GridLayout(getFont()));
	}

	/**
	 * Returns the XML grid style ID
	 * 
	 * @return The XML grid style ID
	 */
	public final String getXmlGridStyleId() {
		return getProperty("XmlGridStyleId");
	}

	/**
	 * Updates the XML grid style ID
	 * 
	 * @param xmlGridStyleId
	 *            The XML grid style ID
	 */
	public void setXmlGridStyleId(String xmlGridStyleId) {
		// A null id removes the property, so isXmlGridStyleDefault reports true again.
		if (xmlGridStyleId == null)
			removeProperty("XmlGridStyleId");
		else {
			setProperty("XmlGridStyleId", xmlGridStyleId);
		}
	}

	/**
	 * Checks whether the XML grid style is default for this layout.
	 * 
	 * @return true if and only if the XML grid style is default, otherwise
	 *         false.
	 */
	public boolean isXmlGridStyleDefault() {
		return getXmlGridStyleId() == null;
	}

	/**
	 * Gets internal GridLayout object.
	 * 
	 * @return internal grid layout or null if no such exists.
	 */
	public GridLayout getGridLayout(int gridIndex) {
		// Returns null both for out-of-range indexes and for null padding slots.
		if ((m_vGridLayouts == null) || gridIndex < 0
				|| gridIndex >= m_vGridLayouts.size())
			return null;
		return (GridLayout) m_vGridLayouts.get(gridIndex);

	}

	/**
	 * Add GridLayout to query
	 * 
	 */
	public void setGridLayout(GridLayout grid, int gridIndex) {
		// Pads with nulls until gridIndex is in range; for example, a list of size 1 and gridIndex
		// 3 gets nulls at 1 and 2, and the grid goes into slot 3.
		while (gridIndex >= m_vGridLayouts.size())
			m_vGridLayouts.add(null);
		m_vGridLayouts.set(gridIndex, grid);
	}

	/**
	 * Add GridLayout to query
	 * 
	 */
	public void setGridLayout(GridLayout grid) {
		// Stores the grid at index 0 and replaces any grid already there.
		setGridLayout(grid, 0);
	}

	/**
	 * Return number of grid layouts
	 */
	public int getGridCount() {
		return m_vGridLayouts.size();
	}

	/**
	 * Updates the grid layout according to the <i>rs</i> resultset. If layout
	 * for the resultset is not found it creates it.
	 * 
	 * @param md
	 *            The QMFResultSetMetaData reference
	 * 
	 * @return updated grid layout
	 */
	public GridLayout updateGridByRs(QMFResultSetMetaData md, int gridIndex) {
		// An existing grid updates itself from the metadata; otherwise a fresh grid is built from
		// the metadata, given the default name for this index and stored with the same padding as
		// setGridLayout.
		GridLayout result = getGridLayout(gridIndex);
		if (result != null) {
			result.updateByRs(md);
		} else {
			result = new GridLayout(getFont());
			result.setName(GridLayout.getDefaultLayoutName(gridIndex));
			result.build(md);
			setGridLayout(result, gridIndex);
		}
		return result;
	}

	/**
	 * Makes empty layout
	 */
	public GridLayout makeEmptyGrid(int gridIndex) {
		// Always replaces whatever is at the index, unlike updateGridByRs, which keeps an existing
		// grid.
		GridLayout layout = new GridLayout(getFont());
		layout.setName(GridLayout.getDefaultLayoutName(gridIndex));
		setGridLayout(layout, gridIndex);
		return layout;
	}

	/**
	 * Reads GridLayout from the comments and stores it at the given index.
	 * 
	 * @param sub
	 *            The comments sub list holding the layout
	 * @param number
	 *            The index of the layout
	 */
	private final void readGridLayout(CommentsSubList sub, int number) {
		// Every index of 50 or more lands in slot 49, so a later layout of this kind overwrites an
		// earlier one.
		if (number >= QueryLayout.MAX_LAYOUTS_NUM) {
			number = QueryLayout.MAX_LAYOUTS_NUM - 1;
		}
		GridLayout grid = new GridLayout(getFont());
		grid.setName(GridLayout.getDefaultLayoutName(number));
		grid.read(sub);
		// Pads with nulls through number; for example, size 2 and number 4 adds nulls at 2, 3 and
		// 4, and slot 4 is then replaced by the grid.
		for (int i = m_vGridLayouts.size(); i <= number; i++) {
			m_vGridLayouts.add(i, null);
		}
		m_vGridLayouts.set(number, grid);
	}

	/**
	 * Runs after the base class reads its codes, then moves this class's keys from
	 * m_unusedComments into properties and finally parses the grid section.
	 */
	protected void readSpecificCodes() {
		super.readSpecificCodes();

		// read query layout
		removeProperty("XmlGridStyleId");
		// The earlier value is removed first, so the style id reflects only what the comments
		// hold.
		addProperty("XmlGridStyleId", m_unusedComments
				.readCode("XmlGridStyleId"));

		// The layout count, 0 when absent, decides how many RowHeight and ColWidth groups are
		// read.
		int number = getIntProperty("NumLayouts", 0);

		for (int i = 0; i < number; i++) {
			addIntParamProperty("RowHeight{0}", i);

			// Reads ColWidth{i}-{k} for k = 0, 1, … until the call returns null; for example, with
			// ColWidth0-0 and ColWidth0-1 present and ColWidth0-2 absent, two widths are read and
			// any later ones are ignored.
			for (int k = 0; (addIntParamProperty("ColWidth{0}-{1}", i, k)) != null; k++) {
				;
			}
		}

		String nc = m_unusedComments.readCode("NumColumnNames");
		// A missing count, or the text NULL in any letter case, is stored as 0, so the loop below
		// reads no column names.
		if (nc == null || "NULL".equals(nc.toUpperCase())) {
			nc = "0";
		}
		addProperty("NumColumnNames", nc);

		number = getIntProperty("NumColumnNames", 0);
		for (int i = 0; i < number; i++) {
			// Both placeholders receive i, so the keys are ColumnName0, ColumnName1 and so on.
			addIntParamProperty("ColumnName{0}", i, i);
		}

		readGridParams();
	}

	/**
	 * Parses grid layout parameters.
	 */
	private final void readGridParams() {
		int star;

		// Reading Layouts
		star = m_unusedComments.getElemNumber("GridRules");
		// With no GridRules marker, no grids are read and the grid list stays as it was.
		if (star < 0) {
			return;
		}
		// Everything after the marker belongs to the grid section.
		CommentsSubList sub = m_unusedComments.getSubList(star + 1);

		// The search for the first "Layout" entry starts at star + 1, the absolute index at which
		// sub begins (sub lists take the outer list's indexes).
		int star1 = sub.getElemNumber("Layout", star + 1);
		int number = getIntProperty("NumLayouts", 0);
		// If NumLayouts is missing or 0 but a Layout entry exists, one layout is read.
		if (number <= 0 && star1 > 0) {
			number = 1;
		}
		for (int i = 0; i < number; i++) {
			// Each layout runs from its Layout entry up to the next one; the last runs to the end
			// of the sub-list, and the loop stops there even if NumLayouts asked for more.
			int end = sub.getElemNumber("Layout", star1 + 1);
			if (end <= 0) {
				CommentsSubList subList = sub.getSubList(star1);
				readGridLayout(subList, i);
				break;
			}
			CommentsSubList subList = sub.getSubList(star1, end);
			readGridLayout(subList, i);
			// The next layout starts at the entry just found.
			star1 = end;
		}
	}

	/**
	 * Writes the base codes, then the style id if set, row heights and column widths for each grid
	 * slot, the column names, the GridRules marker and finally each grid's section.
	 */
	protected void saveSpecificCodes(StringBuffer buf, QMFObject obj)
			throws LayoutException {
		super.saveSpecificCodes(buf, obj);

		// Only a non-default style id is written; the reader treats a missing one as the default.
		if (!isXmlGridStyleDefault()) {
			writeComment(buf, "XmlGridStyleId", getProperty("XmlGridStyleId"));
		}

		int nNumLayouts = m_vGridLayouts.size();

		String key = "";
		String value = "";
		for (int i = 0; i < nNumLayouts; i++) {
			// add row height comments
			key = MessageFormatter.format("RowHeight{0}", String.valueOf(i));
			writeComment(buf, key, getProperty(key));

			// Widths are written in order up to the first missing index, the same stop rule the
			// reader uses.
			for (int j = 0; true; j++) {
				key = MessageFormatter.format("ColWidth{0}-{1}", String
						.valueOf(i), String.valueOf(j));

				String value1 = getProperty(key);
				if (value1 == null)
					break;

				writeComment(buf, key, value1);
			}
		}

		// write number of column names
		int numColName = getIntProperty("NumColumnNames", 0);

		// The count is written even when it is 0.
		writeComment(buf, "NumColumnNames", String.valueOf(numColName), true);

		for (int i = 0; i < numColName; i++) {
			key = MessageFormatter.format("ColumnName{0}", String.valueOf(i),
					String.valueOf(i));

			writeComment(buf, key, getProperty(key));
		}

		// add grid rules comments
		writeComment(buf, "GridRules", "All rules for grid");

		// add grid rules
		GridLayout grid = null;

		int numLayouts = m_vGridLayouts.size();

		for (int nStyle = 0; nStyle < numLayouts; nStyle++) {
			grid = getGridLayout(nStyle);

			// An empty grid stands in for a null slot, so the grids after it keep their indexes.
			if (grid == null) {
				grid = new GridLayout(getFont());
				grid.setName(GridLayout.getDefaultLayoutName(nStyle));
			}
			buf.append(writeGridLayout(grid));
		}

	}

	/**
	 * Writes the parameters of the GridLayout to comment section.
	 * 
	 * @param layout
	 *            The grid layout
	 * 
	 * @throws LayoutException
	 */
	protected String writeGridLayout(GridLayout layout) throws LayoutException {
		String comment = "";
		StringBuffer buffer = new StringBuffer();

		layout.prepareLayoutDataToSave();
		// The Layout entry, when the grid has one, is what readGridParams searches for to split
		// one grid from the next.
		writeComment(buffer, layout, "Layout");
		writeComment(buffer, layout, "Height");
		writeComment(buffer, layout, "HeaderHeight");
		writeComment(buffer, layout, "SBHeight");
		writeComment(buffer, layout, "AutoHeight");
		writeComment(buffer, layout, "Cols");
		writeComment(buffer, layout, "Acrosses");
		writeComment(buffer, layout, "Breaks");

		// Every extension key is written as a Desc entry first, and then every extension value as
		// a Desc entry.
		Hashtable ht = (Hashtable) (layout.getExtensions());
		Enumeration e = ht.keys();
		Enumeration e1 = ht.elements();
		String value = "";
		while (e.hasMoreElements()) {
			value = (String) e.nextElement();
			writeComment(buffer, "Desc", value);
		}

		while (e1.hasMoreElements()) {
			value = (String) e1.nextElement();
			writeComment(buffer, "Desc", value);
		}

		writeDefaultCellData(buffer, layout
				.getDefaultHeaderCellAttr(), "DefHeaderAttrs");

		// The default body cell is kept so each column's cells can be written as differences from
		// it.
		AttrCell defAttrCell = layout.getDefaultCellAttr();
		writeDefaultCellData(buffer, defAttrCell, "DefAttrs");

		comment = "";
		AttrCol col = null;

		// The number of columns written comes from the Cols property, so it must match the columns
		// the grid holds.
		int numCols = layout.getIntProperty("Cols");
		for (int i = 0; i < numCols; i++) {
			buffer.append(writeColumn(layout, layout.getColumn(i), defAttrCell));
		}

		return buffer.toString();
	}

	/**
	 * Writes one Col section: the column's own fields always, then the header cell compared with
	 * the default header cell, then each attribute cell compared with the default body cell.
	 */
	private String writeColumn(GridLayout layout, AttrCol col,
			AttrCell defaultCell) throws LayoutException {
		StringBuffer buf = new StringBuffer();

		writeComment(buf, "Col", col.getName());
		writeComment(buf, "DbCol", String.valueOf(col.getDBIndex()));
		writeComment(buf, "Heading", col.getHeading());
		writeComment(buf, "Agg", col.getAggregationCodeToSave());
		writeComment(buf, "DRDAType", String.valueOf(col.getDRDAType()));
		writeComment(buf, "Type", String.valueOf(col.getType()));
		writeComment(buf, "Binary", col.m_bBinary ? "Y" : "N");
		writeComment(buf, "Scale", String.valueOf(col.m_iScale));
		writeComment(buf, "Width", String.valueOf(col.getWidth()));
		writeComment(buf, "SR", col.isSummariesRow() ? "Y" : "N");
		writeComment(buf, "AssCol", col.getAssociationColumn());
		writeComment(buf, "AssStr", col.getAssociationExt());

		String comm = "";
		int intValue = 0;

		// Any nonzero association type is written as Y, so only whether an association exists is
		// saved.
		intValue = col.getAssociationType();
		comm = "N";
		if (intValue != 0) {
			comm = "Y";
		}
		writeComment(buf, "IsAss", comm);
		writeComment(buf, "SRHeight", String.valueOf(col.m_iSummariesHeight));
		writeComment(buf, "Hidden", col.isHidden() ? "Y" : "N");
		writeComment(buf, "SavedWidth", String.valueOf(col.m_iSavedWidth));
		writeComment(buf, "SavedHeight", String.valueOf(col.m_iSavedSummariesHeight));

		comm = "N";
		if (col.isExpanded()) {
			comm = "Y";
		}
		writeComment(buf, "Expanded", comm);

		writeComment(buf, "Expression", col.getDefinition());

		AttrCell defaultCell1 = layout.getDefaultHeaderCellAttr();
		// The header cell is written with an empty index.
		writeAttrCell(buf, col.getHeaderAttr(), defaultCell1, "HeaderAttr", "");
		int n = col.getAttrCount();

		// Cells that come back null write nothing.
		for (int m = 0; m < n; m++) {
			AttrCell a = col.getAttr(m - 2);
			if (a != null)
				buf.append(writeAttrCell(a, defaultCell, m));
		}

		return buf.toString();
	}

	/**
	 * Writes the cell as an Attr entry with index n - 2, followed by each of its conditions.
	 */
	private String writeAttrCell(AttrCell attr, AttrCell defaultCell, int n)
			throws LayoutException {
		StringBuffer buf = new StringBuffer();

		writeAttrCell(buf, attr, defaultCell, "Attr", String
				.valueOf(n - 2));
		int cccount = attr.getConditionsNum();

		// conditions are written relative to the cell they belong to
		for (int iterator = 0; iterator < cccount; iterator++) {
			buf.append(writeAttrCondition(attr.getCondition(iterator),
					attr));
		}

		return buf.toString();
	}

	/**
	 * Writes the prefix entry with the index, then only the attributes that differ from
	 * defaultCell, then the font when it differs; a cell whose only change is a new foreground
	 * colour writes just the prefix line and FC.
	 */
	private void writeAttrCell(StringBuffer buf, AttrCell attr,
			AttrCell defaultCell, String prefix, String index)
			throws LayoutException {
		String comment = prefix;

		writeComment(buf, comment, index);

		boolean bValue = attr.isTextWrapping();
		if (bValue != defaultCell.isTextWrapping())
			writeComment(buf, "Wrap", bValue ? "Y" : "N");

		if (!attr.getForeColor().equals(defaultCell.getForeColor()))
			writeComment(buf, "FC", attr.getForeColor().toHexBgrString());

		if (!attr.getBackColor().equals(defaultCell.getBackColor()))
			writeComment(buf, "BC", attr.getBackColor().toHexBgrString());

		// comment on alignment only if it differs from Default
		int value1;
		value1 = attr.getHAlignment();
		if (value1 != defaultCell.getHAlignment())
			writeComment(buf, "Align", attr.getHAlignmentStr());

		if (attr.getVAlignment() != defaultCell.getVAlignment())
			writeComment(buf, "VAlign", attr.getVAlignmentStr());

		if (attr.getSeparator() != defaultCell.getSeparator())
			writeComment(buf, "Sep", String.valueOf(attr.getSeparator()));

		if (attr.is12HourMode() != defaultCell.is12HourMode())
			writeComment(buf, "12H", attr.is12HourMode() ? "Y" : "N");

		if (attr.is3DStyleUsed() != defaultCell.is3DStyleUsed())
			writeComment(buf, "3D", attr.is3DStyleUsed() ? "Y" : "N");

		if (attr.isDisplayLOBIcon() != defaultCell.isDisplayLOBIcon())
			writeComment(buf, "Icon", attr.isDisplayLOBIcon() ? "Y" : "N");

		if (attr.getFormatMode() != defaultCell.getFormatMode())
			writeComment(buf, "Frmt", attr.getFormatModeStr());

		if (attr.getNegativeMode() != defaultCell.getNegativeMode())
			writeComment(buf, "Ngtv", attr.getNegativeModeStr());

		if (attr.getPrecision() != defaultCell.getPrecision())
			writeComment(buf, "Prec", String.valueOf(attr.getPrecision()));

		if (attr.isThousandSeparator() != defaultCell.isThousandSeparator())
			writeComment(buf, "Sepr", attr.isThousandSeparator() ? "Y" : "N");

		writeAttrFont(buf, attr, defaultCell);
	}

	/**
	 * Writes a FormatCondition with its name and expression, then only the condition cell's
	 * attributes that differ from defaultCell, which writeAttrCell passes as the owning cell.
	 */
	private String writeAttrCondition(AttrCond cond, AttrCell defaultCell)
			throws LayoutException {
		StringBuffer buf = new StringBuffer();
		AttrCell attr = cond.getAttr();
		String comment = "FormatCondition";

		writeComment(buf, comment, cond.getName());

		comment = "CondExpression";
		String value = cond.getConditionStr();
		writeComment(buf, comment, value);

		boolean bValue = attr.isTextWrapping();
		if (bValue != defaultCell.isTextWrapping())
			writeComment(buf, "Wrap", attr.isTextWrapping() ? "Y" : "N");

		if (!attr.getForeColor().equals(defaultCell.getForeColor()))
			writeComment(buf, "FC", attr.getForeColor().toHexBgrString());

		if (!attr.getBackColor().equals(defaultCell.getBackColor()))
			writeComment(buf, "BC", attr.getBackColor().toHexBgrString());

		// comment on alignment only if it differs from Default
		if (attr.getHAlignment() != defaultCell.getHAlignment())
			writeComment(buf, "Align", attr.getHAlignmentStr());

		if (attr.getVAlignment() != defaultCell.getVAlignment())
			writeComment(buf, "VAlign", attr.getVAlignmentStr());

		if (attr.getSeparator() != defaultCell.getSeparator())
			writeComment(buf, "Sep", String.valueOf(attr.getSeparator()));

		if (attr.is12HourMode() != defaultCell.is12HourMode())
			writeComment(buf, "12H", attr.is12HourMode() ? "Y" : "N");

		if (attr.is3DStyleUsed() != defaultCell.is3DStyleUsed())
			writeComment(buf, "3D", attr.is3DStyleUsed() ? "Y" : "N");

		if (attr.isDisplayLOBIcon() != defaultCell.isDisplayLOBIcon())
			writeComment(buf, "Icon", attr.isDisplayLOBIcon() ? "Y" : "N");

		if (attr.getFormatMode() != defaultCell.getFormatMode())
			writeComment(buf, "Frmt", attr.getFormatModeStr());

		if (attr.getNegativeMode() != defaultCell.getNegativeMode())
			writeComment(buf, "Ngtv", attr.getNegativeModeStr());

		if (attr.getPrecision() != defaultCell.getPrecision())
			writeComment(buf, "Prec", String.valueOf(attr.getPrecision()));

		if (attr.isThousandSeparator() != defaultCell.isThousandSeparator())
			writeComment(buf, "Sepr", attr.isThousandSeparator() ? "Y" : "N");

		writeAttrFont(buf, attr, defaultCell);
		return buf.toString();
	}

	/**
	 * Builds one Font value when there is no default to compare with or any font field differs; a
	 * bold, non-italic 10-point Arial gives the charset part, then "Arial" 10pt, then +B and -I.
	 */
	private void writeAttrFont(StringBuffer buf, AttrCell attrCell,
			AttrCell defaultAttrCell) {
		String result = null;

		// A null default, as passed by writeDefaultCellData, forces the font to be written.
		if (defaultAttrCell == null
				|| defaultAttrCell.getCharSet() != attrCell.getCharSet()
				|| defaultAttrCell.getFontName() != attrCell.getFontName()
				|| defaultAttrCell.getFontSize() != attrCell.getFontSize()
				|| defaultAttrCell.isBold() != attrCell.isBold()
				|| defaultAttrCell.isItalic() != attrCell.isItalic()) {
			result = "cs" + NumericUtils.convertByte(attrCell.getCharSet())
					+ " \"" + attrCell.getFontName() + "\" "
					+ attrCell.getFontSize() + "pt "; // $NON-NLS-2$//$NON-NLS-1$
			if (attrCell.isBold())
				result += " +B "; // $NON-NLS-2$//$NON-NLS-1$
			else
				result += " -B "; // $NON-NLS-2$//$NON-NLS-1$
			if (attrCell.isItalic())
				result += " +I";
			else
				result += " -I";
		}

		if (result != null) {
			writeComment(buf, "Font", result);
		}
	}

	/**
	 * Writes a grid property only if the grid has it.
	 */
	private void writeComment(StringBuffer buf, GridLayout layout, String name) {
		writeComment(buf, layout, name, true);
	}

	/**
	 * When bIfExistsOnly is false, a missing property is written with an empty value; each line is
	 * prefix, name, equal sign, value and a line break.
	 */
	private void writeComment(StringBuffer buf, GridLayout layout,
			String propName, boolean bIfExistsOnly) {
		String strValue = layout.getProperty(propName);

		if (strValue == null) {
			if (bIfExistsOnly)
				return;
			strValue = "";
		}

		buf.append(m_strPrefix + propName + m_cEqualSign + strValue);
		buf.append(QMFObjectLayout.LINE_BREAK_WRITE_STR);
	}

	void fixLayoutAfterLoad() {
		// The base class fix runs first, then each grid's own fix, in index order.
		super.fixLayoutAfterLoad();
		for (int i = 0; i < getGridCount(); i++) {
			GridLayout layout = getGridLayout(i);
			layout.fixLayoutAfterLoad();
		}
	}

	protected void updateCurrentProperties() {
		super.updateCurrentProperties();

		// Counts null slots too, so NumLayouts matches the number of Layout sections that
		// saveSpecificCodes writes.
		setProperty("NumLayouts", String.valueOf(m_vGridLayouts.size()));
	}

	/**
	 * Writes every attribute of a default cell without comparison, since other cells are written
	 * only as differences from these values.
	 */
	private void writeDefaultCellData(StringBuffer buf, AttrCell defaultCell,
			String name) throws LayoutException {
		writeComment(buf, name, "");

		boolean value = defaultCell.isTextWrapping();
		writeComment(buf, "Wrap", value ? "Y" : "N");

		writeComment(buf, "FC", defaultCell.getForeColor().toHexBgrString());

		writeComment(buf, "BC", defaultCell.getBackColor().toHexBgrString());
		writeComment(buf, "Align", defaultCell.getHAlignmentStr());

		writeComment(buf, "VAlign", defaultCell.getVAlignmentStr());

		writeComment(buf, "Sep", String.valueOf(defaultCell.getSeparator()));

		writeComment(buf, "12H", defaultCell.is12HourMode() ? "Y" : "N");

		writeComment(buf, "3D", defaultCell.is3DStyleUsed() ? "Y" : "N");

		writeComment(buf, "Icon", defaultCell.isDisplayLOBIcon() ? "Y" : "N");

		writeComment(buf, "Frmt", defaultCell.getFormatModeStr());

		writeComment(buf, "Ngtv", defaultCell.getNegativeModeStr());

		writeComment(buf, "Prec", String.valueOf(defaultCell.getPrecision()));

		value = defaultCell.isThousandSeparator();
		writeComment(buf, "Sepr", value ? "Y" : "N");

		writeAttrFont(buf, defaultCell, null);
	}

}
