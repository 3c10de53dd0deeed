// Stand-in for the image-loading facade's request options under the name DisplayImageOptions, written from this app's callers.
package com.imageloader.core;

import com.image.loader.ImageRequestBuilder;

public class DisplayImageOptions extends ImageRequestBuilder<DisplayImageOptions> {
	public static DisplayImageOptions newBuilder(ImageRequestBuilder<?> base) {
		return new DisplayImageOptions().copy(base);
	}
}
