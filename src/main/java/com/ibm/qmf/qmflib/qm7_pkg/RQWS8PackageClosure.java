/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.ibm.qmf.qmflib.qm7_pkg;

class RQWS8PackageClosure {
}
