package com.ibm.qmf.qmflib.layout.vr;

/**
 * This class describes a variable on the external form
 * and provides methods for variable properties set\retrieval
 * <BR>
 * @see VRObject
 * @see VRText
 * @see VRTextBox
 * @see VRRectangle
 * @see VRPicture
 * @see VRChart
 * @see VRLayout
 *
 *
 */
public class VRVariable
{
    /** Variable value */
    private String m_strValue = null;
    /** Variable type */
    private VRColumnType m_type = VRColumnType.INTEGER;
    /** Variable name */
    private String m_strName;

    /**
     * Return the value of this variable.
     * @return variable value
     */

    public String getValue()
    {
        // Null until a value is set.
        return m_strValue;
    }

    /**
     * Sets a new variable value
     * @param strValue new value
     */
    public void setValue( String strValue )
    {
        m_strValue = strValue;
    }

    /**
     * Returns the type of variable value.
     *
     * @return type of variable
     */
    public VRColumnType getType()
    {
        // Starts as INTEGER until setType is called.
        return m_type;
    }

    /**
     * Returns the name of the variable.
     *
     * @return Java String     with name of variable
     */
    public String getName()
    {
        return m_strName;
    }




    /**
     * Sets a new variable type.
     * @param iNewType new type of variable
     */

    public void setType( VRColumnType iNewType )
    {
        m_type = iNewType;
    }

    /**
     * Sets a new name of the variable
     * @param strName new name of the variable
     */
    public void setName( String strName )
    {
        m_strName = strName;
    }
}
