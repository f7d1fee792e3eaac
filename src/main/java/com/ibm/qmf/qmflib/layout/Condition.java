package com.ibm.qmf.qmflib.layout;

import com.ibm.qmf.util.StringUtils;

/**
 *  Condition encapsulates condition name and condition
 *  expression.
 */
public class Condition
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Acme Works\n5625-DB2\n5724-E86\n(c) Copyright Acme Works. 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Works.";

    /**
     *  Name of condition
     */
    private String m_strName;
    /**
     *  Condition expression
     */
    private String m_strExpression;

    /**
     *  Constructor - writes default values to the
     *  fields
     */
    public Condition()
    {
        m_strName = "";
        m_strExpression = "";
    }

    /**
     * Constructor. Writes specified values to the
     * fields.
     *
     * @param strName Name of condition
     * @param strExpression Condition expression
     */
    public Condition(String strName, String strExpression)
    {
        // Values go through the setters and may be null, unlike the no-argument form which stores
        // empty strings.
        setName(strName);
        setExpression(strExpression);
    }

    /**
     *  Method for getting condition expression
     *
     * @return Condition expression
     */
    public String getExpression()
    {
        return m_strExpression;
    }

    /**
     *  Method for getting name of condition
     *
     * @return Name of condition
     */
    public String getName()
    {
        return m_strName;
    }

    /**
     *  Method for setting condition expression
     *
     * @param strExpr Condition expression
     */
    public void setExpression(String strExpr)
    {
        m_strExpression = strExpr;
    }

    /**
     *  Method for setting name of condition
     *
     * @param strName Name of condition
     */
    public void setName(String strName)
    {
        m_strName = strName;
    }

    /**
     * Copies values from the specified condition
     *
     * @param crc Condition to copy
     * @return true if changed something
     */
    public boolean copyFrom(Condition crc)
    {
        boolean bChanged = false;
        // StringUtils.equals is used so that null names compare without throwing.
        if (!StringUtils.equals(m_strName, crc.m_strName))
        {
            m_strName = crc.m_strName;
            bChanged = true;
        }
        // Each field is compared separately so the result reports whether any value changed,
        // letting callers skip needless updates.
        if (!StringUtils.equals(m_strExpression, crc.m_strExpression))
        {
            m_strExpression = crc.m_strExpression;
            bChanged = true;
        }
        return bChanged;
    }
}
