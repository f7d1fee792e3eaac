// Stand-in for the cube metadata procedure DB2INFO.MD_MESSAGE of the database server, which no
// registry serves: a Java procedure for Derby that answers the describe requests of
// qmflib/olap/OlapApiMgr (the OLAP query's cube list and cube metadata) from cube metadata kept
// in a Derby table. Written from the callers (OlapApiMgr, OlapDomParser, OlapCubeList, OlapQuery).
//
// Declaring it (PROCEDURE_DDL; TABLE_DDL makes the metadata table; install(conn) runs both):
//
//   CREATE TABLE DB2INFO.MD_OBJECTS (OBJECT_TYPE VARCHAR(40) NOT NULL,
//       OBJECT_SCHEMA VARCHAR(128) NOT NULL, OBJECT_NAME VARCHAR(128) NOT NULL,
//       OBJECT_XML CLOB(1M) NOT NULL, PRIMARY KEY (OBJECT_TYPE, OBJECT_SCHEMA, OBJECT_NAME))
//   CREATE PROCEDURE DB2INFO.MD_MESSAGE (IN REQUEST VARCHAR(32672),
//       INOUT METADATA VARCHAR(32672), OUT RESPONSE VARCHAR(32672))
//       LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA
//       EXTERNAL NAME 'cubemeta.MdMessage.mdMessage'
//
// The metadata table: one row per metadata object. OBJECT_TYPE is the element name the parser
// reads (cube, cubeModel, cubeFacts, cubeDimension, cubeHierarchy, facts, dimension, hierarchy,
// attribute, attributeRelationship, join, measure), OBJECT_SCHEMA and OBJECT_NAME its schema and
// name, OBJECT_XML the object's element as OlapDomParser reads it, e.g.
//   <cube name="SALES" schema="APP"><cubeModelRef name="SALESMODEL" schema="APP"/>...</cube>
//   <attribute name="REGION" schema="APP"><datatype name="VARCHAR" schema="SYSIBM" length="20"
//       scale="0"/><sqlExpression template="{$$1}"><column name="REGION" tableName="STORE"
//       tableSchema="APP"/></sqlExpression></attribute>
// An object refers to others by elements named after their type with "Ref" appended
// (cubeModelRef, measureRef, leftAttributeRef/rightAttributeRef for attributes, ...), each with
// the name and schema of the object referred to.
//
// The request (parameter 1): <describe objectType="T" recurse="yes|no"> in an olap:request
// element, optionally with a <restriction> of predicates <predicate property="schema|name"
// operator="=|<>" value="V"/>, several of them all holding, or grouped in <complexPredicate
// operator="and|or">. The answer: parameter 2 is an olap:metadata element holding the objects of
// type T that match (in schema and name order) and, with recurse="yes", every object they refer
// to, directly or through others (each once); parameter 3 is an olap:response element with
// <describe><status id="0" text="..."/></describe>. A request it cannot answer (not XML, no
// describe, an unknown type, property or operator, a missing referenced object, an answer longer
// than 32672 characters) leaves parameter 2 empty and gives in parameter 3
// <error><status id="N" text="..."/></error> (N: 1 bad request, 2 unknown type, 3 unknown
// property or operator, 4 missing object, 5 answer too long).
package cubemeta;

import java.io.StringReader;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * DB2INFO.MD_MESSAGE for Derby: describe requests answered from DB2INFO.MD_OBJECTS.
 */
public final class MdMessage
{
    public static final String TABLE_DDL = "CREATE TABLE DB2INFO.MD_OBJECTS ("
        + "OBJECT_TYPE VARCHAR(40) NOT NULL, OBJECT_SCHEMA VARCHAR(128) NOT NULL, "
        + "OBJECT_NAME VARCHAR(128) NOT NULL, OBJECT_XML CLOB(1M) NOT NULL, "
        + "PRIMARY KEY (OBJECT_TYPE, OBJECT_SCHEMA, OBJECT_NAME))";

    public static final String PROCEDURE_DDL = "CREATE PROCEDURE DB2INFO.MD_MESSAGE ("
        + "IN REQUEST VARCHAR(32672), INOUT METADATA VARCHAR(32672), OUT RESPONSE VARCHAR(32672)) "
        + "LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA "
        + "EXTERNAL NAME 'cubemeta.MdMessage.mdMessage'";

