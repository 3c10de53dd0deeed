/*
 * One-shot layout callback for the sleep-timer row. After the first layout pass it unregisters
 * itself and stores in the adapter how much taller the row is than its relative layout. It then
 * hides the range bar and shifts the whole list down by that amount.
 */
package com.galsaza.adapter;

import android.view.View;
import android.view.ViewTreeObserver;

import com.actionbarsherlock.internal.nineoldandroids.view.animation.AnimatorProxy;
import com.views.view.seekbar.rbalarm.AlarmRangeBar;

final class ShutdownLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	@Override
	@SuppressWarnings("deprecation")
	public void onGlobalLayout()
	{
		// Removed first, so later layout passes, including the one the visibility change triggers,
		// do not run it again.
		relativeView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		// For example, a 300 px row around a 180 px relative layout gives a slideOffset of 120.
		adapter.slideOffset = (rootView.getHeight() - relativeView.getHeight());
		rangeBar.setVisibility(View.GONE);
		View view = adapter.listView;
		float offset = adapter.slideOffset;
		// NEEDS_PROXY selects the nineoldandroids proxy on platforms without View.setTranslationY.
		if (AnimatorProxy.NEEDS_PROXY) {
			AnimatorProxy.wrap(view).setTranslationY(offset);
		} else {
			view.setTranslationY(offset);
		}
	}
	final MenuListAdapter adapter;
	final View relativeView;
	final View rootView;
	final AlarmRangeBar rangeBar;
	ShutdownLayoutListener(MenuListAdapter adapter,View relativeView, View rootView, AlarmRangeBar rangeBar)
	{
		this.adapter  = adapter;
		this.relativeView = relativeView;
		this.rootView = rootView;
		this.rangeBar = rangeBar;
	}
}
