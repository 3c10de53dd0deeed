/*
 * Background thread that extends PhoneMusicFragment's shared name cache with the next batch of
 * pinyin entries, starting at the cache's current size; with 600 entries cached it requests 600 to
 * 900.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.storage.PinyinDao;
import com.galsaza.view.pagesmsccontent.mymusic.artistdetails.PhoneMusicFragment;

import java.util.Map;

final class CacheFillThread extends Thread {
	
	final MusicContentPagersActivity activity;
	
	CacheFillThread(final MusicContentPagersActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		int startIndex = PhoneMusicFragment.nameCache.size();
		final Map<String, String> cnc = PinyinDao.listPinyin(startIndex, startIndex + 300);
		PhoneMusicFragment.nameCache.putAll(cnc);
	}
}
