/*
 * Reacts to a change in the search type buttons by setting searchType and repeating the current
 * query under the new type.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.view.pagesmsccontent.iheartradio.pages.SearchResultsFragment;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galsaza.MusicMecca.R;

public final class FilterTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final SearchResultsFragment searchFragment;

    public FilterTypeChangeListener(SearchResultsFragment fragment) {
        searchFragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the four radio ids to searchType 0 through 3 and checks the button at that same
        // index in radioGroup, which keeps the group in step with searchType.
        if (checkedId == R.id.radio_one) {
            searchFragment.searchType = 0;
            ((RadioButton) searchFragment.radioGroup.getChildAt(0)).setChecked(true);
        } else if (checkedId == R.id.radio_two) {
            searchFragment.searchType = 1;
            ((RadioButton) searchFragment.radioGroup.getChildAt(1)).setChecked(true);
        } else if (checkedId == R.id.radio_three) {
            searchFragment.searchType = 2;
            ((RadioButton) searchFragment.radioGroup.getChildAt(2)).setChecked(true);
        } else if (checkedId == R.id.radio_four) {
            searchFragment.searchType = 3;
            ((RadioButton) searchFragment.radioGroup.getChildAt(3)).setChecked(true);
        }
        // The search runs again for every change, including an id outside the four, in which case
        // searchType keeps its earlier value.
        SearchResultsFragment.search(searchFragment, searchFragment.query);
    }
}
