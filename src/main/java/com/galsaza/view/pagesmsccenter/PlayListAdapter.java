/*
 * List adapter for the current play queue held in CurrPlayListActivity.playList. Each row shows
 * title, artist-album and duration, plus a delete icon tied to that row's position. Its title
 * colour marks the track now playing on the active device, found by matching title, album and
 * artist. When several rows match, currentIndex decides which one is highlighted.
 */
package com.galsaza.view.pagesmsccenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import config.AppConfig;
import config.ThemeColors;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.PlayerStatus;
import com.skin.ViewUtils;

import org.teleal.cling.model.ModelUtil;

final class PlayListAdapter extends BaseAdapter {

    final CurrPlayListActivity activity;

    PlayListAdapter(CurrPlayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return activity.playList.size();
    }

    @Override
    public final Object getItem(int position) {
        // getItem returns the position itself rather than the AlbumInfo, so the entry has to be
        // read from playList.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (convertView == null) {
            vi = LayoutInflater.from(activity).inflate(R.layout.item_current_playing_queue, null);
        }
        TextView tv_song_name = (TextView) vi.findViewById(R.id.vsong_name);
        TextView tv_singer_name = (TextView) vi.findViewById(R.id.vsinger_name);
        TextView tv_duration = (TextView) vi.findViewById(R.id.vduration);
        ImageView img_del = (ImageView) vi.findViewById(R.id.vimg_del);
        // The icon and theme are set on every bind, for new and recycled rows alike.
        img_del.setImageResource(R.drawable.select_icon_search_del_history);
        ViewUtils.applyTheme((ViewGroup) vi);

        final AlbumInfo item = activity.playList.get(position);

        tv_song_name.setText(item.title);
        tv_singer_name.setText(item.artist + "-" + item.album);
        tv_singer_name.setTextColor(ThemeColors.textPrimary);
        tv_duration.setTextColor(ThemeColors.textPrimary);
        // Durations of 0 or 1 show as blank. Other values are in milliseconds: 215000 becomes 215
        // seconds before toTimeString formats it.
        if (item.duration == 0 || item.duration == 1) {
            tv_duration.setText("");
        } else {
            tv_duration.setText(ModelUtil.toTimeString(item.duration / 1000));
        }

        // A new listener is attached on each bind, so a recycled row deletes its current position
        // and not the one it was first built for.
        img_del.setOnClickListener(new DeleteSongClickListener(PlayListAdapter.this, position));

        // 给选中播放的歌曲名字设置高亮
        if (WAApplication.instance.activeDevice != null) {
            PlayerStatus status = WAApplication.instance.activeDevice.playerStatus;
            String artist = status.currentTrack.artist;
            String album = status.currentTrack.album;
            String name = status.currentTrack.title;

            final int selectedColor = ThemeColors.textSelected;

            if (name.equals(item.title) && album.equals(item.album) && artist.equals(item.artist)) {
                // currentIndex is one-based here. With 3 rows and currentIndex 2, only position 1
                // is highlighted among matching rows. When currentIndex is 0 or above the list
                // size, every matching row is highlighted.
                if ((activity.currentIndex > 0) && (activity.currentIndex <= activity.playList.size())) {
                    if (position == (activity.currentIndex - 1)) {
                        tv_song_name.setTextColor(selectedColor);
                    } else {
                        if (AppConfig.nightMode) {
                            tv_song_name.setTextColor(ThemeColors.textHighlight);
                        } else {
                            tv_song_name.setTextColor(ThemeColors.textNormal);
                        }
                    }
                } else {
                    tv_song_name.setTextColor(selectedColor);
                }
            } else {
                if (AppConfig.nightMode) {
                    tv_song_name.setTextColor(ThemeColors.textHighlight);
                } else {
                    tv_song_name.setTextColor(ThemeColors.textNormal);
                }
            }
        }
        return vi;
    }
}
