/*
 * Holds the in-memory description of a visual report: a version string, one layout object, one
 * linked document, and ordered lists of sections, columns, variables, linked pictures, embedded
 * pictures and groups. Each add method appends to the end of its list without checking for
 * duplicates, so an element's index is its insertion position. Sections can also be looked up by
 * type or by type and group name, and removed.
 */
package com.ibm.qmf.qmflib.layout;

import com.ibm.qmf.qmflib.VisualReport;
import com.ibm.qmf.qmflib.layout.vr.VRColumn;
import com.ibm.qmf.qmflib.layout.vr.VREmbeddedPicture;
import com.ibm.qmf.qmflib.layout.vr.VRGroup;
import com.ibm.qmf.qmflib.layout.vr.VRLayout;
import com.ibm.qmf.qmflib.layout.vr.VRLinkedDocument;
import com.ibm.qmf.qmflib.layout.vr.VRLinkedPicture;
import com.ibm.qmf.qmflib.layout.vr.VRSection;
import com.ibm.qmf.qmflib.layout.vr.VRVariable;

import java.util.Vector;

public class VisualReportLayout 
{
	private static final String COPYRIGHT = 
		"Licensed Materials - Property of Examplesoft\n"+
		"5625-DB2\n"+
		"5724-E86\n"+
		"(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n"+
		"(c) Copyright Sample Works LLC 1999 - 2004  All Rights Reserved. \n"+
		"US Government Users Restricted Rights - Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";

		private String   m_strVersion = "";
		/**
		 * Created with the object and never replaced, since there is no setter, so getVRLayout and
		 * getVRLinkedDocument never return null and callers edit the returned instances in place.
		 */
		private VRLayout m_vrLayout = new VRLayout();
		private VRLinkedDocument m_vrLinkedDocument = new VRLinkedDocument();

		public void setVRVersion(String strVersion)
		{
			m_strVersion = strVersion;
		}

		public String getVRVersion()
		{
			return m_strVersion;
		}

		public VRLayout getVRLayout()
		{
			return m_vrLayout;
		}
		
		public VRLinkedDocument getVRLinkedDocument()
		{
			return m_vrLinkedDocument;
		}

        /**
         * Each list keeps insertion order and accepts duplicates; the index-based getters read
         * from these lists directly.
         */
        private Vector m_vColumns = new Vector();
		private Vector m_vVariables = new Vector();
        private Vector m_vLinkedPictures = new Vector();
        private Vector m_vEmbeddedPictures = new Vector();
        private Vector m_vGroups = new Vector();
		private Vector m_vSections = new Vector();

        private int m_iGroupsCounter = 0;

		public VisualReportLayout(VisualReport vr)
		{
		}
		
		public void addSection(VRSection vrSection)
		{
			m_vSections.addElement(vrSection);
		}

		public int getSectionsNum()
		{
			return m_vSections.size();
		}
		
		/**
		 * Unlike the column, variable, picture and group getters, the index is not range-checked
		 * here, so a bad index makes Vector.elementAt throw ArrayIndexOutOfBoundsException.
		 */
		public VRSection getSection(int idx)
		{
			return (VRSection)m_vSections.elementAt( idx);
		}

		/**
		 * Scans in insertion order and returns the first section whose type equals iType, whatever
		 * its group name; returns null when none matches or there are no sections.
		 */
		public VRSection getSectionByType(int iType)
		{
			for( int i=0; i<m_vSections.size(); i++) 
			{
				VRSection vrSection = (VRSection)m_vSections.elementAt(i);
				if ( vrSection.getType()==iType) 
					return vrSection;
			}
			return null;
		}

		/**
		 * Matches on both type and group name; a section with a null group name never matches, and
		 * a null strGroupName never matches because equals(null) is false. For example, with
		 * sections (type 2, "A") and (type 2, "B"), a call with (2, "B") skips the first and
		 * returns the second.
		 */
		public VRSection getSectionByType(int iType, String strGroupName)
		{
			for( int i=0; i<m_vSections.size(); i++) 
			{
				VRSection vrSection = (VRSection)m_vSections.elementAt(i);
				String strName = vrSection.getGroupName();
				if ( vrSection.getType()==iType && strName != null && 
						strName.equals( strGroupName)) 
					return vrSection;
			}
			return null;
		}

