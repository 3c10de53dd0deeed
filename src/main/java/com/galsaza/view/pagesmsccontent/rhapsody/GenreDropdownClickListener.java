/*
 * Opens and closes the genre popup of a RhapsodyPostsFragment when its pull-down header is tapped.
 * The popup is built on the first tap and reused afterwards, with DropdownDismissListener and
 * DropdownItemClickListener attached. Each later tap toggles it: a hidden popup is refreshed and
 * shown, and a showing one is closed.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.animation.RotateAnimation;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.menu.combobox.ComboBoxPopup;

final class GenreDropdownClickListener implements View.OnClickListener {
    GenreDropdownClickListener(RhapsodyPostsFragment owner) {
        this.owner = owner;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final void onClick(View view) {
        // Only taps on the header do anything; clicks from any other view are ignored.
        if (view == owner.pullDownView) {
            if (owner.genrePopup == null) {
                // The popup is as wide as the header and five sixths as tall as the container, so
                // a 1200 px container gives 1000 px.
                owner.genrePopup = new ComboBoxPopup(owner.getContext(), owner.pullDownView.getWidth(), (owner.container.getHeight() * 5) / 6);
                owner.genrePopup.setOnDismissListener(new DropdownDismissListener(this));
                owner.genrePopup.setItems(owner.genreNames);
                owner.genrePopup.setSelectedIndex(0);
                owner.genrePopup.setOnItemClickListener(new DropdownItemClickListener(this));
            }
            if (!owner.genrePopup.isShowing()) {
                owner.overlay.setVisibility(View.VISIBLE);
                // Names and selection are reset on every open, so the list shows genres loaded
                // after the popup was built and marks the genre last passed to loadPosts.
                owner.genrePopup.setItems(owner.genreNames);
                owner.genrePopup.setSelectedIndex(owner.selectedIndex);
                owner.genrePopup.showAsDropDown(owner.pullDownView, 0, 0, 0);
                owner.pullDownView.setBackgroundResource(R.drawable.sourcemanage_iheartliveradio_002);
                // Turns the arrow from 0 to 180 degrees about its centre, and fill-after holds the
                // flipped state until dismiss turns it back.
                RotateAnimation animation = new RotateAnimation(0.0f, 180.0f, 1, 0.5f, 1, 0.5f);
                animation.setDuration(100);
                animation.setFillAfter(true);
                owner.arrowIcon.startAnimation(animation);
                return;
            }
            // A tap while the popup is showing closes it; the dismiss listener then restores the
            // header and arrow.
            owner.overlay.setVisibility(View.GONE);
            owner.genrePopup.dismiss();
        }
    }

    final RhapsodyPostsFragment owner;
}
