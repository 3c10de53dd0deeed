/*
 * A tap on the register link hides the keyboard for both fields, then starts a view intent for the
 * Douban registration web page, which normally opens a browser.
 */
package com.galsaza.view.pagesmsccontent.detail;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class RegisterClickListener
        implements View.OnClickListener {

    final DoubanLoginFragment owner;

    RegisterClickListener(DoubanLoginFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        DoubanLoginFragment.hideKeyboard(owner.nameEdit);
        DoubanLoginFragment.hideKeyboard(owner.pwdEdit);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://accounts.douban.com/register"));
        owner.startActivity(intent);
    }
}
