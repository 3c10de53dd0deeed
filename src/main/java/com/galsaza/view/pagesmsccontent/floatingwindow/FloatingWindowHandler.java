/*
 * Applies floating-window commands, sent as message codes, to the static window manager and layout
 * params of FloatingWindowService. Code 200 adds the floating view and 300 removes it. Both are
 * guarded by the service's viewAttached flag, so repeated messages do nothing. Code 400 snaps an
 * attached view to the left or right edge. Every message is dropped while the window manager is
 * null.
 */
package com.galsaza.view.pagesmsccontent.floatingwindow;

import android.os.Handler;
import android.os.Message;

import com.galsaza.app.WAApplication;

final class FloatingWindowHandler extends Handler
{
    
    final FloatingWindowService service;
    
    FloatingWindowHandler(FloatingWindowService fws1)
    {
        super();
        service = fws1;
    }
    
    @Override
    public final void handleMessage(Message msg)
    {
        if (FloatingWindowService.windowManager == null) return;
        switch (msg.what)
        {
            default:
                break;
                
            case 200:
                if (!service.viewAttached)
                {
                    FloatingWindowService.windowManager.addView(service.floatingView, FloatingWindowService.layoutParams);
                    service.viewAttached = true;
                }
                break;
                
            case 300:
                if (service.viewAttached)
                {
                    FloatingWindowService.windowManager.removeView(service.floatingView);
                    service.viewAttached = false;
                }
                break;
                
            case 400:
                if (service.viewAttached)
                {
                    // Example: a width of 1080 gives 540. Then x = -200 snaps to -540, while x = 0
                    // or x = 200 snaps to 540.
                    int screenWidth = WAApplication.instance.screenWidth / 2;
                    // Returns without updating the layout when x already equals one of these two
                    // stored edge values.
                    if (FloatingWindowService.layoutParams.x == -screenWidth || FloatingWindowService.layoutParams.x == screenWidth - 120)
                        return;
                    if (FloatingWindowService.layoutParams.x < 0)
                        FloatingWindowService.layoutParams.x = -screenWidth;
                    else
                        FloatingWindowService.layoutParams.x = screenWidth;
                    FloatingWindowService.windowManager.updateViewLayout(service.floatingView, FloatingWindowService.layoutParams);
                }
                break;
        }
    }
}
