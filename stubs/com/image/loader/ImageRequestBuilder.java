// Stand-in for the image-loading facade's request options (handed to Glide 3 by ImageLoader), written from this app's callers.
package com.image.loader;

import com.bumptech.glide.request.target.Target;

/**
 * One request's options. The callers spell the same option in many ways; every spelling is kept
 * as a one-line alias of its first form. T is the class a chain returns, so the other names of
 * this class (ImageRequest, ImageLoadOptions ...) keep their own type through a chain.
 */
@SuppressWarnings("unchecked")
public class ImageRequestBuilder<T extends ImageRequestBuilder<T>> {
	ImageSize size;
	int placeholderId;
	int errorId;
	ImageDiskCachePolicy diskCachePolicy = ImageDiskCachePolicy.RESULT;
	boolean memoryCache = true;
	boolean diskCache = true;
	boolean centerCrop;
	boolean fitCenter;
	boolean asBitmap;
	/** null: Glide's default; true: fade in; false: no animation. */
	Boolean fade;
	int cornerRadius;
	boolean circle;
	int blurRadius;
	int retryCount;
	Target target;

	public static ImageRequestBuilder from(ImageRequestBuilder<?> base) {
		return new ImageRequestBuilder().copy(base);
	}

	public static ImageRequestBuilder of(ImageRequestBuilder<?> base) {
		return from(base);
	}

	public static ImageRequestBuilder create(ImageRequestBuilder<?> base) {
		return from(base);
	}

	public static ImageRequestBuilder newBuilder(ImageRequestBuilder<?> base) {
		return from(base);
	}

	public static ImageRequestBuilder forLoader(ImageRequestBuilder<?> base) {
		return from(base);
	}

	public static ImageRequestBuilder with(ImageRequestBuilder<?> base) {
		return from(base);
	}

	/** Takes every option of base. */
	protected T copy(ImageRequestBuilder<?> base) {
		if (base != null) {
			size = base.size;
			placeholderId = base.placeholderId;
			errorId = base.errorId;
			diskCachePolicy = base.diskCachePolicy;
			memoryCache = base.memoryCache;
			diskCache = base.diskCache;
			centerCrop = base.centerCrop;
			fitCenter = base.fitCenter;
			asBitmap = base.asBitmap;
			fade = base.fade;
			cornerRadius = base.cornerRadius;
			circle = base.circle;
			blurRadius = base.blurRadius;
			retryCount = base.retryCount;
			target = base.target;
		}
		return (T) this;
	}

	public T build() {
		return (T) this;
	}

	/** Back to the loader's default options. */
	public T useDefaults() {
		return copy(ImageLoader.defaultConfig);
	}

	public T useOptions() {
		return useDefaults();
	}

	public T configure() {
		return useDefaults();
	}

	public T centerCrop() {
		centerCrop = true;
		fitCenter = false;
		return (T) this;
	}

	public T center() {
		return centerCrop();
	}

	public T fitCenter() {
		fitCenter = true;
		centerCrop = false;
		return (T) this;
	}

	/** Loads are always decoded as bitmaps; kept for the callers that ask. */
	public T asBitmap() {
		asBitmap = true;
		return (T) this;
	}

	public T setAsBitmap() {
		return asBitmap();
	}

	public T crossFade() {
		fade = Boolean.TRUE;
		return (T) this;
	}

	public T fadeIn() {
		return crossFade();
	}

	public T setCrossFade() {
		return crossFade();
	}

	public T dontAnimate() {
		fade = Boolean.FALSE;
		return (T) this;
	}

	public T noAnimation() {
		return dontAnimate();
	}

	public T noFade() {
		return dontAnimate();
	}

	public T skipAnimation() {
		return dontAnimate();
	}

	public T placeholder(int resId) {
		placeholderId = resId;
		return (T) this;
	}

	public T setPlaceholder(int resId) {
		return placeholder(resId);
	}

	public T loadingImage(int resId) {
		return placeholder(resId);
	}

	public T loadingPlaceholder(int resId) {
		return placeholder(resId);
	}

	public T error(int resId) {
		errorId = resId;
		return (T) this;
	}

	public T errorImage(int resId) {
		return error(resId);
	}

	public T errorRes(int resId) {
		return error(resId);
	}

	public T errorPlaceholder(int resId) {
		return error(resId);
	}

	public T setErrorImage(int resId) {
		return error(resId);
	}

	public T size(ImageSize imageSize) {
		size = imageSize;
		return (T) this;
	}

	public T override(ImageSize imageSize) {
		return size(imageSize);
	}

	public T imageSize(ImageSize imageSize) {
		return size(imageSize);
	}

	public T diskCachePolicy(ImageDiskCachePolicy policy) {
		diskCachePolicy = policy;
		diskCache = true;
		return (T) this;
	}

	public T diskCacheStrategy(ImageDiskCachePolicy policy) {
		return diskCachePolicy(policy);
	}

	public T diskCache(ImageDiskCachePolicy policy) {
		return diskCachePolicy(policy);
	}

	public T diskPolicy(ImageDiskCachePolicy policy) {
		return diskCachePolicy(policy);
	}

	public T cachePolicy(ImageDiskCachePolicy policy) {
		return diskCachePolicy(policy);
	}

	public T cacheStrategy(ImageDiskCachePolicy policy) {
		return diskCachePolicy(policy);
	}

	public T setCacheStrategy(ImageDiskCachePolicy policy) {
		return diskCachePolicy(policy);
	}

	public T cacheInMemory() {
		memoryCache = true;
		return (T) this;
	}

	public T memCache() {
		return cacheInMemory();
	}

	public T memoryCache() {
		return cacheInMemory();
	}

	public T useMemoryCache() {
		return cacheInMemory();
	}

	public T enableMemoryCache() {
		return cacheInMemory();
	}

	public T withMemoryCache() {
		return cacheInMemory();
	}

	public T skipMemoryCache() {
		memoryCache = false;
		return (T) this;
	}

	public T cacheOnDisk() {
		diskCache = true;
		return (T) this;
	}

	public T diskCache() {
		return cacheOnDisk();
	}

	public T enableDiskCache() {
		return cacheOnDisk();
	}

	public T useDiskCache() {
		return cacheOnDisk();
	}

	public T withDiskCache() {
		return cacheOnDisk();
	}

	public T cacheEnabled() {
		return cacheInMemory().cacheOnDisk();
	}

	/** The Glide target that takes the image instead of the ImageView. */
	public T listener(Target glideTarget) {
		target = glideTarget;
		return (T) this;
	}

	public T circle() {
		circle = true;
		return (T) this;
	}

	public T cornerRadius(int radius) {
		cornerRadius = radius;
		return (T) this;
	}

	public T roundCorners(int radius) {
		return cornerRadius(radius);
	}

	/** Rounds the corners; cornerRadius sets a radius other than 8 px. */
	public T roundCorners() {
		return cornerRadius(cornerRadius > 0 ? cornerRadius : 8);
	}

	public T rounded() {
		return roundCorners();
	}

	public T blurRadius(int radius) {
		blurRadius = radius;
		return (T) this;
	}

	/** Blurs the image; blurRadius sets a radius other than 10 px. */
	public T blur() {
		return blurRadius(blurRadius > 0 ? blurRadius : 10);
	}

	/** How many times a failed bitmap load is tried again. */
	public T setRetryCount(int count) {
		retryCount = count;
		return (T) this;
	}

	public T retry() {
		return setRetryCount(Math.max(retryCount, 1));
	}
}
