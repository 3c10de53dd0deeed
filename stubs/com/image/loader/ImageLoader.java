// Stand-in for the vendor's image-loading facade over Glide 3, written from this app's callers.
package com.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a URL into an ImageView, or into a BitmapCallback, with the options of an
 * ImageRequestBuilder. Glide does the work; loads are started on the main thread, as Glide needs.
 */
public class ImageLoader {
	/** The default options every request starts from; the other names are the same object. */
	public static final ImageRequestBuilder defaultConfig = new ImageRequestBuilder();
	public static final ImageRequestBuilder instance = defaultConfig, defaultOptions = defaultConfig,
			DEFAULT = defaultConfig, defaultLoader = defaultConfig, DEFAULT_CONFIG = defaultConfig,
			defaultSource = defaultConfig, loader = defaultConfig, context = defaultConfig,
			defaultRequest = defaultConfig, defaults = defaultConfig, DEFAULT_OPTIONS = defaultConfig;

	static final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static void display(final Context ctx, final ImageView view, final String url, final ImageRequestBuilder<?> options) {
		onMainThread(new Runnable() {
			@Override
			public void run() {
				BitmapRequestBuilder<String, Bitmap> request = request(ctx, url, options);
				if (options.size != null) {
					request = request.override(options.size.width, options.size.height);
				}
				if (options.target != null) {
					request.into(options.target);
				} else {
					request.into(view);
				}
			}
		});
	}

	public static void display(final Context ctx, final String url, final ImageRequestBuilder<?> options, final BitmapCallback callback) {
		onMainThread(new Runnable() {
			@Override
			public void run() {
				loadInto(ctx, url, options, callback, options.retryCount);
			}
		});
	}

	public static void load(Context ctx, ImageView view, String url, ImageRequestBuilder<?> options) {
		display(ctx, view, url, options);
	}

	public static void load(Context ctx, String url, ImageRequestBuilder<?> options, BitmapCallback callback) {
		display(ctx, url, options, callback);
	}

	public static void loadImage(Context ctx, ImageView view, String url, ImageRequestBuilder<?> options) {
		display(ctx, view, url, options);
	}

	public static void loadImage(Context ctx, String url, ImageRequestBuilder<?> options, BitmapCallback callback) {
		display(ctx, url, options, callback);
	}

	public static void displayImage(Context ctx, ImageView view, String url, ImageRequestBuilder<?> options) {
		display(ctx, view, url, options);
	}

	public static void displayImage(Context ctx, String url, ImageRequestBuilder<?> options, BitmapCallback callback) {
		display(ctx, url, options, callback);
	}

	public static void loadBitmap(Context ctx, String url, ImageRequestBuilder<?> options, BitmapCallback callback) {
		display(ctx, url, options, callback);
	}

	/** Holds the loads of this context, e.g. while a list flings. */
	public static void pauseRequests(Context ctx) {
		Glide.with(ctx).pauseRequests();
	}

	public static void resumeRequests(Context ctx) {
		Glide.with(ctx).resumeRequests();
	}

