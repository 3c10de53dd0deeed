/*
 * Feeds a list view with alarm album rows, optionally capped at four by enableLimit. getCount
 * applies the cap. getView inflates or recycles a row whose views sit in a MediaViewHolder tag. It
 * then fills in the title, the description, a hi-res label and an optional footer, and requests a
 * cover image from coverUrl.
 */
package com.galsaza.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.alarm.AlarmItem;

import java.util.ArrayList;
import java.util.List;

public final class LimitedAlbumAdapter
        extends ArtworkAdapter
{
    private Context context = null;
    /**
     * Zero means no cap. enableLimit is the only writer and sets 4, and nothing in this class
     * clears it again.
     */
    private int limit = 0;
    private List<DeviceModelBase> albums = new ArrayList<>();

    public LimitedAlbumAdapter(Context context)
    {
        this.context = context;
    }

    // Shows at most four albums.
    public final void enableLimit()
    {
        this.limit = 4;
    }

    public final void setAlbums(List<DeviceModelBase> albums)
    {
        this.albums = albums;
    }

    @Override
    public final int getCount()
    {
        // With the cap on, the count is the smaller of size and limit: 10 albums give 4 and 3
        // albums give 3. A null list gives 0 either way.
        int i = 0;
        if (this.limit > 0)
        {
            if (this.albums != null)
                i = this.albums.size() > this.limit ? this.limit : this.albums.size();
        }
        else if (this.albums != null)
            i = this.albums.size();
        return i;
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
        MediaViewHolder holder;
        // Without a recycled row, inflate the shared new-releases layout and keep its five views
        // in the tag; otherwise reuse that holder.
        if (convertView == null)
        {
            holder = new MediaViewHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_qobuz_new_releases, null);
            holder.cover = ((ImageView)convertView.findViewById(R.id.vicon));
            holder.titleView = ((TextView)convertView.findViewById(R.id.vtitle));
            holder.subtitleView = ((TextView)convertView.findViewById(R.id.vdesc));
            holder.extraView = ((TextView)convertView.findViewById(R.id.vinfo1));
            holder.footerView = ((TextView)convertView.findViewById(R.id.vinfo2));
            convertView.setTag(holder);
        }
        else
            holder = (MediaViewHolder)convertView.getTag();
        // Elements must be AlarmItem; any other DeviceModelBase subtype fails this cast.
        AlarmItem album = (AlarmItem)this.albums.get(position);
        holder.titleView.setText(album.title);
        holder.subtitleView.setText(album.description);
        // Visibility is set in both branches so a recycled row drops the previous album's hi-res
        // label.
        if (album.hires)
        {
            holder.extraView.setVisibility(View.VISIBLE);
            holder.extraView.setText(this.context.getResources().getString(R.string.HI_RES).toUpperCase());
        }
        else
        {
            holder.extraView.setVisibility(View.GONE);
            holder.extraView.setText("");
        }
        // A null title5 hides the footer line.
        if (album.title5 != null)
        {
            holder.footerView.setVisibility(View.VISIBLE);
            holder.footerView.setText(album.title5);
        }
        else
            holder.footerView.setVisibility(View.GONE);
        com.b.b.d imageRequest = com.b.b.d.a(com.b.b.b.a).c().b().a(Integer.valueOf(R.drawable.global_images))
                .b(Integer.valueOf(R.drawable.global_images)).a(com.b.b.f.SOURCE).f();
        com.b.b.b.a(this.context, holder.cover, album.coverUrl, imageRequest);
        return convertView;
    }
}
