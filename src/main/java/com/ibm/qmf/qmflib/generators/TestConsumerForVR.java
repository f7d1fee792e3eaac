/*
 * Writes a report as HTML pages whose look comes from a visual-report layout. Each layout section
 * is turned into a grid of cells, and that grid is written as a nested HTML table. The writing is
 * split across one file per horizontal page and clipped to the fixed width plus each page's share
 * of the columns. processDataBlock uses the generator's break level and m_iBreakHeading to pick
 * the next section, then passes it to a RunnableItem callback. That callback either prints the
 * section or, through calcNextSectionHeight, only measures it, and needToEndPage and isSpaceOnPage
 * compare that measurement with m_fPrintedPortion. startWork must run before startPage, which
 * opens one writer per horizontal page; endPage prints the page footing and closes them. The
 * footing is first measured with a GeneratorStubEx dry run and later replayed with the values
 * captured then.
 */
package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFFormColumnDataHolder;
import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.filemanagement.ReportFilesBundle;
import com.ibm.qmf.qmflib.layout.VisualReportLayout;
import com.ibm.qmf.qmflib.layout.vr.FontContainer;
import com.ibm.qmf.qmflib.layout.vr.TextContainer;
import com.ibm.qmf.qmflib.layout.vr.VRControl;
import com.ibm.qmf.qmflib.layout.vr.VREmbeddedPicture;
import com.ibm.qmf.qmflib.layout.vr.VRLabel;
import com.ibm.qmf.qmflib.layout.vr.VRLayout;
import com.ibm.qmf.qmflib.layout.vr.VRLinkedPicture;
import com.ibm.qmf.qmflib.layout.vr.VRPicture;
import com.ibm.qmf.qmflib.layout.vr.VRSection;
import com.ibm.qmf.qmflib.layout.vr.VRTextBox;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.NLSEncodingData;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.codec.XMLTextCodec;
import com.ibm.qmf.util.html.HTMLStyle;
import com.ibm.qmf.util.struct.ColorDescription;
import com.ibm.qmf.util.struct.LongHashtable;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * Consumer producing output according to specified VR layout
 */

public class TestConsumerForVR extends BaseConsumer implements HtmlConst
{
	private int      			m_iRow = -1;
	private boolean  			m_bFirstDataRow = false;
	private LongHashtable			m_htColCurPos;
	/**
	 * One writer per horizontal page of the current page; null while no page is open, which is
	 * what needToStartPage and endWork test.
	 */
	private FileStream[]	m_aPageWriter = null;
	private CellIntCounter  		m_RowSpans; // cols
	private TreeMapWrapper 		m_mapRowSpans; // values
	private int        	m_iRowspanPos = 3;
	/**
	 * Cleared at each page start.
	 */
	private Hashtable        	m_htStyles;
	private QMFOptions       	m_options;
	private String           	m_strEncoding;
	/**
	 * Sized in startWork to the starting page number; getPageNumber skips its null entries.
	 */
	private Vector           	m_vFirstPageID;
	/**
	 * Sized in startWork to the across-column count plus the break-column count.
	 */
	private QMFFormColumnDataHolder m_arrLastUsedHolders[];
    private final static int DEFAULT_ATTR = -1;

	final private VisualReportLayout		m_layout;
	/**
	 * Cache from section to its cell grid, filled by getSectionCellsTable and emptied in
	 * startWork.
	 */
	private Hashtable m_htVRTables;

	/**
	 * Unit suffix appended to every CSS length written, chosen from STR_MEASURES by the layout's
	 * measure.
	 */
	final private String m_strInches;
	final private int m_iUnits;

	/**
	 * Maps every control of every section to a sequential number from 1, used to build the CSS
	 * class names D<id> and Q<id>.
	 */
	private Hashtable m_htControlID;
	private VRCalc m_calculator;

	/**
	 * Break level passed when printing page heading and footing sections.
	 */
	private final static int DETAILS_LEVEL = -1;
	
	/**
	 * XML-encoded text printed in place of null textbox values.
	 */
	private String m_strNulls = "";
	/**
	 * Index of the next break group whose heading may be printed; -1 when none is pending, and a
	 * value at or above the break-column count means the headings are finished.
	 */
	private int m_iBreakHeading = -1;
	/**
	 * True while processDataBlock is emitting break headings rather than the detail section.
	 */
	private boolean m_bInBreakHeadingPrint = false;

	/**
	 * Height already printed on the current page, in layout units; reset by startPage and raised
	 * through the stub's updatePrintedHeight.
	 */
	private float m_fPrintedPortion = 0;
	/**
	 * Large values act as unbounded page sizes until startWork computes the real ones.
	 */
	private float m_fPageHeight = 10000000;
	/**
	 * Height of the footing measured by the last dry run; needToEndPage and isSpaceOnPage keep
	 * this much room free.
	 */
	private float m_fPageFootingHeight = 0;
	private float m_fPageWidth = 10000000;
	/**
	 * Stub that holds the footing's dry-run values and height for replay at endPage.
	 */
	private GeneratorStubEx m_stubFooting = null;
	
	/**
	 * Sections printed on the current page; a section's first print on a page counts an extra
	 * minimal row height.
	 */
	private Hashtable m_hsSectionsPage = new Hashtable();
	/**
	 * -1 means not yet computed; createPageWriters computes it once and later calls reuse it.
	 */
	private int m_iHorizPages = -1; // number of horizontal pages
	/**
	 * Set true at page start and for each break block, then cleared after a printed detail block,
	 * so a textbox with an outline level shows its value only until the next detail prints.
	 */
	private boolean[] m_abOutline; // outline flag per break level

	/**
	 * Switches a QMFGenerator into VR data output and disables page splitting when either
	 * configured page size is not positive. It picks the length unit from the layout, falling back
	 * to points, and numbers every control for style class names.
	 */
	TestConsumerForVR(Generator generator, Producer producer,
			ReporterAgent reporter, ReportFilesBundle bundle,
			VisualReportLayout layout)
	{
		super(generator, producer, reporter, bundle);

        if (generator instanceof QMFGenerator) {
            ((QMFGenerator)generator).setVRDataOuput(true);
        }

		m_htColCurPos = new LongHashtable();
		m_RowSpans = new CellIntCounter();
		m_mapRowSpans = new TreeMapWrapper();
		m_htStyles = new Hashtable();
		m_vFirstPageID = new Vector();
		m_htControlID = new Hashtable();
		m_htVRTables = new Hashtable();

		m_strEncoding = m_reporter.getQMFSession().getOutputEncodingForFile().getName();
		m_options =  m_reporter.getQMFSession().getOptions();
		m_layout = layout;
		if (m_options.getVerticalPageSize() <= 0 ||
			m_options.getHorizontalPageSize() <= 0)
			m_options.setVrSplitToPages(false);

		// A measure from 0 to 3 indexes STR_MEASURES directly and becomes the unit; any other
		// value falls back to points, so m_strInches and m_iUnits always agree.
		int iMeasures = m_layout.getVRLayout().getMeasures();
		// [!!]FIXME hardcoded values (may change in order of code table..)
		if (iMeasures >= 0 && iMeasures <= 3) // 0 centimeters,  1 inches
		{
			m_strInches = STR_MEASURES[iMeasures];
			m_iUnits = iMeasures;
		}
		else
		{
			m_iUnits = VRLayout.MEASURE_POINTS;
			m_strInches = STR_MEASURES[m_iUnits];
		}

		// Numbering runs across all sections in order, so each control gets a distinct id;
		// getDivStyleName and getTdStyleName depend on every control having one.
		int iId = 1;
		VRSection[] arrSections = m_layout.getSections();
			for (int j = 0; j < arrSections.length; j++)
			{
				VRControl[] arrCtrls = arrSections[j].getControls(false);
				for (int m = 0; m < arrCtrls.length; m++)
					m_htControlID.put(arrCtrls[m], new Integer(iId++));
			}
	}

	protected void startWork(int iPage) throws QMFException
	{
		super.startWork(iPage);
        DebugTracer.outPrintln("Test Consumer VR starts work");

        m_iRowsLeftOnPage = m_options.getVerticalPageSize();
		// One less than the requested page because startPage increments first; for example iPage 3
		// gives 2 and the first page written is 3, while iPage 0 or 1 both give 0 and then page 1.
		m_iPage = Math.max(iPage-1, 0);
		m_vFirstPageID.setSize(m_iPage);

		m_bundle.setHorizontalPagesCount(1);

        m_arrLastUsedHolders = new QMFFormColumnDataHolder[
                m_generator.getAcrossColumnsNum() + m_generator.getBreakColumnsNum()
                ];

		m_calculator = new VRCalc((QMFGenerator)m_generator, m_layout);

		m_strNulls = XMLTextCodec.encode(
				m_reporter.getQMFSession().getOptions().getReportNulls());
		
		// init headers
		m_iBreakHeading = 0;
		// Break headings start from group 0 so processDataBlock walks every group's heading before
		// the first detail.
		m_bInBreakHeadingPrint = true;

		// calculate page size
		VRLayout vrlayout = m_layout.getVRLayout();
		// Printable height is paper height minus the top and bottom margins, while the width is
		// the whole paper width.
		m_fPageHeight = vrlayout.getPaperHeight() - vrlayout.getMarginTop()
				- vrlayout.getMarginBottom();
		m_fPageWidth = vrlayout.getPaperWidth();
		// init other page info
		m_htVRTables.clear();
		// Discarding the old footing stub makes endPage print the footing directly unless a dry
		// run happens on this run.
		m_stubFooting = null;

		// Forces createPageWriters to recompute the horizontal page count for this run.
		m_iHorizPages = -1;
		// One outline flag per break column. Group names are mapped to their index only for the
		// first groups, up to the smaller of the break count and the group count.
		m_abOutline = new boolean[m_generator.getBreakColumnsNum()];
		HashMap mapGroups = new HashMap();
		int iGroups = m_layout.getGroupsNum();
		for (int x = 0; x < m_abOutline.length; x++)
		{
			m_abOutline[x] = true;
			if (x < iGroups)
				mapGroups.put(m_layout.getGroup(x).getName(),
						new Integer(x));
		}
		// Only textboxes in detail sections are updated: those whose outline group name matches a
		// mapped group take that group's index as outline level; the rest keep the level they had.
		VRSection[] sections = m_layout.getSections();
		for (int k = 0; k < sections.length; k++)
		{
			VRSection section = sections[k];
			if (section.getType() != VRSection.TYPE_DETAIL)
				continue;
			VRControl[] controls = section.getControls(false);
			for (int x = 0; x < controls.length; x++)
			{
				VRControl control = controls[x];
				if (control.getType() == VRControl.TYPE_TEXTBOX)
				{
					Integer iLevel = (Integer)mapGroups.get(
							((VRTextBox)control).getOutlineGroupName());
					if (iLevel != null)
						((VRTextBox)control).setOutlineLevel(iLevel);
				}
			}
		}
	}

