package com.galsaza.view.pagesmsccontent.album.ximalaya;

import android.view.View;

import com.galsaza.model.TrackInfo;
import com.galsaza.view.dialog.SearchResultListener;

final class SortDialogCallback implements SearchResultListener {
    final XmlySearchFragment owner;

    @Override
    public void onResultSelected(TrackInfo item) {
        XmlySearchFragment.hideKeyboard();
        owner.headerTabLayout.setVisibility(View.VISIBLE);

        XmlySearchFragment.dismissProgress(owner);
        if (owner.searchType == 0) {
            XmlySearchFragment.searchAlbums(owner, item.title);
        } else {
            if (1 == owner.searchType) {
                XmlySearchFragment.searchZhubos(owner, item.title);
            } else {
                if (2 == owner.searchType) {
                    XmlySearchFragment.searchTracks(owner, item.title);
                }
            }
        }
    }

    SortDialogCallback(XmlySearchFragment owner) {
        this.owner = owner;
    }
}
