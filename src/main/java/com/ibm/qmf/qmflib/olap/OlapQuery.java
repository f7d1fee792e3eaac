package com.ibm.qmf.qmflib.olap;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.qmflib.QMFConnection;
import com.ibm.qmf.qmflib.QMFConnectionHandle;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFFormColumnDataHolder;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.QueryResults;
import com.ibm.qmf.qmflib.QueryResultsBase;
import com.ibm.qmf.qmflib.generators.QMFCombiningResultSetResults;
import com.ibm.qmf.qmflib.layout.OlapQueryLayout;
import com.ibm.qmf.qmflib.ui.OlapQueryUITree;
import com.ibm.qmf.qmflib.ui.UITree;
import com.ibm.qmf.qmflib.ui.UITreeException;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.StringUtils;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * A query over a cube: the cube's dimensions shown across the top or down the side, its
 * measures, and filters on attribute values. The SQL is built from the cube's metadata (the SQL
 * templates of attributes and measures) for the current drill levels; the model is saved as
 * layout comments by OlapQueryLayout.
 */
public class OlapQuery extends Query
{
    public static final String SUBTYPE = "OLAP"; //$NON-NLS-1$

    /** Cube schema and name. */
    private OlapObjectRef m_cubeRef = new OlapObjectRef();
    /** Metadata of the cube; null while it could not be read from the server. */
    private OlapStructureDescriptor m_descriptor = null;

    /** Cube dimension refs shown across the top (OlapObjectRef). */
    private Vector m_vTopDimensions = new Vector();
    /** Cube dimension refs shown down the side (OlapObjectRef). */
    private Vector m_vSideDimensions = new Vector();
    /** Measure refs (OlapObjectRef). */
    private Vector m_vMeasures = new Vector();
    /** Filters (OlapFilter). */
    private Vector m_vFilters = new Vector();
    /** Attribute ref -> String[] of its values, read on demand. */
    private Hashtable m_htAttributeValues = new Hashtable();

    /** Results of the fetch-on-demand statements, closed with the query results. */
    private Vector m_vFodResults = new Vector();

    public OlapQuery(QMFSession session)
    {
        super(session, SUBTYPE);
        m_layout = new OlapQueryLayout(this);
    }

    //=================================================
    // cube and metadata
    //=================================================

    private OlapStructureDescriptor getDescriptor() throws QMFOlapException
    {
        if (m_descriptor == null)
            throw new QMFOlapException(QMFOlapException.olapStructureDescriptorNotLoaded);
        return m_descriptor;
    }

    /**
     * Reads the cube's metadata from the server; a cube the server does not know gives
     * QMFOlapException code 57.
     */
    private void loadDescriptor() throws QMFException, SQLException
    {
        QMFSession session = getSession();
        QMFConnection connection = session.getQMFConnection();
        QMFConnectionHandle handle = null;
        try
        {
            handle = connection.allocateUserConnection();
            OlapApiMgrData data = new OlapApiMgr(connection).requestObject("cube", //$NON-NLS-1$
                    m_cubeRef.getSchema(), m_cubeRef.getName(), true);
            // The parser finds the cube, and stamps every ref it reads, with the server name
            // given: the one the query's refs carry, so that they match the descriptor's.
            OlapStructureDescriptor descriptor = OlapDomParser.readCubeInfo(m_cubeRef,
                    data.getMetadata(), data.getResponse(), m_cubeRef.getServerName());
            // The descriptor is stored only after the cube is found, so a failed load keeps the
            // previous one. The connection is released in either case.
            if (descriptor == null || descriptor.getCube() == null
                    || descriptor.getCube().getName() == null)
                throw new QMFOlapException(QMFOlapException.cubeNotFound, m_cubeRef.toString());
            m_descriptor = descriptor;
        }
        finally
        {
            connection.deallocateUserConnectionNoEx(handle);
        }
        // The layout gets the new metadata only after a successful load.
        getOlapLayout().setOlapDescriptor(m_descriptor);
    }

    /**
     * Makes the query one over the cube (schema and name) and reads the cube's metadata from the
     * server, as the new OLAP query wizard does with the cube chosen.
     */
    public void setCube(OlapObjectRef cube) throws QMFException, SQLException
    {
        // Only the schema and name of the given cube are kept.
        m_cubeRef = makeRef(cube.getSchema(), cube.getName());
        loadDescriptor();
    }

    /**
     * The structure tree of an OLAP query: the cube's dimensions and measures and the query's top
     * and side dimensions and measures, read from the cube's metadata, so no results are needed.
     */
    public synchronized UITree buildQueryStructrureTree(int index, UITree viewContext)
            throws QMFException, QMFDbioException, UITreeException
    {
        return new OlapQueryUITree(this, viewContext);
    }

    public OlapCube getCube() throws QMFOlapException
    {
        if (m_descriptor != null)
            return m_descriptor.getCube();
        // Without metadata, a cube built from the ref alone is returned, but only once a cube name
        // is known.
        if (m_cubeRef.getName() == null)
            throw new QMFOlapException(QMFOlapException.olapStructureDescriptorNotLoaded);
        OlapCube cube = new OlapCube();
        cube.set(m_cubeRef);
        return cube;
    }

    public OlapCubeFacts getCubeFacts() throws QMFOlapException
    {
        return getDescriptor().getCubeFacts();
    }

    public OlapCubeDimension getCubeDimension(OlapObjectRef ref) throws QMFOlapException
    {
        return getDescriptor().getCubeDimension(ref);
    }

    public OlapCubeHierarchy getCubeHierarchy(OlapObjectRef ref) throws QMFOlapException
    {
        return getDescriptor().getCubeHierarchy(ref);
    }

    public OlapMeasure getMeasure(OlapObjectRef ref) throws QMFOlapException
    {
        return getDescriptor().getMeasure(ref);
    }

    public OlapAttribute getAttribute(OlapObjectRef ref) throws QMFOlapException
    {
        return getDescriptor().getAttribute(ref);
    }

    //=================================================
    // layout
    //=================================================

    public OlapQueryLayout getOlapLayout()
    {
        return (OlapQueryLayout) getLayout();
    }

    public int getNumColumns()
    {
        return getOlapLayout().getObjectColumns();
    }

    public int getNumTopDimColumns()
    {
        int n = 0;
        for (int i = 0; i < m_vTopDimensions.size(); i++)
            n += getOlapLayout().getTopDimensionColumnsNumber(i);
        return n;
    }

    public int getNumSideDimColumns()
    {
        int n = 0;
        for (int i = 0; i < m_vSideDimensions.size(); i++)
            n += getOlapLayout().getSideDimensionColumnsNumber(i);
        return n;
    }

    public int getNumDataColumns()
    {
        return m_vMeasures.size();
    }

    //=================================================
    // top and side dimensions
    //=================================================

