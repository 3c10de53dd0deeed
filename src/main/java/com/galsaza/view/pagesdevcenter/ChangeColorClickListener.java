/*
 * Commits a loaded skin when the finish button is pressed. It saves the type, path and package
 * name to preferences, gives the resources and package name to the app's action callback and
 * notifies skin observers.
 */
package com.galsaza.view.pagesdevcenter;

import android.view.View;

import com.galsaza.action.theme.SkinObservable;
import com.galsaza.action.theme.SkinPreferences;
import com.galsaza.app.WAApplication;

final class ChangeColorClickListener implements View.OnClickListener {
  final ChangeColorActivity activity;

  ChangeColorClickListener(ChangeColorActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // The commit runs only for the finish button after a skin has fully loaded; every click, this
    // one included, then finishes the activity.
    if(view == this.activity.finishButton && this.activity.pendingColor != null && this.activity.resources != null && this.activity.savedColor != null) {
      SkinPreferences.saveSkinType(this.activity.currentColor);
      SkinPreferences.saveSkinPath(this.activity.pendingColor);
      SkinPreferences.saveSkinPackName(this.activity.savedColor);
      if(this.activity.resources == null) {
        return;
      }

      WAApplication.instance.actionCallback.setResources(this.activity.resources);
      WAApplication.instance.actionCallback.setPackageName(this.activity.savedColor);
      SkinObservable.getInstance().notifyChange();
    }

    this.activity.finish();
  }
}
