/*
 * Turns the text initializer of a stored procedure parameter into a typed, nullable exchange
 * handler that can later bind the value to a statement. getExchangeHelper reads the parameter's
 * SQL type and maps a non-standard type to a JDBC code through the server info. It then dispatches
 * to one private builder per type family. Each builder parses the text (or, for LOBs, takes the
 * parameter's stream or reader) into a typed DBExchange holder, then wraps it in a
 * DBExchangeNullable that carries the SQL type and a null flag. Unparsable text, and a type the
 * switch does not list, both end in StProcParseException.
 */
package com.ibm.qmf.qmflib.storproc;

import com.ibm.qmf.dbio.DataTypes;
import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.dbio.LobStorage;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.Types;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.util.DateTimeUtils;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Locale;

//------------------------------------------------------------------------------------------
/**
 * Factory that dynamically creates data handlers. Handler is an instance of the subclass of the
 * <code>DBExchangeNullable</code> class.
 */

public class StProcDataConvertor implements StProcConstants
{
    // DateTimeUtils format codes tried in order when parsing DATE and TIME values
    public static final int[] aSupportedDateTimeFormats = {2, 0, 3, 1};

    // DateFormat styles tried in order for locale-specific parsing
    public static final int[] aSupportedLocalStyles = {3, 2, 1};

    //------------------------------------------------------------------------------------------

    /**
     * Creates data handler of the appropriate type for the passed value.
     *
     * @param   param   stored procedure parameter descriptor to use for parsing the passed value.
     * @param   session   session environment (options etc).
     * @param   aLobStorage   storage used for LOB parameters.
     * @return  the found data handler.
     * @throws  StProcParseException  in case when data handler not found, or cannot be created.
     */

    public static DBExchangeNullable getExchangeHelper(StProcParam param, QMFSession session,
        LobStorage aLobStorage) throws StProcParseException, QMFDbioException
    {
        // The SQL type alone decides which builder runs; a non-standard code is replaced below
        // before the switch sees it.
        int sqlType = param.getSQLType();
        DataTypes internalType = param.getInternalType();
        String typeName = param.getSQLTypeName();
        String strValue = param.getInitializer();
        long length = param.getLength();
        param.getScale();
        GenericServerInfo aServerInfo = session.getUserServerInfo();
        Locale aLocale = session.getOptions().getLocale();
        // A lone dash means SQL NULL: strValue becomes null, and each text builder then marks its
        // handler null instead of parsing. For example "-" for an INTEGER gives a null INTEGER
        // handler, while "'-'" for a VARCHAR is kept as the one-character string "-".
        if ("-".equals(strValue))
            strValue = null;

        // Stays null only when the switch has no case for sqlType, which is turned into a parse
        // exception after the switch.
        DBExchangeNullable exHelper = null;
        if (!Types.isSandardSQL(sqlType))
        {
            // if non-standard SQL data type - try to map to JDBC SQL type.
            sqlType = aServerInfo.getJavaSqlAnalog(internalType, typeName);
        }

        // BIGINT shares the BigDecimal path with DECIMAL and NUMERIC, and BIT, TINYINT and
        // SMALLINT share the int path with INTEGER, so the Java holder can be wider than the
        // column; the exact sqlType is still passed on so the wrapper keeps that code.
        switch (sqlType)
        {
        case java.sql.Types.BIGINT:
        case java.sql.Types.DECIMAL:
        case java.sql.Types.NUMERIC:
            exHelper = getBigDecimalHandler(strValue, sqlType);
            break;
        case java.sql.Types.VARCHAR:
        case java.sql.Types.CHAR:
        case java.sql.Types.LONGVARCHAR:
            // Only character types receive the server info and the declared length, which the
            // string holder is built with.
            exHelper = getStringHandler(strValue, sqlType, aServerInfo, length);
            break;
        case java.sql.Types.BINARY:
        case java.sql.Types.VARBINARY:
        case java.sql.Types.LONGVARBINARY:
            exHelper = getByteArrayHandler(strValue, sqlType);
            break;
        case java.sql.Types.BIT:
        case java.sql.Types.TINYINT:
        case java.sql.Types.SMALLINT:
            exHelper = getIntHandler(strValue, sqlType);
            break;
        case java.sql.Types.DATE:
            exHelper = getDateHandler(strValue, sqlType, aLocale);
            break;
        case java.sql.Types.TIME:
            exHelper = getTimeHandler(strValue, sqlType, aLocale);
            break;
        case java.sql.Types.TIMESTAMP:
            exHelper = getTimestampHandler(strValue, sqlType);
            break;
        case java.sql.Types.INTEGER:
            exHelper = getIntHandler(strValue, sqlType);
            break;
        case java.sql.Types.REAL:
            exHelper = getFloatHandler(strValue, sqlType);
            break;
        case java.sql.Types.FLOAT:
        case java.sql.Types.DOUBLE:
            exHelper = getDoubleHandler(strValue, sqlType);
            break;
        // The LOB cases ignore the text initializer and take their data from the parameter itself
        // through the given LOB storage.
        case java.sql.Types.BLOB:
            exHelper = getBlobHandler(param, sqlType, aLobStorage, aServerInfo);
            break;
        case java.sql.Types.CLOB:
            exHelper = getClobHandler(param, sqlType, aLobStorage, aServerInfo);
            break;
        } // switch(sqlType)

        // Builders never return null, so this branch is reached only for SQL types with no case
        // above.
        if (exHelper == null)
        {
            throw (new StProcParseException());
        }
        else
        {
            return (exHelper);
        }
    }

