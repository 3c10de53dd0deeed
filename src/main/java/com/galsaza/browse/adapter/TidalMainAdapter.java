/*
 * Binds PlaybackInfo entries to rows with an icon, a title and an optional action label, choosing
 * the layout from each item's explicit flag. Flagged rows show the action label, which calls
 * mainListener, and fetch a square remote image through ImageLoader. That result comes back
 * through ImageLoadCallback and is applied on the UI thread. Other rows show a local drawable,
 * tinted when AppConfig.tintIcons is set, and outside light style they add a trailing more icon to
 * the title. Colors are read from ThemeColors and AppConfig on each bind.
 */
package com.galsaza.browse.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import config.AppConfig;
import config.ThemeColors;
import com.skin.DrawableUtils;
import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.image.loader.ImageSize;
import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.BaseImageListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.PlaybackInfo;

import java.util.ArrayList;
import java.util.List;

public final class TidalMainAdapter extends BaseImageListAdapter {
    /**
     * Package-private because ImageLoadCallback and the runnables it posts read it; it must be an
     * Activity for them to work.
     */
    Context context = null;
    /**
     * Read by TidalActionClickListener at click time; null makes action taps do nothing.
     */
    OnMainActionListener mainListener = null;

    public final void setMainListener(OnMainActionListener listener) {
        mainListener = listener;
    }

    // FIELDS
    private List<PlaybackInfo> items = new ArrayList<>();

    // CONSTRUCTOR
    public TidalMainAdapter(Context context) {
        this.context = context;
    }

    // INHERITS
    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        TidalMainHolder holder = null;
        if (convertView == null) {
            holder = new TidalMainHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tidal_main, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.vimg_icon);
            holder.titleView = (TextView) convertView.findViewById(R.id.vtxt_title);
            holder.actionView = (TextView) convertView.findViewById(R.id.vlogout);

            convertView.setTag(holder);
        } else {
            holder = (TidalMainHolder) convertView.getTag();
        }

        int drawableWidth = 0;
        int drawableHeight = 0;
        PlaybackInfo item = items.get(position);

        Drawable drawable = null;
        ImageSize imageSize = null;
        ImageRequestBuilder imageRequest = null;

        // Visibility, icon and text are reset on every bind because rows are reused; item.quality
        // is used as a drawable resource id here and in the unflagged branch.
        holder.iconView.setVisibility(View.VISIBLE);
        holder.iconView.setImageResource(item.quality);
        holder.titleView.setText(item.streamUrl);
        holder.titleView.setTextColor(ThemeColors.textPrimary);

        if (item.explicit) {
            holder.actionView.setVisibility(View.VISIBLE);
            holder.actionView.setTextColor(ThemeColors.textPrimary);
            if (AppConfig.lightStyle) {
                holder.actionView.setTextColor(context.getResources().getColor(R.color.black));
            }

            // Clears any trailing more icon that a reused row may still carry from an unflagged
            // item.
            holder.titleView.setCompoundDrawables(null, null, null, null);
            // Width and height use the same dimension, so the requested image is square; for
            // example, if px80 resolves to 120 pixels, the bitmap is 120 by 120.
            drawableWidth = WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px80);
            drawableHeight = WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px80);

            imageSize = new ImageSize(drawableWidth, drawableHeight);
            imageRequest = ImageRequestBuilder.from(ImageLoader.defaultConfig)
                    .centerCrop().dontAnimate()
                    .placeholder(R.drawable.sourcemanage_tidalhome_001)
                    .error(R.drawable.sourcemanage_tidalhome_001)
                    .diskCacheStrategy(ImageDiskCachePolicy.SOURCE)
                    .override(imageSize)
                    .build();

            // item.artist is handed to the loader as the image source, and the result comes back
            // through ImageLoadCallback, which posts either the bitmap or the default artwork to
            // this row's icon; until then the icon shows the quality resource set above.
            ImageLoader.loadBitmap(context, item.artist,
                    imageRequest,
                    new ImageLoadCallback(this, holder.iconView));

            holder.actionView.setOnClickListener(
                    new TidalActionClickListener(this, position));
        } else {
            // With tinting on, the icon switches between the primary and secondary theme colors by
            // view state through the color state list.
            if (AppConfig.tintIcons) {
                drawable = WAApplication.instance.getResources().getDrawable(item.quality);
                drawable = DrawableUtils.wrapDrawable(drawable);
                ColorStateList colorStateList = DrawableUtils.colorStateList(ThemeColors.textPrimary, ThemeColors.textSecondary);
                DrawableCompat.setTintList(drawable, colorStateList);

                holder.iconView.setImageDrawable(drawable);
            } else {
                // A null drawable here leaves the quality resource set earlier in place.
                drawable = context.getResources().getDrawable(item.quality);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    holder.iconView.setImageDrawable(drawable);
                }
            }

            // Hiding the action label means only flagged rows can trigger mainListener.
            holder.actionView.setVisibility(View.GONE);
            if (!AppConfig.lightStyle) {
                // Light style adds no trailing icon; otherwise the more icon is tinted with the
                // primary text color and needs explicit bounds, because compound drawables are
                // drawn at their set bounds.
                drawable = context.getResources().getDrawable(R.drawable.select_icon_menu_local_more);
                if (drawable != null) {
                    drawable = DrawableUtils.wrapDrawable(drawable);
                    if (drawable != null) {
                        DrawableCompat.setTint(drawable, ThemeColors.textPrimary);
                    }

                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    holder.titleView.setCompoundDrawables(null, null, drawable, null);
                }
            }
        }

        return convertView;
    }

    @Override
    public final int getCount() {
        // A null list, possible after setItems(null), is counted as empty.
        return (items == null) ? 0 : items.size();
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final Object getItem(int position) {
        // Returns the boxed position, not the PlaybackInfo.
        return position;
    }

    ///////////////////////////////////////////////////////////////////////////
    // PUBLIC METHODS
    public final void setItems(List<PlaybackInfo> list) {
        // Replaces the list by reference and triggers no redraw; callers notify the adapter
        // themselves.
        items = list;
    }
}
