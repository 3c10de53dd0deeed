/*
 * Starts LocalSettingActivity on click. getActivity() must be non-null at click time, because it
 * serves both as the launch context and as the caller.
 */
package com.galsaza.view.pagesmsccontent;

import android.content.Intent;
import android.view.View;

import com.galsaza.view.pagesdevcenter.local.LocalSettingActivity;

final class LocalSettingsClickListener implements View.OnClickListener {
   final MenuContentLeftFragment owner;

   LocalSettingsClickListener(MenuContentLeftFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      this.owner.getActivity().startActivity(new Intent(this.owner.getActivity(), LocalSettingActivity.class));
   }
}
