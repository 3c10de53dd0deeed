/*
 * Shows a detailed track list in which each row has a title, artist, duration, an optional artwork
 * icon and a more button, with the track playing on the active device highlighted. setShowIcon
 * decides whether the icon is shown and whether its image is loaded at all. Clicks go through
 * TracksRowClickListener and TracksMoreClickListener, which read the package-visible listener
 * fields and the item list when clicked. With no active device, rows are bound with no click
 * handlers.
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

public final class TracksDetailAdapter extends BaseListAdapter
{
    private Context context = null;

    /**
     * No method in this class changes it after the constructor sets -1, so getCount goes by the
     * full list size.
     */
    private int maxCount = -1;
    /**
     * When false, the icon view is hidden and no image request is made.
     */
    private boolean showIcon = false;

    /**
     * Package-visible so TracksMoreClickListener can pass this same list to the more callback.
     */
    List<TidalMediaItem> items = new ArrayList<TidalMediaItem>();
    /**
     * When true, the more button turns invisible but keeps its space, and only while a device is
     * active.
     */
    private boolean hideMore = false;

    OnTracksClickListener trackListener = null;
    OnTracksMoreListener moreListener = null;

    public TracksDetailAdapter( Context context )
    {
        this.context = context;
        this.maxCount = -1;
    }
    
    public List<TidalMediaItem> getItems(){
    	return items;
    }

    public void setTrackListener( OnTracksClickListener item )
    {
        this.trackListener = item;
    }

    public void setMoreListener( OnTracksMoreListener item )
    {
        this.moreListener = item;
    }

    public void setShowIcon( boolean show )
    {
        this.showIcon = show;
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
        // Example: 25 items give 25 rows; a null list gives 0.
        if( maxCount == -1 )
            return items == null ? 0 : items.size();
        else
            return items == null ? 0 : items.size() >= 10 ? 10 : items.size();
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
        final TracksHolder holder;

        // Views are looked up once, when the row is inflated; recycled rows reuse the holder from
        // the tag.
        if( convertView == null )
        {
            holder = new TracksHolder();
            convertView = LayoutInflater.from( this.context ).inflate( R.layout.item_tidal_tracks_detail, null );
            holder.moreButton = (Button) convertView.findViewById( R.id.vmore );
            holder.numberView = (TextView) convertView.findViewById( R.id.vnum );
            holder.iconView = (ImageView) convertView.findViewById( R.id.vicon );
            holder.artistView = (TextView) convertView.findViewById( R.id.vartist );
            holder.titleView = (TextView) convertView.findViewById( R.id.vtitle );
            holder.durationView = (TextView) convertView.findViewById( R.id.vduration );
            holder.rootView = convertView;
            convertView.setTag( holder );
        }
        else
        {
            holder = (TracksHolder) convertView.getTag();
        }

        // The number view is hidden on every row, so the number text set below is not displayed.
        holder.numberView.setVisibility( View.GONE );
        // Visibility is set on every bind, so a change made through setShowIcon reaches recycled
        // rows on the next refresh.
        if( showIcon )
        {
            holder.iconView.setVisibility( View.VISIBLE );
        }
        else
        {
            holder.iconView.setVisibility( View.GONE );
        }
        TidalMediaItem data = items.get( position );
        holder.moreButton.setVisibility( View.VISIBLE );
        // Example: position 0 shows "1". The int addition runs before the string join, so position
        // 9 shows "10", not "91".
        holder.numberView.setText( position + 1 + "" );
        holder.titleView.setText( data.title );
        holder.artistView.setTextColor( Color.GRAY );
        holder.artistView.setText( data.artist );
        holder.durationView.setText( ModelUtil.toTimeString( data.duration ) );
        holder.durationView.setTextColor( ThemeColors.secondaryTextColor );
        // This replaces the gray set above, so artist text ends up in the theme's secondary color.
        holder.artistView.setTextColor( ThemeColors.secondaryTextColor );

        // The image is requested only when icons are shown, so hidden icons start no loads.
        if( showIcon )
        {
            ImageRequestBuilder builder = ImageRequestBuilder.create( ImageLoader.defaultConfig ).cacheInMemory().cacheOnDisk().placeholder( R.drawable.sourcemanage_tidalhome_013 ).error( R.drawable.sourcemanage_tidalhome_013 ).diskCacheStrategy( ImageDiskCachePolicy.SOURCE ).build();
            ImageLoader.display( context, holder.iconView, data.albumArtUri, builder );
        }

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

            // A fresh listener on every bind ties the more click to this position and replaces the
            // earlier one.
            holder.moreButton.setOnClickListener( new TracksMoreClickListener(this, position) );
            holder.moreButton.setVisibility( hideMore ? View.INVISIBLE : View.VISIBLE );
            
            // The icon is loaded on every bind, wrapped and tinted with a color state list from
            // the primary and secondary text colors, so the button follows the theme.
            Drawable dr = WAApplication.instance.getResources().getDrawable( R.drawable.select_icon_search_more );
            dr = DrawableUtils.wrap( dr );

            ColorStateList st = DrawableUtils.createColorStateList( ThemeColors.primaryTextColor, ThemeColors.secondaryTextColor );
            DrawableCompat.setTintList( dr, st );

            holder.moreButton.setBackground( dr );
            
            holder.rootView.setOnClickListener( new TracksRowClickListener(this, position) );
        }
        else
        {
            // Handlers left from an earlier bind are removed and the row made non-clickable, so a
            // recycled row cannot report a stale position.
            holder.titleView.setTextColor( ThemeColors.primaryTextColor );
            holder.moreButton.setOnClickListener( null );
            holder.rootView.setOnClickListener( null );
            holder.rootView.setClickable( false );
        }

        return convertView;
    }
}
