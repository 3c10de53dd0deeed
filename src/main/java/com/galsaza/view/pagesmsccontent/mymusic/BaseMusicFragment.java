package com.galsaza.view.pagesmsccontent.mymusic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.MusicSelectFragment;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.pulltolist.pulltorefresh.pullableview.PullableListView;

/**
 * Base of the My Music pages (phone music, USB/TF card, folders, playlists, history). On top of
 * MusicSelectFragment (song options popup, notifier events, alarm mode, presets, theming) it holds
 * the pull-to-refresh list of the page and the empty hint. A subclass either builds rootView in its own onCreateView, or names its layout in
 * getLayoutId; then the view is inflated once and the hooks run in order: views, listeners, theme.
 */
public abstract class BaseMusicFragment extends MusicSelectFragment {

	public View rootView;
	public PullToRefreshLayout refreshLayout;
	public PullableListView listView;
	public View gridView;
	public View footerView;
	public View menuAnchorView;
	public View menuView;
	public View loadMoreView;
	public View refreshHeader;
	public View emptyStateView;

	protected int getLayoutId() {
		return 0;
	}

	@Override
	public boolean isActive() {
		return getActivity() != null;
	}

	public void initData() {
	}

	/**
	 * Called when the page goes away, to forget the tab it showed.
	 */
	public void resetSelectedTab() {
	}

	/**
	 * Called when the chosen song is removed through the options popup (row 0 or 8); the page drops it
	 * from its list.
	 */
	public void onDataChanged() {
	}

	@Override
	public void saveToFavorites() {
		super.saveToFavorites();
		if (isActive())
			onDataChanged();
	}

	@Override
	public void onOptionEightSelected() {
		onDataChanged();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			if (getLayoutId() == 0)
				return null;
			rootView = inflater.inflate(getLayoutId(), null);
		} else if (rootView.getParent() != null) {
			((ViewGroup) rootView.getParent()).removeView(rootView);
		}
		initViews();
		bindListeners();
		applyTheme();
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		resetSelectedTab();
	}

	/**
	 * Finds the pull-to-refresh list of the page below root, and styles the page.
	 */
	public void bindViews(View root) {
		contentView = root;
		refreshLayout = (PullToRefreshLayout) root.findViewById(R.id.refresh_view);
		listView = (PullableListView) root.findViewById(R.id.content_view);
		style(root);
	}

	public void showEmptyView(boolean visible) {
		setEmptyVisible(rootView, visible);
	}

	/**
	 * While loading, the empty hint shows the loading text; afterwards it is hidden until the page
	 * finds its list empty.
	 */
	public void setLoading(boolean loading) {
		if (loading && isActive())
			showEmptyText(rootView, getString(R.string.loading));
		setEmptyVisible(rootView, loading);
	}
}
