/*
 * Polls the device's play queue every two seconds after a login request, for up to sixty seconds.
 * Each round asks the PlayQueueController for the queue and passes a new PollQueueCallback. That
 * callback calls stopPolling and notifies the shared PandoraCallback once the login is confirmed
 * or the browse fails. The loop also ends by itself on timeout or when no controller is available.
 */
package com.galsaza.action.pandora;

import com.galsaza.app.WAApplication;
import com.galsaza.service.PlayQueueController;

final class LoginPollThread extends Thread
{

    private long startTime;
    private long timeout;
    /**
     * Volatile because stopPolling is called from the browse callbacks, which may run on a
     * different thread from this loop.
     */
    private volatile boolean running;
    private long now;
    PandoraCallback callback;
    final PandoraLogin owner;

    @Override
    public final void run() {
        super.run();
        startTime = System.currentTimeMillis();
        do
        {
            now = System.currentTimeMillis();
            // With a 60000 ms timeout and a 2000 ms sleep, about thirty browse requests are sent
            // before this check fires.
            if (now - startTime > timeout)
            {
                running = false;
                if (callback != null)
                {
                    new Exception("time out");
                    callback.onError();
                }
                break;
            }
            PlayQueueController ctrler = WAApplication.instance.getDeviceListener();
            if (ctrler == null)
            {
                if (callback != null)
                {
                    new Exception("dlna service is null");
                    callback.onError();
                }
                // The loop still sleeps once more before the while test ends it.
                running = false;
            } else
            {
                PollQueueCallback pollQueueCallback = new PollQueueCallback(this);
                ctrler.browseQueue(pollQueueCallback);
            }
            try
            {
                // The sleep follows each request, so a result that stops polling in the meantime
                // ends the loop at the next while test.
                sleep(2000L);
            }
            catch (InterruptedException interruptedexception)
            {
                interruptedexception.printStackTrace();
            }
        } while (running);
    }

    public final void stopPolling()
    {
        running = false;
    }

    public LoginPollThread(PandoraLogin login, PandoraCallback pandoracallback)
    {
        owner = login;
        startTime = 0L;
        timeout = 60000L;
        now = 0L;
        running = true;
        callback = pandoracallback;
    }
}
