/*
 * Handles an artist-with-albums response: the raw bytes are cached under tag through
 * ResponseCache, the JSON is parsed into one artist item with its albums attached, and the result
 * goes to the ListListener as a one-element list. Parse errors and HTTP failures both reach
 * onError.
 */
package com.galsaza.action.qobuz;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.SerializedBytes;
import com.galsaza.model.data.alarm.ArtistDetail;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class AlbumListHandler extends AsyncHttpResponseHandler {
    final ListListener callback;
    final String tag;

    AlbumListHandler(ListListener callback2, String str) {
        this.callback = callback2;
        this.tag = str;
    }

    @Override
    public final void onSuccess(int i, Header[] headerArr, byte[] bArr) {
        // With no callback, the response is neither cached nor parsed.
        if (this.callback != null) {
            SerializedBytes sb = new SerializedBytes();
            sb.key = this.tag;
            sb.bytes = bArr;
            ResponseCache.getInstance().saveResponse(sb);
            // Decoded with the platform's default charset.
            String str = new String(bArr);
            try {
                List<DeviceModelBase> arrayList = new ArrayList<>();
                JSONObject json = new JSONObject(str);
                DeviceModelBase domain = CatalogJsonParser.parseArtist3(json);
                // Albums are attached only when albums.items exists; the cast requires
                // parseArtist3 to return an ArtistDetail whenever it is non-null.
                if (json.has("albums") && domain != null) {
                    JSONObject albums = json.getJSONObject("albums");
                    if (albums.has("items")) {
                        ((ArtistDetail) domain).albums = CatalogJsonParser.parseAlbumArray(albums.getJSONArray("items"));
                    }
                }
                // Added even when null, so the listener may receive a list holding a single null.
                arrayList.add(domain);
                this.callback.onListLoaded(arrayList);
            } catch (JSONException e) {
                e.printStackTrace();
                new Exception("json error");
                this.callback.onError();
            }
        }
    }

    @Override
    public final void onFailure(int i, Header[] headerArr, byte[] bArr, Throwable th) {
        if (this.callback != null) {
            this.callback.onError();
        }
    }
}
