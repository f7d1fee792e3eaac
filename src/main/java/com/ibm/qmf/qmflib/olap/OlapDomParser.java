/*
 * Reads OLAP metadata XML into QMF model objects by parsing it into a DOM and then walking
 * cross-references by name and schema. readCubeInfo locates one cube under the olap:metadata
 * element and follows its cube model, cube facts and cube dimension references, which in turn pull
 * in facts, measures, attributes, joins, dimensions, hierarchies and attribute relationships. Each
 * read method first asks the shared OlapStructureDescriptor whether the referenced object is
 * already stored and skips re-reading it, so an object referenced from several places is read once
 * per call. buildCubeList reads only the cube headers for a listing, and
 * throwExceptionForNullDocument turns an error reply into a QMFOlapException.
 */
package com.ibm.qmf.qmflib.olap;

import com.ibm.qmf.util.StringUtils;

import java.io.IOException;
import java.io.StringReader;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/** This class responsible for parsing OLAP XML documents.<br>
 *  This class uses org.w3c.dom.Document object.
 */
public class OlapDomParser implements OlapConst {

	// ============================================================
	//                            Methods
	// ============================================================

    /** Parse XML, store the resulting Document object
     *  (left null when the xml could not be parsed)
     *  @param strXML xml to parse */
    public void parse( String strXML )  {

        try  {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                // external entities and DTDs are never resolved
                try {
                    // If the parser rejects one of these features, the later setFeature calls in
                    // this block are skipped and parsing continues with the factory configured so
                    // far.
                    factory.setFeature( "http://xml.org/sax/features/external-general-entities", false );
                    factory.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
                    factory.setFeature( "http://apache.org/xml/features/nonvalidating/load-external-dtd", false );
                }
                catch( ParserConfigurationException e ) { /* feature not supported by this parser */ }
                DocumentBuilder builder = factory.newDocumentBuilder();
                // The string is wrapped in a reader so the builder parses text already in memory
                // rather than treating it as a file name or URI.
                InputSource is = new InputSource(new StringReader(strXML));
                // Parse failures below are swallowed, so callers must check isDocumentNull or
                // getDocument instead of catching an exception.
                m_Document = builder.parse( is );
          }
          catch( ParserConfigurationException e )  { }
          catch( IOException e ) { }
          catch( SAXException q) { }
    }


    /** return Document object for last parsed document */
    public Document getDocument()         {  return m_Document;  }


    /** this function checks whether the parsed document is null */
    public boolean isDocumentNull()         {  return m_Document == null;  }

    /**
     * Each call builds a new parser instance, so the descriptor, metadata element and server name
     * fields used during the walk belong to that call alone.
     */
    public static OlapStructureDescriptor readCubeInfo(OlapObjectRef cubeRef, String xml, String errorXml,
    		String serverName) throws QMFOlapException {
    	return new OlapDomParser().readCubeInfoInternal( cubeRef, xml, errorXml, serverName );
    }
    
    private synchronized OlapStructureDescriptor readCubeInfoInternal(OlapObjectRef cubeRef, String xml, String errorXml,
    		String serverName) throws QMFOlapException {
    	
        // When the main XML cannot be parsed, the separate errorXml reply is parsed to produce the
        // exception.
        parse( xml );
        if( isDocumentNull() ) {
            // This call always ends in an exception, so the code below only runs with a parsed
            // document.
            throwExceptionForNullDocument( errorXml );
        }
        m_OlapDescriptor = new OlapStructureDescriptor();
        // The factory is left at its default non-namespace-aware setting, so the tag is matched by
        // its literal prefixed name, and only the first match is used.
        m_Metadata = getDocumentNodeById( "olap:metadata" );
        // Must be set before any readObjectInfo call, because every ref built during the walk,
        // including the candidates compared in findObjectNode, is stamped with this server name.
        m_strServerName = serverName;
        if( m_Metadata == null ) throw new QMFOlapException( 54 );
        OlapCube cube = m_OlapDescriptor.m_Cube;
        Element xNode = findObjectNode( m_Metadata, "cube", cubeRef );
        if( xNode == null ) {
            throw new QMFOlapException( 57, cubeRef.getSchema() + "." + cubeRef.getName() );
        }
        // Cube name, schema and audit attributes are copied from the matched cube element before
        // any of its references are followed.
        readObjectDataInfo(xNode, cube);
        try {
            OlapObjectRef cubeModelRef = new OlapObjectRef();
            // A cube without a cubeModelRef, cubeFactsRef or with a referenced element missing a
            // required ref raises OlapDomParserException, which is wrapped as QMFOlapException 10
            // below.
            readObjectInfo( xNode, "cubeModelRef", cubeModelRef );
            m_OlapDescriptor.setCubeModel(readCubeModel( cubeModelRef ) );
            cube.setCubeModelRef( cubeModelRef );

            OlapObjectRef cubeFactsRef = new OlapObjectRef();
            readObjectInfo( xNode, "cubeFactsRef", cubeFactsRef );
            m_OlapDescriptor.setCubeFacts( readCubeFacts( cubeFactsRef ) );
            cube.setCubeFactsRef( cubeFactsRef );

            // Every cubeDimensionRef descendant of the cube element is collected, in document
            // order, and each one is read into the descriptor before the array is stored on the
            // cube.
            OlapObjectRef[] cubeDimensionRefs = readObjectArray( xNode, "cubeDimensionRef" );
            for( int i=0; i<cubeDimensionRefs.length; ++i ) {
                readCubeDimension( cubeDimensionRefs[i] );
            }
            cube.setCubeDimensionRefs( cubeDimensionRefs );
        } catch ( OlapDomParserException e ) {
            throw new QMFOlapException(10, e);
        }
        // The returned descriptor holds the cube plus every object reached from it.
        return m_OlapDescriptor;
    }
    
