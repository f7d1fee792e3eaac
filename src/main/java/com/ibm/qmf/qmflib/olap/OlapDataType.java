/*
 * Describes an OLAP column's data type as a type name from OlapObjectRef plus a length and a
 * scale. It derives a numeric type code from the name. That code drives two mappings: getDBIOType
 * picks the matching DataTypes value, and getHint builds a localizable description, scaling LOB
 * sizes to Gb, Mb or Kb. Names are matched against a fixed table, and unknown names fall back to a
 * default code.
 */
package com.ibm.qmf.qmflib.olap;

import com.ibm.qmf.dbio.DataTypes;
import com.ibm.qmf.util.UnlocalizedMessage;

public class OlapDataType extends OlapObjectRef implements Cloneable
{
    /* constant arrays that define names and values of the olap data types */

    protected static final String[] m_arrTypeNames  = {
        "VARCHAR",
        "LONG VARCHAR",
        "CHAR",
        "PASCAL CHAR",
        "GRAPHIC",
        "VARGRAPHIC",
        "LONG VARGRAPHIC",
        "BLOB",
        "CLOB",
        "DBCLOB",
        "DECIMAL",
        "ZONEDECIMAL",
        "NUMERIC",
        "INTEGER",
        "BIGINT",
        "DOUBLE",
        "DATE",
        "TIME",
        "TIMESTAMP",
        "SMALLINT" 
    };
    /**
     * This array runs parallel to m_arrTypeNames: entry i is the code for name i, so both arrays
     * must keep the same length and order. The codes 1 to 11 are the cases that getDBIOType and
     * getHint switch on, and several names share one code.
     */
    protected static final int[]    m_arrTypeValues = { 
        1,
        1,
        1,
        1,
        3,
        3,
        3,
        8,
        2,
        2,
        4,
        4,
        4,
        5,
        6,
        7,
        9,
        10,
        11,
        5 
    };

    /* the length and scale properties */
    
    protected int m_iLength;
    protected int m_iScale;

    /* the byte sizes for LOBs */
        
    private final int ONE_GB       = 1024 * 1024 * 1024;
    private final int ONE_GB_MINUS_1 = ONE_GB - 1;
    private final int TWO_GB_MINUS_1 = Integer.MAX_VALUE;
    private final int ONE_MB       = 1024 * 1024;
    private final int ONE_KB       = 1024;
    
    /* constructors */

    public OlapDataType()
    {
        // A value of -1 stays in place until it is set, and getHint shows it unchanged.
        this(-1, -1);    
    }

    public OlapDataType(int length, int scale)
    {
        super();
        m_iLength = length;
        m_iScale  = scale;
    }
    
    /* functions that read or change the length and scale properties */
    
    public int getLength()
    {
        return m_iLength;
    }
    
    public void setLength(int length)
    {
        m_iLength = length;
    }
    
    public int getScale()
    {
        return m_iScale;
    }
    
    public void setScale(int scale)
    {
        m_iScale = scale;
    }
    
    public void set(OlapDataType dataType)
    {
        // Copies only length and scale; the type name of dataType is not taken over.
        setLength(dataType.getLength()); 
        setScale(dataType.getScale());
    }
    
    /* public functions that implement the data type object interface */

    public int getDBType()
    {
        int iResult = 12; 
        
        // This is an exact, case-sensitive search, and the first matching name wins. With no match
        // the code stays 12. For example, "ZONEDECIMAL" is at index 11, so the code is 4 and
        // getDBIOType yields DECIMAL.
        for (int i=0; i<m_arrTypeNames.length; i++)
            if (m_arrTypeNames[i].equals(m_strName))
            {
                iResult = m_arrTypeValues[i];
                break;
            }
        
        return iResult;
    }
    
    public DataTypes getDBIOType()
    {
        DataTypes result;
        
        switch (getDBType())
        {
            case 1  : result = DataTypes.CHAR;       break;
            case 2  : result = DataTypes.CLOB;       break;
            case 3  : result = DataTypes.GRAPHIC;    break;
            case 4  : result = DataTypes.DECIMAL;    break;
            case 5  : result = DataTypes.INTEGER;    break;
            case 6  : result = DataTypes.BIGINT;     break;
            case 7  : result = DataTypes.DOUBLE;     break;
            case 8  : result = DataTypes.BLOB;       break;
            case 9  : result = DataTypes.DATE;       break;
            case 10 : result = DataTypes.TIME;       break;
            case 11 : result = DataTypes.TIMESTAMP;  break;
            // This also covers code 12, the fallback for unknown names, so an unrecognized type
            // reads as CHAR.
            default : result = DataTypes.CHAR;       break;
        }
        
        return result;
    }
    
    public UnlocalizedMessage getHint()
    {
        UnlocalizedMessage Hint = null;
        
        switch (getDBType())
        {
            case 1:         
                Hint = new UnlocalizedMessage(OLAP.getResourceManager(), "IDS_OlapDataTypeHint_Character", 
                    m_strName, new Integer(m_iLength)); 
                break;
            case 2:
            case 8: 
                long esd = m_iLength;
                // Starts with the normal key and the raw length. The Gb tests must come before the
                // Mb test, because 1073741824 is also a multiple of ONE_MB and would otherwise
                // show as 1024 Mb. Examples: 1073741823 or 1073741824 give 1 Gb, 2147483647 gives
                // 2 Gb, 1048576 gives 1 Mb and 2048 gives 2 Kb.
                String lobAdj = "IDS_OlapDataTypeHint_Lob_Normal";
                /* scaling the LOB size to the largest fitting unit */
                if (esd == ONE_GB || esd == ONE_GB_MINUS_1)
                {
                    esd = 1;
                    lobAdj = "IDS_OlapDataTypeHint_Lob_Gb";
                }
                else if (esd == TWO_GB_MINUS_1) {
                    esd = 2;
                    lobAdj = "IDS_OlapDataTypeHint_Lob_Gb";
                }
                else {
                	// Only exact multiples are scaled. For example, 1536 is not a multiple of
                	// ONE_KB (the remainder is 512), so it stays 1536 with the normal key, and so
                	// does -1.
                	if (esd % ONE_MB == 0) {
                		esd = esd / ONE_MB;
                		lobAdj = "IDS_OlapDataTypeHint_Lob_Mb";
                    }
                	else if (esd % ONE_KB == 0) {
                        esd = esd / ONE_KB;
                		lobAdj = "IDS_OlapDataTypeHint_Lob_Kb";
                	}
                }
                   
                Hint = new UnlocalizedMessage(OLAP.getResourceManager(), lobAdj, m_strName, new Long(esd));
                break;
            case 3:
                Hint = new UnlocalizedMessage(OLAP.getResourceManager(), "IDS_OlapDataTypeHint_Graphic", m_strName); 
                break;
            case 4: 
                Hint = new UnlocalizedMessage(OLAP.getResourceManager(), "IDS_OlapDataTypeHint_Numeric", 
                    m_strName, new Integer(m_iLength), new Integer(m_iScale)); 
                break;
            case 5:
                Hint = new UnlocalizedMessage(OLAP.getResourceManager(), "IDS_OlapDataTypeHint_Graphic", m_strName); 
                break;
        } 
                
        // Codes 6, 7, 9, 10 and 11 and the fallback 12 have no case above, so the hint is null for
        // them.
        return Hint;
    }

    /* instances of the object can be cloned */
    
    public Object clone()
    {
        // The field-by-field copy from super.clone covers length and scale, because both are plain
        // ints.
        return super.clone();
    } 
}
