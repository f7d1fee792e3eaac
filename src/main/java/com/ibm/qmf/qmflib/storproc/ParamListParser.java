/*
 * Parses a tokenized stored-procedure parameter list into a caller-supplied StProcParam array,
 * filling it in place. parse loops while tokens remain. For each declaration, nextParameter claims
 * the next slot, a two-token lookahead decides whether a name precedes the type, and a chain of
 * keyword tests picks a type code with a default length; an optional size in parentheses, an
 * optional FOR ... DATA clause and an optional IN/OUT/INOUT mode are then consumed. Results go
 * through the private Set helpers, which index m_aParams by slot number. The first unrecognised
 * construct or any exception stops parsing; m_iCurrentParam is never reset, so a second parse call
 * continues after the last slot used.
 */
package com.ibm.qmf.qmflib.storproc;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.qmflib.SQLToken;
import com.ibm.qmf.qmflib.SQLTokenSource;

public class ParamListParser implements StProcConstants
{

    /**
     * Keeps the caller's array reference, so parse writes straight into that array; the slot index
     * starts at -1 so the first nextParameter call yields 0.
     */
    public ParamListParser (GenericServerInfo gsi, StProcParam[] paParams)
    {
        m_iCurrentParam = -1;
        m_aParams = paParams;
        m_serverInfo = gsi;
    }

