/*
 * Keeps SignUpFragment.isMale in step with the gender radio group: the male button sets true and
 * the female button sets false.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import android.widget.RadioGroup;

import com.galsaza.MusicMecca.R;

final class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final SignUpFragment fragment;

    GenderCheckedListener(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_male: {
                this.fragment.isMale = true;
                return;
            }
            case R.id.radio_female: {
                this.fragment.isMale = false;
                return;
            }
        }
        // Any other id, including -1 when the group is cleared, falls back to male, which matches
        // the field's initial value.
        this.fragment.isMale = true;
    }
}
