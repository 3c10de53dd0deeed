/*
 * Caches the raw response under tag through ResponseCache, parses it as one search result, and
 * reports it as a list to the ListListener; parse errors and HTTP failures reach onError.
 */
package com.galsaza.action.qobuz;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.SerializedBytes;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class SingleItemHandler extends AsyncHttpResponseHandler {
    final ListListener callback;
    final String tag;

    SingleItemHandler(ListListener callback2, String str) {
        this.callback = callback2;
        this.tag = str;
    }

    @Override
    public final void onSuccess(int i, Header[] headerArr, byte[] bArr) {
        // Without a callback the response is not cached either.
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
                DeviceModelBase item = CatalogJsonParser.parseSearchResult(json);
                // A null parse result yields an empty list rather than an error, so the listener
                // gets zero or one item.
                if (item != null) {
                    arrayList.add(item);
                }
                this.callback.onListLoaded(arrayList);
            } catch (JSONException e) {
                e.printStackTrace();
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
