package com.galsaza.view.pagesmsccontent.detail;

import android.view.View;

import com.galsaza.view.pagesmsccontent.MusicSelectFragment;

/**
 * Base of the Douban pages (sign-in and channel list). A subclass builds rootView in its own
 * onCreateView; selecting music, alarm mode and theming come from MusicSelectFragment.
 */
public abstract class DetailBaseFragment extends MusicSelectFragment {

	public View rootView;
}
