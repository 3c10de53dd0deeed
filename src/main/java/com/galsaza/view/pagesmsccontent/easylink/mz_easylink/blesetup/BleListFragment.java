/*
 * Shows nearby BLE devices for set-up and starts the scan that feeds the list. onResume checks BLE
 * support and the location permission. requestBluetoothAndScan then either asks the user to enable
 * Bluetooth or starts the scan. The permission answer and the enable answer both come back with
 * request code 1 and continue the same path. BleHandler shares the checking flag, adapter and
 * refresh layout and picks the next screen, and onDestroy hides the progress message and releases
 * the scanner.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.blesetup;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.RefreshLayout;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkBaseFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.ble.DeviceListAdapter;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.ble.callback.BleScanCallback;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.ble.model.BleDevice;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.ble.scanner.BleScanner;
import config.AppConfig;
import config.ThemeColors;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class BleListFragment extends EasyLinkBaseFragment {
    public RefreshLayout refreshLayout;
    private ListView listView;
    private BluetoothAdapter bluetoothAdapter;
    private View rootView;

    /**
     * ble设备集合
     */
    ConcurrentHashMap<String, BleDevice> devices = new ConcurrentHashMap<>();

    /**
     * Set when onResume requests the location permission, so repeated resumes do not ask again;
     * BleHandler clears it when a scan round ends.
     */
    boolean checking = false;
    /**
     * Once true, startScan does nothing, so running onResume again does not start a second scan.
     */
    boolean scanning = false;

    /**
     * 扫描蓝牙设备
     */
    private BleScanner bleScanner;

    DeviceListAdapter adapter;
    /**
     * BleHandler uses the no-argument Handler constructor, which ties it to the looper of the
     * thread that builds this fragment, so handleMessage runs on that thread.
     */
    Handler handler = new BleHandler(this);

    private BleScanCallback scanCallback = new MoodsHandler(this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the flag is set, the alternate layout replaces the default one. Both layouts must
        // supply the same view ids, because every lookup below runs against whichever root is kept
        // and several are used without a null check.
        rootView = inflater.inflate(R.layout.frag_ble_list, null);

        if(AppConfig.useAltBleLayout)
            rootView = inflater.inflate(R.layout.frag_ble_list_zolo, null);

        bleScanner = new BleScanner(getActivity());
        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.swipe_layout);
        listView = (ListView) rootView.findViewById(R.id.list_view);
        adapter = new DeviceListAdapter(getActivity(), new ArrayList<>());
        listView.setAdapter(adapter);

        // On this screen the previous button's label is cleared and the button shown, the title is
        // hidden and the next button made invisible.
        Button buttonPrev = (Button) (rootView.findViewById(R.id.veasy_link_prev));
        buttonPrev.setText("");
        View button = rootView.findViewById(R.id.veasy_link_prev);
        if (button != null) {
            button.setVisibility(View.VISIBLE);
        }

        View viewTitle = rootView.findViewById(R.id.vtxt_title);
        viewTitle.setVisibility(View.GONE);

        button = rootView.findViewById(R.id.veasy_link_next);
        if (button != null) {
            button.setVisibility(View.INVISIBLE);
        }

        refreshLayout.setOnRefreshListener(new PlaylistSearchHandler(this));
        adapter.setOnDeviceSelectListener(new RisingHandler(this));

        // The alternate layout restores the title, blanks the next button's label and applies the
        // theme colours to the background, bottom bar and hint text.
        if(AppConfig.useAltBleLayout){
            Button buttonNext = (Button) (rootView.findViewById(R.id.veasy_link_next));
            buttonNext.setText("");
            viewTitle.setVisibility(View.VISIBLE);
            ((TextView) rootView.findViewById(R.id.vtxt_title)).setText(getString(R.string.zolo_ble_list_title));
            rootView.setBackgroundColor(ThemeColors.backgroundColor);
            rootView.findViewById(R.id.easy_link_step_btm).setBackgroundColor(ThemeColors.listBottomBarColor);
            ((TextView) rootView.findViewById(R.id.vezlink_wps_hinta)).setTextColor(ThemeColors.textColor);
        }

        bindNavigationButtons(rootView);

        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Missing BLE support or a null adapter only shows a toast and leaves bluetoothAdapter
        // unset. requestBluetoothAndScan below then does nothing, so no scan starts.
        if (!getActivity().getPackageManager().hasSystemFeature("android.hardware.bluetooth_le")) {
            Toast.makeText(getActivity(), "not support", Toast.LENGTH_SHORT).show();
        } else {
            bluetoothAdapter = ((BluetoothManager) getActivity().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();

            if (bluetoothAdapter == null) {
                Toast.makeText(getActivity(), "否支持蓝牙", Toast.LENGTH_SHORT).show();
            }
        }

        // Below API level M the scan path starts at once. From M on, coarse location must be
        // granted before BLE scanning, and the answer arrives in onRequestPermissionsResult with
        // request code 1.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {

                // Permission is not granted
                ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                        Manifest.permission.ACCESS_COARSE_LOCATION);
                // checking stops a second dialog when onResume runs again, such as after the
                // permission dialog itself closes.
                if (!checking) {
                    checking = true;
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                            1);
                }
            } else {
                // Permission has already been granted
                requestBluetoothAndScan();
            }
        } else {
            requestBluetoothAndScan();
        }
    }

    /**
     * Does nothing when no adapter was found. A disabled adapter opens the system enable dialog
     * with request code 1, which onActivityResult handles. An enabled adapter starts the scan with
     * the progress message shown.
     */
    private void requestBluetoothAndScan() {
        if (bluetoothAdapter != null) {
            if (!bluetoothAdapter.isEnabled()) {
                Intent intent = new Intent(
                        BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(intent, 1);
            } else {
                startScan(true);
            }
        }
    }

    /**
     * 开始扫描
     */
    void startScan(boolean isShowDlgMsg) {
        // While scanning is true, calls return at once; isShowDlgMsg only controls whether the
        // search-progress message is shown first.
        if (!scanning) {
            scanning = true;

            if (bleScanner != null) {

                if (isShowDlgMsg)
                    WAApplication.instance.showMessageOnUi(getActivity(), true, WAApplication.instance.getString(R.string.search_ble_device));

                bleScanner.startScan(scanCallback);
            }
        }
    }

    @Override
    public final void onStepBack() {
        super.onStepBack();

        if (this.getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the Bluetooth-enable dialog from requestBluetoothAndScan. If the user
        // accepts, the follow-up runs on the UI thread; if the user refuses, this screen is popped
        // off the back stack.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK)
                    getActivity().runOnUiThread(new GenresHandler(this));
                else
                    getActivity().getSupportFragmentManager().popBackStack();
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Hides the progress message that startScan may have shown, then stops and closes the
        // scanner so it does not keep running after the screen is gone.
        WAApplication.instance.showMessageOnUi(getActivity(), false, null);

        if (bleScanner != null) {
            bleScanner.stopScan();
            bleScanner.close();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 String[] permissions,
                                                 int[] grantResults) {
        switch (requestCode) {
            // Denied or cancelled requests start nothing here. onResume asks only once while
            // this screen exists.
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A grant continues into the same enable-or-scan path that onResume uses when
                    // the permission is already held.
                    requestBluetoothAndScan();
                }
                return;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
