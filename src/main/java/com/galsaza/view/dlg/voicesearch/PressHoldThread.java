/*
 * Background poller that turns touch state recorded by PressToTalkListener into understanding
 * sessions. onPress stores a copy of the latest event under the object lock. run wakes once a
 * second and snapshots that event; it starts a session on the first down or move it sees and stops
 * it on up or cancel. The dialog starts one thread per show and ends it with stopRunning, and
 * UnderstanderCallback sets finished after a usable result so later touches are ignored.
 */
package com.galsaza.view.dlg.voicesearch;

import android.view.MotionEvent;

import com.iflytek.cloud.SpeechError;

final class PressHoldThread extends Thread {

    final VoiceSearchDialog dialog;

    /**
     * 是否保持线程运行
     */
    private boolean running = true;

    private MotionEvent lastEvent = null;

    private long pressTime = 0;

    private boolean recognizing = false;

    private int pressState = PressState.IDLE;

    /**
     * 控制语音识别结束后不再执行
     */
    public boolean finished = false;

    PressHoldThread(VoiceSearchDialog dialog) {
        super();
        this.dialog = dialog;
    }

    /**
     * Interrupting wakes the sleep in run, which then returns, so the thread ends without waiting
     * out the second.
     */
    public void stopRunning() {
        running = false;
        this.interrupt();
    }

    public synchronized void onPress( MotionEvent event, int state )
    {
        if ( this.pressState != state )
        {
            this.pressState = state;
        }

        // The framework may recycle the passed event after dispatch, so a private copy is kept for
        // the polling thread.
        this.lastEvent = MotionEvent.obtain( event );

        // Only the first event of a press records the time; it is reset to 0 on release.
        if ( this.pressTime  == 0 )
        {
            this.pressTime = System.currentTimeMillis();
        }
    }

    public int getPressState() {
        return this.pressState;
    }

    @Override
    public void run() {
        super.run();

        while( running )
        {
            try {
                // Because of the one-second poll, a press is acted on up to a second late. If a
                // press and release both fall inside one interval, only the up event is left, so
                // no session starts.
                Thread.sleep( 1000 );
            } catch (InterruptedException exception) {
                exception.printStackTrace();
                return;
            }

            if ( this.finished )
            {
                continue;
            }

            MotionEvent event;
            int state;
            // Both fields are read under one lock so the state matches the event.
            synchronized ( this )
            {
                event = lastEvent;
                state = pressState;
            }

            if ( event == null )
            {
                continue;
            }

            int action = event.getAction();
            if ( action == MotionEvent.ACTION_DOWN
                    || action == MotionEvent.ACTION_MOVE ){
                // recognizing stops every move of the same press from restarting the session; any
                // earlier session is cancelled before the new start.
                if ( !recognizing )
                {
                    //正式开始语音识别
                    recognizing = true;
                    dialog.recognizeState = state;
                    if (dialog.understander != null) {
                        dialog.understander.cancel();
                        dialog.understander.stopUnderstanding();
                    }
                    if (dialog.understander == null) {
                        continue;
                    }
                    int ret = dialog.understander.startUnderstanding(dialog.understanderListener);

                    if (ret != 0) {
                        dialog.showError(new SpeechError(ret));

                    }
                    else
                    {
                        dialog.mainHandler.post( new ShowListeningStateTask(dialog) );
                    }
                }
            }
            else if ( action == MotionEvent.ACTION_UP
                    || action == MotionEvent.ACTION_CANCEL )
            {
                synchronized ( this )
                {
                    // A newer press stored by onPress since the snapshot is kept rather than
                    // wiped.
                    if ( lastEvent == event )
                    {
                        lastEvent = null;
                        this.pressTime = 0;
                        this.pressState = PressState.IDLE;
                    }
                }
                this.recognizing = false;
                if (dialog.understander != null) {
                    dialog.understander.stopUnderstanding();
                }

            }
        }
    }
}
