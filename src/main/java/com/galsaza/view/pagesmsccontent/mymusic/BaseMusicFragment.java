package com.galsaza.view.pagesmsccontent.mymusic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.SongOptionsFragment;
import com.galsaza.view.theme.DefaultViewStyler;
import com.galsaza.view.theme.ViewStyler;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.pulltolist.pulltorefresh.pullableview.PullableListView;

/**
 * Base of the My Music pages (phone music, USB/TF card, folders, playlists, history). It offers the
 * song options popup of SongOptionsFragment, the pull-to-refresh list of the page and the empty
 * hint. A subclass either builds rootView in its own onCreateView, or names its layout in
 * getLayoutId; then the view is inflated once and the hooks run in order: views, listeners, theme.
 */
public abstract class BaseMusicFragment extends SongOptionsFragment implements ViewStyler {

	public View rootView;
	public View contentView;
	public PullToRefreshLayout refreshLayout;
	public PullableListView listView;
	public View gridView;
	public View footerView;
	public View loadMoreView;
	public View refreshHeader;
	public View emptyStateView;

	private final ViewStyler styler = new DefaultViewStyler();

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
	 * Called when the chosen song is removed through the options popup (row 8); the page drops it
	 * from its list.
	 */
	public void onDataChanged() {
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
	 * Paints the page background and its header in the theme colours.
	 */
	@Override
	public void style(View view) {
		styler.style(view);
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

	/**
	 * Sets the text of the page's empty-list hint.
	 */
	public void setEmptyText(View root, String text) {
		if (root != null) {
			View v = root.findViewById(R.id.emtpy_textview);
			if (v instanceof TextView)
				((TextView) v).setText(text);
		}
	}

	/**
	 * Shows or hides the page's empty-list hint below root.
	 */
	public void setEmptyVisible(View root, boolean visible) {
		if (root != null) {
			View v = root.findViewById(R.id.emtpy_layout);
			if (v == null)
				v = root.findViewById(R.id.emtpy_textview);
			if (v != null)
				v.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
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
			setEmptyText(rootView, getString(R.string.loading));
		setEmptyVisible(rootView, loading);
	}
}
