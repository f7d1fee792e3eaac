/*
 * Declares a YesNo subtype that adds no members of its own.
 */
package com.ibm.qmf.qmflib.olap;

public class FunctionalDependency extends YesNo {
}
