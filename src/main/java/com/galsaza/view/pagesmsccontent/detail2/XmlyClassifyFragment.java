/*
 * Shows one Ximalaya category, whose name is the title, as two tabs: tab 0 lists the category's
 * tags and tab 1 lists its hot anchors. Both tabs share one FolderPickerAdapter, whose mode and
 * folder list are swapped whenever the shown list changes. onActivityCreated puts a synthetic
 * "all" row into the tag list and requests tags. When that response or error arrives,
 * fetchAnchorsIfNeeded requests anchors only if the anchor tab is showing and still empty. The
 * loading flag is checked at every request site, so at most one tag or anchor request runs at a
 * time. Anchor pages are fetched by page number through load-more, and tapping a row opens an
 * album or anchor page depending on the tab.
 */
package com.galsaza.view.pagesmsccontent.detail2;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.image.loader.ImageSize;
import com.pulltolist.pulltorefresh.PullRefreshCallback;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.ximalaya.Category;
import com.galsaza.action.ximalaya.CategoryListener;
import com.galsaza.action.ximalaya.XimalayaApi;
import com.galsaza.adapter.ScrollStateListener;
import com.galsaza.adapter4.FolderPickerAdapter;
import com.galsaza.adapter4.OnFolderClickListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.event.MenuModel;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.PullableFragment;
import com.galsaza.view.pagesmsccontent.anchordetail.AnchorDetailFragment;
import com.galsaza.view.pagesmsccontent.detail.anchor.GenreAlbumFragment;
import com.galsaza.view.pagesmsccontent.album.ximalaya.XmlySearchFragment;
import config.AppConfig;
import config.ThemeColors;

import java.util.ArrayList;
import java.util.List;

public final class XmlyClassifyFragment extends BaseListFragment {
    private TextView titleView = null;
    private Button backButton = null;
    private Button moreButton = null;
    /**
     * Must be set by the caller before the fragment is added, as XmlyMainFragment does. Its name
     * becomes the title in initViews, and its id is sent with every request.
     */
    Category selectedCategory = null;
    /**
     * Set just before each tag or anchor request and cleared first thing in both callbacks. Each
     * request site checks it, so a second request is skipped while one is in flight.
     */
    boolean loading = false;
    private LinearLayout tabLayout;
    private RadioGroup radioGroup = null;
    RadioButton genreRadio = null;
    RadioButton albumRadio = null;
    /**
     * 0 selects the tag tab (genreList) and 1 the anchor tab (albumList). The value is also passed
     * as the adapter mode, matching the modes 0 and 1 the callbacks set.
     */
    int currentType = 0;
    /**
     * Holds allItem from onActivityCreated onward, so it is never empty afterwards. Switching back
     * to tab 0 therefore shows the cached list instead of calling loadFirstPage again.
     */
    List<Category> genreList = new ArrayList<>();
    /**
     * Anchor rows from every page received so far, appended in arrival order.
     */
    List<Category> albumList = new ArrayList<>();
    private boolean unusedFlag = false;
    /**
     * True exactly when the latest anchor page held at least one row.
     */
    boolean hasMore = false;
    private int unusedPage = 1;
    /**
     * Next anchor page to request. Example: the first request sends 1, and a 20-row reply moves it
     * to 2; an empty reply leaves it at 2, so the next load-more asks for page 2 again.
     */
    int page = 1;
    Handler handler = new Handler();
    private Resources resources = null;
    FolderPickerAdapter adapter;
    /**
     * Synthetic first row of the tag list; onActivityCreated gives it the selected category's id
     * and the "all" label.
     */
    private Category allItem = new Category();
    /**
     * Passed to fetchHotAnchors, so despite its name it handles anchor pages: it fills albumList
     * and puts the adapter in mode 1.
     */
    CategoryListener genreCallback = new CategoryListener() {
        @Override
        public final void onError(Throwable throwable) {
            // Cleared before anything else so that a later load-more or tab switch can start a new
            // request.
            loading = false;
            finishLoadMore();
            try {
                // Returning inside the try still runs the finally block, so hideLoadingDelayed
                // runs even before the adapter exists.
                if (adapter == null)
                    return;
                if (albumList == null || albumList.size() <= 0)
                    setLoading(true);
                // Redisplays the anchor pages already received without checking currentType; this
                // request is only started while tab 1 is current.
                if (adapter != null) {
                    adapter.setMode(1);
                    adapter.setFolders(albumList);
                    adapter.notifyDataSetChanged();
                }
            } finally {
                hideLoadingDelayed();
            }
        }

        @Override
        public final void onItems(List<Category> list) {
            loading = false;
            finishLoadMore();
            if (list == null || list.size() == 0)
                hasMore = false;
            else
                hasMore = true;

            // The page counter advances only on a non-empty reply, so an empty reply makes the
            // next load-more retry the same page.
            if (list != null && list.size() > 0) {
                albumList.addAll(list);
                page++;
            }

            FolderPickerAdapter folderPicker = adapter;
            List<Category> folders = albumList;
            // Only turns the empty state on; onLoadMore and the tab switch are what turn it off
            // again.
            if (folders == null || (folders != null && folders.size() <= 0))
                setEmptyState(true);

            if (folderPicker != null) {
                folderPicker.setMode(1);
                folderPicker.setFolders(folders);
                folderPicker.notifyDataSetChanged();
            }

            hideLoadingDelayed();
        }
    };

