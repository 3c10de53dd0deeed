package com.galsaza.view.pagesmsccontent.qingting;

import android.view.View;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.ActivityContext;
import com.galsaza.view.pagesmsccontent.preset.PresetEditFragment;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.pulltolist.pulltorefresh.pullableview.PullableListView;

/**
 * 蜻蜓FM 页面基类: the pull-to-refresh layout (refresh_view) and its list (content_view), the
 * empty hint, and the alarm-picker flag. The pages name the same steps differently, so each name
 * is kept and leads to the one step.
 */
public class BaseFragment extends com.galsaza.view.pagesmsccontent.BaseFragment {
	public PullToRefreshLayout refreshLayout;
	public PullToRefreshLayout refreshView;
	public PullToRefreshLayout pullRefreshLayout;
	public PullableListView listView;
	/** true while the page picks an alarm track: no preset button then */
	public boolean hidden = false;
	public boolean hidePreset = false;

	/** binds the pull-to-refresh layout of the page */
	protected void setupRefreshLayout(View view) {
		refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
		refreshView = refreshLayout;
		pullRefreshLayout = refreshLayout;
	}

	protected void initPageView(View view) {
		setupRefreshLayout(view);
	}

	protected void bindViews(View view) {
		setupRefreshLayout(view);
	}

	protected void initCommonViews(View view) {
		setupRefreshLayout(view);
	}

	/** binds the pullable list inside the refresh layout */
	protected void setupListView(View view) {
		listView = (PullableListView) view.findViewById(R.id.content_view);
	}

	protected void initListView(View view) {
		setupListView(view);
	}

	protected void setupHeader(View view) {
		setupListView(view);
	}

	protected void initFooter(View view) {
		setupListView(view);
	}

	/** the text of the empty hint, shown by setRefreshing(true) */
	protected void setupEmptyView(View view, String message) {
		TextView text = (TextView) view.findViewById(R.id.emtpy_textview);
		if (text != null && message != null) {
			text.setText(message);
		}
	}

	protected void showEmptyHint(View view, String message) {
		setupEmptyView(view, message);
	}

	/** shows the empty hint (true: nothing to list) or hides it */
	public void setRefreshing(boolean empty) {
		setEmptyVisible(rootView, empty);
	}

	public void setLoading(boolean empty) {
		setRefreshing(empty);
	}

	public void showLoading(boolean empty) {
		setRefreshing(empty);
	}

	public void showEmptyView(boolean empty) {
		setRefreshing(empty);
	}

	protected void setPullEnabled(boolean empty) {
		setRefreshing(empty);
	}

	/** ends a pending load-more of the refresh layout */
	public void finishLoading() {
		if (refreshLayout != null) {
			refreshLayout.loadmoreCompleted();
		}
	}

	protected void showNoMoreData() {
		finishLoading();
	}

	public void finishRefresh() {
		finishLoading();
	}

	public void dismissLoading() {
		finishLoading();
	}

	/** back to the previous page of the stack */
	public void goBack() {
		if (getActivity() != null) {
			getActivity().getSupportFragmentManager().popBackStack();
		}
	}

	/** opens the preset dialog for the page's list */
	protected void addPreset(ActivityContext preset) {
		new PresetEditFragment().onAddPreset(preset);
	}

	protected void showPresetDialog(ActivityContext preset) {
		addPreset(preset);
	}

	/** refreshes the preset button (the setting may have changed while away) */
	public void updateHeaderVisibility() {
	}

	public void updateViews() {
	}

	/** frees what the page holds when its views go */
	public void releaseResources() {
	}

	@Override
	public void onResume() {
		super.onResume();
		if (rootView != null) {
			updateHeaderVisibility();
			updateViews();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		releaseResources();
	}
}
