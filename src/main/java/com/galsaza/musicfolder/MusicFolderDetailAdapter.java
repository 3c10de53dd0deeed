/*
 * Binds AlbumInfo rows into list-item views in one of four modes: 0 shows title and artist with an
 * active More button and a now-playing highlight, 1 shows an artist with a round image, 2 shows
 * album and artist, and 3 shows a count line. getView recycles rows through ViewHolder, starts an
 * artwork load unless imagesPending is set, and shows a letter header on the first row of each
 * initial, which it finds with positionOfInitial. Row and More taps go through RowClickListener
 * and MoreButtonClickListener, which read rowListener, moreListener and items from this adapter at
 * tap time. setMode and setItems take effect on the next getView call.
 */
package com.galsaza.musicfolder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageSize;
import com.views.view.images.roundimage.RoundImageView;
import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.BaseImageListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.device.DeviceStatus;
import config.AppConfig;
import config.ThemeColors;

import java.util.ArrayList;
import java.util.List;

public final class MusicFolderDetailAdapter extends BaseImageListAdapter
{
    /**
     * Used for inflation and string and colour lookups in getView, so it must be non-null before
     * the list is bound.
     */
    private Context context = null;
    /**
     * Read by MoreButtonClickListener when the button is tapped; while null, More taps do nothing.
     */
    OnMoreButtonClickListener moreListener;
    /**
     * Shared with the click listeners, which pass this same list to callbacks; setItems may
     * replace it with null, which getCount reports as zero rows.
     */
    List<AlbumInfo> items = new ArrayList();
    /**
     * Values 0 to 3 select a binding; any other value sets no text, hides the header and uses the
     * global placeholder icon.
     */
    private int mode = 0;
    /**
     * Read by RowClickListener when a row is tapped; while null, row taps only reset the fragment
     * tab.
     */
    OnRowClickListener rowListener;
    public boolean imagesPending = false;

    public MusicFolderDetailAdapter(Context context)
    {
        this.context = context;
    }

    /** While paused, rows show only the placeholder; set during a fling, cleared when it stops. */
    public final void setImageLoadPaused(boolean paused)
    {
        this.imagesPending = paused;
    }

    public final List<AlbumInfo> getItems()
    {
        return this.items;
    }

    public final void setMode(int mode)
    {
        this.mode = mode;
    }

    public final void setRowClickListener(OnRowClickListener listener)
    {
        this.rowListener = listener;
    }

    public final void setMoreClickListener(OnMoreButtonClickListener listener)
    {
        this.moreListener = listener;
    }

    /**
     * Also clears the fling pause, so a new list loads artwork at once; observers are not notified
     * here.
     */
    public final void setItems(List<AlbumInfo> items)
    {
        this.imagesPending = false;
        this.items = items;
    }

    /**
     * Linear scan that returns the first index whose key, upper-cased, starts with the given
     * character code, or -1 if none does; null and empty keys are skipped. With keys "bach",
     * "Brahms", "Chopin", initial 'B' returns 0. getView calls it per row, so binding costs grow
     * with list length.
     */
    public final int positionOfInitial(int initial)
    {
        int i;
        for (i = 0; i < getCount(); i++) {
            String key = this.items.get(i).getKey();
            if (!TextUtils.isEmpty(key) && key.toUpperCase().charAt(0) == initial)
                return i;
        }
        return -1;
    }

    @Override
    public final int getPlaceholderIcon()
    {
        // Modes outside 0 to 3 keep this default icon.
        int i = R.drawable.global_images;

        switch (this.mode) {
        case 0:
            i = R.drawable.sourcemanage_mymusic_track_an;
            break;
        case 1:
            i = R.drawable.sourcemanage_mymusic_artist_02_an;
            break;
        case 2:
            i = R.drawable.sourcemanage_mymusic_album_an;
            break;
        case 3:
            i = R.drawable.sourcemanage_mymusic_001;
            break;
        default:
            break;
        }
        return i;
    }

