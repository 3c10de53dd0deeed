/*
 * Base for the Bluetooth speaker fragments. It holds the root view that subclasses inflate once
 * and reuse, and the application Resources read from WAApplication.instance in the constructor, so
 * that instance must exist before any subclass is built. The Observer hook update does nothing
 * here.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.speaker;

import android.content.res.Resources;
import android.view.View;

import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.MusicSelectFragment;

import java.util.Observable;
import java.util.Observer;

public class BaseBtFragment extends MusicSelectFragment implements Observer {

    public View rootView;
    public Resources resources;

    public BaseBtFragment() {
        rootView = null;
        resources = WAApplication.instance.getResources();
    }

    @Override
    public void update(Observable observable, Object data) {
    }
}
