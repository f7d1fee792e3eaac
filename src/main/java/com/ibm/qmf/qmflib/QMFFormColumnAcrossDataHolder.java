/*
 * Keeps a separate column value for each across-index combination, held as per-index holders in a
 * hashtable keyed by QMFFormAcrossIndex. checkAcrossContext asks the provider for the current
 * index, finds or creates the matching holder, and caches both, so reads and aggregate calls act
 * on that one cell. Most aggregate operations (doAdd, doMin, doDivide and the like) also apply the
 * same input to every projection of the current index, stored as further entries in the same table
 * and created on demand by getOrCreateHolder. Bulk setters walk every stored holder. readData and
 * writeData move the whole table as a count followed by index, holder data and initialized flag
 * per entry; any code that replaces the table must also drop the cached pair.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.qmflib.filemanagement.FormProcessorFilesBundle;
import com.ibm.qmf.util.ArithmeticableNumber;
import com.ibm.qmf.util.NLSLocalizatorContainer;

import java.util.Enumeration;
import java.util.Hashtable;

class QMFFormColumnAcrossDataHolder extends QMFFormColumnDataHolder implements Cloneable
{
   private static final String COPYRIGHT_NOTICE =
      "Licensed Materials - Property of Examplesoft\n" +
      "5625-DB2\n" +
      "5724-E86\n" +
      "(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n" +
      "(c) Copyright Samplecraft 1999 - 2004  All Rights Reserved. \n" +
      "US Government Users Restricted Rights - Use, duplication or \n" +
      "disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

   /**
    * Keys are always clones, so later changes to the index objects passed in never alter a stored
    * key. The float second argument is a load factor of 10, so the table rehashes only once it
    * holds more than ten times its capacity.
    */
   private Hashtable m_hshData = new Hashtable (10, 10);
   /**
    * Supplies the current across index that checkAcrossContext resolves against.
    */
   private QMFFormAcrossIndexProvider m_provider = null;
   /**
    * Type code passed to getInstance for every new per-index holder and returned by getType.
    */
   private int m_iDataType = 0;
   
   /**
    * Cached key and holder for the last resolved index. A null key forces a fresh lookup, so each
    * method that clears or replaces m_hshData resets this pair; otherwise the cached holder would
    * be an entry no longer in the table.
    */
   private QMFFormAcrossIndex m_AcrossContextIDCached = null;
   private QMFFormColumnDataHolder m_dataHolderCached = null;
   
   private int m_iDimension;
   /**
    * Read only by copyFrom, to decide whether a plain copy also spreads to projections.
    */
   private boolean m_bUseGridTechnics;
   
   /**
    * Zero index of this holder's dimension, read by getNumericValueForTotal.
    */
   private QMFFormAcrossIndex m_GrandTotalIndex;   

   QMFFormColumnAcrossDataHolder (NLSLocalizatorContainer il,QMFFormAcrossIndexProvider provider,int type,int dimension)
   {
      // Delegates with bUseGridTechnics set to false.
      this( il, provider, type, dimension, false );
   }

   QMFFormColumnAcrossDataHolder (NLSLocalizatorContainer il,QMFFormAcrossIndexProvider provider,int iDataType,int iDimension,boolean bUseGridTechnics)
   {
      super (il);

      m_provider = provider;
      m_iDataType = iDataType;
      m_AcrossContextIDCached = null;
      m_dataHolderCached = null;
      
      m_iDimension = iDimension;
      
      m_bUseGridTechnics = bUseGridTechnics;
      
      m_GrandTotalIndex = QMFFormAcrossIndex.getZeroIndex(iDimension);
   }      
      
   // Switches the cached holder to the one for the provider's current across index, creating it if needed
   void checkAcrossContext()
   {
      QMFFormAcrossIndex current = m_provider.getAcrossContextId();
      // Compares by equals, so a new but equal index object from the provider reuses the cached
      // holder without a table lookup.
      if (m_AcrossContextIDCached == null || !m_AcrossContextIDCached.equals (current))
      {
         // A clone is cached and used as the key, so changes made later to the provider's returned
         // object cannot corrupt the table.
         m_AcrossContextIDCached = (QMFFormAcrossIndex)current.clone();
         QMFFormColumnDataHolder holder = (QMFFormColumnDataHolder)m_hshData.get (m_AcrossContextIDCached);
         if (holder == null)
         {
            // A new cell is reset before use; getOrCreateHolder does not reset but copies the
            // column metadata instead.
            holder = QMFFormColumnDataHolder.getInstance (m_lc, m_iDataType);
            holder.resetValue();
            m_hshData.put (m_AcrossContextIDCached, holder);
         }
         m_dataHolderCached = holder;
      }
   }

   public boolean isNull()
   {
      checkAcrossContext();
      return m_dataHolderCached.isNull();
   }

   /**
    * Affects only holders already in the table; cells created later start from resetValue.
    */
   public void setNull()
   {
      for (Enumeration e = m_hshData.elements(); e.hasMoreElements();)
         ((QMFFormColumnDataHolder)e.nextElement()).setNull();
   }

   public void resetValue()
   {
      for (Enumeration e = m_hshData.elements(); e.hasMoreElements();)
         ((QMFFormColumnDataHolder)e.nextElement()).resetValue();
   }

   public void setInitialized (boolean by_default)
   {
      for (Enumeration e = m_hshData.elements(); e.hasMoreElements();)
         ((QMFFormColumnDataHolder)e.nextElement()).setInitialized (by_default);
   }

   /**
    * Marks the current cell and each of its projections, creating projection holders that do not
    * exist yet.
    */
   public void markInitialized ()
   {
      checkAcrossContext();
      m_dataHolderCached.markInitialized();

      Enumeration projections = m_AcrossContextIDCached.getAllProjections();
      while (projections.hasMoreElements())
      {
         QMFFormAcrossIndex subProjection = (QMFFormAcrossIndex) projections.nextElement();
         QMFFormColumnDataHolder projectionHolder = getOrCreateHolder(subProjection);
         projectionHolder.markInitialized();
      }
   }

   public boolean isInitialized()
   {
      checkAcrossContext();
      return m_dataHolderCached.isInitialized();
   }

   public void readData (QMFFormDataInput dataSource)
               throws QMFException, PartialReportGeneratedNotification
   {
      // The table and cache are dropped first, and the cached key is nulled again at the end, so
      // the next access re-resolves against the freshly read entries.
      m_hshData.clear();
      m_dataHolderCached = null;
      // One index object is reused for every entry, which is why each stored key is its clone.
      QMFFormAcrossIndex index = new QMFFormAcrossIndex(m_iDimension);
      // Expected layout is a count, then for each entry the index, the holder data and an
      // initialized flag, the same order writeData produces.
      int nItems = dataSource.readInt();
      for (int i=0; i < nItems; ++i)
      {
         index.readData(dataSource);
         QMFFormColumnDataHolder holder = QMFFormColumnDataHolder.getInstance (m_lc, m_iDataType);
         holder.resetValue();
         // Each holder gets the column metadata, and LOB binary holders get the output bundle and
         // session, before their own readData runs.
         holder.getMetaData().copyFrom( getMetaData() );
         if (holder instanceof QMFFormColumnLOBBinaryHolder)
            holder.setOutputBundle(m_outputBundle, m_session);
         m_hshData.put (index.clone(), holder);
         holder.readData (dataSource);
         holder.setInitialized (dataSource.readBoolean());
      }
      
      m_AcrossContextIDCached = null;
   }

   public void writeData (QMFFormDataOutput dataSource) throws QMFException
   {
      // Entries come out in hashtable enumeration order; readData does not depend on order because
      // each entry carries its own key.
      dataSource.writeInt (m_hshData.size());
      
      for (Enumeration e = m_hshData.keys(); e.hasMoreElements();)
      {      
         QMFFormAcrossIndex index = (QMFFormAcrossIndex) e.nextElement();
         index.writeData (dataSource);
         
         QMFFormColumnDataHolder holder = (QMFFormColumnDataHolder)m_hshData.get (index);
         holder.writeData (dataSource);
         dataSource.writeBoolean (holder.isInitialized());
      }      
   }

   public int getType()
   {
      return m_iDataType;
   }

   /**
    * Same fan-out as the other aggregates: for example, when the current index has two
    * projections, one call updates three holders (the cell and both projection entries), and each
    * is marked initialized.
    */
   public synchronized void doFirst (QMFFormColumnDataHolder obj) throws IllegalArgumentException
   {
      checkAcrossContext();
      
      m_dataHolderCached.doFirst (obj);
      m_dataHolderCached.markInitialized();
         
      Enumeration projections = m_AcrossContextIDCached.getAllProjections();
      while (projections.hasMoreElements())
      {
         QMFFormAcrossIndex index = (QMFFormAcrossIndex) projections.nextElement();
         QMFFormColumnDataHolder projectionHolder = getOrCreateHolder(index);
         projectionHolder.doFirst (obj);
         projectionHolder.markInitialized();
      }
   }

   public synchronized void doLast (QMFFormColumnDataHolder obj) throws IllegalArgumentException
   {
      checkAcrossContext();
      
      m_dataHolderCached.doLast (obj);
      m_dataHolderCached.markInitialized();
         
      Enumeration projections = m_AcrossContextIDCached.getAllProjections();
      while (projections.hasMoreElements())
      {
         QMFFormAcrossIndex index = (QMFFormAcrossIndex) projections.nextElement();
         QMFFormColumnDataHolder projectionHolder = getOrCreateHolder(index);
         projectionHolder.doLast (obj);
         projectionHolder.markInitialized();
      }
   }
   
    public synchronized void doMin (QMFFormColumnDataHolder obj)
    {
      checkAcrossContext();
      
      m_dataHolderCached.doMin (obj);
      m_dataHolderCached.markInitialized();
         
      Enumeration projections = m_AcrossContextIDCached.getAllProjections();
      while (projections.hasMoreElements())
      {
         QMFFormAcrossIndex index = (QMFFormAcrossIndex) projections.nextElement();
         QMFFormColumnDataHolder projectionHolder = getOrCreateHolder(index);
         projectionHolder.doMin (obj);
         projectionHolder.markInitialized();
      }      
    }

    public synchronized void doMax (QMFFormColumnDataHolder obj)
    {
       checkAcrossContext();
       
       m_dataHolderCached.doMax (obj);
       m_dataHolderCached.markInitialized();
          
       Enumeration projections = m_AcrossContextIDCached.getAllProjections();
       while (projections.hasMoreElements())
       {
          QMFFormAcrossIndex index = (QMFFormAcrossIndex) projections.nextElement();
          QMFFormColumnDataHolder projectionHolder = getOrCreateHolder(index);
          projectionHolder.doMax (obj);
          projectionHolder.markInitialized();
       }
     }

   public synchronized void doAdd (QMFFormColumnDataHolder obj) throws IllegalArgumentException
   {
      checkAcrossContext();
      
      m_dataHolderCached.doAdd (obj);
      m_dataHolderCached.markInitialized();
         
      Enumeration projections = m_AcrossContextIDCached.getAllProjections();
      while (projections.hasMoreElements())
      {
         QMFFormAcrossIndex index = (QMFFormAcrossIndex) projections.nextElement();
         QMFFormColumnDataHolder projectionHolder = getOrCreateHolder(index);
         projectionHolder.doAdd (obj);
         projectionHolder.markInitialized();
      }      
   }

   public synchronized void doSet (QMFFormColumnDataHolder obj)
   {
      checkAcrossContext();
      
      m_dataHolderCached.doSet (obj);
      m_dataHolderCached.markInitialized();
      
      // Projections (totals) are left untouched
   }
   
   /**
    * Integer variant of doAdd with the same fan-out to projections.
    */
   public synchronized void doAdd (int value) throws IllegalArgumentException
   {
      checkAcrossContext();
      m_dataHolderCached.doAdd (value);
      m_dataHolderCached.markInitialized();
         
      Enumeration projections = m_AcrossContextIDCached.getAllProjections();
      while (projections.hasMoreElements())
      {
         QMFFormAcrossIndex index = (QMFFormAcrossIndex) projections.nextElement();
         QMFFormColumnDataHolder projectionHolder = getOrCreateHolder(index);
         projectionHolder.doAdd (value);
         projectionHolder.markInitialized();
      }
   }

    public synchronized void doAdd2 (QMFFormColumnDataHolder obj)
    {
      checkAcrossContext();
      
      m_dataHolderCached.doAdd2 (obj);
      m_dataHolderCached.markInitialized();
         
      Enumeration projections = m_AcrossContextIDCached.getAllProjections();
      while (projections.hasMoreElements())
      {
         QMFFormAcrossIndex index = (QMFFormAcrossIndex) projections.nextElement();
         QMFFormColumnDataHolder projectionHolder = getOrCreateHolder(index);
         projectionHolder.doAdd2 (obj);
         projectionHolder.markInitialized();
      }
    }

   /**
    * Package-private; scales the current cell and every projection by the same factor.
    */
   synchronized void doMultiply (long fraction)
   {
      checkAcrossContext();

      m_dataHolderCached.doMultiply (fraction);
      m_dataHolderCached.markInitialized();

      Enumeration projections = m_AcrossContextIDCached.getAllProjections();
      while (projections.hasMoreElements())
      {
         QMFFormAcrossIndex index = (QMFFormAcrossIndex) projections.nextElement();
         QMFFormColumnDataHolder projectionHolder = getOrCreateHolder(index);
         projectionHolder.doMultiply (fraction);
         projectionHolder.markInitialized();
      }
   }
   
   /**
    * div_mode is passed through unchanged to the cell and to each projection.
    */
   public synchronized void doDivide (long denominator, int div_mode)
   {
      checkAcrossContext();
      
      m_dataHolderCached.doDivide (denominator, div_mode);
      m_dataHolderCached.markInitialized();
         
      Enumeration projections = m_AcrossContextIDCached.getAllProjections();
      while (projections.hasMoreElements())
      {
         QMFFormAcrossIndex index = (QMFFormAcrossIndex) projections.nextElement();
         QMFFormColumnDataHolder projectionHolder = getOrCreateHolder(index);
         projectionHolder.doDivide (denominator, div_mode);
         projectionHolder.markInitialized();
      }
      
   }

   /**
    * Sets every existing holder, not just the current cell, and creates none.
    */
   public void setValue (long value)
   {
      for (Enumeration e = m_hshData.elements(); e.hasMoreElements();)
         ((QMFFormColumnDataHolder)e.nextElement()).setValue (value);
   }

   public void setValue (ArithmeticableNumber number)
   {
   }

   public int getIntValue()
   {
      checkAcrossContext();
      return m_dataHolderCached.getIntValue();
   }

   /**
    * An uninitialized cell yields the shared one-element empty-string array instead of the
    * holder's data.
    */
   Object getDataForFormat()
   {
      checkAcrossContext();
      if (m_dataHolderCached.isInitialized())
         return m_dataHolderCached.getDataForFormat();
      else
         return m_strEmptyResult;
   }
   
   /**
    * Resolves the context first, so the result is always the holder for the provider's current
    * index.
    */
   public QMFFormColumnDataHolder getActiveHolder()
   {
      checkAcrossContext();

      return m_dataHolderCached;
   }

   /**
    * The validity flag is always taken from the source, but an across-holder source copies nothing
    * else. Any other source is copied into the current cell, which is flagged initialized, and
    * into each projection only when grid technics is on.
    */
   public void copyFrom (QMFFormColumnDataHolder holder)
   {
      setIsValid (holder.getIsValid());
      checkAcrossContext();
      
      if (!(holder instanceof QMFFormColumnAcrossDataHolder) )
      {
         m_dataHolderCached.copyFrom (holder);
         m_dataHolderCached.setInitialized (true);
         
         if (!m_bUseGridTechnics)
            return;
         
         Enumeration projections = m_AcrossContextIDCached.getAllProjections();
         while (projections.hasMoreElements())
         {
            QMFFormAcrossIndex index = (QMFFormAcrossIndex) projections.nextElement();
            QMFFormColumnDataHolder projectionHolder = getOrCreateHolder(index);
            projectionHolder.copyFrom (holder);
            projectionHolder.markInitialized();
         }
      }
   }

   public ArithmeticableNumber getNumericValue()
   {
      checkAcrossContext();
      return m_dataHolderCached.getNumericValue();
   }
   
   /**
    * Looks up the exact index directly, without resolving the context and without creating a
    * holder.
    */
   public ArithmeticableNumber getNumericValue (QMFFormAcrossIndex index)
   {
      QMFFormColumnDataHolder holder = (QMFFormColumnDataHolder) m_hshData.get (index);
      return holder.getNumericValue();
   }
   
   /**
    * Creates the zero-index holder if absent, then reads its value.
    */
   public ArithmeticableNumber getNumericValueForTotal()
   {
      QMFFormColumnDataHolder holder = getOrCreateHolder(m_GrandTotalIndex);
      return holder.getNumericValue();
   }
   
   public boolean less (QMFFormColumnDataHolder holder) throws IllegalArgumentException
   {
      throwNotSupportedForType();

      return false;
   }
   
   public String getRawStringData()
   {
      checkAcrossContext();

      return m_dataHolderCached.getRawStringData();
   }

   /**
    * cloneAcross builds the base copy with the same provider and dimension. Keys and holders are
    * each cloned into a new table, and the cache is cleared so the clone resolves its own context.
    */
   public Object clone()
   {
      QMFFormColumnAcrossDataHolder res = (QMFFormColumnAcrossDataHolder) super.cloneAcross(m_provider, m_iDimension);
      
      res.m_hshData = new Hashtable (m_hshData.size());
      
      for (Enumeration e = m_hshData.keys(); e.hasMoreElements();)
      {      
         QMFFormAcrossIndex index = (QMFFormAcrossIndex) e.nextElement();
         res.m_hshData.put (index.clone(), ((QMFFormColumnDataHolder)m_hshData.get (index)).clone());
      }

      res.m_AcrossContextIDCached = null;
      res.m_dataHolderCached = null;

      return res;
   }

   /**
    * Unlike checkAcrossContext, this neither resets the new holder nor touches the cache; it
    * copies the column metadata instead.
    */
   private QMFFormColumnDataHolder getOrCreateHolder(QMFFormAcrossIndex index)
   {
      QMFFormColumnDataHolder holder = (QMFFormColumnDataHolder)m_hshData.get (index);
      if (holder == null)
      {
         holder = QMFFormColumnDataHolder.getInstance (m_lc, m_iDataType);
          holder.getMetaData().copyFrom( getMetaData() );
         m_hshData.put (index.clone(), holder);
      }
      return holder;
   }

   /**
    * Drops every per-index value together with the cached pair.
    */
   public void clearAcrossValue ()
   {
      m_hshData.clear();
      m_dataHolderCached = null;
      m_AcrossContextIDCached = null;
   }
   
   public String toString()
   {
      String res = super.toString() + "; m_dataHolderCached=" +
         m_dataHolderCached + "; m_AcrossContextIDCached=" + m_AcrossContextIDCached + "; values= ";
      
      for (Enumeration p = m_hshData.elements(); p.hasMoreElements(); )
      {
         res += " " + p.nextElement();
      }      
      
      return res;
   }

    /**
     * Zero clone of the holder for the current index.
     */
    public QMFFormColumnDataHolder getZeroClone()
    throws IllegalArgumentException
    {
            return getActiveHolder().getZeroClone();
    }
	
    /**
     * Stores the bundle and session for holders that readData creates later, and forwards them to
     * each existing holder.
     */
    public void setOutputBundle(FormProcessorFilesBundle outputBundle, QMFSession session)
        {
            m_outputBundle = outputBundle;
            m_session = session;
            Enumeration elements = m_hshData.elements();
            while(elements.hasMoreElements())
            {
                ((QMFFormColumnDataHolder) elements.nextElement()).setOutputBundle(outputBundle, session);                
            }
        }

    /**
     * Forwarded only to holders already in the table.
     */
    public synchronized void setExtensionProvider( QueryExtensionProvider extensionProvider )
    {
        for (Enumeration e = m_hshData.elements(); e.hasMoreElements();)
        {
            QMFFormColumnDataHolder fcdh = (QMFFormColumnDataHolder) e.nextElement();
            fcdh.setExtensionProvider( extensionProvider );
        }
    }

    public void setInitializedNotForAcross(boolean by_default){}
    
    public void markInitializedNotForAcross(){}
    
    /**
     * Updates the column metadata and the current cell; holders that getOrCreateHolder or readData
     * create later copy the column metadata.
     */
    public void setMetaDataPrecision( int precision )
    {
        getMetaData().setPrecision(precision);
        getActiveHolder().getMetaData().setPrecision(precision);
    }

    public void setMetaDataToUnknown()
    {
        getMetaData().setToUnknown();
        getActiveHolder().getMetaData().setToUnknown();
    }

   /**
    * Static, so all instances return the same array for uninitialized cells.
    */
   static final String[] m_strEmptyResult = new String[] {""};
   /**
    * Set by setOutputBundle and handed to LOB binary holders created in readData.
    */
   protected FormProcessorFilesBundle  m_outputBundle;

   protected QMFSession m_session;

}
