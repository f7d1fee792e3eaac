/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.ibm.qmf.util.ccsid_manager;

public class DefaultInitializer {
}
