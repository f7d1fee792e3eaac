package com.ibm.qmf.qmflib.layout;

import com.ibm.qmf.dbio.DataTypes;
import com.ibm.qmf.qmflib.QMFFormUsageCode;
import com.ibm.qmf.qmflib.QMFFormUsageCodeConstants;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.expr.ExprData;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.UnlocalizedMessage;

import java.util.Hashtable;
import java.util.Vector;

/**
 * <p/>TITLE: AttrCol: attributes of a layout column </p>
 */
public class AttrCol implements QMFFormUsageCodeConstants, Cloneable {

	

	/**
	 * Drops every stored cell attribute, including the leading FIRST_CELL_INDEX slots; the default
	 * and header attributes are kept.
	 */
	public void clearAttr() {
		m_vCellAttr.setSize(0);
	}

	/**
	 * 
	 * @param attributesForDefaultCell
	 * @param attributesForHeaderCell
	 */
	public AttrCol(AttrCell attributesForDefaultCell,
			AttrCell attributesForHeaderCell) {
		m_aggregation = AggregationCode.AGG_NONE;
		m_iOffset = 0;
		m_iType = TYPE_DEFAULT;
		m_btDRDAType = DRDA_TYPE_DEFAULT;
		m_iScale = 0;
		m_bBinary = false;
		m_iSummariesHeight = MIN_HEIGHT;
		m_bExpanded = true;
		m_bEnableExpand = true;
		m_bVisible = true;
		m_strDefinition = ""; //$NON-NLS-1$
		m_iAssoc = 0;
		m_vCellAttr = new Vector();
		// The header attribute is cloned, but the default attribute is kept by reference, so later
		// edits to the caller's default cell show up in this column.
		m_HeaderAttr = (AttrCell) attributesForHeaderCell.clone();
		m_strHeading = ""; //$NON-NLS-1$
		m_strName = ""; //$NON-NLS-1$
		m_DefaultAttr = attributesForDefaultCell;
		m_iUCLevel = 1;
		// expression type is unknown until a type is set
		m_iExprType = -1;
	}
	
    /**
     * Add cell attribute
     *
     * @param attr
     * @param index
     */
	public void addAttr(AttrCell attr, int index) {
        // Public cell indexes are shifted by FIRST_CELL_INDEX, so cell 0 is stored at slot 2; the
        // vector grows with null slots to fit the index.
        int realIndex = index + FIRST_CELL_INDEX;
		if (m_vCellAttr.size() <= realIndex) {
			m_vCellAttr.setSize(realIndex + 1);
		}
		m_vCellAttr.setElementAt(attr, realIndex);
	}
    
    
	public void setHeaderAttr(AttrCell attr) {
		m_HeaderAttr = attr;
	}

    
	public AttrCell getHeaderAttr() {
		return m_HeaderAttr;
	}

    
	/**
	 * Returns null when the shifted index is past the end, and also for a slot that setSize padded
	 * with null.
	 */
	public AttrCell getAttr(int index) {
        int realIndex = index + FIRST_CELL_INDEX;
		if ((m_vCellAttr == null) || (m_vCellAttr.size() <= realIndex)) {
			return null;
		}
		return (AttrCell) m_vCellAttr.elementAt(realIndex);
	}
    

	/**
	 * Takes a raw storage index with no FIRST_CELL_INDEX shift, as used when walking every slot
	 * from 0 to getAttrCount().
	 */
	public AttrCell getAttrInternal(int internalCellIndex) {
		if ((m_vCellAttr == null) || (m_vCellAttr.size() <= internalCellIndex)) {
			return null;
		}
		return (AttrCell) m_vCellAttr.elementAt(internalCellIndex);
	}

	/**
	 * Checks if column is an across or break column.
	 * 
	 * @return <code>true</code> indicates "group by" else - non "group by"
	 *         column
	 * @see com.ibm.qmf.qmflib.QMFFormUsageCode
	 */
	public boolean isGroupColumn() {
		return isGroupColumn(true);
	}

