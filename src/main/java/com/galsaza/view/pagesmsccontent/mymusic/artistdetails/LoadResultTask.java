/*
 * Applies a finished album load to the list: it hides the wait message and gives the adapter the
 * fragment's specialList with sort letters assigned. It then redraws, resumes image loading, ends
 * the load-more state and shows the empty view when nothing came back.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import com.galsaza.musicfolder.MusicFolderDetailAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;

import java.util.List;

final class LoadResultTask implements Runnable {

	final PhoneMusicFragment fragment;
	
	final MusicFolderDetailAdapter adapter;

	LoadResultTask(PhoneMusicFragment fragment, MusicFolderDetailAdapter adapter) {
		this.fragment = fragment;
		this.adapter = adapter;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
		List<AlbumInfo> list = fragment.specialList;
		adapter.setMode(fragment.tabType);
		adapter.setItems(PhoneMusicFragment.assignSortLetters(fragment, list));
		adapter.notifyDataSetChanged();
		adapter.setImageLoadPaused(false);
		fragment.refreshLayout.loadmoreCompleted();
		// A null list counts as empty, the same as a zero-size one.
		if (list != null && list.size() > 0) {
			fragment.showEmptyView(false);
		} else {
			fragment.showEmptyView(true);
		}

	}
}
