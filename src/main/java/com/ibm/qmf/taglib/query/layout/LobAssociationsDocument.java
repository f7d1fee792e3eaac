package com.ibm.qmf.taglib.query.layout;

import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.layout.AttrCol;
import com.ibm.qmf.qmflib.layout.GridLayout;
import com.ibm.qmf.qmflib.layout.QueryLayout;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;

/** Provides form for displaing and modifing documents.
*/
public final class LobAssociationsDocument
extends ModalDocumentAdapter
{
    private static final String TYPE = "lobassoc";

    /**
     * Edits go to this working copy; the original column changes only in apply().
     */
    private final TempAttrCol m_col;
    private final AttrCol m_colOrig;
    private final Query m_query;
    private final GridLayout m_layout;
    private final int       m_iDSIndex;
    private boolean         m_bForceRebuild = false;

    /** Constructs view object.
     * @param col column for that's lob associations will be set
     * @param query query whose layout contains the column
     * @param iDSIndex index of the data set in the query layout
    */
    public LobAssociationsDocument(AttrCol col, Query query, int iDSIndex)
    {
        m_colOrig = col;
        m_col = new TempAttrCol(col);
        m_query = query;
        m_iDSIndex = iDSIndex;
        final QueryLayout layout = (QueryLayout)m_query.getLayout();
        // The grid layout is looked up once, at construction, for the given data set index.
        m_layout = layout.getGridLayout(m_iDSIndex);
    }

    public String getType()
    {
        return TYPE;
    }

    public String getDisplayName()
    {
        return "&IDS_ColumnLobAssociationDocument_Title";
    }

    public String getHelp(WebSessionContext.Info info)
    {
        return "#talobas";
    }

    /** Get column that will be configured.
    */
    protected TempAttrCol getColumn()
    {
        return m_col;
    }

    protected GridLayout getLayout()
    {
        return m_layout;
    }

    /** Copy values to original Column object.
    */
    protected void apply()
    {
        // A rebuild is requested only when copyTo reports that something changed. Once set, the
        // flag is never cleared.
        if ( m_col.copyTo(m_colOrig) )
            forceRebuild();
    }

    protected void forceRebuild()
    {
        m_bForceRebuild = true;
    }

    protected boolean wasRebuildForced()
    {
        return m_bForceRebuild;
    }

    public int getDSIndex() {
        return m_iDSIndex;
    }

    public Query getQuery() {
        return m_query;
    }
}
