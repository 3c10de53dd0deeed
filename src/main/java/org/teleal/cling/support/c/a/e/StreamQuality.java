package org.teleal.cling.support.c.a.e;

/**
 * Stream quality levels. The stored preference is the level minus one and is read back through
 * a(), so a()[level - 1] == level.
 */
public final class StreamQuality {
	/** smooth */
	public static final int b = 1;
	/** standard */
	public static final int c = 2;
	/** high */
	public static final int d = 3;
	/** lossless */
	public static final int e = 4;

	public static int[] a() {
		return new int[] {b, c, d, e};
	}
}
