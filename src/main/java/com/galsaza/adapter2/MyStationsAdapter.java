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

/**
 * Lists up to two sections, favorites then recent. Each section is a label over a two-column grid
 * with its own child adapter.
 */
public final class MyStationsAdapter
  extends SearchBaseAdapter
{
  private Context context = null;
  private Fragment fragment = null;
  private List<FavoriteItem> favorites = null;
  private List<RecentItem> recent = null;
  
  public MyStationsAdapter(Context paramContext, Fragment paramFragment)
  {
    this.context = paramContext;
    this.fragment = paramFragment;
  }
  
  // One section for favorites and one for recent stations, each only when not empty.
  @Override
  public final int getCount()
  {
    // Example: favorites empty and recent holding 3 stations gives a count of 1, and that single
    // section is recent.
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
  public final Object getItem(int paramInt)
  {
    // Sections have no backing object; getItem is always null and every id is 0.
    return null;
  }
  
  @Override
  public final long getItemId(int paramInt)
  {
    return 0L;
  }
  
  /**
   * Refreshes the list, which also picks up a recent list set earlier.
   */
  public final void setStations(List<FavoriteItem> paramList)
  {
    this.favorites = paramList;
    notifyDataSetChanged();
  }
  
  /**
   * Stores the list without notifying. It shows after the next refresh, such as the one from
   * setStations.
   */
  public final void setRecents(List<RecentItem> paramList)
  {
    this.recent = paramList;
  }
  
  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    MyStationsViewHolder localMyStationsViewHolder;
    if (paramView == null)
    {
      localMyStationsViewHolder = new MyStationsViewHolder();
      paramView = LayoutInflater.from(this.context).inflate(R.layout.iheartradio_mystations_item, null);
      localMyStationsViewHolder.labelView = ((TextView)paramView.findViewById(R.id.label));
      localMyStationsViewHolder.gridView = ((ExpendGridView)paramView.findViewById(R.id.vgrid));
      localMyStationsViewHolder.itemView = paramView;
      paramView.setTag(localMyStationsViewHolder);
    }
    else
    {
      localMyStationsViewHolder = (MyStationsViewHolder)paramView.getTag();
    }
    // Recomputed on each bind, so a position maps to whichever lists are non-empty now.
    boolean bool1 = (this.favorites != null) && (this.favorites.size() != 0);
    boolean bool2 = (this.recent != null) && (this.recent.size() != 0);
    // Grid layout is reapplied on every bind: px20 padding left and right only, px20 between
    // columns, two columns.
    localMyStationsViewHolder.gridView.setPadding(WAApplication.instance.getResources().getDimensionPixelOffset(R.dimen.px20), 0, WAApplication.instance.getResources().getDimensionPixelOffset(R.dimen.px20), 0);
    localMyStationsViewHolder.gridView.setVerticalSpacing(0);
    localMyStationsViewHolder.gridView.setHorizontalSpacing(WAApplication.instance.getResources().getDimensionPixelOffset(R.dimen.px20));
    localMyStationsViewHolder.gridView.setNumColumns(2);
    localMyStationsViewHolder.labelView.setTextColor(accentColor);
    localMyStationsViewHolder.labelView.setBackgroundColor(highlightColor);
    localMyStationsViewHolder.itemView.setBackgroundColor(backgroundColor);
    // Position 0 is favorites when present, otherwise recent. Position 1 exists only when both are
    // present, so it is always recent.
    if (paramInt == 0)
    {
      if (bool1)
      {
        localMyStationsViewHolder.labelView.setText(WAApplication.instance.getResources().getString(R.string.iheart_radio_favorite));
        // A new child adapter per bind. It carries hideButtons and both listeners, so grid clicks
        // reach this adapter's listeners.
        MediaItemAdapter localMediaItemAdapter = new MediaItemAdapter(this.fragment);
        localMediaItemAdapter.setHideButtons(hideButtons);
        localMediaItemAdapter.moreClickListener = this.moreClickListener;
        localMediaItemAdapter.rowClickListener = this.rowClickListener;
        localMediaItemAdapter.setItems(this.favorites);
        localMyStationsViewHolder.gridView.setAdapter(localMediaItemAdapter);
      }
      else if (bool2)
      {
        localMyStationsViewHolder.labelView.setText(WAApplication.instance.getResources().getString(R.string.iheart_radio_recent));
        StationAdapter localStationAdapter = new StationAdapter(this.fragment);
        localStationAdapter.setHideButtons(hideButtons);
        localStationAdapter.moreClickListener = this.moreClickListener;
        localStationAdapter.rowClickListener = this.rowClickListener;
        localStationAdapter.setStations(this.recent);
        localMyStationsViewHolder.gridView.setAdapter(localStationAdapter);
      }
    }
    else if (paramInt == 1)
    {
      localMyStationsViewHolder.labelView.setText(WAApplication.instance.getResources().getString(R.string.iheart_radio_recent));
      StationAdapter localStationAdapter = new StationAdapter(this.fragment);
      localStationAdapter.setHideButtons(hideButtons);
      localStationAdapter.moreClickListener = this.moreClickListener;
      localStationAdapter.rowClickListener = this.rowClickListener;
      localStationAdapter.setStations(this.recent);
      localMyStationsViewHolder.gridView.setAdapter(localStationAdapter);
    }
    return paramView;
  }
}
