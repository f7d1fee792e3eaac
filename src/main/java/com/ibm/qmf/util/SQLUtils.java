/*
 * Declares an empty public class with no fields or methods.
 */
package com.ibm.qmf.util;

public class SQLUtils {

}
