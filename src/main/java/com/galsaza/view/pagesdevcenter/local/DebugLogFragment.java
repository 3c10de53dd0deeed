package com.galsaza.view.pagesdevcenter.local;

import android.content.Intent;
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
import com.galsaza.action.log.catlog.LogCatService;
import com.galsaza.action.log.catlog.LogListener;
import com.galsaza.action.log.catlog.SysLogApi;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.MultiRoomDeviceStore;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.utils.http.HttpClient;

import java.util.List;
import java.util.Timer;

/**
 * Send-debug-log page: the user fills in subject, e-mail and a comment. Sending collects this
 * app's logcat (LogCatService), asks every master for its syslog (MasterLogCallback) and every
 * master for the syslog of each of its slaves (SlaveLogCallback); each fetched sys.log reaches
 * logListener, and once all expected logs are in, SysLogUploader uploads the bundle. Without a
 * speaker, MasterLogUploader uploads the app logs alone. The send request itself asks the first
 * master for its debug info (SendLogCallback). SendTimeoutTask watches both for 45 s.
 * Handler codes: 1 sent, -1 timed out, -2 send request failed.
 */
public final class DebugLogFragment extends Fragment {

    static int pendingCount = 0;
    static int expectedCount = 0;

    EditText subjectField;
    EditText emailField;
    EditText contactField;

    Timer sendTimer;
    volatile boolean sendAcknowledged = false;
    volatile boolean uploadCompleted = false;
    String uploadResponse;

    LogListener logListener = new SysLogCallback(this);

    /** True when the page is the whole screen of FeedbackActivity, whose back key does nothing. */
    private boolean standalone = false;
    private View rootView;
    private Button backButton;
    private Button sendButton;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            WAApplication.instance.showMessageOnUi(activity, false, null);
            if (sendButton != null) {
                sendButton.setEnabled(true);
            }
            if (msg.what == 1) {
                WAApplication.instance.showToast(activity, getString(R.string.feedback_txt_010));
                handleBack(DebugLogFragment.this);
            } else if (msg.what == -1) {
                WAApplication.instance.showToast(activity, getString(R.string.feedback_txt_011));
            } else if (msg.what == -2) {
                WAApplication.instance.showToast(activity, getString(R.string.feedback_txt_012));
            }
        }
    };

    /** Called by FeedbackActivity before it shows the page on its own. */
    public final void initialize() {
        standalone = true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_send_debug_log, null);
        }
        subjectField = (EditText) rootView.findViewById(R.id.et_subject);
        emailField = (EditText) rootView.findViewById(R.id.et_email);
        contactField = (EditText) rootView.findViewById(R.id.et_contact);
        sendButton = (Button) rootView.findViewById(R.id.btn_send);
        backButton = (Button) rootView.findViewById(R.id.vback);
        TextView titleView = (TextView) rootView.findViewById(R.id.vtitle);
        View moreButton = rootView.findViewById(R.id.vmore);
        if (moreButton != null) {
            moreButton.setVisibility(View.INVISIBLE);
        }
        if (titleView != null) {
            titleView.setText(getString(R.string.settings_txt_002).toUpperCase());
        }
        backButton.setOnClickListener(new DebugLogBackListener(this));
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendDebugLog();
            }
        });
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (sendTimer != null) {
            sendTimer.cancel();
        }
    }

    /** Leaves the page: FeedbackActivity closes, otherwise the fragment is popped. */
    static void handleBack(DebugLogFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (fragment.standalone) {
            activity.finish();
        } else if (activity.getSupportFragmentManager() != null) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }

    final void sendDebugLog() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (subjectField.getText().toString().trim().length() == 0) {
            WAApplication.instance.showToast(activity, getString(R.string.feedback_txt_013));
            return;
        }
        sendButton.setEnabled(false);
        WAApplication.instance.showMessageOnUi(activity, true, getString(R.string.feedback_txt_014));
        sendAcknowledged = false;
        uploadCompleted = false;
        uploadResponse = null;

        // This app's own logcat is copied into the upload folder by the log service.
        activity.sendBroadcast(new Intent(LogCatService.ACTION_COLLECT_LOGS));

        List<DeviceItem> masters = UpnpDeviceManager.getInstance().getMasterDevices();
        pendingCount = 0;
        int count = 0;
        for (DeviceItem master : masters) {
            count += 1 + MultiRoomDeviceStore.getInstance().getDevicesByOwner(master.uuid).size();
        }
        expectedCount = count;

        if (sendTimer != null) {
            sendTimer.cancel();
        }
        sendTimer = new Timer();
        sendTimer.schedule(new SendTimeoutTask(this, System.currentTimeMillis()), 1000, 1000);

        if (masters.isEmpty()) {
            new Thread(new MasterLogUploader(this)).start();
            // With no speaker there is nobody to take the send request.
            new SendLogCallback(this).onError(null);
            return;
        }
        HttpClient.get("http://" + masters.get(0).ip + "/httpapi.asp?command=getDebugInfo", new SendLogCallback(this));
        boolean first = true;
        for (DeviceItem master : masters) {
            // The first request also clears the previously fetched speaker logs.
            SysLogApi.fetchSyslog(first, master, new MasterLogCallback(this));
            first = false;
            for (DeviceItem slave : MultiRoomDeviceStore.getInstance().getDevicesByOwner(master.uuid)) {
                SysLogApi.fetchPeerSyslog(master, slave, new SlaveLogCallback(this));
            }
        }
    }
}