	static void onMainThread(Runnable r) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			r.run();
		} else {
			mainHandler.post(r);
		}
	}

	/** A failed load is tried again while retriesLeft lasts; then the callback hears of the failure. */
	static void loadInto(final Context ctx, final String url, final ImageRequestBuilder<?> options, final BitmapCallback callback, final int retriesLeft) {
		// A size not known yet (0, e.g. before the screen is measured) loads the image at its own size.
		int width = options.size != null && options.size.width > 0 ? options.size.width : SimpleTarget.SIZE_ORIGINAL;
		int height = options.size != null && options.size.height > 0 ? options.size.height : SimpleTarget.SIZE_ORIGINAL;
		request(ctx, url, options).into(new SimpleTarget<Bitmap>(width, height) {
			@Override
			public void onLoadStarted(Drawable placeholder) {
				if (callback != null) {
					callback.onLoadStarted();
				}
			}

			@Override
			public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
				if (callback != null) {
					callback.onBitmapLoaded(bitmap);
				}
			}

			@Override
			public void onLoadFailed(Exception e, Drawable errorDrawable) {
				if (retriesLeft > 0) {
					loadInto(ctx, url, options, callback, retriesLeft - 1);
				} else if (callback != null) {
					callback.onLoadFailed();
				}
			}
		});
	}

	static BitmapRequestBuilder<String, Bitmap> request(Context ctx, String url, ImageRequestBuilder<?> options) {
		BitmapRequestBuilder<String, Bitmap> request = Glide.with(ctx).load(url).asBitmap()
				.diskCacheStrategy(options.diskCache ? options.diskCachePolicy.strategy : DiskCacheStrategy.NONE)
				.skipMemoryCache(!options.memoryCache);
		if (options.placeholderId != 0) {
			request = request.placeholder(options.placeholderId);
		}
		if (options.errorId != 0) {
			request = request.error(options.errorId);
		}
		if (Boolean.TRUE.equals(options.fade)) {
			request = request.animate(android.R.anim.fade_in);
		} else if (Boolean.FALSE.equals(options.fade)) {
			request = request.dontAnimate();
		}
		List<BitmapTransformation> transforms = new ArrayList<BitmapTransformation>();
		if (options.centerCrop) {
			transforms.add(new CenterCrop(ctx));
		} else if (options.fitCenter) {
			transforms.add(new FitCenter(ctx));
		}
		if (options.circle || options.cornerRadius > 0 || options.blurRadius > 0) {
			transforms.add(new ShapeTransformation(ctx, options.circle, options.cornerRadius, options.blurRadius));
		}
		if (!transforms.isEmpty()) {
			request = request.transform(transforms.toArray(new BitmapTransformation[transforms.size()]));
		}
		return request;
	}

	/** Blurs (box blur), then cuts the bitmap to a circle or rounds its corners. */
	static final class ShapeTransformation extends BitmapTransformation {
		final boolean circle;
		final int cornerRadius;
		final int blurRadius;

		ShapeTransformation(Context ctx, boolean circle, int cornerRadius, int blurRadius) {
			super(ctx);
			this.circle = circle;
			this.cornerRadius = cornerRadius;
			this.blurRadius = blurRadius;
		}

		@Override
		protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
			Bitmap bitmap = blurRadius > 0 ? blur(source, blurRadius) : source;
			if (!circle && cornerRadius <= 0) {
				return bitmap;
			}
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			int side = Math.min(w, h);
			Bitmap result = Bitmap.createBitmap(circle ? side : w, circle ? side : h, Bitmap.Config.ARGB_8888);
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
			if (circle) {
				android.graphics.Matrix m = new android.graphics.Matrix();
				m.setTranslate(-(w - side) / 2f, -(h - side) / 2f);
				shader.setLocalMatrix(m);
			}
			paint.setShader(shader);
			Canvas canvas = new Canvas(result);
			if (circle) {
				canvas.drawCircle(side / 2f, side / 2f, side / 2f, paint);
			} else {
				canvas.drawRoundRect(new RectF(0, 0, w, h), cornerRadius, cornerRadius, paint);
			}
			return result;
		}

		/** Two box-blur passes (rows, then columns) of the given radius. */
		static Bitmap blur(Bitmap source, int radius) {
			int w = source.getWidth();
			int h = source.getHeight();
			int[] pixels = new int[w * h];
			source.getPixels(pixels, 0, w, 0, 0, w, h);
			int[] tmp = new int[w * h];
			boxBlur(pixels, tmp, w, h, radius, 1, w);
			boxBlur(tmp, pixels, h, w, radius, w, 1);
			Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			result.setPixels(pixels, 0, w, 0, 0, w, h);
			return result;
		}

		/** Averages each pixel over 2*radius+1 neighbours along a line: step moves along it, lineStep to the next line. */
		static void boxBlur(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
			for (int line = 0; line < lines; line++) {
				int base = line * lineStep;
				for (int i = 0; i < length; i++) {
					int a = 0, r = 0, g = 0, b = 0, n = 0;
					for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
						int p = in[base + k * step];
						a += p >>> 24;
						r += (p >> 16) & 0xff;
						g += (p >> 8) & 0xff;
						b += p & 0xff;
						n++;
					}
					out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
				}
			}
		}

		@Override
		public String getId() {
			return "ImageLoader.Shape(" + circle + "," + cornerRadius + "," + blurRadius + ")";
		}
	}
}
