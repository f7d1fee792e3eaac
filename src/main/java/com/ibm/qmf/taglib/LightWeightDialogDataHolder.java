package com.ibm.qmf.taglib;

/**
 * Supplies initial data to a lightweight dialog and receives its result, with the dialog id as the
 * key for both.
 */
public interface LightWeightDialogDataHolder
{
  /**
   * will retrieve all initial data needed for lightweight dialog
   * 
   * @param nDialogID id of the dialog used as a key for initial data
   * @return initial data for lightweight dialog
   */
  public Object getInitialDialogData(int nDialogID);

  /**
   * will be called after the lightweight dialog is closed to allow holder object to update state and to get dialog result
   *  
   * @param oResultData dialog result data to be processed by holder object
   * @param nDialogID dialog id used as the key for the data
   */
  public void setResultDialogData(Object oResultData, int nDialogID);
  
  public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n"
      + "5625-DB2\n" + "5724-E86\n"
      + "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
      + "(c) Copyright Sample Partner Ltd. 1999 - 2004  All Rights Reserved. \n"
      + "US Government Users Restricted Rights - Use, duplication or \n"
      + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
}
