/*
 * Empty package-private class with no fields, methods or behavior of its own.
 */
package com.ibm.qmf.qmflib.qm8_pkg;

class RQWISPackageClosure {
}
