/*
 * Hosts a speaker network-setup wizard in one activity, where onKeyDown looks up the visible step
 * in R.id.vlink_add_frame. onCreate reads launch extras and the AppConfig and RuntimeConfig flags
 * to pick the first LinkStep; later steps come through the public showStep and showFragment
 * methods. Each step change runs updateSettingFlag, then createFragment, then posts a
 * ReplaceFragmentTask through runOnUiThread. Setup state lives mostly in public static fields,
 * plus a few per-instance fields with getters and setters. Back presses go to the visible
 * fragment's onStepBack or to a press-twice-to-exit rule.
 */
package com.galsaza.view.pagesmsccontent.easylink;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.log.catlog.LogCatService;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ApScanItem;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.sort.SortOption;
import config.AppConfig;
import config.RuntimeConfig;
import com.galsaza.view.pagesmsccontent.easylink.devicesetup.AlmostDoneFragment;
import com.galsaza.view.pagesmsccontent.easylink.devicesetup.ChooseNetworkFragment;
import com.galsaza.view.pagesmsccontent.easylink.devicesetup.DirectConnectFailedFragment;
import com.galsaza.view.pagesmsccontent.easylink.devicesetup.DirectConnectSuccessFragment;
import com.galsaza.view.pagesmsccontent.easylink.devicesetup.DirectNoDeviceFragment;
import com.galsaza.view.pagesmsccontent.easylink.devicesetup.DirectSelectDeviceFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.blesetup.WpsSetupFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup.LinkNetworkFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup.DeviceModeFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup.WifiSettingFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup.LinkFailedFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup.NewFailedFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup.NewInputPwdFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup.WifiSearchFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup.LinkSuccessFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup.LinkModeFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup.LinkNoWifiFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup.LinkSpeakerChoiceFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup.LinkConfigFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup.Wifi24GuideFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup.LinkCancelFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup.NetworkConfigFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup.HelpFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkBaseFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.DeviceAddFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.WpsLinkFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.PoweredSpeakerFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.SpeakerSelectFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.PasswordInputFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.DefaultLinkFailedFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.LinkDeviceAddFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.WifiPasswordFragment;

import java.lang.ref.WeakReference;

/**
 * TargetApi(19) only tells lint that API 19 calls here are accepted; it does not limit which
 * devices can run the class.
 */
@TargetApi(19)
public class LinkDeviceAddActivity extends FragmentActivity {

