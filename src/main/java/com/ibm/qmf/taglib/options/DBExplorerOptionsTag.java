/*
 * Moves database explorer settings between the active OptionsDocument's QMFOptions and request
 * attributes used by the OptionsDbeUI page. doStartTagDisplay publishes the four show flags, the
 * two recent-list limits and the run-on-click flag. doFormSave marks the DBE section changed and
 * writes the posted values back. The attributes set for display stay on the request, since
 * doAfterJspIncluded does nothing.
 */
package com.ibm.qmf.taglib.options;

import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;

import java.io.IOException;

import javax.servlet.ServletException;

public class DBExplorerOptionsTag extends BaseTag implements UI,
      NameSpace, PersistientFormProcessor {
   private static final String COPYRIGHT = "Licensed Materials - Property of Northwind\n"
         + "5625-DB2\n"
         + "5724-E86\n"
         + "(c) Copyright Northwind Ltd. 1999, 2004  All Rights Reserved.\n"
         + "(c) Copyright Bluepeak Labs Ltd. 1999 - 2004  All Rights Reserved. \n"
         + "US Government Users Restricted Rights - Use, duplication or \n"
         + "disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";

   /**
    * doClean restores DEFAULT_NAME. The $-prefixed names are the request attributes the page reads
    * for display and posts back.
    */
   private static final String DEFAULT_NAME = "dbe";
   private static final String SHOW_FAVORITES_ATTR = "$showfavorites";
   private static final String SHOW_RECENTOBJECTS_ATTR = "$showrecentobjects";
   private static final String SHOW_RECENTSERVERS_ATTR = "$showrecentservers";
   private static final String SHOW_ALLSERVERS_ATTR = "$showallservers";
   private static final String MAX_RECENTOBJECTS_ATTR = "$maxrecentobjects";
   private static final String MAX_RECENTSERVERS_ATTR = "$maxrecentservers";
   private static final String RUN_ON_CLICK_ATTR = "$runonclick";

   public DBExplorerOptionsTag() {
      setName(DEFAULT_NAME);
   }

   protected void doClean() {
      super.doClean();
      setName(DEFAULT_NAME);
   }

   // implementation of JSTL methods
   public int doStartTagDisplay() throws ServletException, IOException {
      // initialize page with data
      OptionsDocument doc = (OptionsDocument) getActiveDocument(OptionsDocument.class);
      QMFOptions options = doc.getOptions();

      setRequestAttribute(SHOW_FAVORITES_ATTR, options.isDbeShowFavorites());
      setRequestAttribute(SHOW_RECENTOBJECTS_ATTR, options.isDbeShowRecentObjects());
      setRequestAttribute(SHOW_RECENTSERVERS_ATTR, options.isDbeShowRecentServers());
      setRequestAttribute(SHOW_ALLSERVERS_ATTR, options.isDbeShowAllServers());
      setRequestAttribute(MAX_RECENTOBJECTS_ATTR, options.getDbeMaxRecentObjects());
      setRequestAttribute(MAX_RECENTSERVERS_ATTR, options.getDbeMaxRecentServers());

      setRequestAttribute(RUN_ON_CLICK_ATTR, options.isDbeRunOnClick());

      return EVAL_BODY_INCLUDE;
   }

   // interface UI implementation
   public String getJspName() {
      return ("OptionsDbeUI");
   }

   public void doAfterJspIncluded() {
   }

   // interface PersistentFormProcess implementation
   public void doFormSave() throws ServletException, IOException {

      OptionsDocument doc = (OptionsDocument) getActiveDocument(OptionsDocument.class);

      // get options
      QMFOptions options = doc.getOptions();
      // register changes in Options
      doc.registerChanges(QMFOptions.PS_DBE);

      // Each flag reads as false when its attribute is absent, so a show option or run-on-click is
      // off unless it is posted.
      options.setDbeShowFavorites(findAttribute(SHOW_FAVORITES_ATTR, false));
      options.setDbeShowRecentObjects(findAttribute(SHOW_RECENTOBJECTS_ATTR, false));
      options.setDbeShowRecentServers(findAttribute(SHOW_RECENTSERVERS_ATTR, false));
      options.setDbeShowAllServers(findAttribute(SHOW_ALLSERVERS_ATTR, false));
      // Both limits are kept at 1 or more. An absent value uses the default 1, Math.max raises a
      // posted 0 or -5 to 1, and 20 stays 20.
      options.setDbeMaxRecentObjects(Math.max(findAttribute(MAX_RECENTOBJECTS_ATTR, 1), 1));
      options.setDbeMaxRecentServers(Math.max(findAttribute(MAX_RECENTSERVERS_ATTR, 1), 1));

      options.setDbeRunOnClick(findAttribute(RUN_ON_CLICK_ATTR, false));
   }

   /**
    * There is no separate processing step; doFormSave does all the work.
    */
   public void doFormProcess() throws ServletException, IOException {
   }
}
