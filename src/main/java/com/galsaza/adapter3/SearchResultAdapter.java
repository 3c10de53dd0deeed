/*
 * Renders mixed search results in one list with eight row types. getItemViewType maps each item's
 * class, or its itemId override, to a type. getView inflates the matching layout once per recycled
 * row, keeps its views in a ResultHolder tag, and then binds fields by type. Rows with a root view
 * get an ItemClickListener, and track rows also wire their more button to a MoreClickListener.
 * Both listeners read itemListener and moreListener from this adapter at click time, so the
 * setters can run before or after binding.
 */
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
import com.galsaza.model.PlayerStatus;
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

public final class SearchResultAdapter
        extends ArtworkAdapter
{
    /**
     * Package-private so ItemClickListener can read it on each click; null means row clicks are
     * ignored.
     */
    OnItemClickListener itemListener = null;
    /**
     * Read by MoreClickListener on each click; null means more-button clicks are ignored.
     */
    OnMoreClickListener moreListener = null;
    private Context context = null;
    /**
     * Starts null, and getCount then reports zero rows until setItems supplies a list.
     */
    private List<DeviceModelBase> items = null;
    private Fragment fragment = null;

    public SearchResultAdapter(Context context, Fragment fragment)
    {
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public final int getCount()
    {
        if (this.items == null)
            return 0;
        return this.items.size();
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

    // An item id of -1 selects the default row type for the item's class.
    @Override
    public final int getItemViewType(int position)
    {
        // The defaults are Track 3, SearchTrack 4, SongSummary 5, Article 6 and Playlist 7, and
        // Status gives 0 regardless of any id. For example, a Track with itemId 1 becomes a gray
        // header row, while one with -1 becomes an album row. Any other itemId is returned as is
        // and must lie in 0 to 7 to fit getViewTypeCount.
        DeviceModelBase item = this.items.get(position);
        if ((item instanceof Track))
        {
            Track track = (Track)item;
            return track.itemId == -1 ? 3 : track.itemId;
        }
        if ((item instanceof Article))
        {
            Article article = (Article)item;
            return article.itemId == -1 ? 6 : article.itemId;
        }
        if ((item instanceof SongSummary))
        {
            SongSummary summary = (SongSummary)item;
            return summary.itemId == -1 ? 5 : summary.itemId;
        }
        if ((item instanceof SearchTrack))
        {
            SearchTrack searchTrack = (SearchTrack)item;
            return searchTrack.itemId == -1 ? 4 : searchTrack.itemId;
        }
        if ((item instanceof Playlist))
        {
            Playlist playlist = (Playlist)item;
            return playlist.itemId == -1 ? 7 : playlist.itemId;
        }
        if ((item instanceof Status))
            return 0;
        // Other classes take whatever the inherited getItemViewType returns.
        return super.getItemViewType(position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // The type is needed before recycling because the list view hands back a convertView from
        // a row of the same type, which holds while getViewTypeCount covers every type.
        int i = getItemViewType(position);
        ResultHolder holder;
        if (convertView == null)
        {
            // Each case inflates one layout and fills only the holder fields that layout has.
            // Types 1 and 2 share the group layout, and types 0 and 6 store only the root, plus
            // the search box for type 0.
            switch (i)
            {
                case 0:
                    holder = new ResultHolder(this);
                    // Nothing further is bound to the search box row later in getView.
                    convertView = LayoutInflater.from(this.context).inflate(R.layout.item_ttpod_search_box, null);
                    holder.root = convertView;
                    holder.searchBox = ((RelativeLayout)convertView.findViewById(R.id.vsearch_box));
                    break;
                case 1:
                case 2:
                    holder = new ResultHolder(this);
                    convertView = LayoutInflater.from(this.context).inflate(R.layout.item_qobuz_search_group, null);
                    holder.root = convertView;
                    holder.text1 = ((TextView)convertView.findViewById(R.id.vtxt1));
                    break;
                case 3:
                    holder = new ResultHolder(this);
                    convertView = LayoutInflater.from(this.context).inflate(R.layout.item_qobuz_search_album, null);
                    holder.root = convertView;
                    holder.icon = ((ImageView)convertView.findViewById(R.id.vicon));
                    holder.text1 = ((TextView)convertView.findViewById(R.id.vtxt1));
                    holder.text2 = ((TextView)convertView.findViewById(R.id.vtxt2));
                    holder.text3 = ((TextView)convertView.findViewById(R.id.vtxt3));
                    holder.text4 = ((TextView)convertView.findViewById(R.id.vtxt4));
                    break;
                case 4:
                    holder = new ResultHolder(this);
                    convertView = LayoutInflater.from(this.context).inflate(R.layout.item_qobuz_search_tracks, null);
                    holder.root = convertView;
                    holder.icon = ((ImageView)convertView.findViewById(R.id.vicon));
                    holder.text1 = ((TextView)convertView.findViewById(R.id.vtxt1));
                    holder.text2 = ((TextView)convertView.findViewById(R.id.vtxt2));
                    holder.text3 = ((TextView)convertView.findViewById(R.id.vtxt3));
                    holder.text4 = ((TextView)convertView.findViewById(R.id.vtxt4));
                    holder.text5 = ((TextView)convertView.findViewById(R.id.vtxt5));
                    holder.more = ((ImageView)convertView.findViewById(R.id.vmore));
                    break;
                case 5:
                    holder = new ResultHolder(this);
                    convertView = LayoutInflater.from(this.context).inflate(R.layout.item_qobuz_search_artist, null);
                    holder.root = convertView;
                    holder.icon = ((ImageView)convertView.findViewById(R.id.vicon));
                    holder.text1 = ((TextView)convertView.findViewById(R.id.vtxt1));
                    holder.text2 = ((TextView)convertView.findViewById(R.id.vtxt2));
                    break;
                case 6:
                    holder = new ResultHolder(this);
                    convertView = LayoutInflater.from(this.context).inflate(R.layout.item_qobuz_search_articles, null);
                    holder.root = convertView;
                    break;
                case 7:
                    holder = new ResultHolder(this);
                    convertView = LayoutInflater.from(this.context).inflate(R.layout.item_qobuz_search_playlists, null);
                    holder.root = convertView;
                    holder.icon = ((ImageView)convertView.findViewById(R.id.vicon));
                    holder.text1 = ((TextView)convertView.findViewById(R.id.vtxt1));
                    holder.text2 = ((TextView)convertView.findViewById(R.id.vtxt2));
                    holder.text3 = ((TextView)convertView.findViewById(R.id.vtxt3));
                    holder.text4 = ((TextView)convertView.findViewById(R.id.vtxt4));
                    holder.root = convertView;
                    break;
                default:
                    holder = null;
                    break;
            }
            // The tag lets the else branch recover this holder when the row is recycled.
            convertView.setTag(holder);
        }
        else
            holder = (ResultHolder)convertView.getTag();
        // The item is fetched after recycling, so binding uses the current position rather than
        // the recycled row's old one.
        DeviceModelBase item = this.items.get(position);
        // Types 1 and 2 both show one title whose source depends on the item class: Track name,
        // SearchTrack artistName, SongSummary title, Article title or Playlist playlistName. Type
        // 1 also sets a gray background and gray text.
        if (i == 1)
        {
            holder.root.setBackgroundColor(this.context.getResources().getColor(R.color.vlist_sperator_gray_a60));
            holder.text1.setTextColor(this.context.getResources().getColor(R.color.gray));
            if ((item instanceof Track))
            {
                Track headerTrack = (Track)item;
                holder.text1.setText(headerTrack.name);
            }
            else if ((item instanceof SearchTrack))
            {
                SearchTrack headerSearchTrack = (SearchTrack)item;
                holder.text1.setText(headerSearchTrack.artistName);
            }
            else if ((item instanceof SongSummary))
            {
                SongSummary headerSummary = (SongSummary)item;
                holder.text1.setText(headerSummary.title);
            }
            else if ((item instanceof Article))
            {
                Article headerArticle = (Article)item;
                holder.text1.setText(headerArticle.title);
            }
            else if ((item instanceof Playlist))
            {
                Playlist headerPlaylist = (Playlist)item;
                holder.text1.setText(headerPlaylist.playlistName);
            }
        }
        else if (i == 3)
        {
            // The album row shows the title, the artist, a hi-res tag when isPremium is set, and
            // genre6 only when StringUtils.isEmpty reports false. Visibility is set on every path
            // so recycled rows drop stale labels.
            Track track = (Track)item;
            holder.text1.setText(track.name);
            holder.text2.setText(track.artistName);
            if (track.isPremium)
            {
                holder.text3.setVisibility(View.VISIBLE);
                holder.text3.setText(this.context.getResources().getString(R.string.HI_RES).toUpperCase());
            }
            else
            {
                holder.text3.setVisibility(View.GONE);
                holder.text3.setText("");
            }
            if (StringUtils.isEmpty(track.genre6))
            {
                holder.text4.setVisibility(View.GONE);
                holder.text4.setText("");
            }
            else
            {
                holder.text4.setVisibility(View.VISIBLE);
                holder.text4.setText(track.genre6);
            }
            loadImage(this.fragment, holder.icon, track.smallUrl);
        }
        else if (i == 5)
        {
            // The artist row shows the name and an album count line.
            SongSummary summary = (SongSummary)item;
            holder.text1.setText(summary.artistName);
            int j;
            // albumsCount is parsed as a count; text that is not numeric throws
            // NumberFormatException.
            if (!StringUtils.isEmpty(summary.albumsCount))
                j = Integer.parseInt(summary.albumsCount);
            else
                j = 0;
            // For albumsCount "3" this builds "3 " plus the lowercased Albums string. "1", "0" and
            // an empty value (counted as 0) take the lowercased album string instead.
            String countText = j + " ";
            String albumWord = j <= 1 ? this.context.getResources().getString(R.string.album).toLowerCase()
                    : this.context.getResources().getString(R.string.Albums).toLowerCase();
            holder.text2.setText(countText + albumWord);
            loadImage(this.fragment, holder.icon, summary.source);
        }
        else if (i == 4)
        {
            // The track row shows the title, the performer, an availability label, a hi-res tag,
            // the album title, a now-playing highlight and a more button.
            SearchTrack searchTrack = (SearchTrack)item;
            holder.text1.setText(searchTrack.title);
            holder.text2.setText(searchTrack.performerName);
            // The unavailable label wins over the extract label; the line is hidden only when
            // streamable and isTop are both set.
            if (!searchTrack.streamable)
            {
                holder.text3.setVisibility(View.VISIBLE);
                holder.text3.setText(this.context.getResources().getString(R.string.unavailale));
            }
            else if (!searchTrack.isTop)
            {
                holder.text3.setVisibility(View.VISIBLE);
                holder.text3.setText(this.context.getResources().getString(R.string.extract));
            }
            else
            {
                holder.text3.setVisibility(View.GONE);
                holder.text3.setText("");
            }
            // isVisible alone controls the hi-res tag on this row type.
            if (searchTrack.isVisible)
            {
                holder.text4.setVisibility(View.VISIBLE);
                holder.text4.setText(this.context.getResources().getString(R.string.HI_RES).toUpperCase());
            }
            else
            {
                holder.text4.setVisibility(View.GONE);
                holder.text4.setText("");
            }
            // The album title is set on every bind, with no visibility change.
            holder.text5.setText(searchTrack.albumTitle);
            // Highlight the track that is currently playing on the active device.
            if (WAApplication.instance.activeDevice != null)
            {
                // Needs deviceStatus, currentTrack, its title and the row's title all
                // non-null.
                PlayerStatus playerStatus = WAApplication.instance.activeDevice.playerStatus;
                // Titles are compared after trimming, so surrounding spaces don't matter. A match
                // gets the song_title_fg color, and any other row is reset to white so a recycled
                // row loses an old highlight. Without an active device the text color is left
                // untouched.
                int color = this.context.getResources().getColor(R.color.song_title_fg);
                if (playerStatus.currentTrack.title.trim().equals(searchTrack.title.trim()))
                    holder.text1.setTextColor(color);
                else
                    holder.text1.setTextColor(this.context.getResources().getColor(R.color.white));
            }
            loadImage(this.fragment, holder.icon, searchTrack.imageSmall);
            // A new MoreClickListener is set on each bind so a recycled more button reports this
            // row's position, not the old one.
            holder.more.setOnClickListener(new MoreClickListener(this, position));
        }
        else if (i == 7)
        {
            // The playlist row shows link as its first line, "By " plus summary, and owner.
            // trackCount is parsed as an int and passed to TimeUtils.formatDuration, so a
            // non-numeric value throws NumberFormatException. Only the first previewUrls entry is
            // loaded, and loading is skipped when the array is null or empty.
            Playlist playlist = (Playlist)item;
            holder.text1.setText(playlist.link);
            holder.text2.setText("By " + playlist.summary);
            holder.text3.setText(playlist.owner);
            if (!StringUtils.isEmpty(playlist.trackCount))
                holder.text4.setText(TimeUtils.formatDuration(Integer.parseInt(playlist.trackCount)));
            else
                holder.text4.setText("");
            if ((playlist.previewUrls != null) && (playlist.previewUrls.length > 0))
                loadImage(this.fragment, holder.icon, playlist.previewUrls[0]);
        }
        else if (i == 2)
        {
            // Type 2 group rows use white text and leave the background alone; the title choice
            // matches type 1.
            holder.text1.setTextColor(this.context.getResources().getColor(R.color.white));
            if ((item instanceof Track))
            {
                Track groupTrack = (Track)item;
                holder.text1.setText(groupTrack.name);
            }
            else if ((item instanceof SearchTrack))
            {
                SearchTrack groupSearchTrack = (SearchTrack)item;
                holder.text1.setText(groupSearchTrack.artistName);
            }
            else if ((item instanceof SongSummary))
            {
                SongSummary groupSummary = (SongSummary)item;
                holder.text1.setText(groupSummary.title);
            }
            else if ((item instanceof Article))
            {
                Article groupArticle = (Article)item;
                holder.text1.setText(groupArticle.title);
            }
            else if ((item instanceof Playlist))
            {
                Playlist groupPlaylist = (Playlist)item;
                holder.text1.setText(groupPlaylist.playlistName);
            }
        }
        // Every row with a root gets a fresh ItemClickListener bound to this position, including
        // types 0 and 6, which have nothing else bound.
        if (holder.root != null)
            holder.root.setOnClickListener(new ItemClickListener(this, position));
        return convertView;
    }

    @Override
    public final int getViewTypeCount()
    {
        // Must exceed the largest type returned, here 7, since Android adapters require types from
        // 0 to count minus 1.
        return 8;
    }

    public final void setItemListener(OnItemClickListener listener)
    {
        this.itemListener = listener;
    }

    /**
     * Replaces the rows; null shows none.
     */
    public final void setItems(List<DeviceModelBase> items)
    {
        this.items = items;
    }

    public final void setMoreListener(OnMoreClickListener listener)
    {
        this.moreListener = listener;
    }
}
