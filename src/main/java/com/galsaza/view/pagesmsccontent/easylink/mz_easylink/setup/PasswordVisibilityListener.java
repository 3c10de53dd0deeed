/*
 * Switches whether LinkConfigFragment's password field shows its text. It hides the soft keyboard,
 * then sets one of two fixed input types according to the toggle's checked state, and refocuses
 * the field.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.widget.CompoundButton;

final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
   final LinkConfigFragment fragment;
   PasswordVisibilityListener(LinkConfigFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      this.fragment.hideSoftInput();
      if(isChecked) {
         this.fragment.passwordEdit.setInputType(145);
      } else {
         this.fragment.passwordEdit.setInputType(129);
      }

      this.fragment.passwordEdit.requestFocus();
      // Puts the cursor after the last character, for example at position 8 for an 8-character
      // password.
      this.fragment.passwordEdit.setSelection(this.fragment.passwordEdit.getText().toString().length());
   }
}