    /**
     * Returns the first element anywhere in the document with this tag name, or null when there is
     * none or the first match is not an element.
     */
    protected Element getDocumentNodeById( String strElementId )  {
        NodeList nodes = m_Document.getElementsByTagName( strElementId );
        if( nodes.getLength() < 1 ) return null;
        if( nodes.item( 0 ).getNodeType() != Node.ELEMENT_NODE ) return null;
        return (Element) nodes.item( 0 );
    }

    /**
     * Scans every descendant with the given tag and returns the first whose name and schema, read
     * as an OlapObjectRef, equal the wanted ref; it returns null when nothing matches, which
     * readCubeInfoInternal turns into QMFOlapException 57.
     */
    protected Element findObjectNode( Element xParent,
                                      String ElementId,
                                      OlapObjectRef ObjectRef ) {
        NodeList nodes = xParent.getElementsByTagName( ElementId );
        for( int i=0; i<nodes.getLength(); ++i ) {
            OlapObjectRef findRef = new OlapObjectRef();
            readObjectInfo( (Element)nodes.item( i ), findRef );
            if( ObjectRef.equals( findRef ) ) {
                return (Element) nodes.item( i );
            }
        }
        return null;
    }

    /**
     * Like getDocumentNodeById but scoped to one element; getElementsByTagName searches all
     * descendants, not only direct children, so a nested element of that tag can be returned.
     */
    public static Element getElement( Element parent, String name ) {
        NodeList list =  parent.getElementsByTagName( name );
        if( list.getLength() > 0 ) return (Element) list.item( 0 );
        return null;
    }

    /**
     * Reads the first descendant with the given tag as a ref; a missing tag is reported with the
     * tag name as the exception message so callers can tell which reference was absent.
     */
    protected void readObjectInfo( Element parent, String name, OlapObjectRef objectInfo ) throws OlapDomParserException {
        NodeList list = parent.getElementsByTagName( name );
        if( list.getLength() > 0 ) {
            readObjectInfo( (Element)list.item( 0 ), objectInfo );
        }
        else {
            throw new OlapDomParserException( name );
        }
    }

    /**
     * Only name and schema come from the XML; the server name is taken from the parser field for
     * every ref.
     */
    protected void readObjectInfo( Element el, OlapObjectRef objectInfo ) {
        objectInfo.setName( el.getAttribute( "name" ) );
        objectInfo.setSchema( el.getAttribute( "schema" ) );
        objectInfo.setServerName(m_strServerName);
    }