    public int getTopCubeDimensionRefsCount()
    {
        return m_vTopDimensions.size();
    }

    public OlapObjectRef getTopCubeDimensionRef(int i)
    {
        return (OlapObjectRef) m_vTopDimensions.elementAt(i);
    }

    public int getTopCubeDimRefIndex(OlapObjectRef ref)
    {
        return indexOfRef(m_vTopDimensions, ref);
    }

    public int getSideCubeDimensionRefsCount()
    {
        return m_vSideDimensions.size();
    }

    public OlapObjectRef getSideCubeDimensionRef(int i)
    {
        return (OlapObjectRef) m_vSideDimensions.elementAt(i);
    }

    public int getSideCubeDimRefIndex(OlapObjectRef ref)
    {
        return indexOfRef(m_vSideDimensions, ref);
    }

    /** Index of the ref compared by schema and name, -1 when absent. */
    private static int indexOfRef(Vector v, OlapObjectRef ref)
    {
        for (int i = 0; i < v.size(); i++)
        {
            if (sameRef((OlapObjectRef) v.elementAt(i), ref))
                return i;
        }
        return -1;
    }

    private static boolean sameRef(OlapObjectRef a, OlapObjectRef b)
    {
        // A null ref never matches. Only schema and name are compared.
        return a != null && b != null && StringUtils.equals(a.getName(), b.getName())
                && StringUtils.equals(a.getSchema(), b.getSchema());
    }

    /** Moves the element at iFrom of vFrom to iTo of vTo (the same vector or another one). */
    private static void moveElement(Vector vFrom, int iFrom, Vector vTo, int iTo)
    {
        Object o = vFrom.elementAt(iFrom);
        // The element is removed before it is inserted, so iTo counts positions after the removal.
        // Moving 0 to 2 in [A,B,C] gives [B,C,A].
        vFrom.removeElementAt(iFrom);
        vTo.insertElementAt(o, iTo);
    }

    private static OlapObjectRef copyRef(OlapObjectRef ref)
    {
        OlapObjectRef copy = new OlapObjectRef();
        copy.set(ref);
        return copy;
    }

    /**
     * Checks that the dimension belongs to the cube and is not used yet, and returns it.
     */
    private OlapCubeDimension checkNewDimension(OlapObjectRef ref) throws QMFOlapException
    {
        OlapCubeDimension dimension = getDescriptor().getCubeDimension(copyRef(ref));
        if (dimension == null)
            throw new QMFOlapException(QMFOlapException.dimensionRefNotFromCube, ref.toString());
        // A dimension may appear only once, across top and side together.
        if (getTopCubeDimRefIndex(ref) >= 0 || getSideCubeDimRefIndex(ref) >= 0)
            throw new QMFOlapException(QMFOlapException.duplicatedDimensionRef, ref.toString());
        return dimension;
    }

    public void addTopDimensionRef(OlapObjectData ref, int index) throws QMFOlapException
    {
        OlapCubeDimension dimension = checkNewDimension(ref);
        m_vTopDimensions.insertElementAt(copyRef(ref), index);
        getOlapLayout().insertTopDimension(dimension, index, null);
        setModified();
    }

    public void addSideDimensionRef(OlapObjectData ref, int index) throws QMFOlapException
    {
        OlapCubeDimension dimension = checkNewDimension(ref);
        m_vSideDimensions.insertElementAt(copyRef(ref), index);
        getOlapLayout().insertSideDimension(dimension, index, null);
        setModified();
    }

    public void moveTopDimensionRef(int from, int to)
    {
        moveElement(m_vTopDimensions, from, m_vTopDimensions, to);
        getOlapLayout().moveTopDimension(from, to);
        setModified();
    }

    public void moveSideDimensionRef(int from, int to)
    {
        moveElement(m_vSideDimensions, from, m_vSideDimensions, to);
        getOlapLayout().moveSideDimension(from, to);
        setModified();
    }

    public void removeTopDimensionRef(int index)
    {
        m_vTopDimensions.removeElementAt(index);
        getOlapLayout().removeTopDimension(index);
        setModified();
    }

    public void removeSideDimensionRef(int index)
    {
        m_vSideDimensions.removeElementAt(index);
        getOlapLayout().removeSideDimension(index);
        setModified();
    }

    public void moveDimensionRefFromSideToTop(int sideIndex, int topIndex)
    {
        moveElement(m_vSideDimensions, sideIndex, m_vTopDimensions, topIndex);
        getOlapLayout().moveDimensionFromSideToTop(sideIndex, topIndex);
        setModified();
    }

    public void moveDimensionRefFromTopToSide(int topIndex, int sideIndex)
    {
        moveElement(m_vTopDimensions, topIndex, m_vSideDimensions, sideIndex);
        getOlapLayout().moveDimensionFromTopToSide(topIndex, sideIndex);
        setModified();
    }

    //=================================================
    // measures
    //=================================================

    public int getMeasureRefsCount()
    {
        return m_vMeasures.size();
    }

    public OlapObjectRef getMeasureRef(int i)
    {
        return (OlapObjectRef) m_vMeasures.elementAt(i);
    }

    public int getMeasureIndex(OlapObjectData ref)
    {
        return indexOfRef(m_vMeasures, ref);
    }

    public void addMeasureRef(OlapObjectData ref, int index) throws QMFOlapException
    {
        OlapMeasure measure = getDescriptor().getMeasure(copyRef(ref));
        if (measure == null)
            throw new QMFOlapException(QMFOlapException.measureRefNotFromCube, ref.toString());
        if (getMeasureIndex(ref) >= 0)
            throw new QMFOlapException(QMFOlapException.duplicatedMeasureRef, ref.toString());
        m_vMeasures.insertElementAt(copyRef(ref), index);
        getOlapLayout().insertMeasure(measure, index, null);
        setModified();
    }

    public void moveMeasureRef(int from, int to)
    {
        moveElement(m_vMeasures, from, m_vMeasures, to);
        getOlapLayout().moveMeasure(from, to);
        setModified();
    }

    public void removeMeasureRef(int index)
    {
        m_vMeasures.removeElementAt(index);
        getOlapLayout().removeMeasure(index);
        setModified();
    }

    //=================================================
    // filters
    //=================================================

    public int getFilterCount()
    {
        return m_vFilters.size();
    }

    public OlapFilter getFilter(int i)
    {
        return (OlapFilter) m_vFilters.elementAt(i);
    }

    /**
     * Index of the filter on the attribute of the cube dimension, -1 when there is none.
     */
    public int searchOlapFilter(OlapObjectRef cubeDimensionRef, OlapObjectRef attributeRef)
    {
        for (int i = 0; i < m_vFilters.size(); i++)
        {
            OlapFilterObject o = getFilter(i).getFilterObject();
            if (sameRef(o.getCubeDimensionRef(), cubeDimensionRef)
                    && sameRef(o.getAttributeRef(), attributeRef))
                return i;
        }
        return -1;
    }

