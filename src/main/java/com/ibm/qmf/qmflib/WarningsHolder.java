/*
 * Contract for objects that collect CoreWarning entries, list them and clear them.
 */
package com.ibm.qmf.qmflib;

import java.util.List;

public interface WarningsHolder
{

	public void addWarning(CoreWarning warn);

	public List getWarnings();

	public void clearWarnings();
}
