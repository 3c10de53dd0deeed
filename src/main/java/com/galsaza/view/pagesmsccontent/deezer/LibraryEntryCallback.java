/*
 * Requests the library entry again on error and hands a successful result to the fragment. Each of
 * the first three errors repeats the request using the fragment's current libraryEntry subtitle.
 * The fourth error resets the count, logs, calls showMessageOnUi and asks DeezerApi for user info
 * through UserInfoCallback.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.util.Log;

import com.galsaza.action.deezer.DeezerApi;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.ResultCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.deezer.DeezerItem;

final class LibraryEntryCallback implements ResultCallback {
    final DeezerMyLibraryFragment libraryFragment;
    private int retryCount = 0;

    @Override
    public final void onError() {
        // The count goes 1, 2, 3 on the retries. On the fourth error it passes 3 and the request
        // is abandoned.
        this.retryCount = this.retryCount + 1;
        if (this.retryCount <= 3) {
            // Reads libraryEntry at retry time, so a replacement set through setLibraryEntry is
            // the one requested.
            DeezerClient.requestItem(libraryFragment.libraryEntry.subtitle, this);
        }
        else {
        	// Reset because the fragment reuses this callback, so a later resume starts again with
        	// three retries.
        	this.retryCount = 0;
        	Log.i("Deezer", "FragDeezerMyLibrary中获取libraryEntry失败超过3次");
        	WAApplication.instance.showMessageOnUi(libraryFragment.getActivity(),false, null);
        	DeezerApi.getInstance().getUserInfo("Deezer", new UserInfoCallback(libraryFragment));
        }
    }

    @Override
    public final void onSuccess(Object result) {
        DeezerItem item = (DeezerItem) result;
        // A null result is ignored, and the count resets on a non-null success or on giving up.
        if (item != null) {
        	this.retryCount = 0;
            libraryFragment.parseLibrary(item);
        }
    }

    LibraryEntryCallback(DeezerMyLibraryFragment libraryFragment) {
        this.libraryFragment = libraryFragment;
        this.retryCount = 0;
    }
}
