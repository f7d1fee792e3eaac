/*
 * Declares an empty package-private class with no members.
 */
package com.ibm.qmf.servlet.http;

class HttpSessionContextEx$1 {}
