/*
 * Edits one alarm on the selected speaker: onCreateView inflates the screen, fills the AM/PM, hour
 * and minute pickers, and preloads them, the volume, the repeat label and the music name from the
 * activity's current alarm entry. A done tap only requests device status; the save runs through
 * buildQueueAndSave, which updateSendTime posts on the handler. buildQueueAndSave picks the queue
 * name and backup XML for the chosen music source, then saveAlarm optionally backs up that queue
 * before sendAlarm builds the entry, with its time in UTC, and passes it to the controller. The
 * steps share state through fields written by earlier steps and read by later ones. PlayerNotifier
 * events refresh the repeat label and music display between onCreate and onDestroy.
 */
package com.galsaza.view.alarm;

import config.RuntimeConfig;
import config.ThemeColors;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.ixbenix.util.DebugLog;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart2.IHeartUserStore;
import com.galsaza.action.rhapsody.LoginStore;
import com.galsaza.action.tidal.TidalAccount;
import com.galsaza.action.DeviceApi;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.BrowseResult;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.model.player.PlayerEvent;
import com.galsaza.model.player.PlayerEventType;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.model.m.a.StationItem;
import com.galsaza.service.PlayQueueController;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.alarm.model.AlarmPickItem;
import com.galsaza.view.alarm.model.RateSelection;
import com.galsaza.view.alarm.model.TimeModel;
import com.galsaza.view.alarm.util.AlarmTimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements Observer so update receives PlayerNotifier events; onCreate registers this fragment
 * and onDestroy removes it.
 */
public final class AlarmEditFragment extends AlarmThemedFragment implements View.OnClickListener, Observer {
    /**
     * Holds the picked time as text: a 12-hour hour, an unpadded minute and an AM flag; applyTheme
     * replaces it on every run and sendAlarm parses hour and minute back to ints.
     */
    TimeModel timeModel;
    /**
     * Bound to the looper of the thread that constructs the fragment; used for the delayed timeout
     * tasks and to post buildQueueAndSave and the source display onto that thread.
     */
    Handler handler = new Handler();
    /**
     * Inflated once and reused by later onCreateView calls, which first detach it from its old
     * parent.
     */
    private View rootView3;
    private PickerScrollView ampmPicker;
    private List<AlarmPickItem> amPmItems;
    private PickerScrollView hourPicker;
    private List<AlarmPickItem> hourItems;
    private PickerScrollView minutePicker;
    private List<AlarmPickItem> minuteItems;
    private TextView titleView;
    private Button backButton;
    private Button doneButton;
    private RelativeLayout headerLayout;
    private RelativeLayout pickerLayout;
    private SeekBar volumeSeekBar;
    private RelativeLayout musicLayout;
    private RelativeLayout pingluLayout;
    TextView musicText;
    private TextView repeatText;
    private ImageView volumeImage;
    TextView volumeText;
    /**
     * Both labels stay null until setupViews reads the localized strings, so setupViews must run
     * before applyTheme builds the AM/PM items from them.
     */
    String amLabel = null;
    private String pmLabel = null;
    /**
     * Queue XML built by buildQueueAndSave; when non-null saveAlarm backs it up on the device
     * before the alarm is sent, when null the alarm is sent directly.
     */
    String backupQueueContext = null;
    /**
     * The alarm's queue name with the clock_ and digit prefix removed but the following underscore
     * kept; this is the name passed to fetchQueueItem.
     */
    String queueNameText;
    /**
     * Read by sendAlarm as HH:mm:ss; only a value with three colon-separated parts replaces the
     * phone clock as the current time, so the empty default means the phone clock is used.
     */
    String sendTimeText = "";

    /**
     * Set in buildQueueAndSave and shown as the toast when saving throws or there is no
     * controller.
     */
    String failureMessage;

    /**
     * Set through setNewAlarm; it changes how buildQueueAndSave chooses queueName and whether
     * applyTheme fetches the device queue.
     */
    boolean newAlarm = false;

    /**
     * Posted 12 seconds after saveAlarm starts; removed at the start of buildQueueAndSave and in
     * sendAlarm when there is no controller.
     */
    Runnable timeoutRunnable = new AlarmDismissLoadingRunnable(this);

    /**
     * baseQueueName is the activity's alarm tag; queueName is normally tag plus underscore plus
     * the chosen key, e.g. tag T and key K give "T_K", but presets and Douban replace it;
     * fullQueueName keeps the tag-plus-key form for the backup XML.
     */
    String baseQueueName = null;
    String queueName = null;
    String fullQueueName = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflation happens only on the first call; a reused view must be removed from its old
        // parent because Android refuses to add a view that still has one.
        if (rootView3 == null) {
            if (RuntimeConfig.isNewLayout) {
                rootView3 = inflater.inflate(R.layout.frag_alarm_picker_layout_new, null);
            } else {
                rootView3 = inflater.inflate(R.layout.frag_alarm_picker_layout_new, null);
            }
        } else {
            ViewGroup vp = (ViewGroup) rootView3.getParent();
            if (vp != null) {
                vp.removeView(rootView3);
            }
        }

