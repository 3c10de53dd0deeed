/*
 * Reports a row click in a non-zero preset group's inner list to MenuGroupListener.onItemSelected.
 * Nothing happens when no listener is set.
 */
package com.galsaza.ui.localmenu;

import android.view.View;
import android.widget.AdapterView;

final class GroupItemClickListener implements AdapterView.OnItemClickListener {
    final MenuGroupAdapter companion;

    GroupItemClickListener(MenuGroupAdapter adapter) {
        this.companion = adapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.companion.listener != null) {
            // The position passed is the row's index within this group's band list, not the
            // group's position in the outer list.
            this.companion.listener.onItemSelected(position);
        }
    }
}
