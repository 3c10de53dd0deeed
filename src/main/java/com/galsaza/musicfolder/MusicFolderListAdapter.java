/*
 * Binds AlbumInfo rows into the folder-detail layout for modes 0 to 3, without headers, fling
 * pausing or round icons. Row taps go through FolderRowClickListener to rowListener.onMoreClick,
 * and More taps, enabled only in mode 0, go through FolderMoreButtonClickListener to
 * moreListener.onRowClick. Both listeners read the listener fields and items from this adapter at
 * tap time. setMode and setItems affect only rows bound afterwards.
 */
package com.galsaza.musicfolder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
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
import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.BaseImageListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.device.DeviceStatus;
import config.ThemeColors;

import java.util.ArrayList;
import java.util.List;

public final class MusicFolderListAdapter extends BaseImageListAdapter
{
    private Context context = null;
    /**
     * Receives More button taps through onRowClick; while null, those taps are ignored.
     */
    OnFolderRowClickListener moreListener;
    /**
     * Passed whole to both callbacks; setItems may set it to null, which getCount treats as empty.
     */
    List<AlbumInfo> items = new ArrayList();
    private int mode = 0;
    /**
     * Receives row taps through onMoreClick; while null, a row tap only resets the fragment tab.
     */
    OnFolderMoreButtonClickListener rowListener;

    public MusicFolderListAdapter(Context context)
    {
        this.context = context;
    }

    public final List<AlbumInfo> getItems()
    {
        return this.items;
    }

    public final void setMode(int mode)
    {
        this.mode = mode;
    }

    /**
     * Stores the target of More button taps, read on each tap.
     */
    public final void setMoreClickListener(OnFolderRowClickListener listener)
    {
        this.moreListener = listener;
    }

    /**
     * Stores the target of row taps, read on each tap.
     */
    public final void setRowClickListener(OnFolderMoreButtonClickListener listener)
    {
        this.rowListener = listener;
    }

    /**
     * Does not notify observers; the caller must refresh the list.
     */
    public final void setItems(List<AlbumInfo> items)
    {
        this.items = items;
    }

    /**
     * Returns the first index whose non-empty key, upper-cased, starts with the given character
     * code, or -1. With keys "Abba", "acdc", initial 'A' returns 0.
     */
    public final int positionOfInitial(int initial)
    {
        for (int i = 0; i < getCount(); i++) {
            String str = this.items.get(i).getKey();
            if (!TextUtils.isEmpty(str) && str.toUpperCase().charAt(0) == initial)
                return i;
        }
        return -1;
    }

    @Override
    public final int getCount()
    {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        // Returns the boxed position, not the row; use getItems().get(position).
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        FolderViewHolder holder;
        // A new holder is stored as the view's tag so later recycled views reuse their looked-up
        // children.
        if (convertView == null) {
            holder = new FolderViewHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_local_music_folder_detail, null);
            holder.icon = ((ImageView) convertView.findViewById(R.id.vicon));
            holder.title = ((TextView) convertView.findViewById(R.id.vtitle));
            holder.subtitle = ((TextView) convertView.findViewById(R.id.vsongs));
            holder.moreButton = ((Button) convertView.findViewById(R.id.vmore));
            holder.container = (RelativeLayout) convertView.findViewById(R.id.relayout1);
            holder.root = convertView;
            convertView.setTag(holder);
        } else {
            holder = (FolderViewHolder) convertView.getTag();
        }
        AlbumInfo albumInfo = this.items.get(position);

