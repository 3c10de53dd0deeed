// Stand-in for the image-loading facade's disk cache policy under the name DiskCacheStrategy, written from this app's callers.
package com.imageloader.core;

import com.image.loader.ImageDiskCachePolicy;

public final class DiskCacheStrategy {
	public static final ImageDiskCachePolicy SOURCE = ImageDiskCachePolicy.SOURCE;
}
