/*
 * Decodes one stored geometry value from a byte array into coordinate arrays, as the base of the
 * point, polyline and null-shape classes that then serialize the result into a ByteBuffer. The
 * constructor reads header fields at fixed offsets and at offsets shifted by the data length, maps
 * the stored type and coordinate kind to a shape code with Z/M flags, allocates the arrays, loads
 * scale and offset for the reference system, then reads delta-encoded coordinates and hands them
 * to the subclass's coordinateParser. Subclasses use the protected helpers to split parts, apply
 * scale and offset and compute the bounding box, before prepareDataToSave appends the output to
 * m_bb.
 */
package com.ibm.qmf.qmflib.export_data;

import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.util.ByteBuffer;

/**
 * This is the parent class for all geographical objects.
 * <p/>
 * The source data of a geographical object contains:
 * <ol>
 *  <li>All points amount
 *  <li>Object type
 *  <li>Data length (all subsequent bytes before SRS)
 *  <li>Coordinate type (<i>0,1,2,3</i> correlates to <i>XY,XYZ,XYM,XYZM</i>)
 *  <li>Coordinate data specific to the coordinate type
 *  <li>SRS ID
 *  <li>Related points amount
 * </ol>
 * <p/>
 * The numbers are read from the source bytes with GeoByteParser.
 *
 * @see GeoByteParser
 */

public abstract class GeoObject {
    //    GEOGRAPHICAL TYPES
    protected static final int ST_Point = 1;
    /**
     * Storage type codes, read from the byte after the point count; setObjectTypeFull converts
     * them to the shape codes below.
     */
    protected static final int ST_MultiPoint = 129;
    protected static final int ST_LineString1 = 2;
    protected static final int ST_LineString2 = 4;
    protected static final int ST_MultiLineString1 = 130;
    protected static final int ST_MultiLineString2 = 132;
    protected static final int ST_Poligon = 8;
    protected static final int ST_MultiPoligon = 136;
    /**
     * Values of the byte at offset 13, selecting which of Z and M accompany X and Y.
     */
    protected static final int CST_XY = 0;//coordinate types
    protected static final int CST_XYZ = 1;
    protected static final int CST_XYM = 2;
    protected static final int CST_XYZM = 3;
    //    SHAPE TYPES
    protected static final int NullShape = 0;
    /**
     * Shape type codes; the final value is the first int each prepareDataToSave writes.
     */
    protected static final int Point = 1;
    protected static final int PolyLine = 3;
    protected static final int Polygon = 5;
    protected static final int MultiPoint = 8;
    protected static final int PointZ = 11;
    protected static final int PolyLineZ = 13;
    protected static final int PolygonZ = 15;
    protected static final int MultiPointZ = 18;
    protected static final int PointM = 21;
    protected static final int PolyLineM = 23;
    protected static final int PolygonM = 25;
    protected static final int MultiPointM = 28;
    protected static final int MultiPatch = 31;

    protected byte[] m_btArrSource = null;//source bytes of the object
    /**
     * Total count as given in the header, including separator points that
     * cutSeparatorsAndMakeIndexes later drops.
     */
    protected int m_iAllPointsAmount = 0;
    protected int m_iObjectType = -1;
    protected int m_iDataLength = 0;
    protected int m_iCoorType = -1;
    /**
     * Holds running totals after getRelCoordinates; prepareAbsCoord then overwrites them in place
     * with absolute values.
     */
    protected double[] m_dblArrX = null;//relative X coordinates
    protected double[] m_dblArrY = null;
    protected double[] m_dblArrZ = null;
    protected double[] m_dblArrM = null;
    protected double m_dblMaxX = 0, m_dblMaxY = 0, m_dblMinX = 0, m_dblMinY = 0, m_dblMaxM = 0, m_dblMaxZ = 0, m_dblMinM = 0, m_dblMinZ = 0;
    protected double m_dblXOffset = 0, m_dblYOffset = 0, m_dblZOffset = 0, m_dblMOffset = 0;
    protected double m_dblXYScale = 1, m_dblZScale = 1, m_dblMScale = 1;
    /**
     * Start position of each part within the coordinate arrays, set by cutSeparatorsAndMakeIndexes
     * or makeIndexesForPolygons.
     */
    protected int[] m_iArrIndexes = null;//calculates in Polygon and PolyLine objects
    /**
     * Set by setObjectTypeFull; they decide whether the Z and M arrays are allocated and read.
     */
    protected boolean m_bZExist = false;
    protected boolean m_bMExist = false;
    protected int m_iRefSysId = 0;
    protected int m_iRelatedPointsAmount = 0;//amount of points data relates to
    protected ByteBuffer m_bb = null;
    protected GeoByteParser m_gbp = null;
    protected RefSysDataKeeper m_rsdk = null;

