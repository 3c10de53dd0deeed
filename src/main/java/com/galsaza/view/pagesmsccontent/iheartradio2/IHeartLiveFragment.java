/*
 * Shows live radio stations grouped by genre in a grid, with a dropdown to switch genre.
 * setupViews reads the cached genre list from IHeartClient; if that is empty, it requests the list
 * and lets StationListCallback fill stations later. loadStationNames then builds stationNames and
 * selects index 0. selectStation records selectedIndex and requests that genre's stations, which
 * LiveStationDetailCallback puts into the adapter after checking that the reply still matches
 * selectedIndex. Row taps and more taps go to StationItemClickListener and
 * StationItemSelectListener, and the options menu adds or removes a live-station favorite.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRGridView;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart3.IHeartClient;
import com.galsaza.adapter2.SongListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.m.a.ContentInfo;
import com.galsaza.model.m.a.LiveRadio;
import com.galsaza.model.m.a.StationItem;
import com.galsaza.view.pagesmsccontent.menu.combobox.ComboBoxPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public final class IHeartLiveFragment extends IHeartBaseFragment
{
    private Button   backButton       = null;
    private Button   moreButton       = null;
    private TextView titleView        = null;
    RelativeLayout   pullDownLayout   = null;
    private TextView typeTextView     = null;
    ImageView      arrowImage       = null;
    /**
     * Created on the first dropdown tap by StationSpinnerClickListener and reused on later taps.
     */
    ComboBoxPopup  stationPopup     = null;
    RelativeLayout contentLayout    = null;
    /**
     * Shown while the genre popup is open and hidden when it closes.
     */
    View           foregroundView;
    /**
     * Holds the type of each non-null entry in stations, in order; selectedIndex is used to index
     * both lists.
     */
    List<String>   stationNames     = null;
    List<ContentInfo> stations      = null;
    /**
     * The list last given to the adapter by LiveStationDetailCallback, or null after an empty or
     * failed load.
     */
    List<LiveRadio>   stationDetails = null;
    SongListAdapter adapter         = null;
    /**
     * The genre currently shown; callbacks compare their request key with stationNames at this
     * index to drop stale replies.
     */
    int             selectedIndex;

    View headerView;

    /**
     * Rebuilds stationNames from each entry's type, then shows the first name and starts loading
     * genre 0. Example: stations typed "Rock" and "Pop" give stationNames ["Rock", "Pop"] and a
     * request for "Rock".
     */
    final void loadStationNames() {
        if (stations == null || stations.size() == 0) {
            stationNames = null;
        }
        else {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < stations.size(); i++) {
                ContentInfo ci = stations.get(i);
                if (ci != null) {
                    list.add(ci.type);
                }
            }
            stationNames = list;
        }

        typeTextView.setText(stationNames.get(0));
        selectStation(0);
    }

    void selectStation(int position) {
        // An empty genre list or an out-of-range position is ignored, so selectedIndex only
        // receives a valid index.
        if (stations == null || stations.size() == 0 || position < 0 || position >= stations.size()) {
            return;
        }

        selectedIndex = position;
        typeTextView.setText(stationNames.get(selectedIndex));
        // The loading message is shown with a 10000 value before the request is sent;
        // LiveStationDetailCallback hides it when a reply matches the current genre.
        showLoadingFor(resources.getString(R.string.loading), 10000L);
        // One callback is created and reused, so replies for earlier genres reach the same object
        // and are filtered there by key.
        if (stationDetailCallback == null) {
            stationDetailCallback = new LiveStationDetailCallback(this);
        }

        IHeartClient.loadLiveStations(stations.get(position).type, stationDetailCallback);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and wired only once; later calls return the same contentView
        // without rerunning setupViews, setupListeners or applyTheme.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_niheartradio_liveradio, null);
            setupViews();
            setupListeners();
            applyTheme();
        }

        return contentView;
    }

    @Override
    public final void onOptionEightSelected() {
        // Removes the selected station from favorites; nothing happens while the fragment is not
        // active.
        if (!isActive()) {
            return;
        }

        AlbumInfo selected = optionsDialog.items.get(optionsDialog.selectedIndex);
        if (selected != null && selected instanceof StationItem) {
            showLoadingFor(resources.getString(R.string.ihr_deleting), 5000L);
            StationItem station = (StationItem)selected;
            // A station without a liveSource has no id to send, so the loading message is hidden
            // at once.
            if (station.liveSource != null) {
                if (favoriteCallback == null) {
                    favoriteCallback = new DeleteFavoriteResponseHandler(this);
                }

                // "LR" is the same type code that StationItemSelectListener looks for when
                // matching live-station favorites.
                IHeartClient.removeFavoriteStation("LR", station.liveSource.id, favoriteCallback);
            }
            else {
                WAApplication.instance.showMessageOnUi(getActivity(), false, null);
                return;
            }
        }
    }

    @Override
    public final void update(Observable observable, Object data) {
        super.update(observable, data);
        if (data instanceof MenuEvent) {
            MenuEvent menuEvent = (MenuEvent)data;
            // On a fragment-hide menu event, the adapter refresh is posted to the handler rather
            // than run inline.
            if (menuEvent.getType() == EventType.TYPE_FRAGMENT_HIDE) {
                handler.post(new NotifyAdapterRunnable(this));
            }
        }
    }

    @Override
    public final void addToCollection() {
        // Adds the selected station as a live favorite, reusing a single
        // AddFavoriteResponseHandler; nothing happens while the fragment is not active.
        if (!isActive()) {
            return;
        }

        AlbumInfo selected = optionsDialog.items.get(optionsDialog.selectedIndex);
        if (selected != null && selected instanceof StationItem) {
            showLoadingFor(resources.getString(R.string.ihr_adding), 5000L);
            StationItem station = (StationItem)selected;
            // With no liveSource there is no id to add, so the loading message is hidden straight
            // away.
            if (station.liveSource != null) {
                if (callback == null) {
                    callback = new AddFavoriteResponseHandler(this);
                }

                IHeartClient.addLiveStation(station.liveSource.id, callback);
            }
            else {
                WAApplication.instance.showMessageOnUi(getActivity(), false, null);
                return;
            }
        }
    }

    @Override
    public final void setupViews() {
        headerView = contentView.findViewById(R.id.vheader);
        backButton = (Button)contentView.findViewById(R.id.vback);
        titleView = (TextView)contentView.findViewById(R.id.vtitle);
        titleView.setText(resources.getString(R.string.sourcemanage_iheartunregistered_002).toUpperCase());
        moreButton = (Button)contentView.findViewById(R.id.vmore);
        moreButton.setVisibility(View.VISIBLE);
        style(contentView);
        gridView = (PTRGridView)contentView.findViewById(R.id.vgrid);
        // The grid gets px20 padding on each side and px20 between columns, with no vertical
        // spacing.
        gridView.setPadding(resources.getDimensionPixelSize(R.dimen.px20), 0, resources.getDimensionPixelSize(R.dimen.px20), 0);
        gridView.getRefreshableView().setVerticalSpacing(0);
        gridView.getRefreshableView().setHorizontalSpacing(resources.getDimensionPixelSize(R.dimen.px20));

        pullDownLayout = (RelativeLayout)contentView.findViewById(R.id.pull_down);
        typeTextView = (TextView)contentView.findViewById(R.id.type);
        typeTextView.setTextColor(Color.WHITE);
        arrowImage = (ImageView)contentView.findViewById(R.id.iv_arrow);
        contentLayout = (RelativeLayout)contentView.findViewById(R.id.layout_content);
        foregroundView = contentView.findViewById(R.id.view_forground);
        foregroundView.setVisibility(View.GONE);

        adapter = new SongListAdapter(this);
        // In alarmMode the rows hide their buttons, in line with StationItemClickListener's alarm
        // branch, which picks a station instead of playing it.
        adapter.setHideButtons(alarmMode);
        gridView.setAdapter(adapter);
        // stations must be set before loadStationNames reads it; an empty cache starts a load
        // whose callback fills stations later.
        stations = IHeartClient.fetchLiveStationGenres();
        if (stations == null || stations.size() == 0) {
            if (stationListCallback == null) {
                stationListCallback = new StationListCallback(this);
            }

            IHeartClient.loadLiveStationGenres(stationListCallback);
        }
        else {
            loadStationNames();
        }
    }

    @Override
    public final void setupListeners() {
        moreButton.setOnClickListener(new ShowMoreClickListener(this));
        backButton.setOnClickListener(new BackClickListener(this));
        // Row listeners are created once and kept in fields, so repeated calls reuse the same
        // objects.
        if (itemClickListener == null) {
            itemClickListener = new StationItemClickListener(this);
        }

        adapter.rowClickListener = itemClickListener;
        if (itemSelectListener == null) {
            itemSelectListener = new StationItemSelectListener(this);
        }

        adapter.moreClickListener = itemSelectListener;
        pullDownLayout.setOnClickListener(new StationSpinnerClickListener(this));
    }


    @Override
    public final void applyTheme() {
        super.applyTheme();
        WAApplication mApp   = WAApplication.instance;
        // The arrow icon is tinted with the accent color through the drawable returned by
        // DrawableUtils.makeMutable; if either step gives null, the arrow keeps its current image.
        Drawable      drawable = resources.getDrawable(R.drawable.sourcemanage_iheartliveradio_001_default);
        int           color    = config.ThemeColors.accentColor;
        Drawable      newDrawable = null;
        if (drawable != null) {
            Drawable mutatingDrawable = DrawableUtils.makeMutable(drawable);
            if (mutatingDrawable != null) {
                DrawableCompat.setTint(mutatingDrawable, color);
                newDrawable = mutatingDrawable;
            }
        }

        if (newDrawable != null) {
            arrowImage.setImageDrawable(newDrawable);
        }

        // The genre label moves from the white set in setupViews to the accent color.
        typeTextView.setTextColor(config.ThemeColors.accentColor);
    }

    StationItemClickListener itemClickListener = null;
    StationItemSelectListener itemSelectListener = null;
    StationListCallback stationListCallback = null;
    LiveStationDetailCallback stationDetailCallback = null;
}
