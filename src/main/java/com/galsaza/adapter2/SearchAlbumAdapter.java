/*
 * Shows ShowRef albums as search result rows with image, name and description, reusing row views
 * through a SearchAlbumViewHolder kept in each view's tag. getView binds the text and theme
 * colours, tints and then hides the more button, loads the image via loadAlbumArt, and attaches a
 * SearchAlbumClickListener that holds the position. SearchResultAdapter creates this adapter for
 * result type 4 and supplies its list and listeners.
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
import com.galsaza.model.m.a.ShowRef;

import config.ThemeColors;

import java.util.List;

public final class SearchAlbumAdapter extends SearchBaseAdapter
{
    private Fragment fragment;
	
	public SearchAlbumAdapter(Fragment fragment)
	{
        this.fragment = fragment;
	}

	List<ShowRef> albums = null;
	
	/**
	 * Only stores the reference and does not call notifyDataSetChanged; SearchResultAdapter calls
	 * that itself right after calling this.
	 */
	public final void setAlbums(List<ShowRef> albums) {
		this.albums = albums;
	}
	
	@Override
	public final int getCount()
	{
		return albums == null ? 0 : albums.size();
	}
	
	@Override
	public final Object getItem(int position)
	{
		// Returns the position boxed as an Integer, not the album; callers that need the ShowRef
		// read albums directly.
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
        SearchAlbumViewHolder holder;

        // On first use this inflates the shared search result row layout and caches its views; a
        // recycled view gets its holder back from the tag.
        if (convertView == null) {
        	View v = LayoutInflater.from(WAApplication.instance).inflate(R.layout.iheartradio_search_result_item, null);
        	convertView = v;
        	holder = new SearchAlbumViewHolder(this);
            holder.imageView = (ImageView)v.findViewById(R.id.vimg);
            holder.titleView = (TextView)v.findViewById(R.id.title);
            holder.subtitleView = (TextView)v.findViewById(R.id.subtitle);
            holder.moreButton = (Button)convertView.findViewById(R.id.vmore);
            
            holder.rootView = convertView;
            
            v.setTag(holder);
        } else holder = (SearchAlbumViewHolder) convertView.getTag();

        ShowRef album = albums.get(position);
        holder.titleView.setText(album.name);
        holder.subtitleView.setText(album.description);
        
		// A new drawable is loaded on every bind and passed through DrawableUtils.wrap before
		// DrawableCompat.setTintList applies a state list built from the theme primary and
		// secondary colours.
		Drawable drawable = WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_search_more);
        drawable = DrawableUtils.wrap(drawable);
        DrawableCompat.setTintList(drawable,
                DrawableUtils.createColorStateList(ThemeColors.primaryColor, ThemeColors.secondaryColor));
		holder.moreButton.setBackground(drawable);
		// The button is styled but then hidden with GONE for albums, whatever hideButtons says.
		holder.moreButton.setVisibility(View.GONE);
        
        loadAlbumArt(fragment, holder.imageView, album.imageUrl);

        holder.rootView.setBackgroundColor(backgroundColor);
        holder.titleView.setTextColor(titleColor);
        holder.subtitleView.setTextColor(descColor);
        
        // The click listener is replaced on every bind so a recycled view reports its new
        // position. The listener checks for a null row listener itself.
        convertView.setOnClickListener(new SearchAlbumClickListener(this, position));

        return convertView;
    }
}
