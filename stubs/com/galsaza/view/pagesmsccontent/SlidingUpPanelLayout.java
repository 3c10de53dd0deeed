// Stand-in for the sliding-up panel layout that SlidingPanelDragCallback drives, written from that callback.
package com.galsaza.view.pagesmsccontent;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import com.views.view.slideuplayout.PanelSlideCallback;

/**
 * Child 0 is the main content, child 1 the slideable panel. Collapsed, the panel shows its top
 * panelHeight pixels at the bottom; slide offset 1 is fully expanded. SlidingPanelDragCallback
 * moves the panel and settles it; this layout keeps the state it reads and writes.
 */
public class SlidingUpPanelLayout extends ViewGroup {
	boolean mIsSlidingUp = true;
	float mAnchorPoint = 1.0F;
	float mSlideOffset = 0.0F;
	int mSlideRange = 0;
	View mSlideableView;
	PanelState mSlideState = PanelState.COLLAPSED;
	boolean mIsUnableToDrag = false;
	final ViewDragHelper mDragHelper;
	private int mPanelHeight;
	private PanelSlideCallback mPanelSlideListener;

	public SlidingUpPanelLayout(Context context) {
		this(context, null);
	}

	public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Here the panel height is always 68 dp and the attributes are ignored, unlike the library
		// layout, which reads the height from its XML attributes and uses 68 dp only when none is
		// given.
		mPanelHeight = (int) (68 * getResources().getDisplayMetrics().density);
		final ViewDragCallback callback = new SlidingPanelDragCallback(this, (byte) 0);
		mDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
			@Override
			public boolean tryCaptureView(View child, int pointerId) {
				return callback.tryCaptureView(child);
			}

			@Override
			public void onViewDragStateChanged(int state) {
				callback.onDragStateIdle();
			}

			@Override
			public void onViewCaptured(View capturedChild, int activePointerId) {
				callback.onEdgeDragEnded();
			}

			@Override
			public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
				callback.onViewDragStateChanged(top);
			}

			@Override
			public void onViewReleased(View releasedChild, float xvel, float yvel) {
				callback.onViewReleased(releasedChild, yvel);
			}

			@Override
			public int getViewVerticalDragRange(View child) {
				return callback.getViewVerticalDragRange();
			}

			@Override
			public int clampViewPositionVertical(View child, int top, int dy) {
				return callback.clampViewPositionVertical(top);
			}
		});
	}

	public void setPanelSlideListener(PanelSlideCallback listener) {
		mPanelSlideListener = listener;
	}

	void onPanelDragged(int newTop) {
		mSlideState = PanelState.DRAGGING;
		mSlideOffset = computeSlideOffset(newTop);
		applyParallaxForCurrentSlideOffset();
	}

	/** Panel top for a slide offset: 0 collapsed, 1 expanded. */
	int computePanelTopPosition(float slideOffset) {
		int panelViewHeight = mSlideableView != null ? mSlideableView.getMeasuredHeight() : 0;
		int slidePixelOffset = (int) (slideOffset * mSlideRange);
		return mIsSlidingUp ? getMeasuredHeight() - getPaddingBottom() - mPanelHeight - slidePixelOffset
				: getPaddingTop() - panelViewHeight + mPanelHeight + slidePixelOffset;
	}

	float computeSlideOffset(int topPosition) {
		if (mSlideRange == 0) {
			return 0.0F;
		}
		int collapsedTop = computePanelTopPosition(0.0F);
		return mIsSlidingUp ? (float) (collapsedTop - topPosition) / mSlideRange
				: (float) (topPosition - collapsedTop) / mSlideRange;
	}

	void setAllChildrenVisible() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == View.INVISIBLE) {
				child.setVisibility(View.VISIBLE);
			}
		}
	}

	/** This layout has no parallax: the main content stays where it is while the panel slides. */
	void applyParallaxForCurrentSlideOffset() {
	}

	/** Hides the main content while an opaque panel covers all of it. */
	void updateObscuredViewVisibility() {
		View main = getChildCount() > 0 ? getChildAt(0) : null;
		if (main == null || mSlideableView == null) {
			return;
		}
		Drawable bg = mSlideableView.getBackground();
		boolean covered = bg != null && bg.getOpacity() == PixelFormat.OPAQUE
				&& mSlideableView.getTop() <= main.getTop() && mSlideableView.getBottom() >= main.getBottom();
		main.setVisibility(covered ? View.INVISIBLE : View.VISIBLE);
	}

	void dispatchOnPanelExpanded(View panel) {
		if (mPanelSlideListener != null) {
			mPanelSlideListener.onPanelExpanded(panel);
		}
		sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
	}

	void dispatchOnPanelCollapsed(View panel) {
		if (mPanelSlideListener != null) {
			mPanelSlideListener.onPanelCollapsed(panel);
		}
		sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
	}

	/**
	 * Anchored and hidden send only the accessibility event here, while the library layout also
	 * reports them to its slide listener.
	 */
	void dispatchOnPanelAnchored(View panel) {
		sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
	}

	void dispatchOnPanelHidden(View panel) {
		sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		int innerWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
		int innerHeight = height - getPaddingTop() - getPaddingBottom();
		mSlideableView = getChildCount() > 1 ? getChildAt(1) : null;
		for (int i = 0; i < getChildCount(); i++) {
			int h = i == 0 ? innerHeight - mPanelHeight : innerHeight;
			getChildAt(i).measure(innerWidth, MeasureSpec.makeMeasureSpec(Math.max(0, h), MeasureSpec.EXACTLY));
		}
		mSlideRange = mSlideableView == null ? 0 : Math.max(0, mSlideableView.getMeasuredHeight() - mPanelHeight);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int top = getPaddingTop();
			if (child == mSlideableView) {
				top = mDragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE ? child.getTop()
						: computePanelTopPosition(mSlideOffset);
			}
			child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(), top + child.getMeasuredHeight());
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!isEnabled() || mIsUnableToDrag || mSlideableView == null) {
			mDragHelper.cancel();
			return false;
		}
		return mDragHelper.shouldInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!isEnabled() || mIsUnableToDrag || mSlideableView == null) {
			return super.onTouchEvent(ev);
		}
		mDragHelper.processTouchEvent(ev);
		return true;
	}

	@Override
	public void computeScroll() {
		if (mDragHelper.continueSettling(true)) {
			postInvalidateOnAnimation();
		}
	}
}
