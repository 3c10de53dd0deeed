package com.galsaza.view.pagesmsccontent.favorite;

import android.view.View;

import com.galsaza.model.ActivityContext;
import com.galsaza.model.AlbumInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Preset button handler. Builds a context of the filtered favourites and passes it to the
 * preset dialog (showItemsDialog). applyTheme hides this button in every theme.
 */
final class QueueAllListener implements View.OnClickListener {
    final FavoriteFragment fragment;

    QueueAllListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        List<AlbumInfo> trackList = fragment.musicDb
                .getItemsByFolder("@Favorite5_@_2_@_0Default");
        // Remove songs without url or of the excluded source type
        List<AlbumInfo> favQueue = new ArrayList<>();
        for (AlbumInfo songInfo : trackList) {
            // trim needs a non-null playUri. Blank URIs are dropped.
            if (songInfo.playUri.trim().length() > 0
                    && !songInfo.sourceType
                    .equals(org.teleal.cling.support.c.a.f.SourceNames.PHONE_MUSIC)) {
                favQueue.add(songInfo);
            }
        }

        ActivityContext context = new ActivityContext();
        context.activity = fragment.getActivity();
        context.view = fragment.rootView;
        context.lastTime = 0L;
        context.description = "";
        context.name = fragment.title;
        context.state = 0;
        context.flags = 0;
        context.tag = "";
        // Only the filtered list is queued. It is empty if every favourite was dropped.
        context.songs = favQueue;
        context.extraA = "MyFavouriteQueue";
        context.extraB = "MyFavouriteQueue";
        context.selected = false;

        fragment.showItemsDialog(context);
    }
}
