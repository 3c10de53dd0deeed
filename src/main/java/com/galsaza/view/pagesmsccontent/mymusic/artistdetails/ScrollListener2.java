package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import android.widget.AbsListView;

final class ScrollListener2 implements AbsListView.OnScrollListener {
	final PhoneMusicFragment fragment;

	ScrollListener2(PhoneMusicFragment phoneMusicFragment) {
		super();
		this.fragment = phoneMusicFragment;
	}

	@Override
	public final void onScroll(AbsListView paramAbsListView,
			int paramInt1, int paramInt2, int paramInt3) {
		this.fragment.firstVisibleItem = paramInt1;
		this.fragment.lastVisibleItem = (paramInt1 + paramInt2);
	}

	@Override
	public final void onScrollStateChanged(AbsListView paramAbsListView,
			int paramInt) {
		// Icons load only when scrolling stops. The range comes
		// from the last onScroll call.
		this.fragment.getListAdapter().imagesPending = true;
		if (paramInt == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			PhoneMusicFragment.loadVisibleImages(this.fragment,
					this.fragment.firstVisibleItem,
					this.fragment.lastVisibleItem);
		}
	}
}
