/*
 * Shows up to three tabs of Tidal discovery entries of one type, "playlists" or "albums", in a
 * pull-to-refresh list. setData must be called before the view is created. It keeps only the
 * matching PlaybackInfo entries; their streamUrl values label the tabs and their codec values are
 * the ids each tab loads. onActivityCreated loads the first tab, and TidalRefreshListener loads
 * further pages. TidalTabCheckListener switches tabs and reuses cached lists. loadCategory allows
 * one request at a time and hands loadCallback to TidalApi, while UpdateListRunnable and the other
 * posted runnables run on handler.
 */
package com.galsaza.view.pagesmsccontent.tidal.home;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.tidal.ListCallback;
import com.galsaza.action.tidal.TidalApi;
import com.galsaza.app.WAApplication;
import com.galsaza.browse.adapter.TidalAlbumAdapter;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.tidal.PlaybackInfo;
import com.galsaza.model.tidal.TidalMediaItem;
import com.galsaza.view.pagesmsccontent.tidal.TidalBaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import config.ThemeColors;

public final class TidalAlbumsFragment extends TidalBaseFragment
    implements Observer
{

    LinearLayout tabLayout;
    Button backButton;
    Button moreButton;
    private TextView titleView;
    Handler handler;
    private RadioGroup radioGroup;
    RadioButton tabOne;
    RadioButton tabTwo;
    RadioButton tabThree;
    /**
     * Number of entries kept by setData. Only the first three label tabs, and a count of one or
     * less hides the tab bar.
     */
    public int itemCount;
    /**
     * Selected tab, 0 to 2. It decides which page counters loadCategory checks and which entry's
     * codec the refresh listener sends.
     */
    int tabIndex;
    TidalAlbumAdapter albumAdapter;
    private String title;
    String type;
    /**
     * Stays null when setData got a null or empty list; onActivityCreated then shows the empty
     * state instead of loading.
     */
    List<PlaybackInfo> items;
    Resources resources;
    /**
     * Per-tab lists that the tab listener shows instead of requesting again when non-empty:
     * playlistsCache serves tab 0, albumsCache tab 1, tracksCache tab 2, whatever the type.
     */
    List<TidalMediaItem> playlistsCache;
    List<TidalMediaItem> albumsCache;
    List<TidalMediaItem> tracksCache;
    /**
     * Set by loadCategory and cleared by hideLoadingMessage. While it is true, further
     * loadCategory calls are ignored.
     */
    boolean loading;
    /**
     * Page counter and total for each tab. loadCategory skips a tab's request once its counter
     * equals its total and is not zero.
     */
    int tab0Page;
    int tab0Total;
    int tab1Page;
    int tab1Total;
    int tab2Page;
    int tab2Total;
    View.OnClickListener clickListener;
    Drawable selectorDrawable;
    /**
     * Replaced with a fresh LoadCallback for every request that loadCategory starts.
     */
    ListCallback loadCallback;

    public TidalAlbumsFragment()
    {
        super();
        backButton = null;
        moreButton = null;
        titleView = null;
        handler = new Handler();
        radioGroup = null;
        tabOne = null;
        tabTwo = null;
        tabThree = null;
        itemCount = 0;
        tabIndex = 0;
        albumAdapter = null;
        title = "";
        type = "";
        items = null;
        resources = null;
        playlistsCache = null;
        albumsCache = null;
        tracksCache = null;
        loading = false;
        tab0Page = 0;
        tab0Total = 0;
        tab1Page = 0;
        tab1Total = 0;
        tab2Page = 0;
        tab2Total = 0;
        clickListener = new HeaderClickListener(this);
        selectorDrawable = null;
        loadCallback = new LoadCallback(this);
    }

    public final void initViews()
    {
        resources = WAApplication.instance.getResources();
        backButton = (Button)contentView.findViewById(R.id.vback);
        titleView = (TextView)contentView.findViewById(R.id.vtitle);
        moreButton = (Button)contentView.findViewById(R.id.vmore);
        moreButton.setVisibility(View.VISIBLE);
        style(contentView);
        tabLayout = (LinearLayout)contentView.findViewById(R.id.tabhost_layout);
        tabLayout.setVisibility(View.VISIBLE);
        radioGroup = (RadioGroup)contentView.findViewById(R.id.radiogroup);
        tabOne = (RadioButton)contentView.findViewById(R.id.radio_one);
        tabTwo = (RadioButton)contentView.findViewById(R.id.radio_two);
        tabThree = (RadioButton)contentView.findViewById(R.id.radio_three);
        // Labels come from the kept entries in order; entries past the third get no tab.
        for (int i = 0; i < itemCount; i++)
        {
            String s = items.get(i).streamUrl;
            if (i == 0)
                tabOne.setText(s);
            else
            if (i == 1)
                tabTwo.setText(s);
            else
            if (i == 2)
                tabThree.setText(s);
        }

        // With at most one entry the tab bar is hidden by a runnable posted to the handler, not
        // during this call.
        if (itemCount <= 1 && handler != null)
        {
            handler.post(new HideTabsRunnable(this));
        }
        bindPullViews(contentView);
        titleView.setText(title.toUpperCase());
        showEmptyText(contentView, resources.getString(R.string.txt_msg_search_empty));
        setEmptyState(false);
        // The adapter is created once and kept across view recreation, so a re-created view keeps
        // its rows.
        if (albumAdapter == null)
            albumAdapter = new TidalAlbumAdapter(getActivity(), type, -1);
        listView.setAdapter(albumAdapter);
    }

    public final void applyTheme()
    {
        tabLayout.setBackgroundColor(ThemeColors.backgroundColor);
        radioGroup.setBackgroundColor(ThemeColors.backgroundColor);
        tabOne.setTextColor(DrawableUtils.createColorStateList(ThemeColors.textSelected, ThemeColors.textNormal));
        tabTwo.setTextColor(DrawableUtils.createColorStateList(ThemeColors.textSelected, ThemeColors.textNormal));
        tabThree.setTextColor(DrawableUtils.createColorStateList(ThemeColors.textSelected, ThemeColors.textNormal));
        // Always highlights the first tab, whatever tabIndex holds at the time.
        selectTab(0);
    }

    /**
     * Requests one page of the given id and type for the selected tab. A call made while a request
     * is running is ignored. It shows the wait message with a 20-second dismiss and clears the
     * empty view. The image size depends on the type: "playlists" asks for 320x214, "albums" for
     * 160x160, and any other type sends an empty size. With a tabIndex outside 0 to 2 nothing is
     * sent and loading stays set.
     */
    final void loadCategory(String id, String type, int page)
    {
        if (!loading)
        {
            loading = true;
            loadCallback = new LoadCallback(this);
            WAApplication.instance.showMessageOnUi(getActivity(), true, resources.getString(R.string.pleasewait));
            handler.postDelayed(new DismissLoadingRunnable(this), 20000L);
            setEmptyState(false);
            String size = "";
            if (type.equals("playlists"))
                size = "320x214";
            else
            if (type.equals("albums"))
                size = "160x160";
            // A tab whose page counter has reached its total is not requested again
            if (tabIndex == 0)
            {
                // A zero counter always requests, so page 0 of 0 is loaded. With counter 2 and
                // total 2, finishRequest runs instead.
                if (tab0Page != tab0Total || tab0Page == 0)
                {
                    TidalApi.getFavoritesPage("discovery", id, type, size, page, loadCallback);
                } else
                {
                    finishRequest();
                }
            } else
            if (tabIndex == 1)
            {
                if (tab1Page != tab1Total || tab1Page == 0)
                {
                    TidalApi.getFavoritesPage("discovery", id, type, size, page, loadCallback);
                } else
                {
                    finishRequest();
                }
            } else
            if (tabIndex == 2)
            {
                if (tab2Page != tab2Total || tab2Page == 0)
                {
                    TidalApi.getFavoritesPage("discovery", id, type, size, page, loadCallback);
                } else
                {
                    finishRequest();
                }
            }
        }
    }

    void selectTab(int i)
    {
        // The tinted selector is built once and shared. It takes ThemeColors.tintColor at that
        // moment and is not retinted later.
        if (selectorDrawable == null)
        {
            Resources resources = WAApplication.instance.getResources();
            Drawable drawable = resources.getDrawable(R.drawable.select_tabs_radiobtn_color);
            selectorDrawable = DrawableUtils.wrapDrawable(drawable);
            DrawableCompat.setTint(selectorDrawable, ThemeColors.tintColor);
        }
        // All three backgrounds are cleared first, so only the chosen tab shows the selector; an
        // index outside 0 to 2 leaves none highlighted.
        tabOne.setBackground(null);
        tabTwo.setBackground(null);
        tabThree.setBackground(null);
        if (selectorDrawable != null)
        {
            if (0 == i)
            {
                tabOne.setBackground(selectorDrawable);
            } else
            if (1 == i)
            {
                tabTwo.setBackground(selectorDrawable);
            } else
            if (2 == i)
            {
                tabThree.setBackground(selectorDrawable);
            }
        }
    }

    /**
     * Releases the one-request-at-a-time flag set by loadCategory.
     */
    static void hideLoadingMessage(TidalAlbumsFragment fragment)
    {
        fragment.loading = false;
    }

    /**
     * Hands the tab's items to the adapter on the handler's thread.
     */
    static void updateList(TidalAlbumsFragment fragment, List list)
    {
        // Without a handler the list is dropped.
        if (fragment.handler != null)
            fragment.handler.post(new UpdateListRunnable(fragment, list));
    }

    static void showResultsView(TidalAlbumsFragment fragment)
    {
        fragment.setEmptyState(false);
    }

    static void showEmptyView(TidalAlbumsFragment fragment)
    {
        fragment.setEmptyState(true);
    }

    /**
     * Ends a request that was skipped. Without a handler it hides the wait message and clears
     * loading directly. Otherwise it removes every pending callback on the handler, including the
     * 20-second dismiss, and posts NoResultsRunnable.
     */
    private void finishRequest()
    {
        if (handler == null)
        {
            WAApplication.instance.showMessageOnUi(getActivity(), false, null);
            hideLoadingMessage(this);
            return;
        } else
        {
            handler.removeCallbacksAndMessages(null);
            handler.post(new NoResultsRunnable(this));
            return;
        }
    }

    /**
     * Stores title and type, then keeps only entries flagged for that type: playing for
     * "playlists", shuffle for "albums". For example, three entries of which two have playing set
     * give itemCount 2 under "playlists". A null or empty list returns after storing title and
     * type and leaves items and itemCount as they were.
     */
    public final void setData(List<PlaybackInfo> list, String title, String type)
    {
        this.title = title;
        this.type = type;
        if (list == null || list.size() <= 0)
            return;
        int i = list.size();
        items = new ArrayList<PlaybackInfo>();
        for (int j = 0; j < i; j++)
        {
            PlaybackInfo playbackinfo = list.get(j);
            if (this.type.equals("playlists") && playbackinfo.playing)
            {
                items.add(playbackinfo);
            } else
            if (this.type.equals("albums") && playbackinfo.shuffle)
            {
                items.add(playbackinfo);
            }
        }

        itemCount = items.size();
    }

    /**
     * Needs initViews to have run first, because albumAdapter, refreshLayout and the buttons are
     * set there. Both header buttons share clickListener.
     */
    public final void setupListeners()
    {
        moreButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        refreshLayout.setOnRefreshListener(new TidalRefreshListener(this));
        radioGroup.setOnCheckedChangeListener(new TidalTabCheckListener(this));
        albumAdapter.setListener(new ListItemClickListener(this));
    }

    public final void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        if (items != null && items.size() > 0)
        {
            // The first tab's codec is the id, and tab0Total is passed as the page number.
            loadCategory(items.get(0).codec, type, tab0Total);
            return;
        } else
        {
            setEmptyState(true);
            return;
        }
    }

    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The view is kept across recreation. A reused view is detached from its old parent first,
        // because a view can have only one parent and adding it again would throw.
        if (contentView == null)
        {
            contentView = layoutinflater.inflate(R.layout.frag_discovery_gridview_tracks, null);
        } else
        if (contentView.getParent() != null)
        {
            ViewGroup viewgroup1 = (ViewGroup)contentView.getParent();
            viewgroup1.removeView(contentView);
        }
        // Views, listeners and theme are rebound on every call, so the fields point at the kept
        // view again.
        initViews();
        setupListeners();
        applyTheme();
        return contentView;
    }

    public final void update(Observable observable, Object data)
    {
        // Passes the observed event on to the base class.
        super.update(observable, data);
        if (data instanceof MenuEvent)
        {
            EventType eventtype = EventType.TYPE_FRAGMENT_HIDE;
        }
    }

}
