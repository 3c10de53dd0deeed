/*
 * Keeps a process-wide list of intercom items and drives one session with each over its socket.
 * startAll resets every enabled item and starts a ConnectTask thread for it, and those threads set
 * state and status. sendStart sends the opening marker to one item and sendAudio streams chunks to
 * every item whose status contains FREE. endAll, dropAll or closeAll end the session by sending
 * END, sending DROP or sending nothing before closing. Finished sockets are set to null and state
 * and status are reset, so startAll can reconnect the same items.
 */
package com.galsaza.view.pageintercomview;

import android.media.AudioFormat;
import android.media.AudioTrack;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;

public final class IntercomSender
{
  private static IntercomSender instance = null;
  /**
   * Replaced, not copied, by setItems; every loop method returns at once when it is null or empty.
   */
  List<IntercomItem> items = new ArrayList<IntercomItem>();
  /**
   * Value 1 selects the ALEXA start marker and headerless audio; any other value uses START and a
   * header before each chunk.
   */
  int sampleRateMode = 0;

  private IntercomSender() {}

  public static IntercomSender getInstance()
  {
    if (instance == null) {
      instance = new IntercomSender();
    }
    return instance;
  }

  public final void setSampleRateMode(int mode) {
    this.sampleRateMode = mode;
  }

  public final void setItems(List<IntercomItem> items) {
    this.items = items;
  }