    /**
     * Returns a slot index. On a rejected declaration it is that parameter's index; when tokens
     * run out it is the last parameter parsed, or -1 for an empty list. Example: a list declaring
     * A INT and B CHAR(5) fills slots 0 and 1 and returns 1. Once every slot is used, the next
     * declaration yields the array length.
     */
    public int parse(SQLTokenSource pstrstrParmList) {
        /*
        Each parameter declaration is read as
            [ <name> ] <type> [ ( <size> ) ] [ FOR BIT|SBCS|MIXED DATA ] [ IN | OUT | INOUT ]
        Type codes are kept one above the SQL type code; SetType subtracts one.
        Parsing stops at the first declaration that is not recognised.
        */

        try
        {
            // peekNext does not consume, so the first token of the declaration stays in place for
            // the name lookahead below.
            while (!pstrstrParmList.peekNext().isEmpty()) {
                int ep = nextParameter(); // current parameter
                if (ep == m_aParams.length)
                    return ep;

                // Looks two tokens ahead: if the second token is a type keyword, the first is read
                // as the parameter name. Example: for P1 INTEGER IN the second token is INTEGER,
                // so P1 becomes the name; for INTEGER IN it is IN, so no name is read.
                SQLToken typtok = pstrstrParmList.peekNext(2);
                SQLToken onam;

                // The parameter can have a name
                if (compareText(typtok, szINT) == 0
                    || compareText(typtok, szINTEGER) == 0
                    || compareText(typtok, szBIGINT)  == 0
                    || compareText(typtok, szSMALLINT) == 0
                    || compareText(typtok, szROWID) == 0
                    || compareText(typtok, szREAL) == 0
                    || compareText(typtok, szFLOAT) == 0
                    || compareText(typtok, szDOUBLE) == 0
                    || compareText(typtok, szDEC) == 0
                    || compareText(typtok, szDECIMAL) == 0
                    || compareText(typtok, szNUMERIC) == 0
                    || compareText(typtok, szCHARACTER) == 0
                    || compareText(typtok, szCHAR) == 0
                    || compareText(typtok, szVARCHAR) == 0
                    || compareText(typtok, szDATALINK) == 0
                    || compareText(typtok, szGRAPHIC) == 0
                    || compareText(typtok, szVARGRAPHIC) == 0
                    || compareText(typtok, szLONG) == 0
                    || compareText(typtok, szBINARY)  == 0
                    || compareText(typtok, szBLOB)  == 0
                    || compareText(typtok, szCLOB) == 0
                    || compareText(typtok, szDBCLOB) == 0
                    || compareText(typtok, szDATE) == 0
                    || compareText(typtok, szTIME) == 0
                    || compareText(typtok, szTIMESTAMP) == 0)
                {
                    onam = pstrstrParmList.getNext ();
                    // A null name token stops parsing at this parameter.
                    if (onam == null) {
                        RemoveAll();
                        return ep;
                    }
                } else
                    onam = null;

                if (onam != null)
                    SetName(ep, onam);

                // Length, precision, scale and CCSID stay 0 unless the type or a later clause sets
                // them, so DECIMAL, VARCHAR and VARGRAPHIC without a size end up with length 0.
                long siz = 0; // length
                short t = 0; // precision
                short dec = 0; // scale
                int ccsid = 0;
                int itm;

                // parameter type
                SQLToken dp = pstrstrParmList.getNext ();
                // Each branch sets itm to the SQL type code plus one and a default length in
                // bytes; character types also pick a native CCSID, and the LOB binary types use
                // -1.
                if (compareText (dp, szINT) == 0
                    || compareText (dp, szINTEGER) == 0) {
                    itm = DB2_INTEGER + 1;
                    siz = 4;
                } else
                if(compareText (dp, szSMALLINT) == 0) {
                    itm = DB2_SMALLINT + 1;
                    siz = 2;
                } else
                if(compareText (dp, szBIGINT) == 0) {
                    itm = DB2_BIGINT + 1;
                    siz = 8;
                } else
                if(compareText (dp, szROWID) == 0) {
                    itm = DB2_ROWID + 1;
                    siz = 40;

                    // ROWID must be followed by GENERATED ALWAYS or GENERATED BY DEFAULT; any
                    // other continuation stops parsing.
                    if(compareText (pstrstrParmList.getNext(), szGENERATED) == 0) {
                        SQLToken modtok = pstrstrParmList.getNext ();
                        if (compareText (modtok, szALWAYS) == 0) {
                            ;
                        } else
                        if (compareText (modtok, szBY) == 0) {
                            if (compareText (pstrstrParmList.getNext(), szDEFAULT) != 0) {
                                RemoveAll ();
                                return ep;
                            }
                        } else {
                            RemoveAll ();
                            return ep;
                        }
                    } else {
                        RemoveAll ();
                        return ep;
                    }
                } else
                if(compareText (dp, szREAL) == 0) {
                    itm = DB2_FLOAT + 1;
                    siz = 4;
                } else
                if(compareText (dp, szFLOAT) == 0) {
                    itm = DB2_FLOAT + 1;
                    siz = 8;
                } else
                if(compareText (dp, szDOUBLE) == 0) {
                    itm = DB2_FLOAT + 1;
                    siz = 8;

                    // DOUBLE PRECISION is read as DOUBLE: the PRECISION token is consumed only if
                    // it comes next, so plain DOUBLE also works.
                    if (compareText (pstrstrParmList.peekNext(), szPRECISION) == 0)
                    {
                      pstrstrParmList.getNext (); // skip szPRECISION token
                    }
                } else
                if(compareText (dp, szDEC) == 0
                        || compareText (dp, szDECIMAL) == 0
                        || compareText (dp, szNUM) == 0
                        || compareText (dp, szNUMERIC) == 0) {
                    // Precision and scale come only from the optional parentheses; without them
                    // both stay 0.
                    itm = DB2_DECIMAL + 1;
                } else
                if(compareText (dp, szCHARACTER) == 0
                        || compareText (dp, szCHAR)	== 0) {
                    // CHARACTER LARGE OBJECT becomes a CLOB of 1048576 bytes by default, CHARACTER
                    // VARYING a VARCHAR, and plain CHARACTER a CHAR of length 1.
                    if(compareText (pstrstrParmList.peekNext(), szLARGE) == 0) {
                        pstrstrParmList.getNext (); // skip "LARGE";

                        if (compareText (pstrstrParmList.getNext(), szOBJECT) != 0) {
                            RemoveAll ();
                            return ep;
                        }

                        // default length of CLOB
                        siz = 1048576L;
                        itm = DB2_CLOB + 1;
                    } else
                    if(compareText (pstrstrParmList.peekNext(), szVARYING) == 0) {
                        pstrstrParmList.getNext (); // skip "VARYING";

                        itm = DB2_VARCHAR + 1;
                    } else {
                        itm = DB2_CHAR + 1;
                        siz = 1L;
                    }

                    ccsid = GetNativeCCSID ();
                } else
                if(compareText (dp, szVARCHAR) == 0) {
                    itm = DB2_VARCHAR + 1;

                    ccsid = GetNativeCCSID ();
                } else
                if(compareText (dp, szDATALINK) == 0) {
                    itm = DB2_DATALINK + 1;
                    siz = 200L;

                    ccsid = GetNativeCCSID ();
                } else
                if(compareText (dp, szGRAPHIC) == 0) {
                    itm = DB2_GRAPHIC + 1;
                    siz = 1L;

                    ccsid = GetNativeDoubleCCSID ();
                } else
                if (compareText(dp, szVARGRAPHIC) == 0) {
                    itm = DB2_VARGRAPHIC + 1;

                    ccsid = GetNativeDoubleCCSID ();
                } else
                if(compareText (dp, szDATE) == 0) {
                    itm = DB2_DATE + 1;
                    siz = 10L;

                    ccsid = GetNativeSingleCCSID ();
                } else
                if(compareText (dp, szTIME) == 0) {
                    itm = DB2_TIME + 1;
                    siz = 8L;

                    ccsid = GetNativeSingleCCSID ();

                } else
                if(compareText (dp, szTIMESTAMP) == 0) {
                    itm = DB2_TIMESTAMP + 1;
                    siz = 26L;

                    ccsid = GetNativeSingleCCSID ();
                } else
                if(compareText (dp, szLONG) == 0) {
                    // LONG must be followed by VARCHAR or VARGRAPHIC; that second keyword is
                    // consumed here, and anything else stops parsing.
                    dp = pstrstrParmList.getNext ();
                    if (compareText (dp, szVARCHAR) == 0) {
                        itm = DB2_LONGVARCHAR + 1;
                        // maximal Length of LONG VARCHAR
                        siz = 32767L;
                        ccsid = GetNativeCCSID ();
                    } else
                    if(compareText (dp, szVARGRAPHIC) == 0) {
                        itm = DB2_LONGVARGRAPHIC + 1;
                        // maximal length of LONG VARGRAPHIC
                        siz = 16383L;
                        ccsid = GetNativeDoubleCCSID ();
                    } else {
                        RemoveAll();
                        return ep;
                    }
                } else
                if(compareText (dp, szBINARY) == 0) {
                    // BINARY is accepted only as BINARY LARGE OBJECT; both following tokens are
                    // consumed before either is checked.
                    SQLToken lrgtok = pstrstrParmList.getNext(); // LARGE
                    SQLToken objtok = pstrstrParmList.getNext(); // OBJECT
                    if (compareText (lrgtok, szLARGE) != 0
                            || compareText (objtok, szOBJECT) != 0) {
                        RemoveAll();
                        return ep;
                    }

                    itm = DB2_BLOB + 1;
                    siz = 1048576L; // 1M bytes

                    ccsid = -1;
                } else
                if(compareText (dp, szBLOB) == 0) {
                    itm = DB2_BLOB + 1;
                    siz = 1048576L; // 1M bytes

                    ccsid = -1;
                }
                else
                if(compareText (dp, szCLOB) == 0) {
                    itm = DB2_CLOB + 1;
                    siz = 1048576L; // bytes

                    ccsid = GetNativeCCSID ();
                }
                else
                if(compareText (dp, szDBCLOB) == 0) {
                    itm = DB2_DBCLOB + 1;
                    siz = 512L * 1024L;

                    ccsid = GetNativeDoubleCCSID ();
                } else {
                    // An unknown type keyword stops parsing with this parameter's index.
                    RemoveAll();
                    return ep;
                }

                // optional size in parentheses
                SQLToken curtok = pstrstrParmList.getNext ();
                // curtok holds the token after the type: either an opening parenthesis or the
                // first attribute token examined by the FOR and mode checks.
                if (curtok.getText().equals ("("))
                {
                    // Only the codes listed here accept a size. Since DB2_GRAPHIC equals DB2_CHAR
                    // and DB2_VARGRAPHIC equals DB2_VARCHAR, GRAPHIC and VARGRAPHIC share those
                    // cases, and DBCLOB shares the CLOB case; INTEGER, DATE and the other types
                    // reach default and stop parsing.
                    switch (itm) {
                        case DB2_CHAR + 1:
                        case DB2_DECIMAL + 1:
                        case DB2_FLOAT + 1:
                        case DB2_VARCHAR + 1:
                        case DB2_DATALINK + 1:
                        case DB2_BLOB + 1:
                        case DB2_CLOB + 1: {
                            dp = pstrstrParmList.getNext();
                            // The first token inside the parentheses must have token type 5;
                            // otherwise parsing stops.
                            if (dp.getType() != 5) {
                                RemoveAll ();
                                return ep;
                            }

                            // Each case advances dp past the values it consumes, so after this
                            // switch dp should be the closing parenthesis.
                            switch (itm) {
                                case DB2_CHAR + 1:
                                case DB2_VARCHAR + 1:
                                    siz = parseLong(dp, null, 10);
                                    dp = pstrstrParmList.getNext();
                                    break;
                                case DB2_DECIMAL + 1: {
                                    t = (short) parseLong(dp, null, 10);
                                    dp = pstrstrParmList.getNext();
                                    // A single-space token after the precision means a scale value
                                    // follows. Example: tokens 9, space, 2 give precision 9 and
                                    // scale 2.
                                    if (dp.getText().equals (" ")) { // OK we expect <scale> value
                                        SQLToken sctok = pstrstrParmList.getNext();
                                        if (sctok.getType() != 5) {
                                            RemoveAll();
                                            return ep;
                                        }
                                        dec = (short) parseLong(sctok, null, 10);
                                        dp = pstrstrParmList.getNext();
                                    }
                                }
                                break;
                                case DB2_FLOAT + 1: {
                                    // The precision picks the storage size: 1 to 21 gives a 4-byte
                                    // float, 22 to 53 an 8-byte one, and anything else stops
                                    // parsing. Example: FLOAT(30) yields 8 bytes.
                                    long prec = parseLong(dp, null, 10);
                                    if (prec >= 1 && prec <= 21) {
                                        siz = 4L;
                                    } else
                                    {
                                        if (prec < 22 || prec > 53) {
                                            RemoveAll();
                                            return ep;
                                        }
                                        siz = 8L;
                                    }
                                    dp = pstrstrParmList.getNext();
                                }
                                break;
                                case DB2_BLOB + 1:
                                case DB2_CLOB + 1:
                                    siz = parseLong(dp, null, 10);
                                    dp = pstrstrParmList.getNext();
                                    // An optional K, M or G unit, compared case-insensitively,
                                    // multiplies the number by 1024, 1048576 or 1073741824.
                                    // Example: BLOB(2 K) gives 2048.
                                    if (dp.getText().compareToIgnoreCase("K") == 0) {
                                        siz *= 1024L;
                                        dp = pstrstrParmList.getNext();
                                    } else
                                        if (dp.getText().compareToIgnoreCase("M") == 0) {
                                            siz *= 1048576L;
                                            dp = pstrstrParmList.getNext();
                                        } else
                                            if (dp.getText().compareToIgnoreCase("G") == 0) {
                                                siz *= 1073741824L;
                                                dp = pstrstrParmList.getNext();
                                            }
                                    // A negative size stops parsing. For CLOB and DBCLOB codes, a
                                    // size of exactly 1G (1073741824) is lowered to 1073741823 and
                                    // any larger size stops parsing; BLOB sizes are not capped
                                    // here.
                                    if (siz >= 0) {
                                        if (itm == DB2_CLOB + 1 && siz >= 1073741824L) {
                                            if (siz != 1073741824L)
                                            {
                                                RemoveAll();
                                                return ep;
                                            }
                                            siz = 1073741823L;
                                        }
                                    } else
                                    {
                                        if (siz != 2147483648L)
                                        {
                                            RemoveAll();
                                            return ep;
                                        }
                                        siz = 2147483647L;
                                    }
                                    break;
                                default:
                                    break;
                            }

                            // Every sized type must end with a closing parenthesis; otherwise
                            // parsing stops at this parameter.
                            if (!dp.getText().equals (")"))
                            {
                                RemoveAll();
                                return ep;
                            }

                            // get ready to parse parameter attributes
                            curtok = pstrstrParmList.getNext();
                        }
                        break;
                        default:
                            RemoveAll();
                            return ep;
                    }
                }

                // search for the FOR clause for supported data types
                if((itm == DB2_CHAR
                        || itm == DB2_CHAR + 1
                        || itm == DB2_VARCHAR
                        || itm == DB2_VARCHAR + 1
                        || itm == DB2_LONGVARCHAR
                        || itm == DB2_LONGVARCHAR + 1
                        || itm == DB2_BLOB + 1
                        || itm == DB2_CLOB + 1)
                        && compareText (curtok, szFOR) == 0)
                {
                    // The FOR clause is tried for the CHAR, VARCHAR, LONG VARCHAR, BLOB and CLOB
                    // codes, which by shared values also covers GRAPHIC, VARGRAPHIC, LONG
                    // VARGRAPHIC and DBCLOB. FOR BIT sets CCSID -1 and is refused for the LOB
                    // codes; SBCS and MIXED pick the matching native CCSID; the DATA keyword must
                    // follow.
                    SQLToken fortok = pstrstrParmList.getNext ();
                    if(compareText (fortok, szBIT) == 0
                            && itm != DB2_BLOB + 1
                            && itm != DB2_CLOB + 1) {
                        ccsid = -1;
                    } else
                    if(compareText (fortok, szSBCS) == 0) {
                        ccsid = GetNativeSingleCCSID ();
                    } else
                    if (compareText (fortok, szMIXED) == 0) {
                        ccsid = GetNativeMixedCCSID ();
                    } else
                    {
                        RemoveAll ();
                        return ep;
                    }

                    if (compareText (pstrstrParmList.getNext (), szDATA) != 0) {
                        RemoveAll ();
                        return ep;
                    }
                    curtok = pstrstrParmList.getNext ();
                }

                // Attributes are stored before the mode is read, so a declaration rejected only at
                // its trailing token already has them in its slot.
                SetType (ep, (short) itm);
                SetLength (ep, siz);
                SetPrecision (ep, t);
                SetScale (ep, dec);
                SetCCSID (ep, ccsid);
                int pm;
                // Mode codes are IN 0, INOUT 1, OUT 2; with no mode keyword the parameter defaults
                // to INOUT (1). ParamUpdaterJDBC assigns the same codes from JDBC metadata.
                if (compareText (curtok, szIN) == 0) {
                    pm = 0;
                    curtok = pstrstrParmList.getNext();
                } else
                if(compareText (curtok, szOUT) == 0) {
                    pm = 2;
                    curtok = pstrstrParmList.getNext();
                } else
                if(compareText (curtok, szINOUT) == 0) {
                    pm = 1;
                    curtok = pstrstrParmList.getNext();
                } else {
                    // no mode given
                    pm = 1;
                }
                SetParmMode (ep, pm);

                // After the mode only a single-space token or an empty token may follow; anything
                // else stops parsing at this parameter.
                if (!curtok.getText().equals (" ")
                        && !curtok.isEmpty())
                {
                    RemoveAll ();
                    return ep;
                }

            }
        } catch(Exception e) { }

        // Reached when tokens run out or after an exception, such as NumberFormatException from
        // parseLong, has been swallowed; either way the current slot index is returned.
        return m_iCurrentParam;
    } // parse


