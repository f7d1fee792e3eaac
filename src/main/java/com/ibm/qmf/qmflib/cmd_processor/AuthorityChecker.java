/*
 * Decides whether running a procedure breaks security. An administrator session never does.
 * Otherwise the procedure passes only when it is shared, cataloged and owned by an administrator
 * session, and every other case, including a null procedure, counts as a violation.
 */
package com.ibm.qmf.qmflib.cmd_processor;

import com.ibm.qmf.qmflib.Procedure;
import com.ibm.qmf.qmflib.QMFSession;

public class AuthorityChecker {
    private AuthorityChecker() {
    }
    private static final String COPYRIGHT = "Licensed Materials - Property of Contoso\n" + "5625-DB2\n" + "5724-E86\n" +"(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Group 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";

	public static boolean isSecurityViolated(QMFSession qmfsession, Procedure procedure)
	{
		if (qmfsession.isAdmin(null))
		{
			return false;
		} else
		if (procedure != null && procedure.isShared() && procedure.getSession().isAdmin(null) && procedure.isCataloged())
		{
			return false;
		} else
		{
			return true;
		}
	}
}
