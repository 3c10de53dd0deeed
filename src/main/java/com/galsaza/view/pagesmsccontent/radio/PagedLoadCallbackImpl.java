/*
 * Receives station pages from the content loader for the genre fragment. onUpdate gives each page
 * to AppendItemsTask on the handler. onSuccess ignores its result, and onError only clears the
 * wait message.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class PagedLoadCallbackImpl implements RadioStationListCallback {
    final GenreTypeFragment owner;

    PagedLoadCallbackImpl(GenreTypeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onUpdate(int position, List<RadioStation> radios) {
        // Posting moves the list change onto the handler's thread and carries the tab number
        // through as the position.
        owner.handler.post(new AppendItemsTask(this, position, radios));
    }

    @Override
    public final void onSuccess(int i, List<RadioStation> list) {
    }

    @Override
    public final void onError() {
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
    }
}
