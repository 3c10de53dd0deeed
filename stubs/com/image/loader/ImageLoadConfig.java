// Stand-in for the image-loading facade's request options under the name ImageLoadConfig, written from this app's callers.
package com.image.loader;

public class ImageLoadConfig extends ImageRequestBuilder<ImageLoadConfig> {
	public static ImageLoadConfig from(ImageRequestBuilder<?> base) {
		return new ImageLoadConfig().copy(base);
	}

	public static ImageLoadConfig newBuilder(ImageRequestBuilder<?> base) {
		return from(base);
	}
}