    /**
     * Excludes the value from the query's results. Returns false when it was excluded already.
     */
    public boolean addFilterValue(OlapObjectRef cubeDimensionRef, OlapObjectRef attributeRef,
            String value, boolean bIsNull) throws QMFOlapException
    {
        int i = searchOlapFilter(cubeDimensionRef, attributeRef);
        OlapFilter filter;
        if (i < 0)
        {
            OlapFilterObject o = new OlapFilterObject();
            o.setCubeDimensionRef(copyRef(cubeDimensionRef));
            o.setAttributeRef(copyRef(attributeRef));
            filter = new OlapFilter(o, getDescriptor());
            m_vFilters.addElement(filter);
        }
        else
        {
            filter = getFilter(i);
        }
        FilterValue fv = new FilterValue(value, bIsNull);
        // On an include filter, excluding a value means taking it off the list. On an exclude
        // filter, it means adding it.
        boolean bChanged = filter.isForInclude() ? filter.removeValue(fv) : !filter.contains(fv);
        if (!filter.isForInclude())
            filter.addValue(fv);
        // An exclude filter left empty is removed. An empty include filter stays and keeps no
        // rows.
        if (filter.getSize() == 0 && !filter.isForInclude())
            m_vFilters.removeElement(filter);
        if (bChanged)
            setModified();
        return bChanged;
    }

    /**
     * Lets the value into the query's results again. Returns false when it was not excluded.
     */
    public boolean removeFilterValue(OlapObjectRef cubeDimensionRef, OlapObjectRef attributeRef,
            String value) throws QMFOlapException
    {
        int i = searchOlapFilter(cubeDimensionRef, attributeRef);
        if (i < 0)
            return false;
        OlapFilter filter = getFilter(i);
        FilterValue fv = new FilterValue(value, false);
        boolean bChanged;
        if (filter.isForInclude())
        {
            // Adding the value back to an include list lets it through again.
            bChanged = !filter.contains(fv);
            filter.addValue(fv);
        }
        else
        {
            bChanged = filter.removeValue(fv);
            if (filter.getSize() == 0)
                m_vFilters.removeElementAt(i);
        }
        if (bChanged)
            setModified();
        return bChanged;
    }

    public boolean isAttributeValueRestricted(OlapObjectRef cubeDimensionRef,
            OlapObjectRef attributeRef, String value)
    {
        int i = searchOlapFilter(cubeDimensionRef, attributeRef);
        if (i < 0)
            return false;
        OlapFilter filter = getFilter(i);
        boolean bListed = filter.contains(new FilterValue(value, false));
        // A value is restricted when an include list lacks it or an exclude list holds it.
        return filter.isForInclude() ? !bListed : bListed;
    }

    public boolean isCubeFiltered()
    {
        return !m_vFilters.isEmpty();
    }

    public boolean isCubeDimensionFiltered(OlapCubeDimension cubeDimension)
    {
        for (int i = 0; i < m_vFilters.size(); i++)
        {
            if (sameRef(getFilter(i).getFilterObject().getCubeDimensionRef(), cubeDimension))
                return true;
        }
        return false;
    }

    public boolean isAttributeFiltered(OlapAttribute attribute)
    {
        for (int i = 0; i < m_vFilters.size(); i++)
        {
            if (sameRef(getFilter(i).getFilterObject().getAttributeRef(), attribute))
                return true;
        }
        return false;
    }

    public boolean isDimensionUsed(OlapCubeDimension cubeDimension)
    {
        return getTopCubeDimRefIndex(cubeDimension) >= 0
                || getSideCubeDimRefIndex(cubeDimension) >= 0;
    }

    public boolean isMeasureUsed(OlapMeasure measure)
    {
        return getMeasureIndex(measure) >= 0;
    }

    public boolean areAttributeValuesRetrieved(OlapObjectRef attributeRef)
    {
        return m_htAttributeValues.containsKey(copyRef(attributeRef));
    }

    /**
     * Reads the distinct values of the attribute from the server (once; later calls return the
     * stored values). A null value is returned as an empty string.
     */
    public String[] retrieveAttributeValues(OlapObjectRef attributeRef)
        throws QMFDbioException, QMFException, SQLException
    {
        // The key is a fresh ref object, so the caller can reuse its own ref without touching the
        // stored key.
        OlapObjectRef key = copyRef(attributeRef);
        String[] values = (String[]) m_htAttributeValues.get(key);
        if (values != null)
            return values;

        OlapAttribute attribute = getDescriptor().getAttribute(key);
        if (attribute == null)
            throw new QMFOlapException(QMFOlapException.invalidOlapInfo);
        Vector vTables = new Vector();
        String strExpr = renderAttribute(attribute, vTables);
        Vector vJoins = new Vector();
        String sql = "SELECT DISTINCT " + strExpr + " FROM " + renderFrom(vTables, vJoins); //$NON-NLS-1$ //$NON-NLS-2$
        for (int w = 0; w < vJoins.size(); w++)
            sql += (w == 0 ? " WHERE " : " AND ") + vJoins.elementAt(w); //$NON-NLS-1$ //$NON-NLS-2$
        // The value list is joined through the cube's joins but not restricted by the query's
        // filters.
        sql += " ORDER BY 1"; //$NON-NLS-1$
        getSession().checkSQLVerbs(sql);

        QMFConnection connection = getSession().getQMFConnection();
        QMFConnectionHandle handle = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        Vector vValues = new Vector();
        try
        {
            handle = connection.allocateUserConnection();
            stmt = connection.prepareUserStatement(sql);
            rs = stmt.executeQuery();
            while (rs.next())
            {
                String s = rs.getString(1);
                // Null values come back as empty strings, so a null and an empty value look the
                // same in the list.
                vValues.addElement(s == null ? "" : s); //$NON-NLS-1$
            }
        }
        finally
        {
            connection.closeResultsetNoEx(rs);
            connection.closeStatementNoEx(stmt);
            // The read is rolled back so the user connection holds no open transaction.
            connection.rollbackUserTransactionNoEx();
            connection.deallocateUserConnectionNoEx(handle);
        }
        values = new String[vValues.size()];
        vValues.copyInto(values);
        m_htAttributeValues.put(key, values);
        return values;
    }

    //=================================================
    // SQL
    //=================================================

