/*
 * Declares a package-private class that has no members.
 */
package com.ibm.qmf.dbio;

class LobStorageClosure {
}
