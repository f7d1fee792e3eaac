/*
 * Package-private class with only an empty no-argument constructor.
 */
package com.ibm.qmf.qmflib.qm7_pkg;

class RQWD8DPackageClosure {
	RQWD8DPackageClosure() {
	}
}
