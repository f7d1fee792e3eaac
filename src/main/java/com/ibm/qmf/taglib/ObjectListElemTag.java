/*
 * Publishes the contents of an ObjectList for the "ObjectListElemUI" page. The list is found by
 * the attribute name given to setList, and width and height come from parsed expressions. On
 * display, each object becomes a set of indexed request attributes (value, localized type label,
 * full name, comment and icon name), and the object count is published as well. After the page is
 * included, the count, the size attributes and the list reference are dropped, and doClean resets
 * all three fields.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.qmflib.ObjectList;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFObjectBase;
import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.util.NLSLocalizator;

import java.text.MessageFormat;

public class ObjectListElemTag extends BaseTag implements UI, NameSpace {
    private static final String COPYRIGHT =
            "Licensed Materials - Property of Example Co.\n" +
            "5625-DB2\n" +
            "5724-E86\n" +
            "(c) Copyright Example Co. 1999, 2004  All Rights Reserved.\n" +
            "(c) Copyright Acme Widgets Ltd. 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Co.";
    private static final String LIST_COUNT_ATTR = "$to";
    private static final String WIDTH_ATTR = "$width";
    private static final String HEIGHT_ATTR = "$height";
    /**
     * Patterns in which MessageFormat replaces {0} with the object index; '$' stays literal, so
     * index 3 gives "$3.type", "$3.name", "$3.comment", "$3.icon" and "$3".
     */
    private static final String OBJ_TYPES_ATTRS = "${0}.type";
    private static final String OBJ_FULLNAMES_ATTRS = "${0}.name";
    private static final String OBJ_COMMENTS_ATTRS = "${0}.comment";
    private static final String OBJ_ICONS_ATTRS = "${0}.icon";
    private static final String OBJ_VALUES_ATTRS = "${0}";

    
	private String m_strWidth = ""; 
    private String m_strHeight = "";
    
    private ObjectList m_list;

	protected void doClean() {
        super.doClean();
        m_list = null;
        m_strWidth = "";
        m_strHeight = "";
    }

    public void setWidth(String value) {
    	m_strWidth = parseExpr(value, "");
    }
    
    public void setHeight(String value) {
    	m_strHeight = parseExpr(value, "");
    }

    /**
     * Looks up the attribute with the given name and keeps it as the list; doStartTagDisplay needs
     * it to be set by then.
     */
    public void setList(String value) {
    	m_list = (ObjectList) findAttribute(value);
    }
    
	public String getJspName() {
      return "ObjectListElemUI";
    }

    public int doStartTagDisplay() throws javax.servlet.ServletException, java.io.IOException {
    	
    	setRequestAttribute(WIDTH_ATTR, m_strWidth);
    	setRequestAttribute(HEIGHT_ATTR, m_strHeight);

        int numOfObjects = m_list.getNumObjects();

        setRequestAttribute(LIST_COUNT_ATTR, numOfObjects);
        
        for(int i = 0; i < numOfObjects; i++) {        

        	QMFObject obj = m_list.getObject(i);
            String fullName = obj.getFullNameEnquoted();
            String strComment = ((QMFObjectBase) obj).getComment();
            String type = ((QMFObjectBase) obj).getType();
            String subType = ((QMFObjectBase) obj).getSubType();            
            String strImgName = null;
            
            // Picks the icon name from the object type, using the subtype only for QUERY. For
            // example, QUERY with OLAP gives "olapq", PROMPTED gives "pquery", and any other
            // subtype gives "sqlquery". A null or unknown type leaves the icon null.
            if (type != null) {
	            if (type.equals("TABLE")) {
	                strImgName = "table";
	            } else
		            if (type.equals("FORM")) {
		                strImgName = "form";
					} else
		            if (type.equals("QUERY")) {
		                if (subType.equals("PROMPTED"))
		                    strImgName = "pquery";
						else if (subType.equals("OLAP"))
		                	strImgName = "olapq";
						else
		                	strImgName = "sqlquery";
					} else
		            if (type.equals("PROC")) {
		                 strImgName = "proc";
					} else
                    if (type.equals("REPORT")) {
                         strImgName = "vreport";
                    }
            }

            // The label is localized for the five known types, is the raw type for any other type,
            // and is "" when the type is null.
            String strType = type==null ? "" : type;
			NLSLocalizator localizator = ((QMFOptions) getOptions()).getLocalizator();
			if ("TABLE".equals(type)) {
                strType = WER.getResourceString(localizator, "IDS_PQEditColumnListTag_ColumnHeaderTable");
			} else
	            if ("FORM".equals(type)) {
	                strType = WER.getResourceString(localizator, "IDS_QMFFormDocument_Operations_Form_Title");
				} else
	            if ("QUERY".equals(type)) {
	                strType = WER.getResourceString(localizator, "IDS_QueryDocument_Operations_Title");
				} else
	            if ("PROC".equals(type)) {
	                strType = WER.getResourceString(localizator, "IDS_ProcedureDocument_Operations_Title");
				} else
	            if ("REPORT".equals(type)) {
	                strType = WER.getResourceString(localizator, "IDS_VRepDocument_Operations_Form_Title");
				}
			
			// The index is passed as a string so no digit grouping appears in the key; index 1000
			// becomes "$1000", not "$1,000".
			Object[] params = new Object[] {String.valueOf(i)};             
			// Both the plain index key and the ".name" key hold the enquoted full name.
			setRequestAttribute(MessageFormat.format(OBJ_VALUES_ATTRS, params), fullName);
			setRequestAttribute(MessageFormat.format(OBJ_TYPES_ATTRS, params), strType);
			setRequestAttribute(MessageFormat.format(OBJ_FULLNAMES_ATTRS, params), fullName);
			setRequestAttribute(MessageFormat.format(OBJ_COMMENTS_ATTRS, params), strComment);
			setRequestAttribute(MessageFormat.format(OBJ_ICONS_ATTRS, params), strImgName);
		}
        return EVAL_BODY_INCLUDE;
    }

	/**
	 * Also drops the list reference, so the next use must call setList again before display.
	 */
	public void doAfterJspIncluded() {
		removeRequestAttribute(LIST_COUNT_ATTR);
		removeRequestAttribute(WIDTH_ATTR);
		removeRequestAttribute(HEIGHT_ATTR);
		m_list = null;
	}
    

}
