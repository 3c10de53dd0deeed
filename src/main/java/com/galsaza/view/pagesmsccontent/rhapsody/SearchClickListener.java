/*
 * Handles the search page's buttons by comparing the clicked view with the fragment's fields.
 * Cancel leaves the page, delete clears the query, and each "more" button opens a full result page
 * for the current text. Clearing the text triggers SearchTextWatcher, which empties all four
 * result adapters.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.galsaza.view.alarm.util.StringUtils;

final class SearchClickListener
    implements android.view.View.OnClickListener
{
    final RhapsodySearchFragment owner;

    public final void onClick(View v)
    {
        // Cancel pops the back stack, and does nothing if the fragment is detached or no fragment
        // manager is available.
        if(v == owner.cancelView)
        {
            FragmentActivity activity = owner.getActivity();

            if (activity == null) return;
            FragmentManager fm = activity.getSupportFragmentManager();
            if (fm == null) return;
            // popBackStack is asynchronous, so the page is removed after this click returns.
            fm.popBackStack();
        }
        else
            if(v == owner.deleteButton)
                owner.searchEdit.setText("");
            else
                if(v == owner.moreArtistsButton)
                {
                    // The query is read at click time; an empty box opens nothing.
                    String s = owner.searchEdit.getText().toString();
                    if(!StringUtils.isEmpty(s))
                    {
                        RhapsodyMoreFragment searchresultfragment = new RhapsodyMoreFragment();
                        searchresultfragment.setQuery(s);
                        // The content type tells the more page what to list: 0 here for artists, 1
                        // for tracks, 2 for albums and 3 for playlists, matching the button
                        // pressed.
                        searchresultfragment.setContentType(0);
                        RhapsodySearchFragment.pushFragment(owner.getActivity(), searchresultfragment);
                    }
                    
                }
                else
                    if(v == owner.moreTracksButton)
                    {
                        // Same steps as the artists branch, differing only in content type 1.
                        String tracksQuery = owner.searchEdit.getText().toString();
                        if(!StringUtils.isEmpty(tracksQuery))
                        {
                            RhapsodyMoreFragment searchresultfragment1 = new RhapsodyMoreFragment();
                            searchresultfragment1.setQuery(tracksQuery);
                            searchresultfragment1.setContentType(1);
                            RhapsodySearchFragment.pushFragment(owner.getActivity(), searchresultfragment1);
                        }
                    }
                    else
                        if(v == owner.moreAlbumsButton)
                        {
                            // Albums use content type 2.
                            String albumsQuery = owner.searchEdit.getText().toString();
                            if(!StringUtils.isEmpty(albumsQuery))
                            {
                                RhapsodyMoreFragment searchresultfragment2 = new RhapsodyMoreFragment();
                                searchresultfragment2.setQuery(albumsQuery);
                                searchresultfragment2.setContentType(2);
                                RhapsodySearchFragment.pushFragment(owner.getActivity(), searchresultfragment2);
                            }
                        }else if(v == owner.morePlaylistsButton){
	                            // Playlists use content type 3; a click on any other view falls
	                            // through and does nothing.
	                            String playlistsQuery = owner.searchEdit.getText().toString();
	                            if(!StringUtils.isEmpty(playlistsQuery))
	                            {
	                                RhapsodyMoreFragment searchresultfragment3 = new RhapsodyMoreFragment();
	                                searchresultfragment3.setQuery(playlistsQuery);
	                                searchresultfragment3.setContentType(3);
	                                RhapsodySearchFragment.pushFragment(owner.getActivity(), searchresultfragment3);
	                            }
	                        }
    }


    /**
     * Holds the fragment so each click can read its current views and text.
     */
    SearchClickListener(RhapsodySearchFragment searchfragment)
    {
    	owner = searchfragment;
    }
}
