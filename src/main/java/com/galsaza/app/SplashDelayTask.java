/*
 * Run by Splash2Activity's handler after 2.5 seconds. It opens the music content screen, launches
 * the link screen from a new thread, then finishes the splash.
 */
package com.galsaza.app;

import android.content.Intent;

import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class SplashDelayTask implements Runnable {
    final Splash2Activity activity;
    
    SplashDelayTask(Splash2Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        activity.startActivity(new Intent(activity.context, MusicContentPagersActivity.class));        
	        new Thread(new LinkDeviceLaunchTask(activity)).start(); 
	        activity.finish();
    }
}
