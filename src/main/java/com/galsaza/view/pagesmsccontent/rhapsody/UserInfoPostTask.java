/*
 * Acts on the user info reply on the fragment handler's thread, always hiding the loading message
 * first. The msg "Auto_Define" means a user is logged in: the info is saved for the source, a
 * MusicListFragment replaces the page in R.id.vfrag and the host activity's back stack is cleared.
 * "action timeout" and "not login" are only logged, and any other msg does nothing more.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.util.Log;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.LoginStore;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.RhapsodyGetUserInfoItem;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class UserInfoPostTask
  implements Runnable
{
  final UserInfoCallback owner;
  final RhapsodyGetUserInfoItem info;

  UserInfoPostTask(UserInfoCallback owner, RhapsodyGetUserInfoItem info)
  {
    this.owner = owner;
    this.info = info;
  }

  @Override
  public final void run()
  {
    WAApplication.instance.showMessageOnUi(owner.owner.getActivity(), false, null);
    if (info.msg.equals("Auto_Define"))
    {
      Log.i("RHAPSODY", "盒子已经有RHAPSODY用户登录！！！      msg: " + info.toString());
      LoginStore.getInstance();
      LoginStore.saveLoginInfo(info, owner.owner.sourceName);
      MusicListFragment listFragment = new MusicListFragment();
      FragmentNavigator.replaceFragment(owner.owner.getActivity(), R.id.vfrag, listFragment, false);
      // The host activity's type depends on alarm mode, so this cast must match the mode the
      // fragment was opened in.
      if (owner.owner.alarmMode)
      {
        ((AlarmMusicSelectActivity)owner.owner.getActivity()).popAllBackStack();
        return;
      }
      ((MusicContentPagersActivity)owner.owner.getActivity()).popAllBackStack();
      return;
    }
    if (info.msg.equals("action timeout"))
    {
      Log.i("RHAPSODY", "用户登录超时！！！");
      return;
    }
    if (info.msg.equals("not login"))
      Log.i("RHAPSODY", "盒子没有RHAPSODY用户登录！！！");
  }
}
