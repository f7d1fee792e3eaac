package com.ibm.qmf.qmflib.layout;

import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.util.LocalizedException;
import com.ibm.qmf.util.UnlocalizedMessage;

/**
 * The exception thrown when some error occurs in the Layout
 */
public class LayoutException extends QMFException implements LocalizedException
{
    private static final String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of Northwind Group\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Northwind Group 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Fabrikam Partners 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Northwind Group";

    /**
     * Holds -1 until a constructor sets a reason; any value other than improperValue yields the
     * invalid layout message.
     */
    protected int             m_iReason;
    /**
     * Stays null when no tokens are passed, and getMessageInternal then builds the message without
     * arguments.
     */
    protected Object[]        m_arrobTokens;

    public static final int improperValue                           = 0;
    /**
     * Subclasses number their own reasons from here, so they do not collide with improperValue.
     */
    protected static final int FIRST_FREE_TYPE = 1;

    protected LayoutException()
    {
        // -1 matches no defined reason, so an exception made this way reports the generic invalid
        // layout message.
        m_iReason = -1;
    }


    /**
     * Constructs a <code>LayoutException</code> with the specified reason
     *
     * @param iReason the reason of exception (one of the pre-defined X_XXX constants)
     */
    public LayoutException(int iReason)
    {
        this();
        m_iReason = iReason;
    }

    /**
     * Constructs a <code>LayoutException</code> with the specified reason and error tokens
     *
     * @param iReason the reason of exception (one of the pre-defined X_XXX constants)
     * @param arrobTokens error tokens for this exception
     */
    public LayoutException(int iReason, Object[] arrobTokens)
    {
        // The caller's array is stored as given, not copied, so later changes to it show up in the
        // message.
        this();
        m_iReason = iReason;
        m_arrobTokens = arrobTokens;
    }

    /**
     * Constructs a <code>LayoutException</code> with the specified reason and error token
     *
     * @param iReason the reason of exception (one of the pre-defined X_XXX constants)
     * @param objToken1 the error token for this exception
     */
    public LayoutException(int iReason, Object objToken1)
    {
        this();
        m_iReason = iReason;
        m_arrobTokens = new Object[1];
        m_arrobTokens[ 0 ] = objToken1;
    }

    /**
     * Constructs a <code>LayoutException</code> with the specified reason and two error tokens
     *
     * @param iReason the reason of exception (one of the pre-defined X_XXX constants)
     * @param objToken1 the first error token for this exception
     * @param objToken2 the second error token for this exception
     */
    public LayoutException(int iReason, Object objToken1, Object objToken2)
    {
        this();
        m_iReason = iReason;
        m_arrobTokens = new Object[2];
        m_arrobTokens[ 0 ] = objToken1;
        m_arrobTokens[ 1 ] = objToken2;
    }

    /**
     * Constructs a <code>LayoutException</code> with the specified reason and three error tokens
     *
     * @param iReason the reason of exception (one of the pre-defined X_XXX constants)
     * @param objToken1 the first error token for this exception
     * @param objToken2 the second error token for this exception
     * @param objToken3 the third error token for this exception
     */
    public LayoutException(int iReason, Object objToken1, Object objToken2, Object objToken3)
    {
        this();
        m_iReason = iReason;
        m_arrobTokens = new Object[3];
        m_arrobTokens[ 0 ] = objToken1;
        m_arrobTokens[ 1 ] = objToken2;
        m_arrobTokens[ 2 ] = objToken3;
    }

    /**
     * Constructs a <code>LayoutException</code> with the specified reason and four error tokens
     *
     * @param iReason the reason of exception (one of the pre-defined X_XXX constants)
     * @param objToken1 the first error token for this exception
     * @param objToken2 the second error token for this exception
     * @param objToken3 the third error token for this exception
     * @param objToken4 the fourth error token for this exception
     */
    public LayoutException(int iReason, Object objToken1, Object objToken2,
        Object objToken3, Object objToken4)
    {
        this();
        m_iReason = iReason;
        m_arrobTokens = new Object[4];
        m_arrobTokens[0] = objToken1;
        m_arrobTokens[1] = objToken2;
        m_arrobTokens[2] = objToken3;
        m_arrobTokens[3] = objToken4;
    }

    public int getErrorType()
    {
        return m_iReason;
    }

    /**
     * Returns the unlocalized error message for this exception
     */
    protected UnlocalizedMessage getMessageInternal()
    {
        // The generic message is the fallback for every reason that has no case of its own.
        String strMessageID = "IDS_QMFLayoutException_invalidLayout";

        Object[] arrobTokens = m_arrobTokens;

        switch (m_iReason) {

        case improperValue:
            strMessageID = "IDS_QMFLayoutException_improperValueOfVariable";
            break;

        default:
            strMessageID = "IDS_QMFLayoutException_invalidLayout";
            break;

        }   // end of switch

        // A null token array picks the overload without arguments; an empty array takes the other
        // branch.
        if (m_arrobTokens == null) {
            return new UnlocalizedMessage(LayoutRes.getResourceManager(), strMessageID);
        } else {
            return new UnlocalizedMessage(LayoutRes.getResourceManager(), strMessageID, arrobTokens);
        }
    }

}
