/*
 * Toggles the category dropdown under LiveRadioFragment's pull-down bar. The popup is built once,
 * sized from the bar width and five sixths of the content height, and wired to the dismiss and
 * item listeners. Each open refreshes its labels and selection, shows the foreground view, swaps
 * the bar background and rotates the arrow.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.Gravity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.menu.combobox.ComboBoxPopup;

final class GenreDropdownClickListener
        implements View.OnClickListener {
    final LiveRadioFragment fragment;

    GenreDropdownClickListener(LiveRadioFragment liveRadioFragment) {
        fragment = liveRadioFragment;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final void onClick(View view) {
        fragment.pullDownLayout.getLeft();
        fragment.contentLayout.getHeight();
        int[] arrayOfInt = new int[2];
        fragment.pullDownLayout.getLocationOnScreen(arrayOfInt);
        fragment.pullDownLayout.getHeight();
        if (view == fragment.pullDownLayout) {
            if (fragment.genrePopup == null) {
                // Example: a content height of 600 gives a popup height of 500, and integer
                // division rounds down any remainder.
                fragment.genrePopup = new ComboBoxPopup(fragment.getActivity(), fragment.pullDownLayout.getWidth(), fragment.contentLayout.getHeight() * 5 / 6);
                fragment.genrePopup.setOnDismissListener(new GenreDropdownDismissListener(this));
                fragment.genrePopup.setItems(fragment.stationNames);
                // This initial index 0 is replaced by selectedIndex each time the popup opens
                // below.
                fragment.genrePopup.setSelectedIndex(0);
                fragment.genrePopup.setOnItemClickListener(new GenreItemClickListener(this));
            }
            if (!fragment.genrePopup.isShowing()) {
                fragment.foreground.setVisibility(View.VISIBLE);
                fragment.genrePopup.setItems(fragment.stationNames);
                fragment.genrePopup.setSelectedIndex(fragment.selectedIndex);
                fragment.genrePopup.showAsDropDown(fragment.pullDownLayout, 0, 0, Gravity.NO_GRAVITY);

                fragment.pullDownLayout.setBackgroundResource(R.drawable.sourcemanage_iheartliveradio_002);
                LiveRadioFragment.rotateArrow(fragment, true);
                return;
            }
            // A click while the popup is showing hides the foreground and dismisses the popup; the
            // dismiss listener then restores the bar and the arrow.
            fragment.foreground.setVisibility(View.GONE);
            fragment.genrePopup.dismiss();
        }
    }
}
