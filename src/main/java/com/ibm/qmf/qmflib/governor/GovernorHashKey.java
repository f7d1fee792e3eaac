package com.ibm.qmf.qmflib.governor;

import com.ibm.qmf.util.CompositeHashKey;

/**
 * This class represents a composite hash key of three components used to store/lookup
 * Governor objects in a map. The hash key is the CompositeHashKey class,
 * which performs the composition.
 */
public final class GovernorHashKey extends CompositeHashKey {
    private static final String LICENSE_TEXT =
         "Licensed Materials - Property of Example Vendor" + (char) 10 +
                 "5625-DB2" + (char) 10 + "5724-E86" + (char) 10 + "(c) Copyright Example Vendor 1999, 2004  " +
                 "All Rights Reserved." + (char) 10 +
                 "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. " +
                 (char) 10 + "US Government Users Restricted Rights - Use, duplication or " +
                 (char) 10 + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor";

    /**
     *          Constructor.
     */
    public GovernorHashKey(String localName, String userName,
                           String profName) 
    {
        // The component order is local name, user name, profile name; keys built with the same
        // strings in a different order are different keys.
        String[] arrKeys = new String[3];
        arrKeys[0] = localName;
        arrKeys[1] = userName;
        arrKeys[2] = profName;
        init(arrKeys);
    }

    /**
     * Checks GovernorHashKey objects for equality.
     *
     * @param comparison Comparison object.
     * @return boolean.
     */
    public boolean equals(Object comparison)
    {
        // Rejects other CompositeHashKey subclasses, so a key of another type with the same
        // components never compares equal.
        if (!(comparison instanceof GovernorHashKey)) {
            return false;
        }

        return super.equals(comparison);
    }
}
