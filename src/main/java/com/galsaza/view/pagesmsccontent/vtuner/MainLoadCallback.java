/*
 * Receives the result of the token request made when the main fragment's activity is created.
 * Success chains straight into the login request, whose list result goes to the fragment's
 * resultCallback. Failure clears the wait message and shows the empty label.
 */
package com.galsaza.view.pagesmsccontent.vtuner;

import android.view.View;

import com.galsaza.action.vtuner.VtunerRequests;
import com.galsaza.action.vtuner.VtunerResultCallback;
import com.galsaza.app.WAApplication;

final class MainLoadCallback implements VtunerResultCallback
{
    final VTunerMainFragment fragment;
    
    MainLoadCallback(VTunerMainFragment _f)
    {
        super();
        fragment = _f;
    }
    
    @Override
    public final void onSuccess()
    {
        VtunerRequests.login(fragment.resultCallback);
    }

    @Override
    public final void onFailure()
    {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        fragment.emptyLabel.setVisibility(View.VISIBLE);
    }
    
}