	/**
	 * Prints whatever section processDataBlock picks, then updates the outline flags. After a
	 * detail block it clears every flag and runs a footing dry run so the footing's values reflect
	 * the latest row; after a break block it re-enables that level's flag.
	 */
	protected void printDataBlock(DataBlock dataBlock) throws QMFException
	{
		processDataBlock(new RunnableItem()
		{
			public void process(VRSection section, VRCell[][] cells, int level)
			throws QMFException
			{
				if(section != null)
					printVRTable(section, cells, level);

				int breaks = m_generator.getBreakColumnsNum();
				if (level >= breaks)
				{
					// These conditions mean the detail section itself was just handled rather than
					// a pending break heading.
					if (m_iBreakHeading < 0 ||
						m_iBreakHeading >= breaks ||
						!m_bInBreakHeadingPrint)
					{
						for (int x = 0; x < m_abOutline.length; x++)
							m_abOutline[x] = false;
						printPageFooting(false);
					}
				}
				else if (level >= 0)
					m_abOutline[level] = true;
			}
		});
	}
	
	private VRCell[][] getSectionCellsTable(VRSection section)
	{
		return getSectionCellsTable(section, true);
	}
	
	/**
	 * Builds the grid for a section on first use and caches it when save is true. It returns null
	 * when the section yields no rows; createPageWriters passes false so grids built while it
	 * changes section widths are not cached.
	 */
	private VRCell[][] getSectionCellsTable(VRSection section, boolean save)
	{
		VRCell[][] result = (VRCell[][])m_htVRTables.get(section);
		if (result == null)
		{
			VRTable table = new VRTable(section, m_iUnits);
			if(table.getRows() > 0)
			{
				result = table.getTable();
				if (save)
					m_htVRTables.put(section, result);
			}
		}
		return result;
	}
	
	/**
	 * Picks the section for the current generator record and hands it, with its grid and the break
	 * level, to the callback. At detail level it prefers the next visible pending break heading,
	 * else the detail section. A negative level selects one fixed section type. Any other level
	 * selects the group's own section and then records that level as the first pending heading.
	 */
	protected void processDataBlock(RunnableItem runnable) throws QMFException
	{
		VRSection section = null;
		VRCell[][] cells = null;
		final int level = ((QMFGenerator)m_generator).getBreakLevel();
		int breaks = m_generator.getBreakColumnsNum();
		
		if(level >= breaks)
		{ // check what to print detail or heading
			
			section = null;
			// Skips groups with no visible heading section. This moves m_iBreakHeading even when
			// the call only measures height through calcNextSectionHeight.
			if (m_iBreakHeading >= 0 && m_iBreakHeading < breaks)
				for (;m_iBreakHeading < breaks; m_iBreakHeading++)
				{
					section = m_layout.getSectionByType(6,
						m_layout.getGroup(m_iBreakHeading).getName()); 
					
					if (section != null && section.isVisible())
						break;
					// else go next
				}

			if (m_iBreakHeading >= 0	// set in startWork && here
					&& m_iBreakHeading < breaks)
			{ // prepare breakheader
				m_bInBreakHeadingPrint = true;
				section= m_layout.getSectionByType(6,
						m_layout.getGroup(m_iBreakHeading).getName()); 
				
				// The callback runs only for a visible section whose grid has a first row, so an
				// absent or hidden heading sends no output.
				if (section != null && section.isVisible())
					cells = getSectionCellsTable(section);
				// else - just go to details section

				if (cells != null && cells[0] != null)
					runnable.process(section, cells, level);
			} // if push another break heading
			else
			{ // prepare table for details section
				m_bInBreakHeadingPrint = false;
				// Reached once all pending headings are done; clearing the flag makes
				// printDataBlock treat this block as a detail and reset the outline flags.
				section = m_layout.getSectionByType(5);

				if (section != null && section.isVisible())
					cells = getSectionCellsTable(section);

				if (cells != null && cells[0] != null)
					runnable.process(section, cells, level);
			}
		}
		else
		{ // prepare breakheading 

			if (level < 0) // print details header (before first line)
			{ // prepare table for details heading
				section = m_layout.getSectionByType(2);
				if (section != null && section.isVisible())
					cells = getSectionCellsTable(section);
				
				if(cells != null && cells[0] != null)
					runnable.process(section, cells, level);
			}
			else
			{
				section = m_layout.getSectionByType(7,
						m_layout.getGroup(level).getName());
				if (section != null && section.isVisible())
					cells = getSectionCellsTable(section);
				// Even without a visible section the callback runs with nulls so printDataBlock
				// can still raise the outline flag for this level.
				if (cells != null && cells[0] != null)
					runnable.process(section, cells, level);
				else
					runnable.process(null, null, level);
				
				// Detail records that follow will print break headings starting from this level.
				m_iBreakHeading = level;
			}
		}
	}
	
	/**
	 * Height of one minimal row in the given unit, matching the 1px row written at the top of each
	 * section; 0 for an unknown unit.
	 */
	private final static float onePixelHeight(int iUnits)
	{
		switch (iUnits)
		{
			case VRLayout.MEASURE_CENTIMETERS :
				return 0.0042333333f;
			case VRLayout.MEASURE_INCHES :
				return 0.0016666667f;
			case VRLayout.MEASURE_POINTS :
				return 0.12f;
			case VRLayout.MEASURE_MILLIMETERS :
				return 0.042333335f;
		}
		return 0;
	}
	
	private void printVRTable(VRSection section, VRCell[][] cells, int breaklevel)
		throws QMFException
	{
		printVRTableInternal(section, cells, breaklevel, new GeneratorStub());
	}
	
