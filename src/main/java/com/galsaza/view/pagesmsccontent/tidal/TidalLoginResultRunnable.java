/*
 * Main-thread step that routes the Tidal fragment after a login check reported through
 * TidalPlayCallback, choosing by the status text in account.msg. Auto_Define saves the login
 * status and opens TidalHomeFragment with the account. Both not login and action timeout open a
 * fresh TidalLoginFragment, and the first also makes the fragment's content visible. Any other
 * message changes nothing.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.tidal.TidalAccount;
import com.galsaza.model.tidal.TidalUserInfo;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class TidalLoginResultRunnable implements Runnable {

    TidalLoginResultRunnable(TidalPlayCallback tidalPlayCallback, TidalUserInfo tidaluserinfo) {
        owner = tidalPlayCallback;
        account = tidaluserinfo;
    }

    @Override
    public final void run() {
        // Returns when the fragment is detached, since every branch needs its activity for
        // navigation.
        if (owner.fragment.getActivity() == null) {
            return;
        }

        if (account.msg.equals("Auto_Define")) {
            TidalAccount.getInstance();
            // The status is saved under the fragment's sourceName before navigation happens.
            TidalAccount.saveLoginStatus(owner.fragment.sourceName, account);

            if (account != null) {
                TidalHomeFragment homeFragment = new TidalHomeFragment();
                homeFragment.setUserInfo(account);
                // Each branch clears the back stack before replacing the fragment in R.id.vfrag.
                FragmentNavigator.clearBackStack(owner.fragment.getActivity());
                // In alarm mode the bottom content fragment is kept; otherwise it is cleared
                // before the replace.
                if (!owner.fragment.alarmMode) {
                    BottomPlayFragment.clearContentFragment(owner.fragment.getActivity());
                }
                FragmentNavigator.replaceFragment(
                        owner.fragment.getActivity(),
                        R.id.vfrag,
                        homeFragment, false);
            }
        } else if (account.msg.equals("not login")) {
            // Only this branch makes the content layout visible before navigating.
            owner.fragment.contentLayout.setVisibility(View.VISIBLE);
            TidalLoginFragment loginFragment = new TidalLoginFragment();
            FragmentNavigator
                    .clearBackStack(owner.fragment.getActivity());
            if (!owner.fragment.alarmMode) {
                BottomPlayFragment.clearContentFragment(owner.fragment.getActivity());
            }
            FragmentNavigator.replaceFragment(owner.fragment.getActivity(),
                    R.id.vfrag, loginFragment, false);
        } else if (account.msg.equals("action timeout")) {
            TidalLoginFragment loginFragment = new TidalLoginFragment();
            FragmentNavigator
                    .clearBackStack(owner.fragment.getActivity());
            if (!owner.fragment.alarmMode) {
                BottomPlayFragment.clearContentFragment(owner.fragment.getActivity());
            }
            FragmentNavigator.replaceFragment(owner.fragment.getActivity(),
                    R.id.vfrag, loginFragment, false);
        }
    }

    final TidalPlayCallback owner;
    final TidalUserInfo account;
}
