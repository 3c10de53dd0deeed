// Stand-in for the image-loading facade's disk cache policy under the name DiskCacheMode, written from this app's callers.
package com.imageloader.core;

import com.image.loader.ImageDiskCachePolicy;

public final class DiskCacheMode {
	public static final ImageDiskCachePolicy SOURCE = ImageDiskCachePolicy.SOURCE;
}
