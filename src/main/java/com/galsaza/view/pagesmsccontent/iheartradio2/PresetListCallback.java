/*
 * Receives the list of channels for the live radio fragment. An empty or null result hides the
 * pull-down control and shows the no-results state. Otherwise the fragment stores the channels and
 * their names, shows the first name and selects channel 0.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart3.ListCallback;

import java.util.List;

final class PresetListCallback
        implements ListCallback<com.galsaza.model.m.a.ContentInfo>
{
    final IHeartLiveRadioFragment fragment;

    
    PresetListCallback(IHeartLiveRadioFragment liveRadioFragment)
    {
        fragment = liveRadioFragment;
    }


    /**
     * Failures are ignored, so the view keeps its previous state.
     */
    @Override
    public final void onError() { }


    @Override
    public final void onResult(List<com.galsaza.model.m.a.ContentInfo> data, boolean hasMore)
    {
        if ((data == null) || (data.size() == 0))
        {
            fragment.pullDown.setVisibility(View.GONE);
            IHeartLiveRadioFragment.setEmptyState(fragment.contentView, true, fragment.resources.getString(R.string.global_none_search));
            return;
        }
        fragment.pullDown.setVisibility(View.VISIBLE);
        IHeartLiveRadioFragment.setEmptyState(fragment.contentView, false, null);
        // Channels are stored before toNameList reads them back from the fragment.
        fragment.channels = data;
        fragment.channelNames = IHeartLiveRadioFragment.toNameList(fragment.channels);
        fragment.typeView.setText((CharSequence)fragment.channelNames.get(0));
        fragment.selectChannel(0);
    }
}