    /**
     * The steps run in a fixed order: the data length must be known before the reference system
     * and related-points fields, whose offsets depend on it; the Z/M flags from setObjectTypeFull
     * decide which arrays setPointsAmount allocates; and scale and offset must be loaded before
     * setDataByCoordinates, because subclass coordinateParser methods call prepareAbsCoord.
     */
    protected GeoObject(byte[] btArrSource, RefSysDataKeeper rsdk) throws QMFExportException {
        m_rsdk = rsdk;

        m_btArrSource = btArrSource;
        m_gbp = new GeoByteParser(btArrSource);
        setAllPointsAmountAndObjectTypeSimple();
        setDataLength();
        setCoorType();
        setObjectTypeFull();
        setPointsAmount(m_iAllPointsAmount);
        setReferenceSystemID();
        setRelatedPointsAmount();
        setDataByCoordinates();
        // m_bb is created only after coordinateParser has run, so coordinateParser must not touch
        // it; its size argument is twice the total point count.
        m_bb = new ByteBuffer(m_iAllPointsAmount * 2);
    }

    private void setAllPointsAmountAndObjectTypeSimple() throws QMFExportException {
        // Reads the total point count as a long at offset 0 and rejects values above
        // Integer.MAX_VALUE with inputGeoFormatError, since the arrays are indexed by int; the
        // object type is then read as one byte from where the parser stops.
        m_gbp.setCurrPos(0);
        long llAllPointsAmount = m_gbp.parseLong(true);
        if (llAllPointsAmount <= Integer.MAX_VALUE) {
            m_iAllPointsAmount = (int) llAllPointsAmount;
        } else {
            throw new QMFExportException(QMFExportException.inputGeoFormatError);
        }
        m_iObjectType = m_gbp.parseInt(true, 1);
    }

    private void setDataLength() throws QMFExportException {
        // The data length is a long at offset 8, bounded like the point count; the trailing fields
        // are located 17, 18 and 28 bytes past it.
        m_gbp.setCurrPos(8);
        long lDataLength = m_gbp.parseLong(true);
        if (lDataLength <= Integer.MAX_VALUE) {
            m_iDataLength = (int) lDataLength;
        } else {
            throw new QMFExportException(QMFExportException.inputGeoFormatError);
        }
    }

    private void setCoorType() {
        // One byte at offset 13: 0 to 3 select XY, XYZ, XYM or XYZM, matching the CST_ constants.
        m_gbp.setCurrPos(13);
        m_iCoorType = m_gbp.parseInt(true, 1);
    }

    private void setDataByCoordinates() {
        // Coordinates begin at offset 16; getRelCoordinates fills the arrays, then the
        // coordinateParser call runs the subclass's post-processing from inside this base
        // constructor.
        m_gbp.setCurrPos(16);
        getRelCoordinates();
        coordinateParser();
    }

