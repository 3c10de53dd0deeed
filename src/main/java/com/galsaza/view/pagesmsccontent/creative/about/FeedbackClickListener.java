/*
 * Opens the feedback screen from the about page; startActivity leaves the about activity on the
 * back stack beneath it.
 */
package com.galsaza.view.pagesmsccontent.creative.about;

import android.content.Intent;
import android.view.View;

import com.galsaza.view.pagesmsccontent.FeedbackActivity;

final class FeedbackClickListener implements View.OnClickListener {

    FeedbackClickListener(AboutActivity abouactivity) {
        activity = abouactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }

    final AboutActivity activity;
}
