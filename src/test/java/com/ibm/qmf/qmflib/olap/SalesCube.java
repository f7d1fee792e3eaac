package com.ibm.qmf.qmflib.olap;

import cubemeta.MdMessage;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;

/**
 * Test helper: a star schema in APP (fact table SALES, dimension tables STORE and PRODUCT), the
 * cube metadata procedure stand-in declared beside it, and the metadata of cube APP.SALES (store
 * dimension REGION, product dimension LINE, measure AMOUNT summed).
 * The sums of AMOUNT: EAST/BIKES 15, EAST/SKIS 27, WEST/BIKES 30, WEST/SKIS 40; EAST 42, WEST 70,
 * BIKES 45, SKIS 67; all 112. Cube APP.SALES2 is the same with store dimension REGION then CITY:
 * EAST's cities ALBANY 5/7 = 12, BOSTON 10/20 = 30; WEST's DENVER.
 */
public final class SalesCube
{
    /**
     * Each row is (type, name, XML) and becomes one row of DB2INFO.MD_OBJECTS with schema APP.
     * Elements refer to each other by these names.
     */
    private static final String[][] METADATA = {
        { "cube", "SALES", "<cube name='SALES' schema='APP' businessName='Sales'>"
            + ref("cubeModel", "SALESMODEL") + ref("cubeFacts", "SALESCF")
            + ref("cubeDimension", "STORECD") + ref("cubeDimension", "PRODUCTCD") + "</cube>" },
        { "cube", "SALES2", "<cube name='SALES2' schema='APP' businessName='Sales by city'>"
            + ref("cubeModel", "SALESMODEL") + ref("cubeFacts", "SALESCF")
            + ref("cubeDimension", "STORESCD") + ref("cubeDimension", "PRODUCTCD") + "</cube>" },
        { "cubeModel", "SALESMODEL", "<cubeModel name='SALESMODEL' schema='APP'>" + ref("facts", "SALESFACTS")
            + "<dimensionInfo>" + ref("dimension", "STOREDIM") + ref("join", "SALES_STORE") + "</dimensionInfo>"
            + "<dimensionInfo>" + ref("dimension", "PRODUCTDIM") + ref("join", "SALES_PRODUCT")
            + "</dimensionInfo></cubeModel>" },
        { "cubeFacts", "SALESCF", "<cubeFacts name='SALESCF' schema='APP'>" + ref("facts", "SALESFACTS")
            + ref("measure", "AMOUNT") + "</cubeFacts>" },
        { "facts", "SALESFACTS", "<facts name='SALESFACTS' schema='APP'>" + ref("measure", "AMOUNT")
            + "</facts>" },
        { "measure", "AMOUNT", "<measure name='AMOUNT' schema='APP' businessName='Amount'>"
            + type("INTEGER", 4) + column("SALES", "AMOUNT") + "<aggregation function='SUM'/></measure>" },
        { "cubeDimension", "STORECD", dimension("cubeDimension", "STORECD", "STOREDIM", "cubeHierarchy", "STORECH") },
        { "cubeDimension", "PRODUCTCD", dimension("cubeDimension", "PRODUCTCD", "PRODUCTDIM", "cubeHierarchy", "PRODUCTCH") },
        { "cubeDimension", "STORESCD", dimension("cubeDimension", "STORESCD", "STOREDIM", "cubeHierarchy", "STORESCH") },
        { "cubeHierarchy", "STORESCH", "<cubeHierarchy name='STORESCH' schema='APP' businessName='STORES'>"
            + ref("hierarchy", "STOREH") + ref("attribute", "REGION") + ref("attribute", "CITY") + "</cubeHierarchy>" },
        { "cubeHierarchy", "STORECH", dimension("cubeHierarchy", "STORECH", "STOREH", "attribute", "REGION") },
        { "cubeHierarchy", "PRODUCTCH", dimension("cubeHierarchy", "PRODUCTCH", "PRODUCTH", "attribute", "LINE") },
        { "dimension", "STOREDIM", "<dimension name='STOREDIM' schema='APP' businessName='Store' type='regular'>"
            + ref("attribute", "REGION") + ref("hierarchy", "STOREH") + "</dimension>" },
        { "dimension", "PRODUCTDIM", "<dimension name='PRODUCTDIM' schema='APP' businessName='Product' type='regular'>"
            + ref("attribute", "LINE") + ref("hierarchy", "PRODUCTH") + "</dimension>" },
        { "hierarchy", "STOREH", "<hierarchy name='STOREH' schema='APP' type='balanced' deployment='standard'>"
            + ref("attribute", "REGION") + "</hierarchy>" },
        { "hierarchy", "PRODUCTH", "<hierarchy name='PRODUCTH' schema='APP' type='balanced' deployment='standard'>"
            + ref("attribute", "LINE") + "</hierarchy>" },
        { "attribute", "REGION", attribute("REGION", "VARCHAR", 20, "STORE", "REGION") },
        { "attribute", "CITY", attribute("CITY", "VARCHAR", 20, "STORE", "CITY") },
        { "attribute", "LINE", attribute("LINE", "VARCHAR", 20, "PRODUCT", "LINE") },
        { "attribute", "SALES_STORE_ID", attribute("SALES_STORE_ID", "INTEGER", 4, "SALES", "STORE_ID") },
        { "attribute", "STORE_ID", attribute("STORE_ID", "INTEGER", 4, "STORE", "STORE_ID") },
        { "attribute", "SALES_PRODUCT_ID", attribute("SALES_PRODUCT_ID", "INTEGER", 4, "SALES", "PRODUCT_ID") },
        { "attribute", "PRODUCT_ID", attribute("PRODUCT_ID", "INTEGER", 4, "PRODUCT", "PRODUCT_ID") },
        { "join", "SALES_STORE", join("SALES_STORE", "SALES_STORE_ID", "STORE_ID") },
        { "join", "SALES_PRODUCT", join("SALES_PRODUCT", "SALES_PRODUCT_ID", "PRODUCT_ID") },
    };

