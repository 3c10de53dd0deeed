// Stand-in for the PullToRefreshLayout library's PullToRefreshLayout (pull down to refresh, pull up to load more), written from this app's callers.
package com.pulltolist.pulltorefresh;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pulltolist.pulltorefresh.pullableview.PullableListView;

/**
 * Holds one pullable child from its layout file (the first list or scroll view, else the first
 * child). Pulled down at its top past the trigger height and released, the child stays lowered
 * under a "Refreshing..." label and the listener's onRefresh runs until refreshCompleted(); pulled
 * up at its end, onLoadMore runs until loadmoreCompleted().
 */
public class PullToRefreshLayout extends FrameLayout {
	private static final int IDLE = 0;
	private static final int REFRESHING = 1;
	private static final int LOADING = 2;

	private final TextView refreshStateText;
	private final TextView loadStateText;
	private final int touchSlop;
	private final int triggerHeight;
	private View content;
	private PullRefreshCallback listener;
	private int state = IDLE;
	private boolean dragging = false;
	private boolean pullingDown = true;
	private float downY;
	private int pull = 0;

	public PullToRefreshLayout(Context context) {
		this(context, null);
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		triggerHeight = (int) (56 * getResources().getDisplayMetrics().density);
		refreshStateText = newLabel(context);
		loadStateText = newLabel(context);
	}

	private TextView newLabel(Context context) {
		TextView label = new TextView(context);
		label.setGravity(Gravity.CENTER);
		label.setVisibility(View.INVISIBLE);
		return label;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		for (int i = 0; i < getChildCount() && content == null; i++) {
			View child = getChildAt(i);
			if (child instanceof AbsListView || child instanceof ScrollView) {
				content = child;
			}
		}
		if (content == null && getChildCount() > 0) {
			content = getChildAt(0);
		}
		addView(refreshStateText, 0, new LayoutParams(LayoutParams.MATCH_PARENT, triggerHeight, Gravity.TOP));
		addView(loadStateText, 0, new LayoutParams(LayoutParams.MATCH_PARENT, triggerHeight, Gravity.BOTTOM));
	}

	public void setOnRefreshListener(PullRefreshCallback listener) {
		this.listener = listener;
	}

	public void refreshCompleted() {
		if (state == REFRESHING) {
			state = IDLE;
			setPull(0);
		}
	}

	public void loadmoreCompleted() {
		if (state == LOADING) {
			state = IDLE;
			setPull(0);
		}
	}

	public void setRefreshStateTextViewColor(int color) {
		refreshStateText.setTextColor(color);
	}

	public void setLoadStateTextViewColor(int color) {
		loadStateText.setTextColor(color);
	}

	public void setRefreshingViewBackground(Drawable background) {
		refreshStateText.setBackground(background);
	}

	public void setLoadmoreViewBackground(Drawable background) {
		loadStateText.setBackground(background);
	}

	private boolean canPullDown() {
		if (content instanceof PullableListView) {
			return ((PullableListView) content).canPullDown();
		}
		return !content.canScrollVertically(-1);
	}

	private boolean canPullUp() {
		if (content instanceof PullableListView) {
			return ((PullableListView) content).canPullUp();
		}
		return !content.canScrollVertically(1);
	}

	/**
	 * The content jumps to its new offset in one step, with no animation back after a release or a
	 * completed refresh, and the labels show fixed English text set in code, unlike the library,
	 * which slides the content back and whose header and footer views come from the app's layout.
	 */
	private void setPull(int distance) {
		pull = distance;
		content.setTranslationY(distance);
		refreshStateText.setVisibility(distance > 0 ? View.VISIBLE : View.INVISIBLE);
		loadStateText.setVisibility(distance < 0 ? View.VISIBLE : View.INVISIBLE);
		boolean past = Math.abs(distance) >= triggerHeight;
		if (distance > 0) {
			refreshStateText.setText(state == REFRESHING ? "Refreshing..." : past ? "Release to refresh" : "Pull down to refresh");
		} else if (distance < 0) {
			loadStateText.setText(state == LOADING ? "Loading..." : past ? "Release to load more" : "Pull up to load more");
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (content == null || state != IDLE) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - downY;
			if (dy > touchSlop && canPullDown()) {
				pullingDown = true;
			} else if (dy < -touchSlop && canPullUp()) {
				pullingDown = false;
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
			setPull(pullingDown ? Math.max(0, d) : Math.min(0, d));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			if (listener != null && Math.abs(pull) >= triggerHeight) {
				state = pullingDown ? REFRESHING : LOADING;
				setPull(pullingDown ? triggerHeight : -triggerHeight);
				if (pullingDown) {
					listener.onRefresh(this);
				} else {
					listener.onLoadMore(this);
				}
			} else {
				setPull(0);
			}
			break;
		default:
			break;
		}
		return true;
	}
}
