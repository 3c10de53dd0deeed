/*
 * Scans for Bluetooth speakers near the app-wide selected device and lists them as results arrive.
 * onCreate takes the device from WAApplication and creates a BtDiscoverPresenter bound to this
 * fragment. onCreateView inflates the layout once, then runs setupViews and setupListeners.
 * setupViews binds the widgets, prepares the spinner animation and adapter, hides the cancel block
 * and starts discovery. Results come back through onDevicesUpdated, which merges them by address
 * into devices. openNextFragment moves on to BtDevicesFragment.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.speaker;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.pagesdevconfig.bt_transmitter.contract.SpeakerScanCallback;
import com.galsaza.view.pagesdevconfig.bt_transmitter.model.BtDeviceInfo;
import com.galsaza.view.pagesdevconfig.bt_transmitter.presenter.BtDiscoverListener;
import com.galsaza.view.pagesdevconfig.bt_transmitter.presenter.BtDiscoverPresenter;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

import java.util.ArrayList;
import java.util.List;

public final class AvailableSpeakersFragment extends BaseBtFragment implements SpeakerScanCallback {
    private TextView tvTitle;
    private Button btnBack;
    private ListView listView;
    private TextView tvAvailable;
    private TextView tvInstruction;
    private ImageView ivLoading;
    private TextView tvSearching;
    private Button btnCancel;
    private RelativeLayout layoutCancel;
    private TextView tvUnable;
    private ImageView ivClose;
    private Animation loadingAnimation;
    private SpeakerAdapter adapter;
    /**
     * Accumulated scan results in arrival order. The adapter is handed this same list object.
     */
    List<BtDeviceInfo> devices = new ArrayList<BtDeviceInfo>();
    BtDiscoverListener presenter;
    BtDeviceInfo selectedDevice;
    /**
     * Read once in onCreate and passed to startDiscovery; later changes to
     * WAApplication.selectedDevice are not picked up.
     */
    DeviceItem deviceInfo;
    public Handler handler = new Handler();


    @Override
    public void setupViews() {
        btnBack = (Button) rootView.findViewById(R.id.vback);
        tvTitle = (TextView) rootView.findViewById(R.id.vtitle);
        listView = (ListView) rootView.findViewById(R.id.vlist);
        tvAvailable = (TextView) rootView.findViewById(R.id.tv_1);
        tvInstruction = (TextView) rootView.findViewById(R.id.tv_2);
        ivLoading = (ImageView) rootView.findViewById(R.id.iv_loading);
        tvSearching = (TextView) rootView.findViewById(R.id.tv_search);
        btnCancel = (Button) rootView.findViewById(R.id.btnCancel);
        layoutCancel = (RelativeLayout) rootView.findViewById(R.id.relayout2);
        tvUnable = (TextView) rootView.findViewById(R.id.tv_3);
        ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
        btnBack.setVisibility(View.INVISIBLE);
        tvTitle.setMaxWidth(resources.getDimensionPixelOffset(R.dimen.px260));
        tvTitle.setTextSize(18);
        tvTitle.setText(resources.getString(R.string.Bluetooth_Speakers_Setting));
        tvAvailable.setText(resources.getString(R.string.Available_Speakers));
        tvInstruction.setText(resources.getString(R.string.Please_make_sure_your_speaker_is_in_pairing_mode));
        tvUnable.setText(resources.getString(R.string.Unable_to_connect_to_your_Bluetooth_device));
        ivClose.setBackgroundResource(R.drawable.deviceaddflow_bluetooth_003);
        tvSearching.setText(resources.getString(R.string.Searching) + "...");
        btnCancel.setText(resources.getString(R.string.Cancel_Bluetooth_Setup));
        // The linear interpolator keeps the spinner turning at a constant rate instead of easing
        // in and out on each cycle.
        loadingAnimation = AnimationUtils.loadAnimation(this.getActivity(), R.anim.anim_circle);
        loadingAnimation.setInterpolator(new LinearInterpolator());
        // The empty footer is added before setAdapter, because ListView on older platform versions
        // accepts footers only while no adapter is set.
        listView.addFooterView(new ViewStub(this.getActivity()));
        // The application context keeps the adapter from holding on to the activity.
        adapter = new SpeakerAdapter(this.getActivity().getApplicationContext());

        listView.setAdapter(adapter);
        // The cancel block starts hidden; showContent reveals it.
        if (layoutCancel != null) {
            layoutCancel.setVisibility(ViewGroup.GONE);
        }
        // Discovery starts last, once adapter exists, because results arrive in onDevicesUpdated,
        // which calls adapter.setSpeakers.
        presenter.startDiscovery(deviceInfo);
    }

    // Replaces the first entry with the same address, appends devices not yet listed
    private void mergeDevices(List<BtDeviceInfo> incoming) {
        // Duplicates within incoming also collapse. Example: with devices [A, B] and incoming [B2,
        // C, C2], B2 replaces B and C is appended, then C2 replaces C, giving [A, B2, C2].
        int size = incoming.size();
        for (int i = 0; i < size; i++) {
            BtDeviceInfo d = incoming.get(i);
            // Incoming entries with an empty address are dropped, and listed entries with an empty
            // address never match anything.
            if (!StringUtils.isEmpty(d.address)) {
                boolean found = false;
                for (int j = 0; j < devices.size(); j++) {
                    BtDeviceInfo listed = devices.get(j);
                    if (!StringUtils.isEmpty(listed.address)) {
                        if (d.address.equals(listed.address)) {
                            devices.set(j, d);
                            found = true;
                            break;
                        }
                    }
                }

                if (!found)
                    devices.add(d);
            }
        }
    }

    @Override
    public void onDevicesUpdated(Object devices) {
        // Null and non-List payloads are ignored. The list elements are taken to be BtDeviceInfo
        // without a check.
        if ((devices == null) || (!(devices instanceof List))) {
            return;
        }

        List<BtDeviceInfo> paired = (List<BtDeviceInfo>) devices;

        if (this.devices == null) {
            this.devices = new ArrayList<BtDeviceInfo>();
        }

        if (null != paired) {
            // The first batch is copied in whole, including entries with no address. Later batches
            // go through mergeDevices, which skips those entries.
            if (this.devices.size() <= 0) {
                this.devices.addAll(paired);
            } else {
                mergeDevices(paired);
            }
        }

        // The adapter is given the fragment's own list object, not a new one.
        adapter.setSpeakers(this.devices);
    }

    @Override
    public void setupListeners() {
        // This runs after setupViews, because it needs the adapter, btnCancel and ivClose that
        // setupViews assigns.
        adapter.setSelectionListener(new SpeakerSelectHandler(this));
        btnCancel.setOnClickListener(new BackClickListener(this));
        ivClose.setOnClickListener(new RefreshClickListener(this));
    }

    @Override
    public void applyTheme() {
    }

    @Override
    public void showSearching() {
        if (tvSearching != null) {
            tvSearching.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        // The spinner starts only once both the view and the animation exist, that is, after
        // setupViews.
        if (ivLoading != null && loadingAnimation != null) {
            ivLoading.setVisibility(View.VISIBLE);
            ivLoading.startAnimation(loadingAnimation);
        }
    }

    @Override
    public void hideSearching() {
        if (tvSearching != null) {
            tvSearching.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        if (ivLoading != null) {
            ivLoading.setVisibility(View.GONE);
            // clearAnimation detaches the rotation started by showLoading, so hiding and clearing
            // together fully stop the spinner.
            ivLoading.clearAnimation();
        }
    }

    @Override
    public void showConnecting() {
        // Passing true with a message string shows a message. hideProgress calls the same method
        // with false and no text.
        WAApplication.instance.showMessageOnUi(this.getActivity(), true, resources.getString(R.string.start_bt_connect));
    }

    @Override
    public void showPairing() {
        WAApplication.instance.showMessageOnUi(this.getActivity(), true, resources.getString(R.string.pairing));
    }

    @Override
    public void showContent() {
        // Shows the layoutCancel block that setupViews hides at the start and hideContent hides
        // again.
        if (layoutCancel != null) {
            layoutCancel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        WAApplication.instance.showMessageOnUi(this.getActivity(), false, null);
    }

    @Override
    public void openNextFragment() {
        // Adds the paired-device list into the same container that OpenSearchClickListener uses to
        // open this fragment.
        FragmentNavigator.addFragment(this.getActivity(), R.id.frmlayout_bt, new BtDevicesFragment(), false);
        // This is only a request to the runtime; a collection is not guaranteed.
        System.gc();
    }

    /**
     * Counterpart of showContent.
     */
    public final void hideContent() {
        if (layoutCancel != null) {
            layoutCancel.setVisibility(View.GONE);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceInfo = WAApplication.instance.selectedDevice;
        // The presenter must exist before onCreateView, because setupViews calls startDiscovery on
        // it.
        presenter = new BtDiscoverPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and setup happen only for the first view. A re-created view returns the cached
        // rootView, so the listeners are not attached twice and discovery is not restarted.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_new_available_speaker, null);
            setupViews();
            setupListeners();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
