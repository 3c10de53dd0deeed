/*
 * Logs the reply to a slave channel request together with the stored channel number. Errors go
 * only to the superclass handler.
 */
package com.galsaza.action;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;

final class SlaveChannelCallback extends StringResponseHandler {
	final int channel;

  SlaveChannelCallback(int c) {
      this.channel = c;
  }

  @Override public final void onText(final String s) {
      super.onText(s);
      Log.v("slaveChannel", s + "channel=" + this.channel);
  }

  @Override public final void onError(final Throwable t) {
      super.onError(t);
  }
}
