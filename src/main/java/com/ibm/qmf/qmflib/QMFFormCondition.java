/*
 * Holds one form condition (an ID, an expression and a pass-nulls flag) and moves it to and from
 * QMF string rows. loadFromQMFString fills the fields from parallel value and text-ID arrays, and
 * getAllData writes them back in the order ID, pass-nulls, expression. A static table of allowed
 * variable types is shared by all instances and is cleared and refilled by each constructor call.
 * The base class reads that table through getHashToValidateVariable.
 */
package com.ibm.qmf.qmflib;

import java.util.Hashtable;

public class QMFFormCondition extends QMFFormComputation implements QMFLoadable, Cloneable {

	private static final String COPYRIGHT_NOTICE = "Licensed Materials - " //$NON-NLS-1$
            + "Property of ExampleCo\n" //$NON-NLS-1$
            + "5625-DB2\n" //$NON-NLS-1$
            + "5724-E86\n" //$NON-NLS-1$
            + "(c) Copyright ExampleCo Corp. 1999, 2004  All Rights Reserved." //$NON-NLS-1$
            + "\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. " //$NON-NLS-1$
            + "\nUS Government Users Restricted Rights - Use, duplication or " //$NON-NLS-1$
            + "\ndisclosure restricted by GSA ADP Schedule Contract with ExampleCo Corp."; //$NON-NLS-1$
        
    public static final int ID_CONDITIONID = 3312; 
    public static final int ID_EXPRESSION = 3313; 
    public static final int ID_PASSNULLSONCONDITION = 3314; 

    public QMFFormCondition (QMFSession session) {
        super(session);        
        initHashVariables();
        setID(0);
        setExpression(""); //$NON-NLS-1$
        setPassNulls(false);
    }

    /**
     * Negative IDs are ignored and the previous ID is kept, so only zero or positive values are
     * stored.
     */
    public void setID (int id) {
        if(id >= 0 || id == 0)
            super.setID(id);
    }
    
	public boolean loadFromQMFString (String[] values, int[] textIds, char textType, int propId) 
		throws QMFFormException {
	    // Any other property or text type returns false and leaves the fields unchanged.
	    if(propId != QMFFormConstants.ID_CONDDEF || textType != 'R')
	        return false;

	    for(int i = 0; i < textIds.length; ++i)
	        switch(textIds[i]) {
	        case ID_CONDITIONID:
	            // bEmptyIsZero is true, so an empty value loads as ID 0, which mirrors getAllData
	            // writing 0 as an empty string.
	            setID(QMFFormConstants.parseInt(values[i], true));
	            break;
	        case ID_EXPRESSION:
	            setExpression(values[i]);
	            break;
	        case ID_PASSNULLSONCONDITION:
	            setPassNulls(QMFFormConstants.parseBoolean(values[i]));
	            break;
	        default:
	            // An unknown text ID aborts the load, but fields already set by earlier entries in
	            // the loop stay changed.
	            throw new QMFFormException(53);
	        }
	    return true;
	}

	protected String[] getAllData() throws QMFFormException {
		String[] result = new String[3];
		
		// The output order differs from the text-ID constants: the pass-nulls flag comes before
		// the expression.
		result[0] = ( (getID() == 0) ? "" : QMFFormConstants.intToString(getID(), true) );  //$NON-NLS-1$ 
        result[1] = QMFFormConstants.boolToQMFString(isPassNulls());
        result[2] = getExpression();

        return result; 
	}

    public Object clone() {
        try {
            return super.clone();
        }
        catch(CloneNotSupportedException e) {
            throw new InternalError();
        }
    }
                
    private static final Hashtable m_hsValidVariables = new Hashtable();
    /**
     * Only the keys matter, so a single shared Object serves as the value for every entry.
     */
    private static void initHashVariables() {
        m_hsValidVariables.clear();
        Object o = new Object();
        m_hsValidVariables.put(VarTextVariableType.ROW, o);
        m_hsValidVariables.put(VarTextVariableType.DATE_TIME, o);
        m_hsValidVariables.put(VarTextVariableType.n, o);
		m_hsValidVariables.put(VarTextVariableType.Global, o);
		m_hsValidVariables.put(VarTextVariableType.Html_Form, o);
		m_hsValidVariables.put(VarTextVariableType.Html_Column, o);
		m_hsValidVariables.put(VarTextVariableType.User, o);
    }

    protected final Hashtable getHashToValidateVariable() {
        return m_hsValidVariables;
    }

	protected final String getContextName() {
        return "IDS_QMFFormTextCondition"; //$NON-NLS-1$
	}
}
