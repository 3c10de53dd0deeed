/*
 * Shows StationGroup entries as title-and-icon rows in the radio-details layout, with the
 * description area and like icon hidden. setItems replaces the list and triggers a redraw. getView
 * reuses a tagged RadioStationViewHolder and passes each group's description field to loadAlbumArt
 * as the image source.
 */
package com.galsaza.adapter2;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.m.a.StationGroup;

import java.util.List;

public final class RadioStationAdapter
  extends SearchBaseAdapter
{
  /**
   * Package-visible, unlike the list. getView hands it to loadAlbumArt.
   */
  Fragment fragment = null;
  private List<StationGroup> items = null;
  
  public RadioStationAdapter(Fragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final int getCount()
  {
    if (this.items == null) {
      return 0;
    }
    return this.items.size();
  }
  
  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }
  
  @Override
  public final long getItemId(int position)
  {
    // The position serves as the id, so ids follow row slots, not groups.
    return position;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    RadioStationViewHolder holder;
    if (convertView == null)
    {
      holder = new RadioStationViewHolder();
      convertView = LayoutInflater.from(WAApplication.instance).inflate(R.layout.iheartradio_n_item_radiodetails, null);
      holder.descLayout = ((RelativeLayout)convertView.findViewById(R.id.vdesclayout));
      holder.iconView = ((ImageView)convertView.findViewById(R.id.vicon));
      holder.titleView = ((TextView)convertView.findViewById(R.id.vtitle));
      holder.likeIcon = ((ImageView)convertView.findViewById(R.id.add2like));
      holder.itemView = convertView;
      convertView.setTag(holder);
    }
    else
    {
      holder = (RadioStationViewHolder)convertView.getTag();
    }
    StationGroup item = this.items.get(position);
    // Both views are hidden again on every bind. GONE, unlike INVISIBLE, leaves no layout space
    // for them.
    holder.descLayout.setVisibility(View.GONE);
    holder.likeIcon.setVisibility(View.GONE);
    holder.titleView.setText(item.title);
    holder.titleView.setTextColor(titleColor);
    holder.itemView.setBackgroundColor(backgroundColor);
    loadAlbumArt(this.fragment, holder.iconView, item.description);
    return convertView;
  }
  
  public final void setItems(List<StationGroup> items)
  {
    this.items = items;
    notifyDataSetChanged();
  }
}
