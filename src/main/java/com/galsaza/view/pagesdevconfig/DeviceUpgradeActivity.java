/*
 * Runs the firmware update screen for the selected device. onCreate works out which parts need
 * updating from the device status into upgradeStage and binds the download, update and reboot
 * rows. It prepares primary and secondary tinted icons and starts the update against the device IP
 * with a listener object. The static post and show helpers put progress, status codes, hints and
 * failure onto the UI through mHandler or runOnUiThread. Update progress of 95 or more starts
 * progressAnimator and updateTimerTask once; onDestroy resets the shared static flags, releases
 * the updater and schedules FinishDelayedTask.
 */
package com.galsaza.view.pagesdevconfig;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import config.ThemeColors;
import com.skin.DrawableLoader;
import com.skin.DrawableUtils;
import com.views.view.progress.ProgressWheel;
import com.galsaza.action.firmware.ActionCallback;
import com.galsaza.action.firmware.FolderPageHandler;
import com.galsaza.action.firmware.FirmwareUpdateStarter;
import com.galsaza.app.ActivityStack;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.MultiRoomDeviceStore;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.utils.FirmwareUpdateWithApp.FirmwareChecker;
import com.galsaza.utils.FirmwareUpdateWithApp.FirmwareUpdater;
import com.galsaza.view.dialog.OkDialog;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.io.File;
import java.io.IOException;

public class DeviceUpgradeActivity extends Activity {
   /**
    * Computed once when the class loads: the "wm" folder under external storage, handed to the
    * FirmwareUpdater in onCreate.
    */
   private static final String firmwareDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/wm";
   LinearLayout contentLayout = null;
   UpdateTimerTask updateTimerTask;
   private TextView titleText = null;
   private TextView downloadText = null;
   private TextView updateText = null;
   private TextView rebootText = null;
   TextView downloadPercentText = null;
   TextView updatePercentText = null;
   TextView rebootPercentText = null;
   ImageView downloadImage = null;
   ImageView updateImage = null;
   ImageView rebootImage = null;
   ProgressWheel progressWheel = null;
   Button finishButton = null;
   private ImageView backgroundImage;
   Drawable rebootPrimaryDrawable;
   Drawable updateSecondaryDrawable;
   Drawable rebootSecondaryDrawable;
   Drawable downloadPrimaryDrawable;
   Drawable updatePrimaryDrawable;
   Drawable downloadSecondaryDrawable;
   private Button backButton;
   OkDialog dialog = null;
   boolean upgradeFinished = false;
   boolean upgradeFailed = false;
   Resources resources = null;
   FirmwareUpdater firmwareUpdater = null;
   String deviceName = "";
   String deviceId = "";
   String newMcuVersion = "";
   String newFirmwareVersion = "";
   /**
    * 0 means nothing was detected. onCreate sets 1 for firmware only, 2 for MCU only, 3 for both,
    * and 4 for a backup build, which overrides the others.
    */
   int upgradeStage = 0;
   /**
    * Guards postUpdateProgress so progressAnimator and updateTimerTask start only the first time
    * progress reaches 95.
    */
   boolean rebootTimersStarted = false;
   ProgressAnimator progressAnimator;
   long lastUpdateTime = 0L;
   float lastProgress = 0.0F;
   /**
    * Runnables from the static post helpers run through this handler. onDestroy also uses it for
    * the delayed finish task, so it still runs work 5 seconds after the activity is destroyed.
    */
   Handler mHandler = new UiHandler(this);
   /**
    * Listener passed to FirmwareUpdateStarter.startUpdate; it is built at construction, so it
    * exists before onCreate uses it.
    */
   final ActionCallback firmwareUpdateListener = new FirmwareUpdateCallback(this);
   final FolderPageHandler updateActionListener = new DeviceActionCallback(this);

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(com.galsaza.MusicMecca.R.layout.act_device_upgrade);
      // This static flag is set as soon as the screen is created, even when no device is selected
      // and no update starts.
      MusicContentPagersActivity.firmwareUpdateStarted = true;

