/*
 * Shows an information page for the device held in WAApplication.instance.selectedDevice, and lets
 * the user act on it. onCreate builds the views, fills propertyLabels (row type code to label
 * text), applies theme colours and starts requestDeviceInfo, which asks DeviceApi.getStatus for
 * the device's status. updateDeviceInfo turns a DeviceProperty into a list of ConnectParams rows
 * in three sections (Wi‑Fi status, hotspot, other) and hands it to DeviceInfoAdapter. It reads
 * titles from propertyLabels, so the labels must be filled before the first status arrives. The
 * dialog methods and static helpers cover firmware upgrade, speaker and Alexa language, factory
 * restore, the device password and AP configuration, mostly through HTTP commands sent to the
 * device's IP.
 */
package com.galsaza.view.pagesdevconfig;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import config.AppConfig;
import config.RuntimeConfig;
import config.ThemeColors;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.DeviceApi;
import com.galsaza.action.AlexaLanguageApi;
import com.galsaza.action.firmware.FirmwareUpdateMarker;
import com.galsaza.action.firmware.HostNameNormalizer;
import com.galsaza.adapter.DeviceInfoAdapter;
import com.galsaza.app.ActivityStack;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.HttpHelper;
import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.ConnectParams;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.DeviceProperty;
import com.galsaza.model.source.CapabilityMask;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.storage.WifiPasswordStore;
import com.galsaza.utils.HttpClientUtils;
import com.galsaza.utils.HexUtils;
import com.galsaza.utils.WifiConfigHelper;
import com.galsaza.view.alarm.TextUtils2;
import com.galsaza.view.dialog.ActionSheetDialog;
import com.galsaza.view.dialog.DevicePasswordDialog;
import com.galsaza.view.dialog.LanguageSettingDialog;
import com.galsaza.view.dialog.LoadingDialog;
import com.galsaza.view.dialog.MessageDialog;
import com.galsaza.view.dialog.OkDialog;
import com.galsaza.view.dialog.OkNewDialog;
import com.galsaza.view.dialog.AlexaLanguageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AboutDeviceActivity extends Activity
{
    /**
     * Both fields point at this activity; they are set at the start of onCreate.
     */
    public Context context;
    public Activity activity;
    DeviceProperty deviceProperty;
    /**
     * Rebuilt as a new list on every updateDeviceInfo call and then passed whole to
     * infoAdapter.setItems.
     */
    List<ConnectParams> infoItems;
    LoadingDialog loadingDialog;
    Button backButton = null;
    TextView titleView = null;
    ListView listView = null;
    DeviceInfoAdapter infoAdapter = null;
    Handler handler = new Handler();
    /**
     * Set back to 0 each time showBackupWarning or showUpgradeDialog opens its dialog.
     */
    private int pendingState = 0;
    boolean pendingFlag = false;
    /**
     * Keys are the same numeric type codes that updateDeviceInfo stores in ConnectParams.type, so
     * each row finds its title here by its own type, e.g. the router row (type 8) gets the Router
     * label.
     */
    HashMap<Byte, String> propertyLabels = new HashMap();
    Resources resources = null;
    /**
     * Shown as the value of the Alexa language row (type 16); it starts empty.
     */
    String extraText = "";
    /**
     * Used as the value of the type 17 row; it starts empty.
     */
    String otherText = "";
    WifiPasswordStore activityListener;
    /**
     * Created on first use in deleteWifiConfig and reused after that.
     */
    WifiConfigHelper configStore = null;
    /**
     * Reused for the factory-restore confirmation when the tablet layout is off; showRestoreDialog
     * replaces its text and listener on each use.
     */
    OkDialog configDialog;
    final FirmwareUpdateMarker deviceListener = new ContextListener(this);
    Button moreButton; RelativeLayout contentLayout; MessageDialog dialog = null; View headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.context = this;
        this.activity = this;
        // The layout must be set before any findViewById call below, or those lookups find
        // nothing.
        setContentView(R.layout.act_about_device);
        // Label and colour lookups in this class go through the application's Resources, not the
        // activity's.
        this.resources = WAApplication.instance.getResources();

        this.configDialog = new OkDialog(this);
        this.contentLayout = ((RelativeLayout)findViewById(R.id.vcontent));
        this.headerView = findViewById(R.id.vheader);

        this.backButton = ((Button)findViewById(R.id.vback));
        this.moreButton = ((Button)findViewById(R.id.vmore));
        this.titleView = ((TextView)findViewById(R.id.vtitle));
        this.listView = ((ListView)findViewById(R.id.vlist));

        // The more button keeps its layout space but is never shown on this page.
        this.moreButton.setVisibility(View.INVISIBLE);
        this.titleView.setText(getString(R.string.dev_information).toUpperCase());

        this.infoAdapter = new DeviceInfoAdapter(getApplicationContext());
        this.listView.setAdapter(this.infoAdapter);

        this.loadingDialog = new LoadingDialog(this);
        // The loading dialog cannot be dismissed by touch or back; only code can close it.
        this.loadingDialog.setCanceledOnTouchOutside(false);
        this.loadingDialog.setCancelable(false);

        // This is the same map object as propertyLabels, so the first put and the ones after it
        // all fill one map.
        Map labels = this.propertyLabels;
        String deviceNameLabel = this.resources.getString(R.string.devproperty_DeviceName);
        String firmwareVersionLabel = this.resources.getString(R.string.devproperty_FirmwareVersion);
        String hardwareVersionLabel = this.resources.getString(R.string.devproperty_HardwareVersion);

        String ethernetIpLabel = this.resources.getString(R.string.devproperty_EthernetIP);
        String languageLabel = this.resources.getString(R.string.devproperty_Language);

        String lanIpLabel = this.resources.getString(R.string.devproperty_LANIP);
        String passwordLabel = this.resources.getString(R.string.devproperty_DevicePassword);

        String restoreLabel = this.resources.getString(R.string.devproperty_RestoreFactorySettings);
        String routerLabel = this.resources.getString(R.string.devproperty_Router);
        String ssidLabel = this.resources.getString(R.string.devproperty_SSID);
        String hiddenSsidLabel = this.resources.getString(R.string.devproperty_hidden_ssid);

        String uuidLabel = this.resources.getString(R.string.devproperty_UUID);
        String alexaLanguageLabel = this.resources.getString(R.string.item_AlexaLanguage);
        this.resources.getString(R.string.item_ZipCode);
        String buildDateLabel = this.resources.getString(R.string.devproperty_BuildDate);
        String macLabel = this.resources.getString(R.string.devproperty_MAC);
        String wifiStrengthLabel = this.resources.getString(R.string.devproperty_WIFIStrength);

        // Type codes 0 to 14 each get a label here; 16 is added below only when the Alexa
        // conditions hold.
        labels.put(Byte.valueOf((byte)0), deviceNameLabel);
        this.propertyLabels.put(Byte.valueOf((byte)13), wifiStrengthLabel);
        this.propertyLabels.put(Byte.valueOf((byte)3), firmwareVersionLabel);
        this.propertyLabels.put(Byte.valueOf((byte)2), hardwareVersionLabel);
        this.propertyLabels.put(Byte.valueOf((byte)6), ethernetIpLabel);
        this.propertyLabels.put(Byte.valueOf((byte)9), languageLabel);
        this.propertyLabels.put(Byte.valueOf((byte)5), lanIpLabel);
        this.propertyLabels.put(Byte.valueOf((byte)10), passwordLabel);
        this.propertyLabels.put(Byte.valueOf((byte)11), restoreLabel);
        this.propertyLabels.put(Byte.valueOf((byte)8), routerLabel);
        this.propertyLabels.put(Byte.valueOf((byte)1), ssidLabel);
        this.propertyLabels.put(Byte.valueOf((byte)14), hiddenSsidLabel);
        this.propertyLabels.put(Byte.valueOf((byte)4), uuidLabel);
        this.propertyLabels.put(Byte.valueOf((byte)7), buildDateLabel);
        this.propertyLabels.put(Byte.valueOf((byte)12), macLabel);

        // The Alexa language label is registered only when both runtime flags are on and the
        // device reports a non-empty region. updateDeviceInfo checks the same three conditions
        // before it adds the type 16 row.
        if ((RuntimeConfig.alexaSupported) && (RuntimeConfig.alexaLanguageSupported))
        {
            if (!TextUtils2.StringUtils.isEmpty(WAApplication.instance.selectedDevice.devStatus.region)) {
                this.propertyLabels.put(Byte.valueOf((byte) 16), alexaLanguageLabel);
            }
        }
        // Called after the labels are filled, because the rows built from the status response take
        // their titles from propertyLabels.
        requestDeviceInfo();

        this.backButton.setOnClickListener(new BackClickListener(this));

        // The adapter gets reload, click and checked-change listeners. List item clicks are
        // handled separately by MenuItemClickListener.
        this.infoAdapter.setReloadCallback(new RefreshListener(this));
        this.infoAdapter.setClickListener(new ToggleListener(this));
        this.infoAdapter.setCheckedListener(new SwitchListener(this));

        this.listView.setOnItemClickListener(new MenuItemClickListener(this));
        this.activityListener = new WifiPasswordStore(this);
        // The hardware volume keys change media volume on this page.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Each view is null-checked before it is themed. The dark and tablet branches below may
        // replace these default colours.
        if (this.headerView != null) {
            this.headerView.setBackgroundColor(ThemeColors.headerBackground);
        }
        if (this.titleView != null) {
            this.titleView.setTextColor(ThemeColors.titleColor);
        }
        if (this.contentLayout != null) {
            this.contentLayout.setBackgroundColor(ThemeColors.contentBackground);
        }
        // The back icon is wrapped and tinted with a colour state list built from the title colour
        // and the secondary icon colour. It is applied only when both the icon and the button
        // exist.
        Drawable backIcon = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_menu_back));
        DrawableCompat.setTintList(backIcon, DrawableUtils.createColorStateList(ThemeColors.titleColor, ThemeColors.secondaryIconColor));
        if ((backIcon != null) && (this.backButton != null)) {
            this.backButton.setBackground(backIcon);
        }

        // The dark theme takes precedence over the tablet layout. The tablet divider and title
        // size apply only when the dark theme is off.
        if (AppConfig.isDarkTheme)
        {
            if (this.headerView != null) {
                this.headerView.setBackgroundColor(ThemeColors.darkHeaderBackground);
            }
            if (this.contentLayout != null) {
                this.contentLayout.setBackgroundColor(ThemeColors.darkContentBackground);
            }
        }
        else if (AppConfig.isTabletLayout)
        {
            // The list divider is 2 pixels high.
            this.listView.setDivider(new ColorDrawable(this.resources.getColor(R.color.color_10ffffff)));
            this.listView.setDividerHeight(2);
            // getDimension already returns pixels, so the size is not scaled a second time.
            this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_20));
            if (this.headerView != null) {
                this.headerView.setBackgroundColor(ThemeColors.tabletHeaderBackground);
            }
            if (this.contentLayout != null) {
                this.contentLayout.setBackgroundColor(ThemeColors.tabletContentBackground);
            }
        }

        // The page registers itself with the activity stack only after setup has finished.
        ActivityStack.getInstance();
        // Balanced by removeActivity in closePage and onDestroy.
        ActivityStack.pushActivity(this);
    }

    @Override
    protected void onDestroy()
    {
        // removeActivity also calls finish(), which must not reach a page that is only recreated.
        if (isFinishing())
        {
            ActivityStack.getInstance();
            ActivityStack.removeActivity(this);
        }
        super.onDestroy();
    }

    /**
     * Shows the "please wait" message, then requests the status. For a device whose slaveRole is
     * "slave", the parent is looked up in UpnpDeviceManager by device.router and passed as the
     * first argument. Any other device is passed on its own with null.
     */
    final void requestDeviceInfo()
    {
        DeviceItem device = WAApplication.instance.selectedDevice;
        WAApplication.instance.showMessageOnUi(this, true, getString(R.string.pleasewait));
        if (device.slaveRole.equals("slave"))
        {
            DeviceItem parent = UpnpDeviceManager.getInstance().getDevice(device.router);
            DeviceApi.getStatus(parent, device, new DeviceInfoCallback(this));
        }
        else
        {
            DeviceApi.getStatus(device, null, new DeviceInfoCallback(this));
        }
    }

    /**
     * Returns true only when it shows the backup dialog. It returns false for a null device or a
     * build string without "backup".
     */
    public final boolean showBackupWarning(DeviceItem device)
    {
        boolean shown = true;
        if (device != null)
        {
            DeviceProperty devStatus = device.devStatus;
            // The match ignores case, e.g. a build of "Release-Backup" becomes "release-backup",
            // which contains "backup", so the dialog is shown.
            if ((devStatus.build != null) && (devStatus.build.toLowerCase().contains("backup")))
            {
                OkDialog dialog = new OkDialog(this);
                this.pendingState = 0;
                Resources res = getResources();
                dialog.setAlias(res.getString(R.string.hint_build_backup_internet_one));
                dialog.setCancelVisible(true);
                dialog.showConfirmButton();
                // The listener gets the device, the dialog and the resources, so it can act on the
                // user's choice.
                dialog.listener = new BackupWarningListener(this, device, dialog, res);
                dialog.show();
                return shown;
            }
        }
        return false;
    }

    /**
     * If the player status version is 1, asks the user whether to upgrade now. For any other
     * version, the device is only told to start its own update check.
     */
    final void showUpgradeDialog(DeviceItem device)
    {
        if (device.playerStatus.getVersion() == 1)
        {
            OkDialog dialog = new OkDialog(this);
            String notNowText = getString(R.string.txt_not_now);
            String upgradeText = getString(R.string.txt_upgrade);
            dialog.setButtonTexts(notNowText, upgradeText);
            String message = getString(R.string.about_dev_has_newversion);
            // The normalized new version is added after two spaces at the end of the "has new
            // version" message.
            String newVersion = "  " + HostNameNormalizer.normalize(WAApplication.instance.selectedDevice.devStatus.newVersion);
            dialog.setAlias(message + newVersion);
            this.pendingState = 0;
            dialog.listener = new SearchMixedHandler(this, device, dialog);
            dialog.show();
        }
        else
        {
            // Sends the StartCheck command to httpapi.asp on the selected device's IP; the plain
            // StringResponseHandler gets the reply.
            String url = String.format("http://%s/httpapi.asp?command=StartCheck", WAApplication.instance.selectedDevice.ip);
            HttpHelper.get(url, new StringResponseHandler());
        }
    }

    /**
     * Uses one of two dialogs. With useLanguageActionSheet on, it builds an action sheet from the
     * device's language bitmask. Otherwise it opens LanguageSettingDialog preset with the current
     * language.
     */
    final void showLanguageDialog(String language)
    {
        if (RuntimeConfig.useLanguageActionSheet)
        {
            DeviceItem device = WAApplication.instance.selectedDevice;
            if (device != null)
            {
                ActionSheetDialog languageSheet = new ActionSheetDialog(this).build().setCancelable().setCanceledOnTouchOutside();
                languageSheet.setTitle(this.resources.getString(R.string.Change_speaker_language));
                // This mask decides whether the sheet appears at all. A zero mask or a mask with a
                // single bit set shows nothing.
                int i = device.devStatus.languages;
                // Only offer a choice when more than one language bit is set
                if ((i != 0) && (!isSingleLanguage(i)))
                {
                    // Item text is the normal blue colour, or the dark header colour under the
                    // dark theme.
                    int color = this.resources.getColor(R.color.blue_txt_normal);
                    if (AppConfig.isDarkTheme) {
                        color = ThemeColors.darkHeaderBackground;
                    }
                    // Each bit set in featureBitsD adds one language item, and each item's handler
                    // gets the current language. For example, with 0x2 and 0x8 set, the sheet
                    // lists the lan_ch and German strings in that order.
                    CapabilityMask mask = new CapabilityMask(i);
                    if ((mask.featureBitsD & 0x2) == 2)
                    {
                        languageSheet.addItem(this.resources.getString(R.string.lan_ch), color, new AlbumTracksHandler(this, language));
                    }
                    if ((mask.featureBitsD & 0x4) == 4)
                    {
                        languageSheet.addItem(this.resources.getString(R.string.lan_en), color, new FolderPageHandler(this, language));
                    }
                    if ((mask.featureBitsD & 0x8) == 8)
                    {
                        languageSheet.addItem(this.resources.getString(R.string.German), color, new ActionCallback(this, language));
                    }
                    if ((mask.featureBitsD & 0x20) == 32)
                    {
                        languageSheet.addItem(this.resources.getString(R.string.Spanish), color, new PlaylistPageHandler(this, language));
                    }
                    if ((mask.featureBitsD & 0x40) == 64)
                    {
                        languageSheet.addItem(this.resources.getString(R.string.French), color, new PlaylistTracksHandler(this, language));
                    }
                    if ((mask.featureBitsD & 0x80) == 128)
                    {
                        languageSheet.addItem(this.resources.getString(R.string.Portuguese), color, new TrackSearchHandler(this, language));
                    }
                    if ((mask.featureBitsD & 0x100) == 256)
                    {
                        languageSheet.addItem(this.resources.getString(R.string.Italian), color, new AddFavoriteHandler(this, language));
                    }
                    languageSheet.show();
                }
            }
        }
        else
        {
            LanguageSettingDialog languageDialog = new LanguageSettingDialog(this);
            languageDialog.setLanguage(language);
            languageDialog.setListener(new FavoritesPageHandler(this));
            languageDialog.show();
        }
    }

    /**
     * On tablets a new OkNewDialog is built with themed button colours and confirm/cancel texts.
     * Elsewhere the shared configDialog is reused with the restore title.
     */
    final void showRestoreDialog() {
        String title;
        if (AppConfig.isTabletLayout) {
            OkNewDialog dialog = new OkNewDialog(this);
            dialog.setCancelTextColor(ThemeColors.dialogButtonColor);
            dialog.setConfirmTextColor(ThemeColors.dialogButtonColor);
            dialog.resetBackground();
            dialog.hideButtons();
            title = this.resources.getString(R.string.devproperty_RestoreFactorySettings);
            dialog.setAlias(title);

            String confirmText = this.resources.getString(R.string.pwd_confirm);
            String cancelText = this.resources.getString(R.string.pwd_cancel);
            dialog.setButtonTexts(confirmText, cancelText);
            dialog.listener = new RemoveFavoriteHandler(this);
            dialog.show();
        } else {
            title = getString(R.string.devproperty_RestoreFactorySettings);
            this.configDialog.setAlias(title);
            this.configDialog.listener = new DeleteTrackHandler(this);
            this.configDialog.show();
        }
    }

    /**
     * Static, so it takes the activity explicitly. The whole build runs inside a try block. If any
     * step throws (for example, Integer.parseInt on a non-numeric rssi), the exception is printed
     * and setItems is never reached, so the adapter keeps the list it had.
     */
    static void updateDeviceInfo(AboutDeviceActivity activity, DeviceProperty property)
    {
        try {
            if (property != null) {
                String wifiHeader = activity.resources.getString(R.string.deviceInfo_WiFiStatus);
                String hotspotHeader = activity.resources.getString(R.string.deviceInfo_HotspotStatus);
                String otherHeader = activity.resources.getString(R.string.deviceInfo_OtherInformation);
                activity.infoItems = new ArrayList<>();
                DeviceItem device = WAApplication.instance.selectedDevice;

                ConnectParams wifiHeaderItem = new ConnectParams();
                // Section header rows use type -1 and carry only a title. The three headers split
                // the list into Wi‑Fi status, hotspot and other information.
                wifiHeaderItem.type = -1;
                wifiHeaderItem.title = wifiHeader;
                wifiHeaderItem.enabled = true;
                wifiHeaderItem.visible = true;
                activity.infoItems.add(wifiHeaderItem);

                if (property.essid != null) {
                    ConnectParams routerItem = new ConnectParams();
                    routerItem.type = 8;
                    // The router value is hex-decoded from essid. For a slave device it is
                    // replaced by the master's ssid when UpnpDeviceManager can find the master by
                    // device.router.
                    routerItem.value = HexUtils.decodeHexString(property.essid);
                    if (device != null && device.slaveRole.equals("slave")) {
                        String router = device.router;
                        DeviceItem master = UpnpDeviceManager.getInstance().getDevice(router);
                        if (master != null) {
                            routerItem.value = master.ssid;
                        }
                    }
                    routerItem.title = activity.propertyLabels.get((byte) 8);
                    routerItem.visible = true;
                    routerItem.enabled = true;
                    activity.infoItems.add(routerItem);
                }
                if (property.rssi != null && !TextUtils2.StringUtils.isEmpty(property.rssi)) {
                    ConnectParams strengthItem = new ConnectParams();
                    strengthItem.type = 13;
                    strengthItem.title = activity.propertyLabels.get((byte) 13);
                    strengthItem.visible = true;
                    // The signal-strength row is shown but disabled.
                    strengthItem.enabled = false;
                    StringBuilder builder = new StringBuilder();
                    // The dBm value is turned into a percentage with integer maths. Examples: -50
                    // or higher gives 100%. -65 gives (15*26)/10+24 = 63%. -80 gives 24%. -85
                    // gives (5*26)/10 = 13%. Anything below -90 gives 0%.
                    int rssi = Integer.parseInt(property.rssi);
                    // Map the RSSI in dBm to a signal strength percentage
                    int percent;
                    if (rssi >= -50) {
                        percent = 100;
                    } else if (rssi >= -80) {
                        rssi += 80;
                        percent = rssi * 26 / 10 + 24;
                    } else if (rssi >= -90) {
                        rssi += 90;
                        percent = rssi * 26 / 10;
                    } else {
                        percent = 0;
                    }
                    strengthItem.value = builder.append(percent).append("%").toString();
                    activity.infoItems.add(strengthItem);
                }
                // The IP row shows the IP of the device object, not a value from the status
                // response.
                if (device.ip != null) {
                    ConnectParams ipItem = new ConnectParams();
                    ipItem.type = 5;
                    ipItem.value = device.ip;
                    ipItem.title = activity.propertyLabels.get((byte) 5);
                    ipItem.visible = true;
                    ipItem.enabled = true;
                    activity.infoItems.add(ipItem);
                }
                // The MAC row is skipped when the MAC is null or empty.
                if (property.mac != null && property.mac.length() > 0) {
                    ConnectParams macItem = new ConnectParams();
                    macItem.type = 12;
                    macItem.value = property.mac;
                    macItem.title = activity.propertyLabels.get((byte) 12);
                    macItem.visible = true;
                    macItem.enabled = true;
                    activity.infoItems.add(macItem);
                }

                ConnectParams hotspotHeaderItem = new ConnectParams();
                hotspotHeaderItem.type = -1;
                hotspotHeaderItem.title = hotspotHeader;
                hotspotHeaderItem.enabled = true;
                hotspotHeaderItem.visible = true;
                activity.infoItems.add(hotspotHeaderItem);

                // For a slave the SSID row is read-only (actionType 0, disabled). For any other
                // device it is enabled, and it can be acted on (actionType 1) only when
                // RuntimeConfig.ssidEditable is on.
                if (property.ssid != null) {
                    ConnectParams ssidItem = new ConnectParams();
                    ssidItem.visible = true;
                    if (device.slaveRole.endsWith("slave")) {
                        ssidItem.actionType = 0;
                        ssidItem.enabled = false;
                    } else {
                        if (RuntimeConfig.ssidEditable) {
                            ssidItem.actionType = 1;
                        } else {
                            ssidItem.actionType = 0;
                        }
                        ssidItem.enabled = true;
                    }
                    ssidItem.type = 1;
                    ssidItem.value = property.ssid;
                    ssidItem.title = activity.propertyLabels.get((byte) 1);
                    activity.infoItems.add(ssidItem);
                }
                // The hidden-SSID row is added only for devices that are not slaves. If the
                // selected device does not support hidden SSIDs, the row shows "0" and an async
                // request carrying "0" is sent to the device's IP.
                if (property.hideSsid != null) {
                    ConnectParams hiddenSsidItem = new ConnectParams();
                    hiddenSsidItem.visible = true;
                    if (device.slaveRole.endsWith("slave")) {
                        hiddenSsidItem.actionType = 0;
                        hiddenSsidItem.enabled = false;
                    } else {
                        DeviceItem selected = WAApplication.instance.selectedDevice;
                        if (selected != null) {
                            if (selected.devStatus.isHiddenSsidSupported()) {
                                hiddenSsidItem.value = property.hideSsid;
                            } else {
                                hiddenSsidItem.value = "0";
                                DeviceItem target = WAApplication.instance.selectedDevice;
                                HttpClientUtils.getAsync(target.ip, "0", new ToggleResponseHandler(activity, target, "0"));
                            }
                        }
                        hiddenSsidItem.actionType = 0;
                        hiddenSsidItem.enabled = true;
                        hiddenSsidItem.type = 14;
                        hiddenSsidItem.title = activity.propertyLabels.get((byte) 14);
                        activity.infoItems.add(hiddenSsidItem);
                    }
                }
                // The password row is added only for devices other than slaves that report
                // secureMode. It keeps the trimmed secureMode in extra, and the PSK, SSID and
                // hidden flag from the selected device's status for the adapter.
                if (!device.slaveRole.equals("slave") && property.secureMode != null) {
                    String state = property.secureMode.trim();
                    ConnectParams passwordItem = new ConnectParams();
                    passwordItem.extra = state;
                    state.equals("0");
                    passwordItem.title = activity.propertyLabels.get((byte) 10);
                    passwordItem.value = WAApplication.instance.selectedDevice.devStatus.psk;
                    passwordItem.actionType = 1;
                    passwordItem.type = 10;
                    passwordItem.ssid = WAApplication.instance.selectedDevice.devStatus.ssid;
                    passwordItem.hideSsid = WAApplication.instance.selectedDevice.devStatus.hideSsid;
                    passwordItem.visible = true;
                    passwordItem.enabled = true;
                    activity.infoItems.add(passwordItem);
                }

                ConnectParams otherHeaderItem = new ConnectParams();
                otherHeaderItem.type = -1;
                otherHeaderItem.title = otherHeader;
                otherHeaderItem.enabled = true;
                otherHeaderItem.visible = true;
                activity.infoItems.add(otherHeaderItem);

                // If the device name is blank after trimming, the name row falls back to the
                // status SSID.
                if (device.name.trim().length() == 0) {
                    ConnectParams nameItem = new ConnectParams();
                    nameItem.type = 0;
                    nameItem.value = property.ssid;
                    nameItem.title = activity.propertyLabels.get((byte) 0);
                    nameItem.visible = true;
                    nameItem.enabled = true;
                    activity.infoItems.add(nameItem);
                } else {
                    ConnectParams nameItem = new ConnectParams();
                    nameItem.type = 0;
                    nameItem.value = device.name;
                    nameItem.title = activity.propertyLabels.get((byte) 0);
                    nameItem.visible = true;
                    nameItem.enabled = true;
                    activity.infoItems.add(nameItem);
                }
                // Value is the normalized firmware, plus "." and the release when the release is
                // not empty; firmware V and release R give "V.R". actionType is 2 when the player
                // version is 1 or the build contains "backup", and 0 otherwise.
                if (property.firmware != null) {
                    String version = HostNameNormalizer.normalize(property.firmware);
                    String release = property.release;
                    ConnectParams firmwareItem = new ConnectParams();
                    if (device.playerStatus.getVersion() != 1) {
                        DeviceProperty status = device.devStatus;
                        if (!(status.build != null && status.build.toLowerCase().contains("backup"))) {
                            firmwareItem.actionType = 0;
                        } else {
                            firmwareItem.actionType = 2;
                        }
                    } else {
                        firmwareItem.actionType = 2;
                    }
                    firmwareItem.type = 3;
                    firmwareItem.value = new StringBuilder().append(version)
                            .append(TextUtils2.StringUtils.isEmpty(release) ? "" : "." + release).toString();
                    firmwareItem.title = activity.propertyLabels.get((byte) 3);
                    firmwareItem.visible = true;
                    firmwareItem.enabled = true;
                    activity.infoItems.add(firmwareItem);
                }
                // The release string also gets its own build-date row whenever it is present.
                if (property.release != null) {
                    ConnectParams buildDateItem = new ConnectParams();
                    buildDateItem.type = 7;
                    buildDateItem.value = property.release;
                    buildDateItem.title = activity.propertyLabels.get((byte) 7);
                    buildDateItem.visible = true;
                    buildDateItem.enabled = true;
                    activity.infoItems.add(buildDateItem);
                }
                if (property.uuid != null) {
                    ConnectParams uuidItem = new ConnectParams();
                    uuidItem.type = 4;
                    uuidItem.value = property.uuid;
                    uuidItem.title = activity.propertyLabels.get((byte) 4);
                    uuidItem.visible = true;
                    uuidItem.enabled = true;
                    activity.infoItems.add(uuidItem);
                }
                // With a single-bit or zero mask, the language shown is the name for the first
                // matching bit, tested in the same order as the action sheet. If no bit matches,
                // it stays the raw devStatus.language. With several bits set, the status language
                // code is shown in upper case.
                if (!device.slaveRole.equals("slave") && property.language != null) {
                    ConnectParams languageItem = new ConnectParams();
                    languageItem.type = 9;
                    if (isSingleLanguage(device.devStatus.languages)) {
                        String languageName;
                        if (device == null) {
                            languageName = null;
                        } else {
                            languageName = device.devStatus.language;
                            if (isSingleLanguage(device.devStatus.languages)) {
                                CapabilityMask mask = new CapabilityMask(device.devStatus.languages);
                                if ((mask.featureBitsD & 0x2) == 2) {
                                    languageName = activity.resources.getString(R.string.lan_ch);
                                } else if ((mask.featureBitsD & 0x4) == 4) {
                                    languageName = activity.resources.getString(R.string.lan_en);
                                } else if ((mask.featureBitsD & 0x8) == 8) {
                                    languageName = activity.resources.getString(R.string.German);
                                } else if ((mask.featureBitsD & 0x20) == 32) {
                                    languageName = activity.resources.getString(R.string.Spanish);
                                } else if ((mask.featureBitsD & 0x40) == 64) {
                                    languageName = activity.resources.getString(R.string.French);
                                } else if ((mask.featureBitsD & 0x80) == 128) {
                                    languageName = activity.resources.getString(R.string.Portuguese);
                                } else if ((mask.featureBitsD & 0x100) == 256) {
                                    languageName = activity.resources.getString(R.string.Italian);
                                }
                            }
                        }
                        languageItem.value = languageName;
                    } else {
                        languageItem.value = property.language.toUpperCase();
                    }
                    languageItem.title = activity.propertyLabels.get((byte) 9);
                    languageItem.actionType = 1;
                    // In action-sheet mode a single-language device gets a row that cannot be
                    // acted on, because showLanguageDialog would not open a sheet for that mask.
                    if (RuntimeConfig.useLanguageActionSheet && isSingleLanguage(device.devStatus.languages)) {
                        languageItem.actionType = 0;
                    }
                    // When hideLanguage is on, the row is left out of the list entirely, not just
                    // hidden.
                    if (RuntimeConfig.hideLanguage) {
                        languageItem.visible = false;
                    } else {
                        languageItem.visible = true;
                    }
                    if (languageItem.visible) {
                        languageItem.enabled = true;
                        activity.infoItems.add(languageItem);
                    }
                }
                // The Alexa language row shows extraText and is added only for devices other than
                // slaves that report an Alexa version. The flag and region conditions match the
                // ones that gave type 16 its label in onCreate.
                if (!device.slaveRole.equals("slave") && property.alexaVersion != null
                        && !TextUtils2.StringUtils.isEmpty(WAApplication.instance.selectedDevice.devStatus.region)) {
                    ConnectParams alexaItem = new ConnectParams();
                    alexaItem.type = 16;
                    alexaItem.value = activity.extraText;
                    alexaItem.title = activity.propertyLabels.get((byte) 16);
                    alexaItem.visible = true;
                    alexaItem.enabled = true;
                    alexaItem.actionType = 1;
                    if (RuntimeConfig.alexaSupported && RuntimeConfig.alexaLanguageSupported
                            && !TextUtils2.StringUtils.isEmpty(WAApplication.instance.selectedDevice.devStatus.region)) {
                        activity.infoItems.add(alexaItem);
                    }
                }
                if (!device.slaveRole.equals("slave") && property.alexaVersion != null) {
                    ConnectParams zipItem = new ConnectParams();
                    zipItem.type = 17;
                    zipItem.value = activity.otherText;
                    zipItem.title = activity.propertyLabels.get((byte) 17);
                    zipItem.visible = true;
                    zipItem.enabled = true;
                    zipItem.actionType = 1;
                }
                // The factory-restore row goes last and uses the same condition as the password
                // row. Its value is empty, so only the title shows.
                if (!device.slaveRole.equals("slave") && property.secureMode != null) {
                    ConnectParams restoreItem = new ConnectParams();
                    restoreItem.type = 11;
                    restoreItem.value = "";
                    restoreItem.actionType = 1;
                    restoreItem.title = activity.propertyLabels.get((byte) 11);
                    restoreItem.visible = true;
                    restoreItem.enabled = true;
                    activity.infoItems.add(restoreItem);
                }
                // The adapter is given the list only after every row has been added.
                activity.infoAdapter.setItems(activity.infoItems);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the Alexa language picker only when the selected device reports a non-empty region.
     */
    static void showOptionPicker(AboutDeviceActivity activity)
    {
        if (!TextUtils2.StringUtils.isEmpty(WAApplication.instance.selectedDevice.devStatus.region)) {
            new AlexaLanguageDialog(activity, new LanguageSelectListener(activity)).show();
        }
    }

    /**
     * Does nothing for a null device or an empty value. Otherwise it shows a wait message and
     * sends the Alexa language, and the callback keeps the chosen value.
     */
    static void applyDeviceSetting(AboutDeviceActivity activity, String value)
    {
        DeviceItem device = WAApplication.instance.selectedDevice;
        if (device != null && !TextUtils.isEmpty(value)) {
            WAApplication.instance.showMessageOnUi(activity, true, activity.getString(R.string.Please_wait));
            AlexaLanguageApi.setAlexaLanguage(device, value, new DeviceSettingCallback(activity, value));
        }
    }

    /**
     * Hides the message, removes the page from the activity stack and finishes it with the
     * push-left animation.
     */
    static void closePage(AboutDeviceActivity activity)
    {
        WAApplication.instance.showMessageOnUi(activity, false, null);
        ActivityStack.getInstance();
        ActivityStack.removeActivity(activity);
        activity.finish();
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Removes the saved Wi‑Fi network whose SSID is the selected device's ssid.
     */
    static void deleteWifiConfig(AboutDeviceActivity activity)
    {
        if (activity.configStore == null) {
            activity.configStore = new WifiConfigHelper(WAApplication.instance);
        }
        Log.i("DEVICE-UI", "AboutDev Activity delete wConfig");
        activity.configStore.removeNetwork(WAApplication.instance.selectedDevice.ssid);
    }

    /**
     * After asking the device to connect to the AP given by value, it schedules ApConfigTask on
     * the activity's handler 3000 ms later. A null selected device starts nothing.
     */
    static void startApConfig(AboutDeviceActivity activity, String value)
    {
        if (WAApplication.instance.selectedDevice != null) {
            WAApplication.instance.showMessageOnUi(activity, true, activity.getString(R.string.ap_config_current_device_going));
            DeviceApi.connectToAp(WAApplication.instance.selectedDevice, value);
            activity.handler.postDelayed(new ApConfigTask(activity), 3000L);
        }
    }

    /**
     * The device uuid is read before the request and handed to RestoreCallback. The
     * restoreToDefault command goes to httpapi.asp on the device's IP.
     */
    static void restoreFactorySettings(AboutDeviceActivity activity)
    {
        String deviceId = WAApplication.instance.selectedDevice.uuid;
        WAApplication.instance.showMessageOnUi(activity, true, activity.getString(R.string.pleasewait));
        DeviceItem device = WAApplication.instance.selectedDevice;
        RestoreCallback callback = new RestoreCallback(activity, deviceId);
        HttpHelper.get("http://" + device.ip + "/httpapi.asp?command=restoreToDefault", callback);
    }

    // True when the mask is zero or has exactly one of its low 15 bits set
    private static boolean isSingleLanguage(int mask)
    {
        boolean single = true;
        if (mask != 0) {
            // Returns at the first power of two that equals the mask, testing bits 0 to 14 only.
            // Examples: 8 (1<<3) gives true, 6 gives false, and 1<<15 gives false because the loop
            // stops at bit 14.
            for (int bit = 0; bit < 15; bit++) {
                if (mask == 1 << bit) {
                    return single;
                }
            }
            single = false;
        }
        return single;
    }

    /**
     * Has an empty body and returns at once.
     */
    static void doNothing() {}

    /**
     * Opens the device password dialog for the selected device's SSID. After show(), it sets the
     * dialog window's width and height to the default display's full size.
     */
    final void showWindowDialog()
    {
        DeviceItem device = WAApplication.instance.selectedDevice;
        String ssid = device.ssid;
        DevicePasswordDialog passwordDialog = new DevicePasswordDialog(this);
        passwordDialog.setListener(new DevicePasswordListener(this, ssid));
        passwordDialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = passwordDialog.getWindow().getAttributes();
        params.width = display.getWidth();
        params.height = display.getHeight();
        passwordDialog.getWindow().setAttributes(params);
    }
}
