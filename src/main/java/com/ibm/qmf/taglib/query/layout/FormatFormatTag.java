/*
 * Drives the format page of a layout cell. On display it reads the active layout document's
 * AttrCell and publishes, as request attributes, the formats allowed for the cell's type plus the
 * options belonging to that type. On save it reads the submitted attributes back into the same
 * cell and then calls propogate on the document. Both paths branch on cell type the same way:
 * numeric (0), character (1 and 6), date (2), time (3) and LOB (4) cells each carry their own
 * options, and other types carry none. Format codes are positions in the FORMATS table.
 */
package com.ibm.qmf.taglib.query.layout;

import com.ibm.qmf.qmflib.layout.AttrCell;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.util.ArrayUtils;

import java.io.IOException;
import java.text.MessageFormat;

import javax.servlet.ServletException;

public class FormatFormatTag extends BaseTag implements PersistientFormProcessor, UI, NameSpace {

    /**
     * Runs the base cleanup first, then restores the default name, so the tag is named "format"
     * again, as the constructor leaves it.
     */
    protected void doClean() {
        super.doClean();
        setName(DEFAULT_NAME);
    }

    public FormatFormatTag() {
        setName(DEFAULT_NAME);
    }

    public String getJspName() {
        return "LayoutFormatFormatUI";
    }

    public int doStartTagDisplay() throws ServletException, IOException {

        LayoutFormatDocument document = (LayoutFormatDocument) getActiveDocument(LayoutFormatDocument.class);
        AttrCell ac = document.getAttrCell();

        Object[] args = new Object[1];

        PreviewArguments.setAll(ac, this);

        int c = ac.getCellType();
        // Row of AttrCell.FORMAT_SETS for this cell type; its entries are FORMATS indices, so a
        // value of 2 names FMT_DECIMAL.
        int[] formats = AttrCell.FORMAT_SETS[c];
        int nFormats = formats.length;

        boolean englishLocalizator = getWebSessionContext().getQMFOptions().getLocalizator().isEnglishLocalizator();
        // English sessions also offer the metadata format (index 23 in FORMATS), except for cell type 6
        if (englishLocalizator && (c != 6)) {
            // Builds a new array one longer instead of writing into the row, so the shared
            // FORMAT_SETS table is never changed; a row of 5 codes becomes 6, with 23 last.
            int[] oformats = formats;
            formats = new int[nFormats + 1];
            System.arraycopy(oformats, 0, formats, 0, nFormats);
            formats[nFormats] = 23;
            ++nFormats;
        }

        // The count is published so the page knows how many numbered entries follow.
        setRequestAttribute(FORMATS_COUNT_ATTR, nFormats);
        // Each position j gets two attributes from the patterns: for j = 2 these are "$format.2",
        // holding the format code, and "$format.2.name", holding its display name.
        for (int j = 0; j < nFormats; j++) {
            args[0] = new Integer(j);
            int format = formats[j];
            // The name is parseExpr applied to the FORMATS entry at the code's index, with an
            // empty default.
            String name = parseExpr(FORMATS[format], "");
            setRequestAttribute(MessageFormat.format(FORMAT_VALUE_ATTRS, args), format);
            setRequestAttribute(MessageFormat.format(FORMAT_NAME_ATTRS, args), name);
        }

        // metadata format is not available outside English; fall back to "as is"
        if (! englishLocalizator && ac.getFormatMode() == 23) {
            // This changes the cell itself, not just the page, so the FORMAT_ATTR published next
            // carries format 0.
            ac.setFormatMode(0);
        }

        setRequestAttribute(FORMAT_ATTR, ac.getFormatMode());
        // Cell type picks the OPTIONS_MODE value and which option attributes are published; types
        // 1 and 6 share the character options, and any type not listed gets only
        // OPTIONS_MODE_OTHER.
        switch (c) {
        case 0:
            setRequestAttribute(OPTIONS_MODE_ATTR, OPTIONS_MODE_NUMERIC);
            setRequestAttribute(THOUSAND_ATTR, ac.isThousandSeparator());
            setRequestAttribute(NEGATIVE_ATTR, ac.getNegativeMode());
            setRequestAttribute(DECIMAL_ATTR, ac.getPrecision());
            break;

        case 1:
        case 6:
            setRequestAttribute(OPTIONS_MODE_ATTR, OPTIONS_MODE_CHARACTER);
            setRequestAttribute(WRAP_TEXT_ATTR, ac.isTextWrapping());
            break;

        case 2:
            setRequestAttribute(OPTIONS_MODE_ATTR, OPTIONS_MODE_DATE);
            setRequestAttribute(DATETIME_SEPARATOR_ATTR, String.valueOf(ac.getSeparator()));
            break;

        case 3:
            setRequestAttribute(OPTIONS_MODE_ATTR, OPTIONS_MODE_TIME);
            setRequestAttribute(DATETIME_SEPARATOR_ATTR, String.valueOf(ac.getSeparator()));
            setRequestAttribute(TIME_12HOUR_ATTR, ac.is12HourMode());
            break;

        case 4:
            setRequestAttribute(OPTIONS_MODE_ATTR, OPTIONS_MODE_LOB);
            setRequestAttribute(DRAW_ICON_ATTR, ac.isDisplayLOBIcon());
            setRequestAttribute(INTERPRET_CONTENT_ATTR, ac.isInterpretContent());
            break;

        default:
            setRequestAttribute(OPTIONS_MODE_ATTR, OPTIONS_MODE_OTHER);
        }

        return EVAL_BODY_INCLUDE;
    }

