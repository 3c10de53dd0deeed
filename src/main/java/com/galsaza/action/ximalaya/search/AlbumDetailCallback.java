/*
 * Turns an album-detail reply into a result page of tracks for a SearchCallback. onText requires a
 * top-level "album" object, parses its nested "tracks" with parseTrack and stamps album metadata
 * onto each track, while onError forwards request failures.
 */
package com.galsaza.action.ximalaya.search;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.ximalaya.convert.XimalayaAlbumInfo;
import com.galsaza.model.ximalaya.convert.XimalayaResultPage;
import com.galsaza.model.ximalaya.convert.XimalayaTrackInfo;

final class AlbumDetailCallback extends StringResponseHandler {
    /**
     * May be null; each path checks it before calling.
     */
    final SearchCallback listener;
    AlbumDetailCallback(SearchCallback callback){
        this.listener = callback;
    }

    @Override
    public final void onText(String text) {
        super.onText(text);
        try{
            JSONObject j = new JSONObject(text);
            // Without an "album" object the listener gets onError and no page is built.
            if(!j.has("album")){
                if(listener != null){
                    Exception ex = new Exception();
                    listener.onError();
                }
                return;
            }
            JSONObject alb = j.getJSONObject("album");
            XimalayaAlbumInfo album = XimalayaSearchApi.parseAlbum(alb);
            List<XimalayaTrackInfo> tracks = new ArrayList<XimalayaTrackInfo>();

            XimalayaResultPage page = new XimalayaResultPage();

            // Tracks sit inside the album object, not at the top level; a missing array throws
            // into the outer catch.
            JSONArray pageTracks = alb.getJSONArray("tracks");
            int sz = pageTracks.length();
            for(int i = 0;i < sz ; i ++){
                JSONObject item = null;
                // Each element has its own try, so a bad track is printed and skipped; null parse
                // results are skipped as well.
                try{
                    item = pageTracks.getJSONObject(i);
                    XimalayaTrackInfo track = XimalayaSearchApi.parseTrack(item);
                    if(track == null){
                        continue;
                    }

                    // tracks inherit the album's metadata
                    track.avatarUrl = album.avatarUrl;
                    track.categoryId = album.categoryId;
                    track.categoryTitle = album.categoryTitle;
                    // This overrides any album_id and album_title that parseTrack read from the
                    // track itself.
                    track.albumId = album.id;
                    track.albumTitle = album.title;
                    tracks.add(track);
                }catch(Exception e){
                    e.printStackTrace();
                }

            }

            page.items.addAll(tracks);

            // Paging fields are optional; absent ones leave the page's initial values.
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
            // Malformed JSON or any other envelope failure is printed and reported as onError.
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
