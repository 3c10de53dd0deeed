/*
 * Show-password toggle: hides the keyboard, switches the password field between visible and masked
 * text input, and puts the caret back at the end of the text.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.widget.CompoundButton;
import android.widget.EditText;

final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
   final ChooseNetworkFragment fragment;

   PasswordVisibilityListener(ChooseNetworkFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean checked) {
      this.fragment.hideKeyboard();
      if(checked) {
         // 145 is TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_VISIBLE_PASSWORD (1 | 144), which shows
         // the characters; 129 is TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_PASSWORD (1 | 128),
         // which masks them.
         this.fragment.passwordInput.setInputType(145);
      } else {
         this.fragment.passwordInput.setInputType(129);
      }

      // Focus returns to the field and the caret is placed after the last character, so typing
      // continues at the end.
      this.fragment.passwordInput.requestFocus();
      EditText passwordInput = this.fragment.passwordInput;
      passwordInput.setSelection(passwordInput.getText().toString().length());
   }
}