    /**
     * Passed to fetchTags, so despite its name it handles the tag list: it appends to genreList
     * after allItem and uses adapter mode 0.
     */
    CategoryListener albumCallback = new CategoryListener() {
        @Override
        public final void onError(Throwable throwable) {
            throwable.printStackTrace();
            loading = false;
            finishLoadMore();
            try {
                FolderPickerAdapter folderPicker = adapter;
                if (folderPicker == null)
                    return;
                if (genreList == null || genreList.size() <= 0)
                    setLoading(true);
                // The adapter is touched only while tab 0 is showing, so a late tag reply does not
                // replace the anchor rows on screen.
                if (folderPicker != null && currentType == 0) {
                    folderPicker.setMode(0);
                    folderPicker.setFolders(genreList);
                    folderPicker.notifyDataSetChanged();
                }
            } finally {
                hideLoadingDelayed();
                // Runs after both success and error. If the user opened the anchor tab while tags
                // were loading, that earlier fetchAnchorsIfNeeded call was blocked by the loading
                // flag. This call sends the deferred anchor request, because loading was already
                // cleared at the top of the callback.
                fetchAnchorsIfNeeded();
            }
        }

        @Override
        public final void onItems(List<Category> list) {
            loading = false;

            finishLoadMore();
            try {
                FolderPickerAdapter folderPicker = adapter;
                if (folderPicker == null) {
                    setEmptyState(true);
                    return;
                }
                // genreList already holds allItem, so an empty tag reply still takes the else
                // branch and shows just the "all" row.
                if ((list == null || list.size() <= 0) && (genreList == null || genreList.size() <= 0))
                    setEmptyState(true);
                else {
                    setEmptyState(false);
                    if (list != null) {
                        genreList.addAll(list);
                    }

                    if (currentType == 0) {
                        folderPicker.setMode(0);
                        folderPicker.setFolders(genreList);
                        folderPicker.notifyDataSetChanged();
                    }
                }
            } finally {
                hideLoadingDelayed();
                fetchAnchorsIfNeeded();
            }
        }
    };
    /**
     * Created once in updateTabIndicator; this single tinted instance is moved between the two
     * radio buttons.
     */
    Drawable tabDrawable = null;

    @Override
    public final void initViews() {
        resources = WAApplication.instance.getResources();
        titleView = (TextView) rootView.findViewById(R.id.vtitle);
        backButton = (Button) rootView.findViewById(R.id.vback);
        moreButton = (Button) rootView.findViewById(R.id.vmore);
        tabLayout = (LinearLayout) rootView.findViewById(R.id.tabhost_layout);
        tabLayout.setVisibility(View.VISIBLE);
        moreButton.setVisibility(View.VISIBLE);
        style(rootView);

        radioGroup = (RadioGroup) rootView.findViewById(R.id.vradio_group);
        genreRadio = (RadioButton) rootView.findViewById(R.id.radio_song);
        albumRadio = (RadioButton) rootView.findViewById(R.id.radio_album);

        genreRadio.setText(WAApplication.instance.getResources().getString(R.string.txt_xmly_genre));
        albumRadio.setText(WAApplication.instance.getResources().getString(R.string.txt_xmly_anchor));

        // Both selectedCategory and its name must be non-null here, or this line throws.
        titleView.setText(selectedCategory.name.toUpperCase());

        showEmptyText(rootView, WAApplication.instance.getResources().getString(R.string.txt_label_nothing));
        setEmptyState(false);

        initViews(rootView);

        adapter = new FolderPickerAdapter(getActivity());
        // folders is the adapter's current list. A tap on tab 0 opens GenreAlbumFragment, and a
        // tap on tab 1 opens AnchorDetailFragment.
        adapter.setListener(new OnFolderClickListener() {
            @Override
            public final void onFolderClick(int position, List<Category> folders) {
                if (adapter != null) {
                    Category folder = folders.get(position);
                    if (currentType == 0) {
                        // Replaces the tapped tag's id with the category id before passing it on.
                        // This changes the object stored in genreList, so the row keeps that id
                        // afterwards.
                        folder.id = selectedCategory.id;
                        GenreAlbumFragment alumFrag = new GenreAlbumFragment();
                        alumFrag.setAlbumInfo(folder);
                        FragmentNavigator.addFragment(getActivity(), R.id.vfrag, alumFrag, true);
                        getActivity();
                    } else if (currentType == 1) {
                        AnchorDetailFragment anchorFrag = new AnchorDetailFragment();
                        anchorFrag.setAlbum(folder);
                        FragmentNavigator.addFragment(getActivity(), R.id.vfrag, anchorFrag, true);
                        getActivity();
                    }
                }
            }
        });

        listView.setAdapter(adapter);
    }

