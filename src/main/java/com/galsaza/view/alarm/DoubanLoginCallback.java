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
        boolean isLoggedIn = false;
        // Logged in only when r, trimmed, equals "1"; the user extras are added only in that case.
        if (user.r != null && user.r.trim().equals("1")) {
            isLoggedIn = true;

            intent.putExtra("MarkSearch", user.r);
            intent.putExtra("Name", user.b);
            intent.putExtra("Icon", user.A);

            intent.putExtra("Login_username", user.a);
            intent.putExtra("Login_password", user.o);
        }

        intent.putExtra("MusicSourceType", "Douban").putExtra("hasLogin", isLoggedIn);
        fragment.startActivity(intent);
    }

    /**
     * Unlike the other sources, failure here still opens the selector, marked as logged out.
     */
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
