/*
 * Hosts a single DevSettingInfoFragment in the vframe container and swallows the hardware back
 * key, so back does not close this activity.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.ui.DevSettingInfoFragment;

public class FabriqDevSettingActivity extends FragmentActivity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_dev_setting);
	  // The fragment is added only on first creation, because after a recreation the fragment
	  // manager restores the existing one and adding again would stack a duplicate.
	  if (savedInstanceState == null)
	  {
	    FragmentNavigator.addFragment(this, R.id.vframe, new DevSettingInfoFragment(), false);
	  }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    switch (keyCode)
    {
    case KeyEvent.KEYCODE_BACK:
    	// The back key is consumed here
    	getSupportFragmentManager().findFragmentById(R.id.vframe);
    	return true;
      default:
    	  return super.onKeyDown(keyCode, event);
    }
  }
}