    /**
     * The cube model's facts are optional: when its factsRef is missing the catch below stores an
     * empty ref instead of failing the cube read.
     */
    protected OlapCubeModel readCubeModel( OlapObjectRef cubeModelRef ) throws OlapDomParserException {
        OlapCubeModel cubeModel = new OlapCubeModel();
        Element xNode = findObjectNode( m_Metadata, "cubeModel", cubeModelRef );
        readObjectDataInfo( xNode, cubeModel );
        try {
            OlapObjectRef factsRef = new OlapObjectRef();
            readObjectInfo( xNode, "factsRef", factsRef );
            readFacts( factsRef );
            cubeModel.setFactsRef( factsRef );
        } catch ( OlapDomParserException e ) {
            OlapObjectRef factsRef = new OlapObjectRef();
            cubeModel.setFactsRef( factsRef );
        }
        // Dimension infos are collected from all descendants in document order; for example two
        // dimensionInfo elements give an array of length 2 and read two dimensions and two joins.
        NodeList dimensionInfoNodes = xNode.getElementsByTagName( "dimensionInfo" );
        int iDimensionInfosCount = dimensionInfoNodes.getLength();
        OlapDimensionInfo[] dimensionInfos = new OlapDimensionInfo[iDimensionInfosCount];
        for( int i=0; i<iDimensionInfosCount; ++i ) {
            dimensionInfos[i] = readDimensionInfo( (Element)dimensionInfoNodes.item( i ) );
        }
        cubeModel.setDimensionInfos( dimensionInfos );
        return cubeModel;
    }

    /**
     * Fills the common descriptive fields shared by all object kinds, after the name, schema and
     * server name set by readObjectInfo.
     */
    protected void readObjectDataInfo( Element xParent,
                                       OlapObjectData objectInfo ) {
        readObjectInfo( xParent, objectInfo );
        objectInfo.setBusinessName( xParent.getAttribute( "businessName" ) );
        objectInfo.setComments( xParent.getAttribute( "comments" ) );
        objectInfo.setCreateTime( xParent.getAttribute( "createTime" ) );
        objectInfo.setCreator( xParent.getAttribute( "creator" ) );
        objectInfo.setModifyTime( xParent.getAttribute( "modifyTime" ) );
        objectInfo.setModifier( xParent.getAttribute( "modifier" ) );
    }

    /**
     * A facts object already stored in the descriptor for this ref is reused, so facts referenced
     * from both the cube model and the cube facts are read once.
     */
    protected void readFacts( OlapObjectRef factsRef ) throws OlapDomParserException {
        OlapFacts factsObject = m_OlapDescriptor.getFacts( factsRef );
        if( factsObject != null ) {
            return;
        }
        Element xNode = findObjectNode( m_Metadata, "facts", factsRef );
        OlapFacts facts = new OlapFacts();
        readObjectDataInfo( xNode, facts );
        // Measures, attributes and joins are all read into the descriptor before the facts object
        // itself is stored under its ref at the end.
        OlapObjectRef[] measureRefs = readObjectArray( xNode, "measureRef" );
        for( int i=0; i<measureRefs.length; ++i ) {
            readMeasure( measureRefs[i] );
        }
        facts.setMeasureRefs( measureRefs );
        OlapObjectRef[] attributeRefs = readObjectArray( xNode, "attributeRef" );
        for( int i=0; i<attributeRefs.length; ++i ) {
            readAttribute( attributeRefs[i] );
        }
        facts.setAttributeRefs( attributeRefs );
        OlapObjectRef[] joinRefs = readObjectArray( xNode, "joinRef" );
        for( int i=0; i<joinRefs.length; ++i ) {
            readJoin( joinRefs[i] );
        }
        facts.setJoinRefs( joinRefs );
        m_OlapDescriptor.setFacts( factsRef, facts );
    }

    /**
     * Builds one ref per descendant with the tag, in document order; with no such descendants the
     * result is an empty array, so the callers' loops simply do nothing.
     */
    public OlapObjectRef[] readObjectArray( Element xParent, String tag) {
        NodeList nodes = xParent.getElementsByTagName( tag );
        int count = nodes.getLength();
        OlapObjectRef[] ret = new OlapObjectRef[count];
        for( int i=0; i<count; ++i ) {
            Element node = (Element) nodes.item( i );
            OlapObjectRef objectRef = new OlapObjectRef();
            readObjectInfo( node, objectRef );
            ret[i] = objectRef;
        }
        return ret;
    }