    /**
     * The match is case-sensitive and exact: it returns 0 only when the token text equals the
     * keyword, so lowercase keywords are not recognised.
     */
    private static int		compareText(SQLToken tok, String text)
    {
        return text.compareTo(tok.getText());
    }

    private void 			RemoveAll()
    {
        // intentionally empty
    }

    /**
     * Advances to the next slot and creates an StProcParam there if the caller left it null. Past
     * the end of the array the index access throws, and parse's catch then returns the array
     * length.
     */
    private int 			nextParameter()
    {
        ++m_iCurrentParam;
        if  ( m_aParams[m_iCurrentParam]  ==  null )
            m_aParams[m_iCurrentParam] = new StProcParam();
        return m_iCurrentParam;
    }

    /**
     * Only the token text is used; obj and index are ignored. Non-numeric text throws
     * NumberFormatException.
     */
    private static long		parseLong(SQLToken tok, Object obj, int index)
    {
        return Long.parseLong (tok.getText ());
    }

    private void 			SetName	(int n, SQLToken type)
    {
        m_aParams[n].setParamName(type.getText());
    }

    /**
     * Removes the plus-one offset kept in itm, then hands the SQL type code and the server info to
     * StProc.setParamSQLTypeByCode.
     */
    private void 			SetType	(int n, short type)
    {
        StProcParam param = m_aParams[n];
        StProc.setParamSQLTypeByCode(m_serverInfo, param, (short)(type-1));
    }

