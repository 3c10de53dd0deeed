/*
 * Shows one album's track list under a header with cover art, track count, total duration and an
 * artist row. onCreateView builds the view once, and setupViews fills it from the album given to
 * setAlbum. onResume requests the album detail through DeezerClient when the adapter is still
 * empty. The item returned directly goes to loadAlbum in quiet mode, while onAlbumLoaded is the
 * non-quiet entry to the same method. Menu helpers build a one-song list at index 0 before showing
 * the options.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.views.view.images.roundimage.RoundImageView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.app.WAApplication;
import com.galsaza.deezer.adapter.NumberedTrackAdapter;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.model.deezer.DeezerSong;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;

import java.util.Arrays;
import java.util.List;
import java.util.Observable;

public final class DeezerAlbumFragment extends TrackListFragment
{
    View headerView;
    Button backButton;
    Button moreButton;
    private TextView titleView;
    private ImageView albumImage = null;
    private String coverUrl = "";
    private TextView infoView = null;
    RelativeLayout artistLayout = null;
    private RoundImageView artistImage = null;
    private String artistUrl = "";
    private TextView artistName = null;
    /**
     * Must be set through setAlbum before onCreateView, because setupViews dereferences album.page
     * without a null check.
     */
    DeezerItem album = null;
    NumberedTrackAdapter trackAdapter = null;
    /**
     * One listener instance serves the back button, the more button and the artist row.
     */
    private View.OnClickListener clickListener = new DeezerDetailClickListener(
            DeezerAlbumFragment.this);
    /**
     * Created lazily on the first resume that needs a load and reused for later requests.
     */
    AlbumDetailCallback loadTask = null;

    /**
     * The list header is as wide as the screen and five sixths as tall: a 1080 px screen gives a
     * 900 px header.
     */
    @Override
    public final void setupViews()
    {
        headerView = rootView.findViewById(R.id.vheader);
        headerView.setVisibility(View.VISIBLE);
        titleView = (TextView) rootView.findViewById(R.id.vtitle);
        titleView.setText(album == null ? "" : album.title.toUpperCase());
        backButton = (Button) rootView.findViewById(R.id.vback);
        moreButton = (Button) rootView.findViewById(R.id.vmore);
        moreButton.setVisibility(View.VISIBLE);
        style(rootView);
        moreButton.setBackgroundResource(R.drawable.select_icon_more);
        moreButton.setText(R.string.More);

        listView = (PTRListView) rootView.findViewById(R.id.vlist);
        listView.getRefreshableView().setDivider(null);
        trackAdapter = new NumberedTrackAdapter();
        listView.setAdapter(trackAdapter);
        if (album.page != null && album.page.items != null && album.page.items.size() > 0)
        {
            trackAdapter.setTracks(album.page.items);
        }
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View header = inflater.inflate(R.layout.deezer_album_header, null);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                WAApplication.instance.screenWidth, WAApplication.instance.screenWidth * 5 / 6);
        header.setLayoutParams(params);
        albumImage = (ImageView) header.findViewById(R.id.album_image);
        infoView = (TextView) header.findViewById(R.id.album_info);
        artistLayout = (RelativeLayout) header.findViewById(R.id.artist_layout);
        artistImage = (RoundImageView) header.findViewById(R.id.artist_image);
        artistName = (TextView) header.findViewById(R.id.artist_name);
        artistLayout.setOnClickListener(clickListener);
        listView.getRefreshableView().addHeaderView(header);
        showAlbumInfo(album);
    }

    /**
     * Sums the durations of non-null tracks in seconds and formats them as hh:mm:ss, zero-padded.
     * For example, 3750 s gives 1 h 2 min 30 s, shown as "01:02:30", and 754 s gives "00:12:34".
     * Hour values of 100 or more print all their digits. With no tracks the info text is empty.
     */
    private void showAlbumInfo(DeezerItem album)
    {
        if (album != null)
        {
            String info = "";
            if (album != null && album.page != null
                    && album.page.items != null && album.page.items.size() != 0)
            {
                int count = album.page.items.size();
                String countText = count + " " + resources.getString(R.string.Tracks);
                int totalSeconds = 0;

                for (int index = 0; index < album.page.items.size(); ++index)
                {
                    DeezerItem track = album.page.items.get(index);
                    if (track != null)
                    {
                        totalSeconds += track.duration;
                    }
                }

                long hours = totalSeconds / 3600L;
                long minutes = totalSeconds % 3600L / 60L;
                long seconds = totalSeconds % 3600L % 60L;
                String duration = "";
                if (hours <= 0L)
                {
                    int padMinutes = !(minutes < 10L) ? 0 : 1;
                    int padSeconds = !(seconds < 10L) ? 0 : 1;
                    duration = "00:" + (padMinutes != 0 ? "0" : "") + minutes + ":" + (
                            padSeconds != 0 ? "0" : "") + seconds;
                }
                else
                {
                    int padHours = !(hours < 10L) ? 0 : 1;
                    int padMinutes = !(minutes < 10L) ? 0 : 1;
                    int padSeconds = !(seconds < 10L) ? 0 : 1;
                    duration = (padHours != 0 ? "0" : "") + hours + ":" + (
                            padMinutes != 0 ? "0" : "") + minutes + ":" + (
                            padSeconds != 0 ? "0" : "") + seconds;
                }
                info = countText + " · " + duration;
            }
            infoView.setText(info);
            // The chosen cover URL is kept in coverUrl, and the artist row below uses
            // album.album's images the same way.
            coverUrl = DeezerItem.pickLargeImage(album.images);
            loadArtwork(albumImage, coverUrl);
            // Without album.album only the artist name is hidden; the artist image keeps whatever
            // it showed before.
            if (album.album != null)
            {
                artistUrl = DeezerItem.pickLargeImage(album.album.images);
                loadArtwork(artistImage, artistUrl);
                artistName.setText(album.album.title);
                artistName.setVisibility(View.VISIBLE);
                return;
            }
            artistName.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only when the item has children. It offers the item as a single song, updates the menu
     * flags from those children, hides menu entries 5, 6 and 7, and opens the options.
     */
    static void showAlbumMenu(DeezerAlbumFragment fragment, DeezerItem item)
    {
        if (item != null && item.children != null && item.children.size() != 0)
        {
            fragment.showSongs(Arrays.asList(new AlbumInfo[]{DeezerSong.fromItem(item)}), 0);
            fragment.updateMenuFlags(item.children);
            fragment.setMenuItemsShown(false, new int[]{5, 6, 7});
            fragment.showOptions(fragment.rootView);
        }
    }

    static void selectMenuSongs(DeezerAlbumFragment fragment, List list)
    {
        fragment.showSongs(list, 0);
    }

    /**
     * Replaces the stored album only when the new one has a different subtitle, so a same-subtitle
     * album with more data is dropped here; the stored album's subtitle must be non-null.
     */
    public final void setAlbum(DeezerItem album)
    {
        if (album != null && (this.album == null || !this.album.subtitle.equals(album.subtitle)))
        {
            this.album = album;
        }
    }

    /**
     * An album with tracks replaces the stored one (unlike setAlbum, even with the same subtitle)
     * and refreshes the list and header. A null or trackless album changes nothing, and only a
     * non-quiet call passes the message call.
     */
    private void loadAlbum(DeezerItem album, boolean quiet)
    {
        if (album == null)
        {
            if (!quiet)
            {
                WAApplication.instance.showMessageOnUi(getActivity(), false, null);
            }
        }
        else
        {
            boolean hasTracks;
            if (album.page != null && album.page.items != null && album.page.items.size() > 0)
            {
                hasTracks = true;
            }
            else
            {
                hasTracks = false;
            }
            if (!hasTracks)
            {
                if (!quiet)
                {
                    WAApplication.instance.showMessageOnUi(getActivity(), false, null);
                    return;
                }
            }
            else
            {
                this.album = album;
                trackAdapter.setTracks(album.page.items);
                showAlbumInfo(album);
                WAApplication.instance.showMessageOnUi(getActivity(), false, null);
            }
        }
    }

    static void onAlbumLoaded(DeezerAlbumFragment fragment, DeezerItem item)
    {
        fragment.loadAlbum(item, false);
    }

    @Override
    public final void setupListeners()
    {
        backButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);
        trackAdapter.setSelectListener(new DeezerTrackClickListener(DeezerAlbumFragment.this));
        trackAdapter.setMoreListener(new DeezerTrackSelectListener(DeezerAlbumFragment.this));
    }

    /**
     * Uses the album's large image as the song's art, so the stored album must be non-null.
     * position must be a valid index in track.
     */
    @Override
    protected final void addToQueueAt(List<DeezerItem> track, int position)
    {
        if (track != null)
        {
            DeezerItem item = track.get(position);
            if (item != null)
            {
                AlbumInfo song = DeezerSong.fromItem(item);
                song.albumArtUri = DeezerItem.pickLargeImage(album.images);
                showSongs(Arrays.asList(new AlbumInfo[]{song}), 0);
                updateMenuFlags(item.children);
                showOptions(rootView);
                return;
            }
        }
    }

    @Override
    public final void applyTheme()
    {
    }

    /**
     * rootView is reused across calls, so views and listeners are set up only the first time.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.frag_rhapsody_listview, null);
            setupViews();
            setupListeners();
        }
        return rootView;
    }

    /**
     * Loads only when an album is known and the list is empty. The loading text is shown with a
     * 15000 ms argument, and the item returned directly is handled quietly so a null or empty
     * return shows no message.
     */
    @Override
    public final void onResume()
    {
        super.onResume();
        Log.i("Deezer", "onResume....");
        if (album != null && (trackAdapter.getTracks() == null ||
                trackAdapter.getTracks().size() == 0))
        {
            if (loadTask == null)
            {
                loadTask = new AlbumDetailCallback(this);
            }
            showLoadingDelayed(resources.getString(R.string.loading), 15000);
            DeezerItem item = DeezerClient.requestItem(album.subtitle, loadTask);
            loadAlbum(item, true);
        }
    }

    /**
     * super.update runs first, and a TYPE_FRAGMENT_HIDE menu event then queues
     * AlbumRefreshRunnable on the handler.
     */
    @Override
    public final void update(Observable observable, Object data)
    {
        super.update(observable, data);
        if (data instanceof MenuEvent)
        {
            MenuEvent menuEvent = (MenuEvent) data;
            if (menuEvent.getType() == EventType.TYPE_FRAGMENT_HIDE)
            {
                handler.post(new AlbumRefreshRunnable(DeezerAlbumFragment.this));
            }
        }
    }
}
