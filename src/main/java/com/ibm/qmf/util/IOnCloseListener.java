/*
 * Callback that receives the object whose close is being reported.
 */
package com.ibm.qmf.util;

public interface IOnCloseListener
{
    public abstract void onClose(Object oSource);
}
