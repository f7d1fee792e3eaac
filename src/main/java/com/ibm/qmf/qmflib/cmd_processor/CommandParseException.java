/*
 * Reports errors found while a command line is parsed, each named by a reason code from a block
 * starting at 52. Constructors store the reason and up to four message tokens through the
 * superclass. getMessageInternal later turns a reason inside this block into a resource key,
 * resolved through QMF.getResourceManager(). Any other reason goes back to the superclass, so
 * these codes and the parent's share one reason field.
 */
package com.ibm.qmf.qmflib.cmd_processor;

import com.ibm.qmf.qmflib.QMF;
import com.ibm.qmf.util.LocalizedException;
import com.ibm.qmf.util.MultiLanguageString;
import com.ibm.qmf.util.UnlocalizedMessage;

public class CommandParseException extends CommandProcessorException implements LocalizedException {
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Acme Systems\n5625-DB2\n5724-E86\n(c) Copyright Acme Systems 1999, 2004" +
        "  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. " +
        "\nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP " +
        "Schedule Contract with Acme Systems.";

    /**
     * First reason code of this class; the codes below run from 52 (Parse_UnknownError) to 69
     * (Parse_ClassOrMethodNameCannotBeQuoted), and getMessageInternal treats only that range as
     * its own.
     */
    private static final int TYPE_MIN = 52;

    public static final int Parse_UnknownError = TYPE_MIN;
    public static final int Parse_UnexpectedToken = TYPE_MIN + 1;
    public static final int Parse_UnexpectedChar = TYPE_MIN + 2;
    public static final int Parse_UnexpectedParameter = TYPE_MIN + 3;
    public static final int Parse_ParameterAlreadyDefined = TYPE_MIN + 4;
    public static final int Parse_InvalidParameterValue = TYPE_MIN + 5;
    public static final int Parse_VariableShouldNotStartWithDSQ = TYPE_MIN + 6;
    public static final int Parse_AtLeastOneVariableIsRequired = TYPE_MIN + 7;
    public static final int Parse_UnexpectedEOL = TYPE_MIN + 8;
    public static final int Parse_UnknownCommand = TYPE_MIN + 9;

    //procedure command
    public static final int Parse_ProcedureParseError = TYPE_MIN + 10;

    //Set all statements
    public static final int Parse_InvalidObjectName = TYPE_MIN + 11;
    public static final int Parse_MissingObjectTypeOrName = TYPE_MIN + 12;

    //Set, Display password variable statement
    public static final int Parse_InvalidVariableName = TYPE_MIN + 13;

    //Reset Global statement
    public static final int Parse_CloseBracketReachedBeforeEnd = TYPE_MIN + 14;

    //Java sys commands
    public static final int Parse_JavaSysCommandLineEmpty = TYPE_MIN + 15;
    public static final int Parse_JavaSyntaxError = TYPE_MIN + 16;

    //Java utility command
    public static final int Parse_ClassOrMethodNameCannotBeQuoted = TYPE_MIN + 17;

    /**
     * Upper bound of the range tested in getMessageInternal. A code added after
     * Parse_ClassOrMethodNameCannotBeQuoted must move this bound too, or its message will come
     * from the superclass instead of the switch below.
     */
    private static final int TYPE_MAX = Parse_ClassOrMethodNameCannotBeQuoted;

    public CommandParseException(int iReason) {
        super(iReason);
    }

    /**
     * The offending character becomes a one-character string so it can be stored as an ordinary
     * message token.
     */
    public CommandParseException(int iReason, char chBadToken) {
        super(iReason, "" + chBadToken);
    }

    public CommandParseException(int iReason, Object objBadToken) {
        super(iReason, objBadToken);
    }

    /**
     * The text at the given index of the multi-language string is resolved first and passed as the
     * first token, with the bad token as the second.
     */
    public CommandParseException(
        int iReason,
        MultiLanguageString mlsLanguageString,
        int index,
        Object objBadToken) {
        super(iReason, mlsLanguageString.getValue(index), objBadToken);
    }

    public CommandParseException(int iReason, Object o1, Object o2, Object o3) {
        super(iReason, o1, o2, o3);
    }

    public CommandParseException(
        int iReason,
        Object o1,
        Object o2,
        Object o3,
        Object o4) {
        super(iReason, o1, o2, o3, o4);
    }

    protected UnlocalizedMessage getMessageInternal() {
        // Reasons outside 52..69 skip the key table and are resolved by
        // super.getMessageInternal().
        if (m_iReason >= TYPE_MIN && m_iReason <= TYPE_MAX) {
            String strKey;
            switch (m_iReason) {
                case Parse_UnexpectedToken:
                    strKey = "IDS_CommandParseException_UnexpectedToken";
                    break;
                case Parse_UnexpectedChar:
                    strKey = "IDS_CommandParseException_UnexpectedChar";
                    break;
                case Parse_UnexpectedParameter:
                    strKey = "IDS_CommandParseException_UnexpectedParameter";
                    break;
                case Parse_ParameterAlreadyDefined:
                    strKey = "IDS_CommandParseException_ParameterAlreadyDefined";
                    break;
                case Parse_InvalidParameterValue:
                    strKey = "IDS_CommandParseException_InvalidParameterValue";
                    break;
                case Parse_VariableShouldNotStartWithDSQ:
                    strKey = "IDS_CommandParseException_VariableShouldNotStartWithDSQ";
                    break;
                case Parse_AtLeastOneVariableIsRequired:
                    strKey = "IDS_CommandParseException_AtLeastOneVariableIsRequired";
                    break;
                case Parse_UnexpectedEOL:
                    strKey = "IDS_CommandParseException_UnexpectedEOL";
                    break;
                case Parse_UnknownCommand:
                    strKey = "IDS_CommandParseException_UnknownCommand";
                    break;
                case Parse_ProcedureParseError:
                    strKey = "IDS_CommandParseException_ProcedureParseError";
                    break;
                case Parse_InvalidObjectName:
                    strKey = "IDS_CommandParseException_InvalidObjectName";
                    break;
                case Parse_MissingObjectTypeOrName:
                    strKey = "IDS_CommandParseException_MissingObjectTypeOrName";
                    break;
                case Parse_InvalidVariableName:
                    strKey = "IDS_CommandParseException_InvalidVariableName";
                    break;
                // This reason reuses the unexpected-character key; CommandResetGlobal raises it
                // with ')' as its token, so the message names the closing bracket.
                case Parse_CloseBracketReachedBeforeEnd:
                    strKey = "IDS_CommandParseException_UnexpectedChar";
                    break;
                case Parse_JavaSysCommandLineEmpty:
                    strKey = "IDS_CommandParseException_JavaSysCommandLineEmpty";
                    break;
                case Parse_JavaSyntaxError:
                    strKey = "IDS_CommandParseException_JavaSyntaxError";
                    break;
                case Parse_ClassOrMethodNameCannotBeQuoted:
                    strKey =
                        "IDS_CommandParseException_ClassOrMethodNameCannotBeQuoted";
                    break;
                // Parse_UnknownError and any in-range value without its own case fall back to the
                // generic unknown-error key.
                case Parse_UnknownError:
                default:
                    strKey = "IDS_CommandParseException_UnknownError";
                    break;
            }
            // With no tokens stored, the message is built from the key alone; otherwise the token
            // array is passed along with the key.
            if (m_arrobTokens == null) {
                return new UnlocalizedMessage(QMF.getResourceManager(), strKey);
            }
            return new UnlocalizedMessage(
                QMF.getResourceManager(),
                strKey,
                m_arrobTokens);
        } else {
            return super.getMessageInternal();
        }
    }

}