    /**
     * Instance fields, unlike the static ones below: each new activity instance starts them empty
     * again.
     */
    public String wifiSsid = "", wifiPassword = "";
    /**
     * Static state is shared by every instance and lasts as long as the process, so a recreated
     * activity sees the previous run's values; onCreate resets only currentStep.
     */
    public static String linkSsid = "", linkPassword = "";
    public static ScanResult scanResult = null;
    public static WifiInfo wifiInfo = null;
    /**
     * When true, a LinkLoader launch shows no step at all in onCreate.
     */
    public static boolean linkLoaderBusy = false;
    /**
     * Set true for LinkLoader launches and false on the config-driven start; the ConnectNetwork,
     * zipcode and isAlexaLanguage starts leave it as it was.
     */
    public static boolean fromLinkLoader = false;
    /**
     * Rewritten by updateSettingFlag on every showStep and every start in onCreate, but not by
     * showFragment.
     */
    public static boolean isDeviceSetting = false;
    public static SortOption deviceModel = null;
    public static ApScanItem currentDevice = null;
    /**
     * Static, so it is cleared in each onCreate.
     */
    public static int currentStep = 0;
    public static String lastLinkState = "";
    public static boolean wifiConnected = false;
    public static boolean hasWifiLink = false;
    /** Index of the speaker model picked on the Zolo select screen. */
    public static int selectedDeviceIndex = 0;
    /** True once a setup run has succeeded, false after a failed one. */
    public static boolean setupRunning = false;
    /** Name of the speaker being put on the network. */
    public String deviceName = "";
    /**
     * Time in ms of the last back press on a press-twice-to-exit screen; 0 means none is pending,
     * and it returns to 0 after exiting.
     */
    long lastBackPressTime = 0;
    /**
     * Kept here and also mirrored into the application object by setSelectedDevice.
     */
    private DeviceItem selectedDevice;
    /**
     * Holds the launch intent only for the ConnectNetwork start.
     */
    private Intent pendingIntent;
    private String networkName = "";
    private boolean isSetupDone = false;
    /**
     * Per instance, so the storage prompt appears at most once per activity instance, however
     * often onResume runs or the user denies.
     */
    private boolean storagePermissionRequested = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_link_add);
        // Must be cleared here, or a previous wizard run's step value would carry into this one.
        currentStep = 0;
        // Keeps the layout from resizing when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        // Extras are checked in a fixed order: LinkLoader, ConnectNetwork, zipcode,
        // isAlexaLanguage, then the config flags. The first match wins, and a null intent shows no
        // step.
        Intent ideIntent = getIntent();
        if (ideIntent != null) {
            if (ideIntent.hasExtra("LinkLoader")) {
                fromLinkLoader = true;
                // A busy loader leaves the frame empty, and the method still returns below.
                if (linkLoaderBusy) {
                    // NOP
                } else {
                    // Any value other than "no wifi" leads to the device search step; both calls
                    // pass register as false.
                    if (ideIntent.getStringExtra("LinkLoader").equals("no wifi")) {
                        showStep(LinkStep.LINK_NOWIFI, false);
                    } else {
                        showStep(LinkStep.LINK_DEVICES_SEARCH, false);
                    }
                }
                // Returning keeps a LinkLoader start from also matching the extras checks below.
                return;
            }
            if (ideIntent.hasExtra("ConnectNetwork")) {
                // Inlines showStep(step, false); updateSettingFlag sets isDeviceSetting true for
                // this step.
                LinkStep step = LinkStep.LINK_NEW_SET_CONNECT_NETWORK;
                updateSettingFlag(step);
                Fragment newFragment = createFragment(step);
                runOnUiThread(new ReplaceFragmentTask(this, newFragment, false));
                // onCreate runs on the UI thread, so runOnUiThread has already run the replace
                // task at once, before this assignment.
                pendingIntent = ideIntent;
            } else if (ideIntent.hasExtra("zipcode")) {
                // updateSettingFlag clears isDeviceSetting for this step, as it does for the
                // language step below.
                LinkStep step = LinkStep.LINK_ZIP_CODE;
                updateSettingFlag(step);
                Fragment newFragment = createFragment(step);
                runOnUiThread(new ReplaceFragmentTask(this, newFragment, false));
            } else if (ideIntent.hasExtra("isAlexaLanguage")) {
                LinkStep step = LinkStep.LINK_ALEXA_LANGUAGE;
                updateSettingFlag(step);
                Fragment newFragment = createFragment(step);
                runOnUiThread(new ReplaceFragmentTask(this, newFragment, false));
            } else {
                fromLinkLoader = false;
                // Flag order matters: wpsEnabled and wpsFirstStep both lead to the WPS step
                // and win over speakerCompatible, link2p4g and deviceModeEnabled. Only the
                // speaker-compatible and device-mode starts pass register as true.
                if (AppConfig.wpsEnabled) {
                    LinkStep step = LinkStep.LINK_STEP_WPS;
                    updateSettingFlag(step);
                    Fragment newFragment = createFragment(step);
                    runOnUiThread(new ReplaceFragmentTask(this, newFragment, false));
                } else if (RuntimeConfig.wpsFirstStep) {
                    LinkStep step = LinkStep.LINK_STEP_WPS;
                    updateSettingFlag(step);
                    Fragment newFragment = createFragment(step);
                    runOnUiThread(new ReplaceFragmentTask(this, newFragment, false));
                } else if (RuntimeConfig.speakerCompatible) {
                    // went speaker compatible
                    LinkStep step = LinkStep.LINK_SPEAKER_COMPATIBLE;
                    updateSettingFlag(step);
                    Fragment newFragment = createFragment(step);
                    runOnUiThread(new ReplaceFragmentTask(this, newFragment, true));
                } else if (RuntimeConfig.link2p4g) {
                    // went 2p4g device
                    LinkStep step = LinkStep.LINK_2P4G;
                    updateSettingFlag(step);
                    Fragment newFragment = createFragment(step);
                    runOnUiThread(new ReplaceFragmentTask(this, newFragment, false));
                } else if (AppConfig.deviceModeEnabled) {
                    LinkStep step = LinkStep.LINK_DEVICE_MODE;
                    updateSettingFlag(step);
                    Fragment newFragment = createFragment(step);
                    runOnUiThread(new ReplaceFragmentTask(this, newFragment, true));
                } else {
                    // This is the fallback when no flag is set: the password input step.
                    LinkStep step = LinkStep.LINK_INPUT_PWD;
                    updateSettingFlag(step);
                    Fragment newFragment = createFragment(step);
                    runOnUiThread(new ReplaceFragmentTask(this, newFragment, false));
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only WRITE_EXTERNAL_STORAGE decides; READ is requested with it, but its grant is never
        // checked.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (!storagePermissionRequested) {
                storagePermissionRequested = true;
                // Request code 1 must match the case in onRequestPermissionsResult, which starts
                // the same service once the permission is granted.
                ActivityCompat.requestPermissions(this, new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE }, 1);
            }

        } else {
            // Runs on every resume while the permission is held; startService on a running service
            // only delivers another start command.
            startService(new Intent(this, LogCatService.class));
        }

        ((WAApplication) getApplication()).acquireMulticastLock();
    }

    /**
     * Hard-wired to false whatever the config says.
     */
    public static boolean isLinkLoaderEnabled() {
        return false;
    }

    /**
     * Same as showStep(step, true).
     */
    public final void showStep(LinkStep step) {
        updateSettingFlag(step);
        Fragment newFragment = createFragment(step);
        runOnUiThread(new ReplaceFragmentTask(this, newFragment, true));
    }

    /**
     * Each step change makes the same three calls: update isDeviceSetting, build the fragment,
     * post the replace task. From a background thread the task is queued; on the UI thread it runs
     * at once.
     */
    public final void showStep(LinkStep step, boolean register) {
        updateSettingFlag(step);
        Fragment newFragment = createFragment(step);
        runOnUiThread(new ReplaceFragmentTask(this, newFragment, register));
    }

    /**
     * Maps a step to a new fragment and, where both exist, picks between two fragment sets by
     * RuntimeConfig.newLayout. Unlisted steps, such as every LINK_YZ_ constant and
     * LINK_NEW_DEVICES_SETTING, return null, and LINK_STEP_NULL throws IllegalArgumentException.
     * Both showStep overloads pass the result to ReplaceFragmentTask without a check.
     */
    private static Fragment createFragment(LinkStep step) {
        Fragment f = null;

        switch (step) {
            // These eleven setting, add and Alexa steps share one settings fragment. The
            // old-layout class is named in full because the import already uses the simple name.
            case LINK_DEVICES_SETTING:
            case LINK_DEVICES_SELECT_MODE:
            case LINK_DEVICES_ADDED:
            case LINK_DEVICES_HELP:
            case LINK_DEVICES_ADD_STEP1:
            case LINK_DEVICES_ADD_STEP2:
            case LINK_DEVICES_ADD_STEP3:
            case LINK_ALEXA_1:
            case LINK_ALEXA_2:
            case LINK_ALEXA_3:
            case LINK_ALEXA_4:
                if (RuntimeConfig.newLayout) {
                    f = new WifiSettingFragment();
                } else {
                    f = new com.galsaza.view.pagesmsccontent.easylink.mz_easylink.WifiSettingFragment();
                }
                break;
            // LINK_NEW_SET_CONNECT_NETWORK is the only LINK_NEW_ constant that gets a fragment.
            case LINK_NEW_SET_CONNECT_NETWORK:
            case LINK_SET_CONNECT_NETWORK:
                if (RuntimeConfig.newLayout) {
                    f = new LinkNetworkFragment();
                } else {
                    f = new LinkDeviceAddFragment();
                }
                break;
            case LINK_STEP_WPS:
                // Under the new layout the WPS step shows WpsSetupFragment only if
                // AppConfig.wpsEnabled; a start reached through RuntimeConfig.wpsFirstStep alone
                // gets LinkModeFragment.
                if (RuntimeConfig.newLayout) {
                    if (AppConfig.wpsEnabled) {
                        f = new WpsSetupFragment();
                    } else {
                        f = new LinkModeFragment();
                    }
                } else {
                    f = new WpsLinkFragment();
                }
                break;
            case LINK_DEVICE_MODE:
                // Both branches build the same fragment, so the flag changes nothing here.
                if (AppConfig.deviceModeEnabled) {
                    f = new DeviceModeFragment();
                } else {
                    f = new DeviceModeFragment();
                }
                break;
            case LINK_INPUT_PWD:
                if (RuntimeConfig.newLayout) {
                    f = new NewInputPwdFragment();
                } else {
                    f = new PasswordInputFragment();
                }
                break;
            case LINK_STEP_DEVICE_CONFIG:
                if (RuntimeConfig.newLayout) {
                    f = new LinkConfigFragment();
                } else {
                    f = new WeakReference<>(new WifiPasswordFragment()).get();
                }
                break;
            case LINK_POWER_NOTICE:
                f = new PoweredSpeakerFragment();
                break;
            case LINK_STEP_NULL:
                throw new IllegalArgumentException("not implements null");
            case LINK_SUCCESS:
                if (RuntimeConfig.newLayout) {
                    f = new LinkSuccessFragment();
                } else {
                    f = new com.galsaza.view.pagesmsccontent.easylink.mz_easylink.LinkSuccessFragment();
                }
                break;
            // The old-layout failed fragment is a different class from the imported
            // LinkFailedFragment used for LINK_DIRECT_FAILED below.
            case LINK_FAILED:
                if (RuntimeConfig.newLayout) {
                    f = new NewFailedFragment();
                } else {
                    f = new com.galsaza.view.pagesmsccontent.easylink.mz_easylink.LinkFailedFragment();
                }
                break;
            // The new layout shows the same fragment for retry as for failure.
            case LINK_RETRY:
                if (RuntimeConfig.newLayout) {
                    f = new NewFailedFragment();
                } else {
                    f = new DefaultLinkFailedFragment();
                }
                break;
            case LINK_DEVICES_SEARCH:
                if (RuntimeConfig.newLayout) {
                    f = new WifiSearchFragment();
                } else {
                    f = new DeviceAddFragment();
                }
                break;
            case LINK_USER_CANCEL:
                f = new LinkCancelFragment();
                break;

            case LINK_DEVICE_DROP_MODE:
                f = new SpeakerSelectFragment();
                break;
            case LINK_ALEXA_LANGUAGE:
                f = new LanguageChooseFragment();
                break;
            case LINK_ZIP_CODE:
                f = new ZipCodeFragment();
                break;
            case LINK_SPEAKER_COMPATIBLE:
                f = new LinkSpeakerChoiceFragment();
                break;
            case LINK_2P4G:
                f = new Wifi24GuideFragment();
                break;

            case LINK_NOWIFI:
                f = new LinkNoWifiFragment();
                break;
            case LINK_NETWORK_CONFIG:
                f = new NetworkConfigFragment();
                break;
            case LINK_HELP:
                f = new HelpFragment();
                break;
            // This imported LinkFailedFragment is the one that onKeyDown gives the
            // press-twice-to-exit rule.
            case LINK_DIRECT_FAILED:
                f = new LinkFailedFragment();
                break;
            case LINK_DIRECT_SELECT_DEVICE:
                f = new DirectSelectDeviceFragment();
                break;
            case LINK_DIRECT_CHOOSE_NETWORK:
                f = new ChooseNetworkFragment();
                break;
            case LINK_DIRECT_ALMOST_DONE:
                f = new AlmostDoneFragment();
                break;
            case LINK_DIRECT_CONNECT_FAILED:
                f = new DirectConnectFailedFragment();
                break;
            case LINK_DIRECT_CONNECT_SUCCESS:
                f = new DirectConnectSuccessFragment();
                break;
            case LINK_DIRECT_NO_DEVICE:
                f = new DirectNoDeviceFragment();
                break;
        }

        // f is still null here for any step the switch does not list.
        if (f == null) {
            return null; // no fragment for this step
        }
        return f;
    }

    /**
     * Exactly four steps set isDeviceSetting true; every other step, including
     * LINK_YZ_DEVICES_SETTING, sets it false. It runs before createFragment, so the flag is
     * already current when the fragment is built.
     */
    private static void updateSettingFlag(LinkStep step) {
        switch (step) {
            case LINK_DEVICES_SETTING:
                isDeviceSetting = true;
                break;
            case LINK_NEW_DEVICES_SETTING:
                isDeviceSetting = true;
                break;
            case LINK_SET_CONNECT_NETWORK:
                isDeviceSetting = true;
                break;
            case LINK_NEW_SET_CONNECT_NETWORK:
                isDeviceSetting = true;
                break;
            default:
                isDeviceSetting = false;
                break;
        }
    }

    public final DeviceItem getSelectedDevice() {
        return selectedDevice;
    }

    /**
     * Shows a prebuilt fragment and, unlike showStep, leaves isDeviceSetting untouched.
     */
    public final void showFragment(Fragment f, boolean register) {
        runOnUiThread(new ReplaceFragmentTask(this, f, register));
    }

    public final void setSelectedDevice(DeviceItem device) {
        selectedDevice = device;
        // Also stored on the application singleton, so code holding WAApplication.instance can
        // read it.
        WAApplication.instance.selectedDevice = device;
    }

    public final void setNetworkName(String ssid) {
        networkName = ssid;
    }

    public final void setSetupDone(boolean isSetupDone) {
        this.isSetupDone = isSetupDone;
    }

    public final boolean isSetupDone() {
        return isSetupDone;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Stage one applies only with a non-empty back stack and a visible
                // EasyLinkBaseFragment other than the search and network-config screens;
                // everything else falls through to stage two.
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    Fragment frg = getSupportFragmentManager().findFragmentById(R.id.vlink_add_frame);
                    boolean b = frg instanceof EasyLinkBaseFragment;
                    if (b && !(frg instanceof DeviceAddFragment) && !(frg instanceof WifiSearchFragment)
                            && !(frg instanceof NetworkConfigFragment)) {
                        // The direct-flow failure screen exits on a second press within 2000 ms
                        // instead of stepping back. Example: with lastBackPressTime at 0, a press
                        // at 10,000 ms differs by 10,000, so it stores 10,000 and shows a toast; a
                        // press at 11,500 differs by 1,500, so the activity finishes.
                        if (frg instanceof LinkFailedFragment) {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                long currentTime = System.currentTimeMillis();

                                if (currentTime - lastBackPressTime <= 2 * 1000) {
                                    // Marks the app as connected before leaving the wizard.
                                    WAApplication.instance.isConnected = true;
                                    lastBackPressTime = 0;
                                    LinkDeviceAddActivity.this.finish();
                                } else {
                                    lastBackPressTime = currentTime;
                                    WAApplication.instance.showToast(this, getString(R.string.app_exit_twice_clicked));
                                }
                                return true;
                            }
                        } else {
                            ((EasyLinkBaseFragment) frg).onStepBack();
                            return true;
                        }
                    }
                }

                // Stage two runs when stage one did not consume the key, for example with an empty
                // back stack.
                Fragment frg1 = getSupportFragmentManager().findFragmentById(R.id.vlink_add_frame);
                if (frg1 instanceof WpsLinkFragment) {
                    ((WpsLinkFragment) frg1).onStepBack();
                } else if ((frg1 instanceof DeviceAddFragment)||(frg1 instanceof WifiSearchFragment)||(frg1 instanceof LinkNoWifiFragment)) {
                    // The search and no-wifi screens use the same two-press exit as above and
                    // share lastBackPressTime with it.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        long currentTime = System.currentTimeMillis();

                        if (currentTime - lastBackPressTime <= 2 * 1000) {
                            WAApplication.instance.isConnected = true;
                            lastBackPressTime = 0;
                            LinkDeviceAddActivity.this.finish();
                        } else {
                            lastBackPressTime = currentTime;
                            WAApplication.instance.showToast(this, getString(R.string.app_exit_twice_clicked));
                        }
                        return true;
                    }
                } else if (frg1 instanceof PasswordInputFragment) {
                    ((PasswordInputFragment) frg1).onStepBack();
                }else if(frg1 instanceof NewInputPwdFragment){
                    ((NewInputPwdFragment) frg1).onStepBack();
                } else if (frg1 instanceof PoweredSpeakerFragment) {
                    ((PoweredSpeakerFragment) frg1).onStepBack();
                } else if (frg1 instanceof WpsSetupFragment) {
                    ((WpsSetupFragment) frg1).onStepBack();
                }
                // The delegating branches, and a NetworkConfigFragment that matches no branch, end
                // here with res still false.
                break;
            default:
                res = super.onKeyDown(keyCode, event);
                break;
        }

        return res;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {

            case 1: {

                // An empty result array, as from an interrupted request, starts nothing; only the
                // first entry, the write permission, is checked.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    startService(new Intent(this, LogCatService.class));

                }
                break;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
