package com.galsaza.view.pagesmsccontent.detail2;

import android.os.Bundle;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.MusicSelectFragment;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.pulltolist.pulltorefresh.pullableview.PullableListView;

/**
 * Base of the Ximalaya list pages (categories, albums of a category, anchors, album tracks,
 * search). The subclass layout (getLayoutId) is shown inside the progress container of
 * BaseProgressFragment; rootView is that layout. Data is loaded once the activity exists, or, for
 * a lazy page, when the page becomes visible. While loading, the progress view replaces the
 * content.
 */
public abstract class BaseListFragment extends MusicSelectFragment {

	public View rootView;
	public PullToRefreshLayout refreshLayout;
	public PullableListView listView;

	protected int getLayoutId() {
		return 0;
	}

	@Override
	protected int getLayoutResId() {
		return getLayoutId();
	}

	/**
	 * A lazy page loads its data only when it becomes visible to the user.
	 */
	public boolean isLazy() {
		return false;
	}

	public void loadData() {
	}

	@Override
	public void setupViews() {
		rootView = contentView;
		initViews();
	}

	@Override
	public void setupListeners() {
		bindListeners();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (!isLazy())
			loadData();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && isLazy() && rootView != null)
			loadData();
	}

	/**
	 * Finds the pull-to-refresh list of the page below root.
	 */
	public void initViews(View root) {
		refreshLayout = (PullToRefreshLayout) root.findViewById(R.id.refresh_view);
		listView = (PullableListView) root.findViewById(R.id.content_view);
	}

	/**
	 * While loading, the progress view is shown instead of the content.
	 */
	public void setLoading(boolean loading) {
		setContentVisible(!loading);
	}

	/**
	 * Ends loading a moment later, so a fast answer does not make the page flicker.
	 */
	public void hideLoadingDelayed() {
		if (rootView == null)
			return;
		rootView.postDelayed(new Runnable() {
			@Override
			public void run() {
				setLoading(false);
			}
		}, 500L);
	}

	public void finishLoadMore() {
		if (refreshLayout != null)
			refreshLayout.loadmoreCompleted();
	}
}