    /**
     * One entry per dimension column of the grid (top dimensions first, then side dimensions):
     * the attribute of that column.
     */
    private Vector getContextAttributes(Vector vDimensionOfColumn) throws QMFOlapException
    {
        OlapStructureDescriptor descriptor = getDescriptor();
        Vector vAttributes = new Vector();
        int nTop = m_vTopDimensions.size();
        for (int d = 0; d < nTop + m_vSideDimensions.size(); d++)
        {
            // Top dimensions come first, then side dimensions. Every attribute of a dimension's
            // hierarchy gives one column, whatever the drill level. vDimensionOfColumn gets the
            // dimension index of each column, in parallel.
            OlapObjectRef ref = d < nTop ? getTopCubeDimensionRef(d)
                    : getSideCubeDimensionRef(d - nTop);
            OlapCubeDimension dimension = descriptor.getCubeDimension(ref);
            OlapCubeHierarchy hierarchy = descriptor.getCubeHierarchy(dimension.getCubeHierarchyRef());
            OlapObjectRef[] attrs = hierarchy.getAttributeRefs();
            for (int j = 0; j < attrs.length; j++)
            {
                OlapAttribute attribute = descriptor.getAttribute(attrs[j]);
                if (attribute == null)
                    throw new QMFOlapException(QMFOlapException.invalidOlapInfo);
                vAttributes.addElement(attribute);
                vDimensionOfColumn.addElement(new Integer(d));
            }
        }
        return vAttributes;
    }

    /** Drill level (number of levels shown) of each dimension, top dimensions first. */
    private int[] getDrillLevels()
    {
        int nTop = m_vTopDimensions.size();
        int[] levels = new int[nTop + m_vSideDimensions.size()];
        for (int d = 0; d < levels.length; d++)
        {
            levels[d] = d < nTop ? getOlapLayout().getTopDimDrillLevel(d)
                    : getOlapLayout().getSideDimDrillLevel(d - nTop);
        }
        return levels;
    }

