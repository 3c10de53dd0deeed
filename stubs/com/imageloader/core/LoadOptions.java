// Stand-in for the image-loading facade's request options under the name LoadOptions, written from this app's callers.
package com.imageloader.core;

import com.image.loader.ImageRequestBuilder;

public class LoadOptions extends ImageRequestBuilder<LoadOptions> {
	public static LoadOptions of(ImageRequestBuilder<?> base) {
		return new LoadOptions().copy(base);
	}
}
