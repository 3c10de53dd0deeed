/*
 * Opens a page for the tapped row of LocalSettingActivity_tibo's list by replacing the content of
 * R.id.vcontent through FragmentNavigator.
 */
package com.galsaza.view.pagesdevcenter.local;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class SettingItemSelectListener implements AdapterView.OnItemClickListener {
    final LocalSettingActivity_tibo activity;

    SettingItemSelectListener(LocalSettingActivity_tibo activity) {
        this.activity = activity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Row 0 opens AboutFragment and row 1 opens QualityChooseFragment, each as a new instance.
        // Taps on any later row are ignored, even if the list shows more names.
        if (i == 0) {
            AboutFragment aboutFragment = new AboutFragment();
            FragmentNavigator.replaceFragment(this.activity, R.id.vcontent, aboutFragment, true);
        } else if (i == 1) {
            QualityChooseFragment qualityChooseFragment = new QualityChooseFragment();
            FragmentNavigator.replaceFragment(this.activity, R.id.vcontent, qualityChooseFragment, true);
        }
    }
}
