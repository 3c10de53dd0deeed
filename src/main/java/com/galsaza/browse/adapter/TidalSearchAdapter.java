/*
 * Renders search results in one of four row styles chosen by layoutType. A single inflated layout
 * holds four boxes, and only the chosen box is made visible. Each bind looks up the visible box's
 * views into an ItemHolder, fills in text and artwork, and attaches a SearchItemClickListener to
 * the row. Style 1 also adds a tinted more button wired to SearchMoreClickListener and highlights
 * the track playing on the active device. Both click listeners read items and the listener fields
 * from this adapter when the click happens.
 */
package com.galsaza.browse.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.adapter.BaseListAdapter;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.model.ModelUtil;

import config.ThemeColors;
import com.skin.DrawableUtils;
import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;

/** The type Tidal search adapter. */
public final class TidalSearchAdapter extends BaseListAdapter {

  private Context context;
  /**
   * Package-visible so the click listeners can pass the current list; setItems stores the caller's
   * list itself, and null counts as zero rows.
   */
  List<TidalMediaItem> items = new ArrayList<>();
  /**
   * 0 shows artist rows, 1 track rows with duration and a more button, 2 title and artist rows,
   * and 3 title-only rows. It is read on every bind, so a change affects only rows bound
   * afterwards.
   */
  private int layoutType = 0;
  /**
   * Receives onItemSelect from the more button, which exists only in style 1.
   */
  OnItemSelectListener moreListener;
  /**
   * Receives onItemMore when a whole row is tapped, in every style.
   */
  OnItemMoreListener listener;
  /**
   * Affects only style 1; hiding uses INVISIBLE, so the button still takes up its space.
   */
  private boolean moreButtonHidden = false;

  /** Instantiates a new Tidal search adapter. */
  public TidalSearchAdapter(Context context) {
    this.context = context;
  }

  public List<TidalMediaItem> getItems() {
    return items;
  }

  public void setLayoutType(int layoutType) {
    this.layoutType = layoutType;
  }

  public void setListener(OnItemMoreListener listener) {
    this.listener = listener;
  }

  public void setMoreListener(OnItemSelectListener moreListener) {
    this.moreListener = moreListener;
  }

  public void setItems(List<TidalMediaItem> items) {
    this.items = items;
  }

  public void setMoreButtonHidden(boolean moreButtonHidden) {
    this.moreButtonHidden = moreButtonHidden;
  }

  @Override
  public int getCount() {
    return items == null ? 0 : items.size();
  }

