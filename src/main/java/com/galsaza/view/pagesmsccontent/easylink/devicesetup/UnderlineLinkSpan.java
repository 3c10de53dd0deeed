/*
 * Span that draws the feedback text in the theme link color with an underline. Its onClick is
 * empty, so taps are left to the listener on the enclosing TextView.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import config.ThemeColors;

final class UnderlineLinkSpan extends ClickableSpan {
   final DirectConnectFailedFragment fragment;

   UnderlineLinkSpan(DirectConnectFailedFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
   }

   @Override
   public final void updateDrawState(TextPaint paint) {
      // super applies ClickableSpan's default link color and underline, and the next two lines
      // then set the theme color and keep the underline.
      super.updateDrawState(paint);
      paint.setColor(ThemeColors.linkColor);
      paint.setUnderlineText(true);
   }
}