	/**
	 * Checks if column is an across or break column.
	 * 
	 * @param checkHiddenProperty indicates that hidden columns are not
	 *        treated as group columns
	 * @return <code>true</code> indicates "group by" else - non "group by"
	 *         column
	 * @see com.ibm.qmf.qmflib.QMFFormUsageCode
	 */
	public boolean isGroupColumn(boolean checkHiddenProperty) {
		// With checkHiddenProperty set, a hidden column is never a group column, whatever its
		// usage code.
		if (checkHiddenProperty && !m_bVisible) {
			return false;
		}

		int usageCode = m_aggregation.getUsageCode();
		return QMFFormUsageCode.isAcross(usageCode)
				|| QMFFormUsageCode.isBreak(usageCode);
	}

	/**
	 * Returns header text
	 */
	public String getHeading() {
		return m_strHeading == null ? "" : m_strHeading; //$NON-NLS-1$
	}

	/**
	 * @param strHeading
	 *            Sets header text
	 */
	public void setHeading(String strHeading) {
		m_strHeading = strHeading;
	}

	/**
	 * Returns database index of the column
	 */
	public int getDBIndex() {
		return m_iDBIndex;
	}

	/**
	 * Returns association type
	 */
	public int getAssociationType() {
		return m_iAssoc;
	}

	/**
	 * Returns association ext value
	 */
	public String getAssociationExt() {
		return m_strAssocString;
	}

	/**
	 * @param iAssocType
	 *            Sets association type
	 */
	public void setAssociationType(int iAssocType) {
		m_iAssoc = iAssocType;
	}

	/**
	 * @param strAssocExt
	 *            Sets association ext value, empty string is stored as null
	 */
	public void setAssociationExt(String strAssocExt) {
		// An empty string is stored as null, so getAssociationExt returns null rather than ""
		// after this call.
		if (strAssocExt != null && strAssocExt.length() == 0) {
			strAssocExt = null;
		}
		m_strAssocString = strAssocExt;
	}

	/**
	 * @param strAssocColumn
	 *            Sets association column
	 */
	public void setAssociationColumn(String strAssocColumn) {
		m_strAssocColumn = strAssocColumn;
	}

	/**
	 * Returns UC level
	 */
	public int getUCLevel() {
		return m_iUCLevel;
	}

	/**
	 * Sets UC level
	 */
	public void setUCLevel(int nGLevel) {
		m_iUCLevel = nGLevel;
	}

	/**
	 * Parse aggregation code and initialize column member.
	 * 
	 * @param aggregationCode
	 *            aggregation code to apply
	 * @param sDupDataSuppr
	 *            unless "Y", break and across columns get their no-sum
	 *            variants
	 */
	void parseAggCode(String aggregationCode, String sDupDataSuppr) {
		boolean dupDataSuppr = false;
		if (sDupDataSuppr != null) {
			// Only "Y", ignoring case and surrounding blanks, enables the plain BREAK and ACROSS
			// codes; null or any other value selects the no-sum variants.
			dupDataSuppr = sDupDataSuppr.trim().toUpperCase().equals("Y"); //$NON-NLS-1$
		}

		if (aggregationCode == null) {
			m_aggregation = AggregationCode.AGG_NONE;
		} else {
			String upperAgg = aggregationCode.trim().toUpperCase();
			// Unknown names fall back to AGG_NONE, so a bad code is never rejected here.
			m_aggregation = (AggregationCode) HS_NAMES_TO_AGG.get(upperAgg);
			if (m_aggregation == null) {
				m_aggregation = AggregationCode.AGG_NONE;
			}
			if (!dupDataSuppr && m_aggregation == AggregationCode.AGG_BREAK) {
				m_aggregation = AggregationCode.AGG_BREAK_NO_SUM;
			}
			if (!dupDataSuppr && m_aggregation == AggregationCode.AGG_ACROSS) {
				m_aggregation = AggregationCode.AGG_ACROSS_NO_SUM;
			}
		}
	}

	/**
	 * Transform internal aggregation code to external format
	 * 
	 * @return external format of current aggregation, Upped case strings from
	 *         HS_AGG_TO_NAMES
	 */
	public String getAggregationCodeToSave() {
		// The no-sum variants save under the same names as BREAK and ACROSS, so a save and reload
		// round trip depends on the duplicate-suppression flag to restore them.
		return (String) HS_AGG_TO_NAMES.get(m_aggregation);
	}

