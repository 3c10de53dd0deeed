/*
 * Binds IHeartStation entries to rows that show a title, a subtitle, a square icon loaded from a
 * URL and a "more" button. Each bind gives the more button a RadioDetailsClickListener, which
 * forwards the row position to the listener from setListener. The title is highlighted when it
 * matches, after trimming, the current track title of the application's active device. Otherwise
 * the title is white, so notifyDataSetChanged after a track change recolours the list.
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
import com.image.loader.ImageSize;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.iheart.IHeartStation;
import config.UiConfig;

import java.util.ArrayList;
import java.util.List;

public final class RadioDetailsAdapter extends BaseAdapter
{
    OnRadioItemClickListener listener;
    List<IHeartStation> items;
    Context context;

    public final View getView(final int n, View inflate, final ViewGroup viewGroup) {
        RadioDetailsViewHolder vh;
        if (inflate == null) {
            vh = new RadioDetailsViewHolder(this);
            inflate = LayoutInflater.from(this.context).inflate(R.layout.iheartradio_item_radiodetails, viewGroup, false);
            vh.titleView = (TextView)inflate.findViewById(R.id.vtitle);
            vh.iconView = (ImageView)inflate.findViewById(R.id.vicon);
            vh.descView = (TextView)inflate.findViewById(R.id.vdesc);
            vh.moreView = (ImageView)inflate.findViewById(R.id.vmore);
            inflate.setTag(vh);
        }
        else {
            vh = (RadioDetailsViewHolder)inflate.getTag();
        }
        final IHeartStation iHeartStation = (IHeartStation)this.getItem(n);
        vh.titleView.setText((CharSequence)iHeartStation.title);
        vh.descView.setText((CharSequence)iHeartStation.subtitle);
        vh.moreView.setImageResource(R.drawable.select_icon_msc_preset);
        // INVISIBLE keeps the button's space in the row, so titles stay aligned whether or not the
        // button is hidden.
        if (UiConfig.hideMoreButton) {
            vh.moreView.setVisibility(View.INVISIBLE);
        }
        else {
            vh.moreView.setVisibility(View.VISIBLE);
        }
        // Both sides of the requested image size come from the px80 dimension resource, giving a
        // square target in pixels for this screen density.
        final int dimensionPixelSize = WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px80);
        final ImageSize imageSize = new ImageSize(dimensionPixelSize, dimensionPixelSize);
        // The same drawable is used for placeholder and error, so a failed icon load looks like
        // one still in progress.
        final ImageRequestBuilder options = ImageRequestBuilder.from(ImageLoader.defaults).cacheInMemory().cacheOnDisk()
                .placeholder(Integer.valueOf(R.drawable.global_images))
                .error(Integer.valueOf(R.drawable.global_images)).diskCacheStrategy(ImageDiskCachePolicy.SOURCE)
                .size(imageSize).build();
        ImageLoader.display(this.context, vh.iconView, iHeartStation.url, options);
        // A new listener on every bind keeps a recycled row's button tied to its current position.
        vh.moreView.setOnClickListener((View.OnClickListener)new RadioDetailsClickListener(this, n));
        // With no active device the title is shown in the normal colour.
        if (WAApplication.instance.activeDevice != null) {
            // Trimmed, exact, case-sensitive comparison: "Jazz " matches " Jazz", but "jazz" does
            // not. The player status, current track and both titles must be non-null.
            if (WAApplication.instance.activeDevice.playerStatus.currentTrack.title.trim().equals(iHeartStation.title.trim())) {
                vh.titleView.setTextColor(this.context.getResources().getColor(R.color.song_title_fg));
            }
            else {
                vh.titleView.setTextColor(this.context.getResources().getColor(R.color.white));
            }
        }
        else {
            vh.titleView.setTextColor(this.context.getResources().getColor(R.color.white));
        }
        return inflate;
    }

    public RadioDetailsAdapter(final Context context) {
        this.items = new ArrayList<IHeartStation>();
        this.context = context;
    }

    public final void setListener(final OnRadioItemClickListener listener) {
        this.listener = listener;
    }

    public final void setItems(final List<IHeartStation> items) {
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