    private void setObjectTypeFull() {
        // Two passes: the first maps the storage code to a base shape code, turning anything
        // unrecognized into NullShape; the second upgrades it by coordinate type. Example: stored
        // type 2 with coordinate type 3 becomes PolyLine (3), then PolyLineZ (13) with both
        // m_bZExist and m_bMExist true. XYZM keeps the Z code while also carrying M values; an
        // unknown coordinate type leaves the base code with neither flag set.
        switch (m_iObjectType) {
            //Point
            case ST_Point: {
                m_iObjectType = Point;
                m_bZExist = false;
                m_bMExist = false;
                break;
            }
            case ST_LineString1: {
                m_iObjectType = PolyLine;
                m_bZExist = false;
                m_bMExist = false;
                break;
            }
            case ST_LineString2: {
                m_iObjectType = PolyLine;
                m_bZExist = false;
                m_bMExist = false;
                break;
            }
            case ST_MultiLineString1: {
                m_iObjectType = PolyLine;
                m_bZExist = false;
                m_bMExist = false;
                break;
            }
            case ST_MultiLineString2: {
                m_iObjectType = PolyLine;
                m_bZExist = false;
                m_bMExist = false;
                break;
            }
            case ST_Poligon: {
                m_iObjectType = Polygon;
                m_bZExist = false;
                m_bMExist = false;
                break;
            }
            case ST_MultiPoligon: {
                m_iObjectType = Polygon;
                m_bZExist = false;
                m_bMExist = false;
                break;
            }
            case ST_MultiPoint: {
                m_iObjectType = MultiPoint;
                m_bZExist = false;
                m_bMExist = false;
                break;
            }
            default: {
                m_iObjectType = NullShape;
                break;
            }

        }//end of switch
        // This switch is over shape codes, so MultiPoint (8) does not clash with ST_Poligon (8)
        // from the first switch.
        switch (m_iObjectType) {
            case Point: {
                switch (m_iCoorType) {
                    case CST_XY: {
                        break;
                    }
                    case CST_XYZ: {
                        m_iObjectType = PointZ;
                        m_bZExist = true;
                        m_bMExist = false;
                        break;
                    }
                    case CST_XYM: {
                        m_iObjectType = PointM;
                        m_bZExist = false;
                        m_bMExist = true;
                        break;
                    }
                    case CST_XYZM: {
                        m_iObjectType = PointZ;
                        m_bZExist = true;
                        m_bMExist = true;
                        break;
                    }
                    default: {
                        break;
                    }
                }//end of switch(m_iCoorType)
                break;
            }
            case PolyLine: {
                switch (m_iCoorType) {
                    case CST_XY: {
                        break;
                    }
                    case CST_XYZ: {
                        m_iObjectType = PolyLineZ;
                        m_bZExist = true;
                        m_bMExist = false;
                        break;
                    }
                    case CST_XYM: {
                        m_iObjectType = PolyLineM;
                        m_bZExist = false;
                        m_bMExist = true;
                        break;
                    }
                    case CST_XYZM: {
                        m_iObjectType = PolyLineZ;
                        m_bZExist = true;
                        m_bMExist = true;
                        break;
                    }
                    default: {
                        break;
                    }
                }//end of switch(m_iCoorType)
                break;
            }
            case Polygon: {
                switch (m_iCoorType) {
                    case CST_XY: {
                        break;
                    }
                    case CST_XYZ: {
                        m_iObjectType = PolygonZ;
                        m_bZExist = true;
                        m_bMExist = false;
                        break;
                    }
                    case CST_XYM: {
                        m_iObjectType = PolygonM;
                        m_bZExist = false;
                        m_bMExist = true;
                        break;
                    }
                    case CST_XYZM: {
                        m_iObjectType = PolygonZ;
                        m_bZExist = true;
                        m_bMExist = true;
                        break;
                    }
                    default: {
                        break;
                    }
                }//end of switch(m_iCoorType)
                break;
            }
            case MultiPoint: {
                switch (m_iCoorType) {
                    case CST_XY: {
                        break;
                    }
                    case CST_XYZ: {
                        m_iObjectType = MultiPointZ;
                        m_bZExist = true;
                        m_bMExist = false;
                        break;
                    }
                    case CST_XYM: {
                        m_iObjectType = MultiPointM;
                        m_bZExist = false;
                        m_bMExist = true;
                        break;
                    }
                    case CST_XYZM: {
                        m_iObjectType = MultiPointZ;
                        m_bZExist = true;
                        m_bMExist = true;
                        break;
                    }
                    default: {
                        break;
                    }
                }//end of switch(m_iCoorType)
                break;
            }
            // NullShape from the first switch lands here and stays NullShape.
            default: {
                m_iObjectType = NullShape;
                break;
            }
        }//end of switch(m_iObjectType)
    }

