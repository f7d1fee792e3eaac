/*
 * Describes the appearance options page to the document framework with fixed values. These are its
 * type key, its title resource keys, a page that is non-modal and always enabled, and no icon,
 * context groups or description. Only getHelp looks at its input, and the instance keeps no state.
 */
package com.ibm.qmf.taglib.options;

import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ContextGroup;
import com.ibm.qmf.taglib.document.Document;

final class AppearanceOptionsDocument implements Document {
   private static final String COPYRIGHT = "Licensed Materials - Property of Northwind\n"
         + "5625-DB2\n" + "5724-E86\n"
         + "(c) Copyright Northwind Ltd. 1999, 2004  All Rights Reserved.\n"
         + "(c) Copyright Bluepeak Labs Ltd. 1999 - 2004  All Rights Reserved. \n"
         + "US Government Users Restricted Rights - Use, duplication or \n"
         + "disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";

   private static final String TYPE = "custappear";

   protected AppearanceOptionsDocument() {
   }

   public String getType() {
      return TYPE;
   }

   public String getDisplayName() {
      return "&IDS_AppearanceOptionsDocument_Title";
   }

   public String getShortName() {
      return "&IDS_AppearanceOptionsDocument_Title_Short";
   }

   public boolean isModal() {
      return false;
   }

   public String getIcon() {
      return null;
   }

   /**
    * The help topic depends on the session's help context. Exactly "User" gives "tacust"; any
    * other value gives null, including a null context, because the constant is the receiver of
    * equals.
    */
   public final String getHelp(WebSessionContext.Info info) {
      String ctx = info.getHelpContext();
      return "User".equals(ctx) ? "tacust" : null;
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
