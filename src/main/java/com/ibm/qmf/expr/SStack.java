/*
 * Holds typed values in a doubly linked chain of nodes and evaluates operations on them; each node
 * carries an int, double, BigDecimal or String, with a kind code in Result. Callers push a node
 * with addItem, which moves the static pThis, shared by every instance, to the new tail. The
 * binary arithmetic and comparison methods combine pThis with its predecessor, leave the result in
 * the predecessor and remove pThis with cleanUp, so pThis steps back onto the result. The list
 * methods min, max, coalesce and format instead reduce the node they are called on, together with
 * every node after it, into that node and then remove the rest. Each operation returns the kind of
 * its result or a negative code, and nodes cut off by cleanUp are kept through pDeleted so addItem
 * can reuse them.
 */
package com.ibm.qmf.expr;

import java.math.BigDecimal;
import java.util.Vector;

/**
 * Nodes link both ways through pNext and pPrev. addItem, cleanUp, getItemsCount, getItem, min,
 * max, coalesce and clone walk forward by recursion, so a chain's length is bounded by the call
 * stack.
 */
class SStack
                implements Cloneable
{
   /**
    * Because pThis is static, building a node makes it the current node for every SStack, whatever
    * chain was current before.
    */
   SStack()
   {
      // -1 marks a node with no value yet. Of the binary operators, only add and sub accept an
      // unset left operand, and they treat it as a unary case.
      Result = -1;
      pNext = null;
      pPrev = null;
      pThis = this;
      nInt = 0;
      dDbl = 0.0;
      pStr = null;
      pDec = null;
      pDeleted = null;
   }

   /**
    * Removes this node and every node after it. Recursing into pNext first unlinks the chain from
    * the far end back, so when the outermost call returns, pThis rests on this node's predecessor,
    * or on this node when it has none.
    */
   public void cleanUp()
   {
      if (pNext != null)
      {
         // The recursive call stores the removed successor in this node's pDeleted, so removed
         // nodes stay reachable as a chain: survivor.pDeleted is this node, this.pDeleted is the
         // old successor, and so on.
         pNext.cleanUp();
         pNext = null;
      }
      // The removed node keeps its own pPrev link and its value fields; only Result is reset, at
      // the end.
      if (pPrev != null)
      {
         // Moving pThis back one node is what leaves a binary operator's pThis on the left
         // operand, which by then holds the result.
         pThis = pPrev;
         pPrev.pNext = null;
         pPrev.pDeleted = this;
      }
      else
         pThis = this;

      // nInt, dDbl, pStr and pDec keep their old values until addItem reuses the node and clears
      // them.
      Result = -1;
   }

   /**
    * Appends an empty node at the end of the chain reached from this node and makes it pThis.
    * Calling it on any node of a chain has the same effect, because the call recurses down pNext
    * to the tail.
    */
   public void addItem()
   {
      if (pNext == null)
      {
         // A node cut off earlier by cleanUp is reused before a new one is allocated. Its fields
         // are reset to the constructor's values except pDeleted, so the reused node can hand out
         // its own removed successor on the next push.
         if (pDeleted != null)
         {
            pNext = pDeleted;
            pNext.Result = -1;
            pNext.pNext = null;
            pNext.pPrev = null;
            pThis = this;
            pNext.nInt = 0;
            pNext.dDbl = 0.0;
            pNext.pStr = null;
            pNext.pDec = null;
         }
         else
            pNext = new SStack();

         // This back link is how every binary operator finds its left operand.
         pNext.pPrev = this;
         pThis = pNext;
      }
      else
         pNext.addItem();
   }

   /**
    * Copies the kind and only the field that kind uses. For a decimal or a string the reference is
    * shared, which holds up because BigDecimal and String are immutable. A kind of 0 or -1 copies
    * just Result and leaves this node's old value fields in place.
    */
   public void copy(SStack arg)
   {
      Result = arg.Result;
      switch (Result)
      {
         case 1:
            nInt = arg.nInt;
            break;

         case 2:
            dDbl = arg.dDbl;
            break;

         case 3:
            pDec = arg.pDec;
            break;

         case 4:
         case 5:
         case 6:
         case 7:
            pStr = arg.pStr;
            break;
      }
   }

   /**
    * Counts this node and every node after it, for example 3 for the head of A→B→C. It never
    * returns 0, since the node itself is counted.
    */
   public int getItemsCount()
   {
      if (pNext != null)
         return 1 + pNext.getItemsCount();
      return 1;
   }

   /**
    * Follows pNext nNumber times. Zero or any negative number returns this node, and a number past
    * the tail reaches a null pNext and throws NullPointerException.
    */
   SStack getItem(int nNumber)
   {
      if (nNumber > 0)
         return pNext.getItem(nNumber - 1);
      else
         return this;
   }

   /**
    * Adds the current node pThis (right operand) into its predecessor (left operand); sub, mul,
    * div and pow follow the same protocol. The left node receives the result value and kind,
    * cleanUp removes the right node so pThis then points at the left one, and the return value is
    * the result kind or a negative code. Mixing a string with a number removes the right node and
    * returns -3. A right kind that the switch does not list returns -1 and leaves both nodes in
    * place.
    */
   public int add()
   {
      int intResult;

      // There must be a current node with a distinct predecessor. With a lone node nothing is
      // combined and -1 comes back.
      if (pThis == null || pThis.pPrev == null || pThis == pThis.pPrev)
         return -1;

      switch (pThis.pPrev.Result)
      {
         // An unset left operand makes + unary. The left node takes over the right operand's kind,
         // assigned before the inner switch, and its value: unset + int 5 leaves int 5 on the left
         // and returns 1.
         case -1 :
            pThis.pPrev.Result = pThis.Result;
            switch (pThis.Result)
            {
               case 0:
                  intResult = 0;
                  // cleanUp moves pThis onto the left node first, so the following assignment
                  // marks the left node null, not the removed one. The same two steps produce null
                  // (kind 0) in every case below where either operand is null.
                  pThis.cleanUp();
                  pThis.Result = 0;
                  break;

               case 1:
                  intResult = 1;
                  pThis.pPrev.nInt = pThis.nInt;
                  pThis.cleanUp();
                  break;

               case 2:
                  intResult = 2;
                  pThis.pPrev.dDbl = pThis.dDbl;
                  pThis.cleanUp();
                  break;

               case 3:
                  intResult = 3;
                  pThis.pPrev.pDec = pThis.pDec;
                  pThis.cleanUp();
                  break;

               case 4:
               case 5:
               case 6:
               case 7:
                  pThis.cleanUp();
                  intResult = -3;
                  break;

               default:
                  intResult = -1;
                  break;
            }
            return intResult;

         // A null left operand makes the sum null whatever the right node holds, including a
         // string or an unset node.
         case 0:
            intResult = 0;
            pThis.cleanUp();
            pThis.Result = 0;
            break;

         case 1:
            switch (pThis.Result)
            {
               case 0:
                  intResult = 0;
                  pThis.cleanUp();
                  pThis.Result = 0;
                  break;

               case 1:
                  intResult = 1;
                  // Plain int addition wraps on overflow in Java, so 2147483647 + 1 gives
                  // -2147483648, and the kind stays int.
                  pThis.pPrev.nInt += pThis.nInt;
                  pThis.cleanUp();
                  break;

               case 2:
                  intResult = 2;
                  // The left int is widened into the left node's own dDbl before adding and its
                  // kind switched to 2, so 3 + 0.5 gives double 3.5.
                  pThis.pPrev.dDbl = pThis.pPrev.nInt;
                  pThis.pPrev.dDbl += pThis.dDbl;
                  pThis.pPrev.Result = 2;
                  pThis.cleanUp();
                  break;

               case 3:
                  intResult = 3;
                  // The int becomes a decimal through a double, which is exact for every int
                  // value. The sum is built on the right node's pDec and then handed to the left;
                  // addition order does not change the value.
                  pThis.pDec = pThis.pDec.add(new BigDecimal((double)pThis.pPrev.nInt));
                  pThis.pPrev.pDec = pThis.pDec;
                  pThis.pPrev.Result = 3;
                  pThis.cleanUp();
                  break;

               case 4:
               case 5:
               case 6:
               case 7:
                  pThis.cleanUp();
                  intResult = -3;
                  break;

               default:
                  intResult = -1;
                  break;
            }
            break;

         case 2:
            switch (pThis.Result)
            {
               case 0:
                  intResult = 0;
                  pThis.cleanUp();
                  pThis.Result = 0;
                  break;

               case 1:
                  intResult = 2;
                  // A double plus an int stays a double; the left kind is already 2, so Result is
                  // not touched.
                  pThis.pPrev.dDbl += pThis.nInt;
                  pThis.cleanUp();
                  break;

               case 2:
                  intResult = 2;
                  pThis.pPrev.dDbl += pThis.dDbl;
                  pThis.cleanUp();
                  break;

               case 3:
                  intResult = 3;
                  // new BigDecimal(double) takes the double's exact binary value, so a left 0.1
                  // contributes 0.1000000000000000055511151231257827021181583404541015625 to the
                  // decimal sum, not 0.1.
                  pThis.pDec = pThis.pDec.add(new BigDecimal(pThis.pPrev.dDbl));
                  pThis.pPrev.pDec = pThis.pDec;
                  pThis.pPrev.Result = 3;
                  pThis.cleanUp();
                  break;

               case 4:
               case 5:
               case 6:
               case 7:
                  pThis.cleanUp();
                  intResult = -3;
                  break;

               default:
                  intResult = -1;
                  break;
            }
            break;

         case 3:
            switch (pThis.Result)
            {
               case 0:
                  intResult = 0;
                  pThis.cleanUp();
                  pThis.Result = 0;
                  break;

               case 1:
                  intResult = 3;
                  // The left node is already kind 3, so only its pDec changes.
                  pThis.pPrev.pDec = pThis.pPrev.pDec.add(new BigDecimal((double)pThis.nInt));
                  pThis.cleanUp();
                  break;

               case 2:
                  intResult = 3;
                  pThis.pPrev.pDec = pThis.pPrev.pDec.add(new BigDecimal(pThis.dDbl));
                  pThis.cleanUp();
                  break;

               case 3:
                  intResult = 3;
                  pThis.pPrev.pDec = pThis.pPrev.pDec.add(pThis.pDec);
                  pThis.cleanUp();
                  break;

               case 4:
               case 5:
               case 6:
               case 7:
                  pThis.cleanUp();
                  intResult = -3;
                  break;

               default:
                  intResult = -1;
                  break;
            }
            break;

         // Of the string kinds, only two kind-4 operands are joined. A left kind 5, 6 or 7 with a
         // right kind 4 gives -3, and a right kind 5, 6 or 7 falls to the default, returning -1
         // without removing the right node.
         case 4:
         case 5:
         case 6:
         case 7:
            switch (pThis.Result)
            {
               case 0:
                  intResult = 0;
                  pThis.cleanUp();
                  pThis.Result = 0;
                  break;

               case 1:
               case 2:
               case 3:
                  pThis.cleanUp();
                  intResult = -3;
                  break;

               case 4:
                  if (pThis.pPrev.Result == 4)
                  {
                     StringBuffer buf = new StringBuffer();
                     // Joins left then right, so "ab" + "cd" leaves "abcd" in the left node with
                     // kind 4.
                     pThis.pPrev.pStr = buf.append(pThis.pPrev.pStr).append(pThis.pStr).toString();
                     pThis.cleanUp();
                     intResult = 4;
                  }
                  else
                  {
                     pThis.cleanUp();
                     intResult = -3;
                  }
                  break;

               case 8:
               case 9:
                  pThis.cleanUp();
                  intResult = -1;
                  break;

               default:
                  intResult = -1;
                  break;
            }
            break;

         default:
            intResult = -1;
            break;
      }
      return intResult;
   }

   /**
    * Computes left minus pThis under add's protocol for nodes, kinds and return codes.
    */
   public int sub()
   {
      int intResult;

      if (pThis == null || pThis.pPrev == null || pThis == pThis.pPrev)
         return -1;

      switch (pThis.pPrev.Result)
      {
         // An unset left operand makes - unary negation: int 5 leaves int -5 and decimal 2.5
         // leaves decimal -2.5.
         case -1:
            switch (pThis.Result)
            {
               case 0:
                  intResult = 0;
                  pThis.cleanUp();
                  pThis.Result = 0;
                  break;

               case 1:
                  // Unlike add, this branch does not copy the kind ahead of the inner switch, so
                  // each case sets the left kind itself.
                  pThis.pPrev.nInt = -pThis.nInt;
                  pThis.pPrev.Result = 1;
                  intResult = 1;
                  pThis.cleanUp();
                  break;

               case 2:
                  pThis.pPrev.dDbl = -pThis.dDbl;
                  pThis.pPrev.Result = 2;
                  intResult = 2;
                  pThis.cleanUp();
                  break;

               case 3:
                  pThis.pPrev.pDec = pThis.pDec.negate();
                  pThis.pPrev.Result = 3;
                  intResult = 3;
                  pThis.cleanUp();
                  break;

               case 4:
               case 5:
               case 6:
               case 7:
                  pThis.cleanUp();
                  intResult = -3;
                  break;

               default:
                  intResult = -1;
                  break;
            }
            break;

         // A null left operand makes the difference null whatever the right node holds.
         case 0:
            intResult = 0;
            pThis.cleanUp();
            pThis.Result = 0;
            break;

         case 1:
            switch (pThis.Result)
            {
               case 0:
                  intResult = 0;
                  pThis.cleanUp();
                  pThis.Result = 0;
                  break;

               case 1:
                  intResult = 1;
                  // int minus int stays int and wraps on overflow like any Java int subtraction.
                  pThis.pPrev.nInt -= pThis.nInt;
                  pThis.cleanUp();
                  break;

               case 2:
                  intResult = 2;
                  // The left int moves into dDbl before subtracting, so 3 - 0.5 gives double 2.5.
                  pThis.pPrev.dDbl = pThis.pPrev.nInt;
                  pThis.pPrev.dDbl -= pThis.dDbl;
                  pThis.pPrev.Result = 2;
                  pThis.cleanUp();
                  break;

               case 3:
                  intResult = 3;
                  // The left int is turned into a decimal first because subtraction depends on
                  // operand order: int 10 minus decimal 2.5 gives decimal 7.5.
                  pThis.pPrev.pDec = new BigDecimal((double)pThis.pPrev.nInt);
                  pThis.pPrev.pDec = pThis.pPrev.pDec.subtract(pThis.pDec);
                  pThis.pPrev.Result = 3;
                  pThis.cleanUp();
                  break;

               case 4:
               case 5:
               case 6:
               case 7:
                  pThis.cleanUp();
                  intResult = -3;
                  break;

               default:
                  intResult = -1;
                  break;
            }
            break;

         case 2:
            switch (pThis.Result)
            {
               case 0:
                  intResult = 0;
                  pThis.cleanUp();
                  pThis.Result = 0;
                  break;

               case 1:
                  intResult = 2;
                  pThis.pPrev.dDbl -= pThis.nInt;
                  pThis.cleanUp();
                  break;

               case 2:
                  intResult = 2;
                  pThis.pPrev.dDbl -= pThis.dDbl;
                  pThis.cleanUp();
                  break;

               case 3:
                  intResult = 3;
                  // The double is converted at its exact binary value, so a value such as 0.1
                  // brings a long tail of digits into the decimal result.
                  pThis.pPrev.pDec = new BigDecimal(pThis.pPrev.dDbl);
                  pThis.pPrev.pDec = pThis.pPrev.pDec.subtract(pThis.pDec);
                  pThis.pPrev.Result = 3;
                  pThis.cleanUp();
                  break;

               case 4:
               case 5:
               case 6:
               case 7:
                  pThis.cleanUp();
                  intResult = -3;
                  break;

               default:
                  intResult = -1;
                  break;
            }
            break;

         case 3:
            switch (pThis.Result)
            {
               case 0:
                  intResult = 0;
                  pThis.cleanUp();
                  pThis.Result = 0;
                  break;

               case 1:
                  intResult = 3;
                  // The left node is already kind 3, so only pDec changes.
                  pThis.pPrev.pDec = pThis.pPrev.pDec.subtract(new BigDecimal((double)pThis.nInt));
                  pThis.cleanUp();
                  break;

               case 2:
                  intResult = 3;
                  pThis.pPrev.pDec = pThis.pPrev.pDec.subtract(new BigDecimal(pThis.dDbl));
                  pThis.cleanUp();
                  break;

               case 3:
                  intResult = 3;
                  pThis.pPrev.pDec = pThis.pPrev.pDec.subtract(pThis.pDec);
                  pThis.cleanUp();
                  break;

               case 4:
               case 5:
               case 6:
               case 7:
                  pThis.cleanUp();
                  intResult = -3;
                  break;

               default:
                  intResult = -1;
                  break;
            }
            break;

         // Two kind-4 strings cannot be subtracted and give -4. A number mixed with a string gives
         // -3, and right kinds 5 to 7 fall to the default and return -1.
         case 4:
         case 5:
         case 6:
         case 7:
            switch (pThis.Result)
            {
               case 0:
                  intResult = 0;
                  pThis.cleanUp();
                  pThis.Result = 0;
                  break;

               case 1:
               case 2:
               case 3:
                  pThis.cleanUp();
                  intResult = -3;
                  break;

               case 4:
                  pThis.cleanUp();
                  intResult = -4;
                  break;

               case 8:
               case 9:
                  pThis.cleanUp();
                  intResult = -1;
                  break;

               default:
                  intResult = -1;
                  break;
            }
            break;

         default:
            intResult = -1;
            break;
      }
      return intResult;
   }

   /**
    * Multiplies the left node by pThis under add's protocol. There is no case for an unset left
    * operand, so unlike add and sub it falls to the default, returning -1 and removing no node.
    */
   public int mul()
   {
      int intResult;

      if (pThis == null || pThis.pPrev == null || pThis == pThis.pPrev)
         return -1;

      switch (pThis.pPrev.Result)
      {
         case 0:
            intResult = 0;
            pThis.cleanUp();
            pThis.Result = 0;
            break;

         case 1:
            switch (pThis.Result)
            {
               case 0:
                  intResult = 0;
                  pThis.cleanUp();
                  pThis.Result = 0;
                  break;

               case 1:
                  intResult = 1;
                  // int times int wraps on overflow, so 65536 * 65536 gives 0, and the kind stays
                  // int.
                  pThis.pPrev.nInt *= pThis.nInt;
                  pThis.cleanUp();
                  break;

               case 2:
                  intResult = 2;
                  // The left int is widened into dDbl first, so 3 * 0.5 gives double 1.5.
                  pThis.pPrev.dDbl = pThis.pPrev.nInt;
                  pThis.pPrev.dDbl *= pThis.dDbl;
                  pThis.pPrev.Result = 2;
                  pThis.cleanUp();
                  break;

               case 3:
                  intResult = 3;
                  // The product's scale is the sum of the operands' scales, so int 3 times decimal
                  // 1.25 gives decimal 3.75.
                  pThis.pPrev.pDec = new BigDecimal((double)pThis.pPrev.nInt);
                  pThis.pPrev.pDec = pThis.pPrev.pDec.multiply(pThis.pDec);
                  pThis.pPrev.Result = 3;
                  pThis.cleanUp();
                  break;

               case 4:
               case 5:
               case 6:
               case 7:
                  pThis.cleanUp();
                  intResult = -3;
                  break;

               default:
                  intResult = -1;
                  break;
            }
            break;

         case 2:
            switch (pThis.Result)
            {
               case 0:
                  intResult = 0;
                  pThis.cleanUp();
                  pThis.Result = 0;
                  break;

               case 1:
                  intResult = 2;
                  pThis.pPrev.dDbl *= pThis.nInt;
                  pThis.cleanUp();
                  break;

               case 2:
                  intResult = 2;
                  pThis.pPrev.dDbl *= pThis.dDbl;
                  pThis.cleanUp();
                  break;

               case 3:
                  intResult = 3;
                  // The double's exact binary value is used, so double 0.1 times decimal 10 gives
                  // a value slightly above 1 with a long scale, not exactly 1.
                  pThis.pPrev.pDec = pThis.pDec.multiply(new BigDecimal(pThis.pPrev.dDbl));
                  pThis.pPrev.Result = 3;
                  pThis.cleanUp();
                  break;

               case 4:
               case 5:
               case 6:
               case 7:
                  pThis.cleanUp();
                  intResult = -3;
                  break;

               default:
                  intResult = -1;
                  break;
            }
            break;

         case 3:
            switch (pThis.Result)
            {
               case 0:
                  intResult = 0;
                  pThis.cleanUp();
                  pThis.Result = 0;
                  break;

               case 1:
                  intResult = 3;
                  // The left node is already kind 3, so only pDec changes.
                  pThis.pPrev.pDec = pThis.pPrev.pDec.multiply(new BigDecimal((double)pThis.nInt));
                  pThis.cleanUp();
                  break;

               case 2:
                  intResult = 3;
                  pThis.pPrev.pDec = pThis.pPrev.pDec.multiply(new BigDecimal(pThis.dDbl));
                  pThis.cleanUp();
                  break;

               case 3:
                  intResult = 3;
                  pThis.pPrev.pDec = pThis.pPrev.pDec.multiply(pThis.pDec);
                  pThis.cleanUp();
                  break;

               case 4:
               case 5:
               case 6:
               case 7:
                  pThis.cleanUp();
                  intResult = -3;
                  break;

               default:
                  intResult = -1;
                  break;
            }
            break;

         // Here every string kind on the right is listed. Any string with a string gives -4, a
         // string with a number gives -3, and a null on either side gives null.
         case 4:
         case 5:
         case 6:
         case 7:
            switch (pThis.Result)
            {
               case 0:
                  intResult = 0;
                  pThis.cleanUp();
                  pThis.Result = 0;
                  break;

               case 1:
               case 2:
               case 3:
                  pThis.cleanUp();
                  intResult = -3;
                  break;

               case 4:
               case 5:
               case 6:
               case 7:
                  pThis.cleanUp();
                  intResult = -4;
                  break;

               default:
                  intResult = -1;
                  break;
            }
            break;

         default:
            intResult = -1;
            break;
      }
      return intResult;
   }

   /**
    * Divides the left node by pThis under add's protocol. An int divided by an int always yields a
    * double, so 7 / 2 gives 3.5 with kind 2. The zero test on an int or double divisor exists only
    * when the left operand is an int.
    */
   public int div()
   {
      int intResult;

      if (pThis == null || pThis.pPrev == null || pThis == pThis.pPrev)
         return -1;

      switch (pThis.pPrev.Result)
      {
         case 0:
            intResult = 0;
            pThis.cleanUp();
            pThis.Result = 0;
            break;

         case 1:
            switch (pThis.Result)
            {
               case 0:
                  intResult = 0;
                  pThis.cleanUp();
                  pThis.Result = 0;
                  break;

               case 1:
                  // A zero divisor removes the right node, leaves the left value as it was and
                  // returns -7.
                  if (pThis.nInt == 0)
                  {
                     intResult = -7;
                     pThis.cleanUp();
                  }
                  else
                  {
                     intResult = 2;
                     pThis.pPrev.dDbl = pThis.pPrev.nInt;
                     pThis.pPrev.dDbl /= pThis.nInt;
                     pThis.pPrev.Result = 2;
                     pThis.cleanUp();
                  }
                  break;

               case 2:
                  if (pThis.dDbl == 0)
                  {
                     intResult = -7;
                     pThis.cleanUp();
                  }
                  else
                  {
                     intResult = 2;
                     pThis.pPrev.dDbl = pThis.pPrev.nInt;
                     pThis.pPrev.dDbl /= pThis.dDbl;
                     pThis.pPrev.Result = 2;
                     pThis.cleanUp();
                  }
                  break;

               case 3:
                  intResult = 3;
                  pThis.pPrev.pDec = new BigDecimal((double)pThis.pPrev.nInt);
                  // divide(divisor, 6) uses BigDecimal's rounding mode 6, half-even, and keeps the
                  // dividend's scale; a decimal zero divisor throws ArithmeticException. The
                  // dividend built from an int has scale 0, so int 7 divided by decimal 2 gives
                  // decimal 4, since 3.5 rounds half-even to 4.
                  pThis.pPrev.pDec = pThis.pPrev.pDec.divide(pThis.pDec, 6);
                  pThis.pPrev.Result = 3;
                  pThis.cleanUp();
                  break;

               case 4:
               case 5:
               case 6:
               case 7:
                  pThis.cleanUp();
                  intResult = -3;
                  break;

               default:
                  intResult = -1;
                  break;
            }
            break;

         case 2:
            switch (pThis.Result)
            {
               case 0:
                  intResult = 0;
                  pThis.cleanUp();
                  pThis.Result = 0;
                  break;

               case 1:
                  intResult = 2;
                  // There is no zero test when the left is a double, so Java's double rules apply:
                  // 1.5 / 0 gives Infinity and 0.0 / 0 gives NaN, and the kind stays 2.
                  pThis.pPrev.dDbl /= pThis.nInt;
                  pThis.cleanUp();
                  break;

               case 2:
                  intResult = 2;
                  pThis.pPrev.dDbl /= pThis.dDbl;
                  pThis.cleanUp();
                  break;

               case 3:
                  intResult = 3;
                  // The dividend takes the scale of the double's exact expansion. For example, 0.5
                  // has scale 1, so 0.5 / decimal 3 gives 0.2, half-even of 0.1666….
                  pThis.pPrev.pDec = new BigDecimal(pThis.pPrev.dDbl);
                  pThis.pPrev.pDec = pThis.pPrev.pDec.divide(pThis.pDec, 6);
                  pThis.pPrev.Result = 3;
                  pThis.cleanUp();
                  break;

               case 4:
               case 5:
               case 6:
               case 7:
                  pThis.cleanUp();
                  intResult = -3;
                  break;

               default:
                  intResult = -1;
                  break;
            }
            break;

         case 3:
            switch (pThis.Result)
            {
               case 0:
                  intResult = 0;
                  pThis.cleanUp();
                  pThis.Result = 0;
                  break;

               case 1:
                  intResult = 3;
                  // The left decimal's scale sets the result's scale, so decimal 10 / int 4 gives
                  // 2, because 2.5 rounds half-even to 2. A zero int divisor reaches
                  // BigDecimal.divide and throws ArithmeticException rather than returning -7.
                  pThis.pPrev.pDec = pThis.pPrev.pDec.divide(new BigDecimal((double)pThis.nInt), 6);
                  pThis.cleanUp();
                  break;

               case 2:
                  intResult = 3;
                  pThis.pPrev.pDec = pThis.pPrev.pDec.divide(new BigDecimal(pThis.dDbl), 6);
                  pThis.cleanUp();
                  break;

               case 3:
                  intResult = 3;
                  pThis.pPrev.pDec = pThis.pPrev.pDec.divide(pThis.pDec, 6);
                  pThis.cleanUp();
                  break;

               case 4:
               case 5:
               case 6:
               case 7:
                  pThis.cleanUp();
                  intResult = -3;
                  break;

               default:
                  intResult = -1;
                  break;
            }
            break;

         case 4:
         case 5:
         case 6:
         case 7:
            switch (pThis.Result)
            {
               case 0:
                  intResult = 0;
                  pThis.cleanUp();
                  pThis.Result = 0;
                  break;

               case 1:
               case 2:
               case 3:
                  pThis.cleanUp();
                  intResult = -3;
                  break;

               case 4:
               case 5:
               case 6:
               case 7:
                  pThis.cleanUp();
                  intResult = -4;
                  break;

               default:
                  intResult = -1;
                  break;
            }
            break;

         default:
            intResult = -1;
            break;
      }
      return intResult;
   }

   /**
    * Raises the left node to the power of pThis through Math.pow under add's protocol. With an int
    * or double left the result is a double, so int 2 to int 10 gives double 1024.0. A decimal left
    * stays decimal but is computed in double precision.
    */
   public int pow()
   {
      int intResult;

      if (pThis == null || pThis.pPrev == null || pThis == pThis.pPrev)
         return -1;

      switch (pThis.pPrev.Result)
      {
         case 0:
            intResult = 0;
            pThis.cleanUp();
            pThis.Result = 0;
            break;

         case 1:
            switch (pThis.Result)
            {
               case 0:
                  intResult = 0;
                  pThis.cleanUp();
                  pThis.Result = 0;
                  break;

               case 1:
                  intResult = 2;
                  // Math.pow handles edge cases by its own rules: 0 to the power -1 gives
                  // Infinity, and a negative base with a non-integer exponent gives NaN.
                  pThis.pPrev.dDbl = Math.pow(pThis.pPrev.nInt, pThis.nInt);
                  pThis.pPrev.Result = 2;
                  pThis.cleanUp();
                  break;

               case 2:
                  intResult = 2;
                  pThis.pPrev.dDbl = Math.pow(pThis.pPrev.nInt, pThis.dDbl);
                  pThis.pPrev.Result = 2;
                  pThis.cleanUp();
                  break;

               case 3:
                  intResult = 2;
                  // With a decimal exponent and an int base, the left node's kind is set to 2 and
                  // the value is held in dDbl.
                  pThis.pPrev.dDbl = Math.pow(pThis.pPrev.nInt, pThis.pDec.doubleValue());
                  pThis.pPrev.Result = 2;
                  pThis.cleanUp();
                  break;

               case 4:
               case 5:
               case 6:
               case 7:
                  pThis.cleanUp();
                  intResult = -3;
                  break;

               default:
                  intResult = -1;
                  break;
            }
            break;

         case 2:
            switch (pThis.Result)
            {
               case 0:
                  intResult = 0;
                  pThis.cleanUp();
                  pThis.Result = 0;
                  break;

               case 1:
                  intResult = 2;
                  // The left node is already kind 2, so only dDbl changes.
                  pThis.pPrev.dDbl = Math.pow(pThis.pPrev.dDbl, pThis.nInt);
                  pThis.cleanUp();
                  break;

               case 2:
                  intResult = 2;
                  pThis.pPrev.dDbl = Math.pow(pThis.pPrev.dDbl, pThis.dDbl);
                  pThis.cleanUp();
                  break;

               case 3:
                  intResult = 2;
                  // The result is likewise a double when the base is a double and the exponent a
                  // decimal.
                  pThis.pPrev.dDbl = Math.pow(pThis.pPrev.dDbl, pThis.pDec.doubleValue());
                  pThis.pPrev.Result = 2;
                  pThis.cleanUp();
                  break;

               case 4:
               case 5:
               case 6:
               case 7:
                  pThis.cleanUp();
                  intResult = -3;
                  break;

               default:
                  intResult = -1;
                  break;
            }
            break;

         case 3:
            switch (pThis.Result)
            {
               case 0:
                  intResult = 0;
                  pThis.cleanUp();
                  pThis.Result = 0;
                  break;

               case 1:
                  intResult = 3;
                  // The decimal base passes through doubleValue, so digits beyond double precision
                  // are lost. new BigDecimal of a NaN or infinite power throws
                  // NumberFormatException.
                  pThis.pPrev.pDec = new BigDecimal(Math.pow(pThis.pPrev.pDec.doubleValue(), pThis.nInt));
                  pThis.cleanUp();
                  break;

               case 2:
                  intResult = 3;
                  pThis.pPrev.pDec = new BigDecimal(Math.pow(pThis.pPrev.pDec.doubleValue(), pThis.dDbl));
                  pThis.cleanUp();
                  break;

               case 3:
                  intResult = 3;
                  pThis.pPrev.pDec = new BigDecimal(Math.pow(pThis.pPrev.pDec.doubleValue(), pThis.pDec.doubleValue()));
                  pThis.cleanUp();
                  break;

               case 4:
               case 5:
               case 6:
               case 7:
                  pThis.cleanUp();
                  intResult = -3;
                  break;

               default:
                  intResult = -1;
                  break;
            }
            break;

         // Strings cannot be raised to a power: a string with a string gives -4 and a string with
         // a number gives -3.
         case 4:
         case 5:
         case 6:
         case 7:
            switch (pThis.Result)
            {
               case 0:
                  intResult = 0;
                  pThis.cleanUp();
                  pThis.Result = 0;
                  break;

               case 1:
               case 2:
               case 3:
                  pThis.cleanUp();
                  intResult = -3;
                  break;

               case 4:
               case 5:
               case 6:
               case 7:
                  pThis.cleanUp();
                  intResult = -4;
                  break;

               default:
                  intResult = -1;
                  break;
            }
            break;

         default:
            intResult = -1;
            break;
      }
      return intResult;
   }

   /**
    * Tests left < right, removes the right node and stores the truth in the left node as int 1 or
    * 0 with kind 1. Null, string-number mixing and unknown kinds follow add's rules. Ints and
    * doubles compare numerically after widening, so 2 < 2.5 gives 1.
    */
   public int less()
   {
      int intResult;

      if (pThis == null || pThis.pPrev == null || pThis == pThis.pPrev)
         return -1;

      switch (pThis.pPrev.Result)
      {
         case 0:
            intResult = 0;
            pThis.cleanUp();
            pThis.Result = 0;
            break;

         case 1:
            switch (pThis.Result)
            {
               case 0:
                  intResult = 0;
                  pThis.cleanUp();
                  pThis.Result = 0;
                  break;

               case 1:
                  // The left node is already kind 1 here, so Result is not reassigned.
                  if (pThis.pPrev.nInt < pThis.nInt)
                     pThis.pPrev.nInt = 1;
                  else
                     pThis.pPrev.nInt = 0;
                  intResult = 1;
                  pThis.cleanUp();
                  break;

               case 2:
                  if (pThis.pPrev.nInt < pThis.dDbl)
                     pThis.pPrev.nInt = 1;
                  else
                     pThis.pPrev.nInt = 0;
                  intResult = 1;
                  pThis.cleanUp();
                  break;

               case 3:
                  // Written with the operands swapped: right > left is the same test as left <
                  // right.
                  if (pThis.pDec.compareTo(new BigDecimal((double)pThis.pPrev.nInt))>0)
                     pThis.pPrev.nInt = 1;
                  else
                     pThis.pPrev.nInt = 0;
                  intResult = 1;
                  pThis.cleanUp();
                  break;

               case 4:
               case 5:
               case 6:
               case 7:
                  pThis.cleanUp();
                  intResult = -3;
                  break;

               default:
                  intResult = -1;
                  break;
            }
            break;

         case 2:
            switch (pThis.Result)
            {
               case 0:
                  intResult = 0;
                  pThis.cleanUp();
                  pThis.Result = 0;
                  break;

               case 1:
                  // The left node's kind changes from 2 to 1; its dDbl remains but is no longer
                  // read as its value.
                  if (pThis.pPrev.dDbl < pThis.nInt)
                     pThis.pPrev.nInt = 1;
                  else
                     pThis.pPrev.nInt = 0;
                  intResult = 1;
                  pThis.pPrev.Result = 1;
                  pThis.cleanUp();
                  break;

               case 2:
                  if (pThis.pPrev.dDbl < pThis.dDbl)
                     pThis.pPrev.nInt = 1;
                  else
                     pThis.pPrev.nInt = 0;
                  intResult = 1;
                  pThis.pPrev.Result = 1;
                  pThis.cleanUp();
                  break;

               case 3:
                  // The double is compared at its exact binary value, so double 0.1 < decimal 0.1
                  // gives 0, because double 0.1 lies slightly above 0.1.
                  if (pThis.pDec.compareTo(new BigDecimal(pThis.pPrev.dDbl))>0)
                     pThis.pPrev.nInt = 1;
                  else
                     pThis.pPrev.nInt = 0;
                  intResult = 1;
                  pThis.pPrev.Result = 1;
                  pThis.cleanUp();
                  break;

               case 4:
               case 5:
               case 6:
               case 7:
                  pThis.cleanUp();
                  intResult = -3;
                  break;

               default:
                  intResult = -1;
                  break;
            }
            break;

         case 3:
            switch (pThis.Result)
            {
               case 0:
                  intResult = 0;
                  pThis.cleanUp();
                  pThis.Result = 0;
                  break;

               case 1:
                  // The decimal comparison ignores scale, so decimal 2.00 < int 3 gives 1.
                  if (pThis.pPrev.pDec.compareTo(new BigDecimal((double)pThis.nInt))<0)
                     pThis.pPrev.nInt = 1;
                  else
                     pThis.pPrev.nInt = 0;
                  intResult = 1;
                  pThis.pPrev.Result = 1;
                  pThis.cleanUp();
                  break;

               case 2:
                  if (pThis.pPrev.pDec.compareTo(new BigDecimal(pThis.dDbl))<0)
                     pThis.pPrev.nInt = 1;
                  else
                     pThis.pPrev.nInt = 0;
                  intResult = 1;
                  pThis.pPrev.Result = 1;
                  pThis.cleanUp();
                  break;

               case 3:
                  if (pThis.pPrev.pDec.compareTo(pThis.pDec)<0)
                     pThis.pPrev.nInt = 1;
                  else
                     pThis.pPrev.nInt = 0;
                  intResult = 1;
                  pThis.pPrev.Result = 1;
                  pThis.cleanUp();
                  break;

               case 4:
               case 5:
               case 6:
               case 7:
                  pThis.cleanUp();
                  intResult = -3;
                  break;

               default:
                  intResult = -1;
                  break;
            }
            break;

         // Only a kind-4 string on both sides is compared, using String.compareTo, which orders by
         // UTF-16 code unit. So "Zebra" < "apple" gives 1, because uppercase letters sort first. A
         // left kind 5, 6 or 7 reaches the outer default and returns -1 without removing the right
         // node.
         case 4:
            switch (pThis.Result)
            {
               case 0:
                  intResult = 0;
                  pThis.cleanUp();
                  pThis.Result = 0;
                  break;

               case 1:
               case 2:
               case 3:
                  pThis.cleanUp();
                  intResult = -3;
                  break;

               case 4:
                  if (pThis.pPrev.pStr.compareTo(pThis.pStr)<0)
                     pThis.pPrev.nInt = 1;
                  else
                     pThis.pPrev.nInt = 0;
                  intResult = 1;
                  pThis.pPrev.Result = 1;
                  pThis.cleanUp();
                  break;

               default:
                  intResult = -1;
                  break;
            }
            break;

         default:
            intResult = -1;
            break;
      }
      return intResult;
   }

   /**
    * Mirror of less: tests left > right with the same result shape (int 1 or 0 in the left node)
    * and the same handling of nulls, strings and unknown kinds.
    */
   public int greater()
   {
      int intResult;

      if (pThis == null || pThis.pPrev == null || pThis == pThis.pPrev)
         return -1;

      switch (pThis.pPrev.Result)
      {
         case 0:
            intResult = 0;
            pThis.cleanUp();
            pThis.Result = 0;
            break;

         case 1:
            switch (pThis.Result)
            {
               case 0:
                  intResult = 0;
                  pThis.cleanUp();
                  pThis.Result = 0;
                  break;

               case 1:
                  if (pThis.pPrev.nInt > pThis.nInt)
                     pThis.pPrev.nInt = 1;
                  else
                     pThis.pPrev.nInt = 0;
                  intResult = 1;
                  pThis.cleanUp();
                  break;

               case 2:
                  if (pThis.pPrev.nInt > pThis.dDbl)
                     pThis.pPrev.nInt = 1;
                  else
                     pThis.pPrev.nInt = 0;
                  intResult = 1;
                  pThis.cleanUp();
                  break;

               case 3:
                  // Written with the operands swapped: right < left is the same test as left >
                  // right.
                  if (pThis.pDec.compareTo(new BigDecimal((double)pThis.pPrev.nInt))<0)
                     pThis.pPrev.nInt = 1;
                  else
                     pThis.pPrev.nInt = 0;
                  intResult = 1;
                  pThis.cleanUp();
                  break;

               case 4:
               case 5:
               case 6:
               case 7:
                  pThis.cleanUp();
                  intResult = -3;
                  break;

               default:
                  intResult = -1;
                  break;
            }
            break;

         case 2:
            switch (pThis.Result)
            {
               case 0:
                  intResult = 0;
                  pThis.cleanUp();
                  pThis.Result = 0;
                  break;

               case 1:
                  if (pThis.pPrev.dDbl > pThis.nInt)
                     pThis.pPrev.nInt = 1;
                  else
                     pThis.pPrev.nInt = 0;
                  intResult = 1;
                  pThis.pPrev.Result = 1;
                  pThis.cleanUp();
                  break;

               case 2:
                  if (pThis.pPrev.dDbl > pThis.dDbl)
                     pThis.pPrev.nInt = 1;
                  else
                     pThis.pPrev.nInt = 0;
                  intResult = 1;
                  pThis.pPrev.Result = 1;
                  pThis.cleanUp();
                  break;

               case 3:
                  // The double enters at its exact binary value, so double 0.1 > decimal 0.1 gives
                  // 1.
                  if (pThis.pDec.compareTo(new BigDecimal(pThis.pPrev.dDbl))<0)
                     pThis.pPrev.nInt = 1;
                  else
                     pThis.pPrev.nInt = 0;
                  intResult = 1;
                  pThis.pPrev.Result = 1;
                  pThis.cleanUp();
                  break;

               case 4:
               case 5:
               case 6:
               case 7:
                  pThis.cleanUp();
                  intResult = -3;
                  break;

               default:
                  intResult = -1;
                  break;
            }
            break;

         case 3:
            switch (pThis.Result)
            {
               case 0:
                  intResult = 0;
                  pThis.cleanUp();
                  pThis.Result = 0;
                  break;

               case 1:
                  if (pThis.pPrev.pDec.compareTo(new BigDecimal((double)pThis.nInt))>0)
                     pThis.pPrev.nInt = 1;
                  else
                     pThis.pPrev.nInt = 0;
                  intResult = 1;
                  pThis.pPrev.Result = 1;
                  pThis.cleanUp();
                  break;

               case 2:
                  if (pThis.pPrev.pDec.compareTo(new BigDecimal(pThis.dDbl))>0)
                     pThis.pPrev.nInt = 1;
                  else
                     pThis.pPrev.nInt = 0;
                  intResult = 1;
                  pThis.pPrev.Result = 1;
                  pThis.cleanUp();
                  break;

               case 3:
                  if (pThis.pPrev.pDec.compareTo(pThis.pDec)>0)
                     pThis.pPrev.nInt = 1;
                  else
                     pThis.pPrev.nInt = 0;
                  intResult = 1;
                  pThis.pPrev.Result = 1;
                  pThis.cleanUp();
                  break;

               case 4:
               case 5:
               case 6:
               case 7:
                  pThis.cleanUp();
                  intResult = -3;
                  break;

               default:
                  intResult = -1;
                  break;
            }
            break;

         case 4:
            switch (pThis.Result)
            {
               case 0:
                  intResult = 0;
                  pThis.cleanUp();
                  pThis.Result = 0;
                  break;

               case 1:
               case 2:
               case 3:
                  pThis.cleanUp();
                  intResult = -3;
                  break;

               case 4:
                  // The negated form is equivalent to compareTo > 0: "b" > "a" gives 1, and equal
                  // strings give 0.
                  if (pThis.pPrev.pStr.compareTo(pThis.pStr)<=0)
                     pThis.pPrev.nInt = 0;
                  else
                     pThis.pPrev.nInt = 1;
                  intResult = 1;
                  pThis.pPrev.Result = 1;
                  pThis.cleanUp();
                  break;

               default:
                  intResult = -1;
                  break;
            }
            break;

         default:
            intResult = -1;
            break;
      }
      return intResult;
   }

   /**
    * Tests left == right numerically, or by string content for two kind-4 strings, and stores 1 or
    * 0 as an int in the left node. Decimal comparison uses compareTo, which ignores scale, so
    * decimal 2.0 equals decimal 2.00, and int 2 equals double 2.0.
    */
   public int equal()
   {
      int intResult;

      if (pThis == null || pThis.pPrev == null || pThis == pThis.pPrev)
         return -1;

      switch (pThis.pPrev.Result)
      {
         case 0:
            intResult = 0;
            pThis.cleanUp();
            pThis.Result = 0;
            break;

         case 1:
            switch (pThis.Result)
            {
               case 0:
                  intResult = 0;
                  pThis.cleanUp();
                  pThis.Result = 0;
                  break;

               case 1:
                  if (pThis.pPrev.nInt == pThis.nInt)
                     pThis.pPrev.nInt = 1;
                  else
                     pThis.pPrev.nInt = 0;
                  intResult = 1;
                  pThis.cleanUp();
                  break;

               case 2:
                  // The int is widened to a double before comparing, so int 3 == double 3.0 gives
                  // 1.
                  if (pThis.pPrev.nInt == pThis.dDbl)
                     pThis.pPrev.nInt = 1;
                  else
                     pThis.pPrev.nInt = 0;
                  intResult = 1;
                  pThis.cleanUp();
                  break;

               case 3:
                  if (pThis.pDec.compareTo(new BigDecimal((double)pThis.pPrev.nInt)) == 0)
                     pThis.pPrev.nInt = 1;
                  else
                     pThis.pPrev.nInt = 0;
                  intResult = 1;
                  pThis.cleanUp();
                  break;

               case 4:
               case 5:
               case 6:
               case 7:
                  pThis.cleanUp();
                  intResult = -3;
                  break;

               default:
                  intResult = -1;
                  break;
            }
            break;

         case 2:
            switch (pThis.Result)
            {
               case 0:
                  intResult = 0;
                  pThis.cleanUp();
                  pThis.Result = 0;
                  break;

               case 1:
                  if (pThis.pPrev.dDbl == pThis.nInt)
                     pThis.pPrev.nInt = 1;
                  else
                     pThis.pPrev.nInt = 0;
                  intResult = 1;
                  pThis.pPrev.Result = 1;
                  pThis.cleanUp();
                  break;

               case 2:
                  if (pThis.pPrev.dDbl == pThis.dDbl)
                     pThis.pPrev.nInt = 1;
                  else
                     pThis.pPrev.nInt = 0;
                  intResult = 1;
                  pThis.pPrev.Result = 1;
                  pThis.cleanUp();
                  break;

               case 3:
                  // Double 0.1 compared with decimal 0.1 gives 0, because new BigDecimal(double)
                  // keeps the double's exact binary value.
                  if (pThis.pDec.compareTo(new BigDecimal(pThis.pPrev.dDbl)) == 0)
                     pThis.pPrev.nInt = 1;
                  else
                     pThis.pPrev.nInt = 0;
                  intResult = 1;
                  pThis.pPrev.Result = 1;
                  pThis.cleanUp();
                  break;

               case 4:
               case 5:
               case 6:
               case 7:
                  pThis.cleanUp();
                  intResult = -3;
                  break;

               default:
                  intResult = -1;
                  break;
            }
            break;

         case 3:
            switch (pThis.Result)
            {
               case 0:
                  intResult = 0;
                  pThis.cleanUp();
                  pThis.Result = 0;
                  break;

               case 1:
                  if (pThis.pPrev.pDec.compareTo(new BigDecimal((double)pThis.nInt)) == 0)
                     pThis.pPrev.nInt = 1;
                  else
                     pThis.pPrev.nInt = 0;
                  intResult = 1;
                  pThis.pPrev.Result = 1;
                  pThis.cleanUp();
                  break;

               case 2:
                  if (pThis.pPrev.pDec.compareTo(new BigDecimal(pThis.dDbl)) == 0)
                     pThis.pPrev.nInt = 1;
                  else
                     pThis.pPrev.nInt = 0;
                  intResult = 1;
                  pThis.pPrev.Result = 1;
                  pThis.cleanUp();
                  break;

               case 3:
                  if (pThis.pPrev.pDec.compareTo(pThis.pDec) == 0)
                     pThis.pPrev.nInt = 1;
                  else
                     pThis.pPrev.nInt = 0;
                  intResult = 1;
                  pThis.pPrev.Result = 1;
                  pThis.cleanUp();
                  break;

               case 4:
               case 5:
               case 6:
               case 7:
                  pThis.cleanUp();
                  intResult = -3;
                  break;

               default:
                  intResult = -1;
                  break;
            }
            break;

         case 4:
            switch (pThis.Result)
            {
               case 0:
                  intResult = 0;
                  pThis.cleanUp();
                  pThis.Result = 0;
                  break;

               case 1:
               case 2:
               case 3:
                  pThis.cleanUp();
                  intResult = -3;
                  break;

               case 4:
                  // A compareTo of 0 means the same character sequence, so the test is
                  // case-sensitive: "A" and "a" give 0.
                  if (pThis.pPrev.pStr.compareTo(pThis.pStr) == 0)
                     pThis.pPrev.nInt = 1;
                  else
                     pThis.pPrev.nInt = 0;
                  intResult = 1;
                  pThis.pPrev.Result = 1;
                  pThis.cleanUp();
                  break;

               default:
                  intResult = -1;
                  break;
            }
            break;

         default:
            intResult = -1;
            break;
      }
      return intResult;
   }

   /**
    * Reduces this node and every node after it to their minimum, left in this node's fields and
    * kind, and removes the later nodes. It recurses to the tail first, so each level compares its
    * own value with the already reduced value in pNext and returns the kind it kept. A null from
    * later nodes makes this node null, a string mixed with anything but a null gives -3, and a
    * negative code from deeper levels is returned unchanged.
    */
   public int min()
   {
      // At the tail, the node's own kind is the reduced result; an unset or unlisted kind gives
      // -1, which each caller passes upward.
      if (pNext == null)
         switch (Result)
         {
            case 0:
               return 0;

            case 1:
               return 1;

            case 2:
               return 2;

            case 3:
               return 3;

            case 4:
               return 4;

            case 5:
               return 5;

            case 6:
               return 6;

            case 7:
               return 7;

            default:
               return -1;
         }
      else
      {
         // Example with int 5, double 2.5, int 3: the tail returns 1. The middle keeps 2.5, since
         // 2.5 > 3 is false, and returns 2. The head sees 5 > 2.5, takes dDbl 2.5 with kind 2 and
         // returns 2.
         int intResult = pNext.min();

         switch (intResult)
         {
            case 0 :
               // Null from later nodes wins even over a value here; this node becomes null.
               Result = 0;
               intResult = 0;
               break;

            case 1 :
               switch (Result)
               {
                  // A null here stays null and 0 is returned, whatever the later nodes reduced to.
                  case 0:
                     intResult = 0;
                     break;

                  case 1:
                     nInt = Math.min(nInt, pNext.nInt);
                     break;

                  case 2:
                     // When the double is larger, the int replaces it and the kind becomes 1.
                     // intResult already holds 1 from the tail, so it needs no change.
                     if (dDbl > pNext.nInt)
                     {
                        nInt = pNext.nInt;
                        Result = 1;
                     }
                     else
                        intResult = 2;
                     break;

                  case 3:
                     if (pDec.compareTo(new BigDecimal((double)pNext.nInt)) > 0)
                     {
                        nInt = pNext.nInt;
                        Result = 1;
                     }
                     else
                        intResult = 3;
                     break;

                  case 4:
                  case 5:
                  case 6:
                  case 7:
                     intResult = -3;
                     break;

                  // This node is unset or of an unlisted kind: the later nodes are removed and -1
                  // returned.
                  default:
                     pNext.cleanUp();
                     return -1;
               }
               break;

            case 2 :
               switch (Result)
               {
                  case 0:
                     intResult = 0;
                     break;

                  case 1:
                     // On a tie, for example int 3 against double 3.0, the int is kept and 1
                     // returned.
                     if (nInt > pNext.dDbl)
                     {
                        dDbl = pNext.dDbl;
                        Result = 2;
                     }
                     else
                        intResult = 1;
                     break;

                  case 2:
                     dDbl = Math.min(dDbl, pNext.dDbl);
                     break;

                  case 3:
                     if (pDec.compareTo(new BigDecimal(pNext.dDbl)) > 0)
                     {
                        dDbl = pNext.dDbl;
                        Result = 2;
                     }
                     else
                        intResult = 3;
                     break;

                  case 4:
                  case 5:
                  case 6:
                  case 7:
                     intResult = -3;
                     break;

                  default:
                     pNext.cleanUp();
                     return -1;
               }
               break;

            case 3 :
               switch (Result)
               {
                  case 0:
                     intResult = 0;
                     break;

                  case 1:
                     if (pNext.pDec.compareTo(new BigDecimal((double)nInt)) < 0)
                     {
                        pDec = pNext.pDec;
                        Result = 3;
                     }
                     else
                        intResult = 1;
                     break;

                  case 2:
                     if (pNext.pDec.compareTo(new BigDecimal(dDbl)) < 0)
                     {
                        pDec = pNext.pDec;
                        Result = 3;
                     }
                     else
                        intResult = 2;
                     break;

                  case 3:
                     // On a tie BigDecimal.min keeps this node's value, so its scale survives: 2.0
                     // against 2.00 keeps 2.0.
                     pDec = pDec.min(pNext.pDec);
                     break;

                  case 4:
                  case 5:
                  case 6:
                  case 7:
                     intResult = -3;
                     break;

                  default:
                     pNext.cleanUp();
                     return -1;
               }
               break;

            // Any string kind from later nodes is refused unless this node is null.
            case 4 :
            case 5 :
            case 6 :
            case 7 :
            case 8 :
            case 9 :
               switch (Result)
               {
                  case 0:
                     intResult = 0;
                     break;

                  case 1:
                  case 2:
                  case 3:
                  case 4:
                  case 5:
                  case 6:
                  case 7:
                     intResult = -3;
                     break;

                  default:
                     pNext.cleanUp();
                     return -1;
               }
               break;

            // Negative codes from deeper levels land here and are returned after the later nodes
            // are removed.
            default:
               break;
         }
         // Removing the later nodes leaves pThis on this node, which now holds the reduced value.
         pNext.cleanUp();
         return intResult;
      }
   }

   /**
    * Same reduction as min with every comparison reversed, keeping the largest value. Example with
    * int 5, double 2.5, int 3: the middle sees 2.5 < 3 and takes int 3 with kind 1; the head keeps
    * max(5, 3) = 5 and returns 1.
    */
   public int max()
   {
      if (pNext == null)
         switch (Result)
         {
            case 0:
               return 0;

            case 1:
               return 1;

            case 2:
               return 2;

            case 3:
               return 3;

            case 4:
               return 4;

            case 5:
               return 5;

            case 6:
               return 6;

            case 7:
               return 7;

            default:
               return -1;
         }
      else
      {
         // The later nodes are reduced first, exactly as in min, so pNext holds their maximum.
         int intResult = pNext.max();

         switch (intResult)
         {
            case 0 :
               Result = 0;
               intResult = 0;
               break;

            case 1 :
               switch (Result)
               {
                  case 0:
                     intResult = 0;
                     break;

                  case 1:
                     nInt = Math.max(nInt, pNext.nInt);
                     break;

                  case 2:
                     // On a tie, for example double 3.0 against int 3, the double is kept and 2
                     // returned.
                     if (dDbl < pNext.nInt)
                     {
                        nInt = pNext.nInt;
                        Result = 1;
                     }
                     else
                        intResult = 2;
                     break;

                  case 3:
                     if (pDec.compareTo(new BigDecimal((double)pNext.nInt)) < 0)
                     {
                        nInt = pNext.nInt;
                        Result = 1;
                     }
                     else
                        intResult = 3;
                     break;

                  case 4:
                  case 5:
                  case 6:
                  case 7:
                     intResult = -3;
                     break;

                  default:
                     pNext.cleanUp();
                     return -1;
               }
               break;

            case 2 :
               switch (Result)
               {
                  case 0:
                     intResult = 0;
                     break;

                  case 1:
                     // On a tie the int here is kept and 1 returned.
                     if (nInt < pNext.dDbl)
                     {
                        dDbl = pNext.dDbl;
                        Result = 2;
                     }
                     else
                        intResult = 1;
                     break;

                  case 2:
                     dDbl = Math.max(dDbl, pNext.dDbl);
                     break;

                  case 3:
                     if (pDec.compareTo(new BigDecimal(pNext.dDbl)) < 0)
                     {
                        dDbl = pNext.dDbl;
                        Result = 2;
                     }
                     else
                        intResult = 3;
                     break;

                  case 4:
                  case 5:
                  case 6:
                  case 7:
                     intResult = -3;
                     break;

                  default:
                     pNext.cleanUp();
                     return -1;
               }
               break;

            case 3 :
               switch (Result)
               {
                  case 0:
                     intResult = 0;
                     break;

                  case 1:
                     if (pNext.pDec.compareTo(new BigDecimal((double)nInt)) > 0)
                     {
                        pDec = pNext.pDec;
                        Result = 3;
                     }
                     else
                        intResult = 1;
                     break;

                  case 2:
                     if (pNext.pDec.compareTo(new BigDecimal(dDbl)) > 0)
                     {
                        pDec = pNext.pDec;
                        Result = 3;
                     }
                     else
                        intResult = 2;
                     break;

                  case 3:
                     // On a tie BigDecimal.max keeps this node's value and scale.
                     pDec = pDec.max(pNext.pDec);
                     break;

                  case 4:
                  case 5:
                  case 6:
                  case 7:
                     intResult = -3;
                     break;

                  default:
                     pNext.cleanUp();
                     return -1;
               }
               break;

            case 4 :
            case 5 :
            case 6 :
            case 7 :
            case 8 :
            case 9 :
               // Any string kind from later nodes gives -3 unless this node is null, which gives
               // 0.
               switch (Result)
               {
                  case 0:
                     intResult = 0;
                     break;

                  case 1:
                  case 2:
                  case 3:
                  case 4:
                  case 5:
                  case 6:
                  case 7:
                     intResult = -3;
                     break;

                  default:
                     pNext.cleanUp();
                     return -1;
               }
               break;

            default:
               break;
         }
         pNext.cleanUp();
         return intResult;
      }
   }

   /**
    * Returns the kind of the first non-null value from this node onward, leaves that value in this
    * node and removes every later node. Example: for null, null, int 7, the second node copies 7
    * from the third, the head copies it from the second, and 1 is returned. All nulls give 0, and
    * reaching an unset node gives -1.
    */
   public int coalesce()
   {
      int intResult = -1;

      switch (Result)
      {
         case 0:
            if (pNext != null)
            {
               // The recursion resolves the later nodes first, so copy below reads pNext's already
               // coalesced value; copying first would copy a null.
               intResult = pNext.coalesce();
               copy(pNext);
            }
            else
               intResult = 0;
            break;

         case 1:
            intResult = 1;
            break;

         case 2:
            intResult = 2;
            break;

         case 3:
            intResult = 3;
            break;

         case 4:
            intResult = 4;
            break;

         case 5:
            intResult = 5;
            break;

         case 6:
            intResult = 6;
            break;

         case 7:
            intResult = 7;
            break;
      }
      // The later nodes are removed in every case, even when this node already had a value, which
      // leaves pThis on this node.
      if (pNext != null)
         pNext.cleanUp();
      return intResult;
   }

   // Replaces each %N in this string with the value of stack item N; "%%N" leaves a literal "%N".
   public int format()
   {
      // Only a kind-4 string can act as a format. Any other kind removes the arguments after it
      // and returns -11.
      if (Result != 4)
      {
         pNext.cleanUp();
         return -11;
      }

      // vtOpeners holds two indexes per placeholder, where its '%' starts and where its digits
      // end. vtNumber holds the parsed N values in the same order.
      Vector vtOpeners = new Vector();
      Vector vtNumber = new Vector();
      // Set after a '%' that was not followed by a digit, so a following '%' is known to be the
      // second of a '%%' pair; any other character clears it.
      boolean bFirst = false;
      String strFormat = pStr;
      // Tracks the largest N seen, which is checked against the number of nodes after the loop.
      int nLimits = 0;
      int nLength = strFormat.length();

      for (int i = 0; i < nLength; i++)
         if (strFormat.charAt(i) == '%')
         {
            // A '%' as the last character is left as plain text.
            if (++i>=nLength)
               break;
            if (Character.isDigit(strFormat.charAt(i)))
               if (bFirst == false)
               {
                  // Index of the '%' that opens this placeholder.
                  vtOpeners.add(new Integer(i - 1));
                  int j = i + 1;
                  while (j < nLength && Character.isDigit(strFormat.charAt(j))) j++;
                  String strNumber = strFormat.substring(i, j);
                  // The digit run is parsed in base 10; a run too long for an int throws
                  // NumberFormatException.
                  vtNumber.add(new Integer(strNumber));
                  if (((Integer)vtNumber.elementAt(vtNumber.size()-1)).intValue() > nLimits)
                     nLimits = ((Integer)vtNumber.elementAt(vtNumber.size()-1)).intValue();
                  vtOpeners.add(new Integer(j));
                  // Leaves i on the last digit, so the loop's increment resumes right after the
                  // placeholder.
                  i = j - 1;
               }
               else
               {
                  // A '%%' followed by a digit: one '%' is cut from strFormat and the length and
                  // index pulled back, so "%%3" becomes the literal text "%3" and its digit is not
                  // read as a placeholder. Indexes stored earlier lie before the cut and stay
                  // valid.
                  StringBuffer sb = new StringBuffer();
                  strFormat = sb.append(strFormat.substring(0, i-1)).append(strFormat.substring(i)).toString();
                  bFirst = false;
                  nLength--;
                  i--;
               }
            else
            {
               // A '%' followed by a non-digit is not a placeholder. Stepping i back makes the
               // loop re-examine that character, which may itself be a '%'.
               bFirst = true;
               i--;
            }
         }
         else
            bFirst = false;

      int nPlaceholders = vtNumber.size();

      // The largest N may not exceed the number of argument nodes after this one. Example: "%3"
      // gives -11 when fewer than three arguments were pushed.
      if (nLimits >= getItemsCount())
      {
         if (pNext != null)
            pNext.cleanUp();
         return -11;
      }

      SStack pItem = null;

      // Placeholders are filled from last to first, so replacing one never shifts the stored
      // indexes of those before it. Example: "a%1b%2" with int 7 and string "x" after it stores
      // openers 1, 3, 4, 6. %2 is replaced first, giving "a%1bx", then %1, giving "a7bx".
      for (int i = nPlaceholders; i>0; i--)
      {
         // getItem(0) is this node, so %0 inserts the original format text, since pStr is replaced
         // only after the loop.
         pItem = getItem(((Integer)vtNumber.elementAt(i-1)).intValue());
         String strInsertion = null;

         switch (pItem.Result)
         {
            case 1 :
               strInsertion = String.valueOf(pItem.nInt);
               break;

            case 2 :
               // A double prints by String.valueOf, so 3.0 appears as "3.0".
               strInsertion = String.valueOf(pItem.dDbl);
               break;

            case 3 :
               // A decimal is shown through doubleValue, so decimal 1.50 appears as "1.5" and
               // digits beyond double precision are lost.
               strInsertion = String.valueOf(pItem.pDec.doubleValue());
               break;

            case 4 :
            case 5 :
            case 6 :
            case 7 :
               strInsertion = pItem.pStr;
               break;

            // A null or unset argument inserts nothing, so "a%1b" with a null argument gives "ab".
            default: strInsertion = "";
         }

         strFormat = strFormat.substring(0,((Integer)vtOpeners.elementAt((2*i)-2)).intValue()) +
                     strInsertion + strFormat.substring(((Integer)vtOpeners.elementAt((2*i)-1)).intValue());
      }

      // The formatted text replaces this node's string, the kind stays 4, and the argument nodes
      // are removed, leaving pThis on this node.
      pStr = strFormat;
      if (pNext != null)
         pNext.cleanUp();
      return 4;
   }

   /**
    * Copies the chain from this node onward: each node is copied field by field with super.clone
    * and the copies are relinked. Value references and pDeleted are shared with the original, and
    * the copy of this node keeps the original's pPrev.
    */
   public Object clone()
   {
      try
      {
         SStack sCloned = (SStack)super.clone();
         if (pNext != null)
         {
            SStack sNext = (SStack) pNext.clone();
            sNext.pPrev = sCloned;
            sCloned.pNext = sNext;
            // Each level points the static pThis at the copy of its successor, and the outermost
            // level runs last. Cloning the head of A→B→C therefore leaves pThis on the copy of B,
            // and cloning a lone node leaves pThis unchanged.
            pThis = sNext;
         }
         return sCloned;
      }
      catch (CloneNotSupportedException cns)
      {
         // super.clone does not throw here, because SStack implements Cloneable.
         throw new InternalError();
      }
   }

   /**
    * Static, so a single current node is shared by every SStack. The constructor, addItem, cleanUp
    * and clone all move it, and the binary operators read their operands from it, not from the
    * node they are called on.
    */
   public static SStack pThis;
   /**
    * Next node toward the tail; null at the tail, which recursive walks use as their stopping
    * point.
    */
   public SStack pNext;
   /**
    * Null at the head; for the current node it is the left operand of every binary operator.
    */
   public SStack pPrev;
   /**
    * A node most recently cut off after this one by cleanUp, held so addItem can reuse it instead
    * of allocating.
    */
   private SStack pDeleted;
   // value kind: -1 unset, 0 null, 1 int, 2 double, 3 decimal, 4-7 strings
   public int Result = -1;
   /**
    * Value for kind 1; the comparison operators also write their 1 or 0 result here.
    */
   public int nInt;
   /**
    * Value for kind 2; add, sub, mul, div and pow widen an int left operand into it.
    */
   public double dDbl;
   /**
    * Value for kinds 4 to 7; format reads and rewrites it for kind 4.
    */
   public String pStr;
   /**
    * Value for kind 3; copy and the operators may share one instance between nodes.
    */
   public BigDecimal pDec;
}
