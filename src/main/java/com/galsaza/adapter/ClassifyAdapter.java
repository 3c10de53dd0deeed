/*
 * Binds a list of Channel entries into grid cells that show a name, a count and a cover image
 * loaded through ImageLoader, and reports cover taps by position to an optional ClassifyListener.
 * Cells are recycled through ClassifyViewHolder tags, and each bind attaches a fresh
 * ClassifyClickListener holding that cell's position.
 */
package com.galsaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequest;
import com.image.loader.ImageSize;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.playlist.Channel;

import java.util.ArrayList;
import java.util.List;

/**
 * Ttpod --> 分类，base adapter
 */
public final class ClassifyAdapter extends AbstractListAdapter {
	private Context context = null;
	private List<Channel> classifyItems = new ArrayList<Channel>();
	
	/**
	 * Read by ClassifyClickListener at click time, so it may be set or replaced after cells are
	 * bound; while null, cover taps are ignored.
	 */
	public ClassifyListener listener;

	public ClassifyAdapter(Context context) {
		this.context = context;
	}
	
	/**
	 * 设置分类的显示内容
	 */
	public void setItems(List<Channel> list) {
		// Keeps the caller's list reference itself and refreshes the grid at once.
		this.classifyItems = list;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return classifyItems.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the index rather than the Channel.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ClassifyViewHolder holder = null;
		if (convertView == null) {
			holder = new ClassifyViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_ttpod_classify_groupitems, null);
			holder.title = (TextView) convertView.findViewById(R.id.vtitle);
			holder.count = (TextView) convertView.findViewById(R.id.vquantity);
			holder.cover = (ImageView) convertView.findViewById(R.id.vcover);
			convertView.setTag(holder);
		} else {
			holder = (ClassifyViewHolder) convertView.getTag();
		}
		// A recycled cell keeps its holder, so every view is rebound here for the new position.
		Channel item = classifyItems.get(position);
		holder.title.setText(item.name);
		holder.count.setText("" + item.quantity);

		// The cover is a square whose side is the px180 dimension converted to whole pixels on
		// this device.
		int dim = WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px180);
		ImageSize size = new ImageSize(dim, dim);
		ImageRequest request = ImageRequest.from(ImageLoader.defaultSource).centerCrop().fadeIn()
				.placeholder(R.drawable.icon_ttpod_rank_item_normal).error(R.drawable.icon_ttpod_rank_item_normal)
				.diskCachePolicy(ImageDiskCachePolicy.SOURCE).size(size).build();
		
		ImageLoader.load(context, holder.cover, item.picUrl240200, request);

		// A new listener on each bind, because a recycled cell may now show a different position.
		holder.cover.setOnClickListener(new ClassifyClickListener(this, position));

		return convertView;
	}

}
