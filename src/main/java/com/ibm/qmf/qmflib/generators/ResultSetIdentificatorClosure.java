/*
 * Empty package-private class with no fields or methods.
 */
package com.ibm.qmf.qmflib.generators;

class ResultSetIdentificatorClosure
{

}
