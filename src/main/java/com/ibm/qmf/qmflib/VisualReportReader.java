/*
 * Reads a visual report XML document from a character stream with a SAX parser and fills a
 * VisualReportLayout created for the given VisualReport. All of the work happens in the
 * constructor: it stores the reader, creates the layout, takes the session, and then init builds
 * the parser and parses at once, so getLayout returns a filled layout as soon as the object
 * exists. The inner content handler maps each element name to an integer id through a static table
 * and pushes that id on a stack. It copies the tag's attributes into a shared table and then
 * builds the matching model object in a switch. Group and Section objects collect their child
 * elements and are handed to the layout when their end tag pops them. Missing or unresolvable
 * attributes become a MissingAttributeException wrapped in a SAXException, which processException
 * unwraps into a QMFException or rethrows as a runtime exception.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.qmflib.layout.VisualReportLayout;
import com.ibm.qmf.qmflib.layout.vr.VRColumn;
import com.ibm.qmf.qmflib.layout.vr.VRColumnType;
import com.ibm.qmf.qmflib.layout.vr.VRControl;
import com.ibm.qmf.qmflib.layout.vr.VREmbeddedPicture;
import com.ibm.qmf.qmflib.layout.vr.VRExpression;
import com.ibm.qmf.qmflib.layout.vr.VRGroup;
import com.ibm.qmf.qmflib.layout.vr.VRLabel;
import com.ibm.qmf.qmflib.layout.vr.VRLayout;
import com.ibm.qmf.qmflib.layout.vr.VRLine;
import com.ibm.qmf.qmflib.layout.vr.VRLinkedDocument;
import com.ibm.qmf.qmflib.layout.vr.VRLinkedPicture;
import com.ibm.qmf.qmflib.layout.vr.VRPicture;
import com.ibm.qmf.qmflib.layout.vr.VRSection;
import com.ibm.qmf.qmflib.layout.vr.VRTextBox;
import com.ibm.qmf.qmflib.layout.vr.VRVariable;
import com.ibm.qmf.qmflib.layout.vr.VRWidthTypes;
import com.ibm.qmf.util.codec.Base64Codec;
import com.ibm.qmf.util.struct.ColorDescription;
import com.ibm.qmf.util.struct.IntStack;

import java.io.Reader;
import java.util.Hashtable;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Each instance parses one document, inside its constructor. Its instance fields hold the parse
 * state that the outer class and the inner content handler share.
 */
