/*
 * Hosts three tabs, Tracks, Albums and Playlists, over one container, each backed by a child
 * fragment. setupViews builds the three radio buttons in code and marks the first. When the
 * checked tab changes, TabCheckedListener swaps the child fragment and the title. An item given
 * through setPlaylist is only read in onResume, where its sections are matched by id and handed to
 * the track, album and playlist fragments. Of those, replaceFragment is called only for the tracks
 * fragment; the other two wait for their tab.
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

import com.util.SkinUtils;
import com.galsaza.app.WAApplication;
import com.galsaza.model.deezer.DeezerItem;

import config.ThemeColors;

public final class RecommendationFragment extends TrackListFragment
{

    public RecommendationFragment()
    {
        pendingPlaylist = null;
        tracks = null;
        albums = null;
        playlists = null;
        tracksFragment = null;
        albumsFragment = null;
        playlistsFragment = null;
        selectedTabBackground = null;
        // Created before any view exists; setupListeners attaches it to both header buttons.
        clickListener = new HostClickListener(this);
    }

    @Override
    public final void setupViews()
    {
        headerView = contentView.findViewById(com.galsaza.MusicMecca.R.id.vheader);
        titleView = (TextView)contentView.findViewById(com.galsaza.MusicMecca.R.id.vtitle);
        // The title starts as the Tracks label in upper case, matching the tab marked below.
        titleView.setText(resources.getString(com.galsaza.MusicMecca.R.string.Tracks).toUpperCase());
        backButton = (Button)contentView.findViewById(com.galsaza.MusicMecca.R.id.vback);
        moreButton = (Button)contentView.findViewById(com.galsaza.MusicMecca.R.id.vmore);
        moreButton.setVisibility(View.VISIBLE);
        style(contentView);
        tabGroup = (RadioGroup)contentView.findViewById(com.galsaza.MusicMecca.R.id.rg_tab);
        // Tabs are built only when the layout contains rg_tab.
        if(tabGroup != null)
        {
            android.widget.RadioGroup.LayoutParams layoutparams = new android.widget.RadioGroup.LayoutParams(android.widget.RadioGroup.LayoutParams.MATCH_PARENT, android.widget.RadioGroup.LayoutParams.MATCH_PARENT);
            // One LayoutParams object with weight 1 is shared by all three buttons, so they split
            // the group's space equally along its orientation.
            layoutparams.weight = 1.0F;
            RadioButton radiobutton = new RadioButton(getActivity());
            // With no button drawable only the text shows, and its color follows the checked state
            // through a state list of the theme's text and selected colors.
            radiobutton.setButtonDrawable(null);
            radiobutton.setChecked(false);
            radiobutton.setTextColor(SkinUtils.createColorStateList(ThemeColors.textColor, ThemeColors.selectedColor));
            radiobutton.setSingleLine(true);
            radiobutton.setEllipsize(android.text.TextUtils.TruncateAt.END);
            radiobutton.setGravity(Gravity.CENTER);
            // The size is given in raw pixels from the ts_big dimension, so it is not scaled a
            // second time.
            radiobutton.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(com.galsaza.MusicMecca.R.dimen.ts_big));
            radiobutton.setText(resources.getString(com.galsaza.MusicMecca.R.string.Tracks));
            radiobutton.setLayoutParams(layoutparams);
            RadioButton radiobutton1 = new RadioButton(getActivity());
            radiobutton1.setButtonDrawable(null);
            radiobutton1.setChecked(false);
            radiobutton1.setTextColor(SkinUtils.createColorStateList(ThemeColors.textColor, ThemeColors.selectedColor));
            radiobutton1.setSingleLine(true);
            radiobutton1.setEllipsize(android.text.TextUtils.TruncateAt.END);
            radiobutton1.setGravity(Gravity.CENTER);
            radiobutton1.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(com.galsaza.MusicMecca.R.dimen.ts_big));
            radiobutton1.setText(resources.getString(com.galsaza.MusicMecca.R.string.Albums));
            radiobutton1.setLayoutParams(layoutparams);
            RadioButton radiobutton2 = new RadioButton(getActivity());
            radiobutton2.setButtonDrawable(null);
            radiobutton2.setChecked(false);
            radiobutton2.setTextColor(SkinUtils.createColorStateList(ThemeColors.textColor, ThemeColors.selectedColor));
            radiobutton2.setSingleLine(true);
            radiobutton2.setEllipsize(android.text.TextUtils.TruncateAt.END);
            radiobutton2.setGravity(Gravity.CENTER);
            radiobutton2.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(com.galsaza.MusicMecca.R.dimen.ts_big));
            radiobutton2.setText(resources.getString(com.galsaza.MusicMecca.R.string.Playlists));
            radiobutton2.setLayoutParams(layoutparams);
            // The order of addView sets child indexes 0, 1 and 2, which selectTab and
            // TabCheckedListener use for Tracks, Albums and Playlists.
            tabGroup.addView(radiobutton);
            tabGroup.addView(radiobutton1);
            tabGroup.addView(radiobutton2);
            // setupListeners runs after setupViews, so this check fires no TabCheckedListener, and
            // selectTab(0) marks the tab by hand.
            radiobutton.setChecked(true);
            selectTab(0);
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // pendingPlaylist is kept and read again on every resume, and only a recommendation with
        // at least one section is processed.
        if(pendingPlaylist != null && pendingPlaylist.page != null && pendingPlaylist.page.items != null && pendingPlaylist.page.items.size() > 0)
        {
            DeezerItem recommendation = pendingPlaylist;
            if(recommendation != null && recommendation.page != null && recommendation.page.items != null && recommendation.page.items.size() != 0)
            {
                // Each section of the recommendation is routed to the fragment of its tab
                for(int i = 0; i < recommendation.page.items.size(); i++)
                {
                    DeezerItem deezeritem = recommendation.page.items.get(i);
                    if(deezeritem != null)
                        if(deezeritem.id.toLowerCase().contains("listen.tracks"))
                        {
                            // A resume with the same tracks subtitle keeps the existing fragment.
                            // A changed subtitle creates a new fragment and puts it into the
                            // container.
                            if(deezeritem != null && (tracks == null || !tracks.subtitle.equals(deezeritem.subtitle)))
                            {
                                tracks = deezeritem;
                                tracksFragment = new DeezerTrackListFragment();
                                tracksFragment.setItem(tracks);
                                replaceFragment(getActivity(), com.galsaza.MusicMecca.R.id.deezer_recommendation_container, tracksFragment);
                            }
                        } else
                        if(deezeritem.id.toLowerCase().contains("listen.albums"))
                        {
                            // The albums and playlists fragments are reused and only given their
                            // data; they are placed when their tab is checked.
                            albums = deezeritem;
                            if(albumsFragment == null)
                                albumsFragment = new DeezerAlbumGridFragment();
                            albumsFragment.setAlbum(albums);
                        } else
                        if(deezeritem.id.toLowerCase().contains("listen.playlists"))
                        {
                            playlists = deezeritem;
                            if(playlistsFragment == null)
                                playlistsFragment = new PlaylistGridFragment();
                            // setPlaylist ignores an item with the same subtitle, and
                            // enableCachedLoad only takes effect before the grid's view is first
                            // built.
                            playlistsFragment.setPlaylist(playlists);
                            playlistsFragment.enableCachedLoad();
                        }
                }
            }
        }
    }

    /**
     * Sets the enabled state of every child of the group; TabCheckedListener disables them on each
     * tab change.
     */
    public static void setTabsEnabled(RadioGroup radiogroup, boolean flag)
    {
        for(int i = 0; i < radiogroup.getChildCount(); i++)
            radiogroup.getChildAt(i).setEnabled(flag);

    }

    /**
     * Builds the tinted background once from select_tabs_radiobtn_color and the accent color, then
     * clears all three tab backgrounds and sets it on child i. An i outside 0 to 2 leaves every
     * tab plain, and the group must already hold three children.
     */
    void selectTab(int i)
    {
        if(selectedTabBackground == null)
        {
            selectedTabBackground = SkinUtils.wrapDrawable(WAApplication.instance.getResources().getDrawable(com.galsaza.MusicMecca.R.drawable.select_tabs_radiobtn_color));
            DrawableCompat.setTint(selectedTabBackground, ThemeColors.accentColor);
        }
        tabGroup.getChildAt(0).setBackground(null);
        tabGroup.getChildAt(1).setBackground(null);
        tabGroup.getChildAt(2).setBackground(null);
        if(selectedTabBackground != null)
            if(i == 0)
                tabGroup.getChildAt(0).setBackground(selectedTabBackground);
            else
            if(1 == i)
                tabGroup.getChildAt(1).setBackground(selectedTabBackground);
            else
            if(2 == i)
                tabGroup.getChildAt(2).setBackground(selectedTabBackground);
    }

    /**
     * Only stores the item; nothing is shown until onResume runs.
     */
    public final void setPlaylist(DeezerItem deezeritem)
    {
        pendingPlaylist = deezeritem;
    }

    @Override
    public final void setupListeners()
    {
        backButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);
        tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
    }

    @Override
    public final void applyTheme()
    {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        if(contentView == null)
        {
            // Views are built once per fragment instance, while contentView is null.
            contentView = layoutinflater.inflate(com.galsaza.MusicMecca.R.layout.frag_deezer_recommendation, null);
            setupViews();
            setupListeners();
        }
        return contentView;
    }

    Button backButton;
    private View.OnClickListener clickListener;
    private View headerView;
    Button moreButton;
    /**
     * The latest sections taken from the recommendation, read by TabCheckedListener when a tab is
     * chosen; each stays null until onResume sees a matching section.
     */
    DeezerItem tracks;
    DeezerItem albums;
    DeezerItem playlists;
    RadioGroup tabGroup;
    TextView titleView;
    /**
     * Recommendation waiting for onResume to split it into sections.
     */
    private DeezerItem pendingPlaylist;
    DeezerTrackListFragment tracksFragment;
    DeezerAlbumGridFragment albumsFragment;
    PlaylistGridFragment playlistsFragment;
    /**
     * Built lazily by selectTab and shared by whichever tab is selected.
     */
    Drawable selectedTabBackground;
}
