/*
 * start and setVisible store the wanted visibility in pendingVisible. start then launches the
 * service, and setVisible sends 200 or 300 to a running instance. onCreate builds the window
 * parameters and the bubble image, and every onStartCommand applies pendingVisible again.
 * viewAttached tracks whether the bubble is in the window manager.
 */
package com.galsaza.view.pagesmsccontent.floatingwindow;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.ActivityStack;
import com.galsaza.app.WAApplication;
import com.galsaza.view.dlg.voicesearch.VoiceSearchDialog;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

/**
 * Floating bubble drawn over other windows (needs the overlay permission). It is dragged by
 * FloatingTouchListener, attached/detached/snapped by FloatingWindowHandler (200/300/400), and a
 * tap opens the voice search dialog on the main screen.
 */
public class FloatingWindowService extends Service
{
    /**
     * Both are static and set in onCreate, so they stay null until the service has been created
     * once.
     */
    public static WindowManager.LayoutParams layoutParams;
    public static WindowManager windowManager;

    /**
     * Set in onCreate and cleared in onDestroy, so setVisible reaches only a live service.
     */
    private static FloatingWindowService instance;
    /**
     * Visibility asked for before the service was created; applied in onCreate.
     */
    private static boolean pendingVisible = false;

    final FloatingWindowHandler handler = new FloatingWindowHandler(this);
    View floatingView;
    /**
     * onDestroy calls removeView only while this is true, because WindowManager throws
     * IllegalArgumentException for a view it does not hold.
     */
    boolean viewAttached = false;

    /**
     * Starts the service; visible tells whether the bubble is shown at once.
     */
    public static void start(boolean visible)
    {
        // The flag is stored before the service starts, so onCreate and onStartCommand both see
        // it.
        pendingVisible = visible;
        Context context = WAApplication.instance;
        if (context != null)
            context.startService(new Intent(context, FloatingWindowService.class));
    }

    public static void setVisible(boolean visible)
    {
        // When no instance exists, the value is kept and used the next time the service starts.
        pendingVisible = visible;
        if (instance != null)
            instance.handler.sendEmptyMessage(visible ? 200 : 300);
    }

    static void handleFloatingClick(FloatingWindowService service)
    {
        MusicContentPagersActivity activity = ActivityStack.getMusicContentActivity();
        // A dialog needs a live activity window, so a missing or finishing activity means the tap
        // does nothing.
        if (activity == null || activity.isFinishing())
            return;
        new VoiceSearchDialog(activity).show();
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this;
        windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        int type;
        // Overlay windows must use TYPE_APPLICATION_OVERLAY from API 26 on, so TYPE_PHONE is kept
        // for older systems only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        else
            type = WindowManager.LayoutParams.TYPE_PHONE;
        // FLAG_NOT_FOCUSABLE keeps key input and focus with the windows below the bubble.
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // x and y are offsets from the screen centre; the bubble starts at the right side.
        layoutParams.gravity = Gravity.CENTER;
        // For example, a screenWidth of 1080 gives x = 540, which places the bubble's centre 540
        // px right of the screen centre, at the right edge.
        layoutParams.x = WAApplication.instance.screenWidth / 2;
        layoutParams.y = 0;

        ImageView image = new ImageView(this);
        image.setImageResource(android.R.drawable.ic_btn_speak_now);
        image.setContentDescription(getString(R.string.voice_search_title));
        image.setOnTouchListener(new FloatingTouchListener(this));
        floatingView = image;

        if (pendingVisible)
            handler.sendEmptyMessage(200);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // Every start command applies the most recent requested visibility, even when the service
        // is already running.
        handler.sendEmptyMessage(pendingVisible ? 200 : 300);
        // If the process is killed, the system does not restart the service, and the bubble
        // returns only through another start.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy()
    {
        // A pending 400 message is dropped so that no snap runs on a service that is being
        // destroyed.
        handler.removeMessages(400);
        if (viewAttached && windowManager != null)
        {
            windowManager.removeView(floatingView);
            viewAttached = false;
        }
        // Cleared so that later setVisible calls stop posting to this destroyed service.
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        // The service is started, never bound, so it offers no binder.
        return null;
    }
}