    @Override
    public final void loadData() {
        // Sets the tab colours: transparent backgrounds, and text that uses the normal colour or
        // the highlight colour depending on state. Tab 0 is then marked as the starting tab.
        tabLayout.setBackgroundColor(resources.getColor(R.color.transparent));
        radioGroup.setBackgroundColor(resources.getColor(R.color.transparent));

        genreRadio.setTextColor(DrawableUtils.createColorStateList(ThemeColors.normalColor, ThemeColors.highlightColor));
        albumRadio.setTextColor(DrawableUtils.createColorStateList(ThemeColors.normalColor, ThemeColors.highlightColor));

        updateTabIndicator(0);
    }

    private void updateTabIndicator(int tabIndex) {
        // The tint is chosen from AppConfig.useHighlightTint: the highlight colour when set,
        // otherwise the accent colour.
        if (tabDrawable == null) {
            tabDrawable = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(R.drawable.select_tabs_radiobtn_color));
            if (AppConfig.useHighlightTint)
                DrawableCompat.setTint(tabDrawable, ThemeColors.highlightColor);
            else
                DrawableCompat.setTint(tabDrawable, ThemeColors.accentColor);
        }

        // Both backgrounds are cleared first because only one drawable instance exists. An index
        // other than 0 or 1 leaves both tabs unmarked.
        genreRadio.setBackground(null);
        albumRadio.setBackground(null);

