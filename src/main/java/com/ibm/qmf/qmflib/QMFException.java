/*
 * Carries an integer reason code plus an optional array of message tokens, and turns them into a
 * resource-backed message on demand. The constructors only record the code and tokens.
 * getMessageInternal maps the code to a resource ID, for two codes first dropping a repeated
 * leading token, and builds an UnlocalizedMessage. getLocalizedMessage and getUnlocalizedMessage
 * both go through it. The printStackTrace overloads and getWrappedException scan the same tokens
 * for Throwable instances, so a wrapped cause is found by its position in the token array rather
 * than through a separate field.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.util.ExceptionWrapper;
import com.ibm.qmf.util.LocalizedException;
import com.ibm.qmf.util.LocalizedExceptionAdapter;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.UnlocalizedMessage;

import java.io.PrintStream;
import java.io.PrintWriter;

public class QMFException extends LocalizedExceptionAdapter implements LocalizedException, ExceptionWrapper
{
    /**
     * Heading printed before each Throwable token's stack trace; {0} is filled with the token's
     * index in m_arrobTokens, for example "param #1 is ..." for a cause passed as the second
     * token.
     */
    private static final String THROWABLE_PARAM = "param #{0} is an instance of Throwable:";

    /**
     * Reason codes stored in m_iReason and switched on in getMessageInternal; 31 and 35 are
     * skipped, so those values, like any other code without a case, fall to the default message.
     */
    public final static int objectDoesNotExist = 0;
    public final static int objectIsWrongType = 1;
    public final static int writeAuthorizationFailure = 2;
    public final static int readAuthorizationFailure = 3;
    public final static int invalidObjectLevel = 4;
    public final static int invalidObjectType = 5;
    public final static int objectAlreadyExists = 6;
    public final static int differentTypeObjectExists = 7;
    public final static int lineTooLong = 8;
    public final static int unsupportedEncoding = 9;
    public final static int unexpectedError = 10;
    public final static int saveDataMismatch = 11;
    public final static int unsupportedDataType = 12;
    public final static int delAuthorizationFailure = 13;
    public final static int runningEmptyQuery = 14;
    public final static int notImplemented = 15;
    public final static int invalidRecord = 16;
    public final static int errorCreatingFile = 17;
    public final static int readonlyGlobalVariable = 18;
    public final static int objectDeletionProhibited = 19;
    public final static int objectSavingFailed = 20;
    public final static int formNotForCharts = 21;
    public final static int objectHeaderIsTooShort = 22;
    public final static int objectHeaderIsInvalid = 23;
    public final static int connectToUnknownServer = 24;
    public final static int invalidServerDescription = 25;
    public final static int canNotLoadDriver = 26;
    public final static int canNotConnect = 27;
    public final static int canNotConnectToCatalogue = 28;
    public final static int canNotConnectToUser = 29;
    public final static int canNotCloneConnection = 30;
    public final static int runningQueryOnLockedConnection = 32;
    public final static int queryIsStopped = 33;
    public final static int cannotApplyFormToOlap = 34;
    public final static int wrappedException = 36;
    public final static int canNotInstantiateEditCodeClass = 37;
    public final static int canNotFindEditCodeClass = 38;
    public final static int noValidLicenseFound = 39;
    public final static int connectionsToDifferentServers = 40;
    public final static int operationUnsupportedWithoutConnection = 41;
    public final static int noCollectionIDSpecified = 42;
    public final static int EXPRESSION_CAN_NOT_INITIALIZE = 43;
    public final static int EXPRESSION_UNSUPPORTED_TYPE_CONVERSION = 44;
    public final static int EXPRESSION_UNEXPECTED = 45;
    public final static int STORPROC_INVALID_SYNTAX = 46;
    public final static int QUERY_CANCELED = 47;
    public final static int operationUnsupportedWithoutQMFCatalog = 48;
    public final static int cannotSetNonzeroQueryTimeout = 49;
    public final static int jndiLookupFailed = 50;
    public final static int inputOutputErrorOccurred  = 51;

    /**
     * First value above the codes defined here; getMessageInternal has no case for it or anything
     * higher, so such codes get IDS_QMFException_Default unless a subclass overrides
     * getMessageInternal.
     */
    protected final static int FIRST_FREE_TYPE = 52;

    /**
     * Stays -1 when only the protected constructor runs, which getMessageInternal maps to the
     * default message.
     */
    protected int m_iReason = -1;
    /**
     * May be null, meaning the message is built without tokens; individual entries may also be
     * null and are passed through unchanged.
     */
    protected Object[] m_arrobTokens;

    /**
     * Leaves the reason at -1 and the tokens null; every public constructor calls it first.
     */
    protected QMFException()
    {
    }

    public QMFException(int iType)
    {
        this();

        m_iReason = iType;
    }

    /**
     * The caller's array is stored by reference, not copied, so later changes to it show up in
     * messages and stack traces; passing null gives a token-less message.
     */
    public QMFException(int iType, Object[] arrobInfo)
    {
        this();

        m_iReason = iType;
        m_arrobTokens = arrobInfo;
    }

    /**
     * Always creates a one-element array, so even a null obInfo1 makes m_arrobTokens non-null and
     * the message is built with a token list.
     */
    public QMFException(int iType, Object obInfo1)
    {
        this();

        m_iReason = iType;
        m_arrobTokens = new Object[1];
        m_arrobTokens[0] = obInfo1;
    }

    public QMFException(int iType, Object obInfo1, Object obInfo2)
    {
        this();

        m_iReason = iType;
        m_arrobTokens = new Object[2];
        m_arrobTokens[0] = obInfo1;
        m_arrobTokens[1] = obInfo2;
    }

    public QMFException(int iType, Object obInfo1, Object obInfo2, Object obInfo3)
    {
        this();

        m_iReason = iType;
        m_arrobTokens = new Object[3];
        m_arrobTokens[0] = obInfo1;
        m_arrobTokens[1] = obInfo2;
        m_arrobTokens[2] = obInfo3;
    }

    public QMFException(int iType, Object obInfo1, Object obInfo2, Object obInfo3, Object obInfo4)
    {
        this();

        m_iReason = iType;
        m_arrobTokens = new Object[4];
        m_arrobTokens[0] = obInfo1;
        m_arrobTokens[1] = obInfo2;
        m_arrobTokens[2] = obInfo3;
        m_arrobTokens[3] = obInfo4;
    }

    /**
     * Returns the raw code, including -1 or codes a subclass defines, with no validation.
     */
    public int getErrorType()
    {
        return m_iReason;
    }

    /**
     * Final, so subclasses change the text only by overriding getMessageInternal; the localizator
     * picks the language.
     */
    public final String getLocalizedMessage(NLSLocalizator nlsl)
    {
    	return getMessageInternal().getLocalizedString(nlsl);
    }

    public final UnlocalizedMessage getUnlocalizedMessage()
    {
    	return getMessageInternal();
    }
    
    /**
     * Builds a fresh message on every call in two passes: an optional token reduction for the two
     * driver and catalogue codes, then a code-to-resource mapping; m_arrobTokens itself is never
     * modified.
     */
    protected UnlocalizedMessage getMessageInternal()
    {
    	String szResourceIdEnglishVersion = null;

    	String szResourceId;
    	boolean fReduceTokensLeadingDuplicates = false;
    	Object[] arrobTokens = null;

    	arrobTokens = m_arrobTokens;

		// drop the second token when the first two tokens are equal
        switch (m_iReason)
		{
			case canNotLoadDriver:
			case canNotConnectToCatalogue:
	            // Needs at least two tokens and a non-null first one; for example, tokens {"SRV",
	            // "SRV", "x"} become {"SRV", "x"} and the flag is set, while {"SRV", "OTHER"} is
	            // left as is and keeps the two-server message.
	            if (arrobTokens != null && arrobTokens.length >= 2 && arrobTokens[0] != null && arrobTokens[0].equals(arrobTokens[1]))
	            {
	                Object[] arrobTokensOriginal = arrobTokens;
	                // The new array is one shorter; slot 0 keeps the first token, and the loop
	                // shifts tokens from index 2 onward down by one, skipping the duplicate at
	                // index 1.
	                arrobTokens = new Object[arrobTokensOriginal.length - 1];
	                arrobTokens[0] = arrobTokensOriginal[0];
	                for (int iToken = 2; iToken < arrobTokensOriginal.length; iToken++)
	                    arrobTokens[iToken - 1] = arrobTokensOriginal[iToken];
	                fReduceTokensLeadingDuplicates = true;
	            }
		}

        // Each case chooses the resource ID; the token count must suit the placeholders in that
        // resource, since the tokens are passed on unchanged apart from the reduction above.
        switch (m_iReason)
        {
        case objectDoesNotExist:
            szResourceId = "IDS_QMFException_ObjectDoesNotExist";
            break;

        case objectIsWrongType:
            szResourceId = "IDS_QMFException_ObjectHasWrongType";
            break;

        case writeAuthorizationFailure:
            szResourceId = "IDS_QMFException_NotAuthorizedModify";
            break;

        case readAuthorizationFailure:
            szResourceId = "IDS_QMFException_NotAuthorizedUse";
            break;

        case invalidObjectLevel:
            szResourceId = "IDS_QMFException_InvalidVersion";
            break;

        case invalidObjectType:
            szResourceId = "IDS_QMFException_UnrecognizedType";
            break;

        case objectAlreadyExists:
            szResourceId = "IDS_QMFException_AlreadyExists";
            break;

        case differentTypeObjectExists:
            szResourceId = "IDS_QMFException_AlreadyExistsWithWrongType";
            break;

        case lineTooLong:
            szResourceId = "IDS_QMFException_LineTooLong";
            break;

        case unsupportedEncoding:
            szResourceId = "IDS_QMFException_UnsupportedEncoding";
            break;

        case unexpectedError:
            szResourceId = "IDS_QMFException_UnexpectedError";
            break;

        case saveDataMismatch:
            szResourceId = "IDS_QMFException_SourceTargetMismatch";
            break;

        case unsupportedDataType:
            szResourceId = "IDS_QMFException_DataTypeUnsupported";
            break;

        case delAuthorizationFailure:
            szResourceId = "IDS_QMFException_NotAuthorizedDel";
            break;

        case runningEmptyQuery:
            szResourceId = "IDS_QMFException_Running_Empty_Query";
            break;

        case notImplemented:
            szResourceId = "IDS_Internal_Error";
            break;

        case invalidRecord:
            szResourceId = "IDS_QMFException_InvalidRecord";
            break;

        case errorCreatingFile:
            szResourceId = "IDS_QMFException_errorCreatingFile";
            break;

        case readonlyGlobalVariable:
            szResourceId = "IDS_QMFException_ReadOnlyGlobalVariable";
            break;

        case objectDeletionProhibited:
            szResourceId = "IDS_QMFException_ObjectDeletionProhibited";
            break;

        case objectSavingFailed:
            szResourceId = "IDS_QMFException_ObjectSavingFailed";
            break;

        case formNotForCharts:
            szResourceId = "IDS_QMFException_FormNotForCharts";
            break;

        case objectHeaderIsTooShort:
            szResourceId = "IDS_QMFException_ObjectHeaderIsTooShort";
            break;

        case objectHeaderIsInvalid:
            szResourceId = "IDS_QMFException_ObjectHeaderIsInvalid";
            break;

        case connectToUnknownServer:
            szResourceId = "IDS_QMFException_ConnectToUnknownServer";
            break;


        case invalidServerDescription:
            szResourceId = "IDS_QMFException_InvalidServerDescription";
            break;

        // Chosen from the flag set in the first switch, so the single-server text is used only
        // when both tokens named the same thing.
        case canNotLoadDriver:
			// the two-server message is used unless the leading duplicate token was dropped
			if (fReduceTokensLeadingDuplicates)
				szResourceId = "IDS_QMFException_CanNotLoadDriver";
			else
				szResourceId = "IDS_QMFException_CanNotLoadDriverTwoServers";

			break;
            
        case canNotConnect:
            szResourceId = "IDS_QMFException_CanNotConnect";
            break;

        // Shows the generic connect-failure text, while a separate English resource ID is attached
        // to the message below.
        case jndiLookupFailed:
            szResourceIdEnglishVersion = "IDS_QMFException_JndiLookupFailed";
            szResourceId = "IDS_QMFException_CanNotConnect";
			break;

        // Same rule as canNotLoadDriver: the single-catalogue text is used only after the
        // duplicate token has been dropped.
        case canNotConnectToCatalogue:
			if (fReduceTokensLeadingDuplicates)
				szResourceId = "IDS_QMFException_CanNotConnectToCatalogue";
			else
				szResourceId = "IDS_QMFException_CanNotConnectToCatalogueTwoServers";
            break;
            
        case canNotConnectToUser:
            szResourceId = "IDS_QMFException_CanNotConnectToUser";
            break;

        case canNotCloneConnection:
            szResourceId = "IDS_QMFException_CanNotCloneConnection";
            break;

        case runningQueryOnLockedConnection:
            szResourceId = "IDS_QMFException_RunningQueryOnLockedConnection";
            break;

        case queryIsStopped:
            szResourceId = "IDS_QMFException_QueryIsStopped";
            break;

        case cannotApplyFormToOlap:
		    szResourceId = "IDS_QMFException_CannotApplyFormToOlap";
            break;

            //
            // This is an exception that wraps another exception. The first instance of
            // Throwable in the array of tokens is returned by getWrappedException().
            //
        case wrappedException:
		    szResourceId = "IDS_QMFException_WrappedException";
            break;

            // Exception raised if an edit code recipe cannot be instantiated.
        case canNotInstantiateEditCodeClass:
            szResourceId = "IDS_QMFException_CanNotInstantiateEditCodeClass";
            break;

            // Exception raised if an edit code recipe cannot be found.
        case canNotFindEditCodeClass:
            szResourceId = "IDS_QMFException_CanNotFindEditCodeClass";
            break;

        case noValidLicenseFound:
            szResourceId = "IDS_QMFException_NoValidLicenseFound";
            break;
            
        case connectionsToDifferentServers:
            szResourceId = "IDS_QMFException_ConnectionsToDifferentServers";
            break;

        
        // Like jndiLookupFailed, this pairs a shared display resource with its own English
        // resource ID.
        case inputOutputErrorOccurred:
        	szResourceId = "IDS_QMFException_WrappedException"; // reuses the wrapped exception message
        	szResourceIdEnglishVersion = "IDS_QMFException_InputOutputErrorOccurred";
        	break;
            
        case operationUnsupportedWithoutConnection:
            szResourceId = "IDS_QMFException_OperationUnsupportedConnectionNeed";
            break;
        
        case noCollectionIDSpecified:
            szResourceId = "IDS_QMFException_noCollectionIDSpecified";
            break;

        case EXPRESSION_CAN_NOT_INITIALIZE:
            szResourceId = "IDS_ExpressionException_CanNotInitialize";
            break;

        case EXPRESSION_UNSUPPORTED_TYPE_CONVERSION:
			szResourceId = "IDS_ExpressionException_TypeConversionIsNotSupported";
            break;		
		case EXPRESSION_UNEXPECTED:
			szResourceId = "IDS_ExpressionException_Unexpected1";
            break;  
            
        case STORPROC_INVALID_SYNTAX:
			szResourceId = "IDS_STORPROC_INVALID_SYNTAX"; 
			break;
			
		case QUERY_CANCELED:
			szResourceId = "IDS_CommandExecuteException_OperationCanceled";
			break;
			
		
		case operationUnsupportedWithoutQMFCatalog:
			// Please note that we are reusing the same message as QUERY_CANCELED
			szResourceId = "IDS_CommandExecuteException_OperationCanceled"; 
			break;

		
        case cannotSetNonzeroQueryTimeout:
            szResourceId = "IDS_QMFException_CannotSetNonzeroQueryTimeout";
            break;
			
        // Reached by -1 from the protected constructor, by the unused values 31 and 35, and by
        // FIRST_FREE_TYPE and above.
        default:
            szResourceId = "IDS_QMFException_Default";
        }

    	UnlocalizedMessage um;
        // Tests the field rather than the local array; this is equivalent, because the reduced
        // array exists only when the field was non-null.
        if (m_arrobTokens == null)
            um = new UnlocalizedMessage(QMF.getResourceManager(), szResourceId);
        else
            um = new UnlocalizedMessage(QMF.getResourceManager(), szResourceId, arrobTokens);

    	// Only jndiLookupFailed and inputOutputErrorOccurred set an English ID, so every other
    	// code keeps the message's own default.
    	if (szResourceIdEnglishVersion != null)
    		um.setEnglishResourceID(szResourceIdEnglishVersion);

    	return um;
    }
    
    // Prints this stack trace followed by the stack traces of any Throwable tokens.
    public void printStackTrace()
    {
        printStackTrace(System.err);
    }

    /**
     * Prints this exception's trace first, then, for each Throwable token in array order, the
     * index heading and that token's full trace; non-Throwable and null tokens are skipped.
     * Indices refer to the stored array, not the reduced one used for the message.
     */
    public void printStackTrace(PrintStream s)
    {
        super.printStackTrace(s);

        if (m_arrobTokens == null)
            return;

        for (int i = 0; i < m_arrobTokens.length; i++)
        {
            Object o = m_arrobTokens[i];
            if (o instanceof Throwable)
            {
                Throwable t = (Throwable)o;

    			s.println(MessageFormatter.format(THROWABLE_PARAM, "" + i));
                t.printStackTrace(s);
            }
        }        
    }

    /**
     * Mirrors the PrintStream overload for writers, with the same order, heading and skipping
     * rules.
     */
    public void printStackTrace(PrintWriter s)
    {
        super.printStackTrace(s);

        if (m_arrobTokens == null)
            return;

        for (int i = 0; i < m_arrobTokens.length; i++)
        {
            Object o = m_arrobTokens[i];
            if (o instanceof Throwable)
            {
                Throwable t = (Throwable)o;

    			s.println(MessageFormatter.format(THROWABLE_PARAM, "" + i));
                t.printStackTrace(s);
            }
        }        
    }

    /**
     * Returns the first Throwable token in array order, whatever the reason code, or null when
     * there are no tokens or none is a Throwable; for tokens {"file", ioEx, otherEx} it returns
     * ioEx.
     */
    public Throwable getWrappedException()
    {
        if (m_arrobTokens == null)
            return null;

        for (int i = 0; i < m_arrobTokens.length; i++)
        {
            Object o = m_arrobTokens[i];
            if (o instanceof Throwable)
                return (Throwable) o;
        }

        return null;
    }
}
