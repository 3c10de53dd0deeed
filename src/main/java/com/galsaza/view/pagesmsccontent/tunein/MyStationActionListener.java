/*
 * Handles the action on a saved station in MyStationFragment. It stores the station as the owner's
 * selection and relabels it with the TuneIn creator, artist and source type. It converts the
 * station with DidlMetadata.toMetadata, packs its title, cover URI, escaped title and escaped play
 * URI into an ActivityContext, and passes that to showTrackDialog.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import com.galsaza.adapter.PlaylistItemListener;
import com.galsaza.model.ActivityContext;
import com.galsaza.model.AlbumInfo;

import java.util.List;

final class MyStationActionListener
    implements PlaylistItemListener {

    final MyStationFragment owner;

    MyStationActionListener(MyStationFragment mystationfragment) {
        owner = mystationfragment;
    }

    @Override
    public final void onItemAction(int position, List<AlbumInfo> list) {
        owner.selectedStation = list.get(position);
        AlbumInfo station = owner.selectedStation;
        // station is the same object as the entry in the list passed in, so these assignments
        // change that list entry too.
        station.creator = "TuneIn";
        station.artist = station.creator;
        station.playUri = owner.selectedStation.playUri;
        station.sourceType = "TuneIn";
        // Metadata is built only after the fields above are set, so it carries the TuneIn creator,
        // artist and source type.
        String metadata = org.teleal.cling.support.c.a.f.DidlMetadata.toMetadata(station);
        ActivityContext activitycontext = new ActivityContext();
        activitycontext.activity = owner.getActivity();
        activitycontext.view = owner.rootView;
        activitycontext.lastTime = 0L;
        activitycontext.description = "";
        activitycontext.name = owner.selectedStation.title;
        activitycontext.flags = 0;
        activitycontext.state = 0;
        activitycontext.tag = owner.selectedStation.albumArtUri;
        activitycontext.songs = null;
        activitycontext.extraA = org.teleal.cling.support.c.a.f.XmlEscape.escape(owner.selectedStation.title);
        activitycontext.extraB = "TuneIn";
        activitycontext.subtitle = org.teleal.cling.support.c.a.f.XmlEscape.escape(owner.selectedStation.playUri);
        activitycontext.extraC = metadata;
        activitycontext.selected = true;
        owner.showTrackDialog(activitycontext);
    }
}
