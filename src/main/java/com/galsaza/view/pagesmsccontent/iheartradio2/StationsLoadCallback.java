/*
 * Puts the result of the station content load into IheartStationsFragment. A non-empty list goes
 * to both the adapter and stations and clears the empty state. A null or empty list and an error
 * both clear them and show the empty text. Every path calls showMessageOnUi with false, and only
 * an error while IHeartMainFragment.selectedTab is 2 also shows a failure toast.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart3.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.m.a.StationGroup;
import com.galsaza.view.pagesmsccontent.iheart.IHeartMainFragment;

import java.util.List;

final class StationsLoadCallback implements ListCallback<StationGroup>
{
    final IheartStationsFragment owner;

    @Override
    public final void onError()
    {
        // An error leaves the grid empty, as an empty result does.
        owner.adapter.setItems(null);
        owner.stations = null;
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
        IHeartBaseFragment.setEmptyState(owner.contentView, true, owner.resources.getString(R.string.global_none_search));
        if(IHeartMainFragment.selectedTab == 2)
        {
            String s = owner.resources.getString(R.string.ihr_load_failed);
            WAApplication.instance.showToast(owner.getActivity(), s);
        }
    }

    @Override
    public final void onResult(List<StationGroup> list, boolean flag)
    {
        if(list == null || list.size() == 0)
        {
            owner.adapter.setItems(null);
            owner.stations = null;
            IHeartBaseFragment.setEmptyState(owner.contentView, true, owner.resources.getString(R.string.global_none_search));
            WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
        } else
        {
            // The adapter and stations get the same list, so StationClickListener positions match
            // the rows.
            owner.adapter.setItems(list);
            owner.stations = list;
            IHeartBaseFragment.setEmptyState(owner.contentView, false, null);
            WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
        }
    }

    StationsLoadCallback(IheartStationsFragment albumsfragment)
    {
        super();
        owner = albumsfragment;
    }
}
