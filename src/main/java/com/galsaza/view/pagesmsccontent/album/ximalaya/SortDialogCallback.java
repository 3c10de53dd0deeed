/*
 * When an entry is picked in the dialog, hides the keyboard, shows the header tabs and dismisses
 * progressDialog. It then starts a new search of the current searchType, using the picked item's
 * title as the keyword. A searchType other than 0, 1 or 2 gets only the UI changes.
 */
package com.galsaza.view.pagesmsccontent.album.ximalaya;

import android.view.View;

import com.galsaza.model.TrackInfo;
import com.galsaza.view.dialog.SearchResultListener;

final class SortDialogCallback implements SearchResultListener {
    final XmlySearchFragment owner;

    @Override
    public void onResultSelected(TrackInfo item) {
        owner.hideKeyboard();
        owner.headerTabLayout.setVisibility(View.VISIBLE);

        owner.progressDialog.dismiss();
        if (owner.searchType == 0) {
            owner.searchAlbums(item.title);
        } else {
            if (1 == owner.searchType) {
                owner.searchZhubos(item.title);
            } else {
                if (2 == owner.searchType) {
                    owner.searchTracks(item.title);
                }
            }
        }
    }

    SortDialogCallback(XmlySearchFragment owner) {
        this.owner = owner;
    }
}
