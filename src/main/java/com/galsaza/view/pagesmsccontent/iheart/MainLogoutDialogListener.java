/*
 * Handles the single button of the main fragment's notice dialog. It always dismisses the dialog;
 * under the pager activity it also clears the back stack and places a new index fragment in the
 * outer frame. Under any other host only the dismissal happens.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class MainLogoutDialogListener implements View.OnClickListener {
    final IHeartMainFragment mainFragment;

    MainLogoutDialogListener(IHeartMainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public final void onClick(View view) {
        this.mainFragment.logoutDialog.dismiss();
        // The back stack is cleared first, and the index page goes into R.id.vfrag, not into the
        // tab container.
        if (this.mainFragment.getActivity() != null && (this.mainFragment.getActivity() instanceof MusicContentPagersActivity)) {
            ((MusicContentPagersActivity) this.mainFragment.getActivity()).popAllBackStack();
            IHeartIndexFragment indexFragment = new IHeartIndexFragment();
            FragmentNavigator.replaceFragment(this.mainFragment.getActivity(), R.id.vfrag, indexFragment, false);
        }
    }
}
