/*
 * Holds immutable start and finish float coordinates, plus a float equality test within a
 * tolerance of 0.01.
 */
package com.ibm.qmf.util.struct;

final public class FloatSegment
{
	public final float		s; // start point coord
	public final float		f; // finish point coord

	public FloatSegment(float s, float f)
	{
		this.s = s;
		this.f = f;
	}
	static public final float EPSILON = 0.01F;
	static public boolean equals(float x, float y)
	{
		float d = x-y;
		return d > -EPSILON && d < EPSILON;
	}
}
