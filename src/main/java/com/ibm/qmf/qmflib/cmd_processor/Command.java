/*
 * Declares what each command run by the processor provides. It is bound to its CommandsProcessor
 * through setCommandsProcessor and does its work in execute, which reports failure as
 * CommandExecuteException. It is also told when enforcement stopped its thread.
 */
package com.ibm.qmf.qmflib.cmd_processor;

public interface Command {
    String COPYRIGHT = "Licensed Materials - Property of Contoso\n" + "5625-DB2\n" + "5724-E86\n" +"(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Fabrikam Group 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";

    // Called when the thread executing the command was stopped by enforcement.
	public void onThreadStoppedByEnforcement();
	public void setCommandsProcessor(CommandsProcessor commandsProcessor);

	public void execute()
		throws CommandExecuteException;
}
