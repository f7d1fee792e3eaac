/*
 * Base for JSP custom tags that keep a dotted name path in a request attribute and give each tag's
 * request and session attributes names scoped to that path. doStartTag checks authorization, then
 * inherits and republishes the target settings, enters the tag's own name space and calls
 * doStartTagDisplay. If the body is evaluated, it enters the body name space and includes the UI
 * JSP. doEndTag leaves the body name space, runs doEndTagDisplay, does the after-body include for
 * UIx tags, and always restores the outer name and class in a finally block. A dirty flag makes
 * the next setPageContext reset per-use fields on a reused instance.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.qmflib.QMFApplicationContext;
import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.taglib.document.Document;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.htmlext.FormTag;
import com.ibm.qmf.taglib.servlet.BodyContentResponse22;
import com.ibm.qmf.taglib.servlet.JspExceptionFactory;
import com.ibm.qmf.taglib.servlet.ServletVersion;
import com.ibm.qmf.taglib.tools.admin.AdminNLSServlet;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.logger.LogLevel;
import com.ibm.qmf.util.logger.Logger;
import com.ibm.qmf.util.logger.LoggerCategories;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

abstract public class BaseTag extends TagSupport implements ValuesProvider, TaglibConstants
{
   /**
    * Joins the prefix and the name with a dot, and drops the dot when either side is empty. For
    * example, "" and "grid" give "grid", "form" and "" give "form", and "form" and "grid" give
    * "form.grid".
    */
   private void enterNameSpace(String name, String oldPrefix)
   {
      String newPrefix;
      if (oldPrefix.length() == 0)
      {
         newPrefix = name;
      }
      else if (name.length() == 0)
      {
         newPrefix = oldPrefix;
      }
      else
      {
         newPrefix = oldPrefix + '.' + name;
      }
      setFullName(newPrefix);
   }

   /**
    * Saves the outer full name and name-space class so that leaveTagNameSpace can restore them.
    * Only tags that implement NameSpace change the path.
    */
   private void enterTagNameSpace()
   {
      if (this instanceof NameSpace)
      {
         m_strPrevFullName = getFullName();
         m_clPrevNameSpaceClass = getNameSpaceClass();
         enterNameSpace(m_strName, m_strPrevFullName);
         setNameSpaceClass(this.getClass());
      }
   }
   /**
    * Stores the header-level name in m_strHeaderFullName before moving into the body name space,
    * so that leaveBodyNameSpace can return to it. The hook runs after the switch, so it sees the
    * body name.
    */
   void enterBodyNameSpace()
   {
      if (this instanceof BodyNameSpace)
      {
         BodyNameSpace bns = (BodyNameSpace)this;
         m_strHeaderFullName = getFullName();
         String strBodyNameSpace = bns.getBodyNameSpace();
         enterNameSpace(strBodyNameSpace, m_strHeaderFullName);
         bns.onEnterBodyNameSpace();
      }
   }
   private void leaveNameSpace(String oldname)
   {
      setFullName(oldname);
   }
   private void leaveTagNameSpace()
   {
      if (this instanceof NameSpace)
      {
         leaveNameSpace(m_strPrevFullName);
         setNameSpaceClass(m_clPrevNameSpaceClass);
      }
   }
   /**
    * The hook runs before the name is restored, so it still sees the body name space.
    */
   void leaveBodyNameSpace()
   {
      if (this instanceof BodyNameSpace)
      {
         ((BodyNameSpace)this).onLeaveBodyNameSpace();
         leaveNameSpace(m_strHeaderFullName);
      }
   }

   /**
    * Hook for subclasses to change the start result. It runs on both the authorized and the
    * unauthorized path.
    */
   protected int modifyStartTag(int doStartTagResult)
   {
      return doStartTagResult;
   }
   
   /**
    * An unauthorized tag skips its body without entering any name space or running doStartTagImpl.
    */
   public final int doStartTag() throws JspException
   {
      int result;
      if (this.isAuthorized())
      {
         result = doStartTagImpl();        
      }
      else
      {
         result = Tag.SKIP_BODY;
      }
      return modifyStartTag(result);
   }

   /**
    * Exceptions are logged and passed to the page's error handling, and the method then returns
    * SKIP_PAGE. If the handler itself fails, the original exception is wrapped in a JspException
    * and thrown.
    */
   private int doStartTagImpl() throws JspException 
   { 
      try
      {
         boolean bTargetable = this instanceof Targetable;
         boolean bFormProcessor = this instanceof FormProcessor;
         // Inheriting happens before the tag's own name space is entered, so unset target values
         // are read from the enclosing tag's scope.
         if (bTargetable)
         {
            inheritTargetable();
         }
         int result;
         enterTagNameSpace();
         // Republishing after the name space is entered stores the values under this tag's path,
         // where child Targetable tags will look for them.
         if (bTargetable)
         {
            prepareTargetable();
         }
         if (bFormProcessor)
         {
            prepareFormProcessor();
         }
         result = doStartTagDisplay();
         if (!((result == Tag.SKIP_BODY) || (result == Tag.SKIP_PAGE)))
         {
            // The body name space and the UI include apply only when the body will be evaluated.
            enterBodyNameSpace();
            if (this instanceof UI)
            {
               if (this instanceof UIx) 
               {
                  // The JSP is included inside the body name space, so these flags are keyed under
                  // that path and tell the included page that it is rendering the before-body
                  // part.
                  setRequestAttribute(UIx_BEFOREBODYATTR, true);
                  setRequestAttribute(UIx_AFTERBODYATTR, false);
               }
               UI ui = (UI)this;
               this.include(composeJSPName(ui));
               ui.doAfterJspIncluded();
               if (this instanceof UIx) 
               {
                   removeRequestAttribute(UIx_BEFOREBODYATTR);
                   removeRequestAttribute(UIx_AFTERBODYATTR);
               }
            }
         }
         return result;
      }
      catch(Exception ex)
      {
         DebugTracer.errPrintStackTrace(ex);
         Logger.println(LoggerCategories.EXCEPTIONS, LogLevel.ERROR, ex);
         try
         {
            super.pageContext.handlePageException(ex);
            return Tag.SKIP_PAGE;
         }
         catch(Exception handlerEx)
         {
            throw JspExceptionFactory.createJspException(ex);
         }
      }
   }

   /**
    * Uses UI_PREFIX unless the tag supplies its own root, and adds a "/" to a non-empty custom
    * root. For example, root "/custom" and JSP name "edit" give "/custom/edit.jsp". An empty root
    * gives "edit.jsp".
    */
   protected String composeJSPName(UI ui)
   {
      String uiJspRootDir = UI_PREFIX;
      if (ui instanceof UIRootDirChangeable)
      {
         uiJspRootDir = ((UIRootDirChangeable)ui).getUIJSPRootDir();
         if (uiJspRootDir.length() > 0)
         {
            uiJspRootDir = StringUtils.assureTrailingSeparator(uiJspRootDir, "/");
         }
      }

      String jspName = new StringBuffer()
      .append(uiJspRootDir)
      .append(ui.getJspName())
      .append((".jsp"))
      .toString();
      return jspName;
   }

   /**
    * The default includes the body. Returning SKIP_BODY or SKIP_PAGE suppresses the body name
    * space and the UI include.
    */
   public int doStartTagDisplay() throws ServletException, IOException
   { 
      return EVAL_BODY_INCLUDE;
   }

   /**
    * The body name space is left before doEndTagDisplay so that it runs at header level. It is
    * entered again only for the UIx after-body include. The finally block restores the outer name
    * whatever happened, and marks the instance dirty so that the next setPageContext clears it.
    */
   public final int doEndTag() throws JspException
   {
      int result;
      try
      {
         leaveBodyNameSpace();
         result = doEndTagDisplay();
         boolean bTargetable = this instanceof Targetable;
         boolean bFormProcessor = this instanceof FormProcessor;
         // With the default doEndTagDisplay this result is EVAL_PAGE, so the after-body branch
         // runs.
         if (!((result == Tag.SKIP_BODY) || (result == Tag.SKIP_PAGE)))
         {
            enterBodyNameSpace();
            if (this instanceof UIx)
            {
               setRequestAttribute(UIx_BEFOREBODYATTR, false);
               setRequestAttribute(UIx_AFTERBODYATTR, true);
               UIx uix = (UIx)this;
               this.include(composeJSPName(uix));
               uix.doAfterJspIncluded();
               removeRequestAttribute(UIx_BEFOREBODYATTR);
               removeRequestAttribute(UIx_AFTERBODYATTR);
            }
         }
         if (bFormProcessor)
         {
            cleanFormProcessor();
         }
         if (bTargetable)
         {
            cleanTargetable();
         }         
      }
      catch(Exception ex)
      {
         try
         {
            super.pageContext.handlePageException(ex);
            // After the page's exception handler has run, page evaluation continues. If the
            // handler fails, the original exception is wrapped and thrown.
            return Tag.EVAL_PAGE;
         }
         catch(Exception handlerEx)
         {
            throw JspExceptionFactory.createJspException(ex);
         }
      }
      finally
      {
         leaveTagNameSpace();
         m_bDirty = true;
      }
      return result;
   }

   private static final String LICENSE_TEXT = "Licensed Materials - Property of Example Corp\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Vendor, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";
   
   /**
    * A RuntimeException from doClean is printed to the application log writer instead of being
    * thrown. The dirty flag is cleared either way.
    */
   private void clean()
   {
      try
      {
         doClean();
      }
      catch(RuntimeException ex)
      {
         ex.printStackTrace(getLogWriter());
      }
      m_bDirty = false;
   }

   /**
    * Subclasses that override this should call it too, or the name and target fields would carry
    * over into the next use of the instance.
    */
   protected void doClean()
   {
      m_clPrevNameSpaceClass = null;
      m_strFrmEncoding = null;
      m_strHeaderFullName = null;
      // Reset to "" rather than null, because enterNameSpace calls length() on the name.
      m_strName = "";
      m_strNext = null;
      m_strPrevFullName = null;
      m_strTarget = null;
   }

   /**
    * The default returns TagSupport's end result, EVAL_PAGE.
    */
   public int doEndTagDisplay() throws JspException, ServletException, IOException 
   {
      return super.doEndTag();
   }

   /**
    * super.setPageContext runs first because clean() may need the page context to reach the log
    * writer. Nothing is cleaned on the first use, since m_bDirty starts false.
    */
   public final void setPageContext(PageContext pageContext)
   {
      super.setPageContext(pageContext);
      if (m_bDirty)
      {
         clean();
      }
   }


   /**
    * Assumes the page servlet is a BaseJsp. The option, session and document accessors below all
    * go through it.
    */
   public final BaseJsp getJsp()
   {
      return (BaseJsp)super.pageContext.getPage();
   }
   public final WebUserOptions getOptions()
   {
      return this.getJsp().getOptions();
   }
   public final WebSessionContext getWebSessionContext()
   {
      return this.getJsp().getWebSessionContext();
   }
   public final DocumentList getDocumentList(int type)
   {
      return this.getWebSessionContext().getDocumentList(type);
   }
   public final DocumentList getDocumentList(Class clazz)
   {
      return this.getWebSessionContext().getDocumentList(clazz);
   }
   public final Document getActiveDocument(int type)
   {
      return this.getWebSessionContext().getActiveDocument(type);
   }
   public final Document getActiveDocument(Class clazz)
   {
      return this.getWebSessionContext().getActiveDocument(clazz);
   }
   public final Document getActiveDocument(Class clazz, boolean ignoreModal)
   {
      return this.getWebSessionContext().getActiveDocument(clazz, ignoreModal);
   }

   public final PrintWriter getLogWriter()
   {
      return ((QMFApplicationContext)this.getJsp().getWebAppContext()).getLogWriter();
   }
   public final String getResourceString(String resourceID)
   {
      return WER.getResourceString(((QMFOptions)getOptions()).getLocalizator(), resourceID);
   }
   public final String getResourceString(String resourceID, Object[] args)
   {
      return WER.getResourceString(((QMFOptions)getOptions()).getLocalizator(), resourceID, args);
   }
   public final String getResourceString(String resourceID, String arg1)
   {
      return WER.getResourceString(((QMFOptions)getOptions()).getLocalizator(), resourceID, arg1);
   }
   public final String getResourceString(String resourceID, String arg1, String arg2)
   {
      return WER.getResourceString(((QMFOptions)getOptions()).getLocalizator(), resourceID, arg1, arg2);
   }

   /**
    * A null value removes the attribute. Otherwise the name is scoped through updateAttrName
    * before storing.
    */
   public final void setRequestAttribute(String strName, Object attr)
   {
      if (attr != null)
      {
         strName = updateAttrName(strName);
         super.pageContext.getRequest().setAttribute(strName, attr);
      }
      else
      {
         this.removeRequestAttribute(strName);
      }
   }

   /**
    * Numbers and booleans are stored as strings. The typed findAttribute overloads parse them
    * back.
    */
   public final void setRequestAttribute(String strName, int i)
   {
      this.setRequestAttribute(strName, String.valueOf(i));
   }
   public final void setRequestAttribute(String strName, boolean b)
   {
      this.setRequestAttribute(strName, String.valueOf(b));
   }

   public final void removeRequestAttribute(String strName)
   {
      strName = updateAttrName(strName);
      super.pageContext.getRequest().removeAttribute(strName);
   }

   public final void setSessionAttribute(String strName, Object attr)
   {
      if (attr != null)
      {
         strName = updateAttrName(strName);
         super.pageContext.getSession().setAttribute(strName, attr);
      }
      else
      {
         this.removeSessionAttribute(strName);
      }
   }

   public final void setSessionAttribute(String strName, int i)
   {
      this.setSessionAttribute(strName, String.valueOf(i));
   }
   public final void setSessionAttribute(String strName, boolean b)
   {
      this.setSessionAttribute(strName, String.valueOf(b));
   }

   public final void removeSessionAttribute(String strName)
   {
      strName = updateAttrName(strName);
      super.pageContext.getSession().removeAttribute(strName);
   }

   /**
    * The name is scoped the same way as in setRequestAttribute, and then looked up through the
    * page, request, session and application scopes.
    */
   public final Object findAttribute(String strName)
   {
      strName = updateAttrName(strName);
      return super.pageContext.findAttribute(strName);
   }

   public final String findAttribute(String strName, String strDefVal)
   {
      Object obj = this.findAttribute(strName);
      if (obj == null)
      {
         return strDefVal;
      }
      return String.valueOf(obj);
   }

   /**
    * Falls back to defVal both when the attribute is missing and when its value does not parse.
    */
   public final int findAttribute(String strName, int defVal)
   {
      String strDefVal = String.valueOf(defVal);
      String strRes = this.findAttribute(strName, strDefVal);
      return StringUtils.parseInt(strRes, defVal);
   }

   public final boolean findAttribute(String strName, boolean defVal)
   {
      String strDefVal = String.valueOf(defVal);
      String strRes = this.findAttribute(strName, strDefVal);
      return StringUtils.parseBoolean(strRes, defVal);
   }

   /**
    * Any non-empty value counts as pressed.
    */
   public final boolean isButtonPressed(String strName)
   {
      String strRes = this.findAttribute(strName, "");
      return (strRes.length() > 0);
   }


   protected final HttpServletRequest getRequest()
   {
      return (HttpServletRequest)super.pageContext.getRequest();
   }

   protected final HttpServletResponse getResponse()
   {
      return (HttpServletResponse)super.pageContext.getResponse();
   }

   protected final JspWriter getOut()
   {
      return super.pageContext.getOut();
   }

   /**
    * include method in servlet 2.2 haven't support for BODY CONTENT TAG.
    * This method define that records getable in body content tag
    * and execute different way for servlet 2.2 and 2.3
    * <p>
    * servlet 2.2 - Body content catch by BodyContentResponse22.
    * servlet 2.3 - Pass to parent method this work itself
    *               
    */
   protected final void include(String uiJspName) throws ServletException,
                                                         IOException
   {
      // The dispatcher branch covers servlet 2.2 inside an iterator body, where output has to be
      // written into the iterator's body content.
      if (ServletVersion.is23() || !BaseIterator.isInsideBody(this))
      {
         super.pageContext.include(uiJspName);
      }
      else // servlet version 2.2 and inside iterator body content
      {
         RequestDispatcher rd = getJsp().getServletContext().getRequestDispatcher(uiJspName);
         BodyContentResponse22 response = new BodyContentResponse22(getResponse(), BaseIterator.getBodyContent(this));
         rd.include(getRequest(), response);
      }
      
   }

   protected final void print(String strVal) throws IOException
   {
      this.getOut().print(strVal);
   }
   protected final void print(Object val) throws IOException
   {
      this.getOut().print(val);
   }
   protected final void print(char val) throws IOException
   {
      this.getOut().print(val);
   }
   protected final void print(int val) throws IOException
   {
      this.getOut().print(val);
   }

   /**
    * An expression that evaluates to null or "" yields defaultValue. The typed overloads also fall
    * back when parsing fails.
    */
   public final String parseExpr(String expression, String defaultValue)
   {
      String resStr = ExpressionParser.calcExpression(expression, this);
      if (resStr == null || resStr.length() == 0)
      {
         return defaultValue;
      }
      return resStr;
   }
   public final int parseExpr(String expression, int defaultValue)
   {
      String resStr = this.parseExpr(expression, String.valueOf(defaultValue));
      return StringUtils.parseInt(resStr, defaultValue);
   }
   public final boolean parseExpr(String expression, boolean defaultValue)
   {
      String resStr = this.parseExpr(expression, String.valueOf(defaultValue));
      return StringUtils.parseBoolean(resStr, defaultValue);
   }
   protected final String encodeRedirectUrl(String url)
   {
      return this.getResponse().encodeRedirectURL(url);
   }
   private void prepareFormProcessor()
   {
      FormTag.registerCtrl(this);
   }
   private void cleanFormProcessor()
   {
   }

   /**
    * Only fields that are still null are filled in. A value set explicitly, even one that
    * evaluated to "", is kept and not inherited.
    */
   private void inheritTargetable()
   {
      if(m_strTarget == null)
      {
         m_strTarget = this.findAttribute(TARGET_ATTR, "");
      }
      if(m_strNext == null)
      {
         m_strNext = this.findAttribute(NEXT_ATTR, "");
      }
      if(m_strFrmEncoding == null)
      {
         m_strFrmEncoding = this.findAttribute(FRM_ENCODING_ATTR, "");
      }
   }

   private void prepareTargetable()
   {
      this.setRequestAttribute(TARGET_ATTR, this.getTarget());
      this.setRequestAttribute(NEXT_ATTR, this.getNext());
      this.setRequestAttribute(FRM_ENCODING_ATTR, this.getFrmencoding());
   }

   private void cleanTargetable()
   {
   }

   /**
    * Only tags implementing NameSpace may be named. Any other tag throws ClassCastException.
    */
   public final void setName(String name)
   {
      if(!(this instanceof NameSpace))
      {
         throw new ClassCastException(this.getClass().getName());
      }
      m_strName = name;
   }

   protected final String getName()
   {
      return m_strName;
   }

   /**
    * Accepted only on Targetable tags. The value is evaluated as an expression, with "" as the
    * default.
    */
   public final void setNext(String next)
   {
      if(!(this instanceof Targetable))
      {
         throw new ClassCastException(this.getClass().getName());
      }
      m_strNext = this.parseExpr(next, "");
   }

   protected final String getNext()
   {
      return m_strNext;
   }

   public final void setTarget(String target)
   {
      if(!(this instanceof Targetable))
      {
         throw new ClassCastException(this.getClass().getName());
      }
      m_strTarget = this.parseExpr(target, "");
   }

   protected final String getTarget()
   {
      return m_strTarget;
   }

   public final void setFrmencoding(String frmencoding)
   {
      if(!(this instanceof Targetable))
      {
         throw new ClassCastException(this.getClass().getName());
      }
      m_strFrmEncoding = this.parseExpr(frmencoding, "");
   }

   protected final String getFrmencoding()
   {
      return m_strFrmEncoding;
   }

   /**
    * Requires this to implement FormProcessor and NameSpace. The postfix becomes the name space
    * for the processing, so the next-page attribute is looked up under that path.
    */
   protected final void doFormProcess(String postfix) throws ServletException, IOException
   {
      if(this.isAuthorized())
      {
         FormProcessor form = (FormProcessor)this;
         this.setName(postfix);
         this.enterTagNameSpace();
         String strNext = null;
         try
         {
            form.doFormProcess();
            // redirectToUrl sets REDIRECTED, and this check skips the next-page lookup after a
            // redirect has already been sent.
            if (!(findAttribute(REDIRECTED, false)))
            {
               strNext = findAttribute(NEXT_ATTR, (String)null); 
            }
         }
         finally
         {
            // The name space is restored before any redirect, even if processing throws.
            this.leaveTagNameSpace();
         }
         if(strNext != null && strNext.length() > 0)
         {
            this.redirectToPage(strNext);
         }
      }
   }
   /**
    * Same scoping as doFormProcess, but with no next-page redirect. Requires this to implement
    * PersistientFormProcessor.
    */
   protected final void doFormSave(String postfix) throws ServletException, IOException
   {
      if(this.isAuthorized())
      {
         PersistientFormProcessor form = (PersistientFormProcessor)this;
         this.setName(postfix);
         this.enterTagNameSpace();
         try
         {
            form.doFormSave();
         }
         finally
         {
            this.leaveTagNameSpace();
         }
      }
   }

   
   /**
    * The page name is passed through encodeRedirectURL, which may add session information, before
    * redirecting.
    */
   protected final void redirectToPage(String pageName) throws ServletException, IOException
   {
      String strAbsPage = encodeRedirectUrl(pageName);
      this.redirectToUrl(strAbsPage);
   }

   protected final void redirectToUrl(String url) throws ServletException, IOException
   {
      // set indicator to not reread NEXT_ATTR and make succesfull return
      this.setRequestAttribute(REDIRECTED, true);
      this.getResponse().sendRedirect(url);
   }

   /**
    * NAME starts with "_", so it resolves to the absolute key "$name". Because of that, reading
    * and writing the current path does not depend on the path itself.
    */
   private void setFullName(String fullName)
   {
      setRequestAttribute(NAME, fullName);
   }

   public final String getFullName()
   {
      return this.findAttribute(NAME, "");
   }

   /**
    * @param fullName null - will be returned full name of this tag
    *                 strings started with underscores ("_") will be returned without that "_" symbol
    *                 symbol dots ('.') prepended to the start of strFullName parameter means moving trought 
    *                 name hierarhy of the tags.     
    */
   public final String getFullName(String fullName)
   {
      if (fullName == null)
         return getFullName();
      if (fullName.startsWith("_"))
         return fullName.substring(1);
      int i;
      int len = fullName.length();
      String strContext = getFullName();
      for (i = 0; i < len && fullName.charAt(i) == '.'; ++i)
      {
         int dotIndex = strContext.lastIndexOf('.');
         if (dotIndex < 0)
            strContext = "";
         else
            strContext = strContext.substring(0, dotIndex);
      }
      if (strContext.length() > 0)
      {
         if (i < len)
            return strContext + '.' + fullName.substring(i);
         else
            return strContext;
      }
      else
      {
         if (i < len)
            return fullName.substring(i);
         else
            return "";
      }
   }

   protected final Class getNameSpaceClass()
   {
      return (Class)findAttribute(NS_CLASS);
   }

   private void setNameSpaceClass(Class clazz)
   {
      this.setRequestAttribute(NS_CLASS, clazz);
   }

   /**
    * Every scoped name must start with a one-character marker, which is removed whatever it is. An
    * empty name would make substring(1) throw. For example, "$frmnext" under the path "form"
    * becomes "$form.frmnext", and "$_name" becomes "$name".
    */
   final protected String updateAttrName(String strName)
   {
      // drop the leading marker character
      strName = strName.substring(1);
      return "$" + getFullName(strName);
   }

   /**
    * Authorized unless a subclass marks itself secure. In that case the admin check decides.
    */
   public final boolean isAuthorized()
   {
      return !isSecure() || AdminNLSServlet.isAdmin(this);
   }
      
   protected boolean isSecure()
   {
      return false;
   }
   
   protected final void processException(Throwable th)
   {
      this.getWebSessionContext().addException(th);
   }
   
   protected final String getIdAttr()
   {
      return getIdAttr(null);
   }
   
   protected final String getIdAttr(String strId)
   {
      return getIdAttr(strId, false);
   }
   
   /**
    * Writes the same value into both the name and id attributes. With bAbs false, the id is
    * resolved against the current path. For example, "c" under "a.b" gives  name="a.b.c"
    * id="a.b.c", and null gives this tag's own full name.
    */
   protected final String getIdAttr(String strId, boolean bAbs)
   {
      if (!bAbs)
         strId = getFullName(strId);

      StringBuffer sb = new StringBuffer(128);
      sb.append(" name=\"");
      sb.append(strId);
      sb.append("\" id=\"");
      sb.append(strId);
      sb.append("\"");
      return sb.toString();
   }
   
   /**
    * The tag's own segment of the name path. It is set through setName and reset to "" by doClean.
    */
   protected String m_strName = "";
   /**
    * The full name saved before entering the body name space.
    */
   private String m_strHeaderFullName;
   /**
    * The outer full name and name-space class, saved by enterTagNameSpace and restored by
    * leaveTagNameSpace.
    */
   private String m_strPrevFullName;
   private Class  m_clPrevNameSpaceClass;

   /**
    * Target settings. Null means "not yet set" and triggers inheritance. They are reset to null by
    * doClean.
    */
   private String m_strNext;
   private String m_strTarget;
   private String m_strFrmEncoding;

   /**
    * A leading "_" makes these keys absolute. updateAttrName turns them into "$name",
    * "$name.class" and "$redirected".
    */
   private static final String NAME = "$_name";
   private static final String NS_CLASS = "$_name.class"; // name space class
   private static final String REDIRECTED = "$_redirected";

   public static final String UI_PREFIX = "/TagsUI/";

   protected static final String NEXT = "frmnext"; 
   /**
    * Unlike the absolute keys, these resolve relative to the current path, so each name-space
    * level holds its own target, next page and encoding values.
    */
   private static final String NEXT_ATTR = "$" + NEXT;
   protected static final String TARGET = "frmtarget";
   private static final String TARGET_ATTR = "$" + TARGET;
   protected static final String FRM_ENCODING = "frmenc";
   private static final String FRM_ENCODING_ATTR = "$" + FRM_ENCODING;

   protected static final String JS_FRAMEWORK = "FW";
   
   private static final String UIx_BEFOREBODYATTR = "$beforebody";
   private static final String UIx_AFTERBODYATTR = "$afterbody";
   
   /**
    * Becomes true at the end of doEndTag and false after clean(). This is how a reused instance
    * knows it must reset on the next setPageContext.
    */
   private boolean m_bDirty = false;

}
