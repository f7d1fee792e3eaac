/*
 * Record number and deserialized object, possibly null, returned by IndexedRWObjectFile reads.
 */
package com.ibm.qmf.qmflib.filemanagement;

public class IndexedRWObjectFileRecord
{
    int m_iRecordNo;
    IndexedRWFileSerializable m_object;
    
    public int getRecordNo()
    {
        return m_iRecordNo;
    }
    
    public IndexedRWFileSerializable getObject()
    {
        return m_object;
    }
}
