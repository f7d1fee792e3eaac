package com.ibm.qmf.qmflib.expr_builder;

import com.ibm.qmf.qmflib.QMFOptions;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;

public class FunctionPicker
{
  private static final String COPYRIGHT =
    "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
    "5625-DB2\n" + //$NON-NLS-1$
    "5724-E86\n" + //$NON-NLS-1$
    "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" + //$NON-NLS-1$
    "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or \n" + //$NON-NLS-1$
    "disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  private static final int RECENTS_NUM = 10;

  private static final char DELIMITER = '\0';
  private static final String DELIMITER_STRING = "" + DELIMITER; //$NON-NLS-1$
  private static final char FD_DELIMITER = '\u0001';
  private static final String FD_DELIMITER_STRING = "" + FD_DELIMITER; //$NON-NLS-1$
  private static final char FD_PLACEHOLDER = ' ';
  private static final String FD_PLACEHOLDER_STRING = "" + FD_PLACEHOLDER; //$NON-NLS-1$

  public final static int iCategoryMin               = 0;
  public final static int iCategoryFavorites         = 0;
  public final static int iCategoryRecents           = 1;
  public final static int iCategoryCharacter         = 2;
  public final static int iCategoryColumn            = 3;
  public final static int iCategoryConversion        = 4;
  public final static int iCategoryDatalink          = 5;
  public final static int iCategoryDateTime          = 6;
  public final static int iCategoryMathematical      = 7;
  public final static int iCategoryMiscellaneous     = 8;
  public final static int iCategorySpatial           = 9;
  public final static int iCategoryIMScoring         = 10;
  public final static int iCategoryMax               = 10;
  public final static int iCategoryCount             = 11; 

  public final static String[] astrCategoryID = {
    "IDS_CATEGORYFAVORITES", //$NON-NLS-1$
    "IDS_CATEGORYRECENT", //$NON-NLS-1$
    "IDS_CATEGORYCHARACTER", //$NON-NLS-1$
    "IDS_CATEGORYCOLUMN", //$NON-NLS-1$
    "IDS_CATEGORYCONVERSION", //$NON-NLS-1$
    "IDS_CATEGORYDATALINK", //$NON-NLS-1$
    "IDS_CATEGORYDATETIME", //$NON-NLS-1$
    "IDS_CATEGORYMATHEMATICAL", //$NON-NLS-1$
    "IDS_CATEGORYMISCELLANEOUS", //$NON-NLS-1$
    "IDS_CATEGORYSPATIAL", //$NON-NLS-1$
    "IDS_CATEGORYIMSCORING" //$NON-NLS-1$
  };

  private final ArrayList[] m_fdesc;
  private final Hashtable m_hsKnownFunctions;

  private final QMFOptions m_options;
  private int m_iLastCategory;
  private String m_strURL;
  private String m_strSpatialURL;

  protected FunctionPicker(QMFOptions options)
  {
    m_fdesc = new ArrayList[iCategoryCount];
    for (int i=0; i<iCategoryCount; i++)
    { 
      m_fdesc[i] = new ArrayList();
    }

    m_hsKnownFunctions = new Hashtable();
    m_options = options;
    m_strURL = null;
    m_strSpatialURL = null;
  }

  public void loadFromOptions()
  {
    load(m_options.getEbFavoriteFunctions(), iCategoryFavorites, -1);
    load(m_options.getEbRecentFunctions(), iCategoryRecents, RECENTS_NUM);
    m_iLastCategory = m_options.getEbLastCategory(); 
  }

  private void load(String strList, int iCategoryID, int nMax)
  {
    if (nMax <= 0)
      nMax = Integer.MAX_VALUE;

    StringTokenizer st = new StringTokenizer(strList, DELIMITER_STRING);
    for (int i=0; st.hasMoreTokens() && i<nMax; i++)
    {
      FunctionDescription fd = loadFromString(st.nextToken(), iCategoryID);
      if (fd != null)
      {
        addFunction(fd);
      }
    }
  }

  private String save(int iCategoryID)
  {
    StringBuffer buf = new StringBuffer();
    for (Iterator it = m_fdesc[iCategoryID].listIterator(); it.hasNext();)
    {
      FunctionDescription fd = (FunctionDescription)it.next();
      buf.append(saveToString(fd));
      buf.append(DELIMITER);
    }

    return buf.toString();
  }

  private String saveToString(FunctionDescription fd)
  {
    StringBuffer sb = new StringBuffer();

    sb.append(FD_PLACEHOLDER);
    sb.append(fd.getTreeText());
    sb.append(FD_DELIMITER);

    sb.append(FD_PLACEHOLDER);
    sb.append(fd.getInsertText());
    sb.append(FD_DELIMITER);

    sb.append(FD_PLACEHOLDER);

    return sb.toString();
  }

