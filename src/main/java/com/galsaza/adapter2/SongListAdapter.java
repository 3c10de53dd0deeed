/*
 * Lists LiveRadio stations in the radio-details row layout and reuses rows through a
 * SongListViewHolder tag. setItems swaps the list and triggers a redraw. Each bind fills name,
 * description, colours and logo, then attaches two new listeners. The like icon reports to
 * moreClickListener and the whole row to rowClickListener, each with the position and the current
 * list.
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
import com.galsaza.model.m.a.LiveRadio;

import java.util.List;

public final class SongListAdapter
  extends SearchBaseAdapter
{
  /**
   * Package-visible because both click listeners read it when a click arrives, not when the row is
   * bound.
   */
  List<LiveRadio> items = null;
  private Fragment fragment;
  
  public SongListAdapter(Fragment fragment)
  {
    this.fragment = fragment;
  }
  
  public final void setItems(List<LiveRadio> items)
  {
    this.items = items;
    notifyDataSetChanged();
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
    return position;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    SongListViewHolder holder;
    if (convertView == null)
    {
      holder = new SongListViewHolder();
      // Same row layout as ForYouStationAdapter, with both text layouts shown.
      convertView = LayoutInflater.from(WAApplication.instance).inflate(R.layout.iheartradio_n_item_radiodetails, null);
      holder.titleLayout = ((RelativeLayout)convertView.findViewById(R.id.vtitlelayout));
      holder.descLayout = ((RelativeLayout)convertView.findViewById(R.id.vdesclayout));
      holder.iconView = ((ImageView)convertView.findViewById(R.id.vicon));
      holder.titleView = ((TextView)convertView.findViewById(R.id.vtitle));
      holder.descView = ((TextView)convertView.findViewById(R.id.vdesc));
      holder.likeIcon = ((ImageView)convertView.findViewById(R.id.add2like));
      holder.itemView = convertView;
      convertView.setTag(holder);
    }
    else
    {
      holder = (SongListViewHolder)convertView.getTag();
    }
    LiveRadio item = this.items.get(position);
    // Both text layouts are set visible on every bind, so a recycled row shows them whatever state
    // it carried.
    holder.titleLayout.setVisibility(View.VISIBLE);
    holder.descLayout.setVisibility(View.VISIBLE);
    holder.titleView.setText(item.name);
    holder.descView.setText(item.description);
    // The currently playing station's title turns red. Unlike ForYouStationAdapter, no id is
    // excluded.
    if (isCurrentPlaying(item.id)) {
      holder.titleView.setTextColor(WAApplication.instance.getResources().getColor(R.color.red));
    } else {
      holder.titleView.setTextColor(titleColor);
    }
    holder.descView.setTextColor(descColor);
    holder.itemView.setBackgroundColor(backgroundColor);
    loadAlbumArt(this.fragment, holder.iconView, item.logo);
    // New listeners per bind keep a recycled row reporting its current position.
    holder.likeIcon.setOnClickListener(new SongListClickListener(this, position));
    // hideButtons hides the icon while keeping its layout space.
    holder.likeIcon.setVisibility(hideButtons ? 4 : 0);
    convertView.setOnClickListener(new SongListDescClickListener(this, position));
    return convertView;
  }
}
