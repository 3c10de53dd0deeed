package com.galsaza.view.pagesmsccontent.creative.about;

import android.content.Intent;
import android.view.View;

import com.galsaza.view.pagesmsccontent.PrivacyPolicyActivity;

/**
 * Opens the privacy policy page on top; the About screen stays on the back stack.
 */
final class PrivacyPolicyClickListener implements View.OnClickListener {

    PrivacyPolicyClickListener(AboutActivity aboutActivity) {
        activity = aboutActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
    }

    final AboutActivity activity;
}