    //------------------------------------------------------------------------------------------

    private static DBExchangeNullable getBigDecimalHandler(String strValue, int aSqlType)
        throws StProcParseException
    {
        // Null input skips parsing, so the wrapper comes back flagged null around an empty holder.
        boolean aIsNull = (strValue == null);
        DBExchangeBigDecimal exHelper = new DBExchangeBigDecimal();
        if (!aIsNull)
        {
            try
            {
                // BigDecimal(String) accepts forms such as "12.50" or "-3E2"; text such as "12,5"
                // or an empty string throws NumberFormatException, which is reported as
                // StProcParseException.
                exHelper.setValue(new BigDecimal(strValue));
            }
            catch (Exception ex)
            {
                throw (new StProcParseException());
            }
        }
        // Every builder ends the same way: the typed holder goes into a DBExchangeNullable
        // together with the SQL type, and the null flag is set from whether the input was null.
        DBExchangeNullable nullExHelper = new DBExchangeNullable();
        nullExHelper.setWrappedInstance(exHelper, aSqlType);
        nullExHelper.setNull(aIsNull);
        return (nullExHelper);
    }

    //------------------------------------------------------------------------------------------

    private static DBExchangeNullable getByteArrayHandler(String strValue, int aSqlType)
        throws StProcParseException
    {
        boolean aIsNull = (strValue == null);
        DBExchangeByteArray exHelper = new DBExchangeByteArray();
        if (!aIsNull)
        {
            // Strips X'..' or '..' quoting so that only hex digits should remain.
            String binHexValue = refineBinaryRepresentation(strValue);
            int binHexLen = binHexValue.length();
            // Each byte needs two hex digits, so an odd count is rejected: "ABC" fails, while
            // "0ABC" gives two bytes.
            if (binHexLen % 2 != 0)
                throw (new StProcParseException());
            // Empty hex text, as from X'', yields a zero-length array rather than a null value.
            byte[] binValue = new byte[binHexLen / 2];
            try
            {
                for (int idHex = 0, idBin = 0; idHex < binHexLen; idHex += 2, idBin++)
                {
                    // Each digit pair is parsed in base 16; "FF" gives 255, which the cast turns
                    // into the byte -1. A pair such as "G1" throws NumberFormatException, reported
                    // as a parse error below.
                    binValue[idBin] = (byte) Integer.parseInt(binHexValue.substring(idHex,
                        idHex + 2), 16);
                }
                exHelper.setValue(binValue);
            }
            catch (Exception ex)
            {
                throw (new StProcParseException());
            }
        }
        DBExchangeNullable nullExHelper = new DBExchangeNullable();
        nullExHelper.setWrappedInstance(exHelper, aSqlType);
        nullExHelper.setNull(aIsNull);
        return (nullExHelper);
    }

