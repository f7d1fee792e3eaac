package com.ibm.qmf.taglib.query.export;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * Tag for the options page: fast save, replace and commit scope are moved between the
 * SaveDataDocument and the request.
 */
public class SaveDataOptionsTag extends BaseTag implements PersistientFormProcessor, UI, NameSpace {

  private static final String LICENSE_TEXT =
      "Licensed Materials - Property of ExampleVendor\n5625-DB2\n5724-E86\n"
          + "(c) Copyright ExampleVendor 1999, 2004  All Rights Reserved.\n"
          + "(c) Copyright SampleMaker Ltd. 1999 - 2004  All Rights Reserved. \n"
          + "US Government Users Restricted Rights - Use, duplication or \n"
          + "disclosure restricted by GSA ADP Schedule Contract with ExampleVendor.";

  /*
   * FIELDS
   */

  private static final String DEFAULT_NAME = "options";

  /** The name of the FAST attribute in html page. */
  static private final String FAST_SAVE_ATTR = "$fast";

  /** The name of the ALLOW FAST attribute in html page. */
  static private final String FAST_SAVE_ALLOWED_ATTR = "$allowfast";

  /** The name of the REPLACE attribute in html page. */
  static private final String REPLACE_ATTR = "$replace";

  /** The name of the COMMIT SCOPE attribute in html page. */
  static private final String COMMIT_SCOPE_ATTR = "$commitscope";

  /*
   * CONSTRUCTOR
   */

  protected void doClean() {
    super.doClean();
    setName(DEFAULT_NAME);
  }

  public SaveDataOptionsTag() {
    super();
    setName(DEFAULT_NAME);
  }

  /*
   * UI interface implementation
   */

  public String getJspName() {
    return "SaveDataOptionsUI";
  }

  public int doStartTagDisplay() throws ServletException, IOException {
    SaveDataDocument saveDataDocument =
        (SaveDataDocument) getActiveDocument(SaveDataDocument.class);

    setRequestAttribute(FAST_SAVE_ATTR, saveDataDocument.isFastSave());
    // The allowed flag goes to the page as well, so the JSP can tell whether the fast-save choice
    // may be changed.
    setRequestAttribute(FAST_SAVE_ALLOWED_ATTR, saveDataDocument.isFastSaveAllowed());
    setRequestAttribute(REPLACE_ATTR, saveDataDocument.isReplace());
    int scope = saveDataDocument.getCommitScope();

    // A commit scope of zero or less is shown as an empty field. An empty field read back gives
    // the default 0, so a negative value comes back as 0.
    if (scope <= 0) {
      // no commit scope: leave the field empty
      setRequestAttribute(COMMIT_SCOPE_ATTR, "");
    } else {
      setRequestAttribute(COMMIT_SCOPE_ATTR, scope);
    }

    return EVAL_BODY_INCLUDE;
  }

  public void doAfterJspIncluded() {
    // Remove all attributes.
    removeRequestAttribute(FAST_SAVE_ATTR);
    removeRequestAttribute(FAST_SAVE_ALLOWED_ATTR);
    removeRequestAttribute(REPLACE_ATTR);
    removeRequestAttribute(COMMIT_SCOPE_ATTR);
  }

  /*
   * PersistientFormProcessor interface implementation
   */

  public void doFormSave() {
    SaveDataDocument document = (SaveDataDocument) getActiveDocument(SaveDataDocument.class);

    // Process and save all HTML page attributes onto the
    // document before closing the HTML page.
    if (document.isFastSaveAllowed()) {
      document.setFastSave(findAttribute(FAST_SAVE_ATTR, false));
    }
    document.setReplace(findAttribute(REPLACE_ATTR, false));
    // A missing or empty field is stored as 0, meaning no commit scope.
    document.setCommitScope(findAttribute(COMMIT_SCOPE_ATTR, 0));
  }

  public void doFormProcess() throws ServletException, IOException {
    // Nothing must be processed, because all work was done in the SaveDataTag.
  }

}
