/*
 * Holds one TabularData reference, set by the constructor or setter and returned as stored by the
 * getter.
 */
package com.ibm.qmf.qmflib.generators;

class DataBlock
{
  DataBlock()
  {
  }
  
  DataBlock(TabularData dataHolder)
  {
    setTabularData(dataHolder);
  }

  TabularData getTabularData()
  {
    return m_tdata;
  }

  void setTabularData(TabularData dataHolder)
  {
    m_tdata = dataHolder;
  }

  private TabularData m_tdata;
}
