/*
 * ViewPager that lets the user swipe only when a global switch allows it, a device is active and
 * the device list permits it. It can also freeze itself by holding a fake drag.
 */
package com.galsaza.view.pagesmsccontent;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.DeviceProperty;
import com.galsaza.service.UpnpDeviceManager;

import java.util.List;

public class RUDY_ViewPagerCompat extends ViewPager {
    /**
     * Static, so one setting enables or disables swiping on every instance at once.
     */
    public static boolean bScrollLeftRight = false;
    /**
     * While true, arrow-key and touch interception are refused, and the pager holds a fake drag.
     */
    private boolean mViewTouchMode = false;

    public RUDY_ViewPagerCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean arrowScroll(int direction) {
        // Only left and right arrow moves are allowed, and none while in view-touch mode.
        return !mViewTouchMode && (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) && super.arrowScroll(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent motionEvent) {
        // Short-circuit order means super.onInterceptTouchEvent is reached only when every gate
        // passes; otherwise the touch goes to the child views.
        return bScrollLeftRight &&  WAApplication.instance.activeDevice != null && canMove() && !mViewTouchMode && super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent motionEvent) {
        boolean handled = false;
        if (bScrollLeftRight && WAApplication.instance.activeDevice != null && canMove()) {
            try {
                handled = super.onTouchEvent(motionEvent);
            } catch (Exception exception) {
                // a failing touch dispatch is treated as not handled
            }
        }
        return handled;
    }

    public void setViewTouchMode(final boolean viewTouchMode) {
        // A fake drag is begun or ended only when its state differs from the requested mode, so
        // calling with the same value twice does nothing.
        if (viewTouchMode && !isFakeDragging()) {
            beginFakeDrag();
        } else if (!viewTouchMode && isFakeDragging()) {
            endFakeDrag();
        }
        mViewTouchMode = viewTouchMode;
    }
    
    
    private boolean canMove() {
    	List<DeviceItem> devices = UpnpDeviceManager.getInstance().getMasterDevices();
		// Example: with exactly one master device that is connected, or whose project contains
		// "backup" in any case, swiping is off. With zero devices or two or more, it is allowed.
		if (devices.size() ==1) {
			DeviceItem device = devices.get(0);
			DeviceProperty devPro = device.devStatus;
			if ((devPro.project != null && devPro.project.toLowerCase().contains("backup")) || device.connected) {
				return false;
			}
		}
    	
		return true;
    	
    }
}
