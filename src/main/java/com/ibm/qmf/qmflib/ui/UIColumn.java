/*
 * Contract for a report column: its name and heading, hidden and expanded flags, a usage code with
 * a level, and a database column number.
 */
package com.ibm.qmf.qmflib.ui;

public interface UIColumn {
  String getColumnName();

  String setColumnName();

  String getColumnHeading();

  String setColumnHeading();

  boolean isHidden();

  boolean setHidden();

  boolean isExpanded();

  boolean setExpanded();

  int getUsageCode();

  void setUsageCode(int usageCode);

  int getUsageCodeLevel();

  void setUsageCodeLevel(int level);

  int getDbColumnNumber();

  void setDbColumnNumber(int column);

  public static final String LICENSE_NOTICE = "Licensed Materials - Property of Acme Holdings" + "\n"
          + "5625-DB2" + "\n" + "5724-E86" + "\n"
          + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved." + "\n"
          + "(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. " + "\n"
          + "US Government Users Restricted Rights - Use, duplication or " + "\n"
          + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
}
