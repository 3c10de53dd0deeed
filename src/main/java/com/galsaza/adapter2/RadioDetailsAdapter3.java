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
public final class RadioDetailsAdapter3
  extends SearchBaseAdapter
{
  List<ForYouStation> items = new ArrayList<>();
  private Fragment fragment;
  
  public RadioDetailsAdapter3(Fragment paramFragment)
  {
    this.fragment = paramFragment;
  }
  
  /**
   * Keeps the given list itself, not a copy. Null is allowed and shows an empty list.
   */
  public final void setItems(List<ForYouStation> paramList)
  {
    this.items = paramList;
    notifyDataSetChanged();
  }
  
  @Override
  public final int getCount()
  {
    // A null list counts as empty, so the list view asks for no rows.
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
    RadioDetailsViewHolder2 localRadioDetailsViewHolder2;
    // A recycled row keeps the holder in its tag. Every item-dependent field below must be reset
    // on each bind, or the row shows stale state.
    if (paramView == null)
    {
      localRadioDetailsViewHolder2 = new RadioDetailsViewHolder2();
      paramView = LayoutInflater.from(WAApplication.instance).inflate(R.layout.iheartradio_n_item_radiodetails, null);
      localRadioDetailsViewHolder2.iconView = ((ImageView)paramView.findViewById(R.id.vicon));
      localRadioDetailsViewHolder2.titleView = ((TextView)paramView.findViewById(R.id.vtitle));
      localRadioDetailsViewHolder2.descView = ((TextView)paramView.findViewById(R.id.vdesc));
      localRadioDetailsViewHolder2.likeIcon = ((ImageView)paramView.findViewById(R.id.add2like));
      localRadioDetailsViewHolder2.itemView = paramView;
      paramView.setTag(localRadioDetailsViewHolder2);
    }
    else
    {
      localRadioDetailsViewHolder2 = (RadioDetailsViewHolder2)paramView.getTag();
    }
    ForYouStation localItem = this.items.get(paramInt);
    localRadioDetailsViewHolder2.titleView.setText(localItem.title);
    localRadioDetailsViewHolder2.descView.setText(localItem.subtitle);
    // An item with id "0" is never highlighted, even if isCurrentPlaying reports it as playing.
    if ((isCurrentPlaying(localItem.id)) && (!localItem.id.equals("0"))) {
      localRadioDetailsViewHolder2.titleView.setTextColor(WAApplication.instance.getResources().getColor(R.color.red));
    } else {
      localRadioDetailsViewHolder2.titleView.setTextColor(titleColor);
    }
    localRadioDetailsViewHolder2.descView.setTextColor(descColor);
    localRadioDetailsViewHolder2.itemView.setBackgroundColor(backgroundColor);
    if (localItem.type.contains("LINK")) {
      localRadioDetailsViewHolder2.likeIcon.setVisibility(View.INVISIBLE);
    } else {
      localRadioDetailsViewHolder2.likeIcon.setVisibility(View.VISIBLE);
    }
    loadAlbumArt(this.fragment, localRadioDetailsViewHolder2.iconView, localItem.imageUrl);
    // A fresh listener per bind, so the captured position follows the row after it is recycled.
    localRadioDetailsViewHolder2.likeIcon.setOnClickListener(new RadioDetailsClickListener2(this, paramInt));
    // The final icon visibility depends only on hideButtons. 4 is INVISIBLE and keeps the icon's
    // layout space; 0 is VISIBLE.
    localRadioDetailsViewHolder2.likeIcon.setVisibility(hideButtons ? 4 : 0);
    return paramView;
  }
}
