package com.ibm.qmf.qmflib;

public class ConstantExtensionProvider implements QueryExtensionProvider
{

    /**
     * Creates an instance.
     * 
     * @param strConstantString Text of the extension. 
     */
    public ConstantExtensionProvider(String strConstantString)
    {
        // The given string is kept as is; getExtension returns it unchanged.
        m_strConstantString = strConstantString;
    }
    /** 
     * Returns text of the extension.
     * 
     * @return text of the extension.
     */
    public String getExtension()
    {
        return m_strConstantString;
    }
    public String m_strConstantString = "";
}
