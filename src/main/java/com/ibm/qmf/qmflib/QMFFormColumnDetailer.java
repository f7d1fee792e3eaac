/*
 * Declares the calls a report column uses to render itself: detail lines, break lines at a given
 * height and an expression at a given width, as plain or extended strings. It also declares
 * matching calls that return raw data holders for child columns.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.util.struct.ExtendedString;

public interface QMFFormColumnDetailer {

   /* ****************************************************************
       self
    ****************************************************************/

   public String[] generateDetails();
   public ExtendedString[] generateExDetails();

   public String[] generateBreaks(int height);
   public ExtendedString[] generateExBreaks(int height);

   public String generateExpression(int width);
   
   /* ****************************************************************
       child
    ****************************************************************/

   public QMFFormColumnDataHolder generateRawExpression(int height);
   public QMFFormColumnDataHolder generateRawDetails();
   public QMFFormColumnDataHolder generateRawBreaks(int height);
}