	/**
	 * Getter for current aggregation.
	 * 
	 * @return current aggregation.
	 */
	public AggregationCode getAggregation() {
		return m_aggregation;
	}

	/**
	 * Aggregation validity check
	 * 
	 * @return validity status
	 */
	protected boolean isAggregationValid() {
		return isAggregationValid(m_aggregation);
	}


	/**
	 * Check aggregation validity
	 * 
	 * @param requestedAggregation
	 *            - requested aggregation
	 * @return validity status
	 */
	protected boolean isAggregationValid(AggregationCode requestedAggregation) {
		// The result depends on the column type set through setType; numeric types accept every
		// aggregation code.
		switch (m_iType) {
			case RSDT_BLOB:
			case RSDT_CLOB:
				// LOB columns accept only these aggregation codes
				switch (requestedAggregation.getAggregationCode()) {
					case 0:
					case 3:
						return true;
					default:
						return false;
				}
			case RSDT_ROWID:
			case RSDT_SMALLINT:
			case RSDT_INTEGER:
			case RSDT_BIGINT:
			case RSDT_DECIMAL:
			case RSDT_FLOAT:
				return true;
			default:
				// non-numeric columns accept only these aggregation codes
				switch (requestedAggregation.getAggregationCode()) {
					case 0:
					case 3:
					case 6:
					case 8:
					case 9:
					case 10:
					case 17:
					case 19:
					case 20:
					case 22:
						return true;
					default:
						return false;
				}
		}
	}

	/**
	 * Sets aggregation.
	 * 
	 * @param aggregation
	 */
	void setAggregation(AggregationCode aggregation) {
		m_aggregation = aggregation;
	}

	/**
	 * return usage code
	 * 
	 * @param bHiddenInitCall
	 *            whether hidden columns get the skip usage code
	 * @return usage code of the column
	 */
	public int getUsageCode(boolean bHiddenInitCall) {
		// With bHiddenInitCall set, a hidden column reports 111 in place of its aggregation's
		// usage code.
		if (bHiddenInitCall && !isVisible()) {
			// usage code for skipped hidden columns
			return 111;
		}
		return m_aggregation.getUsageCode();
	}

	public boolean isSummariesRow() {
		// Only the plain ACROSS and BREAK codes count here; their no-sum variants return false.
		return ((m_aggregation == AggregationCode.AGG_ACROSS) || (m_aggregation == AggregationCode.AGG_BREAK));
	}

	/**
	 * Calculates (in form:" width :XXXpx; ") width column, equals ""
	 * if width is not positive
	 */
    public String getCssWidth() {
        // For example, a width of 120 gives " width:120px; ", while 0 or a negative width gives
        // "".
        return (m_iWidth > 0) ? (" width:" + String.valueOf(m_iWidth) + "px; ") : ""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    }

	public void setVisible(boolean bVisible) {
		m_bVisible = bVisible;
	}

    public boolean isVisible() {
        return m_bVisible;
    }

	public boolean isHidden() {
		return !m_bVisible;
	}
	
	//expansion:
	public void setExpanded(boolean expanded) {
		m_bExpanded = expanded;
	}

	
	public boolean isExpanded() {
		return m_bExpanded;
	}


	public void setName(String strName) {
		m_strName = strName;
	}

	public String getName() {
		return m_strName;
	}

	/**
	 * Changing the type rewrites the cell type of every stored slot and resets the expression
	 * type. Null slots padded by setSize or addAttr are skipped.
	 */
	public void setType(int iOraType) {
		m_iType = iOraType;
		int iCellType = getCellType(m_iType);

		int nAttrCount = getAttrCount();
		for (int i = 0; i < nAttrCount; ++i) {
			AttrCell tmp = getAttrInternal(i);
			if (tmp != null) {
				tmp.setCellType(iCellType);
			}
		}
		setExprType(iOraType);
	}

	public int getType() {
		return m_iType;
	}

	public void setDRDAType(int iType) {
		m_btDRDAType = iType;
	}

