package com.galsaza.view.pagesdevcenter.local;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

/**
 * Submit-a-request page opened from the feedback page: a request text and an apply button.
 * ResponseCallback answers the request (1 accepted, -1 failed). The request service this page
 * posts to is not part of the app's code, so applying reports the failure instead of sending.
 */
public final class DeviceSettingFragment extends Fragment {

    Button applyButton;
    private View rootView;
    private EditText requestField;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            if (msg.what == -1) {
                WAApplication.instance.showToast(activity, getString(R.string.feedback_txt_012));
            }
        }
    };

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_submit_request, null);
        }
        // The page lies over the feedback page: touches must not reach the views behind it.
        rootView.setOnTouchListener(new TouchConsumeListener(this));
        requestField = (EditText) rootView.findViewById(R.id.et_request);
        applyButton = (Button) rootView.findViewById(R.id.btn_apply);
        applyButton.setOnClickListener(new ApplyClickListener(this));
        TextView titleView = (TextView) rootView.findViewById(R.id.vtitle);
        if (titleView != null) {
            titleView.setText(getString(R.string.settings_txt_002).toUpperCase());
        }
        View backButton = rootView.findViewById(R.id.vback);
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentActivity activity = getActivity();
                    if (activity != null && activity.getSupportFragmentManager() != null) {
                        activity.getSupportFragmentManager().popBackStack();
                    }
                }
            });
        }
        return rootView;
    }

    static void applySettings(DeviceSettingFragment fragment) {
        if (fragment.requestField == null || fragment.requestField.getText().toString().trim().length() == 0) {
            return;
        }
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), true, null);
        // No request endpoint exists in the app: report the request as failed.
        new ResponseCallback(fragment, "").onError(null);
        fragment.handler.postDelayed(new HideLoadingRunnable(fragment), 500);
    }
}
