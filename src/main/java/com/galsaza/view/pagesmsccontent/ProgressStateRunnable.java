/*
 * Applies the flag given to BaseProgressFragment.setContentVisible to that fragment's views and is
 * posted to the fragment's handler instead of being run directly. Each view reference is
 * null-checked, because the fields are assigned only in onCreateView.
 */
package com.galsaza.view.pagesmsccontent;

import config.ThemeColors;

import android.view.View;

final class ProgressStateRunnable implements Runnable {
	
	final BaseProgressFragment fragment;
	final boolean visible;
	
	ProgressStateRunnable(final BaseProgressFragment fragment,
						  final boolean visible) {
		super();
		this.fragment = fragment;
		this.visible = visible;
	}

	@Override
	public final void run() {
		// True shows the content container and sets the progress container to GONE, so the
		// progress area takes no layout space.
		if (this.visible) {
			if (this.fragment.contentContainer != null) {
				this.fragment.contentContainer.setBackgroundColor(ThemeColors.background);
				this.fragment.contentContainer.setVisibility(View.VISIBLE);
			}
			if (this.fragment.progressContainer != null) {
				this.fragment.progressContainer.setBackgroundColor(ThemeColors.background);
				this.fragment.progressContainer.setVisibility(View.GONE);
			}
			if (this.fragment.contentView != null) {
				this.fragment.contentView.setBackgroundColor(ThemeColors.background);
			}
			if (this.fragment.rootView != null) {
				this.fragment.rootView.setBackgroundColor(ThemeColors.background);
			}
		} else {
			// False repaints every view and the progress text with the theme colors before
			// changing visibility.
			if (this.fragment.progressContainer != null) {
				this.fragment.progressContainer.setBackgroundColor(ThemeColors.background);
			}
			if (this.fragment.contentContainer != null) {
				this.fragment.contentContainer.setBackgroundColor(ThemeColors.background);
				// The content container is made visible here but set to GONE at the end of this
				// branch. The final state is therefore progress shown and content hidden.
				this.fragment.contentContainer.setVisibility(View.VISIBLE);
			}
			if (this.fragment.contentView != null) {
				this.fragment.contentView.setBackgroundColor(ThemeColors.background);
			}
			if (this.fragment.rootView != null) {
				this.fragment.rootView.setBackgroundColor(ThemeColors.background);
			}
			if (this.fragment.progressText != null) {
				this.fragment.progressText.setTextColor(ThemeColors.textColor);
			}
			if (this.fragment.progressContainer != null) {
				this.fragment.progressContainer.setVisibility(View.VISIBLE);
			}
			if (this.fragment.contentContainer != null) {
				this.fragment.contentContainer.setVisibility(View.GONE);
			}
		}
	}
}
