/*
 * Holds an explorer tab's type, title expression, icon and help, set once in the constructor and
 * read back through getters. Nothing is checked, so a null argument is returned unchanged.
 */
package com.ibm.qmf.taglib;

public final class ExplorerTabDescription {
    private final String m_strType;
    /**
     * Stored as given; this class does not evaluate the expression.
     */
    private final String m_strTitleExpr;
    private final String m_strIcon;
    private final String m_strHelp;

    public ExplorerTabDescription(String type, String titleExpr, String icon, String help) {
        m_strType = type;
        m_strTitleExpr = titleExpr;
        m_strIcon = icon;
        m_strHelp = help;
    }

    public String getType() {
        return m_strType;
    }

    public String getTitleExpr() {
        return m_strTitleExpr;
    }

    public String getIcon() {
        return m_strIcon;
    }

    public String getHelp() {
        return m_strHelp;
    }
}
