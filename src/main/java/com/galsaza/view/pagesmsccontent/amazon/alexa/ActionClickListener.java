package com.galsaza.view.pagesmsccontent.amazon.alexa;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galsaza.app.WAApplication;

/**
 * The completion screen's button: "go to the Alexa app" to finish setup. Opens the Amazon Alexa
 * app, or its Play Store page when it is not installed.
 */
final class ActionClickListener implements View.OnClickListener {
    final AlexaCompletionFragment fragment;

    ActionClickListener(AlexaCompletionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent launchIntent = WAApplication.instance.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.amazon.dee.app");
        if (launchIntent != null) {
            fragment.startActivity(launchIntent);
        } else {
            Intent launchMarketIntent = new Intent();
            launchMarketIntent.setAction("android.intent.action.VIEW");
            launchMarketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.amazon.dee.app"));
            fragment.startActivity(launchMarketIntent);
        }
    }
}
