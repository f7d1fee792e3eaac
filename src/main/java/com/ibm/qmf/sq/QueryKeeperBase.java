package com.ibm.qmf.sq;

import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Keeps static queries grouped by package. A query is found by package and name, or by name alone
 * (the query added last under that name). Subclasses register their queries in the constructor
 * through addQuery.
 */
public class QueryKeeperBase implements IPackageLoader
{
    private static final char C_DOT = '.';
    /**
     * Expected number of queries; the name tables start at twice this.
     */
    private static final int DEFAULT_CAPACITY = 64;

    /** package name -> Vector of StaticQuery, kept in ascending query number */
    private Hashtable m_hsPackages;
    /** package names in the order their first query was added */
    private Vector m_vPackageNames = new Vector();
    /** PACKAGE.NAME -> StaticQuery */
    private Hashtable m_hsFullNames;
    /** NAME -> StaticQuery */
    private Hashtable m_hsNames;

    public QueryKeeperBase()
    {
        this(DEFAULT_CAPACITY);
    }

    public QueryKeeperBase(int iInitialCapacity)
    {
        m_hsPackages = new Hashtable();
        // Twice the expected count keeps the tables under the 0.75 load factor. For example, 64
        // queries go into 128 slots without rehashing.
        m_hsFullNames = new Hashtable(iInitialCapacity * 2);
        m_hsNames = new Hashtable(iInitialCapacity * 2);
    }

    /**
     * Adds a query with the given number.
     * @param strSql SQL text, parameter markers are '?'
     * @param iKind StaticQuery.TYPE_QUERY or StaticQuery.TYPE_STATEMENT
     * @param strInParams "NAME,TYPE,OFFSET;..." input parameters
     * @param strOutParams "NAME,TYPE;..." output columns
     * @throws StaticQueryException the package already holds a query of that name, or a parameter type is unknown
     */
    public void addQuery(String strPackage, String strName, int iNumber, String strSql, int iKind,
            String strInParams, String strOutParams) throws StaticQueryException
    {
        addQuery(new StaticQuery(strPackage, strName, iNumber, strSql, iKind, strInParams, strOutParams));
    }

    /**
     * Adds a query numbered after the last query of its package.
     */
    public void addQuery(String strPackage, String strName, String strSql, int iKind,
            String strInParams, String strOutParams) throws StaticQueryException
    {
        Vector vQueries = (Vector)m_hsPackages.get(strPackage);
        int iNumber = 1;
        if (vQueries != null && !vQueries.isEmpty())
            iNumber = ((StaticQuery)vQueries.lastElement()).getQueryNumber() + 1;
        addQuery(strPackage, strName, iNumber, strSql, iKind, strInParams, strOutParams);
    }

    /**
     * Synchronized so that the duplicate check and all four table updates happen as one step.
     */
    public synchronized void addQuery(StaticQuery query) throws StaticQueryException
    {
        String strPackage = query.getPackageName();
        // Package and name are joined with a dot, so package "A" with name "B.C" has the same key
        // as package "A.B" with name "C".
        String strFullName = strPackage + C_DOT + query.getName();
        // Checked before any table changes, so a rejected query leaves the keeper as it was.
        if (m_hsFullNames.containsKey(strFullName))
            throw new StaticQueryException(StaticQueryException.canNotInsertDuplicateQuery, strFullName);

        Vector vQueries = (Vector)m_hsPackages.get(strPackage);
        if (vQueries == null)
        {
            vQueries = new Vector();
            m_hsPackages.put(strPackage, vQueries);
            // Recorded only when the package is first seen; this fixes the package order.
            m_vPackageNames.addElement(strPackage);
        }
        int iNumber = query.getQueryNumber();
        int iPos = vQueries.size();
        // Walks back from the end, so queries added in ascending order are appended without
        // shifting. An equal number goes after the existing ones: adding 3 to 1,3 gives 1,3,3 with
        // the new query last.
        while (iPos > 0 && ((StaticQuery)vQueries.elementAt(iPos - 1)).getQueryNumber() > iNumber)
            iPos--;
        vQueries.insertElementAt(query, iPos);

        m_hsFullNames.put(strFullName, query);
        // Replaces an earlier query of the same name from another package, so getQueryByName(name)
        // finds the newest one.
        m_hsNames.put(query.getName(), query);
    }

    /**
     * @return the query of that name added last, in any package, or null
     */
    public StaticQuery getQueryByName(String strName)
    {
        return (StaticQuery)m_hsNames.get(strName);
    }

    /**
     * @return the query of the package, or null
     */
    public StaticQuery getQueryByName(String strPackage, String strName)
    {
        return (StaticQuery)m_hsFullNames.get(strPackage + C_DOT + strName);
    }

