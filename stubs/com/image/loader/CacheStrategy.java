// Stand-in for the image-loading facade's disk cache policy under the name CacheStrategy, written from this app's callers.
package com.image.loader;

public final class CacheStrategy {
	public static final ImageDiskCachePolicy SOURCE = ImageDiskCachePolicy.SOURCE;
}
