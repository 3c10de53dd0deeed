/*
 * Shows settings as a list of group headers and item rows, with the row kind taken from each
 * ItemRef's count through getItemViewType. getView inflates the matching layout once per recycled
 * view, keeps a SettingsHolder in its tag, then fills in text and ThemeColors colors for that
 * kind. updateItemValue rewrites the url that appears as the message of rows whose label equals
 * the settings_content_002 string.
 */
package com.galsaza.adapter2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.skin.DrawableLoader;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.m.ItemRef;

import java.util.List;

import config.ThemeColors;

/**
 * Settings list with two row kinds chosen by ItemRef.count. 0 is a group header with a title
 * only. 1 is an item row with a message and an indicator icon.
 */
public final class SettingsAdapter extends BaseAdapter {
  private Context context;
  List<ItemRef> items;
  
  public SettingsAdapter(Context context) {
    this.context = context;
  
  }
  
  /**
   * Sets url on every row whose label equals that string, so duplicate rows all change. items and
   * each label must be non-null, and nothing is redrawn until the adapter is notified.
   */
  public void updateItemValue(String str) {
    String label = WAApplication.instance.getString(R.string.settings_content_002);
    for (int index = 0; index < items.size(); ++index) {
      if (items.get(index).label.equals(label)) {
        items.get(index).url = str;
      }
    }
  }
  
  public void setItems(List<ItemRef> items) {
    this.items = items;
    notifyDataSetChanged();
  }
  
  @Override
  public int getCount() {
    return (items == null) ? 0 : items.size();
  }

  @Override
  public Object getItem(int position) {
    // Returns null for every position, and getItemId returns 0; rows are read from items directly.
    return null;
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    SettingsHolder holder;
    ItemRef item;
    item = items.get(position);
    if (convertView == null) {
      holder = new SettingsHolder(this);
      // Because the view type is reported, a recycled view only comes back for a row of the same
      // kind, so a header holder without message or icon is never bound as an item.
      if (getItemViewType(position) == 0) {
        convertView = LayoutInflater.from(context).inflate(R.layout.iheartradio_setting_group_layout, null);
        holder.title = (TextView) convertView.findViewById(R.id.vtitle);
      } else if (getItemViewType(position) == 1) {
        convertView = LayoutInflater.from(context).inflate(R.layout.iheartradio_setting_item_layout, null);
        convertView.setBackgroundResource(R.drawable.select_libg);
        holder.title = (TextView) convertView.findViewById(R.id.vtitle);
        holder.message = (TextView) convertView.findViewById(R.id.vmessage);
        holder.icon =(ImageView)convertView.findViewById(R.id.vmore);
      }
      holder.rowView =convertView;
      convertView.setTag(holder);      
    } else {
      holder=(SettingsHolder)convertView.getTag();
    }
     
    switch (getItemViewType(position)) {
    case 0:
      holder.title.setText((item.label==null) ? "" : item.label);
      holder.rowView.setBackgroundColor(ThemeColors.accentColor);
      holder.title.setTextColor(ThemeColors.primaryTextColor);
      break;
    case 1:
      holder.title.setText((item.label==null) ? "" : item.label);
      holder.message.setText((item.url==null) ?"" :item.url);
      holder.message.setTextColor(ThemeColors.accentColor);
      holder.rowView.setBackgroundColor(ThemeColors.itemBackgroundColor);
      holder.title.setTextColor(ThemeColors.primaryTextColor);
      
      // DrawableLoader may return null and the wrapped result is checked again, so the icon is
      // left unchanged when no indicator drawable is available.
      Drawable drawable = DrawableLoader.getDrawable("detail_indicator");
      if (drawable!=null) {
        drawable = DrawableUtils.wrap(drawable);
        if (drawable != null) {
          DrawableCompat.setTint(drawable, ThemeColors.accentColor);
        }
        if (holder.icon !=null && drawable !=null) {
          holder.icon.setImageDrawable(drawable);
        }
      }
      
      break;
    }

    return convertView;
  }
  
  @Override
  public int getItemViewType(int position) {
    // count must be 0 or 1, since getViewTypeCount reports two kinds.
    return items.get(position).count;
  }

  @Override
  public int getViewTypeCount() {
    return 2;
  }
}
