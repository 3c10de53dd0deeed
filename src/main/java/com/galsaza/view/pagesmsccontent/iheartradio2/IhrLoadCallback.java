/*
 * Handles the result of loading the favorites list for IHeartRadioAlarmFragment. Every outcome,
 * whether an error, an empty list or a filled list, ends by calling markFavoritesLoaded and then
 * onListLoaded on the fragment. A filled list is also stored, completed from cache and shown.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart3.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.m.a.RecentItem;

import java.util.List;

final class IhrLoadCallback implements ListCallback<RecentItem> {
    final IHeartRadioAlarmFragment owner;

    IhrLoadCallback(IHeartRadioAlarmFragment fragment)
    {
        super();
        owner = fragment;
    }

    @Override
    public final void onError()
    {
        IHeartRadioAlarmFragment.markFavoritesLoaded(owner);
        IHeartRadioAlarmFragment.onListLoaded(owner);
        String s = owner.resources.getString(R.string.ihr_load_failed);
        WAApplication.instance.showToast(owner.getActivity(), s);
    }

	@Override
	public final void onResult(List<RecentItem> list, boolean flag)
	{
	    if(list != null && list.size() != 0)
	    {
	        owner.favoriteList = list;
	        IHeartRadioAlarmFragment.fillRecentInfoFromCache(owner);
	        owner.adapter.setRecents(owner.favoriteList);
	        // Further info is requested only when flag is false; whatever fillRecentInfoFromCache
	        // filled in stays shown either way.
	        if(!flag)
	            IHeartRadioAlarmFragment.requestRecentInfo(owner);
	        IHeartRadioAlarmFragment.markFavoritesLoaded(owner);
	        IHeartRadioAlarmFragment.onListLoaded(owner);
	    } else
	    {
	        owner.adapter.setRecents(null);
	        owner.favoriteList = null;
	        IHeartRadioAlarmFragment.markFavoritesLoaded(owner);
	        IHeartRadioAlarmFragment.onListLoaded(owner);
	    }
	}
}