    public void doAfterJspIncluded() {

    }

    /**
     * Mirrors the display step: copies the submitted attributes into the active document's
     * AttrCell using the same cell-type branches, then propagates.
     */
    public void doFormSave() throws ServletException, IOException {
        LayoutFormatDocument document = (LayoutFormatDocument) getActiveDocument(LayoutFormatDocument.class);
        AttrCell ac = document.getAttrCell();

        int c = ac.getCellType();
        // If no format was submitted, the default is the first code in the cell type's format set.
        ac.setFormatMode(findAttribute(FORMAT_ATTR, AttrCell.FORMAT_SETS[c][0]));

        String align = findAttribute("$halign", "left");
        // Alignment is stored as the position of the submitted name in MAP_HALIGN; a missing value
        // becomes "left" before the lookup, and a name not in the map gives -1, which is clamped
        // to 0 below.
        int halign = ArrayUtils.indexOf(PreviewArguments.MAP_HALIGN, align);

        if (halign < 0)
            halign = 0;
        ac.setHAlignment(halign);

        align = findAttribute("$valign", "top");
        int valign = ArrayUtils.indexOf(PreviewArguments.MAP_VALIGN, align);

        if (valign < 0)
            valign = 0;
        ac.setVAlignment(valign);

        switch (c) {
        case 0:
            ac.setThousandSeparator(findAttribute(THOUSAND_ATTR, false));
            ac.setNegativeMode(findAttribute(NEGATIVE_ATTR, 0));
            ac.setPrecision(findAttribute(DECIMAL_ATTR, 0));
            break;

        case 1:
        case 6:
            ac.setTextWrapping(findAttribute(WRAP_TEXT_ATTR, false));
            break;

        case 2:
            // charAt(0) would throw on an empty string, so an empty submission falls back to ".";
            // only the first character is kept, so "-/" stores '-'.
            String separator = findAttribute(DATETIME_SEPARATOR_ATTR, ".");

            if (separator.length() == 0)
                separator = ".";
            ac.setSeparator(separator.charAt(0));
            break;

        case 3:
            separator = findAttribute(DATETIME_SEPARATOR_ATTR, ".");
            if (separator.length() == 0)
                separator = ".";
            ac.setSeparator(separator.charAt(0));
            ac.set12HourMode(findAttribute(TIME_12HOUR_ATTR, false));
            break;

        case 4:
            ac.setDisplayLOBIcon(findAttribute(DRAW_ICON_ATTR, false));
            ac.setInterpretContent(findAttribute(INTERPRET_CONTENT_ATTR, false));
            break;
        }

        // Called after every setter above so the document sees the full set of changes.
        document.propogate();
    }

    public void doFormProcess() throws ServletException, IOException {
    }

    /**
     * Tag name given in the constructor and restored by doClean.
     */
    private static final String DEFAULT_NAME = "format";
    private static final String FORMATS_COUNT_ATTR = "$format.to";
    /**
     * MessageFormat patterns filled with the list position, paired with FORMATS_COUNT_ATTR for the
     * list length.
     */
    private static final String FORMAT_VALUE_ATTRS = "$format.{0}";
    private static final String FORMAT_NAME_ATTRS = "$format.{0}.name";
    private static final String FORMAT_ATTR = "$format";

