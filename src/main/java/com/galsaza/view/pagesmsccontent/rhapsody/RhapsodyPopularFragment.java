/*
 * Hosts a three-tab screen (tracks, albums, artists) whose tab content is swapped into the
 * container view. On first view creation it finds the views, wires listeners and applies the
 * theme, which selects the tracks tab. Tab switches go through TabCheckedListener, which reads the
 * package-private fields here to build, cache and show each tab's fragment. The item and albums
 * passed through the setters are copied into a tab's fragment only when that fragment is created,
 * so they must be set before the view is built or the tab is first opened.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.Album;
import com.galsaza.model.rhapsody.TrackNode;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

import java.util.List;

import config.ThemeColors;

public final class RhapsodyPopularFragment extends RhapsodyContentFragment {
    GenreGridFragment albumsFragment;
    private RadioButton radioAlbums;
    ArtistGridFragment artistsFragment;
    Button backButton;
    private RadioButton radioArtists;
    /**
     * One tinted drawable, built lazily in highlightTab and moved between the radio buttons so
     * only one tab shows it.
     */
    Drawable tabBackground = null;
    List<Album> albums = null;
    Button moreButton;
    private RadioGroup tabGroup;
    private TextView tagName;
    private RadioButton radioTracks;
    TextView titleView;
    RhapsodyAlarmSelectFragment tracksFragment;
    TrackNode item = null;
    /**
     * A single listener instance serves both buttons; NavClickListener compares the clicked view
     * against backButton and moreButton.
     */
    private View.OnClickListener clickListener = new NavClickListener(this);

    @Override
    public final void applyTheme() {
        // Each tab gets a state list pairing the normal and selected theme colours, so the checked
        // tab shows the selected colour.
        this.radioTracks.setTextColor(DrawableUtils.createColorStateList(ThemeColors.textColor, ThemeColors.textSelectedColor));
        this.radioAlbums.setTextColor(DrawableUtils.createColorStateList(ThemeColors.textColor, ThemeColors.textSelectedColor));
        this.radioArtists.setTextColor(DrawableUtils.createColorStateList(ThemeColors.textColor, ThemeColors.textSelectedColor));
        highlightTab(0);
        // Unlike the tab listener, this always replaces any existing tracks fragment with a fresh
        // one before showing it.
        this.tracksFragment = new RhapsodyAlarmSelectFragment();
        if (this.item != null) {
            this.tracksFragment.setCategory(this.item);
        }
        FragmentNavigator.replaceFragment(getActivity(), R.id.container, this.tracksFragment, false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentView is kept across calls, so inflation and setup run once; later calls return
        // the same view with its tab state intact. setupViews must run first because
        // setupListeners and applyTheme use the views it looks up.
        if (this.contentView == null) {
            this.contentView = inflater.inflate(R.layout.frag_rhapsody_popular, null);
            setupViews();
            setupListeners();
            applyTheme();
        }
        return this.contentView;
    }

    @Override
    public final void setupViews() {
        this.tagName = (TextView) this.contentView.findViewById(R.id.vtxt_tag_name);
        this.titleView = (TextView) this.contentView.findViewById(R.id.vtitle);
        this.titleView.setText(this.resources.getString(R.string.Tracks).toUpperCase());
        this.backButton = (Button) this.contentView.findViewById(R.id.vback);
        this.moreButton = (Button) this.contentView.findViewById(R.id.vmore);
        this.moreButton.setVisibility(View.VISIBLE);
        style(this.contentView);
        this.tabGroup = (RadioGroup) this.contentView.findViewById(R.id.rg_tab);
        this.radioTracks = (RadioButton) this.contentView.findViewById(R.id.radio_one);
        this.radioAlbums = (RadioButton) this.contentView.findViewById(R.id.radio_two);
        this.radioArtists = (RadioButton) this.contentView.findViewById(R.id.radio_three);
        this.radioTracks.setText(this.resources.getString(R.string.Tracks));
        this.radioAlbums.setText(this.resources.getString(R.string.Albums));
        this.radioArtists.setText(this.resources.getString(R.string.Artists));
        // The tag label appears only when an item was set before the view was built; otherwise it
        // keeps its layout visibility.
        if (this.item != null) {
            this.tagName.setVisibility(View.VISIBLE);
            this.tagName.setText(this.item.title);
        }
    }

    @Override
    public final void setupListeners() {
        this.tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
        this.backButton.setOnClickListener(this.clickListener);
        this.moreButton.setOnClickListener(this.clickListener);
    }

    void highlightTab(int selected) {
        // The drawable is created and tinted on the first call only; later calls reuse the same
        // instance.
        if (this.tabBackground == null) {
            this.tabBackground = DrawableUtils.wrapDrawable(WAApplication.instance.getResources().getDrawable(R.drawable.select_rhapsody_tab));
            DrawableCompat.setTint(this.tabBackground, ThemeColors.tintColor);
        }
        // All three backgrounds are cleared first so a drawable set on the previously selected tab
        // does not remain.
        this.radioTracks.setBackground(null);
        this.radioAlbums.setBackground(null);
        this.radioArtists.setBackground(null);
        // Index 0 is tracks, 1 albums, 2 artists; any other value, or a null drawable, leaves
        // every tab without a background.
        if (this.tabBackground != null) {
            if (selected == 0) {
                this.radioTracks.setBackground(this.tabBackground);
            } else if (1 == selected) {
                this.radioAlbums.setBackground(this.tabBackground);
            } else if (2 == selected) {
                this.radioArtists.setBackground(this.tabBackground);
            }
        }
    }

    /**
     * Stored only; used when the albums tab fragment is first created, so later calls do not reach
     * an existing one.
     */
    public final void setAlbums(List<Album> albums) {
        this.albums = albums;
    }

    /**
     * Read by setupViews, applyTheme and the tab listener; it must be set before those run to take
     * effect.
     */
    public final void setItem(TrackNode item) {
        this.item = item;
    }
}
