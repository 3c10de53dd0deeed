/*
 * Sits between an Android SeekBar and a SeekListener, turning drag gestures into progress reports.
 * While a drag lasts, a timer pushes pendingProgress through updateProgress every 100 ms, and only
 * moves of at least minStep are reported. On release, SeekDelayThread reports the final position
 * after a short delay. Reports run on a cached thread pool through ProgressNotifier, so
 * listener.onProgress is called off the UI thread. If the first user change of a drag lands more
 * than 20 from the start, the bar is held at the start and the release does not seek.
 */
package com.galsaza.service.seekbar;

import android.widget.SeekBar;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SeekBarController implements SeekBar.OnSeekBarChangeListener {
    SeekListener listener;
    private final long debounceMillis = 150;
    private final int minStep = 2; // 仅在差值足够时通知进度
    int currentProgress = 0; // 当前实际位置
    int pendingProgress = 0; // 拖动中待通知的位置
    private Timer timer;
    private TimerTask timerTask;
    private int maxProgress = 100;
    private int lastValue;
    ExecutorService executor = Executors.newCachedThreadPool();
    private int touchStartProgress = 0;
    private int lastTouchProgress = 0;
    private boolean tracking = false;
    private boolean progressLocked = false;
    private boolean revertPending = false;
    Runnable progressNotifier = new ProgressNotifier(this);

    public SeekBarController() {
    }

    public SeekBarController(SeekListener seekListener) {
        this.listener = seekListener;
    }

    /**
     * Runs on the timer thread. With minStep 2 and currentProgress 40, a progress of 41 is
     * ignored, while 42 sets currentProgress to 42 and queues one report.
     */
    final synchronized void updateProgress(int progress) {
        if (currentProgress != progress && Math.abs(currentProgress - progress) >= minStep) {
            currentProgress = progress;
            executor.execute(progressNotifier);
        }
    }

    /**
     * Each release starts a new thread. That thread writes currentProgress directly and skips the
     * minStep filter, so the final position is always reported.
     */
    private synchronized void startDelayedSeek(int progress) {
        new SeekDelayThread(this, progress).start();
    }

    public final int getProgress() {
        return currentProgress;
    }

    /**
     * Cancels a drag timer that is still running when the controller is collected; any exception
     * from cancel is ignored so super.finalize still runs.
     */
    @Override
    protected final void finalize() throws Throwable {
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
        }
        super.finalize();
    }

    public final void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        if (fromUser) {
            lastTouchProgress = seekBar.getProgress();
            // Only the first user change of a drag is checked, because progressLocked becomes true
            // right after. For example, a start of 30 and a first change to 55 (difference 25)
            // sets the bar back to 30.
            if (tracking && !progressLocked && Math.abs(lastTouchProgress - touchStartProgress) > 20) {
                seekBar.setProgress(touchStartProgress);
                revertPending = true;
                progressLocked = true;
                return;
            }
            progressLocked = true;
            // Once a revert is pending, every later drag move is pulled back to the start, so
            // pendingProgress stays at touchStartProgress.
            if (revertPending) {
                seekBar.setProgress(touchStartProgress);
            }
            pendingProgress = seekBar.getProgress();
            if (listener != null) {
                listener.onProgressChanged();
            }
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
        touchStartProgress = seekBar.getProgress();
        tracking = true;
        if (listener != null) {
            listener.onStartTracking();
        }
        // A cancelled Timer cannot be scheduled again, so any old one is dropped and a new Timer
        // and ProgressTask are created for each drag.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timer == null) {
            timer = new Timer();
            timerTask = new ProgressTask(this);
            timer.scheduleAtFixedRate(timerTask, 0, 100);
        }
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        tracking = false;
        progressLocked = false;
        // A reverted drag ends here: the bar is reset, no delayed seek starts and onStopTracking
        // is not called.
        if (revertPending) {
            seekBar.setProgress(touchStartProgress);
            revertPending = false;
            return;
        }
        revertPending = false;
        pendingProgress = seekBar.getProgress();
        startDelayedSeek(pendingProgress);
        if (listener != null) {
            listener.onStopTracking();
        }
    }
}
