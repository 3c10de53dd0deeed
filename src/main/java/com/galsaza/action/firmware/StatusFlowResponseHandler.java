/*
 * Compares each getMvRemoteUpdateStatus reply as an exact string and maps it to a controller
 * callback, then either polls again or stops.
 */
package com.galsaza.action.firmware;

import com.galsaza.callback.StringResponseHandler;

/**
 * 按状态码分派的 handler。
 */
final class StatusFlowResponseHandler extends StringResponseHandler {

    final StatusFlowController controller;

    StatusFlowResponseHandler(StatusFlowController controller) {
        this.controller = controller;
    }

    @Override
    public final void onText(String result) {
        if (LegacyFirmwareUpdater.cancelled) return;
        android.util.Log.v("VERSION_CHECKER", "onUpdateStatus continue ==>" + result);
        // Any text reply clears the count of consecutive request errors.
        controller.failureCount = 0;

        // Replies 20, 31, 32 and the fourth counted 22 end the loop. Replies 10, 25, 40, earlier
        // 22s and any unlisted text fall through to another poll.
        if (result.equals("10")) {
            controller.onStatusCode10();
        } else if (result.equals("20")) {
            controller.onStatusCode20();
            return; // 不再轮询
        } else if (result.equals("25")) {
            controller.waitCount = 0;
            controller.onStatusCode25();
        } else if (result.equals("40")) {
            controller.waitCount = 0;
            controller.onStatusCode40();
        } else if (result.equals("22")) {
            controller.waitCount++;
            if (controller.waitCount >= 4) {
                controller.onStatusCheckFailed();
                return; // 不再轮询
            }
        } else if (result.equals("31")) {
            controller.onStatusCode31();
            return;
        } else if (result.equals("32")) {
            controller.waitCount = 0;
            controller.onBurnStart();
            return; // 进入进度轮询，不再状态轮询
        }

        // 继续轮询
        controller.poll();
    }

    @Override
    public final void onError(Throwable error) {
        error.printStackTrace();
        controller.failureCount++;
        // The fourth consecutive request error goes straight to the outer listener as
        // onStatusCheckFailed and stops polling.
        if (controller.failureCount >= 4) {
            if (controller.listener != null) {
                controller.listener.onStatusCheckFailed();
            }
        } else {
            controller.poll();
        }
    }
}
