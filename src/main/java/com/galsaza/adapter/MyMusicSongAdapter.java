/*
 * Lists AlbumInfo tracks with a title, an artist-album line, a high-quality marker and a duration,
 * and highlights the row matching the active device's current track. Rows reuse a
 * SearchResultHolder kept as the view tag. Each bind attaches new click listeners: the more button
 * routes to the item listener with the full list, and a tap on the row itself routes to the more
 * listener with only the position.
 */
package com.galsaza.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.PlayerStatus;
import com.skin.ViewUtils;

import org.teleal.cling.model.ModelUtil;

import java.util.ArrayList;
import java.util.List;

public final class MyMusicSongAdapter extends BaseAdapter
{
	/**
	 * Called by MoreClickListener, which is attached to each row's more button.
	 */
	OnItemClickListener itemListener;
	/**
	 * Called by MyMusicSongClickListener, which is attached to each row's root view.
	 */
	OnMoreClickListener moreListener;
	private Context context;
	private List<AlbumInfo> items = new ArrayList();

	public MyMusicSongAdapter(Context context)
	{
		this.context = context;
	}

	public final List<AlbumInfo> getItems()
	{
		return this.items;
	}

	public final void setMoreListener(OnMoreClickListener listener)
	{
		this.moreListener = listener;
	}

	public final void setItemListener(OnItemClickListener listener)
	{
		this.itemListener = listener;
	}

	/**
	 * Stored by reference; null is accepted, and getCount then returns 0.
	 */
	public final void setItems(List<AlbumInfo> items)
	{
		this.items = items;
	}

	public final int getCount()
	{
		if (this.items == null)
			return 0;
		return this.items.size();
	}

	public final Object getItem(int position)
	{
		return Integer.valueOf(position);
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final View getView(final int position, View convertView, final ViewGroup parent)
	{
		SearchResultHolder holder = null;
		if (convertView == null) {
			holder = new SearchResultHolder();
			convertView = LayoutInflater.from(this.context).inflate(R.layout.item_msc_search_ttpod, null);
			holder.cover = ((ImageView)convertView.findViewById(R.id.vsong_img));
			holder.duration = ((TextView)convertView.findViewById(R.id.vsong_duration));
			holder.moreButton = ((Button)convertView.findViewById(R.id.vmore));
			holder.singerName = ((TextView)convertView.findViewById(R.id.vsong_singername));
			holder.songName = ((TextView) convertView.findViewById(R.id.vsong_name));
			holder.rootView = convertView;
			convertView.setTag(holder);
			// Runs only when the row is first inflated, never on a recycled row.
			ViewUtils.prepareViews((ViewGroup)convertView);
		} else {
			holder = (SearchResultHolder) convertView.getTag();
		}
		AlbumInfo item = this.items.get(position);
		holder.cover.setVisibility(View.GONE);
		holder.songName.setText(item.title);
		holder.singerName.setText(item.artist + "-" + item.album);
		// A sampleRate of 128 or more puts the HQ icon at the end of the title, so 320 shows it
		// and 96 does not; the else branch clears it so a recycled row does not keep it.
		if ((holder.songName != null) && (item.sampleRate >= 128)) {
			Drawable drawable = this.context.getResources().getDrawable(R.drawable.icon_music_hq);
			// setCompoundDrawables draws nothing without explicit bounds, so the bounds are set to
			// the drawable's minimum size.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			holder.songName.setCompoundDrawables(null, null, drawable, null);
		} else {
			holder.songName.setCompoundDrawables(null, null, null, null);
		}
		if (holder.duration != null) {
			// duration is divided as milliseconds with integer division, so 215999 becomes 215
			// seconds before ModelUtil.toTimeString formats it.
			holder.duration.setText(ModelUtil.toTimeString(item.duration / 1000L));
		}
		holder.moreButton.setEnabled(true);
		holder.moreButton.setBackgroundResource(R.drawable.select_icon_search_more);
		holder.moreButton.setOnClickListener(new MoreClickListener(this, position));
		// Reset to white first, so a recycled row loses an earlier highlight when no device is
		// active.
		holder.songName.setTextColor(this.context.getResources().getColor(R.color.white));
		if (WAApplication.instance.activeDevice != null) {
			PlayerStatus playerStatus = WAApplication.instance.activeDevice.playerStatus;
			int color = WAApplication.instance.getResources().getColor(R.color.song_title_fg);
			// The row is highlighted only when title, album and artist all equal the current
			// track's values, using case-sensitive equals.
			if ((playerStatus.currentTrack.title.equals(item.title)) && (playerStatus.currentTrack.album.equals(item.album)) && (playerStatus.currentTrack.artist.equals(item.artist)))
				holder.songName.setTextColor(color);
			else
				holder.songName.setTextColor(this.context.getResources().getColor(R.color.white));
		}
		// Bound to the whole row on every bind, so the position it reports is the current one.
		holder.rootView.setOnClickListener(new MyMusicSongClickListener(this, position));
		return convertView;
	}
}
