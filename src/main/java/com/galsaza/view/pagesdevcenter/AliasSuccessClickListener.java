/*
 * Click handler where the next image and the back image both finish the activity; a click on any
 * other view does nothing.
 */
package com.galsaza.view.pagesdevcenter;

import android.view.View;

final class AliasSuccessClickListener implements View.OnClickListener {
  final AliasSuccessActivity activity;

  AliasSuccessClickListener(AliasSuccessActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    if(view != this.activity.nextImage) {
      if(view == this.activity.backImage) {
        this.activity.finish();
      }
    } else {
      this.activity.finish();
    }

  }
}
