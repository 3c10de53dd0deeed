/*
 * Forwards each checked-id change of the main fragment's radio group straight to onTabChecked,
 * without resetting state or re-checking a button.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.widget.RadioGroup;

final class GenreCheckListener implements RadioGroup.OnCheckedChangeListener {

    final QobuzMainFragment fragment;

    GenreCheckListener(QobuzMainFragment qobuzmainfragment) {
        fragment = qobuzmainfragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radiogroup, int i) {
        fragment.onTabChecked(i);
    }
}
