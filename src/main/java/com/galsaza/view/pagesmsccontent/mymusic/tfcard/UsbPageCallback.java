package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.download.ExtraBase;
import com.galsaza.service.PagedListCallback;

import java.util.List;

/**
 * One page of the USB album from loadNextPage. The page count goes to sortMode, which
 * LoadMoreListener compares with currentPage; tracks without a play URI are skipped.
 */
final class UsbPageCallback implements PagedListCallback {
    final UsbMediaListFragment fragment;

    UsbPageCallback(UsbMediaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(List<ExtraBase> list, int pages) {
        this.fragment.sortMode = pages;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                AlbumInfo info = UsbMediaListFragment.toMusicItem(list.get(i));
                if (info != null)
                    this.fragment.items.add(info);
            }
        }
        this.fragment.postItems(this.fragment.items);
    }

    @Override
    public final void onFailure() {
        WAApplication.instance.showToast(this.fragment.getActivity(),
                WAApplication.instance.getResources().getString(R.string.sourcemanage_currentdownload_006));
        this.fragment.postItems(this.fragment.items);
    }
}