    private void setReferenceSystemID() throws QMFExportException {
        boolean bSigned = true;
        // The byte at 17 plus the data length selects how the four-byte id at 18 plus the data
        // length is read: unsigned when it equals 0x30, signed otherwise.
        m_gbp.setCurrPos(17 + m_iDataLength);
        int iIsRef = m_gbp.parseInt(true, 1);
        if (iIsRef == 0x30) {
            bSigned = false;
        }
        m_gbp.setCurrPos(18 + m_iDataLength);
        m_iRefSysId = m_gbp.parseInt(bSigned, 4);

        RefSysData rsd = null;
        // Lookup failures from the keeper are rethrown wrapped in a QMFExportException, the only
        // checked type the constructor declares.
        try {
            rsd = m_rsdk.getData(m_iRefSysId);
        } catch (QMFException e) {
            throw new QMFExportException(QMFException.wrappedException, e);
        }
        // These six values feed prepareAbsCoord, which divides each raw coordinate by its scale
        // and adds its offset.
        m_dblXYScale = rsd.getXYScale();
        m_dblZScale = rsd.getZScale();
        m_dblMScale = rsd.getMScale();

        m_dblXOffset = rsd.getXOffset();
        m_dblYOffset = rsd.getYOffset();
        m_dblZOffset = rsd.getZOffset();
        m_dblMOffset = rsd.getMOffset();
    }

    private void setRelatedPointsAmount() {
        // A signed four-byte int at 28 plus the data length.
        m_gbp.setCurrPos(28 + m_iDataLength);
        m_iRelatedPointsAmount = m_gbp.parseInt(true, 4);
    }

    private void setPointsAmount(int iPointsAmount) {
        // X and Y are always sized to the total count; Z and M exist only when their flags are
        // set, and stay null otherwise, which later helpers test to skip those axes.
        m_dblArrX = new double[iPointsAmount];
        m_dblArrY = new double[iPointsAmount];
        if (m_bMExist) {
            m_dblArrM = new double[iPointsAmount];
        }
        if (m_bZExist) {
            m_dblArrZ = new double[iPointsAmount];
        }

    }

    protected int getAllPointsAmount() {
        return m_iAllPointsAmount;
    }

    protected int getRelatedPointsAmount() {
        return m_iRelatedPointsAmount;
    }

    /**
     * Appends bounding <i>Box</i> to m_bb.
     */
    protected void appendBox() {
        // Written in the order min X, min Y, max X, max Y; Z and M extremes are not included, and
        // GeoPolyLineM appends the M range itself.
        ByteBufferHelper.append(m_bb, m_dblMinX);
        ByteBufferHelper.append(m_bb, m_dblMinY);
        ByteBufferHelper.append(m_bb, m_dblMaxX);
        ByteBufferHelper.append(m_bb, m_dblMaxY);
    }

    abstract ByteBuffer prepareDataToSave();

    /**
     * Converts the buffer with coordinates to <i>double</i> values, stored in an array or two.
     */
    abstract void coordinateParser();

    /**
     * Sets relative coordinates into <i>double</i> arrays
     */
    protected void getRelCoordinates() {
        // X and Y are interleaved and delta encoded: each value after the first is added to the
        // previous running total, so stored X values 10, 3, -2 give 10, 13, 11. At least one point
        // is expected, since index 0 is written unconditionally.
        m_dblArrX[0] = m_gbp.parseDouble(true);
        m_dblArrY[0] = m_gbp.parseDouble(true);
        for (int i = 1; i < m_iAllPointsAmount; i++) {
            m_dblArrX[i] = m_gbp.parseDouble(true);
            m_dblArrY[i] = m_gbp.parseDouble(true);
            m_dblArrX[i] = m_dblArrX[i] + m_dblArrX[i - 1];
            m_dblArrY[i] = m_dblArrY[i] + m_dblArrY[i - 1];
        }
        if (m_bZExist) {
            // Z and M follow after all X/Y pairs, and each later value is an offset from the first
            // value rather than from the previous one: stored 5, 2, 3 give 5, 7, 8.
            m_dblArrZ[0] = m_gbp.parseDouble(true);
            for (int i = 1; i < m_iAllPointsAmount; i++) {
                m_dblArrZ[i] = m_gbp.parseDouble(true) + m_dblArrZ[0];
            }
        }
        if (m_bMExist) {
            m_dblArrM[0] = m_gbp.parseDouble(true);
            for (int i = 1; i < m_iAllPointsAmount; i++) {
                m_dblArrM[i] = m_gbp.parseDouble(true) + m_dblArrM[0];
            }
        }
    }

