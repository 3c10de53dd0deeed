/*
 * Starts a Deezer search when an entry is chosen in DeezerSearchFragment's history popup. The
 * chosen title becomes the query, and the search field is restyled as filled. The searching panel
 * is shown, and a request goes to DeezerClient with a SearchFetchCallback reused across searches.
 * Nothing happens while the fragment has no defaultSource.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.TrackInfo;

import java.net.URLEncoder;

final class SearchTextListener implements com.galsaza.view.dialog.SearchResultListener {


    @Override
    public final void onResultSelected(TrackInfo trackinfo) {
        if (fragment.defaultSource != null) {
            fragment.query = trackinfo.title;
            // The cast needs the search text view's parent to be a RelativeLayout; its params
            // object is widened to MATCH_PARENT in place.
            RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) fragment.searchTextView.getLayoutParams();
            layoutparams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            fragment.searchTextView.setTextColor(fragment.resources.getColor(R.color.black));
            Drawable drawable = fragment.resources.getDrawable(R.drawable.icon_search_make_f);
            // setCompoundDrawables draws with bounds already set, so each icon is sized to its
            // minimum size first. The search icon goes on the left and the delete icon on the
            // right.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            Drawable deleteIcon = fragment.resources.getDrawable(R.drawable.icon_search_del_f);
            deleteIcon.setBounds(0, 0, deleteIcon.getMinimumWidth(), deleteIcon.getMinimumHeight());
            fragment.searchTextView.setCompoundDrawables(drawable, null, deleteIcon, null);
            fragment.searchTextView.setText(fragment.query);
            fragment.showSearching(true, fragment.query);
            if (fragment.searchCallback == null)
                fragment.searchCallback = new SearchFetchCallback(fragment);
            // The URL is the source subtitle plus "?t=all&q=%s", with the URL-encoded query filled
            // in: query "daft punk" gives q=daft+punk. The one-argument encode uses the platform
            // default charset.
            String s = (new StringBuilder()).append(fragment.defaultSource.subtitle).append("?t=all&q=%s").toString();
            Object aobj[] = new Object[1];
            aobj[0] = URLEncoder.encode(fragment.query);
            fragment.searchUrl = String.format(s, aobj);
            com.galsaza.action.deezer.DeezerClient.requestItem(fragment.searchUrl, fragment.searchCallback);
        }
    }

    final DeezerSearchFragment fragment;

    SearchTextListener(DeezerSearchFragment deezersearchfragment) {
        fragment = deezersearchfragment;
    }
}
