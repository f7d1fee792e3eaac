package com.ibm.qmf.qmflib.ui;

/**
 * P_NONE and NO_DRAG share the value -1, and each one means "nothing" in its own setting.
 */
public interface UITreeConst {
  /**
   * type of root element
   */
  int TYPE_ROOT = 0;

  /**
   * default modifier
   */
  int M_DEFAULT = 0;

  /**
   * disable dragging
   */
  int NO_DRAG = -1;

  /**
   * empty drop types array
   */
  int[] DROP_TYPES_EMPTY = new int[0];

  /**
   * empty actions array
   */
  int[] NO_ACTIONS = DROP_TYPES_EMPTY;

  /**
   * no picture required
   */
  int P_NONE = -1;

  static final String LICENSE_NOTICE = "Licensed Materials - Property of Acme Holdings" + "\n" + "5625-DB2"
          + "\n" + "5724-E86" + "\n"
          + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved." + "\n"
          + "(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. " + "\n"
          + "US Government Users Restricted Rights - Use, duplication or " + "\n"
          + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
}
