package org.teleal.cling.support.c.a.e;

/**
 * Stream quality levels. The stored preference is the level minus one and is read back through
 * levels(), so levels()[level - 1] == level.
 */
public final class StreamQuality {
	/** smooth */
	public static final int SMOOTH = 1;
	/** standard */
	public static final int STANDARD = 2;
	/** high */
	public static final int HIGH = 3;
	/** lossless */
	public static final int LOSSLESS = 4;

	public static int[] levels() {
		return new int[] {SMOOTH, STANDARD, HIGH, LOSSLESS};
	}
}
