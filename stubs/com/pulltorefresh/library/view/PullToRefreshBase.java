// Stand-in for the pull-to-refresh library's PullToRefreshBase (a frame holding the refreshable view), written from this app's callers.
package com.pulltorefresh.library.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Pulling the content down at its top (or up at its end, as the mode allows) shows a label behind
 * it; released past the trigger height it stays open, shows "Loading..." and calls the refresh
 * listener until onRefreshComplete. With setJustScrolling(true) the pull only bounces back.
 */
public abstract class PullToRefreshBase<T extends View> extends FrameLayout {
	private final T refreshableView;
	private final TextView headerLabel;
	private final TextView footerLabel;
	private final int touchSlop;
	private final int triggerHeight;
	private p mode = p.PULL_FROM_START;
	private boolean justScrolling = false;
	private boolean refreshing = false;
	private boolean dragging = false;
	private boolean fromStart = true;
	private float downY;
	private int pull = 0;
	private Object refreshListener;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		triggerHeight = (int) (56 * getResources().getDisplayMetrics().density);
		headerLabel = newLabel(context, Gravity.TOP);
		footerLabel = newLabel(context, Gravity.BOTTOM);
		refreshableView = createRefreshableView(context, attrs);
		// The layout attributes went to the inner view as well: it keeps the padding and is shown
		// or hidden through this frame.
		setPadding(0, 0, 0, 0);
		refreshableView.setVisibility(View.VISIBLE);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	private TextView newLabel(Context context, int gravity) {
		TextView label = new TextView(context);
		label.setGravity(Gravity.CENTER);
		label.setVisibility(View.INVISIBLE);
		addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, triggerHeight, gravity));
		return label;
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Put back in a window (its page shown again), a list inside counts its data as changed and takes no row
		// tap until it is laid out; its size is unchanged, so only this asks for that layout.
		refreshableView.requestLayout();
	}

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final void setMode(p mode) {
		this.mode = mode == null ? p.PULL_FROM_START : mode;
	}

	/** true: a pull only moves the content and springs back, it never starts a refresh. */
	public final void setJustScrolling(boolean justScrolling) {
		this.justScrolling = justScrolling;
	}

	public final boolean isRefreshing() {
		return refreshing;
	}

	public final void onRefreshComplete() {
		refreshing = false;
		setPull(0);
	}

	public final void setOnRefreshListener(s<T> listener) {
		refreshListener = listener;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		refreshListener = listener;
	}

	public final void setOnRefreshListener(t<T> listener) {
		refreshListener = listener;
	}

	public final void setOnRefreshListener(PullToRefreshListener<T> listener) {
		refreshListener = listener;
	}

	public final LoadingProxy getLoadingLayoutProxy() {
		return getLoadingLayoutProxy(true, true);
	}

	public final LoadingProxy getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
		return new LoadingProxy(includeStart ? headerLabel : null, includeEnd ? footerLabel : null);
	}

	@SuppressWarnings("unchecked")
	private void callRefreshListener() {
		Object l = refreshListener;
		if (l instanceof s) {
			((s<T>) l).onRefresh(this);
		} else if (l instanceof OnRefreshListener) {
			((OnRefreshListener<T>) l).onRefresh(this);
		} else if (l instanceof t) {
			((t<T>) l).onRefresh();
		} else if (l instanceof PullToRefreshListener) {
			((PullToRefreshListener<T>) l).onRefresh();
		}
	}

	private void setPull(int distance) {
		pull = distance;
		refreshableView.setTranslationY(distance);
		TextView label = distance >= 0 ? headerLabel : footerLabel;
		headerLabel.setVisibility(distance > 0 ? View.VISIBLE : View.INVISIBLE);
		footerLabel.setVisibility(distance < 0 ? View.VISIBLE : View.INVISIBLE);
		if (refreshing) {
			label.setText("Loading...");
		} else if (!justScrolling && Math.abs(distance) >= triggerHeight) {
			label.setText("Release to refresh");
		} else {
			label.setText(fromStart ? "Pull down to refresh" : "Pull up to load more");
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (mode == p.DISABLED || refreshing) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - downY;
			if (dy > touchSlop && mode.canPullStart() && !refreshableView.canScrollVertically(-1)) {
				fromStart = true;
			} else if (dy < -touchSlop && mode.canPullEnd() && !refreshableView.canScrollVertically(1)) {
				fromStart = false;
			} else {
				break;
			}
			dragging = true;
			downY = ev.getY();
			break;
		default:
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!dragging) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			int d = (int) ((ev.getY() - downY) / 2);
			setPull(fromStart ? Math.max(0, d) : Math.min(0, d));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			if (!justScrolling && refreshListener != null && Math.abs(pull) >= triggerHeight) {
				refreshing = true;
				setPull(fromStart ? triggerHeight : -triggerHeight);
				callRefreshListener();
			} else {
				setPull(0);
			}
			break;
		default:
			break;
		}
		return true;
	}

	/** Sets the text colour and size of the pull labels it was made for. */
	public static final class LoadingProxy {
		private final TextView start;
		private final TextView end;

		LoadingProxy(TextView start, TextView end) {
			this.start = start;
			this.end = end;
		}

		public void setLoadingTextColor(ColorStateList color) {
			if (start != null) {
				start.setTextColor(color);
			}
			if (end != null) {
				end.setTextColor(color);
			}
		}

		public void setLoadingTextSize(float sizeSp) {
			if (start != null) {
				start.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
			}
			if (end != null) {
				end.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
			}
		}
	}
}
