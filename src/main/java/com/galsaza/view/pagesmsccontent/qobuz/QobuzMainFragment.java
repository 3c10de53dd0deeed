/*
 * Builds the Qobuz main screen: a row of six radio tabs whose selection swaps a child fragment
 * into the container, plus a slide-out menu that opens five other screens and a header with the
 * account email and a logout entry. onCreateView inflates the layout once and then runs initViews,
 * bindListeners and applyTheme in that order, because the later two use the views that initViews
 * looks up. Tab changes go through onTabChecked, which records the tab in the static selectedTab
 * and has selectTab move the shared tinted indicator. onResume refreshes the genre count badge
 * from the UserCache singleton.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import config.ThemeColors;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.pulltorefresh.library.view.PTRListView;
import com.pulltorefresh.library.view.PullMode;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.CatalogJsonParser;
import com.galsaza.action.qobuz.UserCache;
import com.galsaza.adapter3.SlideMenuAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.DeviceSettings;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.qobuz.favorites.FavoritesFragment;
import com.galsaza.view.pagesmsccontent.qobuz.user.playlist.PlaylistFragment;
import com.galsaza.view.pagesmsccontent.qobuz.purchases.PurchasesFragment;
import com.galsaza.view.pagesmsccontent.qobuz.seeall.QobuzSearchFragment;
import com.galsaza.view.pagesmsccontent.qobuz.quality.StreamingQualityFragment;

import java.util.ArrayList;
import java.util.List;

public final class QobuzMainFragment extends BaseChartsFragment {

    /**
     * Static, so it is shared by every instance and keeps its value after this fragment is
     * destroyed. onTabChecked sets it to 1 to 6, one value per radio in layout order.
     */
    public static int selectedTab = 1;

    private TextView titleView;
    Button backButton;
    Button moreButton;

    private TextView genreCountView;
    private RadioGroup radioGroup;
    RadioButton newReleasesRadio;
    RadioButton qobuzPlaylistRadio;
    RadioButton streamingChartsRadio;
    RadioButton downloadChartsRadio;
    RadioButton selectedByQobuzRadio;
    RadioButton selectedByMediaRadio;

    /**
     * Holds the view with id R.id.container, the same id that onTabChecked and initViews pass to
     * FragmentNavigator.
     */
    private FrameLayout fragmentContainer;


    LinearLayout slideMenu;
    private PTRListView slideMenuListView;
    ImageView slideMenuButton;
    /**
     * The only field the constructor leaves non-null. initViews fills it with five entries, and
     * onMenuItemClick reads it by position.
     */
    List<DeviceSettings> menuItems;
    SlideMenuAdapter menuAdapter;
    TextView logoutView;

    Resources resources;

    /**
     * Each tab's child fragment is created the first time that tab is chosen and then kept, so
     * going back to a tab reuses the same instance.
     */
    Fragment newReleasesFragment;
    Fragment qobuzPlaylistFragment;
    Fragment streamingChartsFragment;
    Fragment downloadChartsFragment;
    Fragment selectedByQobuzFragment;
    Fragment selectedByMediaFragment;

    /**
     * Every field is set to its default again except menuItems, which starts as an empty list.
     * Views are assigned later in initViews. The field initializers for handler and clickListener
     * have already run before this body.
     */
    public QobuzMainFragment() {
        titleView = null;
        backButton = null;
        moreButton = null;

        genreCountView = null;
        radioGroup = null;
        newReleasesRadio = null;
        qobuzPlaylistRadio = null;
        streamingChartsRadio = null;
        downloadChartsRadio = null;
        selectedByQobuzRadio = null;
        selectedByMediaRadio = null;


        fragmentContainer = null;

        slideMenu = null;
        slideMenuListView = null;
        slideMenuButton = null;
        menuItems = new ArrayList<DeviceSettings>();
        menuAdapter = null;
        logoutView = null;

        resources = null;

        newReleasesFragment = null;
        qobuzPlaylistFragment = null;
        streamingChartsFragment = null;
        downloadChartsFragment = null;
        selectedByQobuzFragment = null;
        selectedByMediaFragment = null;

    }

    @Override
    public void onResume() {
        // onCreateView runs before onResume in the fragment lifecycle, so genreCountView has been
        // looked up by the time this reads it.
        super.onResume();
        List<DeviceModelBase> genreList = UserCache.getInstance().getCachedList();
        if (genreList != null && genreList.size() > 0) {
            String cachedString = UserCache.getInstance().getCachedString();
            if (!StringUtils.isEmpty(cachedString)) {
                // The badge shows only when the cached comma-separated selection names fewer
                // genres than the cached full list. For example, with 10 genres cached and a
                // string "a,b,c", it reads 3. If the string names 10 or more entries, or either
                // cache value is empty, the badge is cleared and hidden. INVISIBLE still keeps its
                // layout space.
                String[] genres = cachedString.split(",");
                if (genres != null && genres.length > 0) {
                    if (genres.length < genreList.size()) {
                        genreCountView.setText(genres.length + "");
                        genreCountView.setVisibility(View.VISIBLE);
                    } else {
                        genreCountView.setText("");
                        genreCountView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    genreCountView.setText("");
                    genreCountView.setVisibility(View.INVISIBLE);
                }
            } else {
                genreCountView.setText("");
                genreCountView.setVisibility(View.INVISIBLE);
            }
        } else {
            genreCountView.setText("");
            genreCountView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * position must index menuItems, which initViews fills in the order Search, Playlists,
     * Favorites, Purchases, Streaming. The match uses the localized title against the current
     * resource strings, so a title that matches none of the five does nothing.
     */
    void onMenuItemClick(int position) {
        DeviceSettings item = menuItems.get(position);
        if (item.title.equals(resources.getString(R.string.Search))) {
            QobuzSearchFragment fragment = new QobuzSearchFragment();
            replaceFragment(getActivity(), fragment);
        } else if (item.title.equals(resources.getString(R.string.Playlists))) {
            PlaylistFragment fragment = new PlaylistFragment();
            replaceFragment(getActivity(), fragment);
        } else if (item.title.equals(resources.getString(R.string.Favorites))) {
            FavoritesFragment fragment = new FavoritesFragment();
            replaceFragment(getActivity(), fragment);
        } else if (item.title.equals(resources.getString(R.string.Purchases))) {
            PurchasesFragment fragment = new PurchasesFragment();
            replaceFragment(getActivity(), fragment);
        } else if (item.title.equals(resources.getString(R.string.Streaming))) {
            StreamingQualityFragment fragment = new StreamingQualityFragment();
            replaceFragment(getActivity(), fragment);
        }
    }

    void onTabChecked(int checkedId) {
        // The slide menu is hidden first so it does not stay open over the newly shown tab
        // content.
        slideMenu.setVisibility(View.GONE);
        // checkedId is compared with each radio's view id. An id that matches none leaves
        // selectedTab at its previous value, and the selectTab call at the end still redraws the
        // indicator on that earlier tab.
        if (newReleasesRadio.getId() == checkedId) {
            selectedTab = 1;
            if (newReleasesFragment == null) {
                newReleasesFragment = new QobuzNewReleasesFragment();
            }
            FragmentNavigator.replaceFragment(getActivity(), R.id.container, newReleasesFragment, false);
        } else if (qobuzPlaylistRadio.getId() == checkedId) {
            selectedTab = 2;
            if (qobuzPlaylistFragment == null) {
                qobuzPlaylistFragment = new QobuzPlaylistFragment();
            }
            FragmentNavigator.replaceFragment(getActivity(), R.id.container, qobuzPlaylistFragment, false);
        } else if (streamingChartsRadio.getId() == checkedId) {
            selectedTab = 3;
            if (streamingChartsFragment == null) {
                streamingChartsFragment = new StreamingChartsFragment();
            }
            FragmentNavigator.replaceFragment(getActivity(), R.id.container, streamingChartsFragment, false);
        } else if (downloadChartsRadio.getId() == checkedId) {
            selectedTab = 4;
            if (downloadChartsFragment == null) {
                downloadChartsFragment = new QobuzDownloadChartsFragment();
            }
            FragmentNavigator.replaceFragment(getActivity(), R.id.container, downloadChartsFragment, false);
        } else if (selectedByQobuzRadio.getId() == checkedId) {
            selectedTab = 5;
            if (selectedByQobuzFragment == null) {
                selectedByQobuzFragment = new QobuzSelectedFragment();
            }
            FragmentNavigator.replaceFragment(getActivity(), R.id.container, selectedByQobuzFragment, false);
        } else if (selectedByMediaRadio.getId() == checkedId) {
            selectedTab = 6;
            if (selectedByMediaFragment == null) {
                selectedByMediaFragment = new QobuzSelectedGroupFragment();
            }
            FragmentNavigator.replaceFragment(getActivity(), R.id.container, selectedByMediaFragment, false);
        }
        // selectTab runs for every branch, so the highlight always follows selectedTab and not the
        // RadioGroup's own checked state.
        selectTab(selectedTab);
    }

    void showLogoutDialog() {
        // The same string resource serves as the dialog title and the confirm button label.
        // DialogCallback is given this fragment to act on the user's choice.
        DialogHelper.showDialogWithCallback(getActivity(), resources.getString(R.string.sourcemanage_iheart_custom_011),
                resources.getString(R.string.sourcemanage_iheart_custom_012),
                resources.getString(R.string.global_cancel),
                resources.getString(R.string.sourcemanage_iheart_custom_011), new DialogCallback(this));
    }

    void logout() {
        // The wait message is shown before the handler check, so it appears even when no request
        // is sent.
        String message = resources.getString(R.string.pleasewait);
        WAApplication.instance.showMessageOnUi(getActivity(), true, message);
        // handler is set by its field initializer, so this branch runs unless that field has been
        // replaced with null. Both the timeout task and the logout request are skipped together
        // when it is null.
        if (handler != null) {
            // Timeout task posted alongside the logout request (20 s)
            handler.postDelayed(new HideLoadingRunnable(this), 20000L);
            // The request and the delayed HideLoadingRunnable both start from here. Whichever
            // finishes first decides when the wait message goes away, as far as those two classes
            // handle it.
            CatalogJsonParser.browseDlnaRoot("Qobuz", new LogoutResultListener(this));
        }
    }

    /**
     * Field initializer, so it runs at construction time, before onCreateView. It is the handler
     * that logout posts its timeout task on.
     */
    Handler handler = new ItemHandler(this);
    /**
     * Built lazily by selectTab or applyTheme, whichever runs first. It is tinted with
     * ThemeColors.themeColor only at creation, so a later theme color change does not retint it.
     * One Drawable object is moved between radios, so only one radio carries it at a time.
     */
    Drawable tabIndicator = null;

    private void selectTab(int tab) {
        if (tabIndicator == null ) {
            tabIndicator = WAApplication.instance.getResources().getDrawable(R.drawable.select_tabs_radiobtn_color);
            tabIndicator = DrawableUtils.wrapDrawable(tabIndicator);
            DrawableCompat.setTint(tabIndicator, ThemeColors.themeColor);
        }


        // All six backgrounds are cleared first so that moving to a new tab removes the old
        // highlight. A tab outside 1 to 6 leaves every radio without an indicator.
        newReleasesRadio.setBackground(null);
        qobuzPlaylistRadio.setBackground(null);
        streamingChartsRadio.setBackground(null);
        downloadChartsRadio.setBackground(null);
        selectedByQobuzRadio.setBackground(null);
        selectedByMediaRadio.setBackground(null);
        if (tabIndicator != null) {
            if (1 == tab) {
                newReleasesRadio.setBackground(tabIndicator);
            } else if (2 == tab) {
                qobuzPlaylistRadio.setBackground(tabIndicator);
            } else if (3 == tab) {
                streamingChartsRadio.setBackground(tabIndicator);
            } else if (4 == tab) {
                downloadChartsRadio.setBackground(tabIndicator);
            } else if (5 == tab) {
                selectedByQobuzRadio.setBackground(tabIndicator);
            } else if (6 == tab) {
                selectedByMediaRadio.setBackground(tabIndicator);
            }
        }
    }

    @Override
    public void applyTheme() {
        // Called last in onCreateView, after initViews has assigned every view used here.
        genreCountView.setTextColor(ThemeColors.themeColor);
        if (tabIndicator == null ) {
            tabIndicator = WAApplication.instance.getResources().getDrawable(R.drawable.select_tabs_radiobtn_color);
            tabIndicator = DrawableUtils.wrapDrawable(tabIndicator);
            DrawableCompat.setTint(tabIndicator, ThemeColors.themeColor);
        }
        // By default "newReleasesRadio" is selected
        newReleasesRadio.setTextColor(DrawableUtils.createColorStateList(ThemeColors.tabTextColor, ThemeColors.tabTextColorChecked));
        // Each radio gets its own color state list built from the unchecked and checked tab
        // colors, so the text color follows the RadioButton's checked state.
        qobuzPlaylistRadio.setTextColor(DrawableUtils.createColorStateList(ThemeColors.tabTextColor, ThemeColors.tabTextColorChecked));
        streamingChartsRadio.setTextColor(DrawableUtils.createColorStateList(ThemeColors.tabTextColor, ThemeColors.tabTextColorChecked));
        downloadChartsRadio.setTextColor(DrawableUtils.createColorStateList(ThemeColors.tabTextColor, ThemeColors.tabTextColorChecked));
        selectedByQobuzRadio.setTextColor(DrawableUtils.createColorStateList(ThemeColors.tabTextColor, ThemeColors.tabTextColorChecked));
        selectedByMediaRadio.setTextColor(DrawableUtils.createColorStateList(ThemeColors.tabTextColor, ThemeColors.tabTextColorChecked));
        // This always highlights tab 1 and does not read selectedTab. It agrees with initViews,
        // which also shows the new-releases child on first inflate.
        selectTab(1);

    }


    @Override
    public void initViews() {

        // Cached for onMenuItemClick, showLogoutDialog and logout, which compare and display
        // strings with it later.
        resources = WAApplication.instance.getResources();

        titleView = (TextView) contentView.findViewById(R.id.vtitle);
        backButton = (Button) contentView.findViewById(R.id.vback);
        moreButton = (Button) contentView.findViewById(R.id.vmore);

        genreCountView = (TextView) contentView.findViewById(R.id.vgenre_count);
        radioGroup = (RadioGroup) contentView.findViewById(R.id.vradio_group);
        // radio_one to radio_six correspond to tabs 1 to 6 in onTabChecked and selectTab.
        newReleasesRadio = (RadioButton) contentView.findViewById(R.id.radio_one);
        qobuzPlaylistRadio = (RadioButton) contentView.findViewById(R.id.radio_two);
        streamingChartsRadio = (RadioButton) contentView.findViewById(R.id.radio_three);
        downloadChartsRadio = (RadioButton) contentView.findViewById(R.id.radio_four);
        selectedByQobuzRadio = (RadioButton) contentView.findViewById(R.id.radio_five);
        selectedByMediaRadio = (RadioButton) contentView.findViewById(R.id.radio_six);


        fragmentContainer = (FrameLayout) contentView.findViewById(R.id.container);
        slideMenu = (LinearLayout) contentView.findViewById(R.id.layout_slide_menu);
        slideMenuButton = (ImageView) contentView.findViewById(R.id.viv_slidemenu);
        slideMenuListView = (PTRListView) contentView.findViewById(R.id.vcombox_list);
        // The slide menu list is set to PullMode.BOTH and also to just-scrolling mode.
        slideMenuListView.setMode(PullMode.BOTH);
        slideMenuListView.setJustScrolling(true);

        newReleasesRadio.setText(resources.getString(R.string.New_Releases));
        qobuzPlaylistRadio.setText(resources.getString(R.string.Qobuz_Playlist));
        streamingChartsRadio.setText(resources.getString(R.string.Streaming_charts));
        downloadChartsRadio.setText(resources.getString(R.string.Download_charts));
        selectedByQobuzRadio.setText(resources.getString(R.string.Selected_by_Qobuz));
        selectedByMediaRadio.setText(resources.getString(R.string.Selected_by_the_Media));

        titleView.setText(resources.getString(R.string.Qobuz).toUpperCase());

        // style is given the whole inflated tree after the titles and texts are set.
        style(contentView);

        moreButton.setVisibility(View.VISIBLE);
        Drawable moreDrawable = WAApplication.instance.getResources().getDrawable(R.drawable.selector_icon_qobuz_more);
        moreButton.setBackground(moreDrawable);

        // Menu entries are matched later by title, not by icon, so the titles set here must use
        // the same resource strings as onMenuItemClick. Each entry carries a default and a
        // selected icon resource for the adapter.
        DeviceSettings menuSearch = new DeviceSettings();
        menuSearch.title = resources.getString(R.string.Search);
        menuSearch.iconDefault = R.drawable.sourcemanage_qobuz_002_default;
        menuSearch.iconSelected = R.drawable.sourcemanage_qobuz_002_selected;
        menuItems.add(menuSearch);

        DeviceSettings menuPlaylist = new DeviceSettings();
        menuPlaylist.title = resources.getString(R.string.Playlists);
        menuPlaylist.iconDefault = R.drawable.sourcemanage_qobuz_004_default;
        menuPlaylist.iconSelected = R.drawable.sourcemanage_qobuz_004_selected;
        menuItems.add(menuPlaylist);

        DeviceSettings menuFavorites = new DeviceSettings();
        menuFavorites.title = resources.getString(R.string.Favorites);
        menuFavorites.iconDefault = R.drawable.sourcemanage_qobuz_005_default;
        menuFavorites.iconSelected = R.drawable.sourcemanage_qobuz_005_selected;
        menuItems.add(menuFavorites);

        DeviceSettings menuPurchases = new DeviceSettings();
        menuPurchases.title = resources.getString(R.string.Purchases);
        menuPurchases.iconDefault = R.drawable.sourcemanage_qobuz_006_default;
        menuPurchases.iconSelected = R.drawable.sourcemanage_qobuz_006_selected;
        menuItems.add(menuPurchases);

        // Despite the variable name, this entry is titled with R.string.Streaming, which
        // onMenuItemClick routes to StreamingQualityFragment.
        DeviceSettings menuHistory = new DeviceSettings();
        menuHistory.title = resources.getString(R.string.Streaming);
        menuHistory.iconDefault = R.drawable.sourcemanage_qobuz_028_default;
        menuHistory.iconSelected = R.drawable.sourcemanage_qobuz_028_selected;
        menuItems.add(menuHistory);


        // The header is inflated without a parent and then placed into the list through
        // addHeaderView. It is added before the adapter is set.
        View headerView =   LayoutInflater.from(getActivity()).inflate(R.layout.item_qobuz_slidemenu_header, null);
        logoutView = (TextView) headerView.findViewById(R.id.vlogout);
        TextView emailView = (TextView) headerView.findViewById(R.id.vlable_email);
        // The email is filled only when an active device with a non-null player status and uuid
        // exists. The uuid is the key for the UserCache lookup. Otherwise the layout's own text
        // stays.
        if (WAApplication.instance.activeDevice != null) {
            PlayerStatus status = WAApplication.instance.activeDevice.playerStatus;
            if (status != null && status.getUuid() != null) {
                emailView.setText(UserCache.getInstance().loadByKey(status.getUuid()).email);
            }
        }
        logoutView.setText(resources.getString(R.string.logout));
        slideMenuListView.getRefreshableView().addHeaderView(headerView);

        menuAdapter = new SlideMenuAdapter(getActivity());
        menuAdapter.setItems(menuItems);
        slideMenuListView.setAdapter(menuAdapter);

        // The logout header shares the same clickListener instance as the back, more and slide
        // menu views.
        logoutView.setOnClickListener(clickListener);
        menuAdapter.setListener(new IndexListener(this));

        // This shows the first tab's content at creation time, matching the indicator that
        // applyTheme places on tab 1.
        if (newReleasesFragment == null) {
            newReleasesFragment = new QobuzNewReleasesFragment();
        }
        FragmentNavigator.replaceFragment(getActivity(), R.id.container, newReleasesFragment, false);

    }


    @Override
    public void bindListeners() {
        // This relies on initViews having assigned these views. onCreateView keeps that order.
        backButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);

        slideMenu.setOnClickListener(clickListener);
        slideMenuButton.setOnClickListener(clickListener);
        // A new GenreCheckListener, given this fragment, receives the RadioGroup's check changes.
        radioGroup.setOnCheckedChangeListener(new GenreCheckListener(this));

    }


    /**
     * Created at construction, so it exists before bindListeners hands it to the views.
     */
    View.OnClickListener clickListener = new ClickDispatcher(this);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hides the footer of the bottom play bar through a static call while this screen's
        // activity is created.
        BottomPlayFragment.setFooterVisible(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated and set up only once per instance. When the fragment's view is
        // requested again, the existing contentView is returned, so initViews does not add the
        // five menu entries a second time.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_qobuz_main_content, null);
            initViews();
            bindListeners();
            applyTheme();
        }
        return contentView;
    }
}