	public int getDRDAType() {
		return m_btDRDAType;
	}

	
	public void insertAttr(AttrCell acTmp, int nIdx) {
        
        int realIndex = nIdx + FIRST_CELL_INDEX;
    
		// A shifted index equal to size() appends; a larger one is silently ignored.
		if (m_vCellAttr != null && m_vCellAttr.size() >= realIndex) {
			m_vCellAttr.insertElementAt(acTmp, realIndex);
		}
	}

	public void setAttr(AttrCell acTmp, int nIdx) {
    
        int realIndex = nIdx + FIRST_CELL_INDEX;
    
		// When the shifted index equals size(), setElementAt throws an
		// ArrayIndexOutOfBoundsException, because only insertAttr can append.
		if (m_vCellAttr != null && m_vCellAttr.size() >= realIndex) {
			m_vCellAttr.setElementAt(acTmp, realIndex);
		}
	}

	public void removeAttr(int nIdx) {
        int realIndex = nIdx + FIRST_CELL_INDEX;
		if (realIndex >= 0 && m_vCellAttr != null
				&& m_vCellAttr.size() > realIndex) {
			m_vCellAttr.removeElementAt(realIndex);
		}
	}

    
	/**
	 * Has no bounds checks; realTo is applied to the vector after the removal, so it counts
	 * positions in the shortened list.
	 */
	public void moveAttr(int nFrom, int nTo) {
        int realFrom = nFrom + FIRST_CELL_INDEX;
        int realTo = nTo + FIRST_CELL_INDEX;
		AttrCell acTmp = (AttrCell) m_vCellAttr.elementAt(realFrom);
		m_vCellAttr.removeElementAt(realFrom);
		m_vCellAttr.insertElementAt(acTmp, realTo);
	}


	public int getCellType() {
		return getCellType(m_iType);
	}

	/**
	 * Types not listed give cell type 7 and a logged warning, including DATALINK and
	 * RSLSETLOCATOR.
	 */
	public static int getCellType(int type) {
		int iCellType;
		switch (type) {
			case RSDT_CHAR:
			case RSDT_VARCHAR:
			case RSDT_LONGVARCHAR:
			case RSDT_NULLCHAR:
			case RSDT_PASCALCHAR:
			case RSDT_GRAPHIC:
			case RSDT_VARGRAPHIC:
			case RSDT_LONGVARGRAPHIC:
				iCellType = 1;
				break;

			case RSDT_BLOB:
			case RSDT_CLOB:
			case RSDT_DBCLOB:
			case RSDT_BLOBFILEREF_OBSOLETE:
			case RSDT_CLOBFILEREF_OBSOLETE:
			case RSDT_DBCLOBFILEREF_OBSOLETE:
			case RSDT_BLOBLOCATOR:
			case RSDT_CLOBLOCATOR:
			case RSDT_DBCLOBLOCATOR:
			case RSDT_BLOBFILEREF:
			case RSDT_CLOBFILEREF:
			case RSDT_DBCLOBFILEREF:
				iCellType = 4;
				break;

			case RSDT_DATE:
				iCellType = 2;
				break;

			case RSDT_TIME:
				iCellType = 3;
				break;

			case RSDT_TIMESTAMP:
				iCellType = 5;
				break;

			case RSDT_ROWID:
			case RSDT_FLOAT:
			case RSDT_DECIMAL:
			case RSDT_ZONEDECIMAL:
			case RSDT_INTEGER:
			case RSDT_SMALLINT:
			case RSDT_BIGINT:
			case RSDT_NUMERIC:
				iCellType = 0;
				break;

			default:
				DebugTracer.errPrintln("AttrCol.getCellType error"); //$NON-NLS-1$
				DebugTracer
						.errPrintln("WARNING!!! for type " + type + " AttrCol type is undefined"); //$NON-NLS-1$ //$NON-NLS-2$
				// invalid cell type
				iCellType = 7;
				break;
		}
		return iCellType;
	}

