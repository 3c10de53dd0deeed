/*
 * Feeds a grid or list of albums or playlists from a list of media items. The type string fixed at
 * construction picks both the cell layout and how each cell is filled: "playlists" gets a track
 * count and duration subtitle, and any other value gets the artist. An optional maxCount caps how
 * many cells are shown. Each bind gives the cell a fresh AlbumClickListener, which reports the
 * position to the listener set through setListener.
 */
package com.galsaza.browse.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import org.teleal.cling.model.ModelUtil;

public final class TidalAlbumAdapter extends BaseListAdapter
{
    private Context         context    = null;
    private Resources       resources  = null;

    /**
     * Held by reference: setItems replaces it and getItems returns this same list, so changes made
     * through either show up on the next getView.
     */
    private List<TidalMediaItem> items = new ArrayList<TidalMediaItem>();

    private String  type     = "";
    /**
     * -1 means no cap; any other value limits getCount to at most this many cells.
     */
    private int     maxCount = -1;

    /**
     * Package-visible so AlbumClickListener can read it when clicked; while it is null, clicks are
     * ignored.
     */
    OnAlbumClickListener listener = null;

    public TidalAlbumAdapter( Context context, String type, int maxCount )
    {
        this.context = context;
        this.type = type;
        this.maxCount = maxCount;

        // Resources come from the application singleton rather than the passed context, and are
        // used only for the playlist subtitle string.
        resources = WAApplication.instance.getResources();
    }
    
    public List<TidalMediaItem> getItems(){
    	return items;
    }
    
    public void setListener( OnAlbumClickListener item )
    {
        this.listener = item;
    }

    public void setItems( List<TidalMediaItem> items )
    {
        this.items = items;
    }

    @Override
    public int getCount()
    {
        // Example: with maxCount 6, 10 items give 6 cells and 4 items give 4; a null list gives 0
        // in either branch, and maxCount 0 gives 0.
        if( this.maxCount == -1 )
            return items == null ? 0 : items.size();
        else
            return items == null ? 0 : items.size() >= this.maxCount ? this.maxCount : items.size();
    }

    @Override
    public Object getItem( int position )
    {
        // Returns the position itself rather than the media item; item data is reached through
        // getItems.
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
        AlbumHolder holder = null;

        // A cell is inflated only when there is no view to recycle, and its holder is stored as
        // the tag. A recycled view always has the right layout because type never changes for one
        // adapter.
        if( convertView == null )
        {
        	holder = new AlbumHolder();
            if( type.equals( "playlists" ) )
            {
                convertView = LayoutInflater.from( this.context ).inflate( R.layout.item_whatsnew_main, null );
            }
            else
            {
                convertView = LayoutInflater.from( this.context ).inflate( R.layout.item_whatsnew_main_square_gridview, null );
            }
            holder.iconView = (ImageView) convertView.findViewById( R.id.vicon );
            holder.titleView = (TextView) convertView.findViewById( R.id.vtitle );
            holder.subtitleView = (TextView) convertView.findViewById( R.id.vdescription );
            holder.rootView = convertView;
            convertView.setTag( holder );
        }
        else
        {
        	holder = (AlbumHolder) convertView.getTag();
        }

        // The position must be below items.size(); getCount keeps positions within the capped
        // range.
        TidalMediaItem data = items.get( position );

        if( type.equals( "playlists" ) )
        {
            holder.titleView.setTextColor( ThemeColors.primaryTextColor );
            holder.subtitleView.setTextColor( Color.GRAY );
            // Example: trackCount 12 gives "12 ", then the lowercased string resource, then
            // ModelUtil.toTimeString(duration) in parentheses.
            holder.subtitleView.setText( data.track + " " + resources.getString( R.string.sourcemanage_tidal_007 ).toLowerCase() + "(" + ModelUtil.toTimeString( data.duration ) + ")" );
            holder.titleView.setText( data.title );
            // The default icon is set before the load starts so a recycled cell does not keep
            // showing the previous item's artwork.
            holder.iconView.setImageResource( R.drawable.sourcemanage_tidalhome_014 );
            ImageRequestBuilder builder = ImageRequestBuilder.create( ImageLoader.defaultConfig ).cacheInMemory().cacheOnDisk().placeholder( R.drawable.sourcemanage_tidalhome_014 ).error( R.drawable.sourcemanage_tidalhome_014 ).diskCacheStrategy( ImageDiskCachePolicy.SOURCE ).build();
            ImageLoader.display( context, holder.iconView, data.albumArtUri, builder );
        }
        else
        {
            // Every type other than playlists is shown as an album
            type.equals( "albums" );
            holder.titleView.setTextColor( ThemeColors.primaryTextColor );
            holder.subtitleView.setTextColor( Color.GRAY );
            holder.subtitleView.setText( data.artist );
            holder.titleView.setText( data.title );
            holder.iconView.setImageResource( R.drawable.sourcemanage_tidalhome_013 );
            ImageRequestBuilder builder = ImageRequestBuilder.create( ImageLoader.defaultConfig ).cacheInMemory().cacheOnDisk().placeholder( R.drawable.sourcemanage_tidalhome_013 ).error( R.drawable.sourcemanage_tidalhome_013 ).diskCacheStrategy( ImageDiskCachePolicy.SOURCE ).build();
            ImageLoader.display( context, holder.iconView, data.albumArtUri, builder );
        }
        // A new listener on every bind ties the click to this position and replaces the one left
        // on the recycled cell.
        holder.rootView.setOnClickListener( new AlbumClickListener(this, position) );
        return convertView;
    }
}
