/*
 * Click handler for the help page's feedback text; it starts FeedbackActivity with the fragment's
 * host activity as both context and launcher.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.content.Intent;
import android.view.View;

import com.galsaza.view.pagesmsccontent.FeedbackActivity;

final class FeedbackClickListener implements View.OnClickListener {
    final HelpFragment fragment;

    FeedbackClickListener(HelpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.getActivity().startActivity(new Intent(fragment.getActivity(), FeedbackActivity.class));
    }
}
