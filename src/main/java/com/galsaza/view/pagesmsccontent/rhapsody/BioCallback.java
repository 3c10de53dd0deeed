/*
 * Parses a JSON response holding an artist biography and renders its "bio" HTML into the
 * fragment's bio view. The view is blanked when the field is missing, the JSON cannot be parsed or
 * the request fails. Each outcome first sets the bio flag and re-checks whether the page can be
 * shown.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.text.Html;

import com.galsaza.action.rhapsody.ItemCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class BioCallback implements ItemCallback {
    final RhapsodyArtistFragment fragment;
    private int retryCount;

    @Override
    public final void onLoaded(Object result) {
        String jsonData = (String) result;
        retryCount = 0;
        RhapsodyArtistFragment.markBioLoaded();
        RhapsodyArtistFragment.showContentIfLoaded(fragment);
        try {
            JSONObject jSONObject = new JSONObject(jsonData);
            if (jSONObject.has("bio")) {
                fragment.bio = jSONObject.getString("bio");
                // Every link gets wrapped in a colored font tag before Html.fromHtml renders it:
                // "<a href=x>Name</a>" becomes "<font color=...><a href=x>Name</a> </font>".
                String htmlString = fragment.bio.replaceAll("<a", "<font color='#00b28e'><a").replaceAll("/a>", "/a> </font>");
                fragment.bioView.setText(Html.fromHtml(htmlString));
                // The return skips the blanking below, which runs only when the JSON has no "bio"
                // key.
                return;
            }
            RhapsodyArtistFragment.setTextSafe(fragment.bioView, "");

        } catch (JSONException e) {
            // A parse failure is only logged; the bio flag was already set above, so the page can
            // still be revealed.
            e.printStackTrace();
            RhapsodyArtistFragment.setTextSafe(fragment.bioView, "");
        }
    }

    BioCallback(RhapsodyArtistFragment fragment) {
        this.fragment = fragment;
        retryCount = 0;
    }

    @Override
    public final void onError() {
        RhapsodyArtistFragment.markBioLoaded();
        RhapsodyArtistFragment.showContentIfLoaded(fragment);
        RhapsodyArtistFragment.setTextSafe(fragment.bioView, "");
        retryCount++;
        if (retryCount >= 3) {
        }
    }
}
