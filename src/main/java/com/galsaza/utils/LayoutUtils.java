package com.galsaza.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Screen size helpers, and keeping a form's bottom button above the soft keyboard.
 */
public final class LayoutUtils {

	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * While the keyboard covers bottomView, root is scrolled up just enough to show it; once the
	 * keyboard is gone root scrolls back to 0.
	 */
	public static void adjustForKeyboard(final View root, final View bottomView) {
		if (root == null || bottomView == null) {
			return;
		}
		root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				Rect visible = new Rect();
				root.getWindowVisibleDisplayFrame(visible);
				int hidden = root.getRootView().getHeight() - visible.bottom;
				// More than a quarter of the screen hidden means the keyboard is showing.
				if (hidden > root.getRootView().getHeight() / 4) {
					int[] location = new int[2];
					bottomView.getLocationInWindow(location);
					int overlap = location[1] + bottomView.getHeight() - visible.bottom + root.getScrollY();
					if (overlap > 0 && overlap != root.getScrollY()) {
						root.scrollTo(0, overlap);
					}
				} else if (root.getScrollY() != 0) {
					root.scrollTo(0, 0);
				}
			}
		});
	}
}
