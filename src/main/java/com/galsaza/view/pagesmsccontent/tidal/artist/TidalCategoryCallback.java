/*
 * Collects the section lists of ArtistDetailFragment from several category requests answered
 * through this callback type. Each response, success or failure, increments the static counter
 * contentSubtype, and a success stores its list in the field chosen by its category key. Once the
 * counter reaches contentType, refreshContent is called, so the page redraws only after the
 * expected number of responses has arrived.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.action.tidal.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

final class TidalCategoryCallback
    implements ListCallback
{

    final ArtistDetailFragment fragment;

    TidalCategoryCallback(ArtistDetailFragment artistdetailfragment)
    {
        fragment = artistdetailfragment;
    }

    @Override
    public final void onFailure()
    {
        // contentSubtype is static and so shared by every fragment instance; it is incremented
        // even without a handler. Example: with contentType 4, the fourth response triggers the
        // refresh.
        ArtistDetailFragment.contentSubtype = ArtistDetailFragment.contentSubtype + 1;
        // Without a handler the message is cleared and refreshContent is not called, even for the
        // last expected response.
        if (fragment.handler == null)
        {
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        } else
        if (ArtistDetailFragment.contentSubtype >= ArtistDetailFragment.contentType)
        {
            fragment.refreshContent();
            return;
        }
    }

    @Override
    public final void onSuccess(String s, int i, List<TidalMediaItem> list)
    {
        ArtistDetailFragment.contentSubtype = ArtistDetailFragment.contentSubtype + 1;
        if (fragment.handler == null)
        {
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        } else
        {
            // Keys are compared exactly; an unknown key stores nothing but still counts, and s
            // must be non-null.
            if (s.equals("Tracks"))
            {
                fragment.trackList = list;
            } else
            if (s.equals("ALBUMS"))
            {
                fragment.albumList = list;
            } else
            if (s.equals("EPSANDSINGLES"))
            {
                fragment.epsList = list;
            } else
            if (s.equals("COMPILATIONS"))
            {
                fragment.appearsList = list;
            }
            // The check uses >= rather than ==, so any response arriving after contentType is
            // reached also refreshes.
            if (ArtistDetailFragment.contentSubtype >= ArtistDetailFragment.contentType)
            {
                fragment.refreshContent();
                return;
            }
        }
    }
}
