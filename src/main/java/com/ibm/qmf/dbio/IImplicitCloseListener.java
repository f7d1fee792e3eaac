package com.ibm.qmf.dbio;

/**
 * Told when the result set it listens to was closed by someone else
 * (for example when its statement or connection was closed).
 */
public interface IImplicitCloseListener
{
    /**
     * Takes no arguments, so each listener must keep its own reference to what it watches.
     */
    void onImplicitClose();
}
