/*
 * Records mono 16-bit microphone audio on an AsyncTask background thread. Each chunk goes to the
 * manager's fragment, which must be an AlexaVoiceFragment, for volume display and sending. The
 * recording flag is read before every read, and the recorder stops once it is false. Each chunk
 * carries a sequence number starting at 1, so the third chunk is sent with 3.
 */
package com.galsaza.view.pageintercomview;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.util.Log;

import com.galsaza.view.pagesmsccontent.amazon.AlexaVoiceFragment;

final class RecordTask extends AsyncTask
{
  RecordTask(IntercomManager manager)
  {
    this.owner = manager;
  }

  @Override
  protected final void onProgressUpdate(Object[] values)
  {
    super.onProgressUpdate((Integer[]) values);
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    super.onPostExecute((Void) result);
  }

  private Void recordLoop() {
    AudioRecord audio = null;
    try {
      int i = 8000;
      // Mode 1 records at 16000 Hz; any other value at 8000 Hz.
      if (this.owner.sampleRateMode == 1) {
        i = 16000;
      }
      // Mono and 16-bit PCM, matching the AudioRecord below; the buffer holds one minimum-size
      // chunk.
      int j = AudioRecord.getMinBufferSize(i, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);

      audio =  new AudioRecord(MediaRecorder.AudioSource.MIC, i, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, j);

      byte[] buffer = new byte[j];
      Log.i("AlexaRecord", "startRecording: " + System.currentTimeMillis());
      audio.startRecording();
      Log.i("AlexaRecord", "after startRecording: " + System.currentTimeMillis());
      int l = 1;
      do
      {
        // setRecording(true) must come before the task starts, or this first check stops recording
        // before any read.
        if (this.owner.recording) {
          // m can be less than the buffer length or a negative error code; it is passed on
          // unchanged.
          int m = audio.read(buffer, 0, buffer.length);
          ((AlexaVoiceFragment)this.owner.fragment).updateVolumeFromSamples(buffer, m);
          ((AlexaVoiceFragment)this.owner.fragment).sendAudio(buffer, m, l);
          publishProgress(new Integer[] { new Integer(l) });
        }
        else {
          audio.stop();
          audio.release();
          
          Log.i("AlexaRecord", "stopRecording: " + System.currentTimeMillis());
          return null;
        }
        l++; 
      } while (true);
    } catch (Exception e) {
      // A null or wrong-type fragment, or any recorder failure, ends here; the recorder is
      // released but not stopped.
      if (audio != null) {
        audio.release();
      }
      e.printStackTrace();
      Log.i("AlexaRecord", "Exception: " + e.getLocalizedMessage());      
    }
    
    return null;
  }

  protected final Object doInBackground(Object[] params)
  {
    return recordLoop();
  }

  protected final void onPreExecute()
  {
    super.onPreExecute();
  }

  final IntercomManager owner;
}
