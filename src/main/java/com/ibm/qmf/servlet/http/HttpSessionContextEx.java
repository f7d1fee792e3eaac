/*
 * Keeps one process-wide registry of HttpSessionImpl objects in numbered slots. The slots are
 * stored in blocks of 100 inside m_vData, m_vDataSizes counts the live sessions per block,
 * m_vFreeIndices holds released slots for reuse, and m_iRealsize marks one past the highest slot
 * issued. createNewSession chooses a slot and encodes it into the session id. getSessionEx and
 * removeSession decode the slot from the id's first 8 characters and compare the whole id. A
 * background thread wakes every 5 minutes to invalidate expired sessions and trim empty trailing
 * blocks, and it stops once nothing is left to watch; checkGarbageThread starts a new one on the
 * next create or remove.
 */
package com.ibm.qmf.servlet.http;

import java.security.SecureRandom;
import java.util.Date;
import java.util.Enumeration;
import java.util.Random;
import java.util.Vector;

final class HttpSessionContextEx
{
  private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Group\n5625-DB2\n5724-E86\n(c) Copyright Example Group 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Works 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Group.";
  /**
   * Created at class load, so the support thread starts as soon as the class is first used.
   */
  private static final HttpSessionContextEx SESSION_CONTEXT = new HttpSessionContextEx();
  /**
   * Slot n lives in block n/100 at offset n%100; for example, slot 234 is block 2, offset 34.
   */
  private static final int m_iBlockSize = 100;
  private static final int m_iInitialVectorSize = 100;
  /**
   * Milliseconds between cleanup passes, which is 5 minutes.
   */
  private static final int m_iThreadSleepTime = 300000;
  /**
   * In seconds, which is 20 minutes.
   */
  private static final int m_iDefaultSessionMaxInactiveInterval = 1200;
  private Vector m_vData;
  private int m_iActiveSessionsAmount;
  private FreeBlocksHeap m_vFreeIndices;
  private Vector m_vDataSizes;
  /**
   * getSessionByNum treats any number at or above this value as empty.
   */
  private int m_iRealsize;
  private SessionWorkingThread m_thrSupportThread;
  /**
   * decodeNumber reads this many 8-character groups and requires them all to give the same slot;
   * with 1, only the first 8 characters count.
   */
  private static final int m_iNumEncodings = 1;
  private static final int m_iEncodingBase = 16;
  /**
   * m_encoding[r] maps a hex digit to a scrambled digit, and m_decoding[r] maps it back.
   */
  private int[][] m_encoding = null;
  private int[][] m_decoding = null;
  private final SecureRandom m_random = new SecureRandom();
  
  private static class SessionWorkingThread
    extends Thread
  {
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Group\n5625-DB2\n5724-E86\n(c) Copyright Example Group 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Works 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Group.";
    private final HttpSessionContextEx owner;
    
    private SessionWorkingThread(HttpSessionContextEx cthis)
    {
      this.owner = cthis;
    }
    
    public void run()
    {
      for (;;)
      {
        try
        {
          // An interrupt only cuts the sleep short; the cleanup pass runs anyway.
          sleep(m_iThreadSleepTime);
        }
        catch (InterruptedException ie) {}
        this.owner.removeOutdatedSessions();
        this.owner.removeExtraBlocks();
        if (!this.owner.isGarbageThreadNeeded()) {
          // A stopped Thread cannot be restarted, which is why checkGarbageThread builds a new
          // SessionWorkingThread instead.
          stop();
        }
      }
    }
  }
  
