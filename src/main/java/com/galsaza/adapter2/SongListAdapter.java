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

/**
 * Binds SongItem rows into the same layout as the radio-details rows. The like icon and the whole
 * row report to separate listeners.
 */
public final class SongListAdapter
  extends SearchBaseAdapter
{
  List<LiveRadio> items = null;
  private Fragment fragment;
  
  public SongListAdapter(Fragment paramFragment)
  {
    this.fragment = paramFragment;
  }
  
  /**
   * Keeps the given list itself. Null shows an empty list.
   */
  public final void setItems(List<LiveRadio> paramList)
  {
    this.items = paramList;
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
    SongListViewHolder localSongListViewHolder;
    if (paramView == null)
    {
      localSongListViewHolder = new SongListViewHolder();
      // Same row layout as RadioDetailsAdapter3, with both text layouts shown.
      paramView = LayoutInflater.from(WAApplication.instance).inflate(R.layout.iheartradio_n_item_radiodetails, null);
      localSongListViewHolder.titleLayout = ((RelativeLayout)paramView.findViewById(R.id.vtitlelayout));
      localSongListViewHolder.descLayout = ((RelativeLayout)paramView.findViewById(R.id.vdesclayout));
      localSongListViewHolder.iconView = ((ImageView)paramView.findViewById(R.id.vicon));
      localSongListViewHolder.titleView = ((TextView)paramView.findViewById(R.id.vtitle));
      localSongListViewHolder.descView = ((TextView)paramView.findViewById(R.id.vdesc));
      localSongListViewHolder.likeIcon = ((ImageView)paramView.findViewById(R.id.add2like));
      localSongListViewHolder.itemView = paramView;
      paramView.setTag(localSongListViewHolder);
    }
    else
    {
      localSongListViewHolder = (SongListViewHolder)paramView.getTag();
    }
    LiveRadio localItem = this.items.get(paramInt);
    // Both layouts are set to VISIBLE (0) on every bind, so a recycled row always shows title and
    // description.
    localSongListViewHolder.titleLayout.setVisibility(View.VISIBLE);
    localSongListViewHolder.descLayout.setVisibility(View.VISIBLE);
    localSongListViewHolder.titleView.setText(localItem.name);
    localSongListViewHolder.descView.setText(localItem.description);
    // Unlike the radio-details rows, an id of "0" is highlighted here if it is playing.
    if (isCurrentPlaying(localItem.id)) {
      localSongListViewHolder.titleView.setTextColor(WAApplication.instance.getResources().getColor(R.color.red));
    } else {
      localSongListViewHolder.titleView.setTextColor(titleColor);
    }
    localSongListViewHolder.descView.setTextColor(descColor);
    localSongListViewHolder.itemView.setBackgroundColor(backgroundColor);
    loadAlbumArt(this.fragment, localSongListViewHolder.iconView, localItem.logo);
    // The icon goes to moreClickListener, and the row itself goes to rowClickListener.
    localSongListViewHolder.likeIcon.setOnClickListener(new SongListClickListener(this, paramInt));
    localSongListViewHolder.likeIcon.setVisibility(hideButtons ? 4 : 0);
    paramView.setOnClickListener(new SongListDescClickListener(this, paramInt));
    return paramView;
  }
}
