// Stand-in for the image-loading facade's target size (width x height in px), written from this app's callers.
package com.image.loader;

public class ImageSize {
	public final int width;
	public final int height;

	public ImageSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
