/*
 * Shows a list of playlists, one row per media item, with the title, a track count, a fixed
 * description string and artwork loaded from the item's album art URI. The list is shared by
 * reference through getItems and setItems, and getCount does not cap it. Rows are recycled through
 * a PlaylistHolder kept as the view tag.
 */
package com.galsaza.browse.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import config.ThemeColors;
import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.BaseListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.ArrayList;
import java.util.List;

public final class TidalPlaylistAdapter extends BaseListAdapter
{
    private Context         context    = null;
    private Resources       resources  = null;

    private List<TidalMediaItem> items = new ArrayList<TidalMediaItem>();

    public TidalPlaylistAdapter( Context context )
    {
        this.context = context;

        // Application resources supply the track count label and the fixed description text.
        resources = WAApplication.instance.getResources();
    }

    public List<TidalMediaItem> getItems()
    {
        return items;
    }

    public void setItems( List<TidalMediaItem> items )
    {
        this.items = items;
    }

    @Override
    public int getCount()
    {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem( int position )
    {
        // Returns the position itself, not the media item.
        return position;
    }

    @Override
    public long getItemId( int position )
    {
        return position;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent )
    {
        PlaylistHolder holder = null;

        if( convertView == null )
        {
            // The holder starts empty; its view fields are filled below on every bind, so new and
            // recycled rows take the same path.
            holder = new PlaylistHolder();
            convertView = LayoutInflater.from( this.context ).inflate( R.layout.item_tidal_playlist, null );
            convertView.setTag( holder );
        }
        else
        {
            holder = (PlaylistHolder) convertView.getTag();
        }

        TidalMediaItem data = items.get( position );

        ( (RelativeLayout) convertView.findViewById( R.id.vbox1 ) ).setVisibility( View.VISIBLE );
        // These lookups run on every call, not only when the row is first inflated.
        holder.iconView = ( (ImageView) convertView.findViewById( R.id.vicon1 ) );
        holder.titleView = (TextView) convertView.findViewById( R.id.vtitle1 );
        holder.descriptionView = (TextView) convertView.findViewById( R.id.vdescription1 );
        holder.tracksCountView = (TextView) convertView.findViewById( R.id.vtxt_tracks1 );

        holder.titleView.setTextColor( ThemeColors.primaryTextColor );
        holder.titleView.setText( data.title );
        // Example: a track value of 8 gives "8 " followed by the lowercased string resource;
        // unlike the album adapter, no duration is added.
        holder.tracksCountView.setText( data.track + " " + resources.getString( R.string.sourcemanage_tidal_007 ).toLowerCase() );
        holder.descriptionView.setText( resources.getString( R.string.sourcemanage_tidal_012 ) );
        // The fixed icon is set before the load so a recycled row drops its old artwork; the
        // loader shows global_images while loading and when the load fails.
        holder.iconView.setImageResource( R.drawable.sourcemanage_tidalhome_012 );
        ImageRequestBuilder builder = ImageRequestBuilder.create( ImageLoader.defaultConfig ).cacheInMemory().cacheOnDisk().placeholder( R.drawable.global_images ).error( R.drawable.global_images ).diskCacheStrategy( ImageDiskCachePolicy.SOURCE ).build();
        ImageLoader.display( context, holder.iconView, data.albumArtUri, builder );
        return convertView;
    }
}
