/*
 * Shows a TuneIn search screen. Tapping the search box opens a SearchHistoryPopup, and a chosen
 * keyword becomes a search URL passed to TuneBrowser.browse, whose results fill a pull-to-refresh
 * list through TuneBrowseAdapter. onCreateView keeps one inflated contentView across recreations
 * and runs initViews, bindListeners and applyTheme in that order each time, because listeners and
 * theming need the views found first. Static helpers take the fragment so listener classes can
 * open a browse submenu, show sections, play a station or enter the alarm flow. The inherited
 * fromAlarm flag hides adapter icons and sends played stations to the alarm selector.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.skin.DrawableLoader;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.dialog.SearchHistoryPopup;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import config.ThemeColors;

import java.util.ArrayList;
import java.util.List;

public final class TuneInSearchFragment extends BaseFragment {
    LinearLayout searchHeaderBox;

    View contentView;
    RelativeLayout headerLayout;
    Button backButton = null;
    Button moreButton = null;
    TextView titleView = null;
    View searchBox = null;
    TextView emptyHintView = null;
    PTRListView resultList = null;
    com.galsaza.action.tunein.browse.TuneBrowseAdapter tuneInAdapter;
    private Resources resources = null;
    private TextView searchMessage;
    /**
     * Recreated in every initViews with the "tunein_search" key; dismissed by doSearch and
     * onPause.
     */
    SearchHistoryPopup searchDialog;

    Handler handler = new Handler();

    /**
     * The icon is looked up by name and may be null, in which case the message keeps no top
     * drawable. Bounds must be set because setCompoundDrawables does not size drawables itself.
     */
    @Override
    public void applyTheme() {
        searchHeaderBox.setBackgroundColor(ThemeColors.headerBackground);
        emptyHintView.setTextColor(ThemeColors.hintTextColor);
        searchMessage.setTextColor(ThemeColors.hintTextColor);

        WAApplication application = WAApplication.instance;
        Drawable d = DrawableLoader.loadByName("icon_available_search_an");
        if (d != null) {
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            searchMessage.setCompoundDrawables(null, d, null, null);
        }
    }

    /**
     * Requires the host activity to be an AlarmMusicSelectActivity, otherwise the cast throws. It
     * publishes the station as a KeyValueItem titled with its name and subtitled with its search
     * URL, then finishes the activity.
     */
    static void selectForAlarm(TuneInSearchFragment fragment, org.teleal.cling.support.c.a.b.d.SourceItemBase source, List songs) {
        KeyValueItem data = new KeyValueItem("TuneIn", songs);
        data.setTitle(source.name);
        data.setSubtitle(source.searchUrl);
        AlarmMusicSelectActivity act = (AlarmMusicSelectActivity) fragment.getActivity();
        PlayerNotifier.getInstance().alarmContextChanged(data);
        act.finish();
    }

    /**
     * Becomes a no-op when the fragment is detached or hosted by any other activity type.
     */
    static void expandPlayer(TuneInSearchFragment fragment) {
        FragmentActivity act = fragment.getActivity();
        if (act != null && act instanceof MusicContentPagersActivity) {
            BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) act, true);
        }
    }

    /**
     * Pushes a NetRadioMenuFragment for the item's text and url into the vfrag container.
     */
    static void showBrowseItem(TuneInSearchFragment fragment, com.galsaza.action.tunein.browse.BrowseItem item) {
        NetRadioMenuFragment browseFragment = new NetRadioMenuFragment();
        browseFragment.setItemText(item.text);
        browseFragment.setItemUrl(item.url);
        FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, browseFragment, true);
    }

    static void playItem(TuneInSearchFragment fragment, com.galsaza.action.tunein.browse.BrowseItem item) {
        com.galsaza.action.tunein.TuneBrowser.loadItem(item, new TuneInSearchCallback(fragment, item));
    }

    /**
     * The url falls back to the item text when it is null or empty. For example, url "" with text
     * "Music" passes "Music" to setItemUrl. Children are copied into a new list before being
     * handed to the submenu.
     */
    static void showSections(TuneInSearchFragment fragment, com.galsaza.action.tunein.browse.BrowseItem item) {
        String url = item.url;
        String title = url == null || url.length() == 0 ? item.text : url;
        NetRadioMenuFragment browseFragment = new NetRadioMenuFragment();
        browseFragment.setShowMode("show sections");
        List<com.galsaza.action.tunein.browse.BrowseItem> items = new ArrayList<>();
        items.addAll(item.children);
        browseFragment.setSections(items);
        browseFragment.setItemText(item.text);
        browseFragment.setItemUrl(title);
        FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, browseFragment, true);
    }

    /**
     * Same load as playItem, but the result goes to ShareLinkCallback instead of the playback
     * callback.
     */
    static void loadItem(TuneInSearchFragment fragment, com.galsaza.action.tunein.browse.BrowseItem item) {
        com.galsaza.action.tunein.TuneBrowser.loadItem(item, new ShareLinkCallback(fragment, item));
    }

    /**
     * The empty hint and result list start hidden until doSearch shows the list; the adapter hides
     * icons in alarm mode and uses the SEARCH view mode.
     */
    @Override
    public void initViews() {
        resources = WAApplication.instance.getResources();
        headerLayout = (RelativeLayout) contentView.findViewById(R.id.vheader);
        searchHeaderBox = (LinearLayout) contentView.findViewById(R.id.vsearch_headerbox);
        backButton = (Button) contentView.findViewById(R.id.vback);
        searchBox = contentView.findViewById(R.id.vsearch_box);
        titleView = (TextView) contentView.findViewById(R.id.vtitle);
        emptyHintView = (TextView) contentView.findViewById(R.id.vemptyHint);
        emptyHintView.setVisibility(View.GONE);
        moreButton = (Button) contentView.findViewById(R.id.vmore);
        moreButton.setVisibility(View.GONE);
        style(contentView);

        // The title is the localized "Tunein" and "search" strings joined by a space and
        // uppercased as a whole.
        titleView.setText(((resources.getString(R.string.Tunein) + " " + resources.getString(R.string.title_search)).toUpperCase()));

        searchDialog = new SearchHistoryPopup(getActivity(), "tunein_search");

        resultList = (PTRListView) contentView.findViewById(R.id.vlist);
        resultList.setVisibility(View.GONE);

        searchMessage = (TextView) contentView.findViewById(R.id.vsearch_msg);

        tuneInAdapter = new com.galsaza.action.tunein.browse.TuneBrowseAdapter(getActivity());
        tuneInAdapter.setIconsHidden(fromAlarm);
        tuneInAdapter.setViewMode(com.galsaza.action.tunein.browse.TuneInSectionType.SEARCH);
        resultList.setAdapter(tuneInAdapter);
    }

    /**
     * Must follow initViews, since every listener is attached to a view, popup or adapter created
     * there.
     */
    @Override
    public void bindListeners() {
        /*
         * 返回
         */
        backButton.setOnClickListener(new AddTracksHandler(this));

        /*
         * 搜索对话框
         */
        searchBox.setOnClickListener(new SearchBoxClickListener(this));

        searchDialog.setResultListener(new StationSelectListener(this));

        searchDialog.setOnDismissListener(new PopupDismissListener(this));
        resultList.setOnItemClickListener(new MenuItemClickListener(this));
        tuneInAdapter.setItemActionListener(new SectionItemListener(this));
    }


    /**
     * One listener instance receives the results of every search issued by doSearch.
     */
    final com.galsaza.action.tunein.BrowseListener browseListener = new ItemLoadListener(this);

    /**
     * A null or empty keyword is ignored. Otherwise the keyword is URI-encoded and placed between
     * TuneConfig.searchUrl and the partnerId parameter, so "jazz fm" becomes "jazz%20fm". The
     * popup closes and the list shows before the wait message and the browse call.
     */
    final void doSearch(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            final String url = com.galsaza.action.tunein.browse.TuneConfig.searchUrl + android.net.Uri.encode(keyword) + "&partnerId="
                    + com.galsaza.action.tunein.browse.TuneConfig.partnerId;
            searchDialog.dismiss();
            searchMessage.setVisibility(View.GONE);
            resultList.setVisibility(View.VISIBLE);
            WAApplication.instance.showMessageOnUi(getActivity(), true, getString(R.string.pleasewait));
            com.galsaza.action.tunein.TuneBrowser.browse(url, this.browseListener);
        }
    }
    
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.contentView == null) {
            contentView = inflater.inflate(R.layout.frag_menu_radiotune_search, container, false);
        } else {
            // A reused view must leave its old parent first, because a view can have only one
            // parent and returning it still attached would fail when the new container adds it.
            if (this.contentView.getParent() != null) {
                ViewGroup parent = (ViewGroup) this.contentView.getParent();
                parent.removeView(contentView);
            }
        }
        // Runs on every call, including reuse, so the popup and adapter are rebuilt and listeners
        // rebound each time.
        initViews();
        bindListeners();
        applyTheme();
        return contentView;
    }

    @Override
    public void onPause() {
        // Closes the popup so it is not left showing over a paused fragment.
        if (searchDialog != null)
            searchDialog.dismiss();
        super.onPause();
    }
}
