/*
 * Holds the OLAP metadata for one cube: the cube, its model and its facts objects, and lookup
 * tables from OlapObjectRef to dimensions, cube dimensions, joins, measures, attributes, attribute
 * relationships, hierarchies, cube hierarchies and facts. Package-level setters fill the tables
 * and public getters look entries up by reference, so each lookup depends on OlapObjectRef's
 * equals and hashCode matching the key that was stored. clone copies the descriptor field by
 * field. getMeasuresTree and getDimensionsTree turn the measure table and the dimension table into
 * Tree structures.
 */
package com.ibm.qmf.qmflib.olap;

import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.tree.Node;
import com.ibm.qmf.util.tree.Tree;

import java.util.Enumeration;
import java.util.Hashtable;

public class OlapStructureDescriptor implements Cloneable
{
    private static final String LICENSE_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs LLC 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";  //$NON-NLS-1$
    /**
     * The constructor creates empty objects for these three; setCubeModel and setCubeFacts can
     * replace the model and the facts afterwards.
     */
    OlapCube             m_Cube;
    OlapCubeModel        m_CubeModel;
    OlapCubeFacts        m_CubeFacts;

    /**
     * All dimensions that belong to a cube.
     * OlapKey: OlapObjectRef referencing the dimension in the cube
     * OlapValue: OlapCubeDimension referencing the dimension according to a cube
     */
    Hashtable    m_mapCubeDimensions;   //contains OlapObjectRef -> OlapCubeDimension

    /**
     * All dimensions that belong to cube's data model.
     * OlapKey : OlapObjectRef referencing dimension in data model
     * OlapValue : OlapDimension
     */
    Hashtable            m_mapDimensions;                          //contains OlapObjectRef -> OlapDimension

    Hashtable            m_mapJoins;                               //contains OlapObjectRef -> OlapJoin

    Hashtable            m_mapMeasures;                            //contains OlapObjectRef -> OlapMeasure

    Hashtable            m_mapAttributes;                          //contains OlapObjectRef -> OlapAttribute

    /**
     * Attribute relationships.
     * OlapKey : OlapObjectRef
     * OlapValue : OlapAttributeRel
     */
    Hashtable            m_mapAttributeRel;                        //contains OlapObjectRef -> OlapAttributeRel

    /**
     * Keyed by OlapObjectRef like the other tables, and filled by setCubeHierarchy, setHierarchy
     * and setFacts.
     */
    Hashtable            m_mapCubeHierarchies;

    Hashtable            m_mapHierarchies;

    Hashtable            m_mapFacts;

    /**
     * Every table starts empty and not null, so a getter called before anything is loaded returns
     * null instead of failing.
     */
    OlapStructureDescriptor()
    {
        m_Cube = new OlapCube();
        m_CubeModel = new OlapCubeModel();
        m_CubeFacts = new OlapCubeFacts();
        m_mapFacts = new Hashtable();
        m_mapMeasures = new Hashtable(); // contains OlapObjectRef -> OlapMeasure
        m_mapAttributes = new Hashtable();
        m_mapDimensions = new Hashtable();
        m_mapCubeDimensions = new Hashtable();
        m_mapAttributeRel = new Hashtable();
        m_mapJoins = new Hashtable();
        m_mapHierarchies = new Hashtable();
        m_mapCubeHierarchies = new Hashtable();
    }

    //clone this instance of OlapStructureDescriptor

    public Object clone()
    {
        try
        {
            // super.clone copies every field by reference; each field is then replaced below with
            // the value returned by that object's clone or by OlapObjectRef.cloneHashTable.
            OlapStructureDescriptor clone = (OlapStructureDescriptor)super.clone();

            clone.m_Cube = (OlapCube)this.m_Cube.clone();
            clone.m_CubeModel = (OlapCubeModel)this.m_CubeModel.clone();
            clone.m_CubeFacts = (OlapCubeFacts)this.m_CubeFacts.clone();
            clone.m_mapCubeDimensions = OlapObjectRef.cloneHashTable(this.m_mapCubeDimensions);
            clone.m_mapDimensions = OlapObjectRef.cloneHashTable(this.m_mapDimensions);
            clone.m_mapJoins = OlapObjectRef.cloneHashTable(this.m_mapJoins);
            clone.m_mapMeasures = OlapObjectRef.cloneHashTable(this.m_mapMeasures);
            clone.m_mapAttributes = OlapObjectRef.cloneHashTable(this.m_mapAttributes);
            clone.m_mapAttributeRel = OlapObjectRef.cloneHashTable(this.m_mapAttributeRel);
            clone.m_mapCubeHierarchies = OlapObjectRef.cloneHashTable(this.m_mapCubeHierarchies);
            clone.m_mapHierarchies = OlapObjectRef.cloneHashTable(this.m_mapHierarchies);
            clone.m_mapFacts = OlapObjectRef.cloneHashTable(this.m_mapFacts);

            return clone;
        }catch(CloneNotSupportedException e)
        {
            // Not expected, since the class implements Cloneable; the caller then receives null.
            DebugTracer.outPrintStackTrace(e);
            return null;
        }
    }

