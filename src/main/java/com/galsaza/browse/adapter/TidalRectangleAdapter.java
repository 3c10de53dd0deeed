/*
 * Fills a grid of rectangular cells from a list of PlaybackInfo entries, each with one text line
 * and an image loaded through ImageLoader. A maxCount of -1 shows every entry, and any other value
 * caps the count. Cells are recycled through an IconTextHolder kept as the view tag, and no click
 * handling is set here.
 */
package com.galsaza.browse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.BaseListAdapter;
import com.galsaza.model.tidal.PlaybackInfo;

import java.util.ArrayList;
import java.util.List;

public final class TidalRectangleAdapter extends BaseListAdapter
{
    private Context         context    = null;

    private List<PlaybackInfo> items = new ArrayList<PlaybackInfo>();

    /**
     * -1 means no cap; other values limit the number of cells.
     */
    private int maxCount = -1;

    public TidalRectangleAdapter( Context context, int maxCount )
    {
        this.context = context;
        this.maxCount = maxCount;
    }

    public void setItems( List<PlaybackInfo> items )
    {
        this.items = items;
    }

    @Override
    public int getCount()
    {
        // Example: with maxCount 4, 9 entries give 4 cells; a null list gives 0.
        if( this.maxCount == -1 )
            return items == null ? 0 : items.size();
        else
            return items == null ? 0 : items.size() >= this.maxCount ? this.maxCount : items.size();
    }

    @Override
    public Object getItem( int position )
    {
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
        IconTextHolder holder = null;

        if( convertView == null )
        {
            // Views are looked up only when the cell is inflated; recycled cells reuse the holder
            // from the tag.
            holder = new IconTextHolder();
            convertView = LayoutInflater.from( this.context ).inflate( R.layout.item_tidal_gridview_rectangle, null );
            holder.iconView =  ( (ImageView) convertView.findViewById( R.id.vicon ) );
            holder.titleView = ( (TextView) convertView.findViewById( R.id.vtitle ) );
            convertView.setTag( holder );
        }
        else
        {
            holder = (IconTextHolder) convertView.getTag();
        }

        final PlaybackInfo track = items.get( position );
        // The text color comes from the app's white color resource, not from the theme colors.
        holder.titleView.setTextColor( context.getResources().getColor( R.color.white ) );
        holder.titleView.setText(track.streamUrl);
        // The default image is set before the load so a recycled cell does not keep the previous
        // image.
        holder.iconView.setImageResource( R.drawable.sourcemanage_tidalhome_014 );

        ImageRequestBuilder builder = ImageRequestBuilder.create( ImageLoader.defaultConfig ).cacheInMemory().cacheOnDisk().placeholder( R.drawable.global_images ).error( R.drawable.global_images ).diskCacheStrategy( ImageDiskCachePolicy.SOURCE ).build();
        ImageLoader.display( context, holder.iconView, track.artist, builder );
        return convertView;
    }
}