  private class SessionEnumerator
    implements Enumeration
  {
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Group\n5625-DB2\n5724-E86\n(c) Copyright Example Group 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Works 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Group.";
    private int m_iCurrentIndex = 0;
    
    SessionEnumerator() {}
    
    /**
     * Moves to the next occupied slot; a session removed after getNextIndex releases the lock
     * gives null here instead of an id.
     */
    public Object nextElement()
    {
      this.m_iCurrentIndex = getNextIndex(this.m_iCurrentIndex);
      HttpSessionImpl sess = HttpSessionContextEx.this.getSessionByNum(this.m_iCurrentIndex);
      return sess == null ? null : sess.getId();
    }
    
    public boolean hasMoreElements()
    {
      return getNextIndex(this.m_iCurrentIndex) != -1;
    }
    
    private int getNextIndex(int idx)
    {
      // -1 marks the end and is returned unchanged on every later call.
      if (idx != -1)
      {
        idx++;
        synchronized (HttpSessionContextEx.this)
        {
          while ((idx < HttpSessionContextEx.this.m_iRealsize) && (HttpSessionContextEx.this.getSessionByNum(idx) == null)) {
            idx++;
          }
          if (idx >= HttpSessionContextEx.this.m_iRealsize) {
            idx = -1;
          }
        }
      }
      return idx;
    }
  }
  
  static HttpSessionContextEx getDefaultContext()
  {
    return SESSION_CONTEXT;
  }
  
  private HttpSessionContextEx()
  {
    this.m_vData = new Vector(m_iInitialVectorSize);
    this.m_vDataSizes = new Vector(m_iInitialVectorSize);
    this.m_vFreeIndices = new FreeBlocksHeap(100);
    this.m_iActiveSessionsAmount = 0;
    this.m_iRealsize = 0;
    // The thread's first action is a 5-minute sleep, so it does not touch the blocks being built
    // below.
    this.m_thrSupportThread = new SessionWorkingThread(this);
    this.m_thrSupportThread.start();
    // Preallocates 100 blocks, or 10,000 slots; removeExtraBlocks never shrinks below this.
    for (int i = 0; i < m_iInitialVectorSize; i++)
    {
      HttpSessionImpl[] temp = new HttpSessionImpl[m_iBlockSize];
      for (int j = 0; j < m_iBlockSize; j++) {
        temp[j] = null;
      }
      this.m_vData.addElement(temp);
      this.m_vDataSizes.addElement(new Integer(0));
    }
    this.m_encoding = new int[m_iNumEncodings][];
    this.m_decoding = new int[m_iNumEncodings][];
    for (int i = 0; i < m_iNumEncodings; i++)
    {
      this.m_encoding[i] = new int[m_iEncodingBase];
      this.m_decoding[i] = new int[m_iEncodingBase];
      for (int j = 0; j < m_iEncodingBase; j++)
      {
        this.m_encoding[i][j] = j;
        this.m_decoding[i][j] = j;
      }
      // Shuffle the digit permutation, keeping m_decoding the inverse of m_encoding
      Random rnd = new SecureRandom();
      for (int j = 0; j < 48; j++)
      {
        int a1 = rnd.nextInt();
        int a2 = rnd.nextInt();
        // Taking the absolute value and then % 16 gives a position from 0 to 15; Integer.MIN_VALUE
        // stays negative after negation but is a multiple of 16, so it maps to 0.
        if (a1 < 0) {
          a1 *= -1;
        }
        if (a2 < 0) {
          a2 *= -1;
        }
        a1 %= m_iEncodingBase;
        a2 %= m_iEncodingBase;
        int idx1 = a1;
        int idx2 = a2;
        int b1 = this.m_encoding[i][a1];
        this.m_encoding[i][a1] = this.m_encoding[i][a2];
        this.m_encoding[i][a2] = b1;
        // If enc[3]=5 and enc[9]=2 were just swapped, a1 becomes 2 and a2 becomes 5, and swapping
        // dec[2] and dec[5] gives dec[2]=3 and dec[5]=9.
        a1 = this.m_encoding[i][idx1];
        a2 = this.m_encoding[i][idx2];
        b1 = this.m_decoding[i][a1];
        this.m_decoding[i][a1] = this.m_decoding[i][a2];
        this.m_decoding[i][a2] = b1;
      }
    }
  }
  
  protected void finalize()
    throws Throwable
  {
    this.m_thrSupportThread.stop();
    this.m_thrSupportThread = null;
    super.finalize();
  }
  
  public int getDefaultSessionMaxInactiveInterval()
  {
    return m_iDefaultSessionMaxInactiveInterval;
  }
  
  protected HttpSessionImpl getSession(String sessionId)
  {
    return getSessionEx(sessionId);
  }
  
