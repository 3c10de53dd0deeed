// Stand-in for the image-loading facade (obfuscated name of ImageLoader), written from this app's callers.
package com.b.b;

import android.content.Context;
import android.widget.ImageView;

import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;

public class b extends ImageLoader {
	public static final ImageRequestBuilder a = defaultConfig;

	public static void a(Context ctx, ImageView view, String url, ImageRequestBuilder<?> options) {
		display(ctx, view, url, options);
	}

	public static void a(Context ctx) {
		pauseRequests(ctx);
	}

	public static void b(Context ctx) {
		resumeRequests(ctx);
	}
}
