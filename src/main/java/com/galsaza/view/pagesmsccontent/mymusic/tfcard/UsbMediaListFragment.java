/*
 * Shows the tracks of one USB disk album, named by filter, under a banner header whose image comes
 * from sourceUrl. Both should be set through setBrowseTarget before initViews and
 * onActivityCreated run, since those read them. Pages of tracks are requested through QueueUtils
 * and collect in items, which loadAlbums clears before restarting from page 1. Replies arrive in
 * callback classes that reach back into the public fields and post work to handler, and onDestroy
 * drops every task still queued there.
 */
package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.image.loader.ImageSize;
import com.pulltorefresh.library.view.PTRListView;
import com.pulltorefresh.library.view.p;
import com.galsaza.MusicMecca.R;
import com.galsaza.download.adapters.AlbumDetailAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.ActivityContext;
import com.galsaza.model.download.ExtraBase;
import com.galsaza.model.download.ExtraItem;
import com.galsaza.model.download.DiskTrack;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.pagesmsccontent.mymusic.BaseMusicFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class UsbMediaListFragment extends BaseMusicFragment
{

    public Button backButton;
    public Button moreButton;
    public Button presetButton0;
    public Button presetButton1;
    public Button presetButton2;
    public Button presetButton3;
    public Button presetButton4;
    public Button presetButton5;
    public Button presetButton6;
    /**
     * Pull-to-refresh list. It is null until initViews assigns it, which is why getAdapter checks
     * it.
     */
    public PTRListView listView;
    public String filter;
    public String sourceUrl;
    /**
     * Created in the constructor, so it posts to the Looper of the thread that builds the
     * fragment. Callbacks use it to move results onto that thread.
     */
    public Handler handler;
    public int sortMode;
    public ImageView headerImage;
    public TextView titleView;

    /**
     * One listener shared by presetButton1 to presetButton6; presetButton0 gets its own listener
     * in bindListeners.
     */
    View.OnClickListener presetClickListener;
    /**
     * Accumulated track entries. The same list object is passed as request.songs in
     * loadAlbumTracks.
     */
    public List<AlbumInfo> items;
    public String selectedKey;
    /**
     * Page number for the next browse request, starting at 1.
     */
    public int currentPage;
    public boolean isLoading;

    public UsbMediaListFragment()
    {
        items = new ArrayList<>();
        listView = null;
        backButton = null;
        titleView = null;
        filter = "";
        sourceUrl = "";
        headerImage = null;
        presetButton0 = null;
        presetButton1 = null;
        presetButton2 = null;
        presetButton3 = null;
        presetButton4 = null;
        presetButton5 = null;
        presetButton6 = null;
        isLoading = false;
        sortMode = 0;
        currentPage = 1;
        selectedKey = "";
        handler = new Handler();
        presetClickListener = new TabClickListener(this);
    }

    static void loadAlbumTracks(UsbMediaListFragment fragment)
    {
        if (fragment.getAdapter() != null)
        {
            ActivityContext request = new ActivityContext();
            String s = String.format("local://{\"ObjectID\":\"%s\",\"BrowseFlag\":\"%s\",\"MediaType\":\"%s\",\"Filter\":\"%s\",\"PerPage\":\"%s\",\"Page\":\"%s\",\"Sort\":\"%s\"}",
                    "USBDISK", "BrowseMedia", "Album", fragment.filter, "50", "" + fragment.currentPage, "");
            request.activity = fragment.getActivity();
            request.view = fragment.rootView;
            request.lastTime = 0L;
            request.description = s;
            request.name = fragment.filter;
            request.state = fragment.currentPage;
            request.flags = fragment.sortMode;
            request.tag = fragment.sourceUrl;
            request.songs = fragment.items;
            request.extraA = fragment.filter + "_#~mytfcard";
            request.extraB = "USBDiskQueue";
            request.selected = false;
            fragment.showItemsDialog(request);
        }
    }

    static void deleteTrack(UsbMediaListFragment fragment, int i, AlbumInfo albuminfo)
    {
        // albuminfo must be an ExtraItem, since its position is sent as the track id string. i is
        // the row index that DeleteResultCallback keeps for removal after success.
        QueueUtils.searchServiceAll("DOWNLOAD", "TotalMusic", null, "" + ((ExtraItem)albuminfo).position, new DeleteResultCallback(fragment, i));
    }

    static void refreshList(UsbMediaListFragment fragment)
    {
        AlbumDetailAdapter adapter = fragment.getAdapter();
        if (adapter != null)
        {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds an ExtraItem tagged with source USBDiskQueue from a DiskTrack, copying album, artist,
     * title, art URL and file id. extracbase must be a DiskTrack or the cast throws, and the
     * result is null when the track has no path, so callers must skip nulls.
     */
    public static AlbumInfo toMusicItem(ExtraBase extracbase)
    {
        DiskTrack musictrack = (DiskTrack)extracbase;
        AlbumInfo albuminfo = null;
        if (musictrack.path != null)
        {
            albuminfo = new ExtraItem();
            albuminfo.album = musictrack.album;
            albuminfo.playUri = musictrack.path;
            albuminfo.artist = musictrack.artist;
            albuminfo.title = musictrack.title;
            albuminfo.sourceType = "USBDiskQueue";
            albuminfo.albumArtUri = musictrack.albumUrl;
            ((ExtraItem)albuminfo).position = musictrack.fileId;
        }
        return albuminfo;
    }

    @Override
    public void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        // listView must already be assigned by initViews; otherwise this call throws
        // NullPointerException.
        ListView listview = listView.getRefreshableView();
        AlbumDetailAdapter adapter = new AlbumDetailAdapter(getActivity());
        adapter.setEditable(false);
        adapter.setActionListener(new DeleteItemListener(this));
        adapter.setClickListener(new ItemSelectListener(this));
        listview.setAdapter(adapter);
        setLoading(true);
        // The banner request is sized to the full screen width and the header height dimension, is
        // center-cropped, and uses global_banner as placeholder and error image. The result goes
        // to BannerImageCallback.
        ImageSize imagesize = new ImageSize(WAApplication.instance.screenWidth, (int)getResources().getDimension(R.dimen.ttpod_header_height));
        ImageRequestBuilder builder = ImageRequestBuilder.from(ImageLoader.defaultOptions).asBitmap().centerCrop().placeholder(Integer.valueOf(R.drawable.global_banner)).error(Integer.valueOf(R.drawable.global_banner)).diskCache(ImageDiskCachePolicy.SOURCE).size(imagesize).build();
        ImageLoader.loadBitmap(getContext(), sourceUrl, builder, new BannerImageCallback(this));
    }

    @Override
    public final void initViews()
    {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_head_layout, null);
        // The header is as wide as the screen and two fifths as tall: 1080 px wide gives 432 px.
        view.setLayoutParams(new AbsListView.LayoutParams(WAApplication.instance.screenWidth, WAApplication.instance.screenWidth * 2 / 5));
        headerImage = (ImageView)view.findViewById(R.id.vhead_bg);
        presetButton0 = (Button)view.findViewById(R.id.vpreset);
        presetButton1 = (Button)view.findViewById(R.id.vpreset1);
        presetButton2 = (Button)view.findViewById(R.id.vpreset2);
        presetButton3 = (Button)view.findViewById(R.id.vpreset3);
        presetButton4 = (Button)view.findViewById(R.id.vpreset4);
        presetButton5 = (Button)view.findViewById(R.id.vpreset5);
        presetButton6 = (Button)view.findViewById(R.id.vpreset6);
        listView = (PTRListView)rootView.findViewById(R.id.vlist);
        backButton = (Button)rootView.findViewById(R.id.vback);
        moreButton = (Button)rootView.findViewById(R.id.vmore);
        titleView = (TextView)rootView.findViewById(R.id.vtitle);
        style(rootView);
        listView.setMode(p.PULL_FROM_END);
        // ColorStateList.valueOf(-1) is opaque white for the loading text.
        listView.getLoadingLayoutProxy().setLoadingTextColor(ColorStateList.valueOf(-1));
        // Adding a header view makes ListView wrap its adapter in a HeaderViewListAdapter, which
        // is why getAdapter unwraps it.
        listView.getRefreshableView().addHeaderView(view);
        // A filter of " rock " shows as "ROCK".
        titleView.setText(filter.trim().toUpperCase());
        showEmptyText(rootView, WAApplication.instance.getResources().getString(R.string.txt_label_nothing));
        showEmptyView(false);
    }

    @Override
    protected final int getLayoutId()
    {
        return R.layout.frag_download_finished_detail;
    }

    public void onListLoaded(int i, List<org.teleal.cling.support.c.a.c.PresetKey> list)
    {
    }

    public void onRefreshData()
    {
    }

    public void onSortChanged(int i)
    {
    }

    public void setBrowseTarget(String s, String newFilter)
    {
        filter = newFilter;
        sourceUrl = s;
    }

    /**
     * Returns null while listView is unset; otherwise returns the adapter behind any header
     * wrapper. An adapter of another type would throw ClassCastException here.
     */
    public final AlbumDetailAdapter getAdapter()
    {
        if (listView == null)
        {
            return null;
        }
        if (listView.getRefreshableView().getAdapter() instanceof HeaderViewListAdapter)
        {
            return (AlbumDetailAdapter)((HeaderViewListAdapter)listView.getRefreshableView().getAdapter()).getWrappedAdapter();
        } else
        {
            return (AlbumDetailAdapter)listView.getRefreshableView().getAdapter();
        }
    }

    public final void postItems(List<AlbumInfo> list)
    {
        if (handler != null)
        {
            // Hands the list to a RefreshListTask that runs on the handler's thread.
            handler.post(new RefreshListTask(this, list));
        }
    }

    @Override
    public final void bindListeners()
    {
        backButton.setOnClickListener(new BackClickListener(this));
        // presetButton0 is bound separately from the other six buttons.
        presetButton0.setOnClickListener(new RefreshClickListener(this));
        presetButton1.setOnClickListener(presetClickListener);
        presetButton2.setOnClickListener(presetClickListener);
        presetButton3.setOnClickListener(presetClickListener);
        presetButton4.setOnClickListener(presetClickListener);
        presetButton5.setOnClickListener(presetClickListener);
        presetButton6.setOnClickListener(presetClickListener);
        // Pull-from-end gestures go to LoadMoreListener.
        listView.setOnRefreshListener(new LoadMoreListener(this));
    }

    /**
     * Asks the device for page currentPage of the album named by filter. The answer arrives in
     * UsbPageCallback, which appends the page to items.
     */
    final void loadNextPage()
    {
        QueueUtils.searchService("USBDISK", "BrowseMedia", "Album", filter, currentPage, new UsbPageCallback(this));
    }

    /**
     * Reloads the album from its first page.
     */
    final void loadAlbums()
    {
        // Page and list are reset before the request, so the first page is not mixed with earlier
        // pages.
        currentPage = 1;
        items.clear();
        loadNextPage();
    }

    /**
     * Shows a wait message and schedules HideLoadingTask ten seconds later, then asks QueueUtils
     * for the queue context. BrowseCallback receives i and the dialog, which is created here but
     * not shown.
     */
    final void loadPageWithDialog(int i)
    {
        com.galsaza.view.dialog.ReplacePresetDialog replacepresetdialog = new com.galsaza.view.dialog.ReplacePresetDialog(getActivity());
        WAApplication.instance.showMessageOnUi(getActivity(), true, getResources().getString(R.string.pleasewait));
        handler.postDelayed(new HideLoadingTask(this), 10000L);
        QueueUtils.fetchQueueContext(new BrowseCallback(this, i, replacepresetdialog));
    }

    @Override
    public final void applyTheme()
    {
        super.applyTheme();
    }

    @Override
    public void onDestroy()
    {
        // Passing null removes every pending task and message, including the delayed
        // HideLoadingTask and any page updates, so none of them runs against a destroyed fragment.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void update(Observable observable, Object data)
    {
        super.update(observable, data);
        // Notifications other than MenuEvent are handled by the superclass only.
        if (!(data instanceof MenuEvent))
        {
            return;
        }
        MenuEvent menuevent = (MenuEvent)data;
        if (menuevent.getType() == EventType.TYPE_FRAGMENT_HIDE)
        {
            // Only TYPE_FRAGMENT_HIDE posts LoadAlbumsTask; other menu events are ignored here.
            handler.post(new LoadAlbumsTask(this));
        }
    }

}
