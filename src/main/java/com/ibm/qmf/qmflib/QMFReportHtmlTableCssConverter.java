/*
 * Turns fixed-width QMF report lines into HTML table markup and passes the result to a wrapped
 * QMFReportStorer. registerQMFReportGenerator must run before any line is stored, because it loads
 * the column layout, alignments, CSS mode and colspans that the row builders read. storeLine emits
 * the page headers once, uses onEndType/onBeginType on each change of line type to open or close
 * the table and emit per-type prefixes, then picks a row builder based on the line type and flags.
 * close finishes the last type, closes an open table, writes footers and closes the wrapped
 * storer. QMFReportException from the wrapped storer is caught and ignored almost everywhere.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.codec.XMLTextCodec;
import com.ibm.qmf.util.struct.ExtendedString;

import java.io.IOException;
import java.util.Enumeration;

final class QMFReportHtmlTableCssConverter implements QMFReportStorer, QMFReportLineConstants
{
	//---------------------------------------------------------------------
	
	public QMFReportHtmlTableCssConverter(QMFReportStorer base, 
										  QMFOptions options, 
										  boolean bOutHtmlHeadersAndFooters
	)
	{
		super();
		m_base = base;
		m_options = options;
		m_bOutHtmlHeadersAndFooters = bOutHtmlHeadersAndFooters;
		// m_bHtmlHeadersWritten starts as true from its field initializer, so storeLine writes
		// headers only when this flag is true.
		if(m_bOutHtmlHeadersAndFooters)
			m_bHtmlHeadersWritten = false;
		// These option values are read once here, so later option changes do not affect this
		// converter.
		m_bKeepSpaces = m_options.isKeepSpacesInTable();
		m_bDrawBorders = m_options.needDrawBorderAroundEmptyCells();
	}
	
	//---------------------------------------------------------------------
	
	private void writeHtmlHeaders()
	throws IOException, QMFReportException
	{
		// The header markup goes out as a helping line of type 180. Being a helping line, it does
		// not count as a type change in storeLine.
		m_base.storeHelpingLine(new QMFReportLine(180, m_options.getHtmlHeadersNoPre()));
	}
	
	private void writeHtmlFooters()
	throws IOException, QMFReportException
	{
		m_base.storeHelpingLine(new QMFReportLine(180, m_options.getHtmlFootersNoPre()));
	}
	
	/**
	 * With keep-spaces on, trailing spaces are dropped and the rest is XML-encoded. Otherwise both
	 * ends are trimmed before encoding.
	 */
	private String filterTextualLine(String s)
	{
		// Keeping spaces trims only the right side. Leading spaces are kept as &nbsp; after
		// encoding, so the ampersands are not escaped.
		if(m_bKeepSpaces)
			return StringUtils.spacesToNbsp(XMLTextCodec.encode(StringUtils.trimRight(s)));
		else
			return XMLTextCodec.encode(s.trim());
	}
	
	private String filterTabularDataLine(String s)
	{
		// A cell slice is trimmed on both sides, so padding inside a fixed-width column never
		// reaches the HTML.
		s = s.trim();
		// With borders on empty cells, an empty cell gets &nbsp;. The non-breaking space entity is
		// returned as is and not XML-encoded again.
		if(m_bDrawBorders && s.length() == 0)
			return NBSP;
		
		// For HTML 4.0 browsers the encoded text is wrapped in nobr so the cell does not wrap.
		if(m_bHtml40Browser)
			return new StringBuffer().append(NOBR).append(XMLTextCodec.encode(s)).append(_NOBR).toString();
		
		return XMLTextCodec.encode(s);
	}
	
	private ExtendedString filterTextualLine(ExtendedString s)
	{
		// Works on a copy, so the caller's ExtendedString is left unchanged. In keep-spaces mode,
		// encoding runs before spacesToNbsp so the ampersands of the inserted entities are not
		// escaped.
		ExtendedString result = new ExtendedString(s);
		if(m_bKeepSpaces)
		{
			result.trimRight();
			result.encodeByXmlCodec();
			result.spacesToNbsp();
		}
		else
		{
			result.trim();
			result.encodeByXmlCodec();
		}
		return result;
	}
	
	private ExtendedString filterTabularDataLine(ExtendedString s)
	{
		// Unlike the textual filter, this trims the passed ExtendedString in place. Callers pass
		// fresh substrings.
		s.trim();
		if(m_bDrawBorders && s.isEmpty())
			return new ExtendedString(ENBSP);
		
		if(m_bHtml40Browser)
		{
			// The string is copied before the nobr tags are added at both ends.
			s = new ExtendedString(s);
			s.encodeByXmlCodec();
			s.insertStringAtLeft(ENOBR);
			s.insertStringAtRight(_ENOBR);
		}
		else
			s.encodeByXmlCodec();
		return s;
	}
	
	private void storeFilteredTextualLine(QMFReportLine line) 
	throws IOException
	{
		ExtendedString s = filterTextualLine(line.getExtendedString());
		
		// A line that is empty after filtering becomes a single &nbsp;, so it still takes up a
		// visible line. The original type and flags are kept.
		if(s.isEmpty())
			s = ENBSP;
		
		try
		{
			m_base.storeLine(new QMFReportLine(line.getType(), s, line.getFlags()));
		}
		catch(QMFReportException ex)
		{
		}
	}
	
	public void storeLine(QMFReportLine line) 
	throws IOException
	{
		// Headers are written only before the first stored line. The flag is set even if the
		// wrapped storer rejects them.
		if(!m_bHtmlHeadersWritten)
		{
			try
			{
				writeHtmlHeaders();
			}
			catch(QMFReportException ex)
			{
			}
			
			m_bHtmlHeadersWritten = true;
		}
		
		int type = line.getType();
		
		// m_typeLast starts at ~0 (-1), so the first line always counts as a type change.
		// onEndType(-1) does nothing.
		if(type != m_typeLast)
		{
			onEndType(m_typeLast);
			onBeginType(type);
			m_typeLast = type;
		}
		
		//------------------------------------------------------
		// all break levels above 200 are handled alike
		int iSwitchType = type;
		// For example, types 203 and 250 both go through case 201 together with 190, while the
		// real type is kept in 'type' for the output lines.
		if(iSwitchType > 200)
			iSwitchType = 201;
		//------------------------------------------------------
		
		switch(iSwitchType)
		{
			// Types 110 and 120 are text outside the table. Each line is filtered, stored and
			// followed by a <br> helping line.
			case 110:
			case 120:
			storeFilteredTextualLine(line);
			try
			{
				m_base.storeHelpingLine(new QMFReportLine(type, "<br>"));
			}
			catch(QMFReportException ex)
			{
			}
			break;
			
			// Lines of type 170 are passed through unchanged.
			case 170:
			m_base.storeLine(line);
			break;
			
			case 190:
			case 201:
			case 202:
			case 203:
			case 204:
			case 205:
			case 206:
			// Separator lines are forwarded as they are, in this branch and in the default branch.
			if(line.isSeparator())
			{
				m_base.storeLine(line);
			}
			else if(line.isData())
			{
				// Data lines without text get one cell per column. Text in break data lines is
				// handled by storeBreakTabularDataLine whenever the break-empty-column count is
				// zero or more. A negative count means no such layout, so the text is laid over
				// the columns instead.
				if(!line.isText())
				{
					storeClearTabularDataLine(line);
				}
				else if(m_iUnusedInBreaksColumnsCount >= 0)
				{
					storeBreakTabularDataLine(line);
				}
				else
				{
					storeOverlappedTabularDataLine(line);
				}
			}
			else
			{
				// Non-data break text is split into a break cell plus data cells only when some
				// leading columns are left empty for break text. Otherwise it fills one row
				// spanning m_strBreakColspan columns.
				if(line.isText() && m_iUnusedInBreaksColumnsCount > 0)
				{
					storeBreakTabularDataLine(line);
				}
				else
				{
					try
					{
						m_base.storeHelpingLine(new QMFReportLine(type, 
								"<tr><td colspan=" + m_strBreakColspan + " " 
							+	m_strLeftAlign +
							">"
							+	m_strCellPrefix
						));
						
						storeFilteredTextualLine(line);
						
						m_base.storeHelpingLine(new QMFReportLine(type, 
								m_strCellSuffix + "</td></tr>"
						));
					}
					catch(QMFReportException ex)
					{
					}
				}
			}
			break;
			
			default:
			// Other table types do the same but without break splitting. Full-width text rows span
			// all m_strTotalColspan columns.
			if(line.isSeparator())
			{
				m_base.storeLine(line);
			}
			else if(line.isData())
			{
				if(!line.isText())
				{
					storeClearTabularDataLine(line);
				}
				else
				{
					storeOverlappedTabularDataLine(line);
				}
			}
			else
			{
				try
				{
					m_base.storeHelpingLine(new QMFReportLine(type, 
							"<tr><td colspan=" + m_strTotalColspan + " " 
						+	m_strLeftAlign +
						">"
						+	m_strCellPrefix
					));
					
					storeFilteredTextualLine(line);
					
					m_base.storeHelpingLine(new QMFReportLine(type, 
							m_strCellSuffix + "</td></tr>"
					));
				}
				catch(QMFReportException ex)
				{
				}
			}
			break;
		}
	}
	
	//---------------------------------------------------------------------
	
	private void storeClearTabularDataLine(QMFReportLine line)
	throws IOException
	{
		// Each column cell is cut from the fixed-width line as data[position, position + width)
		// and filtered separately.
		ExtendedString sLine = new ExtendedString(TR);
		
		ExtendedString data = line.getExtendedString();
		String endTd = m_strCellSuffix + "</td>";
		
		int iFlags = line.getFlags();
		
		// In CSS mode, cells get a class name instead of the per-type prefix and suffix.
		// m_strCssDeclaration is non-null only when the generator gave a non-empty declaration.
		if(m_strCssDeclaration != null)
		{
			String strStyleNo;
			int type = line.getType();
			switch(type)
			{
				case 180:
				strStyleNo = "7";
				break;
				
				case 190:
				strStyleNo = "0";
				break;
				
				default:
				// Break types map to their level. For example, type 203 uses
				// getBreakNoWrappedForCssStyleNumber(3).
				strStyleNo = QMFReportGenerator.getBreakNoWrappedForCssStyleNumber(type - 200);
				break;
			}
			
			for(int i = 0; i < m_iColumnCount; i++)
			{
				int iFrom = m_iColumnPositions[i];
				// For example, style "7" on a column with sequence 4 gives class=S74, followed by
				// the alignment attribute with its leading space.
				sLine.insertStringAtRight(
					"<td class=S" 
					+ strStyleNo
					+ String.valueOf(calculateClassColumnNumber(i)) 
					+ getAlignment(i, iFlags) 
					+ ">"
				);
				sLine.insertStringAtRight(
					filterTabularDataLine(
						data.substring(iFrom, iFrom + m_iColumnWidths[i])
					)
				);
				sLine.insertStringAtRight("</td>");
			}
		}
		else
		{
			for(int i = 0; i < m_iColumnCount; i++)
			{
				int iFrom = m_iColumnPositions[i];
	
				// Without CSS, each cell is wrapped in the prefix and suffix chosen for this line
				// type in onBeginType.
				sLine.insertStringAtRight(
					"<td "
					+ getAlignment(i, iFlags) 
					+ '>'
					+ m_strCellPrefix
				);
				sLine.insertStringAtRight(
					filterTabularDataLine(
						data.substring(iFrom, iFrom + m_iColumnWidths[i])
					)
				);
				sLine.insertStringAtRight(endTd);
			}
		}

		sLine.insertStringAtRight(ENOTR);
		
		try
		{
			m_base.storeLine(new QMFReportLine(line.getType(), sLine));
		}
		catch(QMFReportException ex)
		{
		}
	}
	
	//---------------------------------------------------------------------
	
	private void storeBreakTabularDataLine(QMFReportLine line)
	throws IOException
	{
		ExtendedString sLine = new ExtendedString(TR);
		
		String endTd = m_strCellSuffix + "</td>";
		
		ExtendedString data = line.getExtendedString();
		int iFlags = line.getFlags();
		
		// The break level comes from the type (type 203 gives 3). Type 190, the final-summary
		// break, uses style 0.
		int breakStyleNo = line.getType() - 200;
		if(line.getType() == 190)
			breakStyleNo = 0;
		
		// Without CSS, the text in the leading unused columns is emitted first as one spanning
		// cell, and the data cells start after those columns.
		if(m_iUnusedInBreaksColumnsCount > 0 && m_strCssDeclaration == null)
		{
			if(m_iUnusedInBreaksColumnsCount == m_iColumnCount)
			{
				sLine.insertStringAtRight(
					"<td colspan=" + m_strBreakColspan
				+	" " + m_strLeftAlign + ">"
				+	m_strCellPrefix
				);
				
				sLine.insertStringAtRight(filterTextualLine(data));
				sLine.insertStringAtRight(endTd);
			}
			else
			{
				// The break text is the slice before the indentation position of the first used
				// column. For example, with 2 unused columns it is data[0,
				// m_iIndentationPositions[2]).
				ExtendedString part1 = data.substring(0, m_iIndentationPositions[m_iUnusedInBreaksColumnsCount]);
				String sPart1 = part1.makeResultString();
				String alignStr;
				
				// Text that starts with a space but not ending with one is treated as pushed to
				// the far edge, so it gets the trailing alignment.
				if(sPart1.startsWith(" ") && !sPart1.endsWith(" "))
					alignStr = m_strRightAlign;
				else
					alignStr = m_strLeftAlign;
				
				sLine.insertStringAtRight(
					"<td colspan=" + m_strBreakColspan
				+	' ' + alignStr + '>'
				+	m_strCellPrefix
				);
				
				sLine.insertStringAtRight(filterTextualLine(part1));
				sLine.insertStringAtRight(endTd);
			}
		}
		
		int iBeginFrom;
		
		// In CSS mode the leading columns are built inside the isData branch below, so iBeginFrom
		// is unused there.
		if(m_strCssDeclaration == null)
			iBeginFrom = m_iUnusedInBreaksColumnsCount;
		else
			iBeginFrom = 0;

		// Non-data lines get no data cells, only what the step above added.
		if(line.isData())
		{
			if(m_strCssDeclaration != null)
			{
				int breakStart = breakStyleNo;
				// The spanning cell takes its class from the column just before the break level,
				// with a floor of 0, and its alignment from the column at the break level.
				int tStart = breakStyleNo;
				if(tStart > 0)
					tStart--;
				
				// Columns before the break level get empty (&nbsp;) cells with the break style.
				for(int i = 0; i < breakStart; i++)
				{
					int iFrom = m_iColumnPositions[i];
		
					sLine.insertStringAtRight(
						"<td class=S" 
						+ QMFReportGenerator.getBreakNoWrappedForCssStyleNumber(breakStyleNo)
						+ String.valueOf(calculateClassColumnNumber(i)) 
						+ getAlignment(i, iFlags) 
						+ ">"
					);
					sLine.insertStringAtRight("&nbsp;");
					sLine.insertStringAtRight("</td>");
				}

				// For example, type 202 with 4 unused columns gives two &nbsp; cells for columns
				// 0–1, then this cell with colspan=2 holding data[0, m_iBreakPartWidth), then
				// cells from column 4 on.
				sLine.insertStringAtRight(
					"<td class=S" 
					+ QMFReportGenerator.getBreakNoWrappedForCssStyleNumber(breakStyleNo)
					+ String.valueOf(calculateClassColumnNumber(tStart)) 
					+ getAlignment(breakStart, iFlags) 
					+ " colspan=" + (m_iUnusedInBreaksColumnsCount - breakStart)
					+ ">"
				);
				sLine.insertStringAtRight(filterTabularDataLine(data.substring(0, m_iBreakPartWidth)));
				sLine.insertStringAtRight("</td>");
				
				
				for(int i = m_iUnusedInBreaksColumnsCount; i < m_iColumnCount; i++)
				{
					int iFrom = m_iColumnPositions[i];
		
					sLine.insertStringAtRight(
						"<td class=S" 
						+ QMFReportGenerator.getBreakNoWrappedForCssStyleNumber(breakStyleNo)
						+ String.valueOf(calculateClassColumnNumber(i)) 
						+ getAlignment(i, iFlags) 
						+ ">"
					);
					sLine.insertStringAtRight(
						filterTabularDataLine(
							data.substring(iFrom, iFrom + m_iColumnWidths[i])
						)
					);
					sLine.insertStringAtRight("</td>");
				}
				
			}
			else
			{
				for(int i = iBeginFrom; i < m_iColumnCount; i++)
				{
					int iFrom = m_iColumnPositions[i];
		
					sLine.insertStringAtRight(
						"<td "
						+ getAlignment(i, iFlags) 
						+ '>'
						+ m_strCellPrefix
					);
					sLine.insertStringAtRight(
						filterTabularDataLine(
							data.substring(iFrom, iFrom + m_iColumnWidths[i])
						)
					);
					sLine.insertStringAtRight(endTd);
				}
			}
		}
		
		sLine.insertStringAtRight(ENOTR);
		
		try
		{
			m_base.storeLine(new QMFReportLine(line.getType(), sLine));
		}
		catch(QMFReportException ex)
		{
		}
	}
	
	//---------------------------------------------------------------------
	
	private void storeOverlappedTabularDataLine(QMFReportLine line)
	throws IOException
	{
		// Lays text that runs across column boundaries into merged cells, keeping each column's
		// data in its own cell where possible.
		ExtendedString sLine = new ExtendedString(TR);
		
		ExtendedString data = line.getExtendedString();
		String endTd = m_strCellSuffix + "</td>";
		
		int iFlags = line.getFlags();

		boolean bLineFeeded = false;
		for(int i = 0; i < m_iColumnCount; i++)
		{
			// A non-zero count means the line's text from column i's indentation runs over that
			// many columns. Those columns are merged into one left-aligned cell.
			int iUnreplacedColsCount = line.getUnreplacedColumnsCount(i);
			if(iUnreplacedColsCount != 0)
			{
				sLine.insertStringAtRight("<td colspan=" 
					+	iUnreplacedColsCount
					+	" "
					+	m_strLeftAlign
					+	">"
					+	m_strCellPrefix
				);
				// If the merged span reaches the last column, the text runs to the end of the
				// line. Otherwise it stops at the start of the first column after the span.
				if(i + iUnreplacedColsCount >= m_iColumnCount)
					sLine.insertStringAtRight(
						filterTextualLine(
								data.substring(
								m_iIndentationPositions[i]
							)
						)
					);
				else
					sLine.insertStringAtRight(
						filterTextualLine(
								data.substring(
								m_iIndentationPositions[i],
								m_iColumnPositions[i + iUnreplacedColsCount]
							)
						)
					);
				sLine.insertStringAtRight(endTd);
				// Skips the merged columns. For example, i=1 with count 2 and 5 columns: the
				// merged cell covers data from the indentation of column 1 up to the start of
				// column 3, column 3 gets a data cell, and the loop resumes at 4.
				i += iUnreplacedColsCount;
				
				// When the span used up every column, the rest of the line is already in the
				// merged cell, so the trailer below is skipped.
				if(i >= m_iColumnCount)
				{
					bLineFeeded = true;
					break;
				}
				
				int iFrom = m_iColumnPositions[i];
	
				sLine.insertStringAtRight(
					"<td "
					+ getAlignment(i, iFlags) 
					+ '>'
					+ m_strCellPrefix
				);
				
				sLine.insertStringAtRight(
					filterTabularDataLine(
						data.substring(iFrom, iFrom + m_iColumnWidths[i])
					)
				);
				sLine.insertStringAtRight(endTd);
			}
			else
			{
				// This is the text in the indentation gap before column i, between the column's
				// indentation position and its data position.
				ExtendedString strAllData = filterTextualLine(
					data.substring(
					m_iIndentationPositions[i],
					m_iColumnPositions[i]
				));
	
				int iFrom = m_iColumnPositions[i];
	
				if(!strAllData.isEmpty())
				{
					// For left-aligned columns, the gap text and the data share one cell. Other
					// alignments use a nested full-width table so the gap text stays left while
					// the data keeps its own alignment.
					String align = m_strColumnAlignments[i];
					if(align.equals("left"))
					{
						sLine.insertStringAtRight(
							"<td "
							+ getAlignment(i, iFlags) 
							+ '>'
							+ m_strCellPrefix
						);
						sLine.insertStringAtRight(strAllData);
						sLine.insertStringAtRight(
							filterTabularDataLine(
								data.substring(iFrom, iFrom + m_iColumnWidths[i])
							)
						);
						sLine.insertStringAtRight(endTd);
					}
					else
					{
						// getAlignment returns a leading space, which provides the separator after
						// "<td" in the inner cell.
						sLine.insertStringAtRight(
							"<td "
							+ m_strLeftAlign
							+ "><table width=\"100%\"><tr><td " 
							+ m_strLeftAlign 
							+ ">"
							+ m_strCellPrefix
						);
						
						sLine.insertStringAtRight(strAllData);
						sLine.insertStringAtRight(
							m_strCellSuffix + "</td><td"
							+ getAlignment(i, iFlags) 
							+ ">" 
							+ m_strCellPrefix
						);
						
						sLine.insertStringAtRight(
							filterTabularDataLine(
								data.substring(iFrom, iFrom + m_iColumnWidths[i])
							)
						);
						sLine.insertStringAtRight(
							m_strCellSuffix
							+ "</td></tr></table></td>"
						);
					}
				}
				else
				{
					sLine.insertStringAtRight(
						"<td "
						+ getAlignment(i, iFlags) 
						+ '>'
						+ m_strCellPrefix
					);
					sLine.insertStringAtRight(
						filterTabularDataLine(
							data.substring(iFrom, iFrom + m_iColumnWidths[i])
						)
					);
					sLine.insertStringAtRight(endTd);
				}
			}
		}
		
		// add trailer
		if(!bLineFeeded)
		{
			// Text past the end of the last column gets a final left-aligned cell. With no columns
			// at all, the whole line is used.
			int iLastDataColumnPositionPlusWidth = m_iColumnCount == 0? 0: m_iColumnPositions[m_iColumnCount - 1] + m_iColumnWidths[m_iColumnCount - 1];
			if(data.getData().length() > iLastDataColumnPositionPlusWidth || (m_iColumnCount == 0 && data.getData().length() > 0))
			{
				ExtendedString str = filterTextualLine(
						m_iColumnCount == 0? data : data.substring(iLastDataColumnPositionPlusWidth)
					);
				// The trailer cell is added only if something is left after trimming and encoding.
				if(str.getData().length() != 0)
				{
					sLine.insertStringAtRight(
						"<td "
						+ m_strLeftAlign 
						+ ">"
						+ m_strCellPrefix
					);
					sLine.insertStringAtRight(str);
					sLine.insertStringAtRight(endTd);
				}
			}
		}

		sLine.insertStringAtRight(ENOTR);
		
		try
		{
			m_base.storeLine(new QMFReportLine(line.getType(), sLine));
		}
		catch(QMFReportException ex)
		{
		}
	}
	
	//---------------------------------------------------------------------
	
	private void openTableTag()
	throws IOException
	{
		// The flag is set before storing, so a failing store still leaves the table marked as
		// open.
		m_bTableTagOpened = true;
		
		// capacity estimate: about 35 chars per column
		StringBuffer sOpenTable = new StringBuffer(35 * (m_iColumnCount + 1));
		
		sOpenTable.append("<table");
		// The border attribute is written only for a positive width. Extra table parameters from
		// the options are appended as they are.
		if(m_options.getTableBorderWidth() > 0)
		{
			sOpenTable.append(" border=");
			sOpenTable.append(m_options.getTableBorderWidth());
		}
		if(m_options.getTableParams().length() > 0)
		{
			sOpenTable.append(' ');
			sOpenTable.append(m_options.getTableParams());
		}
		sOpenTable.append('>');

		try
		{
			// The tag goes out as a helping line of type 110. Helping lines do not go through
			// storeLine's type tracking.
			m_base.storeHelpingLine(new QMFReportLine(110, sOpenTable.toString()));
		}
		catch(QMFReportException ex)
		{
		}
	}
	
	private void closeTableTag()
	throws IOException
	{
		m_bTableTagOpened = false;
		try
		{
			m_base.storeHelpingLine(new QMFReportLine(120, "</table>"));
		}
		catch(QMFReportException ex)
		{
		}
	}
	
	private String getAlignment(int iColumn, int iFlags)
	{
		// For columns in two-lines-across mode on lines with flag bit 0x01 set, bit 0x20 picks
		// leading alignment and its absence picks trailing alignment.
		if(m_bTwoLineAcrossModes[iColumn] && (iFlags & 0x01) != 0)
		{
			if((iFlags & 0x20) != 0)
				return m_strSpaceLeftAlign;
			return m_strSpaceRightAlign;
		}
		
		// Column alignment is compared case-insensitively after trimming. Any value other than
		// left or right becomes center.
		String align = m_strColumnAlignments[iColumn].trim().toLowerCase();
		if(align.equals("left"))
			return m_strSpaceLeftAlign;
		else if(align.equals("right"))
			return m_strSpaceRightAlign;
		else
			return " align=center";
	}

	private void onBeginType(int type)
	throws IOException
	{
		Integer t = new Integer(type);
		// Prefix and suffix are looked up by type in the options maps. A missing entry becomes an
		// empty string, so later concatenation never adds "null".
		m_strCellPrefix = (String)m_options.getHtmlPrefixes().get(t);
		if(m_strCellPrefix == null)
			m_strCellPrefix = "";

		m_strCellSuffix = (String)m_options.getHtmlSuffixes().get(t);
		if(m_strCellSuffix == null)
			m_strCellSuffix = "";
		
		// Any type other than 110 or 120 needs an open table, so one is opened lazily. Type 120
		// closes an open table before its text is written.
		if(type != 110 && type != 120 && !m_bTableTagOpened)
			openTableTag();
		else if(type == 120 && m_bTableTagOpened)
			closeTableTag();
		
		// Only the text types 110 and 120 get their prefix as a separate line. Table rows put the
		// prefix inside each cell instead.
		if(type == 110 || type == 120)
		{
			try
			{
				m_base.storeHelpingLine(new QMFReportLine(type, m_strCellPrefix));
			}
			catch(QMFReportException ex)
			{
			}
		}
	}
	
	private void onEndType(int type)
	throws IOException
	{
		// Matches onBeginType: the suffix is emitted as a separate line only for types 110 and
		// 120.
		if(type == 110 || type == 120)
		{
			try
			{
				m_base.storeHelpingLine(new QMFReportLine(type, m_strCellSuffix));
			}
			catch(QMFReportException ex)
			{
			}
		}
	}
	
	/**
	 * Helping lines from the producer are dropped. This converter writes its own markup straight
	 * to m_base.storeHelpingLine.
	 */
	public void storeHelpingLine(QMFReportLine line)
	throws IOException
	{
	}

	public void flush() 
	throws IOException
	{
		m_base.flush();
	}

	public void close() 
	throws IOException
	{
		// Shutdown order matters: the last type's suffix, then </table>, then footers, then
		// closing the wrapped storer, so every piece is written before the output ends.
		onEndType(m_typeLast);
		if(m_bTableTagOpened)
		{
			try
			{
				closeTableTag();
			}
			catch(Exception ex)
			{
			}
		}
		if(m_bOutHtmlHeadersAndFooters)
		{
			try
			{
				writeHtmlFooters();
			}
			catch(Exception ex)
			{
			}
		}
		m_base.close();
	}

	public Enumeration lines()
	{
		return m_base.lines();
	}

	public boolean isFiltered()
	{
		return true;
	}
	
	public void registerQMFReportGenerator(QMFReportGenerator generator)
	{
		// The head-tag update below uses the session options from the generator, not the m_options
		// given to the constructor.
		QMFOptions options = generator.getSession().getOptions();
		m_iColumnCount = generator.getReportColumnsCount();
		m_iColumnWidths = generator.getReportColumnsWidths();
		m_iColumnIndentations = generator.getReportColumnsIndentations();
		m_iUnusedInBreaksColumnsCount = generator.getEmptyColumnsCountForBreakText();
		m_strColumnAlignments = generator.getReportColumnDataAlignments();
		// The per-column mode and style-sequence arrays are sized to the column count.
		// getAlignment and calculateClassColumnNumber index them by column.
		m_bTwoLineAcrossModes = new boolean[m_iColumnCount];
		m_iColumnNumbersForStyles = new int[m_iColumnCount];
		for(int i = 0; i < m_iColumnCount; i++)
		{
			m_bTwoLineAcrossModes[i] = generator.getReportColumn(i).isTwoLinesAcrossModeNeeded();
			m_iColumnNumbersForStyles[i] = generator.getReportColumn(i).getColumnSequence();
		}
		m_iColumnPositions = generator.getReportColumnPositions();
		m_iIndentationPositions = generator.getReportColumnIndentationsPositions();
		
		m_strTotalColspan = "" + m_iColumnCount;
		// A negative break-empty-column count means break rows span the whole table.
		if(m_iUnusedInBreaksColumnsCount < 0)
			m_strBreakColspan = m_strTotalColspan;
		else
			m_strBreakColspan = "" + m_iUnusedInBreaksColumnsCount;
		
		m_strCssDeclaration = generator.getCssDeclaration();
		// An empty CSS declaration is treated as none, so CSS mode depends on non-empty content.
		if(m_strCssDeclaration != null && m_strCssDeclaration.length() == 0)
			m_strCssDeclaration = null;
		
		// styles to be put into the head tag: body styles plus header styles
		String strHeadCss = m_strCssDeclaration;
		// Body CSS and header CSS are joined and added to the head tag only if the tag does not
		// already contain them, so registering again does not duplicate styles.
		String strHeaderCss = generator.getHeaderCssDeclaration();
		if(strHeaderCss != null)
		{
			if(m_strCssDeclaration == null)
				strHeadCss = strHeaderCss;
			else
				strHeadCss = strHeadCss + strHeaderCss;
		}
		if(strHeadCss != null)
		{
			String strHeadTag = options.getHeadTag();
			if(strHeadTag == null)
				options.setHeadTag(strHeadCss);
			else if(strHeadTag.indexOf(strHeadCss) < 0)
				options.setHeadTag(strHeadTag + strHeadCss);
		}
		
		m_bHtml40Browser = options.isHtml40Browser();
		
		// Direction 1 is left-to-right. Otherwise the two strings are swapped, so "left" always
		// means the leading edge of the text.
		if(options.getRealUIDirection() == 1)
		{
			m_strLeftAlign = "align=left";
			m_strRightAlign = "align=right";
			m_bRTL = false;
		}
		else
		{
			m_strLeftAlign = "align=right";
			m_strRightAlign = "align=left";
			m_bRTL = true;
		}
		m_strSpaceLeftAlign = " " + m_strLeftAlign;
		m_strSpaceRightAlign = " " + m_strRightAlign;
		
		// The break text width is the position of the first column used in breaks. It is 0 when no
		// columns are left empty or the count is outside the position array.
		if(m_iUnusedInBreaksColumnsCount < m_iColumnPositions.length && m_iUnusedInBreaksColumnsCount > 0)
			m_iBreakPartWidth = m_iColumnPositions[m_iUnusedInBreaksColumnsCount];
		else
			m_iBreakPartWidth = 0;
	}
	
	//---------------------------------------------------------------------
	
	private QMFReportStorer m_base;

	/**
	 * Starts as true so headers are written only when the constructor flag clears it.
	 */
	private transient boolean m_bHtmlHeadersWritten = true;
	
	/**
	 * ~0 is -1, which is not a line type, so the first stored line always triggers onBeginType.
	 */
	private int m_typeLast = ~0;
	private boolean m_bTableTagOpened = false;
	/**
	 * Prefix and suffix for the current line type, set in onBeginType and read by the row
	 * builders.
	 */
	private String m_strCellPrefix;
	private String m_strCellSuffix;
	
	private transient int m_iColumnCount;
	private transient boolean[] m_bTwoLineAcrossModes;
	private transient int[] m_iColumnWidths;
	private transient int[] m_iColumnIndentations;
	private transient int[] m_iColumnPositions;
	private transient int[] m_iIndentationPositions;
	/**
	 * Number of leading columns left empty for break text. It is negative when the generator gives
	 * no such layout.
	 */
	private transient int m_iUnusedInBreaksColumnsCount;
	private transient String[] m_strColumnAlignments;
	/**
	 * Length of the break text slice used in CSS break rows, from registerQMFReportGenerator.
	 */
	private transient int m_iBreakPartWidth;
	
	
	/**
	 * The colspans are kept as strings because they are only concatenated into markup.
	 */
	private transient String m_strTotalColspan;
	private transient String m_strBreakColspan;
	
	private transient String m_strCssDeclaration;
	private transient boolean m_bHtml40Browser;
	
	private QMFOptions m_options;

	private String m_strLeftAlign;
	private String m_strRightAlign;
	private String m_strSpaceLeftAlign;
	private String m_strSpaceRightAlign;

	private boolean m_bOutHtmlHeadersAndFooters;	
	
	private transient boolean m_bKeepSpaces;
	private transient boolean m_bDrawBorders;
	
	private int m_iColumnNumbersForStyles[];
	
	private boolean m_bRTL;
	
	/**
	 * Maps a column index to its report sequence number, which forms the number part of the CSS
	 * class names.
	 */
	private int calculateClassColumnNumber(int nColumn)
	{
		return m_iColumnNumbersForStyles[nColumn];
	}

	/**
	 * Shared constants. ExtendedString versions are used by the ExtendedString-based filters and
	 * row builders.
	 */
	private static final String NBSP = "&nbsp;";
	private static final ExtendedString ENBSP = new ExtendedString(NBSP);
	
	private static final String TR = "<tr>";
	private static final ExtendedString ETR = new ExtendedString(TR);
	private static final String NOTR = "</tr>";
	private static final ExtendedString ENOTR = new ExtendedString(NOTR);
	
	private static final String NOBR = "<nobr>";
	private static final String _NOBR = "</nobr>";
	private static final ExtendedString ENOBR = new ExtendedString(NOBR);
	private static final ExtendedString _ENOBR = new ExtendedString(_NOBR);
}
