/*
 * Click handler shared by the entry stations fragment's back and more buttons; it tells them apart
 * by comparing the clicked view with the owner's button fields.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.iheart2.QingtingSearchFragment;

final class BackClickListener implements View.OnClickListener {
    final QingtingEntryStationsFragment owner;

    @Override
    public final void onClick(View view) {
        if (view == this.owner.backButton) {
            FragmentActivity activity = this.owner.getActivity();
            // Back pops the top fragment off the activity's back stack; nothing happens once the
            // fragment is detached and getActivity returns null.
            if (activity != null && activity.getSupportFragmentManager() != null) {
                activity.getSupportFragmentManager().popBackStack();
            }
        } else if (view == this.owner.moreButton) {
            QingtingSearchFragment fragment = new QingtingSearchFragment();
            FragmentNavigator.addFragment(this.owner.getActivity(), R.id.vfrag, fragment, true);
            this.owner.getActivity();
        }
    }

    BackClickListener(QingtingEntryStationsFragment owner) {
        this.owner = owner;
    }
}