    //------------------------------------------------------------------------------------------

    private static DBExchangeNullable getDateHandler(String strValue, int aSqlType, Locale aLocale)
        throws StProcParseException
    {
        boolean aIsNull = (strValue == null);
        DBExchangeDate exHelper = new DBExchangeDate();
        if (!aIsNull)
        {
            // Stays null until a format succeeds; each failed attempt's exception is swallowed so
            // that the next format still gets a chance.
            Date aDate = null;
            // The fixed DateTimeUtils date formats are tried first, in the order listed in
            // aSupportedDateTimeFormats, and the first one that parses wins.
            for (int idFmt = 0; idFmt < aSupportedDateTimeFormats.length; idFmt++)
            {
                try
                {
                    java.text.DateFormat aFormat = DateTimeUtils
                        .getDateFormat(aSupportedDateTimeFormats[idFmt]);
                    aDate = aFormat.parse(strValue);
                }
                catch (Exception e)
                {
                }
                if (aDate != null)
                    break;
            }
            // Only when none of the fixed formats matched does parsing fall back to the session
            // locale, trying the SHORT, MEDIUM and LONG date styles in that order.
            if (aDate == null)
            {
                for (int idFmt = 0; idFmt < aSupportedLocalStyles.length; idFmt++)
                {
                    try
                    {
                        java.text.DateFormat aFormat = java.text.DateFormat.getDateInstance(
                            aSupportedLocalStyles[idFmt], aLocale);
                        aDate = aFormat.parse(strValue);
                    }
                    catch (Exception e)
                    {
                    }
                    if (aDate != null)
                        break;
                }
                // Text that matches neither a fixed format nor a locale style is a parse error.
                if (aDate == null)
                {
                    throw (new StProcParseException());
                }
            }
            // Only the parsed instant in milliseconds is carried over into the java.sql.Date that
            // the holder stores.
            exHelper.setValue(new java.sql.Date(aDate.getTime()));
        }
        DBExchangeNullable nullExHelper = new DBExchangeNullable();
        nullExHelper.setWrappedInstance(exHelper, aSqlType);
        nullExHelper.setNull(aIsNull);
        return (nullExHelper);
    }

    //------------------------------------------------------------------------------------------

    private static DBExchangeNullable getDoubleHandler(String strValue, int aSqlType)
        throws StProcParseException
    {
        boolean aIsNull = (strValue == null);
        DBExchangeDouble exHelper = new DBExchangeDouble();
        if (!aIsNull)
        {
            try
            {
                // Double.parseDouble accepts forms such as "1e3", "NaN" and "Infinity". FLOAT is
                // bound through this same double path.
                Double aValue = Double.parseDouble(strValue);
                exHelper.setValue(aValue.doubleValue());
            }
            catch (Exception ex)
            {
                // Text such as "1,5" or an empty string makes parseDouble throw, which is reported
                // as StProcParseException.
                throw (new StProcParseException());
            }
        }
        DBExchangeNullable nullExHelper = new DBExchangeNullable();
        nullExHelper.setWrappedInstance(exHelper, aSqlType);
        nullExHelper.setNull(aIsNull);
        return (nullExHelper);
    }

    //------------------------------------------------------------------------------------------

    private static DBExchangeNullable getFloatHandler(String strValue, int aSqlType)
        throws StProcParseException
    {
        boolean aIsNull = (strValue == null);
        DBExchangeFloat exHelper = new DBExchangeFloat();
        if (!aIsNull)
        {
            try
            {
                // REAL is parsed as a Java float, so a value like "0.1" is stored with single
                // precision before it reaches the driver.
                Float aValue = Float.parseFloat(strValue);
                exHelper.setValue(aValue.floatValue());
            }
            catch (Exception ex)
            {
                // As for doubles, any text parseFloat rejects becomes StProcParseException.
                throw (new StProcParseException());
            }
        }
        DBExchangeNullable nullExHelper = new DBExchangeNullable();
        nullExHelper.setWrappedInstance(exHelper, aSqlType);
        nullExHelper.setNull(aIsNull);
        return (nullExHelper);
    }

