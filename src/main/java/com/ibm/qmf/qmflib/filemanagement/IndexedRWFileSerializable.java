/*
 * Objects that write their own state to, and read it back from, a RandomAccessFile.
 */
package com.ibm.qmf.qmflib.filemanagement;

import java.io.IOException;
import java.io.RandomAccessFile;

public interface IndexedRWFileSerializable
{
	public void saveToRaf(RandomAccessFile raf) throws IOException;
	public void loadFromRaf(RandomAccessFile raf) throws IOException;
}
