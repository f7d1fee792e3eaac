/*
 * Renders the wizard's cube tree and keeps its state across requests. Display puts the wizard
 * document's UITree and a shared set of tree rules into request attributes for the CubeListUI
 * page, and removes them once the page is included. On form save the tree's state is stored under
 * the "$tree" name. On processing, if that tree was submitted, its active node becomes the tree's
 * selection, which the wizard reads to decide whether Finish is enabled.
 */
package com.ibm.qmf.taglib.query.olap;

import com.ibm.qmf.qmflib.ui.UITree;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.htmlext.tree.DefaultTreeRules;
import com.ibm.qmf.taglib.htmlext.tree.TreeTag;

import java.io.IOException;
import java.util.Arrays;

import javax.servlet.ServletException;

public final class CubesListTag extends BaseTag implements NameSpace,
        PersistientFormProcessor, UI {
    private static final String TREE_ATTR = "$tree"; //$NON-NLS-1$

    private static final String TREE_TREE_ATTR = "$tree.tree"; //$NON-NLS-1$

    private static final String TREE_RULES_ATTR = "$tree.rules"; //$NON-NLS-1$

    /**
     * Per-level image and action tables indexed by tree depth. initMappings fills them once, and
     * every tag instance shares them through m_rules.
     */
    static private final String[] IMAGES = new String[4];

    static private final String[] ACTIONS = new String[4];

    /**
     * Static initializers run in textual order, so these rules are built while IMAGES and ACTIONS
     * are still empty; initMappings then fills the same arrays in place.
     */
    static private final DefaultTreeRules m_rules = new DefaultTreeRules(
            IMAGES, ACTIONS, null, null);

    static private final String IMG_SERVER = "olap_dat.gif"; //$NON-NLS-1$

    static private final String IMG_SCHEMA = "oowner.gif"; //$NON-NLS-1$

    static private final String IMG_MODEL = "olap_cub.gif"; //$NON-NLS-1$

    static private final String IMG_CUBE = "olap_c.gif"; //$NON-NLS-1$

    static {
        initMappings();
    }

    // tree levels: 0 server, 1 model, 2 schema, 3 cube (only cubes submit)
    static private void initMappings() {
        IMAGES[0] = IMG_SERVER;
        IMAGES[2] = IMG_SCHEMA;
        IMAGES[1] = IMG_MODEL;
        IMAGES[3] = IMG_CUBE;

        Arrays.fill(ACTIONS, null);
        // Only level 3, the cubes, gets an action; the null entries leave servers, models and
        // schemas without one.
        ACTIONS[3] = "submitTree_{0}"; //$NON-NLS-1$
    }

    /**
     * implementation of method from BaseTag
     * 
     * @see com.ibm.qmf.taglib.BaseTag#doClean()
     */
    protected void doClean() {
        super.doClean();
    }

    /**
     * implementation of method from UI
     * 
     * @see com.ibm.qmf.taglib.UI#doStartTagDisplay()
     */
    public int doStartTagDisplay() throws ServletException, IOException {
        setRequestAttribute(TREE_TREE_ATTR, getWizard().getTree());
        // m_rules is static, so every request receives the same rules object.
        setRequestAttribute(TREE_RULES_ATTR, m_rules);
        return EVAL_BODY_INCLUDE;
    }

    /**
     * implementation of method from UI
     * 
     * @see com.ibm.qmf.taglib.UI#doAfterJspIncluded()
     */
    public void doAfterJspIncluded() {
        removeRequestAttribute(TREE_TREE_ATTR);
        removeRequestAttribute(TREE_RULES_ATTR);
    }

    private NewOlapQueryWizardDocument getWizard() {
        return (NewOlapQueryWizardDocument) getActiveDocument(NewOlapQueryWizardDocument.class);
    }

    /**
     * implementation of method from PersistientFormProcessor
     * 
     * @see com.ibm.qmf.taglib.PersistientFormProcessor#doFormSave()
     */
    public void doFormSave() throws ServletException, IOException {
        // Stores the tree state under TREE_ATTR so a later request can restore it; doFormProcess
        // uses the same name to check whether the tree was submitted.
        TreeTag.saveTreeState(TREE_ATTR, getWizard().getTree(), this);
    }

    /**
     * implementation of method from PersistientFormProcessor
     * 
     * @see com.ibm.qmf.taglib.PersistientFormProcessor#doFormProcess()
     */
    public void doFormProcess() throws ServletException, IOException {
        if (TreeTag.isTreeSubmitted(TREE_ATTR, this)) {
            UITree tree = getWizard().getTree();
            // Selects the node named by the submitted form in the wizard's own tree, so
            // isCubeSelected then returns true.
            tree.select(TreeTag.getActiveNode(TREE_ATTR, tree, this));
        }
    }

    /**
     * implementation of method from UI
     * 
     * @see com.ibm.qmf.taglib.UI#getJspName()
     */
    public String getJspName() {
        return "CubeListUI"; //$NON-NLS-1$
    }
}