		/**
		 * Returns a new array on each call, so changing its entries does not touch the stored
		 * list, though the sections themselves are shared.
		 */
		public VRSection [] getSections()
		{
			return (VRSection[])m_vSections.toArray( new VRSection[0]);
		}

		public void addColumn( VRColumn vrNewColumn)
		{
			m_vColumns.addElement( vrNewColumn);
		}
		
		/**
		 * Indexes are 0-based; a negative index or one at or past the size yields null instead of
		 * an exception, e.g. with three columns, index 3 returns null.
		 */
		public VRColumn getColumn( int iIndex)
		{
			VRColumn vrColumn = null;
			if( iIndex>=0 && iIndex<m_vColumns.size())
				vrColumn = (VRColumn)m_vColumns.get( iIndex);
			return vrColumn;
		}

		public VRColumn[] getColumns()
		{
			return (VRColumn[])m_vColumns.toArray( new VRColumn[0]);
		}

		public int getColumnsNum()
		{
			return m_vColumns.size();
		}

		public void addVariable( VRVariable vrNewVariable)
		{
			m_vVariables.addElement( vrNewVariable);
		}
		
		public VRVariable getVariable( int iIndex)
		{
			VRVariable vrVariable = null;
			if( iIndex>=0 && iIndex<m_vVariables.size())
				vrVariable = (VRVariable)m_vVariables.get( iIndex);
			return vrVariable;
		}

		public VRVariable[] getVariables()
		{
			return (VRVariable[])m_vVariables.toArray( new VRVariable[0]);
		}

        public VRLinkedPicture getLinkedPicture( int iIndex)
        {
            VRLinkedPicture vrLinkedPicture = null;
					  if( iIndex>=0 && iIndex<m_vLinkedPictures.size())
    					vrLinkedPicture = (VRLinkedPicture)m_vLinkedPictures.get( iIndex);
            return vrLinkedPicture;
        }

        public VRLinkedPicture[] getLinkedPictures()
        {
            return (VRLinkedPicture[])m_vLinkedPictures.toArray( new VRLinkedPicture[ m_vLinkedPictures.size()]);
        }


        public void addLinkedPicture( VRLinkedPicture vrPicture)
        {
            m_vLinkedPictures.addElement( vrPicture);
        }

        public VREmbeddedPicture getEmbeddedPicture( int iIndex)
        {
            VREmbeddedPicture vrEmbeddedPicture = null;
            if( iIndex>=0 && iIndex<m_vEmbeddedPictures.size())
                vrEmbeddedPicture = (VREmbeddedPicture)m_vEmbeddedPictures.get( iIndex);
            return vrEmbeddedPicture;
        }
        
        public VREmbeddedPicture[] getEmbeddedPictures()
        {
            return (VREmbeddedPicture[])m_vEmbeddedPictures.toArray( new VREmbeddedPicture[0]);
        }

        public void addEmbeddedPicture( VREmbeddedPicture vrPicture)
        {
            m_vEmbeddedPictures.addElement( vrPicture);
        }


        public VRGroup getGroup( int iIndex)
        {
            VRGroup vrGroup = null;
            if( iIndex>=0 && iIndex<m_vGroups.size())
                vrGroup = (VRGroup)m_vGroups.get( iIndex);
            return vrGroup;
        }

        public VRGroup[] getGroups()
        {
            return (VRGroup[])m_vGroups.toArray( new VRGroup[0]);
        }

		public int getGroupsNum()
		{
			return m_vGroups.size();
		}

        public void addGroup( VRGroup vrGroup)
        {
            m_vGroups.addElement( vrGroup);
        }

		/**
		 * Removes the first element equal to vrSection and does nothing if it is absent; later
		 * sections shift down by one, so an index taken earlier for getSection may then point at a
		 * different section.
		 */
		public void deleteSection( VRSection vrSection)
		{
			m_vSections.removeElement(vrSection);
		}
}
