/*
 * Binds playback entries to square grid cells, optionally capping how many are shown. getCount
 * applies the cap given to the constructor. getView inflates or reuses a cell through a
 * GridViewHolder tag. It writes the entry's streamUrl as the cell text and loads the image from
 * the entry's artist value. No click handling is attached to the cells.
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
import com.galsaza.model.tidal.PlaybackInfo;

import java.util.ArrayList;
import java.util.List;

import config.ThemeColors;
import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;

/** The type Tidal grid adapter. */
public final class TidalGridAdapter extends BaseListAdapter {

  private Context context = null;
  private Resources resources = null;
  /**
   * Replaced wholesale by setItems, which stores the caller's list rather than a copy; a null list
   * counts as zero cells.
   */
  private List<PlaybackInfo> items = new ArrayList<>();
  private String title = "";
  /**
   * The value -1 means uncapped; any other value is the most cells getCount reports.
   */
  private int limit = -1;

  /** Instantiates a new Tidal grid adapter. */
  public TidalGridAdapter(Context context, String title, int limit) {
    this.context = context;
    this.title = title;
    this.limit = limit;
    resources = WAApplication.instance.getResources();
  }

  public void setItems(List<PlaybackInfo> items) {
    this.items = items;
  }

  @Override
  public int getCount() {
    int ret = 0;

    // A limit of -1 shows every item.
    if (limit == -1) {
      ret = items == null ? 0 : items.size();
    } else {
      // Example: limit 6 with 10 items gives 6 cells, while with 4 items it gives 4; limit 0 shows
      // nothing.
      ret = items == null ? 0 : (items.size() >= limit ? limit : items.size());
    }

    return ret;
  }

  @Override
  public Object getItem(int i) {
    // Returns the position, not the entry.
    return i;
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    GridViewHolder holder;
    if (convertView == null) {
      holder = new GridViewHolder();
      convertView = LayoutInflater.from(context).inflate(R.layout.item_tidal_gridview_square, null);
      holder.icon = (ImageView) convertView.findViewById(R.id.vicon);
      holder.title = (TextView) convertView.findViewById(R.id.vtitle);
      holder.description = (TextView) convertView.findViewById(R.id.vdescription);
      convertView.setTag(holder);
    } else {
      holder = (GridViewHolder) convertView.getTag();
    }
    // The position is always below getCount, so with a cap only the first limit entries are ever
    // read.
    PlaybackInfo item = items.get(position);

    holder.title.setTextColor(ThemeColors.textColor);
    holder.title.setText(item.streamUrl);
    // Resets the cell to the default tile so a reused cell drops its previous artwork before the
    // new image loads.
    holder.icon.setImageResource(R.drawable.sourcemanage_tidalhome_013);
    ImageRequestBuilder builder = ImageRequestBuilder.newBuilder(ImageLoader.defaultOptions).centerCrop().dontAnimate().placeholder(Integer.valueOf(R.drawable.sourcemanage_tidalhome_013)).error(Integer.valueOf(R.drawable.sourcemanage_tidalhome_013)).diskCacheStrategy(ImageDiskCachePolicy.SOURCE).build();
    ImageLoader.display(context, holder.icon, item.artist, builder);

    return convertView;
  }

}
