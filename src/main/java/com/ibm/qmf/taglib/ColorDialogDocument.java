/*
 * Document for a modal color dialog, exchanging its color through data slot 0 of a dialog data
 * holder. The constructor reads the initial ColorDescription from the holder. Callers can replace
 * it with setColor, and returnColor writes the current color back to the holder as the dialog
 * result.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.taglib.document.Document;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;
import com.ibm.qmf.util.struct.ColorDescription;

public class ColorDialogDocument extends ModalDocumentAdapter implements Document
{
   
   private static final String LICENSE_TEXT = "Licensed Materials - Property of Example Corp\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Vendor, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";
   
   public ColorDialogDocument(LightWeightDialogDataHolder holder)
   {
      super();
      m_holder = holder;
      // Assumes initial slot 0 holds a ColorDescription. Any other type there makes this cast
      // throw.
      m_color = (ColorDescription)holder.getInitialDialogData(0);
   }
   
   public String getType()
   {
      return TYPE;
   }
   
   public String getDisplayName()
   {
      return "&IDS_ColorDialogDocument_Title";
   }
   
   public String getHelp(WebSessionContext.Info info)
   {  
      return null;
   }     
   
   protected ColorDescription getColor()
   {
      return m_color;
   }

   protected void setColor(ColorDescription color)
   {
      m_color = color;
   }
   
   /**
    * Writes whatever color is current at the moment of the call, so any setColor must come first.
    */
   protected void returnColor()
   {
      m_holder.setResultDialogData(m_color, 0);
   }
   
   private static final String TYPE = "color"; 
   private final LightWeightDialogDataHolder m_holder;
   private ColorDescription m_color;

}
