/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.ibm.qmf.qmflib.qm7_pkg;

class RQWBASPackageClosure
{
}
