/*
 * Binds LiveRef search results into rows with image, name, subtitle and a tinted more button, and
 * turns the name red when isCurrentPlaying accepts the stationId. Rows are inflated once and
 * reused through a SearchRadioViewHolder tag. Taps on the row go to SearchItemClickListener and
 * taps on the more button to SearchMoreClickListener, each forwarding the position and the full
 * list to the inherited listeners.
 */
package com.galsaza.adapter2;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.m.a.LiveRef;

import java.util.List;

import config.ThemeColors;

public final class SearchRadioAdapter extends SearchBaseAdapter {
  List<LiveRef> items = null;
  private Fragment fragment;

  public SearchRadioAdapter(Fragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Only stores the list and does not call notifyDataSetChanged, so the caller must refresh the
   * adapter for the change to show.
   */
  public void setItems(List<LiveRef> items) {
    this.items = items;
  }

  @Override
  public int getCount() {
    return (items == null) ? 0 : items.size();
  }

  @Override
  public Object getItem(int position) {
    // Returns the position as an Integer rather than the LiveRef.
    return position;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    SearchRadioViewHolder holder;

    if (convertView == null) {
      convertView = LayoutInflater.from(WAApplication.instance).inflate(R.layout.iheartradio_search_result_item, null);
      holder = new SearchRadioViewHolder(this);
      holder.icon=(ImageView) convertView.findViewById(R.id.vimg);
      holder.title=(TextView) convertView.findViewById(R.id.title);
      holder.subtitle=(TextView) convertView.findViewById(R.id.subtitle);
      holder.moreButton=(Button) convertView.findViewById(R.id.vmore);
      holder.rowView=convertView;
      convertView.setTag(holder);
    } else {
      holder = (SearchRadioViewHolder) convertView.getTag();
    }

    final LiveRef item = items.get(position);
    holder.title.setText(item.name);
    holder.subtitle.setText(item.subtitle);

    if (isCurrentPlaying(item.stationId)) {
      holder.title.setTextColor(WAApplication.instance.getResources().getColor(R.color.red));
    } else {
      holder.title.setTextColor(titleColor);
    }

    holder.rowView.setBackgroundColor(backgroundColor);
    holder.subtitle.setTextColor(descColor);
    // On every bind the more icon is wrapped and tinted with a color state list built from
    // primaryTextColor and accentColor, so it follows the current ThemeColors.
    Drawable drawable = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_search_more));
    DrawableCompat.setTintList(drawable, DrawableUtils.createColorStateList(ThemeColors.primaryTextColor, ThemeColors.accentColor));
    holder.moreButton.setBackground(drawable);

    loadAlbumArt(fragment, holder.icon, item.imageUrl);
    holder.moreButton.setOnClickListener(new SearchMoreClickListener(this, position));
    // When hideButtons is set, INVISIBLE hides the button but keeps its space in the row.
    holder.moreButton.setVisibility(hideButtons ? View.INVISIBLE : View.VISIBLE);
    convertView.setOnClickListener(new SearchItemClickListener(this, position));
    return convertView;
  }
}
