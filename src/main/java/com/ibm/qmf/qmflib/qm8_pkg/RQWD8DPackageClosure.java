/*
 * Empty class with no fields, methods or constructors, so it holds no state.
 */
package com.ibm.qmf.qmflib.qm8_pkg;

class RQWD8DPackageClosure
{
}
