/*
 * Hosts a Deezer charts page: a header with back and more buttons, and a four-tab RadioGroup above
 * a container that shows one chart section at a time. onCreateView inflates the layout once, then
 * runs setupViews, which builds the tabs, before setupListeners, which attaches
 * ChartsClickListener and ChartsTabListener. In onResume the item passed to setCharts is split
 * into track, album, artist and playlist chart items, kept in package-visible fields.
 * ChartsTabListener reads those fields and the cached section fragments when the user switches
 * tabs. It calls back into the static helpers here to toggle and highlight the tabs.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.deezer.DeezerItem;

import java.util.List;

public final class DeezerChartsFragment extends TrackListFragment
{

    /**
     * Everything starts empty; setCharts, onResume and tab switches fill the charts and section
     * fragments later, and both header buttons share one click listener.
     */
    public DeezerChartsFragment()
    {
        charts = null;
        tracksChart = null;
        albumsChart = null;
        artistsChart = null;
        playlistsChart = null;
        tracksFragment = null;
        albumsFragment = null;
        artistsFragment = null;
        playlistsFragment = null;
        clickListener = new ChartsClickListener(this);
        tabDrawable = null;
    }

    @Override
    public final void applyTheme()
    {
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Nothing happens until setCharts has supplied an item whose page holds at least one
        // entry; a null or empty page leaves every section as it was.
        if(null != charts && null != charts.page && null != charts.page.items && 0 < charts.page.items.size()) {		
        	
        	if (charts == null || charts.page == null || charts.page.items == null || charts.page.items.size() == 0) {
			}
			else {
			    List list = charts.page.items;
			    for (int i = 0; i < list.size(); i++) {
			        DeezerItem deezeritem = (DeezerItem)list.get(i);
			        if (deezeritem != null) {
			            // Entries are sorted by a case-insensitive substring of their id, checked
			            // in the order tracks, albums, artists, playlists; null entries and ids
			            // matching none of these are skipped.
			            if (deezeritem.id.toLowerCase().contains("charts.tracks")) {
			                if (deezeritem != null)
			                    if (tracksChart == null || !tracksChart.subtitle.equals(deezeritem.subtitle)) {
			                        tracksChart = deezeritem;
			                        tracksFragment = new DeezerTrackListFragment();
			                        tracksFragment.setItem(tracksChart);
			                        replaceFragment(getActivity(), R.id.deezer_charts_container, tracksFragment);
			                    }
			            } else
			            if (deezeritem.id.toLowerCase().contains("charts.albums")) {
			                // The other sections only receive their data and a fragment that is
			                // created once and reused; they reach the screen when
			                // ChartsTabListener swaps them in.
			                albumsChart = deezeritem;
			                if (albumsFragment == null)
			                    albumsFragment = new DeezerAlbumGridFragment();
			                albumsFragment.setAlbum(albumsChart);
			            } else
			            if (deezeritem.id.toLowerCase().contains("charts.artists")) {
			                artistsChart = deezeritem;
			                if (artistsFragment == null)
			                    artistsFragment = new DeezerArtistListFragment();
			                artistsFragment.setArtist(artistsChart);
			            } else {
			                if (!deezeritem.id.toLowerCase().contains("charts.playlists"))
			                    continue;
			                playlistsChart = deezeritem;
			                if (playlistsFragment == null)
			                    playlistsFragment = new PlaylistGridFragment();
			                playlistsFragment.setPlaylist(playlistsChart);
			            }
			        }
			    }

			}
        }
    }

    public final void setCharts(DeezerItem deezeritem)
    {
        charts = deezeritem;
    }

    @Override
    public final void setupListeners()
    {
        backButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);
        // This runs after setupViews, so checking the first tab there does not fire
        // ChartsTabListener.
        tabGroup.setOnCheckedChangeListener(new ChartsTabListener(this));
    }

    @Override
    public final void setupViews()
    {
        header = rootView.findViewById(R.id.vheader);
        title = (TextView)rootView.findViewById(R.id.vtitle);
        // The title starts with the top-tracks text because the first, tracks, tab is the one
        // checked at the end of this method.
        title.setText(resources.getString(R.string.top_tracks).toUpperCase());
        backButton = (Button)rootView.findViewById(R.id.vback);
        moreButton = (Button)rootView.findViewById(R.id.vmore);
        moreButton.setVisibility(View.VISIBLE);
        style(rootView);
        tabGroup = (RadioGroup)rootView.findViewById(R.id.rg_tab);
        // The tab buttons are built in code only when the layout contains the rg_tab group;
        // without it no tabs are created.
        if(null != tabGroup) {
        	// All four buttons share one LayoutParams with weight 1, so they split the group's
        	// width equally.
        	android.widget.RadioGroup.LayoutParams layoutparams = new android.widget.RadioGroup.LayoutParams(android.widget.RadioGroup.LayoutParams.MATCH_PARENT, android.widget.RadioGroup.LayoutParams.MATCH_PARENT);
	        layoutparams.weight = 1.0F;
	        RadioButton radiobutton = new RadioButton(getActivity());
	        // A null button drawable removes the radio circle, leaving only the text and the
	        // highlight background.
	        radiobutton.setButtonDrawable(null);
	        radiobutton.setChecked(false);
	        radiobutton.setTextColor(com.skin.DrawableUtils.colorStateList(config.ThemeColors.textColorNormal, config.ThemeColors.textColorActive));
	        radiobutton.setSingleLine(true);
	        radiobutton.setEllipsize(android.text.TextUtils.TruncateAt.END);
	        radiobutton.setGravity(Gravity.CENTER);
	        radiobutton.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.ts_big));
	        radiobutton.setText(resources.getString(R.string.Tracks));
	        radiobutton.setLayoutParams(layoutparams);
	        RadioButton radiobutton1 = new RadioButton(getActivity());
	        radiobutton1.setButtonDrawable(null);
	        radiobutton1.setChecked(false);
	        radiobutton1.setTextColor(com.skin.DrawableUtils.colorStateList(config.ThemeColors.textColorNormal, config.ThemeColors.textColorActive));
	        radiobutton1.setSingleLine(true);
	        radiobutton1.setEllipsize(android.text.TextUtils.TruncateAt.END);
	        radiobutton1.setGravity(Gravity.CENTER);
	        radiobutton1.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.ts_big));
	        radiobutton1.setText(resources.getString(R.string.Albums));
	        radiobutton1.setLayoutParams(layoutparams);
	        RadioButton radiobutton2 = new RadioButton(getActivity());
	        radiobutton2.setButtonDrawable(null);
	        radiobutton2.setChecked(false);
	        radiobutton2.setTextColor(com.skin.DrawableUtils.colorStateList(config.ThemeColors.textColorNormal, config.ThemeColors.textColorActive));
	        radiobutton2.setSingleLine(true);
	        radiobutton2.setEllipsize(android.text.TextUtils.TruncateAt.END);
	        radiobutton2.setGravity(Gravity.CENTER);
	        radiobutton2.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.ts_big));
	        radiobutton2.setText(resources.getString(R.string.Artists));
	        radiobutton2.setLayoutParams(layoutparams);
	        RadioButton radiobutton3 = new RadioButton(getActivity());
	        radiobutton3.setButtonDrawable(null);
	        radiobutton3.setChecked(false);
	        radiobutton3.setTextColor(com.skin.DrawableUtils.colorStateList(config.ThemeColors.textColorNormal, config.ThemeColors.textColorActive));
	        radiobutton3.setSingleLine(true);
	        radiobutton3.setEllipsize(android.text.TextUtils.TruncateAt.END);
	        radiobutton3.setGravity(Gravity.CENTER);
	        radiobutton3.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.ts_big));
	        radiobutton3.setText(resources.getString(R.string.Playlists));
	        radiobutton3.setLayoutParams(layoutparams);
	        tabGroup.addView(radiobutton);
	        tabGroup.addView(radiobutton1);
	        tabGroup.addView(radiobutton2);
	        tabGroup.addView(radiobutton3);
	        // Checking the first button and highlighting index 0 come after all four buttons are
	        // added, because updateTabSelection reads children 0 to 3.
	        radiobutton.setChecked(true);
	        updateTabSelection(0);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // rootView is kept across calls, so coming back to this fragment reuses the inflated views
        // and skips setup.
        if(rootView == null) {
	        rootView = layoutinflater.inflate(R.layout.frag_deezer_charts, null);
	        setupViews();
	        setupListeners();
        }
        return rootView;
    }

    /**
     * Sets the enabled state of every child of the group; ChartsTabListener calls it with false
     * and TabEnableRunnable with true.
     */
    public static void setTabsEnabled(RadioGroup radiogroup, boolean flag)
    {
        for(int i = 0; i < radiogroup.getChildCount(); i++) {
            View view = radiogroup.getChildAt(i);
            view.setEnabled(flag);
        }

    }

    static void highlightTab(DeezerChartsFragment fragment, int index)
    {
        fragment.updateTabSelection(index);
    }

    /**
     * Clears all four tab backgrounds, then sets tabDrawable on the child at index, so at most one
     * tab shows the highlight. An index outside 0 to 3 leaves all four cleared. The group must
     * hold at least four children.
     */
    private void updateTabSelection(int index)
    {
        // The drawable is built once from select_tabs_radiobtn_color, wrapped, tinted with the
        // theme tint and then reused, so a single instance moves from tab to tab.
        if(tabDrawable == null) {
	        tabDrawable = com.skin.DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(R.drawable.select_tabs_radiobtn_color));
	        DrawableCompat.setTint(tabDrawable, config.ThemeColors.tint);
        }
        View view = tabGroup.getChildAt(0);
        view.setBackground(null);
        tabGroup.getChildAt(1).setBackground(null);
        tabGroup.getChildAt(2).setBackground(null);
        tabGroup.getChildAt(3).setBackground(null);
        if (null != tabDrawable) {
	        if (index == 0)
	            tabGroup.getChildAt(index).setBackground(tabDrawable);
	        else
	        if (1 == index)
	            tabGroup.getChildAt(index).setBackground(tabDrawable);
	        else
	        if (2 == index)
	            tabGroup.getChildAt(index).setBackground(tabDrawable);
	        else
	        if (3 == index)
	            tabGroup.getChildAt(index).setBackground(tabDrawable);
        }
    }

    View header;
    TextView title;
    Button backButton;
    Button moreButton;
    RadioGroup tabGroup;
    private DeezerItem charts;
    /**
     * Chart items found in onResume; ChartsTabListener reads them when a tab is picked.
     */
    DeezerItem tracksChart;
    DeezerItem albumsChart;
    DeezerItem artistsChart;
    DeezerItem playlistsChart;
    /**
     * Section fragments are created once and reused across tab switches; onResume replaces
     * tracksFragment only when the tracks chart changes.
     */
    DeezerTrackListFragment tracksFragment;
    DeezerAlbumGridFragment albumsFragment;
    DeezerArtistListFragment artistsFragment;
    PlaylistGridFragment playlistsFragment;
    private android.view.View.OnClickListener clickListener;
    Drawable tabDrawable;
}
