/*
 * Sets a song options popup's cover image when messaged: the bitmap stored by a successful load,
 * or else the fallback icon resource that bindSong chose.
 */
package com.galsaza.view.dialog;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class CoverUpdateHandler extends Handler
{
	CoverUpdateHandler(SongOptionsPopup songOptionsPopup) {
		popup = songOptionsPopup;
	}

	@Override
	public void handleMessage(Message message)
	{
		super.handleMessage(message);
		if(popup.coverBitmap != null)
		{
			Log.i("MUZO-UI", "iamge != null");
			popup.coverImage.setImageBitmap(popup.coverBitmap);
		} else
		{
			Log.i("MUZO-UI", "iamge == null");
			popup.coverImage.setImageResource(popup.iconResId);
		}
	}

	final SongOptionsPopup popup;
}
