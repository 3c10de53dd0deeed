/*
 * Handles the user-info result that the favorite retry callbacks request after their fourth error;
 * each outcome is logged, and only one of them changes stored state.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.util.Log;

import com.galsaza.action.deezer.DeezerAccount;
import com.galsaza.action.deezer.DeezerCallback;
import com.galsaza.model.deezer.DeezerGetUserInfoItem;

final class UserInfoCallback implements DeezerCallback
{
	@Override
	public final void onSuccess(DeezerGetUserInfoItem info) {
	    Log.i("Deezer", "从盒子获取用户信息成功！！！");
	    // An id of "Auto_Define" is the only case that stores the info, through
	    // DeezerAccount.saveLoginInfo. "action timeout" and "not login" each log a message, and
	    // any other id returns silently.
	    if (info.id.equals("Auto_Define")) {
	        Log.i("Deezer", (new StringBuilder("盒子已经有Deezer用户登录！！！      msg: ")).append(info.toString()).toString());
	        DeezerAccount.getInstance();
	        DeezerAccount.saveLoginInfo(info);
	        if (callback != null)
	            ;
	        return;
	    }
	    if (info.id.equals("action timeout")) {
	        Log.i("Deezer", "用户登录超时！！！");
	        return;
	    }
	    if (info.id.equals("not login")) {
	        Log.i("Deezer", "盒子没有Deezer用户登录！！！");
	        return;
	    } else {
	        return;
	    }
	}

    @Override
    public final void onFailure() {
        Log.i("Deezer", "从盒子获取用户信息失败！！！");
    }

    UserInfoCallback(TrackListFragment fragment) {
        owner = fragment;
        callback = null;
    }

    final TrackListFragment owner;
    final DeezerCallback callback;
}