	/**
	 * Writes a section grid in two phases. It first computes, per grid row, one descriptor for the
	 * fixed-width area and one for each horizontal page, giving which columns each shows and where
	 * cells are cut. It then writes every cell through the stub, which routes each piece to the
	 * right page writers or buffers and clips cut cells.
	 */
	private void printVRTableInternal(VRSection section, VRCell[][] cells,
			int breaklevel, IGeneratorStub generatorStub)
	throws QMFException
   	{
   		// Columns inside this fixed width form the fixed area described by fixed[y]; pageWidth is
   		// the space available on the first horizontal page.
   		float width = m_layout.getVRLayout().getFixedWidth();
   		float pageWidth = m_fPageWidth;
   		
   		PageDescriptor fixed[] = new PageDescriptor[cells.length];
   		// m_iHorizPages must already be set by createPageWriters (via startPage); with its initial
   		// -1 this array could not be created.
   		PageDescriptor pages[][] = new PageDescriptor[cells.length][m_iHorizPages];

   		// compute parent table
   		IntPoint pparent[][] = buildParentTable(cells);
		// get heading with widths
		VRCell[] headcells = cells[0];
   		
		// calc page descriptors
		// ==================
   		for (int y = 0; y < cells.length; y++)
		{
			VRCell [] row = cells[y];
			
			// how much already shown on this line
			float fadv = 0;
			// iStartCol + fStartShift = position on input
			// fStartWidth = how much to print (on this page)
		
			int iStartCol, iEndCol;				
			float fStartShift, fStartWidth;
			boolean bStartShift;
			int iStartColSpan, iEndColSpan;

			iEndCol    = iStartCol    = 0;
			fStartShift = fStartWidth = 0;
			bStartShift = false;
			fadv = 0;
			iStartColSpan = 0;
			
			PageDescriptor descr = fixed[y] = new PageDescriptor();
			descr.iStartCol   = iStartCol;
			descr.bStartShift = bStartShift;
			descr.fStartShift = fStartShift;
			descr.fStartWidth = fStartWidth;
			
			float fCD;
			int   iDC;
			
			while(true)
			{
				// width of cell
				if (fadv >= width)
					break;
				
				if (iEndCol >= row.length)
					break;
				
				// An empty position counts only when a rowspan from an earlier row covers this
				// same column; a position inside a colspan is skipped, since its width was already
				// counted with the spanning cell.
				if (row[iEndCol] == null)
				{ // take the origin only if the place is covered by a rowspan from above
					IntPoint pOrigin = pparent[y][iEndCol];
					if (pOrigin.getRow() != y && pOrigin.getCol() == iEndCol)
					{
						VRCell origin = cells[pOrigin.getRow()][pOrigin.getCol()];
						fCD = origin.getWidth();
						iDC = origin.getColSpan();
					}
					else // covered by a colspan - get next column
					{
						++iEndCol;
						continue;
					}
				}
				else
				{
					fCD = row[iEndCol].getWidth();
					iDC = row[iEndCol].getColSpan();
				}
				
				// The whole cell fits inside the fixed width, so the scan moves on to the next
				// column.
				if (fCD+fadv <= width) // shown completely - take next cell
				{
					fadv += fCD; // [?]FIXME what about colspan!
					++iEndCol;
					continue;
				}

				// cell show not completely
				bStartShift = true;
				// The cell is cut: the part that still fits is width minus fadv; for example width
				// 2.0, fadv 1.5 and a cell of 1.0 give a shift of 0.5.
				fStartShift = width-fadv;	
				
				// Less than 0.01 of the cell would show, so it is treated as not cut and the fixed
				// area ends before it.
				if (fStartShift < 1.e-2f)
				{
					bStartShift = false;
					fStartWidth = fCD;
					fStartShift = 0;
					fadv = width;
					iEndColSpan = iDC;
					break;
				}
				
				fStartWidth = fCD-fStartShift;
				fadv = width; // avoid calculations
				iEndColSpan = iDC+1-calcColSpan(iEndCol, fStartShift, headcells);
				break;                               
			}

			// bEndWidth marks a cut last column; fEndWidth is its visible part, capped at the
			// fixed width, and iEndColSpan is how many heading columns that part covers.
			descr.iEndCol = iEndCol;
			descr.bEndWidth = bStartShift;
			descr.fEndWidth = Math.min(fStartShift, width);
			descr.iEndColSpan = calcColSpan(descr.iEndCol, descr.fEndWidth,
					headcells);
			// When the fixed area starts and ends in the same column, its start width is the same
			// visible part.
			if (descr.iEndCol == descr.iStartCol)
			{
				descr.fStartWidth = descr.fEndWidth;
				descr.iStartColSpan = calcColSpan(descr.iStartCol, descr.fStartWidth,
					headcells);
			}
				
			// descr now has fixed columns description
			fadv = 0;

			// default next page properties
			iEndCol       = 0;
			// Horizontal pages are scanned again from column 0 with no cut carried over.
			bStartShift   = false;
			fStartShift   = 0;
			fStartWidth   = 0;
			fadv = 0;
			iStartColSpan = 0;
				
			PageDescriptor[] horPages = pages[y];
				
			float nextWidth = pageWidth;
			// The first horizontal page gets the whole page width; each later page gets the page
			// width less the fixed width.
			float firstWidth = m_fPageWidth-width;
			
			// init values for horizontal split
			for (int x = 0; x < m_iHorizPages; nextWidth = firstWidth, x++)
			{	
				// Each page starts where the previous one stopped, carrying the remaining width
				// and shift of a cell cut at its edge.
				PageDescriptor pd = horPages[x] = new PageDescriptor();
				
				pd.iStartCol = iEndCol;
				pd.bStartShift = bStartShift;
				pd.fStartShift = fStartShift;
				pd.fStartWidth = Math.min(nextWidth, fStartWidth);
				pd.iStartColSpan = iStartColSpan;
				fadv = 0;
		
				while(true)
				{
					// The 0.01 tolerance stops a float rounding error from pushing an exactly
					// fitting cell onto the next page.
					if (fadv >= nextWidth + 1.e-2f)
						break;
					
					if (iEndCol >= row.length)
						break;
				
					if (row[iEndCol] == null)
					{ // take the origin only if the place is covered by a rowspan from above
						IntPoint pOrigin = pparent[y][iEndCol];
						if (pOrigin.getRow() != y && pOrigin.getCol() == iEndCol)
						{
							VRCell origin = cells[pOrigin.getRow()][pOrigin.getCol()];
							fCD = origin.getWidth();
							iDC = origin.getColSpan();
						}
						else // covered by a colspan - get next cell
						{
							++iEndCol;
							continue;
						}
					}
					else
					{
						fCD = row[iEndCol].getWidth();
						iDC = row[iEndCol].getColSpan();
					}                               
				
					// recalc fCD for column with shift on prev page
					float fRealWidth = bStartShift ? fStartWidth : fCD;
					
					// count colspan from first shift onwards
					if (iStartColSpan < 1) iStartColSpan = iDC;

					// fRealWidth is the leftover part of a cell cut on the previous page,
					// otherwise its full width. If the page has no start width yet and is still on
					// its first column, it takes this cell's visible part and colspan.
					if (pd.fStartWidth < 1.e-2f && pd.iStartCol == iEndCol)
					{
						pd.fStartWidth = Math.min(nextWidth, fRealWidth);
						if (pd.fStartWidth >= 1.e-2f)
						{
							pd.bStartShift = true;
							pd.iStartColSpan = iStartColSpan;
						}
					}
				
					// The cell fits, so it is counted in full and any carried cut is cleared.
					if (fRealWidth+fadv < nextWidth + 1.e-2f)
					{ // take next cell
						fadv += fRealWidth;
						iStartColSpan = 0;
						++iEndCol;
						bStartShift = false;
						fStartWidth = fStartShift = 0;
						continue;
					}
			
					// take another part of cell
					bStartShift = true;
					// Cut at the page edge: for example nextWidth 8, fadv 6.5 and a cell of 3 show
					// 1.5 here and carry 1.5 to the next page; iStartColSpan becomes the columns
					// the remainder spans.
					fStartShift = nextWidth-fadv;	
					fStartWidth = fRealWidth-fStartShift;
					// count colspan
					iStartColSpan = iDC+1-calcColSpan(iEndCol, fStartShift, headcells);
					// Either way the scan stops; a cell that is the page's first column and still
					// too wide is also marked as shifted at the start.
					if (iEndCol != pd.iStartCol) // nonempty cell
					{
						break;
					}

					pd.bStartShift = true;
					break;
				}
			
				// End fields mirror the fixed area: whether the last column is cut, its visible
				// width capped at the page width, and the heading columns that width covers.
				pd.iEndCol = iEndCol;
				pd.bEndWidth = bStartShift;
				pd.fEndWidth = Math.min(fStartShift, nextWidth);
				pd.iEndColSpan = calcColSpan(pd.iEndCol, pd.fEndWidth,
						headcells);
			}
		}

   		// print title tr's
		// ==================
		generatorStub.startSectionPrint();
		
		// Printed height grows by the section height plus one minimal row for the 1px first row.
		// startSectionPrint just before resets the dry-run stub's measurement.
		generatorStub.updatePrintedHeight(section.getHeight());
		int startRow = 0; // at least one row should be printed (empty)
		if (startRow == 0)
			generatorStub.updatePrintedHeight(onePixelHeight(m_iUnits));
		// The wrapper row and inner table opened next are written to every page writer, with the
		// section background as style.
		generatorStub.markSectionPrinted(section);
		
		int rows = cells.length;
		int cols = cells[0].length;
			
		// print all rows for all pages once
		generatorStub.printAll(MessageFormatter.format(
			"<tr><td><table border=0 cellspacing=0 cellpadding=0 {0}>", // [!]FIXME hardcoded
			new Object[]{ getSectionStyle(section)}));
			
		int iDivID = 1;
			
		for (int iRow = startRow; iRow < rows; iRow++)
		{
			// progress printing to subpages row-by-row
			generatorStub.startSectionRowPrint(pages[iRow], fixed[iRow]);
			
			// The row's descriptors are installed first so printCol can clip and route each column
			// of this row.
			generatorStub.printAll("<tr>");
			
			for (int iCol = 0; iCol < cols; iCol++)
			{
				VRCell cell = cells[iRow][iCol];
				if (cell != null)
				{
					String strTDStyle = getBorderRuntimeTD(cell);
					String strBgColor = getBgColorRuntimeTD(cell);
					
					StringBuffer sb = new StringBuffer();
					sb.append("valign"); sb.append("="); sb.append("top");
					sb.append(" ");
					sb.append("style=\""); sb.append(strTDStyle); sb.append(strBgColor);
					sb.append("\"");
					
					// Parameter 1 holds the colspan, which printCol overwrites for columns cut at
					// a page or fixed-area edge.
					generatorStub.printCol(new PrintableString("<td rowspan={0} colspan={1} {2}>",
						new String[]{String.valueOf(cell.getRowSpan()),
							String.valueOf(cell.getColSpan()), sb.toString()}), iCol,
							IGeneratorStub.TYPE_OPEN_TD);

					VRControl control = cell.getControl();
					// Cells without a control, or holding a line, become a div of the cell's width
					// filled with a non-breaking space; row 0 is 1px high, other rows take the
					// cell height.
					if (control == null || control.getType() == VRControl.TYPE_LINE)
					{
						String strHeight;
						if (iRow == 0)
							strHeight = "1px";
						else
							strHeight = new StringBuffer().append(
								String.valueOf(cell.getHeight())).append(m_strInches).toString();
						// empty cell filled with nbsp
						generatorStub.printCol(new PrintableString(
							"<DIV style=\"width:{0}{1}; height:{2}; overflow:hidden; {3} {4} \" >",
							new String[]{String.valueOf(cell.getWidth()), m_strInches,
								strHeight, getBorderRuntimeDiv(cell),
								getBgColorRuntimeDiv(cell)}, 5), iCol, IGeneratorStub.TYPE_OPEN_DIV);
						generatorStub.printCol("&nbsp;", iCol); ++iDivID;
						generatorStub.printCol(new PrintableString("</DIV>"), iCol,
								IGeneratorStub.TYPE_CLOSE_DIV);
					}
					else
					{
						switch(control.getType())
						{
							// A label's caption is XML-encoded and its newlines turned into <br>
							// before printing.
							case VRControl.TYPE_LABEL :
								VRLabel label = (VRLabel)control;
								
								generatorStub.printCol(new PrintableString(
									"<DIV class={2} style=\"width:{0}{1}; {3} \" >",
									new String[]{String.valueOf(cell.getWidth()), m_strInches,
											getDivStyleName(label), getBorderRuntimeDiv(cell)}, 4),
											iCol, IGeneratorStub.TYPE_OPEN_DIV);
								generatorStub.printCol(VR_DIV_TABLE_OPEN, iCol, IGeneratorStub.TYPE_INSIDE_DIV);
								generatorStub.printCol(new PrintableString(
										"<td width=100% height=100% {0} class={1}>",
										new String[]{getTdParams(label),
											getTdStyleName(label)}), iCol, IGeneratorStub.TYPE_INSIDE_DIV);

								String strCaption =
										XMLTextCodec.encode(label.getCaption());
								strCaption = StringUtils.replaceSubString(strCaption, "\n", "<br>");
								generatorStub.printCol(strCaption, iCol);
								
								generatorStub.printCol(VR_DIV_TABLE_TD_CLOSE, iCol, IGeneratorStub.TYPE_INSIDE_DIV);
								generatorStub.printCol(VR_DIV_TABLE_CLOSE, iCol, IGeneratorStub.TYPE_INSIDE_DIV);
								generatorStub.printCol(new PrintableString("</DIV>"),
										iCol, IGeneratorStub.TYPE_CLOSE_DIV);
								break;
							case VRControl.TYPE_TEXTBOX :
								VRTextBox textbox = (VRTextBox)control;
								generatorStub.printCol(new PrintableString(
										"<DIV class={2} style=\"width:{0}{1}; {3} \" >",
										new String[]{String.valueOf(cell.getWidth()), m_strInches,
												getDivStyleName(textbox), getBorderRuntimeDiv(cell)}, 4),
												iCol, IGeneratorStub.TYPE_OPEN_DIV);

								generatorStub.printCol(VR_DIV_TABLE_OPEN, iCol, IGeneratorStub.TYPE_INSIDE_DIV);
								generatorStub.printCol(new PrintableString(
										"<td width=100% height=100% {0} class={1}>",
										new String[]{getTdParams(textbox),
											getTdStyleName(textbox)}), iCol, IGeneratorStub.TYPE_INSIDE_DIV);
								// Values of textboxes tied to an outline level show only while
								// that level's flag is set; otherwise a blank space keeps the
								// cell.
								int iOLevel = textbox.getOutlineLevel();
								if (iOLevel < 0 || m_abOutline[iOLevel])
									generatorStub.printCol(generatorStub.getStrValue(textbox), iCol);
								else
									generatorStub.printCol("&nbsp;", iCol);
								generatorStub.printCol(VR_DIV_TABLE_TD_CLOSE, iCol, IGeneratorStub.TYPE_INSIDE_DIV);
								generatorStub.printCol(VR_DIV_TABLE_CLOSE, iCol, IGeneratorStub.TYPE_INSIDE_DIV);

								generatorStub.printCol(new PrintableString("</DIV>"),
										iCol, IGeneratorStub.TYPE_CLOSE_DIV);
								break;
							case VRControl.TYPE_PICTURE :
								VRPicture picture = (VRPicture)control;
								String strSource = picture.getSource();
								boolean bUsed = false;
								ImageIcon icon = null;
								// The picture source is matched by name, first against linked
								// pictures, which give a file URL, then against embedded pictures,
								// which give a bundle URL per cell. An image icon is loaded to
								// know the aspect ratio; if no name matches, the source text is
								// used as it stands.
								VRLinkedPicture[] arrLinked = m_layout.getLinkedPictures();
								for (int k = 0; k < arrLinked.length && !bUsed; k++)
								{
									if (arrLinked[k].getName().equals(strSource))
									{
										bUsed = true;
										try
										{
											strSource = new File(arrLinked[k].getPath()).toURL().toExternalForm();
											icon = new ImageIcon(arrLinked[k].getPath().replace(File.separatorChar, '/'));
										}
										catch (MalformedURLException ex)
										{
											strSource = arrLinked[k].getPath();
										}		
									}
								}
								
								VREmbeddedPicture[] arrEmbedded = m_layout.getEmbeddedPictures();
								for(int j = 0; j < arrEmbedded.length && !bUsed; j++)
								{
									if (arrEmbedded[j].getName().equals(strSource))
									{
										bUsed = true;	
										try
										{
											strSource = arrEmbedded[j].createURL(m_bundle, iRow, iCol);
											// get original image to calculate aspect ratio
											icon = new ImageIcon(arrEmbedded[j].getPicFile().
												getAbsolutePath().replace(File.separatorChar, '/'));
										}
										catch (IOException ex) {}
									}
								}
								
								generatorStub.printCol(new PrintableString(
									"<DIV class={2} style=\"width:{0}{1}; {3} \" >",
									new String[]{String.valueOf(cell.getWidth()), m_strInches,
											getDivStyleName(picture), getBorderRuntimeDiv(cell)}, 4),
											iCol, IGeneratorStub.TYPE_OPEN_DIV);

								generatorStub.printCol(VR_DIV_TABLE_OPEN,
										iCol, IGeneratorStub.TYPE_INSIDE_DIV);
								generatorStub.printCol(new PrintableString(
										"<td width=100% height=100% {0} class={1}>", 
										new String[]{"",
											getTdStyleName(picture)}), iCol, IGeneratorStub.TYPE_INSIDE_DIV);

								// set style of image
								String strPicParam = null;
								// Stretch 0 sizes the image to the control, 2 fits it inside the
								// control keeping the aspect ratio, and any other value writes no
								// size.
								switch (picture.getStretch())
								{
									case 0 :
										strPicParam = new StringBuffer().append(
											"style=\"width:").append(picture.getWidth()).append(
											m_strInches).append("; height:").append(
											picture.getHeight()).append(m_strInches).append(
											";\"").toString();
										break;
									case 2 :
										// check if real size of image is less then control
										// and set the less dim to zero - and preserve proportions
										if (icon == null) // image not loaded
											break;
										// For example a 200x100 image (ratio 2) in a 3x2 control
										// tries height 2 and width 4; width 4 exceeds 3, so width
										// becomes 3 and height 1.5.
										double dRatio = (double)icon.getIconWidth() / (double)icon.getIconHeight();
										// try height
										double dHeight = picture.getHeight();
										double dWidth = dHeight * dRatio;
										if (dWidth > picture.getWidth())
										{ // width - then adjust height
											dWidth = picture.getWidth();
											dHeight = dWidth / dRatio;
										}
										strPicParam = new StringBuffer().append(
											"style=\"width:").append(dWidth).append(
											m_strInches).append("; height:").append(
											dHeight).append(m_strInches).append(
											"; left:0px; top:0px; position:absolute; \"").toString();
										break;
									default :
										strPicParam = ""; // default - logical browser behavior
										break;
								}
								generatorStub.printCol(new StringBuffer().append(
                                    "<img alt=\"\" border=\"0\" src=\"").append(
                                    strSource).append("\" ").append(
                                    strPicParam).append(">").toString(), iCol);
								generatorStub.printCol(VR_DIV_TABLE_TD_CLOSE,
										iCol, IGeneratorStub.TYPE_INSIDE_DIV);
								generatorStub.printCol(VR_DIV_TABLE_CLOSE, iCol, IGeneratorStub.TYPE_INSIDE_DIV);

								generatorStub.printCol(new PrintableString("</DIV>"),
										iCol, IGeneratorStub.TYPE_CLOSE_DIV);
								break;
							default :
								break;
						}
					}
					generatorStub.printCol(new PrintableString("</td>"), iCol, IGeneratorStub.TYPE_CLOSE_TD);
				}
			}
			
			generatorStub.printAll("</tr>");
		}
   		// Closes the inner table and the wrapper row opened before the rows.
   		generatorStub.printAll("</table></td></tr>");
   	}

