/*
 * Feeds a list view with album rows. setAlbums supplies the list, and getCount sizes it. getView
 * inflates a new row or recycles an old one, keeping its views in an AlbumHolder tag. It then
 * fills in the title, the artist, a hi-res label and an optional extra line, and loads the cover
 * through the inherited loadImage with the owning fragment.
 */
package com.galsaza.adapter3;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.songs.SongInfo;

import java.util.ArrayList;
import java.util.List;

public final class AlbumListAdapter
        extends ArtworkAdapter
{
    private Context context = null;
    private List<DeviceModelBase> albums = new ArrayList<>();
    private Fragment fragment = null;

    public AlbumListAdapter(Context context, Fragment fragment)
    {
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Keeps the caller's list itself; passing null makes getCount report zero rows.
     */
    public final void setAlbums(List<DeviceModelBase> albums)
    {
        this.albums = albums;
    }

    @Override
    public final int getCount()
    {
        if (this.albums == null)
            return 0;
        return this.albums.size();
    }

    @Override
    public final Object getItem(int position)
    {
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
        AlbumHolder holder;
        // A null convertView means there is no row to recycle, so the layout is inflated and its
        // views are stored in the tag; otherwise the tag's holder is reused.
        if (convertView == null)
        {
            holder = new AlbumHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_qobuz_new_releases, null);
            holder.icon = ((ImageView)convertView.findViewById(R.id.vicon));
            holder.title = ((TextView)convertView.findViewById(R.id.vtitle));
            holder.description = ((TextView)convertView.findViewById(R.id.vdesc));
            holder.info1 = ((TextView)convertView.findViewById(R.id.vinfo1));
            holder.info2 = ((TextView)convertView.findViewById(R.id.vinfo2));
            convertView.setTag(holder);
        }
        else
            holder = (AlbumHolder)convertView.getTag();
        // Every element shown is cast to SongInfo, so a list holding another DeviceModelBase
        // subtype throws ClassCastException here.
        SongInfo album = (SongInfo)this.albums.get(position);
        holder.title.setText(album.name);
        holder.description.setText(album.artistName);
        // Both branches set visibility, so a recycled row never keeps the previous album's hi-res
        // label.
        if (album.isExplicit)
        {
            holder.info1.setVisibility(View.VISIBLE);
            holder.info1.setText(this.context.getResources().getString(R.string.HI_RES).toUpperCase());
        }
        else
        {
            holder.info1.setVisibility(View.GONE);
            holder.info1.setText("");
        }
        // A null title5 hides the second info line.
        if (album.title5 != null)
        {
            holder.info2.setVisibility(View.VISIBLE);
            holder.info2.setText(album.title5);
        }
        else
            holder.info2.setVisibility(View.GONE);
        loadImage(this.fragment, holder.icon, album.sourceId);
        return convertView;
    }
}
