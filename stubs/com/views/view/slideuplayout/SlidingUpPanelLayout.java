// Stand-in for the bundled sliding-up panel layout, written from this app's callers.
package com.views.view.slideuplayout;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Child 0 is the main content, child 1 the panel. Collapsed, the panel shows only its top
 * panelHeight pixels at the bottom; expanded, it covers the layout. expandPanel/collapsePanel
 * slide it, and so does dragging it (unless disabled); the listener hears when it comes to rest.
 */
public class SlidingUpPanelLayout extends ViewGroup {
	private final ViewDragHelper dragHelper;
	private int panelHeight;
	private boolean expanded = false;
	private boolean blocked = false;
	private PanelSlideCallback listener;

	public SlidingUpPanelLayout(Context context) {
		this(context, null);
	}

	public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		panelHeight = (int) (68 * getResources().getDisplayMetrics().density);
		dragHelper = ViewDragHelper.create(this, new DragCallback());
	}

	public void setPanelHeight(int height) {
		panelHeight = height;
		requestLayout();
	}

	public void setPanelSlideListener(PanelSlideCallback listener) {
		this.listener = listener;
	}

	public void expandPanel() {
		slideTo(true);
	}

	public void collapsePanel() {
		slideTo(false);
	}

	private View getPanel() {
		return getChildCount() > 1 ? getChildAt(1) : null;
	}

	private int expandedTop() {
		return getPaddingTop();
	}

	private int collapsedTop() {
		return getHeight() - getPaddingBottom() - panelHeight;
	}

	private void slideTo(boolean expand) {
		View panel = getPanel();
		if (panel == null || getHeight() == 0) {
			setExpanded(expand);
			requestLayout();
		} else if (dragHelper.smoothSlideViewTo(panel, panel.getLeft(), expand ? expandedTop() : collapsedTop())) {
			postInvalidateOnAnimation();
		} else {
			setExpanded(expand);
		}
	}

	/** The panel comes to rest up or down: the listener hears it each time, as the app's flag follows it. */
	private void setExpanded(boolean expand) {
		expanded = expand;
		if (listener != null && getPanel() != null) {
			if (expand) {
				listener.onPanelExpanded(getPanel());
			} else {
				listener.onPanelCollapsed(getPanel());
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		int innerWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
		int innerHeight = height - getPaddingTop() - getPaddingBottom();
		for (int i = 0; i < getChildCount(); i++) {
			int h = i == 0 ? innerHeight - panelHeight : innerHeight;
			getChildAt(i).measure(innerWidth, MeasureSpec.makeMeasureSpec(Math.max(0, h), MeasureSpec.EXACTLY));
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int top = getPaddingTop();
			if (i == 1) {
				top = dragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE ? child.getTop()
						: expanded ? expandedTop() : collapsedTop();
			}
			child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(), top + child.getMeasuredHeight());
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!isEnabled() || getPanel() == null) {
			dragHelper.cancel();
			return false;
		}
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			View panel = getPanel();
			blocked = canScrollUpAt(panel, ev.getX() - panel.getLeft(), ev.getY() - panel.getTop());
		}
		return !blocked && dragHelper.shouldInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!isEnabled() || getPanel() == null) {
			return super.onTouchEvent(ev);
		}
		dragHelper.processTouchEvent(ev);
		return dragHelper.isViewUnder(getPanel(), (int) ev.getX(), (int) ev.getY());
	}

	/** true when a view under the point (in view's coordinates) can still scroll its content down. */
	private static boolean canScrollUpAt(View view, float x, float y) {
		if (view.canScrollVertically(-1)) {
			return true;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = group.getChildCount() - 1; i >= 0; i--) {
				View child = group.getChildAt(i);
				if (child.getVisibility() == View.VISIBLE && x >= child.getLeft() && x < child.getRight()
						&& y >= child.getTop() && y < child.getBottom()
						&& canScrollUpAt(child, x - child.getLeft(), y - child.getTop())) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void computeScroll() {
		if (dragHelper.continueSettling(true)) {
			postInvalidateOnAnimation();
		}
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		SavedState state = new SavedState(super.onSaveInstanceState());
		state.expanded = expanded;
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		if (state instanceof SavedState) {
			super.onRestoreInstanceState(((SavedState) state).getSuperState());
			expanded = ((SavedState) state).expanded;
			requestLayout();
		} else {
			super.onRestoreInstanceState(state);
		}
	}

	private final class DragCallback extends ViewDragHelper.Callback {
		@Override
		public boolean tryCaptureView(View child, int pointerId) {
			return child == getPanel();
		}

		@Override
		public int getViewVerticalDragRange(View child) {
			return collapsedTop() - expandedTop();
		}

		@Override
		public int clampViewPositionVertical(View child, int top, int dy) {
			return Math.max(expandedTop(), Math.min(top, collapsedTop()));
		}

		@Override
		public void onViewReleased(View releasedChild, float xvel, float yvel) {
			boolean expand = yvel < 0 || (yvel == 0 && releasedChild.getTop() < (expandedTop() + collapsedTop()) / 2);
			dragHelper.settleCapturedViewAt(releasedChild.getLeft(), expand ? expandedTop() : collapsedTop());
			invalidate();
		}

		@Override
		public void onViewDragStateChanged(int state) {
			View panel = getPanel();
			if (state == ViewDragHelper.STATE_IDLE && panel != null) {
				if (panel.getTop() == expandedTop()) {
					setExpanded(true);
				} else if (panel.getTop() == collapsedTop()) {
					setExpanded(false);
				}
			}
		}
	}

	/** Keeps whether the panel was expanded. */
	public static class SavedState extends BaseSavedState {
		boolean expanded;

		SavedState(Parcelable superState) {
			super(superState);
		}

		public SavedState(Parcel in, byte unused) {
			super(in);
			expanded = in.readInt() != 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(expanded ? 1 : 0);
		}

		public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
			@Override
			public SavedState createFromParcel(Parcel in) {
				return new SavedState(in, (byte) 0);
			}

			@Override
			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};
	}
}
