/*
 * Hosts the light-control screen: on creation it sets the act_light_ctrl layout and pushes itself
 * onto the shared ActivityStack, and key presses go straight to the default FragmentActivity
 * handling.
 */
package com.galsaza.view.pagesmsccontent.lightctrl;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.ActivityStack;

public class LightCtrlActivity extends FragmentActivity
{
    LightCtrlFragment lightFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_light_ctrl);
        // The value returned by getInstance is not kept; pushActivity is then called statically.
        ActivityStack.getInstance();
        ActivityStack.pushActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return super.onKeyDown(keyCode, event);
    }
}