  // Sends the stream start marker to one connected item.
  public final void sendStart(IntercomItem item) {
    // A null or unconnected socket means nothing is sent. An unconnected one is also set to null,
    // so later calls skip the item until startAll reconnects it.
    if ((item != null) && (item.enabled) && (item.socket != null)) {
      if (!item.socket.isConnected()) {
        item.socket = null;
      } else {
        try {
          // The wrapper is left unclosed, since closing it would close the socket; the flush
          // pushes the buffered marker out.
          DataOutputStream output = new DataOutputStream(new BufferedOutputStream(item.socket.getOutputStream()));
          AudioTrack.getMinBufferSize(sampleRateMode == 1 ? 16000 : 8000, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
          byte[] bytes = "seq=START&".getBytes();
          if (sampleRateMode == 1) {
            bytes = "seq=ALEXA&".getBytes();
          }
          output.write(bytes, 0, bytes.length);
          output.flush();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Status is cleared so sendAudio skips the item until its ConnectTask has read FREE. Results
   * arrive through the listener on the new threads, not on the caller's.
   */
  public final void startAll(IntercomListener listener) {
    if (this.items != null) {
      if (this.items.size() <= 0) {
        return;
      }
      // The size is read once here and in the other loops, so the list must not shrink while a
      // loop runs, or get throws IndexOutOfBoundsException.
      int i = this.items.size();
      int j = 0;
      while (j < i) {
        IntercomItem item = this.items.get(j);
        if ((item != null) && (item.enabled)) {
          item.state = 0;
          item.status = "";
          new Thread(new ConnectTask(this, item, listener)).start();
        }
        j++;
      }
    }
  }

  public final void endAll() {
    if (this.items != null) {
      if (this.items.size() <= 0) {
        return;
      }
      int i = this.items.size();
      int j = 0;
      while (j < i) {
        IntercomItem item = this.items.get(j);
        if ((item != null) && (item.enabled) && (item.socket != null)) {
          // An item not in state 1 is closed, dropped and skipped; later items still get END.
          if (item.state != 1) {
            try {
              item.socket.close();
            } catch (Exception e) {
              e.printStackTrace();
            }
            item.socket = null;
            j++;
            continue;
          }
          try {
            if (item.socket.isConnected()) {
              DataOutputStream output = new DataOutputStream(new BufferedOutputStream(item.socket.getOutputStream()));
              int k=0;

              int rateMode=sampleRateMode;
              if (rateMode==1){
                 k=16000;
              }else{
                  k=8000;
              }

              AudioTrack.getMinBufferSize(k, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
              byte[] bytes = "seq=END&".getBytes();
              output.write(bytes, 0, bytes.length);
              output.flush();
              // Output is shut down after END so the peer sees end of stream. Then state 0 and
              // empty status let startAll reuse the item.
              item.socket.shutdownOutput();
              item.socket.close();
              item.socket = null;
              item.state = 0;
              item.status = "";
            }
          } catch (Exception e) {
            // If a write fails, the socket is kept and state stays 1.
            e.printStackTrace();
          }
        }
        j++;
      }
    }
  }

  /**
   * Example in mode 0 with seq 7 and length 640: header seq=0007&len=00000640& (22 bytes), then
   * 640 bytes of data. %04d pads to at least four digits, so seq 10000 widens the field to five.
   */
  public final void sendAudio(byte[] data, int length, int seq) {
    if (this.items != null) {
      if (this.items.size() <= 0) {
        return;
      }
      int i = this.items.size();
      int j = 0;
      while (j < i) {
        IntercomItem item = this.items.get(j);
        if ((item != null) && (item.enabled) && (item.socket != null)) {
          // A disconnected socket is dropped and the item is skipped.
          if ((!item.socket.isConnected()) || (!item.enabled)) {
            item.socket = null;
            j++;
            continue;
          }
          try {
            // An item that did not answer FREE is skipped without sending.
            if ((!item.socket.isConnected()) || (!item.status.contains("FREE"))) {
              j++;
              continue;
            }
            DataOutputStream output = new DataOutputStream(new BufferedOutputStream(item.socket.getOutputStream()));
            String format = "seq=%04d&len=%08d&";

            int rateMode=sampleRateMode;
            if ( rateMode==1){
                format = "seq=9%03d&len=%08d&";
            }
            String header = String.format(format, new Object[] { Integer.valueOf(seq), Integer.valueOf(length) });
            int k = header.length();
            // in mode 1 only the raw audio is sent, without the header
            if (rateMode!=1){
                output.write(header.getBytes(), 0, k);
            }
            // A negative length, or one past the end of data, makes write throw; the catch logs it
            // and the loop goes on to the next item.
            output.write(data, 0, length);
            output.flush();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        j++;
      }
    }
  }

  /**
   * Closes without sending a marker and without checking state. The 50 ms wait is per connected
   * item, so three items take at least 150 ms.
   */
  public final void closeAll() {
    if (this.items != null) {
      if (this.items.size() <= 0) {
        return;
      }
      int i = this.items.size();
      int j = 0;
      while (j < i) {
        IntercomItem item = this.items.get(j);
        if ((item != null) && (item.enabled) && (item.socket != null)) {
          if (!item.socket.isConnected()) {
            item.socket = null;
            j++;
            continue;
          }
          try {
            Thread.sleep(50L);
            item.socket.shutdownOutput();
            item.socket.close();
            item.socket = null;
            item.state = 0;
            item.status = "";
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        j++;
      }
    }
  }

  /**
   * Unlike endAll, this does not require state 1: every connected, enabled item gets DROP and is
   * reset.
   */
  public final void dropAll() {
    if (this.items != null) {
      if (this.items.size() <= 0) {
        return;
      }
      int i = this.items.size();
      int j = 0;
      while (j < i) {
        IntercomItem item = this.items.get(j);
        if ((item != null) && (item.enabled) && (item.socket != null)) {
          if (!item.socket.isConnected()) {
            item.socket = null;
            j++;
            continue;
          }
          try {
            DataOutputStream output = new DataOutputStream(new BufferedOutputStream(item.socket.getOutputStream()));

            int k=0;
            int rateMode=sampleRateMode;
            if (rateMode==1){
               k=16000;
            }else{
            	k=8000;
            }

            AudioTrack.getMinBufferSize(k, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
            byte[] bytes = "seq=DROP&".getBytes();
            output.write(bytes, 0, bytes.length);
            output.flush();
            item.socket.shutdownOutput();
            item.socket.close();
            item.socket = null;
            item.state = 0;
            item.status = "";
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        j++;
      }
    }
  }
}
