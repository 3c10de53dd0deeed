/*
 * Opens a SingerSongsFragment for the tapped singer and adds it into R.id.vfrag through
 * FragmentNavigator.
 */
package com.galsaza.view.pagesmsccontent.listpage;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.track.TrackInfo;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class SingerItemClickListener implements
        android.widget.AdapterView.OnItemClickListener {
     final SingerListFragment singerFragment;
    
     SingerItemClickListener(SingerListFragment fragment) {
         singerFragment = fragment;
     }

     @Override
     public void onItemClick(AdapterView<?> adapterView, View view,
             int position, long id) {
         // This list has no header views, so position indexes the adapter's singers directly.
         TrackInfo ai = singerFragment.adapter.getSingers().get(position);
         SingerSongsFragment pf = new SingerSongsFragment();
         // Only duration, title and artist are copied, because SingerSongsFragment uses them as
         // the fetch key, the page title and the banner image URI.
         TrackInfo song = new TrackInfo();
         song.duration = ai.duration;// 歌手id

         song.title = ai.title;// 歌手名称
         song.artist = ai.artist;
         pf.setSong(song);
         FragmentNavigator.addFragment(singerFragment.getActivity(),
                 R.id.vfrag, pf, true);
     }
}
