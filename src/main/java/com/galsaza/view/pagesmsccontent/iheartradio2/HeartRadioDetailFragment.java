/*
 * Shows one station group as a list of its non-empty station lists, under a header with back and
 * more buttons, and handles the options-menu actions that add or remove the selected station as a
 * favorite. The content view is inflated once and reused. setupViews reads the section, so
 * setSection must run before the view is first created, and setupListeners needs the adapter that
 * setupViews builds. Add and remove branch on the featured source's type: "live" sources go
 * straight to IHeartClient, while "featured" sources are first resolved against the favorites list
 * or loaded by id. The static helpers act on a fragment passed in: they select a station for an
 * alarm, recompute the favorite option state from the cached favorites, and reload the favorites.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.action.iheart3.IHeartClient;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.m.a.FavoriteItem;
import com.galsaza.model.m.a.Station;
import com.galsaza.model.m.a.StationItem;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.alarm.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public final class HeartRadioDetailFragment extends IHeartBaseFragment
{
    /**
     * Created lazily in setupListeners and reused, so rebuilding listeners never replaces the
     * adapter's row handler with a new object.
     */
    ContentItemClickListener   adapterListener = null;
    LoadMoreCallback   adapterSelectListener = null;
    View                        header;
    Button                      backButton  = null;
    Button                      moreButton  = null;
    private TextView                    titleView     = null;
    com.galsaza.adapter2.PlaylistAdapter    adapter     = null;
    private com.galsaza.model.m.a.StationGroup                                    section;
    
    /**
     * Passed to loadFeaturedStation on the remove path when no matching MOOD favorite exists. It
     * is created on first use.
     */
    DeleteFavoriteCallback   addFavoriteCallback = null;
    /**
     * Passed to loadFeaturedStation on the add path for featured sources. It is created on first
     * use.
     */
    AddFavoriteCallback  featuredAddCallback = null;
    
    /**
     * One listener instance serves both the back and more buttons.
     */
    View.OnClickListener        clickListener               =   new NavClickListener(this);
    
    @Override
    public final void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The view is cached, so later calls return it without re-running setup. The list keeps
        // showing the section that was set when the view was first built.
        if (contentView == null) 
        {
            contentView = inflater.inflate(com.galsaza.MusicMecca.R.layout.frag_niheartradio_activity_detail, null);
            setupViews();
            setupListeners();
        }
        return contentView;
    }
    
    @Override
    public final void applyTheme()
    {
        
    }
    
    public final void setSection(com.galsaza.model.m.a.StationGroup rs)
    {
        section = rs;
    }
    
    @Override
    public final void setupViews()
    {
        header = contentView.findViewById(com.galsaza.MusicMecca.R.id.vheader);
        backButton = (Button)contentView.findViewById(com.galsaza.MusicMecca.R.id.vback);
        titleView = ((TextView)contentView.findViewById(com.galsaza.MusicMecca.R.id.vtitle));
        listView = (PTRListView)contentView.findViewById(com.galsaza.MusicMecca.R.id.vlist);
        moreButton = ((Button)contentView.findViewById(com.galsaza.MusicMecca.R.id.vmore));
        moreButton.setVisibility(View.VISIBLE);
        style(contentView);
        // The section and its title must be non-null here. Uppercasing uses the default locale.
        titleView.setText(section.title.toUpperCase());
        adapter = new com.galsaza.adapter2.PlaylistAdapter(this);
        // In alarm mode the adapter is told to hide its row buttons.
        adapter.setHideButtons(alarmMode);
        // Only groups that actually contain items are shown
        List<com.galsaza.model.m.a.StationList> slists = null;
        if ((section.items != null) && (section.items.size() != 0)) {
            slists = new ArrayList();
            for (int i = 0; i < section.items.size(); i++) {
                com.galsaza.model.m.a.StationList tmp = section.items.get(i);
                if ((tmp.items != null) && (tmp.items.size() > 0)) {
                    slists.add(tmp);
                }
            }
        }
        // slists stays null when the section has no lists at all. For example, lists holding 2, 0
        // and 5 items give a list of two entries.
        adapter.setItems(slists);
        listView.setAdapter(adapter);
    }
    
    @Override
    public final void setupListeners()
    {
        // The adapter must already exist from setupViews, because this method assigns its click
        // fields below.
        moreButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        if (adapterListener == null) {
            adapterListener = new ContentItemClickListener(this);
        }
        adapter.rowClickListener = adapterListener;
        if (adapterSelectListener == null) {
            adapterSelectListener = new LoadMoreCallback(this);
        }
        adapter.moreClickListener = adapterSelectListener;
    }
    
    @Override
    public final void update(Observable observable, Object x)
    {
        super.update(observable, x);
        
        if (x instanceof MenuEvent) 
        {
            MenuEvent me = (MenuEvent)x;
            // Only hide events pass this check. The refresh is posted to the handler, so it runs
            // after this callback returns.
            if (me.getType() != EventType.TYPE_FRAGMENT_HIDE) 
                return;
            handler.post(new ListRefreshRunnable(this));
        }
    }
    
    @Override
    public final void onOptionEightSelected()
    {
        // The target is the item currently selected in the options dialog.
        if (!isActive()) return;
        AlbumInfo itemInfo = optionsDialog.items.get(optionsDialog.selectedIndex);
        if ((itemInfo != null) && ((itemInfo instanceof StationItem)))
        {
            // Shows the deleting message with a 5000 ms time limit.
            showLoadingFor(resources.getString(com.galsaza.MusicMecca.R.string.ihr_deleting), 5000L);
            StationItem station = (StationItem)itemInfo;
            if (station.featuredSource != null) 
            {
                Station s = station.featuredSource;
                if (favoriteCallback == null)
                {
                    // favoriteCallback is shared with other requests and is created only once.
                    favoriteCallback = new DeleteFavoriteResponseHandler(this);
                }
                // Types are matched as lowercase substrings. "live" is tested first, so a type
                // containing both words takes the live branch.
                if (s.type.toLowerCase().contains("live"))
                {
                    IHeartClient.removeFavoriteStation("LR", s.id, favoriteCallback);
                }
                else if (s.type.toLowerCase().contains("featured")) 
                {
                    String tmpStaId = null;
                    String tmpSourceId = s.id;
                    // A featured favorite matches when its stationType contains MOOD and its featuredStationId
                    // equals the source id. The first match wins.
                    List<FavoriteItem> faves = IHeartClient.getFavorites(sourceName);
                    for (int i = 0; (faves != null) && (i < faves.size()); i++) 
                    {
                        FavoriteItem tmpF = faves.get(i);
                        if ((tmpF.stationType.contains("MOOD")) && (tmpF.featuredStationId.equals(tmpSourceId))) 
                        {
                            tmpStaId = tmpF.id;
                            break;
                        }
                    }
                    // A matching favorite is removed by its own id with "CR". Otherwise the
                    // featured station is loaded by the source id and the result goes to
                    // DeleteFavoriteCallback.
                    if (!StringUtils.isEmpty(tmpStaId))
                    {
                        IHeartClient.removeFavoriteStation("CR", tmpStaId, favoriteCallback);
                        return;
                    }
                    if (addFavoriteCallback == null) 
                    {
                        addFavoriteCallback = new DeleteFavoriteCallback(this);
                    }
                    IHeartClient.loadFeaturedStation(s.id, addFavoriteCallback);
                }
            } 
            else 
            {
                // Items without a featured source send no request. The UI message is called with
                // false and null.
                com.galsaza.app.WAApplication.instance.showMessageOnUi(getActivity(), false, null);
            }
        }
    }
    
    @Override
    public final void addToCollection()
    {
        if (!isActive()) return;
        AlbumInfo itemInfo = optionsDialog.items.get(optionsDialog.selectedIndex);
        if ((itemInfo != null) && ((itemInfo instanceof StationItem)))
        {
            // Shows the adding message with a 5000 ms time limit.
            showLoadingFor(resources.getString(com.galsaza.MusicMecca.R.string.ihr_adding), 5000L);
            StationItem station = (StationItem)itemInfo;
            if (station.featuredSource != null) 
            {
                Station s = station.featuredSource;
                if (s != null) 
                {
                    if (s.type.toLowerCase().contains("live"))
                    {
                        // callback is created once and reused for later live additions.
                        if (callback == null)
                        {
                            callback = new AddFavoriteResponseHandler(this);
                        }
                        // A live station is added directly by its station id.
                        IHeartClient.addLiveStation(s.id, callback);
                    }
                    else if (s.type.toLowerCase().contains("featured")) 
                    {
                        if (featuredAddCallback == null) 
                        {
                            featuredAddCallback = new AddFavoriteCallback(this);
                        }
                        // A featured station is loaded first, and AddFavoriteCallback receives the
                        // result.
                        IHeartClient.loadFeaturedStation(s.id, featuredAddCallback);
                    }
                }
            } 
            else 
            {
                com.galsaza.app.WAApplication.instance.showMessageOnUi(getActivity(), false, null);
            }
        }
    }
    
    // Hands the chosen station to the alarm screen and closes it
    static void selectForAlarm(HeartRadioDetailFragment fragment, Station source)
    {
        // The StationItem is built from the featured source and the active device's uuid. Its
        // title labels the alarm source.
        AlbumInfo station = StationItem.fromFeatured(source, WAApplication.instance.activeDevice.uuid);
        KeyValueItem alarmSource = new KeyValueItem("iHeartRadio", station);
        alarmSource.setTitle(station.title);
        // The cast requires the fragment to be hosted in AlarmMusicSelectActivity, or a
        // ClassCastException is thrown.
        AlarmMusicSelectActivity activity = (AlarmMusicSelectActivity)fragment.getActivity();
        // Listeners are notified of the new alarm context before the activity closes.
        PlayerNotifier.getInstance().alarmContextChanged(alarmSource);
        activity.finish();
    }
    
    // Enables the remove option when the source is already a favorite, otherwise offers adding it
    static void updateFavoriteState(HeartRadioDetailFragment fragment, Station source)
    {
        boolean canAdd = true;
        List<FavoriteItem> faves = IHeartClient.getFavorites(fragment.sourceName);
        if ((faves != null) && (faves.size() != 0))
        {
            boolean found = false;
            for (int i = 0; i < faves.size(); i++)
            {
                FavoriteItem tmpF = faves.get(i);
                // A live source matches a favorite whose type contains LR or DL, compared
                // by id. A featured source matches a MOOD favorite, compared by seed. Type strings
                // are compared ignoring case.
                if (source.type.toLowerCase().contains("live")
                        && (tmpF.type.toUpperCase().contains("LR") || tmpF.type.toUpperCase().contains("DL")))
                {
                    // A live source is compared by id only after the favorite's type has matched.
                    if (source.id.equals(tmpF.id))
                    {
                        found = true;
                        break;
                    }
                }
                else if (source.type.toLowerCase().contains("featured") && tmpF.stationType.toUpperCase().contains("MOOD")
                        && source.id.equals(tmpF.featuredStationId))
                {
                    found = true;
                    break;
                }
            }
            // Option 8 is hidden exactly when a match was found. Example: a live source with id
            // "7" and a favorite of type "lr" with id "7" set hidden to true and canAdd to false.
            if (fragment.isActive())
            {
                fragment.optionItems.get(8).hidden = found;
            }
            if (found)
            {
                canAdd = false;
            }
        }
        else if (fragment.isActive())
        {
            // With no cached favorites, option 8 is shown and adding stays enabled.
            fragment.optionItems.get(8).hidden = false;
        }
        fragment.setFavoriteEnabled(canAdd);
    }
    
    static void refreshFavorites(HeartRadioDetailFragment fragment, Station source)
    {
        // Reloads the favorites for the fragment's source name with false as the second argument.
        // HeartStationCallback is bound to this fragment and source.
        IHeartClient.loadFavorites(fragment.sourceName, false, new HeartStationCallback(fragment, source));
    }
}
