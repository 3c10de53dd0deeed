/*
 * Shows ArtistRef items as single-line search rows with name and image, recycling views through a
 * SearchTrackViewHolder stored in the tag. getView hides the subtitle and colours the title red
 * when isCurrentPlaying matches the item id. It tints the more button and attaches
 * SearchTrackMoreClickListener to the button and SearchTrackClickListener to the row, which
 * forward to moreClickListener and rowClickListener. SearchResultAdapter uses this adapter for
 * result type 2.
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
import com.galsaza.model.m.a.ArtistRef;

import config.ThemeColors;

import java.util.List;

public final class SearchTrackAdapter extends SearchBaseAdapter
{
    private Fragment fragment;
	
	public SearchTrackAdapter(Fragment fragment)
	{
        this.fragment = fragment;
	}

	List<ArtistRef> tracks = null;
	
	/**
	 * Stores the reference without redrawing; SearchResultAdapter calls notifyDataSetChanged right
	 * after calling this.
	 */
	public final void setTracks(List<ArtistRef> tracks) {
		this.tracks = tracks;
	}
	
	@Override
	public final int getCount()
	{
		return tracks == null ? 0 : tracks.size();
	}
	
	@Override
	public final Object getItem(int position)
	{
		// Returns the boxed position rather than the ArtistRef.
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
        SearchTrackViewHolder holder;

        // Views are looked up only for a newly inflated row; a reused row takes its holder from
        // the tag.
        if (convertView == null) {
        	View v = LayoutInflater.from(WAApplication.instance).inflate(R.layout.iheartradio_search_result_item, null);
        	convertView = v;
        	holder = new SearchTrackViewHolder(this);
            holder.imageView = (ImageView)v.findViewById(R.id.vimg);
            holder.titleView = (TextView)v.findViewById(R.id.title);
            holder.subtitleView = (TextView)v.findViewById(R.id.subtitle);
            holder.moreButton = (Button)convertView.findViewById(R.id.vmore);
            
            holder.rootView = convertView;
            
            v.setTag(holder);
        } else holder = (SearchTrackViewHolder) convertView.getTag();

        ArtistRef track = tracks.get(position);
        holder.titleView.setText(track.name);
        // The subtitle is hidden on every bind, and nothing in this adapter shows it again.
        holder.subtitleView.setVisibility(View.GONE);
        
        // Both branches set the title colour so a recycled row does not stay red from an earlier
        // item.
        if (isCurrentPlaying(track.id)) {
        	holder.titleView.setTextColor(WAApplication.instance.getResources().getColor(R.color.red));
        } else {
        	holder.titleView.setTextColor(titleColor);
        }
        
        holder.rootView.setBackgroundColor(backgroundColor);
        holder.subtitleView.setTextColor(descColor);
        
        loadAlbumArt(fragment, holder.imageView, track.imageUrl);

		// A new drawable is loaded and tinted on each bind from the theme primary and secondary
		// colours.
		Drawable drawable = WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_search_more);
        drawable = DrawableUtils.wrap(drawable);
        DrawableCompat.setTintList(drawable,
                DrawableUtils.createColorStateList(ThemeColors.primaryColor, ThemeColors.secondaryColor));
		holder.moreButton.setBackground(drawable);

		// more button
		holder.moreButton.setOnClickListener(new SearchTrackMoreClickListener(this, position));
        // INVISIBLE keeps the button's space in the row layout while buttons are hidden.
        holder.moreButton.setVisibility(hideButtons ? View.INVISIBLE : View.VISIBLE);

        // click listener
        convertView.setOnClickListener(new SearchTrackClickListener(this, position));
        
        return convertView;
    }
}
