/*
 * Wraps an OLAP query as a query document whose list holds one results-view subdocument, built on
 * this instance. It is always enabled and has fixed icon and help keys. Its description is
 * produced by joining the OLAP query's description lines into one newline-separated string.
 */
package com.ibm.qmf.taglib.query;

import com.ibm.qmf.qmflib.olap.OlapQuery;
import com.ibm.qmf.taglib.WebSessionContext;

/*
 * Document, that corresponds to OLAP query.
 */
public final class OlapQueryDocument extends QueryDocument
{
    public OlapQueryDocument(OlapQuery olapQuery)
    {
        super(olapQuery);
    }

    protected void initDocumentList()
    {
        getDocumentList().addDocument(new QueryViewResultsDocument(this));
    }

    public String getIcon()
    {
        return "olapq";
    }

    public boolean isEnabled()
    {
        return true;
    }

    public OlapQuery getOlapQuery()
    {
        return (OlapQuery) getQuery();
    }

    public String getDescription()
    {
        // Returns null only when the base class holds no query; otherwise the result is a string,
        // possibly empty.
        final OlapQuery olapQuery = getOlapQuery();
        if (olapQuery != null)
        {
            String[] description = olapQuery.getDescription();
            StringBuffer descriptionBuf = new StringBuffer();
            for (int i = 0; i < description.length; ++i)
            {
                // A newline goes before every line except the first, so {"a", "b"} gives "a\nb",
                // one line gives it unchanged, and an empty array gives "".
                if (i > 0)
                {
                    descriptionBuf.append("\n");
                }
                descriptionBuf.append(description[i]);
            }
            return descriptionBuf.toString();
        }

        return null;
    }

    public String getHelp(WebSessionContext.Info resp)
    {
        return "taoqry";
    }

    private static final String COPYRIGHT = "Licensed Materials - Property of Example Holdings\n"
            + "5625-DB2\n" + "5724-E86\n"
            + "(c) Copyright Example Holdings 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Acme Labs 1999 - 2004  All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Holdings.";
}
