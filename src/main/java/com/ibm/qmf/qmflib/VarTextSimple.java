package com.ibm.qmf.qmflib;

public class VarTextSimple extends VarText {
    private static final String COPYRIGHT_NOTICE =
            "Licensed Materials - Property of Contoso\n" +
                    "5625-DB2\n" +
                    "5724-E86\n" +
                    "(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
                    "(c) Copyright Fabrikam Ltd. 1999 - 2004  All Rights Reserved. \n" +
                    "US Government Users Restricted Rights - Use, duplication or \n" +
                    "disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
    private static final int MODENORMAL = 0;
    private static final int MODEVARIABLE = 1;
    private static final int MODEQUIT = 100;

    public VarTextSimple() {
    }

    public void parse(String strSource) {
        // First, put contents into a wrapper, so we do not
        // have to worry about the source's type.

        VarTextSource vts = new VarTextSource();
        vts.initializeBuffer(strSource);

        // Do the parsing
        parse(vts);
    }

    public void parse(VarTextSource src) {
        StringBuffer sb;

        // Number of trailing characters that belong to the next piece
        int iRewindMore = 0;


        // Cleanup existing things
        cleanup();

        sb = new StringBuffer();
        sb.setLength(0);

        // Now do the parsing
        // state is the current mode, savedState the mode after this character
        int state, savedState;
        char ch = 0;
        boolean fAmpFound = false;

        // Start off with normal state
        state = MODENORMAL;

        // Pieces are split at mode changes. A pending "&" plus a variable character starts a
        // variable; the buffer always holds the characters that belong to the next piece.
        for (; ;) {
            savedState = state;

            // Check if we reach "end"
            if (src.atEnd()) {
                // At the end, the rest of the buffer is flushed as a piece of the current mode.
                savedState = MODEQUIT;
                iRewindMore = 0;
            } else {
                ch = src.getNextChar();
                sb.append(ch);
            }

            // If it was not end, then process this character
            // based upon the current mode
            if (savedState != MODEQUIT) {
                switch (state) {
                    case MODENORMAL:
                        if (fAmpFound) {
                            if (isVariableChar(ch)) {
                                savedState = MODEVARIABLE;
                                // The '&' and the first name character both belong to the
                                // variable, so they are held back from the literal.
                                iRewindMore = 2;
                            } // end if valid first character found

                            fAmpFound = false;
                            break;
                        } // end if ampersand state found
                        if (ch == '&') {
                            fAmpFound = true;
                        }
                        break;

                    case MODEVARIABLE:
                        //  If current character doesn't fulfill requirements
                        if (!isVariableChar(ch)) {
                            savedState = MODENORMAL;
                            // The character that ended the name belongs to the following literal.
                            iRewindMore = 1;
                        } // end if character fails test
                        break;

                    default:
                        break;
                }
            } // end if not end found
            else if (fAmpFound) {
                // Forcing normal mode here means a trailing "&" at the end of input is flushed as
                // a literal.
                state = MODENORMAL;
            }

            // Check if the mode is going to change
            if (savedState != state) {
                String strCurrent = sb.toString();
                // The held-back characters are cut from this piece and kept in the buffer for the
                // next one; for "ab&c" the literal is "ab" and "&c" stays.
                String strResult = strCurrent.substring(0, strCurrent.length() - iRewindMore);

                sb.setLength(0);
                int iDone = strCurrent.length() - iRewindMore;
                for (int k = iDone; k < strCurrent.length(); k++) {
                    sb.append(strCurrent.charAt(k));
                } // end for all the characters that we have to rewind

                // Check if we need to pick up a hanging ampersand
                if ((ch == '&')
                        && (savedState == MODENORMAL)
                        && (state == MODEVARIABLE)) {
                    savedState = MODENORMAL;
                    fAmpFound = true;
                }
                iRewindMore = 0;

                // Now determine what type of thing we found,
                // and set the state so we keep on going.
                if (strResult.length() != 0) {
                    switch (state) {
                        case MODENORMAL:
                            addLiteral(strResult);
                            break;

                        case MODEVARIABLE:
                            addVariable(strResult);
                            break;

                        default:
                            break;
                    }
                } // end if there is still a valid part of the string
            } // end of state change

            state = savedState;

            if (state == MODEQUIT) {
                break;
            }
        } // end for(;;)
    } // end method
}
