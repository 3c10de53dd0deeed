/*
 * Drives one push-to-talk session per touch on either voice button, keeping all state in the
 * fragment's fields. ACTION_DOWN checks for an enabled target and starts sending to all targets
 * through the shared sender. Unless vbtn2 found every target on LINE-IN, it also starts the
 * countdown. ACTION_UP stops the recorder, reports the message as sent or too short, and stops the
 * sender on a background thread. Moving outside the round button or a cancelled gesture drops the
 * audio, except on vbtn2. Status texts are cleared by runnables posted a second later.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.view.pageintercomview.IntercomItem;
import com.galsaza.view.pagesmsccontent.RUDY_ViewPagerCompat;

final class VoiceTouchListener implements View.OnTouchListener {
    AlexaVoiceFragment fragment;

    VoiceTouchListener(AlexaVoiceFragment alexaVoiceFragment) {
        this.fragment = alexaVoiceFragment;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        int value;
        // Ids other than vbtn1 and vbtn2 leave sendType at 0.
        value = 0;
        int action = event.getAction();
        switch (view.getId()) {
            case R.id.vbtn1:
                value = 0;
                break;
            case R.id.vbtn2:
                value = 1;
        }

        // Written before the action is examined, so every event, not only the press, updates which
        // button is in use.
        this.fragment.sendType = value;
        switch (action) {
            // Action codes are MotionEvent's: 0 down, 1 up, 2 move, 3 cancel and 4 outside.
            case 0:
                // Stops the pager from swiping while a button is held; ACTION_UP or ACTION_CANCEL
                // turns swiping back on.
                RUDY_ViewPagerCompat.bScrollLeftRight = false;
                Log.i("AMAZON_ALEXA", "ACTION_DOWN: " + System.currentTimeMillis());
                // A what 4 message with stop set to true, which VoiceHandler passes to the wave
                // view's updateAnim.
                Message animMessage = new Message();
                animMessage.what = 4;
                Bundle animData = new Bundle();
                animData.putBoolean("stop", true);
                animMessage.setData(animData);
                this.fragment.uiHandler.sendMessage(animMessage);
                // value now flags whether any target box is enabled
                value = 0;
                if (this.fragment.intercomItems != null && this.fragment.intercomItems.size() > 0) {
                    int size = this.fragment.intercomItems.size();

                    for (int index = 0; index < size; ++index) {
                        if (this.fragment.intercomItems.get(index).enabled) {
                            value = 1;
                            break;
                        }
                    }
                }

                // With no enabled target, the press ends here: a toast appears, and recording and
                // ready stay unchanged.
                if (value == 0) {
                    WAApplication.instance.showLongToast(this.fragment.getActivity(), this.fragment.resources.getString(R.string.No_active_box));
                    break;
                } else {

                    // A vbtn1 press disables vbtn2 and gives it its default image. A vbtn2 press
                    // keeps vbtn2 enabled and highlighted.
                    switch (this.fragment.sendType) {
                        case 0:
                            this.fragment.secondVoiceButton.setEnabled(false);
                            this.fragment.secondVoiceButton.setBackgroundResource(R.drawable.intercome_intercomhome_005_default);
                            break;
                        case 1:
                            this.fragment.secondVoiceButton.setEnabled(true);
                            this.fragment.secondVoiceButton.setBackgroundResource(R.drawable.intercome_intercomhome_005_highlighted);
                            break;
                    }

                    this.fragment.recording = true;
                    this.fragment.ready = false;
                    if (this.fragment.sender != null) {
                        // Each target is looked up by its name field in UpnpDeviceManager.
                        // allLineIn stays true only if all targets report LINE-IN, while any
                        // LINE-IN target sets cableWarning. For example, two targets with one on
                        // LINE-IN give allLineIn false and the toast, and the countdown still
                        // starts.
                        if (this.fragment.sendType == 1) {
                            boolean isIR = true;

                            for (int index = 0; index < this.fragment.intercomItems.size(); ++index) {
                                IntercomItem info = this.fragment.intercomItems.get(index);

                                if (UpnpDeviceManager.getInstance().getDevice(info.name).playerStatus.getSource().equals("LINE-IN")) {
                                    this.fragment.cableWarning = true;
                                } else {
                                    isIR = false;
                                }
                            }

                            this.fragment.allLineIn = isIR;
                            if (this.fragment.cableWarning) {
                                WAApplication.instance.showLongToast(this.fragment.getActivity(), this.fragment.resources.getString(R.string.To_talk_to_me_please_unplug_the_audio_cable));
                            }
                        }


                        // Targets and sample-rate mode are set before startAll, which begins the
                        // session with an AlexaRecordCallback bound to this listener.
                        this.fragment.sender.setItems(this.fragment.intercomItems);
                        Log.i("AMAZON_ALEXA", "sendType: " + this.fragment.sendType);
                        this.fragment.sender.setSampleRateMode(this.fragment.sendType);
                        this.fragment.sender.startAll(new AlexaRecordCallback(this));
                        boolean shouldStartTimer;
                        label126:
                        {
                            // The countdown starts for every vbtn1 press, and for a vbtn2 press
                            // unless all targets are on LINE-IN.
                            if (this.fragment.sendType != 1 || !this.fragment.allLineIn) {
                                shouldStartTimer = true;
                                break label126;
                            }

                            shouldStartTimer = false;
                        }

                        value = this.fragment.sendType;
                        if (shouldStartTimer) {
                            // Sends an empty what 1 message, then restarts the countdown on the UI
                            // thread.
                            this.fragment.uiHandler.sendEmptyMessage(1);
                            this.fragment.getActivity().runOnUiThread(new RestartTimerRunnable(this));
                            break;
                        }
                    }
                    break;
                }
            case 1:
                RUDY_ViewPagerCompat.bScrollLeftRight = true;
                Log.i("AMAZON_ALEXA", "updateTimeUI ACTION_UP...");
                // Same teardown as finishSending: the recorder learns that recording is off before
                // it stops.
                this.fragment.recording = false;
                this.fragment.secondVoiceButton.setEnabled(true);
                this.fragment.secondVoiceButton.setBackgroundResource(R.drawable.intercome_intercomhome_005_default);
                this.fragment.clearStatuses();
                this.fragment.uiHandler.sendEmptyMessage(1);
                if (this.fragment.timer != null) {
                    this.fragment.timer.cancel();
                    this.fragment.timer = null;
                }

                this.fragment.recorder.setRecording(this.fragment.recording);
                this.fragment.recorder.stopRecording();
                Message statusMessage;
                // Only a started session with pending set reports an outcome.
                if (!this.fragment.ready && this.fragment.pending) {
                    if (this.fragment.sendType == 0) {
                        // For example, recordElapsed 29500 leaves 500 and counts as too short,
                        // while 20000 leaves 10000 and is reported as sent.
                        long remaining = 30000L - this.fragment.recordElapsed;
                        // Released within the first second of the countdown: too short to send
                        if (remaining <= 1000L) {
                            Log.i("AMAZON_ALEXA", "updateTimeUI AudioInfoItem.count_down_time - mRecordTimeCount <= AudioInfoItem.count_pre_time...");
                            statusMessage = new Message();
                            statusMessage.what = 3;
                            Bundle holdData = new Bundle();
                            String holdText = this.fragment.resources.getString(R.string.Please_hold_more_than_1_second);
                            holdData.putString("txt", holdText);
                            statusMessage.setData(holdData);
                            this.fragment.uiHandler.sendMessage(statusMessage);
                            this.fragment.recorder.setRecording(this.fragment.recording);
                            // Cancels rather than stops, and drops the sender's audio after a 10
                            // ms pause of the touch thread. ResetSessionRunnable restores ready
                            // and pending after 10 ms, because the break below skips the reset at
                            // the end of this case.
                            this.fragment.recorder.cancelRecording();
                            this.fragment.uiHandler.postDelayed(new ResetSessionRunnable(this), 10L);

                            try {
                                Thread.sleep(10L);
                                if (this.fragment.sender != null) {
                                    this.fragment.sender.dropAll();
                                }

                                this.fragment.uiHandler.postDelayed(new ClearStatusRunnable(this), 1000L);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        }

                        // A long enough vbtn1 press sets the volume to zero, sends the animation
                        // stop as false and shows "Message Sent".
                        Log.i("AMAZON_ALEXA", "updateTimeUI Message Sent...");
                        this.fragment.sendVolume(0);
                        statusMessage = new Message();
                        statusMessage.what = 4;
                        Bundle stopData = new Bundle();
                        stopData.putBoolean("stop", false);
                        statusMessage.setData(stopData);
                        this.fragment.uiHandler.sendMessage(statusMessage);
                        statusMessage = new Message();
                        statusMessage.what = 3;
                        Bundle sentData = new Bundle();
                        String sentText = this.fragment.resources.getString(R.string.Message_Sent);
                        sentData.putString("txt", sentText);
                        statusMessage.setData(sentData);
                        this.fragment.uiHandler.sendMessage(statusMessage);
                    } else {
                        // A vbtn2 press has no minimum length and is always reported as sent.
                        Log.i("AMAZON_ALEXA", "updateTimeUI Message Sent...");
                        this.fragment.sendVolume(0);
                        statusMessage = new Message();
                        statusMessage.what = 4;
                        Bundle stopData = new Bundle();
                        stopData.putBoolean("stop", false);
                        statusMessage.setData(stopData);
                        this.fragment.uiHandler.sendMessage(statusMessage);
                        statusMessage = new Message();
                        statusMessage.what = 3;
                        Bundle sentData = new Bundle();
                        String sentText = this.fragment.resources.getString(R.string.Message_Sent);
                        sentData.putString("txt", sentText);
                        statusMessage.setData(sentData);
                        this.fragment.uiHandler.sendMessage(statusMessage);
                    }
                }

                // Reached by every release except the too-short case. The sender is stopped on a
                // background thread after a 10 ms pause of the touch thread, and the sent status
                // is cleared a second later.
                this.fragment.ready = true;
                this.fragment.pending = false;

                try {
                    Thread.sleep(10L);
                    if (this.fragment.sender != null) {
                        StopRecorderThread stopThread = new StopRecorderThread(this);
                        stopThread.start();
                    }

                    if (this.fragment.uiHandler != null) {
                        this.fragment.uiHandler.postDelayed(new ClearSentStatusRunnable(this), 1000L);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                // Center and radius come from vbtn2's size, even for a vbtn1 touch: the center is
                // (width/2, height/2) and the radius is height/2. For example, a 200 by 160 button
                // gives center (100, 80) and radius 80, so a touch at (100, 170) is 90 away and
                // cancels.
                float touchX = event.getX();
                float touchY = event.getY();
                int pointX = (int) touchX;
                int pointY = (int) touchY;
                int width = this.fragment.secondVoiceButton.getWidth();
                int height = this.fragment.secondVoiceButton.getHeight();
                value = width / 2;

                int centerY = height / 2;
                height /= 2;
                // Finger moved outside the round button: cancel the recording
                if (!AlexaVoiceFragment.isWithinRadius(pointX, pointY, value, centerY, height) &&
                        this.fragment.sendType != 1) {
                    // Setting ready to true makes the later release skip the sent report. The
                    // audio is cancelled and dropped, and "Canceled" is cleared after a second.
                    this.fragment.recording = false;
                    this.fragment.ready = true;
                    this.fragment.sendVolume(0);
                    if (this.fragment.timer != null) {
                        this.fragment.timer.cancel();
                        this.fragment.timer = null;
                    }

                    Message cancelMessage = new Message();
                    cancelMessage.what = 3;
                    Bundle cancelData = new Bundle();
                    String cancelText = this.fragment.resources.getString(R.string.Canceled);
                    cancelData.putString("txt", cancelText);
                    cancelMessage.setData(cancelData);
                    this.fragment.uiHandler.sendMessage(cancelMessage);
                    this.fragment.recorder.setRecording(this.fragment.recording);
                    this.fragment.recorder.cancelRecording();

                    try {
                        Thread.sleep(10L);
                        if (this.fragment.sender != null) {
                            this.fragment.sender.dropAll();
                        }

                        this.fragment.uiHandler.postDelayed(new ClearMoveOutStatusRunnable(this), 1000L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 3:
                RUDY_ViewPagerCompat.bScrollLeftRight = true;
                // Apart from turning swiping back on, a cancelled gesture on vbtn2 does nothing here.
                if (this.fragment.sendType != 1) {
                    this.fragment.secondVoiceButton.setEnabled(true);
                    this.fragment.secondVoiceButton.setBackgroundResource(R.drawable.intercome_intercomhome_005_default);
                    this.fragment.recording = false;
                    if (this.fragment.timer != null) {
                        this.fragment.timer.cancel();
                        this.fragment.timer = null;
                    }

                    // "Canceled" appears only if a session was still in progress.
                    if (!this.fragment.ready) {
                        Message canceledMessage = new Message();
                        canceledMessage.what = 3;
                        Bundle canceledData = new Bundle();
                        String canceledText = this.fragment.resources.getString(R.string.Canceled);
                        canceledData.putString("txt", canceledText);
                        canceledMessage.setData(canceledData);
                        this.fragment.uiHandler.sendMessage(canceledMessage);
                    }

                    this.fragment.ready = true;
                    this.fragment.recorder.setRecording(this.fragment.recording);
                    // Recording is cancelled and the sender's audio is dropped without the 10 ms
                    // pause used on release or move.
                    this.fragment.recorder.cancelRecording();

                    try {
                        if (this.fragment.sender != null) {
                            this.fragment.sender.dropAll();
                        }

                        this.fragment.uiHandler.postDelayed(new ClearCancelStatusRunnable(this), 1000L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 4:
                // Outside events only restore vbtn2 to enabled with its default image.
                this.fragment.secondVoiceButton.setEnabled(true);
                this.fragment.secondVoiceButton.setBackgroundResource(R.drawable.intercome_intercomhome_005_default);
        }

        // Returning true consumes every event, so the button keeps receiving the rest of the
        // gesture.
        return true;
    }
}