	/**
	 * The range is half-open over public indexes, nFirst inclusive and nLast exclusive. Only null
	 * slots get a fresh clone of the default attribute; existing ones are kept.
	 */
	public void initAttrs(int nFirst, int nLast) {
        
        int realFirstIndex = nFirst + FIRST_CELL_INDEX;
        int realLastIndex = nLast + FIRST_CELL_INDEX;
        
		if (m_vCellAttr.size() < realLastIndex) {
			m_vCellAttr.setSize(realLastIndex);
		}

		// init values
		int nCellType = getCellType();

		for (int nRow = realFirstIndex; nRow < realLastIndex; ++nRow) {
			if (m_vCellAttr.elementAt(nRow) == null) {
				// Throws a NullPointerException if no default attribute was set.
				AttrCell tmpAC = (AttrCell) getDefaultAttr().clone();
				tmpAC.setTypeDefaults(nCellType);
				m_vCellAttr.setElementAt(tmpAC, nRow);
			}

		}
	}

	public UnlocalizedMessage getAggregationDescription() {
		return m_aggregation.getDescription();
	}

	public int getWidth() {
		return m_iWidth;
	}
	
	public void setWidth(int nWidth) {
		m_iWidth = nWidth;
	}

	public String getAssociationColumn() {
		return m_strAssocColumn;
	}

	/*
	 * Returns number of stored attributes, including the leading
	 * FIRST_CELL_INDEX slots.
	 */
    public int getAttrCount() {
        return m_vCellAttr.size();
    }
	     
	/**
	 * Sizes storage for nSize public cells plus the FIRST_CELL_INDEX leading slots; shrinking
	 * drops trailing attributes.
	 */
	public void reallocateAttributes(int nSize) {
		m_vCellAttr.setSize(nSize + FIRST_CELL_INDEX);
	}

	public AttrCell getDefaultAttr() {
		return m_DefaultAttr;
	}

	public void setDefaultAttr(AttrCell attr) {
		m_DefaultAttr = attr;
	}

	public static int getColumnTypeByDBIOType(DataTypes dataType) {
		// DBIO values that are not mapped default to CHAR.
		int result = RSDT_CHAR;
		switch (dataType.value()) {
			case 1:
				result = RSDT_BLOB;
				break;
			case 2:
				result = RSDT_CLOB;
				break;
			case 3:
			case 13:
				result = RSDT_CHAR;
				break;
			case 4:
				result = RSDT_DATE;
				break;
			case 5:
				result = RSDT_DECIMAL;
				break;
			case 6:
			case 15:
				result = RSDT_FLOAT;
				break;
			case 7:
				result = RSDT_INTEGER;
				break;
			case 8:
			case 21:
				result = RSDT_LONGVARCHAR;
				break;
			case 9:
			case 20:
				result = RSDT_SMALLINT;
				break;
			case 10:
				result = RSDT_TIME;
				break;
			case 11:
				result = RSDT_TIMESTAMP;
				break;
			case 12:
			case 14:
			case 23:
				result = RSDT_VARCHAR;
				break;
			case 16:
				result = RSDT_BIGINT;
				break;
			case 17:
				result = RSDT_GRAPHIC;
				break;
			case 18:
				result = RSDT_VARGRAPHIC;
				break;
			case 19:
				result = RSDT_LONGVARGRAPHIC;
				break;
			case 22:
				result = RSDT_DBCLOB;
				break;
			default:
				break;
		}
		return result;
	}

	public static int getCellTypeByDBIOType(DataTypes dataType) {
		return getCellType(getColumnTypeByDBIOType(dataType));
	}

	void setDBIndex(int iIndex) {
		m_iDBIndex = iIndex;
	}

	public String getDefinition() {
		return m_strDefinition;
	}

	/**
	 * A null definition is ignored. An empty one is ignored unless the column is already
	 * calculated, in which case it clears the definition while the DB index stays
	 * CALCULATED_COLUMN_DB_INDEX.
	 */
	public void setDefinition(String definition) {
		if (definition == null) {
			return;
		}
		if (definition.length() == 0
				&& m_iDBIndex != CALCULATED_COLUMN_DB_INDEX) {
			return;
		}

		// Any non-empty definition marks the column as calculated by overwriting its DB index.
		m_iDBIndex = CALCULATED_COLUMN_DB_INDEX;
		m_strDefinition = definition;
	}

	public boolean isCalculated() {
		return (m_strDefinition != null) && (m_strDefinition.length() > 0);
	}

	public boolean isDbColumn() {
		return !isCalculated();
	}

	public int getExprType() {
		return m_iExprType;
	}