        if (tabDrawable != null) {
            if (tabIndex == 0)
                genreRadio.setBackground(tabDrawable);
            else if (1 == tabIndex)
                albumRadio.setBackground(tabDrawable);
        }
    }

    /**
     * 请求网络，获取当前页第一页数据
     */
    final void loadFirstPage() {
        // Returns without doing anything if any tag or anchor request is still in flight.
        if (!loading) {
            loading = true;
            WAApplication.instance.showMessageOnUi(getActivity(), true, getString(R.string.pleasewait));
            // The reply goes to albumCallback, which then chains on to the anchor check.
            XimalayaApi.fetchTags(selectedCategory.id, albumCallback);
        }
    }

    private void fetchAnchorsIfNeeded() {
        // All four conditions must hold. isAdded() is required because getString() throws when the
        // fragment is detached, which can happen when a callback arrives after the page has
        // closed.
        if (currentType == 1 && albumList.size() <= 0 && !loading && isAdded()) {
            loading = true;
            WAApplication.instance.showMessageOnUi(getActivity(), true, getString(R.string.pleasewait));
            // The first anchor request uses the current page, which stays 1 until a page of
            // anchors has arrived.
            XimalayaApi.fetchHotAnchors(selectedCategory.id, page, genreCallback);
        }
    }

    //描述：bind全部的listeners.
    @Override
    public final void bindListeners() {
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                XmlySearchFragment searchFragment = new XmlySearchFragment();
                FragmentNavigator.addFragment(getActivity(), R.id.vfrag, searchFragment, true);
                getActivity();
            }
        });

        // The back button behaviour comes from the base class through bindBackClick.
        bindBackClick(backButton);

        refreshLayout.setOnRefreshListener(new PullRefreshCallback() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Pull-to-refresh only ends the gesture and resets the scrolling flag; no data is
                // requested again.
                pullToRefreshLayout.refreshCompleted();
                adapter.setScrolling(false);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Only the anchor tab loads further pages. The tag tab is a single list, so its
                // load-more just finishes.
                if (1 == currentType) {
                    setEmptyState(false);
                    // If a request is already running, the spinner is left alone; that request's
                    // callback calls finishLoadMore when it completes.
                    if (!loading) {
                        loading = true;
                        WAApplication.instance.showMessageOnUi(getActivity(), true, getString(R.string.pleasewait));
                        XimalayaApi.fetchHotAnchors(selectedCategory.id, page, genreCallback);
                    }
                } else if (currentType == 0) {
                    finishLoadMore();
                }
            }
        });

        listView.setOnScrollListener(new ScrollStateListener() {
            @Override
            public final void onScrollStateChange(int newState) {
                // Marks the adapter as scrolling on any state change. Pull-to-refresh and tab
                // switches set the flag back to false.
                adapter.setScrolling(true);
            }

            @Override
            public final void onScrollPosition(int firstVisibleItem) {
            }

            @Override
            public final void onItemRevealed(AbsListView parent, int position) {
                // Loads the cover for a row that has become visible, taking the URL from the list
                // of the current tab. Any exception, such as a position past the end of a list
                // that changed on a tab switch, is caught and ignored.
                try {
                    ImageView img = PullableFragment.findImageViewByTag(parent, position, R.id.vicon);
                    if (img == null)
                        return;

                    String imgUrl = "";
                    if (currentType == 1)
                        imgUrl = albumList.get(position).coverUrl;
                    else if (currentType == 0)
                        imgUrl = genreList.get(position).coverUrl;

                    // The image is requested as a square whose side comes from a dimension
                    // resource, center-cropped, with the adapter's placeholder also used as the
                    // error image.
                    int wh = WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px80);
                    ImageSize targetSize = new ImageSize(wh, wh);

                    ImageRequestBuilder builder = ImageRequestBuilder.create(ImageLoader.DEFAULT_CONFIG).centerCrop().skipAnimation()
                            .placeholder(adapter.getPlaceholderRes()).error(adapter.getPlaceholderRes())
                            .diskCacheStrategy(ImageDiskCachePolicy.SOURCE).override(targetSize).build();
                    ImageLoader.load(getContext(), img, imgUrl, builder);
                } catch (Exception e) {
                }
            }
        });

        // Switches currentType, then reuses the cached list for that tab or fetches it, and
        // finally moves the tab indicator.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup group, int checkedId) {
                adapter.setScrolling(false);
                if (checkedId == genreRadio.getId()) {
                    currentType = 0;
                    if (genreList == null || genreList.size() <= 0) {
                        loadFirstPage();
                    } else {
                        FolderPickerAdapter folderAdapter = adapter;
                        if (folderAdapter == null)
                            setEmptyState(true);
                        else {
                            List<Category> folders = genreList;
                            if (folders == null || (folders != null && folders.size() <= 0))
                                setEmptyState(true);
                            else
                                setEmptyState(false);

                            folderAdapter.setMode(currentType);
                            folderAdapter.setFolders(folders);
                            folderAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (checkedId == albumRadio.getId()) {
                    currentType = 1;
                    if (albumList == null || albumList.size() <= 0) {
                        // The empty state is cleared before the anchor fetch. If tags are still
                        // loading, this call is blocked and albumCallback's finally block sends
                        // the request instead.
                        setEmptyState(false);
                        fetchAnchorsIfNeeded();
                    } else {
                        FolderPickerAdapter folderPicker = adapter;
                        if (folderPicker == null)
                            setEmptyState(true);
                        else {
                            List<Category> folders = albumList;
                            if (folders == null || (folders != null && folders.size() <= 0))
                                setEmptyState(true);
                            else
                                setEmptyState(false);

                            folderPicker.setMode(currentType);
                            folderPicker.setFolders(folders);
                            folderPicker.notifyDataSetChanged();
                        }
                    }
                }
                // Runs for both tabs, so the indicator follows currentType even when no data
                // changed.
                updateTabIndicator(currentType);
            }
        });
    }

    @Override
    public final boolean isLazy() {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.frag_menu_xmly_classify;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts in the loading state; both callbacks end with hideLoadingDelayed.
        setLoading(true);
        if (allItem == null)
            allItem = new Category();
        allItem.id = selectedCategory.id;
        allItem.name = WAApplication.instance.getResources().getString(R.string.txt_xmly_genre_all);
        allItem.selected = true;
        // Added before any tag reply arrives, so it is always the first tag row.
        genreList.add(allItem);

        // Starts the tag request; its callback then decides whether to fetch anchors.
        loadFirstPage();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes this fragment as an observer of the menu and player models right after the base
        // onCreate.
        MenuModel.getInstance().deleteObserver(this);
        PlayerNotifier.getInstance().deleteObserver(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }
}
