/*
 * Row listener that opens an AlbumDetailFragment for the tapped station: it takes the item at the
 * clicked position from the adapter's station list, passes it to setAlbum and adds the new
 * fragment into R.id.vfrag.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.o.QingtingItem;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

import java.util.List;

final class StationItemClickListener
        implements android.widget.AdapterView.OnItemClickListener {
    final QingtingStationsFragment owner;

    StationItemClickListener(QingtingStationsFragment iheartstationsfragment) {
        owner = iheartstationsfragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        List list = owner.stationAdapter.getStations();
        // The position indexes the adapter's list directly, so rows must map one-to-one onto
        // stations, with no header rows shifting positions.
        QingtingItem streamitem = (QingtingItem) list.get(i);
        AlbumDetailFragment albumdetailfragment = new AlbumDetailFragment();
        albumdetailfragment.setAlbum(streamitem);
        FragmentNavigator.addFragment(owner.getActivity(), R.id.vfrag, albumdetailfragment, true);
        owner.getActivity();
    }
}