	/**
	 * Fills each grid position with the coordinates of the cell that covers it. A non-null cell
	 * points to itself and to every null position in its rowspan-by-colspan block. For example a
	 * cell at (0,1) spanning 2 rows and 2 columns claims (0,2), (1,1) and (1,2) when those are
	 * null; positions no cell covers stay null.
	 */
	private IntPoint[][] buildParentTable(VRCell[][] cells)
	{
		IntPoint[][] pparent = new IntPoint[cells.length][cells[0].length];
		
		for (int y = 0; y < cells.length; y++)
		{
			for (int x = 0; x < cells[y].length; x++)
			{
				VRCell cell = cells[y][x]; 
				if (cell != null)
				{
					int iDC = cell.getColSpan();
					int iDR = cell.getRowSpan();
					IntPoint orig = new IntPoint(y, x);
					pparent[y][x] = orig;
					for (int iy = y; iy < y+iDR; iy++)
						for (int ix = x; ix < x+iDC; ix++)
							if (cells[iy][ix] == null)
								pparent[iy][ix] = orig;
				}
			}
		}
		return pparent;
	}

	/**
	 * Counts heading columns from col until their widths reach the given width, adding each cell's
	 * colspan. For example widths 1, 1 and 2 from column 0 with width 1.5 give 2. A width of 0
	 * gives 0 because of the 0.001 tolerance.
	 */
	private int calcColSpan(int col, float width, VRCell[] cells)
	{
		int result = 0;
		float adv = 0;
		width -= 1.e-3f;
		for (int x = col; x < cells.length && adv < width; x++)
		{
			adv += cells[x].getWidth(); // [!]FIXME cell selection
			result += cells[x].getColSpan();
		}
		
		return result;
	}
	
	protected void printDataBlockHeading() throws QMFException
	{
		VRCell[][] cells = null;
		VRSection section = null;
		// Page 1 uses its own section type when visible; otherwise, and on other pages, the
		// general heading section type is used.
		if (m_iPage == 1)
			section = m_layout.getSectionByType(1);

		if (section == null || section != null && !section.isVisible())
			section = m_layout.getSectionByType(3);

		if (section!= null && section.isVisible())
			cells = getSectionCellsTable(section);

		if (cells != null && cells[0] != null)
			printVRTable(section, cells, DETAILS_LEVEL);
	}
	
