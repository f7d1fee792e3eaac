/*
 * Checks a detached SHA1withDSA signature over a byte array against a DSA public key supplied in
 * X.509 encoded form; it keeps no state between calls.
 */
package com.ibm.qmf.license;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class LicenseValidator 
{
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Labs, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
    public static boolean verifySignature(byte[] abtSigning, 
                                          byte[] abtSign,
                                          byte[] abtPublicKey) 
        throws NoSuchAlgorithmException, InvalidKeySpecException, 
               InvalidKeyException, SignatureException
    {
        KeyFactory keyFactory = KeyFactory.getInstance("DSA");
        // The key bytes must be an X.509 SubjectPublicKeyInfo encoding of a DSA key; anything else
        // makes generatePublic throw InvalidKeySpecException to the caller.
        PublicKey pubKey = keyFactory.generatePublic (new X509EncodedKeySpec(abtPublicKey) );
        Signature dsa = Signature.getInstance("SHA1withDSA");
        dsa.initVerify(pubKey);
        dsa.update(abtSigning);
        boolean fResult;
        // Only a SignatureException raised by verify, such as from a malformed signature encoding,
        // becomes false; the same exception from update and all other security exceptions still
        // reach the caller.
        try 
        {
            fResult = dsa.verify(abtSign);
        }
        catch(SignatureException exp)
        {
            fResult = false;
        }

        return fResult;
    }   
}
