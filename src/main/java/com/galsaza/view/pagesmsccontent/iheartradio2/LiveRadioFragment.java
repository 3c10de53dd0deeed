/*
 * Shows talk podcast categories as a dropdown above a grid of podcasts. setupViews binds the views
 * and gets the category list from IHeartClient's cache or, when the cache is empty, through
 * CategoriesLoadCallback. loadStationNames then builds the labels, and selectStation requests
 * podcasts for one category, which EpisodesLoadCallback places in the grid. The dropdown listeners
 * share genrePopup, stations, stationNames and selectedIndex through package-visible fields.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import config.ThemeColors;
import com.skin.DrawableUtils;
import com.pulltorefresh.library.view.PTRGridView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart3.IHeartClient;
import com.galsaza.adapter2.RadioDetailsAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.m.a.ContentInfo;
import com.galsaza.model.m.a.PodcastRadio;
import com.galsaza.view.pagesmsccontent.menu.combobox.ComboBoxPopup;

import java.util.ArrayList;
import java.util.List;

public final class LiveRadioFragment extends IHeartBaseFragment {
    View header;
    private Button backButton = null;
    private Button moreButton = null;
    private TextView titleText = null;

    RelativeLayout pullDownLayout = null;
    private TextView typeText = null;
    ImageView arrowImage = null;

    /**
     * Created by GenreDropdownClickListener on the first open and reused after that.
     */
    ComboBoxPopup genrePopup = null;
    RelativeLayout contentLayout = null;
    View foreground;

    /**
     * Labels built from stations with null entries skipped, so index i matches stations index i
     * only when no entry was null.
     */
    List<String> stationNames = null;
    /**
     * Category list. EpisodesLoadCallback compares each reply's key with the name at selectedIndex
     * in this list.
     */
    List<ContentInfo> stations = null;
    /**
     * Podcasts currently in the grid, or null after an empty or failed load.
     */
    List<PodcastRadio> episodes = null;

    RadioDetailsAdapter gridAdapter = null;

    /**
     * Each callback and listener is created once and reused, so repeated loads share one instance.
     */
    CategoriesLoadCallback stationsLoadCallback = null;
    EpisodesLoadCallback episodesLoadCallback = null;
    EpisodeItemClickListener itemClickListener = null;

    /**
     * Index into stations of the open category; the popup marks it and category replies are
     * matched against it.
     */
    int selectedIndex = 0;

    @Override
    public final void setupViews() {
        header = this.contentView.findViewById(R.id.vheader);
        backButton = ((Button) this.contentView.findViewById(R.id.vback));
        titleText = ((TextView) this.contentView.findViewById(R.id.vtitle));
        titleText.setText(this.resources.getString(R.string.sourcemanage_iheartunregistered_004).toUpperCase());
        moreButton = ((Button) this.contentView.findViewById(R.id.vmore));
        moreButton.setVisibility(View.VISIBLE);
        style(this.contentView);

        gridView = ((PTRGridView) this.contentView.findViewById(R.id.vgrid));
        gridView.setPadding(this.resources.getDimensionPixelSize(R.dimen.px20), 0, this.resources.getDimensionPixelSize(R.dimen.px20), 0);
        gridView.getRefreshableView().setVerticalSpacing(0);
        gridView.getRefreshableView().setHorizontalSpacing(this.resources.getDimensionPixelSize(R.dimen.px20));

        pullDownLayout = ((RelativeLayout) this.contentView.findViewById(R.id.pull_down));
        typeText = ((TextView) this.contentView.findViewById(R.id.type));
        // -1 is opaque white as an ARGB int, and applyTheme later replaces it with the theme
        // colour.
        typeText.setTextColor(-1);
        arrowImage = ((ImageView) this.contentView.findViewById(R.id.iv_arrow));
        contentLayout = ((RelativeLayout) this.contentView.findViewById(R.id.layout_content));
        foreground = this.contentView.findViewById(R.id.view_forground);
        foreground.setVisibility(View.GONE);
        gridAdapter = new RadioDetailsAdapter(this);
        gridView.setAdapter(gridAdapter);

        // Uses cached categories when present. Otherwise it requests them and returns, and
        // CategoriesLoadCallback calls loadStationNames once they arrive.
        stations = IHeartClient.fetchTalkCategories();
        if ((stations == null) || (stations.size() == 0)) {
            if (stationsLoadCallback == null) {
                stationsLoadCallback = new CategoriesLoadCallback(this);
            }
            IHeartClient.loadTalkCategories(this.stationsLoadCallback);
            return;
        }
        loadStationNames();
    }

    @Override
    public final void setupListeners() {
        moreButton.setOnClickListener(new MoreButtonClickListener(this));
        backButton.setOnClickListener(new BackClickListener(this));

        if (itemClickListener == null) {
            itemClickListener = new EpisodeItemClickListener(this);
        }
        // Grid taps go to EpisodeItemClickListener, which opens the detail page for the tapped
        // podcast.
        gridAdapter.rowClickListener = itemClickListener;
        pullDownLayout.setOnClickListener(new GenreDropdownClickListener(this));
    }

    @Override
    public final void applyTheme() {
        Drawable tinted = null;
        super.applyTheme();

        WAApplication app = WAApplication.instance;
        Drawable arrow = this.resources.getDrawable(R.drawable.sourcemanage_iheartliveradio_001_default);
        int color = ThemeColors.themeColor;
        // The arrow is tinted with the theme colour only when both the drawable and its wrapped
        // copy exist; otherwise the image keeps its layout drawable.
        if (arrow != null) {
            Drawable wrapped = DrawableUtils.wrap(arrow);
            if (wrapped != null) {
                DrawableCompat.setTint(wrapped, color);
                tinted = wrapped;
            }
        }
        if (tinted != null) {
            arrowImage.setImageDrawable(tinted);
        }
        typeText.setTextColor(ThemeColors.themeColor);
    }

    /**
     * Builds the dropdown labels from each category's type, skipping null entries, then opens the
     * category at index 3, or the first one when there are fewer than four.
     */
    final void loadStationNames() {
        List<ContentInfo> stationList = stations;
        List<String> list;
        if ((stationList != null) && (stationList.size() != 0)) {
            list = new ArrayList<>();
            for (int i = 0; i < stationList.size(); i++) {
                ContentInfo station = stationList.get(i);
                if (station != null) {
                    list.add(station.type);
                }
            }
        } else {
            list = null;
        }
        // Both callers reach this point only after checking that stations is non-empty, and the
        // label lookup below relies on that check.
        stationNames = list;
        // The category at index 3 is opened first when stationNames holds at least four names.
        int first = (stationNames.size() > 3) ? 3 : 0;
        typeText.setText(stationNames.get(first));
        selectStation(first);
    }

    // Turns the dropdown arrow down when the list opens and back up when it closes.
    static void rotateArrow(LiveRadioFragment fragment, boolean expand) {
        RotateAnimation animation;
        if (expand) {
            // Rotation is about the image centre: 0 to 180 degrees on open and 180 to 360 on
            // close, so the arrow ends where it started. fillAfter holds the end angle after the
            // 100 ms run.
            animation = new RotateAnimation(0.0F, 180.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        } else {
            animation = new RotateAnimation(180.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        }
        animation.setDuration(100L);
        animation.setFillAfter(true);
        fragment.arrowImage.startAnimation(animation);
    }

    /**
     * Static entry point for GenreItemClickListener, because selectStation is private.
     */
    static void pickStation(LiveRadioFragment fragment, int index) {
        fragment.selectStation(index);
    }

    private void selectStation(int index) {
        // A null or empty stations list, or an index outside 0 to size minus 1, leaves both the
        // selection and the grid unchanged.
        if ((stations == null) || (stations.size() == 0)) {
            return;
        }
        if ((index < 0) || (index >= stations.size())) {
            return;
        }

        selectedIndex = index;
        // This label lookup assumes stationNames lines up with stations at this index.
        typeText.setText(stationNames.get(selectedIndex));

        // EpisodesLoadCallback hides this loading text once the reply for the matching category
        // arrives.
        showLoadingFor(this.resources.getString(R.string.loading), 10000L);
        if (episodesLoadCallback == null) {
            episodesLoadCallback = new EpisodesLoadCallback(this);
        }
        // The request is keyed by the category name, and the callback compares that key with the
        // name at selectedIndex to drop replies for categories no longer open.
        IHeartClient.loadPodcastsByCategory(stations.get(index).name, this.episodesLoadCallback);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views, listeners and theme are set up only on first creation. Later calls return the
        // same contentView, so the category load is not repeated.
        if (this.contentView == null) {
            this.contentView = inflater.inflate(R.layout.frag_niheartradio_liveradio, null);
            setupViews();
            setupListeners();
            applyTheme();
        }


        return this.contentView;
    }
}