	/**
	 * Handles the footing section in two modes. A dry run measures the footing and captures its
	 * values in a new GeneratorStubEx without writing anything. A real print first fills the rest
	 * of the page when the footing must sit at the page end, then replays the stub's captured
	 * values, or prints afresh when no dry run took place.
	 */
	protected void printPageFooting(boolean isRealFooting) throws QMFException
	{
		VRCell[][] cells = null;
		VRSection section = m_layout.getSectionByType(4);
		if (section != null && section.isVisible())
			cells = getSectionCellsTable(section);

		if (cells != null && cells[0] != null)
		{
			// dry run: only measure the footing and remember its values
			if (!isRealFooting)
			{
				m_stubFooting = new GeneratorStubEx();
				printVRTableInternal(section, cells, DETAILS_LEVEL, m_stubFooting);
			}
			else
			{
				// fill the rest of the page so that the footing is placed at its end
				float lheight = m_fPageHeight - m_fPrintedPortion 
					- section.getHeight() -	onePixelHeight(m_iUnits);

				// Filler height is what is left after printed content, the footing and one minimal
				// row; for example page 10, printed 7 and footing 1.5 leave about 1.5. No filler
				// is made if less than a minimal row remains.
				if (section.isPlaceAtEndPage() && lheight >= onePixelHeight(m_iUnits))
				{
					// The filler is an empty white section as wide as the footing, printed like
					// any section so its height adds to m_fPrintedPortion.
					VRSection fillerSection = new VRSection(5);

					fillerSection.setBgColor(VRSection.DEFAULT_COLOR_WHITE);
					fillerSection.setHeight(lheight);
					fillerSection.setWidth(section.getWidth());
					fillerSection.setVisible(true);
					printVRTable(fillerSection, new VRTable(fillerSection, m_iUnits).getTable(),
						DETAILS_LEVEL);
				}
				
				if (m_stubFooting == null)
					printVRTable(section, cells, DETAILS_LEVEL);
				else
				{
					m_stubFooting.setRealPrint(true);
					printVRTableInternal(section, cells, DETAILS_LEVEL, m_stubFooting);
				}
			}
			// Keeps the measured footing height so needToEndPage and isSpaceOnPage reserve room
			// for it.
			if (m_stubFooting != null)
				m_fPageFootingHeight = m_stubFooting.getSectionHeight();
		}	
	}

	private static String getHAlign(int iHAlign)
	{
		return STR_HALIGN[iHAlign];
	}

	private static String getVAlign(int iVAlign)
	{
		return STR_VALIGN[iVAlign];
	}

	/**
	 * Counts positions whose total flag is set and whose level is 0; arrLevels must be at least as
	 * long as bIsTotal.
	 */
	private int countTotalLevel(boolean bIsTotal[], int arrLevels[])
	{
		int res = 0;
		for (int j = 0; j < bIsTotal.length; j++)
		{
			if (!bIsTotal[j] || arrLevels[j] != 0)
				continue;
			res++;
		}
		return res;
	}

	/**
	 * Closes the last page only if one is still open.
	 */
	protected void endWork() throws QMFException
	{
		if( m_aPageWriter != null )
			endPage();

        DebugTracer.outPrintln("Test Consumer Ends work");
	}

	/**
	 * The footing must be written before the closing tags. Resetting the writer array to null
	 * makes needToStartPage ask for a new page.
	 */
	protected void endPage() throws QMFException
	{
		printPageFooting(true);
		
		printlnToAll("</table></body></html>");
		closeAll();
		
		m_aPageWriter = null;
		m_RowSpans.clear();
		m_mapRowSpans.clear();
		m_htColCurPos.clear();
	}

	/**
	 * Starts the next page number, resets the height bookkeeping and opens the writers. It then
	 * writes the HTML head to every horizontal page, including optional script and style templates
	 * and the per-control styles, and opens the outer table.
	 */
	protected void startPage(boolean bRecordPresent) throws QMFException
	{
		m_iPage++;
		m_iRow = 0;
		m_bFirstDataRow = true;
		m_iRowsLeftOnPage = m_reporter.getQMFSession().getOptions().
			getVerticalPageSize();
		m_htStyles.clear();
		
		m_fPrintedPortion = 0;
		m_fPageFootingHeight = 0;
		m_hsSectionsPage.clear();
		
		try{
			createPageWriters();
			printlnToAll(MessageFormatter.format("<html {0}>",
				new Object[] {getLangDir(m_reporter.getQMFSession())}));
			printlnToAll("<head>");
			
			NLSEncodingData encodingData = m_reporter.getQMFSession().getOutputEncodingForHttp();
			if (encodingData != null)
			  printlnToAll(MessageFormatter.format(
			  	"<meta http-equiv=\"Content-Type\" content=\"text/html; charset={0}\">",
				new Object[] {encodingData.getHttpEncodingName()}));
			
			// Consumer templates 100 and 101, when present, are written inside script and style
			// elements respectively.
			String javascriptFile = getConsumerTemplate(100);
			if( javascriptFile != null)
			{
				printlnToAll("<script>");
				printlnToAll(javascriptFile);
				printlnToAll("</script>");
			}
			String cellStyle = getConsumerTemplate(101);
			if (cellStyle != null)
			{
							printlnToAll("<style>");
							printlnToAll(cellStyle);
							printlnToAll("</style>");			
			}
			
			printCellStyles();
			printlnToAll("</head>");
			printlnToAll("<body>");
			printlnToAll("<table border=1 cellspacing=0 cellpadding=0 " +
				"style=\"border-width:0px; border-style:solid;\" >");
		}
		catch (IOException ioe )
		{
			throw new QMFException(36, ioe);
		}

		m_RowSpans.clear();
		m_mapRowSpans.clear();
		m_htColCurPos.clear();
		// Outline flags are reset so outlined values show again on the first rows of each page.
		for (int x = 0; x < m_abOutline.length; x++)
			m_abOutline[x] = true;
	}
   
	/**
	 * Writes a default td rule plus, for every control numbered in the constructor, a D<id> class
	 * for its div and a Q<id> class for its inner cell.
	 */
	protected void printCellStyles() throws QMFException
	{
		printlnToAll("<style type=\"text/css\">");
		printToAll("td");
		printlnToAll(getTDStyle()); // default td style

		// print all styles for controls
		Enumeration en = m_htControlID.keys();
		while (en.hasMoreElements())
		{
			VRControl control = (VRControl)en.nextElement();

			printToAll(getControlDivStyle(control).makeStyleString(
				new StringBuffer().append(".").append(getDivStyleName(control)).toString()));
			printToAll(getControlTdStyle(control).makeStyleString(
				new StringBuffer().append(".").append(getTdStyleName(control)).toString()));
		}
		printlnToAll("</style>");
	}
 
 	/**
 	 * Gives a style attribute with the section's background color, or an empty string when the
 	 * section or its color is missing.
 	 */
 	private String getSectionStyle(VRSection section)
	{
		if (section == null)
			return "";
		ColorDescription bg = section.getBgColor();
		if (bg == null)
			return "";
  		StringBuffer sb = new StringBuffer();
  		sb.append("style=\"");
  		appendStyleParam(sb, "background-color", bg.toHexString());
  		sb.append("\"");
  		return sb.toString();
	}
	
 	/**
 	 * Produces the rule body "{padding:0px; border-style:solid; border-width:0px; }" used for all
 	 * td elements.
 	 */
 	private String getTDStyle()
	{
  		StringBuffer sb = new StringBuffer();
  		sb.append("{");
  		sb.append("padding:0px; border-style:solid; ");
  		appendStyleParam(sb, "border-width", "0px");
  		sb.append("}");
  		return sb.toString();
	}
  
	/**
	 * Div style: the control's height, and for labels and textboxes an opaque background, border
	 * color and overflow. Text that can grow may overflow vertically but is clipped horizontally;
	 * everything else is clipped.
	 */
	private HTMLStyle getControlDivStyle(VRControl control)
	{
 		HTMLStyle result = new HTMLStyle(40);

 		result.setStyle("height", new StringBuffer().append(
 			String.valueOf(control.getHeight())).append(m_strInches).toString());

 		int iType = control.getType();
 		if (iType == VRControl.TYPE_TEXTBOX || iType == VRControl.TYPE_LABEL)
 		{
 			TextContainer text = (TextContainer)control;
 			if(text.getBGType() == VRSection.BG_TYPE_OPAQUE)
 				result.setStyle("background-color", text.getBgColor());
			result.setStyle("border-color", text.getBorderColor());
			
			if (text.canGrow())
			{
				result.setStyle("overflow", "visible");
				result.setStyle("overflow-x", "hidden");
				result.setStyle("overflow-y", "visible");
			}
			else
			 	result.setStyle("overflow", "hidden");
		}
 		else
 			result.setStyle("overflow", "hidden");
		return result;
	}
  
	/**
	 * Inner cell style for labels and textboxes: vertical alignment, a background only for opaque
	 * textboxes, and the font settings. Line height is set only above 8pt; weight is written only
	 * when positive and not 400. Other controls get an empty style.
	 */
	private HTMLStyle getControlTdStyle(VRControl control)
	{
 		HTMLStyle result = new HTMLStyle(40);
 
 		int iType = control.getType();
 		if (iType == VRControl.TYPE_TEXTBOX || iType == VRControl.TYPE_LABEL)
 		{
 			TextContainer text = (TextContainer)control;
			result.setStyle("vertical-align", getVAlign(text.getVAlignment()));
					
			if (iType == VRControl.TYPE_TEXTBOX)
			{
				if(text.getBGType() == VRSection.BG_TYPE_OPAQUE)
				{
					result.setStyle("background-color", text.getBgColor());
				}
			}
			result.setStyle("color", text.getFontColor());
			result.setStyle("font-family",text.getFontName());

			int iFontHeight = text.getFontHeight();
			result.setStyle("font-size", new StringBuffer().append(
					String.valueOf(iFontHeight)).append("pt").toString());
			if (iFontHeight > 8)
			result.setStyle("line-height", new StringBuffer().append(
					String.valueOf(iFontHeight)).append("pt").toString());

			if (text.isFontItalic())
				result.setStyle("font-style", "italic");
			if (text.isFontStrikeout() || text.isFontUnderline())
				result.setStyle("text-decoration", getTextDecoration(text));
			int iFontWeight = text.getFontWeight();
			if (iFontWeight > 0 && iFontWeight != 400)
				result.setStyle("font-weight", String.valueOf(text.getFontWeight()));
		}
 		return result;
	}

