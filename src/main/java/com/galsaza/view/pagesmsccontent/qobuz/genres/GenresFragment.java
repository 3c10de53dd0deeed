/*
 * Lets the user pick genres from a list with an All genres header row. viewMode picks where the
 * list comes from and goes back to: 1 uses FavoritesFragment.favoriteItems, 2 uses
 * PurchasesFragment.purchases, and any other value uses the UserCache list. onResume loads that
 * list, sets the header state and starts a catalog fetch whose result GenresResultCallback merges
 * in. Header and row taps become messages handled by MessageHandler, which edits the selected
 * flags; BackClickListener saves and closes, and CloseClickListener only closes.
 */
package com.galsaza.view.pagesmsccontent.qobuz.genres;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import config.ThemeColors;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.CatalogJsonParser;
import com.galsaza.action.qobuz.UserCache;
import com.galsaza.adapter3.GenresAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.qobuz.Genre;
import com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment;
import com.galsaza.view.pagesmsccontent.qobuz.favorites.FavoritesFragment;
import com.galsaza.view.pagesmsccontent.qobuz.purchases.PurchasesFragment;

import java.util.ArrayList;
import java.util.List;

public final class GenresFragment extends BaseChartsFragment {
    GenresAdapter adapter;
    /**
     * Current genre list; each entry is cast to Genre wherever it is read. It may be replaced on
     * resume and by a catalog fetch, and may be null when the chosen source has no list.
     */
    List<DeviceModelBase> genres;
    private RelativeLayout headerLayout;
    private TextView headerText;
    private View headerView;
    /**
     * Check icon on the All genres header; visible whenever allSelected is true.
     */
    ImageView iconView;
    private ListView listView;
    private RelativeLayout noneLayout;
    private Resources resources;
    private TextView confirmView;
    /**
     * Source of the list: 1 favorites, 2 purchases, anything else the cached genres.
     */
    int viewMode;

    /**
     * A MessageHandler, which applies All_Genres and Other_Genre messages and also runs the posted
     * refresh tasks.
     */
    Handler handler;
    /**
     * True when every genre, or none, counts as selected; toggled by the header and recomputed
     * after each row tap.
     */
    boolean allSelected;

    public GenresFragment() {
        viewMode = 0;
        listView = null;
        confirmView = null;
        resources = null;
        adapter = null;
        noneLayout = null;
        headerLayout = null;
        headerView = null;
        iconView = null;
        headerText = null;
        genres = new ArrayList<>();
        allSelected = false;
        handler = new MessageHandler(this);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        // Built only once; later calls return the cached view without setting up views or
        // listeners again.
        if (contentView == null) {
            contentView = layoutinflater.inflate(R.layout.frag_main_genres, null);
            setupViews();
            setupListeners();
            // Themed here directly, matching what the applyTheme override does.
            super.applyTheme();
            confirmView.setBackgroundColor(ThemeColors.backgroundColor);
        }
        return contentView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        allSelected = false;
        // The list is reread from its source on every resume, so edits saved by BackClickListener
        // show up the next time.
        if (viewMode == 1)
            genres = FavoritesFragment.favoriteItems;
        else if (viewMode == 2)
            genres = PurchasesFragment.purchases;
        else
            genres = UserCache.getInstance().getCachedList();
        if (genres != null) {
            // When all genres or none are selected the header shows as checked; for example 0 of 5
            // selected counts as all, and in modes 1 and 2 those genres are then actually marked
            // selected.
            if (hasUnselected()) {
                allSelected = false;
                iconView.setVisibility(View.INVISIBLE);
            } else {
                allSelected = true;
                iconView.setVisibility(View.VISIBLE);
                if (viewMode == 2 || viewMode == 1)
                    selectAll();
            }
            // Posted so the adapter is refreshed on the handler after this method returns.
            handler.post(new GenreRefreshTask(this));
        } else {
            // With no list the header shows as checked.
            allSelected = true;
            iconView.setVisibility(View.VISIBLE);
        }
        // Fetched on every resume; the callback keeps the selection of genres already held.
        CatalogJsonParser.fetchGenres(new GenresResultCallback(this));
    }

    public final void setViewMode(int i) {
        viewMode = i;
    }

    /**
     * Marks every genre selected in place; does nothing for a null or empty list.
     */
    final void selectAll() {
        if (genres != null && genres.size() > 0) {
            for (int i = 0; i < genres.size(); i++) {
                Genre genre = (Genre) genres.get(i);
                genre.selected = true;
                genres.set(i, genre);
            }
        }
    }

    // True when some, but not all, genres are unselected
    final boolean hasUnselected() {
        boolean flag;
        if (genres != null && genres.size() > 0) {
            int unselected = 0;
            int i = genres.size();
            for (int j = 0; j < i; j++) {
                Genre genre = (Genre) genres.get(j);
                if (!genre.selected)
                    unselected++;
            }
            // Example: 2 of 5 unselected gives true; 0 or 5 unselected gives false, as does a null
            // or empty list.
            if (unselected != 0 && unselected < i)
                flag = true;
            else
                flag = false;
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public final void setupViews() {
        resources = WAApplication.instance.getResources();
        listView = (ListView) contentView.findViewById(R.id.vlist);
        confirmView = (TextView) contentView.findViewById(R.id.vconfirm);
        // The header is inflated separately and added before setAdapter, so it sits above the
        // genre rows.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_genres_header, null);
        noneLayout = (RelativeLayout) headerView.findViewById(R.id.vnonelayout);
        headerLayout = (RelativeLayout) headerView.findViewById(R.id.vheaderlayout);
        headerText = (TextView) headerView.findViewById(R.id.vtxt1);
        iconView = (ImageView) headerView.findViewById(R.id.vicon);
        headerText.setText(resources.getString(R.string.All_genres).toUpperCase());
        listView.addHeaderView(headerView);
        adapter = new GenresAdapter(getActivity());
        listView.setAdapter(adapter);
        style(contentView);
    }

    @Override
    public final void setupListeners() {
        confirmView.setOnClickListener(new BackClickListener(this));
        noneLayout.setOnClickListener(new CloseClickListener(this));
        headerLayout.setOnClickListener(new AllGenresClickListener(this));
        adapter.setListener(new GenreSelectListener(this));
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
        confirmView.setBackgroundColor(ThemeColors.backgroundColor);
    }
}
