/*
 * Tag for the font page of the layout format dialog, working on the AttrCell of the active
 * LayoutFormatDocument. On display it publishes preview arguments, then the font families, font
 * sizes and style labels as indexed request attributes, each list with a count. On save it writes
 * the font name, size and style back to the cell and calls propogate. When the form is processed,
 * it opens a color dialog for the foreground or the background, with the FontFormatDocument
 * holding the data.
 */
package com.ibm.qmf.taglib.query.layout;

import com.ibm.qmf.qmflib.layout.AttrCell;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.ColorDialogDocument;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.WebAppContext;
import com.ibm.qmf.taglib.document.DocumentList;

import java.io.IOException;
import java.text.MessageFormat;

import javax.servlet.ServletException;

public class FontFormatTag extends BaseTag implements PersistientFormProcessor,
        UI, NameSpace {
    private static final String DEFAULT_NAME = "font";

    private static final String FONT_LIST_COUNT_ATTR = "$fontlist.to";

    /**
     * The index replaces {0}, so the third font family is stored under $fontlist.2.
     */
    private static final String FONT_LIST_NAME_ATTR = "$fontlist.{0}";

    private static final String SIZE_LIST_COUNT_ATTR = "$sizelist.to";

    private static final String SIZE_LIST_NAME_ATTR = "$sizelist.{0}";

    private static final String STYLE_LIST_COUNT_ATTR = "$stylelist.to";

    private static final String STYLE_LIST_NAME_ATTR = "$stylelist.{0}";

    protected void doClean() {
        super.doClean();
        setName(DEFAULT_NAME);
    }

    public FontFormatTag() {
        setName(DEFAULT_NAME);
    }

    public String getJspName() {
        return "LayoutFormatFontUI";
    }

    /**
     * Searches STYLES_ARRAY from the end for the label that equals strFontStyle. The index found
     * sets the cell: 0 plain, 1 bold, 2 italic, 3 bold italic. No match leaves -1, and that case,
     * like any index above 3, gives plain.
     */
    private void setFontStyle(AttrCell attrCell, String strFontStyle) {
        int idxStyle;
        for (idxStyle = PreviewArguments.STYLES_ARRAY.length - 1; idxStyle >= 0
                && !strFontStyle
                        .equals(parseExpr(PreviewArguments.STYLES_ARRAY[idxStyle], "")); idxStyle--)
            ;

        switch (idxStyle) {
        default:
        case -1:
        case 0:
            attrCell.setBold(false);
            attrCell.setItalic(false);
            break;
        case 1:
            attrCell.setBold(true);
            attrCell.setItalic(false);
            break;
        case 2:
            attrCell.setBold(false);
            attrCell.setItalic(true);
            break;
        case 3:
            attrCell.setBold(true);
            attrCell.setItalic(true);
            break;
        }
    }

    public int doStartTagDisplay() throws ServletException, IOException {
        LayoutFormatDocument baseDocument = (LayoutFormatDocument) getActiveDocument(LayoutFormatDocument.class);
        AttrCell attrCell = baseDocument.getAttrCell();

        WebAppContext context = (WebAppContext) getWebSessionContext()
                .getApplicationContext();

        // A single-element argument array is reused for every MessageFormat call below.
        Object[] procArgs = new Object[1];

        PreviewArguments.setAll(attrCell, this);

        String[] fontFamilies = context.getFontFamilies();
        int cElementCount = fontFamilies.length;

        setRequestAttribute(FONT_LIST_COUNT_ATTR, cElementCount);

        for (int i = 0; i < cElementCount; i++) {
            procArgs[0] = new Integer(i);

            setRequestAttribute(MessageFormat.format(FONT_LIST_NAME_ATTR, procArgs),
                    fontFamilies[i]);
        }

        int[] fontSizes = context.getFontSizes();
        cElementCount = fontSizes.length;

        setRequestAttribute(SIZE_LIST_COUNT_ATTR, cElementCount);

        for (int i = 0; i < cElementCount; i++) {
            procArgs[0] = new Integer(i);

            setRequestAttribute(MessageFormat
                    .format(SIZE_LIST_NAME_ATTR, procArgs), fontSizes[i]);
        }

        // Style labels pass through the same parseExpr call that setFontStyle uses, so a submitted
        // label matches during its search.
        cElementCount = PreviewArguments.STYLES_ARRAY.length;

        setRequestAttribute(STYLE_LIST_COUNT_ATTR, cElementCount);

        for (int i = 0; i < cElementCount; i++) {
            procArgs[0] = new Integer(i);

            setRequestAttribute(MessageFormat.format(STYLE_LIST_NAME_ATTR,
                    procArgs), parseExpr(PreviewArguments.STYLES_ARRAY[i], ""));
        }

        return EVAL_BODY_INCLUDE;
    }

    public void doAfterJspIncluded() {
    }

    public void doFormSave() throws ServletException, IOException {
        LayoutFormatDocument baseDocument = (LayoutFormatDocument) getActiveDocument(LayoutFormatDocument.class);
        AttrCell attrCell = baseDocument.getAttrCell();

        attrCell.setFontName(findAttribute("$font", ""));

        // The size defaults to 10 when the field is missing, and zero or a negative value is also
        // replaced by 10; for example, -3 is stored as 10.
        int fontSize = findAttribute("$size", 10);

        if (fontSize > 0)
            attrCell.setFontSize(fontSize);
        else
            attrCell.setFontSize(10);

        setFontStyle(attrCell, findAttribute("$style", ""));

        // Runs once, after the name, size and style are all set on the cell.
        baseDocument.propogate();
    }

    public void doFormProcess() throws ServletException, IOException {
        LayoutFormatDocument baseDocument = (LayoutFormatDocument) getActiveDocument(LayoutFormatDocument.class);
        DocumentList docList = baseDocument.getDocumentList();
        FontFormatDocument doc = (FontFormatDocument) getActiveDocument(FontFormatDocument.class);

        if (isButtonPressed("$changeforeground")) {
            // The flag is set before the ColorDialogDocument is added, so the holder reads and
            // stores the matching color.
            doc.requestColorDialog(true);
            docList.addActiveDocument(new ColorDialogDocument(doc));
        } else if (isButtonPressed("$changebackground")) {
            doc.requestColorDialog(false);
            docList.addActiveDocument(new ColorDialogDocument(doc));
        }
    }
}