    @Override
    public final int getCount()
    {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        // Returns the boxed position, not the AlbumInfo; callers get the row through
        // getItems().get(position).
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // The id equals the position, so ids change whenever the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        boolean flag;
        if (convertView == null) {
            holder = new ViewHolder(this);

            LayoutInflater inflater = LayoutInflater.from(this.context);
            View view = inflater.inflate(R.layout.item_local_music_folder_detail, null);

            // The zolo layout replaces the first inflated view, and only it provides the divider,
            // so divider stays null otherwise.
            if (AppConfig.zoloStyle) {
                view = inflater.inflate(R.layout.item_local_music_folder_detail_zolo, null);
                holder.divider = ((TextView) view.findViewById(R.id.divide));
            }

            holder.catalog = ((TextView) view.findViewById(R.id.tv_catalog));
            holder.icon = ((ImageView) view.findViewById(R.id.vicon));
            holder.iconRound = ((RoundImageView) view.findViewById(R.id.vicon1));
            holder.title = ((TextView) view.findViewById(R.id.vtitle));
            holder.subtitle = ((TextView) view.findViewById(R.id.vsongs));
            holder.moreButton = ((Button) view.findViewById(R.id.vmore));
            holder.container = ((RelativeLayout) view.findViewById(R.id.relayout1));

            holder.root = view;

            // The tag is how the else branch gets the holder back when the list hands in a
            // recycled view.
            view.setTag(holder);

            convertView = view;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AlbumInfo albumInfo = this.items.get(position);

        // A recycled row may still show the round icon or older artwork, so each bind restores the
        // square placeholder first.
        holder.icon.setVisibility(View.VISIBLE);
        holder.iconRound.setVisibility(View.INVISIBLE);
        holder.icon.setImageResource(getPlaceholderIcon());

        // While paused, no request is made and the placeholder set above stays.
        if (!this.imagesPending) {
            holder.icon.setImageResource(getPlaceholderIcon());
            holder.iconRound.setImageResource(getPlaceholderIcon());

            // Square target of the px80 dimension, shared by width and height.
            int res = WAApplication.instance.getResources()
                .getDimensionPixelSize(R.dimen.px80);

            ImageSize size = new ImageSize(res, res);

            ImageRequestBuilder requestB = ImageRequestBuilder.with(ImageLoader.instance)
                .centerCrop()
                .fadeIn()
                .placeholder(getPlaceholderIcon())
                .error(getPlaceholderIcon())
                .diskCachePolicy(ImageDiskCachePolicy.SOURCE)
                .size(size)
                .build();
            // Artist rows use the round image view
            if (mode != 1) {
                ImageLoader.display(context, holder.icon, albumInfo.albumArtUri, requestB);
            } else {
                ImageLoader.display(context, holder.iconRound, albumInfo.albumArtUri, requestB);
            }
        }

        if (this.mode == 0)
        {
            holder.title.setText(albumInfo.title);
            holder.subtitle.setText(albumInfo.artist);

            // Each bind builds a new listener for this position, so a recycled button never
            // reports its previous row.
            Drawable d = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_search_more));
            DrawableCompat.setTintList(d, DrawableUtils.colorStateList(ThemeColors.textColor, ThemeColors.tintColor));
            holder.moreButton.setBackground(d);
            holder.moreButton.setEnabled(true);
            holder.moreButton.setOnClickListener(new MoreButtonClickListener(this, position));

            int highlightColor = ThemeColors.highlightColor;
            // The plain colour is set first so a recycled row loses an old highlight when no
            // device is active.
            holder.title.setTextColor(ThemeColors.textColor);
            // The highlight colour is applied only when a device is active. The fields compared below must
            // be non-null, or equals throws.
            if (WAApplication.instance.activeDevice != null)
            {
                PlayerStatus deviceStatus = WAApplication.instance.activeDevice.playerStatus;

                // Highlight the track that is currently playing from the local source
                if (deviceStatus.currentTrack.title.equals(albumInfo.title)
                    && deviceStatus.currentTrack.album.equals(albumInfo.album)
                    && deviceStatus.currentTrack.artist.equals(albumInfo.artist)
                    && deviceStatus.getSource().equals(org.teleal.cling.support.c.a.f.SourceNames.PHONE_MUSIC)) {
                    // All four must match; a row with the same title but another album keeps the
                    // plain colour.
                    holder.title.setTextColor(highlightColor);
                } else {
                    holder.title.setTextColor(ThemeColors.textColor);
                }
            }
            // Modes 0 to 2 take part in letter headers; flag is false for every other mode.
            flag = true;
        }
        else if (this.mode == 1)
        {
            // In modes 1 and 3 every item must be a DeviceStatus, or this cast throws
            // ClassCastException.
            DeviceStatus device = (DeviceStatus) albumInfo;
            holder.icon.setVisibility(View.INVISIBLE);
            holder.iconRound.setVisibility(View.VISIBLE);
            holder.title.setText(device.artist);
            // The bitrate field is shown as plain numeric text.
            holder.subtitle.setText("" + albumInfo.bitrate);

            holder.title.setTextColor(ThemeColors.textColor);
            Drawable d = DrawableUtils.wrap(WAApplication.instance.getResources()
                .getDrawable(R.drawable.select_icon_menu_local_more));
            DrawableCompat.setTintList(d, DrawableUtils.colorStateList(ThemeColors.textColor, ThemeColors.tintColor));
            holder.moreButton.setBackground(d);
            // Disabled in modes 1 to 3 and given no new listener, so the button ignores taps.
            holder.moreButton.setEnabled(false);
            flag = true;
        }
        else if (mode == 2) {
            holder.title.setText(albumInfo.album);
            holder.subtitle.setText(albumInfo.artist);

            holder.title.setTextColor(ThemeColors.textColor);

            Drawable d = DrawableUtils.wrap(WAApplication.instance.getResources()
                .getDrawable(R.drawable.select_icon_menu_local_more));
            DrawableCompat.setTintList(d, DrawableUtils.colorStateList(ThemeColors.textColor, ThemeColors.tintColor));
            holder.moreButton.setBackground(d);
            holder.moreButton.setEnabled(false);
            flag = true;
        }
        else {
            if (mode == 3) {
                DeviceStatus device = (DeviceStatus) albumInfo;
                holder.title.setText(device.baseFlags);
                holder.title.setTextColor(ThemeColors.textColor);

                String PlaysNums = null;

                // Counts of 1 or less, zero included, use the first string resource; larger ones,
                // such as 5, use the second, both formatted with the count as text.
                if (device.subFlags <= 1) {
                    PlaysNums = String.format(this.context.getResources().getString(R.string.my_music_account_shou), new Object[] { "" + device.subFlags });
                }
                else
                {
                    PlaysNums = String.format(this.context.getResources().getString(R.string.my_music_account_shous), new Object[] { "" + device.subFlags });
                }

                holder.subtitle.setText(PlaysNums);

                Drawable d = DrawableUtils.wrap(WAApplication.instance.getResources()
                    .getDrawable(R.drawable.select_icon_menu_local_more));
                DrawableCompat.setTintList(d, DrawableUtils.colorStateList(ThemeColors.textColor, ThemeColors.tintColor));
                holder.moreButton.setBackground(d);
                holder.moreButton.setEnabled(false);
                holder.icon.setImageResource(getPlaceholderIcon());
            }
            // Mode 3 and unknown modes skip the header logic and always hide the header.
            flag = false;
        }

