/*
 * Shows Deezer genres as grid cells, with artwork filling the top half and the title the bottom
 * half of the base cell height. Views are reused through a GenreViewHolder in the tag. Each bind
 * attaches a GenreClickListener that sends the tapped position and items to the select listener.
 */
package com.galsaza.deezer.adapter;

import config.ThemeColors;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.deezer.DeezerItem;

import java.util.List;

public final class GenreAdapter extends DeezerBaseAdapter {
	/**
	 * Package-visible so GenreClickListener can pass it to the select listener.
	 */
	List<DeezerItem> items;
	private LayoutInflater inflater = null;
	private Fragment fragment = null;

	public GenreAdapter(Fragment fragment)
	{
		this.inflater = LayoutInflater.from(WAApplication.instance);
		this.fragment = fragment; 
	}

	public final List<DeezerItem> getItems() {
		return items;
	}

	public final void setItems(List<DeezerItem> allSongs) {
		items = allSongs;
		notifyDataSetChanged();
	}

	public final int getCount() {
		return items == null ? 0 : items.size();
	}

	public final Object getItem(int position) {
		return super.getItem(position);
	}

	public final long getItemId(int position) {
		return super.getItemId(position);
	}

	public final View getView(int position, View contentView, ViewGroup parent) {
		GenreViewHolder viewHolder;

		if (contentView == null) {
			contentView = this.inflater.inflate(R.layout.deezer_genre_item, null);

			viewHolder = new GenreViewHolder(this, (byte) 0);

			viewHolder.artwork = (ImageView) contentView.findViewById(R.id.vimg);
			viewHolder.title = (TextView) contentView.findViewById(R.id.title);

			contentView.setTag(viewHolder);
		}
		else {
			viewHolder = (GenreViewHolder) contentView.getTag();
		}

		DeezerItem item = items.get(position);
		viewHolder.title.setText(item.title);
		viewHolder.title.setTextColor(ThemeColors.primaryText);

		GenreAdapter.loadArtwork(this.fragment, DeezerItem.pickLargeImage(item.images), viewHolder.artwork);
		// Only the first two cells get px20 top padding; the others are reset to zero because a
		// reused view may keep old padding.
		if (position == 0 || position == 1)
		{
			int paddingTop = WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px20);
			contentView.setPadding(0, paddingTop, 0, 0);
		}
		else
		{
			contentView.setPadding(0, 0, 0, 0);
		}
		
		// Replaced on each bind so a reused cell reports its current position.
		contentView.setOnClickListener(new GenreClickListener(this, position));

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.artwork.getLayoutParams();
		// Both halves use itemHeight / 2; for example a height of 510 gives 255 each, and an odd
		// height loses one pixel.
		layoutParams.height = itemHeight/2;
		viewHolder.artwork.setLayoutParams(layoutParams);
		
		RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) viewHolder.title.getLayoutParams();
		layoutParams2.height = itemHeight/2;
		viewHolder.title.setLayoutParams(layoutParams2);
		
		return contentView;
	}
}
