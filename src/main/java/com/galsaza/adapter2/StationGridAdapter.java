/*
 * Binds Station entries into rows of the shared radio-details layout, showing name, description
 * and album art, and colors the name red_internet when isCurrentPlaying accepts the station id. A
 * RadioDetailsHolder in each row's tag avoids repeated view lookups. Icon taps go through
 * RadioDetailsIconClickListener to rowClickListener, and like-button taps go through
 * RadioDetailsLikeClickListener to moreClickListener. The row view itself gets no click listener
 * here.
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
import com.galsaza.model.m.a.Station;

import java.util.List;

public final class StationGridAdapter extends SearchBaseAdapter {
  List<Station> items = null;
  private Fragment fragment;
  
  public StationGridAdapter(Fragment fragment) {
    this.fragment = fragment;
  }
  
  public void setItems(List<Station> items) {
    this.items = items;
    notifyDataSetChanged();
  }
  
  @Override
  public int getCount() {
    return (items == null) ? 0 : items.size();
  }

  @Override
  public Object getItem(int position) {
    // Returns the Station itself, so items must be non-null when this is called.
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    RadioDetailsHolder holder;
    
    if (convertView==null) {
      holder = new RadioDetailsHolder();
      convertView = LayoutInflater.from(WAApplication.instance).inflate(R.layout.iheartradio_n_item_radiodetails, null);
      holder.icon = (ImageView)convertView.findViewById(R.id.vicon);
      holder.title = (TextView)convertView.findViewById(R.id.vtitle);      
      holder.desc = (TextView)convertView.findViewById(R.id.vdesc);
      holder.likeButton = (ImageView)convertView.findViewById(R.id.add2like);
      holder.rowView = convertView;
      convertView.setTag(holder);      
    } else {
      holder = (RadioDetailsHolder)convertView.getTag();      
    }
    
    Station item = items.get(position);
    
    // A null name or description becomes empty text.
    holder.title.setText((item.name==null)?"":item.name);
    holder.desc.setText((item.description==null)?"":item.description);

    holder.title.setTextColor(WAApplication.instance.getResources().getColor(R.color.white));
    holder.desc.setTextColor(descColor);
    holder.rowView.setBackgroundColor(backgroundColor);
    
    // This branch sets the final title color, replacing the white set above.
    if (isCurrentPlaying(item.id)) {
      holder.title.setTextColor(WAApplication.instance.getResources().getColor(R.color.red_internet));
    } else {
      holder.title.setTextColor(titleColor);
    }
    
    loadAlbumArt(fragment, holder.icon, item.imageUrl);
    // The icon and like button are null-checked before listeners are attached. Listeners are
    // rebuilt on each bind so a recycled row reports its current position.
    if (holder.icon != null) holder.icon.setOnClickListener(new RadioDetailsIconClickListener(this, position));
    if (holder.likeButton != null) {
      holder.likeButton.setOnClickListener(new RadioDetailsLikeClickListener(this, position));
      holder.likeButton.setVisibility(hideButtons?View.INVISIBLE:View.VISIBLE);
    }
    
    return convertView;
  }
}
