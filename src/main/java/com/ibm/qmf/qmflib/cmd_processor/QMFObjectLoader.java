/*
 * Resolves which QMF object a command works on and checks it against a requested type and an
 * allowed-type bit mask. Without a name it takes the execution context's current object for that
 * type. With a name it fetches the object through a cloned session and infers the type for
 * QMFOBJECT_TYPE_AUTO. The result goes into QMFObjectLoaderData with a flag saying whether the
 * object was fetched here. This code releases a rejected object only if it was fetched here.
 */
package com.ibm.qmf.qmflib.cmd_processor;

import com.ibm.qmf.qmflib.Procedure;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFForm;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFReportObject;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.Table;

import java.sql.SQLException;

public class QMFObjectLoader implements QMFObjectTypes
{
    private static final String COPYRIGHT_NOTICE = 
        "Licensed Materials - Property of Example Vendor\n" + 
        "5625-DB2\n" + 
        "5724-E86\n" + 
        "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Sample Partner Co. 1999 - 2004  All Rights Reserved. \n" + 
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Not instantiable; only the static loader is offered.
	 */
	private QMFObjectLoader()
	{
	}
	
	public static final QMFObjectLoaderData loadQMFObject(
		CommandsProcessor cmdProc,
		int loadType, 
		int allowedObjectMask,
		String objectOwner,
		String objectName) 
		throws CommandExecuteException 
	{
		QMFSession qmfSession = cmdProc.getQMFSession();
		QMFObject object = null;
		int object_type = 0;
		boolean was_loaded;
		// No name: the current object is used and is not released here. A REPORT request falls
		// through to the form case and becomes FORM. AUTO, TABLE and CHART have no current object
		// and throw.
		if(objectName == null || objectName.length() == 0)
		{
			was_loaded = false;
			switch(loadType)
			{
			case QMFOBJECT_TYPE_QUERY:
				object = cmdProc.getExecutionContext().getCurrentQuery();
				break;
			case QMFOBJECT_TYPE_PROCEDURE:
				object = cmdProc.getExecutionContext().getCurrentProcedure();
				break;
			case QMFOBJECT_TYPE_REPORT:
				loadType = QMFOBJECT_TYPE_FORM;
			case QMFOBJECT_TYPE_FORM:
				object = cmdProc.getExecutionContext().getCurrentForm();
				break;
			case QMFOBJECT_TYPE_DATA:
				object = cmdProc.getExecutionContext().getCurrentDataObject();
				break;
			default:
				throw new CommandExecuteException(CommandExecuteException.Execute_InvalidObjectType);
			}
			if(object == null)
			{
				throw new CommandExecuteException(CommandExecuteException.Execute_NoCurrentObject);			
			}
		}
		else
		{
			was_loaded = true;
			if(objectOwner == null) objectOwner = CommandImpl.getDefaultObjectOwner(qmfSession);
			QMFSession qmfSessionClone = null;
			try
			{
				// If getInstance throws, object is still null, so the finally block also releases
				// the clone in that case.
				qmfSessionClone = qmfSession.getClone();
				object = QMFObject.getInstance(qmfSessionClone, objectOwner, objectName);
			}
			catch(QMFException ex)
			{
				throw new CommandExecuteException(CommandExecuteException.Execute_CantRetrieveObject, objectOwner, objectName, ex);
			}
			catch(SQLException ex)
			{
				throw new CommandExecuteException(CommandExecuteException.Execute_CantRetrieveObject, objectOwner, objectName, ex);
			}
			finally
			{
				// the cloned session is kept only when the loaded object owns it
				if(qmfSessionClone != null && (object == null || object.getSession() != qmfSessionClone))
				{
					qmfSessionClone.release();
					qmfSessionClone = null;
				}
			}
			
			if(object == null)
			{
				throw new CommandExecuteException(CommandExecuteException.Execute_ObjectDoesNotExist, objectOwner, objectName);
			}
			
			// AUTO takes its type from the object's class, tested as table, query, procedure, then
			// form; any other class is released and rejected.
			if(loadType == QMFOBJECT_TYPE_AUTO)
			{
				if(object instanceof Table)
				{
					loadType = QMFOBJECT_TYPE_TABLE;
				}
				else if(object instanceof Query)
				{
					loadType = QMFOBJECT_TYPE_QUERY;
				}
				else if(object instanceof Procedure)
				{
					loadType = QMFOBJECT_TYPE_PROCEDURE;
				}
				else if(object instanceof QMFForm)
				{
					loadType = QMFOBJECT_TYPE_FORM;
				}
				else
				{
					String s1 = object.getOwner();
					String s2 = object.getName();
					object.release();
					object = null;
					throw new CommandExecuteException(CommandExecuteException.Execute_ObjectHasIncompatibleType, s1, s2);
				}
			}
		}		

		// First the class must fit the type; DATA and types not listed are not checked by class,
		// so is stays true. Then the type bit must be in allowedObjectMask: for example FORM
		// (0x04) with mask 0x03 gives 0 and is rejected.
		boolean is = true;
		switch(loadType)
		{
		case QMFOBJECT_TYPE_QUERY:
			is = object instanceof Query;
			break;
		case QMFOBJECT_TYPE_PROCEDURE:
			is = object instanceof Procedure;
			break;
		case QMFOBJECT_TYPE_FORM:
		case QMFOBJECT_TYPE_REPORT:
			is = object instanceof QMFReportObject;
			break;
		case QMFOBJECT_TYPE_TABLE:
			is = object instanceof Table;
			break;
		}
		if(!is || (loadType & allowedObjectMask) == 0)
		{
			String s1 = object.getOwner();
			String s2 = object.getName();
			// Only an object fetched here is released; a current object stays with the context.
			if(was_loaded) object.release();
			object = null;
			throw new CommandExecuteException(CommandExecuteException.Execute_ObjectHasIncompatibleType, s1, s2);
		}
		else
		{
			return new QMFObjectLoaderData(loadType, object, was_loaded);
		}
	}	
}
