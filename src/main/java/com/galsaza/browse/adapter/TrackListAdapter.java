/*
 * Shows a list of tracks with artwork, title, artist and duration, highlights the track the active
 * device is playing and gives each row a tinted more button. Row clicks and more clicks go through
 * TrackRowClickListener and TrackMoreClickListener, which read the package-visible listener fields
 * and the items list when clicked. When no device is active, rows are bound without click
 * handlers. The maxCount passed in limits the number of rows unless it is -1.
 */
package com.galsaza.browse.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import config.ThemeColors;
import com.skin.DrawableUtils;
import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.BaseListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.model.ModelUtil;

public final class TrackListAdapter extends BaseListAdapter
{
    private Context         context    = null;

    /**
     * Package-visible so TrackMoreClickListener can pass this same list to the more callback.
     */
    List<TidalMediaItem> items    = new ArrayList<TidalMediaItem>();
    /**
     * Replaced by the constructor argument: -1 shows all items, and any other value caps the
     * count.
     */
    private int maxCount = 0;
    /**
     * When true, the more button is made invisible but keeps its space; this applies only while a
     * device is active.
     */
    private boolean hideMore = false;

    OnTrackClickListener trackListener = null;
    OnTrackMoreListener moreListener = null;

    public TrackListAdapter( Context context, int maxCount )
    {
        this.context = context;
        this.maxCount = maxCount;
    }

    public void setTrackListener( OnTrackClickListener item )
    {
        this.trackListener = item;
    }

    public void setMoreListener( OnTrackMoreListener item )
    {
        this.moreListener = item;
    }

    public void setItems( List<TidalMediaItem> items )
    {
        this.items = items;
    }

    public void setHideMore( boolean hide ){
    	hideMore = hide;
    }
    
    @Override
    public int getCount()
    {
        // Example: with maxCount 5, 12 tracks give 5 rows and 3 tracks give 3; maxCount 0 gives no
        // rows.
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
        TrackHolder holder = null;

        // Views are looked up once, when the row is inflated; later binds reuse the holder from
        // the tag.
        if( convertView == null )
        {
            holder = new TrackHolder();
            convertView = LayoutInflater.from( this.context ).inflate( R.layout.item_whatsnew_list, null );
            holder.moreButton = (Button) convertView.findViewById( R.id.vmore );
            holder.iconView = (ImageView) convertView.findViewById( R.id.vicon );
            holder.artistView = (TextView) convertView.findViewById( R.id.vsong_singername );
            holder.titleView = (TextView) convertView.findViewById( R.id.vsong_name );
            holder.durationView = (TextView) convertView.findViewById( R.id.vsong_duration );
            holder.rootView = convertView;
            convertView.setTag( holder );
        }
        else
        {
            holder = (TrackHolder) convertView.getTag();
        }

        final TidalMediaItem data = items.get( position );
        // Reset to visible on every bind; only the active-device branch applies hideMore
        // afterwards.
        holder.moreButton.setVisibility( View.VISIBLE );
        holder.artistView.setTextColor( Color.GRAY );
        holder.titleView.setText( data.title );
        holder.artistView.setText( data.artist );
        holder.durationView.setText( ModelUtil.toTimeString( data.duration ) );

        ImageRequestBuilder builder = ImageRequestBuilder.create( ImageLoader.defaultConfig ).cacheInMemory().cacheOnDisk().placeholder( R.drawable.sourcemanage_tidalhome_013 ).error( R.drawable.sourcemanage_tidalhome_013 ).diskCacheStrategy( ImageDiskCachePolicy.SOURCE ).build();

        ImageLoader.display( context, holder.iconView, data.albumArtUri, builder );

        // The active device on the application singleton decides both the highlight and whether
        // the row takes clicks.
        if( WAApplication.instance.activeDevice != null )
        {
            // Highlight the row of the track that is currently playing
            PlayerStatus status = WAApplication.instance.activeDevice.playerStatus;
            // A row is highlighted only when title, album and artist all match. equals is called
            // on the current track's fields, so they must be non-null while a device is active.
            if( status.currentTrack.title.equals( data.title ) && status.currentTrack.album.equals( data.album ) && status.currentTrack.artist.equals( data.artist ) )
            {
                holder.titleView.setTextColor( ThemeColors.highlightTextColor );
            }
            else
            {
                holder.titleView.setTextColor( ThemeColors.primaryTextColor );
            }

            // A fresh listener on every bind ties the more click to this position, replacing the
            // one from an earlier bind.
            holder.moreButton.setOnClickListener( new TrackMoreClickListener(this, position) );
            holder.moreButton.setVisibility( hideMore ? View.INVISIBLE : View.VISIBLE );
            
            // The icon is loaded on every bind, wrapped and given a color state list built from
            // the primary and secondary text colors, so the button follows the theme colors.
            Drawable dr = WAApplication.instance.getResources().getDrawable( R.drawable.select_icon_search_more );
            dr = DrawableUtils.wrap( dr );

            ColorStateList st = DrawableUtils.createColorStateList( ThemeColors.primaryTextColor, ThemeColors.secondaryTextColor );
            DrawableCompat.setTintList( dr, st );

            holder.moreButton.setBackground( dr );
            
            holder.rootView.setOnClickListener( new TrackRowClickListener(this, position) );
        }
        else
        {
            // Without an active device, handlers left from an earlier bind are removed and the row
            // is made non-clickable, so a recycled row cannot report a stale position.
            holder.titleView.setTextColor( ThemeColors.primaryTextColor );
            holder.moreButton.setOnClickListener( null );
            holder.rootView.setOnClickListener( null );
            holder.rootView.setClickable( false );
        }
        return convertView;
    }
}
