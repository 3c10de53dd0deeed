/*
 * Response handler for a playlist save request: on success it lets the base handler run, then
 * shows a localized "saved to my music" toast in the owning fragment's activity. On failure it
 * only delegates to the base handler, so the user sees no message from this class.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;

import org.apache.http.Header;

final class SaveResponseHandler extends StringResponseHandler {
    final RhapsodyPlaylistFragment owner;

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        // The message comes from the owner's resources and is shown only after the base success
        // handling completes.
        String string = owner.resources.getString(R.string.playlist_saved_to_my_music);
        WAApplication.instance.showToast(owner.getActivity(), string);
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
    }

    SaveResponseHandler(RhapsodyPlaylistFragment owner) {
        super();
        this.owner = owner;
    }
}
