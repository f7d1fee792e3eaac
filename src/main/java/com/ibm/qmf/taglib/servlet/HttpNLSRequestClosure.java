/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.ibm.qmf.taglib.servlet;

class HttpNLSRequestClosure {}
