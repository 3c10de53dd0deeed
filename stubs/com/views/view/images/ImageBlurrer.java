// Stand-in for the bundled image blurrer, written from this app's callers (a box blur run three times, close to a Gaussian).
package com.views.view.images;

import android.content.Context;
import android.graphics.Bitmap;

public final class ImageBlurrer {
	/** Radius used when the caller gives a context instead of a radius. */
	private static final int DEFAULT_RADIUS = 25;

	private ImageBlurrer() {
	}

	public static Bitmap blur(Bitmap source, Context context) {
		return blur(source, DEFAULT_RADIUS);
	}

	/** Returns a blurred copy of source; the source is left as it is. */
	public static Bitmap blur(Bitmap source, int radius) {
		int w = source.getWidth();
		int h = source.getHeight();
		int[] pixels = new int[w * h];
		source.getPixels(pixels, 0, w, 0, 0, w, h);
		int[] tmp = new int[w * h];
		int r = Math.max(1, radius / 3);
		for (int pass = 0; pass < 3; pass++) {
			boxBlur(pixels, tmp, w, h, r, 1, w);
			boxBlur(tmp, pixels, h, w, r, w, 1);
		}
		Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		out.setPixels(pixels, 0, w, 0, 0, w, h);
		return out;
	}

	/**
	 * Averages each pixel with r neighbours on each side along one direction: lines of length len,
	 * count lines, step between pixels of a line, lineStep between line starts.
	 */
	private static void boxBlur(int[] in, int[] out, int len, int count, int r, int step, int lineStep) {
		int div = 2 * r + 1;
		for (int line = 0; line < count; line++) {
			int base = line * lineStep;
			int a = 0, red = 0, g = 0, b = 0;
			for (int i = -r; i <= r; i++) {
				int c = in[base + Math.max(0, Math.min(len - 1, i)) * step];
				a += c >>> 24; red += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
			}
			for (int i = 0; i < len; i++) {
				out[base + i * step] = ((a / div) << 24) | ((red / div) << 16) | ((g / div) << 8) | (b / div);
				int cOut = in[base + Math.max(0, i - r) * step];
				int cIn = in[base + Math.min(len - 1, i + r + 1) * step];
				a += (cIn >>> 24) - (cOut >>> 24);
				red += ((cIn >> 16) & 0xff) - ((cOut >> 16) & 0xff);
				g += ((cIn >> 8) & 0xff) - ((cOut >> 8) & 0xff);
				b += (cIn & 0xff) - (cOut & 0xff);
			}
		}
	}
}
