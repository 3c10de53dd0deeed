/*
 * Single click handler shared by DeezerSearchFragment's search head, search text, back button and
 * four see-all buttons, told apart by reference. The search views open the history popup and
 * prefill it with the current query. Back pops the support back stack. Each see-all button opens a
 * DeezerSearchResultFragment for its stored section item, titled with the section title
 * upper-cased.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class SearchClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        DeezerSearchResultFragment searchresultfragment;
        if (view == fragment.searchHeadView || view == fragment.searchTextView) {
            fragment.searchDialog.show(view);
            // Passes the current query, which is an empty string before the first search.
            fragment.searchDialog.setLastSearch(fragment.query);
        } else if (view == fragment.backButton) {
            FragmentActivity fragmentactivity = fragment.getActivity();
            // Nothing is popped while the fragment has no activity.
            if (fragmentactivity != null && fragmentactivity.getSupportFragmentManager() != null)
                fragmentactivity.getSupportFragmentManager().popBackStack();
        } else if (view == fragment.albumsButton) {
            // A null section item means no result filled it, so the tap does nothing.
            if (fragment.albumsItem != null) {
                searchresultfragment = new DeezerSearchResultFragment();
                searchresultfragment.setItem(fragment.albumsItem);
                // toUpperCase is called on title directly, so a section item needs a non-null
                // title; it uses the default locale.
                String albumsTitle = fragment.albumsItem.title.toUpperCase();
                if (albumsTitle != null)
                    searchresultfragment.titleText = albumsTitle;
                searchresultfragment.pushFragment(fragment.getActivity(), searchresultfragment);
            }
        } else if (view == fragment.artistsButton) {
            if (fragment.artistsItem != null) {
                searchresultfragment = new DeezerSearchResultFragment();
                searchresultfragment.setItem(fragment.artistsItem);
                String artistsTitle = fragment.artistsItem.title.toUpperCase();
                if (artistsTitle != null)
                    searchresultfragment.titleText = artistsTitle;
                searchresultfragment.pushFragment(fragment.getActivity(), searchresultfragment);
            }
        } else if (view == fragment.tracksButton) {
            if (fragment.tracksItem != null) {
                searchresultfragment = new DeezerSearchResultFragment();
                searchresultfragment.setItem(fragment.tracksItem);
                String tracksTitle = fragment.tracksItem.title.toUpperCase();
                if (tracksTitle != null)
                    searchresultfragment.titleText = tracksTitle;
                searchresultfragment.pushFragment(fragment.getActivity(), searchresultfragment);
            }
        } else if (view == fragment.playlistsButton && fragment.playlistsItem != null) {
            searchresultfragment = new DeezerSearchResultFragment();
            searchresultfragment.setItem(fragment.playlistsItem);
            String s = fragment.playlistsItem.title.toUpperCase();
            if (s != null)
                searchresultfragment.titleText = s;
            searchresultfragment.pushFragment(fragment.getActivity(), searchresultfragment);
        }
    }

    final DeezerSearchFragment fragment;

    SearchClickListener(DeezerSearchFragment deezersearchfragment) {
        fragment = deezersearchfragment;
    }
}
