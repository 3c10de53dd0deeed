// Stand-in for the image-loading facade's request options under the name ImageLoadOptions, written from this app's callers.
package com.image.loader;

public class ImageLoadOptions extends ImageRequestBuilder<ImageLoadOptions> {
	public static ImageLoadOptions newBuilder(ImageRequestBuilder<?> base) {
		return new ImageLoadOptions().copy(base);
	}
}
