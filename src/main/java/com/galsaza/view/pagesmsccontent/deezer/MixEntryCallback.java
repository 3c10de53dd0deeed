/*
 * Delivers one mix type's detail to the mixes fragment, tagged with the index it was requested for
 * so stale replies can be dropped. Each of the first three errors repeats the request for the same
 * id. After that it logs, calls showMessageOnUi and asks DeezerApi for user info. A non-null
 * success resets the count and passes the item on as a remote result.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.util.Log;

import com.galsaza.action.deezer.DeezerApi;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.ResultCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.deezer.DeezerItem;

final class MixEntryCallback implements ResultCallback {
    final DeezerMixesFragment mixesFragment;
    private int retryCount = 0;
    /**
     * Index of the type this request belongs to. onEntryLoaded compares it with the fragment's
     * selected index.
     */
    private int entryIndex = -1;
    private String entryId;

    @Override
    public final void onError() {
        this.retryCount = this.retryCount + 1;
        // The count goes 1, 2, 3 on the retries, and the fourth error falls through to the else
        // branch.
        if (this.retryCount <= 3) {
            DeezerClient.requestItem(entryId, this);
        }
        else {
        	Log.i("Deezer", "FragDeezerMixes中获取mixEntry失败超过3次");
        	
        	WAApplication.instance.showMessageOnUi(mixesFragment.getActivity(),false, null);
        	DeezerApi.getInstance().getUserInfo("Deezer", new UserInfoCallback(mixesFragment));
        }
    }

    @Override
    public final void onSuccess(Object result) {
        DeezerItem item = (DeezerItem) result;
        // A null success is ignored and leaves the retry count unchanged.
        if (item != null) {
        	this.retryCount = 0;
            mixesFragment.onEntryLoaded(item, false, entryIndex);
        }
    }

    public MixEntryCallback(DeezerMixesFragment mixesFragment, int entryIndex, String entryId) {
        this.mixesFragment = mixesFragment;
        this.retryCount = 0;
        this.entryIndex = entryIndex;
        this.entryId = entryId;
    }
}
