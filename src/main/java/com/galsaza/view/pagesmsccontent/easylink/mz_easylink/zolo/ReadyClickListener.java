package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.zolo;

import android.view.View;

/**
 * The Ready button takes the same path as the step-next action.
 */
final class ReadyClickListener implements View.OnClickListener
{
	final ZoloSelectFragment fragment;

	ReadyClickListener(ZoloSelectFragment paramZoloSelectFragment)
	{
		this.fragment = paramZoloSelectFragment;
	}

	@Override
	public final void onClick(View paramView)
	{
		fragment.onStepNext();
	}
}
