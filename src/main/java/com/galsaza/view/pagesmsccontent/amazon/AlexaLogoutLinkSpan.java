/*
 * A clickable span that AlexaLogoutFragment places over the app name in its learn-more text, so
 * tapping that name starts an activity through the fragment.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.galsaza.app.WAApplication;

final class AlexaLogoutLinkSpan extends ClickableSpan {
    final int linkColor;
    final AlexaLogoutFragment fragment;

    AlexaLogoutLinkSpan(AlexaLogoutFragment fragment, int linkColor) {
        super();
        this.fragment = fragment;
        this.linkColor = linkColor;
    }

    // Opens the Alexa app when installed, otherwise its store page
    @Override
    public void onClick(View view) {
        // A null launch intent means no launchable activity exists for the package; applyTheme
        // makes the same test to choose its wording.
        Intent intent = WAApplication.instance.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.amazon.dee.app");
        if (intent != null) {
            fragment.startActivity(intent);
        } else {
            intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.amazon.dee.app"));
            fragment.startActivity(intent);
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // Setting the colour after super replaces the default link colour, and
        // setUnderlineText(false) removes the underline that ClickableSpan adds.
        textPaint.setColor(linkColor);
        textPaint.setUnderlineText(false);
    }
}
