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
    Intent localIntent = new Intent();
    localIntent.setAction("android.intent.action.VIEW");
    localIntent.setData(Uri.parse("https://order.rhapsody.com/checkout/rdp"));
    owner.startActivity(localIntent);
  }

  @Override
  public final void updateDrawState(TextPaint paramTextPaint)
  {
    super.updateDrawState(paramTextPaint);
    paramTextPaint.setColor(ThemeColors.textHighlightColor);
    paramTextPaint.setUnderlineText(false);
  }
}
