/*
 * Opens a detail screen when a row of the rank or artist tab is tapped, hiding this fragment and
 * adding the new one into the vfrag container. Genre rows are handled by SongSelectCallback
 * through the adapter instead.
 */
package com.galsaza.view.pagesmsccontent.charts;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.account.EntranceItem;
import com.galsaza.model.track.AlbumSummary;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.ttpod.rank.RankFragment;
import com.galsaza.view.pagesmsccontent.listpage.SingerListFragment;

import java.util.List;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    final ChartsFragment chartsFragment;

    ItemClickListener(ChartsFragment chartsFragment) {
        this.chartsFragment = chartsFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        EntranceItem entranceItem;
        // The click position indexes the adapter's lists directly, so the rows must map one-to-one
        // to list entries.
        if (ChartsFragment.tabMode == 1) {
            List<EntranceItem> entrances = this.chartsFragment.adapter.getEntrances();
            if (entrances != null) {
                entranceItem = entrances.get(position);
                String str = entranceItem.title;
                // The title keeps only the part before the first " - ", so "Top 100 - Weekly"
                // becomes "Top 100". A title without the separator is kept whole, because split
                // then returns it as the only element.
                String[] split = str.split(" - ");
                if (split != null && split.length > 0) {
                    str = split[0];
                }
                // This fragment is marked as no longer visible to the user before the next screen
                // is added.
                this.chartsFragment.setUserVisibleHint(false);
                RankFragment rankFragment = new RankFragment();
                rankFragment.setChannelId(entranceItem.id);
                rankFragment.setImageUrl(entranceItem.bigPicUrl);
                rankFragment.setTitle(str);
                FragmentNavigator.addFragment(this.chartsFragment.getActivity(), R.id.vfrag, rankFragment, true);
                this.chartsFragment.getActivity();
            }
        } else if (ChartsFragment.tabMode == 2) {
            // The artist tab opens a singer list built from the tapped album summary.
            List<AlbumSummary> singers = this.chartsFragment.adapter.getSingers();
            if (singers != null) {
                AlbumSummary albumSummary = singers.get(position);
                this.chartsFragment.setUserVisibleHint(false);
                SingerListFragment singerListFragment = new SingerListFragment();
                singerListFragment.setSinger(albumSummary);
                FragmentNavigator.addFragment(this.chartsFragment.getActivity(), R.id.vfrag, singerListFragment, true);
                this.chartsFragment.getActivity();
            }
        } else if (ChartsFragment.tabMode == 3) {
        }
    }
}
