/*
 * Supplies ForYouStation rows to a list view and reuses inflated rows through a
 * ForYouStationHolder stored as the view tag. setItems swaps the backing list and triggers a
 * redraw. getView then fills text, colours, artwork and like-icon state from the inherited
 * SearchBaseAdapter settings. It also attaches a new ForYouLikeClickListener on every bind.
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
import com.galsaza.model.m.a.ForYouStation;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds ForYouStation rows into the shared radio-details row layout. The like icon reports its row
 * position to moreClickListener.
 */
public final class ForYouStationAdapter
  extends SearchBaseAdapter
{
  /**
   * Package-visible so ForYouLikeClickListener can pass it on. It starts empty, but setItems may
   * set it to null, which getCount reports as zero rows.
   */
  List<ForYouStation> items = new ArrayList<>();
  private Fragment fragment;
  
  public ForYouStationAdapter(Fragment fragment)
  {
    this.fragment = fragment;
  }
  
  public final void setItems(List<ForYouStation> items)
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
    // Callers must pass a position below getCount, and only while items is non-null.
    return this.items.get(position);
  }
  
  @Override
  public final long getItemId(int position)
  {
    // The row position doubles as the id, so an id names a slot, not a station, across setItems
    // calls.
    return position;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ForYouStationHolder holder;
    // Only a freshly inflated row looks up its child views. A recycled row gets them back from its
    // tag, so setTag must stay paired with the lookups.
    if (convertView == null)
    {
      holder = new ForYouStationHolder();
      convertView = LayoutInflater.from(WAApplication.instance).inflate(R.layout.iheartradio_n_item_radiodetails, null);
      holder.iconView = ((ImageView)convertView.findViewById(R.id.vicon));
      holder.titleView = ((TextView)convertView.findViewById(R.id.vtitle));
      holder.descView = ((TextView)convertView.findViewById(R.id.vdesc));
      holder.likeIcon = ((ImageView)convertView.findViewById(R.id.add2like));
      holder.itemView = convertView;
      convertView.setTag(holder);
    }
    else
    {
      holder = (ForYouStationHolder)convertView.getTag();
    }
    ForYouStation item = this.items.get(position);
    holder.titleView.setText(item.title);
    holder.descView.setText(item.subtitle);
    // A station that isCurrentPlaying reports gets a red title, except when its id is "0". Either
    // branch resets the colour, so a recycled row never keeps another item's red.
    if ((isCurrentPlaying(item.id)) && (!item.id.equals("0"))) {
      holder.titleView.setTextColor(WAApplication.instance.getResources().getColor(R.color.red));
    } else {
      holder.titleView.setTextColor(titleColor);
    }
    holder.descView.setTextColor(descColor);
    holder.itemView.setBackgroundColor(backgroundColor);
    if (item.type.contains("LINK")) {
      holder.likeIcon.setVisibility(View.INVISIBLE);
    } else {
      holder.likeIcon.setVisibility(View.VISIBLE);
    }
    loadAlbumArt(this.fragment, holder.iconView, item.imageUrl);
    // A new listener on every bind makes a recycled row report its current position, not the one
    // it was first built for.
    holder.likeIcon.setOnClickListener(new ForYouLikeClickListener(this, position));
    // The final icon visibility hides the icon for LINK items and when hideButtons is set. 4 is
    // INVISIBLE and keeps the icon's layout space; 0 is VISIBLE.
    holder.likeIcon.setVisibility((hideButtons || item.type.contains("LINK")) ? View.INVISIBLE : View.VISIBLE);
    return convertView;
  }
}