	public void setExprType(int iExprType) {
		m_iExprType = iExprType;
	}

	/**
	 * Does not store its result; the caller must pass it to setExprType.
	 */
	public int calcExprType(Query query, GridLayout glLayout) {
		int iExprType = RSDT_CHAR;
		try {
			iExprType = ExprData.calcExprType(getDefinition(), glLayout, query);
		} catch (Exception ex) {
			// the character type is kept when the definition cannot be evaluated
		}
		return iExprType;
	}

	private static int getQMFTypeByRSDTType(int nType) {
		int iQMFType;
		switch (nType) {
			case RSDT_DATE:
				iQMFType = 4;
				break;

			case RSDT_TIME:
				iQMFType = 5;
				break;

			case RSDT_TIMESTAMP:
				iQMFType = 6;
				break;

			case RSDT_DATALINK:
			case RSDT_VARGRAPHIC:
			case RSDT_GRAPHIC:
			case RSDT_LONGVARGRAPHIC:
			case RSDT_RSLSETLOCATOR:
				iQMFType = 2;
				break;

			case RSDT_BLOB:
			case RSDT_BLOBFILEREF_OBSOLETE:
			case RSDT_BLOBFILEREF:
			case RSDT_DBCLOBFILEREF:
			case RSDT_BLOBLOCATOR:
				iQMFType = 9;
				break;

			case RSDT_CLOB:
			case RSDT_DBCLOB:
			case RSDT_CLOBFILEREF_OBSOLETE:
			case RSDT_DBCLOBFILEREF_OBSOLETE:
			case RSDT_CLOBFILEREF:
			case RSDT_CLOBLOCATOR:
			case RSDT_DBCLOBLOCATOR:
				iQMFType = 11;
				break;

			case RSDT_CHAR:
			case RSDT_VARCHAR:
			case RSDT_LONGVARCHAR:
			case RSDT_NULLCHAR:
			case RSDT_PASCALCHAR:
				iQMFType = 1;
				break;

			case RSDT_FLOAT:
			case RSDT_DECIMAL:
			case RSDT_INTEGER:
			case RSDT_SMALLINT:
			case RSDT_BIGINT:
			case RSDT_ZONEDECIMAL:
			case RSDT_NUMERIC:
			case RSDT_ROWID:
				iQMFType = 3;
				break;

			default:
				DebugTracer.errPrintln("AttrCol.getQMFTypeByRSDTType error"); //$NON-NLS-1$
				DebugTracer
						.errPrintln("WARNING!!! for type " + nType + " AttrCol type is undefined"); //$NON-NLS-1$ //$NON-NLS-2$
				iQMFType = 1;
		}
		return iQMFType;
	}

	/**
	 * Only QMF types 0 to 6 are mapped; any other value throws an exception.
	 */
	public static int getRSDTypeByQMFType(int qmfType) {
		switch (qmfType) {
			case 0:
				return RSDT_UNKNOWN;
			case 1:
				return RSDT_VARCHAR;
			case 2:
				return RSDT_GRAPHIC;
			case 3:
				return RSDT_DECIMAL;
			case 4:
				return RSDT_DATE;
			case 5:
				return RSDT_TIME;
			case 6:
				return RSDT_TIMESTAMP;
			default:
				throw new IllegalStateException("this can never be");
		}
	}

    public Object clone() {
    	AttrCol rVal = null;
        try {
            rVal = (AttrCol) super.clone();
            // This is a deep copy: the default, header and every cell attribute are cloned. A null
            // slot in the cell vector causes a NullPointerException.
            rVal.m_DefaultAttr = (AttrCell) m_DefaultAttr.clone();
            rVal.m_HeaderAttr = (AttrCell) m_HeaderAttr.clone();
            rVal.m_vCellAttr = new Vector();
            for (int i = 0; i < getAttrCount(); ++i) {
                rVal.m_vCellAttr.addElement(getAttrInternal(i).clone());
            }
        } catch (CloneNotSupportedException ex) {
            rVal = null;
            DebugTracer.errPrintStackTrace(ex);
        }
        return rVal;
    }

	/**
	 * Is column coded in binary.
	 * 
	 * @return <code>true</code> iff column is a binary one.
	 */
	public boolean isBinary() {
		return m_bBinary;
	}

