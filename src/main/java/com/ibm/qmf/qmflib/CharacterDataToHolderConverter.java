/*
 * Converts an expression Value into a character column data holder that is null, invalid, or
 * carries the value's string.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.qmflib.expr.Value;
import com.ibm.qmf.util.NLSLocalizatorContainer;

class CharacterDataToHolderConverter extends QMFFormComputationDataToHolderConverter {

    /**
     * Localizator container passed to every holder this converter creates.
     */
    NLSLocalizatorContainer m_lc;
    
    CharacterDataToHolderConverter (NLSLocalizatorContainer nlsc){
            super();        
            m_lc = nlsc;
    }
    
    public QMFFormColumnDataHolder convert (Value val, boolean p_bIsReferred) {
        QMFFormColumnDataHolder ret = null;

        ret = QMFFormColumnDataHolder.getCharacterInstance(m_lc);
        
        // A referred value is marked invalid without reading val at all.
        if (p_bIsReferred) {
            ret.setIsValid(false);
        }
        else {
            String strValue = null;
            if (!val.isNull ()) {
                strValue = val.getStringValue(); 
            }
            
            // Checked first, so a "DSQNULL" string yields a null holder even when val also reports
            // an error type.
            if (strValue == null || strValue.equals ("DSQNULL")) {
                ret.setNull ();
            }
            else if (val.getErrorType () == 2
                    || strValue.equals ("DSQUNDEF")){
                ret.setIsValid (false);
            }
            else if (val.getErrorType () == 3
                    || strValue.equals ("DSQNOINS")){
                // Error type 3 or "DSQNOINS" gets the same invalid result as the undefined case
                // above.
                ret.setIsValid (false);
            }
            else {
                ret.setValue (val.getStringValue ());
            }
            
        }
        
        return ret;
    }
    
}
