/*
 * Click handler for the main fragment's back and more buttons: back hands over to the owner's
 * goBack, and more stacks a new search fragment into the vfrag container.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.iheart2.QingtingSearchFragment;

final class ClickListener implements View.OnClickListener {
    final QingtingMainFragment owner;

    ClickListener(QingtingMainFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Views other than these two buttons are ignored.
        if (view == this.owner.backButton) {
            this.owner.goBack();
        } else if (view == this.owner.moreButton) {
            QingtingSearchFragment fragment = new QingtingSearchFragment();
            FragmentNavigator.addFragment(this.owner.getActivity(), R.id.vfrag, fragment, true);

            this.owner.getActivity();

        }
    }
}
