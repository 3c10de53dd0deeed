package com.galsaza.view;

/**
 * One speaker drawn as a coloured dot by KernelRelativeLayout: its centre, colour index and
 * whether a position was picked yet.
 */
final class DeviceDot {
	boolean placed;
	int x;
	int y;
	int colorIndex;
}
