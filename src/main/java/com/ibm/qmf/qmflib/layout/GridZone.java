package com.ibm.qmf.qmflib.layout;

/**
 * <p>
 * This objects helps unify work with Across, Down and Break Zone during
 * grid initialization and some similar events
 * </p>
 */
public class GridZone
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Acme Works\n5625-DB2\n5724-E86\n(c) Copyright Acme Works. 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Works.";

    /**
     * Code of the across zone
     */
    public static final int I_ACROSS = 0;

    /**
     * Code of the break zone
     */
    public static final int I_BREAK = 1;

    /**
     * Code of a flat column
     */
    public static final int I_FLAT = 2;

    /**
     * Across zone
     */
    public static final GridZone ACROSS = new GridZone(I_ACROSS,
      AggregationCode.AGG_ACROSS);
    /**
     * Break zone
     */
    public static final GridZone BREAK = new GridZone(I_BREAK,
      AggregationCode.AGG_BREAK);
    /**
     * Flat column (not belonging to any zone)
     */
    public static final GridZone FLAT = new GridZone(I_FLAT,
      AggregationCode.AGG_NONE);

    /**
     * Code of the given zone
     */
    private final int m_iZoneCode;

    /**
     * Default aggregation for the given zone
     */
    private final AggregationCode m_aggDefault;

    /**
     * Private constructor
     */
    private GridZone(int iZoneCode, AggregationCode aggDefault)
    {
        m_iZoneCode = iZoneCode;
        m_aggDefault = aggDefault;
    }

    /**
     * <p>
     * Returns zone code
     * </p>
     */
    public final int getZoneCode()
    {
        return m_iZoneCode;
    }

    /**
     * <p>
     * Returns default aggregation code for the given zone
     * </p>
     *
     * @return AggregationCode
     */
    public AggregationCode getDefaultAggCode()
    {
        return m_aggDefault;
    }

    /**
     * <p>
     * This method returns GridZone element or flat column
     * </p>
     *
     * @param col AttrCol column that defines the zone
     * @return GridZone that corresponds to the given column
     */
    public static GridZone getGridZone(AttrCol col)
    {
        // Invisible columns land in the flat zone whatever their aggregation.
        return getGridZone(col.getAggregation(), col.isVisible());
    }

    /**
     * Returns grid zone independently of visibility
     *
     * @param aggCode AggregationCode
     * @return GridZone
     */
    public static GridZone getGridZone(AggregationCode aggCode)
    {
        // Visibility is ignored here, so only the usage code decides the zone.
        return getGridZone(aggCode, true);
    }

    /**
     * Maps the usage code of the aggregation to a zone;
     * invisible columns are always flat
     *
     * @param aggCode AggregationCode
     * @param bVisible boolean
     * @return GridZone
     */
    private static GridZone getGridZone(AggregationCode aggCode, boolean bVisible)
    {
        if (!bVisible)
        {
            return FLAT;
        }

        // Usage codes 117 and 118 mean a break zone, 119, 121 and 122 an across zone; every other
        // code, including 120, is flat.
        switch(aggCode.getUsageCode())
        {
            case 117:
            case 118:
                return BREAK;

            case 119:
            case 121:
            case 122:
                return ACROSS;

            default:
                return FLAT;
        }

    }
}
