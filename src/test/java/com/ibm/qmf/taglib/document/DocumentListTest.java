package com.ibm.qmf.taglib.document;

import static org.junit.Assert.assertSame;

import com.ibm.qmf.taglib.WebSessionContext;

import org.junit.Test;

public class DocumentListTest
{
    /**
     * A bare document that differs only in being modal or not; its name, type and help are null
     * because this test never needs them.
     */
    private static Document document(final boolean bModal)
    {
        return new ModalDocumentAdapter() {
            public boolean isModal() { return bModal; }
            public String getDisplayName() { return null; }
            public String getType() { return null; }
            public String getHelp(WebSessionContext.Info ctx) { return null; }
        };
    }

    /** Sending an open modal dialog to the back leaves it in front of the modeless documents. */
    @Test
    public void blurredModalStaysActive()
    {
        // The container does nothing: the test checks only which document the list keeps active,
        // not what it is told on activation.
        DocumentList list = new DocumentList(new DocumentListContainer() {
            public DocumentList getDocumentList() { return null; }
            public void onActive(Document document) { }
        });
        Document query = document(false);
        Document dialog = document(true);
        list.addDocument(query);
        // The dialog goes in as the active document, on top of the modeless query added just
        // before.
        list.addActiveDocument(dialog);
        list.blurActiveDocument();
        assertSame(dialog, list.getActiveDocument());
    }
}
