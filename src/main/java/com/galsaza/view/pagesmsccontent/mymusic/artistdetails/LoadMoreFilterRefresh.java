/*
 * Filters the search fragment's music list by the text typed into its search dialog and shows the
 * result. It first shows the tab host again, hides the search messages and hints, and marks
 * load-more complete. It then keeps each entry whose title contains the typed text, ignoring case.
 * The kept list replaces musicList, and an indexed form of it goes to the shared detail adapter
 * under the current tab's mode.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import config.AppConfig;
import com.galsaza.MusicMecca.R;
import com.galsaza.musicfolder.MusicFolderDetailAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;

import java.util.ArrayList;
import java.util.List;

final class LoadMoreFilterRefresh implements Runnable {

    final SearchFragment fragment;
    final MusicFolderDetailAdapter adapter;

    LoadMoreFilterRefresh(SearchFragment searchfragment, MusicFolderDetailAdapter musicfolderdetailadapter) {
        this.fragment = searchfragment;
        this.adapter = musicfolderdetailadapter;
    }

    @Override
    public void run() {
        this.fragment.tabHostLayout.setVisibility(View.VISIBLE);
        this.fragment.searchMsgView.setVisibility(View.GONE);
        if (AppConfig.searchMode) {
            ImageView imageview = (ImageView) this.fragment.rootView.findViewById(R.id.img_hint);
            if (imageview != null) {
                imageview.setVisibility(View.GONE);
            }
            TextView textview = (TextView) this.fragment.rootView.findViewById(R.id.vsearch_msg_2);
            if (textview != null) {
                textview.setVisibility(View.GONE);
            }
        }
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
        // Load-more is marked complete here, before filtering; the album and artist filters do
        // this last.
        this.fragment.refreshLayout.loadmoreCompleted();
        List<AlbumInfo> list = new ArrayList();
        String s = this.fragment.searchDialog.getInputText();
        // An empty query or an empty musicList yields an empty result and shows the empty hint.
        // Example: the query "NIGHT" keeps the title "Midnight Train", because both sides are
        // lowercased before indexOf.
        if (!TextUtils.isEmpty(s) && this.fragment.musicList.size() > 0) {
            for (AlbumInfo musicinfo : this.fragment.musicList) {
                if (!TextUtils.isEmpty(musicinfo.title) && musicinfo.title.toLowerCase().indexOf(s.toLowerCase()) != -1) {
                    list.add(musicinfo);
                }
            }
        }
        // Replacing the source means a later run filters only what this run kept.
        this.fragment.musicList = list;
        if (list.size() <= 0) {
            this.fragment.emptyHintView.setVisibility(View.VISIBLE);
        } else {
            this.fragment.emptyHintView.setVisibility(View.INVISIBLE);
        }
        this.adapter.setMode(this.fragment.currentTab);
        // The adapter gets the list returned by SearchFragment.indexItems, while musicList keeps
        // the plain filtered list.
        list = SearchFragment.indexItems(this.fragment, list);
        this.adapter.setItems(list);
        // Image loading is unpaused before notifyDataSetChanged here, the reverse of the order in
        // the album and artist filters.
        this.adapter.setImageLoadPaused(false);
        this.adapter.notifyDataSetChanged();
    }
}
