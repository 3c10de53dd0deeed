/*
 * Keeps the fragment's visible row range current on every scroll and, when scrolling comes to
 * rest, has PhoneMusicFragment.loadVisibleImages load icons for that range. Both bounds are 0
 * until onScroll first runs.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import android.widget.AbsListView;

final class PhoneMusicScrollListener implements AbsListView.OnScrollListener {
	final PhoneMusicFragment fragment;

	PhoneMusicScrollListener(PhoneMusicFragment phoneMusicFragment) {
		super();
		this.fragment = phoneMusicFragment;
	}

	@Override
	public final void onScroll(AbsListView view,
			int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		this.fragment.firstVisibleItem = firstVisibleItem;
		this.fragment.lastVisibleItem = (firstVisibleItem + visibleItemCount);
	}

	@Override
	public final void onScrollStateChanged(AbsListView view,
			int scrollState) {
		// Icons load only when scrolling stops. The range comes
		// from the last onScroll call.
		this.fragment.getListAdapter().imagesPending = true;
		// imagesPending is set on every state change, fling and touch scroll included, not just
		// the idle one.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			PhoneMusicFragment.loadVisibleImages(this.fragment,
					this.fragment.firstVisibleItem,
					this.fragment.lastVisibleItem);
		}
	}
}
