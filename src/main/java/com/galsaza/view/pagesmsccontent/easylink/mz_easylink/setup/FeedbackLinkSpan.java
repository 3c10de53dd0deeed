/*
 * Clickable span laid over the feedback phrase in the search fragment's hint. Tapping it opens the
 * feedback screen from the host's activity. It is drawn in the theme highlight colour with no
 * underline.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.galsaza.view.pagesmsccontent.FeedbackActivity;
import config.ThemeColors;

final class FeedbackLinkSpan extends ClickableSpan {
	final WifiSearchFragment host;

	FeedbackLinkSpan(WifiSearchFragment host) {
		super();
		this.host = host;
	}

	@Override
	public final void onClick(View view) {
		// getActivity() is null once the fragment is detached, so a click at that point does
		// nothing.
		if (host.getActivity() != null) {
			Intent it = new Intent(host.getActivity(), FeedbackActivity.class);
			host.getActivity().startActivity(it);
		}
	}

	@Override
	public final void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setColor(ThemeColors.highlightColor);
		ds.setUnderlineText(false);
	}
}
