/*
 * Declares an empty package-private class that holds no members and no behavior.
 */
package com.ibm.qmf.qmflib.qm8_pkg;

class RQWSIDPackageClosure
{

}
