/*
 * Runnable that hides the loading message by calling showMessageOnUi with false; ListLoadCallback
 * posts it 300 after the list is shown.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.app.WAApplication;

/** hides the loading indicator */
final class DismissLoadingTask implements Runnable {
  @Override
  public void run() {
    WAApplication.instance.showMessageOnUi(loadCallback.fragment.getActivity(), false, null);
  }

  final ListLoadCallback loadCallback;

  DismissLoadingTask(ListLoadCallback listLoadCallback) {
    this.loadCallback = listLoadCallback;
  }
}
