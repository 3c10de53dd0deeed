/*
 * Binds IHeartRadioMapper entries to rows that show a title, a subtitle, an icon loaded from a URL
 * and a "more" button. Each bind gives the more button a RadioClickListener, which forwards the
 * row position to the OnRadioItemClickListener set through setListener. The title colour is chosen
 * by comparing the entry's title, trimmed, with the current track title of the application's
 * active device. Calling notifyDataSetChanged after a track change therefore recolours the rows.
 */
package com.galsaza.iheartradio;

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
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.iheart.IHeartRadioMapper;
import config.UiConfig;

import java.util.ArrayList;
import java.util.List;

public final class RadioAdapter extends BaseAdapter
{
    OnRadioItemClickListener listener;
    List<IHeartRadioMapper> items;
    Context context;

    public final View getView(final int n, View inflate, final ViewGroup viewGroup) {
        RadioViewHolder vh;
        if (inflate == null) {
            vh = new RadioViewHolder(this);
            inflate = LayoutInflater.from(this.context).inflate(R.layout.iheartradio_item_radiodetails, viewGroup, false);
            vh.titleView = (TextView)inflate.findViewById(R.id.vtitle);
            vh.iconView = (ImageView)inflate.findViewById(R.id.vicon);
            vh.descView = (TextView)inflate.findViewById(R.id.vdesc);
            vh.moreView = (ImageView)inflate.findViewById(R.id.vmore);
            inflate.setTag(vh);
        }
        else {
            vh = (RadioViewHolder)inflate.getTag();
        }
        final IHeartRadioMapper iHeartRadioMapper = (IHeartRadioMapper)this.getItem(n);
        vh.titleView.setText((CharSequence)iHeartRadioMapper.title);
        vh.descView.setText((CharSequence)iHeartRadioMapper.subtitle);
        vh.moreView.setImageResource(R.drawable.select_icon_msc_preset);
        // INVISIBLE rather than GONE, so the row keeps the button's space either way.
        if (UiConfig.hideMoreButton) {
            vh.moreView.setVisibility(View.INVISIBLE);
        }
        else {
            vh.moreView.setVisibility(View.VISIBLE);
        }
        // The same drawable serves as placeholder and as error image, so a failed load looks the
        // same as one still loading.
        final ImageRequestBuilder options = ImageRequestBuilder.from(ImageLoader.defaults).cacheInMemory().cacheOnDisk()
                .placeholder(Integer.valueOf(R.drawable.global_images))
                .error(Integer.valueOf(R.drawable.global_images)).diskCacheStrategy(ImageDiskCachePolicy.SOURCE)
                .build();
        ImageLoader.display(this.context, vh.iconView, iHeartRadioMapper.url, options);
        // The listener is recreated on each bind so that a recycled row reports its current
        // position, not the one it was first inflated for.
        vh.moreView.setOnClickListener((View.OnClickListener)new RadioClickListener(this, n));
        // White is set first so that, when there is no active device, a recycled row does not keep
        // the highlight colour from an earlier bind.
        vh.titleView.setTextColor(this.context.getResources().getColor(R.color.white));
        if (WAApplication.instance.activeDevice != null) {
            // Exact, case-sensitive match after trimming both sides: " Foo FM" matches "Foo FM ",
            // but "foo fm" does not. The player status, the current track and both titles must be
            // non-null here.
            if (WAApplication.instance.activeDevice.playerStatus.currentTrack.title.trim().equals(iHeartRadioMapper.title.trim())) {
                vh.titleView.setTextColor(this.context.getResources().getColor(R.color.song_title_fg));
            }
            else {
                vh.titleView.setTextColor(this.context.getResources().getColor(R.color.white));
            }
        }
        return inflate;
    }

    public RadioAdapter(final Context context) {
        this.items = new ArrayList<IHeartRadioMapper>();
        this.context = context;
    }

    public final void setListener(final OnRadioItemClickListener listener) {
        this.listener = listener;
    }

    public final void setItems(final List<IHeartRadioMapper> items) {
        this.items = items;
    }

    public final int getCount() {
        // A null list counts as zero rows.
        return (this.items == null) ? 0 : this.items.size();
    }

    public final Object getItem(final int position) {
        return this.items.get(position);
    }

    public final long getItemId(final int position) {
        return position;
    }
}
