/*
 * Keeps headerRadioGroup in step with a type change, where FilterTypeChangeListener updates
 * radioGroup. A checked id sets searchType to 0 through 3, the header button at that index is
 * checked, and the current query is searched again.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.view.pagesmsccontent.iheartradio.pages.SearchResultsFragment;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galsaza.MusicMecca.R;

public final class SearchTypeChangeListener
        implements RadioGroup.OnCheckedChangeListener {
    final SearchResultsFragment searchFragment;

    public SearchTypeChangeListener(SearchResultsFragment fragment) {
        searchFragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_one) {
            searchFragment.searchType = 0;
            ((RadioButton) searchFragment.headerRadioGroup.getChildAt(0)).setChecked(true);
        } else if (checkedId == R.id.radio_two) {
            searchFragment.searchType = 1;
            ((RadioButton) searchFragment.headerRadioGroup.getChildAt(1)).setChecked(true);
        } else if (checkedId == R.id.radio_three) {
            searchFragment.searchType = 2;
            ((RadioButton) searchFragment.headerRadioGroup.getChildAt(2)).setChecked(true);
        } else if (checkedId == R.id.radio_four) {
            searchFragment.searchType = 3;
            ((RadioButton) searchFragment.headerRadioGroup.getChildAt(3)).setChecked(true);
        }
        // The search runs for any id, so an unknown id repeats the search under the previous
        // searchType.
        SearchResultsFragment.search(searchFragment, searchFragment.query);
    }
}
