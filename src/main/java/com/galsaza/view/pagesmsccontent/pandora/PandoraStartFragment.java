/*
 * Inflates frag_pandora_login_query once and reuses it later. It then runs setupViews,
 * setupListeners and applyTheme in that order, each later step reading the view fields the first
 * one set.
 */
package com.galsaza.view.pagesmsccontent.pandora;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

import config.ThemeColors;

/**
 * Pandora start page shown when no account is stored: the back button leaves Pandora, the
 * right-hand button opens the login page.
 */
public final class PandoraStartFragment extends PandoraBaseFragment {
	TextView pandoraLabel;
	TextView titleView;
	Button backButton;
	Button moreButton;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A reused content view is detached from its former parent first, because Android lets a
		// view have only one parent.
		if (this.contentView == null) {
			this.contentView = inflater.inflate(R.layout.frag_pandora_login_query, null);
		} else if (this.contentView.getParent() != null) {
			((ViewGroup) this.contentView.getParent()).removeView(this.contentView);
		}
		// The order matters: setupListeners and applyTheme use the fields setupViews fills, and
		// would throw a NullPointerException if run before it.
		setupViews();
		setupListeners();
		applyTheme();
		return this.contentView;
	}

	@Override
	public final void setupViews() {
		this.pandoraLabel = (TextView) this.contentView.findViewById(R.id.vpandora_label);
		this.titleView = (TextView) this.contentView.findViewById(R.id.vtitle);
		this.backButton = (Button) this.contentView.findViewById(R.id.vback);
		this.moreButton = (Button) this.contentView.findViewById(R.id.vmore);
		this.titleView.setText(getString(R.string.title_pandora).toUpperCase());
		this.moreButton.setText(R.string.pandora_login_confirm);
		this.moreButton.setBackgroundDrawable(null);
		this.moreButton.setVisibility(View.VISIBLE);
		style(this.contentView);
	}

	@Override
	public final void setupListeners() {
		bindBackClick(this.backButton);
		this.moreButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The click can arrive after the page has lost its activity, and then nothing
				// opens; otherwise the login page takes this page's place in vfrag.
				if (getActivity() != null)
					FragmentNavigator.replaceFragment(getActivity(), R.id.vfrag, new PandoraLoginFragment(), false);
			}
		});
	}

	@Override
	public final void applyTheme() {
		this.pandoraLabel.setTextColor(ThemeColors.textColor);
		// Unlike the logged-in page, the background color goes on the whole content view.
		this.contentView.setBackgroundColor(ThemeColors.backgroundColor);
	}
}
