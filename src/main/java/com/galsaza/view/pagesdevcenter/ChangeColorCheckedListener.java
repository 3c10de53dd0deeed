/*
 * Reacts to the colour radio group. It records the chosen colour index (0 black, 1 violet, 2
 * white), builds the matching skin file path and passes it to the activity to load.
 */
package com.galsaza.view.pagesdevcenter;

import android.widget.RadioGroup;

import com.galsaza.action.theme.SkinConfig;

final class ChangeColorCheckedListener implements RadioGroup.OnCheckedChangeListener {
  final ChangeColorActivity activity;

  ChangeColorCheckedListener(ChangeColorActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(RadioGroup group, int checkedId) {
    // All three buttons are enabled again first, and then only the checked one is disabled.
    this.activity.blackButton.setEnabled(true);
    this.activity.violetButton.setEnabled(true);
    this.activity.whiteButton.setEnabled(true);
    String skinPath = null;
    if(checkedId == this.activity.blackButton.getId()) {
      this.activity.currentColor = 0;
      skinPath = SkinConfig.EMPTY + "skin_black.apk";
      this.activity.blackButton.setEnabled(false);
    } else if(checkedId == this.activity.violetButton.getId()) {
      this.activity.currentColor = 1;
      skinPath = SkinConfig.EMPTY + "skin_violet.apk";
      this.activity.violetButton.setEnabled(false);
    } else if(checkedId == this.activity.whiteButton.getId()) {
      this.activity.currentColor = 2;
      skinPath = SkinConfig.EMPTY + "skin_white.apk";
      this.activity.whiteButton.setEnabled(false);
    }

    // An id matching none of the buttons leaves currentColor unchanged and passes a null path to
    // applySkin.
    ChangeColorActivity.applySkin(this.activity, skinPath);
  }
}
