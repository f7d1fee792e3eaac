/*
 * Moves the user's appearance settings between WebUserOptions and request attributes that the
 * OptionsAppearanceUI page reads and posts back. doStartTagDisplay fills attributes for display
 * language, HTTP encoding, column direction, locale and font from the active OptionsDocument, and
 * builds indexed option lists whose entry 0 is an automatic choice. doFormSave marks the NLS
 * section changed and writes the posted values back. The static locale array is shared by all
 * instances, so the indexes shown and the matching done on save use one list.
 */
package com.ibm.qmf.taglib.options;

import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.WebAppContext;
import com.ibm.qmf.taglib.WebUserOptions;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.UTIL;

import java.io.IOException;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Locale;

import javax.servlet.ServletException;

public final class AppearanceOptionsTag extends BaseTag implements UI,
      NameSpace, PersistientFormProcessor {
   private static final String COPYRIGHT = "Licensed Materials - Property of Northwind\n"
         + "5625-DB2\n"
         + "5724-E86\n"
         + "(c) Copyright Northwind Ltd. 1999, 2004  All Rights Reserved.\n"
         + "(c) Copyright Bluepeak Labs Ltd. 1999 - 2004  All Rights Reserved. \n"
         + "US Government Users Restricted Rights - Use, duplication or \n"
         + "disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";

   private static final String DEFAULT_NAME = "appearance";

   /**
    * The plain names hold the current selection and ".to" holds the number of list entries.
    * MessageFormat fills the {0} patterns with an entry index, giving names such as $locale.5 and
    * $locale.5.name.
    */
   private static final String LOCALIZATION_ATTR = "$localization";
   private static final String LOCALIZATION_COUNT_ATTR = "$localization.to";
   private static final String LOCALIZATION_OPTION_VALUE_ATTRS = "$localization.{0}";
   private static final String LOCALIZATION_OPTION_NAME_ATTRS = "$localization.{0}.name";
   private static final String ENCODING_ATTR = "$encoding";
   private static final String ENCODING_LIST_ATTR = "$encoding.list";
   private static final String DIRECTION_ATTR = "$repdir";
   private static final String LOCALE_ATTR = "$locale";
   private static final String LOCALE_COUNT_ATTR = "$locale.to";
   private static final String LOCALE_OPTION_VALUE_ATTRS = "$locale.{0}";
   private static final String LOCALE_OPTION_NAME_ATTRS = "$locale.{0}.name";
   private static final String FONT_NAME_ATTR = "$fontname";

   /**
    * Holds the locales offered in the locale list, computed once when the class loads. Their order
    * fixes the entry indexes shown on the page.
    */
   protected static Locale[] m_locales = NumberFormat.getAvailableLocales();

   public AppearanceOptionsTag() {
      setName(DEFAULT_NAME);
   }

   protected void doClean() {
      super.doClean();
      setName(DEFAULT_NAME);
   }

   // interface UI implementation
   public String getJspName() {
      return ("OptionsAppearanceUI");
   }

   /**
    * Publishes the display-language list. Entry 0 has an empty value and the localized "auto"
    * label. Localizator i becomes entry i + 1, with its primary name as the value and its display
    * name in the user's current localizator as the label. With 3 localizators the entries are 0 to
    * 3 and the count attribute is 4.
    */
   private void displayLocalizators(WebUserOptions opts) {

      NLSLocalizator primaryLoc = opts.getLocalizator();

      setRequestAttribute(LOCALIZATION_ATTR, primaryLoc.getPrimaryName());

      // Localization option auto
      int localizatorCount = NLSLocalizator.getLocalizatorsCount();

      Object[] args = { "0" };
      setRequestAttribute(MessageFormat.format(LOCALIZATION_OPTION_VALUE_ATTRS, args), "");

      setRequestAttribute(MessageFormat.format(LOCALIZATION_OPTION_NAME_ATTRS, args),
            getResourceString("IDS_AppearanceOptionsTag_Localization_Auto"));

      // display all primary localizators

      for (int i = 0; i < localizatorCount; i++) {
         NLSLocalizator tmp = NLSLocalizator.getLocalizator(i);
         // The index is passed as a String so that MessageFormat inserts it verbatim. An Integer
         // argument would be number-formatted, so 1000 could become 1,000 inside the attribute
         // name.
         Object[] tmpArgs = { String.valueOf(i + 1) };
         setRequestAttribute(MessageFormat.format(LOCALIZATION_OPTION_VALUE_ATTRS, tmpArgs), tmp
               .getPrimaryName());
         setRequestAttribute(MessageFormat.format(LOCALIZATION_OPTION_NAME_ATTRS, tmpArgs), tmp
               .getDisplayName(primaryLoc));
      }

      setRequestAttribute(LOCALIZATION_COUNT_ATTR, localizatorCount + 1);
   }

   /**
    * Exposes the encoding name as the current selection and the browser encoding list as the
    * choices. The list comes from the application context, which must be a WebAppContext for the
    * cast to succeed.
    */
   public void displayEncodings(WebUserOptions opts) {
      setRequestAttribute(ENCODING_ATTR, opts.getRealHttpEncoding().getName());
      setRequestAttribute(ENCODING_LIST_ATTR, ((WebAppContext) getWebSessionContext()
            .getApplicationContext()).getBrowserEncodingList());
   }

   /**
    * Builds the locale list the same way as displayLocalizators. Entry 0 is the empty "auto"
    * choice, and m_locales[i] becomes entry i + 1 with its toString() as the value, so the count
    * attribute is m_locales.length + 1.
    */
   private void displayLocales(WebUserOptions opts) {
      NLSLocalizator primaryLoc = opts.getLocalizator();
      Locale primaryCountryLocale = primaryLoc.getLocale();
      int locales_num = m_locales.length;

      setRequestAttribute(LOCALE_ATTR, opts.getLocale().toString());

      // Locale option auto
      Object[] args = { "0" };
      setRequestAttribute(MessageFormat.format(LOCALE_OPTION_VALUE_ATTRS, args), "");
      setRequestAttribute(MessageFormat.format(LOCALE_OPTION_NAME_ATTRS, args),
            getResourceString("IDS_AppearanceOptionsTag_Locale_Auto"));

      // display all locales
      for (int i = 0; i < locales_num; i++) {
         Locale tmp = m_locales[i];
         Object[] tmpArgs = { String.valueOf(i + 1) };
         setRequestAttribute(MessageFormat.format(LOCALE_OPTION_VALUE_ATTRS, tmpArgs), tmp
               .toString());

         // Locale.TAIWAN takes its label from the localizator's resources rather than from the JDK
         // display name in the primary locale.
         if (tmp.equals(Locale.TAIWAN))
            setRequestAttribute(MessageFormat.format(LOCALE_OPTION_NAME_ATTRS, tmpArgs),
                  UTIL.getResourceString(primaryLoc, "NLSLocalizator_Name_CHT"));
         else
            setRequestAttribute(MessageFormat.format(LOCALE_OPTION_NAME_ATTRS, tmpArgs), tmp
                  .getDisplayName(primaryCountryLocale));

      }
      setRequestAttribute(LOCALE_COUNT_ATTR, locales_num + 1);

   }

   // implementation of JSTL methods
   public int doStartTagDisplay() throws ServletException, IOException {
      OptionsDocument doc = (OptionsDocument) getActiveDocument(OptionsDocument.class);
      WebUserOptions options = doc.getOptions();

      displayLocalizators(options);
      displayEncodings(options);
      setRequestAttribute(DIRECTION_ATTR, options.getRealColumnsDirection());
      displayLocales(options);
      setRequestAttribute(FONT_NAME_ATTR, options.getFontName());
      return EVAL_BODY_INCLUDE;
   }

   /**
    * Removes the selection, count, encoding-list, direction and font attributes after the page is
    * included. The indexed $localization.N and $locale.N entries are not removed here.
    */
   public void doAfterJspIncluded() {
      removeRequestAttribute(ENCODING_ATTR);
      removeRequestAttribute(ENCODING_LIST_ATTR);
      removeRequestAttribute(DIRECTION_ATTR);
      removeRequestAttribute(LOCALIZATION_ATTR);
      removeRequestAttribute(LOCALIZATION_COUNT_ATTR);
      removeRequestAttribute(LOCALE_ATTR);
      removeRequestAttribute(LOCALE_COUNT_ATTR);
      removeRequestAttribute(FONT_NAME_ATTR);
   }

   // interface PersistentFormProcess implementation
   public void doFormSave() throws ServletException, IOException {

      // get current document
      OptionsDocument doc = (OptionsDocument) getActiveDocument(OptionsDocument.class);
      WebUserOptions options = doc.getOptions();
      doc.registerChanges(QMFOptions.PS_NLSOptions);

      // get options from request attributes
      options.setLocalizatorName(findAttribute(LOCALIZATION_ATTR, ""));
      // An empty localization or encoding value is what the automatic entry 0 posts. The direction
      // falls back to 0 when it is absent.
      options.setHttpEncoding(findAttribute(ENCODING_ATTR, ""), getWebSessionContext());
      options.setColumnsDirection(findAttribute(DIRECTION_ATTR, 0));

      // get locale from http post
      String locale = findAttribute(LOCALE_ATTR, "");
      // A non-empty value is matched against m_locales by toString(). If nothing matches, the loop
      // ends without calling setLocale and the previous locale stays. An empty value selects the
      // localizator's primary country locale, read after setLocalizatorName has run.
      if (locale.length() != 0) {
         for (int i = 0, e = m_locales.length; i < e; i++) {
            Locale tmp = m_locales[i];
            if (tmp.toString().equals(locale)) {
               options.setLocale(tmp);
               break;
            }
         }
      } else
         // no locale given => use primary locale
         options.setLocale(options.getLocalizator()
               .getPrimaryCountryLocale());

      String fontname = findAttribute(FONT_NAME_ATTR, "");
      if (fontname.length() == 0) {
         // an empty font name is stored as null
         fontname = null;
      }
      options.setFontName(fontname);
   }

   /**
    * Nothing to do here; all the work happens in doFormSave.
    */
   public void doFormProcess() throws ServletException, IOException {

   }
}