    /**
     * Returns early when the descriptor already holds this measure; otherwise the measure is
     * stored only after its nested expressions and aggregations have been read.
     */
    public void readMeasure( OlapObjectRef measureRef ) throws OlapDomParserException {
        OlapMeasure measureObject = m_OlapDescriptor.getMeasure( measureRef );
        if( measureObject != null ) {
            return;
        }
        Element xNode = findObjectNode( m_Metadata, "measure", measureRef );
        OlapMeasure measure = new OlapMeasure();
        readObjectDataInfo( xNode, measure );
        // The datatype element is optional; when present its name and schema go into the measure's
        // own data type object and length and scale are parsed as integers.
        Element dataNode = getElement( xNode, "datatype" );
        if( dataNode != null ) {
            OlapDataType dType = measure.getDataType();
            readObjectInfo( dataNode, dType );
            dType.setLength( getInt( dataNode, "length" ) );
            dType.setScale( getInt( dataNode, "scale" ) );
        }
        // Every sqlExpression descendant of the measure element is read, and each one can
        // recursively read the attributes and measures it refers to.
        NodeList sqlExpressionsNodes = xNode.getElementsByTagName( "sqlExpression" );
        int iSqlExpressionCount = sqlExpressionsNodes.getLength();
        OlapSqlExpression[] sqlExp = new OlapSqlExpression[iSqlExpressionCount];
        for( int i = 0; i < iSqlExpressionCount; i++ ) {
            sqlExp[i] = readSqlExpression( (Element)sqlExpressionsNodes.item( i ) );
        }
        measure.setSqlExpressions( sqlExp );
        NodeList aggregationNodes = xNode.getElementsByTagName( "aggregation" );
        int iAggregationCount = aggregationNodes.getLength();
        OlapAggregation[] aggregations = new OlapAggregation[iAggregationCount];
        for( int i=0; i<iAggregationCount; ++i ) {
            aggregations[i] = readAggregation( (Element)aggregationNodes.item( i ) );
        }
        measure.setAggregations( aggregations );
        m_OlapDescriptor.setMeasure( measureRef, measure );
    }

    /**
     * Only direct child elements are examined, and tag names are compared ignoring case; text
     * nodes and elements with other tags are passed over.
     */
    public OlapSqlExpression readSqlExpression( Element xSqlExp )
        throws OlapDomParserException {
        OlapSqlExpression ret = new OlapSqlExpression();
        ret.setTemplate( xSqlExp.getAttribute( "template" ) );
        NodeList list = xSqlExp.getChildNodes();
        int iOrder = 0;
        int iChildrenCount = list.getLength();
        for( int i = 0; i < iChildrenCount; i++ ) {
            Node el = list.item( i );
            if( el instanceof Element ) {
                iOrder++;
                Element xEl = (Element)el;
                // A column child is a plain table column and is stored as is, without a lookup in
                // the metadata.
                if( StringUtils.equalsIgnoreCase( xEl.getTagName(),
                                                  "column" ) ) {
                    OlapColumn colRef = new OlapColumn();
                    colRef.setName( xEl.getAttribute( "name" ) );
                    colRef.setTableName( xEl.getAttribute( "tableName" ) );
                    colRef.setTableSchema( xEl.getAttribute( "tableSchema" ) );
                    ret.addColumnReference( colRef );
                }
                else if( StringUtils.equalsIgnoreCase( xEl.getTagName(),
                                                       "attributeRef" ) ) {
                    OlapObjectRef attributeRef = new OlapObjectRef();
                    readObjectInfo( xEl, attributeRef );
                    // Referenced attributes and measures are read into the descriptor as a side
                    // effect, so the expression's refs can later be resolved from it.
                    readAttribute( attributeRef );
                    ret.addAttributeReference( attributeRef );
                }
                else if( StringUtils.equalsIgnoreCase( xEl.getTagName(),
                                                       "measureRef" ) ) {
                    OlapObjectRef measureRef = new OlapObjectRef();
                    readObjectInfo( xEl, measureRef );
                    readMeasure( measureRef );
                    ret.addMeasureReference( measureRef );
                }
            }
        }
        return ret;
    }

    /**
     * The function attribute is copied as a string; every dimensionRef descendant of the
     * aggregation is read into the descriptor before the refs are stored.
     */
    public OlapAggregation readAggregation( Element xAggr )
        throws OlapDomParserException {
        OlapAggregation aggregation = new OlapAggregation();
        aggregation.setFunction( xAggr.getAttribute( "function" ) );
        OlapObjectRef[] dimensionRefs = readObjectArray( xAggr, "dimensionRef" );
        for( int i=0; i<dimensionRefs.length; ++i ) {
            readDimension( dimensionRefs[i] );
        }
        aggregation.setDimensionRefs( dimensionRefs );
        return aggregation;
    }