    private void 			SetLength (int n, long siz)
    {
        m_aParams[n].setLength(siz);
    }

    private void 			SetPrecision
        (int n, short prec)
    {
        m_aParams[n].setPrecision(prec);
    }

    private void 			SetScale (int n, short sc)
    {
        m_aParams[n].setScale(sc);
    }

    private void 			SetCCSID (int n, int ccsid)
    {
        StProcParam param = m_aParams[n];
    }

    private void 			SetParmMode (int n, int pm)
    {
        m_aParams[n].setInOutType(pm);
    }

    private static int GetNativeCCSID ()
    {
        return 0;
    }

    private static int GetNativeDoubleCCSID ()
    {
        return 0;
    }

    private static int GetNativeSingleCCSID ()
    {
        return 0;
    }

    private static int GetNativeMixedCCSID ()
    {
        return 0;
    }

    private static final String szIN	= "IN";
    private static final String szOUT = "OUT";
    private static final String szINOUT = "INOUT";
    private static final String szEMPTY = "\0";

    private static final String szBIT    = "BIT";
    private static final String szBINARY = "BINARY";
    private static final String szBLOB   = "BLOB";
    private static final String szBLOBLOCATOR   = "BLOB LOCATOR";
    private static final String szCHAR   = "CHAR";
    private static final String szCHARACTER = "CHARACTER";
    private static final String szCLOB   = "CLOB";
    private static final String szCLOBLOCATOR   = "CLOB LOCATOR";
    private static final String szDATA   = "DATA";
    private static final String szDATE   = "DATE";
    private static final String szDBCLOB = "DBCLOB";
    private static final String szDBCLOBLOCATOR = "DBCLOB LOCATOR";
    private static final String szDEC	 = "DEC";
    private static final String szDECIMAL = "DECIMAL";
    private static final String szDOUBLE = "DOUBLE";
    private static final String szDOUBLE_PRECISION = "DOUBLE PRECISION";
    private static final String szFLOAT  = "FLOAT";
    private static final String szFOR    = "FOR";
    private static final String szGRAPHIC = "GRAPHIC";
    private static final String szBIGINT	= "BIGINT";
    private static final String szINT	 = "INT";
    private static final String szINTEGER = "INTEGER";
    private static final String szLONG   = "LONG";
    private static final String szLONGVARCHAR   = "LONG VARCHAR";
    private static final String szLONGCHARVARYING   = "LONG CHARACTER VARYING";
    private static final String szLARGE  = "LARGE";