	/**
	 * Appends a CSS pair as "name:value; ".
	 */
	private void appendStyleParam(StringBuffer sb, String strParamID, String strParamValue)
	{
		sb.append(strParamID);
		sb.append(":");
		sb.append(strParamValue);
		sb.append("; ");
	}

	/**
	 * Runs processDataBlock with a measuring callback, which gives the height of the section that
	 * would print next. One minimal row is added if that section is not yet on this page; the
	 * result is 1 when no section is chosen.
	 */
	private float calcNextSectionHeight() throws QMFException
	{
		RunnableItem rc = new RunnableItem()
		{
			public float m_fHeight = 1; // default when no section is processed
			
			public void process(VRSection section, VRCell[][] cells, int breakLevel)
				throws QMFException
			{
				if (section == null)
					return;
				m_fHeight = section.getHeight();
				if (m_hsSectionsPage.get(section) == null) // section not printed yet
					m_fHeight += onePixelHeight(m_iUnits);
			}
			
			public float getHeight()
			{
				return m_fHeight;
			}
		};
		
		processDataBlock(rc);
		return rc.getHeight();
	}
	
	/**
	 * Page splitting off never ends a page. Otherwise a page ends when the next section plus
	 * printed height plus one minimal row exceeds the page height less the footing; for example
	 * page 10, footing 1, printed 8 and a next section of 1.5 give about 9.5, more than 9, so the
	 * page ends.
	 */
	protected boolean needToEndPage() throws QMFException
	{
		if (!m_options.isVrSplitToPages())
			return false;
		if (calcNextSectionHeight() + m_fPrintedPortion + onePixelHeight(m_iUnits) >
			m_fPageHeight - m_fPageFootingHeight)
			return true;
		return false;
	}
	
	/**
	 * Same fit test as needToEndPage. If the section does not fit, it still reports space when no
	 * more than a minimal row has been printed, so an empty page always takes the next section
	 * even if it is taller than the page.
	 */
	protected boolean isSpaceOnPage() throws QMFException
	{
		if (!m_options.isVrSplitToPages())
			return true;
		if (calcNextSectionHeight() + m_fPrintedPortion + onePixelHeight(m_iUnits) >
			m_fPageHeight - m_fPageFootingHeight)
			return !(m_fPrintedPortion > onePixelHeight(m_iUnits));
		return true;
	}
	
	protected boolean needToStartPage() 
	{
		if (m_aPageWriter == null)
			return true;
		return false;
	}
 
	/**
	 * Returns 1 when the index is before the first non-null recorded page start, the matching
	 * position when it equals one, and otherwise the position of the last recorded start it
	 * passed.
	 */
	int getPageNumber(QMFCombiningResultSetIndex index)
	{
		int result = 1;
		
		for (int x = 0; x < m_vFirstPageID.size(); x++)
		{
			QMFCombiningResultSetIndex first =
					(QMFCombiningResultSetIndex)m_vFirstPageID.elementAt(x);
			if (first != null)
			{
				if (index.less(first))
					return result;
				if (index.equals(first))
					return x;
				result = x;
			}
		}
		
		return result;
	}
    
	private String getBorderRuntimeTD(VRCell cell)
	{
		// The border is drawn on the td only when its owner is 0; otherwise the td gets no border.
		VRBorder border = cell.getBorder();
		// if control should draw border
		return (border.getOwner() != 0) ?
				"border-width:0px; border-style:solid;" :
				getBorderStyleParam(border, cell.getSpecialBorders());
	}

	/**
	 * Background goes on the td only when the td owns the border (owner 0), and on the div only
	 * when the div owns it (owner 1), so color and border end up on the same element.
	 */
	private String getBgColorRuntimeTD(VRCell cell)
	{
		if (cell.getColor() == null ||
				cell.getBorder().getOwner() != 0)
			return "";
		StringBuffer sb = new StringBuffer();
		appendStyleParam(sb, "background-color", cell.getColor().toHexString());
		return sb.toString();
	}

	private String getBgColorRuntimeDiv(VRCell cell)
	{
		if (cell.getColor() == null ||
				cell.getBorder().getOwner() != 1)
			return "";
		StringBuffer sb = new StringBuffer();
		appendStyleParam(sb, "background-color", cell.getColor().toHexString());
		return sb.toString();
	}

	private String getBorderDivControl(VRBorder border)
	{
		return "";
	}
	
	/**
	 * With owner 1 the div gets the main border plus per-side differences; otherwise a zero
	 * border.
	 */
	private String getBorderRuntimeDiv(VRCell cell)
	{
		VRBorder border = cell.getBorder();
		// if control should draw border
		if (border.getOwner() != 1)
			return "border-width:0px; border-style:solid;";

		StringBuffer sb =  new StringBuffer();
		appendBorderMain(sb, border);
		appendBorderSpecials(sb, border, cell.getSpecialBorders());
		return sb.toString();
	}

	private String getBorderStyleParam(VRBorder main, VRBorder[] sides)
	{
		StringBuffer sb   =  new StringBuffer();
		appendBorderMain(sb, main);
		appendBorderSpecials(sb, main, sides);
		return sb.toString();
	}

	private String getBorderSpecialsParam(VRBorder main, VRBorder[] sides)
	{
		StringBuffer sb   =  new StringBuffer();
		appendBorderSpecials(sb, main, sides);
		return sb.toString();
	}

	/**
	 * Writes per-side rules only where a side differs from the main border. A missing side on a
	 * present main border gets zero width and style none. Otherwise style, width and color are
	 * written when they differ, and width and color also when the main border is absent. The loop
	 * covers at most VRCell.SIDES entries, each matched to BORDER_PART by index.
	 */
	private void appendBorderSpecials(StringBuffer sb,	VRBorder main, VRBorder[] sides)
	{
		if (sides == null)
			return;

		for(int y = 0; y < Math.min(sides.length, VRCell.SIDES.length); y++)
		{
			if (sides[y] == null) continue;
			VRBorder side = sides[y];
			String part = BORDER_PART[y];
			// if same type as on main - omit style
			if (side.getType() == VRBorder.TYPE_NONE)
			{
				if (main.getType() != VRBorder.TYPE_NONE)
				{
					appendStyleParam(sb, MessageFormatter.format(
						"border-{0}-width",
						new Object[]{part}), "0px");
					
					appendStyleParam(sb, MessageFormatter.format(
						"border-{0}-style",
						new Object[]{part}), "none");
				}
			}
			else
			{
				if (side.getType() != main.getType())
				{
					appendStyleParam(sb, MessageFormatter.format(
						"border-{0}-style",
						new Object[]{part}), getBorderStyleString(side));
				}
				if (side.getWidth() != main.getWidth() ||
					main.getType() == VRBorder.TYPE_NONE)
				{
					appendStyleParam(sb, MessageFormatter.format(
						"border-{0}-width",
						new Object[]{part}), getBorderWidthString(side));
				}
				if ((side.getColor().toIntValue() != main.getColor().toIntValue())||
					main.getType() == VRBorder.TYPE_NONE)
				{
					appendStyleParam(sb, MessageFormatter.format(
						"border-{0}-color",
						new Object[]{part}), side.getColor().toHexString());
				}
			}
		}
	}

	/**
	 * The border width followed by "pt" when its unit is UNIT_PT, else "px".
	 */
	private String getBorderWidthString(VRBorder b)
	{
		return new StringBuffer().append(
			String.valueOf(b.getWidth())).append(
			b.getUnit() == VRBorder.UNIT_PT ? "pt" : "px").toString();
	}

	/**
	 * All dash variants map to dashed, dot to dotted, and any other type to solid.
	 */
	private String getBorderStyleString(VRBorder b)
	{
		String strStyle = null;
		switch(b.getType())
		{
			case VRBorder.TYPE_DASH :
			case VRBorder.TYPE_DASH_DOT :
			case VRBorder.TYPE_DASH_DOT_DOT :
				strStyle = "dashed";
				break;
			case VRBorder.TYPE_DOT :
				strStyle = "dotted";
				break;
			default: strStyle = "solid";
		}
		return strStyle;
	}
	
	/**
	 * An absent main border still writes its color, with zero width and style none.
	 */
	private void appendBorderMain(StringBuffer sb, VRBorder main)
	{
		if(main.getType() == VRBorder.TYPE_NONE)
		{
			appendStyleParam(sb, "border-width", "0px");
			appendStyleParam(sb, "border-style", "none");
			appendStyleParam(sb, "border-color", main.getColor().toHexString());
		}
		else
		{
			appendStyleParam(sb, "border-width", getBorderWidthString(main));
			appendStyleParam(sb, "border-style", getBorderStyleString(main));
			appendStyleParam(sb, "border-color", main.getColor().toHexString());
		}
	}

	/**
	 * Gives "D" plus the control's number, e.g. "D7"; the control must be one numbered in the
	 * constructor, since an unknown control gives a null lookup that fails on unboxing.
	 */
	private String getDivStyleName(VRControl control)
	{
		int iId = ((Integer)m_htControlID.get(control)).intValue();
		return new StringBuffer().append('D').append(iId).toString();
	}

	private String getTdStyleName(VRControl control)
	{
		int iId = ((Integer)m_htControlID.get(control)).intValue();
		return new StringBuffer().append('Q').append(iId).toString();
	}

