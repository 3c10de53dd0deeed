/*
 * Clickable span that draws its text in the dark_gray color with no underline; tapping it does
 * nothing.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.galsaza.MusicMecca.R;

final class LinkSpan extends ClickableSpan
{

    final QobuzDescriptionFragment fragment;

    LinkSpan(QobuzDescriptionFragment qobuzdescriptionfragment)
    {
        fragment = qobuzdescriptionfragment;
    }

    public final void onClick(View view)
    {
    }

    public final void updateDrawState(TextPaint textpaint)
    {
        super.updateDrawState(textpaint);
        // This reads the fragment's resources field, so the span must only be drawn after
        // setupViews has assigned it.
        textpaint.setColor(fragment.resources.getColor(R.color.dark_gray));
        textpaint.setUnderlineText(false);
    }
}
