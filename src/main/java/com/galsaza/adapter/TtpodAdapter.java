/*
 * Supplies one of three row kinds depending on mode: 1 shows entrance rows with a cover and three
 * text lines, 2 shows singer tiles with an image and a title, and 3 shows group rows, each holding
 * a nested grid driven by a ClassifyAdapter. getCount and getView both switch on mode, so any
 * other mode, including the value reset sets, yields no rows. The setters only swap references, so
 * a change shows after notifyDataSetChanged, and cover taps inside a group's grid travel through
 * TtpodClassifyClickListener to the ItemActionListener.
 */
package com.galsaza.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequest;
import com.image.loader.ImageSize;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.account.Account;
import com.galsaza.model.account.EntranceItem;
import com.galsaza.model.playlist.PlaylistItems;
import com.galsaza.model.track.AlbumSummary;
import com.galsaza.view.ExpendGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Ttpod 列表显示类base adapter
 */
public final class TtpodAdapter extends BaseAdapter {
	private Context context = null;

	// 1, 2 or 3
	private int mode = 0;

	private List<EntranceItem> entrances = new ArrayList<EntranceItem>();
	private List<AlbumSummary> singers = new ArrayList<AlbumSummary>();
	/**
	 * Package-visible so TtpodClassifyClickListener can pass the current groups list to the action
	 * listener.
	 */
	List<PlaylistItems> groups = new ArrayList<PlaylistItems>();

	/**
	 * Receives grid cover taps as group position and item index; while null, they are dropped.
	 */
	public ItemActionListener listener;

	private int iconWidth = 0;
	private int iconHeight = 0;
	private int bottomWidth = 0;
	private int bottomHeight = 0;

	public TtpodAdapter(Context context) {
		this.context = context;
		Resources r = context.getResources();
		// The int cast truncates each dimension to whole pixels; both images are square, so height
		// copies width.
		iconWidth = (int) r.getDimension(R.dimen.icon_ttpod_icon_size);
		iconHeight = iconWidth;
		
		bottomWidth = (int) r.getDimension(R.dimen.bottom_image_size);
		bottomHeight = bottomWidth;
	}

	public List<EntranceItem> getEntrances() {
		return entrances;
	}

	public void setEntrances(List<EntranceItem> entrances) {
		this.entrances = entrances;
	}

	public List<AlbumSummary> getSingers() {
		return singers;
	}

	public void setSingers(List<AlbumSummary> singers) {
		this.singers = singers;
	}

