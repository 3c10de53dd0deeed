/*
 * Shows the recently played songs from LastPlayedDao, with a back button, a more menu and per-row
 * play and options actions, all wired in bindListeners. onCreateView inflates the layout once,
 * then runs initViews, bindListeners and applyTheme in that order; applyTheme needs the resources
 * and views that initViews sets. The fragment observes MenuModel between onCreate and onDestroy,
 * and on a fragment-hide event it posts RefreshHistoryRunnable to reload the list. After an
 * options action, onDataChanged removes the chosen row from both the DAO and the adapter.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import config.AppConfig;
import config.ThemeColors;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.LastPlayedDao;
import com.galsaza.adapter.PlayHistoryAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.event.MenuModel;
import com.galsaza.view.dialog.MoreMenuDialog;
import com.galsaza.view.dialog.MoreMenuListener;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class PlayHistoryFragment extends BaseMusicFragment implements Observer {


    /**
     * Kept across onCreateView calls so the layout is inflated only once; MoreMenuActionListener
     * also passes it to the items dialog.
     */
    View rootView;
    ListView listView;
    View headerView;
    private Button backButton;
    private TextView titleView;
    private Button moreButton;
    PlayHistoryAdapter adapter;
    /**
     * A new dialog is built by MoreButtonListener on each tap; MoreMenuActionListener reads this
     * field to dismiss it.
     */
    MoreMenuDialog moreMenu;
    /**
     * Created in the constructor, so posted work runs on the constructing thread's looper. update
     * uses it to move the reload off the thread that notifies the observers.
     */
    Handler handler;
    /**
     * Set through setTitle before the view exists; onActivityCreated shows it upper-cased, and the
     * preset dialog uses it as the context name.
     */
    String title;
    private Resources resources;
    /**
     * Set by setPagerMode. When it is true, BackButtonListener switches to tab 0 instead of
     * popping the back stack.
     */
    boolean pagerMode;
    /**
     * A single instance, created with the fragment, is attached to every MoreMenuDialog that
     * MoreButtonListener builds.
     */
    MoreMenuListener moreMenuListener;


    public PlayHistoryFragment() {
        rootView = null;
        listView = null;
        backButton = null;
        titleView = null;
        moreButton = null;
        title = "";
        adapter = null;
        moreMenu = null;
        handler = new Handler();
        resources = null;
        pagerMode = false;
        moreMenuListener = new MoreMenuActionListener(this);
        return;
    }


    @Override
    public final void applyTheme() {
        // The more icon is wrapped and given a tint list of iconColor and iconPressedColor before
        // it becomes the button background.
        Drawable temp = DrawableUtils.wrap(resources.getDrawable(
                R.drawable.select_icon_more));
        DrawableCompat.setTintList(temp,
                DrawableUtils.tintList(ThemeColors.iconColor, ThemeColors.iconPressedColor));
        moreButton.setBackground(temp);
        // Title size and header and page backgrounds change only under a custom theme; otherwise
        // the layout's own values stay.
        if (AppConfig.customTheme) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.ts_20));
            if (headerView != null) {
                headerView.setBackgroundColor(ThemeColors.headerColor);
            }
            rootView.setBackgroundColor(ThemeColors.backgroundColor);
        }
    }


    @Override
    public final void bindListeners() {
        style(listView);
        backButton.setOnClickListener(new BackButtonListener(this));
        moreButton.setOnClickListener(new MoreButtonListener(this));
        adapter.setMoreListener(new HistoryMoreActionListener(this));
        adapter.setItemListener(new HistoryItemActionListener(this));
        return;
    }


    @Override
    public final void initViews() {
        resources = WAApplication.instance.getResources();
        headerView = rootView.findViewById(R.id.vheader);
        listView = (ListView) rootView.findViewById(R.id.vlist);
        backButton = (Button) rootView.findViewById(R.id.vback);
        titleView = (TextView) rootView.findViewById(R.id.vtitle);
        moreButton = (Button) rootView.findViewById(R.id.vmore);
        moreButton.setVisibility(View.VISIBLE);
        style(rootView);
        // The empty message is set up before the items load, and refreshEmptyState then decides
        // whether it shows.
        final String s = WAApplication.instance.getResources().getString(
                R.string.msg_recently_empty);
        showEmptyText(rootView, s);


        List<AlbumInfo> recentItems = new LastPlayedDao().getRecentItems();
        this.adapter = new PlayHistoryAdapter(getActivity());
        adapter.setSongs(recentItems);
        listView.setAdapter(adapter);
        refreshEmptyState();
    }

    /**
     * Counts the items with a fresh DAO query rather than from the adapter: 0 recent items shows
     * the empty text, and 3 hides it.
     */
    final void refreshEmptyState() {
        int collectedByLevel = new LastPlayedDao().getRecentItems().size();
        if (collectedByLevel != 0) {
            setEmptyVisible(rootView, false);
            return;
        }
        setEmptyVisible(rootView, true);
    }


    /**
     * Must be called before onActivityCreated for the title to appear.
     */
    public final void setTitle(String startTitle) {
        title = startTitle;
    }


    public final void setPagerMode() {
        pagerMode = true;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // titleView exists here because onCreateView runs before onActivityCreated.
        titleView.setText(title.toUpperCase());
        return;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with deleteObserver in onDestroy, so the model stops calling a destroyed
        // fragment.
        MenuModel.getInstance().addObserver(this);
        return;
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_music_playing_history,
                    null);
        } else {
            ViewParent parent = rootView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(rootView);
            }
        }
        initViews();
        bindListeners();
        applyTheme();
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        MenuModel.getInstance().deleteObserver(this);
        return;
    }


    @Override
    public final void update(Observable observable, Object event) {
        // Only MenuEvent objects of type TYPE_FRAGMENT_HIDE trigger a reload; null and other
        // events are ignored. Observable calls update on whichever thread notifies, hence the post
        // to the handler.
        if (event != null) {
            if (event instanceof MenuEvent
                    && ((MenuEvent) event).getType() == EventType.TYPE_FRAGMENT_HIDE
                    && handler != null) {
                handler.post(new RefreshHistoryRunnable(this));
            }
        }
    }


    @Override
    public final void onDataChanged() {
        // Relies on optionsDialog holding the chosen row's items and position. The row is removed from
        // both the DAO and the adapter list so the two stay in step.
        AlbumInfo associatedAlbum = optionsDialog.items.get(optionsDialog.selectedIndex);
        if (associatedAlbum != null) {
            new LastPlayedDao().removeLastPlayed(associatedAlbum);
            adapter.getSongs().remove(optionsDialog.selectedIndex);
            // The adapter redraws only after its list has shrunk, so the removed row disappears at
            // once.
            adapter.notifyDataSetChanged();
            WAApplication.instance.showToast(getActivity(),
                    getString(R.string.collect_msc_none));

            if (optionsDialog != null) {
                optionsDialog.dismiss();
            }
            // Lets other observers of MenuModel know that the local music data changed.
            MenuModel.getInstance().notifyLocMusicBars();
        }
    }
}
