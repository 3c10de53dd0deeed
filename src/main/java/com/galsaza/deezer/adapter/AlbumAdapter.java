/*
 * Binds a list of DeezerItem entries to grid cells that show a cover, a title and an optional
 * count line. setTracks swaps the list and triggers a redraw, while showTrackCount and limitItems
 * are switches that take effect on the next count or bind. getView reuses recycled rows through
 * the AlbumHolder kept in the row's tag. It then fills text, theme colors and artwork, and sets
 * the cover height from the inherited loader and itemHeight.
 */
package com.galsaza.deezer.adapter;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import config.ThemeColors;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.deezer.DeezerItem;

import java.util.List;

public final class AlbumAdapter extends DeezerBaseAdapter
{
	private LayoutInflater inflater = null;
	private Fragment fragment = null;
	private List<DeezerItem> tracks;
	private boolean showTrackCount = false;
	/**
	 * -1 means no cap; limitItems sets it to 4.
	 */
	private int maxItems = -1;
	
	public AlbumAdapter(Fragment frag)
	{
        inflater = LayoutInflater.from(WAApplication.instance);
        fragment = frag;
	}

	public List<DeezerItem> getTracks()
	{
		return tracks;
	}
	
	@Override
	public void setMoreListener(ItemMoreListener listener)
	{
		super.setMoreListener(listener);
	}
	
	public void setTracks(List<DeezerItem> tracks)
	{
		this.tracks = tracks;
		notifyDataSetChanged();
	}
	
	public void showTrackCount()
	{
		showTrackCount = true;
	}
	
	public void limitItems()
	{
		this.maxItems = 4;
	}
	
	@Override
	public int getCount()
	{
		int n;
		if(this.maxItems < 0)
		{
			//No limit
			n = this.tracks == null ? 0 : this.tracks.size();
		}
		else
		{
			n = this.tracks == null ? 0 : this.tracks.size() > this.maxItems ? this.maxItems : this.tracks.size();
		}
		return n;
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
        View row = view;
        
        AlbumHolder holder;
        if (row == null)
        {
            row = inflater.inflate(R.layout.deezer_album_item, null);
            holder = new AlbumHolder(this);
            holder.cover = (ImageView) row.findViewById(R.id.vimg);
            holder.title = (TextView) row.findViewById(R.id.title);
            holder.subtitle = (TextView) row.findViewById(R.id.subtitle);
            row.setTag(holder);
        }
        else 
        {
           holder = (AlbumHolder) row.getTag();
        }

        DeezerItem item = tracks.get(index);
        holder.title.setText(item.title);
        holder.title.setTextColor(ThemeColors.textPrimary);
        holder.subtitle.setTextColor(ThemeColors.textSecondary);
        if(this.showTrackCount)
        {
            holder.subtitle.setVisibility(View.VISIBLE);
        	// The number shown is item.fans, followed by the lowercased Tracks string.
        	holder.subtitle.setText(item.fans + " " + WAApplication.instance.getResources().getString(R.string.Tracks).toLowerCase());	
        }
        else
        {
        	holder.subtitle.setVisibility(View.GONE);	
        }
        
        
        loadArtwork(this.fragment,formatArtists(item.images), holder.cover);        

    	// The first two cells get extra top padding
    	if((index == 0)||(index == 1))
    	{
            int pt_20 = WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px3);
    	    row.setPadding(0, pt_20, 0, 0);
    	}
    	else
    	{
    	    // A recycled row may have been bound at index 0 or 1, so padding is reset here to drop
    	    // its extra top space.
    	    row.setPadding(0,0,0,0);
    	}
    	
        // The cover height is forced to the inherited itemHeight on every bind. The cast requires
        // the cover's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) holder.cover.getLayoutParams();
        ll.height = itemHeight;
        holder.cover.setLayoutParams(ll);
		
		return row;
	}

    
   
}
