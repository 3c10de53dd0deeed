/*
 * Shows songs, albums or artists from a list of AlbumInfo in one reused row layout, chosen by a
 * mode number: 0 for songs, 1 for albums, 2 for artists. getView inflates and scales a row once,
 * caches its views in a SongViewHolder, then fills the text, cover art and more button for the
 * current mode and attaches a SongItemClickListener for that position. Row clicks reach the
 * listener set with setItemClickListener, which receives the position and the whole song list.
 * setSongs and setMode do not refresh the view themselves.
 */
package com.galsaza.songlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.image.loader.ImageSize;
import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.AbstractListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.PlayerStatus;
import com.skin.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.model.ModelUtil;

public final class SongListAdapter extends AbstractListAdapter
{

    /**
     * Stored by setListener; its interface declares no methods.
     */
    SongListListener listListener;
    SongItemSelectListener itemClickListener;
    private Context context = null;
    /**
     * Starts empty rather than null, but setSongs may store null, which getCount treats as zero
     * rows.
     */
    private List<AlbumInfo> songs = new ArrayList<>();
    /**
     * A value other than 0, 1 or 2 skips all per-mode binding, so a recycled row keeps its
     * previous contents.
     */
    private int mode = 0;

    public SongListAdapter(Context context)
    {
        this.context = context;
    }

    @Override
    public final int getCount()
    {
        return songs != null ? songs.size() : 0;
    }

    @Override
    public final Object getItem(int i)
    {
        // Returns the position itself, boxed, rather than a song.
        return Integer.valueOf(i);
    }

