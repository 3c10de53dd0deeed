/*
 * Opens a detail page for a tapped search result row. Which page opens depends on the bottom tab
 * bar: the podcast tab opens a podcast detail fragment, every other tab a station detail fragment,
 * each added through FragmentNavigator into the vfrag container.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.MusicMecca.R;
import com.galsaza.utils.AppLog;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;
import com.galsaza.view.pagesmsccontent.radio.RadioPodcastDetailFragment;
import com.galsaza.view.pagesmsccontent.radio.StationDetailFragment;

import java.util.List;

final class SearchItemClickListener
    implements AdapterView.OnItemClickListener
    {

        final RadioSearchFragment me;

        SearchItemClickListener( RadioSearchFragment radiosearchfragment)
        {
            me = radiosearchfragment;
        }

        @Override
        public final void onItemClick(AdapterView adapterview, View view, int i, long l)
        {
            // Logs the adapter's item count, the row position and the row id, which differ because
            // the list has header rows.
            AppLog.info("onItemClick  ", (new StringBuilder())
                    .append(me.getResultAdapter().getItems().size()).append("      ")
                    .append(i).append("      ").append(l).toString());
            if(me.podcastRadio.isChecked())
            {
                List<RadioStation> items =me.getResultAdapter().getItems();
                RadioPodcastDetailFragment frag= new RadioPodcastDetailFragment();
                // The row id l, cast to int, is the index into the items; position i would count
                // the header rows too.
                frag.setData(items.get((int)l),"playlists");
                FragmentNavigator.addFragment(me.getActivity(),R.id.vfrag,frag,true);
                me.getActivity();
            }else{
                List<RadioStation> items =me.getResultAdapter().getItems();
                StationDetailFragment frag= new StationDetailFragment();
                frag.setStation(items.get((int)l),"playlists");
                FragmentNavigator.addFragment(me.getActivity(),R.id.vfrag,frag,true);
                me.getActivity();
            }
        }
    }
