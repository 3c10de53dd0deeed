/*
 * Shows the albums of one category in a paged pull-to-refresh list with three tabs. setAlbumInfo
 * supplies the category before the view is built; onActivityCreated then calls loadData, whose
 * result arrives in AlbumDataCallback and fills songs plus two sorted copies of it. The tab,
 * load-more and scroll listeners in this package read and write the same package-visible fields
 * (tabIndex, page, hasMore, loading, the three lists and adapter), which form the state they
 * share. Tapping a row opens an album detail page, and the more button opens search.
 */
package com.galsaza.view.pagesmsccontent.detail.anchor;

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
import com.pulltolist.pulltorefresh.pullableview.PullableListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.ximalaya.Album;
import com.galsaza.action.ximalaya.AlbumListener;
import com.galsaza.action.ximalaya.Category;
import com.galsaza.action.ximalaya.XimalayaApi;
import com.galsaza.adapter4.XmlyTrackPagedAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.event.MenuModel;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.view.pagesmsccontent.detail2.BaseListFragment;
import config.AppConfig;
import config.ThemeColors;

import java.util.ArrayList;
import java.util.List;

/**
 * 喜马拉雅
 * <p>
 * 分类专辑列表
 */
public final class GenreAlbumFragment extends BaseListFragment {
    Handler handler = new Handler();
    /**
     * 专辑列表视图
     */
    private PullableListView albumListView = null;
    /**
     * 页头文本
     */
    private TextView titleView = null;
    /**
     * 返回按钮
     */
    private Button backButton = null;
    /**
     * 更多按钮，打开搜索页
     */
    private Button moreButton = null;
    /**
     * 分类
     */
    private Category category = null;
    /**
     * Set by loadData and cleared by both AlbumDataCallback paths, so loadData starts no new
     * request while one is pending.
     */
    boolean loading = false;
    /**
     * 专辑列表适配器
     */
    XmlyTrackPagedAdapter adapter;
    private RadioGroup radioGroup = null;
    RadioButton songRadio = null;
    RadioButton albumRadio = null;
    RadioButton playlistRadio = null;
    private LinearLayout tabHostLayout;

    /**
     * Which tab is shown: 0 songs, 1 sortedByName, 2 sortedByFavorites; read by the data callback,
     * the tab listener and the scroll listener to choose a list.
     */
    int tabIndex = 0;

    /**
     * All albums received so far, in arrival order; the two lists below are sorted copies rebuilt
     * from it after each non-empty page.
     */
    List<Album> songs = new ArrayList<>();
    List<Album> sortedByName = new ArrayList<>();
    List<Album> sortedByFavorites = new ArrayList<>();

    /**
     * hasMore is true when the last page returned albums; page starts at 1, is sent with each
     * request and is advanced by GenreRefreshListener.
     */
    boolean hasMore = false;
    int page = 1;

    private Resources resources = null;
    /**
     * Tinted tab indicator, built on first use by updateTabSelector and shared by all three tabs.
     */
    Drawable tabDrawable = null;
    View headerView;
    /**
     * One callback instance serves every request this fragment makes.
     */
    AlbumListener albumListener = new AlbumDataCallback(this);

    @Override
    public void setupViews() {
        resources = WAApplication.instance.getResources();
        headerView = rootView.findViewById(R.id.vheader);
        titleView = (TextView) rootView.findViewById(R.id.vtitle);
        backButton = (Button) rootView.findViewById(R.id.vback);
        moreButton = (Button) rootView.findViewById(R.id.vmore);
        tabHostLayout = (LinearLayout) rootView.findViewById(R.id.tabhost_layout);
        tabHostLayout.setVisibility(View.VISIBLE);
        moreButton.setVisibility(View.VISIBLE);
        style(rootView);
        radioGroup = (RadioGroup) rootView.findViewById(R.id.vradio_group);
        songRadio = (RadioButton) rootView.findViewById(R.id.radio_song);
        albumRadio = (RadioButton) rootView.findViewById(R.id.radio_album);
        playlistRadio = (RadioButton) rootView.findViewById(R.id.radio_songlist);
        songRadio.setText(resources.getString(R.string.txt_xmly_genre_hot));
        albumRadio.setText(resources.getString(R.string.txt_xmly_genre_recentupdate));
        playlistRadio.setText(resources.getString(R.string.txt_xmly_genre_classic));
        // Requires setAlbumInfo to have been called first; a null category fails here with
        // NullPointerException.
        titleView.setText(category.name.toUpperCase());
        String failedString = WAApplication.instance.getResources().getString(R.string.txt_label_nothing);
        showEmptyText(rootView, failedString);
        initViews(rootView);
        // listView belongs to the base class and is taken after initViews(rootView) has run.
        albumListView = listView;
        this.adapter = new XmlyTrackPagedAdapter(this.getActivity());
        adapter.setRowListener(new AlbumItemClickListener(this));
        albumListView.setAdapter(this.adapter);
        // The empty state starts off until a response shows the current tab has nothing to show.
        setEmptyState(false);
    }

