package com.galsaza.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import android.support.v4.view.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** Not a test: what a user meets on a screen, looked at as the screen shows it. */
public final class ScreenCheck {
	private ScreenCheck() {
	}

	/**
	 * The controls under root that a user can't use: a shown view the user taps (clickable) or reads (a text with words)
	 * that has no width or height, lies outside the window (and no list, pager or scroll view brings it in), is covered
	 * at its middle, or whose words have the colour they stand on as the screen draws them; and a shown control (not a list)
	 * with no word and no picture. Each line names the view, its size and place.
	 */
	public static List<String> faults(View root) {
		List<String> found = new ArrayList<String>();
		UserSteps.frame(root);
		walk(picture(root.getRootView()), root, found);
		return found;
	}

	private static void walk(Bitmap screen, View v, List<String> found) {
		if (v.getVisibility() != View.VISIBLE) return;
		if (v.isClickable() && !shows(v) && !(v instanceof AdapterView) && v.isShown())
			found.add(describe(v) + " is a control with no word or picture");
		boolean control = v.isClickable() && shows(v) || v instanceof TextView && ((TextView) v).getText().length() > 0;
		if (control && v.isShown()) {
			Rect r = new Rect();
			boolean seen = v.getGlobalVisibleRect(r);
			String fault = null;
			if (v.getWidth() <= 0 || v.getHeight() <= 0) fault = "is 0 px";
			else if (scrolled(v) && (!seen || r.width() < v.getWidth() || r.height() < v.getHeight())) fault = null;
			else if (!seen || r.width() <= 0 || r.height() <= 0) fault = "is off the screen";
			else if (r.width() < v.getWidth() / 2 || r.height() < v.getHeight() / 2) fault = "is half off the screen or clipped";
			else if (v.isClickable()) {
				View over = UserSteps.over(v.getRootView(), v, r.centerX(), r.centerY());
				if (over != null) fault = "is covered by " + describe(over);
			}
			if (fault == null && v instanceof TextView && ((TextView) v).getText().length() > 0) {
				int bg = background(screen, v), fg = ((TextView) v).getCurrentTextColor();
				if (bg != 0 && Color.alpha(fg) > 0 && contrast(fg, bg) < 2)
					fault = String.format("reads %.1f:1 on the #%06X it stands on", contrast(fg, bg), bg & 0xFFFFFF);
			}
			if (fault != null) found.add(describe(v) + " " + fault);
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(screen, ((ViewGroup) v).getChildAt(i), found);
	}

	/** Whether the view shows something: words or a picture, its own or a child's, or is a plain view drawn as a shape (an empty list or row shows nothing). */
	private static boolean shows(View v) {
		if (v.getVisibility() != View.VISIBLE) return false;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0 || v instanceof ImageView && ((ImageView) v).getDrawable() != null
				|| !(v instanceof ViewGroup) && UserSteps.drawn(v.getBackground())) return true;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				if (shows(((ViewGroup) v).getChildAt(i))) return true;
		return false;
	}

	/**
	 * The colour the view's words stand on, as the screen draws it: the colour most of its pixels have in the picture of
	 * its window (the words themselves cover only a small part of them); 0 when it is not drawn there.
	 */
	private static int background(Bitmap screen, View v) {
		Rect r = new Rect();
		if (screen == null || !v.getGlobalVisibleRect(r) || !r.intersect(0, 0, screen.getWidth(), screen.getHeight())) return 0;
		java.util.Map<Integer, Integer> counts = new java.util.HashMap<Integer, Integer>();
		int most = 0, colour = 0;
		for (int y = r.top; y < r.bottom; y += 2)
			for (int x = r.left; x < r.right; x += 2) {
				int c = screen.getPixel(x, y) | 0xFF000000, n = counts.merge(c, 1, Integer::sum);
				if (n > most) {
					most = n;
					colour = c;
				}
			}
		return colour;
	}

	private static double contrast(int a, int b) {
		double la = luminance(a) + 0.05, lb = luminance(b) + 0.05;
		return Math.max(la, lb) / Math.min(la, lb);
	}

	private static double luminance(int c) {
		double l = 0;
		double[] w = { 0.2126, 0.7152, 0.0722 };
		int[] ch = { Color.red(c), Color.green(c), Color.blue(c) };
		for (int i = 0; i < 3; i++) {
			double x = ch[i] / 255.0;
			l += w[i] * (x <= 0.03928 ? x / 12.92 : Math.pow((x + 0.055) / 1.055, 2.4));
		}
		return l;
	}

	/** Whether a list, pager or scroll view holds the view, so that the user scrolls it into sight. */
	private static boolean scrolled(View v) {
		for (android.view.ViewParent p = v.getParent(); p instanceof View; p = p.getParent())
			if (p instanceof AbsListView || p instanceof ViewPager || p instanceof ScrollView || p instanceof HorizontalScrollView
					|| p.getClass().getName().contains("Scroll")) return true;
		return false;
	}

	/** The view's id (or class), its text, size and place on the screen. */
	public static String describe(View v) {
		String name = v.getId() > 0xffffff ? v.getResources().getResourceEntryName(v.getId()) : "";
		int[] at = new int[2];
		v.getLocationOnScreen(at);
		String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
		return v.getClass().getSimpleName() + (name.isEmpty() ? "" : " " + name) + text + " " + v.getWidth() + "x" + v.getHeight() + " at "
				+ at[0] + "," + at[1];
	}

	/** Prints every shown view of the window with its size and place, indented by depth. */
	public static void print(View v, String indent) {
		if (v.getVisibility() != View.VISIBLE) return;
		String extra = v instanceof ImageView && ((ImageView) v).getDrawable() == null ? " (no picture)" : "";
		System.out.println(indent + describe(v) + (v.isClickable() ? " clickable" : "") + extra);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
	}

	/** The window's picture as the screen draws it, or null when it has no size. */
	private static Bitmap picture(View root) {
		if (root.getWidth() <= 0 || root.getHeight() <= 0) return null;
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** Saves a picture of the window under target/screenshots (or the screenshot.dir property); returns the file, or null when the window has no size. */
	public static File save(View root, String name) {
		Bitmap bitmap = picture(root);
		if (bitmap == null) return null;
		File out = new File(System.getProperty("screenshot.dir", "target/screenshots"), name + ".png");
		out.getParentFile().mkdirs();
		try (OutputStream os = new FileOutputStream(out)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
		return out;
	}
}
