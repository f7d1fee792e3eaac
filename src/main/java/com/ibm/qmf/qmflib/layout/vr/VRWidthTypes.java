package com.ibm.qmf.qmflib.layout.vr;

/**
 * This class is a Java analogue to the enumeration object.
 * 
 * This class is used for defining various border widths.
 */
public final class VRWidthTypes
{
    /**
     * Instances exist only as the constants below, so identity comparison matches value
     * comparison.
     */
    private final int m_iValue;

    /** Thin border width */
    public static final int I_BORDER_WIDTH_THIN = 0;
    /** 1-point border width */
    public static final int I_BORDER_WIDTH_1PT = 1;
    /** 2-point border width */
    public static final int I_BORDER_WIDTH_2PT = 2;
    /** 3-point border width */
    public static final int I_BORDER_WIDTH_3PT = 3;
    /** 4-point border width */
    public static final int I_BORDER_WIDTH_4PT = 4;
    /** 5-point border width */
    public static final int I_BORDER_WIDTH_5PT = 5;
    /** 6-point border width */
    public static final int I_BORDER_WIDTH_6PT = 6;

    /**	Thin border width */
    public static final VRWidthTypes BORDER_WIDTH_THIN = new VRWidthTypes( I_BORDER_WIDTH_THIN );
    /** 1-point border width */
    public static final VRWidthTypes BORDER_WIDTH_1PT = new VRWidthTypes( I_BORDER_WIDTH_1PT );
    /** 2-point border width */
    public static final VRWidthTypes BORDER_WIDTH_2PT = new VRWidthTypes( I_BORDER_WIDTH_2PT );
    /** 3-point border width */
    public static final VRWidthTypes BORDER_WIDTH_3PT = new VRWidthTypes( I_BORDER_WIDTH_3PT );
    /** 4-point border width */
    public static final VRWidthTypes BORDER_WIDTH_4PT = new VRWidthTypes( I_BORDER_WIDTH_4PT );
    /** 5-point border width */
    public static final VRWidthTypes BORDER_WIDTH_5PT = new VRWidthTypes( I_BORDER_WIDTH_5PT );
    /** 6-point border width */
    public static final VRWidthTypes BORDER_WIDTH_6PT = new VRWidthTypes( I_BORDER_WIDTH_6PT );
    
    /**
     * Constructs a VRWidthTypes object based on the specified integer.
     * 
     * @param value the integer representation of the width type
     */
    private VRWidthTypes( int value )
    {
        // The private constructor keeps the set of width objects closed to the seven constants.
        this.m_iValue = value;
    }
    
    /**
     * Returns the width type as an integer.
     * 
     * @return the width type represented as a Java int.
     */
    public final int value()
    {
        // The result equals the matching I_BORDER_WIDTH constant, running from 0 for thin to 6 for
        // six points.
        return m_iValue;
    }
}
