package com.ibm.qmf.qmflib.ui.dbe;

import com.ibm.qmf.qmflib.ObjectTree;
import com.ibm.qmf.qmflib.QMFSession;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Hashtable;

/**
 * Test helper: puts into the database explorer's cache of object trees the queries tree of the
 * session's server, built on that session as Data.getObjectTree builds it once it has made its
 * own session (the server's mask and the tree type's includes set, then refreshed). The explorer
 * then lists the queries without making a session through the licence check. The cache, and the
 * steps Data takes, are private, so they are reached by reflection.
 */
public final class ExplorerObjectTrees
{
    public static ObjectTree putQueries(DBExplorerUITree explorer, QMFSession session) throws Exception
    {
        Data data = (Data) field(DBExplorerUITree.class, "m_data").get(explorer);
        String server = session.getServerName();
        ObjectTree tree = new ObjectTree(session);
        call("copyMaskToTree", ServerMask.class, data, tree, data.getServerMask(server));
        call("setIncludes", int.class, data, tree, Integer.valueOf(Data.TREE_QUERIES));
        tree.refresh(false, 3);
        Method key = Data.class.getDeclaredMethod("getObjectTreeKey", String.class, int.class);
        key.setAccessible(true);
        ((Hashtable) field(Data.class, "m_hsObjectTrees").get(data))
            .put(key.invoke(data, server, Integer.valueOf(Data.TREE_QUERIES)), tree);
        return tree;
    }

    private static Field field(Class c, String name) throws Exception
    {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** Data's private step of that name, on the tree and the argument of the class. */
    private static void call(String name, Class argClass, Data data, ObjectTree tree, Object arg)
        throws Exception
    {
        Method m = Data.class.getDeclaredMethod(name, ObjectTree.class, argClass);
        m.setAccessible(true);
        m.invoke(data, tree, arg);
    }
}
