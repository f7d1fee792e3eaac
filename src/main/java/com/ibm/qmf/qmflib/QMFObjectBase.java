package com.ibm.qmf.qmflib;

import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.NLSLocalizatorContainer;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.tree.NamedNode;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Comparator;
import java.util.Vector;

public abstract class QMFObjectBase 
		extends ObjectWithQMFSession implements QMFByteStreamConstants, VarTextUpdaterSource, NLSLocalizatorContainer, Cloneable, NamedNode {  
	private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Vendor\n" +
												   "5625-DB2\n" +
												   "5724-E86\n" +
												   "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" +
												   "(c) Copyright Example Partner 1999 - 2004  All Rights Reserved. \n" +
												   "US Government Users Restricted Rights - Use, duplication or \n" +
												   "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	public static final String R_ = "R ";
	public static final String T_ = "T ";
	public static final String V_ = "V ";
	protected static final String STR_AD_HOC = "*ADHOC";

	protected static final String	UNIQUE_ID_PATTERN	= "{0}:{1}:{2}";
	protected String m_strOwner					=	"",
					 m_strName					=	"",
					 m_strType					=	"",
					 m_strSubType				= 	"";
	protected int  	 m_iObjectLevel				=	0;
	protected boolean	m_bShared				= 	false;
	protected String m_strComment				=	new String();
	protected int	 m_iTimesUsed				=	0,
					 m_iTimesRun				=	0,
					 m_iTimesCancelled			=	0;

	protected UsageData m_firstUsage			=	new UsageData();
	protected UsageData m_lastUsage				=	new UsageData();
	protected UsageData m_lastModify			=	new UsageData();

	protected static final char ID_DELIMITER = '\u0000';	// for saveId
	protected static final char ID_DUMMY = ' ';				// for saveId

	public QMFObjectBase(QMFSession session, String a_type, String a_subType)
	{
	    super(session);
	    
		GlobalVariables gvs = session.getGlobalVariables();
		m_bShared = gvs == null ? false : !gvs.getVariable( "DSQEC_SHARE", "1" ).trim().equals( "0" );

		setType(a_type);
		setSubType(a_subType);

		setFlagsOnInit();
	}

	boolean onQMFSessionChanges(QMFSession session) {
	    return false;
	}

    public static final QMFObject EMPTY_OBJECT_ARRAY[] = new QMFObject[0];

	public static final int	iInteractiveMode	= 1,
							iBatchMode			= 2;
    public static final byte	
							btEraseAction = 1,
							btPrintAction = 2,
							btDisplayAction = 3,
							btRunAction = 4,
							btExportAction = 5,
							btImportAction = 6,
							btSaveAction = 7,
							btConvertAction = 9,
							btNothing = 10;
	protected int 			m_iObjectExecutionMode = iInteractiveMode;
	protected String 		m_strCachedOwner,
							m_strCachedName;
	protected Date 			m_dtCachedDate;
	protected Time 			m_dtCachedTime;
	protected int			m_iCachedIXTime;
	protected boolean		m_bCached = false;
    protected boolean       m_bWasAdHocUpdate = false;
	protected Vector		m_vVariablesBackup = new Vector();
    protected boolean       m_bNew = false,
							m_bModified = false,
							m_bCataloged = false,
							m_bLoadedFromServer = false;

    protected boolean getWasAdHocUpdate()
    {
        return m_bWasAdHocUpdate;
    }

    protected synchronized void setWasAdHocUpdate(boolean a_bWasAdHocUpdate)
    {
        m_bWasAdHocUpdate = a_bWasAdHocUpdate;
    }

    protected String getCachedOwner()
    {
        return m_strCachedOwner;
    }

    protected synchronized void setCachedOwner(String a_strCachedOwner)
    {
        m_strCachedOwner = a_strCachedOwner;
    }
    
	protected String getCachedName()
	{
		return m_strCachedName;
	}

	protected synchronized void setCachedName(String a_strCachedName)
	{
		m_strCachedName = a_strCachedName;
	}

    protected Date getCachedDate()
    {
        return m_dtCachedDate;
    }

    protected synchronized void setCachedDate(Date a_dtCachedDate)
    {
        m_dtCachedDate = a_dtCachedDate;
    }

    protected Time getCachedTime()
    {
        return m_dtCachedTime;
    }

    protected synchronized void setCachedTime(Time a_dtCachedTime)
    {
        m_dtCachedTime = a_dtCachedTime;
    }

    protected int getCachedIXTime()
    {
        return m_iCachedIXTime;
    }

    protected synchronized void setCachedIXTime(int a_iCachedIXTime)
    {
        m_iCachedIXTime = a_iCachedIXTime;
    }

    public boolean isCached()
    {
        return m_bCached;
    }

    protected synchronized void setCached(boolean a_bCached)
    {
        m_bCached = a_bCached;
    }

 	public synchronized void setCachedToFalse()
 	{
	 	setCached(false);
    }

	public String getComment() {
		return m_strComment;
	}

	public UsageData getFirstTimeUsageData() {
		return m_firstUsage;
	}

	public UsageData getLastTimeUsageData() {
		return m_lastUsage;
	}

	public UsageData getLastTimeModifiedData() {
		return m_lastModify;
	}

	public Timestamp getCreatedTimestamp() {
		return m_firstUsage.getTimestamp();
	}

	public byte getFirstUsedCommand() {
		return m_firstUsage.getCommand();
	}

	public Date getFirstUsedDate() {
		return m_firstUsage.getDate();
	}

	public String getFirstUsedEffectiveUserID() {
		return m_firstUsage.getEffectiveUserID();
	}

	public String getFirstUsedEnvironment() {
		return m_firstUsage.getEnvironment();
	}

	public String getFirstUsedMode() {
		return m_firstUsage.getMode();
	}

	public Time getFirstUsedTime() {
		return m_firstUsage.getTime();
	}

	public String getFirstUsedUserID() {
		return m_firstUsage.getUserID();
	}

	public byte getLastModifiedCommand() {
		return m_lastModify.getCommand();
	}

	public Date getLastModifiedDate() {
		return m_lastModify.getDate();
	}

	public String getLastModifiedEffectiveUserID() {
		return m_lastModify.getEffectiveUserID();
	}

	public String getLastModifiedEnvironment() {
		return m_lastModify.getEnvironment();
	}

	public String getLastModifiedMode() {
		return m_lastModify.getMode();
	}

	public Time getLastModifiedTime() {
		return m_lastModify.getTime();
	}

	public String getLastModifiedUserID() {
		return m_lastModify.getUserID();
	}

	public Timestamp getModifiedTimestamp() {
		return m_lastModify.getTimestamp();
	}

	public byte getLastUsedCommand() {
		return m_lastUsage.getCommand();
	}

	public Date getLastUsedDate() {
		return m_lastUsage.getDate();
	}

	public String getLastUsedEffectiveUserID() {
		return m_lastUsage.getEffectiveUserID();
	}

	public String getLastUsedEnvironment() {
		return m_lastUsage.getEnvironment();
	}

	public String getLastUsedMode() {
		return m_lastUsage.getMode();
	}

	public Time getLastUsedTime() {
		return m_lastUsage.getTime();
	}

	public Timestamp getLastUsedTimestamp() {
		return m_lastUsage.getTimestamp();
	}

	public String getLastUsedUserID() {
		return m_lastUsage.getUserID();
	}

	public String getName() {
		return m_strName;
	}

	public int getObjectLevel() {
		return m_iObjectLevel;
	}

	public String getOwner() {
		return m_strOwner;
	}

	public int getObjectMode() {
		return m_iObjectExecutionMode;
	}

	public boolean isShared() {
		return m_bShared;
	}

	public String getSubType() {
		return m_strSubType;
	}

	public int getTimesCancelled() {
		return m_iTimesCancelled;
	}

	public int getTimesRun() {
		return m_iTimesRun;
	}

	public int getTimesUsed() {
		return m_iTimesUsed;
	}

	public String getType() {
		return m_strType;
	}

	protected void beginRead(boolean isReplacing) throws QMFException {
	}

	protected void endRead(boolean isReplacing) throws QMFException, PromptedQueryException {
	}

	protected void beginSave(boolean isReplacing) throws QMFException {
	}

	protected void beginWrite(boolean isReplacing) {
	}

	protected void endWrite(boolean isReplacing) {
	}

	public int getInitialBytesToSkip(boolean isExport) throws QMFException{
	   return 0;
	}

	public int getStoredFormatType(boolean isExport) {
	    return 0;
	}

	public void setComment(String comment) {
	    if(!StringUtils.equals(m_strComment, comment)) {
	    	m_strComment = comment;
	    	setModified();
	    }
	}

	public void setCreatedTimestamp(Timestamp timeStamp) {
		m_firstUsage.setTimestamp(timeStamp);
	}

	public void setFirstUsedCommand(byte command) {
		m_firstUsage.setCommand(command);
	}

	public void setFirstUsedDate(Date date) {
		m_firstUsage.setDate(date);
	}

	public void setFirstUsedEffectiveUserID(String firstUsedEffectiveUserID) {
		m_firstUsage.setEffectiveUserID(firstUsedEffectiveUserID);
	}

	public void setFirstUsedEnvironment(String firstUsedEnvironment) {
		m_firstUsage.setEnvironment(firstUsedEnvironment);
	}

	public void setFirstUsedMode(String firstUsedMode) {
		m_firstUsage.setMode(firstUsedMode);
	}

	public void setFirstUsedTime(Time firstUsedTime) {
		m_firstUsage.setTime(firstUsedTime);
	}

	public void setFirstUsedUserID(String firstUsedUserID) {
		m_firstUsage.setUserID(firstUsedUserID);
	}

	public void setLastModifiedCommand(byte lastModifiedCommand) {
    	setModified();
		m_lastModify.setCommand(lastModifiedCommand);
	}

	public void setLastModifiedDate(Date lastModifiedDate) {
		setModified();
		m_lastModify.setDate(lastModifiedDate);
	}

	public void setLastModifiedEffectiveUserID(String lastModifiedEffectiveUserID) {
		setModified();
		m_lastModify.setEffectiveUserID(lastModifiedEffectiveUserID);
	}

	public void setLastModifiedEnvironment(String lastModifiedEnvironment) {
		setModified();
		m_lastModify.setEnvironment(lastModifiedEnvironment);
	}

	public void setLastModifiedMode(String lastModifiedMode) {
		setModified();
		m_lastModify.setMode(lastModifiedMode);
	}

	public void setLastModifiedTime(Time lastModifiedTime) {
		setModified();
		m_lastModify.setTime(lastModifiedTime);
	}

	public void setLastModifiedUserID(String lastModifiedUserID) {
		setModified();
		m_lastModify.setUserID(lastModifiedUserID);
	}

	public void setLastUsedCommand(byte lastUsedCommand) {
		m_lastUsage.setCommand(lastUsedCommand);
	}

	public void setLastUsedDate(Date lastUsedDate) {
		m_lastUsage.setDate(lastUsedDate);
	}

	public void setLastUsedEffectiveUserID(String lastUsedEffectiveUserID) {
		m_lastUsage.setEffectiveUserID(lastUsedEffectiveUserID);
	}

	public void setLastUsedEnvironment(String lastUsedEnvironment) {
		m_lastUsage.setEnvironment(lastUsedEnvironment);
	}

	public void setLastUsedMode(String Mode) {
		m_lastUsage.setMode(Mode);
	}

	public void setLastUsedTime(Time lastUsedTime) {
		m_lastUsage.setTime(lastUsedTime);
	}

	public void setLastUsedTimestamp(Timestamp lastUsedTimestamp) {
		m_lastUsage.setTimestamp(lastUsedTimestamp);
	}

	public void setLastUsedUserID(String lastUsedUserID) {
		m_lastUsage.setUserID(lastUsedUserID);
	}

	public void setModifiedTimestamp(Timestamp modifiedTimestamp) {
		setModified();
		m_lastModify.setTimestamp(modifiedTimestamp);
	}

	public void setName(String name) {
	    if(!StringUtils.equals(m_strName, name)) {
	    	setNameInternal(name);
	    	setModified();
	    }
	}

	protected void setNameInternal(String a_strName) {
		m_strName = a_strName;
	}

	public void setObjectLevel(int objectLevel) {
		setModified();
		m_iObjectLevel = objectLevel;
	}

	public void setOwner(String owner) {
	    if(!m_strOwner.equals(owner)) {
	    	setOwnerInternal(owner);
	    	setModified();
	    }
	}

	public void setOwnerInternal(String a_strOwner) {
		m_strOwner = a_strOwner;
	}

	public void setObjectMode(int objectMode) {
		setModified();
		m_iObjectExecutionMode = objectMode;
	}

	public void setShared(boolean shared) {
	    if(m_bShared != shared) {
	        m_bShared = shared;
	    	setModified();
	    }
	}

	public void setSubType(String addHocSubType) {
		setModified();
		m_strSubType = addHocSubType;
	}

	public void setTimesCancelled(int timesCanceled) {
		m_iTimesCancelled = timesCanceled;
	}

	public void setTimesRun(int timesQueryRun) {
		m_iTimesRun = timesQueryRun;
	}

	public void setTimesUsed(int timesUsed) {
		m_iTimesUsed = timesUsed;
	}

	public void setType(String a_strType) {
		if(!m_strType.equals(a_strType)) {
			setModified();
			m_strType = a_strType;
		}
	}


	public String toString() {
		return	m_strOwner + "." + m_strName +
			"(" + getType() + "," + getSubType() +")";
	}

	boolean isTable() {
		return getType().equals("TABLE");
	}

	protected int getSaveObjectLevel() {
		return m_iObjectLevel;
	}


	public boolean acceptComment(QMFObjectComment comment) {
		return true;
	}

	public String getDefaultLoadSaveEncoding()
	{
		return "UnicodeLittle";
	}

	public String getDefaultDatabaseEncoding()
	{
		return null;
	}


	public VarText getVarText()
	{
		return m_vtEmpty;
	}


	private static final VarText 			m_vtEmpty = new VarText();

	public abstract VarTextUpdater canHandleVariable(VarTextVariable var, boolean b, Object o);

	protected QMFObjectHeader m_qHeader = new QMFObjectHeader();

	public final NLSLocalizator getLocalizator()
	{
		return m_session.getOptions().getLocalizator();
	}

	protected final NLSLocalizatorContainer getLocalizatorContainer()
	{
		return m_session.getOptions();
	}

	QMFObjectHeader getHeader()
	{
		return m_qHeader;
	}

	void setHeader(QMFObjectHeader a_hd)
	{
		setModified();
		m_qHeader = a_hd;
	}

	protected static final String intToString(int i) throws QMFException
	{
		return QMFFormConstants.intToString(i);
	}

	public Object clone()
	{
		try {
			QMFObjectBase askClone = (QMFObjectBase) super.clone();
			askClone.m_firstUsage = (UsageData) m_firstUsage.clone();
			askClone.m_lastUsage = (UsageData) m_lastUsage.clone();
			askClone.m_lastModify = (UsageData) m_lastModify.clone();
			askClone.m_vVariablesBackup = (Vector) m_vVariablesBackup.clone();
			return askClone;
		} catch (CloneNotSupportedException e) {
			throw new InternalError();
		}
	}

	public final boolean isNew()
	{
		return m_bNew;
	}


	protected final void setNew(boolean flag)
	{
		m_bNew = flag;
	}

	protected final void setCataloged(boolean flag)
	{
		m_bCataloged = flag;
	}

	public final boolean isCataloged()
	{
		return m_bCataloged;
	}

	public final boolean isModified() 
	{
		return m_bModified;
	}


	protected final void setModified(boolean flag)
	{
		m_bModified = flag;
		if ( flag ) {
			setCataloged(false);
    	}
	}


	protected void setModified() 
	{
	  setModified(true);
	}



	protected void setLoadedFromServer(boolean a_bLoadedFromServer)
	{
		m_bLoadedFromServer = a_bLoadedFromServer;
	}

	protected boolean isLoadedFromServer()
	{
		return m_bLoadedFromServer;
	}

	protected void setFlagsOnInit()
	{
 		setNew(true);
 		setLoadedFromServer(false);
		setModified(false);

		setCataloged(false);
	}


	public final String saveId()
	{
		return saveId(true);
	}


	public final String saveId( boolean bWithCommentName )
	{
		StringBuffer sb = new StringBuffer(128);

		sb.append(ID_DUMMY);
		sb.append(getType());
		sb.append(ID_DELIMITER);
		sb.append(ID_DUMMY);
		sb.append(getSubType());
		sb.append(ID_DELIMITER);
		sb.append(ID_DUMMY);
		sb.append(getSession().getServerName());
		sb.append(ID_DELIMITER);
		sb.append(ID_DUMMY);
		sb.append(getOwner());
		sb.append(ID_DELIMITER);
		sb.append(ID_DUMMY);
		sb.append(getName());

		saveIdInternal(sb, bWithCommentName);

		return sb.toString();
	}


	protected void saveIdInternal( StringBuffer sb, boolean bWithCommentName )
	{
		if ( bWithCommentName ) {
			sb.append(ID_DELIMITER);
			sb.append(ID_DUMMY);
			sb.append(getComment());
		}
	}

    public static final Comparator COMPARATOR_BY_ID = new Comparator() {
    	public final int compare( Object op1, Object op2 ) {
    		return ((QMFObject) op1).saveId(false).compareTo( ((QMFObject) op2).saveId(false) );
    	}
    };


    public boolean equals(final Object o) {
        return super.equals(o);
    }

    public static final int	MAX_DESCRIPTION_WIDTH	= 79,
    						MAX_DESCRIPTION_ROWS	= 4;

    public String[] getDescription()
    {
     	return StringUtils.EMPTY_STRING_ARRAY;
    }


}
