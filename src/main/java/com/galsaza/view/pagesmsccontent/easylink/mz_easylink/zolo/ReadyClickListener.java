/*
 * Forwards a tap on the ready button to ZoloSelectFragment.onStepNext, which opens
 * ZoloIntroFragment.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.zolo;

import android.view.View;

final class ReadyClickListener implements View.OnClickListener
{
	final ZoloSelectFragment fragment;

	ReadyClickListener(ZoloSelectFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view)
	{
		fragment.onStepNext();
	}
}