	/**
	 * Gives an align attribute from the horizontal alignment, plus nowrap when wrapping is off.
	 */
	private static String getTdParams(VRLabel label)
	{
		StringBuffer sb   =  new StringBuffer();
		sb.append("align"); sb.append("="); sb.append(getHAlign(label.getHAlignment()));
		sb.append(" ");
		if (!label.isWrap())
		{
			sb.append("nowrap"); sb.append(" ");
		}
		return sb.toString();
	}

	private static String getTdParams(VRTextBox textbox)
	{
		StringBuffer sb   =  new StringBuffer();
		sb.append("align"); sb.append("="); sb.append(getHAlign(textbox.getHAlignment()));
		sb.append(" ");
		if (!textbox.isWrap())
		{
			sb.append("nowrap"); sb.append(" ");
		}
		return sb.toString();
	}

	/**
	 * Gives space-separated decorations, e.g. " line-through underline" when both are set.
	 */
	private static String getTextDecoration(FontContainer text)
	{
		StringBuffer sb   =  new StringBuffer();
		if (text.isFontStrikeout())
		{
			sb.append(" "); 
			sb.append("line-through");
		}
		if (text.isFontUnderline())
		{
			sb.append(" ");
			sb.append("underline");
		}
		return sb.toString();
	}
    
	/**
	 * Computes the horizontal page count on first use in a run, then opens one writer per
	 * horizontal page for the current page.
	 */
	private void createPageWriters() throws IOException, QMFException
	{
		if (m_iHorizPages < 0)
		{
			// find out number of horizontal pages
			int iHPages = 1;
			VRLayout report = m_layout.getVRLayout();
			float fParamWidth = report.getFixedWidth();
			float fPageWidth = m_fPageWidth;
			float fReportWidth = report.getPaperWidth();
			float fmaxWidth = 0;
			
			VRSection[] sections = m_layout.getSections();
			for (int x = 0; x < sections.length; x++)
			{
				// Each section first gets the paper width, since its grid is built from that
				// width, and then the summed width of its first grid row.
				VRSection section = sections[x];
				// this width used for section border dimensions
				section.setWidth(fReportWidth);
				
				VRCell[][] cells = null;
				if (section != null && section.isVisible())
					cells = getSectionCellsTable(section, false); // dont save calculated cells to table
				
				if (cells != null)
				{ // section exists - column widths for one row == width of all row 
					int iPages = 0;
					float fSectionMax = 0;
					VRCell[] columns = cells[0];

					for (int y = 0; y < columns.length; y++)
						if (columns[y] != null)
							fSectionMax += columns[y].getWidth();
			
					section.setWidth(fSectionMax);
					
					if (fSectionMax > fmaxWidth)
						fmaxWidth = fSectionMax;
					
					// The first page takes a whole page width and each later one the page width
					// less the fixed width, stopping below 0.01; for example a section of 20 with
					// page 8 and fixed 2 needs 3 pages.
					for (float f =  fSectionMax; f >= 1.e-2f; iPages++)
						f -= (iPages == 0) ? fPageWidth : fPageWidth - fParamWidth;
					// Without splitting there is one page, and the page width becomes the widest
					// section seen so far plus 0.01, so no row is cut.
					if (m_options.isVrSplitToPages())
						iHPages = Math.max(iHPages, iPages);
					else
					{
						iHPages = 1;
						m_fPageWidth = fmaxWidth+1.e-2f;
					}
				}
			}
			
			// Every section gets the widest section width as its report width.
			for (int x = 0; x < sections.length; x++)
				sections[x].setReportWidth(fmaxWidth);

			m_iHorizPages = iHPages;
			m_bundle.setHorizontalPagesCount(iHPages);
		}	
		m_aPageWriter = new FileStream[m_iHorizPages];
		for (int x = 0; x < m_aPageWriter.length; x++)
			addWriter(x);
	}

	private void addWriter(int pageID) throws IOException, QMFException
    {
		// Page files are numbered by page and by horizontal index starting at 1, and written in
		// the session's HTTP output encoding.
		File thePageFile = m_bundle.getPageFile(
			"html", m_iPage, pageID+1, m_strEncoding);
        FileStream writer = new FileStream(thePageFile, 
            m_reporter.getQMFSession().getOutputEncodingForHttp().getJavaEncodingName());
        m_aPageWriter[pageID] = writer;
	}
    
	private void printlnToAll(String s) throws QMFException
    {
        // These helpers need an open page, since they use m_aPageWriter directly.
        int size = m_aPageWriter.length;
        for(int i = 0; i < size; i++ )
            m_aPageWriter[i].println(s);
    } 
	private void printToAll(String s) throws QMFException
    {
        int size = m_aPageWriter.length;
        for(int i = 0; i < size; i++ )
            m_aPageWriter[i].print(s);
    }
	private void closeAll() throws QMFException
    {
        int size = m_aPageWriter.length;
        for(int i = 0; i < size; i++ )
            m_aPageWriter[i].close();
    }

	boolean hasMoreConsumerRecords() 
	{
		// True while break headings are still pending for the generator's current record.
		return 	(m_bInBreakHeadingPrint) &&
			m_iBreakHeading >= 0 &&
			m_iBreakHeading < m_generator.getBreakColumnsNum();
	}
	
	void onNextConsumerRecord()
	{
		// Moves to the next group heading after one was consumed.
		if (m_iBreakHeading >= 0 && m_iBreakHeading < m_generator.getBreakColumnsNum())
		{
			m_iBreakHeading++;
		}
	}
	
	void onNextGeneratorRecord()
	{
		// Once headings run past the last group, heading mode ends for the next generator record.
		if (m_iBreakHeading >= m_generator.getBreakColumnsNum())
		{
			m_iBreakHeading = -1;
			m_bInBreakHeadingPrint = false;
		}
	}
	
	/**
	 * Slice of one grid row shown in one area. The start and end columns are inclusive; a start
	 * shift hides the part of the first cell already shown elsewhere; start and end widths give
	 * the visible parts of cut edge cells; the colspans replace the cells' own spans at the edges.
	 */
	private class PageDescriptor
	{
		public int iStartCol, iEndCol;
		public float fStartShift, fStartWidth, fEndWidth;
		public boolean bStartShift, bEndWidth; 
		public int iStartColSpan;
		public int iEndColSpan;
		
		PageDescriptor()
		{
			// -1 marks columns not yet computed.
			iStartCol = iEndCol = -1;
			fStartShift = fStartWidth = fEndWidth = 0;
			bStartShift = bEndWidth = false;
			iStartColSpan = iEndColSpan = 0;
		}
		
		public String toString()
		{
			StringBuffer sb = new StringBuffer();
			sb.append(": ").append(
					iStartCol).append('#').append(iEndCol).append(' ').append(
					fStartShift).append('(').append(bStartShift).append(',').append(fStartWidth
								).append(")=#=").append(fEndWidth).append('(').append(bEndWidth).append(')');
			return sb.toString();
		}
	}

	class GeneratorStub implements IGeneratorStub
	{
		/**
		 * Descriptors of the row being printed, installed by startSectionRowPrint.
		 */
		private PageDescriptor m_fixed;
		private PageDescriptor[] m_pages;
		private final TabularData m_tdata;
		private final QMFFormColumnDataHolder[] m_dataCols;

		/**
		 * Per horizontal page, collects the pieces of one td so they are written as a single line
		 * when the td closes.
		 */
		private StringBuffer[] m_asbPageBuf;

		/**
		 * Position of the colspan in the td's PrintableString parameters.
		 */
		private final static int COL_SPAN_PARAM_NUM = 1;

		GeneratorStub()
		{
			m_tdata = m_generator.getTabularData();
			m_dataCols = m_tdata.getDataHolders();
		}
		
		public void startSectionPrint()
		{
		}
		
		/**
		 * Looks up the textbox's aggregation and expression in the reporter's expression table,
		 * else asks the generator for a holder index. An index of -1 gives an empty string, a null
		 * value gives the null text, and any other value is formatted with the textbox's edit
		 * code.
		 */
		public String getStrValue(VRTextBox textbox)
		{
			QMFFormColumnDataHolder data = null;
			String stringvalue = null;

			String agr = String.valueOf(textbox.getAggregation());
			String key = new StringBuffer().append(agr).append("$").append(
					textbox.getExpression()).toString();
			Integer iID = (Integer)m_reporter.getExprTable().get(key);
			if (iID == null)
			{
				iID = new Integer(m_generator.getExpressionDataHolderNum(
						textbox.getExpression()));
				if (iID.intValue() == -1)
					stringvalue = "";
				else
					data = m_dataCols[iID.intValue()];
			}
			else
				data = m_dataCols[iID.intValue()];

			if (stringvalue == null)
			{
				if (data == null || data.isNull())
					stringvalue = m_strNulls;
				else
					stringvalue = BaseQueryConsumer.getPrintValue(
							data, textbox.getEditCodeForHolder(data));
			}
			return stringvalue;
		}

		public void updatePrintedHeight(float height)
		{
			m_fPrintedPortion  += height;
		}
		
		public void markSectionPrinted(VRSection section)
		{
			m_hsSectionsPage.put(section, section);
		}
		
		public void printCol(String strData, int iCol) throws QMFException
		{
			printCol(new PrintableString(strData), iCol, IGeneratorStub.TYPE_OTHER);
		}
		
