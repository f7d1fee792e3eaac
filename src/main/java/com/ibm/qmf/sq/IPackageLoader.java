package com.ibm.qmf.sq;

/**
 * Source of the queries of a package.
 */
public interface IPackageLoader
{
    /**
     * @return a new enumerator over the queries of the package, or null if the package is unknown
     */
    IQueryEnumerator enumeratePackage(String packageName);
}
