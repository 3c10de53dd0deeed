/*
 * Binds FavoriteItem entries into rows with icon, name, description and a like button, and turns
 * the name red when isCurrentPlaying accepts an id derived from the item's station and seed type.
 * Views are inflated once from the shared radio-details layout and reused through a
 * MediaItemHolder tag. Row taps go to MediaItemClickListener and like-button taps to
 * MediaItemLikeClickListener, each carrying the position and the full list to the inherited
 * listeners.
 */
package com.galsaza.adapter2;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.m.a.FavoriteItem;

import java.util.List;
import java.util.Locale;

public final class MediaItemAdapter extends SearchBaseAdapter {
  List<FavoriteItem> items;
  
  private Fragment fragment;
  
  /**
   * The fragment is kept so every bind can pass it to loadAlbumArt.
   */
  public MediaItemAdapter(Fragment fragment) {
    this.fragment = fragment;
  }
  
  public void setItems(List<FavoriteItem> items) {
    this.items = items;
    notifyDataSetChanged();
  }
  
  @Override
  public int getCount() {
    return (items == null) ? 0 : items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    MediaItemHolder holder;
    
    if (convertView == null) {
      holder = new MediaItemHolder();
      convertView = LayoutInflater.from(WAApplication.instance).inflate(R.layout.iheartradio_n_item_radiodetails, null);
      holder.icon=(ImageView) convertView.findViewById(R.id.vicon);
      holder.title=(TextView) convertView.findViewById(R.id.vtitle);
      holder.description=(TextView) convertView.findViewById(R.id.vdesc);
      holder.likeButton=(ImageView) convertView.findViewById(R.id.add2like);
      holder.rowView=convertView;
      convertView.setTag(holder);     
    } else {
      holder=(MediaItemHolder)convertView.getTag();      
    }
    
    final FavoriteItem favorite = items.get(position);
    // The literal text "null" is shown as empty. name itself must be non-null.
    holder.title.setText(favorite.name.equals("null")?"":favorite.name);
    holder.description.setText(favorite.description);
    
    // the id to match against the playing track depends on the station and seed type
    String currentPlayTrackId = "";
    // LR is tested first, so a stationType containing both LR and CR uses stationId. For example,
    // "cr" with seedType "Track" yields trackSeedId, and a type with neither leaves the empty id.
    // stationType must be non-null, and so must seedType for CR types.
    if(favorite.stationType.toUpperCase().contains("LR")){
      currentPlayTrackId = favorite.stationId;
    } else if(favorite.stationType.toUpperCase().contains("CR")){
      if(favorite.seedType.toUpperCase(Locale.ROOT).contains("ARTIST")){
        currentPlayTrackId = favorite.artistSeedId;
      } else if(favorite.seedType.toUpperCase().contains("TRACK")){
        currentPlayTrackId = favorite.trackSeedId;
      }
    }

    holder.rowView.setBackgroundColor(backgroundColor);
    holder.description.setTextColor(descColor);
    
    if (isCurrentPlaying(currentPlayTrackId)) {
      holder.title.setTextColor(WAApplication.instance.getResources().getColor(R.color.red));
    } else {
      holder.title.setTextColor(titleColor);
    }
    
    loadAlbumArt(fragment, holder.icon, favorite.imageUrl);
    // Listeners are recreated on each bind so a recycled row reports its new position. When
    // hideButtons is set, the like button is hidden but keeps its space.
    holder.likeButton.setOnClickListener(new MediaItemLikeClickListener(this, position));
    holder.likeButton.setVisibility(hideButtons?View.INVISIBLE:View.VISIBLE);
    convertView.setOnClickListener(new MediaItemClickListener(this, position));
    
    return convertView;
  }
}
