/*
 * On success, the returned map is ignored and the play status is read again through
 * updatePlayStatus. Errors cause no UI change.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class ReloadCallback implements ResultCallback
{
    final RadioPodcastDetailFragment fragment;
    
    ReloadCallback(final RadioPodcastDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public void onError(final Throwable t) {
    }
    
    @Override
    public void onSuccess(final Map map) {
        this.fragment.updatePlayStatus();
    }
}
