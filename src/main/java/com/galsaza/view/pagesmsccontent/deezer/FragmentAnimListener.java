/*
 * Animation listener that TrackListFragment attaches only to its entering frag_left_in animation;
 * when that animation ends it calls the static onLeftInEnd, and start and repeat events are
 * ignored.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.view.animation.Animation;

final class FragmentAnimListener implements Animation.AnimationListener
{
	final TrackListFragment fragment;
	
	FragmentAnimListener(TrackListFragment fragment)
	{
		super();
		
		this.fragment = fragment;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation)
	{
		TrackListFragment.onLeftInEnd();
	}

	@Override
	public final void onAnimationRepeat(Animation animation)
	{
		
	}

	@Override
	public final void onAnimationStart(Animation animation)
	{
		
	}
}
