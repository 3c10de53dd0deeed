/*
 * Handles the back button on the login page. It clears focus from both input fields and hides the
 * soft keyboard for each. It then replaces the vfrag container with a new IHeartIndexFragment.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

// Referenced classes of package com.galsaza.view.pagesmsccontent.iheart:
//            IHeartLoginFragment, IHeartIndexFragment

final class LoginBackClickListener
    implements android.view.View.OnClickListener
{

    final IHeartLoginFragment fragment;

    LoginBackClickListener(IHeartLoginFragment iheartloginfragment)
    {
        fragment = iheartloginfragment;
    }

    @Override
    public final void onClick(View view)
    {
        fragment.emailField.clearFocus();
        InputMethodManager inputmethodmanager = (InputMethodManager)fragment.emailField.getContext().getSystemService("input_method");
        // The keyboard is hidden only when the input method service exists and is active; flag 0
        // asks for an unconditional hide.
        if(inputmethodmanager != null && inputmethodmanager.isActive())
            inputmethodmanager.hideSoftInputFromWindow(fragment.emailField.getWindowToken(), 0);
        fragment.passwordField.clearFocus();
        InputMethodManager inputmethodmanager1 = (InputMethodManager)fragment.passwordField.getContext().getSystemService("input_method");
        if(inputmethodmanager1 != null && inputmethodmanager1.isActive())
            inputmethodmanager1.hideSoftInputFromWindow(fragment.passwordField.getWindowToken(), 0);
        IHeartIndexFragment iheartindexfragment = new IHeartIndexFragment();
        // Navigation is skipped when the fragment is no longer attached and getActivity returns
        // null.
        if(fragment.getActivity() != null)
            FragmentNavigator.replaceFragment(fragment.getActivity(), R.id.vfrag, iheartindexfragment, false);
    }
}
