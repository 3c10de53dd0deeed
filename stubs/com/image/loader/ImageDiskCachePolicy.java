// Stand-in for the image-loading facade's disk cache policy (Glide 3 DiskCacheStrategy), written from this app's callers.
package com.image.loader;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public enum ImageDiskCachePolicy {
	ALL(DiskCacheStrategy.ALL), SOURCE(DiskCacheStrategy.SOURCE), RESULT(DiskCacheStrategy.RESULT), NONE(DiskCacheStrategy.NONE);

	final DiskCacheStrategy strategy;

	ImageDiskCachePolicy(DiskCacheStrategy strategy) {
		this.strategy = strategy;
	}
}