    private static final int MAX_ANSWER = 32672;

    private static final List TYPES = Arrays.asList(new String[] { "cube", "cubeModel",
        "cubeFacts", "cubeDimension", "cubeHierarchy", "facts", "dimension", "hierarchy",
        "attribute", "attributeRelationship", "join", "measure" });

    private static final String NS = " xmlns:olap=\"http://www.ibm.com/olap\"";

    private MdMessage()
    {
    }

    /** Makes the metadata table and declares the procedure on the connection. */
    public static void install(Connection conn) throws SQLException
    {
        Statement st = conn.createStatement();
        try
        {
            st.execute(TABLE_DDL);
            st.execute(PROCEDURE_DDL);
        }
        finally
        {
            st.close();
        }
    }

    /** A request the procedure answers with its error form. */
    private static final class Refused extends Exception
    {
        final int m_iId;

        Refused(int iId, String strText)
        {
            super(strText);
            m_iId = iId;
        }
    }

    /** The procedure's body: parameter 1 in, 2 in and out, 3 out. */
    public static void mdMessage(String strRequest, String[] metadata, String[] response)
        throws SQLException
    {
        Connection conn = DriverManager.getConnection("jdbc:default:connection");
        try
        {
            String strMetadata = describe(conn, strRequest);
            if (strMetadata.length() > MAX_ANSWER)
                throw new Refused(5, "The answer is longer than " + MAX_ANSWER + " characters.");
            metadata[0] = strMetadata;
            response[0] = "<olap:response" + NS + "><describe><status id=\"0\" text=\"OK\"/>"
                + "</describe></olap:response>";
        }
        catch (Refused e)
        {
            metadata[0] = "";
            response[0] = "<olap:response" + NS + "><error><status id=\"" + e.m_iId + "\" text=\""
                + escape(e.getMessage()) + "\"/></error></olap:response>";
        }
    }

    private static String describe(Connection conn, String strRequest) throws Refused, SQLException
    {
        NodeList nodes = parse(strRequest == null ? "" : strRequest).getElementsByTagName("describe");
        if (nodes.getLength() == 0)
            throw new Refused(1, "The request has no describe element.");
        Element describe = (Element) nodes.item(0);
        String strType = describe.getAttribute("objectType");
        if (!TYPES.contains(strType))
            throw new Refused(2, "Unknown object type: " + strType);
        boolean bRecurse = "yes".equalsIgnoreCase(describe.getAttribute("recurse"));

        StringBuffer where = new StringBuffer("OBJECT_TYPE = ?");
        List params = new ArrayList();
        params.add(strType);
        NodeList restrictions = describe.getElementsByTagName("restriction");
        if (restrictions.getLength() > 0)
            where.append(" AND ").append(condition((Element) restrictions.item(0), "and", params));

        // key "type schema.name" -> the object's element text, in the order they are answered
        Map objects = new LinkedHashMap();
        List pending = new ArrayList();
        PreparedStatement ps = conn.prepareStatement("SELECT OBJECT_TYPE, OBJECT_SCHEMA, "
            + "OBJECT_NAME, OBJECT_XML FROM DB2INFO.MD_OBJECTS WHERE " + where
            + " ORDER BY OBJECT_SCHEMA, OBJECT_NAME");
        try
        {
            for (int i = 0; i < params.size(); i++)
                ps.setString(i + 1, (String) params.get(i));
            ResultSet rs = ps.executeQuery();
            while (rs.next())
            {
                String strXml = text(rs.getClob(4));
                objects.put(rs.getString(1) + " " + rs.getString(2) + "." + rs.getString(3), strXml);
                pending.add(strXml);
            }
            rs.close();
        }
        finally
        {
            ps.close();
        }

        if (bRecurse)
        {
            PreparedStatement one = conn.prepareStatement("SELECT OBJECT_XML FROM DB2INFO.MD_OBJECTS "
                + "WHERE OBJECT_TYPE = ? AND OBJECT_SCHEMA = ? AND OBJECT_NAME = ?");
            try
            {
                while (!pending.isEmpty())
                {
                    String strXml = (String) pending.remove(0);
                    NodeList all = parse(strXml).getElementsByTagName("*");
                    for (int i = 0; i < all.getLength(); i++)
                    {
                        Element ref = (Element) all.item(i);
                        String strRefType = referredType(ref.getTagName());
                        if (strRefType == null)
                            continue;
                        String strKey = strRefType + " " + ref.getAttribute("schema") + "."
                            + ref.getAttribute("name");
                        if (objects.containsKey(strKey))
                            continue;
                        one.setString(1, strRefType);
                        one.setString(2, ref.getAttribute("schema"));
                        one.setString(3, ref.getAttribute("name"));
                        ResultSet rs = one.executeQuery();
                        String strRefXml = rs.next() ? text(rs.getClob(1)) : null;
                        rs.close();
                        if (strRefXml == null)
                            throw new Refused(4, "No metadata for the " + strKey);
                        objects.put(strKey, strRefXml);
                        pending.add(strRefXml);
                    }
                }
            }
            finally
            {
                one.close();
            }
        }

        StringBuffer sb = new StringBuffer("<olap:metadata").append(NS).append(">");
        for (java.util.Iterator it = objects.values().iterator(); it.hasNext();)
            sb.append('\n').append(it.next());
        return sb.append("\n</olap:metadata>").toString();
    }

