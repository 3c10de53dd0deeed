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
import com.galsaza.model.DeviceStatus2;
import com.skin.ViewUtils;

import org.teleal.cling.model.ModelUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results for AlbumInfo items. The row whose title, album and artist match the active
 * device's current track gets the highlight colour.
 */
public final class SearchResultAdapter3 extends BaseAdapter
{
	OnItemClickListener itemListener;
	OnMoreClickListener moreListener;
	private Context context;
	private List<AlbumInfo> items = new ArrayList();

	public SearchResultAdapter3(Context paramContext)
	{
		this.context = paramContext;
	}

	public final List<AlbumInfo> getItems()
	{
		return this.items;
	}

	public final void setMoreListener(OnMoreClickListener paramOnMoreClickListener)
	{
		this.moreListener = paramOnMoreClickListener;
	}

	public final void setItemListener(OnItemClickListener paramOnItemClickListener)
	{
		this.itemListener = paramOnItemClickListener;
	}

	public final void setItems(List<AlbumInfo> paramList)
	{
		this.items = paramList;
	}

	public final int getCount()
	{
		// A null list counts as empty.
		if (this.items == null)
			return 0;
		return this.items.size();
	}

	public final Object getItem(int paramInt)
	{
		return Integer.valueOf(paramInt);
	}

	public final long getItemId(int paramInt)
	{
		return paramInt;
	}

	public final View getView(final int paramInt, View paramView, final ViewGroup paramViewGroup)
	{
		SearchResultHolder holder = null;
		if (paramView == null) {
			holder = new SearchResultHolder();
			paramView = LayoutInflater.from(this.context).inflate(R.layout.item_msc_search_ttpod, null);
			holder.cover = ((ImageView)paramView.findViewById(R.id.vsong_img));
			holder.duration = ((TextView)paramView.findViewById(R.id.vsong_duration));
			holder.moreButton = ((Button)paramView.findViewById(R.id.vmore));
			holder.singerName = ((TextView)paramView.findViewById(R.id.vsong_singername));
			holder.songName = ((TextView) paramView.findViewById(R.id.vsong_name));
			holder.rootView = paramView;
			paramView.setTag(holder);
			// Runs only when a row view is first inflated, not on reuse.
			ViewUtils.prepareViews((ViewGroup)paramView);
		} else {
			holder = (SearchResultHolder) paramView.getTag();
		}
		AlbumInfo localAlbumInfo = this.items.get(paramInt);
		// 8 is View.GONE; the cover is hidden on every row.
		holder.cover.setVisibility(View.GONE);
		holder.songName.setText(localAlbumInfo.title);
		holder.singerName.setText(localAlbumInfo.artist + "-" + localAlbumInfo.album);
		// A sampleRate of 128 or more adds the HQ icon. setCompoundDrawables needs bounds, so they
		// are set to its minimum size first. The else branch clears the icon so a recycled row
		// does not keep it.
		if ((holder.songName != null) && (localAlbumInfo.sampleRate >= 128)) {
			Drawable localDrawable = this.context.getResources().getDrawable(R.drawable.icon_music_hq);
			localDrawable.setBounds(0, 0, localDrawable.getMinimumWidth(), localDrawable.getMinimumHeight());
			holder.songName.setCompoundDrawables(null, null, localDrawable, null);
		} else {
			holder.songName.setCompoundDrawables(null, null, null, null);
		}
		if (holder.duration != null) {
			// duration is in milliseconds and is cut to whole seconds before formatting; for
			// example, 215500 becomes 215.
			holder.duration.setText(ModelUtil.toTimeString(localAlbumInfo.duration / 1000L));
		}
		holder.moreButton.setEnabled(true);
		holder.moreButton.setBackgroundResource(R.drawable.select_icon_search_more);
		// Click listeners are rebound on every call, so a recycled row carries its current
		// position.
		holder.moreButton.setOnClickListener(new MoreClickListener(this, paramInt));
		// With no active device the title keeps whatever colour the recycled row had.
		if (WAApplication.instance.activeDevice != null) {
			DeviceStatus2 localDeviceStatusEx = WAApplication.instance.activeDevice.playerStatus;
			int color = WAApplication.instance.getResources().getColor(R.color.song_title_fg);
			// All three fields must be equal; equals is called on the current track's fields, so
			// they must be non-null.
			if ((localDeviceStatusEx.currentTrack.title.equals(localAlbumInfo.title)) && (localDeviceStatusEx.currentTrack.album.equals(localAlbumInfo.album)) && (localDeviceStatusEx.currentTrack.artist.equals(localAlbumInfo.artist)))
				holder.songName.setTextColor(color);
			else
				holder.songName.setTextColor(this.context.getResources().getColor(R.color.white));
		}
		holder.rootView.setOnClickListener(new ItemClickListener2(this, paramInt));
		return paramView;
	}
}