    private static final String szDATALINK = "DATALINK";
    private static final String szDATALINKLINKTYPEURL = "DATALINK LINKTYPE URL";

    private static final String szLONGVARGRAPHIC    = "LONG VARGRAPHIC";
    private static final String szLONGGRAPHICVARYING    = "LONG GRAPHIC VARYING";
    private static final String szMIXED  = "MIXED";

    private static final String szNUM	= "NUM";
    private static final String szNUMERIC = "NUMERIC";
    private static final String szOBJECT = "OBJECT";
    private static final String szPRECISION = "PRECISION";
    private static final String szREAL   = "REAL";
    private static final String szROWID  = "ROWID";
    private static final String szSMALLINT = "SMALLINT";
    private static final String szSBCS   = "SBCS";
    private static final String szTIME   = "TIME";
    private static final String szTIMESTAMP = "TIMESTAMP";
    private static final String szVARCHAR = "VARCHAR";
    private static final String szVARGRAPHIC = "VARGRAPHIC";
    private static final String szCHARACTERVARYING = "CHARACTER VARYING";
    private static final String szGRAPHICVARYING = "GRAPHIC VARYING";
    private static final String szVARYING = "VARYING";
    private static final String szLOCATOR = "LOCATOR";
    private static final String szGENERATED = "GENERATED";
    private static final String szALWAYS    = "ALWAYS";
    private static final String szBY	 = "BY";
    private static final String szDEFAULT   = "DEFAULT";

