/*
 * Runs once on its own thread at startup. It starts the phone's media server, gathers audio item
 * ids from the album-info and last-played records, and asks the audio library to load those
 * tracks.
 */
package com.galsaza.app;

import com.galsaza.action.AlbumInfoDao;
import com.galsaza.action.LastPlayedDao;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.dalradex.AudioLibrary;
import org.dalradex.ServerInfo;

final class DeviceListLoaderThread extends Thread {
	final WAApplication app;
	
	DeviceListLoaderThread(WAApplication app) {
		this.app = app; 
	}
	
	@Override
	public final void run() {
		// The phone's media server must be up before phone tracks get their urls.
		ServerInfo.start();
		// The TreeSet drops ids found in both sources.
		Set<String> idSet = new TreeSet<String>();
		AlbumInfoDao albumInfoDao = new AlbumInfoDao();
		List<String> ids = albumInfoDao.getAudioItemIds();
		if (ids.size() > 0) {
			idSet.addAll(ids);
		}

		LastPlayedDao lastPlayedDao = new LastPlayedDao();
		ids = lastPlayedDao.getAudioItemIds();
		if (ids.size() > 0) {
			idSet.addAll(ids);
		}
		
		// Nothing is loaded when neither source has ids.
		if (idSet.size() == 0) {
			return ;
		}
		
		AudioLibrary.getTracksByIds(idSet);
	}
}
