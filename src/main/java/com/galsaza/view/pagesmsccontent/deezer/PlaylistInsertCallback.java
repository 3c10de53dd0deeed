/*
 * Handles the answer to the add-to-playlist request built by PlaylistNameDialogListener. A
 * non-null item resets the counter, shows its description in a toast and pops the back stack.
 * Errors re-send the same url up to three times, then check the login with UserInfoCallback.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.DeezerApi;
import com.galsaza.action.deezer.ResultCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.view.alarm.util.TextUtil;

final class PlaylistInsertCallback
    implements ResultCallback
{

    final AddToPlaylistFragment fragment;
    private String url;
    private int count;

    // Retries the request up to three times, then re-checks the Deezer login.
    @Override
    public final void onError()
    {
        // count becomes 1, 2, 3 on the first three errors, each re-sending the url; the fourth
        // error finds count 4 and stops retrying.
        count++;
        if(count <= 3)
        {
            if(!TextUtil.isBlank(url))
                DeezerClient.requestItem(url, this);
            return;
        } else
        {
            Log.i("Deezer", "FragDeezerAddToPlaylist\u4E2DAddToPlaylistList\u5931\u8D25\u8D85\u8FC73\u6B21");
            DeezerApi.getInstance().getUserInfo("Deezer", new UserInfoCallback(fragment));
            return;
        }
    }

    @Override
    public final void onResult(Object obj)
    {
        DeezerItem deezeritem = (DeezerItem)obj;
        if(deezeritem != null)
        {
            count = 0;
            WAApplication.instance.showToast(fragment.getActivity(), deezeritem.description);
            FragmentActivity activity = fragment.getActivity();
            // A detached fragment has no activity, and then nothing is popped even though the
            // toast was requested.
            if(activity != null && activity.getSupportFragmentManager() != null)
                activity.getSupportFragmentManager().popBackStack();
        }
    }

    public PlaylistInsertCallback(AddToPlaylistFragment addtoplaylistfragment, String s)
    {
        fragment = addtoplaylistfragment;
        url = null;
        count = 0;
        url = s;
    }
}
