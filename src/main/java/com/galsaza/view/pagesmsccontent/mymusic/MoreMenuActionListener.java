/*
 * Handles the two entries of the play-history more menu, and both first close the menu if it is
 * still showing. The music-manage entry opens TabMusicRecentlyMgtActivity with the recent items.
 * The preset-manage entry builds an ActivityContext with only the recent items that have a
 * non-blank play URI and do not come from phone music, then hands it to the fragment's items
 * dialog.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.content.Intent;

import com.galsaza.action.LastPlayedDao;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.ActivityContext;
import com.galsaza.view.dialog.MoreMenuDialog;
import com.galsaza.view.dialog.MoreMenuListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class MoreMenuActionListener implements MoreMenuListener {
    
    
    final PlayHistoryFragment fragment;
    
    
    MoreMenuActionListener(PlayHistoryFragment listFragment) {
        fragment = listFragment;
        return;
    }

    @Override
    public final void onMusicManageClick() {
        MoreMenuDialog moreMenuDialog;
        Intent intent;

        // This is the dialog that MoreButtonListener stored on the fragment before showing it.
        moreMenuDialog = fragment.moreMenu;
        if (moreMenuDialog.isShowing()) {
            moreMenuDialog.dismiss();
        }
        intent = new Intent(fragment.getActivity(), TabMusicRecentlyMgtActivity.class);
        intent.putExtra("recently_key", 0);
        // The recent list travels in the intent as a Serializable, so the list type returned by
        // the DAO must be serializable at runtime, or the cast throws.
        intent.putExtra("recently_list",
                (Serializable) new LastPlayedDao().getRecentItems());
        fragment.startActivity(intent);
        return;
    }

    @Override
    public final void onPresetManageClick() {
        MoreMenuDialog moreMenuDialog;
        List<AlbumInfo> recentItems;
        Iterator<AlbumInfo> absoluteUriItemsIterator;
        List<AlbumInfo> absoluteUriItems;

        moreMenuDialog = fragment.moreMenu;
        if (moreMenuDialog.isShowing()) {
            moreMenuDialog.dismiss();
        }
        // Each click reads the DAO afresh rather than using the adapter's list.
        recentItems = new LastPlayedDao().getRecentItems();
        absoluteUriItems = new ArrayList<>();
        absoluteUriItemsIterator = recentItems.iterator();
        while (absoluteUriItemsIterator.hasNext()) {
            AlbumInfo aInfo = absoluteUriItemsIterator.next();
            // For example, an item whose playUri is " " is dropped because it is blank after trim,
            // and so is any item whose sourceType is PHONE_MUSIC; a non-blank URI from another
            // source is kept.
            if (aInfo.playUri.trim().length() > 0
                    && !aInfo.sourceType.equals(org.teleal.cling.support.c.a.f.SourceNames.PHONE_MUSIC)) {
                absoluteUriItems.add(aInfo);
            }
        }
        ActivityContext playContext = new ActivityContext();
        
        playContext.activity = fragment.getActivity();
        playContext.view = fragment.rootView;
        // Apart from activity, view, name and songs, the fields get zero, empty or false values.
        playContext.lastTime = 0L;
        playContext.description = "";
        playContext.name = fragment.title;
        playContext.state = 0;
        playContext.flags = 0;
        playContext.tag = "";
        playContext.songs = absoluteUriItems;
        // Both extras carry the queue name "RecentlyQueue".
        playContext.extraA = "RecentlyQueue";
        playContext.extraB = "RecentlyQueue";
        playContext.selected = false;
        fragment.showItemsDialog(playContext);
    }

}
