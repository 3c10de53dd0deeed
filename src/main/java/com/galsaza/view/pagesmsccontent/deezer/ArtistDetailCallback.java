package com.galsaza.view.pagesmsccontent.deezer;

import android.util.Log;

import com.galsaza.action.deezer.DeezerApi;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.ResultCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.deezer.DeezerItem;

// Referenced classes of package com.galsaza.view.pagesmsccontent.deezer:
//            ArtistDetailFragment

final class ArtistDetailCallback
    implements ResultCallback
{

    /**
     * The first three errors each retry with the current artist's subtitle. The fourth gives up
     * and requests user info, so four requests are made in all. Giving up or a non-null result
     * resets the count.
     */
    @Override
    public final void onError()
    {
        retryCount = 1 + retryCount;
        if(retryCount <= 3)
        {
            DeezerClient.requestItem(owner.artist.subtitle, this);
            return;
        } else
        {
            retryCount = 0;
            WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
            Log.i("Deezer", "FragDeezerArtistDetail\u4E2D\u83B7\u53D6artistDetail\u5931\u8D25\u8D85\u8FC73\u6B21");
            ArtistDetailFragment artistdetailfragment = owner;
            DeezerApi.getInstance().getUserInfo("Deezer", new UserInfoCallback(artistdetailfragment));
            return;
        }
    }

    /**
     * A null result is ignored and starts no retry. Passing false lets an empty page be reported.
     */
    @Override
    public final void onResult(Object result)
    {
        DeezerItem deezeritem = (DeezerItem)result;
        if(deezeritem != null)
        {
            retryCount = 0;
            owner.applyArtistDetail(deezeritem, false);
        }
    }

    private int retryCount;
    final ArtistDetailFragment owner;

    ArtistDetailCallback(ArtistDetailFragment artistdetailfragment)
    {
        owner = artistdetailfragment;
        retryCount = 0;
    }
}