    /**
     * The SQL condition of the predicates under the element joined by the operator, their values
     * added to params.
     */
    private static String condition(Element parent, String strJoin, List params) throws Refused
    {
        if (!"and".equalsIgnoreCase(strJoin) && !"or".equalsIgnoreCase(strJoin))
            throw new Refused(3, "Unknown operator: " + strJoin);
        StringBuffer sb = new StringBuffer();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
        {
            if (!(n instanceof Element))
                continue;
            Element el = (Element) n;
            String strPart;
            if ("complexPredicate".equals(el.getTagName()))
            {
                strPart = condition(el, el.getAttribute("operator"), params);
            }
            else if ("predicate".equals(el.getTagName()))
            {
                String strProperty = el.getAttribute("property");
                String strOperator = el.getAttribute("operator");
                String strColumn = "schema".equals(strProperty) ? "OBJECT_SCHEMA"
                    : "name".equals(strProperty) ? "OBJECT_NAME" : null;
                if (strColumn == null)
                    throw new Refused(3, "Unknown property: " + strProperty);
                if (!"=".equals(strOperator) && !"<>".equals(strOperator))
                    throw new Refused(3, "Unknown operator: " + strOperator);
                strPart = strColumn + " " + strOperator + " ?";
                params.add(el.getAttribute("value"));
            }
            else
            {
                continue;
            }
            if (sb.length() > 0)
                sb.append(' ').append(strJoin.toUpperCase()).append(' ');
            sb.append(strPart);
        }
        return sb.length() == 0 ? "1 = 1" : "(" + sb + ")";
    }

    /** The object type an element refers to (cubeModelRef: cubeModel), else null. */
    private static String referredType(String strTag)
    {
        if (!strTag.endsWith("Ref"))
            return null;
        String strType = strTag.substring(0, strTag.length() - 3);
        if (strType.startsWith("left"))
            strType = strType.substring(4);
        else if (strType.startsWith("right"))
            strType = strType.substring(5);
        if (strType.length() == 0)
            return null;
        strType = Character.toLowerCase(strType.charAt(0)) + strType.substring(1);
        return TYPES.contains(strType) ? strType : null;
    }

    private static Document parse(String strXml) throws Refused
    {
        try
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            return factory.newDocumentBuilder().parse(new InputSource(new StringReader(strXml)));
        }
        catch (Exception e)
        {
            throw new Refused(1, "Not well-formed XML: " + e.getMessage());
        }
    }

    private static String text(Clob clob) throws SQLException
    {
        return clob.getSubString(1, (int) clob.length());
    }

    private static String escape(String s)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if (c == '&')
                sb.append("&amp;");
            else if (c == '<')
                sb.append("&lt;");
            else if (c == '"')
                sb.append("&quot;");
            else
                sb.append(c);
        }
        return sb.toString();
    }
}
