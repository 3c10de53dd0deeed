/*
 * Shared base for the search and station list adapters. It picks row colours from ThemeColors once
 * at construction and holds the hideButtons flag and the two tap listeners that the subclasses'
 * click handlers read. It also offers the loadAlbumArt and isCurrentPlaying helpers. Its own
 * BaseAdapter methods describe an empty list, so a bare instance shows nothing; the subclasses
 * override all four.
 */
package com.galsaza.adapter2;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequest;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.m.a.StationItem;

import config.AppConfig;
import config.ThemeColors;

public class SearchBaseAdapter extends BaseAdapter
{
	/**
	 * Subclasses read this in getView, so a change takes effect only on the next bind.
	 */
	protected boolean hideButtons = false;
	
	int titleColor;
	int descColor;
	int backgroundColor;
	int accentColor;
	int highlightColor;
	
	/**
	 * The colour values are copied into int fields once, so later changes to ThemeColors do not
	 * reach an adapter that already exists. The two branches differ only in highlightColor.
	 */
	public SearchBaseAdapter()
	{
		// the highlight colour follows the background or the description colour
		if (AppConfig.highlightWithBackground) {
			accentColor = ThemeColors.primaryColor;
			highlightColor = ThemeColors.backgroundColor;
			titleColor = ThemeColors.primaryColor;
			descColor = ThemeColors.secondaryColor;
			backgroundColor = ThemeColors.backgroundColor;
		} else {
			accentColor = ThemeColors.primaryColor;
			highlightColor = ThemeColors.secondaryColor;
			titleColor = ThemeColors.primaryColor;
			descColor = ThemeColors.secondaryColor;
			backgroundColor = ThemeColors.backgroundColor;
		}
	}
	
	public final void setHideButtons(boolean hideButtons) {
		this.hideButtons = hideButtons;
	}
	
	/**
	 * Both fields are public and are set directly; SearchResultAdapter copies its own listeners
	 * into the inner adapter it shows.
	 */
	public OnMoreClickListener rowClickListener; // row taps
	public OnItemClickListener moreClickListener; // more / like button taps
	
	@Override
	public int getCount()
	{
		return 0;
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		return null;
	}
	
	/**
	 * Does nothing when getActivity returns null, so a bind after the fragment has lost its
	 * activity loads no image. Otherwise it shows the default album art as both the placeholder
	 * and the error image, with disk cache policy ALL.
	 */
	protected static void loadAlbumArt(Fragment fragment, final ImageView target, String path) {
		if (fragment.getActivity() != null) {
			ImageRequest imgRequest = ImageRequest.newBuilder(ImageLoader.defaultConfig)
					.diskCachePolicy(ImageDiskCachePolicy.ALL)
					.placeholder(Integer.valueOf(R.drawable.global_album_default))
					.errorImage(Integer.valueOf(R.drawable.global_album_default))
					.build();
			
			ImageLoader.display(fragment.getActivity(), target, path, imgRequest);
		}
	}
	
	/**
	 * Returns true only when there is an active device, its source passes
	 * SourceNameChecks.isIHeartRadio, and the current track is a StationItem whose genre2 equals
	 * the given id. A track of any other type gives false.
	 */
	protected static boolean isCurrentPlaying(String radioId) {
		DeviceItem device = WAApplication.instance.activeDevice;
		if (device == null) return false;
		
		PlayerStatus status = device.playerStatus;
		if (!org.teleal.cling.support.c.a.f.SourceNameChecks.isIHeartRadio(status.getSource())) return false;
		
		StationItem track = null;
		if(status.currentTrack instanceof StationItem)
        {
        	track = (StationItem)status.currentTrack;
        }
		return track != null && track.genre2.equals(radioId);
    }
}
