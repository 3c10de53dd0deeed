/*
 * Opens the more menu of a PlayHistoryFragment. Each tap builds a new MoreMenuDialog, attaches the
 * fragment's shared listener and shows it at its anchor.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.view.View;

import com.galsaza.view.dialog.MoreMenuDialog;

final class MoreButtonListener implements View.OnClickListener {


    final PlayHistoryFragment fragment;


    MoreButtonListener(PlayHistoryFragment listFragment) {
        fragment = listFragment;
        return;
    }

    @Override
    public final void onClick(View v) {
        // The list view's top edge, in its parent's coordinates, is passed to the dialog
        // constructor.
        int topPos = fragment.listView.getTop();
        // The new dialog is stored on the fragment so that MoreMenuActionListener can dismiss it.
        fragment.moreMenu = new MoreMenuDialog(fragment.getActivity(), 0, topPos, true, false);
        fragment.moreMenu.setListener(fragment.moreMenuListener);
        fragment.moreMenu.showAtAnchor();
    }

}