  @Override
  public Object getItem(int i) {
    // Returns the position, not the result item.
    return i;
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(final int position,  View convertView, ViewGroup parent) {
    ItemHolder holder;
    // Only rootView is cached at inflation; the other holder fields are looked up again on every
    // bind because the visible box depends on layoutType.
    if (convertView == null) {
      holder = new ItemHolder();
      convertView = LayoutInflater.from(context).inflate(R.layout.item_tidal_search_main, null);

      holder.rootView = convertView;
      convertView.setTag(holder);
    } else {
      holder = (ItemHolder) convertView.getTag();
    }
    TidalMediaItem item = items.get(position);

    // Each branch shows its own box and hides the other three, because a recycled row may have
    // shown a different style before. A value outside 0 to 3 changes no box, text or image, so the
    // row keeps whatever it showed last.
    if (layoutType == 0) {
      ((RelativeLayout)convertView.findViewById(R.id.vbox1)).setVisibility(View.VISIBLE);
      ((RelativeLayout)convertView.findViewById(R.id.vbox2)).setVisibility(View.GONE);
      ((RelativeLayout)convertView.findViewById(R.id.vbox3)).setVisibility(View.GONE);
      ((RelativeLayout)convertView.findViewById(R.id.vbox4)).setVisibility(View.GONE);


      // Style 0 shows the artist as the row text and uses drawable 016 as placeholder and error
      // image, shared with style 3.
      holder.iconView = (ImageView) convertView.findViewById(R.id.vicon1);
      holder.titleView = (TextView) convertView.findViewById(R.id.vtitle1);

      holder.titleView.setTextColor(ThemeColors.textColor);
      holder.titleView.setText(item.artist);
      ImageRequestBuilder builder = ImageRequestBuilder.newBuilder(ImageLoader.defaultOptions).centerCrop().dontAnimate().placeholder(Integer.valueOf(R.drawable.sourcemanage_tidalhome_016)).error(Integer.valueOf(R.drawable.sourcemanage_tidalhome_016)).diskCacheStrategy(ImageDiskCachePolicy.SOURCE).build();
      ImageLoader.display(context, holder.iconView, item.albumArtUri, builder);
    }
    else if (layoutType == 1) {
      ((RelativeLayout)convertView.findViewById(R.id.vbox1)).setVisibility(View.GONE);
      ((RelativeLayout)convertView.findViewById(R.id.vbox2)).setVisibility(View.VISIBLE);
      ((RelativeLayout)convertView.findViewById(R.id.vbox3)).setVisibility(View.GONE);
      ((RelativeLayout)convertView.findViewById(R.id.vbox4)).setVisibility(View.GONE);

      holder.iconView = (ImageView) convertView.findViewById(R.id.vicon2);
      holder.titleView = (TextView) convertView.findViewById(R.id.vtitle21);
      holder.subtitleView = (TextView) convertView.findViewById(R.id.vtitle22);
      holder.durationView = (TextView) convertView.findViewById(R.id.vsong_duration2);
      holder.moreButton = (Button) convertView.findViewById(R.id.vmore2);

      // Set before the device check so rows without an active device still get the normal color.
      holder.titleView.setTextColor(ThemeColors.textColor);
      holder.titleView.setText(item.title);
      holder.subtitleView.setText(item.artist);
      // The duration value is turned into display text by cling's ModelUtil.
      holder.durationView.setText(ModelUtil.toTimeString(item.duration));

      // Without an active device no track is highlighted; artwork and listeners are still set.
      boolean hasDevice = WAApplication.instance.activeDevice != null;

      // status is null only when there is no device, and the condition below tests hasDevice
      // first, so status is never read in that case.
      PlayerStatus status = hasDevice ? WAApplication.instance.activeDevice.playerStatus : null;

      // Highlight the track that is currently playing on the active device.
      if(hasDevice && status.currentTrack.title.equals(item.title) && status.currentTrack.album.equals(item.album)
          && status.currentTrack.artist.equals(item.artist)) {
        // Reached only when title, album and artist all equal the current track's values; matching
        // the title alone is not enough.
        holder.titleView.setTextColor(ThemeColors.highlightColor);
      } else {
        holder.titleView.setTextColor(ThemeColors.textColor);
      }

      ImageRequestBuilder builder = ImageRequestBuilder.newBuilder(ImageLoader.defaultOptions).centerCrop().dontAnimate().placeholder(Integer.valueOf(R.drawable.sourcemanage_tidalhome_013)).error(Integer.valueOf(R.drawable.sourcemanage_tidalhome_013)).diskCacheStrategy(ImageDiskCachePolicy.SOURCE).build();
      ImageLoader.display(context, holder.iconView, item.albumArtUri, builder);

      // The position is captured per bind; the listener reads moreListener and items only when
      // clicked.
      holder.moreButton.setOnClickListener(new SearchMoreClickListener(this, position));
      holder.moreButton.setVisibility(moreButtonHidden ? View.INVISIBLE : View.VISIBLE);


      // The more icon is wrapped for tinting and given a state list of the text color and the
      // pressed color, so it changes color while pressed. It is rebuilt on every bind.
      final Drawable[] bg = {DrawableUtils.wrapForTint(WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_search_more))};
      android.support.v4.graphics.drawable.DrawableCompat.setTintList(bg[0], DrawableUtils.createColorStateList(ThemeColors.textColor, ThemeColors.pressedColor));
      holder.moreButton.setBackground(bg[0]);
    }
    else if (layoutType == 2) {
      ((RelativeLayout)convertView.findViewById(R.id.vbox1)).setVisibility(View.GONE);
      ((RelativeLayout)convertView.findViewById(R.id.vbox2)).setVisibility(View.GONE);
      ((RelativeLayout)convertView.findViewById(R.id.vbox3)).setVisibility(View.VISIBLE);
      ((RelativeLayout)convertView.findViewById(R.id.vbox4)).setVisibility(View.GONE);

      // Style 2 colors the artist line as well as the title.
      holder.iconView = (ImageView) convertView.findViewById(R.id.vicon3);
      holder.titleView = (TextView) convertView.findViewById(R.id.vtitle3);
      holder.subtitleView = (TextView) convertView.findViewById(R.id.vsong_singername3);

      holder.titleView.setTextColor(ThemeColors.textColor);
      holder.subtitleView.setTextColor(ThemeColors.textColor);
      holder.titleView.setText(item.title);
      holder.subtitleView.setText(item.artist);

      ImageRequestBuilder builder = ImageRequestBuilder.newBuilder(ImageLoader.defaultOptions).centerCrop().dontAnimate().placeholder(Integer.valueOf(R.drawable.sourcemanage_tidalhome_013)).error(Integer.valueOf(R.drawable.sourcemanage_tidalhome_013)).diskCacheStrategy(ImageDiskCachePolicy.SOURCE).build();
      ImageLoader.display(context, holder.iconView, item.albumArtUri, builder);
    }
    else if (layoutType == 3) {
      ((RelativeLayout)convertView.findViewById(R.id.vbox1)).setVisibility(View.GONE);
      ((RelativeLayout)convertView.findViewById(R.id.vbox2)).setVisibility(View.GONE);
      ((RelativeLayout)convertView.findViewById(R.id.vbox3)).setVisibility(View.GONE);
      ((RelativeLayout)convertView.findViewById(R.id.vbox4)).setVisibility(View.VISIBLE);

      // Style 3 has no subtitle and shares drawable 016 with style 0.
      holder.titleView = (TextView) convertView.findViewById(R.id.vtitle4);
      holder.iconView = (ImageView) convertView.findViewById(R.id.vicon4);

      holder.titleView.setTextColor(ThemeColors.textColor);
      holder.titleView.setText(item.title);

      ImageRequestBuilder builder = ImageRequestBuilder.newBuilder(ImageLoader.defaultOptions).centerCrop().dontAnimate().placeholder(Integer.valueOf(R.drawable.sourcemanage_tidalhome_016)).error(Integer.valueOf(R.drawable.sourcemanage_tidalhome_016)).diskCacheStrategy(ImageDiskCachePolicy.SOURCE).build();
      ImageLoader.display(context, holder.iconView, item.albumArtUri, builder);
    }
    // Every layout reaches this line, with or without an active device.
    holder.rootView.setOnClickListener(new SearchItemClickListener(this, position));

    return convertView;
  }

}
