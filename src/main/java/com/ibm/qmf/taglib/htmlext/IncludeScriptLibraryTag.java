package com.ibm.qmf.taglib.htmlext;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.WebSessionContext;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Hashtable;

import javax.servlet.ServletException;

/**
 * Emits the script loader once per request and opens a staged or full inclusion of a named
 * library, recording components in a per-library Hashtable shared through the request.
 */
public class IncludeScriptLibraryTag extends BaseTag
{
    private Hashtable m_hsIncludedComponents; // included components in library
    private String m_strLibraryName = null;
    private boolean m_bFullInclude = false;

    private static final String ARG_IS_LOADER_EXIST = "$_loader_exist";
    private static final String ARG_IS_LIBRARY_EXIST_PATTERN = "$_{0}_is_exist";
    private static final String ARG_HS_INCLUDED_COMPONENTS_PATTERN = "$_{0}_included_library_components"; // 0 - library name
    private static final String ALL_COMPONENTS = "***";
	
    private static final String VAR_LOADER = "objLoader";

    private static final String LIBRARY_LOADER = 
        "\n" + "<script language=\"Javascript1.2\" src=\"{0}{1}jsLibraryLoader.js\"></script>" + 
        "\n" + "<script language=\"Javascript1.2\">" + 
        "\n" + "    jsLibraryLoader.setJScriptsRootPath(\"{0}{1}\")" + 
        "\n" + "    jsLibraryLoader.setImagesRootPath(\"{0}{2}\")" + 
        "\n" + "    jsLibraryLoader.setCSSRootPath(\"{0}{3}\")" + 
        "\n" + "</script>"; // 0 - rootUrl, 
                            // 1 - jScriptsUrl,
                            // 2 - imagesUrl, 
                            // 3 - cssUrl
    private static final String INCLUDE_LIBRARY_FULL_PATTERN = 
        "\n" + "<script language=\"Javascript1.2\">jsLibraryLoader.includeLibrary({0});</script>"; // 0 - library name
    private static final String INCLUDE_LIBRARY_BEGIN_PATTERN = 
        "\n" + "<script language=\"Javascript1.2\">" + 
        "\n" + "    var " + VAR_LOADER + "=jsLibraryLoader.getLibraryLoader({0});"; // 0 - library name
    private static final String INCLUDE_LIBRARY_END = 
        "\n" + "</script>";

    protected void doClean()
    {
        super.doClean();
        m_strLibraryName = null;
        m_bFullInclude = false;
        m_hsIncludedComponents = null;
    }

    // tag attributes
    public void setLibraryName(String libraryName)
    {
        m_strLibraryName = parseExpr(libraryName, "");
    }

    public void setFullInclude(String strFullInclude)
    {
        m_bFullInclude = parseExpr(strFullInclude, false);
    }

    public int doStartTagDisplay() throws ServletException, IOException
    {
        // The request flag makes the loader script appear only once, however many of these tags
        // the page holds.
        if (parseExpr(ARG_IS_LOADER_EXIST, false) == false)
        {
            WebSessionContext ctx = getWebSessionContext();
            print(MessageFormat.format(
                LIBRARY_LOADER,
                new Object[] {
                        getJsp().getAppHttpRootUrl(),
                        ctx.getJScriptsUrl(),
                        ctx.getImagesUrl(),
                        ctx.getCSSUrl()
                }
            ));
            setRequestAttribute(ARG_IS_LOADER_EXIST, true);
        }

        // get included javascript components

        Object[] args = new Object[] {m_strLibraryName};

        String argName = MessageFormat.format(ARG_HS_INCLUDED_COMPONENTS_PATTERN, args);
        // The table is keyed by library name, so every tag for the same library in the request
        // shares one set of components.
        m_hsIncludedComponents = (Hashtable) findAttribute(argName);
        
        if (m_hsIncludedComponents == null) {
            m_hsIncludedComponents = new Hashtable();
            setRequestAttribute(argName, m_hsIncludedComponents);
        }

        // Staged mode leaves a script block open for the body; doEndTagDisplay closes it.
        // Full mode marks the whole library included.
        if (!m_bFullInclude)
        {
            // include component library for a staged list
            print(MessageFormat.format(INCLUDE_LIBRARY_BEGIN_PATTERN,
                                               args));
        }
        else
        {
            // set a flag for included library components
            m_hsIncludedComponents.put(ALL_COMPONENTS, ""/*dummy*/);
            // include whole component library
            if (parseExpr(MessageFormat.format(ARG_IS_LIBRARY_EXIST_PATTERN, args), false) == false)
                print(MessageFormat.format(INCLUDE_LIBRARY_FULL_PATTERN,
                                           args));
        }

        setRequestAttribute(MessageFormat.format(ARG_IS_LIBRARY_EXIST_PATTERN, args), true); // flag for included library setted

        // Only staged mode evaluates the body, where components register against objLoader.
        return m_bFullInclude ? SKIP_BODY : EVAL_BODY_INCLUDE;
    }

    public int doEndTagDisplay() throws ServletException, IOException
    {

        if (!m_bFullInclude)
            print(INCLUDE_LIBRARY_END);

        return EVAL_PAGE;
    }
    
    
    public void registerComponent(String comp) throws ServletException, IOException {
        // "a.b.js" and "a.b" are stored as the same key.
        if (comp.endsWith(".js"))
            comp = comp.substring(0,comp.length()-3); // remove extension
        m_hsIncludedComponents.put(comp, ""/*dummy*/);
    }

    /**
     * Once a full include happened for this library, ALL_COMPONENTS makes every component count
     * as included.
     */
    public boolean isComponentIncluded(String comp) {
        // check included library components
        if (m_hsIncludedComponents.containsKey(ALL_COMPONENTS))
            return true; // whole component library included

        if (comp.endsWith(".js"))
            comp = comp.substring(0,comp.length()-3); // remove extension

        // check included library packages
        int dot = comp.lastIndexOf('.');
        // For example, "pkg.sub.Comp" also matches a stored key "pkg.sub*".
        if (dot > 0 && m_hsIncludedComponents.containsKey(comp.substring(0, dot)+'*'))
            return true; // component library package setted for a staged list
				
        // check included library file
        return m_hsIncludedComponents.containsKey(comp); // component setted for a staged list
    }

    public String getLoaderVariable()
    {
        return VAR_LOADER;
    }

}
