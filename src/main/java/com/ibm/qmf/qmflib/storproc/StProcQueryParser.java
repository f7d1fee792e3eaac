package com.ibm.qmf.qmflib.storproc;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.qmflib.SQLToken;
import com.ibm.qmf.qmflib.SQLTokenSource;
import com.ibm.qmf.qmflib.TokenFilter;

import java.util.Vector;

/**
 * Parses "CALL name(p1, p2, ...)" and records the owner, procedure name and literal or null
 * arguments.
 */
public final class StProcQueryParser
	implements StProcConstants
{
	// Constructor and fields
	Vector m_vctParams = new Vector(64);
	String m_strOwner;
	String m_strName;

	// Methods
	public boolean parseSQL(String strSQL, GenericServerInfo serverInfo)
		throws StProcParseException
	{
		SQLTokenSource source = new SQLTokenSource(strSQL, serverInfo);
		TokenFilter filter = new TokenFilter(source);

		// Tokens
		String strKeyword;
		SQLToken token;

		// Get the token
		token = getToken(filter);

		strKeyword = token.getText();
		// token.getText() runs before the null check; getToken already throws on end of input, so
		// token is never null here.
		if( token == null || "CALL".compareToIgnoreCase(strKeyword) != 0)
		{
			return false;
		}

		// Get the stored procedure name
		token = getToken(filter, 6);
		strKeyword = token.getText();

		// Get the opening brace.
		getToken(filter, "(");

		// Get the parameters and closing brace
		token = getToken(filter);
		
		// Could be either a name or closing brace
		if( !token.getText().equals(")") )
		{
			addProcParam(token);

			// Get the comma and then get the next parameter
			if( !serverInfo.getDecimalDelim().equals(",") )
			{
				for( token = getToken(filter);
						token.getText().equals(",");
						token = getToken(filter)
				)
				{
					token = getToken(filter);
					addProcParam(token);
				}
			}
			else
			{
				// With comma as decimal delimiter, a numeric token may start with the separating comma
				for( token = getToken(filter);
						(token.getType() == 5 && token.getText().startsWith(","))
						|| token.getText().equals(","); 
						token = getToken(filter)
				)
				{
					token = (token.getText().equals(",") ?
							getToken(filter) :
							new SQLToken(token.getText().substring(1),5));
					addProcParam(token);
				}
			}

			if( !token.getText().equals(")") )
			{
				throw new StProcParseException();
			}
		}


		// No following tokens
		token = filter.getNext();
		if( token != null )
		{
			throw new StProcParseException();
		}
		
		// Split only after the whole statement is validated; names[0] is the owner, names[1] the
		// procedure.
		String[] names = serverInfo.parseFullTableName(strKeyword); 

		m_strOwner = names[0];
		m_strName = names[1];

		return( true );
	}

	// Static methods
	static SQLToken getToken(TokenFilter filter)
		throws StProcParseException
	{
		SQLToken token = filter.getNext();
		if( token == null )
		{
			throw new StProcParseException();
		}

		return( token );
	}

	// Get and check
	static SQLToken getToken(TokenFilter filter, String strToken)
		throws StProcParseException
	{
		SQLToken token = getToken(filter);
		String strTokenText = token.getText();

		if( strTokenText.compareToIgnoreCase(strToken) != 0 )
		{
			throw new StProcParseException();
		}

		return( token );
	}

	// Get and check
	static SQLToken getToken(TokenFilter filter, int iTokenType)
		throws StProcParseException
	{
		SQLToken token = getToken(filter);
		if( token.getType() != iTokenType )
		{
			throw new StProcParseException();
		}

		return( token );
	}

	// Parameters
	void addProcParam(SQLToken token)
		throws StProcParseException
	{
		String strParam;

		switch( token.getType() )
		{
			// Types 3 and 5 keep their text; type 2 stores a null argument; anything else rejects
			// the statement.
			case 3 :
			case 5 :
					strParam = token.getText();
					break;

			// Null
			case 2 :
					strParam = null;
					break;

			default :
					throw new StProcParseException();
		}

		m_vctParams.addElement(strParam);
	}

	// Accessors. All methods should be invoked after a succesfull parsing
	public String getOwner()
	{
		return( m_strOwner );
	}
	
	public String getName()
	{
		return( m_strName );
	}

	public int getParamCount()
	{
		return( m_vctParams.size() );
	}

	public String getParamValue(int iParamNum)
	{
		return( (String)m_vctParams.elementAt(iParamNum) );
	}
}
