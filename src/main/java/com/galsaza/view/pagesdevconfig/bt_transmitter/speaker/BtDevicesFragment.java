/*
 * Lists the devices previously paired with the app-wide selected device and lets the user connect,
 * disconnect, forget or expand each row. onResume asks BtConnectPresenter for the history when the
 * list is empty, and onDevicesUpdated merges the answer by address. Row clicks go through
 * DeviceActionListener, which records selectedPosition and pendingAction before calling the
 * presenter. ActionHandler applies that action to devices when onMoreClicked or refreshList posts
 * a message. Pair a New Device opens AvailableSpeakersFragment.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.speaker;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.pagesdevconfig.bt_transmitter.contract.BtDevicesCallback;
import com.galsaza.view.pagesdevconfig.bt_transmitter.model.BtDeviceInfo;
import com.galsaza.view.pagesdevconfig.bt_transmitter.presenter.BtConnectListener;
import com.galsaza.view.pagesdevconfig.bt_transmitter.presenter.BtConnectPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public final class BtDevicesFragment extends BaseBtFragment implements BtDevicesCallback {
    /**
     * Shared with ActionHandler and DeviceActionListener, which read and edit it by index. It may
     * be set to null through setDevices.
     */
    List<BtDeviceInfo> devices = new ArrayList<BtDeviceInfo>();
    DeviceItem deviceInfo;
    BtConnectListener presenter;
    BtDeviceInfo selectedDevice;
    /**
     * Both fields are written by DeviceActionListener before each action and read by
     * ActionHandler, so they must be set before the message is handled.
     */
    int selectedPosition = 0;
    /**
     * Holds one of "More", "forget", "Disconnect" or "index item". The empty start value matches
     * no branch in ActionHandler.
     */
    String pendingAction = "";

    private Button btnBack;
    private TextView tvTitle;
    private Button btnMore;
    private ListView listView;
    /**
     * Package-private so ActionHandler can rebind it.
     */
    BtDeviceAdapter adapter;
    private TextView tvDevicesLabel;
    private TextView tvPairedLabel;
    private TextView tvPairNew;

    /**
     * ActionHandler's implicit no-argument Handler constructor binds it to the looper of the
     * thread that constructs this fragment.
     */
    public Handler handler = new ActionHandler(this);

    // Replaces the first entry with the same address, appends devices not yet listed
    private void mergeDevices(List<BtDeviceInfo> incoming) {
        int size = incoming.size();
        for (int i = 0; i < size; i++) {
            BtDeviceInfo d = incoming.get(i);
            // Entries without an address never match and are not appended. Example: with devices
            // [A] and incoming [A2, X], where X has an empty address, the result is [A2].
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
    public final void onDevicesUpdated(Object devices) {
        if ((devices == null) || (!(devices instanceof List))) {
            return;
        }

        List<BtDeviceInfo> paired = (List<BtDeviceInfo>) devices;

        if (this.devices == null) {
            this.devices = new ArrayList<BtDeviceInfo>();
        }

        if (null != paired) {
            // The first non-empty batch is copied unfiltered; every later batch goes through
            // mergeDevices.
            if (this.devices.size() <= 0) {
                this.devices.addAll(paired);
            } else {
                mergeDevices(paired);
            }
        }

        // The adapter shares this list, so ActionHandler's later in-place edits appear on its next
        // notify.
        adapter.setDevices(this.devices);
    }


    /**
     * Only the reference is replaced; the adapter picks up the new list on the next onResume or
     * handled message. Null is accepted: onResume then reloads the history and onDevicesUpdated
     * starts a new list.
     */
    public final void setDevices(List<BtDeviceInfo> newDevices) {
        devices = newDevices;
    }

    @Override
    public final void setupViews() {
        btnBack = ((Button) rootView.findViewById(R.id.vback));
        tvTitle = ((TextView) rootView.findViewById(R.id.vtitle));
        btnMore = ((Button) rootView.findViewById(R.id.vmore));
        listView = ((ListView) rootView.findViewById(R.id.vlist));
        tvDevicesLabel = ((TextView) rootView.findViewById(R.id.tv_1));
        tvPairedLabel = ((TextView) rootView.findViewById(R.id.tv_2));
        tvPairNew = ((TextView) rootView.findViewById(R.id.tv_pair_dev));
        // The top-right button is kept in place but hidden, so the title stays laid out as before.
        btnMore.setVisibility(View.INVISIBLE);
        style(rootView);
        tvTitle.setMaxWidth(resources.getDimensionPixelOffset(R.dimen.px260));
        tvTitle.setTextSize(18.0F);
        tvTitle.setText(resources.getString(R.string.Bluetooth_Speakers_Setting));
        tvDevicesLabel.setText(resources.getString(R.string.Bluetooth_Devices));
        tvPairedLabel.setText(resources.getString(R.string.Select_a_previously_paired_device));
        tvPairNew.setText(resources.getString(R.string.Pair_a_New_Device));
        // The footer goes in before setAdapter, which older ListView versions require.
        listView.addFooterView(new ViewStub(getActivity()));
        adapter = new BtDeviceAdapter(getActivity().getApplicationContext());
        listView.setAdapter(adapter);
    }

    @Override
    public final void applyTheme() {
    }

    @Override
    public final void setupListeners() {
        // Runs after setupViews, whose adapter, btnBack and tvPairNew it needs.
        btnBack.setOnClickListener(new DevicesBackClickListener(this));
        tvPairNew.setOnClickListener(new OpenSearchClickListener(this));
        // Until this line runs, the row click listeners find no listener and drop the click.
        adapter.setListener(new DeviceActionListener(this));
    }

    @Override
    public final void showDisconnecting() {
        WAApplication.instance.showMessageOnUi(this.getActivity(), true, resources.getString(R.string.start_bt_disconnect));
    }

    @Override
    public final void showConnecting() {
        WAApplication.instance.showMessageOnUi(this.getActivity(), true, resources.getString(R.string.start_bt_connect));
    }

    @Override
    public final void showPairing() {
        WAApplication.instance.showMessageOnUi(this.getActivity(), true, resources.getString(R.string.pairing));
    }

    @Override
    public final void hideProgress() {
        WAApplication.instance.showMessageOnUi(this.getActivity(), false, null);
    }

    @Override
    public final void refreshList() {
        // The empty message is queued; ActionHandler then applies whatever pendingAction was
        // recorded last.
        Message message = new Message();
        message.setData(new Bundle());
        handler.sendMessage(message);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here; later changes to WAApplication.selectedDevice are not seen by this
        // fragment.
        this.deviceInfo = WAApplication.instance.selectedDevice;
        // The presenter must exist before onResume, which may call loadHistory.
        presenter = new BtConnectPresenter(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated and set up only once; later calls return the cached rootView, so listeners are
        // not attached twice.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_bt_devices_info, null);
            setupViews();
            setupListeners();
        }
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // An existing list is only rebound. The history is requested only when the list is null or
        // empty, for example on the first resume or after the last device was forgotten.
        if ((devices != null) && (devices.size() > 0)) {
            adapter.setDevices(devices);
            return;
        } else {
            presenter.loadHistory(deviceInfo);
        }
    }

    @Override
    public final void update(Observable observable, Object data) {
        super.update(observable, data);
    }
}
