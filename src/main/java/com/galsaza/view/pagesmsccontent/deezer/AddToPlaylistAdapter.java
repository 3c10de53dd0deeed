/*
 * Lists playlist names for the add-to-playlist screen. setPlaylists swaps the list and triggers a
 * refresh, getView renders each name in a recycled row, and each row click is forwarded through
 * PlaylistItemClickListener with the row position and the list.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import config.ThemeColors;

import com.galsaza.MusicMecca.R;
import com.galsaza.deezer.adapter.DeezerBaseAdapter;
import com.galsaza.model.deezer.DeezerSortableItem;

import java.util.List;

final class AddToPlaylistAdapter extends DeezerBaseAdapter {
   final AddToPlaylistFragment fragment;
   /**
    * Null until setPlaylists is called; getCount reports 0 while it is null, so getView is not
    * asked for rows.
    */
   List<DeezerSortableItem> playlists = null;

   AddToPlaylistAdapter(AddToPlaylistFragment fragment) {
      this.fragment = fragment;
   }

   public final void setPlaylists(List<DeezerSortableItem> playlists) {
      this.playlists = playlists;
      this.notifyDataSetChanged();
   }

   @Override
   public final int getCount() {
      int count;
      if(this.playlists == null) {
         count = 0;
      } else {
         count = this.playlists.size();
      }

      return count;
   }

   @Override
   public final Object getItem(int position) {
      return null;
   }

   @Override
   public final long getItemId(int position) {
      return 0L;
   }

   /**
    * The row's TextView is stored as the convertView tag, so recycled rows skip findViewById. Row
    * 0 is centred both ways and other rows only vertically. A fresh listener is set on every bind
    * so a recycled row reports its current position.
    */
   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      TextView view;
      if(convertView == null) {
         convertView = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.add_to_playlist_item, null);
         view = (TextView)convertView.findViewById(R.id.title);
         convertView.setTag(view);
      } else {
         view = (TextView)convertView.getTag();
      }

      if(position == 0) {
         view.setGravity(Gravity.CENTER);
      } else {
         view.setGravity(Gravity.CENTER_VERTICAL);
      }

      view.setText(this.playlists.get(position).name);
      view.setTextColor(ThemeColors.textColor);
      convertView.setOnClickListener(new PlaylistItemClickListener(this, position));
      convertView.setBackgroundResource(R.drawable.select_playing_item_bg);

      return convertView;
   }
}
