/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.ibm.qmf.qmflib.qm8_pkg;

class RQWPKPackageClosure
{
}
