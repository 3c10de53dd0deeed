/*
 * Acts on the user-info message returned by the device. "Auto_Define" means a user is already
 * logged in. In that case it copies name, session, profile and extra into a fresh DeviceAlarm,
 * saves it for the fragment's sourceName and replaces the fragment in vfrag with
 * IHeartMainFragment. "not login" and "action timeout" each post a runnable that hides loading.
 * Any other message does nothing.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import android.util.Log;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart2.IHeartUserStore;
import com.galsaza.model.m.DeviceAlarm;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class UserInfoRunnable
  implements Runnable
{
  final IHeartUserInfoCallback callback;
  final DeviceAlarm alarm;
  UserInfoRunnable(IHeartUserInfoCallback iheartuserinfocallback, DeviceAlarm devicealarm1)
  {
    callback = iheartuserinfocallback;
    alarm = devicealarm1;
  }

  @Override
  public final void run()
  {
	  // message must be non-null. All three checks are exact and case-sensitive.
	  if(alarm.message.equals("Auto_Define"))
	  {
		  Log.i("IHEART_NEW", (new StringBuilder("\u76D2\u5B50\u5DF2\u7ECF\u6709iHeartRadio\u7528\u6237\u767B\u5F55\uFF01\uFF01\uFF01      msg: ")).append(alarm.message).append(", name: ").append(alarm.name).append(", profileId: ").append(alarm.profileId).toString());
		  // The new object carries only these four fields, so the message and any other alarm
		  // fields are not saved.
		  DeviceAlarm devicealarm = new DeviceAlarm();
		  devicealarm.name = alarm.name;
		  devicealarm.sessionId = alarm.sessionId;
		  devicealarm.profileId = alarm.profileId;
		  devicealarm.extra = alarm.extra;
		  IHeartUserStore.getInstance();
		  IHeartUserStore.saveUserInfo(devicealarm, callback.fragment.sourceName);
		  IHeartMainFragment iheartmainfragment = new IHeartMainFragment();
		  // Skips navigation when the fragment has no activity, since fragments cannot be replaced
		  // without one.
		  if(callback.fragment.getActivity() != null)
			  FragmentNavigator.replaceFragment(callback.fragment.getActivity(), R.id.vfrag, iheartmainfragment, false);
	  } else if(alarm.message.equals("not login"))
	  {
		  Log.i("IHEART_NEW", "\u76D2\u5B50\u6CA1\u6709iHeartRadio\u7528\u6237\u767B\u5F55\uFF01\uFF01\uFF01");
		  if(callback.fragment.handler != null)
			  callback.fragment.handler.post(new NotLoginRunnable(this));
	  } else if(alarm.message.equals("action timeout"))
	  {
		  Log.i("IHEART_NEW", "\u7528\u6237\u767B\u5F55\u8D85\u65F6\uFF01\uFF01\uFF01");
		  if(callback.fragment.handler != null)
			  callback.fragment.handler.post(new LoginTimeoutRunnable(this));
	  }
  }
}
