// Stand-in for the image-loading facade's disk cache policy (obfuscated name of ImageDiskCachePolicy), written from this app's callers.
package com.b.b;

import com.image.loader.ImageDiskCachePolicy;

public final class f {
	public static final ImageDiskCachePolicy ALL = ImageDiskCachePolicy.ALL;
	public static final ImageDiskCachePolicy SOURCE = ImageDiskCachePolicy.SOURCE;
}
