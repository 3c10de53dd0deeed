/*
 * Shows the device-setup step where the user picks a Wi-Fi network for the selected device and
 * types its password. onCreate prepares the password store and scanning dialog, and onCreateView
 * binds the views, applies theme colours, attaches the listeners and starts a scan with
 * refreshDevices(true). A handler on the main looper carries two messages: what 0 ends a refresh
 * and what 1 dismisses the scanning dialog. A list tap stores the chosen scan item in the static
 * LinkDeviceAddActivity.currentDevice, which several classes share. savePasswordAndContinue checks
 * the password and moves the host activity to LINK_DIRECT_ALMOST_DONE.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.skin.DrawableUtils;
import com.skin.ViewUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.DeviceApi;
import com.galsaza.action.alexa.AlexaManager;
import com.galsaza.adapter.DeviceListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ApScanItem;
import com.galsaza.model.DeviceItem;
import com.galsaza.storage.WifiPasswordStore;
import com.galsaza.utils.ApConnector;
import com.galsaza.utils.HexUtils;
import com.galsaza.view.dialog.SpinnerLoadingDialog;
import com.galsaza.view.pagesmsccontent.RefreshLayout;
import com.galsaza.view.pagesmsccontent.amazon.AlexaReadyInfoFragment;
import com.galsaza.view.pagesmsccontent.amazon.AlexaDeviceState;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkBaseFragment;
import config.ThemeColors;

import java.util.List;

public final class ChooseNetworkFragment
  extends EasyLinkBaseFragment
{
  /**
   * ChooseNetworkHandler handles this value in its case 1, which dismisses the scanning dialog if
   * it is showing.
   */
  private static final int MSG_NO_MORE_SCAN = 1;
  /**
   * Created in onCreate and read only by selectTargetNetwork; passwordStore, created in
   * onCreateView, serves the other lookups and saves.
   */
  WifiPasswordStore savedPasswordStore;
  RelativeLayout background;
  private View divider;
  private Button setPasswordButton;
  EditText passwordInput;
  private ToggleButton showPasswordToggle;
  TextView passwordHint;
  Activity activity;
  private AnimationDrawable animation;
  private ApConnector activityHelper;
  /**
   * Kept hex-encoded; selectTargetNetwork decodes it with HexUtils before comparing it with
   * scanned SSIDs.
   */
  String targetSsid;
  String enteredPassword;
  /**
   * ChooseNetworkHandler handles this value in its case 0, which clears refreshing and stops the
   * swipe spinner.
   */
  private static final int MSG_REFRESH_COMPLETE = 0;
  String deviceId;
  DeviceItem currentDevice;
  View rootView;
  Resources resources;
  public RefreshLayout refreshLayout;
  ListView networkList;
  private TextView deviceNameView;
  DeviceListAdapter adapter;
  private TextView cancelView;
  WifiPasswordStore passwordStore;
  /**
   * Set by RefreshListener during a swipe refresh; while it is true, refreshDevices does not show
   * the scanning dialog.
   */
  boolean refreshing;
  private TextView labelView;
  SpinnerLoadingDialog scanDialog;
  Handler handler;
  /**
   * Holds a ScanRunnable; onResume removes it from the handler queue.
   */
  Runnable pendingTask;
  
  public ChooseNetworkFragment()
  {
    pendingTask = new ScanRunnable(this);
    resources = WAApplication.instance.getResources();
    deviceId = "";
    currentDevice = null;
    refreshing = false;
    labelView = null;
    animation = null;
    scanDialog = null;
    // The handler is bound to the main looper, so messages sent from any thread are handled on the
    // UI thread, where views can be changed.
    handler = new ChooseNetworkHandler(this, Looper.getMainLooper());
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // An already-inflated root is reused, so the same view tree is rebound when the view is
    // created again.
    if (rootView == null)
      rootView = inflater.inflate(R.layout.frag_direct_choose_network, null);
    activity = getActivity();
    background = ((RelativeLayout)rootView.findViewById(R.id.relayout_bg));
    refreshLayout = ((RefreshLayout)rootView.findViewById(R.id.swipe_layout));
    networkList = ((ListView)rootView.findViewById(R.id.vlist));
    deviceNameView = ((TextView)rootView.findViewById(R.id.tv_dev_name));
    divider = rootView.findViewById(R.id.vline1);
    labelView = ((TextView)rootView.findViewById(R.id.tv_label0));
    passwordHint = ((TextView)rootView.findViewById(R.id.password_hint));
    View btn = rootView.findViewById(R.id.veasy_link_prev);
    if (btn != null)
      btn.setVisibility(View.INVISIBLE);
    btn = rootView.findViewById(R.id.veasy_link_next);
    if (btn != null)
      btn.setVisibility(View.INVISIBLE);
    String title = resources.getString(R.string.Choose_your_network).toUpperCase();
    ((TextView)rootView.findViewById(R.id.vtxt_title)).setText(title);
    cancelView = ((TextView)rootView.findViewById(R.id.cancel_all));
    ViewUtils.setText(cancelView, resources.getString(R.string.global_cancel_setup));
    passwordInput = ((EditText)rootView.findViewById(R.id.input_password));
    setPasswordButton = ((Button)rootView.findViewById(R.id.setting_pwd));
    showPasswordToggle = ((ToggleButton)rootView.findViewById(R.id.pwd_shower));

    if (labelView != null)
      ViewUtils.setText(labelView, String.format(resources.getString(R.string.Choose_the_network_you_want), resources.getString(R.string.title_dev_add)));

    // The first scan runs before the listeners are attached and shows the scanning dialog, because
    // refreshing is still false here.
    refreshDevices(true);
    if (refreshLayout != null)
      refreshLayout.setOnRefreshListener(new RefreshListener(this));
    networkList.setOnItemClickListener(new DeviceClickListener(this));
    if (cancelView != null)
      cancelView.setOnClickListener(new ChooseNetworkCancelListener(this));

    if (setPasswordButton != null)
      setPasswordButton.setOnClickListener(new NextClickListener(this));
    if (showPasswordToggle != null)
      showPasswordToggle.setOnCheckedChangeListener(new PasswordVisibilityListener(this));

    DeviceItem selectedDevice = WAApplication.instance.selectedDevice;
    if ((selectedDevice != null) && (deviceNameView != null))
      ViewUtils.setText(deviceNameView, selectedDevice.name);
    currentDevice = selectedDevice;
    // Theme colours are applied to the label, divider, hint, input, cancel text and the tinted
    // button background.
    if (rootView != null) {
      labelView.setTextColor(ThemeColors.accentColor);
      divider.setBackgroundColor(ThemeColors.accentColor);
      passwordHint.setTextColor(ThemeColors.primaryTextColor);
      passwordInput.setTextColor(ThemeColors.primaryTextColor);
      cancelView.setTextColor(ThemeColors.cancelTextColor);
      setPasswordButton.setTextColor(ThemeColors.buttonTextColor);
      Drawable background2 = WAApplication.instance.getResources().getDrawable(R.drawable.btn_background);
      // The drawable is wrapped first so that DrawableCompat.setTintList can tint it with normal
      // and pressed colours.
      background2 = DrawableUtils.wrap(background2);
      ColorStateList csl = DrawableUtils.createColorStateList(ThemeColors.buttonTintNormal, ThemeColors.buttonTintPressed);
      DrawableCompat.setTintList(background2, csl);
      setPasswordButton.setBackground(background2);
      ColorDrawable bgcolor = new ColorDrawable(ThemeColors.stepBarBackground);
      View stepView = rootView.findViewById(R.id.easy_link_step_btm);
      if (stepView != null)
        stepView.setBackgroundDrawable(bgcolor);
    }
    passwordStore = new WifiPasswordStore(getActivity());
    activityHelper = new ApConnector(getActivity());
    // Hardware volume keys on this screen adjust the music stream.
    getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
    bindNavigationButtons(rootView);
    return rootView;
  }

  @Override
  public final void onActivityResult(int resultCode, int resultID, Intent intent)
  {
    super.onActivityResult(resultCode, resultID, intent);
    // Only the pair (1, 2), with an Alexa extra and a selected device, starts the Amazon user-info
    // fetch; any other pair closes the host activity.
    if ((resultCode == 1) && (resultID == 2)) {
      if (intent.hasExtra("Alexa")) {
        DeviceItem device = ((LinkDeviceAddActivity)getActivity()).getSelectedDevice();
        if (device == null)
          return;
        AlexaManager.fetchUserInfo(device, "ALEXA", new AmazonLoginCallback(this, device));
      }
    }
    else
    {
      getActivity().finish();
    }
  }

  @Override
  public final void onStepNext() {
    super.onStepNext();
    // Starts a RollbackTimer and schedules a RollbackTask on it every 3000 ms, with the first run
    // at once.
    RollbackTimer timer = new RollbackTimer(this);
    timer.start();
    timer.scheduleAtFixedRate(new RollbackTask(timer), 0L, 3000L);
  }

  final void savePasswordAndContinue(ApScanItem item, Activity hostActivity) {
    // An auth value of "NONE" marks an open network, which skips the password step.
    boolean secured = !item.auth.equals("NONE");
    // Reads selectedDevice.uuid, so a device must already be selected when this runs.
    deviceId = WAApplication.instance.selectedDevice.uuid;
    if (secured) {
      String ssid = HexUtils.decodeHexString(item.ssid);
      passwordStore.getValue(ssid);
      Editable text = passwordInput.getText();
      if (text != null) {
        enteredPassword = text.toString();
        // Only length matters: "abcd" shows the ap_pwd_error toast, while "abcde" is saved under
        // the decoded SSID and the flow continues.
        if (enteredPassword != null && enteredPassword.length() > 0 && enteredPassword.length() >= 5) {
          passwordStore.putValue(ssid, enteredPassword);
          // The name passed on comes from linkedDevice when it is set, otherwise from
          // selectedDevice.
          if (WAApplication.instance.linkedDevice != null) {
            ((LinkDeviceAddActivity)getActivity()).deviceName = WAApplication.instance.linkedDevice.name;
          } else {
            ((LinkDeviceAddActivity)getActivity()).deviceName = WAApplication.instance.selectedDevice.name;
          }
          ((LinkDeviceAddActivity)getActivity()).wifiPassword = enteredPassword;
          ((LinkDeviceAddActivity)getActivity()).showStep(LinkStep.LINK_DIRECT_ALMOST_DONE);
        } else {
          WAApplication.instance.showToast(hostActivity, getString(R.string.ap_pwd_error));
        }
      }
    } else {
      // For an open network no password is read or stored; only the device name is set before the
      // step changes.
      if (WAApplication.instance.linkedDevice != null) {
        ((LinkDeviceAddActivity)getActivity()).deviceName = WAApplication.instance.linkedDevice.name;
      } else {
        ((LinkDeviceAddActivity)getActivity()).deviceName = WAApplication.instance.selectedDevice.name;
      }
      ((LinkDeviceAddActivity)getActivity()).showStep(LinkStep.LINK_DIRECT_ALMOST_DONE);
    }
  }

  final void showAlexaFragment(DeviceItem device, boolean showSkip) {
    AlexaReadyInfoFragment alexaFragment = new AlexaReadyInfoFragment();
    AlexaDeviceState params = new AlexaDeviceState();
    params.device = device;
    // The mode field is given the layout id of the activity's link frame.
    params.mode = R.id.vlink_add_frame;
    alexaFragment.setDeviceInfo(params);
    alexaFragment.setSwitchMode(showSkip);
    alexaFragment.setLinked(true);
    ((LinkDeviceAddActivity)getActivity()).showFragment(alexaFragment, false);
  }

  final void updateNetworkList(String ssid, List list) {
    // The refresh-complete message goes onto the queue before the list runnable, so the spinner
    // stops before the list is filled.
    handler.sendEmptyMessage(MSG_REFRESH_COMPLETE);
    handler.post(new ApListPopulateRunnable(this, list, ssid));
  }

  // Preselects the scanned network whose SSID matches the target SSID
  final void selectTargetNetwork() {
    List<ApScanItem> list = ((DeviceListAdapter)networkList.getAdapter()).getItems();
    for (ApScanItem item : list) {
      String ssid = HexUtils.decodeHexString(item.ssid);
      if (targetSsid != null) {
        // Both SSIDs pass through HexUtils.decodeHexString and WAApplication.stripQuotes before
        // equals, so hex and decoded forms of one name can match.
        if (WAApplication.stripQuotes(HexUtils.decodeHexString(targetSsid)).equals(WAApplication.stripQuotes(ssid))) {
          LinkDeviceAddActivity.currentDevice = item;
          int index = list.indexOf(item);
          View firstChild = networkList.getChildAt(0);
          // The matched row is checked and scrolled to the offset of the current first visible
          // child, or 0 if the list has no children.
          int top = firstChild == null ? 0 : firstChild.getTop();
          networkList.setItemChecked(index, true);
          networkList.setSelectionFromTop(index, top);
          if (LinkDeviceAddActivity.currentDevice != null) {
            // A password saved for this network fills the input field.
            String savedPassword = savedPasswordStore.getValue(LinkDeviceAddActivity.currentDevice.ssid);
            if (savedPassword != null && passwordInput != null)
              ViewUtils.setText(passwordInput, savedPassword);
          }
        }
        continue;
      }
      // When targetSsid is null, each iteration clears the shared current selection.
      LinkDeviceAddActivity.currentDevice = null;
    }
  }

  final void refreshDevices(boolean showDialog) {
    // The dialog shows only on a non-swipe refresh that asks for it; it is created here if
    // onCreate did not create it.
    if ((!refreshing) && (showDialog)) {
      if (scanDialog == null) {
        scanDialog = new SpinnerLoadingDialog(getActivity());
        scanDialog.setMessage(resources.getString(R.string.Scanning), ThemeColors.dialogTextColor);
      }
      scanDialog.show();
    }
    // With no selected device nothing is queried, and what 1 is sent so the dialog does not stay
    // open.
    if (WAApplication.instance.selectedDevice == null) {
      handler.sendEmptyMessage(MSG_NO_MORE_SCAN);
    } else {
      DeviceApi.getDeviceStatus(WAApplication.instance.selectedDevice, new DeviceStatusHandler(this));
    }
  }

  protected final void hideKeyboard()
  {
    InputMethodManager imm = (InputMethodManager)getActivity().getSystemService("input_method");
    // The soft keyboard opened for the password field is hidden with HIDE_NOT_ALWAYS.
    if ((imm != null) & imm.isActive())
      imm.hideSoftInputFromWindow(passwordInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
  }
  @Override
  public final void onStepBack()
  {
    super.onStepBack();
    ((LinkDeviceAddActivity)getActivity()).showStep(LinkStep.LINK_DIRECT_SELECT_DEVICE);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The window pans instead of resizing when the keyboard opens, which keeps the password field
    // visible.
    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    savedPasswordStore = new WifiPasswordStore(getActivity());
    scanDialog = new SpinnerLoadingDialog(getActivity());
    // The dialog is created here, before onCreateView calls refreshDevices(true), so that call
    // finds it ready.
    scanDialog.setMessage(resources.getString(R.string.Scanning), ThemeColors.dialogTextColor);
  }

  @Override
  public final void onResume() {
    super.onResume();
    if ((handler != null) && (getActivity() != null)) {
      // Drops every queued message and callback, including delayed refreshes and pendingTask, so
      // nothing posted before the pause runs on resume; with no selected device the dismiss is
      // queued again.
      handler.removeCallbacksAndMessages(null);
      handler.removeCallbacks(pendingTask);
      if (WAApplication.instance.selectedDevice == null)
        handler.sendEmptyMessage(MSG_NO_MORE_SCAN);
    }
  }
}
