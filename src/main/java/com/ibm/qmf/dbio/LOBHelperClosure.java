/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.ibm.qmf.dbio;

class LOBHelperClosure {}