    //------------------------------------------------------------------------------------------

    private static DBExchangeNullable getIntHandler(String strValue, int aSqlType)
        throws StProcParseException
    {
        boolean aIsNull = (strValue == null);
        DBExchangeInt exHelper = new DBExchangeInt();
        if (!aIsNull)
        {
            try
            {
                // Integer.parseInt accepts only an optional sign and decimal digits within the int
                // range, so "1.0" and "2147483648" both fail. The same int range applies to BIT,
                // TINYINT and SMALLINT, since they share this builder.
                int aValue = Integer.parseInt(strValue);
                exHelper.setValue(aValue);
            }
            catch (Exception ex)
            {
                throw (new StProcParseException());
            }
        }
        DBExchangeNullable nullExHelper = new DBExchangeNullable();
        nullExHelper.setWrappedInstance(exHelper, aSqlType);
        nullExHelper.setNull(aIsNull);
        return (nullExHelper);
    }

    //------------------------------------------------------------------------------------------

    private static DBExchangeNullable getStringHandler(String strValue, int aSqlType,
        GenericServerInfo aServerInfo, long length) throws StProcParseException
    {
        boolean aIsNull = (strValue == null);
        DBExchangeString exHelper = new DBExchangeString(aServerInfo, length);
        if (!aIsNull)
        {
            try
            {
                String aValue = strValue;
                // One pair of enclosing single quotes is removed: "'abc'" becomes "abc", and
                // "'it''s'" becomes "it''s" with the inner quotes kept. A lone "'" both starts and
                // ends with a quote, so substring(1, 0) throws and the input is reported as a
                // parse error.
                if (strValue.startsWith("'") && strValue.endsWith("'"))
                    aValue = strValue.substring(1, strValue.length() - 1);
                exHelper.setValue(aValue);
            }
            catch (Exception ex)
            {
                // Any exception from unquoting or from setValue is reported the same way, as
                // StProcParseException.
                throw (new StProcParseException());
            }
        }
        DBExchangeNullable nullExHelper = new DBExchangeNullable();
        nullExHelper.setWrappedInstance(exHelper, aSqlType);
        nullExHelper.setNull(aIsNull);
        return (nullExHelper);
    }

    //------------------------------------------------------------------------------------------

    private static DBExchangeNullable getTimeHandler(String strValue, int aSqlType, Locale aLocale)
        throws StProcParseException
    {
        boolean aIsNull = (strValue == null);
        DBExchangeTime exHelper = new DBExchangeTime();
        if (!aIsNull)
        {
            // Same two-stage search as getDateHandler: fixed DateTimeUtils time formats first,
            // then the locale's SHORT, MEDIUM and LONG time styles.
            Date aDate = null;
            for (int idFmt = 0; idFmt < aSupportedDateTimeFormats.length; idFmt++)
            {
                try
                {
                    java.text.DateFormat aFormat = DateTimeUtils
                        .getTimeFormat(aSupportedDateTimeFormats[idFmt]);
                    aDate = aFormat.parse(strValue);
                }
                catch (Exception e)
                {
                }
                if (aDate != null)
                    break;
            }
            if (aDate == null)
            {
                for (int idFmt = 0; idFmt < aSupportedLocalStyles.length; idFmt++)
                {
                    try
                    {
                        java.text.DateFormat aFormat = java.text.DateFormat.getTimeInstance(
                            aSupportedLocalStyles[idFmt], aLocale);
                        aDate = aFormat.parse(strValue);
                    }
                    catch (Exception e)
                    {
                    }
                    if (aDate != null)
                        break;
                }
                if (aDate == null)
                {
                    // Text that no time format or style accepts is a parse error.
                    throw (new StProcParseException());
                }
            }
            // The full parsed instant goes into the java.sql.Time that the holder stores.
            exHelper.setValue(new java.sql.Time(aDate.getTime()));
        }
        DBExchangeNullable nullExHelper = new DBExchangeNullable();
        nullExHelper.setWrappedInstance(exHelper, aSqlType);
        nullExHelper.setNull(aIsNull);
        return (nullExHelper);
    }

