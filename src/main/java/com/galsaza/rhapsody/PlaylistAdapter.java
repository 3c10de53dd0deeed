/*
 * Feeds a list view with playlist rows: setPlaylists swaps the backing list and asks the view to
 * redraw, and getView then inflates or recycles a row and fills it with artwork, title, an artist
 * line and track tags. The child views are looked up once and kept in a PlaylistViewHolder stored
 * as the row's tag, so recycled rows skip those lookups. Artwork is requested only when a Fragment
 * was passed to the constructor, because the image load uses that fragment's context. Theme colors
 * are applied again on every bind.
 */
package com.galsaza.rhapsody;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.Playlist;

import config.ThemeColors;

import java.util.List;

public final class PlaylistAdapter extends ArtworkBaseAdapter
{
    /**
     * Null until setPlaylists is called, and getCount then reports zero rows.
     */
    private List<Playlist> playlists = null;
    private Fragment fragment = null;
    /**
     * Rows are inflated with the application context, not the fragment's.
     */
    private LayoutInflater inflater = LayoutInflater.from(WAApplication.instance);

    @Override
    public final int getCount()
    {
        return playlists == null ? 0 : playlists.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return null;
    }

    @Override
    public final long getItemId(int i)
    {
        return 0L;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        PlaylistViewHolder playlistviewholder;
        if(view == null)
        {
            view = inflater.inflate(R.layout.rhapsody_playlist_item, null);
            // A row is being created: it is inflated, each child is looked up once, and the
            // children are cached on the view's tag.
            playlistviewholder = new PlaylistViewHolder(this, (byte) 0);
            playlistviewholder.image = (ImageView)view.findViewById(R.id.vimg);
            playlistviewholder.name = (TextView)view.findViewById(R.id.tv_name);
            playlistviewholder.including = (TextView)view.findViewById(R.id.tv_including);
            playlistviewholder.tags = (TextView)view.findViewById(R.id.tv_tags);
            view.setTag(playlistviewholder);
        } else
        {
            playlistviewholder = (PlaylistViewHolder)view.getTag();
        }
        Playlist playlist = playlists.get(i);
        // The artwork address comes from putting the playlist id into a fixed image-server
        // template that asks for a single-tile montage.
        String s = String.format("http://direct-ns.rhapsody.com/imageserver/v2/playlists/%s/albums/images/500x500.jpeg?montage=1x1",
            playlist.id);
        Fragment owner = fragment;
        ImageView image = playlistviewholder.image;
        // With no fragment, no load is started, so a recycled row keeps the image it showed
        // before.
        if(owner != null)
        {
            ImageRequestBuilder imagerequestbuilder = ImageRequestBuilder.from(ImageLoader.instance).centerCrop().cachePolicy(ImageDiskCachePolicy.ALL).placeholder(Integer.valueOf(R.drawable.defaultrahpsodyartwork)).error(Integer.valueOf(R.drawable.defaultrahpsodyartwork)).listener(new ScaleTypeImageTarget(image)).build();
            ImageLoader.load(owner.getContext(), image, s, imagerequestbuilder);
        }
        playlistviewholder.name.setText(playlist.title);
        playlistviewholder.name.setTextColor(ThemeColors.titleTextColor);
        playlistviewholder.including.setTextColor(ThemeColors.subtitleTextColor);
        playlistviewholder.tags.setTextColor(ThemeColors.subtitleTextColor);
        // The artist line is the "including" string followed by the artist names joined by ", "
        // with no trailing comma, so artists A and B give a line ending in "A, B". A null or empty
        // artist list clears the text so a recycled row shows nothing stale.
        if(playlist.artists != null && playlist.artists.size() > 0)
        {
            StringBuffer buffer = new StringBuffer();
            buffer.append(WAApplication.instance.getResources().getString(R.string.including) + " ");
            for(int j = 0; j < playlist.artists.size(); j++)
            {
                buffer.append(playlist.artists.get(j).name);
                if(j != playlist.artists.size() - 1)
                    buffer.append(", ");
            }

            playlistviewholder.including.setText(buffer.toString());
        } else
        {
            playlistviewholder.including.setText("");
        }
        // Each track title gets a "#" prefix and the pieces are joined with no separator, so
        // tracks X and Y give "#X#Y". An empty or null list clears the text.
        if(playlist.tracks != null && playlist.tracks.size() > 0)
        {
            StringBuffer buffer = new StringBuffer();
            for(int j = 0; j < playlist.tracks.size(); j++)
                buffer.append("#" + playlist.tracks.get(j).title);

            playlistviewholder.tags.setText(buffer);
        } else
        {
            playlistviewholder.tags.setText("");
        }
        return view;
    }

    public PlaylistAdapter(Fragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Stores the given list reference and triggers a redraw; passing null empties the view.
     */
    public final void setPlaylists(List<Playlist> list)
    {
        playlists = list;
        notifyDataSetChanged();
    }
}
