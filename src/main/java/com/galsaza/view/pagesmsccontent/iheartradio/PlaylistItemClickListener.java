/*
 * Plays the tapped station from IHeartRadioPlaylistFragment as a one-item queue, expands the
 * bottom player, and shows a wait message that PlaylistHideLoadingRunnable clears after a delay.
 */
package com.galsaza.view.pagesmsccontent.iheartradio;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.iheart.IHeartRadioMapper;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import org.teleal.cling.support.c.a.b.d.SourceItemBase;

import java.util.Arrays;

final class PlaylistItemClickListener implements AdapterView.OnItemClickListener {
    final IHeartRadioPlaylistFragment fragment;

    PlaylistItemClickListener(IHeartRadioPlaylistFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Relies on the adapter returning an IHeartRadioMapper for the tapped row, since the
        // result is cast directly.
        IHeartRadioMapper station = (IHeartRadioMapper) this.fragment.adapter.getItem(position);
        AlbumInfo item = IHeartRadioMapper.toMediaItem(station);
        // The source record marks the stream as radio and leaves the search URL empty.
        SourceItemBase heartRadio = new SourceItemBase();
        heartRadio.name = "iHeartRadio";
        heartRadio.source = "iHeartRadio";
        heartRadio.searchUrl = "";
        heartRadio.radio = true;

        // Index 0 into a one-element list starts playback at the tapped station.
        QueueUtils.playQueueFrom(heartRadio, Arrays.asList(item), 0, new Object[0]);
        BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) this.fragment.getActivity(), true);
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), true, this.fragment.getActivity().getString(R.string.pleasewait));
        // Dismiss the wait hint after three seconds
        this.fragment.handler.postDelayed(new PlaylistHideLoadingRunnable(this.fragment), 3000L);
    }
}
