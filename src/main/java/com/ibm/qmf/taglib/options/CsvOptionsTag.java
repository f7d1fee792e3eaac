/*
 * Moves CSV export settings between the active OptionsDocument's QMFOptions and request attributes
 * that the OptionsCsvUI page reads and posts. doStartTagDisplay publishes the column headings, the
 * date/time format, the encoding and the encoding list. doFormSave marks the export section
 * changed and reads the values back. The date/time format reaches the page as a name and is turned
 * back into its integer code on save.
 */
package com.ibm.qmf.taglib.options;

import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;

import java.io.IOException;

import javax.servlet.ServletException;

public class CsvOptionsTag extends BaseTag implements UI, NameSpace,
      PersistientFormProcessor {
   private static final String COPYRIGHT = "Licensed Materials - Property of Northwind\n"
         + "5625-DB2\n"
         + "5724-E86\n"
         + "(c) Copyright Northwind Ltd. 1999, 2004  All Rights Reserved.\n"
         + "(c) Copyright Bluepeak Labs Ltd. 1999 - 2004  All Rights Reserved. \n"
         + "US Government Users Restricted Rights - Use, duplication or \n"
         + "disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";

   private static final String DEFAULT_NAME = "csv";

   private static final String COLUMN_HEADINGS_ATTR = "$headings";
   private static final String DATE_TIME_FORMAT = "$datetime";
   private static final String ENCODING_ATTR = "$encoding";
   private static final String ENCODINGS_LIST_ATTR = "$encoding.list";

   public CsvOptionsTag() {
      this(true);
   }

   /**
    * Only the simple form sets the default name; with false the name is left to the caller.
    * doClean still resets it to "csv" either way.
    */
   protected CsvOptionsTag(boolean simple) {
      if (simple)
         // simple instantiation -> apply default name
         setName(DEFAULT_NAME);
   }

   protected void doClean() {
      super.doClean();
      setName(DEFAULT_NAME);
   }

   public String getJspName() {
      return "OptionsCsvUI";
   }

   /**
    * Codes map as 0 ISO, 1 USA, 2 EUR and 3 JIS. Any other code, such as 4, is shown as "Local".
    */
   protected static String convertDateTimeToString(int format) {
      switch (format) {
      case 1:
         return ("USA");

      case 2:
         return ("EUR");

      case 3:
         return ("JIS");

      case 0:
         return ("ISO");
      }
      return ("Local");
   }

   /**
    * Reverses convertDateTimeToString for the four named formats. "Local", an empty string or any
    * unknown name gives 4, so a stored code of 7 displays as Local and is saved back as 4.
    */
   protected static int parseDateTimeFromString(String value) {
      if (value.equals("USA"))
         return (1);
      if (value.equals("JIS"))
         return (3);
      if (value.equals("ISO"))
         return (0);
      if (value.equals("EUR"))
         return (2);
      return (4);
   }

   public int doStartTagDisplay() throws ServletException, IOException {
      // initialize page with data
      OptionsDocument doc = (OptionsDocument) getActiveDocument(OptionsDocument.class);
      QMFOptions options = doc.getOptions();

      setRequestAttribute(COLUMN_HEADINGS_ATTR, options.isIncludeColumnHeadings());
      setRequestAttribute(DATE_TIME_FORMAT, convertDateTimeToString(options
            .getDateTimeExportFormat()));
      setRequestAttribute(ENCODINGS_LIST_ATTR, getWebSessionContext().getWebAppContext()
            .getFileEncodingList());
      setRequestAttribute(ENCODING_ATTR, options.getExportEncoding());
      return EVAL_BODY_INCLUDE;
   }

   /**
    * Only the headings and date/time attributes are removed; the encoding attributes stay on the
    * request.
    */
   public void doAfterJspIncluded() {
      removeRequestAttribute(COLUMN_HEADINGS_ATTR);
      removeRequestAttribute(DATE_TIME_FORMAT);
   }

   public void doFormSave() throws ServletException, IOException {
      OptionsDocument doc = (OptionsDocument) getActiveDocument(OptionsDocument.class);
      QMFOptions options = doc.getOptions();
      doc.registerChanges(QMFOptions.PS_Export);

      // A missing headings attribute reads as false. A missing encoding keeps the current export
      // encoding, because that value is passed as the default.
      options.setIncludeColumnHeadings(findAttribute(COLUMN_HEADINGS_ATTR, false));
      options.setDateTimeExportFormat(parseDateTimeFromString(findAttribute(DATE_TIME_FORMAT, "")));
      options.setExportEncoding(findAttribute(ENCODING_ATTR, options.getExportEncoding()));
   }

   public void doFormProcess() throws ServletException, IOException {
   }
}