        // Show the catalog header only on the first row of each initial
        if (flag) {
            // Holds the upper-cased first character code of the row's key, or -1 when there is no
            // key.
            int i = -1;

            if (TextUtils.isEmpty(this.items.get(position).getKey())) {
                i = -1;
                holder.catalog.setVisibility(View.GONE);
                if (AppConfig.zoloStyle)
                    holder.divider.setVisibility(View.GONE);
            }
            else
            {
                // The header shows on the first row with this initial, using the full index key as
                // its text. With keys "A", "A", "B", rows 0 and 2 show it. An empty key leaves i
                // at -1 and hides the header.
                i = this.items.get(position).getKey().toUpperCase().charAt(0);
            }

            if (i >= 0)
            {
                // The header shows only when no earlier row shares this initial.
                if (position == positionOfInitial(i)) {
                    holder.catalog.setVisibility(View.VISIBLE);
                    holder.catalog
                        .setText(this.items.get(position).getKey());

                    // In zolo style only mode 0 keeps the header, on a tinted background; other
                    // modes hide header and divider again.
                    if (AppConfig.zoloStyle) {
                        holder.divider.setVisibility(View.VISIBLE);
                        if (this.mode == 0) {
                            holder.catalog.setBackgroundColor(this.context
                                .getResources().getColor(R.color.color_10ffffff));
                        } else {
                            holder.catalog.setVisibility(View.GONE);
                            holder.divider.setVisibility(View.GONE);
                        }
                        holder.catalog.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            this.context.getResources().getDimension(R.dimen.ts_bigger));
                    }
                }
                else
                {
                    // A recycled view may have shown a header, so non-first rows hide it
                    // explicitly.
                    holder.catalog.setVisibility(View.GONE);

                    if (AppConfig.zoloStyle)
                        holder.divider.setVisibility(View.GONE);
                }
            }
        } else {
            holder.catalog.setVisibility(View.GONE);
            if (AppConfig.zoloStyle) {
                holder.divider.setVisibility(View.GONE);
            }
        }

        // Zolo style fixes a single-line ellipsized title and the text sizes; altTheme instead
        // sets every title to the secondary colour, which also replaces a mode 0 highlight.
        if (AppConfig.zoloStyle) {
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimension(R.dimen.ts_bigger));
            holder.title.setSingleLine(true);
            holder.title.setEllipsize(TextUtils.TruncateAt.END);
            holder.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimension(R.dimen.ts_15));
            holder.root.setBackgroundColor(ThemeColors.backgroundColor);
        }
        else if (AppConfig.altTheme) {
            if (holder.title != null) {
                holder.title.setTextColor(ThemeColors.secondaryTextColor);
            }
        } else {
            holder.root.setBackgroundColor(ThemeColors.backgroundColor);
        }

        // Set on every bind so the tap reports this row's current position.
        holder.root.setOnClickListener(new RowClickListener(this, position));

        return convertView;
    }
}
