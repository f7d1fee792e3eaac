package com.ibm.qmf.qmflib.ui;

/**
 * Each element sits on a node of its own; children, parent and ID are all read from that node.
 */
public interface UITreeElement {
  int getPictureType();

  /**
   * Get type of current tree element
   * 
   * @return custom element type
   */
  int getElementType();

  boolean isFolder();

  boolean isRoot() throws UITreeException;

  UITreeElement[] getChildren() throws UITreeException;

  /**
   * compute count of child elements
   */
  int getChildrenCount();

  UITreeElement getChildAt(int iIndex) throws UITreeException;

  /**
   * @return parent element, or null if there is none
   */
  UITreeElement getParent();

  /**
   * The base class gives back the unique ID of its node, so the ID stays stable for as long as the
   * node does.
   */
  int getElementID() throws UITreeException;

  void setExpanded(boolean bExpand);

  boolean isExpanded();

  /**
   * Get display name
   * 
   * @return description of current element
   */
  String getDisplayName() throws UITreeException;

  /**
   * Get drag'n'drop type for element
   * 
   * @return NO_DRAG to disable dragging (default behavior)
   */
  int getDragType() throws UITreeException;

  int[] getDropTypes() throws UITreeException;

  String getHint(String type);

  /**
   * get UI element content
   * 
   * @return content object of the element
   */
  Object getContent();

  boolean isChecked();

  void check(boolean bCheck);

  /**
   * The base class gives true, so a folder with no children can be drawn as a leaf.
   */
  boolean isLeafWhenEmpty();

  /**
   * The base class enables this by default.
   */
  boolean isUncheckedStateEnabled();

  static final String LICENSE_NOTICE = "Licensed Materials - Property of Acme Holdings" + "\n" + "5625-DB2"
          + "\n" + "5724-E86" + "\n"
          + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved." + "\n"
          + "(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. " + "\n"
          + "US Government Users Restricted Rights - Use, duplication or " + "\n"
          + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
}
