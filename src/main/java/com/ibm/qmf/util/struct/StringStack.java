package com.ibm.qmf.util.struct;

public class StringStack extends Stack
{
  /**
   * Inserts string <code>str</code> to the top of this stack.
   */
  public void push(String str)
  {
    insert(str);
  }

  /**
   * Extracts string from the top of this stack.
   */
  public String pop()
  {
    // Only strings are pushed by push, so the cast holds unless another caller has inserted a
    // non-string through the inherited insert.
    return (String)extract();
  }
}
