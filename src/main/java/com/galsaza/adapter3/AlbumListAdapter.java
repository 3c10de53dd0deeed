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

/**
 * Each entry is cast to SongInfo in getView, so setAlbums must be given only SongInfo instances.
 */
public final class AlbumListAdapter
        extends ArtworkAdapter
{
    private Context context = null;
    private List<DeviceModelBase> albums = new ArrayList<>();
    private Fragment fragment = null;

    public AlbumListAdapter(Context paramContext, Fragment paramFragment)
    {
        this.context = paramContext;
        this.fragment = paramFragment;
    }

    public final void setAlbums(List<DeviceModelBase> paramList)
    {
        this.albums = paramList;
    }

    @Override
    public final int getCount()
    {
        // A null album list gives 0 rows.
        if (this.albums == null)
            return 0;
        return this.albums.size();
    }

    @Override
    public final Object getItem(int paramInt)
    {
        // Returns the boxed position, not the album.
        return Integer.valueOf(paramInt);
    }

    @Override
    public final long getItemId(int paramInt)
    {
        return paramInt;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        AlbumHolder localAlbumHolder;
        // The holder is built once at inflation and reused through the view tag.
        if (paramView == null)
        {
            localAlbumHolder = new AlbumHolder(this);
            paramView = LayoutInflater.from(this.context).inflate(R.layout.item_qobuz_new_releases, null);
            localAlbumHolder.icon = ((ImageView)paramView.findViewById(R.id.vicon));
            localAlbumHolder.title = ((TextView)paramView.findViewById(R.id.vtitle));
            localAlbumHolder.description = ((TextView)paramView.findViewById(R.id.vdesc));
            localAlbumHolder.info1 = ((TextView)paramView.findViewById(R.id.vinfo1));
            localAlbumHolder.info2 = ((TextView)paramView.findViewById(R.id.vinfo2));
            paramView.setTag(localAlbumHolder);
        }
        else
            localAlbumHolder = (AlbumHolder)paramView.getTag();
        SongInfo localSongInfo = (SongInfo)this.albums.get(paramInt);
        localAlbumHolder.title.setText(localSongInfo.name);
        localAlbumHolder.description.setText(localSongInfo.artistName);
        // When isExplicit is set, the first info line shows the HI_RES text in upper case;
        // otherwise it is hidden and cleared so recycled rows do not keep the label.
        if (localSongInfo.isExplicit)
        {
            localAlbumHolder.info1.setVisibility(View.VISIBLE);
            localAlbumHolder.info1.setText(this.context.getResources().getString(R.string.HI_RES).toUpperCase());
        }
        else
        {
            localAlbumHolder.info1.setVisibility(View.GONE);
            localAlbumHolder.info1.setText("");
        }
        // A null title5 hides the second info line; any non-null text shows it.
        if (localSongInfo.title5 != null)
        {
            localAlbumHolder.info2.setVisibility(View.VISIBLE);
            localAlbumHolder.info2.setText(localSongInfo.title5);
        }
        else
            localAlbumHolder.info2.setVisibility(View.GONE);
        // sourceId is used as the image location, loaded through the fragment.
        loadImage(this.fragment, localAlbumHolder.icon, localSongInfo.sourceId);
        return paramView;
    }
}
