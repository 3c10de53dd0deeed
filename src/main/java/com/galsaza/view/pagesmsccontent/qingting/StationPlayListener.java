/*
 * Turns a station into album info and then into metadata with DidlMetadata.toMetadata. It then
 * fills an ActivityContext with the station's title, large thumbnail, url and the Qingtingfm
 * source name, with the title and url XML-escaped.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import com.galsaza.listing.adapter.OnStationPresetListener;
import com.galsaza.model.ActivityContext;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.o.QingtingAlbum;
import com.galsaza.model.o.QingtingItem;

/**
 * Opens the preset screen for one station through showTrackDialog.
 */
final class StationPlayListener implements OnStationPresetListener {
    final QingtingEntryStationsFragment owner;

    StationPlayListener(QingtingEntryStationsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onPresetClick(QingtingItem item) {
        // A null station opens nothing.
        if (item == null) return;

        QingtingItem station = item;

        // As with row taps, this cast requires the station to be a QingtingAlbum.
        AlbumInfo info = QingtingAlbum.toItem((QingtingAlbum) station);

        String metadata = org.teleal.cling.support.c.a.f.DidlMetadata.toMetadata(info);
        ActivityContext context = new ActivityContext();
        context.activity = this.owner.getActivity();
        context.view = this.owner.rootView;
        context.lastTime = 0;
        context.description = "";
        context.name = station.title;
        context.state = 0;
        context.flags = 0;
        context.tag = station.extras.get("large_thumb");
        context.songs = null;
        // The tag from ActivityContext.buildTimestampTag is appended to the title before escaping.
        context.extraA = org.teleal.cling.support.c.a.f.XmlEscape.escape(station.title + ActivityContext.buildTimestampTag());
        context.extraB = "Qingtingfm";
        context.subtitle = org.teleal.cling.support.c.a.f.XmlEscape.escape(station.url);
        context.extraC = metadata;
        context.selected = true;
        this.owner.showTrackDialog(context);
    }
}
