/*
 * Makes the app name in the fragment's learn-more text a link. A tap opens the installed companion
 * app, or otherwise its store page through a VIEW intent. The link is drawn in the accent color
 * with no underline.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import config.ThemeColors;
import com.galsaza.app.WAApplication;

final class AlexaFragmentLinkSpan extends ClickableSpan {
    final AlexaFragment owner;

    AlexaFragmentLinkSpan(AlexaFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(View widget) {
        // A null launch intent means the package is not installed, so the store page is opened
        // instead.
        Intent intent = WAApplication.instance.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.amazon.dee.app");
        if (intent != null) {
            owner.startActivity(intent);
            return;
        }
        Intent i = new Intent();
        i.setAction("android.intent.action.VIEW");
        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.amazon.dee.app"));
        owner.startActivity(i);
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        // super applies the default link styling first; the color and the underline are then
        // overridden.
        super.updateDrawState(paint);
        paint.setColor(ThemeColors.accentColor);
        paint.setUnderlineText(false);
    }
}
