/*
 * Clickable sign-up text in the login form. A tap opens the sign-up page through an ACTION_VIEW
 * intent started from the fragment, and the text is drawn in the theme highlight color without the
 * default underline.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import config.ThemeColors;

final class SignUpSpan extends ClickableSpan
{
  final RhapsodyLoginFragment owner;

  SignUpSpan(RhapsodyLoginFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent();
    intent.setAction("android.intent.action.VIEW");
    intent.setData(Uri.parse("https://order.rhapsody.com/checkout/rdp"));
    owner.startActivity(intent);
  }

  @Override
  public final void updateDrawState(TextPaint paint)
  {
    // The super call applies the default link style first, and the next two lines override its
    // color and underline.
    super.updateDrawState(paint);
    paint.setColor(ThemeColors.textHighlightColor);
    paint.setUnderlineText(false);
  }
}
