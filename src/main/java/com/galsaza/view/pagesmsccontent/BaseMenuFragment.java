package com.galsaza.view.pagesmsccontent;

import android.support.v4.app.Fragment;
import android.view.View;

import java.util.Observable;
import java.util.Observer;

/**
 * Base of the pages of the main screen and of the content pages. A subclass builds its own view
 * in onCreateView and calls the hooks it needs: setupViews/initViews find the views,
 * setupListeners/bindListeners attach the listeners, applyTheme colours them. update receives
 * the notifier events the subclass observes.
 */
public abstract class BaseMenuFragment extends Fragment implements Observer {

	/**
	 * The page's content view and the root of its inflated layout.
	 */
	public View contentView;
	public View rootView;

	/**
	 * Layout of the page; 0 when the subclass inflates its own.
	 */
	protected int getLayoutResId() {
		return 0;
	}

	public void setupViews() {
	}

	public void setupListeners() {
	}

	public void initViews() {
	}

	public void bindListeners() {
	}

	public void applyTheme() {
	}

	public void applyColors() {
	}

	/**
	 * Applies the page's colours to a view of it.
	 */
	public void style(View view) {
	}

	protected int getLayoutId() {
		return getLayoutResId();
	}

	/**
	 * True while the page is attached to its activity.
	 */
	public boolean isActive() {
		return isAdded();
	}

	@Override
	public void update(Observable observable, Object data) {
	}

	/**
	 * Back button of a page: inside the pager activity it returns to the first tab, otherwise it
	 * closes the activity.
	 */
	protected void goBack() {
		if (getActivity() instanceof MusicContentPagersActivity)
			((MusicContentPagersActivity) getActivity()).selectTab(0);
		else if (getActivity() != null)
			getActivity().finish();
	}
}
