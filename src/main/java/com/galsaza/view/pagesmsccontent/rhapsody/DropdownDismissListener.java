/*
 * Restores the genre pull-down to its closed look when the popup of the owning
 * RhapsodyPostsFragment is dismissed. It resets the header background, hides the overlay and turns
 * the arrow back.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.PopupWindow;

import com.galsaza.MusicMecca.R;

final class DropdownDismissListener implements PopupWindow.OnDismissListener {
    DropdownDismissListener(GenreDropdownClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        owner.owner.pullDownView.setBackgroundResource(R.drawable.icon_libg_f);
        owner.owner.overlay.setVisibility(View.GONE);
        // Turns the arrow from 180 to 360 degrees about its own centre (type 1 with 0.5), which
        // undoes the 0-to-180 turn made on open. Fill-after keeps the final angle.
        RotateAnimation animation = new RotateAnimation(180.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        animation.setDuration(100);
        animation.setFillAfter(true);
        owner.owner.arrowIcon.startAnimation(animation);
    }

    private final GenreDropdownClickListener owner;
}
