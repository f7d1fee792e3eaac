/*
 * Holds the string constants shared by the OLAP classes; interface fields are implicitly public
 * static final, so any class can use them directly or by implementing the interface. The first
 * group names the elements and attributes of an OLAP metadata XML document. The second group names
 * keys, some of which are patterns with numbered placeholders.
 */
package com.ibm.qmf.qmflib.olap;

public interface OlapConst
{
    static final String COPYRIGHT_NOTICE = 
        "Licensed Materials - Property of Northwind\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Northwind Ltd. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Bluefield Systems Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";
        
    /**
     * Root element tag of the metadata document, including its namespace prefix.
     */
    static final String OLAP_METADATA_TAG = "olap:metadata";
    
    /**
     * Attribute names shared by several object elements, such as name, schema and audit fields,
     * sit next to the cube tag.
     */
    static final String CUBE_TAG = "cube";
    static final String NAME_ATTR = "name";
    static final String SCHEMA_ATTR = "schema";
    static final String BUSINESS_NAME_ATTR = "businessName";
    static final String COMMENTS_ATTR = "comments";
    static final String CREATE_TIME_ATTR = "createTime";
    static final String CREATOR_ATTR = "creator";
    static final String MODIFY_TIME_ATTR = "modifyTime";
    static final String MODIFIER_ATTR = "modifier";
    static final String TYPE_ATTR = "type";
    static final String CARDINALITY_ATTR = "cardinality";
    static final String OPERATOR_ATTR = "operator";

    /**
     * Attribute names for column and data type details: where the column lives and its length and
     * scale.
     */
    static final String TEMPLATE_ATTR = "template";
    static final String TABLE_SCHEMA_ATTR = "tableSchema";
    static final String TABLE_NAME_ATTR = "tableName";
    static final String LENGTH_ATTR = "length";
    static final String SCALE_ATTR = "scale";
    
    static final String DEPLOYMENT_ATTR = "deployment";
    static final String FUNCTIONAL_DEPENDENCY_ATTR = "functionalDependency";
    static final String FUNCTION_ATTR = "function";
    
    /**
     * Each object kind has a pair of tags: one ending in Ref that points to an object, and one
     * that defines it. Changing one spelling here changes the tag for every reader and writer that
     * uses the constant.
     */
    static final String CUBE_MODEL_REF_TAG = "cubeModelRef";
    static final String CUBE_MODEL_TAG = "cubeModel";
    static final String CUBE_FACTS_REF_TAG = "cubeFactsRef";
    static final String CUBE_FACTS_TAG = "cubeFacts";
    static final String CUBE_DIMENSION_REF_TAG = "cubeDimensionRef";
    static final String CUBE_DIMENSION_TAG = "cubeDimension";
    static final String FACTS_REF_TAG = "factsRef";
    static final String FACTS_TAG = "facts";
    static final String MEASURE_REF_TAG = "measureRef";
    static final String MEASURE_TAG = "measure";
    static final String DIMENSION_REF_TAG = "dimensionRef";
    static final String DIMENSION_TAG = "dimension";
    static final String JOIN_REF_TAG = "joinRef";
    static final String JOIN_TAG = "join";
    static final String CUBE_HIERARCHY_REF_TAG = "cubeHierarchyRef";
    static final String CUBE_HIERARCHY_TAG = "cubeHierarchy";
    static final String ATTRIBUTE_REF_TAG = "attributeRef";
    static final String ATTRIBUTE_TAG = "attribute";
    static final String HIERRACHY_REF_TAG = "hierarchyRef";
    static final String HIERARCHY_TAG = "hierarchy";
    static final String ATTRIBUTE_RELATIONSHIP_REF_TAG = "attributeRelationshipRef";
    static final String ATTRIBUTE_RELATIONSHIP_TAG = "attributeRelationship";
    static final String ATTRIBUTE_JOIN_TAG = "attributeJoin";
    static final String LEFT_ATTRIBUTE_REF = "leftAttributeRef";
    static final String RIGHT_ATTRIBUTE_REF = "rightAttributeRef";

    /**
     * Child element tags for a column, a data type and an SQL expression.
     */
    static final String COLUMN_TAG = "column";
    static final String DATATYPE_TAG = "datatype";
    static final String SQL_EXPRESSION_TAG = "sqlExpression";
    
    static final String AGGREGATION_TAG = "aggregation";
    static final String DIMENSION_INFO_TAG = "dimensionInfo";

    /**
     * Plain key names and prefixes; CUBE ends in a dash so an index or name can follow it
     * directly.
     */
    static final String SCHEMA = "Schema";
    static final String NAME = "Name";
    static final String INCLUDE = "Include";
    static final String EXCLUDE = "Exclude";
    static final String CUBE = "Cube-";
    static final String MEASURES = "Measures";
    static final String DIMENSIONS = "Dimensions";
    static final String NUM_ACCROSS_DIMENSIONS = "NumAcrossDimensions";
    static final String FILTERS = "Filters";
    /**
     * Patterns with positional slots: {0} is the filter number and {1} the string number. For
     * example, filling FILTER_STRING_ISNULL_MASK with 2 and 0 gives Filter2-String0-IsNull.
     */
    static final String FILTER_TYPE = "Filter{0}-Type";
    static final String FILTER_TYPE_OBJECT_MASK = "Filter{0}-TypeObject";
    static final String FILTER_TYPE_OBJECT_MASK_VALUE = "19";
    static final String FILTER_STRING_COUNT_MASK = "Filter{0}-StringCount";
    static final String FILTER_STRING_MASK = "Filter{0}-String{1}";
    static final String FILTER_STRING_ISNULL_MASK = "Filter{0}-String{1}-IsNull";
    /**
     * These masks end in a dash, so the indexed result is itself a prefix for longer keys such as
     * Measure0-Name.
     */
    static final String MEASURE_MASK = "Measure{0}-";
    static final String DIMENSION_MASK = "Dimension{0}-";
    static final String FILTER_DIMENSION_MASK = "Filter{0}-Dimension";
    static final String FILTER_ATTRIBUTE_MASK = "Filter{0}-Attribute";
    
}