        // Artwork loads only in modes 0 to 2; mode 3 gets a fixed icon below.
        if (mode == 0 || mode == 1 || mode == 2) {
            // Square decode size from the px80 dimension.
            int CroppedImgSize = WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px80);
            holder.icon.setImageResource(getPlaceholderIcon());
            ImageSize s = new ImageSize(CroppedImgSize, CroppedImgSize);
            ImageRequestBuilder request = ImageRequestBuilder.with(ImageLoader.instance)
                .centerCrop()
                .fadeIn()
                .placeholder(getPlaceholderIcon())
                .error(getPlaceholderIcon())
                .diskCachePolicy(ImageDiskCachePolicy.SOURCE)
                .size(s)
                .build();
            ImageLoader.display(context, holder.icon, albumInfo.albumArtUri, request);
        }

        if (this.mode == 0)
        {
            holder.title.setText(albumInfo.title);
            holder.subtitle.setText(albumInfo.artist);
            // The last step of getView replaces this background in every mode.
            holder.moreButton.setBackgroundResource(R.drawable.select_icon_search_more);
            holder.moreButton.setEnabled(true);
            // A new listener per bind keeps a recycled button tied to its current row.
            holder.moreButton.setOnClickListener(new FolderMoreButtonClickListener(this, position));
            // Unlike the detail adapter, this match ignores the playback source. The compared
            // fields must be non-null. The highlight is applied only when a device is active.
            holder.title.setTextColor(ThemeColors.textColor);
            if (WAApplication.instance.activeDevice != null) {
                PlayerStatus deviceStatus = WAApplication.instance.activeDevice.playerStatus;
                // Highlight the track that is currently playing
                if (deviceStatus.currentTrack.title.equals(albumInfo.title)
                    && deviceStatus.currentTrack.album.equals(albumInfo.album)
                    && deviceStatus.currentTrack.artist.equals(albumInfo.artist))
                {
                    holder.title.setTextColor(this.context.getResources().getColor(R.color.song_title_fg));
                    // The second call sets the final colour, so the highlight shows.
                    holder.title.setTextColor(ThemeColors.highlightColor);
                } else {
                    holder.title.setTextColor(ThemeColors.textColor);
                }
            }
        }
        else if (this.mode == 1) {
            // Modes 1 and 3 require DeviceStatus items, or the cast throws.
            DeviceStatus device = (DeviceStatus) albumInfo;
            holder.title.setText(device.artist);
            String PlaysNums;
            // A bitrate of 1 or less, zero included, uses the one-song string; 12 uses the
            // many-songs string with 12.
            if (albumInfo.bitrate <= 1) {
                PlaysNums = String.format(this.context.getResources().getString(R.string.txt_one_song), new Object[] { Integer.valueOf(albumInfo.bitrate) });
            } else {
                PlaysNums = String.format(this.context.getResources().getString(R.string.txt_many_songs), new Object[] { Integer.valueOf(albumInfo.bitrate) });
            }
            holder.subtitle.setText(PlaysNums);
            holder.title.setTextColor(ThemeColors.textColor);
            holder.moreButton.setBackgroundResource(R.drawable.select_icon_menu_local_more);
            // Disabled, so the button ignores taps outside mode 0.
            holder.moreButton.setEnabled(false);
        }
        else if (this.mode == 2) {
            holder.title.setText(albumInfo.album);
            holder.subtitle.setText(albumInfo.artist);
            holder.title.setTextColor(ThemeColors.textColor);
            holder.moreButton.setBackgroundResource(R.drawable.select_icon_menu_local_more);
            holder.moreButton.setEnabled(false);
        }
        else if (mode == 3) {
            DeviceStatus device = (DeviceStatus) albumInfo;
            holder.title.setText(device.baseFlags);
            holder.title.setTextColor(ThemeColors.textColor);
            String PlaysNums;
            // Counts of 1 or less use the first string resource, larger counts the second.
            if (device.subFlags <= 1) {
                PlaysNums = String.format(this.context.getResources().getString(R.string.my_music_account_shou), new Object[] { "" + device.subFlags });
            } else {
                PlaysNums = String.format(this.context.getResources().getString(R.string.my_music_account_shous), new Object[] { "" + device.subFlags });
            }
            holder.subtitle.setText(PlaysNums);
            holder.moreButton.setBackgroundResource(R.drawable.select_icon_menu_local_more);
            holder.moreButton.setEnabled(false);
            holder.icon.setImageResource(R.drawable.sourcemanage_mymusic_001);
        }

        // Every mode ends with this tinted drawable as the button background.
        Drawable d = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_search_more));
        DrawableCompat.setTintList(d, DrawableUtils.colorStateList(ThemeColors.textColor, ThemeColors.tintColor));
        holder.moreButton.setBackground(d);
        // Rebuilt on each bind so the row reports its current position.
        holder.root.setOnClickListener(new FolderRowClickListener(this, position));
        return convertView;
    }
}