	/**
	 * Sets is column binary.
	 * 
	 * @param isBinary
	 *            new value of binary data flag.
	 */
	public void setBinary(boolean isBinary) {
		m_bBinary = isBinary;
	}

	/**
	 * Get all attributes in the col: the default attribute, if any,
	 * followed by all stored cell attributes.
	 * 
	 * @return vector containing results
	 */
	Vector getAllAttrs() {
    	// The default attribute comes first, so storage slot i is at position i + 1 when a default
    	// is present.
    	Vector rVal = new Vector(this.getAttrCount() + 1);
    	if (this.getDefaultAttr() != null) {
			rVal.addElement(this.getDefaultAttr());
    	}
    	if (m_vCellAttr != null) {
        	rVal.addAll(m_vCellAttr);
    	}
    	return rVal;
    }
	
    /*
     * internal storage of agg to names transformation
     */
	public static final Hashtable HS_AGG_TO_NAMES = new Hashtable();

    /*
     * internal storage of names to agg transformation
     */
	public static final Hashtable HS_NAMES_TO_AGG = new Hashtable();

    //attributes of the cells, stored shifted by FIRST_CELL_INDEX
    private Vector m_vCellAttr;
	
	/**
	 * Public cell index 0 maps to storage slot 2; the two slots below it are reached only through
	 * getAttrInternal.
	 */
	private static final int FIRST_CELL_INDEX = 2;
	
	/**
	 * Column index constant used to indicate calculated column. 
	 */
	public static final int CALCULATED_COLUMN_DB_INDEX = 0xffff;

    /*
    Index of column intended for QMF.
    Don't mix it with index in vCellAttr, which is shifted by 2.
    */
    private int m_iDBIndex;
    /*
    Column width
    */
    public int m_iWidth;
    /*
    Last value of column's width
    */
    public int m_iSavedWidth;
    /*
    Saved height of aggregations' rows
    */
    public int m_iSavedSummariesHeight;
    /*
    Hidden or not
    */
    public boolean m_bVisible;
    private AttrCell m_HeaderAttr;
    /*
    Column offset
    */
    public int m_iOffset;
    /*
    Association type
    */
    public int m_iAssoc;
    /*
    Association ext value
    */
    public String m_strAssocString;
    /*
    Association column
    */
    public String m_strAssocColumn;
    /*
    RSDT type of data
    */
    public int m_iType;
    /*
    DRDA type
    */
    public int m_btDRDAType;
    /*
    Height of rows with sums
    */
    public int m_iSummariesHeight;
    /*
    Name of column intended for QMF
    */
    public String m_strName;
    /*
    Header text of the column
    */
    public String m_strHeading;
	/**
	 * Marks this column whether it has been expanded or not.
	 */
	public boolean m_bExpanded;

	/**
	 * Flags whether expanding this column is enabled.
	 */
	public boolean m_bEnableExpand;

    /*
    Number of digits after decimal point
    */
    public int m_iScale;
    /*
    Fact of whether data is binary or no
    */
    public boolean m_bBinary;

    /**
     * Number of column in hierarchy
     */
    public int m_iNumberInHierarchy;
    /**
     * Marks this column whether it is last in hierarchy
     */
    public boolean m_bLastInHierarchy;
    /**
     * Column definition in the form
     */
    public String m_strDefinition;
    
    
    private AttrCell m_DefaultAttr;
    private int m_iExprType;
	private AggregationCode m_aggregation = AggregationCode.AGG_NONE;