        // Order matters: setupViews finds the views and reads the AM/PM labels, setupListeners
        // attaches to those views, and applyTheme uses both, so reordering hits null views or null
        // labels.
        setupViews();
        setupListeners();
        applyTheme();


        // Loads the volume icon, wraps it and tints it with ThemeColors.tintColor before setting
        // it on volumeImage, if both exist.
        Drawable drawable = WAApplication.instance.getResources().getDrawable(R.drawable.devicemanage_alarmsetting_002_an);
        drawable = DrawableUtils.wrap(drawable);
        DrawableCompat.setTintList(drawable, DrawableUtils.createColorStateList(ThemeColors.tintColor, ThemeColors.tintColor));
        if (volumeImage != null && drawable != null) {
            volumeImage.setImageDrawable(drawable);
        }

        return rootView3;
    }

    @Override
    public final void applyTheme() {

        // All picker data and timeModel are rebuilt on each call, so nothing carries over from an
        // earlier view.
        amPmItems = new ArrayList<AlarmPickItem>();
        hourItems = new ArrayList<AlarmPickItem>();
        minuteItems = new ArrayList<AlarmPickItem>();
        timeModel = new TimeModel();
        // Hours 1 to 12, so an item's index is its hour minus one.
        for (int i = 1; i <= 12; i++) {
            hourItems.add(new AlarmPickItem(String.valueOf(i)));
        }

        // Minutes 0 to 59 with single digits padded, e.g. 5 becomes "05"; an item's index equals
        // its minute.
        for (int i = 00; i < 60; i++) {
            if (i < 10 && i >= 0) {
                minuteItems.add(new AlarmPickItem("0" + i));
            } else {
                minuteItems.add(new AlarmPickItem(String.valueOf(i)));
            }

        }
        amPmItems.add(new AlarmPickItem(amLabel));
        amPmItems.add(new AlarmPickItem(pmLabel));


        ampmPicker.setData(amPmItems);
        hourPicker.setData(hourItems);
        minutePicker.setData(minuteItems);

        // Middle entries are the defaults: index 1 (PM), hour 7 and minute 30; they stay selected
        // when the alarm has no usable local time.
        ampmPicker.setSelected(amPmItems.size() / 2);
        hourPicker.setSelected(hourItems.size() / 2);
        minutePicker.setSelected(minuteItems.size() / 2);


        // The host must be AlarmSettingMainActivity or the cast throws; the entry it returns is
        // the alarm whose values are read below.
        AlarmSettingMainActivity controller = (AlarmSettingMainActivity) this.getActivity();
        org.teleal.cling.support.d.a.a.AlarmClockEntry alarm = controller.getUpnpAlarm();

        try {

            AlarmSettingMainActivity act = (AlarmSettingMainActivity) this.getActivity();
            // Any exception in this block, such as a null queue name or a malformed time, is
            // caught below, shows a toast and leaves the defaults set above.
            repeatText.setText(describeRepeat(act.alarmController));


            // See getVolume for the fallback order; the same number sets the label and the seek
            // bar.
            int volume = getVolume(alarm);
            volumeText.setText(volume + "%");
            volumeSeekBar.setProgress(volume);

            // get radio and song name, don't display _clock
            String playUri = alarm.getQueueName();


            // Display text drops "clock_", one digit and an optional underscore, e.g.
            // "clock_1_Jazz" shows as "Jazz".
            this.musicText.setText(playUri.replaceAll("clock_\\d[_]?", ""));

            // Here the underscore stays, so "clock_1_Jazz" becomes "_Jazz"; this form is stored in
            // WAApplication.lastMessage and looked up with fetchQueueItem, whose result goes to
            // AlarmQueueNameCallback.
            this.queueNameText = playUri.replaceAll("clock_\\d", "");
            WAApplication.lastMessage = this.queueNameText;
            DebugLog.log("current queueName= " + this.queueNameText);

            QueueUtils.fetchQueueItem(WAApplication.instance.selectedDevice, this.queueNameText, new AlarmQueueNameCallback(this));


            // display time value（pic ampm、hour、min）

            String msg = alarm.getLocalTime();
            Log.i("ALARM", "locTime: " + msg);


            // The local time must contain a space and a colon; for a date followed by " 19:05:00",
            // data is "19:05:00" and hour is "19".
            if (msg != null) {
                if (msg.contains(" ") && msg.contains(":")) {
                    String data = msg.split(" ")[1];
                    String hour = data.split(":")[0];
                    if (hour.length() == 2) {
                        timeModel.setHour(hour);
                    } else {
                        timeModel.setHour("0" + hour);
                    }
                    // Hours 12 to 23 select PM and clear the AM flag; earlier hours select AM and
                    // leave the flag as TimeModel sets it.
                    if (Integer.parseInt(hour) >= 12) {
                        ampmPicker.setSelected(1);
                        timeModel.setAm(false);
                    } else {
                        ampmPicker.setSelected(0);
                    }
                    // Converts a 24-hour hour to 12-hour: 19 gives (30 % 12) + 1 = 7, 0 gives 12
                    // and 12 gives 12; the picker index is one less because items start at 1.
                    int hour12 = (Integer.parseInt(hour) + 11) % 12 + 1;
                    hourPicker.setSelected(hour12 - 1);
                    timeModel.setHour(hour12 + "");

                    // The minute is stored unpadded, e.g. "05" becomes "5", and its value doubles
                    // as the picker index.
                    String min = data.split(":")[1];
                    timeModel.setMinute(Integer.parseInt(min) + "");
                    minutePicker.setSelected(Integer.parseInt(min));
                }
            }
        } catch (Exception ex) {

            ex.printStackTrace();
            WAApplication.instance.showToast(null, WAApplication.instance.getString(R.string.audioplay_timer_011));
        }

        // For a new alarm whose queue name has two characters or fewer, a wait message is shown,
        // AlarmDismissLoadingTask is scheduled 10 seconds later, and the device queue is fetched
        // for AlarmSongListCallback; buildQueueAndSave treats names this short as preset indexes.
        if (newAlarm) {
            String query = alarm.getQueueName();
            if (query != null && query.length() <= 2) {
                WAApplication.instance.showMessageOnUi(getActivity(), true, getActivity().getString(R.string.pleasewait));
                handler.postDelayed(new AlarmDismissLoadingTask(this), 10000);


                QueueUtils.fetchQueue(WAApplication.instance.selectedDevice, new AlarmSongListCallback(this, alarm));
            }
        }

    }

    /**
     * Handles the done button and the music and repeat rows; the back button has its own listener.
     */
    @Override
    public final void onClick(View v) {

        final AlarmSettingMainActivity act = (AlarmSettingMainActivity) this.getActivity();


        // done button
        if (v == doneButton) {

            // Without a selected device the tap does nothing; otherwise nothing is saved here,
            // only the status request is sent with AlarmDeviceInfoCallback.
            final DeviceItem device = WAApplication.instance.selectedDevice;
            if (device == null) {
                return;
            } else {
                DeviceApi.getDeviceStatus(device, new AlarmDeviceInfoCallback(this));
            }
        }
        // songs
        else if (v == musicLayout) {
            // Pushes the music menu into R.id.vfrag and adds it to the back stack; its selection
            // is not read here.
            MusicMenuFragment musicFrag = new MusicMenuFragment();
            com.galsaza.view.pagesmsccontent.FragmentNavigator.addFragment(act, R.id.vfrag, musicFrag, true);
        }
        // rate of play
        else if (v == pingluLayout) {
            AlarmRateFragment musicFrag = new AlarmRateFragment();
            // The repeat editor starts from the activity's current repeat days.
            musicFrag.rateSelection.setRepeatDays(act.alarmController.getRepeatDays());
            com.galsaza.view.pagesmsccontent.FragmentNavigator.addFragment(act, R.id.vfrag, musicFrag, true);
        }
    }

    /**
     * Returns the localized "once" text, the "everyday" text, or a comma-separated list of
     * selected weekday names.
     */
    public static String describeRepeat(RateSelection rate) {

        StringBuffer buf = new StringBuffer();
        if (rate.isOnce()) {
            buf.append(WAApplication.instance.getString(R.string.alarm_once));
        } else {
            // Everyday holds when the repeat days contain only '1', ':' and whitespace, e.g.
            // "1:1:1" leaves an empty string after the replacements.
            Boolean isEveryday = (rate.getRepeatDays().replaceAll("1", "").replaceAll(":", "").trim().length() == 0);
            if (isEveryday) {
                buf.append(WAApplication.instance.getString(R.string.alarm_everyday));
            } else {
                // Day index i uses weeks[i + 1] for i below 6 and weeks[0] for i = 6, so the
                // array's first name belongs to the last day index; e.g. i = 0 uses weeks[1].
                String[] weeks = WAApplication.instance.getResources().getStringArray(R.array.alarm_rate_weeks);
                for (int i = 0; i < weeks.length; i++) {

                    if (rate.isDaySelected(i)) {
                        if (i < 6) {
                            buf.append(weeks[i + 1] + ",");

                        } else {
                            buf.append(weeks[0] + ",");

                        }
                    }
                }
                // Drops the trailing comma left by the loop.
                buf.deleteCharAt(buf.length() - 1);
            }
        }

        return buf.toString();
    }

    /// the method that do the submission, calls the back end
    final void saveAlarm(boolean fromPlayKeyMap) {

        // The timeout is scheduled before any request, so it is pending even if no callback ever
        // answers.
        PlayQueueController controller = AlarmSettingMainActivity.getCurrentDevice();
        handler.postDelayed(timeoutRunnable, 12000);

        String shows = WAApplication.instance.getString(R.string.pleasewait);
        WAApplication.instance.showMessageOnUi(getActivity(), true, shows);

        try {
            // Without backup XML the alarm goes out at once; with it the queue is backed up first
            // and AlarmSaveWithErrorCallback gets the same controller, names and failure message
            // that sendAlarmToQueue takes.
            if (this.backupQueueContext == null) {

                sendAlarm(controller, baseQueueName, queueName, fromPlayKeyMap, failureMessage);
            } else {

                // save the backup queue first
                controller.backUpQueue(backupQueueContext, new AlarmSaveWithErrorCallback(this, controller, baseQueueName, queueName, failureMessage));
            }
        } catch (Exception ex) {
            // On any exception the failure toast is shown, the wait message hidden, the editor
            // popped off the back stack and alarm listeners notified, so the screen does not stay
            // waiting.
            WAApplication.instance.showToast(getActivity(), failureMessage);
            WAApplication.instance.showMessageOnUi(getActivity(), false, null);


            FragmentActivity parent = this.getActivity();
            if (parent != null && parent.getSupportFragmentManager() != null) {
                parent.getSupportFragmentManager().popBackStack();
            }

            PlayerNotifier.getInstance().alarmMainChanged();
        }
    }

    private void sendAlarm(final PlayQueueController controller, final String baseQueueName, final String queueName, boolean fromPlayKeyMap, final String failureMessage) {

        // Builds the entry from the on-screen state and the activity's repeat selection, converts
        // the picked time to UTC text and hands the entry to the controller.
        AlarmSettingMainActivity act = (AlarmSettingMainActivity) this.getActivity();

        // submit our alarm
        org.teleal.cling.support.d.a.a.AlarmClockEntry alarm = new org.teleal.cling.support.d.a.a.AlarmClockEntry();
        alarm.setName(baseQueueName);
        // PlayKeyMap is used for presets, where queueName holds a preset index; other sources use
        // PlayQueue.
        if (fromPlayKeyMap) {
            alarm.setMode(org.teleal.cling.support.d.a.a.AlarmMode.PlayKeyMap);
        } else {
            alarm.setMode(org.teleal.cling.support.d.a.a.AlarmMode.PlayQueue);
        }


        int vol = this.volumeSeekBar.getProgress();
        Log.i("ALARM", "Progress: " + vol);

        // A progress of 0 is sent as 50, so the alarm never goes out with volume 0.
        alarm.setVolume((vol == 0) ? 50 : vol);
        alarm.setEnable(org.teleal.cling.support.d.a.a.AlarmEnable.Enable);
        alarm.setQueueName(queueName);// queueName

        RateSelection rate = act.alarmController;
        // Any repeat other than once is sent with the EveryDay trigger; the actual days go through
        // setDays.
        if (rate.isOnce()) {
            alarm.setTrigger(org.teleal.cling.support.d.a.a.AlarmTrigger.Once);
        } else {
            alarm.setTrigger(org.teleal.cling.support.d.a.a.AlarmTrigger.EveryDay);
        }

        alarm.setDays(rate.getRepeatDays());


        // send time. convert to UTC

        TimeModel timeModel = this.timeModel;
        AlarmTimeUtil timeUtilEx = new AlarmTimeUtil();
        boolean isAM = timeModel.isAm();
        int hour = Integer.parseInt(timeModel.getHour());
        int minute = Integer.parseInt(timeModel.getMinute());


        Calendar curCalendar = Calendar.getInstance(); // Local
        int curHour = curCalendar.get(Calendar.HOUR_OF_DAY);
        int curMin = curCalendar.get(Calendar.MINUTE);
        curCalendar.set(Calendar.SECOND, 0);

        int AM = curCalendar.get(Calendar.AM_PM);
        // AM_PM is 0 before noon, so sendNextDay is true in the morning and false from noon on; it
        // only picks which branch below computes the date.
        boolean sendNextDay = AM == 0;


        // take the current time from sendTimeText (HH:mm:ss) when it is set
        String time = this.sendTimeText;
        // A three-part value replaces the current hour and minute and redoes the morning test; its
        // seconds are ignored and the date stays the phone's.
        if (time != null && time.length() > 2) {
            String[] ptimes = time.split(":");
            if (ptimes != null && ptimes.length == 3) {
                curHour = Integer.parseInt(ptimes[0]);
                curMin = Integer.parseInt(ptimes[1]);
                sendNextDay = curHour < 12;
            }
        }


        // Back to 24-hour: 12 AM gives 0, 7 AM gives 7, 12 PM gives 12 and 7 PM gives 19.
        hour = hour % 12;
        if (!isAM) {
            hour = 12 + hour;
        }

        // Morning branch: at 08:30, a 7:00 AM alarm moves to tomorrow because 8 > 7, while 9:00 AM
        // or any PM time stays today; an equal hour and minute also stays today.
        if (sendNextDay) {
            if (isAM) {
                if (curHour > hour) {
                    curCalendar.add(Calendar.DATE, 1);
                } else if (curHour == hour && curMin > minute) {
                    curCalendar.add(Calendar.DATE, 1);
                }
            }
            curCalendar.set(Calendar.HOUR_OF_DAY, hour);
            curCalendar.set(Calendar.MINUTE, minute);
        } else {
            // Afternoon branch: every AM alarm goes to tomorrow; a PM alarm moves only if already
            // past, e.g. at 15:10 a 3:05 PM alarm moves, a 3:15 PM one does not.
            if (isAM) {
                curCalendar.add(Calendar.DATE, 1);
            } else {
                if (curHour > hour) {
                    curCalendar.add(Calendar.DATE, 1);
                } else if (curHour == hour && curMin > minute) {
                    curCalendar.add(Calendar.DATE, 1);
                }
            }
            curCalendar.set(Calendar.HOUR_OF_DAY, hour);
            curCalendar.set(Calendar.MINUTE, minute);
        }
        // Offsets are read after the date and time are set, so the DST offset is the one in force
        // at the alarm moment.
        int ZONE_OFFSET = curCalendar.get(Calendar.ZONE_OFFSET);
        int DST_OFFSET = curCalendar.get(Calendar.DST_OFFSET);

        // Subtracting the offsets turns local wall time into UTC wall time: with UTC+8 and no DST,
        // 07:00 becomes 23:00 on the previous day.
        curCalendar.add(Calendar.MILLISECOND, -(ZONE_OFFSET + DST_OFFSET)); // UTC=(local time)-(offset).
        Date mDate = curCalendar.getTime();

        // The formatter uses the default zone, so the shifted Calendar prints the UTC digits as
        // yyyy-MM-dd HH:mm:ss.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String alarmTime = format.format(mDate);
        Log.i("ALARM", "sendTime: " + alarmTime);

        alarm.setTime(alarmTime);


        // Without a controller the timeout is cancelled and the failure is shown at once instead
        // of waiting.
        if (controller != null) {
            AlarmSaveResultCallback callback = new AlarmSaveResultCallback(this, controller, failureMessage);
            controller.setAlarmQueue(alarm, callback);

        } else {
            handler.removeCallbacks(timeoutRunnable);


            String errMsg = failureMessage;
            WAApplication.instance.showToast(this.getActivity(), errMsg);
            WAApplication.instance.showMessageOnUi(this.getActivity(), false, null);


        }
    }

    @Override
    public final void update(Observable observable, Object object) {

        // Events are ignored until the view is first inflated; only alarm context changes are
        // handled.
        if (object instanceof PlayerEvent) {

            PlayerEvent event = (PlayerEvent) object;
            if (this.rootView3 == null) {
                return;
            }
            if (event.getType() == PlayerEventType.TYPE_ALARM_CONTEXT_CHANGED) {
                final Object data = event.getData();
                if (data == null) {
                    return;
                }
                // A RateSelection event refreshes the label from the activity's selection, not
                // from the event data.
                if (data instanceof RateSelection) {
                    if (repeatText != null) {
                        AlarmSettingMainActivity act = (AlarmSettingMainActivity) this.getActivity();
                        repeatText.setText(describeRepeat(act.alarmController));
                    }
                } else if (data instanceof KeyValueItem) {
                    // The chosen source is shown later through handler rather than inside this
                    // observer call.
                    this.handler.post(new AlarmClockDisplayRunnable(this, data));
                }
            }
        }
    }

    // Builds the backup queue context for the selected music source, then saves the alarm.
    static void buildQueueAndSave(AlarmEditFragment fragment) {
        // Cancels any pending timeout before saveAlarm schedules a new one.
        fragment.handler.removeCallbacks(fragment.timeoutRunnable);
        fragment.failureMessage = WAApplication.instance.getString(R.string.msg_alarm_setting_failure);
        AlarmSettingMainActivity act = (AlarmSettingMainActivity) fragment.getActivity();
        KeyValueItem item = act.getAlarmModel();
        fragment.baseQueueName = act.getAlarmTag();
        // A new alarm uses tag plus key, or the existing entry's queue name when nothing was
        // chosen; an edited alarm requires a chosen item, otherwise a toast is shown and nothing
        // is saved.
        if (fragment.newAlarm) {
            if (item != null) {
                fragment.queueName = fragment.baseQueueName + "_" + item.getKey();
            } else {
                fragment.queueName = act.getUpnpAlarm().getQueueName();
            }
        } else {
            if (item == null) {
                String msg = WAApplication.instance.getString(R.string.msg_alarm_playlist_unchecked);
                WAApplication.instance.showToast(fragment.getActivity(), msg);
                return;
            }
            fragment.queueName = fragment.baseQueueName + "_" + item.getKey();
        }
        fragment.fullQueueName = fragment.queueName;
        String source;
        if (item != null) {
            source = item.getSource();
        } else {
            source = null;
        }
        // Each known source builds its own backup XML and calls saveAlarm once; for an unknown
        // source or data of another type saveAlarm is not called.
        if (source != null) {
            if (source.equals(org.teleal.cling.support.c.a.f.SourceNames.TTPOD_SEARCH)) {
                String value = item.getValue();
                if (item.getData() != null) {
                    List list = (List) item.getData();
                    org.teleal.cling.support.c.a.e.MediaResource queueContext = new org.teleal.cling.support.c.a.e.MediaResource(fragment.fullQueueName,
                            org.teleal.cling.support.c.a.f.SourceNames.TTPOD_SEARCH, value);
                    Log.i("IHEART_NEW", "getTTPODBackupQueueContext");
                    fragment.backupQueueContext = org.teleal.cling.support.playlist.PlayListXml.toXmlFromBean(queueContext, list);
                    fragment.saveAlarm(false);
                }
            } else if (source.equals("MyFavouriteQueue")) {
                if (item.getData() instanceof AlbumInfo) {
                    AlbumInfo album = (AlbumInfo) item.getData();
                    List<AlbumInfo> list = new ArrayList<>();
                    list.add(album);
                    org.teleal.cling.support.c.a.e.MediaResource queueContext = new org.teleal.cling.support.c.a.e.MediaResource(fragment.fullQueueName,
                            "MyFavouriteQueue", album.title);
                    Log.i("IHEART_NEW", "getOtherCustomBackupQueueContext");
                    fragment.backupQueueContext = org.teleal.cling.support.playlist.PlayListXml.toXmlGroup(queueContext, list);
                    DebugLog.log("create tBackupQueueName  tBackupQueueContext");
                    fragment.saveAlarm(false);
                }
            } else if (source.equals("PresetSongs")) {
                // Presets send no backup queue; queueName becomes the preset index and PlayKeyMap
                // mode is used.
                fragment.backupQueueContext = null;
                fragment.queueName = String.valueOf(item.getPresetIndex());
                fragment.saveAlarm(true);
            } else if (source.equals("iHeartRadio")) {
                if (item.getData() instanceof StationItem) {
                    StationItem station = (StationItem) item.getData();
                    org.teleal.cling.support.c.a.e.MediaResource queueContext = new org.teleal.cling.support.c.a.e.MediaResource(fragment.fullQueueName,
                            "iHeartRadio", station.createUrl);
                    IHeartUserStore.getInstance();
                    // The user name is loaded for the selected device's uuid, so a device must be
                    // selected here.
                    queueContext.loginUsername = IHeartUserStore.getUserInfo(WAApplication.instance.selectedDevice.uuid).userName;
                    fragment.backupQueueContext = org.teleal.cling.support.c.a.a.LoginRadioQueueXml.forIHeartRadio(queueContext);
                    fragment.saveAlarm(false);
                }
            } else if (source.equals("TuneIn")) {
                // TuneIn data must be an ArrayList; the search URL comes from the item's value.
                if (item.getData() != null && item.getData() instanceof ArrayList) {
                    List list = (List) item.getData();
                    org.teleal.cling.support.c.a.b.d.SourceItemBase info = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
                    info.name = fragment.queueName;
                    info.source = "TuneIn";
                    info.searchUrl = item.getValue();
                    info.radio = true;
                    fragment.backupQueueContext = org.teleal.cling.support.playlist.PlayListXml.toXmlWithSourceInfo(info, list);
                    fragment.saveAlarm(false);
                }
            } else if (source.equals("Qingtingfm")) {
                if (item.getData() != null && item.getData() instanceof BrowseResult) {
                    BrowseResult albumData = (BrowseResult) item.getData();
                    org.teleal.cling.support.c.a.b.d.SourceItemBase info = albumData.objectClass;
                    // The name is written into the BrowseResult's own objectClass, so that object
                    // is changed in place.
                    info.name = fragment.queueName;
                    fragment.backupQueueContext = org.teleal.cling.support.playlist.PlayListXml.toXmlWithSourceInfo(info, albumData.items);
                    fragment.saveAlarm(false);
                }
            } else if (source.equals("Douban")) {
                // Douban sends no backup queue and uses the item key alone as the queue name.
                fragment.backupQueueContext = null;
                fragment.queueName = item.getKey();
                fragment.saveAlarm(false);
            } else if (source.equals("Rhapsody")) {
                if (item.getData() != null && item.getData() instanceof org.teleal.cling.support.c.a.e.MediaResource) {
                    org.teleal.cling.support.c.a.e.MediaResource queueContext = (org.teleal.cling.support.c.a.e.MediaResource) item.getData();
                    // The MediaResource carried by the item is reused and its list, source and
                    // login names are overwritten in place.
                    queueContext.listName = fragment.fullQueueName;
                    queueContext.sourceName = "Rhapsody";
                    LoginStore.getInstance();
                    queueContext.loginUsername = LoginStore.loadLoginInfo(WAApplication.instance.selectedDevice.uuid).username;
                    fragment.backupQueueContext = org.teleal.cling.support.c.a.a.LoginRadioQueueXml.forRhapsody(queueContext);
                    fragment.saveAlarm(false);
                }
            } else if (source.equalsIgnoreCase("Tidal")) {
                if (item.getData() != null && item.getData() instanceof org.teleal.cling.support.c.a.e.MediaResource) {
                    org.teleal.cling.support.c.a.e.MediaResource queueContext = (org.teleal.cling.support.c.a.e.MediaResource) item.getData();
                    queueContext.listName = fragment.fullQueueName;
                    queueContext.sourceName = "Tidal";
                    TidalAccount.getInstance();
                    queueContext.loginUsername = TidalAccount.loadLoginStatus(WAApplication.instance.selectedDevice.uuid).username;
                    Log.i("IHEART_NEW", "getTidalBackupQueueContext");
                    fragment.backupQueueContext = org.teleal.cling.support.playlist.PlayListXml.toXmlWithLoginList(queueContext, null);
                    fragment.saveAlarm(false);
                }
            } else if (source.equalsIgnoreCase("Ximalaya") && item.getData() != null && item.getData() instanceof BrowseResult) {
                BrowseResult albumData = (BrowseResult) item.getData();
                org.teleal.cling.support.c.a.b.d.SourceItemBase info = albumData.objectClass;
                info.name = fragment.queueName;
                fragment.backupQueueContext = org.teleal.cling.support.playlist.PlayListXml.toXmlWithSourceInfo(info, albumData.items);
                fragment.saveAlarm(false);
            }
        } else {
            // With no source, a queue name of two characters or fewer is treated as a preset index
            // and saved in PlayKeyMap mode.
            fragment.saveAlarm(fragment.queueName != null && fragment.queueName.length() <= 2);
        }
    }

    /**
     * Runs when the done tap has fetched the speaker's clock into sendTimeText: the alarm time is
     * now computed against the speaker's time, so the alarm is built and saved.
     */
    static void updateSendTime(final AlarmEditFragment fragment) {
        fragment.handler.post(new Runnable() {
            @Override
            public void run() {
                // The fragment may be detached by the time this runs; then nothing is built or
                // saved.
                if (fragment.getActivity() != null) {
                    buildQueueAndSave(fragment);
                }
            }
        });
    }

    /**
     * After the alarm save, stores back the queue context that was fetched for the alarm's old
     * queue when the editor opened (AlarmQueueNameCallback); without one there is nothing to
     * store.
     */
    static void saveAlarmTag(AlarmEditFragment fragment, PlayQueueController controller, String queueContext) {
        if (controller == null || queueContext == null) {
            return;
        }
        saveBackupQueue(fragment, controller, queueContext);
    }

    /**
     * Backs up the given XML through the controller; AlarmSaveLogCallback receives the result.
     */
    static void saveBackupQueue(AlarmEditFragment fragment, PlayQueueController controller, String queueContext) {
        controller.backUpQueue(queueContext, new AlarmSaveLogCallback(fragment));
    }

    /**
     * Starts from the selected device's current volume, then uses the alarm's stored volume when
     * it parses as an integer; a failed parse keeps the earlier value, so 0 results when both are
     * missing.
     */
    private static int getVolume(org.teleal.cling.support.d.a.a.AlarmClockEntry alarm) {
        DeviceItem device = WAApplication.instance.selectedDevice;
        int volume = 0;
        if (device != null) {
            volume = device.playerStatus.getVolume();

        }
        // get from alarm.
        try {
            volume = Integer.parseInt(alarm.getVolume());
        } catch (Exception ex) {
        }
        return volume;
    }

    /**
     * Always sends in PlayQueue mode, never PlayKeyMap.
     */
    static void sendAlarmToQueue(AlarmEditFragment fragment, PlayQueueController controller, String baseQueueName, String queueName, String failureMessage) {
        fragment.sendAlarm(controller, baseQueueName, queueName, false, failureMessage);
    }

    @Override
    public final void setupViews() {

        // Read here because applyTheme builds the AM/PM items from these labels.
        this.amLabel = WAApplication.instance.getString(R.string.alarm_am);
        this.pmLabel = WAApplication.instance.getString(R.string.alarm_pm);

        this.volumeImage = (ImageView) rootView3.findViewById(R.id.vdevice_select_volimg1);
        this.ampmPicker = (PickerScrollView) rootView3.findViewById(R.id.pickerscrlllview);
        // The AM/PM picker does not take taps.
        this.ampmPicker.setClickable(false);
        this.hourPicker = (PickerScrollView) rootView3.findViewById(R.id.pickerscrlllview1);
        this.minutePicker = (PickerScrollView) rootView3.findViewById(R.id.pickerscrlllview2);
        this.doneButton = (Button) rootView3.findViewById(R.id.vmore);
        this.backButton = (Button) rootView3.findViewById(R.id.vback);
        this.titleView = (TextView) rootView3.findViewById(R.id.vtitle);
        this.backButton.setText(WAApplication.instance.getResources().getString(R.string.alarm_cancel));
        this.doneButton.setText(WAApplication.instance.getResources().getString(R.string.job_done));
        this.doneButton.setVisibility(View.VISIBLE);
        style(this.rootView3);
        this.backButton.setBackground(null);
        this.doneButton.setBackground(null);
        this.musicLayout = (RelativeLayout) rootView3.findViewById(R.id.relative_music);
        this.pingluLayout = (RelativeLayout) rootView3.findViewById(R.id.relative_pinglu);
        this.volumeText = (TextView) rootView3.findViewById(R.id.alarm_volume_text);
        this.volumeSeekBar = (SeekBar) rootView3.findViewById(R.id.vdevice_select_volseeker1);
        this.repeatText = (TextView) rootView3.findViewById(R.id.choos_music_text1);
        this.musicText = (TextView) rootView3.findViewById(R.id.choos_music_text);
        this.ampmPicker.setVisibility(View.VISIBLE);

        this.ampmPicker.setmMaxTextSize(WAApplication.instance.getResources().getDimension(R.dimen.ts_20));
        this.ampmPicker.setmMinTextSize(WAApplication.instance.getResources().getDimension(R.dimen.ts_mid));
        this.hourPicker.setmMaxTextSize(WAApplication.instance.getResources().getDimension(R.dimen.ts_20));
        this.hourPicker.setmMinTextSize(WAApplication.instance.getResources().getDimension(R.dimen.ts_mid));
        this.minutePicker.setmMaxTextSize(WAApplication.instance.getResources().getDimension(R.dimen.ts_20));
        this.minutePicker.setmMinTextSize(WAApplication.instance.getResources().getDimension(R.dimen.ts_mid));


        if (!newAlarm) {
            this.titleView.setText(WAApplication.instance.getString(R.string.new_clock));
        }
        // Whatever the flag, the title ends up as the upper-cased new-clock text.
        if (this.titleView != null) {
            this.titleView.setText(WAApplication.instance.getString(R.string.new_clock).toUpperCase());
        }
        this.headerLayout = (RelativeLayout) rootView3.findViewById(R.id.vheader);
        this.pickerLayout = (RelativeLayout) rootView3.findViewById(R.id.picker_rel);
    }


    /**
     * Needs to be called before onCreateView, since applyTheme reads the flag while the view is
     * built.
     */
    public final void setNewAlarm(boolean alarm) {
        this.newAlarm = alarm;
    }

    @Override
    public final void setupListeners() {
        doneButton.setOnClickListener(this);
        musicLayout.setOnClickListener(this);
        pingluLayout.setOnClickListener(this);
        // The root consumes every touch, so taps do not reach views beneath this fragment.
        rootView3.setOnTouchListener(new TouchConsumeListener(this));
        ampmPicker.setOnSelectListener(new AlarmWeekdayToggleListener(this));
        hourPicker.setOnSelectListener(new AlarmPaddedValueListener(this));
        minutePicker.setOnSelectListener(new AlarmValueRemoveListener(this));
        volumeSeekBar.setOnSeekBarChangeListener(new AlarmVolumeSeekListener(this));
        backButton.setOnClickListener(new AlarmBackClickListener(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, wider than the view's lifetime.
        PlayerNotifier.getInstance().addObserver(this);
    }

    @Override
    public final void onDestroy() {
        PlayerNotifier.getInstance().deleteObserver(this);
        super.onDestroy();
    }


}
