/*
 * Routes taps from the Qobuz main fragment's controls by comparing the clicked view against the
 * fragment's fields: back, more, the slide menu, its toggle button and logout. Views that match
 * none of them are ignored.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.content.Intent;
import android.view.View;

import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class ClickDispatcher implements View.OnClickListener {

    final QobuzMainFragment fragment;

    ClickDispatcher(QobuzMainFragment qobuzmainfragment) {
        fragment = qobuzmainfragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.backButton == view) {
            fragment.goBack();
            return;
        }
        if (fragment.moreButton == view) {
            // The cast requires the host activity to be a MusicContentPagersActivity.
            // QobuzGenresActivity reads the genre type 3 and passes it to its fragment's
            // setViewMode.
            MusicContentPagersActivity musiccontentpagersactivity = (MusicContentPagersActivity) fragment.getActivity();
            Intent intent = new Intent(fragment.getActivity(), QobuzGenresActivity.class);
            intent.putExtra("QobuzGenresActivity genre type", 3);
            musiccontentpagersactivity.startActivity(intent);
        } else
        if (fragment.slideMenu == view) {
            // Tapping the open menu area closes it.
            fragment.slideMenu.setVisibility(View.GONE);
        } else if (view == fragment.slideMenuButton) {
            // Any state other than VISIBLE, including INVISIBLE, opens the menu; VISIBLE closes it
            // with GONE.
            if (fragment.slideMenu.getVisibility() == View.VISIBLE) {
                fragment.slideMenu.setVisibility(View.GONE);
            } else {
                fragment.slideMenu.setVisibility(View.VISIBLE);
            }
        } else if (view == fragment.logoutView) {
            fragment.showLogoutDialog();
        }
    }
}
