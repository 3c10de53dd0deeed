package com.galsaza.adapter3;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceStatus2;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.search.Article;
import com.galsaza.model.data.search.Playlist;
import com.galsaza.model.data.search.SearchTrack;
import com.galsaza.model.data.search.SongSummary;
import com.galsaza.model.data.search.Status;
import com.galsaza.model.data.search.Track;
import com.galsaza.utils.TimeUtils;
import com.galsaza.view.alarm.util.StringUtils;

import java.util.List;

/**
 * Shows mixed search results; each row's type comes from its item class and itemId, and getView
 * inflates one layout per type from 0 to 7.
 */
public final class SearchResultAdapter
        extends ArtworkAdapter
{
    /**
     * Package-private so ItemClickListener and MoreClickListener can read them at click time.
     */
    OnItemClickListener itemListener = null;
    OnMoreClickListener moreListener = null;
    private Context context = null;
    /**
     * A null list gives 0 rows; getItemViewType and getView index this list directly.
     */
    private List<DeviceModelBase> items = null;
    private Fragment fragment = null;

    public SearchResultAdapter(Context paramContext, Fragment paramFragment)
    {
        this.context = paramContext;
        this.fragment = paramFragment;
    }

    @Override
    public final int getCount()
    {
        if (this.items == null)
            return 0;
        return this.items.size();
    }

    @Override
    public final Object getItem(int paramInt)
    {
        return Integer.valueOf(paramInt);
    }

    @Override
    public final long getItemId(int paramInt)
    {
        return paramInt;
    }

    // An item id of -1 selects the default row type for the item's class.
    @Override
    public final int getItemViewType(int paramInt)
    {
        // A non-default itemId is returned unchanged as the view type, so it must lie in 0..7 to
        // fit getViewTypeCount.
        DeviceModelBase localDeviceModelBase = this.items.get(paramInt);
        // Defaults: Track 3, Article 6, SongSummary 5, SearchTrack 4, Playlist 7. Status is always
        // 0. Types 1 and 2 are reached only through an explicit itemId.
        if ((localDeviceModelBase instanceof Track))
        {
            Track localTrack = (Track)localDeviceModelBase;
            return localTrack.itemId == -1 ? 3 : localTrack.itemId;
        }
        if ((localDeviceModelBase instanceof Article))
        {
            Article localArticle = (Article)localDeviceModelBase;
            return localArticle.itemId == -1 ? 6 : localArticle.itemId;
        }
        if ((localDeviceModelBase instanceof SongSummary))
        {
            SongSummary localSongSummary = (SongSummary)localDeviceModelBase;
            return localSongSummary.itemId == -1 ? 5 : localSongSummary.itemId;
        }
        if ((localDeviceModelBase instanceof SearchTrack))
        {
            SearchTrack localSearchTrack = (SearchTrack)localDeviceModelBase;
            return localSearchTrack.itemId == -1 ? 4 : localSearchTrack.itemId;
        }
        if ((localDeviceModelBase instanceof Playlist))
        {
            Playlist localPlaylist = (Playlist)localDeviceModelBase;
            return localPlaylist.itemId == -1 ? 7 : localPlaylist.itemId;
        }
        if ((localDeviceModelBase instanceof Status))
            return 0;
        // Other classes fall back to ArtworkAdapter's view type.
        return super.getItemViewType(paramInt);
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        // One type picks both the layout to inflate and the binding branch below, so a recycled
        // view always matches its branch.
        int i = getItemViewType(paramInt);
        ResultHolder localResultHolder;
        if (paramView == null)
        {
            // Each holder fills only the views its layout has; the binding for the same type
            // touches only those fields.
            switch (i)
            {
                case 0:
                    localResultHolder = new ResultHolder(this);
                    // Type 0 builds the search box row; no binding branch below sets its content.
                    paramView = LayoutInflater.from(this.context).inflate(R.layout.item_ttpod_search_box, null);
                    localResultHolder.root = paramView;
                    localResultHolder.searchBox = ((RelativeLayout)paramView.findViewById(R.id.vsearch_box));
                    break;
                case 1:
                case 2:
                    localResultHolder = new ResultHolder(this);
                    // Types 1 and 2 share the group layout: type 1 gets a separator background and
                    // gray text, type 2 white text.
                    paramView = LayoutInflater.from(this.context).inflate(R.layout.item_qobuz_search_group, null);
                    localResultHolder.root = paramView;
                    localResultHolder.text1 = ((TextView)paramView.findViewById(R.id.vtxt1));
                    break;
                case 3:
                    localResultHolder = new ResultHolder(this);
                    paramView = LayoutInflater.from(this.context).inflate(R.layout.item_qobuz_search_album, null);
                    localResultHolder.root = paramView;
                    localResultHolder.icon = ((ImageView)paramView.findViewById(R.id.vicon));
                    localResultHolder.text1 = ((TextView)paramView.findViewById(R.id.vtxt1));
                    localResultHolder.text2 = ((TextView)paramView.findViewById(R.id.vtxt2));
                    localResultHolder.text3 = ((TextView)paramView.findViewById(R.id.vtxt3));
                    localResultHolder.text4 = ((TextView)paramView.findViewById(R.id.vtxt4));
                    break;
                case 4:
                    localResultHolder = new ResultHolder(this);
                    paramView = LayoutInflater.from(this.context).inflate(R.layout.item_qobuz_search_tracks, null);
                    localResultHolder.root = paramView;
                    localResultHolder.icon = ((ImageView)paramView.findViewById(R.id.vicon));
                    localResultHolder.text1 = ((TextView)paramView.findViewById(R.id.vtxt1));
                    localResultHolder.text2 = ((TextView)paramView.findViewById(R.id.vtxt2));
                    localResultHolder.text3 = ((TextView)paramView.findViewById(R.id.vtxt3));
                    localResultHolder.text4 = ((TextView)paramView.findViewById(R.id.vtxt4));
                    localResultHolder.text5 = ((TextView)paramView.findViewById(R.id.vtxt5));
                    localResultHolder.more = ((ImageView)paramView.findViewById(R.id.vmore));
                    break;
                case 5:
                    localResultHolder = new ResultHolder(this);
                    paramView = LayoutInflater.from(this.context).inflate(R.layout.item_qobuz_search_artist, null);
                    localResultHolder.root = paramView;
                    localResultHolder.icon = ((ImageView)paramView.findViewById(R.id.vicon));
                    localResultHolder.text1 = ((TextView)paramView.findViewById(R.id.vtxt1));
                    localResultHolder.text2 = ((TextView)paramView.findViewById(R.id.vtxt2));
                    break;
                // Article rows keep only the root, so beyond the click listener nothing is bound
                // for type 6.
                case 6:
                    localResultHolder = new ResultHolder(this);
                    paramView = LayoutInflater.from(this.context).inflate(R.layout.item_qobuz_search_articles, null);
                    localResultHolder.root = paramView;
                    break;
                case 7:
                    localResultHolder = new ResultHolder(this);
                    paramView = LayoutInflater.from(this.context).inflate(R.layout.item_qobuz_search_playlists, null);
                    localResultHolder.root = paramView;
                    localResultHolder.icon = ((ImageView)paramView.findViewById(R.id.vicon));
                    localResultHolder.text1 = ((TextView)paramView.findViewById(R.id.vtxt1));
                    localResultHolder.text2 = ((TextView)paramView.findViewById(R.id.vtxt2));
                    localResultHolder.text3 = ((TextView)paramView.findViewById(R.id.vtxt3));
                    localResultHolder.text4 = ((TextView)paramView.findViewById(R.id.vtxt4));
                    localResultHolder.root = paramView;
                    break;
                default:
                    localResultHolder = null;
                    break;
            }
            paramView.setTag(localResultHolder);
        }
        else
            localResultHolder = (ResultHolder)paramView.getTag();
        DeviceModelBase localDeviceModelBase = this.items.get(paramInt);
        // For header rows, the label field depends on the item class; a class not listed leaves
        // the text unchanged.
        if (i == 1)
        {
            localResultHolder.root.setBackgroundColor(this.context.getResources().getColor(R.color.vlist_sperator_gray_a60));
            localResultHolder.text1.setTextColor(this.context.getResources().getColor(R.color.gray));
            if ((localDeviceModelBase instanceof Track))
            {
                Track localTrack7 = (Track)localDeviceModelBase;
                localResultHolder.text1.setText(localTrack7.name);
            }
            else if ((localDeviceModelBase instanceof SearchTrack))
            {
                SearchTrack localSearchTrack6 = (SearchTrack)localDeviceModelBase;
                localResultHolder.text1.setText(localSearchTrack6.artistName);
            }
            else if ((localDeviceModelBase instanceof SongSummary))
            {
                SongSummary localSongSummary3 = (SongSummary)localDeviceModelBase;
                localResultHolder.text1.setText(localSongSummary3.title);
            }
            else if ((localDeviceModelBase instanceof Article))
            {
                Article localArticle3 = (Article)localDeviceModelBase;
                localResultHolder.text1.setText(localArticle3.title);
            }
            else if ((localDeviceModelBase instanceof Playlist))
            {
                Playlist localPlaylist3 = (Playlist)localDeviceModelBase;
                localResultHolder.text1.setText(localPlaylist3.playlistName);
            }
        }
        else if (i == 3)
        {
            Track localTrack1 = (Track)localDeviceModelBase;
            localResultHolder.text1.setText(localTrack1.name);
            localResultHolder.text2.setText(localTrack1.artistName);
            if (localTrack1.isPremium)
            {
                localResultHolder.text3.setVisibility(View.VISIBLE);
                localResultHolder.text3.setText(this.context.getResources().getString(R.string.HI_RES).toUpperCase());
            }
            else
            {
                localResultHolder.text3.setVisibility(View.GONE);
                localResultHolder.text3.setText("");
            }
            // An empty genre hides and clears the line so a recycled row does not keep an old
            // genre.
            if (StringUtils.isEmpty(localTrack1.genre6))
            {
                localResultHolder.text4.setVisibility(View.GONE);
                localResultHolder.text4.setText("");
            }
            else
            {
                localResultHolder.text4.setVisibility(View.VISIBLE);
                localResultHolder.text4.setText(localTrack1.genre6);
            }
            loadImage(this.fragment, localResultHolder.icon, localTrack1.smallUrl);
        }
        else if (i == 5)
        {
            SongSummary localSongSummary = (SongSummary)localDeviceModelBase;
            localResultHolder.text1.setText(localSongSummary.artistName);
            int j;
            // albumsCount is parsed as a count; text that is not numeric throws
            // NumberFormatException.
            if (!StringUtils.isEmpty(localSongSummary.albumsCount))
                j = Integer.parseInt(localSongSummary.albumsCount);
            else
                j = 0;
            String str1 = j + " ";
            // Counts of 1 or less use the singular: 0 gives "0 album", 1 gives "1 album", 3 gives
            // "3 albums".
            String str2 = j <= 1 ? this.context.getResources().getString(R.string.album).toLowerCase()
                    : this.context.getResources().getString(R.string.Albums).toLowerCase();
            localResultHolder.text2.setText(str1 + str2);
            loadImage(this.fragment, localResultHolder.icon, localSongSummary.source);
        }
        else if (i == 4)
        {
            SearchTrack localSearchTrack1 = (SearchTrack)localDeviceModelBase;
            localResultHolder.text1.setText(localSearchTrack1.title);
            localResultHolder.text2.setText(localSearchTrack1.performerName);
            // The unavailable label wins over the extract label; the line is hidden only when
            // streamable and isTop are both set.
            if (!localSearchTrack1.streamable)
            {
                localResultHolder.text3.setVisibility(View.VISIBLE);
                localResultHolder.text3.setText(this.context.getResources().getString(R.string.unavailale));
            }
            else if (!localSearchTrack1.isTop)
            {
                localResultHolder.text3.setVisibility(View.VISIBLE);
                localResultHolder.text3.setText(this.context.getResources().getString(R.string.extract));
            }
            else
            {
                localResultHolder.text3.setVisibility(View.GONE);
                localResultHolder.text3.setText("");
            }
            if (localSearchTrack1.isVisible)
            {
                localResultHolder.text4.setVisibility(View.VISIBLE);
                localResultHolder.text4.setText(this.context.getResources().getString(R.string.HI_RES).toUpperCase());
            }
            else
            {
                localResultHolder.text4.setVisibility(View.GONE);
                localResultHolder.text4.setText("");
            }
            localResultHolder.text5.setText(localSearchTrack1.albumTitle);
            // Highlight the track that is currently playing on the active device.
            if (WAApplication.instance.activeDevice != null)
            {
                // Needs deviceStatus, currentTrack, its title and the row's title all
                // non-null.
                DeviceStatus2 localDeviceStatus2 = WAApplication.instance.activeDevice.playerStatus;
                int color = this.context.getResources().getColor(R.color.song_title_fg);
                // Both sides are trimmed, so extra spaces at either end do not block a match.
                if (localDeviceStatus2.currentTrack.title.trim().equals(localSearchTrack1.title.trim()))
                    localResultHolder.text1.setTextColor(color);
                else
                    localResultHolder.text1.setTextColor(this.context.getResources().getColor(R.color.white));
            }
            loadImage(this.fragment, localResultHolder.icon, localSearchTrack1.imageSmall);
            // A new listener for each bind keeps the reported position in step with recycled
            // views.
            localResultHolder.more.setOnClickListener(new MoreClickListener(this, paramInt));
        }
        else if (i == 7)
        {
            Playlist localPlaylist = (Playlist)localDeviceModelBase;
            localResultHolder.text1.setText(localPlaylist.link);
            // The "By " prefix is fixed text and is not taken from string resources.
            localResultHolder.text2.setText("By " + localPlaylist.summary);
            localResultHolder.text3.setText(localPlaylist.owner);
            if (!StringUtils.isEmpty(localPlaylist.trackCount))
                localResultHolder.text4.setText(TimeUtils.formatDuration(Integer.parseInt(localPlaylist.trackCount)));
            else
                localResultHolder.text4.setText("");
            // Only the first preview URL is loaded; with none, no load is started.
            if ((localPlaylist.previewUrls != null) && (localPlaylist.previewUrls.length > 0))
                loadImage(this.fragment, localResultHolder.icon, localPlaylist.previewUrls[0]);
        }
        else if (i == 2)
        {
            localResultHolder.text1.setTextColor(this.context.getResources().getColor(R.color.white));
            if ((localDeviceModelBase instanceof Track))
            {
                Track localTrack8 = (Track)localDeviceModelBase;
                localResultHolder.text1.setText(localTrack8.name);
            }
            else if ((localDeviceModelBase instanceof SearchTrack))
            {
                SearchTrack localSearchTrack2 = (SearchTrack)localDeviceModelBase;
                localResultHolder.text1.setText(localSearchTrack2.artistName);
            }
            else if ((localDeviceModelBase instanceof SongSummary))
            {
                SongSummary localSongSummary4 = (SongSummary)localDeviceModelBase;
                localResultHolder.text1.setText(localSongSummary4.title);
            }
            else if ((localDeviceModelBase instanceof Article))
            {
                Article localArticle4 = (Article)localDeviceModelBase;
                localResultHolder.text1.setText(localArticle4.title);
            }
            else if ((localDeviceModelBase instanceof Playlist))
            {
                Playlist localPlaylist4 = (Playlist)localDeviceModelBase;
                localResultHolder.text1.setText(localPlaylist4.playlistName);
            }
        }
        // Every defined type sets root, so each row forwards taps with its own position.
        if (localResultHolder.root != null)
            localResultHolder.root.setOnClickListener(new ItemClickListener(this, paramInt));
        return paramView;
    }

    @Override
    public final int getViewTypeCount()
    {
        // Must stay above the largest type getItemViewType returns, which is 7 by default.
        return 8;
    }

    public final void setItemListener(OnItemClickListener paramOnItemClickListener)
    {
        this.itemListener = paramOnItemClickListener;
    }

    public final void setItems(List<DeviceModelBase> paramList)
    {
        this.items = paramList;
    }

    public final void setMoreListener(OnMoreClickListener paramOnMoreClickListener)
    {
        this.moreListener = paramOnMoreClickListener;
    }
}
