/*
 * Drag-helper callback for the package's SlidingUpPanelLayout. It lets only the slideable view be
 * dragged, keeps it between the collapsed and expanded positions, and snaps it to a resting point
 * when it is released. Once the drag helper goes idle, it turns the final position into a
 * PanelState and dispatches the matching event. All state it reads and writes is kept in the
 * layout's fields.
 */
package com.galsaza.view.pagesmsccontent;

import android.view.View;

final class SlidingPanelDragCallback extends ViewDragCallback {
    final SlidingUpPanelLayout layout;

    private SlidingPanelDragCallback(SlidingUpPanelLayout layout) {
        this.layout = layout;
    }

    SlidingPanelDragCallback(SlidingUpPanelLayout layout, byte ignored) {
        this(layout);
    }

    @Override
    public final void onViewDragStateChanged(int top) {
        SlidingUpPanelLayout panel = this.layout;
        panel.onPanelDragged(top);
        panel.invalidate();
    }

    @Override
    public final void onViewReleased(View view, float velocity) {
        // Flipping the sign for a panel that slides up lets the tests below treat a positive value
        // as "toward expanded" in both orientations.
        if (this.layout.mIsSlidingUp) {
            velocity = -velocity;
        }

        // A fling decides the target on its own: positive goes to offset 1, negative to offset 0.
        // At zero velocity the offset decides. With anchor 0.6, an offset of 0.8 or more expands,
        // 0.3 up to 0.8 settles at the anchor, and below 0.3 collapses. With anchor 1.0, an offset
        // of 0.5 or more expands and anything less collapses.
        int top;
        if (velocity > 0.0F) {
            top = this.layout.computePanelTopPosition(1.0F);
        } else if (velocity < 0.0F) {
            top = this.layout.computePanelTopPosition(0.0F);
        } else if (this.layout.mAnchorPoint != 1.0F && this.layout.mSlideOffset >= (1.0F + this.layout.mAnchorPoint) / 2.0F) {
            top = this.layout.computePanelTopPosition(1.0F);
        } else if (this.layout.mAnchorPoint == 1.0F && this.layout.mSlideOffset >= 0.5F) {
            top = this.layout.computePanelTopPosition(1.0F);
        } else if (this.layout.mAnchorPoint != 1.0F && this.layout.mSlideOffset >= this.layout.mAnchorPoint) {
            top = this.layout.computePanelTopPosition(this.layout.mAnchorPoint);
        } else if (this.layout.mAnchorPoint != 1.0F && this.layout.mSlideOffset >= this.layout.mAnchorPoint / 2.0F) {
            top = this.layout.computePanelTopPosition(this.layout.mAnchorPoint);
        } else {
            top = this.layout.computePanelTopPosition(0.0F);
        }

        this.layout.mDragHelper.settleCapturedViewAt(view.getLeft(), top);
        this.layout.invalidate();
    }

    @Override
    public final int getViewVerticalDragRange() {
        return this.layout.mSlideRange;
    }

    @Override
    public final void onEdgeDragEnded() {
        this.layout.setAllChildrenVisible();
    }

    /**
     * Acts only when getViewDragState returns 0. The offset is recomputed from the view's real
     * top, so the state follows where the panel actually stopped. Expanded, collapsed and anchored
     * events fire only on a change of state. A negative offset always hides the view and
     * dispatches the hidden event.
     */
    @Override
    public final void onDragStateIdle() {
        if (this.layout.mDragHelper.getViewDragState() == 0) {
            this.layout.mSlideOffset = this.layout.computeSlideOffset(this.layout.mSlideableView.getTop());
            this.layout.applyParallaxForCurrentSlideOffset();
            if (this.layout.mSlideOffset == 1.0F) {
                if (this.layout.mSlideState != PanelState.EXPANDED) {
                    this.layout.updateObscuredViewVisibility();
                    this.layout.mSlideState = PanelState.EXPANDED;
                    this.layout.dispatchOnPanelExpanded(this.layout.mSlideableView);
                }
            } else if (this.layout.mSlideOffset == 0.0F) {
                if (this.layout.mSlideState != PanelState.COLLAPSED) {
                    this.layout.mSlideState = PanelState.COLLAPSED;
                    this.layout.dispatchOnPanelCollapsed(this.layout.mSlideableView);
                }
            } else if (this.layout.mSlideOffset < 0.0F) {
                this.layout.mSlideState = PanelState.HIDDEN;
                this.layout.mSlideableView.setVisibility(View.INVISIBLE);
                this.layout.dispatchOnPanelHidden(this.layout.mSlideableView);
            } else if (this.layout.mSlideState != PanelState.ANCHORED) {
                this.layout.updateObscuredViewVisibility();
                this.layout.mSlideState = PanelState.ANCHORED;
                this.layout.dispatchOnPanelAnchored(this.layout.mSlideableView);
            }
        }

    }

    @Override
    public final int clampViewPositionVertical(int top) {
        // Clamps the top between the collapsed and expanded positions, whichever order they take.
        // For example, with a collapsed top of 800, an expanded top of 100 and a panel sliding up,
        // a requested 50 becomes 100 and 900 becomes 800.
        int collapsedTop = this.layout.computePanelTopPosition(0.0F);
        int expandedTop = this.layout.computePanelTopPosition(1.0F);
        return this.layout.mIsSlidingUp ? Math.min(Math.max(top, expandedTop), collapsedTop) : Math.min(Math.max(top, collapsedTop), expandedTop);
    }

    @Override
    public final boolean tryCaptureView(View view) {
        // Only the slideable view can be captured, and only while dragging is allowed.
        return !this.layout.mIsUnableToDrag && view == this.layout.mSlideableView;
    }
}
