// Stand-in for the image-loading facade's request options under the name ImageRequest, written from this app's callers.
package com.image.loader;

public class ImageRequest extends ImageRequestBuilder<ImageRequest> {
	public static ImageRequest from(ImageRequestBuilder<?> base) {
		return new ImageRequest().copy(base);
	}

	public static ImageRequest of(ImageRequestBuilder<?> base) {
		return from(base);
	}

	public static ImageRequest builder(ImageRequestBuilder<?> base) {
		return from(base);
	}

	public static ImageRequest newBuilder(ImageRequestBuilder<?> base) {
		return from(base);
	}
}