    /**
     * Cuts separators (-1,0) from <i>double</i> arrays, makes appropriate indexes.<br/>
     * Should be used before prepareAbsCoord() in coordinateParser() methods of PolyLine objects.
     */
    protected void cutSeparatorsAndMakeIndexes() {
        // A separator is a point whose X is -1 and Y is 0, tested on the running totals from
        // getRelCoordinates; this must precede prepareAbsCoord, which would rescale and shift that
        // pair.
        int iSeparatorsAmount = 0;
        for (int i = 0; i < m_iAllPointsAmount; i++) {
            if (m_dblArrX[i] == -1 && m_dblArrY[i] == 0) {
                iSeparatorsAmount++;
            }
        }
        // One index per separator plus one for the first part. Example: points A, B, (-1,0), C, D
        // compact to A, B, C, D with indexes 0 and 2.
        m_iArrIndexes = new int[iSeparatorsAmount + 1];
        double[] tmpArrX = new double[m_iAllPointsAmount - iSeparatorsAmount];
        double[] tmpArrY = new double[m_iAllPointsAmount - iSeparatorsAmount];
        // The Z and M temporaries are always allocated, but they replace the fields only when
        // those arrays existed.
        double[] tmpArrZ = new double[m_iAllPointsAmount - iSeparatorsAmount];
        double[] tmpArrM = new double[m_iAllPointsAmount - iSeparatorsAmount];
        int iCurr = 0;
        int iIndexAmount = 0;
        // isNextPart starts true so the first kept point opens part 0; each separator sets it
        // again so the next kept point records its compacted position.
        boolean isNextPart = true;
        for (int i = 0; i < m_iAllPointsAmount; i++) {
            if (m_dblArrX[i] == -1 && m_dblArrY[i] == 0) {
                isNextPart = true;
            } else {
                tmpArrX[iCurr] = m_dblArrX[i];
                tmpArrY[iCurr] = m_dblArrY[i];
                if (m_dblArrZ != null) {
                    tmpArrZ[iCurr] = m_dblArrZ[i];
                }
                if (m_dblArrM != null) {
                    tmpArrM[iCurr] = m_dblArrM[i];
                }
                if (isNextPart) {
                    isNextPart = false;
                    m_iArrIndexes[iIndexAmount] = iCurr;
                    iIndexAmount++;
                }
                iCurr++;
            }
        }
        m_dblArrX = tmpArrX;
        m_dblArrY = tmpArrY;
        if (m_dblArrZ != null) {
            m_dblArrZ = tmpArrZ;
        }
        if (m_dblArrM != null) {
            m_dblArrM = tmpArrM;
        }
    }

