package com.ibm.qmf.sq;

/**
 * Enumerates the queries of a package in ascending query number.
 */
public interface IQueryEnumerator
{
    boolean hasMoreQueries();

    /**
     * Call only while hasMoreQueries returns true.
     */
    StaticQuery getNextQuery();
}
