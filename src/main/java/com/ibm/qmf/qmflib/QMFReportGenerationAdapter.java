/*
 * Supplies a listener that ignores vertical-page notifications, plus a shared DEFAULT instance for
 * callers that must pass some listener.
 */
package com.ibm.qmf.qmflib;

import java.io.File;

public class QMFReportGenerationAdapter
  implements QMFReportGenerationListener
{
  //+--------------------+
  //| default instance   |
  //+--------------------+
  protected static final QMFReportGenerationAdapter DEFAULT =
    new QMFReportGenerationAdapter();


  //+------------------+
  //| PUBLIC interface |
  //+------------------+

  public void onVerticalPageFinished(
    int numericPortion,
    File[] files,
    boolean lastInBlock)
  {}

}