  private static String parse(StringTokenizer st, String strDefault)
  {
    try
    {
      String value = st.nextToken();

      if (value.startsWith(FD_PLACEHOLDER_STRING))
        value = value.substring(1);

      return value;
    }
    catch (Exception e)
    {
      // continue
    }
    return strDefault;
  }

  private FunctionDescription loadFromString(String string, int iCategoryID)
  {
    StringTokenizer st = new StringTokenizer(string, FD_DELIMITER_STRING);

    String strTreeText = parse(st, ""); //$NON-NLS-1$
    String strInsertText = parse(st, ""); //$NON-NLS-1$
    String strURL = null;
 
    FunctionDescription fd = new FunctionDescription(iCategoryID,
      strTreeText, strInsertText, strURL);

    fd = (FunctionDescription)m_hsKnownFunctions.get(fd);
    if (fd != null)
      fd = new FunctionDescription(iCategoryID, fd.getTreeText(),
        fd.getInsertText(), fd.getURL());

    return fd;
  }

  protected final void saveToOptions()
  {
    m_options.setEbFavoriteFunctions(save(iCategoryFavorites));
    m_options.setEbRecentFunctions(save(iCategoryRecents));
    m_options.setEbLastCategory(m_iLastCategory);
  }

  private void addUserFunction(FunctionDescription fd, int iCategoryID,
    int nMax)
  {
    int fdCategoryID = fd.getCategoryID();
    m_iLastCategory = fdCategoryID;

    ArrayList fdesc = m_fdesc[iCategoryID];

    FunctionDescription fdFound = (FunctionDescription)
      m_hsKnownFunctions.get(fd);
    if (fdFound != null)
    {
      fdesc.remove(fd);
      fd = new FunctionDescription(iCategoryID, fdFound.getTreeText(),
        fdFound.getInsertText(), fdFound.getURL());
      fdesc.add(0, fd);
    }

    if (fdesc.size() >= nMax && nMax > 0)
    {
      fdesc.remove(fdesc.size()-1);
    }

    saveToOptions();
  }

  protected final void addRecentFunction(FunctionDescription fd)
  {
    addUserFunction(fd, iCategoryRecents, RECENTS_NUM);
  }

  protected final void addFavoriteFunction(FunctionDescription fd)
  {
    addUserFunction(fd, iCategoryFavorites, -1);
  }

  protected final void removeFavoriteFunction(FunctionDescription fd)
  {
    m_fdesc[iCategoryFavorites].remove(fd);
    m_iLastCategory = fd.getCategoryID();
    saveToOptions();
  }

  private final void addFunction(FunctionDescription fd)
  {
    m_fdesc[fd.getCategoryID()].add(fd);
    m_hsKnownFunctions.put(fd, fd);
  }

  protected final void addFunction(int iCategoryID, String strTreeText,
    String strInsertText, String strURL)
  {
    String strAbsURL = null;

    if (strURL != null)
      if (iCategoryID == iCategorySpatial && getSpatialURLprefix() != null)
        strAbsURL = getSpatialURLprefix() + strURL;
      else
        strAbsURL = getURLprefix() + strURL;

    FunctionDescription fd = new FunctionDescription(iCategoryID,
      strTreeText, strInsertText, strAbsURL);
    addFunction(fd);
  }

  protected final String getResource(String id) 
  {
    return ExpressionBuilderRes.getResourceString(m_options.getLocalizator(), id);
  } 

  protected void setURLprefix(String strPrefix)
  {
    m_strURL = strPrefix;
  }

  public String getURLprefix()
  {
    return m_strURL;
  }

  protected void setSpatialURLprefix(String strSpatialPrefix)
  {
    m_strSpatialURL = strSpatialPrefix;
  }

  public String getSpatialURLprefix()
  {
    return m_strSpatialURL;
  } 

  public boolean [] getCategories()
  {
    boolean abCategories[] = new boolean[iCategoryCount]; 
    for (int i = 0; i < iCategoryCount; i++)
      abCategories[i] = m_fdesc[i].size() != 0;
    abCategories[iCategoryRecents] = true;
    abCategories[iCategoryFavorites] = true; 

    return abCategories;
  }

  public FunctionDescription [] getFunctions(int iCategoryID)
  {
    return (FunctionDescription [])m_fdesc[iCategoryID].toArray(FunctionDescription.MARKER);
  }

  public int getLastCategory()
  {
    return m_iLastCategory;
  }
}