    public boolean isEmpty()
    {
        // Every query has a full-name entry, so this is empty exactly when no query is kept.
        return m_hsFullNames.isEmpty();
    }

    public synchronized void clear()
    {
        m_hsPackages.clear();
        m_vPackageNames.removeAllElements();
        m_hsFullNames.clear();
        m_hsNames.clear();
    }

    /**
     * @return the number of queries of the package, 0 if it is unknown
     */
    public int getPackageLength(String strPackage)
    {
        Vector vQueries = (Vector)m_hsPackages.get(strPackage);
        return vQueries == null ? 0 : vQueries.size();
    }

    /**
     * @return the package names, in the order they were first added
     */
    public Enumeration getPackageNamesEnum()
    {
        // Clones the list so later addQuery or clear calls do not change an enumeration already
        // handed out.
        return ((Vector)m_vPackageNames.clone()).elements();
    }

    public synchronized IQueryEnumerator enumeratePackage(String strPackage)
    {
        Vector vQueries = (Vector)m_hsPackages.get(strPackage);
        if (vQueries == null)
            return null;
        // The enumerator works on a copy, so queries added later are not seen by it.
        final Vector vCopy = (Vector)vQueries.clone();
        return new IQueryEnumerator() {
            private int m_iNext = 0;

            public boolean hasMoreQueries()
            {
                return m_iNext < vCopy.size();
            }

            public StaticQuery getNextQuery()
            {
                // Vector.elementAt throws ArrayIndexOutOfBoundsException when the enumerator is
                // past the end.
                return (StaticQuery)vCopy.elementAt(m_iNext++);
            }
        };
    }

    /**
     * Writes the Java source of a subclass that registers all the queries kept here.
     * The SQL text is written as it is: it has to be Java-escaped already.
     * @param strClassName class name, qualified with its Java package or not
     */
    public void generateQueryKeeper(String strClassName, PrintWriter pwr)
    {
        String strSimpleName = strClassName;
        // A name without a dot writes no package line, so the class goes in the default package.
        int iDot = strClassName.lastIndexOf(C_DOT);
        if (iDot >= 0)
        {
            pwr.println("package " + strClassName.substring(0, iDot) + ";"); //$NON-NLS-1$ //$NON-NLS-2$
            pwr.println();
            strSimpleName = strClassName.substring(iDot + 1);
        }
        pwr.println("import com.ibm.qmf.sq.QueryKeeperBase;"); //$NON-NLS-1$
        pwr.println("import com.ibm.qmf.sq.StaticQueryException;"); //$NON-NLS-1$
        pwr.println();
        pwr.println("public class " + strSimpleName + " extends QueryKeeperBase {"); //$NON-NLS-1$ //$NON-NLS-2$
        pwr.println("\tpublic " + strSimpleName + "() throws StaticQueryException {"); //$NON-NLS-1$ //$NON-NLS-2$
        // The current query count becomes the initial capacity of the generated keeper.
        pwr.println("\t\tsuper(" + m_hsFullNames.size() + ");"); //$NON-NLS-1$ //$NON-NLS-2$
        // Queries are written package by package in first-added order and in ascending number
        // within each package. The generated class then registers them in the same order.
        for (int i = 0; i < m_vPackageNames.size(); i++)
        {
            Vector vQueries = (Vector)m_hsPackages.get(m_vPackageNames.elementAt(i));
            for (int j = 0; j < vQueries.size(); j++)
            {
                StaticQuery query = (StaticQuery)vQueries.elementAt(j);
                pwr.println("\t\taddQuery("); //$NON-NLS-1$
                pwr.println("\t\t\t\t\"" + query.getPackageName() + "\","); //$NON-NLS-1$ //$NON-NLS-2$
                // The number is written explicitly, so gaps in the numbering survive regeneration.
                pwr.println("\t\t\t\t\"" + query.getName() + "\"," + query.getQueryNumber() + ","); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                pwr.println("\t\t\t\t\"" + query.getSqlText() + "\"," + query.getQueryType() + ","); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                pwr.println("\t\t\t\t\"" + query.getParameters(SQParametersDirection.IN) + "\","); //$NON-NLS-1$ //$NON-NLS-2$
                pwr.println("\t\t\t\t\"" + query.getParameters(SQParametersDirection.OUT) + "\");"); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
        pwr.println("\t}"); //$NON-NLS-1$
        pwr.println("}"); //$NON-NLS-1$
        // Flushed but not closed; the writer still belongs to the caller.
        pwr.flush();
    }
}
