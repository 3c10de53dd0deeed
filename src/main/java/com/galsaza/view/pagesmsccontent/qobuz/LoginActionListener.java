/*
 * Handles clicks for the Qobuz login screen, matching the clicked view against the fragment's
 * button fields. Back hides the keyboard and calls goBack. Confirm checks the typed name and
 * password, passes the loading string to showMessageOnUi, and scrambles the password. It then
 * calls CatalogJsonParser.playDlnaMedia with a LoginCallback. Clicks on the more button or any
 * other view do nothing.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.CatalogJsonParser;
import com.galsaza.app.WAApplication;

final class LoginActionListener
    implements android.view.View.OnClickListener
{

    final QobuzLoginFragment fragment;

    LoginActionListener(QobuzLoginFragment qobuzloginfragment)
    {
        fragment = qobuzloginfragment;
    }

    public final void onClick(View view)
    {
        if (fragment.backButton == view)
        {
            fragment.contentView.clearFocus();
            // Focus is cleared and the keyboard request is made for both fields before goBack
            // replaces the screen.
            QobuzLoginFragment.hideSoftInput(fragment.nameField);
            QobuzLoginFragment.hideSoftInput(fragment.passwordField);
            fragment.goBack();
        } else if (fragment.moreButton != view && fragment.confirmButton == view)
        {
            String name = fragment.nameField.getText().toString();
            String password = fragment.passwordField.getText().toString();
            // The name must keep a character after trimming. The password is not trimmed, so a
            // password made only of spaces is accepted.
            if (name != null && name.trim().length() > 0)
            {
                if (password != null && password.length() > 0)
                {
                    String message = fragment.resources.getString(R.string.loading);
                    WAApplication.instance.showMessageOnUi(fragment.getActivity(), true, message);
                    char ac1[] = new char[3];
                    String encoded;
                    // scramble the password into pairs of upper-case letters before sending it
                    if (password != null && password.length() > 0)
                    {
                        char ac[] = password.toCharArray();
                        char key = '\u1e00';
                        for (int j = 0; j < password.length(); j++)
                        {
                            // Each char is XORed with the high byte of a 16-bit rolling key. The
                            // key then becomes (key + output char) * 52845 + 22719, and the char
                            // casts wrap each step to 16 bits. For example, the first char uses
                            // key >> 8 = 0x1E, so 'a' (97) becomes 127.
                            ac[j] = (char)(password.charAt(j) ^ key >> 8);
                            key = (char)((char)((key + ac[j]) * 52845) + 22719);
                        }

                        StringBuffer stringbuffer = new StringBuffer();
                        stringbuffer.reverse();
                        for (int k = 0; k < ac.length; k++)
                        {
                            char c1 = ac[k];
                            // Each scrambled char becomes two chars: its quotient and its
                            // remainder by 26, each added to 'A'. For 127 these are 4 and 23, so
                            // 'a' encodes as "EX".
                            ac1[0] = (char)(c1 / 26 + 65);
                            ac1[1] = (char)(c1 % 26 + 65);
                            ac1[2] = '\0';
                            stringbuffer.append(ac1, 0, 2);
                        }

                        encoded = stringbuffer.toString();
                    } else
                    {
                        encoded = "";
                    }
                    // The callback receives the raw password and name so that it can store them
                    // with the account on success.
                    CatalogJsonParser.playDlnaMedia("Qobuz", name, encoded, "", new LoginCallback(this, password, name));
                } else
                {
                    WAApplication.instance.showToast(fragment.getActivity(), WAApplication.instance.getResources().getString(R.string.txt_msg_douban_err_imput_pwd));
                }
            } else
            {
                WAApplication.instance.showToast(fragment.getActivity(), WAApplication.instance.getResources().getString(R.string.txt_msg_douban_err_imput_name));
            }
        }
    }
}
