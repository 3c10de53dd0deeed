// Stand-in for the image-loading facade's request options (obfuscated name of ImageRequestBuilder), written from this app's callers.
package com.b.b;

import com.bumptech.glide.request.target.Target;
import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageRequestBuilder;

public class d extends ImageRequestBuilder<d> {
	public static d a(ImageRequestBuilder<?> base) {
		return new d().copy(base);
	}

	public d a() {
		return crossFade();
	}

	public d b() {
		return centerCrop();
	}

	public d c() {
		return dontAnimate();
	}

	public d a(ImageDiskCachePolicy policy) {
		return diskCachePolicy(policy);
	}

	public d a(int placeholderId) {
		return placeholder(placeholderId);
	}

	public d b(int errorId) {
		return error(errorId);
	}

	public d a(Target target) {
		return listener(target);
	}

	public d f() {
		return build();
	}
}
