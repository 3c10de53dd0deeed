/*
 * Restores the pull-down bar whenever the category popup closes: the default background returns,
 * the foreground is hidden and the arrow is turned back.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import android.view.View;
import android.widget.PopupWindow;

import com.galsaza.MusicMecca.R;

final class GenreDropdownDismissListener
        implements PopupWindow.OnDismissListener {
    final GenreDropdownClickListener parent;

    GenreDropdownDismissListener(GenreDropdownClickListener dropdownListener) {
        parent = dropdownListener;
    }

    @Override
    public final void onDismiss() {
        parent.fragment.pullDownLayout.setBackgroundResource(R.drawable.icon_libg_f);
        parent.fragment.foreground.setVisibility(View.GONE);
        LiveRadioFragment.rotateArrow(parent.fragment, false);
    }
}
