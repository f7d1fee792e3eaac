package com.ibm.qmf.qmflib;

/**
 * <p>Interface for user-defined Java-written edit codes. If you want to implement your custom
 * edit code you should implement this interface and register the implementing class
 * in QMFFormCustomEditCodeRegistry.
 * </p> 
 */
public interface QMFFormCustomEditCode {

	static final String COPYRIGHT_NOTICE = "Licensed Materials - " //$NON-NLS-1$
            + "Property of ExampleCo\n" //$NON-NLS-1$
            + "5625-DB2\n" //$NON-NLS-1$
            + "5724-E86\n" //$NON-NLS-1$
            + "(c) Copyright ExampleCo Corp. 1999, 2004  All Rights Reserved." //$NON-NLS-1$
            + "\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. " //$NON-NLS-1$
            + "\nUS Government Users Restricted Rights - Use, duplication or " //$NON-NLS-1$
            + "\ndisclosure restricted by GSA ADP Schedule Contract with ExampleCo Corp."; //$NON-NLS-1$
    
	/**
	 * These values must stay equal to the matching ALIGN_ constants in QMFFormConstants.
	 */
	static final int ALIGN_LEFT = -11; 
	static final int ALIGN_RIGHT = -13;
	static final int ALIGN_CENTER = -12; 
	static final int ALIGN_DEFAULT = -2;
	
	/**
	 * Initialization of edit code.
	 * @param numType internal number type. Implementation class
	 * should fail for any value that is unknown.
	 * @param origLength column length specified by user 
	 * @param extParams variable part of the edit code
	 */
	public void init (int numType, int origLength, String extParams);
		
	/**
	 * Formatting procedure. If the value can't be formatted by this edit code
	 * IllegalArgumentException should be thrown.
	 * @param value value to format
	 * @return returned array of strings, one for each line of the formatted value.
	 */
	public String[] format(Object value) throws IllegalArgumentException; 	

	/**
	 * Called when the edit code instance is no longer needed.
	 * */
	public void destroy ();
	
	/**
	 * Registration information. Asked from a new instance when the class is registered.
	 * Registered edit codes with equal names and masks replace each other.
	 */
	QMFFormCustomEditCodeInfo register();	
}
