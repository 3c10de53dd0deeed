/*
 * Filters the search fragment's album list by the text typed into its search dialog, then shows
 * the result. It first shows the tab host again and hides the search messages and hints. It then
 * keeps each entry whose album contains the typed text, ignoring case. The kept list replaces
 * specialList and goes to the shared detail adapter under the current tab's mode, with the empty
 * hint toggled to match.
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

final class ArtistFilterRefresh implements Runnable {

    final SearchFragment fragment;
    final MusicFolderDetailAdapter adapter;

    ArtistFilterRefresh(SearchFragment searchfragment, MusicFolderDetailAdapter musicfolderdetailadapter) {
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
        List<AlbumInfo> list = new ArrayList();
        String s = this.fragment.searchDialog.getInputText();
        // An empty query or an empty source list leaves the result empty, so specialList is
        // cleared and the empty hint appears. Example: the query "Lo" keeps the album "Hello",
        // because "hello".indexOf("lo") is 3.
        if (!TextUtils.isEmpty(s) && this.fragment.specialList.size() > 0) {
            for (AlbumInfo musicinfo : this.fragment.specialList) {
                if (!TextUtils.isEmpty(musicinfo.album) && musicinfo.album.toLowerCase().indexOf(s.toLowerCase()) != -1) {
                    list.add(musicinfo);
                }
            }
        }
        // Because the filtered list replaces its own source, a later run can only narrow what this
        // run kept.
        this.fragment.specialList = list;
        if (list.size() <= 0) {
            this.fragment.emptyHintView.setVisibility(View.VISIBLE);
        } else {
            this.fragment.emptyHintView.setVisibility(View.INVISIBLE);
        }
        this.adapter.setMode(this.fragment.currentTab);
        this.adapter.setItems(list);
        this.adapter.notifyDataSetChanged();
        this.adapter.setImageLoadPaused(false);
        this.fragment.refreshLayout.loadmoreCompleted();
    }
}
