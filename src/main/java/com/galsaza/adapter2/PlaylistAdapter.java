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
  private List<StationList> items = null;
  
  public PlaylistAdapter(Fragment paramFragment)
  {
    this.fragment = paramFragment;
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
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }
  
  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    GridHolder localGridHolder;
    if (paramView == null)
    {
      // The holder is stored in the row's tag, so recycled rows skip the lookups.
      localGridHolder = new GridHolder(this);
      paramView = LayoutInflater.from(WAApplication.instance).inflate(R.layout.iheartradio_playlist_item, null);
      localGridHolder.titleView = ((TextView)paramView.findViewById(R.id.label));
      localGridHolder.gridView = ((ExpendGridView)paramView.findViewById(R.id.vgrid));
      localGridHolder.rootView = paramView;
      paramView.setTag(localGridHolder);
    }
    else
    {
      localGridHolder = (GridHolder)paramView.getTag();
    }
    StationList localSection = this.items.get(paramInt);
    localGridHolder.titleView.setText(localSection.title);
    // A new child adapter on every bind, so the grid always shows this position's section.
    RadioDetailsAdapter2 localRadioDetailsAdapter2 = new RadioDetailsAdapter2(this.fragment);
    localRadioDetailsAdapter2.setHideButtons(hideButtons);
    localRadioDetailsAdapter2.setItems(localSection.items);
    localGridHolder.gridView.setAdapter(localRadioDetailsAdapter2);
    localGridHolder.gridView.setNumColumns(2);
    // getDimensionPixelSize rounds, while MyStationsAdapter uses getDimensionPixelOffset, which
    // truncates. The two can differ by a pixel.
    localGridHolder.gridView.setPadding(WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px20), 0, WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px20), 0);
    localGridHolder.gridView.setVerticalSpacing(0);
    localGridHolder.gridView.setHorizontalSpacing(WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px20));
    // Listeners are copied only when set here. Otherwise the child adapter keeps its own values.
    if (this.rowClickListener != null) {
      localRadioDetailsAdapter2.rowClickListener = this.rowClickListener;
    }
    if (this.moreClickListener != null) {
      localRadioDetailsAdapter2.moreClickListener = this.moreClickListener;
    }
    localGridHolder.titleView.setTextColor(accentColor);
    localGridHolder.titleView.setBackgroundColor(highlightColor);
    return paramView;
  }
  
  /**
   * Keeps the given list itself. Null shows an empty list.
   */
  public final void setItems(List<StationList> paramList)
  {
    this.items = paramList;
    notifyDataSetChanged();
  }
}