      // If the FirmwareUpdater constructor throws IOException, the trace is printed and
      // firmwareUpdater stays null; onDestroy checks for null before releasing it.
      try {
         if(this.firmwareUpdater == null) {
            this.firmwareUpdater = new FirmwareUpdater(new File(firmwareDir));
         }
      } catch (IOException e) {
         e.printStackTrace();
      }

      this.resources = WAApplication.instance.getResources();
      this.updateTimerTask = new UpdateTimerTask(this);
      this.progressAnimator = new ProgressAnimator(this);
      this.titleText = (TextView)this.findViewById(com.galsaza.MusicMecca.R.id.vtxt1);
      this.backButton = (Button)this.findViewById(com.galsaza.MusicMecca.R.id.btn_back);
      this.downloadText = (TextView)this.findViewById(com.galsaza.MusicMecca.R.id.id_txt_download);
      this.updateText = (TextView)this.findViewById(com.galsaza.MusicMecca.R.id.id_txt_update);
      this.rebootText = (TextView)this.findViewById(com.galsaza.MusicMecca.R.id.id_txt_reboot);
      this.downloadImage = (ImageView)this.findViewById(com.galsaza.MusicMecca.R.id.id_img_download);
      this.updateImage = (ImageView)this.findViewById(com.galsaza.MusicMecca.R.id.id_img_update);
      this.rebootImage = (ImageView)this.findViewById(com.galsaza.MusicMecca.R.id.id_img_reboot);
      this.finishButton = (Button)this.findViewById(com.galsaza.MusicMecca.R.id.id_btn_finish);
      this.progressWheel = (ProgressWheel)this.findViewById(com.galsaza.MusicMecca.R.id.id_progresswheel);
      this.contentLayout = (LinearLayout)this.findViewById(com.galsaza.MusicMecca.R.id.vlayout4_1);
      this.downloadPercentText = (TextView)this.findViewById(com.galsaza.MusicMecca.R.id.id_txt_download_precent);
      this.updatePercentText = (TextView)this.findViewById(com.galsaza.MusicMecca.R.id.id_txt_update_precent);
      this.rebootPercentText = (TextView)this.findViewById(com.galsaza.MusicMecca.R.id.id_txt_reboot_precent);
      this.backgroundImage = (ImageView)this.findViewById(com.galsaza.MusicMecca.R.id.vbg);
      // The finish button starts hidden and the stage rows start shown.
      this.finishButton.setVisibility(View.GONE);
      this.contentLayout.setVisibility(View.VISIBLE);
      this.progressWheel.setMaxProgressStandard(100.0F);
      this.titleText.setText(this.resources.getString(com.galsaza.MusicMecca.R.string.Firmware_Update).toUpperCase());
      DeviceItem device = WAApplication.instance.selectedDevice;
      if(device != null) {
         // Set true before the stage checks so a normal update appends the app URL. The backup
         // branch below and onDestroy set it back to false.
         FirmwareUpdateStarter.appendAppUrl = true;
         boolean hasFirmwareUpdate;
         // Stage trace: versionUpdate "1" with an mcuVersionNew starting with "0" gives 1. Any
         // other versionUpdate with an mcuVersionNew not starting with "0" gives 2. "1" together
         // with such an MCU value ends at 3, and build "backup" ends at 4 whatever the others say.
         if(device.devStatus.versionUpdate.equals("1")) {
            hasFirmwareUpdate = true;
         } else {
            hasFirmwareUpdate = false;
         }

         if(hasFirmwareUpdate) {
            this.upgradeStage = 1;
            this.newFirmwareVersion = device.devStatus.newVersion;
         }

         // Only an mcuVersionNew that does not start with "0" takes the MCU branch.
         if(!device.devStatus.mcuVersionNew.startsWith("0")) {
            this.upgradeStage = 2;
            this.newMcuVersion = device.devStatus.mcuVersionNew;
         }

         if(device.devStatus.versionUpdate.equals("1")) {
            hasFirmwareUpdate = true;
         } else {
            hasFirmwareUpdate = false;
         }

         // Later checks overwrite earlier ones, so the order of these blocks decides the final
         // stage and versions.
         if(hasFirmwareUpdate && !device.devStatus.mcuVersionNew.startsWith("0")) {
            this.upgradeStage = 3;
            this.newFirmwareVersion = device.devStatus.newVersion;
            this.newMcuVersion = device.devStatus.mcuVersionNew;
         }

         if(device.devStatus.build.equals("backup")) {
            this.upgradeStage = 4;
            FirmwareUpdateStarter.appendAppUrl = false;
         }

         this.deviceId = device.uuid;
         this.deviceName = device.name;
         // Name fallback: a blank name takes the SSID, and a blank SSID becomes "". Name "  " with
         // SSID "Kitchen" gives "Kitchen"; both blank give "". Only the test trims, so a kept name
         // keeps its spaces.
         if(this.deviceName.trim().length() == 0) {
            this.deviceName = device.ssid;
            if(this.deviceName.trim().length() == 0) {
               this.deviceName = "";
            }
         }

         // The online status is queued before the update request is sent.
         this.runOnUiThread(new StatusUiTask(this, true));
         FirmwareUpdateStarter.startUpdate(device.ip, this.firmwareUpdateListener);
      } else {
         this.runOnUiThread(new StatusUiTask(this, false));
         this.deviceName = "";
         String offlineHint = this.resources.getString(com.galsaza.MusicMecca.R.string.dev_offline_hint);
         this.runOnUiThread(new HintUiTask(this, offlineHint));
      }

