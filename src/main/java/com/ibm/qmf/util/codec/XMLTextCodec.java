package com.ibm.qmf.util.codec;

import java.util.Hashtable;

/**
 * This class is used to escape the text in XML.
 * Special symbols (as '<', '>', etc), if found,are replaced by XML codes.
 *
 */
public class XMLTextCodec
{
    private static final String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of Acme\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Acme Corp. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Widgetworks, Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

    private XMLTextCodec()
    {
    }

    private static final char LT_CHAR =  '<';
    private static final char GT_CHAR =  '>';
    private static final char AMP_CHAR = '&';
    private static final char APOS_CHAR = '\'';
    private static final char QUOT_CHAR = '"';

    private static final String LT_XML_CODE =   "&lt;";
    private static final String GT_XML_CODE =   "&gt;";
    private static final String AMP_XML_CODE =  "&amp;";
    private static final String APOS_XML_CODE =  "&#39;";
    private static final String APOS_XML_CODE2 =  "&apos;";
    private static final String QUOT_XML_CODE =  "&quot;";

    /**
     * Caps how far past '&' the decoder looks for ';'; "&quot;" at six characters fits.
     */
    private static final int MAX_ENTITY_LENGTH = 7;

    /**
     * Translation table to escape the input string.
     */
    private static final String[] REPLACEMENTS = new String[64];
    private static final Hashtable REPLACEMENTS_MAP = new Hashtable();

    static
    {

    /*Set all symbols as is*/
        for(int i=0; i<REPLACEMENTS.length; i++)
            REPLACEMENTS[i] = ""+(char)i;


        REPLACEMENTS[LT_CHAR] = LT_XML_CODE;
        REPLACEMENTS[GT_CHAR] = GT_XML_CODE;
        REPLACEMENTS[AMP_CHAR] = AMP_XML_CODE;
        REPLACEMENTS[QUOT_CHAR] = QUOT_XML_CODE;
        // Apostrophes are encoded as the numeric form "&#39;", while decode maps the named
        // "&apos;" through the table.
        REPLACEMENTS[APOS_CHAR] = APOS_XML_CODE;

        //These maps are used in the function decode()
        REPLACEMENTS_MAP.put(LT_XML_CODE, "<");
        REPLACEMENTS_MAP.put(GT_XML_CODE, ">");
        REPLACEMENTS_MAP.put(AMP_XML_CODE, "&");
        REPLACEMENTS_MAP.put(QUOT_XML_CODE, "\"");
        REPLACEMENTS_MAP.put(APOS_XML_CODE2, "'");
     }

    /**
     * Transforms an input string.
     *
     * @param   str         the string to be escaped.
     * @return              the escaped string.
     */
    public static final String encode(String str)
    {
        if (str == null)
            return null;
        char[] source = str.toCharArray();
        int n = source.length;
        StringBuffer value = new StringBuffer(n * 2);
        int nReplacementsCodeLength = REPLACEMENTS.length;
        for (int i = 0; i < n;i++)
        {
            char ch0 = source[i];
            // Characters of 64 or more cannot be special here, so they are appended without a
            // lookup.
            if (ch0 < nReplacementsCodeLength)
                value.append(REPLACEMENTS[ch0]);
            else
                value.append(ch0);
        }
        return value.toString();
    }

    /**
     * Properly escape a character.
     *
     * @param   ch      the char to be escaped.
     * @return  escaped string.
     */
    public static final String encodeChar(char ch)
    {
        if(ch < REPLACEMENTS.length)
            return REPLACEMENTS[ch];
        else
        return new String(new char[]{ch});
    }

    /**
     * Replaces XML entity codes in the input string
     * by the characters they stand for.
     *
     * @param   str         input string to be decoded.
     * @return              string with replaced specific codes.
     */
    public static final String decode(String str)
    {
        int length = str.length();
        StringBuffer buffer = new StringBuffer(length);
        char[] source = str.toCharArray();
        int i=0, iStart=0;
    while(iStart < length)
    {
        while(i < length && source[i] != '&')
        {
            i++;
        }

        if(i > iStart)
            buffer.append(source,iStart,i-iStart);

        if(i < length)
        {
           iStart = i;
           int nEntityLength = 0;

           // The scan stops at ';', the end of input or the length cap, whichever comes first.
           while(i < length && source[i] != ';' && nEntityLength < MAX_ENTITY_LENGTH)
           {
                i++;
                nEntityLength++;
           }
           // This counts the ';' so the entity string covers both '&' and ';'.
           nEntityLength++;

           if(i < length && source[i] == ';')
           {
              String entity = new String(source,iStart,nEntityLength);
              String entityValue = (String)REPLACEMENTS_MAP.get(entity);

              if(entityValue != null)
                buffer.append(entityValue);
              else if(entity.startsWith("&#")) //Symbol code or unicode
              {
                 // Only decimal codes are parsed; e.g. "&#39;" gives 39, an apostrophe, while
                 // "&#x27;" fails and is kept as text.
                 String symbolCode = entity.substring(2,entity.length()-1);

                 try
                 {
                    char ch = (char)Integer.parseInt(symbolCode);
                    buffer.append(ch);
                 }
                 catch(NumberFormatException e)
                 {
                    buffer.append('&');
                    // On an unknown entity only '&' is written and the scan restarts after it, so
                    // the rest is copied as is.
                    i=iStart;
                 }
              }
              else
              {
                 buffer.append('&');
                 i = iStart;
              }
              i++;
         }
         else
         {
            buffer.append('&');
            // Without ';' inside the cap, the '&' is kept and scanning resumes on the next
            // character.
            i=iStart+1;
         }
      }

      iStart = i;
   }
   return buffer.toString();
}



     /**
     * Transforms input strings and replaces every entry by its XML code.
     *
     * @param   strs            the array of strings to be escaped.
     */
     public static final void encode(String strs[])
     {
        // Entries are escaped in place; null entries stay null.
        for (int i = 0, iMax=strs.length; i < iMax;i++)
            if(strs[i]!=null)
                strs[i] = encode(strs[i]);
     }


     public static final String encodeParameter(String s)
     {
        return encode(s);
     }

}
