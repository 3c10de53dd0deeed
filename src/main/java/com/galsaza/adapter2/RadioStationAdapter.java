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

/**
 * Shows StationItem rows in the shared row layout with only icon and name. It sets no click
 * listeners of its own.
 */
public final class RadioStationAdapter
  extends SearchBaseAdapter
{
  Fragment fragment = null;
  private List<StationGroup> items = null;
  
  public RadioStationAdapter(Fragment paramFragment)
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
    RadioStationViewHolder localRadioStationViewHolder;
    if (paramView == null)
    {
      localRadioStationViewHolder = new RadioStationViewHolder();
      paramView = LayoutInflater.from(WAApplication.instance).inflate(R.layout.iheartradio_n_item_radiodetails, null);
      localRadioStationViewHolder.descLayout = ((RelativeLayout)paramView.findViewById(R.id.vdesclayout));
      localRadioStationViewHolder.iconView = ((ImageView)paramView.findViewById(R.id.vicon));
      localRadioStationViewHolder.titleView = ((TextView)paramView.findViewById(R.id.vtitle));
      localRadioStationViewHolder.likeIcon = ((ImageView)paramView.findViewById(R.id.add2like));
      localRadioStationViewHolder.itemView = paramView;
      paramView.setTag(localRadioStationViewHolder);
    }
    else
    {
      localRadioStationViewHolder = (RadioStationViewHolder)paramView.getTag();
    }
    StationGroup localItem = this.items.get(paramInt);
    // 8 is GONE. The description and like icon take no space, leaving a single-line row.
    localRadioStationViewHolder.descLayout.setVisibility(View.GONE);
    localRadioStationViewHolder.likeIcon.setVisibility(View.GONE);
    localRadioStationViewHolder.titleView.setText(localItem.title);
    localRadioStationViewHolder.titleView.setTextColor(titleColor);
    localRadioStationViewHolder.itemView.setBackgroundColor(backgroundColor);
    loadAlbumArt(this.fragment, localRadioStationViewHolder.iconView, localItem.description);
    return paramView;
  }
  
  /**
   * Keeps the given list itself. Null shows an empty list.
   */
  public final void setItems(List<StationGroup> paramList)
  {
    this.items = paramList;
    notifyDataSetChanged();
  }
}
