/*
 * Shows the items returned by browsing TuneConfig.browseUrl in a pull-to-refresh list, with a
 * fixed header row for the saved stations. onActivityCreated shows a wait message and starts
 * TuneBrowser.browse with a ContentEventListener. That listener's result reaches the adapter
 * through a ContentUpdateTask posted to the handler. Row taps go to BrowseItemClickListener, which
 * tells the header row apart from items by the headerItemView reference, and the More button opens
 * search.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.tunein.BrowseListener;
import com.galsaza.action.tunein.TuneBrowser;
import com.galsaza.action.tunein.browse.TuneBrowseAdapter;
import com.galsaza.action.tunein.browse.TuneConfig;
import com.galsaza.action.tunein.browse.TuneInSectionType;
import com.galsaza.app.WAApplication;

import config.AppConfig;
import config.ThemeColors;

import java.util.Observable;

public final class TuneInBrowseFragment extends BaseFragment
{

    Button backButton;
    Handler handler;
    /**
     * Inflated in initViews; BrowseItemClickListener compares the tapped view against it, so it
     * must be the same instance that was added to the list.
     */
    View headerItemView;
    View headerView;
    ImageView coverImage;
    /**
     * Created in the constructor, so it already exists when onActivityCreated starts the browse.
     */
    final BrowseListener listener;
    PTRListView listView;
    Button moreButton;
    ImageView moreIcon;
    private Resources resources;
    TextView titleText;
    TextView titleView;
    /**
     * Holds the browse children; list position p maps to adapter item p - 2, so position 3 reads
     * item 1.
     */
    TuneBrowseAdapter adapter;

    public TuneInBrowseFragment()
    {
        headerItemView = null;
        resources = null;
        handler = new Handler();
        listener = new ContentEventListener(this);
    }

    @Override
    public final void applyTheme()
    {
        if(AppConfig.themeEnabled)
        {
            titleText.setTextColor(ThemeColors.textColor);
        }
    }

    @Override
    public final void initViews()
    {
        resources = WAApplication.instance.getResources();
        headerView = rootView.findViewById(R.id.vheader);
        listView = (PTRListView)rootView.findViewById(R.id.vlist);
        titleView = (TextView)rootView.findViewById(R.id.vtitle);
        backButton = (Button)rootView.findViewById(R.id.vback);
        moreButton = (Button)rootView.findViewById(R.id.vmore);
        // If initViews runs again, the header from the earlier pass is removed first so the list
        // does not gain a second copy.
        if(headerItemView != null)
        {
            listView.getRefreshableView().removeHeaderView(headerItemView);
            headerItemView = null;
        }
        headerItemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_tune_browse, null);
        coverImage = (ImageView)headerItemView.findViewById(R.id.bar_cover);
        titleText = (TextView)headerItemView.findViewById(R.id.bar_title);
        moreIcon = (ImageView)headerItemView.findViewById(R.id.vmore);
        headerItemView.setBackgroundResource(R.drawable.select_playing_item_bg);
        coverImage.setImageResource(R.drawable.icon_tunein_my_station);
        titleText.setText(getString(R.string.tunein_my_location));
        moreIcon.setVisibility(View.GONE);
        titleText.setTextColor(ThemeColors.highlightColor);
        // The header is added before setAdapter below, which ListView needs on older platform
        // versions.
        listView.getRefreshableView().addHeaderView(headerItemView);
        listView.getRefreshableView().setHeaderDividersEnabled(true);
        adapter = new TuneBrowseAdapter(getActivity());
        adapter.setIconsHidden(iconsHidden);
        adapter.setViewMode(TuneInSectionType.DEFAULT);
        listView.setAdapter(adapter);
        titleView.setText(getString(R.string.title_tune).toUpperCase());
        moreButton.setVisibility(View.VISIBLE);
        initHeader(rootView);
        listView.setMode(com.pulltorefresh.library.view.p.BOTH);
        listView.setJustScrolling(true);
        // The empty hint text is set once here and then hidden; ContentUpdateTask shows it when a
        // browse returns no children.
        showEmptyHint(rootView, resources.getString(R.string.txt_label_nothing));
        setEmptyVisible(false);
    }

    @Override
    public final void bindListeners()
    {
        moreButton.setOnClickListener(new MoreClickListener(this));
        bindBackButton(backButton);
        listView.setOnItemClickListener(new BrowseItemClickListener(this));
    }

    @Override
    protected final int getLayoutId()
    {
        return R.layout.frag_menu_netradio;
    }

    @Override
    public final void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        setLoading(true);
        // The wait message stays up until ContentEventListener reports a failure or
        // ContentUpdateTask finishes; both call showMessageOnUi with false.
        WAApplication.instance.showMessageOnUi(getActivity(), true, resources.getString(R.string.pleasewait));
        TuneBrowser.browse(TuneConfig.browseUrl, listener);
    }

    @Override
    public final void update(Observable observable, Object data)
    {
        super.update(observable, data);
    }
}
