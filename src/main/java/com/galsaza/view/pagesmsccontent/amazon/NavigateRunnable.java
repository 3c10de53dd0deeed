/*
 * Runs on the login fragment's handler once the token is stored, and opens the next screen.
 * Easy-link setup continues to language choice. Otherwise the device's speaker mode chooses the
 * success screen. Every target receives the device info and the fragment's easy-link flag, and is
 * added under the device's mode with FragmentNavigator.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

final class NavigateRunnable
    implements Runnable
{

    final SetTokenCallback callback;

    @Override
    public final void run()
    {
        // The easy-link path casts the host activity to LinkDeviceAddActivity, so in that flow the
        // fragment must be hosted there or the cast fails.
        if(callback.fragment.isFromEasyLink())
        {
            ChooseLanguageFragment chooselanguagefragment = new ChooseLanguageFragment();
            chooselanguagefragment.deviceInfo = callback.fragment.device;
            chooselanguagefragment.setAddMode(callback.fragment.isFromEasyLink());
            ((LinkDeviceAddActivity)callback.fragment.getActivity()).showFragment(chooselanguagefragment, false);
            return;
        }
        // Speaker modes 3 and 4 open AlexaFarFieldSuccessFragment, modes 1 and 2 open
        // AlexaLoginSuccessFragment, and mode 0 opens AlexaFragment. Any other value navigates
        // nowhere.
        int i = AlexaSpeakerHelper.getSpeakerMode(callback.fragment.device.device);
        if(i == 4 || i == 3)
        {
            AlexaFarFieldSuccessFragment successFragment = new AlexaFarFieldSuccessFragment();
            successFragment.deviceInfo = callback.fragment.device;
            successFragment.setLoggedIn(callback.fragment.isFromEasyLink());
            FragmentNavigator.addFragment(callback.fragment.getActivity(), callback.fragment.device.mode, successFragment, false);
            return;
        }
        if(i == 2 || i == 1)
        {
            AlexaLoginSuccessFragment alexaloginsuccessfragment = new AlexaLoginSuccessFragment();
            alexaloginsuccessfragment.setupInfo = callback.fragment.device;
            alexaloginsuccessfragment.setLoginSuccess(callback.fragment.isFromEasyLink());
            FragmentNavigator.addFragment(callback.fragment.getActivity(), callback.fragment.device.mode, alexaloginsuccessfragment, false);
            return;
        }
        if(i == 0)
        {
            AlexaFragment alexafragment = new AlexaFragment();
            alexafragment.deviceInfo = callback.fragment.device;
            alexafragment.setPending(callback.fragment.isFromEasyLink());
            FragmentNavigator.addFragment(callback.fragment.getActivity(), callback.fragment.device.mode, alexafragment, false);
            return;
        } else
        {
            return;
        }
    }

    NavigateRunnable(SetTokenCallback settokencallback)
    {
        callback = settokencallback;
    }
}
