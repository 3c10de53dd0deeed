/*
 * Handles the Douban account lookup started from the alarm music menu. Both outcomes hide the wait
 * dialog and open AlarmMusicSelectActivity with MusicSourceType "Douban". A result adds the
 * account extras and sets hasLogin to true only when markSearch is "1". A failure opens the
 * selector with hasLogin false.
 */
package com.galsaza.view.alarm;

import android.content.Intent;

import com.galsaza.app.WAApplication;
import com.galsaza.service.MediaCallback;

import org.teleal.cling.support.c.a.b.d.SourceItemDouban;

final class DoubanLoginCallback implements MediaCallback {
    final MusicMenuFragment fragment;

    @Override
    public final void onResult(SourceItemDouban user) {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);

        Intent intent = new Intent(fragment.getActivity(), AlarmMusicSelectActivity.class);
        // Stays false for a null markSearch or any other value, such as "0", so the selector is
        // told there is no login and gets none of the account extras.
        boolean isLoggedIn = false;
        // Logged in only when markSearch, trimmed, equals "1"; the user extras are added only in
        // that case.
        if (user.markSearch != null && user.markSearch.trim().equals("1")) {
            isLoggedIn = true;

            intent.putExtra("MarkSearch", user.markSearch);
            intent.putExtra("Name", user.name);
            intent.putExtra("Icon", user.icon);

            intent.putExtra("Login_username", user.loginUsername);
            intent.putExtra("Login_password", user.loginPassword);
        }

        intent.putExtra("MusicSourceType", "Douban").putExtra("hasLogin", isLoggedIn);
        fragment.startActivity(intent);
    }

    @Override
    public final void onFailure() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        fragment.startActivity(new Intent(fragment.getActivity(), AlarmMusicSelectActivity.class)
                .putExtra("MusicSourceType", "Douban").putExtra("hasLogin", false));
    }

    DoubanLoginCallback(MusicMenuFragment fragment) {
        this.fragment = fragment;
    }
}
