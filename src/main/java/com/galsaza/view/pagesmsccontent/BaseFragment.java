package com.galsaza.view.pagesmsccontent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galsaza.action.AlbumInfoDao;


/**
 * Base of the list pages shown in the content area (favourites, search, charts, downloads ...),
 * with the song options and notifier updates of a music-select page.
 * A subclass either builds rootView in its own onCreateView, or names its layout in getLayoutId;
 * then the view is inflated once and the hooks run in order: views, listeners, theme.
 */
public abstract class BaseFragment extends MusicSelectFragment {

	/**
	 * Local store of the favourite and playlist folders.
	 */
	public AlbumInfoDao musicDb;

	protected int getLayoutId() {
		return 0;
	}

	public void initViews() {
	}

	public void initView() {
	}

	public void bindListeners() {
	}

	public void initListeners() {
	}

	public void applyTheme() {
	}

	public void applyColors() {
	}

	/**
	 * Lists the page's songs again (the favourites page, after its options removed one).
	 */
	public void resetAdapter() {
	}

	@Override
	public void saveToFavorites() {
		super.saveToFavorites();
		if (isActive())
			resetAdapter();
	}

	public void onRefreshView() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		musicDb = new AlbumInfoDao();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			if (getLayoutId() == 0)
				return null;
			rootView = inflater.inflate(getLayoutId(), null);
			contentView = rootView;
			initViews();
			initView();
			bindListeners();
			initListeners();
			applyTheme();
			applyColors();
		} else if (rootView.getParent() != null) {
			((ViewGroup) rootView.getParent()).removeView(rootView);
		}
		return rootView;
	}
}