    public void readAttribute( OlapObjectRef attributeRef )
        throws OlapDomParserException {
        // Skips the read when the descriptor already holds this attribute.
        OlapAttribute attributeObject = m_OlapDescriptor.getAttribute( attributeRef );
        if( attributeObject != null ) {
            return;
        }
        Element xNode = findObjectNode( m_Metadata, "attribute", attributeRef );
        OlapAttribute attribute = new OlapAttribute();
        readObjectDataInfo( xNode, attribute );
        Element dataNode = getElement( xNode, "datatype" );
        if( dataNode != null ) {
            OlapDataType dType = attribute.getDataType();
            readObjectInfo( dataNode, dType );
            dType.setLength( getInt( dataNode, "length" ) );
            dType.setScale( getInt( dataNode, "scale" ) );
        }
        // Only the first sqlExpression descendant is used, since an attribute holds a single
        // expression.
        attribute.setSqlExpression(readSqlExpression( getElement( xNode, "sqlExpression" ) ));
        m_OlapDescriptor.setAttribute( attributeRef, attribute );
    }

    /**
     * Skips the read when the descriptor already holds this dimension; otherwise attributes, joins
     * and hierarchies are read in that order before the dimension is stored.
     */
    public void readDimension( OlapObjectRef dimensionRef ) throws OlapDomParserException {
        OlapDimension dimensionObject = m_OlapDescriptor.getDimension( dimensionRef );
        if( dimensionObject != null ) {
            return;
        }
        Element xNode = findObjectNode( m_Metadata, "dimension", dimensionRef );
        OlapDimension dimension = new OlapDimension();
        readObjectDataInfo( xNode, dimension );
        // The type attribute string is turned into an integer code by DimensionType before
        // storing.
        dimension.setDimensionType( DimensionType.getIntValue( xNode.getAttribute( "type" ) ) );
        OlapObjectRef[] attributeRefs = readObjectArray( xNode, "attributeRef" );
        for( int i=0; i<attributeRefs.length; ++i ) {
            readAttribute( attributeRefs[i] );
        }
        dimension.setAttributeRefs( attributeRefs );
        OlapObjectRef[] joinRefs = readObjectArray( xNode, "joinRef" );
        for( int i=0; i<joinRefs.length; ++i ) {
            readJoin( joinRefs[i] );
        }
        dimension.setJoinRefs( joinRefs );
        OlapObjectRef[] hierarchyRefs = readObjectArray( xNode, "hierarchyRef" );
        for( int i=0; i<hierarchyRefs.length; ++i ) {
            readHierarchy( hierarchyRefs[i] );
        }
        dimension.setHierarchyRefs( hierarchyRefs );
        m_OlapDescriptor.setDimension( dimensionRef, dimension );
    }

    /**
     * Skips the read when the descriptor already holds this join.
     */
    public void readJoin( OlapObjectRef joinRef ) throws OlapDomParserException {
        OlapJoin joinObject = m_OlapDescriptor.getJoin( joinRef );
        if( joinObject != null ) {
            return;
        }
        Element xNode = findObjectNode( m_Metadata, "join", joinRef );
        OlapJoin join = new OlapJoin();
        readObjectDataInfo( xNode, join );
        join.setType( JoinType.getIntValue( xNode.getAttribute( "type" ) ) );
        join.setCardinality(Cardinality.getIntValue( xNode.getAttribute( "cardinality" ) ));
        NodeList attrJoinNodes = xNode.getElementsByTagName( "attributeJoin" );
        int iAttrJoinCount = attrJoinNodes.getLength();
        OlapAttributeJoin[] attributeJoins = new OlapAttributeJoin[iAttrJoinCount];
        for( int i=0; i<iAttrJoinCount; ++i ) {
            Element attrJoinNode = (Element) attrJoinNodes.item( i );
            OlapAttributeJoin attrJoin = new OlapAttributeJoin();
            // The operator string has to be stored before calcOperator runs, which derives the
            // operator from it.
            attrJoin.setOperatorString( attrJoinNode.getAttribute( "operator" ) );
            attrJoin.calcOperator();
            // Both sides are required: a missing leftAttributeRef or rightAttributeRef throws
            // OlapDomParserException, and each side's attribute is read right after its ref is
            // filled.
            readObjectInfo( attrJoinNode, "leftAttributeRef", attrJoin.getLeftAttribute() );
            readAttribute( attrJoin.getLeftAttribute() );
            readObjectInfo( attrJoinNode, "rightAttributeRef", attrJoin.getRightAttribute() );
            readAttribute( attrJoin.getRightAttribute() );
            attributeJoins[i] = attrJoin;
        }
        join.setAttributeJoins( attributeJoins );
        m_OlapDescriptor.setJoin( joinRef, join );
    }