    private static final String FMT_ASIS = "&IDS_LayoutFormatFormatTag_Format_Asis";
    private static final String FMT_METADATA = "&IDS_LayoutFormatFormatTag_Format_MetaData";
    private static final String FMT_CURRENCY = "&IDS_LayoutFormatFormatTag_Format_Currency";
    private static final String FMT_DECIMAL = "&IDS_LayoutFormatFormatTag_Format_Decimal";
    private static final String FMT_SCIENTIFIC = "&IDS_LayoutFormatFormatTag_Format_Scientific";
    private static final String FMT_PERCENT = "&IDS_LayoutFormatFormatTag_Format_Percent";
    private static final String FMT_USER_CURRENCY = "&IDS_LayoutFormatFormatTag_Format_UserCurrency";
    private static final String FMT_HEXADECIMAL = "&IDS_LayoutFormatFormatTag_Format_Hexadecimal";
    private static final String FMT_BINARY = "&IDS_LayoutFormatFormatTag_Format_Binary";
    private static final String FMT_DATE_TDL = "&IDS_LayoutFormatFormatTag_Format_Tdl";
    private static final String FMT_DATE_TDY = "&IDS_LayoutFormatFormatTag_Format_Tdy";
    private static final String FMT_DATE_TDM = "&IDS_LayoutFormatFormatTag_Format_Tdm";
    private static final String FMT_DATE_TDD = "&IDS_LayoutFormatFormatTag_Format_Tdd";
    private static final String FMT_DATE_TDYA = "&IDS_LayoutFormatFormatTag_Format_Tdya";
    private static final String FMT_DATE_TDMA = "&IDS_LayoutFormatFormatTag_Format_Tdma";
    private static final String FMT_DATE_TDDA = "&IDS_LayoutFormatFormatTag_Format_Tdda";
    private static final String FMT_TIME_TTL = "&IDS_LayoutFormatFormatTag_Format_Ttl";
    private static final String FMT_TIME_TTS = "&IDS_LayoutFormatFormatTag_Format_Tts";
    private static final String FMT_TIME_TTA = "&IDS_LayoutFormatFormatTag_Format_Tta";
    private static final String FMT_LOB_LABEL = "&IDS_LayoutFormatFormatTag_Format_Lob_Label";
    private static final String FMT_LOB_DESCRIPTION = "&IDS_LayoutFormatFormatTag_Format_Lob_Description";
    private static final String FMT_LOB_EXTENSON = "&IDS_LayoutFormatFormatTag_Format_Lob_Extension";
    private static final String FMT_LOB_PATH = "&IDS_LayoutFormatFormatTag_Format_Lob_Path";
    private static final String FMT_LOB_CONTENT = "&IDS_LayoutFormatFormatTag_Format_Lob_Content";

    /**
     * Indexed by format code, so the order must match the codes stored in AttrCell and
     * FORMAT_SETS; FMT_METADATA sits at index 23, the code added for English sessions.
     */
    private static final String FORMATS[] = { FMT_ASIS, FMT_CURRENCY, FMT_DECIMAL, FMT_SCIENTIFIC, FMT_PERCENT, FMT_USER_CURRENCY, FMT_HEXADECIMAL, FMT_BINARY, FMT_DATE_TDL, FMT_DATE_TDY, FMT_DATE_TDM, FMT_DATE_TDD, FMT_DATE_TDYA, FMT_DATE_TDMA, FMT_DATE_TDDA, FMT_TIME_TTL, FMT_TIME_TTS, FMT_TIME_TTA, FMT_LOB_LABEL, FMT_LOB_DESCRIPTION, FMT_LOB_EXTENSON, FMT_LOB_PATH, FMT_LOB_CONTENT, FMT_METADATA };
    private static final String OPTIONS_MODE_ATTR = "$options";
    private static final String OPTIONS_MODE_NUMERIC = "numeric";
    private static final String OPTIONS_MODE_CHARACTER = "character";
    private static final String OPTIONS_MODE_DATE = "date";
    private static final String OPTIONS_MODE_TIME = "time";
    private static final String OPTIONS_MODE_LOB = "lob";
    private static final String OPTIONS_MODE_OTHER = "other";
    private static final String THOUSAND_ATTR = "$thousand";
    private static final String NEGATIVE_ATTR = "$negative";
    private static final String DECIMAL_ATTR = "$decimal";
    private static final String WRAP_TEXT_ATTR = "$wrap";
    private static final String DATETIME_SEPARATOR_ATTR = "$separator";
    private static final String TIME_12HOUR_ATTR = "$12hour";
    private static final String DRAW_ICON_ATTR = "$drawicon";
    private static final String INTERPRET_CONTENT_ATTR = "$interpret";

}
