/*
 * Handles the country request started by IHeartRadioFragment. On success it replaces the adapter
 * items and refreshes the list. On error it prints the stack trace and shows a load-failure toast.
 * Both paths reveal the content and update the empty view.
 */
package com.galsaza.view.pagesmsccontent.iheartradio;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart.CountriesListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.iheart.IHeartBase;

import java.util.List;

final class StationsLoadCallback implements CountriesListener {

    private final IHeartRadioFragment fragment;

    StationsLoadCallback(IHeartRadioFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onError(final Throwable error) {
        error.printStackTrace();
        // On error the adapter keeps its earlier items, so the empty view appears only if it held
        // none.
        fragment.showContent();
        fragment.updateEmptyView();
        String error1 = fragment.resources21.getString(R.string.iheart_radio_loadfail);
        WAApplication.instance.showToast(fragment.getActivity(), error1);
    }

    @Override
    public final void onCountriesLoaded(final List<IHeartBase> countries) {
        // notifyDataSetChanged follows setItems so the list redraws with the new data.
        // updateEmptyView then sees the new count; an empty result, for example, shows the empty
        // view.
        fragment.adapter.setItems(countries);
        fragment.adapter.notifyDataSetChanged();

        fragment.showContent();

        fragment.updateEmptyView();
    }
}
