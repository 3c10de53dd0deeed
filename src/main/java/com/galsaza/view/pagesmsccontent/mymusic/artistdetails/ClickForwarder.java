/*
 * Forwards a more-button click, with its position and the row list, unchanged to
 * PhoneMusicFragment.updateItem.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import com.galsaza.musicfolder.OnMoreButtonClickListener;
import com.galsaza.model.AlbumInfo;

import java.util.List;

final class ClickForwarder implements OnMoreButtonClickListener
{
	final PhoneMusicFragment fragment;

	ClickForwarder(final PhoneMusicFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onMoreClick(int position, List<AlbumInfo> items)
	{
		fragment.updateItem(position, items);
	}
}
