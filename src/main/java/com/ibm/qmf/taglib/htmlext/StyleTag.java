/*
 * Includes or skips the tag body depending on whether an expression matches a pattern, with an
 * optional inversion. The setters store the attributes, doStartTagDisplay calls matched and flips
 * its result when inverse is set, and doClean resets the fields between uses.
 */
package com.ibm.qmf.taglib.htmlext;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.util.StringUtils;

public class StyleTag
    extends BaseTag
{
    public StyleTag()
    {
    }

    protected void doClean()
    {
        super.doClean();
        m_strExpr = null;
        m_strPattern = "";
        m_bInverse = false;
    }

    public void setExpr(String strExpr)
    {
        m_strExpr = parseExpr(strExpr, "");
    }
    
    public void setPattern(String strPattern)
    {
        m_strPattern = parseExpr(strPattern, "");
    }

    public void setInverse(String strInverse)
    {
        m_bInverse = parseExpr(strInverse, false);
    }

    public int doStartTagDisplay()
    {
        // XOR with m_bInverse flips the result. The body is included when the match differs from
        // inverse, and skipped otherwise.
        if( matched(m_strExpr, m_strPattern) ^ m_bInverse )
            return EVAL_BODY_INCLUDE;
        else
            return SKIP_BODY;
    }

    /**
     * A null expression is treated as empty. The pattern "*" means "any non-empty value", an empty
     * pattern means "empty value", and any other pattern is a list of alternatives split on "||".
     * Each alternative is trimmed but the expression is not, so "a || b" matches "b" but does not
     * match " b".
     */
    private static boolean matched(String strExpr, String strPattern)
    {
        if( strExpr == null )
            strExpr = "";
        if( strPattern.equals("*") )
            return strExpr.length() != 0;
        if( strPattern.equals("") )
            return strExpr.length() == 0;
        String strPatternParts[] = StringUtils.splitStringByLongDelimeter(
                strPattern, 
                "||"
        );
        int iLen = strPatternParts.length;
        for(int i = 0; i < iLen; i++)
            if( strExpr.equals(strPatternParts[i].trim()) )
                return true;
        return false;
    }

    // Attributes
    private String m_strExpr;
    private String m_strPattern = "";
    private boolean m_bInverse = false;
}
