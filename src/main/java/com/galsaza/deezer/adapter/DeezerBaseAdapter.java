/*
 * Shared base for the Deezer grid adapters: it stores the select and more listeners that click
 * handlers read, and computes a square cell size from the screen width. It also offers static
 * helpers that load artwork and check whether an item is the active device's current track. Its
 * own BaseAdapter methods return zero or null, so subclasses supply the count and views.
 */
package com.galsaza.deezer.adapter;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.deezer.DeezerImage;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.model.deezer.DeezerSong;

import java.util.List;

public class DeezerBaseAdapter extends BaseAdapter {
	public ItemSelectListener selectListener;
	public ItemMoreListener moreListener;
	protected int itemWidth = 0;
	protected int itemHeight = 0;
	
	public DeezerBaseAdapter()
	{
		// Two cells with three px20 gaps: a screen width of 1080 and a gap of 20 give (1080 - 60)
		// / 2 = 510, with integer division rounding down.
		itemWidth = (WAApplication.instance.screenWidth - (WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px20) * 3)) / 2;
		itemHeight = itemWidth;
	}
	
	public int getCount() {
		return 0;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0L;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		return null;
	}

	public void setSelectListener(ItemSelectListener selectListener) {
		this.selectListener = selectListener;
	}
	
	public void setMoreListener(ItemMoreListener moreListener)
	{
		this.moreListener = moreListener;
	}

	protected static void loadArtwork(Fragment fragment, String url, ImageView imageView) {
		// A fragment with no activity is not attached, so nothing is loaded.
		if(fragment.getActivity()==null)
		{
			return;
		}
		// The request center-crops the image, caches it on disk, skips the memory cache and shows
		// the Deezer default art as placeholder and on error.
		ImageRequestBuilder mImageRequestBuilder = ImageRequestBuilder.from(ImageLoader.defaultConfig).crossFade().centerCrop()
				.diskCache(ImageDiskCachePolicy.ALL)
				.placeholder(Integer.valueOf(R.drawable.defaultrahpsodyartwork_deezer_002))
				.error(Integer.valueOf(R.drawable.defaultrahpsodyartwork_deezer_002))
				.skipMemoryCache().build();
		ImageLoader.load(fragment.getActivity(), imageView, url, mImageRequestBuilder);
	}
	
	// True when the active device is playing this Deezer item from a network song list.
	protected static boolean isCurrentTrack(DeezerItem item)
	{
		if (WAApplication.instance.activeDevice == null)
		{
			return false;
		}
		
		PlayerStatus dStatus = WAApplication.instance.activeDevice.playerStatus;
		String source = dStatus.getSource();
		// The source must contain "Deezer", case-sensitive, or no item counts as current.
		if (source == null || !source.contains("Deezer"))
		{
			return false;
		}

		String trackSource = dStatus.getTrackSource();
		if (trackSource.equals("SONGLIST-NETWORK"))
		{
			if (dStatus.currentTrack instanceof DeezerSong)
			{
				DeezerSong deezerSong = (DeezerSong) dStatus.currentTrack;
				// The id check is a text containment test, so song id 12 also matches an id
				// containing "123"; the item's album title is compared with the song's artist
				// field.
				if(item.id.contains("" + deezerSong.songId) &&
						item.title.equals(deezerSong.title) &&
						item.album!=null&&
						item.album.title.equals(deezerSong.artist))
				{
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Returns the large image URL that DeezerItem.pickLargeImage chooses from the list.
	 */
	protected static String formatArtists(List<DeezerImage> images)
	{
		return DeezerItem.pickLargeImage(images);
	}
}
