/*
 * Turns a tap on a list row into a click on that row's vsong_album view.
 */
package com.galsaza.view.pagesmsccontent;

import android.util.Log;
import android.view.View;

import com.views.view.dslv.ItemClickListener;
import com.galsaza.MusicMecca.R;

final class TapClickListener implements ItemClickListener {
    final ContentHost owner;

    TapClickListener(ContentHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(int position) {
        // Children cover only visible rows, so position 5 with row 2 first on screen maps to child
        // 3; a row off screen gives null and the tap is ignored.
        View v = this.owner.listView.getChildAt(position - this.owner.listView.getFirstVisiblePosition());
        Log.i("WOCAO", "onSingleTapUp pos..." + position + " view: " + v);
        if (v != null) {
            v = v.findViewById(R.id.vsong_album);
            if (v != null) {
                v.performClick();
            }
        }
    }
}
