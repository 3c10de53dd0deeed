package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galsaza.MusicMecca.R;

/**
 * Not available: the account step after a speaker is added is not in the app's code; this screen only lets the user leave the flow.
 */
public final class EasyLinkAccountFragment extends EasyLinkBaseFragment {
    private View rootView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_link_connect_network, null);
        }
        setTitleText(rootView, String.format(getString(R.string.easylink_account_title), getString(R.string.app_title)));
        showNextButton(rootView);
        bindNavigationButtons(rootView);
        return rootView;
    }

    @Override
    public void onStepBack() {
        super.onStepBack();
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onStepNext() {
        super.onStepNext();
        exitOrSearch();
    }
}