    /**
     * Skips the read when the descriptor already holds this hierarchy; its attributes are read
     * before its attribute relationships.
     */
    public void readHierarchy( OlapObjectRef hierarchyRef )
        throws OlapDomParserException {
        OlapHierarchy hierarchyObject = m_OlapDescriptor.getHierarchy( hierarchyRef );
        if( hierarchyObject != null ) {
            return;
        }
        Element xNode = findObjectNode( m_Metadata, "hierarchy", hierarchyRef );
        OlapHierarchy hierarchy = new OlapHierarchy();
        readObjectDataInfo( xNode, hierarchy );
        // Type and deployment strings are converted to integer codes by their helper classes.
        hierarchy.setType( HierarchyType.getIntValue( xNode.getAttribute( "type" ) ) );
        hierarchy.setDeployment( DeploymentType.getIntValue( xNode.getAttribute( "deployment" ) ) );
        OlapObjectRef[] attributeRefs = readObjectArray( xNode, "attributeRef" );
        for( int i=0; i<attributeRefs.length; ++i ) {
            readAttribute( attributeRefs[i] );
        }
        hierarchy.setAttributeRefs( attributeRefs );
        OlapObjectRef[] attributeRelationRefs = readObjectArray( xNode, "attributeRelationshipRef" );
        for( int i=0; i<attributeRelationRefs.length; ++i ) {
            readAttributeRel( attributeRelationRefs[i] );
        }
        hierarchy.setAttributeRelationRefs( attributeRelationRefs );
        m_OlapDescriptor.setHierarchy( hierarchyRef, hierarchy );
    }

    /**
     * Skips the read when the descriptor already holds this relationship.
     */
    public void readAttributeRel( OlapObjectRef attributeRelRef )
        throws OlapDomParserException {
        OlapAttributeRel attributeRelObject = m_OlapDescriptor.getAttributeRel( attributeRelRef );
        if( attributeRelObject != null ) {
            return;
        }
        Element xNode = findObjectNode( m_Metadata, "attributeRelationship", attributeRelRef );
        OlapAttributeRel attributeRel = new OlapAttributeRel();
        readObjectDataInfo( xNode, attributeRel );
        // The role code is taken from the element's type attribute.
        attributeRel.setRole( OlapRoles.getIntValue( xNode.getAttribute( "type" ) ));
        attributeRel.setCardinality(Cardinality.getIntValue( xNode.getAttribute( "cardinality" ) ));
        attributeRel.setFunctionalDependency(YesNo.getIntValue( xNode.getAttribute( "functionalDependency" ) ));
        // Left and right attribute refs are required and their attributes are read into the
        // descriptor, in the same way as for attribute joins.
        readObjectInfo( xNode, "leftAttributeRef", attributeRel.getLeftAttribute() );
        readAttribute( attributeRel.getLeftAttribute() );
        readObjectInfo( xNode, "rightAttributeRef", attributeRel.getRightAttribute() );
        readAttribute( attributeRel.getRightAttribute() );
        m_OlapDescriptor.setAttributeRel( attributeRelRef, attributeRel );
    }

    /**
     * Both dimensionRef and joinRef are required here; a missing one throws
     * OlapDomParserException, which readCubeModel does not catch.
     */
    public OlapDimensionInfo readDimensionInfo( Element xDInfo )
        throws OlapDomParserException {
        OlapDimensionInfo dimensionInfo = new OlapDimensionInfo();
        OlapObjectRef dimensionRef = new OlapObjectRef();
        readObjectInfo( xDInfo, "dimensionRef", dimensionRef );
        readDimension( dimensionRef );
        dimensionInfo.setDimensionRef( dimensionRef );
        OlapObjectRef joinRef = new OlapObjectRef();
        readObjectInfo( xDInfo, "joinRef", joinRef );
        readJoin( joinRef );
        dimensionInfo.setJoinRef( joinRef );
        return dimensionInfo;
    }

