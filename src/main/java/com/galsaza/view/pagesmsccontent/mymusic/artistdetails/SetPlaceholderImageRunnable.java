/*
 * Sets the fixed placeholder drawable on the given ImageView. Posting it to a handler makes the
 * change on that handler's thread.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import android.widget.ImageView;

import com.galsaza.MusicMecca.R;

final class SetPlaceholderImageRunnable implements Runnable
{
	final PhoneMusicFragment fragment;
	final ImageView imageView;
	
	SetPlaceholderImageRunnable(
		final PhoneMusicFragment fragment,
		final ImageView imageView)
	{
		this.fragment = fragment;
		this.imageView = imageView;
	}
	
	@Override
	public final void run()
	{
		imageView.setImageResource(R.drawable.sourcemanage_mymusic_001);
	}
}
