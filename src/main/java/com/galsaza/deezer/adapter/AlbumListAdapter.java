/*
 * Shows Deezer items as grid cells with artwork and a title, hiding the subtitle view. Cells are
 * reused through a SimpleAlbumViewHolder stored in the view tag. Artwork goes through the base
 * class loader, using the item's large image, and its height is set to the square cell size from
 * DeezerBaseAdapter. limitItems caps the count at four, and setItems refreshes the view.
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

public final class AlbumListAdapter extends DeezerBaseAdapter {
	private List<DeezerItem> items;
	private LayoutInflater inflater = null;
	private Fragment fragment = null;
	/**
	 * -1 means no cap; limitItems sets it to 4.
	 */
	private int limit = -1;

	public AlbumListAdapter(Fragment fragment)
	{
		this.inflater = LayoutInflater.from(WAApplication.instance);
		this.fragment = fragment; 
	}

	public final List<DeezerItem> getItems() {
		return this.items;
	}

	public final void setSelectListener(ItemSelectListener selectListener) {
		super.setSelectListener(selectListener);
	}

	public final void setItems(List<DeezerItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}
	
	public final void limitItems()
	{
		// This does not notify the view, so call it before setItems or refresh the view
		// afterwards.
		limit = 4;
	}

	// A negative limit shows every item.
	public final int getCount() {
		int itemCount = 0;
		if(limit < 0)
		{
			if (this.items != null)
				itemCount = this.items.size();
		}
		else
		{
			// With limit 4, ten items show 4 and three items show 3; a null list shows 0.
			if (this.items != null)
				if(this.items.size()>limit)
				{
					itemCount = limit;
				}
				else
				{
					itemCount = this.items.size();
				}
		}
		return itemCount;
	}

	public final Object getItem(int position) {
		return super.getItem(position);
	}

	public final long getItemId(int position) {
		return super.getItemId(position);
	}

	public final View getView(int position, View contentView, ViewGroup parent) {
		SimpleAlbumViewHolder viewHolder;

		if (contentView == null) {
			contentView = this.inflater.inflate(R.layout.deezer_album_item, null);

			// The byte argument only selects the package-visible holder constructor.
			viewHolder = new SimpleAlbumViewHolder(this, (byte) 0);

			viewHolder.artwork = (ImageView) contentView.findViewById(R.id.vimg);
			viewHolder.title = (TextView) contentView.findViewById(R.id.title);
			viewHolder.subtitle = (TextView) contentView.findViewById(R.id.subtitle);

			contentView.setTag(viewHolder);
		}
		else {
			viewHolder = (SimpleAlbumViewHolder) contentView.getTag();
		}

		// position is below getCount, so with a limit set only the first items are ever read.
		DeezerItem item = this.items.get(position);
		
		viewHolder.title.setText(item.title);
		viewHolder.title.setTextColor(ThemeColors.primaryText);
		viewHolder.subtitle.setVisibility(View.GONE);

		AlbumListAdapter.loadArtwork(this.fragment, DeezerItem.pickLargeImage(item.images), viewHolder.artwork);
		// Only the first two cells get the px3 top padding; the others are reset to zero because a
		// recycled view may keep old padding.
		if (position == 0 || position == 1)
		{
			int paddingTop = WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px3);
			contentView.setPadding(0, paddingTop, 0, 0);
		}
		else
		{
			contentView.setPadding(0, 0, 0, 0);
		}
		

		// The cast requires the artwork view's parent in deezer_album_item to be a RelativeLayout.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.artwork.getLayoutParams();
		layoutParams.height = itemHeight;
		viewHolder.artwork.setLayoutParams(layoutParams);

		return contentView;
	}
}
