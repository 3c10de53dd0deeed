/*
 * Binds a list of media items to playlist rows. getCount sizes the list from the stored items.
 * getView inflates a row or reuses one, fills in the title, track count, a fixed description and
 * the artwork, then attaches a PlaylistClickListener. That listener forwards the row's position to
 * the registered OnItemClickListener. Rows are reused through a PlaylistViewHolder kept in the
 * view tag.
 */
package com.galsaza.browse.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.adapter.BaseListAdapter;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.ArrayList;
import java.util.List;

import config.ThemeColors;
import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;

/** The type Mood playlist adapter. */
public final class MoodPlaylistAdapter extends BaseListAdapter {

  private Context context = null;
  /**
   * Taken from the application instance rather than the passed context; used for the track-count
   * suffix and the description string.
   */
  private Resources resources = null;
  /**
   * After setItems this is the caller's list itself, not a copy, and it may be null, which
   * getCount reports as zero rows.
   */
  private List<TidalMediaItem> items = new ArrayList<>();
  /**
   * Package-visible so PlaylistClickListener can read it when a click happens; while it is null,
   * clicks do nothing.
   */
  OnItemClickListener listener;

  /** Instantiates a new Mood playlist adapter. */
  public MoodPlaylistAdapter(Context context) {
    this.context = context;
    resources = WAApplication.instance.getResources();
  }

  public List<TidalMediaItem> getItems() {
    return items;
  }

  public void setListener(OnItemClickListener listener) {
    this.listener = listener;
  }

  public void setItems(List<TidalMediaItem> items) {
    this.items = items;
  }

  @Override
  public int getCount() {
    return items == null ? 0 : items.size();
  }

  @Override
  public Object getItem(int position) {
    // Returns the position boxed, not the media item; callers wanting the data use
    // getItems().get(position).
    return position;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(final int position,  View convertView, ViewGroup parent) {
    PlaylistViewHolder holder;
    // Views are looked up only once per inflated row and cached in the holder tag, so a reused row
    // skips both inflation and lookups.
    if (convertView == null) {
      holder = new PlaylistViewHolder();
      convertView = LayoutInflater.from(context).inflate(R.layout.item_tidal_playlists_listview, null);
      holder.rootView = convertView;
      holder.icon = (ImageView) convertView.findViewById(R.id.vicon);
      holder.title = (TextView) convertView.findViewById(R.id.vtitle);
      holder.description = (TextView) convertView.findViewById(R.id.vdescription);
      holder.tracks = (TextView) convertView.findViewById(R.id.vtxt_tracks);
      convertView.setTag(holder);
    } else {
      holder = (PlaylistViewHolder) convertView.getTag();
    }
    // Safe to index because the list view asks only for positions below getCount, so items is
    // non-null and large enough here.
    TidalMediaItem item = items.get(position);

    holder.title.setTextColor(ThemeColors.textColor);
    holder.title.setText(item.title);
    // Example: a track count of 12 renders as 12, then a space, then the lowercased resource
    // string.
    holder.tracks.setText(item.track + " " + resources.getString(R.string.sourcemanage_tidal_007).toLowerCase());
    holder.description.setText(resources.getString(R.string.sourcemanage_tidal_008));
    // Resets the icon first so a recycled row does not keep the previous item's artwork while the
    // loader runs; the same drawable serves as placeholder and error image.
    holder.icon.setImageResource(R.drawable.sourcemanage_tidalhome_014);
    ImageRequestBuilder builder = ImageRequestBuilder.newBuilder(ImageLoader.defaultOptions).centerCrop().dontAnimate().placeholder(Integer.valueOf(R.drawable.sourcemanage_tidalhome_012)).error(Integer.valueOf(R.drawable.sourcemanage_tidalhome_012)).diskCacheStrategy(ImageDiskCachePolicy.SOURCE).build();
    ImageLoader.display(context, holder.icon, item.albumArtUri, builder);

    // A new listener is bound on every call because a recycled row may now stand for a different
    // position.
    holder.rootView.setOnClickListener(new PlaylistClickListener(this, position));

    return convertView;
  }

}
