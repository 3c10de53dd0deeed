package org.teleal.cling.support.c.a.f;

/**
 * Stream quality chosen by the user; WAApplication loads it from QualityPrefs at start.
 */
public final class SelectedQuality {
	public static int level = 0;
}
