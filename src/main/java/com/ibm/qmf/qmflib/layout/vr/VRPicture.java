package com.ibm.qmf.qmflib.layout.vr;

/**
 * This class describes a picture on the external form
 * and provides methods for coordinates and other picture 
 * properties set\retrieval
 * <br>
 * @see VRObject
 * @see VRText
 * @see VRTextBox
 * @see VRChart
 * @see VRRectangle
 * @see VRLayout
 *
 *
 */
public class VRPicture extends VRControl implements Cloneable
{
    /**	Visibility flag */
    private boolean m_bVisible = true;
    /**	Source String */
    private String m_strSource = ""; //$NON-NLS-1$
    /**	Stretch type */
    private int m_iStretch = 1;

    /**
     * Default constructor.
     *
     */
    public VRPicture()
    {
        // The type code 3 marks this control as a picture; other controls set their own codes.
        super();
        m_iType = 3;
    }

    /**
     *  Clones the object.
     *
     *  @return cloned object
     */
    public Object clone()
    {
        Object ret_val = null;

        // The superclass clone is shallow, which is enough here because every field is a primitive
        // or an immutable string.
        ret_val = super.clone();

        return ret_val;
    }

    /**
     * Returns the source of this picture.
     * 
     * @return picture source
     */
    public String getSource()
    {
        return m_strSource;
    }

    /**
     * Returns the way the picture is stretched.
     *
     * @return picture stretch type
     */
    public int getStretch()
    {
        return m_iStretch;
    }

    /**
     * Returns visibility of this object.
     *
     * @return <code>true</code> if object is visible : <code>false</code> otherwise
     */
    public boolean isVisible()
    {
        return m_bVisible;
    }

    /**
     * Sets the source of this picture.
     * @param strPath new picture source
     */
    public void setSource( String strPath )
    {
        // No check is made, so a null path is stored as given.
        m_strSource = strPath;
    }

    /**
     * Sets the way the picture is stretched.
     * 
     * @param iStretch new stretch type
     */
    public void setStretch( int iStretch )
    {
        m_iStretch = iStretch;
    }

    /**
     * Sets visibility to the object.
     * 
     * @param bVisibility <code>true</code> - picture is visible : <code>false</code> - invisible
     */
    public void setVisible( boolean bVisibility )
    {
        m_bVisible = bVisibility;
    }
}
