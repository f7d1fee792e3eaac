package com.ibm.qmf.qmflib;

import java.io.File;

/**
 * Interface for receiving report processing notifications.
 *
*/
public interface QMFReportGenerationListener
{
  /**
   * Called each time a vertical page of the report is finished.
   */
  public void onVerticalPageFinished(
    int numericPortion,
    File[] files,
    boolean lastInBlock);

}
