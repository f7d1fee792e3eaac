/*
 * Declares an empty package-private class with no members.
 */
package com.ibm.qmf.taglib.query;

class PQEditJoinColumnsTagClosure {
}
