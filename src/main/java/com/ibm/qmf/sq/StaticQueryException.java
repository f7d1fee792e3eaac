/*
 * Carries a numeric reason code and optional message tokens for failures in static query handling,
 * and builds the message text only when it is asked for. getMessage uses the English localizator
 * and getLocalizedMessage() uses the default one. Both go through getLocalizedMessageInternal,
 * which turns the reason into a resource key and fills in the tokens. The printStackTrace
 * overrides also print the stack of every token that is itself a Throwable, so a cause passed as a
 * token still shows up in the trace.
 */
package com.ibm.qmf.sq;

import com.ibm.qmf.util.LocalizedException;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.NLSLocalizator;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.sql.SQLException;

/**
 *<p>An exception that occurs with static query management
 *
 */
public class StaticQueryException extends SQLException implements LocalizedException {
	/**
	 * Header printed before each Throwable token's trace, where {0} is the token's index: the
	 * second token gives "param #1 is an instance of Throwable:".
	 */
	private static final String THROWABLE_PARAM= "param #{0} is an instance of Throwable:";

	/** An undefined error. */
	public static final int undefinedError = 0;
	/** Cannot insert duplicate query. */
	public static final int canNotInsertDuplicateQuery = 1;
	/** Invalid parameter type. */
	public static final int invalidParameterType = 2;
	/** An input/output error. */
	public static final int inputOutputError = 3;
	/** An error in SQLJ customization. */
	public static final int errorInSQLJCustomization = 4;
	/** SQLJ is not installed. */
	public static final int noSQLJInstalled = 5;
	/** Cannot retrieve profile data from database. */
	public static final int canNotRetrieveProfileData = 6;
	/** Cannot find query in static query repository. */
	public static final int queryNotFound = 7;
	/** Cannot find query in package. */
	public static final int queryNotFoundInPackage = 8;
	/** Invalid RPK file. */
	public static final int invalidRPKFile = 9;
	/** Expected a profile to be in the database, but it is not. */
	public static final int packageProfileIsNotAvailable = 10;
	/** Expected a class to correspond to the profile in the database, but it is not. */
	public static final int packageClassIsNotAvailable = 11;
	/** An error occurred during an underlying database operation. */
	public static final int errorInDatabaseOperation = 12;
	/** No rights on the package. */
	public static final int noRightsOnPackage = 13;
	/** Cannot delete profile. */
	public static final int canNotDeleteProfile = 14;
	/** The pattern of the customizer call is empty. */
	public static final int emptyCustomizerCallPattern = 15;
	/** Cannot create the profiles table. */
	public static final int canNotCreateProfilesTable = 16;
	/** Cannot load package data. */
	public static final int canNotLoadPackageData = 17;
	/** The pattern of the customizer call is wrong. */
	public static final int wrongCustomizerCallPattern = 18;
	/** Cannot drop the profiles table. */
	public static final int canNotDropProfilesTable = 19;
	/** Cannot create a collection. */
	public static final int canNotCreateCollection = 20;
	/** The SQLJ subsystem is inconsistent. */
	public static final int inconsistentSQLJSubsystem = 21;
	/** First free exception type. */
	protected static final int FIRST_FREE_TYPE = 22;

	/**
	 * Stays -1 unless a reason constructor sets it. Both -1 and undefinedError (0) fall to the
	 * default case of getLocalizedMessageInternal and get the undefined message.
	 */
	protected int m_iReason = -1;
	/**
	 * Arguments for the resource message. When this is null, the message is looked up without
	 * arguments.
	 */
	protected Object[] m_arrobTokens;
	
	/**
	 * Leaves the reason at -1 and the tokens at null. Subclasses can call it and set the fields
	 * themselves.
	 */
	protected StaticQueryException() {
	}
	
	public StaticQueryException(int reason) {
		this();
		m_iReason = reason;
	}

	/**
	 * Keeps the given array itself rather than a copy, so later changes to that array show up in
	 * the message. A null array leaves the exception without tokens.
	 */
	public StaticQueryException(int reason, Object[] args) {
		this();
		m_iReason = reason;
		m_arrobTokens = args;
	}

	/**
	 * Wraps the single token in a one-element array so that it fills {0}. For example, StaticQuery
	 * passes the unknown type name here with invalidParameterType.
	 */
	public StaticQueryException(int reason, Object arg0) {
		this();
		m_iReason = reason;
		m_arrobTokens = new Object[1];
		m_arrobTokens[0] = arg0;
	}

	public StaticQueryException(int reason, Object arg0, Object arg1) {
		this();
		m_iReason = reason;
		m_arrobTokens = new Object[2];
		m_arrobTokens[0] = arg0;
		m_arrobTokens[1] = arg1;
	}

	public StaticQueryException(int reason, Object arg0, Object arg1, Object arg2) {
		this();
		m_iReason = reason;
		m_arrobTokens = new Object[3];
		m_arrobTokens[0] = arg0;
		m_arrobTokens[1] = arg1;
		m_arrobTokens[2] = arg2;
	}

	public StaticQueryException(int reason, Object arg0, Object arg1, Object arg2, Object arg3) {
		this();
		m_iReason = reason;
		m_arrobTokens = new Object[4];
		m_arrobTokens[0] = arg0;
		m_arrobTokens[1] = arg1;
		m_arrobTokens[2] = arg2;
		m_arrobTokens[3] = arg3;
	}

	/**
	 * Returns the code as it was stored, so it can be -1 or any int a caller passed, not only the
	 * constants declared above.
	 */
	public int getErrorType() {
		return m_iReason;
	}
    
