package com.ibm.qmf.taglib.query.export;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.query.QueryDocument;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * Tag for the general page: it copies server, owner, name, comment and table space between the
 * SaveDataDocument and the request for the page's JSP.
 */
public class SaveDataGeneralTag extends BaseTag implements PersistientFormProcessor, UI, NameSpace {

  private static final String LICENSE_TEXT =
      "Licensed Materials - Property of ExampleVendor\n5625-DB2\n5724-E86\n"
          + "(c) Copyright ExampleVendor 1999, 2004  All Rights Reserved.\n"
          + "(c) Copyright SampleMaker Ltd. 1999 - 2004  All Rights Reserved. \n"
          + "US Government Users Restricted Rights - Use, duplication or \n"
          + "disclosure restricted by GSA ADP Schedule Contract with ExampleVendor.";

  /*
   * FIELDS
   */

  private static final String DEFAULT_NAME = "general";

  /** The name of the table server attribute in html page. */
  static private final String SERVER_ATTR = "$tableserver";

  /** The name of the table owner attribute in html page. */
  static private final String OWNER_ATTR = "$tableowner";

  /** The name of the table name attribute in html page. */
  static private final String TNAME_ATTR = "$tablename";

  /** The name of the table comment attribute in html page. */
  static private final String COMMENT_ATTR = "$tablecomment";

  /** The name of the table space attribute in html page. */
  static private final String TABLESPACE_ATTR = "$tablespace";

  /* default table space attribute in html page. */
  static private final String DEFAULT_TABLESPACE_ATTR = "$defaulttablespace";

  /*
   * CONSTRUCTOR
   */

  protected void doClean() {
    super.doClean();
    // Restores the default name after cleanup, because the base cleanup may reset it and the name
    // identifies this tag.
    setName(DEFAULT_NAME);
  }

  public SaveDataGeneralTag() {
    super();
    setName(DEFAULT_NAME);
  }

  /*
   * UI interface implementation
   */

  public String getJspName() {
    return "SaveDataGeneralUI";
  }

  public int doStartTagDisplay() throws ServletException, IOException {
    SaveDataDocument saveDataDocument =
        (SaveDataDocument) getActiveDocument(SaveDataDocument.class);
    QueryDocument queryDocument =
        (QueryDocument) getActiveDocument(QueryDocument.class);

    setRequestAttribute(SERVER_ATTR, saveDataDocument.getServer());
    setRequestAttribute(OWNER_ATTR, saveDataDocument.getOwner());
    setRequestAttribute(TNAME_ATTR, saveDataDocument.getName());
    setRequestAttribute(COMMENT_ATTR, saveDataDocument.getComment());
    setRequestAttribute(TABLESPACE_ATTR, saveDataDocument.getTableSpace());
    // The default table space is read from the governor of the session running the active query.
    setRequestAttribute(DEFAULT_TABLESPACE_ATTR, queryDocument.getRunQuery().getSession()
        .getGovernor().getDefaultTableSpaceForSaveData());

    return EVAL_BODY_INCLUDE;
  }

  /**
   * Runs after the JSP has rendered; clearing the attributes keeps values from this page out of
   * later pages that share the request.
   */
  public void doAfterJspIncluded() {
    // Remove all attributes.
    removeRequestAttribute(SERVER_ATTR);
    removeRequestAttribute(OWNER_ATTR);
    removeRequestAttribute(TNAME_ATTR);
    removeRequestAttribute(COMMENT_ATTR);
    removeRequestAttribute(TABLESPACE_ATTR);
    removeRequestAttribute(DEFAULT_TABLESPACE_ATTR);
  }

  /*
   * PersistientFormProcessor interface implementation
   */

  public void doFormSave() {
    // A field missing from the submitted form is stored as an empty string, not null, so an empty
    // name is later caught by the check in SaveDataTag. The default table space is shown only and
    // never saved back.
    SaveDataDocument document = (SaveDataDocument) getActiveDocument(SaveDataDocument.class);
    // Process and save all HTML page attributes onto the
    // document before closing the HTML page.
    document.setServer(findAttribute(SERVER_ATTR, ""));
    document.setOwner(findAttribute(OWNER_ATTR, ""));
    document.setName(findAttribute(TNAME_ATTR, ""));
    document.setComment(findAttribute(COMMENT_ATTR, ""));
    document.setTableSpace(findAttribute(TABLESPACE_ATTR, ""));
  }

  /**
   * Saving happens in SaveDataTag once the OK button is pressed.
   */
  public void doFormProcess() throws ServletException, IOException {
    // Nothing must be processed, because all work was done in the SaveDataTag.
  }

}
