/*
 * Describes the CSV export options page to the document framework with fixed values. These are
 * type key "custcsv", its title resource keys, a page that is non-modal and always enabled, and no
 * icon, context groups or description. The instance keeps no state.
 */
package com.ibm.qmf.taglib.options;

import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ContextGroup;
import com.ibm.qmf.taglib.document.Document;

final class CsvOptionsDocument implements Document {
   private static final String COPYRIGHT = "Licensed Materials - Property of Northwind\n"
         + "5625-DB2\n" + "5724-E86\n"
         + "(c) Copyright Northwind Ltd. 1999, 2004  All Rights Reserved.\n"
         + "(c) Copyright Bluepeak Labs Ltd. 1999 - 2004  All Rights Reserved. \n"
         + "US Government Users Restricted Rights - Use, duplication or \n"
         + "disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";

   private static final String TYPE = "custcsv";

   protected CsvOptionsDocument() {
   }

   public String getType() {
      return TYPE;
   }

   public String getDisplayName() {
      return "&IDS_CsvOptionsDocument_Title";
   }

   public String getShortName() {
      return "&IDS_CsvOptionsDocument_Title_Short";
   }

   public boolean isModal() {
      return false;
   }

   public String getIcon() {
      return null;
   }

   /**
    * The help topic is always "tafmtopt", and the session info passed in is ignored.
    */
   public final String getHelp(WebSessionContext.Info info) {
      return "tafmtopt";
   }

   public boolean isEnabled() {
      return true;
   }

   public ContextGroup[] getContextGroups() {
      return null;
   }

   public String getDescription() {
      return null;
   }

   public boolean initState() {
      return false;
   }
}
