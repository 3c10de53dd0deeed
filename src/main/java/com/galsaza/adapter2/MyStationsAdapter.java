/*
 * Shows up to two section rows, favorites then recent stations, each holding a two-column
 * ExpendGridView. getCount derives the row count from which lists are non-empty. getView maps
 * position 0 to favorites when present and otherwise to recent, and position 1 to recent. Each
 * bind builds a new child adapter and copies hideButtons and both click listeners into it, so grid
 * taps reach this adapter's listeners.
 */
package com.galsaza.adapter2;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.m.a.FavoriteItem;
import com.galsaza.model.m.a.RecentItem;
import com.galsaza.view.ExpendGridView;

import java.util.List;

public final class MyStationsAdapter
  extends SearchBaseAdapter
{
  /**
   * The context is used only to inflate section rows. The fragment is handed to the child
   * adapters.
   */
  private Context context = null;
  private Fragment fragment = null;
  private List<FavoriteItem> favorites = null;
  private List<RecentItem> recent = null;
  
  public MyStationsAdapter(Context context, Fragment fragment)
  {
    this.context = context;
    this.fragment = fragment;
  }
  
  // One section for favorites and one for recent stations, each only when not empty.
  @Override
  public final int getCount()
  {
    // Example: 3 favorites with an empty recent list give 1. Null favorites with 2 recents also
    // give 1, and that single row shows recent.
    boolean bool1 = (this.favorites != null) && (this.favorites.size() != 0);
    boolean bool2 = (this.recent != null) && (this.recent.size() != 0);
    if ((!bool1) && (!bool2)) {
      return 0;
    }
    if ((bool1) && (bool2)) {
      return 2;
    }
    return 1;
  }
  
  @Override
  public final Object getItem(int position)
  {
    // Rows have no single backing object, so getItem returns null and getItemId always returns 0.
    return null;
  }
  
  @Override
  public final long getItemId(int position)
  {
    return 0L;
  }
  
  public final void setStations(List<FavoriteItem> favorites)
  {
    this.favorites = favorites;
    notifyDataSetChanged();
  }
  
  /**
   * Stores the list without notifying. It shows after the next refresh, such as the one from
   * setStations.
   */
  public final void setRecents(List<RecentItem> recent)
  {
    this.recent = recent;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    MyStationsViewHolder holder;
    if (convertView == null)
    {
      holder = new MyStationsViewHolder();
      convertView = LayoutInflater.from(this.context).inflate(R.layout.iheartradio_mystations_item, null);
      holder.labelView = ((TextView)convertView.findViewById(R.id.label));
      holder.gridView = ((ExpendGridView)convertView.findViewById(R.id.vgrid));
      holder.itemView = convertView;
      convertView.setTag(holder);
    }
    else
    {
      holder = (MyStationsViewHolder)convertView.getTag();
    }
    // These use the same tests as getCount, so the position mapping below agrees with the row
    // count.
    boolean bool1 = (this.favorites != null) && (this.favorites.size() != 0);
    boolean bool2 = (this.recent != null) && (this.recent.size() != 0);
    // Grid padding, spacing, columns and label colours are reapplied on every bind, to fresh and
    // recycled rows alike.
    holder.gridView.setPadding(WAApplication.instance.getResources().getDimensionPixelOffset(R.dimen.px20), 0, WAApplication.instance.getResources().getDimensionPixelOffset(R.dimen.px20), 0);
    holder.gridView.setVerticalSpacing(0);
    holder.gridView.setHorizontalSpacing(WAApplication.instance.getResources().getDimensionPixelOffset(R.dimen.px20));
    holder.gridView.setNumColumns(2);
    holder.labelView.setTextColor(accentColor);
    holder.labelView.setBackgroundColor(highlightColor);
    holder.itemView.setBackgroundColor(backgroundColor);
    // When favorites is empty and recent is not, the only row is position 0, so the else-if shows
    // recent there. Position 1 is reached only when both lists are non-empty.
    if (position == 0)
    {
      if (bool1)
      {
        holder.labelView.setText(WAApplication.instance.getResources().getString(R.string.iheart_radio_favorite));
        // The listener fields are copied as references at bind time. A later change to this
        // adapter's listeners reaches the grid only on the next getView.
        MediaItemAdapter favoritesAdapter = new MediaItemAdapter(this.fragment);
        favoritesAdapter.setHideButtons(hideButtons);
        favoritesAdapter.moreClickListener = this.moreClickListener;
        favoritesAdapter.rowClickListener = this.rowClickListener;
        favoritesAdapter.setItems(this.favorites);
        holder.gridView.setAdapter(favoritesAdapter);
      }
      else if (bool2)
      {
        holder.labelView.setText(WAApplication.instance.getResources().getString(R.string.iheart_radio_recent));
        StationAdapter recentAdapter = new StationAdapter(this.fragment);
        recentAdapter.setHideButtons(hideButtons);
        recentAdapter.moreClickListener = this.moreClickListener;
        recentAdapter.rowClickListener = this.rowClickListener;
        recentAdapter.setStations(this.recent);
        holder.gridView.setAdapter(recentAdapter);
      }
    }
    else if (position == 1)
    {
      holder.labelView.setText(WAApplication.instance.getResources().getString(R.string.iheart_radio_recent));
      StationAdapter stationAdapter = new StationAdapter(this.fragment);
      stationAdapter.setHideButtons(hideButtons);
      stationAdapter.moreClickListener = this.moreClickListener;
      stationAdapter.rowClickListener = this.rowClickListener;
      stationAdapter.setStations(this.recent);
      holder.gridView.setAdapter(stationAdapter);
    }
    return convertView;
  }
}
