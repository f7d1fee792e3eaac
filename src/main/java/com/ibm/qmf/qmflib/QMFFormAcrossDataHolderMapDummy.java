/*
 * Builds a zero-dimension map with one registered empty index and one sorted empty row, then
 * prepares its flags without running resort.
 */
package com.ibm.qmf.qmflib;

class QMFFormAcrossDataHolderMapDummy extends QMFFormAcrossDataHolderMap 
{
    QMFFormAcrossDataHolderMapDummy()
    {
        super(new QMFFormColumn[0]); 
        
        getIdByHolder(new QMFFormColumnDataHolder[0]);
        
        QMFFormAcrossIndex aDummyIndex = new QMFFormAcrossIndex(0);
        m_aSortedIndexes = new QMFFormAcrossIndex[1];
        m_aSortedIndexes[0] = aDummyIndex; 
        
        prepareFlags();
    }

}
