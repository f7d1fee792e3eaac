package com.ibm.qmf.sq;

/**
 * Destination of serialized SQLJ profiles.
 */
public interface IProfileStorer
{
}
