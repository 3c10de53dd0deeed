package com.galsaza.view.pagesmsccontent;

import android.view.View;

import com.galsaza.action.PrivacyPolicy;

/**
 * Accept button of the privacy policy: stores the consent and closes the page.
 */
final class AcceptClickListener implements View.OnClickListener {
	final PrivacyPolicyActivity activity;

	AcceptClickListener(PrivacyPolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		PrivacyPolicy.agree();
		activity.finish();
	}
}
