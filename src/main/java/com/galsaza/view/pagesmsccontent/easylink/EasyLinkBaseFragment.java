package com.galsaza.view.pagesmsccontent.easylink;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base of the post-setup screens (language, zip code): keeps the inflated view across view
 * recreation, and a main-looper handler so results from worker threads reach the UI.
 */
public class EasyLinkBaseFragment extends Fragment
{
	protected View rootView = null;
	public Resources resources = null;
	Handler uiHandler = new Handler(Looper.getMainLooper());
}
