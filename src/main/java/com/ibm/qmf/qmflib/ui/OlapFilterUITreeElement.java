/*
 * Nodes of the OLAP filter tree. The first constructor makes a cube, dimension or attribute node
 * from an object reference, whose name becomes the display name, plus an optional owning dimension
 * reference. The second makes an attribute value leaf named by the value string. Element type sets
 * the picture id, folder status and empty-leaf behaviour.
 */
package com.ibm.qmf.qmflib.ui;

import com.ibm.qmf.qmflib.olap.OlapObjectRef;
import com.ibm.qmf.util.NLSLocalizatorContainer;

public class OlapFilterUITreeElement extends UIBaseTreeElement implements QueryUITreeConst
{
    /*
     * Element holding an OLAP object reference
     */
     
    public OlapFilterUITreeElement(int elementType, OlapObjectRef olapObjectRef,
                                      OlapObjectRef dumensionRef,
                                      NLSLocalizatorContainer localizator)
    {
        // The base class gets null content; the references live in this class's own fields.
        super(elementType, null, localizator);
        m_olapObjectRef = olapObjectRef;
        // A null reference gives a null display name, as for the hidden top root built by the
        // tree's createRoot.
        if(null != olapObjectRef)
          this.m_strDisplayName = olapObjectRef.getName();
        else
        {
          this.m_strDisplayName = null;
        }
        this.m_dimensionref = dumensionRef;
    }

    /*
     * Attribute value
     */
    public OlapFilterUITreeElement(String strDisplayName, 
                                 NLSLocalizatorContainer localizator)
    {
        // Value nodes keep a null dimension reference.
        super(OlapFilterUITreeConst.TYPE_FILTER_RESTRICTED_VALUE, null, localizator);
        this.m_olapObjectRef = null;
        this.m_strDisplayName = strDisplayName;
    }

    // Picture ids for the element types
    protected final int calcPictureType()
    {
        switch(this.getElementType())
        {
          case OlapFilterUITreeConst.TYPE_FILTER_CUBE:
            return 18;
            
          case OlapFilterUITreeConst.TYPE_FILTER_DIMENSION:
            return 20; 
            
          case OlapFilterUITreeConst.TYPE_FILTER_ATTRIBUTE:
            return 17;
         
          case OlapFilterUITreeConst.TYPE_FILTER_RESTRICTED_VALUE:
            return 26;
            
          default:
            // Any type not listed gets picture id 0.
            return 0;
        }

    }
    
    public boolean isFolder()
    {
      return ((getElementType()!=OlapFilterUITreeConst.TYPE_FILTER_RESTRICTED_VALUE));
    }

    public String getDisplayName() 
    {
        return m_strDisplayName;
    }

    public boolean isLeafWhenEmpty()
    {
      switch(getElementType())
      {
          case OlapFilterUITreeConst.TYPE_FILTER_CUBE:
          case OlapFilterUITreeConst.TYPE_FILTER_DIMENSION:
          case OlapFilterUITreeConst.TYPE_FILTER_RESTRICTED_VALUE:
            return true;
            
          // Only attribute nodes stay non-leaf while childless; their value children are added
          // later by the tree's rebuildAttributeSubtree.
          case OlapFilterUITreeConst.TYPE_FILTER_ATTRIBUTE:
            return false;
      }
      return true;
    }
    
    /**
    * Gets the object reference
    * @return OlapObjectRef 
    */
    final OlapObjectRef getOlapObjectRef()
    {
      return m_olapObjectRef;
    }
    
    /**
    * Gets the dimension reference
    * @return the dimension reference
    */
    final OlapObjectRef getDimensinoRef()
    {
      // For attribute nodes the tree passes the owning dimension here, and explore reads it back
      // to fetch values.
      return m_dimensionref;
    }

    /**
     * AN object reference
     */
    OlapObjectRef m_olapObjectRef;

    String m_strDisplayName;

    /**
     * Dimension reference
     */
    OlapObjectRef m_dimensionref;

}
