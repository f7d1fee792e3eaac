/*
 * Declares an empty package-private class with no fields, constructors or methods.
 */
package com.ibm.qmf.qmflib.qm8_pkg;

class RQWS8PackageClosure
{
}
