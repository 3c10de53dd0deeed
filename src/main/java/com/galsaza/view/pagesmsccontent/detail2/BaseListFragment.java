package com.galsaza.view.pagesmsccontent.detail2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.v4.app.FragmentManager;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.MusicSelectFragment;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.pulltolist.pulltorefresh.pullableview.PullableListView;

/**
 * Base of the Ximalaya list pages (categories, albums of a category, anchors, album tracks,
 * search). The subclass layout (getLayoutId) is inflated once into rootView; then the hooks run in
 * order: views, listeners, theme. Data is loaded once the activity exists, or, for a lazy page,
 * when the page becomes visible. While loading, the wait message is shown. Back on a page opened from
 * another Ximalaya page returns to that page; on the first page it leaves as any service page does.
 */
public abstract class BaseListFragment extends MusicSelectFragment {

	public View rootView;
	public PullToRefreshLayout refreshLayout;
	public PullableListView listView;

	protected int getLayoutId() {
		return 0;
	}

	/**
	 * A lazy page loads its data only when it becomes visible to the user.
	 */
	protected boolean isLazy() {
		return false;
	}

	public void loadData() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			if (getLayoutId() == 0)
				return null;
			rootView = inflater.inflate(getLayoutId(), null);
			contentView = rootView;
		} else if (rootView.getParent() != null) {
			((ViewGroup) rootView.getParent()).removeView(rootView);
		}
		setupViews();
		setupListeners();
		applyTheme();
		return rootView;
	}

	@Override
	public void setupViews() {
		initViews();
	}

	@Override
	public void setupListeners() {
		bindListeners();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (!isLazy() || getUserVisibleHint())
			loadData();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && isLazy() && rootView != null)
			loadData();
	}

	/**
	 * A page opened over another one (a category's tags, a tag's albums, an album's tracks, a host)
	 * is on the back stack: Back returns to the page below. The first page, which the menu opens on
	 * a cleared stack, leaves as a service page does.
	 */
	@Override
	public void goBack() {
		FragmentManager fm = getActivity() == null ? null : getActivity().getSupportFragmentManager();
		if (fm != null && fm.getBackStackEntryCount() > 0)
			fm.popBackStack();
		else
			super.goBack();
	}

	/**
	 * Finds the pull-to-refresh list of the page below root.
	 */
	public void initViews(View root) {
		refreshLayout = (PullToRefreshLayout) root.findViewById(R.id.refresh_view);
		listView = (PullableListView) root.findViewById(R.id.content_view);
	}

	/**
	 * While loading, the wait message is shown.
	 */
	public void setLoading(boolean loading) {
		if (loading)
			showWaitDialog();
		else
			hideWaitDialog();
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
