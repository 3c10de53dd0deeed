/*
 * Process-wide holder of what RecordTask reads: the recording flag, the fragment that receives
 * audio, and the sample rate mode. startRecording runs at most one RecordTask. stopRecording and
 * cancelRecording both cancel it and clear the reference.
 */
package com.galsaza.view.pageintercomview;

import android.support.v4.app.Fragment;

public final class IntercomManager
{
  private static IntercomManager instance = null;
  /**
   * Volatile so the recording thread sees setRecording's change; RecordTask's loop ends on this
   * flag, not on cancel.
   */
  volatile boolean recording = false;
  Fragment fragment = null;
  int sampleRateMode = 0;

  private IntercomManager() {}

  public static IntercomManager getInstance()
  {
    if (instance == null) {
      instance = new IntercomManager();
    }
    return instance;
  }

  public final void setFragment(Fragment fragment)
  {
    this.fragment = fragment;
  }

  public final void setRecording(boolean recording)
  {
    this.recording = recording;
  }

  private RecordTask recordTask = null;

  public final void startRecording() {
    // Until stop or cancel clears the field, further calls start nothing, even after the task has
    // ended by itself.
    if (recordTask == null) {
      recordTask = new RecordTask(this);
      recordTask.execute(new Void[0]);
    }
  }

  public final void stopRecording() {
    if (this.recordTask != null) {
      this.recordTask.cancel(true);
      this.recordTask = null;
    }
  }

  public final void cancelRecording() {
    if (this.recordTask != null) {
      this.recordTask.cancel(true);
      this.recordTask = null;
    }
  }

  public final void setSampleRateMode(int mode) {
	  this.sampleRateMode = mode;
  }
}
