/*
 * Pandora page built on the frag_pandora_login_query layout, with a title, a label, a
 * pull-to-refresh scroll view, a back button and a confirm button that opens PandoraMenuFragment.
 * onCreateView inflates the layout once and reuses it afterwards. It then lets setupViews find and
 * style the views, binds the back and confirm clicks, and applies the theme colors. onCreate only
 * creates the PandoraLogin action kept in pandoraAction, and update just defers to the base class.
 */
package com.galsaza.view.pagesmsccontent.pandora;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRScrollView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.pandora.PandoraLogin;
import com.galsaza.app.WAApplication;

import java.util.Observable;

import config.ThemeColors;

public final class PandoraLoggedInFragment extends PandoraBaseFragment {
	PandoraLogin pandoraAction;
	TextView pandoraLabel = null;
	PTRScrollView scrollView;
	TextView titleView;
	Button backButton;
	Button moreButton;
	private Resources resources = null;

	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// The view survives view recreation, so a reused view that is still attached to its old
		// parent must be removed first, since an Android view can have only one parent.
		if (this.contentView == null) {
			this.contentView = inflater.inflate(
					R.layout.frag_pandora_login_query, null);
		} else if (this.contentView.getParent() != null) {
			((ViewGroup) this.contentView.getParent())
					.removeView(this.contentView);
		}
		// setupViews must run first, because the click binding and the coloring below read the
		// fields it fills.
		setupViews();
		bindBackClick(this.backButton);
		// The right-hand button opens album details through PandoraConfirmClickListener; it does not
		// send a login request.
		this.moreButton.setOnClickListener(new PandoraConfirmClickListener(this));
		
		pandoraLabel.setTextColor(ThemeColors.textColor);
		scrollView.setBackgroundColor(ThemeColors.backgroundColor);
		return this.contentView;
	}
	
	/**
	 * Repeats the coloring done at the end of onCreateView, and needs setupViews to have run first
	 * or the fields are null.
	 */
	public final void applyTheme(){
		pandoraLabel.setTextColor(ThemeColors.textColor);
		scrollView.setBackgroundColor(ThemeColors.backgroundColor);
	}

	public final void setupViews() {
		this.resources = WAApplication.instance.getResources();
		this.scrollView = ((PTRScrollView) this.contentView
				.findViewById(R.id.vscroller));
		pandoraLabel = ((TextView) contentView
				.findViewById(R.id.vpandora_label));
		this.titleView = ((TextView) this.contentView
				.findViewById(R.id.vtitle));
		this.backButton = ((Button) this.contentView.findViewById(R.id.vback));
		this.moreButton = ((Button) this.contentView.findViewById(R.id.vmore));
		this.moreButton.setText(R.string.pandora_login_confirm);
		this.moreButton.setTextColor(getResources().getColor(R.color.white));
		this.moreButton.setPadding(10, 10, 10, 10);
		this.moreButton.setVisibility(View.VISIBLE);
		style(this.contentView);

		// Drops the button's background, so only the white confirm text shows.
		this.moreButton.setBackgroundDrawable(null);
		this.titleView
				.setText(getString(R.string.title_pandora).toUpperCase());

		scrollView.setMode(com.pulltorefresh.library.view.p.BOTH);
		scrollView.setJustScrolling(true);
		scrollView.getRefreshableView().setFillViewport(true);
	}

	public final void setupListeners() {
		bindBackClick(this.backButton);
		this.moreButton.setOnClickListener(new PandoraConfirmClickListener(this));
	}

	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.pandoraAction = new PandoraLogin();
	}

	public final void update(Observable observable, Object data) {
		super.update(observable, data);
	}
}
