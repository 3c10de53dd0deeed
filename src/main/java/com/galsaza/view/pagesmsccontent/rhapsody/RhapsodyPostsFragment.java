/*
 * Shows a pull-to-refresh list of posts under a genre pull-down header. In list type 1 it takes
 * genres from RhapsodyCache, or fetches them through PostsLoadCallback, then builds names and
 * loads the first genre's posts through GenrePostsCallback; GenreDropdownClickListener and
 * DropdownItemClickListener let the user switch genre. In list type 2 the header is hidden and
 * only posts passed to setPosts appear. Package-private fields are the state these helper classes
 * read and write.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.skin.DrawableLoader;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.ListCallback;
import com.galsaza.action.rhapsody.MusicServiceApi;
import com.galsaza.action.rhapsody.RhapsodyCache;
import com.galsaza.rhapsody.PostsAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.DetailModel;
import com.galsaza.model.rhapsody.TrackNode;
import com.galsaza.view.pagesmsccontent.menu.combobox.ComboBoxPopup;

import config.ThemeColors;

import java.util.ArrayList;
import java.util.List;

public final class RhapsodyPostsFragment extends RhapsodyContentFragment {
    public RhapsodyPostsFragment() {
        pullDownView = null;
        genreLabel = null;
        arrowIcon = null;
        genrePopup = null;
        container = null;
        genreItems = null;
        genreNames = null;
        posts = null;
        postsAdapter = null;
        // The type defaults to 1, the genre pull-down mode. setListType can change it before
        // onActivityCreated reads it.
        listType = 1;
        // Both helpers are built once per fragment and keep this fragment as owner, so the popup
        // listeners can reach its views.
        genresCallback = new PostsLoadCallback(this);
        dropdownClickListener = new GenreDropdownClickListener(this);
        postsCallback = null;
    }

    @Override
    public final void setupViews() {
        listView = (PTRListView) contentView.findViewById(R.id.vlist);
        pullDownView = (RelativeLayout) contentView.findViewById(R.id.pull_down);
        genreLabel = (TextView) contentView.findViewById(R.id.type);
        arrowIcon = (ImageView) contentView.findViewById(R.id.iv_arrow);
        container = (RelativeLayout) contentView.findViewById(R.id.container);
        // Overlay shown while the genre popup is open; it starts hidden.
        overlay = contentView.findViewById(R.id.view_forground);
        style(contentView);
        overlay.setVisibility(View.GONE);
        postsAdapter = new PostsAdapter(this);
        listView.setAdapter(postsAdapter);
        listView.getRefreshableView().setDivider(new ColorDrawable(resources.getColor(R.color.transparent)));
        // A transparent 4 px divider leaves a gap between rows.
        listView.getRefreshableView().setDividerHeight(4);
    }

    public final void setPosts(final List<DetailModel> list) {
        posts = list;
    }

    @Override
    public final void setupListeners() {
        pullDownView.setOnClickListener(dropdownClickListener);
        listView.setOnItemClickListener(new PostItemClickListener(this));
    }

    /**
     * Values other than 1 and 2 are ignored, and the previous type stays.
     */
    public final void setListType(final int type) {
        if (type == 1 || type == 2) {
            listType = type;
        }
    }

    @Override
    public final void applyTheme() {
        // Tints the genre label and the arrow with the theme's primary color. The arrow keeps its
        // layout image if the skin drawable can't be loaded or wrapped.
        int color = ThemeColors.primaryColor;
        if (this.genreLabel != null) {
            this.genreLabel.setTextColor(color);
        }
        WAApplication waApplication = WAApplication.instance;
        Drawable drawable = null;
        Drawable loaded = DrawableLoader.loadDrawable("sourcemanage_iheartliveradio_001_default");
        if (loaded != null) {
            WAApplication waApplication2 = WAApplication.instance;
            if (!(loaded == null)) {
                Drawable wrapped = DrawableUtils.wrapDrawable(loaded);
                if (wrapped != null) {
                    DrawableCompat.setTint(wrapped, color);
                    drawable = wrapped;
                }
            }
            if (drawable != null) {
                this.arrowIcon.setImageDrawable(drawable);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and setup run only once; later calls return the cached view.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_rhapsody_all_posts, null);
            setupViews();
            setupListeners();
            applyTheme();
        }
        return contentView;
    }

    @Override
    public final void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);
        // In type 1, cached genres are used when present. Otherwise the cache is refreshed and
        // work continues in PostsLoadCallback.
        if (listType == 1) {
            genreItems = RhapsodyCache.getInstance().getExtraItems();
            if (genreItems == null || genreItems.size() == 0) {
                RhapsodyCache.getInstance().refresh(genresCallback);
                return;
            } else {
                populateGenreNames();
                return;
            }
        } else if (listType == 2) {
            // In type 2 there is no genre switching: posts given through setPosts are shown, or
            // the no-posts message if there are none.
            pullDownView.setVisibility(View.GONE);
            if (posts != null && posts.size() > 0) {
                postsAdapter.setItems(posts);
                showEmptyView(contentView, false, null);
                return;
            } else {
                showEmptyView(contentView, true, resources.getString(R.string.no_posts_are_available_for_this_genre));
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A popup still showing is closed when the fragment is destroyed, which also runs
        // DropdownDismissListener; a closed popup is left as it is.
        if (genrePopup != null && genrePopup.isShowing()) {
            genrePopup.dismiss();
            genrePopup = null;
            overlay.setVisibility(View.GONE);
        }
    }

    final void populateGenreNames() {
        // Runs only while there are no names yet, so a later call doesn't rebuild the names or
        // reload the first genre.
        if (genreNames == null || genreNames.size() == 0) {
            if (genreItems == null) {
                genreNames = null;
            } else {
                // Names keep the order of genreItems, so one index picks the same genre in both
                // lists.
                genreNames = new ArrayList();
                for (int i = 0; i < genreItems.size(); i++) {
                    genreNames.add(genreItems.get(i).title);
                }
            }
            // The first genre is labelled and loaded right away.
            genreLabel.setText((CharSequence) genreNames.get(0));
            loadPosts(0);
        }
    }

    final void loadPosts(int index) {
        // selectedIndex changes before the category check, so it moves even when the genre has no
        // categories and no request is sent.
        selectedIndex = index;
        TrackNode node = genreItems.get(index);
        if (node.categories == null || node.categories.size() <= 0) {
            return;
        }
        showLoadingToast(resources.getString(R.string.loading), 5000L);
        if (postsCallback == null) {
            postsCallback = new GenrePostsCallback(this);
        }
        // Queries with the genre's first category id; the one GenrePostsCallback is reused across
        // genre switches.
        MusicServiceApi.getGenrePosts(node.categories.get(0).id, 50, postsCallback);
    }

    /**
     * View fields stay null until setupViews fills them.
     */
    RelativeLayout pullDownView;
    TextView genreLabel;
    ComboBoxPopup genrePopup;
    RelativeLayout container;
    View overlay;
    List<TrackNode> genreItems;
    List<String> genreNames;
    ImageView arrowIcon;
    PostsAdapter postsAdapter;
    List<DetailModel> posts;
    /**
     * Index into genreItems and genreNames of the genre whose posts were last requested.
     */
    int selectedIndex;
    private ListCallback genresCallback;
    private View.OnClickListener dropdownClickListener;
    private int listType;
    GenrePostsCallback postsCallback;
}