  protected synchronized HttpSessionImpl getSessionEx(String sessionId)
  {
    // A malformed id decodes to -1, which getSessionByNum turns into null.
    int sessionNum = decodeNumber(sessionId);
    HttpSessionImpl session = getSessionByNum(sessionNum);
    if (session != null) {
      // Comparing the whole id rejects an id whose slot has since been reused, because its
      // timestamp and suffix differ from the current session's.
      if (!session.getId().equals(sessionId)) {
        session = null;
      } else {
        session.updateLastAcessTime();
      }
    }
    return session;
  }
  
  public Enumeration getIds()
  {
    return new SessionEnumerator();
  }
  
  synchronized HttpSessionImpl createNewSession()
  {
    HttpSessionImpl session = null;
    int number;
    // Released slots are reused before m_iRealsize grows.
    if (!this.m_vFreeIndices.IsEmpty()) {
      number = this.m_vFreeIndices.removeIndex();
    } else {
      number = this.m_iRealsize++;
    }
    // Adds blocks until the slot fits; with 100 blocks, slot 10000 adds exactly one block.
    while (number >= this.m_vData.size() * m_iBlockSize)
    {
      HttpSessionImpl[] temp = new HttpSessionImpl[m_iBlockSize];
      for (int j = 0; j < m_iBlockSize; j++) {
        temp[j] = null;
      }
      this.m_vData.addElement(temp);
      this.m_vDataSizes.addElement(new Integer(0));
    }
    session = new HttpSessionImpl(encodeNumber(number), this);
    putSessionByNum(number, session);
    int index = number / m_iBlockSize;
    int s = ((Integer)this.m_vDataSizes.elementAt(index)).intValue();
    // Keeps the per-block count in step, so removeExtraBlocks drops only blocks that are really
    // empty.
    this.m_vDataSizes.setElementAt(new Integer(s + 1), index);
    this.m_iActiveSessionsAmount += 1;
    // Restarts the cleanup thread if it stopped while no sessions existed.
    checkGarbageThread();
    return session;
  }
  
  synchronized boolean removeSession(String sessionId)
  {
    int number = decodeNumber(sessionId);
    HttpSessionImpl session = getSessionByNum(number);
    if (session == null) {
      return false;
    }
    // The session is detached before its slot is cleared and offered for reuse.
    session.detachFromContext();
    putSessionByNum(number, null);
    int index = number / m_iBlockSize;
    int s = ((Integer)this.m_vDataSizes.elementAt(index)).intValue();
    this.m_vDataSizes.setElementAt(new Integer(s - 1), index);
    this.m_vFreeIndices.addIndex(number);
    this.m_iActiveSessionsAmount -= 1;
    checkGarbageThread();
    return true;
  }
  
  synchronized void removeExtraBlocks()
  {
    // Drops empty blocks only from the end and only beyond the first 100; an empty block followed
    // by a used one is kept.
    while ((this.m_vData.size() > m_iInitialVectorSize) && (((Integer)this.m_vDataSizes.elementAt(this.m_vData.size() - 1)).intValue() == 0))
    {
      this.m_vDataSizes.removeElementAt(this.m_vData.size() - 1);
      this.m_vData.removeElementAt(this.m_vData.size() - 1);
    }
    int realSize = this.m_vData.size() * m_iBlockSize;
    // Pulls m_iRealsize back within the remaining capacity and discards free slots beyond it, so
    // no slot is issued outside a block.
    if (this.m_iRealsize > realSize)
    {
      this.m_iRealsize = realSize;
      this.m_vFreeIndices.removeValuesGreaterThan(this.m_iRealsize);
    }
  }
  
  synchronized void removeOutdatedSessions()
  {
    HttpSessionImpl sess;
    for (int i = 0; i < this.m_iRealsize; i++)
    {
      sess = getSessionByNum(i);
      // A max inactive interval of 0 or less never expires; otherwise seconds become milliseconds,
      // so 1200 allows 1,200,000 ms since the last access.
      if ((sess != null) && (sess.getMaxInactiveInterval() > 0) && (System.currentTimeMillis() - sess.getLastAccessedTime() > sess.getMaxInactiveInterval() * 1000)) {
        sess.invalidate();
      }
    }
  }
  
