/*
 * A clickable text span that reaches the Alexa app through the owning option fragment. On tap it
 * asks the package manager for the package's launch intent and starts whichever intent results.
 * When drawn, it restyles the link text.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.galsaza.app.WAApplication;
import config.ThemeColors;

// Opens the installed Alexa app, or its store page when it is missing.
final class AlexaAppLinkSpan extends ClickableSpan
{
    AlexaAppLinkSpan(AlexaOptionFragment fragment)
    {
        optionFragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, and that null is what selects the store branch below.
        Intent launchIntent = WAApplication.instance.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.amazon.dee.app");
        if (launchIntent != null) {
            optionFragment.startActivity(launchIntent);
        } else {
            Intent launchMarketIntent = new Intent();
            launchMarketIntent.setAction("android.intent.action.VIEW");
            launchMarketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.amazon.dee.app"));
            optionFragment.startActivity(launchMarketIntent);
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint)
    {
        // The base call applies the default link color and underline first, so the two lines after
        // it must come last to override both.
        super.updateDrawState(textPaint);

        textPaint.setColor(ThemeColors.accentColor);
        textPaint.setUnderlineText(false);
    }

    /**
     * The intents are started from this fragment, so each activity launches from the fragment's
     * host.
     */
    final AlexaOptionFragment optionFragment;
}
