/*
 * Shows search-result tracks as rows with a large cover, a title and a more button, with no cap on
 * the row count. Each bind reuses the row's SearchTrackHolder and decides the title color by
 * checking what the application's active device is playing. It hides the subtitle and duration,
 * loads artwork through the base loader and attaches a SearchTrackMoreListener and a
 * SearchTrackRowListener for the row's position. Those listeners read the package-visible tracks
 * field when clicked and report to the listeners held by the base adapter.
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
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.model.deezer.DeezerSong;

import java.util.List;

public final class SearchTrackAdapter extends DeezerBaseAdapter
{
	private LayoutInflater inflater = null;
	private Fragment fragment = null;
	List<DeezerItem> tracks;
	
	
	public SearchTrackAdapter(Fragment frag)
	{
        inflater = LayoutInflater.from(WAApplication.instance);
        fragment = frag;
	}

	public List<DeezerItem> getTracks()
	{
		return tracks;
	}
	
	public void setTracks(List<DeezerItem> tracks)
	{
		this.tracks = tracks;
		notifyDataSetChanged();
	}
	@Override
	public int getCount()
	{
		// A null list counts as 0, which keeps getView from indexing a null list.
		return this.tracks == null ? 0 : this.tracks.size();
	}

	@Override
	public Object getItem(int position)
	{
		return super.getItem(position);
	}

	@Override
	public long getItemId(int position)
	{
		return super.getItemId(position);
	}

	
	@Override
	public View getView(int index, View view, ViewGroup parent)
	{
        SearchTrackHolder holder;
        
        View row = view;
        if (row == null)
        {
            row = inflater.inflate(R.layout.deezer_tracks_item, null);
            holder = new SearchTrackHolder(this);
            holder.cover = (ImageView) row.findViewById(R.id.vimg);
            holder.title = (TextView) row.findViewById(R.id.title);
            holder.subtitle = (TextView) row.findViewById(R.id.subtitle);
            holder.duration = (TextView) row.findViewById(R.id.duration);
            holder.moreButton = (RelativeLayout) row.findViewById(R.id.item_more);
            row.setTag(holder);
        }
        else 
        {
           holder = (SearchTrackHolder) row.getTag();
        }
		
        DeezerItem item = tracks.get(index);
        holder.title.setText(item.title);
        
        // Highlight the row when it is the station track the active device is playing
        boolean isCurrent = false;
        // The highlight needs every step to hold: an active device, a player source containing
        // Deezer, a track source equal to STATION-NETWORK, a current track that is a DeezerSong,
        // and an item id containing the song id's decimal text. For example, songId 42 matches an
        // item id of 42.
        DeviceItem device = WAApplication.instance.activeDevice;
        if( device != null )
        {
            PlayerStatus playerStatus = device.playerStatus;
            String source = playerStatus.getSource();
            if( source != null && source.contains("Deezer") )
            {
            	String trackSource = playerStatus.getTrackSource();
            	if(trackSource.equals("STATION-NETWORK"))
            	{
                	if(playerStatus.currentTrack instanceof DeezerSong)
                    {
                		DeezerSong song = (DeezerSong) playerStatus.currentTrack;
                		if(item.id.contains("" + song.songId))
                		{
                			isCurrent = true;
                		}
                    }					
            	}                
            }
        }
        
        // Both branches set a color, so a recycled row does not keep an old highlight.
        if(isCurrent)
        {
        	holder.title.setTextColor(ThemeColors.textHighlight);
        }
        else
        {
        	holder.title.setTextColor(ThemeColors.textPrimary);
        }
        
        // Search rows show only the title, so both secondary lines are hidden on every bind.
        holder.subtitle.setVisibility(View.GONE);
        holder.duration.setVisibility(View.GONE);
        
        
        Drawable cicon = WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_search_more);
        cicon = DrawableUtils.wrapDrawable(cicon);
        DrawableCompat.setTintList(cicon, DrawableUtils.createColorStateList(ThemeColors.textPrimary, ThemeColors.textSecondary));
        holder.moreButton.setBackground(cicon); 
        // Unlike the other track adapters here, this one takes its artwork from
        // DeezerItem.pickLargeImage rather than formatArtists.
        loadArtwork(this.fragment,DeezerItem.pickLargeImage(item.images), holder.cover);     
        
        // New listeners on each bind carry this row's index and replace those on a recycled row.
        holder.moreButton.setOnClickListener(new SearchTrackMoreListener(this,index));
        row.setBackgroundResource(R.drawable.select_playing_item_bg);
        row.setOnClickListener(new SearchTrackRowListener(this,index));
		
		return row;
	}

    
}