public class VisualReportReader
	implements VRTagAndAttrHolder
	{
	private static final String LICENSE_TEXT = 

		"Licensed Materials - Property of Example Company\n" +
		"5625-DB2\n" +
		"5724-E86\n" +

		"(c) Copyright Example Company 1999, 2004  " +
		"All Rights Reserved.\n" +
		"(c) Copyright Sample Works Ltd. 1999 - 2004  All Rights Reserved. \n" + 
        "US Government Users Restricted Rights - Use, duplication or \n" + 
        "disclosure restricted by GSA ADP Schedule Contract with Example Company.";

  private static final char C_BLANK = ' ';
  /**
   * The class name given to XMLReaderFactory.createXMLReader. If that parser class cannot be
   * loaded, the factory throws a SAXException, and processException turns it into a QMFException
   * thrown from the constructor.
   */
  private static final String SAX_PATH = "org.apache.xerces.parsers.SAXParser";
  private static final String VALUE_ONE = "1";
  private static final String UTF8_ENCODING_NAME = "UTF8";


  /**
   * Static table from element local name to a boxed id. The static initializer fills it once at
   * class load, and afterwards it is only read, by resolveElement. The lookup uses String
   * equality, so names are case-sensitive.
   */
  private static final Hashtable m_hsElemToIDMap = new Hashtable();

  /**
   * Returned by resolveElement for names not in the table. The id is still pushed so that
   * endElement pops stay paired, and no switch case matches it, so such elements and their
   * attributes are ignored.
   */
  private static final int ID_TAG_UNKNOWN_ELEMENT = -1;
  private static final int ID_TAG_VR = 0;
  /**
   * DataSource and the plural wrapper ids (Columns, Variables, LinkedPictures, EmbeddedPictures,
   * Groups, Sections) have no case in startElement or endElement. They are recognized only so the
   * parser can pass through them to their children.
   */
  private static final int ID_TAG_DATASOURCE = 1;
  private static final int ID_TAG_LINKEDDOCUMENT = 2;
  private static final int ID_TAG_COLUMNS = 3;
  private static final int ID_TAG_COLUMN = 4;
  private static final int ID_TAG_VARIABLES = 5;
  private static final int ID_TAG_VARIABLE = 6;
  private static final int ID_TAG_LINKEDPICTURES = 7;
  private static final int ID_TAG_LINKEDPICTURE = 8;
  private static final int ID_TAG_LAYOUT = 9;
  private static final int ID_TAG_EMBEDDEDPICTURES = 10;
  private static final int ID_TAG_EMBEDDEDPICTURE = 11;
  private static final int ID_TAG_GROUPS = 12;
  private static final int ID_TAG_GROUP = 13;
  private static final int ID_TAG_EXPRESSION = 14;
  private static final int ID_TAG_SECTIONS = 15;
  private static final int ID_TAG_SECTION = 16;
  private static final int ID_TAG_LABEL = 17;
  private static final int ID_TAG_LINE = 18;
  private static final int ID_TAG_PICTURE = 19;
  private static final int ID_TAG_TEXTBOX = 20;


  /**
   * Character stream from the constructor, which init wraps in an InputSource. This class does not
   * close it.
   */
  private Reader m_readerSource = null;

  /**
   * The group being built. Group start sets its name, each Expression start appends to it, and the
   * Group end hands it to the layout and replaces it with a fresh object.
   */
  private VRGroup m_vrGroup = new VRGroup();
  /**
   * The section being built. It is replaced at each Section start, and Label, Line, Picture and
   * TextBox elements append to it. At the Section end it is handed to the layout and replaced
   * again.
   */
  private VRSection m_vrSection = new VRSection();

  /**
   * characters appends every text chunk the parser reports here, whatever element it belongs to.
   */
  private StringBuffer m_sbTagCharacterData = new StringBuffer ();
  private XMLReader
    m_parser = null;
  /**
   * As an inner-class instance, the handler reads and writes the outer fields directly: the stack,
   * the attribute table, the pending group and section, and the layout.
   */
  private MyContHandler m_ch = new MyContHandler ();

  private InputSource m_xmlSource = null;

  /**
   * Attributes of the start tag now being handled, keyed by local name. It is cleared and refilled
   * at each startElement. getAttribute removes an entry as it reads it, so asking for the same
   * name a second time within one element returns null.
   */
  private Hashtable
    m_hsAttributes = new Hashtable ();
  
  /**
   * Ids of the currently open elements, innermost on top. The top value names the element in every
   * MissingAttributeException. Each push in startElement must be matched by the pop in endElement.
   */
  private IntStack
    m_stackActiveTags = new IntStack (20);
  
  /**
   * Runs once when the class loads, so the name table is complete before any constructor can
   * parse.
   */
  static
    {
    initHashtables ();
    }

  private final static void initHashtables ()
    {  	
    m_hsElemToIDMap.put ("VR", new Integer (ID_TAG_VR));
    m_hsElemToIDMap.put ("DataSource", new Integer (ID_TAG_DATASOURCE));
    m_hsElemToIDMap.put ("LinkedDocument", new Integer (ID_TAG_LINKEDDOCUMENT));
    m_hsElemToIDMap.put ("Columns", new Integer (ID_TAG_COLUMNS));
    m_hsElemToIDMap.put ("Column", new Integer (ID_TAG_COLUMN));
    m_hsElemToIDMap.put ("Variables", new Integer (ID_TAG_VARIABLES));
    m_hsElemToIDMap.put ("Variable", new Integer (ID_TAG_VARIABLE));
    m_hsElemToIDMap.put ("LinkedPictures", new Integer (ID_TAG_LINKEDPICTURES));
    m_hsElemToIDMap.put ("LinkedPicture", new Integer (ID_TAG_LINKEDPICTURE));
    m_hsElemToIDMap.put ("Layout", new Integer (ID_TAG_LAYOUT));
    m_hsElemToIDMap.put ("EmbeddedPictures", new Integer (ID_TAG_EMBEDDEDPICTURES));
    m_hsElemToIDMap.put ("EmbeddedPicture", new Integer (ID_TAG_EMBEDDEDPICTURE));
    m_hsElemToIDMap.put ("Groups", new Integer (ID_TAG_GROUPS));
    m_hsElemToIDMap.put ("Group", new Integer (ID_TAG_GROUP));
    m_hsElemToIDMap.put ("Expression", new Integer (ID_TAG_EXPRESSION));
    m_hsElemToIDMap.put ("Sections", new Integer (ID_TAG_SECTIONS));
    m_hsElemToIDMap.put ("Section", new Integer (ID_TAG_SECTION));
    m_hsElemToIDMap.put ("Label", new Integer (ID_TAG_LABEL));
    m_hsElemToIDMap.put ("Line", new Integer (ID_TAG_LINE));
    m_hsElemToIDMap.put ("Picture", new Integer (ID_TAG_PICTURE));
    m_hsElemToIDMap.put ("TextBox", new Integer (ID_TAG_TEXTBOX));
    }

  /**
   * The field order matters. The layout and the session must be assigned before init, because init
   * parses immediately: the handler writes into m_vrl, and TextBox elements pass m_session to
   * VRTextBox.
   */
  public VisualReportReader (Reader source, VisualReport vrd) throws QMFException
    {
	  m_readerSource = source;
	  m_vrl = new VisualReportLayout (vrd);
	  m_session = vrd.getSession ();
	  
	  init ();
    }

	//-------------------------------------------------------------------

	/**
	@exclude
	*/
	private final QMFSession
		m_session;
	
	/**
	 * Always throws. If the exception is a SAXException that carries an embedded exception, that
	 * inner exception is used instead. Runtime exceptions are rethrown unchanged, and anything
	 * else, including a SAXException with nothing embedded, is wrapped in a QMFException with code
	 * 10.
	 */
	private void processException (Exception e)
		throws QMFException
	{
		if (e instanceof SAXException)
		{
			// For example, startElement wraps a MissingAttributeException as new SAXException(me),
			// and here getException returns that me again, so it becomes the cause of the
			// QMFException.
			Exception eOfSax = ((SAXException) e).getException ();
			if (eOfSax != null)
			{
				e = eOfSax;
			}
		}
                    
		if (e instanceof RuntimeException)
		{
			throw (RuntimeException) e;
		}
		else
		{
			throw new QMFException (10, e);
		}
	}

  protected void init () throws QMFException
    {
    m_xmlSource = new InputSource (m_readerSource);
    try
      {
      // If creation fails, processException throws, so setContentHandler below is never reached
      // with a null parser.
      m_parser = 
        XMLReaderFactory.createXMLReader (SAX_PATH);
      // report documents must not pull in external entities
      m_parser.setFeature ("http://xml.org/sax/features/external-general-entities", false);
      // Both external entity features are switched off before parsing starts. If the parser
      // rejects either feature name, the resulting SAX exception goes to the same catch and leaves
      // as a QMFException.
      m_parser.setFeature ("http://xml.org/sax/features/external-parameter-entities", false);
      }
		catch (Exception e)
		{
			processException (e);
		}
    // The handler must be attached before parse, because it is what builds the layout from the
    // parse events.
    m_parser.setContentHandler (m_ch);
    // Parsing happens here, inside construction, rather than at a later call by the caller.
    parseData ();
    }


  /**
   * Hands the wrapped reader to the parser. Every model object the handler builds ends up in
   * m_vrl, and any failure leaves through processException.
   */
  public void parseData () throws QMFException
    {
    try
      {
      m_parser.parse (m_xmlSource);
      }
		catch (Exception e)
		{
			processException (e);
		}
    }

  
  //	------------------ Content Handler Implementation ---------

	class MyContHandler
		implements ContentHandler
		{
		private static final String LICENSE_TEXT = VisualReportReader.LICENSE_TEXT;

		public MyContHandler ()
			{
			}

    /**
     * The parser may split one text node across several calls, so each chunk is appended rather
     * than assigned.
     */
    public void characters (char[] ch, int start, int length)
      {
      m_sbTagCharacterData.append (ch, start, length);
      }
    
    /**
     * Takes the value out of the attribute table, so it is consumed. A required attribute that is
     * absent throws with the id on top of the stack; for example, a Column without a name gives
     * MissingAttributeException(4, "name").
     */
    private String getAttribute (String sParamName, boolean bMandatory) throws MissingAttributeException
      {
      String s = (String) m_hsAttributes.remove (sParamName);
      if (bMandatory)
        {
        if (s == null)
          {
          throw new MissingAttributeException (m_stackActiveTags.getTopValue (), sParamName);
          }
        }
      return s;
      }
    
    private String getRequiredAttribute (String sParamName) throws MissingAttributeException
      {
      return getAttribute (sParamName, true);
      }
    
    /**
     * With bMandatory false, getAttribute never throws, so the catch is only there to satisfy the
     * compiler. An absent attribute yields null.
     */
    private String getOptionalAttribute (String sParamName)
      {
      try
        {
        return getAttribute (sParamName, false);
        }
      catch (MissingAttributeException me)
        {
        return null;
        }
      }
    
    /**
     * An absent attribute returns sDefault. An attribute present with the value "" returns "", not
     * the default, because only null is replaced.
     */
    private String getOptionalAttribute (String sParamName, String sDefault)
      {
      try
        {
        String s = getAttribute (sParamName, false);
        if (s == null)
          {
          return sDefault;
          }
        else
          {
          return s;
          }
        }
      catch (MissingAttributeException me) // this should never happen
        {
        return sDefault;
        }
      }

    /**
     * Null or empty returns the default; any other text goes to ColorDescription.decodeShort.
     */
    private ColorDescription parseColor (String sValue, ColorDescription cdDefault)
      {
      if (sValue == null || sValue.length () == 0)
        {
        return cdDefault;
        }
      else
        {
        return parseColor (sValue);
        }
      }
    
    private ColorDescription parseColor (String sValue)
      {
      return ColorDescription.decodeShort (sValue);
      }
    
    /**
     * Only null or empty gives the default. Boolean.valueOf returns true just for "true" in any
     * case, so a value such as "1" or "yes" yields false, not bDefault.
     */
    private boolean parseBoolean (String sValue, boolean bDefault)
      {
      if (sValue == null || sValue.length () == 0)
        {
        return bDefault;
        }
      else
        {
        return parseBoolean (sValue);
        }
      }
    
    private boolean parseBoolean (String sValue)
      {
      return Boolean.valueOf (sValue).booleanValue ();
      }
    
    /**
     * The default applies only to null or empty. Float.parseFloat trims surrounding whitespace but
     * throws NumberFormatException on text like "abc", and that exception is not turned into a
     * MissingAttributeException.
     */
    private float parseFloat (String sValue, float fDefault)
      {
      if (sValue == null || sValue.length () == 0)
        {
        return fDefault;
        }
      else
        {
        return parseFloat (sValue);
        }
      }

    private float parseFloat (String sValue)
      {
      return Float.parseFloat (sValue); 
      }
    
    /**
     * Integer.parseInt does not trim, so " 12" throws NumberFormatException, while "" or an absent
     * attribute gives nDefault.
     */
    private int parseInt (String sValue, int nDefault)
      {
      if (sValue == null || sValue.length () == 0)
        {
        return nDefault;
        }
      else
        {
        return parseInt (sValue);
        }
      }
    
    private int parseInt (String sValue)
      {
      return Integer.parseInt (sValue);
      }
    
		/**
		 * The ContentHandler interface requires these callbacks; the reader needs no locator,
		 * document or prefix events.
		 */
		public void setDocumentLocator (Locator locator)
			{
			}

		public void startDocument ()
			{
			}

		public void endDocument ()
			{
			}

		public void startPrefixMapping (String prefix, String uri) 
			{
			}

		public void endPrefixMapping (String prefix) 
			{
			}

		/**
		 * The steps run in order: resolve the id, push it, reload the attribute table, then build
		 * the object for the id. The push comes first so that any error raised while reading
		 * attributes names this element and the stack stays paired with endElement.
		 */
		public void startElement (String uri, String localName, String qName, Attributes atts)
				throws SAXException 
			{
      // The namespace URI is passed along, but resolveElement ignores it, so the same local name
      // maps to the same id in any namespace.
      int nLocalElemId = resolveElement (uri, localName);
      
      m_stackActiveTags.push (nLocalElemId);
        
      // Clearing drops attributes the previous element left unread, such as unknown names, so they
      // cannot leak into this element.
      m_hsAttributes.clear (); 
      int nCntAttrs = atts.getLength (); 
      for (int i=0; i<nCntAttrs; i++)
        {
        m_hsAttributes.put (atts.getLocalName (i), atts.getValue (i));
        }

      try
        {
        switch (nLocalElemId)
          {
          case ID_TAG_VR: // VisualReport
            {
            // Missing version throws before trim, so trim never sees null.
            String sVersion = getRequiredAttribute ("version").trim ();
            m_vrl.setVRVersion (sVersion);
            break;
            }
          case ID_TAG_LINKEDDOCUMENT: // LinkedDocument
            {
            // This fills the layout's existing linked-document object rather than a new one, so
            // each LinkedDocument element overwrites the same fields.
            VRLinkedDocument vrld = m_vrl.getVRLinkedDocument ();
            vrld.setServerName (getOptionalAttribute ("server-name", ""));
            vrld.setObjectOwner (getOptionalAttribute ("object-owner", ""));
            vrld.setObjectName (getOptionalAttribute ("object-name", ""));
            vrld.setObjectPath (getOptionalAttribute ("object-path", ""));
            
            // An absent object-type is resolved as the empty string. Whenever resolveType answers
            // -1, the element fails as if object-type were missing.
            String sType = getOptionalAttribute ("object-type", "");
            int nType = VRLinkedDocument.resolveType (sType);
            if (nType == -1)
              {
              throw new MissingAttributeException (m_stackActiveTags.getTopValue (), "object-type");
              }
            vrld.setObjectType (nType);
            vrld.setAlwaysUse (parseBoolean (getOptionalAttribute ("always-use"), false));
            break;
            }
          case ID_TAG_COLUMN: // Column
            {
            VRColumn vrc = new VRColumn ();
            vrc.setName (getRequiredAttribute ("name"));
            
            // Any exception from resolveDataType is reported as a missing "type". An absent type
            // sets INTEGER. Column passes the raw text, while Variable below trims it first.
            String sColumnType = getOptionalAttribute ("type");
            if (sColumnType != null) // optional, int by default
              {
              try
                {
                VRColumnType nType = VRColumnType.resolveDataType (sColumnType);
                vrc.setType (nType);
                }
              catch(Exception me)
                {
                throw new MissingAttributeException (m_stackActiveTags.getTopValue (), "type");
                }
              }
            else
              {
              vrc.setType (VRColumnType.INTEGER);
              }
            
            vrc.setLinkedColumn (getOptionalAttribute ("linked-column", ""));

            // Columns reach the layout in document order, each fully set before it is added.
            m_vrl.addColumn (vrc);
            break;
            }
          case ID_TAG_VARIABLE: // Variable
            {
            VRVariable vrv = new VRVariable ();
            vrv.setName (getRequiredAttribute ("name"));
            
            String sVariableType = getOptionalAttribute ("type");
            if (sVariableType != null) // optional, int by default
              {
              sVariableType = sVariableType.trim ();
              try
                {
                VRColumnType nType = VRColumnType.resolveDataType (sVariableType);
                vrv.setType (nType);
                }
              catch(Exception me)
                {
                throw new MissingAttributeException (m_stackActiveTags.getTopValue (), "type");
                }
              }
            else
              {
              vrv.setType (VRColumnType.INTEGER);
              }
            
            // value is required and is read only after the type has been resolved, so a bad type
            // is reported before a missing value.
            vrv.setValue (getRequiredAttribute ("value"));
            
            m_vrl.addVariable (vrv);
            break;
            }
          case ID_TAG_LINKEDPICTURE: // LinkedPicture
            {
            VRLinkedPicture vrlp = new VRLinkedPicture ();
            vrlp.setName (getRequiredAttribute ("name"));
            vrlp.setPath (getRequiredAttribute ("path"));
            m_vrl.addLinkedPicture (vrlp);
            break;
            }
          case ID_TAG_LAYOUT: // Layout
            {
            // This edits the layout's existing VRLayout and calls every setter, so each absent
            // attribute resets its field to the fallback written here: floats become 0, grid
            // colour grey, grid style 1, the three flags true, measures -1, orientation 0 and
            // paper size 0.
            VRLayout vrlt = m_vrl.getVRLayout ();
            
            String sBuf = "";
            vrlt.setFixedWidth (parseFloat (getOptionalAttribute ("fixed-area-width"), 0));
            vrlt.setGridLinesColor (parseColor (getOptionalAttribute ("grid-color"), VRSection.DEFAULT_COLOR_GREY));
            vrlt.setGridHeight (parseFloat (getOptionalAttribute ("grid-height"), 0));
            vrlt.setGridWidth (parseFloat (getOptionalAttribute ("grid-width"), 0));
            String sGridStyle = getOptionalAttribute ("grid-style");
            if (sGridStyle != null)
              {
              try
                {
                int nGridStyle = VRLayout.resolveGridStyle (sGridStyle);
                vrlt.setGridStyle (nGridStyle);
                }
              catch(Exception me)
                {
                throw new MissingAttributeException (m_stackActiveTags.getTopValue (), "grid-style");
                }
              }
            else
              {
              vrlt.setGridStyle (1);
              }
            
            vrlt.setShowRulers (parseBoolean (getOptionalAttribute ("show-rulers"), true));
            vrlt.setShowSectionHeadings (parseBoolean (getOptionalAttribute ("show-section-headings"), true));
            vrlt.setSnapToGrid (parseBoolean (getOptionalAttribute ("snap-to-grid"), true));
            
            String sTypeMetric = getOptionalAttribute ("type-metric");
            if (sTypeMetric != null)
              {
              try
                {
                vrlt.setMeasures (VRLayout.resolveMeasures (sTypeMetric));
                }
              catch(Exception me)
                {
                throw new MissingAttributeException (m_stackActiveTags.getTopValue (), "type-metric");
                }
              }
            else
              {
              vrlt.setMeasures (-1);
              }
            
            vrlt.setPaperHeight (parseFloat (getOptionalAttribute ("paper-height"), 0));
            
            String sPaperOrientation = getOptionalAttribute ("paper-orientation");
            if (sPaperOrientation != null)
              {
              try
                {
                vrlt.setPaperOrientation (VRLayout.resolvePaperOrient (sPaperOrientation));
                }
              catch(Exception me)
                {
                throw new MissingAttributeException (m_stackActiveTags.getTopValue (), "paper-orientation");
                }
              }
            else
              {
              vrlt.setPaperOrientation (0);
              }
            
            vrlt.setPaperSize (parseInt (getOptionalAttribute ("paper-size"), 0));
            vrlt.setPaperWidth (parseFloat (getOptionalAttribute ("paper-width"), 0));
            
            vrlt.setMarginLeft (parseFloat (getOptionalAttribute ("margin-left"), 0));
            vrlt.setMarginRight (parseFloat (getOptionalAttribute ("margin-right"), 0));
            vrlt.setMarginTop (parseFloat (getOptionalAttribute ("margin-top"), 0));
            vrlt.setMarginBottom (parseFloat (getOptionalAttribute ("margin-bottom"), 0));
            break;
            }
          // The data attribute is decoded in two stages, first with VisualReport.decodeString and
          // then with Base64. An invalid Base64 string is reported as a missing "data".
          case ID_TAG_EMBEDDEDPICTURE: // EmbeddedPicture
            {
            String sBuf = "";

						String sName = getRequiredAttribute ("name");
						String sByteArray = getRequiredAttribute ("data");
	          byte[] bytes = null;
	          try
							{
							bytes = Base64Codec.decode (VisualReport.decodeString (sByteArray));
							}
						catch (Base64Codec.Base64InvalidStringException e)
							{
	            throw new MissingAttributeException (m_stackActiveTags.getTopValue (), "data");
							}
						
            VREmbeddedPicture vrep = new VREmbeddedPicture (sName, bytes);
            
            // picture-format is required and trimmed. The picture object already exists, but it
            // reaches the layout only after the format resolves; a failure is reported as a
            // missing "picture-format".
            String sTypeEmbeddedPicture = getRequiredAttribute ("picture-format").trim ();
            try
              {
              vrep.setPicFormat (VREmbeddedPicture.resolvePicFormat (sTypeEmbeddedPicture));
              }
            catch(Exception me)
              {
              throw new MissingAttributeException (m_stackActiveTags.getTopValue (), "picture-format");
              }

            m_vrl.addEmbeddedPicture (vrep);
            break;
            }
          case ID_TAG_GROUP: // Group
            {
            // Only the name is set here. The group is stored later, when its end tag is popped.
            m_vrGroup.setName (getRequiredAttribute ("name"));
            break;
            }
          case ID_TAG_EXPRESSION: // Expression
            {
            // Each expression is appended to the pending group in document order.
            VRExpression vre = new VRExpression ();
            vre.setValue (getRequiredAttribute ("value"));
            
            m_vrGroup.addExpression (vre);
            break;
            }
          case ID_TAG_SECTION: // Section
            {
            // A fresh section is created per Section start, so the controls that follow attach to
            // this one.
            m_vrSection = new VRSection ();
            
			// A missing type throws from getRequiredAttribute. An unknown type makes resolveType
			// return -1, which is reported the same way.
			String sSectionType = getRequiredAttribute ("type");
            int nSectionType = VRSection.resolveType (sSectionType);
            if (nSectionType == -1)
              {
              throw new MissingAttributeException (m_stackActiveTags.getTopValue (), "type");
              }
            m_vrSection.setType (nSectionType);
            m_vrSection.setBgColor (parseColor (getOptionalAttribute ("bg-color"), VRSection.DEFAULT_COLOR_WHITE));
            m_vrSection.setGroupName (getOptionalAttribute ("group-name", ""));
            // Height and name are required. A non-numeric height makes parseFloat throw a
            // NumberFormatException, which leaves startElement as a runtime exception and not as a
            // missing attribute.
            m_vrSection.setHeight (parseFloat (getRequiredAttribute ("height")));
            m_vrSection.setName (getRequiredAttribute ("name"));
            
            // Defaults when absent or empty: new-page false, separate first-page heading false,
            // visible true, keep-on-page true, placement at end of page false.
            m_vrSection.setIsNewPage (parseBoolean (getOptionalAttribute ("new-page"), false));
            m_vrSection.setSeparateFirstPage (parseBoolean (getOptionalAttribute ("separate-heading-for-first-page"), false));
            m_vrSection.setVisible (parseBoolean (getOptionalAttribute ("visible"), true));
            m_vrSection.setKeepOnPage (parseBoolean (getOptionalAttribute ("keep-on-page"), true));
            m_vrSection.setPlaceAtEndPage (parseBoolean (getOptionalAttribute ("placement-at-end-page"), false));
            break;
            }
          case ID_TAG_LABEL: // Label
            {
            // Reads happen in the order written, and the first absent required attribute aborts
            // the element, so a Label missing both caption and left reports caption.
            VRLabel vrl = new VRLabel ();
            
            String sBuf = "";
            vrl.setBgColor (parseColor (getOptionalAttribute ("bg-color"), VRSection.DEFAULT_COLOR_WHITE));
            
            String sBgType = getOptionalAttribute ("bg-type");
            if (sBgType != null)
              {
              try
                {
                vrl.setBGType (VRSection.resolveBgTypes (sBgType));
                }
              catch(Exception me)
                {
                throw new MissingAttributeException (m_stackActiveTags.getTopValue (), "bg-type");
                }
              }
            else
              {
              vrl.setBGType (0);
              }
            
            vrl.setBorderColor (parseColor (getOptionalAttribute ("border-color"), VRSection.DEFAULT_COLOR_BLACK));
            
            String sBorderType = getOptionalAttribute ("border-type");
            if (sBorderType != null)
              {
              try
                {
                vrl.setBorderType (VRSection.resolveBorderLineStyle (sBorderType));
                }
              catch(Exception me)
                {
                throw new MissingAttributeException (m_stackActiveTags.getTopValue (), "border-type");
                }
              }
            else
              {
              vrl.setBorderType (0);
              }

            String sBorderWidth = getOptionalAttribute ("border-width");
            if (sBorderWidth != null)
              {
              try
                {
                vrl.setBorderWidthType (VRSection.resolveBorderWidth (sBorderWidth));
                }
              catch(Exception me)
                {
                throw new MissingAttributeException (m_stackActiveTags.getTopValue (), "border-width");
                }
              }
            else
              {
              // When border-width is absent the label gets the thin border width; a present value
              // goes through resolveBorderWidth.
              vrl.setBorderWidthType (VRWidthTypes.BORDER_WIDTH_THIN);
              }
            
            // Caption and name pass through VisualReport.decodeString, while font-name and the
            // other text attributes are stored as read.
            vrl.setCaption (VisualReport.decodeString (getRequiredAttribute ("caption")));
            vrl.setControlVal (getOptionalAttribute ("control", ""));
            // font-color is required, yet an empty value still falls back to black through the
            // defaulting parseColor, whereas TextBox hands "" straight to decodeShort.
            vrl.setFontColor (parseColor (getRequiredAttribute ("font-color"), VRSection.DEFAULT_COLOR_BLACK));
            // Font height and weight use parseInt without a default, so they must be integer text
            // with no surrounding spaces.
            vrl.setFontHeight (parseInt (getRequiredAttribute ("font-height")));
            vrl.setFontItalic (parseBoolean (getRequiredAttribute ("font-italic")));
            vrl.setFontName (getRequiredAttribute ("font-name"));
            vrl.setFontStrikeout (parseBoolean (getRequiredAttribute ("font-strikeout")));
            vrl.setFontUnderline (parseBoolean (getRequiredAttribute ("font-underline")));
            vrl.setFontWeight (parseInt (getRequiredAttribute ("font-weight")));
            vrl.setHeight (parseFloat (getRequiredAttribute ("height")));
            
            String sHAlignment = getOptionalAttribute ("horizontal-alignment");
            if (sHAlignment != null)
              {
              try
                {
                // Horizontal and vertical alignment share one resolver. Each defaults to 0 when
                // absent.
                vrl.setHAlignment (VRControl.resolveAlignments (sHAlignment));
                }
              catch(Exception me)
                {
                throw new MissingAttributeException (m_stackActiveTags.getTopValue (), "horizontal-alignment");
                }
              }
            else
              {
              vrl.setHAlignment (0);
              }
            
            vrl.setLeft (parseFloat (getRequiredAttribute ("left")));
            vrl.setName (VisualReport.decodeString (getRequiredAttribute ("name")));
            vrl.setOutlineGroupName (getOptionalAttribute ("outline-group-name", ""));
            vrl.setTop (parseFloat (getRequiredAttribute ("top")));
            
            String sVAlignment = getOptionalAttribute ("vertical-alignment");
            if (sVAlignment != null)
              {
              try
                {
                vrl.setVAlignment (VRControl.resolveAlignments (sVAlignment));
                }
              catch(Exception me)
                {
                throw new MissingAttributeException (m_stackActiveTags.getTopValue (), "vertical-alignment");
                }
              }
            else
              {
              vrl.setVAlignment (0);
              }
            
            
            // visible and wrap both default to true when absent or empty.
            vrl.setVisible (parseBoolean (getOptionalAttribute ("visible"), true));
            vrl.setWidth (parseFloat (getRequiredAttribute ("width")));
            vrl.setWrap (parseBoolean (getOptionalAttribute ("wrap"), true));
            
            m_vrSection.addLabel (vrl);
            break;
            }
          case ID_TAG_LINE: // Line
            {
            // Unlike Label, a Line requires visible. Its style defaults to 1 where Label's
            // border-type defaults to 0, although both go through resolveBorderLineStyle.
            VRLine vrl = new VRLine ();
            
            String sBuf = "";
            vrl.setLineColor (parseColor (getOptionalAttribute ("color"), VRSection.DEFAULT_COLOR_BLACK));
            vrl.setLeft (parseFloat (getRequiredAttribute ("left")));
            vrl.setLength (parseFloat (getRequiredAttribute ("length")));
            vrl.setName (getRequiredAttribute ("name"));
            
            String sOrientation = getOptionalAttribute ("orientation");
            if (sOrientation != null)
              {
              try
                {
                vrl.setOrientation (VRSection.resolveLineOrientation (sOrientation));
                }
              catch(Exception me)
                {
                throw new MissingAttributeException (m_stackActiveTags.getTopValue (), "orientation");
                }
              }
            else
              {
              vrl.setOrientation (0);
              }
            
            vrl.setOutlineGroupName (getOptionalAttribute ("outline-group-name", ""));
            
            String sStyle = getOptionalAttribute ("style");
            if (sStyle != null)
              {
              try
                {
                vrl.setStyle (VRSection.resolveBorderLineStyle (sStyle));
                }
              catch(Exception me)
                {
                throw new MissingAttributeException (m_stackActiveTags.getTopValue (), "style");
                }
              }
            else
              {
              vrl.setStyle (1);
              }
            
            vrl.setTop (parseFloat (getRequiredAttribute ("top")));
            vrl.setVisible (parseBoolean (getRequiredAttribute ("visible")));
            
            // Width is required and resolved through resolveBorderWidth. Any failure in resolving
            // it is reported as a missing "width".
            String sWidth = getRequiredAttribute ("width");
            try
              {
              vrl.setLineWidthType (VRSection.resolveBorderWidth (sWidth));
              }
            catch(Exception me)
              {
              throw new MissingAttributeException (m_stackActiveTags.getTopValue (), "width");
              }
            
            m_vrSection.addLine (vrl);
            break;
            }
          case ID_TAG_PICTURE: // Picture
            {
            // A Picture's outline-group-name uses the one-argument lookup, so when absent it stays
            // null rather than the empty string the other controls use.
            VRPicture vrp = new VRPicture ();
            
            String sBuf = "";
            vrp.setBgColor (parseColor (getOptionalAttribute ("bg-color"), VRSection.DEFAULT_COLOR_WHITE));
            
            String sBgType = getOptionalAttribute ("bg-type");
            if (sBgType != null)
              {
              try
                {
                vrp.setBGType (VRSection.resolveBgTypes (sBgType));
                }
              catch(Exception me)
                {
                throw new MissingAttributeException (m_stackActiveTags.getTopValue (), "bg-type");
                }
              }
            else
              {
              vrp.setBGType (0);
              }
            
            vrp.setBorderColor (parseColor (getOptionalAttribute ("border-color"), VRSection.DEFAULT_COLOR_BLACK));
            
            String sBorderType = getOptionalAttribute ("border-type");
            if (sBorderType != null)
              {
              try
                {
                vrp.setBorderType (VRSection.resolveBorderLineStyle (sBorderType));
                }
              catch(Exception me)
                {
                throw new MissingAttributeException (m_stackActiveTags.getTopValue (), "border-type");
                }
              }
            else
              {
              vrp.setBorderType (0);
              }

            String sBorderWidth = getOptionalAttribute ("border-width");
            if (sBorderWidth != null)
              {
              try
                {
                vrp.setBorderWidthType (VRSection.resolveBorderWidth (sBorderWidth));
                }
              catch(Exception me)
                {
                throw new MissingAttributeException (m_stackActiveTags.getTopValue (), "border-width");
                }
              }
            else
              {
              vrp.setBorderWidthType (VRWidthTypes.BORDER_WIDTH_THIN);
              }
            
            vrp.setHeight (parseFloat (getRequiredAttribute ("height")));
            vrp.setLeft (parseFloat (getRequiredAttribute ("left")));
            vrp.setName (getRequiredAttribute ("name"));
            vrp.setOutlineGroupName (getOptionalAttribute ("outline-group-name"));
            
            // stretch is required, and any failure in resolving it is reported as a missing
            // "stretch". top, visible, width and source are required as well.
            String sStretch = getRequiredAttribute ("stretch");
            try
              {
              vrp.setStretch (VRSection.resolveStretch (sStretch));
              }
            catch(Exception me)
              {
              throw new MissingAttributeException (m_stackActiveTags.getTopValue (), "stretch");
              }
            
            vrp.setTop (parseFloat (getRequiredAttribute ("top")));
            vrp.setVisible (parseBoolean (getRequiredAttribute ("visible")));
            vrp.setWidth (parseFloat (getRequiredAttribute ("width")));
            vrp.setSource (getRequiredAttribute ("source"));
            m_vrSection.addPicture (vrp);
            break;
            }
          case ID_TAG_TEXTBOX: // TextBox
            {
            // The text box is built with the session, which is why the constructor assigns
            // m_session before parsing starts.
            VRTextBox vrtb = new VRTextBox (m_session);
            
            String sBuf = "";
            vrtb.setBgColor (parseColor (getOptionalAttribute ("bg-color"), VRSection.DEFAULT_COLOR_WHITE));
            
            String sBgType = getOptionalAttribute ("bg-type");
            if (sBgType != null)
              {
              try
                {
                vrtb.setBGType (VRSection.resolveBgTypes (sBgType));
                }
              catch(Exception me)
                {
                throw new MissingAttributeException (m_stackActiveTags.getTopValue (), "bg-type");
                }
              }
            else
              {
              vrtb.setBGType (0);
              }
            
            vrtb.setBorderColor (parseColor (getOptionalAttribute ("border-color"), VRSection.DEFAULT_COLOR_BLACK));
            
            String sBorderType = getOptionalAttribute ("border-type");
            if (sBorderType != null)
              {
              try
                {
                vrtb.setBorderType (VRSection.resolveBorderLineStyle (sBorderType));
                }
              catch(Exception me)
                {
                throw new MissingAttributeException (m_stackActiveTags.getTopValue (), "border-type");
                }
              }
            else
              {
              vrtb.setBorderType (0);
              }

            String sBorderWidth = getOptionalAttribute ("border-width");
            if (sBorderWidth != null)
              {
              try
                {
                vrtb.setBorderWidthType (VRSection.resolveBorderWidth (sBorderWidth));
                }
              catch(Exception me)
                {
                throw new MissingAttributeException (m_stackActiveTags.getTopValue (), "border-width");
                }
              }
            else
              {
              vrtb.setBorderWidthType (VRWidthTypes.BORDER_WIDTH_THIN);
              }
            
            // can-grow defaults to false and separator to the empty string.
            vrtb.setCanGrow (parseBoolean (getOptionalAttribute ("can-grow"), false));
            vrtb.setSeparator (getOptionalAttribute ("separator", ""));
            
            String sAggregation = getOptionalAttribute ("aggregation");
            // Unlike the other enumerated attributes, an empty aggregation is treated like an
            // absent one and gives -1, instead of being passed to the resolver.
            if (sAggregation != null && sAggregation.length () > 0)
              {
              try
                {
                vrtb.setAggregation (VRSection.resolveAggregation (sAggregation));
                }
              catch(Exception me)
                {
                throw new MissingAttributeException (m_stackActiveTags.getTopValue (), "aggregation");
                }
              }
            else
              {
              vrtb.setAggregation (-1);
              }

            // An absent expression is decoded from the empty string.
            vrtb.setExpression (VisualReport.decodeString (getOptionalAttribute ("expression", "")));
            // Here font-color goes to decodeShort without a default, so an empty value is decoded
            // as it stands instead of falling back to black.
            vrtb.setFontColor (parseColor (getRequiredAttribute ("font-color")));
            vrtb.setFontHeight (parseInt (getRequiredAttribute ("font-height")));
            vrtb.setFontItalic (parseBoolean (getRequiredAttribute ("font-italic")));
            vrtb.setFontName (getRequiredAttribute ("font-name"));
            vrtb.setFontStrikeout (parseBoolean (getRequiredAttribute ("font-strikeout")));
            vrtb.setFontUnderline (parseBoolean (getRequiredAttribute ("font-underline")));
            vrtb.setFontWeight (parseInt (getRequiredAttribute ("font-weight")));
            
            String sFormat = getOptionalAttribute ("format-mode");
            if (sFormat != null)
              {
              try
                {
                vrtb.setFormat (VRSection.resolveTextFormat (sFormat));
                }
              catch(Exception me)
                {
                throw new MissingAttributeException (m_stackActiveTags.getTopValue (), "format-mode");
                }
              }
            else
              {
              vrtb.setFormat (0);
              }
            
            vrtb.setHeight (parseFloat (getRequiredAttribute ("height")));
            
            String sHAlignment = getOptionalAttribute ("horizontal-alignment");
            if (sHAlignment != null)
              {
              try
                {
                vrtb.setHAlignment (VRControl.resolveAlignments (sHAlignment));
                }
              catch(Exception me)
                {
                throw new MissingAttributeException (m_stackActiveTags.getTopValue (), "horizontal-alignment");
                }
              }
            else
              {
              vrtb.setHAlignment (0);
              }

            String sHourMode = getOptionalAttribute ("hour-mode");
            if (sHourMode != null)
              {
              try
                {
                vrtb.setHourMode (VRSection.resolveHourMode (sHourMode));
                }
              catch(Exception me)
                {
                throw new MissingAttributeException (m_stackActiveTags.getTopValue (), "hour-mode");
                }
              }
            else
              {
              // Fallbacks when absent: hour mode 1, negative mode -1, format 0.
              vrtb.setHourMode (1);
              }
            
            vrtb.setLeft (parseFloat (getRequiredAttribute ("left")));
            vrtb.setName (VisualReport.decodeString (getRequiredAttribute ("name")));
            
            String sNegativeMode = getOptionalAttribute ("negative-mode");
            if (sNegativeMode != null)
              {
              try
                {
                vrtb.setNegativeMode (VRSection.resolveNegativeMode (sNegativeMode));
                }
              catch(Exception me)
                {
                throw new MissingAttributeException (m_stackActiveTags.getTopValue (), "negative-mode");
                }
              }
            else
              {
              vrtb.setNegativeMode (-1);
              }
            
            vrtb.setOutlineGroupName (getOptionalAttribute ("outline-group-name", ""));
            // precision defaults to 10 when absent or empty. For example, precision="2" gives 2,
            // and a missing attribute gives 10.
            vrtb.setPrecision (parseInt (getOptionalAttribute ("precision"), 10));
            vrtb.setThousandSeparator (parseBoolean (getOptionalAttribute ("thousand-separator"), false));
            vrtb.setTop (parseFloat (getRequiredAttribute ("top")));
            
            String sVAlignment = getOptionalAttribute ("vertical-alignment");
            if (sVAlignment != null)
              {
              try
                {
                vrtb.setVAlignment (VRControl.resolveAlignments (sVAlignment));
                }
              catch(Exception me)
                {
                throw new MissingAttributeException (m_stackActiveTags.getTopValue (), "vertical-alignment");
                }
              }
            else
              {
              vrtb.setVAlignment (0);
              }
            
            
            vrtb.setVisible (parseBoolean (getOptionalAttribute ("visible"), true));
            vrtb.setWidth (parseFloat (getRequiredAttribute ("width")));
            vrtb.setWrap (parseBoolean (getOptionalAttribute ("wrap"), true));
            
            m_vrSection.addTextBox (vrtb);
            break;
            }
          }
        }
      catch (MissingAttributeException me)
        {
        // The ContentHandler signature only allows SAXException, so the attribute error is wrapped
        // here; processException unwraps it after parse returns.
        throw new SAXException (me);
        }
        
      }


    /**
     * Whitespace the parser reports as ignorable is dropped and does not reach the character
     * buffer.
     */
    public void ignorableWhitespace (char[] ch, int start, int length)
      {
      
      }

		public void processingInstruction (String target, String data) 
			{
			}

		public void skippedEntity (String name) 
			{
			}

		
		/**
		 * The id is popped without comparing it to the tag name; this relies on the parser
		 * delivering balanced start and end events. Only Group and Section closing tags do any
		 * work.
		 */
		public void endElement (String uri, String localName, String qName) throws SAXException 
			{
	    int nLocalElemId = m_stackActiveTags.pop ();

	    switch (nLocalElemId)
	      {
	      case ID_TAG_GROUP: // </Group>
	        {
	        // The group is stored before the field is replaced, so the layout keeps the finished
	        // object and the next Group fills a new one.
	        m_vrl.addGroup (m_vrGroup);
	        m_vrGroup = new VRGroup ();
	        break;
	        }
	      case ID_TAG_SECTION: // </Section>
	        {
	        // Same pattern for sections: the completed section goes to the layout, and a fresh
	        // object stops later controls from landing in it.
	        m_vrl.addSection (m_vrSection);
	        m_vrSection = new VRSection ();
	        break;
	        }
	      }
			}
    }
  //	------------------------------------------------------------


	//--------------------------------------------------------------------

	public VisualReportLayout getLayout ()
		{
		// Returns the layout filled during construction. It is the same object every time it is
		// called.
		return m_vrl;
		}

  /**
   * The URI is ignored. A null local name or a name not in the table gives -1; for example,
   * "Column" maps to 4 while "column" maps to -1.
   */
  private int resolveElement (String sURI, String sLocalName)
    {
    if (sLocalName == null)
      {
      return ID_TAG_UNKNOWN_ELEMENT;
      }
    
    Integer iElId = (Integer) m_hsElemToIDMap.get (sLocalName);
    
    if (iElId == null)
      {
      return ID_TAG_UNKNOWN_ELEMENT;
      }
    
    return iElId.intValue ();
    }
  
//	---------------------------------------------------------------------

	/**
	Layout of the Visual Report
	*/
	private VisualReportLayout
		m_vrl;
	//---------------------------------------------------------------------

	}
