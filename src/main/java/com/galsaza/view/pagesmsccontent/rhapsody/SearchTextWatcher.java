/*
 * Starts a new search on every edit of the query box. Each change first resets the page: the
 * delete button follows the text, the hint and the results are hidden and the empty message is
 * turned off. Empty text then clears all four adapters. Other text shows a searching message and
 * starts one request per result type. Replies come back through the fragment's shared
 * SearchResultCallback, which ignores any reply whose query no longer matches the box.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.MusicServiceApi;
import com.galsaza.view.alarm.util.StringUtils;

import java.net.URLEncoder;
import java.util.List;

final class SearchTextWatcher
    implements TextWatcher
{
    final RhapsodySearchFragment owner;

    SearchTextWatcher(RhapsodySearchFragment searchfragment)
    {
        owner = searchfragment;
    }

    public final void afterTextChanged(Editable s)
    {
        Log.i("afterTextChanged", s.toString());
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after){}

    public final void onTextChanged(CharSequence text, int start, int before, int count)
    {
        String s = text.toString();
        String encodedQuery;
        if(StringUtils.isEmpty(s))
            owner.deleteButton.setVisibility(View.GONE);
        else
            owner.deleteButton.setVisibility(View.VISIBLE);
        owner.hintLayout.setVisibility(View.GONE);
        if(StringUtils.isEmpty(s))
            owner.searchingLayout.setVisibility(View.GONE);
        else
        {
            // The searching message ends with the raw text in single quotes; for example, typing
            // abc appends 'abc'.
            owner.loadingText.setText((new StringBuilder()).append(owner.resources.getString(R.string.beingSearching)).append("'").append(s).append("'").toString());
            owner.searchingLayout.setVisibility(View.VISIBLE);
        }
        RhapsodySearchFragment.showEmptyView(owner.contentView, false, null);
        owner.resultLayout.setVisibility(View.GONE);
        if(StringUtils.isEmpty(s))
        {
            owner.artistAdapter.setArtists(null);
            owner.albumAdapter.setAlbums(null);
            owner.trackAdapter.setAlbums((List)null);
            owner.playlistAdapter.setItems(null);
        } else{
           if(owner.resultCallback == null)
                owner.resultCallback = new SearchResultCallback(owner);
            encodedQuery = URLEncoder.encode(s);
            // The flags are cleared before the requests go out, so results from the previous query
            // cannot keep the empty message hidden.
            owner.hasArtists = false;
            owner.hasTracks = false;
            owner.hasAlbums = false;
            owner.hasPlaylists = false;
            // All four requests share the same encoded query and callback and differ only in the
            // type string.
            MusicServiceApi.search(3, encodedQuery, "artist", owner.resultCallback);
            MusicServiceApi.search(3, encodedQuery, "track", owner.resultCallback);
            MusicServiceApi.search(3, encodedQuery, "album", owner.resultCallback);
            MusicServiceApi.search(3, encodedQuery, "playlist", owner.resultCallback);
        }
    }
}