	/**
	 * Always English, whatever the default locale is, so callers that use the plain SQLException
	 * API get English text.
	 */
	public String getMessage() {
		return (getLocalizedMessage(NLSLocalizator.getEnglishLocalizator()));
	}
	public String getLocalizedMessage() {
		return getLocalizedMessage(NLSLocalizator.getDefaultLocalizator());
	}
	/**
	 * Final, so subclasses change the text by overriding getLocalizedMessageInternal instead; both
	 * no-argument message methods then pick up the change.
	 */
	public final String getLocalizedMessage(NLSLocalizator localizator) {
		return getLocalizedMessageInternal(localizator);
	}

	/**
	 * Any code that is not listed here, including undefinedError, -1 and values from
	 * FIRST_FREE_TYPE upward, gets the undefined key. A subclass that adds its own codes must
	 * override this method to give them their own text.
	 */
	protected String getLocalizedMessageInternal(NLSLocalizator localizator) {
		String sMessageId = null;
		switch (m_iReason) {
			case canNotInsertDuplicateQuery:
				sMessageId = "IDS_StaticQueryException_canNotInsertDuplicateQuery";
				break;
			case invalidParameterType:
				sMessageId = "IDS_StaticQueryException_invalidParameterType";
				break;
			case inputOutputError:
				sMessageId = "IDS_StaticQueryException_inputOutputError";
				break;
			case errorInSQLJCustomization:
				sMessageId = "IDS_StaticQueryException_errorInSQLJCustomization";
				break;
			case noSQLJInstalled:
				sMessageId = "IDS_StaticQueryException_noSQLJInstalled";
				break;
			case canNotRetrieveProfileData:
				sMessageId = "IDS_StaticQueryException_canNotRetrieveProfileData";
				break;
			case queryNotFound:
				sMessageId = "IDS_StaticQueryException_queryNotFound";
				break;
			case queryNotFoundInPackage:
				sMessageId = "IDS_StaticQueryException_queryNotFoundInPackage";
				break;
			case invalidRPKFile:
				sMessageId = "IDS_StaticQueryException_invalidRPKFile";
				break;
			case packageProfileIsNotAvailable:
				sMessageId = "IDS_StaticQueryException_packageProfileIsNotAvailable";
				break;
			case packageClassIsNotAvailable:
				sMessageId = "IDS_StaticQueryException_packageClassIsNotAvailable";
				break;
			case errorInDatabaseOperation:
				sMessageId = "IDS_StaticQueryException_errorInDatabaseOperation";
				break;
			case noRightsOnPackage:
				sMessageId = "IDS_StaticQueryException_noRightsOnPackage";
				break;
			case canNotDeleteProfile:
				sMessageId = "IDS_StaticQueryException_canNotDeleteProfile";
				break;
			case emptyCustomizerCallPattern:
				sMessageId = "IDS_StaticQueryException_emptyCustomizerCallPattern";
				break;
			case canNotCreateProfilesTable:
				sMessageId = "IDS_StaticQueryException_canNotCreateProfilesTable";
                break;
            case canNotLoadPackageData:
                sMessageId = "IDS_StaticQueryException_canNotLoadPackageData";
                break;
            case wrongCustomizerCallPattern:
                sMessageId = "IDS_StaticQueryException_wrongCustomizerCallPattern";
                break;
            case canNotDropProfilesTable:
                sMessageId = "IDS_StaticQueryException_canNotDropProfilesTable";
                break;
            case canNotCreateCollection:
                sMessageId = "IDS_StaticQueryException_canNotCreateCollection";
                break;
            case inconsistentSQLJSubsystem:
                sMessageId = "IDS_StaticQueryException_inconsistentSQLJSubsystem";
                break;
			default:
				sMessageId = "IDS_StaticQueryException_undefined";
		}
        // Picks the overload without arguments when there are no tokens. A constructor given a
        // null Object[] also ends up here.
        if(m_arrobTokens == null) {
	        return SQ.getResourceString(localizator, sMessageId);
        }
        return SQ.getResourceString(localizator, sMessageId, m_arrobTokens);
	}

    /**
     * Sends the trace to System.err through the PrintStream overload, so the traces of Throwable
     * tokens are printed as well.
     */
    public void printStackTrace() {
        printStackTrace(System.err);
    }

    /**
     * Prints the normal trace first, then each Throwable token under a header with its index;
     * tokens that are not Throwables are skipped. With tokens {"X", ioEx}, only the header for
     * index 1 and the trace of ioEx follow.
     */
    public void printStackTrace(PrintStream stream) {
	    super.printStackTrace(stream);
        if(m_arrobTokens != null) {
            for(int i=0;i<m_arrobTokens.length;i++) {
                Object tokenObj = m_arrobTokens[i];
                if(tokenObj instanceof Throwable) {
                    Throwable tokenThrowable = (Throwable)tokenObj;
                    // i+"" turns the index into a String before it is passed to the formatter.
                    stream.println(MessageFormatter.format(THROWABLE_PARAM, i+""));
                    tokenThrowable.printStackTrace(stream);
                }
            }
        }
    }

    /**
     * Does the same as the PrintStream version, for writers, so both kinds of output show the same
     * token traces.
     */
    public void printStackTrace(PrintWriter writer) {
	    super.printStackTrace(writer);
        if(m_arrobTokens != null) {
            for(int i=0;i<m_arrobTokens.length;i++) {
                Object tokenObj = m_arrobTokens[i];
                if(tokenObj instanceof Throwable) {
                    Throwable tokenThrowable = (Throwable)tokenObj;
                    writer.println(MessageFormatter.format(THROWABLE_PARAM, i+""));
                    tokenThrowable.printStackTrace(writer);
                }
            }
        }
    }
}
