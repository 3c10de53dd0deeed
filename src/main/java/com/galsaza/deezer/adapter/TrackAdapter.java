/*
 * Shows tracks as rows with artwork, a title, an album-and-artist subtitle, a duration and a more
 * button, optionally capped at ten rows by limitToTen. setTracks replaces the list and asks for a
 * redraw. getView recycles rows through a TrackHolder in the tag and rebinds every view and
 * listener on each call. Clicks go through TrackMoreListener and TrackRowListener, which read the
 * package-visible tracks list and the base adapter's listeners at click time.
 */
package com.galsaza.deezer.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import config.ThemeColors;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.TimeUtils;
import com.galsaza.model.deezer.DeezerItem;

import java.util.List;

public final class TrackAdapter extends DeezerBaseAdapter {
	private LayoutInflater inflater = null;
	private Fragment fragment = null;

	/**
	 * -1 means no cap; limitToTen sets it to 10.
	 */
	private int limit = -1;
	List<DeezerItem> tracks;
	
	public TrackAdapter(Fragment frag) {
		super();
		inflater = LayoutInflater.from(WAApplication.instance);
		fragment = frag;
	}

	public List<DeezerItem> getTracks() {
		return tracks;
	}

	@Override
	public void setMoreListener(ItemMoreListener listener) {
		super.setMoreListener(listener);
	}

	@Override
	public void setSelectListener(ItemSelectListener listener) {
		super.setSelectListener(listener);
	}

	public void setTracks(List<DeezerItem> trackList )
	{
		tracks = trackList;
		notifyDataSetChanged();
	}
	
    public void limitToTen()
    {
        limit = 10;
    }
	
	/**
	 * Once limitToTen is called the cap is ten, so 25 tracks count as 10 and 6 count as 6. A null
	 * list counts as 0, which also keeps getView off a null list.
	 */
	public int getCount()
	{
		int count = 0;
		if(limit < 0)
		{
			count = tracks == null ? 0 : tracks.size();
		}
		else
		{
			count = tracks == null ? 0 : tracks.size() <= limit ? tracks.size() : limit;
		}
		return count;
	}

	public Object getItem(int position) {
		return super.getItem(position);
	}

	public long getItemId(int position) {
		return super.getItemId(position);
	}

	@Override
	public View getView(int position, View view, ViewGroup parentViewGroup)
    {
        View row = view;
        
        TrackHolder holder;
        if (row == null)
        {
            row = inflater.inflate(R.layout.deezer_tracks_item, null);
            holder = new TrackHolder(this);
            holder.cover = (ImageView) row.findViewById(R.id.vimg);
            holder.title = (TextView) row.findViewById(R.id.title);
            holder.subtitle = (TextView) row.findViewById(R.id.subtitle);
            holder.duration = (TextView) row.findViewById(R.id.duration);
            holder.moreButton = (RelativeLayout) row.findViewById(R.id.item_more);
            row.setTag(holder);
        }
        else 
        {
           holder = (TrackHolder) row.getTag();
        }
        
        DeezerItem item = tracks.get(position);
        // The subtitle is the album title, then " - " and the artist title. Unlike in
        // LimitedTrackAdapter, it is set even when empty and its visibility is not changed.
        String subtitleString = "";
        if(item.album!=null)
        {
            subtitleString += item.album.title;	
        }
        if(item.artist!=null)
        {
            subtitleString += " - " + item.artist.title;	
        }
        
        holder.title.setText(item.title);
        // Colors are chosen in this order: the current track is highlighted, otherwise primary
        // when item.tracks is set, otherwise secondary.
        holder.title.setTextColor( super.isCurrentTrack(item) ? ThemeColors.textHighlight : (item != null && item.tracks != null ? ThemeColors.textPrimary : ThemeColors.textSecondary));
        holder.subtitle.setText(subtitleString);
        holder.subtitle.setTextColor(ThemeColors.textSecondary);
        
        // The duration text comes from TimeUtils.formatMinutesSeconds on item.duration, and its
        // visibility is left as inflated.
        String durationString = TimeUtils.formatMinutesSeconds(item.duration);
    	holder.duration.setText(durationString);
        holder.duration.setTextColor(ThemeColors.textSecondary);
       
        loadArtwork(this.fragment,formatArtists(item.images), holder.cover);        
        
        Drawable cicon = WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_search_more);
        cicon = DrawableUtils.wrapDrawable(cicon);
        DrawableCompat.setTintList(cicon, DrawableUtils.createColorStateList(ThemeColors.textPrimary, ThemeColors.textSecondary));
        holder.moreButton.setBackground(cicon); 
        // Fresh listeners on each bind carry this row's position and replace any on a recycled
        // row.
        holder.moreButton.setOnClickListener(new TrackMoreListener(this,position));
        row.setBackgroundResource(R.drawable.select_playing_item_bg);
        row.setOnClickListener(new TrackRowListener(this,position));        
		return row;
	}
}
