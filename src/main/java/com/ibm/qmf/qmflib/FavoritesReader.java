/*
 * Builds a favourites subtree from a text stream of name/value lines. The stream is read into one
 * string and split into records that each begin at a line named Key, and each record becomes a
 * QMFRcObject node. Records go under a single Favourites folder node added to the given tree. A
 * record whose Open value begins with "++*??" is remembered under that value, and any later record
 * whose Key value equals it is placed under that record's node instead.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.struct.Queue;
import com.ibm.qmf.util.tree.Node;
import com.ibm.qmf.util.tree.Tree;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.StringTokenizer;

public final class FavoritesReader {
    private static final String LICENSE_TEXT = "Licensed Materials - Property of IBM\n5625-DB2\n5724-E86\n(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Record text stored in the Favourites folder object, in the same alternating name and value
     * lines as the records read from the stream.
     */
    static String strFavouritesData = "Key\r\n++FAV\r\nDescription\r\nFavourites\r\nApplication\r\nStack";

    /**
     * Does nothing when the stream is null or cannot be read; otherwise the folder is added even
     * when no Key line is found.
     */
    public static void readDataFrom(Tree tree,
                                    InputStream inputStream,
                                    QMFSession session,
                                    String id)
    {
        if(inputStream == null)
            return;

        String strData = readAll(inputStream);
        if(strData == null)
            return;

        // Maps an Open value to the node of the record that declared it, so later records can find
        // their parent; it lives only for this one read.
        Hashtable khStacks = new Hashtable();
        Node favouritesFolder = tree.addChild(new QMFRcObject(session, "Favourites", "", id, strFavouritesData));

        String strName;
        FavoritesReader fr = new FavoritesReader("Key", strData);
        // Each record runs from one Key name to the next, so the end of one is the start of the
        // next; with data "Key\r\nA\r\nKey\r\nB" the calls return 0 and 8, giving records
        // "Key\r\nA\r\n" and "Key\r\nB".
        int iStart = fr.getParamPosition();
        while(iStart != -1)
        {
            int iEnd = fr.getParamPosition();
            if(iEnd == -1)
                strName = strData.substring(iStart);    // to the end of file
            else
                strName = strData.substring(iStart, iEnd);

            createRcObject(strName, session, id, favouritesFolder, khStacks);

            iStart = iEnd;
        }
    }

    /**
     * Splitting on line breaks drops empty lines, so the first token is the Key name and the
     * second is its value. That value is both the new object's name and the lookup key for a
     * parent registered by an earlier record, so a record that comes before its parent lands under
     * the folder.
     */
    private static QMFRcObject createRcObject(String strData, QMFSession session, String id, Node favouritesFolder, Hashtable khStacks) {
        Node parent;
        QMFRcObject parentObj;
        StringTokenizer st = new StringTokenizer(strData, "\n\r");
        // skip first Key= (FAV)
        st.nextToken();
        // possible contains to stack and for find parent
        String strInfo = st.nextToken();
        boolean bField = false;
        parent = (Node)khStacks.get(strInfo);
        if (parent == null)
            parent = favouritesFolder;
        parentObj = (QMFRcObject)parent.getContent();
        QMFRcObject rcObj = new QMFRcObject(session, strInfo, parentObj.getID(),
                id, strData);
        Node child = parent.addChild(rcObj);
        while(st.hasMoreTokens())
        {
            String strParam = st.nextToken();
            // Tokens after the Key pair alternate name, value, name; bField is true while the
            // current token is a name.
            bField = !bField;

            if (bField)
            {
                if (strParam.startsWith("Open"))
                {
                    // The Open value is consumed here, so the flag is flipped back to keep the
                    // following token counted as a name.
                    strParam = st.nextToken();
                    bField = !bField;
                    if (strParam.startsWith("++*??"))
                    {
                        khStacks.put(strParam, child);
                    }
                }
            }
        }
        return rcObj;
    }

    private static final int READ_BUFFER_LENGTH = 1024;
    /**
     * Reads the whole stream into 1024-byte blocks and joins them. Returns null on IOException.
     * The joined bytes are turned into one String with the platform default charset.
     */
    private static String readAll(InputStream is)
    {
        try {
            BufferedInputStream bis = new BufferedInputStream(is);
            byte [] bytes = new byte[READ_BUFFER_LENGTH];
            int iOffset = 0;

            Queue byteQueue = new Queue();

            int b = bis.read();
            while(b != -1)
            {
                bytes[iOffset] = (byte)b;
                iOffset++;
                if(iOffset == READ_BUFFER_LENGTH)
                {
                    byteQueue.insert(bytes);
                    bytes = new byte[READ_BUFFER_LENGTH];
                    iOffset = 0;
                }
                b = bis.read();
            }
            // The last block is queued even when empty, and iOffset counts its valid bytes; 2500
            // bytes give two full blocks plus one with iOffset 452, so allBytes has 1024*2+452 =
            // 2500 bytes, and an empty stream yields "".
            byteQueue.insert(bytes);
            // last bytes array is only partialy filled with data
            int iByteQueueCount = byteQueue.size();

            byte [] allBytes = new byte[READ_BUFFER_LENGTH * (iByteQueueCount-1) + iOffset];
            for(int i = 0; i != iByteQueueCount-1; ++i)
            {
                bytes = (byte [])byteQueue.extract();
                System.arraycopy(bytes, 0, allBytes, i * READ_BUFFER_LENGTH, READ_BUFFER_LENGTH);
            }
            bytes = (byte [])byteQueue.extract();
            System.arraycopy(bytes, 0, allBytes, READ_BUFFER_LENGTH * (iByteQueueCount-1), iOffset);
            return new String(allBytes);
        } catch(IOException ex) {
        }
        return null;
    }

    private FavoritesReader() { }

    private String m_strData;
    private StringTokenizer m_tokenizer;
    private String m_strParamName;
    private int m_iParamStartPosition;
    // position of next search
    private int m_iNextSearchPosition;
    private boolean m_bIsParamName;

    private FavoritesReader(String strParamName, String strData)
    {
        m_iParamStartPosition = 0;
        m_iNextSearchPosition = 0;
        m_bIsParamName = false;
        m_strParamName = strParamName;
        m_strData = strData;
        // Delimiters are returned so their lengths add to the running offset, keeping each
        // reported position a character index into the data.
        m_tokenizer = new StringTokenizer(strData, "\r\n", true);   // ! third parameter for tokenizer means return delimiters !
    }

    private int getParamPosition()
    {
        // we search only for names
        // every name and every value is located on its own line,
        // so non line feed tokens alternate between names and values
        while(m_tokenizer.hasMoreTokens())
        {
            String strNextToken = m_tokenizer.nextToken();
            m_iParamStartPosition = m_iNextSearchPosition;
            m_iNextSearchPosition += strNextToken.length();

            if(!strNextToken.equals("\r") && !strNextToken.equals("\n") )
            {
                // current token is not line feed
                // so current token is ether name or value
                m_bIsParamName = !m_bIsParamName;
                // Only tokens in name positions are compared, so a value line reading Key does not
                // start a record; trailing spaces on the name are ignored.
                if(m_bIsParamName)
                {
                    // it is name so check it
                    if(m_strParamName.equals(StringUtils.rtrim(strNextToken)))
                        return m_iParamStartPosition;
                }
            }
        }
        // Once the data is exhausted, every further call also returns -1, because the tokenizer
        // has no tokens left.
        m_iParamStartPosition = -1;
        m_iNextSearchPosition = -1;
        return -1;
    }
}
