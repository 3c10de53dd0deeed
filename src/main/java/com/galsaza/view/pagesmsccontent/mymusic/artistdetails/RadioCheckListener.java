/*
 * Forwards each check change in a RadioGroup to PhoneMusicFragment.onTabChecked with the checked
 * button's id; the group argument is not used.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import android.widget.RadioGroup;

final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    RadioCheckListener(PhoneMusicFragment phoneMusicFragment) {
        this.fragment = phoneMusicFragment;
    }

    final PhoneMusicFragment fragment;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        PhoneMusicFragment.onTabChecked(this.fragment, checkedId);
    }
}
