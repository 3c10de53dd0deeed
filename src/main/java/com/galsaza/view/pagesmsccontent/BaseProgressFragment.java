/*
 * Fragment base that wraps a subclass's content layout inside a shared progress layout and
 * switches between a progress view and that content. onCreateView inflates both layouts only once
 * and caches them in rootView and contentView. On later calls it detaches the cached root from its
 * old parent so the root can be returned again. Each call then runs setupViews, setupListeners and
 * applyTheme in that order. setContentVisible posts the switch through handler2, a Handler bound
 * to the looper of the thread that created the fragment.
 */
package com.galsaza.view.pagesmsccontent;

import config.ThemeColors;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;

import java.util.Observable;

public class BaseProgressFragment
		extends SongOptionsFragment {

	protected UiHandler handler2 = new UiHandler();
	View progressContainer;
	TextView progressText;
	ViewGroup contentContainer;

	@Override
	public void setupViews() {
	}

	@Override
	public void setupListeners() {
	}

	@Override
	public void update(final Observable observable,
					   final Object data) {
		super.update(observable, data);
	}

	@Override
	public void applyTheme() {
		if (this.progressText != null) {
			this.progressText.setTextColor(ThemeColors.textColor);
		}
		if (this.rootView != null) {
			this.rootView.setBackgroundColor(ThemeColors.background);
		}
	}

	@Override
	public boolean isActive() {
		return true;
	}

	/**
	 * Subclasses return the layout to inflate as content. The 0 returned here is not a layout
	 * resource, so a subclass must override this before onCreateView runs.
	 */
	protected int getLayoutResId() {
		return 0;
	}

	public final void setContentVisible(boolean visible) {
		this.handler2.post(new ProgressStateRunnable(this, visible));
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container,
							 Bundle savedInstanceState) {
		if (this.rootView == null) {
			this.rootView = inflater.inflate(R.layout.fragment_custom_progress, null);
			this.contentView = inflater.inflate(getLayoutResId(), null);
			this.progressContainer = this.rootView.findViewById(R.id.progress_container);
			this.progressText = ((TextView) this.rootView.findViewById(R.id.progress_text));

			this.contentContainer = (ViewGroup) this.rootView.findViewById(R.id.content_container);
			// The container is emptied first so the inflated content becomes its only child.
			this.contentContainer.removeAllViews();
			ViewGroup.LayoutParams pms = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
																	ViewGroup.LayoutParams.MATCH_PARENT);
			this.contentContainer.addView(this.contentView, pms);
		} else {
			// A view that still has a parent cannot be added to another container, so the cached
			// root is removed from its previous parent before it is returned.
			ViewGroup parent = (ViewGroup) this.rootView.getParent();
			if (parent != null) {
				parent.removeView(this.rootView);
			}
		}
		setupViews();
		setupListeners();
		applyTheme();
		return this.rootView;
	}
}