  private boolean isGarbageThreadNeeded()
  {
    // The thread is needed while any session is live or extra blocks remain.
    return (this.m_vData.size() > m_iInitialVectorSize) || (this.m_iActiveSessionsAmount > 0);
  }
  
  private synchronized void checkGarbageThread()
  {
    if ((isGarbageThreadNeeded()) && (!this.m_thrSupportThread.isAlive()))
    {
      this.m_thrSupportThread = new SessionWorkingThread(this);
      this.m_thrSupportThread.start();
    }
  }
  
  // Session id: the slot number as 8 scrambled hex digits (letters), followed by the creation time
  // and a random hex suffix
  private String encodeNumber(int number)
  {
    // Hex digits are produced least significant first, each XORed with its position q, mapped
    // through m_encoding, and offset by 65 into 'A'..'P'; for example, 26 (0x1A) yields enc[10] at
    // q=0 and enc[0] at q=1, and reverse() puts the most significant digit first.
    StringBuffer result = new StringBuffer(8);
    for (int r = 0; r < m_iNumEncodings; r++)
    {
      int q = 0;
      int n = number;
      int b;
      while (q < 8)
      {
        b = n % m_iEncodingBase;
        n /= m_iEncodingBase;
        result.append((char)(this.m_encoding[r][(b ^ q)] + 65));
        q++;
      }
    }
    result.reverse();
    String res = new String(result);
    res = res + new Date().getTime();
    res = res + randomSuffix();
    return res;
  }
  
  private String randomSuffix()
  {
    // 16 random bytes become 32 lowercase hex characters.
    byte[] bytes = new byte[16];
    this.m_random.nextBytes(bytes);
    StringBuffer sb = new StringBuffer(32);
    for (int i = 0; i < bytes.length; i++)
    {
      // & 0xF removes sign extension, so a negative byte still gives two digits from 0 to 15.
      sb.append(Character.forDigit((bytes[i] >> 4) & 0xF, 16));
      sb.append(Character.forDigit(bytes[i] & 0xF, 16));
    }
    return sb.toString();
  }
  
  // Returns the slot number from a session id, or -1 if the id is malformed
  private int decodeNumber(String number)
  {
    // A null id throws NullPointerException at this line.
    synchronized (number)
    {
      if (number.length() < 8) {
        return -1;
      }
      String code = number.substring(0, 8);
      int[] m = new int[m_iNumEncodings];
      for (int r = 0; r < m_iNumEncodings; r++)
      {
        m[r] = 0;
        for (int n = 0; n < 8; n++)
        {
          // The leftmost character holds digit position 7, so q = 7 - n undoes the XOR applied in
          // encodeNumber.
          int q = 7 - n;
          m[r] *= m_iEncodingBase;
          try
          {
            // A character outside 'A'..'P' gives an index outside 0..15, and the exception turns
            // that into -1.
            int a = code.charAt(8 * r + n) - 65;
            int b = this.m_decoding[r][a] ^ q;
            m[r] += b;
          }
          catch (ArrayIndexOutOfBoundsException e)
          {
            return -1;
          }
        }
      }
      int t = m[0];
      for (int r = 1; r < m_iNumEncodings; r++) {
        if (t != m[r]) {
          return -1;
        }
      }
      return t;
    }
  }
  
  private void putSessionByNum(int number, HttpSessionImpl session)
  {
    // Out-of-range numbers, including -1, are ignored; the bound is capacity rather than
    // m_iRealsize.
    if ((number < 0) || (number >= this.m_vData.size() * m_iBlockSize)) {
      return;
    }
    int index = number / m_iBlockSize;
    int offset = number % m_iBlockSize;
    HttpSessionImpl[] temp = (HttpSessionImpl[])this.m_vData.elementAt(index);
    temp[offset] = session;
  }
  
  private HttpSessionImpl getSessionByNum(int number)
  {
    // Numbers that were never issued, and -1, return null without touching the blocks.
    if ((number < 0) || (number >= this.m_iRealsize)) {
      return null;
    }
    int index = number / m_iBlockSize;
    int offset = number % m_iBlockSize;
    return ((HttpSessionImpl[])this.m_vData.elementAt(index))[offset];
  }
}
