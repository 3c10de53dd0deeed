/*
 * Hosts the favorites screen: a title bar with back and genre buttons, a three-way tab group, and
 * a container holding one child fragment at a time. setupViews puts the albums fragment in the
 * container, and FavoritesTabCheckedListener swaps in tracks or artists when the checked tab
 * changes. The static favoriteItems list is cleared each time the view is built and read on every
 * resume to show how many genres are selected.
 */
package com.galsaza.view.pagesmsccontent.qobuz.favorites;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import config.ThemeColors;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.qobuz.Genre;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment;
import com.galsaza.view.pagesmsccontent.qobuz.BackClickListener;

import java.util.ArrayList;
import java.util.List;

public final class FavoritesFragment extends BaseChartsFragment
{
    /**
     * Tab number of the shown child: 1 albums, 2 tracks, 3 artists; being static, it is shared by
     * every instance and outlives this one.
     */
    public static int currentTab;
    /**
     * Static and shared across instances; onResume casts every element to Genre, so only Genre
     * entries may be stored here.
     */
    public static List<DeviceModelBase> favoriteItems = new ArrayList<DeviceModelBase>();
    private Resources resources = null;
    private TextView titleView = null;
    private TextView genreCountView = null;
    private Button backButton = null;
    private Button moreButton = null;
    private RadioGroup tabGroup = null;
    RadioButton albumsRadio = null;
    RadioButton tracksRadio = null;
    RadioButton artistsRadio = null;
    private Handler handler = new FavoritesHandler(this);
    /**
     * Child fragments are created lazily and kept, so switching back to a tab reuses the same
     * instance and its loaded data.
     */
    Fragment albumsFragment = null;
    Fragment tracksFragment = null;
    Fragment artistsFragment = null;

    static {
        FavoritesFragment.currentTab = 1;
    }

    public FavoritesFragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Built once per instance; later calls return the cached view.
        if (super.contentView == null) {
            super.contentView = layoutInflater.inflate(R.layout.frag_qobuz_main_favorites, null);
            this.setupViews();
            // Must follow setupViews, since the listeners attach to the buttons and tab group it
            // looks up.
            this.setupListeners();
            super.applyTheme();
            // Set here as well because the superclass theme is called directly, bypassing this
            // class's applyTheme override.
            this.genreCountView.setTextColor(ThemeColors.countTextColor);
        }
        return super.contentView;
    }

    @Override
    public void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (FavoritesFragment.favoriteItems != null && FavoritesFragment.favoriteItems.size() > 0) {
            int n = 0;
            // Counts the genres marked selected.
            for (int i = 0; i < FavoritesFragment.favoriteItems.size(); ++i) {
                if (((Genre) FavoritesFragment.favoriteItems.get(i)).selected) {
                    ++n;
                }
            }
            // The count shows only for a partial selection: with 10 genres and 3 selected it shows
            // "3"; with 0 or all 10 selected it is cleared and hidden.
            if (n > 0 && n < FavoritesFragment.favoriteItems.size()) {
                this.genreCountView.setText(String.valueOf(n));
                this.genreCountView.setVisibility(View.VISIBLE);
                return;
            }
            this.genreCountView.setText("");
            this.genreCountView.setVisibility(View.INVISIBLE);
        }
        else {
            // No genre list at all hides the count the same way.
            this.genreCountView.setText("");
            this.genreCountView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setupViews() {
        this.resources = WAApplication.instance.getResources();
        this.titleView = (TextView)super.contentView.findViewById(R.id.vtitle);
        this.backButton = (Button)super.contentView.findViewById(R.id.vback);
        this.moreButton = (Button)super.contentView.findViewById(R.id.vmore);
        this.genreCountView = (TextView)super.contentView.findViewById(R.id.vgenre_count);
        this.tabGroup = (RadioGroup)super.contentView.findViewById(R.id.radiogroup);
        this.albumsRadio = (RadioButton)super.contentView.findViewById(R.id.radio_one);
        this.tracksRadio = (RadioButton)super.contentView.findViewById(R.id.radio_two);
        this.artistsRadio = (RadioButton)super.contentView.findViewById(R.id.radio_three);
        this.albumsRadio.setText((CharSequence)this.resources.getString(R.string.Albums));
        this.tracksRadio.setText((CharSequence)this.resources.getString(R.string.Tracks));
        this.artistsRadio.setText((CharSequence)this.resources.getString(R.string.Artists));
        this.albumsRadio.setBackgroundDrawable(this.resources.getDrawable(R.drawable.selector_qobuz_radiobtn_leftbg));
        this.tracksRadio.setBackgroundDrawable(this.resources.getDrawable(R.drawable.selector_qobuz_radiobtn_midbg));
        this.artistsRadio.setBackgroundDrawable(this.resources.getDrawable(R.drawable.selector_qobuz_radiobtn_rightbg));
        this.albumsRadio.setTextColor(DrawableUtils.createSelectorColor(ThemeColors.colorNormal, ThemeColors.colorSelected));
        this.tracksRadio.setTextColor(DrawableUtils.createSelectorColor(ThemeColors.colorNormal, ThemeColors.colorSelected));
        this.artistsRadio.setTextColor(DrawableUtils.createSelectorColor(ThemeColors.colorNormal, ThemeColors.colorSelected));
        // The title is shown in upper case regardless of the string resource's casing.
        this.titleView.setText((CharSequence)this.resources.getString(R.string.Favorites).toUpperCase());
        if (FavoritesFragment.favoriteItems != null) {
            // Because this runs on every view build, the first resume of a freshly built screen
            // finds no genres and hides the count.
            FavoritesFragment.favoriteItems.clear();
        }
        this.style(super.contentView);
        this.moreButton.setVisibility(View.VISIBLE);
        this.moreButton.setBackgroundResource(R.drawable.selector_icon_qobuz_more);
        if (this.albumsFragment == null) {
            this.albumsFragment = new AlbumsFragment();
        }
        // Albums is the default tab, matching the initial currentTab of 1.
        FragmentNavigator.replaceFragment(this.getActivity(), R.id.favorites_container, this.albumsFragment, false);
    }

    @Override
    public void setupListeners() {
        this.moreButton.setOnClickListener(new FavoritesGenresClickListener(this));
        this.backButton.setOnClickListener(new BackClickListener(this));
        this.tabGroup.setOnCheckedChangeListener(new FavoritesTabCheckedListener(this));
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        // Reapplied after the superclass theme so the count keeps its own color.
        this.genreCountView.setTextColor(ThemeColors.countTextColor);
    }
}