    /**
     * Unlike readCubeModel, a missing factsRef is not caught here and aborts the cube read with
     * QMFOlapException 10.
     */
    public OlapCubeFacts readCubeFacts( OlapObjectRef cubeFactsRef )
        throws OlapDomParserException {
        OlapCubeFacts cubeFacts = new OlapCubeFacts();
        Element xNode = findObjectNode( m_Metadata, "cubeFacts", cubeFactsRef );
        readObjectDataInfo( xNode, cubeFacts );
        // The ref is filled in place on the object returned by getFactsRef, so the cube facts and
        // the descriptor lookup share the same ref values.
        readObjectInfo( xNode, "factsRef", cubeFacts.getFactsRef() );
        readFacts( cubeFacts.getFactsRef() );
        OlapObjectRef[] measureRefs = readObjectArray( xNode, "measureRef" );
        for( int i=0; i<measureRefs.length; ++i ) {
            readMeasure( measureRefs[i] );
        }
        cubeFacts.setMeasureRefs( measureRefs );
        return cubeFacts;
    }

    /**
     * Skips the read when the descriptor already holds this cube dimension; it requires both a
     * dimensionRef and a cubeHierarchyRef.
     */
    public void readCubeDimension( OlapObjectRef cubeDimensionRef )
        throws OlapDomParserException {
        OlapCubeDimension cubeDimensionObject = m_OlapDescriptor.getCubeDimension( cubeDimensionRef );
        if( cubeDimensionObject != null ) {
            return;
        }
        Element xNode = findObjectNode( m_Metadata, "cubeDimension", cubeDimensionRef );
        OlapCubeDimension cubeDimension = new OlapCubeDimension();
        readObjectDataInfo( xNode, cubeDimension );
        readObjectInfo( xNode, "dimensionRef", cubeDimension.getDimensionRef() );
        readDimension( cubeDimension.getDimensionRef() );
        readObjectInfo( xNode, "cubeHierarchyRef", cubeDimension.getCubeHierarchyRef() );
        readCubeHierarchy( cubeDimension.getCubeHierarchyRef() );
        m_OlapDescriptor.setCubeDimension( cubeDimensionRef, cubeDimension );
    }

    /**
     * Skips the read when the descriptor already holds this cube hierarchy; its base hierarchy is
     * read first, then its own attribute and relationship subsets.
     */
    public void readCubeHierarchy( OlapObjectRef cubeHierarchyRef )
        throws OlapDomParserException {
        OlapCubeHierarchy cubeHierarchyObject = m_OlapDescriptor.getCubeHierarchy( cubeHierarchyRef );
        if( cubeHierarchyObject != null ) {
            return;
        }
        Element xNode = findObjectNode( m_Metadata, "cubeHierarchy", cubeHierarchyRef );
        OlapCubeHierarchy cubeHierarchy = new OlapCubeHierarchy();
        readObjectDataInfo( xNode, cubeHierarchy );
        readObjectInfo( xNode, "hierarchyRef", cubeHierarchy.getHierarchyRef() );
        readHierarchy( cubeHierarchy.getHierarchyRef() );
        OlapObjectRef[] attributeRefs = readObjectArray( xNode, "attributeRef" );
        for( int i=0; i<attributeRefs.length; ++i ) {
            readAttribute( attributeRefs[i] );
        }
        cubeHierarchy.setAttributeRefs( attributeRefs );
        OlapObjectRef[] attributeRelationshipRefs = readObjectArray( xNode, "attributeRelationshipRef" );
        for( int i=0; i<attributeRelationshipRefs.length; ++i ) {
            readAttributeRel( attributeRelationshipRefs[i] );
        }
        cubeHierarchy.setAttributeRelationshipRefs( attributeRelationshipRefs );
        m_OlapDescriptor.setCubeHierarchy( cubeHierarchyRef, cubeHierarchy );
    }

    /**
     * A value parseInt cannot read throws NumberFormatException, an unchecked exception that
     * propagates out of the read methods unchanged.
     */
    protected final static int getInt( Element node, String strAttrName ) {
    	return Integer.parseInt( node.getAttribute( strAttrName ) );
    }

    /**
     * Uses a separate parser so the caller's document is not replaced; every path ends in an
     * exception, with 54 when the error reply cannot be parsed and 55 carrying the status id and
     * text otherwise.
     */
    public static void throwExceptionForNullDocument(String xml) throws QMFOlapException {
    	OlapDomParser domParser = new OlapDomParser();
    	domParser.parse(xml);
        if( domParser.isDocumentNull() ) {
            throw new QMFOlapException( 54 );
        }
        // The error reply is expected to contain an error element with a status child holding id
        // and text attributes.
        Element xError = domParser.getDocumentNodeById( "error" );
        Element xStatus = (Element) xError.getElementsByTagName( "status" ).item( 0 );
        String id = xStatus.getAttribute( "id" );
        String text = xStatus.getAttribute( "text" );
        throw new QMFOlapException( 55, id, text );
    }
    
