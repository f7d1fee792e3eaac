/*
 * Signals an installer failure as an integer reason code plus an optional array of positional
 * tokens, and builds the text only when a message is asked for. getMessage and getLocalizedMessage
 * pick the English or the default localizator. Both then go through getLocalizedMessageInternal,
 * which maps the code to a resource key and resolves it with the tokens via an UnlocalizedMessage
 * built on INST's resource manager. The printStackTrace overloads also print the trace of every
 * token that is a Throwable, so a wrapped cause stays visible.
 */
package com.ibm.qmf.install;

import com.ibm.qmf.util.LocalizedException;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.UnlocalizedMessage;

import java.io.PrintStream;
import java.io.PrintWriter;

public class InstallerException extends Exception implements LocalizedException {

    /**
     * Reason code, -1 unless a constructor sets it. Like any value without its own case below, it
     * produces the undefined message.
     */
    protected int m_iReason = -1;
    /**
     * Message arguments by position. Null when no tokens were given, which selects the resource
     * lookup without arguments.
     */
    protected Object[] m_arrobTokens;
    /**
     * Reason codes are numbered one after another from 0. undefinedError has no case of its own
     * and falls through to the default key.
     */
    public static final int undefinedError = 0;
    public static final int classIsNotDriver = 1;
    public static final int canNotLoadDriver = 2;
    public static final int canNotFindServerDefinition = 3;
    public static final int canNotFindDescriptionFile = 4;
    public static final int readingDescriptionFileStreamError = 5;
    public static final int saveDescriptionFileError = 6;
    public static final int canNotInitializeConnection = 7;
    public static final int canNotObtainSourcePackagesList = 8;
    public static final int canNotLoadProfile = 9;
    public static final int canNotSaveProfile = 10;
    public static final int grantRevokeOperationFailed = 11;
    public static final int canNotStartCustomization = 12;
    public static final int canNotCustomizeProfile = 13;
    public static final int canNotCreateProfilesTable = 14;
    public static final int uninstallationFailed = 15;
    public static final int noCollectionIDSpecified = 16;
    public static final int invalidServerDescription = 17;
    public static final int canNotInitializeCustomizer = 18;
    public static final int noJDBCDriverNameSpecified = 19;
    public static final int noJDBCURLSpecified = 20;
    public static final int noUserListSpecified = 21;
    public static final int canNotCreateWorkDirectory = 22;
    public static final int canNotCreateProfilesDirectory = 23;
    public static final int canNotFindQMFDirectory = 24;
    public static final int databaseAccessError = 25;
    public static final int jndiLookupFailed = 26;

    // first error type number not used by the constants above
    protected static final int FIRST_FREE_TYPE = 27;

    /**
     * Leaves the reason at -1 and the tokens null. The public constructors start here through
     * this(), and subclasses can call it directly.
     */
    protected InstallerException() {
    }

    public InstallerException(int iReason) {
        this();
        m_iReason = iReason;
    }

    /**
     * Each fixed-arity constructor allocates a token array of exactly its parameter count. For
     * example, two params give an array of length 2.
     */
    public InstallerException(int iReason, Object param0) {
        this();
        m_iReason = iReason;
        m_arrobTokens = new Object[1];
        m_arrobTokens[0] = param0;
    }

    public InstallerException(int iReason, Object param0, Object param1) {
        this();
        m_iReason = iReason;
        m_arrobTokens = new Object[2];
        m_arrobTokens[0] = param0;
        m_arrobTokens[1] = param1;
    }

    public InstallerException(int iReason, Object param0, Object param1, Object param2) {
        this();
        m_iReason = iReason;
        m_arrobTokens = new Object[3];
        m_arrobTokens[0] = param0;
        m_arrobTokens[1] = param1;
        m_arrobTokens[2] = param2;
    }

    public InstallerException(int iReason, Object param0, Object param1, Object param2, Object param3) {
        this();
        m_iReason = iReason;
        m_arrobTokens = new Object[4];
        m_arrobTokens[0] = param0;
        m_arrobTokens[1] = param1;
        m_arrobTokens[2] = param2;
        m_arrobTokens[3] = param3;
    }

    /**
     * Keeps the caller's array itself rather than a copy, so later changes to it appear in
     * messages built afterwards. A null array behaves like no tokens at all.
     */
    public InstallerException(int iReason, Object[] params) {
        this();
        m_iReason = iReason;
        m_arrobTokens = params;
    }

    public int getErrorType() {
        return m_iReason;
    }

    /**
     * Always resolves against the English localizator, whatever the default localizator that
     * getLocalizedMessage below uses.
     */
    public String getMessage() {
        return getLocalizedMessage(NLSLocalizator.getEnglishLocalizator());
    }

    public String getLocalizedMessage() {
        return getLocalizedMessage(NLSLocalizator.getDefaultLocalizator());
    }

    /**
     * Final, so every message path reaches the same text. Subclasses change the text by overriding
     * getLocalizedMessageInternal instead.
     */
    public final String getLocalizedMessage(NLSLocalizator localizator) {
        return getLocalizedMessageInternal(localizator);
    }

