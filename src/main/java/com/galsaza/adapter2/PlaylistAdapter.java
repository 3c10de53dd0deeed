/*
 * setItems replaces the section list and triggers a redraw. getView reuses a tagged GridHolder
 * and, on each bind, builds a new StationGridAdapter from that section's items. It hands down
 * hideButtons and whichever click listeners are set.
 */
package com.galsaza.adapter2;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.m.a.StationList;
import com.galsaza.view.ExpendGridView;

import java.util.List;

/**
 * One row per StationList: a label over a two-column grid of that section's items.
 */
public final class PlaylistAdapter
  extends SearchBaseAdapter
{
  private Fragment fragment;
  /**
   * Null until setItems is called. getCount then reports zero, while getItem needs a non-null list
   * and an in-range position.
   */
  private List<StationList> items = null;
  
  public PlaylistAdapter(Fragment fragment)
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
    return position;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    GridHolder holder;
    if (convertView == null)
    {
      // The holder's views are looked up once and stored as the tag, so recycled rows skip the
      // lookups.
      holder = new GridHolder(this);
      convertView = LayoutInflater.from(WAApplication.instance).inflate(R.layout.iheartradio_playlist_item, null);
      holder.titleView = ((TextView)convertView.findViewById(R.id.label));
      holder.gridView = ((ExpendGridView)convertView.findViewById(R.id.vgrid));
      holder.rootView = convertView;
      convertView.setTag(holder);
    }
    else
    {
      holder = (GridHolder)convertView.getTag();
    }
    StationList section = this.items.get(position);
    holder.titleView.setText(section.title);
    // A new adapter per bind means a recycled row never shows the previous section's items.
    StationGridAdapter sectionAdapter = new StationGridAdapter(this.fragment);
    sectionAdapter.setHideButtons(hideButtons);
    sectionAdapter.setItems(section.items);
    holder.gridView.setAdapter(sectionAdapter);
    // Column count, padding and spacing are reapplied on each bind, whether the row is fresh or
    // recycled.
    holder.gridView.setNumColumns(2);
    holder.gridView.setPadding(WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px20), 0, WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px20), 0);
    holder.gridView.setVerticalSpacing(0);
    holder.gridView.setHorizontalSpacing(WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px20));
    // Listeners are copied only when set. A null listener here leaves the new child adapter's
    // default in place.
    if (this.rowClickListener != null) {
      sectionAdapter.rowClickListener = this.rowClickListener;
    }
    if (this.moreClickListener != null) {
      sectionAdapter.moreClickListener = this.moreClickListener;
    }
    holder.titleView.setTextColor(accentColor);
    holder.titleView.setBackgroundColor(highlightColor);
    return convertView;
  }
  
  public final void setItems(List<StationList> items)
  {
    this.items = items;
    notifyDataSetChanged();
  }
}