    @Override
    public final long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        SongViewHolder songviewholder;
        int j;
        if(view == null)
        {
            songviewholder = new SongViewHolder();
            // Inflated with the adapter's context, which also supplies the text colors later.
            View view1 = LayoutInflater.from(context).inflate(R.layout.item_tfcard_info, null);
            songviewholder.cover = (ImageView)view1.findViewById(R.id.vsong_img);
            songviewholder.duration = (TextView)view1.findViewById(R.id.vsong_duration);
            songviewholder.moreButton = (Button)view1.findViewById(R.id.vmore);
            songviewholder.singer = (TextView)view1.findViewById(R.id.vsong_singername);
            songviewholder.title = (TextView)view1.findViewById(R.id.vsong_name);
            songviewholder.root = view1;
            view1.setTag(songviewholder);
            // Scales a new row's children once, when it is created; recycled rows are already
            // scaled.
            ViewUtils.scaleViewGroup((ViewGroup)view1);
            view = view1;
        } else
        {
            songviewholder = (SongViewHolder)view.getTag();
        }
        AlbumInfo albuminfo = songs.get(i);
        if(mode == 0)
        {
            songviewholder.cover.setVisibility(View.VISIBLE);
            songviewholder.title.setText(albuminfo.title);
            songviewholder.singer.setText(albuminfo.artist);
            // Duration is in milliseconds and is divided by 1000 before formatting, so 215000
            // becomes 215 seconds. A duration of 0, below 0 or exactly 1 shows blank text. The
            // null check lets a layout without a duration view still bind.
            if(songviewholder.duration != null)
                if(albuminfo.duration > 0L && albuminfo.duration != 1L)
                    songviewholder.duration.setText(ModelUtil.toTimeString(albuminfo.duration / 1000L));
                else
                    songviewholder.duration.setText("");
            // Cover requests use a square of the px60 dimension, are centre-cropped, cache source
            // data and show the same image as placeholder and on error.
            j = WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px60);
            ImageSize imagesize = new ImageSize(j, j);
            ImageRequestBuilder imagerequestbuilder = ImageRequestBuilder.from(ImageLoader.instance).asBitmap().centerCrop().placeholder(Integer.valueOf(R.drawable.global_images)).error(Integer.valueOf(R.drawable.global_images)).cachePolicy(ImageDiskCachePolicy.SOURCE).size(imagesize).build();
            ImageLoader.load(context, songviewholder.cover, albuminfo.albumArtUri, imagerequestbuilder);
            // In song mode the more button is hidden but enabled, with a click handler attached.
            songviewholder.moreButton.setVisibility(View.INVISIBLE);
            songviewholder.moreButton.setEnabled(true);
            songviewholder.moreButton.setBackgroundResource(R.drawable.select_icon_search_more);
            songviewholder.moreButton.setOnClickListener(new SongMoreClickListener(this, i));
            songviewholder.title.setTextColor(context.getResources().getColor(R.color.white));
            // White is applied first, so a recycled row loses an old highlight when no device is
            // active. With an active device, the highlight needs the title, album and artist all
            // equal to the current track's.
            if(WAApplication.instance.activeDevice != null)
            {
                PlayerStatus status = WAApplication.instance.activeDevice.playerStatus;
                // Highlight the song that is currently playing on the active device.
                if(status.currentTrack.title.equals(albuminfo.title) && status.currentTrack.album.equals(albuminfo.album) && status.currentTrack.artist.equals(albuminfo.artist))
                    songviewholder.title.setTextColor(context.getResources().getColor(R.color.song_title_fg));
                else
                    songviewholder.title.setTextColor(context.getResources().getColor(R.color.white));
            }
        } else
        {
            if(mode == 1)
            {
                songviewholder.cover.setVisibility(View.VISIBLE);
                songviewholder.title.setText(albuminfo.album);
                songviewholder.title.setTextColor(context.getResources().getColor(R.color.white));
                // Album and artist modes put a resource label followed by the bitrate on the
                // second line and clear the duration.
                songviewholder.singer.setText(WAApplication.instance.getResources().getString(R.string.sourcemanage_downloaded_003) + " " + albuminfo.bitrate);
                if(songviewholder.duration != null)
                    songviewholder.duration.setText("");
                j = WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px60);
                ImageSize imagesize = new ImageSize(j, j);
                ImageRequestBuilder imagerequestbuilder = ImageRequestBuilder.from(ImageLoader.instance).asBitmap().centerCrop().placeholder(Integer.valueOf(R.drawable.global_images)).error(Integer.valueOf(R.drawable.global_images)).cachePolicy(ImageDiskCachePolicy.SOURCE).size(imagesize).build();
                ImageLoader.load(context, songviewholder.cover, albuminfo.albumArtUri, imagerequestbuilder);
                songviewholder.moreButton.setVisibility(View.INVISIBLE);
                // In this mode the button is hidden and disabled, and no click handler is set
                // here, so a row recycled from song mode keeps its old one.
                songviewholder.moreButton.setEnabled(false);
                songviewholder.moreButton.setBackgroundResource(R.drawable.select_icon_menu_local_more);
            } else
            if(mode == 2)
            {
                songviewholder.cover.setVisibility(View.VISIBLE);
                songviewholder.title.setText(albuminfo.artist);
                songviewholder.singer.setText(WAApplication.instance.getResources().getString(R.string.sourcemanage_downloaded_003) + " " + albuminfo.bitrate);
                songviewholder.title.setTextColor(context.getResources().getColor(R.color.white));
                if(songviewholder.duration != null)
                    songviewholder.duration.setText("");
                j = WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px60);
                ImageSize imagesize = new ImageSize(j, j);
                ImageRequestBuilder imagerequestbuilder = ImageRequestBuilder.from(ImageLoader.instance).asBitmap().centerCrop().placeholder(Integer.valueOf(R.drawable.global_images)).error(Integer.valueOf(R.drawable.global_images)).cachePolicy(ImageDiskCachePolicy.SOURCE).size(imagesize).build();
                ImageLoader.load(context, songviewholder.cover, albuminfo.albumArtUri, imagerequestbuilder);
                songviewholder.moreButton.setVisibility(View.INVISIBLE);
                songviewholder.moreButton.setEnabled(false);
                songviewholder.moreButton.setBackgroundResource(R.drawable.select_icon_menu_local_more);
            }
        }
        // Every mode gets a new row click handler that captures this position.
        songviewholder.root.setOnClickListener(new SongItemClickListener(this, i));
        return view;
    }

    public final List<AlbumInfo> getSongs()
    {
        return songs;
    }

    public final void setItemClickListener(SongItemSelectListener songitemselectlistener)
    {
        itemClickListener = songitemselectlistener;
    }

    public final void setListener(SongListListener songlistlistener)
    {
        listListener = songlistlistener;
    }

    public final void setMode(int i)
    {
        mode = i;
    }

    public final void setSongs(List<AlbumInfo> list)
    {
        // Stores the reference without copying and does not call notifyDataSetChanged, so the
        // caller must refresh the list.
        songs = list;
    }

}