		/**
		 * Routes one piece of a cell's HTML. The fixed area is written straight to the writers
		 * when it shows anything; then each horizontal page buffers the piece if the column lies
		 * in its range. Edge columns get a colspan override and a clipping div, and the first
		 * column is shifted left by the part already shown.
		 */
		public void printCol(PrintableString psData, int iCol, int iType)
			throws QMFException
		{
			// The fixed area takes output only when it has a visible start width or spans more
			// than one column.
			if (m_fixed.fStartWidth >= 1.e-2f || m_fixed.iStartCol != m_fixed.iEndCol)
			{
				// if fixed come partially visible
				if (iCol >= m_fixed.iStartCol &&
					iCol <= m_fixed.iEndCol)
				{
					if (iCol > m_fixed.iStartCol &&
						iCol < m_fixed.iEndCol)
					{ // whole column - do nothing special
						psData.println(m_aPageWriter, 1);
					}
					else if (iCol == m_fixed.iStartCol)
					{
						PrintableString psCol = new PrintableString(psData);
						if (iType == IGeneratorStub.TYPE_OPEN_TD &&
							m_fixed.iStartColSpan > 0)
							psCol.m_astrParams[COL_SPAN_PARAM_NUM] =
								String.valueOf(m_fixed.iStartColSpan);
						
						if (iType == IGeneratorStub.TYPE_OPEN_DIV)
						{
							if (m_fixed.bStartShift || m_fixed.fStartWidth >= 1.e-2f)
								new PrintableString("<div style=\" width:{0}{1}; overflow:hidden; \">",
										new String[]{
										String.valueOf(m_fixed.fStartWidth), m_strInches }).
										println(m_aPageWriter, 1);

							// A negative relative offset hides the start of a cut cell; for
							// example a shift of 0.5 yields "left:-0.5" followed by the unit
							// suffix.
							if (m_fixed.bStartShift)
								psCol.appendToStyle(MessageFormatter.format(
								" position:relative; left:{0}{1}",
								new Object[]{String.valueOf(-m_fixed.fStartShift), m_strInches}));
						}

						psCol.println(m_aPageWriter, 1);

						if (iType == IGeneratorStub.TYPE_CLOSE_DIV &&
							(m_fixed.bStartShift || m_fixed.fStartWidth >= 1.e-2f))
							new PrintableString("</DIV>").println(m_aPageWriter, 1);
					}
					else if (iCol == m_fixed.iEndCol)
					{
						PrintableString psCol = new PrintableString(psData);
						if (iType == IGeneratorStub.TYPE_OPEN_TD &&
							m_fixed.iEndColSpan > 0)
							psCol.m_astrParams[COL_SPAN_PARAM_NUM] =
								String.valueOf(m_fixed.iEndColSpan);

						// A cut last column is wrapped in a div of its visible width with overflow
						// hidden.
						if (m_fixed.bEndWidth)
						{
							if (iType == IGeneratorStub.TYPE_OPEN_DIV)
								new PrintableString("<div style=\" width:{0}{1}; overflow:hidden; \">",
									new String[]{String.valueOf(m_fixed.fEndWidth), m_strInches}).
									println(m_aPageWriter, 1);
						}

						psCol.println(m_aPageWriter, 1);

						if (m_fixed.bEndWidth && iType == IGeneratorStub.TYPE_CLOSE_DIV)
							new PrintableString("</DIV>").println(m_aPageWriter, 1);
					}
				}
			}

			for (int x = 0; x < m_iHorizPages; x++)
			{
				PageDescriptor page = m_pages[x];

				// Opening a td for a column on this page starts a fresh buffer for that page.
				if (iCol >= page.iStartCol &&
					iCol <= page.iEndCol &&
					iType == IGeneratorStub.TYPE_OPEN_TD)
						m_asbPageBuf[x] = new StringBuffer();

				// Columns strictly inside the page's range are copied unchanged.
				if (iCol > page.iStartCol &&
					iCol < page.iEndCol)
				{ // whole column - do nothing special
					psData.println(m_asbPageBuf[x]);
				}
				else if (iCol == page.iStartCol)
				{
					// The page's first column gets its colspan override and, when cut or shifted,
					// a clipping div and a negative left offset.
					PrintableString psCol = new PrintableString(psData);
					if (iType == IGeneratorStub.TYPE_OPEN_TD &&
						page.iStartColSpan > 0)
						psCol.m_astrParams[COL_SPAN_PARAM_NUM] =
							String.valueOf(page.iStartColSpan);

					if (iType == IGeneratorStub.TYPE_OPEN_DIV)
					{
						if (page.bStartShift || page.fStartWidth >= 1.e-2f)
							new PrintableString("<div style=\" width:{0}{1}; overflow:hidden; \">",
									new String[]{
									String.valueOf(page.fStartWidth), m_strInches }).
									println(m_asbPageBuf[x]);

						if (page.bStartShift)
							psCol.appendToStyle(MessageFormatter.format(
							" position:relative; left:{0}{1}",
							new Object[]{String.valueOf(-page.fStartShift),
								m_strInches}));
					}

					psCol.println(m_asbPageBuf[x]);

					if (iType == IGeneratorStub.TYPE_CLOSE_DIV &&
						(page.bStartShift || page.fStartWidth >= 1.e-2f))
						new PrintableString("</DIV>").println(m_asbPageBuf[x]);
				}
				else if (iCol == page.iEndCol)
				{
					PrintableString psCol = new PrintableString(psData);
					if (iType == IGeneratorStub.TYPE_OPEN_TD &&
						page.iEndColSpan > 0)
						psCol.m_astrParams[COL_SPAN_PARAM_NUM] =
							String.valueOf(page.iEndColSpan);

					if (page.bEndWidth)
					{
						if (iType == IGeneratorStub.TYPE_OPEN_DIV)
							new PrintableString("<div style=\" width:{0}{1}; overflow:hidden; \">",
								new String[]{String.valueOf(page.fEndWidth),
									m_strInches}).
								println(m_asbPageBuf[x]);
					}

					psCol.println(m_asbPageBuf[x]);

					if (page.bEndWidth && iType == IGeneratorStub.TYPE_CLOSE_DIV)
						new PrintableString("</DIV>").println(m_asbPageBuf[x]);
				}

				// Closing a td on this page flushes its buffer as one line to that page's writer.
				if (iCol >= page.iStartCol &&
					iCol <= page.iEndCol &&
					iType == IGeneratorStub.TYPE_CLOSE_TD)
				{
					m_aPageWriter[x].println(m_asbPageBuf[x].toString());
					m_asbPageBuf[x] = new StringBuffer();
				}
			}
		}
		
		public void printAll(String tableOpen)
			throws QMFException
		{
			printlnToAll(tableOpen);
		}
		
		/**
		 * New buffers are made for each row, so no td content is carried into the next row.
		 */
		public void startSectionRowPrint(
			PageDescriptor[] pageDesc, PageDescriptor fixedDesc)
		{
			m_pages = pageDesc;
			m_fixed = fixedDesc;

			m_asbPageBuf = new StringBuffer[m_pages.length];			
		}
		
	}
	
	/**
	 * Dry-run stub for the footing. Until setRealPrint(true) it writes nothing and changes no
	 * shared page state; it only records each textbox value and adds up the section height. After
	 * that switch it prints normally but reuses the recorded values.
	 */
	class GeneratorStubEx extends GeneratorStub implements IGeneratorStub
	{
		private boolean m_bRealPrint = false;
		private final Hashtable m_hsValues = new Hashtable();

		private float m_fSectionHeight;
		
		GeneratorStubEx()
		{
			super();
		}
		
		public void startSectionPrint()
		{
			m_fSectionHeight = 0;
		}
		
		/**
		 * In real print it returns the value captured during the dry run, or an empty string for a
		 * textbox not seen then.
		 */
		public String getStrValue(VRTextBox textbox)
		{
			if (m_bRealPrint)
			{
				String result = (String)m_hsValues.get(textbox);
				return result == null ? "" : result;
			}
			else
			{
				String result = super.getStrValue(textbox);
				m_hsValues.put(textbox, result);
				return result;
			}
		}
		
		public void updatePrintedHeight(float height)
		{
			if (m_bRealPrint)
				super.updatePrintedHeight(height);
			// Section height grows in both modes and is reset by startSectionPrint, so
			// getSectionHeight reflects the last section run.
			m_fSectionHeight += height;
		}
		
		public void markSectionPrinted(VRSection section)
		{
			if (m_bRealPrint)
				super.markSectionPrinted(section);
		}
		
		public void printCol(PrintableString psData, int iCol, int iType)
		throws QMFException
		{
			if (m_bRealPrint)
				super.printCol(psData, iCol, iType);
		}

		public void printAll(String tableOpen)
			throws QMFException
		{
			if (m_bRealPrint)
				super.printAll(tableOpen);
		}
		
		public boolean isRealPrint()
		{
			return m_bRealPrint;
		}
		
		public void setRealPrint(boolean bRealPrint)
		{
			m_bRealPrint = bRealPrint;
		}

		public float getSectionHeight()
		{
			return m_fSectionHeight;
		}
		
	}
	
	/**
	 * The TYPE constants tell printCol which piece it gets. A td opening gets its colspan
	 * rewritten, div openings and closings get clipping wrappers, and a td closing flushes the
	 * page buffers.
	 */
	interface IGeneratorStub
	{
		final static int TYPE_OPEN_TD    = 0;
		final static int TYPE_CLOSE_TD   = 1;
		final static int TYPE_OPEN_DIV   = 2;
		final static int TYPE_CLOSE_DIV  = 3;
		final static int TYPE_INSIDE_DIV = 4;
		final static int TYPE_OTHER      = 5;		
		String getStrValue(VRTextBox textbox);
		void updatePrintedHeight(float height);
		void markSectionPrinted(VRSection section);
		void startSectionPrint();
		void startSectionRowPrint(PageDescriptor[] pages, PageDescriptor fixed);
		void printCol(String strData, int iCol) throws QMFException;
		void printCol(PrintableString psData, int iCol, int iType) throws QMFException;
		void printAll(String tableOpen) throws QMFException;
	}

	/**
	 * Callback for processDataBlock; by default it does nothing and reports a height of 1.
	 */
	class RunnableItem
	{
		public void process(VRSection section, VRCell[][] cells, int breakLevel)
			throws QMFException
		{
			// do nothing
		}
		
		public float getHeight()
		{
			return 1;
		}
	}
}
