/*
 * Fills the two genre sections of the main page from one loaded genre list. The whole list goes to
 * the top-genres grid through a TagAdapter given the count 8. The items from index 8 on become the
 * all-genres list, which is also stored in RhapsodyCache. Each section's layout is inflated from
 * its ViewStub on first use only. Every path, including errors and empty results, sets the static
 * browseGenresLoaded and allGenresLoaded flags and then calls hideLoadingIfReady, so the shared
 * loading state can complete.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.ListCallback;
import com.galsaza.action.rhapsody.RhapsodyCache;
import com.galsaza.rhapsody.RhapsodyGenreAdapter;
import com.galsaza.rhapsody.TagAdapter;
import com.galsaza.model.rhapsody.TrackNode;
import com.galsaza.view.ExpendGridView;

import java.util.List;

import config.ThemeColors;

final class CategoryListCallback implements ListCallback<TrackNode> {
    private final MusicListFragment fragment;

    CategoryListCallback(MusicListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Both genre sections are marked done on failure, so the other sections can still finish the
     * loading state.
     */
    @Override
    public final void onError(Throwable error) {
        MusicListFragment.browseGenresLoaded = true;
        MusicListFragment.allGenresLoaded = true;
        this.fragment.hideLoadingIfReady();
    }

      @Override
      public final void onLoaded(List<TrackNode> items) {
        if ((items != null) && (items.size() != 0)) {
          this.fragment.topGenres = items;
          if ((this.fragment.topGenres != null) && (this.fragment.topGenres.size() != 0))
          {
            // A ViewStub leaves the hierarchy once inflated, so its id cannot be found again; this
            // null check keeps a reload from looking up the stub a second time, and the reload
            // only replaces the adapter.
            if (this.fragment.browseGenresMoreLayout == null)
            {
              ((ViewStub)this.fragment.contentView.findViewById(R.id.viewstub_browse_genres_more)).inflate();
              this.fragment.browseGenresMoreLayout = ((LinearLayout)this.fragment.contentView.findViewById(R.id.browse_genres_more));
              this.fragment.browseGenresMoreGrid = ((ExpendGridView)this.fragment.contentView.findViewById(R.id.browse_genres_more_grid));
              this.fragment.browseGenresTitle = ((TextView)this.fragment.contentView.findViewById(R.id.tv_title));
              this.fragment.browseGenresMoreGrid.setFocusable(false);
              this.fragment.browseGenresTitle.setTextColor(ThemeColors.titleColor);
              this.fragment.browseGenresMoreGrid.setOnItemClickListener(new TopGenresItemClickListener(this.fragment));
            }
            this.fragment.browseGenresMoreGrid.setAdapter(new TagAdapter(this.fragment.topGenres, 8));
            MusicListFragment.browseGenresLoaded = true;
            this.fragment.hideLoadingIfReady();
          }
          // Fewer than 9 items leaves nothing past index 8, so the all-genres section is marked
          // finished without being shown; for example, 8 items fill only the top grid.
          if (items.size() < 9)
          {
            MusicListFragment.allGenresLoaded = true;
            this.fragment.hideLoadingIfReady();
          }
          else
          {
            // For 20 items this takes indices 8 to 19, a 12-item view backed by the loaded list.
            this.fragment.allGenres = items.subList(8, items.size());
            if ((this.fragment.allGenres != null) && (this.fragment.allGenres.size() != 0))
            {
              if (this.fragment.genresLayout == null)
              {
                ((ViewStub)this.fragment.contentView.findViewById(R.id.viewstub_genres)).inflate();
                this.fragment.genresLayout = ((LinearLayout)this.fragment.contentView.findViewById(R.id.genres));
                this.fragment.allGenresGrid = ((ExpendGridView)this.fragment.contentView.findViewById(R.id.all_genres_grid));
                this.fragment.allGenresGrid.setFocusable(false);
                this.fragment.allGenresGrid.setOnItemClickListener(new AllGenresItemClickListener(this.fragment));
              }
              RhapsodyCache.getInstance().setExtraItems(this.fragment.allGenres);
              this.fragment.allGenresGrid.setAdapter(new RhapsodyGenreAdapter(this.fragment, this.fragment.allGenres));
              MusicListFragment.allGenresLoaded = true;
              this.fragment.hideLoadingIfReady();
            }
          }
        }
        else {
          // A null or empty result has nothing to show, but both flags are still set so the
          // loading state is not held up.
          MusicListFragment.browseGenresLoaded = true;
          MusicListFragment.allGenresLoaded = true;
          this.fragment.hideLoadingIfReady();
        }
      }
}
