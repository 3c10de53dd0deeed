// Stand-in for the bundled on-screen volume indicator (a progress wheel shown while volume keys are pressed), written from this app's callers.
package com.views.view.progress;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * show() puts the wheel, hidden, over the activity's content. dispatchKey moves the progress by the
 * step for volume up/down, shows the wheel and reports onProgressChanging; a moment after the last
 * key the wheel hides and onProgressChanged reports the final value.
 */
public class ProgressIndicator {
	private static final long HIDE_DELAY_MS = 1500;
	private final Activity activity;
	private final ProgressWheel indicator;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ProgressChangeListener listener;
	private int progress = 0;
	private final Runnable finish = new Runnable() {
		@Override
		public void run() {
			indicator.setVisibility(View.GONE);
			if (listener != null) {
				listener.onProgressChanged(progress);
			}
		}
	};

	public ProgressIndicator(Activity activity) {
		this.activity = activity;
		indicator = new ProgressWheel(activity);
		indicator.setMaxProgressStandard(100f);
		indicator.setVisibility(View.GONE);
	}

	public void show() {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		if (content != null && indicator.getParent() == null) {
			int size = (int) (96 * activity.getResources().getDisplayMetrics().density);
			content.addView(indicator, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
		}
	}

	public ProgressWheel getIndicator() {
		return indicator;
	}

	public void setProgress(int progress) {
		this.progress = Math.max(0, Math.min(progress, 100));
		indicator.setProgress(this.progress);
	}

	public void setProgressListener(ProgressChangeListener listener) {
		this.listener = listener;
	}

	/** Handles volume up/down (step per press); any other key is left to the caller (false). */
	public boolean dispatchKey(int keyCode, int step) {
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			setProgress(progress + step);
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			setProgress(progress - step);
		} else {
			return false;
		}
		indicator.setVisibility(View.VISIBLE);
		if (listener != null) {
			listener.onProgressChanging(progress);
		}
		handler.removeCallbacks(finish);
		handler.postDelayed(finish, HIDE_DELAY_MS);
		return true;
	}
}