    /**
     * Make indexes for Polygon objects. A part ends at the point equal to the part's first point;
     * the point after it starts the next part.
     */
    protected void makeIndexesForPolygons() {
        //Count parts' amounts to set indexes
        double dblX = m_dblArrX[0];
        // A later point exactly equal to the current part's first point closes the part, and the
        // point after it, if any, starts the next part. Example: P0, P1, P2, P0, Q0, Q1, Q0 yields
        // indexes 0 and 4; the final Q0 opens no part because no point follows it.
        double dblY = m_dblArrY[0];
        int iArrIndexesSize = 1;
        for (int i = 1; i < m_iAllPointsAmount; i++) {
            if (m_dblArrX[i] == dblX && m_dblArrY[i] == dblY) {
                if (++i < m_iAllPointsAmount) {
                    dblX = m_dblArrX[i];
                    dblY = m_dblArrY[i];
                    iArrIndexesSize++;
                }
            }
        }
        // The second pass repeats the stepping of the first, so the array sized by the count is
        // filled exactly; index 0 always starts the first part.
        m_iArrIndexes = new int[iArrIndexesSize];
        //Set indexes for parts' start points
        dblX = m_dblArrX[0];
        dblY = m_dblArrY[0];
        int iIndex = 0;
        m_iArrIndexes[iIndex++] = 0;
        for (int i = 1; i < m_iAllPointsAmount; i++) {
            if (m_dblArrX[i] == dblX && m_dblArrY[i] == dblY) {
                if (++i < m_iAllPointsAmount) {
                    dblX = m_dblArrX[i];
                    dblY = m_dblArrY[i];
                    m_iArrIndexes[iIndex++] = i;
                }
            }
        }
    }

    /**
     * Converts relative coordinates to absolute.
     */
    protected void prepareAbsCoord() {
        // Loops over array lengths rather than m_iAllPointsAmount, so it also works on arrays
        // shortened by cutSeparatorsAndMakeIndexes. Example: raw 12500 with scale 100 and offset
        // -180 gives 125 - 180 = -55.
        for (int i = 0; i < m_dblArrX.length; i++) {
            m_dblArrX[i] = m_dblArrX[i] / m_dblXYScale + m_dblXOffset;
            m_dblArrY[i] = m_dblArrY[i] / m_dblXYScale + m_dblYOffset;
        }
        if (m_dblArrZ != null) {
            for (int i = 0; i < m_dblArrZ.length; i++) {
                m_dblArrZ[i] = m_dblArrZ[i] / m_dblZScale + m_dblZOffset;
            }
        }
        if (m_dblArrM != null) {
            for (int i = 0; i < m_dblArrM.length; i++) {
                m_dblArrM[i] = m_dblArrM[i] / m_dblMScale + m_dblMOffset;
            }
        }
    }

    protected void setExtremalValues() {
        // Seeded from element 0 so minimum and maximum start at a real value rather than the field
        // default of 0; an all-negative set still gets a correct maximum.
        m_dblMaxX = m_dblArrX[0];
        m_dblMaxY = m_dblArrY[0];
        m_dblMinX = m_dblArrX[0];
        m_dblMinY = m_dblArrY[0];
        for (int i = 0; i < m_dblArrX.length; i++) {
            if (m_dblArrX[i] > m_dblMaxX) {
                m_dblMaxX = m_dblArrX[i];
            }
            if (m_dblArrY[i] > m_dblMaxY) {
                m_dblMaxY = m_dblArrY[i];
            }
            if (m_dblArrX[i] < m_dblMinX) {
                m_dblMinX = m_dblArrX[i];
            }
            if (m_dblArrY[i] < m_dblMinY) {
                m_dblMinY = m_dblArrY[i];
            }
        }
        // Z and M ranges are computed only when their arrays exist; otherwise those fields keep
        // their previous values.
        if (m_dblArrZ != null) {
            m_dblMaxZ = m_dblArrZ[0];
            m_dblMinZ = m_dblArrZ[0];
            for (int i = 0; i < m_dblArrZ.length; i++) {
                if (m_dblArrZ[i] > m_dblMaxZ) {
                    m_dblMaxZ = m_dblArrZ[i];
                }
                if (m_dblArrZ[i] < m_dblMinZ) {
                    m_dblMinZ = m_dblArrZ[i];
                }
            }
        }
        if (m_dblArrM != null) {
            m_dblMaxM = m_dblArrM[0];
            m_dblMinM = m_dblArrM[0];
            for (int i = 0; i < m_dblArrM.length; i++) {
                if (m_dblArrM[i] > m_dblMaxM) {
                    m_dblMaxM = m_dblArrM[i];
                }
                if (m_dblArrM[i] < m_dblMinM) {
                    m_dblMinM = m_dblArrM[i];
                }
            }
        }
    }

}