	public void setGroups(List<PlaylistItems> groups) {
		this.groups = groups;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is cast to this mode's holder, so recycled rows are expected to come
		// from the same mode.
		if (mode == 1) {
			TtpodEntranceHolder holder = null;
			if (convertView == null) {
				holder = new TtpodEntranceHolder(this);
				convertView = LayoutInflater.from(context).inflate(R.layout.item_ttpod_entrance, null);
				holder.coverView = (ImageView) convertView.findViewById(R.id.vicon);
				holder.titleView = (TextView) convertView.findViewById(R.id.vtitle);
				holder.subtitleView = (TextView) convertView.findViewById(R.id.vsong1);
				holder.detailView = (TextView) convertView.findViewById(R.id.vsong2);
				holder.actionView = (TextView) convertView.findViewById(R.id.vsong3);
				convertView.setTag(holder);
			} else {
				holder = (TtpodEntranceHolder) convertView.getTag();
			}
			EntranceItem item = entrances.get(position);
			holder.titleView.setText(item.title);
			// Each entrance needs at least three accounts; entries are cast to Account, and their
			// password fields fill the three text lines in order.
			holder.subtitleView.setText(((Account) item.accounts.get(0)).password);
			holder.detailView.setText(((Account) item.accounts.get(1)).password);
			holder.actionView.setText(((Account) item.accounts.get(2)).password);
			
			holder.titleView.setTextColor(context.getResources().getColor(R.color.white));
			
			// Covers are center-cropped and faded in, with the rank drawable as both placeholder
			// and error image.
			ImageSize size = new ImageSize(iconHeight, iconWidth);
			ImageRequest request = ImageRequest.from(ImageLoader.defaultSource).centerCrop().fadeIn()
					.placeholder(R.drawable.icon_ttpod_rank_item_normal).error(R.drawable.icon_ttpod_rank_item_normal)
					.diskCachePolicy(ImageDiskCachePolicy.SOURCE).size(size).build();
			
			ImageLoader.load(context, holder.coverView, item.picUrl, request);
		} else if (mode == 2) {
			ImageTextHolder holder = null;
			if (convertView == null) {
				holder = new ImageTextHolder(this);
				convertView = LayoutInflater.from(context).inflate(R.layout.item_ttpod_singer, null);
				holder.imageView = (ImageView) convertView.findViewById(R.id.vicon);
				holder.textView = (TextView) convertView.findViewById(R.id.vtitle);
				convertView.setTag(holder);
			} else {
				holder = (ImageTextHolder) convertView.getTag();
			}
			AlbumSummary item = singers.get(position);
			holder.textView.setText(item.title);
			holder.textView.setTextColor(context.getResources().getColor(R.color.white));
			
			// Singer images use the bottom image size and the preset drawable as placeholder and
			// error image.
			ImageSize size = new ImageSize(bottomHeight, bottomWidth);
			ImageRequest request = ImageRequest.from(ImageLoader.defaultSource).centerCrop().fadeIn()
					.placeholder(R.drawable.global_preset_001).error(R.drawable.global_preset_001)
					.diskCachePolicy(ImageDiskCachePolicy.SOURCE).size(size).build();
			
			ImageLoader.load(context, holder.imageView, item.picUrl, request);
		} else if (mode == 3) {
			TtpodGroupViewHolder holder = null;
			if (convertView == null) {
				holder = new TtpodGroupViewHolder(this);
				convertView = LayoutInflater.from(context).inflate(R.layout.item_ttpod_classify_group, null);
				holder.title = (TextView) convertView.findViewById(R.id.vtitle);
				holder.grid = (ExpendGridView) convertView.findViewById(R.id.vgrid);
				convertView.setTag(holder);
			} else {
				holder = (TtpodGroupViewHolder) convertView.getTag();
			}
			holder.title.setTextColor(context.getResources().getColor(R.color.white));
			convertView.setBackgroundColor(WAApplication.instance.getResources().getColor(R.color.content_bg));
			PlaylistItems item = groups.get(position);
			// The group title is the parent name of its first item, so every group needs at least
			// one item.
			holder.title.setText(item.items.get(0).parentName);

			ClassifyAdapter adapter = null;
			// A recycled group row keeps its grid's ClassifyAdapter, which is reused and given
			// this group's items.
			if (holder.grid.getAdapter() == null) {
				adapter = new ClassifyAdapter(context);
				holder.grid.setAdapter(adapter);
			} else
				adapter = (ClassifyAdapter) holder.grid.getAdapter();

			adapter.setItems(item.items);
			adapter.notifyDataSetChanged();
			// Replaced on every bind so grid taps report the group now shown in this row, not one
			// it showed before recycling.
			adapter.listener = new TtpodClassifyClickListener(this, position);
			
			holder.grid.setOnItemClickListener(new TtpodItemClickListener(this));
		} else {
			// Unknown modes return null; getCount is zero for them, so the list asks for no rows.
			convertView = null;
		}

		return convertView;
	}

	public void reset() {
		// MIN_VALUE matches none of the three modes and the lists are nulled, so getCount returns
		// 0 through its null checks until setMode and the setters are called again.
		mode = Integer.MIN_VALUE;
		entrances = null;
		groups = null;
		singers = null;

		this.notifyDataSetChanged();
	}

	/**
	 * 返回的是当前有多少项
	 */
	@Override
	public int getCount() {
		int coun = 0;
		// Example: mode 2 with five singers gives 5, whatever the other lists hold.
		if (mode == 1) {
			coun = entrances == null ? 0 : entrances.size();
		} else if (mode == 2) {
			coun = singers == null ? 0 : singers.size();
		} else if (mode == 3) {
			coun = groups == null ? 0 : groups.size();
		}
		return coun;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}
