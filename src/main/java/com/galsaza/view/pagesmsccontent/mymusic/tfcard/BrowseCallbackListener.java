/*
 * Receives the reply to the queue-clear request that TfCardMusicFragment makes when its activity
 * is created. Both outcomes move the work onto the fragment's handler: success as a
 * CheckStatusTask carrying the reply string, failure as a PlayTfCardTask.
 */
package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import com.galsaza.service.StringCallback;

final class BrowseCallbackListener implements StringCallback {
    final TfCardMusicFragment fragment;

    BrowseCallbackListener(TfCardMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(String message) {
        // With no handler the reply is dropped.
        if (this.fragment.handler != null) {
            this.fragment.handler.post(new CheckStatusTask(this, message));
        }
    }

    @Override
    public final void onFailure() {
        if (this.fragment.handler != null) {
            this.fragment.handler.post(new PlayTfCardTask(this));
        }
    }
}
