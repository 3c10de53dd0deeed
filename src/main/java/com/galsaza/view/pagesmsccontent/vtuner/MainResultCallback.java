/*
 * Receives the vTuner list produced after login for the main fragment. Both outcomes first clear
 * the wait message. Success filters the items, while failure reuses the fragment's current list.
 * Either way a MainListUpdater posted on the fragment's handler applies the list, and this is
 * skipped while the handler or adapter is still null.
 */
package com.galsaza.view.pagesmsccontent.vtuner;

import com.galsaza.action.vtuner.VtunerListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.vtuner.VTunerItem;
import com.galsaza.model.vtuner.VtunerDir;

import java.util.ArrayList;
import java.util.List;

final class MainResultCallback implements VtunerListCallback
{
    final VTunerMainFragment fragment;
    
    MainResultCallback(VTunerMainFragment _f)
    {
        super();
        fragment = _f;
    }
    
    @Override
    public final void onFailure()
    {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        if ((fragment.handler != null)
         && (fragment.adapter != null))
        {
            fragment.handler.post(
                    new MainListUpdater(fragment, fragment.items));
        }
    }

    @Override
    public final void onSuccess(List<VTunerItem> items)
    {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        // keep stations and non-podcast directories, then upstream
        List<VTunerItem> filtered = filterItems(items);
        if ((fragment.handler != null)
         && (fragment.adapter != null))
        {
            fragment.handler.post(
                    new MainListUpdater(fragment, filtered));
        }
    }

    /**
     * Returns a new list in the original order and never returns null. Null entries are dropped,
     * as are "Dir" items whose path contains "Podcasts" and items with any other title. Example:
     * [Dir path "Genres", Dir path "Podcasts/News", Station, null] keeps only the Genres dir and
     * the station.
     */
    private static List<VTunerItem> filterItems(List<VTunerItem> list)
    {
        List<VTunerItem> filtered = new ArrayList<VTunerItem>();
        if (list != null && list.size() > 0)
        {
            int size = list.size();
            for (int index = 0; index < size; index++)
            {
                VTunerItem item = list.get(index);
                if (item != null)
                {
                    if (item.title.equals("Dir"))
                    {
                        if (!((VtunerDir)item).path.contains("Podcasts"))
                        {
                            filtered.add(item);
                        }
                    }
                    else if (item.title.equals("Station"))
                    {
                        filtered.add(item);
                    }
                }
            }
        }
        return filtered;
    }
}