    //RS types
    public final static int RSDT_DATE = 384;
    public final static int RSDT_TIME = 388;
    public final static int RSDT_TIMESTAMP = 392;
    public final static int RSDT_DATALINK = 396;
    public final static int RSDT_BLOB = 404;
    public final static int RSDT_CLOB = 408;
    public final static int RSDT_DBCLOB = 412;
    public final static int RSDT_VARCHAR = 448;
    public final static int RSDT_CHAR = 452;
    public final static int RSDT_LONGVARCHAR = 456;
    public final static int RSDT_NULLCHAR = 460;
    public final static int RSDT_VARGRAPHIC = 464;
    public final static int RSDT_GRAPHIC = 468;
    public final static int RSDT_LONGVARGRAPHIC = 472;
    public final static int RSDT_PASCALCHAR = 476;
    public final static int RSDT_FLOAT = 480;
    public final static int RSDT_DECIMAL = 484;
    public final static int RSDT_ZONEDECIMAL = 488;
    public final static int RSDT_BIGINT = 492;
    public final static int RSDT_INTEGER = 496;
    public final static int RSDT_SMALLINT = 500;
    public final static int RSDT_NUMERIC = 504;
    public final static int RSDT_BLOBFILEREF_OBSOLETE = 804;
    public final static int RSDT_CLOBFILEREF_OBSOLETE = 808;
    public final static int RSDT_DBCLOBFILEREF_OBSOLETE = 812;
    public final static int RSDT_ROWID = 904;

    public final static int RSDT_BLOBFILEREF = 916;
    public final static int RSDT_CLOBFILEREF = 920;
    public final static int RSDT_DBCLOBFILEREF = 924;
    public final static int RSDT_BLOBLOCATOR = 960;
    public final static int RSDT_CLOBLOCATOR = 964;
    public final static int RSDT_DBCLOBLOCATOR = 968;
	public final static int RSDT_RSLSETLOCATOR = 972;

    public final static int RSDT_UNKNOWN = -1;

    public int m_iUCLevel;


    //aggregations
    static private void appendAggToHashtables(AggregationCode aggregation,
                                             String name) {
        HS_AGG_TO_NAMES.put(aggregation, name);
        HS_NAMES_TO_AGG.put(name, aggregation);
    }

    static private void createAggHashtables() {
        appendAggToHashtables(AggregationCode.AGG_NONE, "NONE"); //$NON-NLS-1$
        appendAggToHashtables(AggregationCode.AGG_ACROSS, "ACROSS"); //$NON-NLS-1$
        appendAggToHashtables(AggregationCode.AGG_BREAK, "BREAK"); //$NON-NLS-1$
        appendAggToHashtables(AggregationCode.AGG_COUNT, "COUNT"); //$NON-NLS-1$
        appendAggToHashtables(AggregationCode.AGG_FIRST, "FIRST"); //$NON-NLS-1$
        appendAggToHashtables(AggregationCode.AGG_LAST, "LAST"); //$NON-NLS-1$
        appendAggToHashtables(AggregationCode.AGG_MAX, "MAX"); //$NON-NLS-1$
        appendAggToHashtables(AggregationCode.AGG_MIN, "MIN"); //$NON-NLS-1$
        appendAggToHashtables(AggregationCode.AGG_SUM, "SUM"); //$NON-NLS-1$
        appendAggToHashtables(AggregationCode.AGG_CSUM, "CSUM"); //$NON-NLS-1$
        appendAggToHashtables(AggregationCode.AGG_AVERAGE, "AVER"); //$NON-NLS-1$
        appendAggToHashtables(AggregationCode.AGG_STDEV, "STDEV"); //$NON-NLS-1$
        appendAggToHashtables(AggregationCode.AGG_PCT, "PCT"); //$NON-NLS-1$
        appendAggToHashtables(AggregationCode.AGG_TPCT, "TPCT"); //$NON-NLS-1$
        appendAggToHashtables(AggregationCode.AGG_CPCT, "CPCT"); //$NON-NLS-1$
        appendAggToHashtables(AggregationCode.AGG_TCPCT, "TCPCT"); //$NON-NLS-1$
        // These entries are added only to the save map, so loading "ACROSS" or "BREAK" never
        // yields a no-sum code directly.
        HS_AGG_TO_NAMES.put(AggregationCode.AGG_ACROSS_NO_SUM, "ACROSS"); //$NON-NLS-1$
        HS_AGG_TO_NAMES.put(AggregationCode.AGG_BREAK_NO_SUM, "BREAK"); //$NON-NLS-1$
    }

    static {
        createAggHashtables();
    }

    //initialisation constants
    private static int DRDA_TYPE_DEFAULT = 1;
    private static int TYPE_DEFAULT = RSDT_CHAR;
    private static int MIN_HEIGHT = 15;
    private static int MAX_HEIGHT = 512;

}
