/*
 * Binds TrackInfo entries to singer rows with a name and a square cover image. Unlike the other
 * list adapters here, it extends BaseAdapter directly. getView reuses a SingerHolder from the view
 * tag, sets the name in white on every bind and asks the image loader for the cover.
 */
package com.galsaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.image.loader.ImageSize;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.track.TrackInfo;

import java.util.ArrayList;
import java.util.List;

public final class SingerListAdapter extends BaseAdapter {

	private Context context = null;

	/**
	 * Starts empty, so getCount returns 0 before setSingers is called; setSingers keeps the
	 * caller's list reference.
	 */
	private List<TrackInfo> singers = new ArrayList<TrackInfo>();

	public SingerListAdapter(Context context) {
		super();
		this.context = context;
	}

	public List<TrackInfo> getSingers() {
		return singers;
	}

	public void setSingers(List<TrackInfo> songs) {
		this.singers = songs;
	}

	@Override
	public int getCount() {
		return singers.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the TrackInfo.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int pos, View v, ViewGroup viewGroup) {
		SingerHolder holder = null;
		if (v == null) {
			holder = new SingerHolder(this);
			v = LayoutInflater.from(context).inflate(R.layout.item_ttpod_singer, null);
			holder.coverView = (ImageView) v.findViewById(R.id.vicon);
			holder.nameView = (TextView) v.findViewById(R.id.vtitle);
			
			v.setTag(holder);
		} else {
			holder = (SingerHolder) v.getTag();
		}
		
		TrackInfo info = singers.get(pos);
		holder.nameView.setText(info.title);
		holder.nameView.setTextColor(context.getResources().getColor(R.color.white));
		
		int placeholderResId = R.drawable.global_images;
		int placeholderSize = WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px60);
		ImageSize imageSize = new ImageSize(placeholderSize, placeholderSize);
		// The TrackInfo's artist field is passed as the image source. Requests are px60 square and
		// cached in memory and on disk, with global_images shown while loading and on error.
		ImageRequestBuilder requestBuilder = ImageRequestBuilder.from(ImageLoader.DEFAULT).cacheInMemory().cacheOnDisk()
				.placeholder(placeholderResId).error(placeholderResId)
				.diskCache(ImageDiskCachePolicy.SOURCE).size(imageSize).build();
		ImageLoader.display(context, holder.coverView, info.artist, requestBuilder);
		
		return v;
	}

}
