/*
 * Handles submission of the save-data dialog, whose page tags copy form fields onto the active
 * SaveDataDocument and leave the real work to this tag. Display only includes the body and removes
 * nothing afterwards. On the $ok button it checks that a table name was given, removes the
 * document from its list and hands it to the session operations to save; on any other submit it
 * just removes the document. Every exception ends in processException.
 */
package com.ibm.qmf.taglib.query.export;

import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.FormProcessor;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.WER;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.DocumentList;

import java.io.IOException;

import javax.servlet.ServletException;

public class SaveDataTag extends BaseTag implements FormProcessor, UI, NameSpace {
  private static final String LICENSE_TEXT =
      "Licensed Materials - Property of ExampleVendor\n5625-DB2\n5724-E86\n"
          + "(c) Copyright ExampleVendor 1999, 2004  All Rights Reserved.\n"
          + "(c) Copyright SampleMaker Ltd. 1999 - 2004  All Rights Reserved. \n"
          + "US Government Users Restricted Rights - Use, duplication or \n"
          + "disclosure restricted by GSA ADP Schedule Contract with ExampleVendor.";

  /*
   * FIELDS
   */

  private static final String DEFAULT_NAME = "savedata";

  /*
   * CONSTRUCTOR
   */

  protected void doClean() {
    super.doClean();
    // Restores the default name after base cleanup so a reused tag matches a new one.
    setName(DEFAULT_NAME);
  }

  public SaveDataTag() {
    super();
    setName(DEFAULT_NAME);
  }

  /*
   * UI interface implementation
   */

  public String getJspName() {
    return "SaveDataUI";
  }

  public int doStartTagDisplay() throws ServletException, IOException {
    return EVAL_BODY_INCLUDE;
  }

  public void doAfterJspIncluded() {
  }

  /*
   * FormProcessor interface implementation.
   */

  public void doFormProcess() throws ServletException, IOException {
    try {
      DocumentList saveDataDocumentList = getDocumentList(SaveDataDocument.class);

      SaveDataDocument saveDataDocument = (SaveDataDocument) saveDataDocumentList.getActiveDocument();

      WebSessionContext.Operations operations = getWebSessionContext().getOperations();
      if (isButtonPressed("$ok")) {
        // Cleared before validation, so it is gone even when the name check throws.
        removeSessionAttribute("$ok");
        if (saveDataDocument.getName().length() == 0) {
          QMFOptions qmfOptions = getOptions();
          throw new IllegalArgumentException(WER.getResourceString(qmfOptions.getLocalizator(),
              "IDS_SaveDataTag_NameRequired"));
        }
        // Removed before saveData runs, so the document leaves the list even if saving fails; an
        // empty name throws earlier and keeps it active.
        saveDataDocumentList.removeActiveDocument();
        operations.saveData(saveDataDocument);
      } else {
        saveDataDocumentList.removeActiveDocument();
      }
    } catch (Exception e) {
      processException(e);
    }
  }
  
}