    //------------------------------------------------------------------------------------------

    private static DBExchangeNullable getTimestampHandler(String strValue, int aSqlType)
        throws StProcParseException
    {
        boolean aIsNull = (strValue == null);
        DBExchangeTimestamp exHelper = new DBExchangeTimestamp();
        if (!aIsNull)
        {
            try
            {
                // Unlike DATE and TIME, timestamps have a single format and no locale fallback;
                // text it cannot parse throws ParseException, which is reported as
                // StProcParseException.
                java.text.DateFormat aFormat = DateTimeUtils.getTimestampFormat();
                Date aDate = aFormat.parse(strValue);
                exHelper.setValue(new java.sql.Timestamp(aDate.getTime()));
            }
            catch (Exception ex)
            {
                throw (new StProcParseException());
            }
        }
        DBExchangeNullable nullExHelper = new DBExchangeNullable();
        nullExHelper.setWrappedInstance(exHelper, aSqlType);
        nullExHelper.setNull(aIsNull);
        return (nullExHelper);
    }

    //------------------------------------------------------------------------------------------

    private static DBExchangeNullable getBlobHandler(StProcParam aParam, int aSqlType,
        LobStorage aLobStorage, GenericServerInfo aServerInfo) throws QMFDbioException
    {
        // Only IN parameters supply data. For a parameter that is not IN, in stays null, so the
        // handler starts out flagged null.
        InputStream in = null;
        if (aParam.isInParameter())
            in = aParam.getBlobData();
        boolean aIsNull = (in == null);
        DBExchangeBlob exHelper = new DBExchangeBlob(aLobStorage, aServerInfo);
        if (!aIsNull)
        {
            // The stream is handed to the LOB storage, and the locator that createBlobLocator
            // returns, not the stream itself, becomes the holder's value.
            exHelper.setValue(aLobStorage.createBlobLocator(0, 0, in));
        }
        DBExchangeNullable nullExHelper = new DBExchangeNullable();
        nullExHelper.setWrappedInstance(exHelper, aSqlType);
        nullExHelper.setNull(aIsNull);
        return (nullExHelper);
    }

    //------------------------------------------------------------------------------------------

    private static DBExchangeNullable getClobHandler(StProcParam aParam, int aSqlType,
        LobStorage aLobStorage, GenericServerInfo aServerInfo) throws QMFDbioException
    {
        // Mirrors getBlobHandler, but with a Reader and a CLOB locator.
        Reader in = null;
        if (aParam.isInParameter())
            in = aParam.getClobData();
        boolean aIsNull = (in == null);
        DBExchangeClob exHelper = new DBExchangeClob(aLobStorage, aServerInfo);
        if (!aIsNull)
        {
            exHelper.setValue(aLobStorage.createClobLocator(0, 0, in));
        }
        DBExchangeNullable nullExHelper = new DBExchangeNullable();
        nullExHelper.setWrappedInstance(exHelper, aSqlType);
        nullExHelper.setNull(aIsNull);
        return (nullExHelper);
    }

    //------------------------------------------------------------------------------------------

    private static String refineBinaryRepresentation(String strValue) throws StProcParseException
    {
        String refValue = strValue;
        // An x or X prefix requires a quoted body: X'0A1B' gives "0A1B", while X0A1B is rejected.
        // Without the prefix, '0A1B' is unquoted, and any other text such as 0A1B is returned
        // unchanged for the hex loop to check.
        if (strValue.startsWith("x") || strValue.startsWith("X"))
        {
            refValue = refValue.substring(1);
            if (refValue.startsWith("'") && refValue.endsWith("'"))
                refValue = refValue.substring(1, refValue.length() - 1);
            else
                throw (new StProcParseException());
        }
        else if (strValue.startsWith("'") && strValue.endsWith("'"))
        {
            refValue = refValue.substring(1, refValue.length() - 1);
        }

        return (refValue);
    }

    //------------------------------------------------------------------------------------------
}
