/*
 * Maps XML type names to internal DataTypes and java.sql.Types codes, and maps internal types back
 * to XML names. Both maps are filled once, in the static initializer, through registerType.
 * resolveXMLTypeName reads the forward map and returns null for an unknown name. getXMLTypeString
 * reads the reverse map, writes DBCLOB as CLOB, and returns an empty string for an unregistered
 * type.
 */
package com.ibm.qmf.dbio;

import com.ibm.qmf.util.NLSEncodingData;
import com.ibm.qmf.util.NLSManager;

import java.sql.Types;
import java.util.Hashtable;

/**
 * 
 * This class shares constants and declares methods to resolve types
 * between XML type names and internal data types
 * 
 */
public final class XMLConst {

    public static final String ATTR_ID = "id";

    public static final String ATTR_NULL = "null";
    
    public static final String VALUE_TRUE = "true";

    public static final String VALUE_FALSE = "false";
    
    public static final String VALUE_UNKNOWN = "unknown";
    
    public static final String FORMAT_PLAIN = "plain";
    
    public static final String FORMAT_BASE64 = "base64";

    public static final NLSEncodingData DEFAULT_XML_FILE_ENCODING = NLSManager.getEncodingData("UTF-8");    
    
    /**
     * Keyed by the exact XML type name, so lookups are case-sensitive; each value is a TypeHolder.
     */
    private static final Hashtable m_hsXMLTypeToDBIOTypeMap = new Hashtable();
    
    
    /**
     * Maps each DataTypes constant to the XML name it was registered under; each constant is
     * registered once, so each maps to exactly one name.
     */
    private static final Hashtable m_hsDBIOTypeToXMLTypeMap = new Hashtable();

    static {
        // This initializer sits below both map declarations, so the maps exist by the time it
        // fills them; declaring it earlier would make registerType hit null maps.
        buildHashtables();
    }
    /**
     * Class used as value in m_hsXMLTypeToDBIOTypeMap Hashtable
     *
     */
    static class TypeHolder {
    	/**
    	 * The internal type is kept beside the SQL code because several internal types share one
    	 * SQL code, for example GRAPHIC and CHAR both use Types.CHAR.
    	 */
    	private final DataTypes m_dataType;
    	private final int m_iSQLType;
    	
    	public TypeHolder(DataTypes dataType, int iSQLType) {
    		m_dataType = dataType;
    		m_iSQLType = iSQLType;
    	}
    	
    	public DataTypes getDBIOInternalType() {
    		return m_dataType;
    	}
    	
    	public int getSQLType() {
    		return m_iSQLType;
    	}
    }
    /**
     * Writes both directions at once. Registering the same dataType again would overwrite its
     * reverse entry, and Hashtable rejects null keys and values with NullPointerException.
     */
    private static final void registerType(final String xmlType, DataTypes dataType, final int sqlType) {
        m_hsDBIOTypeToXMLTypeMap.put(dataType, xmlType);
        m_hsXMLTypeToDBIOTypeMap.put(xmlType, new TypeHolder(dataType, sqlType));
    }
    
    private static final void buildHashtables() {
        registerType("blob", DataTypes.BLOB, Types.BLOB);
        registerType("binary", DataTypes.BINARY, Types.BINARY);
        registerType("varbinary", DataTypes.VARBINARY, Types.VARBINARY);
        registerType("longvarbinary", DataTypes.LONGVARBINARY, Types.LONGVARBINARY);
        registerType("clob", DataTypes.CLOB, Types.CLOB);
        registerType("char", DataTypes.CHAR, Types.CHAR);
        registerType("varchar", DataTypes.VARCHAR, Types.VARCHAR);
        registerType("longvarchar", DataTypes.LONGVARCHAR, Types.LONGVARCHAR);
        // The graphic types reuse the character SQL codes, so resolving "graphic" yields
        // DataTypes.GRAPHIC with Types.CHAR.
        registerType("graphic", DataTypes.GRAPHIC, Types.CHAR);
        registerType("vargraphic", DataTypes.VARGRAPHIC, Types.VARCHAR);
        registerType("longvargraphic", DataTypes.LONGVARGRAPHIC, Types.LONGVARCHAR);
        registerType("date", DataTypes.DATE, Types.DATE);
        registerType("time", DataTypes.TIME, Types.TIME);
        registerType("timestamp", DataTypes.TIMESTAMP, Types.TIMESTAMP);
        registerType("decimal", DataTypes.DECIMAL, Types.DECIMAL);
        registerType("double", DataTypes.DOUBLE, Types.DOUBLE);
        registerType("float", DataTypes.FLOAT, Types.FLOAT);
        registerType("integer", DataTypes.INTEGER, Types.INTEGER);
        registerType("smallint", DataTypes.SMALLINT, Types.SMALLINT);
        registerType("bigint", DataTypes.BIGINT, Types.BIGINT);        
        registerType("bit", DataTypes.BIT, Types.BIT);
    }
    
    /**
     * Returns the XML type name for an internal type; DBCLOB is written as CLOB
     * 
     * @param dataType Data value type
     * @return XML type name, or an empty string for an unknown type
     */
    public static final String getXMLTypeString(DataTypes dataType) {
        // DBCLOB has no entry of its own. It is therefore written as "clob", and reading "clob"
        // back resolves to CLOB, not DBCLOB.
        if (dataType == DataTypes.DBCLOB) 
            dataType = DataTypes.CLOB;
        String type = (String) m_hsDBIOTypeToXMLTypeMap.get(dataType);
        if (type == null) {
            // Callers receive an empty string rather than null for any type missing from the
            // reverse map.
            return "";
        } else {
            return type;
        }
    }  
    
    /**
     * Exact-match lookup that returns null for an unregistered name; a null name throws
     * NullPointerException from Hashtable.get.
     */
    public static final TypeHolder resolveXMLTypeName(final String xmlTypeName) {
        return (TypeHolder) m_hsXMLTypeToDBIOTypeMap.get(xmlTypeName);
    }
}