    private static String ref(String type, String name)
    {
        // For example, ref("facts", "SALESFACTS") gives <factsRef name='SALESFACTS'
        // schema='APP'/>.
        return "<" + type + "Ref name='" + name + "' schema='APP'/>";
    }

    private static String type(String name, int length)
    {
        // Scale is always 0 here; only INTEGER and VARCHAR lengths are passed in.
        return "<datatype name='" + name + "' schema='SYSIBM' length='" + length + "' scale='0'/>";
    }

    private static String column(String table, String column)
    {
        // The template's one placeholder takes the single column given.
        return "<sqlExpression template='{$$1}'><column name='" + column + "' tableName='" + table
            + "' tableSchema='APP'/></sqlExpression>";
    }

    private static String dimension(String tag, String name, String dim, String refTag, String ref)
    {
        // A cubeDimension refers to its dimension and a cubeHierarchy to its hierarchy. The
        // business name drops the last two characters of the name, so STORECD gives STORE and
        // PRODUCTCH gives PRODUCT. A name shorter than two characters would make substring throw.
        String base = "cubeDimension".equals(tag) ? "dimension" : "hierarchy";
        return "<" + tag + " name='" + name + "' schema='APP' businessName='" + name.substring(0, name.length() - 2) + "'>" + ref(base, dim) + ref(refTag, ref)
            + "</" + tag + ">";
    }

    private static String attribute(String name, String type, int length, String table, String col)
    {
        return "<attribute name='" + name + "' schema='APP'>" + type(type, length) + column(table, col)
            + "</attribute>";
    }

    private static String join(String name, String left, String right)
    {
        // Inner join, many fact rows to one dimension row: each sale names one store and one
        // product.
        return "<join name='" + name + "' schema='APP' type='inner' cardinality='n:1'>"
            + "<attributeJoin operator='='>" + ref("leftAttribute", left) + ref("rightAttribute", right)
            + "</attributeJoin></join>";
    }

    /** Makes the tables, declares the procedure and loads the cube's metadata on conn. */
    public static void create(Connection conn) throws Exception
    {
        Statement st = conn.createStatement();
        // The dimension keys are NOT NULL; the SALES columns that refer to them are not.
        st.execute("CREATE TABLE STORE (STORE_ID INTEGER NOT NULL, REGION VARCHAR(20), CITY VARCHAR(20))");
        st.execute("CREATE TABLE PRODUCT (PRODUCT_ID INTEGER NOT NULL, LINE VARCHAR(20))");
        st.execute("CREATE TABLE SALES (STORE_ID INTEGER, PRODUCT_ID INTEGER, AMOUNT INTEGER)");
        st.execute("INSERT INTO STORE VALUES (1, 'EAST', 'BOSTON'), (2, 'WEST', 'DENVER'), (3, 'EAST', 'ALBANY')");
        st.execute("INSERT INTO PRODUCT VALUES (1, 'BIKES'), (2, 'SKIS')");
        // Store 3 is a second EAST store, so EAST/BIKES is 10 + 5 = 15 and EAST/SKIS is 20 + 7 =
        // 27.
        st.execute("INSERT INTO SALES VALUES (1, 1, 10), (1, 2, 20), (2, 1, 30), (2, 2, 40), (3, 1, 5), (3, 2, 7)");
        st.close();
        // Runs before the metadata inserts, which need DB2INFO.MD_OBJECTS to exist on conn.
        MdMessage.install(conn);
        // The schema is always APP here, matching schema='APP' in every element of METADATA.
        PreparedStatement ps = conn.prepareStatement("INSERT INTO DB2INFO.MD_OBJECTS VALUES (?, 'APP', ?, ?)");
        for (int i = 0; i < METADATA.length; i++)
        {
            ps.setString(1, METADATA[i][0]);
            ps.setString(2, METADATA[i][1]);
            ps.setString(3, METADATA[i][2]);
            ps.executeUpdate();
        }
        ps.close();
    }
}
