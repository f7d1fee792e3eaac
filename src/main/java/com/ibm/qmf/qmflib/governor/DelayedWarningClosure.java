/*
 * Package-private class that declares no fields and no methods.
 */
package com.ibm.qmf.qmflib.governor;

class DelayedWarningClosure
{
}
