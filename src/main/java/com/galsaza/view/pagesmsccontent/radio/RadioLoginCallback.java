/*
 * Receives the result of RadioFragment's ContentLoader.load. On success it ignores the returned
 * list. If RadioNetAccount's saved state is LOGIN or LOGINED, it passes the saved username and
 * password to RadioNetAccount.login with the fragment's activity. The error and update paths only
 * write a log line.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.utils.AppLog;
import com.galsaza.view.pagesmsccontent.radio.adapter.RadioNetAccount;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;
import com.galsaza.view.pagesmsccontent.radio.model.SessionActions;

import java.util.HashMap;
import java.util.List;

final class RadioLoginCallback
	implements RadioStationListCallback {
    
    final RadioFragment fragment;
	
	RadioLoginCallback(RadioFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public final void onError() {
    	AppLog.log("getAnonymousAccount", "success");
    }

    @Override
    public final void onSuccess(final int statusCode, final List<RadioStation> ls) {
    	AppLog.log("getAnonymousAccount", "success");
		String state = RadioNetAccount.getState(fragment.activity);
		// equals is called on the returned state, so getState must not return null here.
		if(state.equals(SessionActions.LOGIN) || state.equals(SessionActions.LOGINED)){
			HashMap<String, String> savedLogin =  RadioNetAccount.getSavedCredentials(fragment.activity);
			String login = savedLogin.get("username");
	        String password = savedLogin.get("password");
			RadioNetAccount.login(fragment.activity, login, password);
		}
    }

    @Override
    public final void onUpdate(final int statusCode, final List<RadioStation> ls) {
    	AppLog.log("getAnonymousAccount", "success");
    }
}
