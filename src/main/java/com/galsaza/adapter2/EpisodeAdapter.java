/*
 * Binds a list of Episode objects into rows showing title, subtitle and a formatted duration, and
 * turns the title red when the row matches the track the active device is playing. Each row view
 * is inflated once, gets an EpisodeHolder as its tag, and is reused on later binds. Row taps go
 * through an EpisodeClickListener, which hands the position and the whole list to the inherited
 * rowClickListener.
 */
package com.galsaza.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.m.a.Episode;
import com.galsaza.model.m.a.StationItem;

import java.util.List;

import org.teleal.cling.model.ModelUtil;

public final class EpisodeAdapter extends SearchBaseAdapter {
  List<Episode> items;
  
  /**
   * Replaces the list and triggers a rebind; a null list shows no rows because getCount then
   * returns 0.
   */
  public void setItems(List<Episode> items) {
    this.items = items;
    notifyDataSetChanged();
  }
  
  @Override
  public int getCount() {
    return (items == null) ? 0 : items.size();
  }

  @Override
  public Object getItem(int position) {
    // Returns the position as an Integer, not the Episode at that position.
    return position;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    EpisodeHolder holder;
    
    // A reused view already carries its holder in the tag, so findViewById runs only when a row is
    // first inflated.
    if (convertView == null) {
      holder = new EpisodeHolder(this);
      convertView = LayoutInflater.from(WAApplication.instance).inflate(R.layout.iheartradio_episode_item, null);
      holder.title = (TextView)convertView.findViewById(R.id.title);
      holder.subtitle = (TextView)convertView.findViewById(R.id.subtitle);
      holder.duration = (TextView)convertView.findViewById(R.id.duration);
      holder.rowView = convertView;
      convertView.setTag(holder);
    } else {
      holder=(EpisodeHolder)convertView.getTag();
    }

    Episode item=items.get(position);
    holder.title.setText(item.title);
    holder.subtitle.setText(item.subtitle);
    holder.duration.setText(ModelUtil.toTimeString(item.duration));
    
    // check current playing track
    boolean bPlaying = false;
    DeviceItem device = WAApplication.instance.activeDevice;
    // Matching is tried only when a device is active and its playerStatus source passes
    // SourceNameChecks.isIHeartRadio; playerStatus must then be non-null.
    if (device != null && org.teleal.cling.support.c.a.f.SourceNameChecks.isIHeartRadio(device.playerStatus.getSource())) {
      StationItem trackMetaData = null;
      
      PlayerStatus ps = device.playerStatus;
      if (ps.currentTrack instanceof StationItem) {
        trackMetaData = (StationItem)ps.currentTrack;
      }
      
      // All four fields must match. episodeId is compared as text, so a track episodeId of 42
      // matches an item episodeId of "42". The item's showId, episodeId, title and subtitle must be
      // non-null.
      if (trackMetaData != null
          && item.showId.equals(trackMetaData.genre2)
          && item.episodeId.equals(trackMetaData.label+"")
          && item.title.equals(trackMetaData.title)
          && item.subtitle.equals(trackMetaData.subtitle)) {
        bPlaying = true;
      }
    }
    
    if (bPlaying) {
      holder.title.setTextColor(WAApplication.instance.getResources().getColor(R.color.red));
    } else {
      holder.title.setTextColor(titleColor);
    }
    
    holder.subtitle.setTextColor(descColor);
    holder.rowView.setBackgroundColor(backgroundColor);
    // A new listener carrying this position is attached on each bind, replacing the one a recycled
    // view held for its earlier row.
    if(rowClickListener!=null)  convertView.setOnClickListener(new EpisodeClickListener(this, position));
    
    return convertView;
  }
}
