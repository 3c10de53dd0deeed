/*
 * Lets the user drag a floating view around the screen and treats a short touch as a click. On
 * down, it records the raw touch point and the layout position, which is shared as a static on
 * FloatingWindowService. Each move offsets that position by the finger's travel since down and
 * pushes it to the window manager. It then restarts a two-second delayed message 400 on the
 * service's handler. On up or cancel, travel under 20 pixels on both axes calls the service's
 * click handler.
 */
package com.galsaza.view.pagesmsccontent.floatingwindow;

import android.view.MotionEvent;
import android.view.View;

final class FloatingTouchListener
    implements android.view.View.OnTouchListener
{

    int downRawX;
    int downRawY;
    int startParamX;
    int startParamY;
    final FloatingWindowService service;

    FloatingTouchListener(FloatingWindowService fws1)
    {
        service = fws1;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        switch(event.getAction())
        {
        case MotionEvent.ACTION_DOWN:
            downRawX = (int)event.getRawX();
            downRawY = (int)event.getRawY();
            startParamX = FloatingWindowService.layoutParams.x;
            startParamY = FloatingWindowService.layoutParams.y;
            break;

        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            float up_x = event.getRawX();
            float up_y = event.getRawY();
            float dx = up_x - (float)downRawX;
            float dy = up_y - (float)downRawY;
            // Example: down at (100, 300) and up at (110, 315) gives dx 10 and dy 15. Both are
            // under 20, so this counts as a click even if the view moved slightly.
            if(Math.abs(dx) < 20F && Math.abs(dy) < 20F)
                FloatingWindowService.handleFloatingClick(service);
            break;

        case MotionEvent.ACTION_MOVE:
        {
            int current_rawx = (int)event.getRawX();
            int current_rawy = (int)event.getRawY();
            int ax = current_rawx - downRawX;
            int ay = current_rawy - downRawY;
            FloatingWindowService.layoutParams.x = ax + startParamX;
            FloatingWindowService.layoutParams.y = ay + startParamY;
            FloatingWindowService.windowManager.updateViewLayout(service.floatingView, FloatingWindowService.layoutParams);
            // Removing the pending message first keeps only one 400 queued, so it fires two
            // seconds after the last move rather than after each one.
            service.handler.removeMessages(400);
            service.handler.sendEmptyMessageDelayed(400, 2000L);
            break;
        }
        }
        // Returning true consumes every event, which keeps MOVE and UP events arriving after DOWN.
        return true;
    }
}
