/*
 * Clickable span over the terms-of-use words in the agreement text; a tap opens that page through
 * an ACTION_VIEW intent started from the fragment.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

final class TermsSpan
        extends ClickableSpan {
    final SignUpFragment fragment;

    TermsSpan(SignUpFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse("http://www.iheart.com/news/terms-of-use-11584658/"));
        this.fragment.startActivity(intent);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // Same white, underlined style as PrivacySpan, so both links look alike.
        textPaint.setColor(-1);
        textPaint.setUnderlineText(true);
    }
}