      this.finishButton.setOnClickListener(new FinishClickListener(this));
      this.backButton.setOnClickListener(new BackButtonListener(this));
      Drawable backgroundDrawable = DrawableLoader.loadDrawable("fwupdateflow_updateprocess_001_an");
      Drawable downloadDrawable = DrawableLoader.loadDrawable("fwupdateflow_updateprocess_002");
      Drawable updateDrawable = DrawableLoader.loadDrawable("fwupdateflow_updateprocess_005");
      Drawable rebootDrawable = DrawableLoader.loadDrawable("fwupdateflow_updateprocess_008");
      // Each icon gets a primary and a secondary tinted variant, wrapped separately from the same
      // source and kept in fields. The image views below start with the untinted drawables.
      this.downloadPrimaryDrawable = tintedCopy(downloadDrawable, ThemeColors.primaryTint);
      this.updatePrimaryDrawable = tintedCopy(updateDrawable, ThemeColors.primaryTint);
      this.rebootPrimaryDrawable = tintedCopy(rebootDrawable, ThemeColors.primaryTint);
      this.downloadSecondaryDrawable = tintedCopy(downloadDrawable, ThemeColors.secondaryTint);
      this.updateSecondaryDrawable = tintedCopy(updateDrawable, ThemeColors.secondaryTint);
      this.rebootSecondaryDrawable = tintedCopy(rebootDrawable, ThemeColors.secondaryTint);
      // The finish button background is tinted with a normal and pressed color list only when
      // createColorStateList returns one.
      Drawable finishBackground = DrawableUtils.wrap(this.resources.getDrawable(com.galsaza.MusicMecca.R.drawable.select_pwd_cancel));
      ColorStateList tintList = DrawableUtils.createColorStateList(ThemeColors.buttonNormalColor, ThemeColors.buttonPressedColor);
      if(tintList != null) {
         DrawableCompat.setTintList(finishBackground, tintList);
      }

