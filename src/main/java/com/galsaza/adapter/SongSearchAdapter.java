/*
 * Binds a list of AlbumInfo tracks to search result rows, choosing one of three row layouts by
 * layoutType and reusing rows through a holder kept in the view tag. getView fills the title and
 * artist, shows and styles the more button according to moreVisibility and displayMode, and
 * highlights the track the active device is playing. Each bind attaches row and more-button click
 * listeners, which read itemClickListener and moreListener from this adapter only when tapped.
 * applyArtworkUrls is a separate pass that rewrites each item's albumArtUri from the MusicCache
 * settings map. setItems stores the list without notifying the view.
 */
package com.galsaza.adapter;

import config.AppConfig;
import config.ThemeColors;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.image.loader.ImageSize;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.MusicCache;
import com.galsaza.utils.LocaleUtils;
import com.skin.ViewUtils;
import com.galsaza.utils.WifiIpUtils;

import org.teleal.cling.model.ModelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SongSearchAdapter extends AbstractListAdapter {
  /**
   * Used to inflate rows and to read strings, drawables and dimensions.
   */
  Context            context;
  
  /**
   * The live list: getItems returns this same object, so changes made through it appear on the
   * next redraw.
   */
  List<AlbumInfo>    items         = new ArrayList<AlbumInfo>();
  
  /**
   * Read by SongSearchRowClickListener at tap time; when it is null, row taps do nothing.
   */
  ItemClickListener  itemClickListener;

  Handler    handler       = new Handler();
  
  /**
   * Read by SongSearchMoreClickListener at tap time; when it is null, more-button taps do nothing.
   */
  ItemMenuListener moreListener;

  /**
   * Only read when a row is inflated, so a change affects new rows only; recycled rows keep the
   * layout and holder they were built with.
   */
  int layoutType = ListViewMode.NORMAL;

  /**
   * STYLE_SINGLE shows the more button; any other value makes it INVISIBLE, so it still takes up
   * space in the row.
   */
  int moreVisibility = DisplayMode.STYLE_SINGLE;
  
  /**
   * Picks which fields fill a row: MODE_ARTIST, MODE_ALBUM, or song fields for any other value.
   */
  int displayMode;
  


	/**
	 * Cache settings after "##" replacement, rebuilt on each applyArtworkUrls call.
	 */
	Map<String, String> resolvedNames;

	String[] resolvedKeys;
  
  public SongSearchAdapter(Context context) {
    this.context = context;
  }
  
  public List<AlbumInfo> getItems() {
    return items;
  }
  
  public void setLayoutType(int layoutType)
	{
		this.layoutType = layoutType;
	}
  
  public void setItemClickListener(ItemClickListener l) {
    this.itemClickListener = l;
  }
  
  public void setMoreListener(ItemMenuListener l)
	{
		this.moreListener = l;
	}
  
  public void setItems(List<AlbumInfo> items) {
    this.items = items;
    
  }

  public void setMoreVisibility(int moreVisibility)
	{
		this.moreVisibility = moreVisibility;
	}
  
  @Override
  public int getCount() {
    // A null list counts as empty, so the list shows no rows instead of failing.
    return items == null ? 0 : items.size();
  }

  @Override
  public Object getItem(int position) {
    
    return position;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup partent) {
    DeviceViewHolder holder = null;
    // Views are looked up only when a row is inflated; recycled rows reuse the holder stored in
    // their tag.
    if(convertView == null) {
      holder = new DeviceViewHolder(this);
      
      View view = null;
      LayoutInflater vi = LayoutInflater.from(context);
			// Only the NORMAL layout has artwork and only TTPOD has a duration field; otherwise
			// those holder fields stay null and the null checks below skip them.
			if (layoutType == ListViewMode.NORMAL)
			{
				view = vi.inflate(R.layout.item_msc_search, null);
				holder.icon = (ImageView) view.findViewById(R.id.vsong_img);
			}
			else if (layoutType == ListViewMode.TTPOD)
			{
				view = vi.inflate(R.layout.item_msc_search_ttpod, null);
				holder.durationText = (TextView) view.findViewById(R.id.vsong_duration);
			}
			else
			{
				view = vi.inflate(R.layout.item_msc_search_third, null);
			}
			
			// All three layouts must define vmore, vsong_singername and vsong_name, because these
			// views are used with no null check.
			holder.moreButton = (Button) view.findViewById(R.id.vmore);

      holder.subtitleText = (TextView) view.findViewById(R.id.vsong_singername);
      holder.nameText = (TextView) view.findViewById(R.id.vsong_name);

      holder.rootView = view;
      view.setTag(holder);
      ViewUtils.applyStyle((ViewGroup) view);
      
      convertView = view;
    } else {
      holder = (DeviceViewHolder) convertView.getTag();
    }

    // position must be below items.size(), which getCount guarantees for list-driven calls.
    AlbumInfo song = items.get(position);
    holder.nameText.setText(song.title);

    String subTitle = "";

    String artist = song.artist;
    // The match ignores case, so "TuneIn" is renamed too, but only in the China region; elsewhere
    // the raw artist is shown.
    if (artist.equalsIgnoreCase("tunein"))
    {
    	if (LocaleUtils.isChinaRegion())
    	{
    		artist = context.getString(R.string.title_tune);
    	}
    }
    subTitle = artist;

    holder.subtitleText.setText(subTitle);
    
	if (moreVisibility == DisplayMode.STYLE_SINGLE)
	{
		holder.moreButton.setVisibility(View.VISIBLE);
	}
	else
	{
		holder.moreButton.setVisibility(View.INVISIBLE);
	}
    
	// A sampleRate of 128 or more shows the HQ icon (320 shows it, 96 clears it); clearing matters
	// because a recycled row may still carry the icon.
	if (layoutType == ListViewMode.TTPOD)
	{
		if (holder.nameText != null
				&& song.sampleRate >= 128)
		{
			Drawable drawable = context.getResources().getDrawable(R.drawable.icon_music_hq);
			// setCompoundDrawables draws by the drawable's bounds, so they must be set first or
			// the icon has no size.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			holder.nameText.setCompoundDrawables(null, null, drawable, null);
		}
		else
		{
			holder.nameText.setCompoundDrawables(null, null, null, null);
		}
	}

    if (holder.icon != null)
	{
		// Artwork is requested square at the px100 size, with the same image as placeholder and
		// error fallback, and only the source cached on disk.
		int iconLen = WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px100);
		ImageSize mImageSize = new ImageSize(iconLen, iconLen);
		ImageRequestBuilder mImageRequestBuilder = ImageRequestBuilder.from(ImageLoader.defaultConfig).asBitmap()
				.crossFade().placeholder(Integer.valueOf(R.drawable.global_images))
				.error(Integer.valueOf(R.drawable.global_images))
				.diskCache(ImageDiskCachePolicy.SOURCE)
				.size(mImageSize).build();
		ImageLoader.load(context, holder.icon, song.albumArtUri, mImageRequestBuilder);
	}
    
	if (holder.durationText != null)
	{
		// duration is in milliseconds; for example 215000 becomes 215 seconds before formatting.
		holder.durationText.setText(ModelUtil.toTimeString(song.duration / 1000L));
	}
	
	
	// Artist mode overwrites the title with the artist and the subtitle with the bitrate, and
	// disables the more button so taps on it do nothing.
	if(displayMode == ContentMode.MODE_ARTIST)
	{
		holder.nameText.setText(items.get(position).artist);
		holder.subtitleText.setText(""+items.get(position).bitrate);
		holder.moreButton.setBackgroundResource(R.drawable.select_icon_menu_local_more);
		holder.moreButton.setEnabled(false);
	}
	else if(displayMode == ContentMode.MODE_ALBUM)
	{
		holder.nameText.setText(items.get(position).album);
		holder.subtitleText.setText(items.get(position).artist);
		holder.moreButton.setBackgroundResource(R.drawable.select_icon_menu_local_more);
		holder.moreButton.setEnabled(false);
	}
	else
	{
		// It is re-enabled here because the same view may have been disabled in another mode.
		holder.moreButton.setEnabled(true);
		
		Drawable drawableMore = context.getResources().getDrawable(R.drawable.select_icon_search_more);
		Drawable drawable = DrawableUtils.wrapDrawable(drawableMore);
		ColorStateList titleColorSl = DrawableUtils.createColorStateList(ThemeColors.primaryText, ThemeColors.secondaryText);
		// The tint list colours the more icon with the primary and secondary theme text colours
		// for its different states.
		DrawableCompat.setTintList(drawable, titleColorSl);

		holder.moreButton.setBackground(drawable);
		
		// A new listener on each bind replaces the one a recycled row had, so the tap reports this
		// row's current position.
		holder.moreButton.setOnClickListener(new SongSearchMoreClickListener(this, position));
	}
    
	if (WAApplication.instance.activeDevice != null)
	{
		PlayerStatus dStatus = WAApplication.instance.activeDevice.playerStatus;
		int standardColor = WAApplication.instance.getResources().getColor(R.color.song_title_fg);
		int lightColor = ThemeColors.highlightText;
		// A row counts as playing only when title, album and artist all equal the device's current
		// track, and then its title gets the highlight colour.
		if (dStatus.currentTrack.title.equals(song.title) &&
				dStatus.currentTrack.album.equals(song.album) &&
				dStatus.currentTrack.artist.equals(song.artist))
		{
			holder.nameText.setTextColor(lightColor);
		} else {
			// When the title does not match, AppConfig picks larger text sizes, the highlight
			// colour, or the primary text colour, checked in that order.
			if(AppConfig.isLargeTitle)
			{
				holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.ts_bigger));
				holder.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.ts_15));
			}
			else if(AppConfig.isHighlighted)
			{
				holder.nameText.setTextColor(ThemeColors.highlightText);
			}
			else
			{
				holder.nameText.setTextColor(ThemeColors.primaryText);
			}
		}
	}
    
    holder.rootView.setOnClickListener(new SongSearchRowClickListener(this, position));
    
    return convertView;
  }

	// Fills in each item's artwork URL from the cached map whose key contains the item's file name,
	// with "##" in the cached value replaced by the device IP.
	public final void applyArtworkUrls()
	{
		MusicCache cache = MusicCache.getInstance();

		// The IP is read once per pass and put in place of every "##" in the cached values.
		String ip = WifiIpUtils.getIpAddress2(context);

		Map<String, String> tempHashMap = new HashMap<String, String>();

		String[] keyHashSet = cache.settings.keySet().toArray(new String[0]);

		for (int i = 0; i < keyHashSet.length; i++)
		{
			String key = keyHashSet[i];
			String value = cache.settings.get(key).replace("##", ip);
			tempHashMap.put(key, value);
		}

		resolvedNames = tempHashMap;

		// A snapshot of the keys, scanned below for each item.
		this.resolvedKeys = resolvedNames.keySet().toArray(new String[0]);

		int count = getCount();

		for (int i = 0; i < count; i++)
		{
			AlbumInfo alinfo = items.get(i);
			String url = alinfo.playUri;
			String name = url.substring(url.lastIndexOf("/") + 1);

			String foundKey = "";
			boolean isFound = false;
			// The first key in array order that contains the name wins; HashMap order is not
			// defined, so when several keys match, which one wins is not fixed.
			for (int j = 0; j < resolvedKeys.length; j++)
			{
				foundKey = resolvedKeys[j];
				if (foundKey.contains(name))
				{
					isFound = true;
					break;
				}
			}

			// Items with no matching key keep their current albumArtUri.
			if (isFound)
			{
				alinfo.albumArtUri = resolvedNames.get(foundKey);
			}
		}
	}
}
