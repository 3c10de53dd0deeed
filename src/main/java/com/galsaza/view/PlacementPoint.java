package com.galsaza.view;

/**
 * A candidate centre for a device dot in KernelRelativeLayout.
 */
final class PlacementPoint {
	int x;
	int y;
}
