/*
 * Describes the options page of the save-data dialog as a Document with constant answers: type
 * "savedataoptions", resource-key titles, the same help id "tasvdat" as the general page, no icon,
 * context groups or description, enabled and not modal. It keeps the SaveDataDocument passed at
 * construction.
 */
package com.ibm.qmf.taglib.query.export;

import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ContextGroup;
import com.ibm.qmf.taglib.document.Document;

/*
 * Descr         : The implementation of the SaveDataOptionsDocument.
 * 
 */
public class SaveDataOptionsDocument implements Document {

  private static final String LICENSE_TEXT =
      "Licensed Materials - Property of ExampleVendor\n5625-DB2\n5724-E86\n"
          + "(c) Copyright ExampleVendor 1999, 2004  All Rights Reserved.\n"
          + "(c) Copyright SampleMaker Ltd. 1999 - 2004  All Rights Reserved. \n"
          + "US Government Users Restricted Rights - Use, duplication or \n"
          + "disclosure restricted by GSA ADP Schedule Contract with ExampleVendor.";

  /*
   * FIELDS
   */

  public static final String TYPE = "savedataoptions";
  /**
   * Set only in the constructor; nothing checks it for null.
   */
  private final SaveDataDocument m_base;

  /*
   * CONSTRUCTOR
   */

  /** Constructor. */
  public SaveDataOptionsDocument(final SaveDataDocument base) {
    m_base = base;
  }

  /*
   * Document interface implementation
   */
  public String getType() {
    return TYPE;
  }

  public String getDisplayName() {
    // A resource key, not literal text; getShortName adds _Short to it.
    return "&IDS_SaveDataOptionsDocument_Title";
  }

  public String getShortName() {
    return "&IDS_SaveDataOptionsDocument_Title_Short";
  }

  public String getIcon() {
    return null;
  }

  public ContextGroup[] getContextGroups() {
    return null;
  }

  /**
   * Declared final and independent of the session info, so every caller and subclass sees one help
   * id.
   */
  public final String getHelp(final WebSessionContext.Info info) {
    return "tasvdat";
  }

  public boolean initState() {
    return false;
  }

  public boolean isModal() {
    return false;
  }

  public boolean isEnabled() {
    return true;
  }

  public String getDescription() {
    return null;
  }

}
