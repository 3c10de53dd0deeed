/*
 * Shows SearchSong results as rows with title, artist name and image, recycling views through a
 * SearchArtistViewHolder in each view's tag. getView marks the item that is playing in red via
 * isCurrentPlaying and tints the more button from the theme. It attaches two listeners:
 * SearchArtistMoreClickListener on the button, routed to moreClickListener, and
 * SearchArtistClickListener on the row, routed to rowClickListener. SearchResultAdapter uses this
 * adapter for result type 3.
 */
package com.galsaza.adapter2;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.m.a.SearchSong;

import config.ThemeColors;

import java.util.List;

public final class SearchArtistAdapter extends SearchBaseAdapter
{
    private Fragment fragment;
	
	public SearchArtistAdapter(Fragment fragment)
	{
        this.fragment = fragment;
	}

	List<SearchSong> artists = null;
	
	/**
	 * Stores the reference only; the caller must follow this with notifyDataSetChanged, as
	 * SearchResultAdapter does.
	 */
	public final void setArtists(List<SearchSong> artists) {
		this.artists = artists;
	}
	
	@Override
	public final int getCount()
	{
		return artists == null ? 0 : artists.size();
	}
	
	@Override
	public final Object getItem(int position)
	{
		// Returns the boxed position, not the SearchSong.
		return position;
	}
	
	@Override
	public final long getItemId(int position)
	{
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
        SearchArtistViewHolder holder;

        // Inflates the row and looks up its views only when no recycled view is given.
        if (convertView == null) {
        	View v = LayoutInflater.from(WAApplication.instance).inflate(R.layout.iheartradio_search_result_item, null);
        	convertView = v;
        	holder = new SearchArtistViewHolder(this);
            holder.imageView = (ImageView)v.findViewById(R.id.vimg);
            holder.titleView = (TextView)v.findViewById(R.id.title);
            holder.subtitleView = (TextView)v.findViewById(R.id.subtitle);
            holder.moreButton = (Button)convertView.findViewById(R.id.vmore);
            
            holder.rootView = convertView;
            
            v.setTag(holder);
        } else holder = (SearchArtistViewHolder) convertView.getTag();

        SearchSong artist = artists.get(position);
        holder.titleView.setText(artist.title);
        holder.subtitleView.setText(artist.artist);
        
        // The title colour is set in both branches because a recycled row may still be red from an
        // earlier item. The match compares artist.id with the genre2 of the StationItem that is
        // playing.
        if (isCurrentPlaying(artist.id)) {
        	holder.titleView.setTextColor(WAApplication.instance.getResources().getColor(R.color.red));
        } else {
        	holder.titleView.setTextColor(titleColor);
        }

        loadAlbumArt(fragment, holder.imageView, artist.imageUrl);
        
        holder.rootView.setBackgroundColor(backgroundColor);
        holder.subtitleView.setTextColor(descColor);
        
		// A fresh copy of the more icon is tinted on every bind with a colour state list built
		// from the theme primary and secondary colours.
		Drawable drawable = WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_search_more);
        drawable = DrawableUtils.wrap(drawable);
        DrawableCompat.setTintList(drawable,
                DrawableUtils.createColorStateList(ThemeColors.primaryColor, ThemeColors.secondaryColor));
		holder.moreButton.setBackground(drawable);

		// more button
        holder.moreButton.setOnClickListener(new SearchArtistMoreClickListener(this, position));
        // INVISIBLE rather than GONE keeps the button's space, so the row layout stays the same
        // whether or not buttons are hidden.
        holder.moreButton.setVisibility(hideButtons ? View.INVISIBLE : View.VISIBLE);

        // Both listeners are replaced on each bind so they carry the current position rather than
        // one from an earlier item.
        convertView.setOnClickListener(new SearchArtistClickListener(this, position));
        
        return convertView;
    }
}
