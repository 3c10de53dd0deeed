/*
 * Shows one level of the TuneIn browse tree in a pull-to-refresh list. In links mode, the fragment
 * fetches its items from itemUrl through TuneBrowser.browse, with ContentEventsAdapter receiving
 * the result. In section mode, it shows a child list prepared in advance. openLink and
 * openSections push a new instance of this fragment for each deeper level, carrying itemText,
 * itemUrl and showMode, so navigation forms a stack of these fragments. The other static helpers
 * cover playback, alarm selection, panel expansion and the empty-hint and loading state for
 * callers outside the instance.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.tunein.BrowseListener;
import com.galsaza.action.tunein.TuneBrowser;
import com.galsaza.action.tunein.browse.BrowseItem;
import com.galsaza.action.tunein.browse.TuneBrowseAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public final class NetRadioMenuFragment extends BaseFragment
{
    View headerView;
    PTRListView listView; 
    TextView titleView;
    Button backButton;
    Button moreButton;
    TuneBrowseAdapter adapter;
    String itemText;
    String itemUrl;
    /**
     * Any value other than "show sections" makes refreshContent browse itemUrl.
     */
    String showMode = "show links";
    List<BrowseItem> sections = null;
    BrowseItem selectedItem = null;
    /**
     * Set to true in onCreate, so a refreshContent call made before creation does nothing.
     */
    private boolean menuLoaded = false;
    private Resources resources = null;
    Handler handler = new Handler();
    
    /**
     * One callback per fragment, reused by every browse that refreshContent starts.
     */
    final BrowseListener loadCallback = new ContentEventsAdapter(this);

	@Override
	protected int getLayoutId() {
		return R.layout.frag_menu_netradio;
	}
    
    @Override
    public void initViews() 
    {
        resources = WAApplication.instance.getResources();
        headerView = rootView.findViewById(R.id.vheader);
        listView = (PTRListView)rootView.findViewById(R.id.vlist);
        titleView = (TextView)rootView.findViewById(R.id.vtitle);
        backButton = (Button)rootView.findViewById(R.id.vback);
        moreButton = (Button)rootView.findViewById(R.id.vmore);
        adapter = new TuneBrowseAdapter(getActivity());
        adapter.setViewMode(viewMode);
        listView.setAdapter(adapter);
        titleView.setText(getString(R.string.title_tune).toUpperCase());
        moreButton.setVisibility(View.VISIBLE);
        initHeader(rootView);
        listView.setMode(com.pulltorefresh.library.view.p.BOTH);
        listView.setJustScrolling(true);
        // The empty hint is prepared with the nothing label but stays hidden until showEmptyHint
        // is called.
        initEmptyView(rootView, WAApplication.instance.getResources().getString(R.string.txt_label_nothing));
        setEmptyVisible(false);
    }
    
    @Override
    public void bindListeners() 
    {
        moreButton.setOnClickListener(new MenuMoreClickListener(this));

        backButton.setOnClickListener(new BackClickListener(this));

        listView.setOnItemClickListener(new ItemClickListener(this));
        adapter.setItemActionListener(new ContentSelectListener(this));
    }
    
    @Override
    public void refreshContent() 
    {
        // itemText must be non-null here; it comes from openLink, openSections, setItemText or the
        // saved state.
        if (menuLoaded) 
        {
            TextView title = titleView;
            String text = itemText;
            // Shorten long titles before showing them
            if (text.length() == text.getBytes().length)
            {
                if (text.length() > 15)
                {
                    text = text.substring(0, 10) + "...";
                }
            }
            else if (text.length() < text.getBytes().length && text.length() > 5)
            {
                text = text.substring(0, 5) + "...";
            }
            // Upper-casing comes after truncation, so the length limits apply to the original
            // text.
            title.setText(text.toUpperCase());
            
            if (showMode.equals("show sections")) 
            {
                // Section mode shows the list prepared by openSections; if sections is null, the
                // adapter keeps its current items.
                if (sections != null) 
                {
                    adapter.setItems(sections);
                }
            }
            else 
            {
                // Loading is marked unfinished before browsing; finishLoading or finishItemLoading
                // set it back to true.
                setLoadingFinished(false);
                TuneBrowser.browse(itemUrl, loadCallback);
            }
        }
    }

    /**
     * A link item becomes a new level: its text is the title and its url is the address that the
     * new fragment's refreshContent browses in the default links mode.
     */
    static void openLink(NetRadioMenuFragment fragment, BrowseItem item)
    {
        NetRadioMenuFragment linkFragment = new NetRadioMenuFragment();
        linkFragment.itemText = item.text;
        linkFragment.itemUrl = item.url;
        FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, linkFragment, true);
        fragment.getActivity();
    }

    static void playAudio(NetRadioMenuFragment fragment, BrowseItem item)
    {
        // ContentLoadCallback receives both the fragment and the item for the loaded result.
        TuneBrowser.loadItem(item, new ContentLoadCallback(fragment, item));
    }

    static void openSections(NetRadioMenuFragment fragment, BrowseItem item)
    {
        String url = item.url;
        // A section without a URL uses its text as itemUrl instead; for example, url "" with text
        // "Genres" gives "Genres".
        String target = url == null || url.length() == 0 ? item.text : url;
        NetRadioMenuFragment sectionFragment = new NetRadioMenuFragment();
        sectionFragment.showMode = "show sections";
        List<BrowseItem> list = new ArrayList<BrowseItem>();
        // The children are copied, so the new fragment's list is independent of item.children.
        list.addAll(item.children);
        sectionFragment.sections = list;
        sectionFragment.itemText = item.text;
        sectionFragment.itemUrl = target;
        FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, sectionFragment, true);
        fragment.getActivity();
    }

    static void loadSelectedItem(NetRadioMenuFragment fragment)
    {
        // selectedItem must be set by the caller first; PlayStationCallback handles the loaded
        // result.
        TuneBrowser.loadItem(fragment.selectedItem, new PlayStationCallback(fragment));
    }

    static void selectAlarmMusic(NetRadioMenuFragment fragment, org.teleal.cling.support.c.a.b.d.SourceItemBase entry, List list)
    {
        // Wraps list as a TuneIn KeyValueItem titled with entry.name and subtitled with
        // entry.searchUrl, announces it through alarmContextChanged and closes the host. The host
        // must be an AlarmMusicSelectActivity or the cast fails.
        KeyValueItem source = new KeyValueItem("TuneIn", list);
        source.setTitle(entry.name);
        source.setSubtitle(entry.searchUrl);
        AlarmMusicSelectActivity activity = (AlarmMusicSelectActivity)fragment.getActivity();
        PlayerNotifier.getInstance().alarmContextChanged(source);
        activity.finish();
    }

    static void showPagerMenu(NetRadioMenuFragment fragment)
    {
        FragmentActivity activity = fragment.getActivity();
        // Only a MusicContentPagersActivity host gets its bottom play panel expanded; a null or
        // other host is ignored.
        if (activity != null && activity instanceof MusicContentPagersActivity)
        {
            BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity)activity, true);
        }
    }

    static void showEmptyHint(NetRadioMenuFragment fragment)
    {
        fragment.setEmptyVisible(true);
    }

    static void hideEmptyHint(NetRadioMenuFragment fragment)
    {
        fragment.setEmptyVisible(false);
    }

    static void finishLoading(NetRadioMenuFragment fragment)
    {
        fragment.setLoadingFinished(true);
    }

    /**
     * Does the same as finishLoading: both mark loading as finished.
     */
    static void finishItemLoading(NetRadioMenuFragment fragment)
    {
        fragment.setLoadingFinished(true);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        // From here on, refreshContent is allowed to show the title and load content.
        menuLoaded = true;
        // After a restore, the title and URL come back from the bundle under the keys written in
        // onSaveInstanceState; showMode and sections are not written there.
        if (savedInstanceState != null) {
            itemText = savedInstanceState.getString("itemtext");
            itemUrl = savedInstanceState.getString("itemurl");
        }
    }

    @Override
    public void onPause() {
    	super.onPause();
    }
    
    @Override
    public void onSaveInstanceState(Bundle bundle) 
    {
        super.onSaveInstanceState(bundle);
        bundle.putString("itemtext", itemText);
        bundle.putString("itemurl", itemUrl);
    }
    
    public void setItemText(String str) {
        itemText = str;
    }
    
    public void setItemUrl(String str) {
        itemUrl = str;
    }
    
    public void setShowMode(String str) {
        showMode = str;
    }
    
    public void setSections(List<BrowseItem> listBrowseItem) { 
        sections = listBrowseItem;
    }

    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
        if ((data instanceof MenuEvent) && ((MenuEvent)data).getType() == EventType.TYPE_FRAGMENT_HIDE) {
            // On a fragment-hide event, RefreshTask is posted to handler and runs on the thread
            // that created this fragment.
            handler.post(new RefreshTask(this));
        }
    }
}
