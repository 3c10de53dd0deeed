/*
 * Broadcast receiver that keeps a PlayerBarFragment in step with the active device by matching
 * each intent action to a bar update. Nothing happens while no device is active. Play-status
 * updates also reach the content fragment in R.id.vfrag when it is a FavoriteFragment or a
 * MyMusicDetailFragment.
 */
package com.galsaza.view.pagesmsccontent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.view.pagesmsccontent.favorite.FavoriteFragment;
import com.galsaza.view.pagesmsccontent.mymusic.MyMusicDetailFragment;

final class PlayerStatusReceiver extends BroadcastReceiver {
	PlayerStatusReceiver(PlayerBarFragment owner) {
		super();

		this.owner = owner;
	}

	public final void onReceive(Context context, Intent intent) {
		DeviceItem master = WAApplication.instance.activeDevice;
		if (master != null) {
			PlayerStatus deviceStatus = master.playerStatus;

			String action;
			action = intent.getAction();

			// Several action strings end in a space; an intent must carry the exact string,
			// trailing space included, to match.
			if (action.equals("album info update ")) {
				PlayerBarFragment.updateAlbumInfo(this.owner, master);
			} else if (action.equals("album cover update ")) {
				PlayerBarFragment.loadAlbumCover(this.owner);
			} else if (action.equals("play status update")) {
				PlayerBarFragment.updatePlayStatus(this.owner,
						deviceStatus.getPlayStatus());
				// getActivity() is called without a null check here, unlike in the placeholder
				// branch below.
				Fragment mFragment = this.owner.getActivity()
						.getSupportFragmentManager()
						.findFragmentById(R.id.vfrag);
				if (mFragment != null) {
					if (mFragment instanceof FavoriteFragment) {
						((FavoriteFragment) mFragment).updatePlayState();
					} else if (mFragment instanceof MyMusicDetailFragment) {
						((MyMusicDetailFragment) mFragment).updatePlayState();
					}
				}
			} else if (action.equals("update load place holder")) {
				// When the host is a MusicContentPagersActivity with a content container, the back
				// stack is cleared and the container is replaced by a new PlayQueueFragment. The
				// footer is then hidden. Any Throwable is printed and swallowed, so a
				// fragment-transaction failure does not escape onReceive.
				try {
					FragmentActivity mActivity = this.owner.getActivity();
					if (mActivity != null
							&& mActivity instanceof MusicContentPagersActivity) {
						MusicContentPagersActivity mainActivity = (MusicContentPagersActivity) mActivity;
						if (mainActivity.findViewById(R.id.vfrag) != null) {
							mainActivity.popAllBackStack();
							PlayQueueFragment fmag = new PlayQueueFragment();
							FragmentNavigator.replaceFragment(mainActivity,
									R.id.vfrag, fmag, false);
							BottomPlayFragment.setFooterVisible(false);
						}

					}

				} catch (Throwable e) {
					e.printStackTrace();
				}
			} else if (action.equals("bottom alias")) {
				PlayerBarFragment.updateAlbumInfo(this.owner, master);
			} else if (action.equals("tick time update ")) {
				PlayerBarFragment.doNothing();
			}
		}
	}

	final PlayerBarFragment owner;
}
