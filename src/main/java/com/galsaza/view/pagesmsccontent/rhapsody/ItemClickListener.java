/*
 * Turns a tap on a list row into the action for the fragment's current mode. Track modes 0, 1 and
 * 2 play the tapped track, and mode 3 opens a new fragment listing the tapped artist's albums.
 * Modes 4 and 5 open the tapped album, and mode 6 queues the tapped station or hands it to the
 * alarm. Row positions include the list's leading header rows, so each branch subtracts them
 * before indexing the fragment's lists and ignores taps outside the loaded items.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.AlbumInfo;
import com.galsaza.model.rhapsody.Album;
import com.galsaza.model.rhapsody.Artist;
import com.galsaza.model.rhapsody.RhapsodyArtistItem;
import com.galsaza.service.QueueUtils;

import java.util.Arrays;

final class ItemClickListener implements AdapterView.OnItemClickListener
{
    final RhapsodyFragment fragment;

    ItemClickListener(RhapsodyFragment f)
    {
        this.fragment = f;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id)
    {
        Log.i("RHAPSODY", "pos:" + position);
        // A negative position carries no row, so it is dropped before any mode is checked.
        if (position < 0)
        {
            return;
        }

        if ((this.fragment.mode == 0) ||
                (this.fragment.mode == 2) ||
                (this.fragment.mode == 1))
        {
            // Track rows start at list position 2. Artist, album and station rows start at
            // position 1. Indexes outside the loaded list are ignored, and so is a tap on the
            // header before any track has loaded.
            if (this.fragment.tracks == null)
            {
                return;
            }
            // With two leading rows, position 2 is track 0 and position 5 is track 3.
            int index = position - 2;
            Log.i("RHAPSODY", "pos:" + index + "     size:" + this.fragment.tracks.size());
            // offset index to account for the header
            if ((index >= 0) && (index < this.fragment.tracks.size()))
            {
                this.fragment.playTrack(index);
            }
        } else if (this.fragment.mode == 3)
        {
            // Only one leading row here, so position 1 is artist 0.
            int index = position - 1;
            if ((index >= 0) && (index < this.fragment.artists.size()))
            {
                // view albums for the selected artist
                Artist category = this.fragment.artists.get(index);
                // The child fragment runs in mode 5 and keeps this fragment as its parent, which
                // onAlbumSelected follows to pop back and reload the artist list.
                RhapsodyFragment f = new RhapsodyFragment();
                f.setMode(5);
                f.setParent(this.fragment, category);
                RhapsodyContentFragment.pushFragment(this.fragment.getActivity(), f);
            }
        } else if ((this.fragment.mode == 4) ||
                (this.fragment.mode == 5))
        {
            int index = position - 1;
            if ((index >= 0) && (index < this.fragment.albums.size()))
            {
                Album album = this.fragment.albums.get(index);
                RhapsodyAlbumFragment f = new RhapsodyAlbumFragment();
                f.setAlbum(album);
                f.setCallback(this.fragment);
                RhapsodyContentFragment.pushFragment(this.fragment.getActivity(), f);
            }
        } else if (this.fragment.mode == 6)
        {
            // When showUpgradeDialogIfExpired reports true, the tap ends here before any station
            // is read.
            if (this.fragment.showUpgradeDialogIfExpired())
            {
                return;
            }

            // Valid positions run from 1 to the station count, and position 1 maps to station 0.
            if ((position < 1) || (position > this.fragment.stations.size()))
            {
                return;
            }
            RhapsodyArtistItem station = this.fragment.stations.get(position - 1);
            org.teleal.cling.support.c.a.b.d.SourceItemBase item = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
            item.name = station.name + " Station";
            item.source = "Rhapsody";
            // The item points at the station's track query rather than at a single track, and it
            // is not flagged as radio.
            item.searchUrl = String.format("https://api.rhapsody.com/v1/stations/%s/tracks", station.id);
            item.radio = false;

            if (this.fragment.alarmMode)
            {
                // Index -1 leaves the alarm resource without a last-play index.
                this.fragment.playItemAsAlarm(item, -1);
            } else
            {
                // A single placeholder entry stands for the station queue, which is played from
                // its start.
                QueueUtils.playQueueFrom(item, Arrays.asList(new AlbumInfo()), 0);
                this.fragment.startLoadingTimeout();
            }

        }
    }
}