      this.finishButton.setBackground(finishBackground);
      this.backgroundImage.setImageDrawable(backgroundDrawable);
      this.downloadImage.setImageDrawable(downloadDrawable);
      this.updateImage.setImageDrawable(updateDrawable);
      this.rebootImage.setImageDrawable(rebootDrawable);
      // Registered with ActivityStack as the last step, after all views, listeners and drawables
      // are set.
      ActivityStack.getInstance().pushActivity(this);
   }

   // Wraps the source drawable and tints the wrapped copy; null stays null.
   private static Drawable tintedCopy(Drawable source, int color) {
      if(source == null) {
         return null;
      }

      Drawable wrapped = DrawableUtils.wrap(source);
      // A null result from wrap is returned untinted, so a stored variant can be null even when
      // the source drawable is not.
      if(wrapped != null) {
         DrawableCompat.setTint(wrapped, color);
      }

      return wrapped;
   }

   @Override
   protected void onResume() {
      super.onResume();
      // A new OkDialog is built on every resume with an empty title and alias. This method only
      // configures it and does not show it.
      this.dialog = new OkDialog(this);
      this.dialog.setTitleText("");
      this.dialog.setAlias("");
      this.dialog.setAliasColor(this.resources.getColor(com.galsaza.MusicMecca.R.color.blue_txt_normal));
      this.dialog.setButtonTexts(this.resources.getString(com.galsaza.MusicMecca.R.string.global_cancel), this.resources.getString(com.galsaza.MusicMecca.R.string.global_confirm));
      this.dialog.listener = new DialogActionListener(this);
   }

   /**
    * The post helpers queue work on mHandler, while showOfflineStatus and showHint use
    * runOnUiThread, which runs at once when already on the UI thread.
    */
   static void postUpgradeFailed(DeviceUpgradeActivity activity) {
      activity.mHandler.post(new UpgradeFailedTask(activity));
   }

   static void showOfflineStatus(DeviceUpgradeActivity activity) {
      activity.runOnUiThread(new StatusUiTask(activity, false));
   }

   static void showHint(DeviceUpgradeActivity activity, String hint) {
      activity.runOnUiThread(new HintUiTask(activity, hint));
   }

   static void postDownloadProgress(DeviceUpgradeActivity activity, int progress) {
      activity.mHandler.post(new DownloadProgressTask(activity, progress));
   }

   /**
    * Drops the selected device by uuid from the service callback and UpnpDeviceManager, and clears
    * MultiRoomDeviceStore. With no selected device it does nothing.
    */
   static void removeSelectedDevice() {
      DeviceItem device = WAApplication.instance.selectedDevice;
      if(device != null) {
         String uuid = device.uuid;
         WAApplication.serviceCallback.removeDevice(uuid);
         UpnpDeviceManager.getInstance().removeDevice(uuid);
         MultiRoomDeviceStore.getInstance().clear();
      }
   }

   static void postUpdateProgress(DeviceUpgradeActivity activity, int progress) {
      // once progress reaches 95, the timers are started a single time
      if(!activity.rebootTimersStarted && progress >= 95) {
         activity.progressAnimator.start();
         activity.updateTimerTask.start();
         activity.rebootTimersStarted = true;
      }

      // Every progress value is posted, including the one that starts the timers. For example, 94
      // only posts, 95 starts both and posts, and a later 100 only posts.
      activity.mHandler.post(new UpdateProgressTask(activity, progress));
   }

   static void postStatusCode(DeviceUpgradeActivity activity, int value) {
      activity.mHandler.post(new StatusCodeTask(activity, value));
   }

   static void postRebootProgress(DeviceUpgradeActivity activity, int progress) {
      activity.mHandler.post(new RebootProgressTask(activity, progress));
   }

   @Override
   public boolean dispatchKeyEvent(KeyEvent event) {
      boolean handled;
      // The home key is consumed here and never dispatched further.
      if(event.getKeyCode() == KeyEvent.KEYCODE_HOME) {
         handled = true;
      } else {
         handled = super.dispatchKeyEvent(event);
      }

      return handled;
   }

   /**
    * Returns false for every key without calling super.onKeyDown, so Activity's default key-down
    * handling never runs here.
    */
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      return false;
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // Resets the static flags shared with FirmwareUpdateStarter and FirmwareChecker, so a later
      // update screen starts from false.
      FirmwareUpdateStarter.appendAppUrl = false;
      FirmwareChecker.cancelled = false;
      if(this.firmwareUpdater != null) {
         this.firmwareUpdater.release();
         this.firmwareUpdater = null;
      }

      // Posted after super.onDestroy, so FinishDelayedTask runs about 5 seconds after this
      // activity is destroyed.
      this.mHandler.postDelayed(new FinishDelayedTask(this), 5000L);
   }
}