    public OlapCube[] buildCubeList(String xml, String errorXml, String serverName) throws QMFOlapException {
    	return buildCubeListInternal(xml, errorXml, serverName);
    }

    /**
     * Reads only cube headers for a listing and does not follow references or fill a descriptor;
     * the server name is set directly on each cube instead of through m_strServerName.
     */
    private OlapCube[] buildCubeListInternal(String xml, String errorXml, String serverName) throws QMFOlapException {
        parse( xml );
        if( isDocumentNull() ) {
            throwExceptionForNullDocument( errorXml );
        }
        Node xMetadata = getDocumentNodeById( "olap:metadata" );
        if( xMetadata == null ) throw new QMFOlapException( 54 );
        // Only direct children of the metadata element are examined; for example children text,
        // cube, text, cube, cubeModel produce a list of two cubes.
        NodeList xCubes = xMetadata.getChildNodes();
        int iCountCubes = xCubes.getLength();
        Vector oCubes = new Vector();
        for( int i=0; i<iCountCubes; ++i ) {
            // A cube is created for every child, and the ones skipped by the checks below are
            // discarded.
            OlapCube cube = new OlapCube();
            cube.setServerName(serverName);
            Node xCubeNode = xCubes.item( i );
            if( xCubeNode.getNodeType() != Node.ELEMENT_NODE ) continue;
            Element xCube = (Element) xCubeNode;
            // Tag comparison here is case-sensitive, unlike the tag checks in readSqlExpression.
            if( !"cube".equals( xCube.getNodeName() ) ) continue;
            String strTemp;
            // Setters are called only for attributes that are present, so values the cube already
            // holds are left in place for absent attributes.
            if( ( strTemp = getAttributeValue( xCube, "name" ) ) != null ) {
                cube.setName( strTemp );
            }
            if( ( strTemp = getAttributeValue( xCube, "businessName" ) ) != null ) {
                cube.setBusinessName( strTemp );
            }
            if( ( strTemp = getAttributeValue( xCube, "schema" ) ) != null ) {
                cube.setSchema( strTemp );
            }
            // The first cubeModelRef and cubeFactsRef descendants, when present, fill the refs the
            // cube already owns instead of new ones.
            Element xCubeModelRef = getElement( xCube, "cubeModelRef" );
            if( xCubeModelRef != null ) {
                if( ( strTemp = getAttributeValue( xCubeModelRef, "name" ) ) != null ) {
                    cube.getCubeModelRef().setName( strTemp );
                }
                if( ( strTemp = getAttributeValue( xCubeModelRef, "schema" ) ) != null ) {
                    cube.getCubeModelRef().setSchema( strTemp );
                }
            }
            Element xCubeFactsRef = getElement( xCube, "cubeFactsRef" );
            if( xCubeFactsRef != null ) {
                if( ( strTemp = getAttributeValue( xCubeFactsRef, "name" ) ) != null ) {
                    cube.getCubeFactsRef().setName( strTemp );
                }
                if( ( strTemp = getAttributeValue( xCubeFactsRef, "schema" ) ) != null ) {
                    cube.getCubeFactsRef().setSchema( strTemp );
                }
            }
            oCubes.addElement( cube );
        }
        // The Vector keeps document order, which becomes the order of the returned array.
        OlapCube[] cubes = new OlapCube[oCubes.size()];
        oCubes.copyInto( cubes );
        return cubes;
    }

    /**
     * Returns null when the attribute is absent, which lets buildCubeListInternal tell a missing
     * attribute from one that is present.
     */
    private static String getAttributeValue(Element element, String attr) {
    	Node node;
    	String s, ret = null;
    	node = element.getAttributes().getNamedItem(attr);
    	if (node != null) {
    		s = node.getNodeValue();
    		if (s != null)
    			ret = s;
    	}
    	return ret;
    }

    /**
     * Filled by readCubeInfoInternal; acts both as the result and as the cache each read method
     * checks before reading an object.
     */
    OlapStructureDescriptor m_OlapDescriptor      = null;
    /**
     * Set by parse and read by the lookups; it is not cleared when a later parse fails.
     */
    Document m_Document = null;
    /**
     * The olap:metadata element under which findObjectNode searches for every referenced object
     * during readCubeInfoInternal.
     */
    Element m_Metadata;
	/**
	 * Copied onto every ref built by readObjectInfo during one cube read.
	 */
	private String m_strServerName;
}