    /**
     * Maps the reason code to a resource key, then resolves that key for the given localizator.
     * Because this method is protected, a subclass using codes from FIRST_FREE_TYPE upward can
     * override it and delegate here for the codes listed.
     */
    protected String getLocalizedMessageInternal(NLSLocalizator localizator) {
        String errorKey, specialEngResName = null;
        switch (m_iReason) {
            case classIsNotDriver:
                errorKey = "IDS_InstallerException_classIsNotDriver";
                break;
            case canNotLoadDriver:
                errorKey = "IDS_InstallerException_canNotLoadDriver";
                break;
            case canNotFindServerDefinition:
                errorKey = "IDS_InstallerException_canNotFindServerDefinition";
                break;
            case canNotFindDescriptionFile:
                errorKey = "IDS_InstallerException_canNotFindDescriptionFile";
                break;
            case readingDescriptionFileStreamError:
                errorKey = "IDS_InstallerException_readingDescriptionFileStreamError";
                break;
            case saveDescriptionFileError:
                errorKey = "IDS_InstallerException_saveDescriptionFileError";
                break;
            case canNotInitializeConnection:
                errorKey = "IDS_InstallerException_canNotInitializeConnection";
                break;
            case canNotObtainSourcePackagesList:
                errorKey = "IDS_InstallerException_canNotObtainSourcePackagesList";
                break;
            case canNotLoadProfile:
                errorKey = "IDS_InstallerException_canNotLoadProfile";
                break;
            case canNotSaveProfile:
                errorKey = "IDS_InstallerException_canNotSaveProfile";
                break;
            case grantRevokeOperationFailed:
                errorKey = "IDS_InstallerException_grantRevokeOperationFailed";
                break;
            case canNotStartCustomization:
                errorKey = "IDS_InstallerException_canNotStartCustomization";
                break;
            case canNotCustomizeProfile:
                errorKey = "IDS_InstallerException_canNotCustomizeProfile";
                break;
            case canNotCreateProfilesTable:
                errorKey = "IDS_InstallerException_canNotCreateProfilesTable";
                break;
            case uninstallationFailed:
                errorKey = "IDS_InstallerException_uninstallationFailed";
                break;
            case noCollectionIDSpecified:
                errorKey = "IDS_InstallerException_noCollectionIDSpecified";
                break;
            case invalidServerDescription:
                errorKey = "IDS_InstallerException_invalidServerDescription";
                break;
            case canNotInitializeCustomizer:
                errorKey = "IDS_InstallerException_canNotInitializeCustomizer";
                break;
            case noJDBCDriverNameSpecified:
                errorKey = "IDS_InstallerException_noJDBCDriverNameSpecified";
                break;
            case noJDBCURLSpecified:
                errorKey = "IDS_InstallerException_noJDBCURLSpecified";
                break;
            case noUserListSpecified:
                errorKey = "IDS_InstallerException_noUserListSpecified";
                break;
            case canNotCreateWorkDirectory:
                errorKey = "IDS_InstallerException_canNotCreateWorkDirectory";
                break;
            case canNotCreateProfilesDirectory:
                errorKey = "IDS_InstallerException_canNotCreateProfilesDirectory";
                break;
            case canNotFindQMFDirectory:
                errorKey = "IDS_InstallerException_canNotFindQMFDirectory";
                break;
            case databaseAccessError:
                errorKey = "IDS_InstallerException_databaseAccessError";
                break;
            // jndiLookupFailed reuses the canNotInitializeConnection key rather than having a key
            // of its own, and it additionally names IDS_InstallerException_JndiLookupFailed as the
            // English resource ID.
            case jndiLookupFailed:
                errorKey = "IDS_InstallerException_canNotInitializeConnection";
                specialEngResName = "IDS_InstallerException_JndiLookupFailed";
                break;
            // Reached by undefinedError, by the initial -1 and by any unlisted code. For example,
            // 27 (FIRST_FREE_TYPE) lands here unless a subclass handles it.
            default:
                errorKey = "IDS_InstallerException_undefined";
                break;
        }

        UnlocalizedMessage unlocMessage;
        // With no tokens, the message is built without arguments rather than with an empty array.
        if (m_arrobTokens == null) {
            unlocMessage = new UnlocalizedMessage(INST.getResourceManager(), errorKey);
        } else {
            unlocMessage = new UnlocalizedMessage(INST.getResourceManager(), errorKey, m_arrobTokens);
        }

        // Set after construction, and only the jndiLookupFailed case assigns specialEngResName.
        if (specialEngResName != null) {
            unlocMessage.setEnglishResourceID(specialEngResName);
        }

        return unlocMessage.getLocalizedString(localizator);
    }

    /**
     * Delegates to the PrintStream overload, so output to System.err also lists Throwable tokens.
     */
    public void printStackTrace() {
        printStackTrace(System.err);
    }

    /**
     * Prints the normal trace first. Then, for each token that is a Throwable, it prints a header
     * naming the token's index followed by that throwable's own trace. For example, tokens {"X",
     * ioEx} add one header built from "1", then ioEx's trace. Tokens that are not Throwables are
     * skipped.
     */
    public void printStackTrace(PrintStream s) {
        super.printStackTrace(s);

        if (m_arrobTokens != null) {
            for (int i = 0; i < m_arrobTokens.length; i++) {
                Object param = m_arrobTokens[i];
                if (param instanceof Throwable) {
                    Throwable t = (Throwable) param;
                    s.println(MessageFormatter.format(THROWABLE_PARAM, "" + i));
                    t.printStackTrace(s);
                }
            }
        }
    }

    /**
     * Produces the same output as the PrintStream overload, written to a PrintWriter instead.
     */
    public void printStackTrace(PrintWriter s) {
        super.printStackTrace(s);

        if (m_arrobTokens != null) {
            for (int i = 0; i < m_arrobTokens.length; i++) {
                Object param = m_arrobTokens[i];
                if (param instanceof Throwable) {
                    Throwable t = (Throwable) param;
                    s.println(MessageFormatter.format(THROWABLE_PARAM, "" + i));
                    t.printStackTrace(s);
                }
            }
        }
    }

    /**
     * Header pattern for printStackTrace, where {0} receives the token index as a string.
     */
    private static final String THROWABLE_PARAM = "param #{0} is an instance of Throwable:";
}
