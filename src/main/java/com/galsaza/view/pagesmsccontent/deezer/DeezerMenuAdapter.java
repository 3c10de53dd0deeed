/*
 * Adapts a list of label strings to rows inflated from rhapsody_menu_item1, with one TextView per
 * row.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

import java.util.List;

import config.ThemeColors;

public final class DeezerMenuAdapter
  extends BaseAdapter
{
  private List<String> items;
  // 布局加载器
  private LayoutInflater inflater =  LayoutInflater.from(WAApplication.instance);
  
  public final void setItems(List<String> itemList)
  {
    items = itemList;
    notifyDataSetChanged();
  }
  
  @Override
  public final int getCount()
  {
    // With no list set yet, the adapter reports zero rows.
    return items == null ? 0 : items.size();
  }
  
  @Override
  public final Object getItem(int position)
  {
    return items.get(position);
  }
  
  @Override
  public final long getItemId(int position)
  {
    return position;
  }
  
  @Override
  public final View getView(int position, View cachedView, ViewGroup parent)
  {
    TextView textView;
    // A new row stores its TextView as the view tag, so recycled rows skip findViewById.
    if (cachedView == null) {
      cachedView = inflater.inflate(R.layout.rhapsody_menu_item1, null);
      textView = (TextView)cachedView.findViewById(R.id.tv_name);
      cachedView.setTag(textView);
    } else {
      textView = (TextView)cachedView.getTag();
    }
    textView.setText(items.get(position));
    // Text and color are set on every bind, so a recycled row shows the current label and the
    // current menuTextColor.
    textView.setTextColor(ThemeColors.menuTextColor);
    
    return cachedView;
  }
}
