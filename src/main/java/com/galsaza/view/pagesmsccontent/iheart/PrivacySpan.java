/*
 * Clickable span over the privacy-notice words of the sign-up agreement text; a tap opens the
 * notice page through an ACTION_VIEW intent started from the fragment.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

final class PrivacySpan
        extends ClickableSpan {
    final SignUpFragment fragment;

    PrivacySpan(SignUpFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse("http://www.iheart.com/news/iheartradiocom-privacy-and-cookie-notice-12516929/"));
        this.fragment.startActivity(intent);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // -1 is the int for opaque white (0xFFFFFFFF), so the link is drawn white and underlined
        // instead of in the default link color.
        textPaint.setColor(-1);
        textPaint.setUnderlineText(true);
    }
}
