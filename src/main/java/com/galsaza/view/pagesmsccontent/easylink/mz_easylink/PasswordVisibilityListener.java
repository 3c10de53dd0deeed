package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.widget.CompoundButton;

final class PasswordVisibilityListener
    implements CompoundButton.OnCheckedChangeListener
{
    final PasswordInputFragment fragment;

    PasswordVisibilityListener(PasswordInputFragment fragment)
    {
        this.fragment = fragment;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Input types below are text class 1 plus variation 144 (visible) or 128 (hidden): 145 and
        // 129.
        this.fragment.hideKeyboard();
        // 145: visible password text, 129: hidden password text
        if (isChecked)
            this.fragment.passwordEdit.setInputType(145);
        else
            this.fragment.passwordEdit.setInputType(129);
        this.fragment.passwordEdit.requestFocus();
        // Puts the cursor after the last character, e.g. index 8 for an 8-character password, so
        // typing continues at the end.
        this.fragment.passwordEdit.setSelection(this.fragment.passwordEdit.getText().toString().length());
    }
}