    public OlapFacts getFacts(OlapObjectRef objectRef)
    {
    	// Hashtable.get returns null for an unknown reference and throws NullPointerException for
    	// a null one; every getter in this class behaves the same way.
    	return (OlapFacts)m_mapFacts.get(objectRef);
    }

    void setFacts(OlapObjectRef objectRef, OlapFacts facts)
    {
    	// Hashtable.put replaces any entry with an equal key and throws NullPointerException on a
    	// null key or value; this holds for every setter in this class.
    	m_mapFacts.put(objectRef, facts);    	
    }
    
    public OlapMeasure getMeasure(OlapObjectRef objectRef)
    {
        return (OlapMeasure)m_mapMeasures.get(objectRef);
    }

    void setMeasure(OlapObjectRef objectRef, OlapMeasure measure)
    {
        m_mapMeasures.put(objectRef, measure);
    }

    public OlapAttribute getAttribute(OlapObjectRef objectRef)
    {
        return (OlapAttribute)m_mapAttributes.get(objectRef);
    }

    void setAttribute(OlapObjectRef objectRef, OlapAttribute attribute)
    {
        m_mapAttributes.put(objectRef, attribute);
    }


    public OlapAttributeRel getAttributeRel(OlapObjectRef objectRef)
    {
        return (OlapAttributeRel)m_mapAttributeRel.get(objectRef);
    }

    void setAttributeRel(OlapObjectRef objectRef, OlapAttributeRel attributeRel)
    {
        m_mapAttributeRel.put(objectRef, attributeRel);
    }

    public OlapDimension getDimension(OlapObjectRef objectRef)
    {
        return (OlapDimension)m_mapDimensions.get(objectRef);
    }

    void setDimension(OlapObjectRef objectRef, OlapDimension dimension)
    {
        m_mapDimensions.put(objectRef, dimension);
    }

    public OlapCubeDimension getCubeDimension(OlapObjectRef objectRef)
    {
        return (OlapCubeDimension)m_mapCubeDimensions.get(objectRef);
    }

    void setCubeDimension(OlapObjectRef objectRef, OlapCubeDimension cubeDimension)
    {
        m_mapCubeDimensions.put(objectRef, cubeDimension);
    }


    public OlapJoin getJoin(OlapObjectRef objectRef)
    {
        return (OlapJoin)m_mapJoins.get(objectRef);
    }

    void setJoin(OlapObjectRef objectRef, OlapJoin join)
    {
        m_mapJoins.put(objectRef, join);
    }

    public OlapHierarchy getHierarchy(OlapObjectRef hierarchyRef)
    {
        return (OlapHierarchy)m_mapHierarchies.get(hierarchyRef);
    }

    void setHierarchy(OlapObjectRef hierarchyRef, OlapHierarchy hierarchy)
    {
        m_mapHierarchies.put(hierarchyRef, hierarchy);
    }

    public OlapCubeHierarchy getCubeHierarchy(OlapObjectRef cubeHierarchyRef)
    {
        return (OlapCubeHierarchy)m_mapCubeHierarchies.get(cubeHierarchyRef);
    }

    void setCubeHierarchy(OlapObjectRef cubeHierarchyRef, OlapCubeHierarchy cubeHierarchy)
    {
        m_mapCubeHierarchies.put(cubeHierarchyRef, cubeHierarchy);
    }

    public OlapCubeFacts getCubeFacts()
    {
        return m_CubeFacts;
    }

    void setCubeFacts(OlapCubeFacts cubeFacts)
    {
        m_CubeFacts = cubeFacts;
    }

    public OlapCubeModel getCubeModel()
    {
        return m_CubeModel;
    }

    void setCubeModel(OlapCubeModel cubeModel)
    {
        m_CubeModel = cubeModel;
    }

    public OlapCube getCube()
    {
        return m_Cube;
    }

    /**
     * Builds a one-level tree with each measure as a child of the root; Hashtable enumeration
     * order is unspecified, so the children need not follow the order in which measures were set.
     */
    public synchronized Tree getMeasuresTree()
    {
        Tree tree = new Tree();
        for (Enumeration e = m_mapMeasures.elements(); e.hasMoreElements();)
        {
            OlapMeasure measure = (OlapMeasure)e.nextElement();
            tree.addChild(measure);
        }
        return tree;
    }

    /**
     * Get tree of dimensions - attributes.
     * Root - dimension, its children - attributes.
     */
    public synchronized Tree getDimensionsTree()
    {
        Tree tree = new Tree();
        for (Enumeration e = m_mapDimensions.elements(); e.hasMoreElements();)
        {
            OlapDimension dim = (OlapDimension)e.nextElement();
            // Each dimension becomes a top-level node, and its attributes are added beneath that
            // node.
            Node rootNode = tree.addChild(dim);
            // Attribute refs are resolved through m_mapAttributes, and refs with no stored
            // attribute are skipped; a dimension with three refs, one of them unknown, gets two
            // children.
            OlapObjectRef[] attrRefs = dim.getAttributeRefs();
            for (int i = 0; i < attrRefs.length; i++)
            {
                OlapAttribute attr = getAttribute(attrRefs[i]);
                if (attr != null)
                    rootNode.addChild(attr);
            }
        }
        return tree;
    }
}
