package com.ibm.qmf.qmflib.ui;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A tree holds elements that it builds and refreshes, along with the selection, check state,
 * client data and a log of changes.
 */
public interface UITree {
  UITreeElement getRoot();

  void expandAll(boolean bExpand);

  /**
   * reload contents of tree
   * 
   * @throws UITreeException
   */
  void refresh() throws UITreeException;

  /**
   * perform drag'n'drop action
   * 
   * @param src
   *          source tree element
   * @param trg
   *          target tree element
   */
  void doDragAndDropAction(UITreeElement src, UITreeElement trg) throws UITreeException;

  /**
   * in-depth iteration on tree hierarchy.
   */
  Enumeration searchInDepth() throws UITreeException;

  /**
   * Looks an element up by the ID that UITreeElement.getElementID reports.
   */
  UITreeElement getElementByID(int iElementID) throws UITreeException;

  /**
   * get contextual action name from tree
   * 
   * @param iType
   *          action type
   * @return name of contextual action
   */
  String getContextActionName(int iType) throws UITreeException;

  /**
   * prepare corresponding explore task
   * 
   * @param elem
   *          tree element to explore
   */
  void onExplore(UITreeElement elem) throws UITreeException;

  UITreeElement getSelectedElement();

  void select(UITreeElement elem);

  boolean isCheckable();

  void checkAll(boolean bCheck);

  boolean processState();

  void setClientData(Object oData);

  Object getClientData();

  /**
   * The log is handed back as a Vector; resetModificationsLog clears it.
   */
  Vector getModificationsLog();

  void resetModificationsLog();

  void forceClientRefresh();

  static final String LICENSE_NOTICE = "Licensed Materials - Property of Acme Holdings" + "\n" + "5625-DB2"
          + "\n" + "5724-E86" + "\n"
          + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved." + "\n"
          + "(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. " + "\n"
          + "US Government Users Restricted Rights - Use, duplication or " + "\n"
          + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
}
