package com.ibm.qmf.qmflib.connection;

/** This class contains information about current build.
 */
public class BuildParameters {
	/**
	 * Build number. Its use of the width below is not shown here.
	 */
	static public final int INT_BUILD_NUM = 251;
	static public final int INT_BUILD_NUM_WIDTH = 16;
}
