/*
 * Builds a two-level tree of OLAP cubes under a server root node. Each cube goes into a folder
 * keyed by its cube model reference (sort mode 0) or its schema (sort mode 1). The constructor
 * assigns the cube array, sort mode and server name before calling refresh(), so the rebuild can
 * read them. createRoot supplies the server node, and drag and drop does nothing.
 */
package com.ibm.qmf.qmflib.ui;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.olap.OlapCube;

import java.util.Hashtable;

public class CubeListUITree extends UIBaseTree implements CubeListUITreeConst {
    protected void doDragAndDropActionInternal(UITreeElement node, UITreeElement parent) throws QMFException {
        // Do nothing.
    }

    private int m_iSortMode;
    private OlapCube[] m_cubes;
    private String m_strServerName;

    public CubeListUITree(
            OlapCube[] cubes,
            int sortMode,
            String serverName
            ) throws UITreeException {
        m_cubes = cubes;
        m_iSortMode = sortMode;
        m_strServerName = serverName;
        refresh();
    }

    protected UIBaseTreeElement createRoot() {
        return new CubeListUITreeElement(P_SERVER, m_strServerName, null);
    }
    
    /**
     * Folders are created lazily on the first cube with a given key, and the Hashtable maps equal
     * keys to the same folder, so folder order follows first appearance in m_cubes. For example,
     * cubes A(M1), B(M2), C(M1) in mode 0 give folders M1[A, C] and M2[B].
     */
    protected final synchronized void rebuildTree() throws QMFException {
        try {
            super.rebuildTree();
        } catch (QMFDbioException e) {
            // ignored, the tree is rebuilt from the cube list
        }

        // sort mode 0 groups cubes by cube model, 1 by schema
        int level = (m_iSortMode == 0) ? TYPE_CUBE_MODEL : TYPE_SCHEMA; 
        UIBaseTreeElement rootNode = getTreeRoot();
        Hashtable collection = new Hashtable();
        for (int i1 = 0, l1 = m_cubes.length; i1 < l1; i1++) {
            OlapCube cube = m_cubes[i1];
            Object key = null;
            switch (m_iSortMode) {
                case 0:
                    key = cube.getCubeModelRef();
                    break;
                case 1:
                    key = cube.getSchema();
                    break;
            }
            // Hashtable rejects null keys, so cubes with no key are skipped. Any sort mode other
            // than 0 or 1 leaves every key null and yields an empty root.
            if (key != null) {
                UIBaseTreeElement folder = ((UIBaseTreeElement)collection.get(key));
                if (folder == null) {
                    folder = new CubeListUITreeElement(level, key, null);
                    addChild(rootNode, folder);
                    collection.put(key, folder);
                }
                addChild(folder, new CubeListUITreeElement(TYPE_CUBE, cube, null));
            }
        }
        collection.clear();
    }

}
