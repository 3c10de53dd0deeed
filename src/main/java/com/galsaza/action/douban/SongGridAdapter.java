/*
 * Binds one group's items into grid cells of about half the screen width, each with a title, a
 * number, a cover image, a now-playing animation and a preset button. Clicks are handed back
 * through the two public listeners: a cover click sends the cell's position to positionListener,
 * and a preset click sends the item to presetListener. The owning ChannelGroupAdapter sets songs,
 * locked and both listeners each time it binds a row.
 */
package com.galsaza.action.douban;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.image.loader.ImageSize;
import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.BaseImageListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.DoubanAlbumInfo;
import com.galsaza.view.alarm.util.StringUtils;

import config.RuntimeConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the entries in one group. songs is declared as SourceItemBase, but every element must also be a
 * SourceItemDouban, because getView and PresetClickListener cast to it.
 */
public final class SongGridAdapter extends BaseImageListAdapter {
    public PositionListener positionListener;
    public PresetListener presetListener;
    /**
     * Package-private so ChannelGroupAdapter can assign a group's list directly; a null list shows
     * as empty.
     */
    List<org.teleal.cling.support.c.a.b.d.SourceItemBase> songs = new ArrayList<>();
    /**
     * When true the preset button is hidden; the change takes effect only on cells bound
     * afterwards.
     */
    private boolean locked = false;
    Context context;

    public SongGridAdapter(Context context) {
        this.context = context;
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public final int getCount() {
        if (songs == null) {
            return 0;
        }
        return songs.size();
    }

    @Override
    public final Object getItem(int position) {
        // Unlike ChannelGroupAdapter.getItem, this returns the item itself.
        return songs.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SongViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new SongViewHolder();
            convertView = (LayoutInflater.from(this.context)).inflate(R.layout.item_douban_chlsgroup_detail, null);
            // For example, on a 1080-pixel-wide screen a cell is 530 by 540 pixels, so two fit
            // side by side with a little room left over.
            convertView.setLayoutParams(new AbsListView.LayoutParams(WAApplication.instance.screenWidth / 2 - 10, WAApplication.instance.screenWidth / 2));
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.vtitle);
            viewHolder.beatView = (ImageView) convertView.findViewById(R.id.vbeat);
            viewHolder.numView = (TextView) convertView.findViewById(R.id.vnum);
            viewHolder.coverView = (ImageView) convertView.findViewById(R.id.vcover);
            viewHolder.presetButton = (Button) convertView.findViewById(R.id.vpreset);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SongViewHolder) convertView.getTag();
            // Reapplied on reuse so that a recycled cell picks up the current screen width. The cell's own params are
            // kept: the grid marks there the cell it made while measuring, to be added (and attached) at layout.
            convertView.getLayoutParams().width = WAApplication.instance.screenWidth / 2 - 10;
            convertView.getLayoutParams().height = WAApplication.instance.screenWidth / 2;
        }

        org.teleal.cling.support.c.a.b.d.SourceItemBase song = this.songs.get(position);
        viewHolder.titleView.setText(song.name);
        // The number shown is the item's maxTrackNumber.
        viewHolder.numView.setText(String.valueOf(((org.teleal.cling.support.c.a.b.d.SourceItemDouban) song).maxTrackNumber));
        viewHolder.coverView.setVisibility(View.VISIBLE);
        String stationId = ((org.teleal.cling.support.c.a.b.d.SourceItemDouban) song).stationId;
        boolean isDoubanPreset = false;

        // Highlight the station that is currently playing on the active device
        DeviceItem activeDevice = WAApplication.instance.activeDevice;
        // A cell counts as playing only when the active device's source is Douban, its current
        // track is a DoubanAlbumInfo and that album's stationId equals this item's;
        // album.stationId must be non-null.
        if (activeDevice != null && org.teleal.cling.support.c.a.f.SourceNameChecks.isDouban(activeDevice.playerStatus.getSource())) {
            DoubanAlbumInfo album = activeDevice.playerStatus.currentTrack instanceof DoubanAlbumInfo ? (DoubanAlbumInfo) activeDevice.playerStatus.currentTrack : null;
            isDoubanPreset = (album != null && album.stationId.equals(stationId));
        }

        if (isDoubanPreset) {
            viewHolder.beatView.setVisibility(View.VISIBLE);
            viewHolder.beatView.setBackgroundResource(R.anim.anim_play_beat_note_switch);
            AnimationDrawable nowPlayingAnim = (AnimationDrawable) viewHolder.beatView.getDrawable();
            nowPlayingAnim.start();
        } else {
            // Both branches set visibility because cells are recycled; without the GONE branch, a
            // reused cell would keep the previous item's beat icon.
            viewHolder.beatView.setVisibility(View.GONE);
        }

        // With no picUrl value, the fallback drawable is set and no image load starts.
        if (StringUtils.isEmpty(song.picUrl)) {
            viewHolder.coverView.setImageResource(R.drawable.msc_bg_douban);
        } else {
            // The cover is requested at the px200 size in both directions, center-cropped, with
            // the Douban artwork as both placeholder and error image, and with the SOURCE disk
            // cache policy.
            int dimenSize = (WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px200));
            ImageSize imageSize = new ImageSize(dimenSize, dimenSize);
            ImageRequestBuilder builder = ImageRequestBuilder.from(ImageLoader.defaultOptions).centerCrop().noFade().placeholder(Integer.valueOf(R.drawable.msc_bg_douban)).error(Integer.valueOf(R.drawable.msc_bg_douban)).diskCache(ImageDiskCachePolicy.SOURCE).size(imageSize).build();
            ImageLoader.load(this.context, viewHolder.coverView, song.picUrl, builder);
        }

        // The cover and preset listeners are recreated on every bind, so a recycled cell reports
        // its new position and item.
        viewHolder.coverView.setOnClickListener(new CoverClickListener(this, position));

        // The global RuntimeConfig.presetHidden overrides the adapter's own locked flag, and
        // INVISIBLE keeps the button's space so the cell layout does not shift.
        if (RuntimeConfig.presetHidden || this.locked) {
            viewHolder.presetButton.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.presetButton.setVisibility(View.VISIBLE);
        }

        // The listener is attached even while the button is hidden.
        viewHolder.presetButton.setOnClickListener(new PresetClickListener(this, song));
        return convertView;
    }
}
