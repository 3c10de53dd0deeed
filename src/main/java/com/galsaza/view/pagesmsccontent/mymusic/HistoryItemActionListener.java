/*
 * Plays a tapped entry from the play history. The history list becomes the play queue, starting at
 * the tapped position and tagged with the phone-music source. The bottom player panel is then
 * expanded when the fragment sits in a MusicContentPagersActivity.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.support.v4.app.FragmentActivity;

import com.galsaza.adapter.HistoryPlayListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.service.QueueUtils;
import com.galsaza.utils.MediaUrlUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.List;

final class HistoryItemActionListener implements HistoryPlayListener {
    
    
    final PlayHistoryFragment fragment;    
    
    
    HistoryItemActionListener(PlayHistoryFragment listFragment) {
        fragment = listFragment;
        return;        
    }
    
    
    @Override
    public final void onItemAction(int itemPosition, List<AlbumInfo> musicItems) {
        FragmentActivity curActivity;
        org.teleal.cling.support.c.a.b.d.SourceItemBase sibSourceItem;
        
        sibSourceItem = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
        // The list returned by MediaUrlUtils.applyLocalUrls, not the one passed in, is what gets
        // queued.
        musicItems = MediaUrlUtils.applyLocalUrls(musicItems);
        // name and source take the same constant that onPresetManageClick uses to leave items out.
        sibSourceItem.name = org.teleal.cling.support.c.a.f.SourceNames.PHONE_MUSIC;
        sibSourceItem.source = org.teleal.cling.support.c.a.f.SourceNames.PHONE_MUSIC;
        // The search URL is left empty and radio is off, so only name and source identify where
        // the queue came from.
        sibSourceItem.searchUrl = "";
        sibSourceItem.radio = false;
        // itemPosition picks the starting entry in musicItems; for example, 2 starts at the third
        // history entry. The empty array passes no extra arguments.
        QueueUtils.playQueueFrom(sibSourceItem, musicItems, itemPosition, new Object[0]);
        curActivity = fragment.getActivity();
        // Other host activities, or a detached fragment, get no panel change.
        if (curActivity != null && (curActivity instanceof MusicContentPagersActivity)) {
            BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) curActivity, true);
        }    
        return;        
    }
}
