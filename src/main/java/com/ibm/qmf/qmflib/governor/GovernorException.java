/*
 * QMFException specialised for governor checks. getMessageInternal turns reason codes 52 through
 * 68 into localized message keys, and codes outside that range use the superclass message. The
 * constructors pass the reason and any tokens straight to QMFException.
 */
package com.ibm.qmf.qmflib.governor;

import com.ibm.qmf.qmflib.QMF;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.util.LocalizedException;
import com.ibm.qmf.util.UnlocalizedMessage;

public class GovernorException extends QMFException implements GovernorExceptionConstants, LocalizedException
{
	
	/**
	 * Lower bound of the governor reason range, and the reason used by the no-argument
	 * constructor. Code 52 itself maps to the default key.
	 */
	public static final int FIRST_FREE_TYPE = 52;

	public  GovernorException()
	{
		super( GovernorException.FIRST_FREE_TYPE );
	}

	public int getReasonCode() 
	{
		return m_iReason;
	}
    
    public GovernorException(int _reason) {
        super( _reason );
    }
    
    /**
     * Creates the exception with specified reason and tokens.
     *   
     * @param _reason       The reason code
     * @param _tokens       String tokens to construct message
     */
    public GovernorException(int _reason, String[] _tokens) {
        super( _reason, _tokens );
    }
    
    /**
     * Creates the exception with specified reason and one token.
     *   
     * @param _reason       The reason code
     * @param token1       String token to construct message
     */
    public GovernorException(int _reason, String token1)
    {
    	super(_reason, token1);
    }
    
    public GovernorException(int _reason, String token1, String token2)
    {
        super(_reason, token1, token2);
    }
    
    public GovernorException(int _reason, String token1, String token2, String token3)
    {
        super(_reason, token1, token2, token3);
    }
    
    public GovernorException(int _reason, String token1, String token2, String token3, String token4)
    {
        super(_reason, token1, token2, token3, token4);
    }
    
    protected UnlocalizedMessage getMessageInternal()
	{
		UnlocalizedMessage retval;
		// Example: reason 53 with token "1000" yields the MaxRowsFetchedCancel key carrying
		// "1000". Reasons 52 and 68 fall through to the default key.
		if( m_iReason < FIRST_FREE_TYPE || m_iReason > 68)
			retval = super.getMessageInternal();
		else
		{
            String strKey;        
            switch ( m_iReason )
            {
                            
                case 53 : strKey = "IDS_Governor_MaxRowsFetchedCancel"; break;
                case 54 : strKey = "IDS_Governor_MaxBytesFetchedCancel"; break;
                case 55 : strKey = "IDS_Governor_DisallowedSqlVerb"; break;
                case 56 : strKey = "IDS_Governor_DisallowedUIAccess"; break;
                case 57 : strKey = "IDS_Governor_DisallowedAutomationAccess"; break;
                case 58 : strKey = "IDS_Governor_GroupNotFound"; break;
                case 59 : strKey = "IDS_Governor_AllowedSavedQueriesOnly"; break;
                case 60 : strKey = "IDS_Governor_DisallowedExport"; break;
                case 61 : strKey = "IDS_Governor_DisallowedSaveData"; break;
                case 62  : strKey = "IDS_Governor_DisallowedLOBColumns"; break;
                case 63   : strKey = "IDS_Governor_DisallowedLOBQueries"; break;
                case 64 : strKey = "IDS_Governor_MaximalLOBSizeExceeded"; break;
                case 65 : strKey = "IDS_Governor_MaxPagesCreated"; break;
                case 66 : strKey = "IDS_Governor_MaximumConnectionsLimit"; break;      
                // Code 67 returns at once with a key from PortedResourceManager and no tokens.
                // Every other code uses QMF's resource manager.
                case 67  : return new UnlocalizedMessage( 
                        PortedResourceManager.getResourceManager(), "IDS_QUERY_RETRIEVE_LOB_NOT_ALLOWED");                          
                default : strKey = "IDS_QMFException_Default";break;        
            }
            // Tokens are attached only when the exception was built with some.
            if( m_arrobTokens == null )
            	retval = new UnlocalizedMessage(QMF.getResourceManager(), strKey);
            else
                retval = new UnlocalizedMessage(QMF.getResourceManager(), strKey, m_arrobTokens);
		}
        return retval;
	}

}
