/*
 * Runs on the login fragment's handler thread with the HTML from JsBridge and picks the next
 * screen by matching text in it. Three markers are tried in order: a tokens-ready message, a
 * missing-parameters message, and a JSON state of "ok" or "fail". A page with none of them changes
 * nothing, so the login page stays in place. Success opens AmazonLoginFailedFragment with auth
 * info. Failure pops back (easy-link), opens DevSettingInfoFragment (easy-link setup) or opens
 * AlexaReadyInfoFragment.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.util.Log;
import android.view.View;

import com.galsaza.model.server.AmazonAuthInfo;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.ui.DevSettingInfoFragment;

import org.json.JSONException;
import org.json.JSONObject;

final class ShowSourceTask implements Runnable {
    final JsBridge bridge;
    final String source;

    ShowSourceTask(JsBridge arg1, String arg2) {
        bridge = arg1;
        source = arg2;
    }

    @Override
    public void run() {
    	AmazonLoginFailedFragment frag;
        AmazonLoginFragment fragment = this.bridge.fragment;
        // The first match wins, so a page containing two markers follows only the earlier branch.
        if (source.contains("device tokens ready")) {
            Log.i("AMAZON_ALEXA", "device tokens ready");
            // deviceConfig is not copied here, so the new fragment's refreshStatus always posts
            // UpdateTextTask; this branch also replaces the fragment instead of adding it.
            frag = new AmazonLoginFailedFragment();
            frag.device = fragment.device;
            frag.setAuthInfo(fragment.authInfo);
            frag.setFromEasyLink(fragment.isFromEasyLink());
            if (fragment.isFromEasyLink()) {
                ((LinkDeviceAddActivity) fragment.getActivity()).showFragment(frag, true);
            } else {
                FragmentNavigator.replaceFragment(fragment.getActivity(), fragment.device.mode, frag, false);
            }
        } else if (source.contains("MissingParams")) {
            Log.i("AMAZON_ALEXA", "Missing Params");
            if (fragment.isFromEasyLink()) {
                fragment.getActivity().getSupportFragmentManager().popBackStack();
            } else if (fragment.isEasyLinkSetup()) {
                FragmentNavigator.addFragment(fragment.getActivity(), fragment.device.mode, new DevSettingInfoFragment(), false);
            } else {
                AlexaReadyInfoFragment fragL = new AlexaReadyInfoFragment();
                fragL.deviceInfo = fragment.device;
                // isFromEasyLink is always false in this branch, because true took the first
                // branch, so the ready screen is marked unlinked.
                fragL.setLinked(fragment.isFromEasyLink());
                FragmentNavigator.addFragment(fragment.getActivity(), fragment.device.mode, fragL, false);
            }
        } else if (this.source.contains("\"state\":\"ok\"") || this.source.contains("\"state\":\"fail\"")) {
            // Hidden before parsing, so the overlay goes away even when the JSON below fails to
            // parse and only the stack trace is printed.
            fragment.loadingLayout.setVisibility(View.GONE);
            // The page body carries a JSON object wrapped in head/body tags
            String htmlTag = this.source.replace("<head>", "").replace("</head>", "").replace("<body>", "").replace("</body>", "");
            try {
                JSONObject html = new JSONObject(htmlTag);
                // Missing keys default to "", so {"state":"ok"} with no code goes to the failure
                // branch, just as "fail" does.
                String state = html.has("state") ? html.getString("state") : "";
                String code = html.has("code") ? html.getString("code") : "";
                Log.i("AMAZON_ALEXA", "state=" + state + "   code=" + code);
                if (!state.equals("ok") || StringUtils.isEmpty(code)) {
                    if (fragment.isFromEasyLink()) {
                        fragment.getActivity().getSupportFragmentManager().popBackStack();
                    } else if (fragment.isEasyLinkSetup()) {
                        FragmentNavigator.addFragment(fragment.getActivity(), fragment.device.mode, new DevSettingInfoFragment(), false);
                    } else {
                        AlexaReadyInfoFragment fragL = new AlexaReadyInfoFragment();
                        fragL.deviceInfo = fragment.device;
                        fragL.setLinked(fragment.isFromEasyLink());
                        FragmentNavigator.addFragment(fragment.getActivity(), fragment.device.mode, fragL, false);
                    }
                } else {
                    // Stores the code on the login fragment too, then hands off as the URL path
                    // does, deviceConfig included, so refreshStatus can post TokenUpdateRunnable.
                    fragment.authInfo = new AmazonAuthInfo();
                    fragment.authInfo.code = code;
                    frag = new AmazonLoginFailedFragment();
                    frag.device = fragment.device;
                    frag.setAuthInfo(fragment.authInfo);
                    frag.deviceConfig = fragment.deviceConfig;
                    frag.setFromEasyLink(fragment.isFromEasyLink());
                    if (fragment.isFromEasyLink()) {
                        ((LinkDeviceAddActivity) fragment.getActivity()).showFragment(frag, true);
                    } else {
                        FragmentNavigator.addFragment(fragment.getActivity(), fragment.device.mode, frag, false);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