    private static String enquoteName(String s)
    {
        StringBuffer sb = new StringBuffer("\""); //$NON-NLS-1$
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            // Embedded double quotes are doubled: a"b becomes "a""b".
            if (c == '"')
                sb.append('"');
            sb.append(c);
        }
        return sb.append('"').toString();
    }

    private static String renderTable(OlapColumn column)
    {
        String table = enquoteName(column.getTableName());
        // A blank schema is left out, giving an unqualified table name.
        if (column.getTableSchema() != null && column.getTableSchema().trim().length() > 0)
            table = enquoteName(column.getTableSchema().trim()) + "." + table; //$NON-NLS-1$
        return table;
    }

    /**
     * Puts the references of the template in its "{$$n}" places: columns as table.column (their
     * tables are added to vTables), attributes and measures as their own expressions.
     */
    private String renderExpression(OlapSqlExpression expr, Vector vTables) throws QMFOlapException
    {
        String template = expr.getTemplate();
        // Reference i fills the place "{$$" + (i + 1) + "}". For example, reference 0 replaces
        // "{$$1}".
        for (int i = expr.getReferencesCount() - 1; i >= 0; i--)
        {
            String strRef;
            switch (expr.getReferenceType(i))
            {
                case OlapSqlExpression.REF_TYPE_COLUMN:
                {
                    OlapColumn column = expr.getColumn(i);
                    String table = renderTable(column);
                    if (!vTables.contains(table))
                        vTables.addElement(table);
                    strRef = table + "." + enquoteName(column.getName()); //$NON-NLS-1$
                    break;
                }
                case OlapSqlExpression.REF_TYPE_ATRIBUTE:
                {
                    OlapAttribute attribute = getDescriptor().getAttribute(expr.getAttributeRef(i));
                    if (attribute == null)
                        throw new QMFOlapException(QMFOlapException.invalidOlapInfo);
                    // Nested attribute and measure expressions are parenthesized so their
                    // operators bind as a unit inside the template.
                    strRef = "(" + renderAttribute(attribute, vTables) + ")"; //$NON-NLS-1$ //$NON-NLS-2$
                    break;
                }
                default:
                {
                    OlapMeasure measure = getDescriptor().getMeasure(expr.getMeasureRef(i));
                    if (measure == null || measure.getSqlExpressions().length == 0)
                        throw new QMFOlapException(QMFOlapException.invalidOlapInfo);
                    // Only a measure's first SQL expression is used, and no aggregation is applied
                    // to it here.
                    strRef = "(" + renderExpression(measure.getSqlExpressions()[0], vTables) + ")"; //$NON-NLS-1$ //$NON-NLS-2$
                    break;
                }
            }
            template = StringUtils.replaceSubString(template, "{$$" + (i + 1) + "}", strRef); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return template;
    }

    private String renderAttribute(OlapAttribute attribute, Vector vTables) throws QMFOlapException
    {
        return renderExpression(attribute.getSqlExpression(), vTables);
    }

    private String renderMeasure(OlapMeasure measure, Vector vTables) throws QMFOlapException
    {
        OlapSqlExpression[] exprs = measure.getSqlExpressions();
        if (exprs.length == 0)
            throw new QMFOlapException(QMFOlapException.invalidOlapInfo);
        String strExpr = renderExpression(exprs[0], vTables);
        OlapAggregation[] aggs = measure.getAggregations();
        // Only the first aggregation is applied. A blank function or NONE leaves the expression
        // bare, and SUM gives SUM(expr).
        if (aggs.length > 0 && aggs[0].getFunction() != null
                && aggs[0].getFunction().trim().length() > 0
                && !"NONE".equalsIgnoreCase(aggs[0].getFunction().trim())) //$NON-NLS-1$
            strExpr = aggs[0].getFunction().trim() + "(" + strExpr + ")"; //$NON-NLS-1$ //$NON-NLS-2$
        return strExpr;
    }

    /**
     * The FROM list of the tables used, and in vJoins the join conditions of the cube model's
     * joins whose tables are all in the list.
     */
    private String renderFrom(Vector vTables, Vector vJoins) throws QMFOlapException
    {
        if (vTables.isEmpty())
            throw new QMFOlapException(QMFOlapException.olapGenMissingTable);
        if (m_descriptor != null)
        {
            for (Iterator it = m_descriptor.m_mapJoins.values().iterator(); it.hasNext();)
            {
                OlapAttributeJoin[] attrJoins = ((OlapJoin) it.next()).getAttributeJoins();
                for (int i = 0; attrJoins != null && i < attrJoins.length; i++)
                {
                    OlapAttribute left = m_descriptor.getAttribute(attrJoins[i].getLeftAttribute());
                    OlapAttribute right = m_descriptor.getAttribute(attrJoins[i].getRightAttribute());
                    if (left == null || right == null)
                        continue;
                    // The join's tables go into a vector of their own, so rendering the condition
                    // never adds tables to the FROM list.
                    Vector vJoinTables = new Vector();
                    String strCond = renderAttribute(left, vJoinTables) + " " //$NON-NLS-1$
                            + attrJoins[i].getOperatorString() + " " //$NON-NLS-1$
                            + renderAttribute(right, vJoinTables);
                    // A condition is used only when it links more than one table and all its
                    // tables are already in the FROM list. An identical condition from another
                    // join is not added twice.
                    if (vJoinTables.size() > 1 && vTables.containsAll(vJoinTables)
                            && !vJoins.contains(strCond))
                        vJoins.addElement(strCond);
                }
            }
        }
        // Several tables with no join condition are rejected rather than producing a cross
        // product.
        if (vTables.size() > 1 && vJoins.isEmpty())
            throw new QMFOlapException(QMFOlapException.olapGenMissingJoin);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < vTables.size(); i++)
        {
            if (i > 0)
                sb.append(", "); //$NON-NLS-1$
            sb.append(vTables.elementAt(i));
        }
        return sb.toString();
    }

    private static String renderCastNull(OlapDataType type)
    {
        // A type without a name is cast as VARCHAR.
        String name = type.getName() == null ? "VARCHAR" : type.getName().trim(); //$NON-NLS-1$
        String upper = name.toUpperCase();
        // Decimal types carry length and scale, for example DECIMAL with length 10 and scale 2
        // gives CAST(NULL AS DECIMAL(10,2)). Character types carry their length only when it is
        // positive.
        if (upper.indexOf("DEC") >= 0 || upper.indexOf("NUM") >= 0) //$NON-NLS-1$ //$NON-NLS-2$
            name += "(" + type.getLength() + "," + type.getScale() + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        else if ((upper.indexOf("CHAR") >= 0 || upper.indexOf("GRAPHIC") >= 0) && type.getLength() > 0) //$NON-NLS-1$ //$NON-NLS-2$
            name += "(" + type.getLength() + ")"; //$NON-NLS-1$ //$NON-NLS-2$
        return "CAST(NULL AS " + name + ")"; //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Builds the grid statement: the dimension columns, the measures, then one flag per dimension
     * column (1 on total rows). Each dimension is rolled up over its levels up to drillLevels[d];
     * deeper levels are empty and flagged as totals. The rollups are written as one SELECT per
     * grouping set joined by UNION ALL (each dimension grouped by its first k shown levels, k
     * from all down to none), which servers without GROUPING() and several ROLLUPs in one GROUP
     * BY (Derby) run too. Rows are restricted by the filters and by the given column values
     * (vRestrictCols: column index, vRestrictValues: String or null for IS NULL); the values go
     * into vParams, once for each SELECT.
     */
    private String buildStatement(int[] drillLevels, Vector vRestrictCols, Vector vRestrictValues,
            Vector vParams) throws QMFOlapException
    {
        Vector vDimOfCol = new Vector();
        Vector vAttributes = getContextAttributes(vDimOfCol);
        Vector vTables = new Vector();
        Vector vWhere = new Vector();
        Vector vWhereParams = new Vector();

        String[] exprs = new String[vAttributes.size()];
        String[] nulls = new String[exprs.length];
        int[] levels = new int[exprs.length]; // level of the column in its rollup, -1 when not shown
        int[] shown = new int[drillLevels.length]; // number of shown levels of each dimension
        int iLevel = 0;
        int iPrevDim = -1;
        for (int c = 0; c < exprs.length; c++)
        {
            OlapAttribute attribute = (OlapAttribute) vAttributes.elementAt(c);
            int d = ((Integer) vDimOfCol.elementAt(c)).intValue();
            // The columns of one dimension are contiguous, so the level restarts at 0 when the
            // dimension changes. For a dimension with three attributes and drill level 2, the
            // levels are 0, 1, -1.
            iLevel = d == iPrevDim ? iLevel + 1 : 0;
            iPrevDim = d;
            exprs[c] = renderAttribute(attribute, vTables);
            nulls[c] = renderCastNull(attribute.getDataType());
            levels[c] = iLevel < drillLevels[d] ? iLevel : -1;
            if (levels[c] >= 0)
                shown[d]++;
        }

        StringBuffer measures = new StringBuffer();
        for (int m = 0; m < m_vMeasures.size(); m++)
        {
            OlapMeasure measure = getDescriptor().getMeasure(getMeasureRef(m));
            if (measure == null)
                throw new QMFOlapException(QMFOlapException.measureRefNotFromCube, getMeasureRef(m).toString());
            // The first measure needs a leading comma only when dimension columns precede it. The
            // flags that follow always start with their own comma.
            if (exprs.length > 0 || m > 0)
                measures.append(", "); //$NON-NLS-1$
            measures.append(renderMeasure(measure, vTables));
        }

        // filters
        for (int f = 0; f < m_vFilters.size(); f++)
        {
            OlapFilter filter = getFilter(f);
            OlapAttribute attribute = getDescriptor().getAttribute(filter.getFilterObject().getAttributeRef());
            if (attribute == null)
                continue;
            String strExpr = renderAttribute(attribute, vTables);
            StringBuffer in = new StringBuffer();
            boolean bNull = false;
            for (Iterator it = filter.getValues().iterator(); it.hasNext();)
            {
                FilterValue fv = (FilterValue) it.next();
                if (fv.isNull())
                {
                    bNull = true;
                    continue;
                }
                in.append(in.length() == 0 ? "?" : ", ?"); //$NON-NLS-1$ //$NON-NLS-2$
                vWhereParams.addElement(fv.getValue());
            }
            String strCond;
            if (filter.isForInclude())
            {
                // An include filter with no values and no null keeps no rows ("1 = 0"). A listed
                // null is added with IS NULL because IN never matches NULL.
                strCond = in.length() == 0 ? (bNull ? strExpr + " IS NULL" : "1 = 0") //$NON-NLS-1$ //$NON-NLS-2$
                        : "(" + strExpr + " IN (" + in + ")" + (bNull ? " OR " + strExpr + " IS NULL)" : ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
            }
            else
            {
                // When null is not excluded, IS NULL is OR-ed in, because NOT IN yields unknown
                // for a NULL and would drop those rows. When null is excluded, NOT IN alone
                // already drops them.
                strCond = in.length() == 0 ? (bNull ? strExpr + " IS NOT NULL" : "1 = 1") //$NON-NLS-1$ //$NON-NLS-2$
                        : bNull ? "(" + strExpr + " NOT IN (" + in + "))" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                                : "(" + strExpr + " IS NULL OR " + strExpr + " NOT IN (" + in + "))"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            }
            vWhere.addElement(strCond);
        }

        // restrictions of a fetch on demand
        for (int r = 0; vRestrictCols != null && r < vRestrictCols.size(); r++)
        {
            int c = ((Integer) vRestrictCols.elementAt(r)).intValue();
            String value = (String) vRestrictValues.elementAt(r);
            // A null restriction value becomes IS NULL and binds no marker, because "= ?" never
            // matches NULL.
            if (value == null)
            {
                vWhere.addElement(exprs[c] + " IS NULL"); //$NON-NLS-1$
            }
            else
            {
                vWhere.addElement(exprs[c] + " = ?"); //$NON-NLS-1$
                vWhereParams.addElement(value);
            }
        }

        Vector vJoins = new Vector();
        // This must come after every renderAttribute and renderMeasure call above. Those calls add
        // their tables to vTables, and a table added later would be missing from FROM.
        StringBuffer from = new StringBuffer(" FROM ").append(renderFrom(vTables, vJoins)); //$NON-NLS-1$
        // The join conditions go in front of the filter and restriction conditions. They carry no
        // "?" markers, so the order of vWhereParams still matches the markers.
        vWhere.addAll(0, vJoins);
        for (int w = 0; w < vWhere.size(); w++)
            from.append(w == 0 ? " WHERE " : " AND ").append(vWhere.elementAt(w)); //$NON-NLS-1$ //$NON-NLS-2$

        StringBuffer sql = new StringBuffer();
        // The grouping sets are counted down like an odometer whose digit d runs from shown[d] to
        // 0, first dimension fastest. For shown = {2, 1} the SELECTs group by k = {2,1}, {1,1},
        // {0,1}, {2,0}, {1,0}, {0,0}. That is (2+1)*(1+1) = 6 branches, the last being the grand
        // total.
        int[] k = shown.clone();
        while (true)
        {
            StringBuffer select = new StringBuffer("SELECT "); //$NON-NLS-1$
            StringBuffer flags = new StringBuffer();
            StringBuffer groupBy = new StringBuffer();
            for (int c = 0; c < exprs.length; c++)
            {
                int d = ((Integer) vDimOfCol.elementAt(c)).intValue();
                // A column is grouped only when its level is shown and lies within the first k[d]
                // levels of this branch. Otherwise it is a typed NULL with flag 1, which marks it
                // as a total.
                boolean bGrouped = levels[c] >= 0 && levels[c] < k[d];
                if (c > 0)
                    select.append(", "); //$NON-NLS-1$
                // Typed NULLs keep each column's type the same in every UNION ALL branch.
                select.append(bGrouped ? exprs[c] : nulls[c]);
                flags.append(bGrouped ? ", 0" : ", 1"); //$NON-NLS-1$ //$NON-NLS-2$
                if (bGrouped)
                    groupBy.append(groupBy.length() == 0 ? " GROUP BY " : ", ").append(exprs[c]); //$NON-NLS-1$ //$NON-NLS-2$
            }
            if (sql.length() > 0)
                sql.append(" UNION ALL "); //$NON-NLS-1$
            sql.append(select).append(measures).append(flags).append(from).append(groupBy);
            // Every branch repeats the same WHERE text, so its markers are bound again for each
            // SELECT. With 6 branches and 2 filter values, vParams gets 12 entries.
            vParams.addAll(vWhereParams);

            // the next grouping set: one level less in the first dimension that has one left
            int d = 0;
            // A digit already at 0 is reset to its full count and the carry moves to the next
            // dimension. When every digit carries, all combinations have been emitted.
            while (d < k.length && k[d] == 0)
                k[d] = shown[d++];
            if (d == k.length)
                break;
            k[d]--;
        }

        int[] order = getOrderByColumns();
        for (int o = 0; o < order.length; o++)
            sql.append(o == 0 ? " ORDER BY " : ", ").append(order[o]); //$NON-NLS-1$ //$NON-NLS-2$
        return sql.toString();
    }

    /**
     * Sort columns of the grid statement (1-based): side dimension columns, then top dimension
     * columns, each as a pair of its total flag column and its value column, the key pairs
     * QMFCombiningResultSet reads; flag 0 sorts first, so totals follow their details.
     */
    public int[] getOrderByColumns()
    {
        // Grid columns are laid out as dimension columns 1..nContext, then measures, then one flag
        // per dimension column. For 1 top column, 2 side columns and 1 measure: nContext = 3,
        // nObject = 4, and the order is {6,2, 7,3, 5,1}.
        int nTop = getNumTopDimColumns();
        int nContext = nTop + getNumSideDimColumns();
        int nObject = nContext + m_vMeasures.size();
        int[] order = new int[nContext * 2];
        int k = 0;
        for (int c = nTop; c < nContext; c++)
        {
            // Flag before value, so within each value the detail rows (flag 0) sort ahead of the
            // total row (flag 1).
            order[k++] = nObject + c + 1;
            order[k++] = c + 1;
        }
        for (int c = 0; c < nTop; c++)
        {
            order[k++] = nObject + c + 1;
            order[k++] = c + 1;
        }
        return order;
    }

    /**
     * Runs the statement with its parameters and returns its results; the governor's verb and
     * saved-query checks apply as for every query.
     */
    private QueryResults execute(String sql, Vector vParams, int resultSetType)
        throws SQLException, QMFException, QMFDbioException
    {
        QMFSession session = getSession();
        session.checkSQLVerbs(sql);
        session.checkAllowSavedQueriesOnly(isCataloged());
        DebugTracer.outPrintln("[OlapQuery.run]. Statement='" + sql + "'"); //$NON-NLS-1$ //$NON-NLS-2$

        QMFConnection connection = session.getQMFConnection();
        QMFConnectionHandle handle = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        QueryResults results = null;
        try
        {
            handle = connection.allocateUserConnection();
            stmt = connection.prepareUserStatement(sql);
            for (int i = 0; i < vParams.size(); i++)
            {
                Object param = vParams.elementAt(i);
                // A null parameter is bound as a VARCHAR null. Every other parameter is bound as
                // its string form, so the server converts it to the column's type.
                if (param == null)
                    stmt.setNull(i + 1, Types.VARCHAR);
                else
                    stmt.setString(i + 1, param.toString());
            }
            rs = stmt.executeQuery();
            results = new QueryResults(this, connection, stmt, rs, handle, resultSetType,
                    connection.getUserServerInfo());
        }
        finally
        {
            // Once QueryResults is built it holds the statement, result set and connection. Only a
            // failure before that point closes, rolls back and releases them here.
            if (results == null)
            {
                connection.closeResultsetNoEx(rs);
                connection.closeStatementNoEx(stmt);
                connection.rollbackUserTransactionNoEx();
                connection.deallocateUserConnectionNoEx(handle);
            }
        }
        return results;
    }

    /**
     * Runs the query at the current drill levels; the results replace the query's results.
     */
    public synchronized void run(int resultSetType) throws SQLException, QMFException, QMFDbioException
    {
        Vector vParams = new Vector();
        String sql = buildStatement(getDrillLevels(), null, null, vParams);
        // The previous results are closed before the new statement runs.
        closeQueryResults(null);
        setQueryResults(execute(sql, vParams, resultSetType));
    }

    /**
     * Runs the query at the current drill levels for a grid that fetches deeper levels on demand.
     */
    public synchronized QMFResultSet runInitialFODQuery() throws SQLException, QMFException, QMFDbioException
    {
        // The results are buffered so the grid can read them while deeper levels are fetched.
        run(RT_BUFFERED);
        QueryResultsBase results = getQueryResults();
        return results.getResultSetCount() > 0 ? results.getResultSet(0) : null;
    }

    public synchronized void setVirtualQueryResults(QMFCombiningResultSetResults results)
    {
        QueryResultsBase current = getQueryResults();
        // The replaced results are kept so the next closeQueryResults closes them. They are
        // skipped when they are the new results or already listed, so no result is queued twice.
        if (current != null && current != results && !m_vFodResults.contains(current))
            m_vFodResults.addElement(current);
        setQueryResults(results);
    }

    public void closeQueryResults(Boolean commitFlag) throws QMFDbioException
    {
        super.closeQueryResults(commitFlag);
        Vector vFod;
        // The list is swapped under the lock and closed outside it. Results that fetchOnDemand
        // adds meanwhile go into the new list and are closed next time.
        synchronized (this)
        {
            vFod = m_vFodResults;
            m_vFodResults = new Vector();
        }
        for (int i = 0; i < vFod.size(); i++)
            ((QueryResultsBase) vFod.elementAt(i)).close(false);
    }

    /**
     * The columns of the block that is expanded: the side dimension columns for a break, else the
     * top dimension columns. Returns the index of its first column.
     */
    private int getBlockStart(boolean bBreak)
    {
        // For a break, the side block starts after all top dimension columns.
        return bBreak ? getNumTopDimColumns() : 0;
    }

    /**
     * Fetches the rows under the expanded cell: its first holders.length - 1 columns of the block
     * (the side columns for a break, else the top columns) restricted to the holders' values,
     * its last column's dimension opened one level deeper.
     */
    public synchronized QMFResultSet fetchOnDemand(QMFFormColumnDataHolder[] holders,
            boolean[] totalMask, boolean bBreak) throws SQLException, QMFException, QMFDbioException
    {
        Vector vDimOfCol = new Vector();
        getContextAttributes(vDimOfCol);
        int[] drillLevels = getDrillLevels();
        int iStart = getBlockStart(bBreak);

        Vector vRestrictCols = new Vector();
        Vector vRestrictValues = new Vector();
        int iLast = -1;
        for (int i = 0; i < holders.length; i++)
        {
            // Holders map onto the block's columns from iStart. The first total column ends the
            // restriction, and it and the columns after it stay unrestricted.
            if (totalMask != null && i < totalMask.length && totalMask[i])
                break;
            iLast = iStart + i;
            vRestrictCols.addElement(new Integer(iLast));
            vRestrictValues.addElement(holders[i].isNull() ? null : holders[i].getRawStringData());
        }
        // With no restricted column (the first holder is a total, or there are no holders), the
        // statement is the one run() builds at the current drill levels.
        if (iLast >= 0)
        {
            int d = ((Integer) vDimOfCol.elementAt(iLast)).intValue();
            int iFirstOfDim = vDimOfCol.indexOf(new Integer(d));
            // The dimension of the last restricted column is opened one level below that column.
            // If the dimension's first column is 4 and the cell is in column 5, the dimension
            // needs 5 - 4 + 2 = 3 levels. Math.max keeps a deeper current drill level.
            drillLevels[d] = Math.max(drillLevels[d], iLast - iFirstOfDim + 2);
        }

        Vector vParams = new Vector();
        String sql = buildStatement(drillLevels, vRestrictCols, vRestrictValues, vParams);
        QueryResults results = execute(sql, vParams, RT_BUFFERED);
        synchronized (this)
        {
            // Fetched results are not the query's results. They are closed together with them in
            // closeQueryResults.
            m_vFodResults.addElement(results);
        }
        return results.getResultSetCount() > 0 ? results.getResultSet(0) : null;
    }

    /**
     * Identifies the data of the current drill levels: in every dimension all values of the
     * levels shown.
     */
    public FODDataID makeFODDataIDByDrillLevels() throws QMFOlapException
    {
        Vector vDimOfCol = new Vector();
        getContextAttributes(vDimOfCol);
        int[] drillLevels = getDrillLevels();
        FODDataID id = new FODDataID(drillLevels.length);
        for (int d = 0; d < drillLevels.length; d++)
        {
            int nLevels = countColumns(vDimOfCol, d);
            DimensionPointID point = new DimensionPointID(nLevels);
            for (int l = 0; l < nLevels; l++)
                point.setValue(l, l < drillLevels[d] ? DimensionPointIDValue.ANY_VALUE
                        : DimensionPointIDValue.NO_VALUE);
            id.setValue(d, point);
        }
        return id;
    }

    private static int countColumns(Vector vDimOfCol, int d)
    {
        int n = 0;
        for (int i = 0; i < vDimOfCol.size(); i++)
        {
            if (((Integer) vDimOfCol.elementAt(i)).intValue() == d)
                n++;
        }
        return n;
    }

    /**
     * Identifies the data fetchOnDemand reads for the same arguments: the given values in the
     * expanded columns, all values of the next level, and the current drill levels elsewhere.
     */
    public FODDataID makeFODDataIDByValues(GenericServerInfo serverInfo,
            QMFFormColumnDataHolder[] holders, boolean[] totalMask, boolean bBreak)
        throws QMFOlapException
    {
        FODDataID base = makeFODDataIDByDrillLevels();
        Vector vDimOfCol = new Vector();
        getContextAttributes(vDimOfCol);
        int[] drillLevels = getDrillLevels();
        int iStart = getBlockStart(bBreak);

        FODDataID id = new FODDataID(drillLevels.length);
        DimensionPointID[] points = new DimensionPointID[drillLevels.length];
        int iLast = -1;
        for (int i = 0; i < holders.length; i++)
        {
            if (totalMask != null && i < totalMask.length && totalMask[i])
                break;
            int c = iStart + i;
            int d = ((Integer) vDimOfCol.elementAt(c)).intValue();
            if (points[d] == null)
                points[d] = new DimensionPointID(countColumns(vDimOfCol, d));
            String value = holders[i].isNull() ? null : holders[i].getRawStringData();
            // The level inside the dimension is the column's offset from the dimension's first
            // column. This relies on a dimension's columns being contiguous.
            points[d].setValue(c - vDimOfCol.indexOf(new Integer(d)),
                    DimensionPointIDValue.makeValue(value));
            iLast = c;
        }
        for (int d = 0; d < drillLevels.length; d++)
        {
            int nLevels = countColumns(vDimOfCol, d);
            if (points[d] == null)
            {
                points[d] = new DimensionPointID(nLevels);
                for (int l = 0; l < nLevels; l++)
                    points[d].setValue(l, l < drillLevels[d] ? DimensionPointIDValue.ANY_VALUE
                            : DimensionPointIDValue.NO_VALUE);
            }
            else
            {
                int iFirst = vDimOfCol.indexOf(new Integer(d));
                // Only the dimension holding the last restricted column is partly given. Its next
                // level is ANY_VALUE and deeper levels are NO_VALUE, matching the one-level
                // opening in fetchOnDemand. Earlier dimensions in the block have all their columns
                // given.
                int iFilled = (d == ((Integer) vDimOfCol.elementAt(iLast)).intValue())
                        ? iLast - iFirst + 1 : nLevels;
                for (int l = iFilled; l < nLevels; l++)
                    points[d].setValue(l, l == iFilled ? DimensionPointIDValue.ANY_VALUE
                            : DimensionPointIDValue.NO_VALUE);
            }
            id.setValue(d, points[d]);
        }
        // With nothing restricted, fetchOnDemand runs at the current drill levels, so the
        // drill-level ID describes its data.
        return iLast < 0 ? base : id;
    }

    //=================================================
    // persistence
    //=================================================

    /**
     * After the text, rebuilds the model from the layout codes (cube, measures, dimensions,
     * filters) and, when the cube's metadata can be read, the grid columns.
     */
    protected void loadFromStringButComments(String text) throws QMFException
    {
        super.loadFromStringButComments(text);

        OlapQueryLayout layout = getOlapLayout();
        // All model state is cleared before reading, so a text without a Cube-Name leaves an empty
        // query.
        m_vTopDimensions.removeAllElements();
        m_vSideDimensions.removeAllElements();
        m_vMeasures.removeAllElements();
        m_vFilters.removeAllElements();
        m_htAttributeValues.clear();
        m_descriptor = null;

        String strCubeName = layout.getProperty("Cube-Name"); //$NON-NLS-1$
        if (strCubeName == null)
            return;
        m_cubeRef = new OlapObjectRef();
        m_cubeRef.setName(strCubeName);
        m_cubeRef.setSchema(layout.getProperty("Cube-Schema")); //$NON-NLS-1$

        int nMeasures = layout.getIntProperty("Measures", 0); //$NON-NLS-1$
        for (int i = 0; i < nMeasures; i++)
        {
            String n = String.valueOf(i);
            m_vMeasures.addElement(makeRef(layout.getProperty(MessageFormatter.format("Measure{0}-Schema", n)), //$NON-NLS-1$
                    layout.getProperty(MessageFormatter.format("Measure{0}-Name", n)))); //$NON-NLS-1$
        }
        int nDimensions = layout.getIntProperty("Dimensions", 0); //$NON-NLS-1$
        int nTop = layout.getIntProperty("NumAcrossDimensions", 0); //$NON-NLS-1$
        for (int i = 0; i < nDimensions; i++)
        {
            String n = String.valueOf(i);
            OlapObjectRef ref = makeRef(layout.getProperty(MessageFormatter.format("Dimension{0}-Schema", n)), //$NON-NLS-1$
                    layout.getProperty(MessageFormatter.format("Dimension{0}-Name", n))); //$NON-NLS-1$
            (i < nTop ? m_vTopDimensions : m_vSideDimensions).addElement(ref);
        }

        try
        {
            loadDescriptor();
        }
        catch (SQLException e)
        {
            DebugTracer.errPrintStackTrace(e);
            return;
        }
        catch (QMFException e)
        {
            DebugTracer.errPrintStackTrace(e);
            return;
        }

        int nFilters = layout.getIntProperty("Filters", 0); //$NON-NLS-1$
        for (int j = 0; j < nFilters; j++)
        {
            String n = String.valueOf(j);
            OlapFilterObject o = new OlapFilterObject();
            o.setCubeDimensionRef(makeRef(layout.getProperty(MessageFormatter.format("Filter{0}-DimensionSchema", n)), //$NON-NLS-1$
                    layout.getProperty(MessageFormatter.format("Filter{0}-DimensionName", n)))); //$NON-NLS-1$
            o.setAttributeRef(makeRef(layout.getProperty(MessageFormatter.format("Filter{0}-AttributeSchema", n)), //$NON-NLS-1$
                    layout.getProperty(MessageFormatter.format("Filter{0}-AttributeName", n)))); //$NON-NLS-1$
            // A saved filter on an attribute the cube no longer has is dropped.
            if (m_descriptor.getAttribute(o.getAttributeRef()) == null)
                continue;
            OlapFilter filter = new OlapFilter(o, m_descriptor);
            filter.setForInclude("Include".equalsIgnoreCase(layout.getProperty(MessageFormatter.format("Filter{0}-Type", n)))); //$NON-NLS-1$ //$NON-NLS-2$
            int nValues = layout.getIntProperty(MessageFormatter.format("Filter{0}-StringCount", n), 0); //$NON-NLS-1$
            for (int i = 0; i < nValues; i++)
            {
                String strValue = layout.getProperty(MessageFormatter.format("Filter{0}-String{1}", n, String.valueOf(i))); //$NON-NLS-1$
                // A value saved with IsNull "1" is restored as null whatever its string is.
                boolean bNull = "1".equals(layout.getProperty(MessageFormatter.format("Filter{0}-String{1}-IsNull", n, String.valueOf(i)))); //$NON-NLS-1$ //$NON-NLS-2$
                filter.addValue(new FilterValue(bNull ? null : dequote(strValue), bNull));
            }
            m_vFilters.addElement(filter);
        }

        layout.recreateLayout(m_descriptor, this);
    }

    private static OlapObjectRef makeRef(String schema, String name)
    {
        OlapObjectRef ref = new OlapObjectRef();
        ref.setSchema(schema);
        ref.setName(name);
        return ref;
    }

    /** Undoes the quoting of a saved filter string ('it''s' gives it's). */
    private static String dequote(String s)
    {
        if (s == null)
            return ""; //$NON-NLS-1$
        s = s.trim();
        int q = s.indexOf('\'');
        // Text from the first quote up to a closing quote is taken and doubled quotes are undone:
        // 'it''s' gives it's. A lone ' is returned unchanged, and null gives "".
        if (q >= 0 && s.endsWith("'") && s.length() > q + 1) //$NON-NLS-1$
            return StringUtils.replaceSubString(s.substring(q + 1, s.length() - 1), "''", "'"); //$NON-NLS-1$ //$NON-NLS-2$
        return s;
    }

    public Object clone()
    {
        OlapQuery clone = (OlapQuery) super.clone();
        clone.m_cubeRef = copyRef(m_cubeRef);
        clone.m_vTopDimensions = OlapObjectRef.cloneVector(m_vTopDimensions);
        clone.m_vSideDimensions = OlapObjectRef.cloneVector(m_vSideDimensions);
        clone.m_vMeasures = OlapObjectRef.cloneVector(m_vMeasures);
        clone.m_vFilters = OlapFilter.cloneVector(m_vFilters);
        // Hashtable.clone is shallow, so both queries share the stored value arrays.
        clone.m_htAttributeValues = (Hashtable) m_htAttributeValues.clone();
        // Fetched results are not shared, so each copy closes only its own.
        clone.m_vFodResults = new Vector();
        return clone;
    }
}
