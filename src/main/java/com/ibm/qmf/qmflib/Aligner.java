/*
 * Contract for aligning a column given as an array of strings.
 */
package com.ibm.qmf.qmflib;

interface Aligner {
   void align(String astrColumn[]);
}
