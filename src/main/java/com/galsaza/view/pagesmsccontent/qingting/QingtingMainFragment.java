/*
 * Two-tab browser of Qingting categories. onCreateView inflates or reuses the root view, then runs
 * initViews, bindListeners and applyTheme in that order, because the later steps use the views
 * that initViews looks up. onActivityCreated installs an empty QingtingMainAdapter and requests an
 * access token on dataCallback. Each tab keeps its own cached list; switching tabs shows the cache
 * when it is non-empty, or else loads the tab through QingtingApi with the stored token and shows
 * a wait message that a task dismisses after 15 seconds.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.qingting.AccessTokenManager;
import com.galsaza.action.qingting.GroupListListener;
import com.galsaza.action.qingting.QingtingApi;
import com.galsaza.action.qingting.TokenListener;
import com.galsaza.app.WAApplication;
import com.galsaza.listing.adapter.QingtingMainAdapter;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.o.QingtingBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import config.AppConfig;
import config.ThemeColors;

public final class QingtingMainFragment extends BaseFragment implements Observer {
    private LinearLayout tabHostLayout;
    Button backButton = null;
    Button moreButton = null;
    private TextView titleView = null;
    RadioGroup radioGroup = null;
    RadioButton radioOne = null;
    RadioButton radioTwo = null;
    /**
     * 0 means the first radio button and 1 the second; highlightTab and showItems use the same
     * numbering.
     */
    int currentTab = 0;
    /**
     * Per-tab caches; onTabChecked starts a load for a tab only while its list is null or empty.
     */
    public List<QingtingBase> firstTabItems = new ArrayList<>();
    public List<QingtingBase> secondTabItems = new ArrayList<>();
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment; it carries UI refreshes and the 15-second dismiss tasks.
     */
    Handler handler = new Handler();
    Resources resources = null;
    /**
     * Tinted tab background, built on first use by highlightTab and then reused for whichever tab
     * is selected.
     */
    Drawable tabDrawable = null;
    /**
     * Callback objects are created once per fragment, so every request made from this fragment
     * reports to the same instances.
     */
    View.OnClickListener clickListener = new ClickListener(this);
    TokenListener dataCallback = new StationResultCallback(this);
    GroupListListener firstLoadCallback = new SearchCallback(this);
    GroupListListener secondLoadCallback = new IHeartSearchCallback(this);

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list starts empty; showItems later fills it by posting AdapterRefreshTask with the
        // loaded groups.
        listView.setAdapter(new QingtingMainAdapter(getActivity()));
        // Tab loads read the id of the token stored through AccessTokenManager.loadToken; this
        // request's result goes to dataCallback.
        QingtingApi.requestAccessToken(dataCallback);
    }

    @Override
    public final void applyTheme() {
        // Runs after initViews, because it uses radioGroup and both radio buttons found there.
        RelativeLayout contentLayout = (RelativeLayout) rootView.findViewById(R.id.vcontent);
        contentLayout.setBackgroundColor(ThemeColors.backgroundColor);
        radioGroup.setBackgroundColor(ThemeColors.backgroundColor);
        radioOne.setTextColor(DrawableUtils.createColorStateList(ThemeColors.textColorSelected, ThemeColors.accentColor));
        radioTwo.setTextColor(DrawableUtils.createColorStateList(ThemeColors.textColorSelected, ThemeColors.accentColor));
        // The highlighted tab follows currentTab, which starts at 0.
        highlightTab(currentTab);
    }

    // Switches to the checked tab; loads its groups when nothing is cached yet.
    final void onTabChecked(int checkedId) {
        if (checkedId == radioOne.getId()) {
            currentTab = 0;
            if (firstTabItems != null && firstTabItems.size() > 0) {
                showItems(currentTab, firstTabItems);
            } else {
                loadFirstTab();
            }
        } else if (checkedId == radioTwo.getId()) {
            currentTab = 1;
            if (secondTabItems != null && secondTabItems.size() > 0) {
                showItems(currentTab, secondTabItems);
            } else {
                // Second-tab load follows the same pattern as loadFirstTab, but uses
                // loadCategories with secondLoadCallback and DismissDialogTask for the 15-second
                // dismiss.
                WAApplication.instance.showMessageOnUi(getActivity(), true, resources.getString(R.string.pleasewait));
                handler.postDelayed(new DismissDialogTask(this), 15000L);
                setRefreshing(false);
                AccessTokenManager.getInstance();
                QingtingApi.loadCategories(AccessTokenManager.loadToken().id, secondLoadCallback);
            }
        }
        // Runs even when neither radio id matched, in which case currentTab keeps its previous
        // value.
        highlightTab(currentTab);
    }

    // The list wraps the adapter when header views are present.
    final QingtingMainAdapter getMainAdapter() {
        // Both branches cast, so any other adapter type throws ClassCastException.
        return listView.getAdapter() instanceof HeaderViewListAdapter
                ? (QingtingMainAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter()
                : (QingtingMainAdapter) listView.getAdapter();
    }

    @Override
    public final void initViews() {
        // Strings and drawables come from the application's resources, so they can be read without
        // the activity.
        resources = WAApplication.instance.getResources();
        backButton = (Button) rootView.findViewById(R.id.vback);
        moreButton = (Button) rootView.findViewById(R.id.vmore);
        titleView = (TextView) rootView.findViewById(R.id.vtitle);
        tabHostLayout = (LinearLayout) rootView.findViewById(R.id.tabhost_layout);
        tabHostLayout.setVisibility(View.VISIBLE);
        radioGroup = (RadioGroup) rootView.findViewById(R.id.vradio_group);
        radioOne = (RadioButton) rootView.findViewById(R.id.radio_one);
        radioTwo = (RadioButton) rootView.findViewById(R.id.radio_two);
        moreButton.setVisibility(View.VISIBLE);
        setupRefreshLayout(rootView);
        radioOne.setText(resources.getString(R.string.sourcemanage_qingting_001));
        radioTwo.setText(resources.getString(R.string.sourcemanage_qingting_002));
        // toUpperCase with no argument uses the default locale.
        titleView.setText(resources.getString(R.string.audioplayer_sourcemanage_001).toUpperCase());
        setupListView(rootView);
        setupEmptyView(rootView, resources.getString(R.string.txt_msg_search_empty));
        setRefreshing(false);
    }

    @Override
    public final void bindListeners() {
        moreButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        // Tab switches, pulls and row taps are each routed to their own listener, and every
        // listener holds this fragment.
        radioGroup.setOnCheckedChangeListener(new RadioCheckListener(this));
        refreshLayout.setOnRefreshListener(new MainPullRefreshListener(this));
        listView.setOnItemClickListener(new ItemClickListener(this));
    }

    public final void loadFirstTab() {
        // The wait message is shown first, then HideLoadingTask is scheduled 15000 ms later so
        // that it is dismissed even if firstLoadCallback never answers.
        WAApplication.instance.showMessageOnUi(getActivity(), true, resources.getString(R.string.pleasewait));
        handler.postDelayed(new HideLoadingTask(this), 15000);
        setRefreshing(false);
        AccessTokenManager.getInstance();
        // A stored token must exist before this call, because its id is read directly.
        QingtingApi.loadCategory(AccessTokenManager.loadToken().id, firstLoadCallback);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept across view recreation; a reused view is detached from its old
        // parent first, because an Android View can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_qingting_main, null);
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        // Runs on every call, so views are looked up again and texts are reset each time the view
        // is recreated.
        initViews();
        bindListeners();
        applyTheme();
        return rootView;
    }

    @Override
    public final void update(Observable observable, Object data) {
        super.update(observable, data);
        if (data instanceof MenuEvent) {
            MenuEvent menuEvt = (MenuEvent) data;
            // Only a fragment-hide menu event posts TabDataLoadTask; every other event is handled
            // only by the base class.
            if (menuEvt.getType() == EventType.TYPE_FRAGMENT_HIDE && handler != null) {
                handler.post(new TabDataLoadTask(this));
            }
        }
    }

    void showItems(int tab, List<QingtingBase> items) {
        // A null list is ignored, while an empty list is still posted to the adapter.
        if (items == null) {
            return;
        }
        // Without a handler the list is left as it is and only the wait message is hidden.
        if (handler == null) {
            WAApplication.instance.showMessageOnUi(getActivity(), false, null);
        } else {
            handler.post(new AdapterRefreshTask(this, tab, items));
        }
    }

    private void highlightTab(int tab) {
        // Built once and tinted with the accent colour when AppConfig.accentEnabled is set, or
        // else with the neutral colour.
        if (tabDrawable == null) {
            tabDrawable = DrawableUtils.wrapDrawable(WAApplication.instance.getResources().getDrawable(R.drawable.select_tabs_radiobtn_color));
            if (AppConfig.accentEnabled)
                DrawableCompat.setTint(this.tabDrawable, ThemeColors.accentColor);
            else
                DrawableCompat.setTint(this.tabDrawable, ThemeColors.neutralColor);
        }
        // Both backgrounds are cleared first, so only the selected tab keeps the drawable; a tab
        // value other than 0 or 1 leaves both cleared.
        radioOne.setBackground(null);
        radioTwo.setBackground(null);
        if (tabDrawable != null) {
            if (tab == 0) {
                radioOne.setBackground(tabDrawable);
            } else if (1 == tab) {
                radioTwo.setBackground(tabDrawable);
            }
        }
    }
}
