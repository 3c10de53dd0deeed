/*
 * Builds a result page of tracks from a track-search reply. It requires a "tracks" array, parses
 * each element with parseTrack, copies any paging fields present and passes the page to the
 * listener. Parse and transport failures both end in onError.
 */
package com.galsaza.action.ximalaya.search;

import org.json.JSONArray;
import org.json.JSONObject;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.ximalaya.convert.XimalayaResultPage;
import com.galsaza.model.ximalaya.convert.XimalayaTrackInfo;

final class TrackSearchCallback extends StringResponseHandler {
    final SearchCallback listener;
    TrackSearchCallback(SearchCallback callback){
        this.listener = callback;
    }

    @Override
    public final void onText(String text) {
        super.onText(text);
        try{
            JSONObject j = new JSONObject(text);
            // A missing "tracks" key is treated as a failed search, not as zero results.
            if(!j.has("tracks")){
                if(listener != null){
                    Exception ex = new Exception();
                    listener.onError();
                }
                return;
            }
            JSONArray albums = j.getJSONArray("tracks");

            XimalayaResultPage page = new XimalayaResultPage();
            int sz = albums.length();
            for(int i = 0;i < sz ; i ++){
                JSONObject item = null;
                // The try is per element, so a bad track is printed and skipped while later tracks
                // still load.
                try{
                    item = albums.getJSONObject(i);
                    XimalayaTrackInfo album = XimalayaSearchApi.parseTrack(item);
                    if(album == null){
                        continue;
                    }
                    // Tracks are added as parsed; unlike the album-detail handler, no album
                    // metadata is copied onto them.
                    page.items.add(album);
                }catch(Exception e){
                    e.printStackTrace();
                }

            }

            // Paging fields are optional, so a reply lacking them still succeeds with the page's
            // initial paging values.
            if(j.has("page")){
                page.pageIndex = j.getInt("page");
            }
            if(j.has("per_page")){
                page.pageSize = j.getInt("per_page");
            }
            if(j.has("total_count")){
                page.totalCount = j.getInt("total_count");
            }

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
        super.onError(error);
        error.printStackTrace();
        if(listener != null){
            listener.onError();
        }
    }
}
