/*
 * Abstract base for tree elements that holds a content object plus local expanded, checked and
 * picture state, and gets all structure from an attached Node. Children, child count, parent and
 * element ID are all read from that Node, and each related element is found as the content of the
 * Node's children or parent. setNode must therefore be called before any of these methods, or they
 * throw NullPointerException. Subclasses supply the picture type, folder flag and display name.
 * Dragging, drop types and hints have defaults.
 */
package com.ibm.qmf.qmflib.ui;

import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.NLSLocalizatorContainer;
import com.ibm.qmf.util.tree.Node;

import java.util.Comparator;

public abstract class UIBaseTreeElement implements UITreeElement, UITreeConst {
  protected NLSLocalizatorContainer m_loc;

  protected int m_iElementType;

  protected int m_iPictureModifier;

  /**
   * The Node whose content is this element; getChildren, getChildrenCount, getChildAt, getParent
   * and getElementID all dereference it.
   */
  private Node m_nNode;

  /**
   * New elements start expanded.
   */
  private boolean m_bExpanded = true;

  private Object m_objContent;

  private boolean m_bChecked;

  /**
   * Starts true in both constructors; the setter returns this so it can be chained after
   * construction.
   */
  private boolean m_bEnableUncheckedState;

  protected UIBaseTreeElement(int iType, Object objContent, NLSLocalizatorContainer loc) {
    // The picture modifier defaults to M_DEFAULT, which is 0.
    this(iType, objContent, loc, M_DEFAULT);
  }

  protected UIBaseTreeElement(int iType, Object objContent, NLSLocalizatorContainer loc,
      int iPictureModifier) {
    m_iElementType = iType;
    m_iPictureModifier = iPictureModifier;
    m_objContent = objContent;
    m_loc = loc;
    m_bChecked = false;
    m_bEnableUncheckedState = true;
  }

  public int getPictureModifier() {
    return m_iPictureModifier;
  }

  public void setPictureModifier(int iModifier) {
    m_iPictureModifier = iModifier;
  }

  /**
   * Final, so callers always get the subclass's calcPictureType result.
   */
  public final int getPictureType() {
    return calcPictureType();
  }

  /**
   * get "calculated" picture id for tree element.
   * 
   * @return one of P_XXX
   */
  protected abstract int calcPictureType();

  public final Node getNode() {
    return m_nNode;
  }

  public final void setNode(Node nNode) {
    m_nNode = nNode;
  }

  public final void setExpanded(boolean bExpanded) {
    m_bExpanded = bExpanded;
  }

  public final boolean isExpanded() {
    return m_bExpanded;
  }

  public final int getElementType() {
    return m_iElementType;
  }

  public final void setElementType(int iType) {
    m_iElementType = iType;
  }

  public final Object getContent() {
    return m_objContent;
  }

  public final void setContent(Object objContent) {
    m_objContent = objContent;
  }

  public abstract boolean isFolder();

  public boolean isRoot() {
    return getElementType() == TYPE_ROOT;
  }

  public final UITreeElement[] getChildren() {
    Node nParent = getNode();
    int iCount = nParent.getChildsCount();

    // The runtime array type is UIBaseTreeElement[], which lets the find and indexOf methods cast
    // it back; a node with 3 children yields a length-3 array in node order, and a childless node
    // yields an empty one.
    UITreeElement[] arrResult = new UIBaseTreeElement[iCount];

    for (int i = 0; i < iCount; i++) {
      // Every child node's content must be a UIBaseTreeElement, or this cast throws
      // ClassCastException.
      arrResult[i] = (UIBaseTreeElement) nParent.getChildAt(i).getContent();
    }
    return arrResult;
  }

  public final int getChildrenCount() {
    return getNode().getChildsCount();
  }

  public UITreeElement getChildAt(int index) {
    return (UITreeElement) getNode().getChildAt(index).getContent();
  }

  public final UITreeElement getParent() {
    Node nParent = getNode().getParent();
    // The root's node has no parent, so this returns null there.
    return (nParent == null) ? null : (UITreeElement) nParent.getContent();
  }

  public final int getElementID() {
    return getNode().getUniqueID();
  }

  public abstract String getDisplayName();

  public int getDragType() {
    return NO_DRAG;
  }

  public int[] getDropTypes() {
    return DROP_TYPES_EMPTY;
  }

  public String getHint(String sKey) {
    return "";
  }

  protected final NLSLocalizator getLocalizator() {
    return m_loc.getLocalizator();
  }

  public void check(boolean bCheck) {
    m_bChecked = bCheck;
  }

  public boolean isChecked() {
    return m_bChecked;
  }

  public boolean isLeafWhenEmpty() {
    return true;
  }

  /**
   * Calls equals on objSample, so objSample must not be null; returns the first matching child in
   * node order, or null if none match.
   */
  public final UIBaseTreeElement findChildByContent(Object objSample) {
    UIBaseTreeElement[] children = (UIBaseTreeElement[]) getChildren();
    for (UIBaseTreeElement elem : children) {
      if (objSample.equals(elem.getContent()))
        return elem;
    }
    return null;
  }

  public final UIBaseTreeElement findChildByContent(Object objSample, Comparator c) {
    UIBaseTreeElement[] children = (UIBaseTreeElement[]) getChildren();
    for (UIBaseTreeElement elem : children) {
      // The comparator always receives the sample first and the child's content second.
      if (c.compare(objSample, elem.getContent()) == 0)
        return elem;
    }
    return null;
  }

  public final int indexOf(UIBaseTreeElement elem) {
    UIBaseTreeElement[] children = (UIBaseTreeElement[]) getChildren();
    for (int i = 0, count = children.length; i < count; ++i)
      if (children[i] == elem)
        return i;
    return -1;
  }

  public boolean isUncheckedStateEnabled() {
    return m_bEnableUncheckedState;
  }

  public UIBaseTreeElement setUncheckedStateEnabled(boolean enable) {
    m_bEnableUncheckedState = enable;
    return this;
  }

  private static final String LICENSE_NOTICE = "Licensed Materials - Property of Acme Holdings" + "\n"
      + "5625-DB2" + "\n" + "5724-E86" + "\n"
      + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved." + "\n"
      + "(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. " + "\n"
      + "US Government Users Restricted Rights - Use, duplication or " + "\n"
      + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
}
