/*
 * Fixed set of aggregation codes for report layouts. Each code pairs a numeric aggregation code, a
 * usage code and a description message built from a layout resource key. The constructor is
 * private, so the public static instances below are the only objects of this class. Callers read
 * these instances through the three getters.
 */
package com.ibm.qmf.qmflib.layout;

import com.ibm.qmf.util.UnlocalizedMessage;

/**
 **  (class: AggregationCode) Aggregation plan code.
 *
 */
public final class AggregationCode
{
    private final int m_iAggCode;
    private final UnlocalizedMessage m_umResourceId;
    private final int m_iUsageCode;

    /**
     * The numeric codes are not contiguous: 2, 11, 18 and 21 are skipped.
     */
    public static final int I_AGG_NONE = 0;
    public static final int I_AGG_AVERAGE = 1;
    public static final int I_AGG_COUNT = 3;
    public static final int I_AGG_CPCT = 4;
    public static final int I_AGG_CSUM = 5;
    public static final int I_AGG_FIRST = 6;
    public static final int I_AGG_GROUP = 7;
    public static final int I_AGG_LAST = 8;
    public static final int I_AGG_MAX = 9;
    public static final int I_AGG_MIN = 10;
    public static final int I_AGG_PCT = 12;
    public static final int I_AGG_STDEV = 13;
    public static final int I_AGG_SUM = 14;
    public static final int I_AGG_TCPCT = 15;
    public static final int I_AGG_TPCT = 16;
    public static final int I_AGG_BREAK = 17;
    public static final int I_AGG_BREAK_NO_SUM = 19;
    public static final int I_AGG_ACROSS = 20;
    public static final int I_AGG_ACROSS_NO_SUM = 22;
    /*
    ** Predefined aggregation codes with their usage codes and resource keys
    */
    public static final AggregationCode AGG_NONE = new AggregationCode(I_AGG_NONE, 100, "IDS_AGG_NONE");
    /**
     * For aggregation codes 0 to 17 the usage code is 100 plus the aggregation code, for example
     * AVERAGE 1 gives 101 and TPCT 16 gives 116.
     */
    public static final AggregationCode AGG_AVERAGE = new AggregationCode(I_AGG_AVERAGE, 101, "IDS_AGG_AVER");
    public static final AggregationCode AGG_COUNT = new AggregationCode(I_AGG_COUNT, 103, "IDS_AGG_COUNT");
    public static final AggregationCode AGG_CPCT = new AggregationCode(I_AGG_CPCT, 104, "IDS_AGG_CPCT");
    public static final AggregationCode AGG_CSUM = new AggregationCode(I_AGG_CSUM, 105, "IDS_AGG_CSUM");
    public static final AggregationCode AGG_FIRST = new AggregationCode(I_AGG_FIRST, 106, "IDS_AGG_FIRST");
    public static final AggregationCode AGG_LAST = new AggregationCode(I_AGG_LAST, 108, "IDS_AGG_LAST");
    public static final AggregationCode AGG_MAX = new AggregationCode(I_AGG_MAX, 109, "IDS_AGG_MAX");
    public static final AggregationCode AGG_MIN = new AggregationCode(I_AGG_MIN, 110, "IDS_AGG_MIN");
    public static final AggregationCode AGG_PCT = new AggregationCode(I_AGG_PCT, 112, "IDS_AGG_PCT");
    public static final AggregationCode AGG_STDEV = new AggregationCode(I_AGG_STDEV, 113, "IDS_AGG_STDEV");
    public static final AggregationCode AGG_SUM = new AggregationCode(I_AGG_SUM, 114, "IDS_AGG_SUM");
    public static final AggregationCode AGG_TCPCT = new AggregationCode(I_AGG_TCPCT, 115, "IDS_AGG_TCPCT");
    public static final AggregationCode AGG_TPCT = new AggregationCode(I_AGG_TPCT, 116, "IDS_AGG_TPCT");
    public static final AggregationCode AGG_BREAK = new AggregationCode(I_AGG_BREAK, 117, "IDS_AGG_BREAK");
    /**
     * BREAK (17) and BREAK_NO_SUM (19) share usage code 117 but have different resource keys. Use
     * getAggregationCode, not getUsageCode, to tell them apart.
     */
    public static final AggregationCode AGG_BREAK_NO_SUM = new AggregationCode(I_AGG_BREAK_NO_SUM, 117, "IDS_AGG_BREAKx");
    /**
     * ACROSS (20) has usage code 119, not 120, and shares it with ACROSS_NO_SUM (22).
     */
    public static final AggregationCode AGG_ACROSS = new AggregationCode(I_AGG_ACROSS, 119, "IDS_AGG_ACROSS");
    public static final AggregationCode AGG_ACROSS_NO_SUM = new AggregationCode(I_AGG_ACROSS_NO_SUM, 119, "IDS_AGG_ACROSSx");

    /**
     ** (ctr) Constructor of AggregationCode.
     *
     * @param iAggCode
     * @param iUsageCode
     * @param sResourceKey
     */
    private AggregationCode(int iAggCode, int iUsageCode, String sResourceKey)
    {
        // Each constant builds its message once, from the layout resource manager and its key,
        // when the class is initialized. Because the field is final, getDescription returns that
        // same object on every call.
        m_umResourceId = new UnlocalizedMessage(LayoutRes.getResourceManager(), sResourceKey)
        ;
        m_iAggCode = iAggCode;
        m_iUsageCode = iUsageCode;

    } // new AggregationCode()

    /**
     **  getter of m_iUsageCode.
     *
     * @return  int
     */
    public int getUsageCode()
    {
        return m_iUsageCode;
    } // getUsageCode()

    /**
     **  getter of m_iAggCode.
     *
     * @return  int
     */
    public int getAggregationCode()
    {
        // The result is one of the I_AGG_ values above, because only the predefined constants call
        // the private constructor.
        return m_iAggCode;
    } // getAggregationCode()

    /**
     **  getter of m_umResourceId.
     *
     * @return  UnlocalizedMessage
     */
    public UnlocalizedMessage getDescription()
    {
        return m_umResourceId;
    } // getDescription()
} // class AggregationCode