    /**
     * Highlights the tab at tabIndex. A value other than 0 to 2 leaves all three tabs without the
     * indicator.
     */
    void updateTabSelector(int tabIndex) {
        // The drawable is wrapped and tinted only once; AppConfig.tintTabWithHighlight picks the
        // highlight text color, otherwise the indicator color is used.
        if (this.tabDrawable == null) {
            this.tabDrawable = DrawableUtils.wrapDrawable(WAApplication.instance.getResources().getDrawable(R.drawable.select_tabs_radiobtn_color));
            if (AppConfig.tintTabWithHighlight) {
                DrawableCompat.setTint(this.tabDrawable, ThemeColors.textHighlight);
            } else {
                DrawableCompat.setTint(this.tabDrawable, ThemeColors.tabIndicator);
            }
        }
        // All three backgrounds are cleared first so at most one tab keeps the indicator.
        this.songRadio.setBackground(null);
        this.albumRadio.setBackground(null);
        this.playlistRadio.setBackground(null);
        if (this.tabDrawable != null) {
            if (0 == tabIndex) {
                this.songRadio.setBackground(this.tabDrawable);
            } else if (1 == tabIndex) {
                this.albumRadio.setBackground(this.tabDrawable);
            } else if (2 == tabIndex) {
                this.playlistRadio.setBackground(this.tabDrawable);
            }
        }
    }

    @Override
    public void applyTheme() {
        this.tabHostLayout.setBackgroundColor(ThemeColors.tabBackground);
        this.radioGroup.setBackgroundColor(ThemeColors.barBackground);
        this.songRadio.setTextColor((DrawableUtils.createColorStateList(ThemeColors.textNormal, ThemeColors.textHighlight)));
        this.playlistRadio.setTextColor(DrawableUtils.createColorStateList(ThemeColors.textNormal, ThemeColors.textHighlight));
        this.albumRadio.setTextColor(DrawableUtils.createColorStateList(ThemeColors.textNormal, ThemeColors.textHighlight));
        // Draws the indicator on tab 0 whatever tabIndex holds.
        updateTabSelector(0);
    }

    @Override
    public void bindListeners() {
        this.moreButton.setOnClickListener(new ShowDetailClickListener(this));
        this.bindBackClick(backButton);
        // Pull-down only completes the gesture; pull-up pages through GenreRefreshListener.
        this.refreshLayout.setOnRefreshListener(new GenreRefreshListener(this));
        albumListView.setOnScrollListener(new GenreScrollListener(this));
        radioGroup.setOnCheckedChangeListener(new TabCheckedChangeListener(this));
    }

    @Override
    protected boolean isLazy() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_menu_xmly_genre_album;
    }

    public void loadData() {
        if (!loading) {
            loading = true;
            WAApplication.instance.showMessageOnUi(this.getActivity(), true, this.getString(R.string.pleasewait));
            // category.selected chooses the hot-albums request by id, otherwise the tag request by
            // id and name; both send the current page.
            if (category.selected) {
                XimalayaApi.fetchHotAlbums(category.id, this.page, albumListener);
            } else {
                XimalayaApi.fetchTagAlbums(category.id, category.name, page, albumListener);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes this fragment as an observer of MenuModel and PlayerNotifier.
        MenuModel.getInstance().deleteObserver(this);
        PlayerNotifier.getInstance().deleteObserver(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shows the loading state, then requests the page held in the page field, which starts at
        // 1.
        setLoading(true);
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Must be called before the views are set up and data is loaded, as both read category.
     */
    public void setAlbumInfo(Category category) {
        this.category = category;
    }
}
