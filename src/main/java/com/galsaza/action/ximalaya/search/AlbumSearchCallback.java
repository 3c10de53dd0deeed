/*
 * Handles an album-search reply. It checks for an "albums" array, converts each element with
 * parseAlbum into a result page, reads the paging fields and hands the page to the listener;
 * failures at any stage become onError.
 */
package com.galsaza.action.ximalaya.search;

import org.json.JSONArray;
import org.json.JSONObject;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.ximalaya.convert.XimalayaAlbumInfo;
import com.galsaza.model.ximalaya.convert.XimalayaResultPage;

final class AlbumSearchCallback extends StringResponseHandler {
    final SearchCallback listener;
    AlbumSearchCallback(SearchCallback callback){
        this.listener = callback;
    }

    @Override
    public final void onText(String text) {
        super.onText(text);
        try{
            JSONObject j = new JSONObject(text);
            // A reply without "albums" is reported as an error straight away rather than as an
            // empty page.
            if(!j.has("albums")){
                if(listener != null){
                     Exception ex = new Exception();
                    listener.onError();
                }
                return;
            }

            JSONArray albums = j.getJSONArray("albums");

            XimalayaResultPage page = new XimalayaResultPage();
            int sz = albums.length();
            for(int i = 0;i < sz ; i ++){
                JSONObject item = null;
                // Per-element try: a malformed album is printed and skipped while the rest of the
                // list is kept.
                try{
                    item = albums.getJSONObject(i);
                    XimalayaAlbumInfo album = XimalayaSearchApi.parseAlbum(item);
                    if(album == null){
                        continue;
                    }
                    page.items.add(album);
                }catch(Exception e){
                    e.printStackTrace();
                }

            }
            // These three keys must be present; a missing one throws, so the collected albums are
            // dropped and onError follows.
            page.pageIndex = j.getInt("page");
            page.pageSize = j.getInt("per_page");
            page.totalCount = j.getInt("total_count");

            if(listener != null){
                listener.onSuccess(page);
            }
        }catch(Exception ex){
            ex.printStackTrace();
            if(listener != null){
                listener.onError();
            }
        }
    }

    @Override
    public final void onError(Throwable error) {
        // Transport failures are printed and forwarded as a bare onError.
        super.onError(error);
        error.printStackTrace();
        if(listener != null){
            listener.onError();
        }
    }
}
