/*
 * Applies paged station results to the live radio fragment only when the result key equals the id
 * of the currently selected channel. Responses for any other channel are ignored. Both errors and
 * empty results clear the list and show the no-results state, and an error also shows a
 * load-failure toast.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart3.PagedListCallback;
import com.galsaza.app.WAApplication;

import java.util.List;

final class  SearchResultCallback
        implements PagedListCallback
{
    final IHeartLiveRadioFragment fragment; 



    @Override
    public final void onError(Object key)
    {
        // The key must be a String, or the cast throws.
        String str = (String)key;
        // A key that no longer matches the selected channel id is ignored, so a late reply cannot
        // overwrite the current list.
        if (str.equals(fragment.channels.get(fragment.currentIndex).id))
        {
            fragment.adapter.setItems(null);
            fragment.stations = null;
            IHeartLiveRadioFragment.setEmptyState(fragment.contentView, true, fragment.resources.getString(R.string.global_none_search));
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
            WAApplication.instance.showToast(fragment.getActivity(), fragment.resources.getString(R.string.ihr_load_failed));
        }
    }


    @Override
    @SuppressWarnings("unchecked")
    public final void onResult(Object key, List items, boolean append)
    {
        String str = (String)key;
        if (str.equals(fragment.channels.get(fragment.currentIndex).id))
        {
            // Null or empty items are treated like an error, but without the toast.
            if ((items == null) || (items.size() == 0))
            {
                fragment.adapter.setItems(null);
                fragment.stations = null;
                IHeartLiveRadioFragment.setEmptyState(fragment.contentView, true, fragment.resources.getString(R.string.global_none_search));
                WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
                return;
            }
            // stations becomes this list whether or not append is set.
            fragment.stations = items;
            // Cached images are filled in before the adapter receives the list.
            fragment.fillCachedArtistImages();
            fragment.adapter.setItems(fragment.stations);
            // New artist images are requested only for non-appended results.
            if (!append)
            {
                fragment.requestArtistImages();
            }
            IHeartLiveRadioFragment.setEmptyState(fragment.contentView, false, null);
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        }
    }

    
    SearchResultCallback(IHeartLiveRadioFragment liveRadioFragment)
    {
        fragment = liveRadioFragment;
    }
}
