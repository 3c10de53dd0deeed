/*
 * Binds CustomRadio entries into rows of the shared radio-details layout, showing label,
 * description and album art, and turns the label red when isCurrentPlaying accepts the item's
 * contentId. Each row keeps a RadioTileHolder in its tag so reuse skips view lookups. Taps on the
 * row go to RadioTileItemClickListener and taps on the like button to RadioTileLikeClickListener,
 * each forwarding the position and full list to the inherited listeners.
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
import com.galsaza.model.m.a.CustomRadio;

import java.util.List;

public final class RadioTileAdapter extends SearchBaseAdapter {
  List<CustomRadio> items = null;
  private Fragment fragment;
  
  public RadioTileAdapter(Fragment fragment) {
    this.fragment = fragment;
  }
  
  public void setItems(List<CustomRadio> items) {
    this.items = items;
    notifyDataSetChanged();
  }
  
  @Override
  public int getCount() {
    return (items == null) ? 0 : items.size();
  }

  @Override
  public Object getItem(int position) {
    // Returns the CustomRadio itself, so items must be non-null when this is called.
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    RadioTileHolder holder;
    
    if (convertView==null) {
      holder = new RadioTileHolder();
      convertView=LayoutInflater.from(WAApplication.instance).inflate(R.layout.iheartradio_n_item_radiodetails, null);
      holder.titleLayout =(RelativeLayout)convertView.findViewById(R.id.vtitlelayout);
      holder.descLayout =(RelativeLayout)convertView.findViewById(R.id.vdesclayout);
      holder.icon = (ImageView)convertView.findViewById(R.id.vicon);
      holder.title = (TextView)convertView.findViewById(R.id.vtitle);
      holder.desc = (TextView)convertView.findViewById(R.id.vdesc);
      holder.likeButton = (ImageView)convertView.findViewById(R.id.add2like);
      holder.rowView = convertView;
      convertView.setTag(holder);      
    } else {
      holder = (RadioTileHolder)convertView.getTag();
    }

    CustomRadio item = items.get(position);
    
    // Listeners are rebuilt on each bind so a recycled row reports its current position. When
    // hideButtons is set, the like button becomes INVISIBLE and keeps its space.
    holder.likeButton.setOnClickListener(new RadioTileLikeClickListener(this, position));
    holder.likeButton.setVisibility(hideButtons ? View.INVISIBLE : View.VISIBLE);
    convertView.setOnClickListener(new RadioTileItemClickListener(this, position));
    // Both layouts are set visible on every bind, whatever visibility the inflated or recycled
    // view had.
    holder.titleLayout.setVisibility(View.VISIBLE);
    holder.descLayout.setVisibility(View.VISIBLE);
    // A null label or description becomes empty text.
    holder.title.setText((item.label==null)?"":item.label);
    holder.desc.setText((item.description==null)?"":item.description);
    
    loadAlbumArt(fragment, holder.icon, item.imagePath);
    
    // The highlight is keyed on the CustomRadio contentId.
    if (isCurrentPlaying(item.contentId)) {
      holder.title.setTextColor(WAApplication.instance.getResources().getColor(R.color.red));
    } else {
      holder.title.setTextColor(titleColor);
    }
    
    holder.desc.setTextColor(descColor);
    holder.rowView.setBackgroundColor(backgroundColor);
    
    return convertView;
  }
}
