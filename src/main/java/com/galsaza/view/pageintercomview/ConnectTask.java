/*
 * Connects one intercom item's socket on a worker thread and reports the item's first reply to a
 * listener. A connect attempt in mode 0 or 1 sets state to 1 on success or 2 on any exception,
 * which ends the loop. A connected, open socket is then read once for up to 100 bytes. The reply
 * text picks the IntercomListener callback and the item's status, and IntercomSender.sendAudio
 * later writes only to items whose status contains FREE.
 */
package com.galsaza.view.pageintercomview;

import android.util.Log;

import java.io.DataInputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

final class ConnectTask
  implements Runnable
{
  ConnectTask(IntercomSender sender, IntercomItem item, IntercomListener listener)
  {
    this.sender = sender;
    this.item = item;
    this.listener = listener;
  }

  public final void run() {
    // Runs only while the item is enabled and still unconnected (state 0).
    while ((this.item.state == 0) && (this.item.enabled)) {
      IntercomItem tmpItem = this.item;
      
      int i_mode = this.sender.sampleRateMode; 
      // Connect timeout in milliseconds: a host silent for 15 s ends in SocketTimeoutException and
      // state 2.
      int k = 15000;
      try {
        if (tmpItem.socket == null) {
          tmpItem.socket = new Socket();
        }
        // An already connected socket skips connect and goes straight to state 1. With default
        // item ports, mode 1 dials host:18100 and mode 0 host:19100.
        if (!tmpItem.socket.isConnected()) {
          if (i_mode == 1){
              tmpItem.socket.connect(new InetSocketAddress(tmpItem.host, tmpItem.altPort), k);
          }else if (i_mode == 0){
        	  tmpItem.socket.connect(new InetSocketAddress(tmpItem.host, tmpItem.port), k);
          }else{
        	  continue;
          }
        }
        if (!tmpItem.socket.isConnected()) continue;
        tmpItem.state = 1;
      } catch (SocketTimeoutException timeoutException) {
        tmpItem.state = 2;
      } catch (Exception e) {
        e.printStackTrace();
        tmpItem.state = 2;
      }

    }

    // After a failed connect the socket is not connected, so no listener callback is made for that
    // item.
    if ((this.item.socket != null) && (this.item.socket.isConnected()) && (!this.item.socket.isClosed())) {
      try {
        DataInputStream input = new DataInputStream(this.item.socket.getInputStream());
        byte[] buffer = new byte[100];
        new String();
        // The 15 s limit applies only to this first read; resetting to 0 removes the timeout for
        // later use of the socket.
        this.item.socket.setSoTimeout(15000);
        int readCount = input.read(buffer);
        this.item.socket.setSoTimeout(0);
        // read returns -1 when the peer closed the stream, and that is reported as BUSY.
        if (readCount <= 0) {
          Log.i("MUZO-UI", "tmpItem.mSocket: readCount <= 0");
          Log.i("AlexaRecord", "tmpItem.mSocket: readCount <= 0");
          
          this.item.status = "BUSY";
          this.listener.onBusy(this.item);
        }
        else {
          String strBuff = new String(buffer, 0, readCount);
          // The checks run in this order, so a reply holding both FREE and BUSY counts as FREE. A
          // reply matching none makes no callback and leaves status as it was, which is empty
          // after startAll.
          if (strBuff.contains("FREE")) {
            this.item.status = "FREE";
            this.listener.onConnected(this.item);
          }
          else if (strBuff.contains("BUSY")){
          	this.item.status = "BUSY";
          	Log.i("AlexaRecord", "strBuff.contains(SoundBoxManage.BUSY)");
          	this.listener.onBusy(this.item);
          }
          else if (strBuff.contains("NO MEMORY")) {
            this.item.status = "NO MEMORY";
            this.listener.onNoMemory(this.item);
          }
        }

      }
      catch (SocketTimeoutException timeoutException)
      {
        // A reply slower than 15 s is treated like a busy device.
        Log.i("MUZO-UI", "tmpItem.mSocket: read timed out");
        this.item.status = "BUSY";
        this.listener.onBusy(this.item);
      }
      catch (Exception e)
      {
    	  // Other errors are only logged, with no callback and no status change.
    	  Log.i("MUZO-UI", "tmpItem.mSocket: " + e.getMessage());
    		  Log.i("AlexaRecord", "Exception===============" + e.getLocalizedMessage());
          e.printStackTrace();
        
      }
    }
  }

  final IntercomSender sender;
  final IntercomItem item;
  final IntercomListener listener;
}