    /**
     * The INTEGER, SMALLINT, BIGINT, FLOAT, DECIMAL, VARCHAR, CHAR, DATE, TIME, TIMESTAMP,
     * LONGVARCHAR, BLOB, CLOB and DATALINK values match the java.sql.Types constants of those
     * names. Several values coincide (ROWID and INTEGER 4, GRAPHIC and CHAR 1, VARGRAPHIC and
     * VARCHAR 12, DBCLOB and CLOB 2005, LONGVARCHAR and LONGVARGRAPHIC -1), so those types take
     * the same branches once their code is chosen.
     */
    private static final int DB2_INTEGER	= 4;
    private static final int DB2_SMALLINT   = 5;
    private static final int DB2_BIGINT	 = -5;
    private static final int DB2_ROWID   = 4;
    private static final int DB2_BLOB    = 2004;
    private static final int DB2_CLOB    = 2005;
    private static final int DB2_FLOAT   = 6;
    private static final int DB2_DECIMAL = 3;
    private static final int DB2_ZONEDECIMAL = 3;
    private static final int DB2_VARCHAR = 12;
    private static final int DB2_CHAR    = 1;
    private static final int DB2_DBCLOB  = 2005;
    private static final int DB2_DATALINK=  70;
    private static final int DB2_GRAPHIC = 1;
    private static final int DB2_VARGRAPHIC = 12;
    private static final int DB2_DATE = 91;
    private static final int DB2_TIME = 92;
    private static final int DB2_TIMESTAMP = 93;
    private static final int DB2_LONGVARCHAR   = -1;
    private static final int DB2_LONGVARGRAPHIC = -1;

    /**
     * Index of the slot being filled; -1 before the first parameter.
     */
    private int m_iCurrentParam;
    /**
     * The caller's array, written in place; nextParameter fills any null slots.
     */
    private StProcParam[] m_aParams;
    /**
     * Passed to StProc.setParamSQLTypeByCode whenever a type is stored.
     */
    private GenericServerInfo m_serverInfo;
  }
