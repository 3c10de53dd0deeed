/*
 * Keeps one device's live playback state (volume, channel, mute, play status and mode, tick time,
 * track metadata, battery, firmware and group slave list) and turns each change into UI
 * notifications. Each compare-and-set update method acts only when the incoming value differs from
 * the stored one; several also check a TimeoutGuard first and drop the value while it is not
 * ready, unless retryCount has reached 1000. A change goes out through notifyUpdate, which reaches
 * PlayerNotifier and an Intent broadcast only for the active device, and through dispatchUpdate,
 * which raises EventNotifier events keyed by uuid. setUuid has to come first: with an empty uuid
 * no EventNotifier event is sent and the device never counts as active.
 */
package com.galsaza.model;

import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.galsaza.action.LastPlayedDao;
import com.galsaza.action.deezer.SearchResultParser;
import com.galsaza.action.metadata.SongInfoParser;
import com.galsaza.action.rhapsody.RhapsodyTrackParser;
import com.galsaza.app.WAApplication;
import com.galsaza.model.deezer.DeezerSong;
import com.galsaza.model.event.MenuModel;
import com.galsaza.model.event2.EventNotifier;
import com.galsaza.model.event2.EventTag;
import com.galsaza.model.m.a.StationItem;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.model.rhapsody.RhapsodyMediaItem;
import com.galsaza.model.source.SourceUtils;
import com.galsaza.service.MultiRoomDeviceStore;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.service.seekbar.TimeoutGuard;
import com.galsaza.utils.MediaUrlUtils;
import com.galsaza.utils.WifiIpUtils;
import com.galsaza.view.alarm.TextUtils2;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.ContentHost;
import com.galsaza.view.pagesmsccontent.radio.ContentLoader;
import com.galsaza.view.pagesmsccontent.radio.model.PlayerMessages;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import config.AppConfig;
import org.dalradex.ServerInfo;
import org.json.JSONArray;
import org.json.JSONObject;
import org.teleal.cling.support.c.a.b.b.DoubanAlbumInfoParser;
import org.teleal.cling.support.c.a.f.DidlMetadata;

public final class PlayerStatus implements Serializable{
	/**
	 * Empty until setUuid is called; dispatchUpdate, broadcastUpdate and isCurrentDevice all treat
	 * an empty value as no device.
	 */
	private String uuid = "";
	private long updateTime;
	/**
	 * Raw slave-list JSON last handled; updateSlaves skips the whole merge when the same string
	 * arrives again.
	 */
	private String slaveListJson = "";
	/**
	 * Raw metadata last handled; it is stored before parsing, so a string that fails to parse is
	 * not retried until a different one arrives.
	 */
	private String metadataJson = "";
	
	/**
	 * At 1000 or more, updateVolume, updatePlayStatus, updatePlayMode and both gated tick-time
	 * setters ignore their timers.
	 */
	public int retryCount = 0;
	
	private int playMode = 0;
	private int volume = 1;
	private String albumCover = "";
	private String muteState = "0";
	private String coverUrl = "";
	private int channel = 0;
	/**
	 * Compared as an exact string; isPlaying counts "PLAYING" and "PAUSED_PLAYBACK", and
	 * updatePlayStatus keys its stream-start report on "PLAYING".
	 */
	private String playStatus = "STOPPED";
	/**
	 * Replaced or filled in by updateAlbumInfo; updateSource also rewrites its sourceType on every
	 * call.
	 */
	public AlbumInfo currentTrack = new AlbumInfo();
	public AlbumInfo pendingTrack = new AlbumInfo();
	/**
	 * Set by updateTrackSource and setTrackSourceFromDevice and mapped through SourceUtils to the
	 * menu's source id; unlike source, it does not pick a metadata parser.
	 */
	private String trackSource = "UNKNOWN";
	/**
	 * Chooses the metadata parser in updateAlbumInfo and is stamped onto currentTrack.sourceType;
	 * changed only by updateSource.
	 */
	private String source = "";
	
	private int firmwareVersion = 0;
	private int charging = 0;
	private int batteryLevel = 0;
	
	/**
	 * Each guard gates one setter: volumeTimer gates updateVolume, playStatusTimer gates
	 * updatePlayStatus and is touched by updatePlayStatusFromDevice, playModeTimer gates
	 * updatePlayMode.
	 */
	public TimeoutGuard volumeTimer = new TimeoutGuard(15000);
	public TimeoutGuard pollTimer = new TimeoutGuard(1000);
	public TimeoutGuard statusTimer = new TimeoutGuard(1000);
	public TimeoutGuard playStatusTimer = new TimeoutGuard(1500);
	public TimeoutGuard playModeTimer = new TimeoutGuard(1500);
	
	/**
	 * updateTickTime needs tickTimer ready, while updateTickTimeGuarded needs it inactive and
	 * tickGuardTimer ready; updateAlbumInfo resets it and forceTickTime touches it.
	 */
	public TimeoutGuard tickTimer = new TimeoutGuard(6000);
	public TimeoutGuard tickGuardTimer = new TimeoutGuard(1000);
	private long tickTime;
	private AtomicInteger trackSourceFlagCounter = new AtomicInteger();
	
	/**
	 * Unless AppConfig.enableUpdates is set, metadata arriving while isAppRunningForeground() is
	 * false is dropped without touching metadataJson, so the same string is handled once the app
	 * is in front again. A new string is parsed, merged into currentTrack, offered to the play
	 * history, and always followed by album-info events, even when parsing produced nothing.
	 */
	public final void updateAlbumInfo(String meta) {
		if (!AppConfig.enableUpdates) {
			if (!WAApplication.instance.isAppRunningForeground()) {
				return;
			};
		}
		if (!metadataJson.equals(meta)) {
			tickTimer.reset();
			
			metadataJson = meta;
			
			AlbumInfo albumInfo = null;

			// First match wins: Douban needs the exact name, TTPod, QPlay and iHeartRadio are
			// decided by SourceNameChecks, Rhapsody and Deezer match any source containing the
			// word, and anything else is read as plain DIDL metadata.
			if (source.equals("Douban")) {
				try {
					albumInfo = DoubanAlbumInfoParser.parse(meta);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (org.teleal.cling.support.c.a.f.SourceNameChecks.isTTPod(source)) {
				albumInfo = SongInfoParser.parseSong(meta);
			} else if (org.teleal.cling.support.c.a.f.SourceNameChecks.isQPlay(source)) {
				albumInfo = DidlMetadata.parseEscaped(meta);
			} else if (org.teleal.cling.support.c.a.f.SourceNameChecks.isIHeartRadio(source)) {
				try {
					albumInfo = org.teleal.cling.support.c.a.b.c.StationItemParser.parse(meta);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (source.contains("Rhapsody")) {
				try {
					albumInfo = RhapsodyTrackParser.parseTrack(meta);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (source.contains("Deezer")) {
				try {
					albumInfo = SearchResultParser.parseSearchResult(meta);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				try {
					albumInfo = DidlMetadata.parse(meta);
				} catch (Exception e) {
					e.printStackTrace();
					Log.v("UpdateUI 2", "update metadata parse  albumInfo failure: "	+ e.getMessage() + " ===" + meta);
				}
			}

			if (albumInfo != null) {
				Log.v("UpdateUI 2", "update metadata parse  albumInfo ok ");
				// check albumInfo have changed
				String preValue = currentTrack.title + currentTrack.artist;
				String realValue = albumInfo.title + albumInfo.artist;
				
				String sourceType = source;
				if (currentTrack != null) {
					// For Douban and station results, a currentTrack of another type is swapped
					// for a new object of the parsed subtype and filled field by field so the
					// extra fields come along; a currentTrack already of that subtype, or any
					// Rhapsody or Deezer result, is replaced by the parsed object itself.
					if (albumInfo instanceof DoubanAlbumInfo) {
						if (!(currentTrack instanceof DoubanAlbumInfo)) {
							currentTrack = new DoubanAlbumInfo();
							currentTrack.copyFrom(albumInfo);
							((DoubanAlbumInfo) currentTrack).stationId = ((DoubanAlbumInfo) albumInfo).stationId;
							((DoubanAlbumInfo) currentTrack).songId2 = ((DoubanAlbumInfo) albumInfo).songId2;
							((DoubanAlbumInfo) currentTrack).songLike = ((DoubanAlbumInfo) albumInfo).songLike;
							currentTrack.sourceType = sourceType;
						} else {
							currentTrack = albumInfo;
							currentTrack.sourceType = sourceType;
						}
					} else if (albumInfo instanceof StationItem) {
						if (!(currentTrack instanceof StationItem)) {
							currentTrack = new StationItem();
							currentTrack.copyFrom(albumInfo);
							((StationItem) currentTrack).genre2 = ((StationItem) albumInfo).genre2;
							((StationItem) currentTrack).language = ((StationItem) albumInfo).language;
							((StationItem) currentTrack).label = ((StationItem) albumInfo).label;
							currentTrack.sourceType = sourceType;
						} else {
							currentTrack = albumInfo;
							currentTrack.sourceType = sourceType;
						}
					} else if (albumInfo instanceof RhapsodyMediaItem) {
						currentTrack = albumInfo;
						currentTrack.sourceType = sourceType;
					} else if (albumInfo instanceof DeezerSong) {
						currentTrack = albumInfo;
						currentTrack.sourceType = sourceType;
					} else {
						
						// point the cover URL at this phone's own server
						if (sourceType.equals(org.teleal.cling.support.c.a.f.SourceNames.PHONE_MUSIC)) {
							String url = albumInfo.albumArtUri;
							StringBuffer sb = new StringBuffer();
							if(!TextUtils2.StringUtils.isEmpty(url) && url.startsWith("http://")){
								 url = url.replace("http://", "");
								 sb.append("http://");
								 sb.append(WifiIpUtils.getIpAddress2(WAApplication.instance) + ":"
											+ ServerInfo.port);
								int index = url.indexOf(":");
								if (index > 0) {
									int pathStart = url.indexOf("/",index);
									if(pathStart > 0 ){
										sb.append(url.substring(pathStart));
									}
								}
								albumInfo.albumArtUri = sb.toString();
							}
						}
						
						// Other results are copied into the existing currentTrack object, which
						// keeps whatever subtype it already had.
						currentTrack.copyFrom(albumInfo);
						currentTrack.sourceType = sourceType;
					}
				}
				
				
				// albumCover ends up holding the play URI, not an image; the art URI goes to
				// coverUrl.
				String playUri = albumInfo.playUri;
				if (!albumCover.equals(playUri)) {
					albumCover = playUri;
				}
				
				String albumArtUri = albumInfo.albumArtUri;
				if (!coverUrl.equals(albumArtUri)) {
					coverUrl = albumArtUri;
				}
				
				if (!preValue.equals(realValue)) {
					notifyUpdate("album cover update ");
					EventTag tag = new EventTag();
					tag.name = uuid;
					dispatchUpdate("album cover update ", tag);
				}
			}
			
			// Runs for every new metadata string, using currentTrack even if this parse failed.
			// Only phone-music and TTPod sources are saved and iHeartRadio never is; at 100 stored
			// items the oldest is removed first whether or not a save follows, e.g. 100 becomes 99
			// and then 100 again after the save.
			if (currentTrack != null && currentTrack.playUri.trim().length() > 0) {
				String sourceType = currentTrack.sourceType;
				boolean canSave = false;
				canSave |= org.teleal.cling.support.c.a.f.SourceNameChecks.isPhoneMusic(sourceType);
				canSave |= org.teleal.cling.support.c.a.f.SourceNameChecks.isTTPod(sourceType);
				canSave |= org.teleal.cling.support.c.a.f.SourceNameChecks.isTTPodSearch(sourceType);
				
				if (org.teleal.cling.support.c.a.f.SourceNameChecks.isIHeartRadio(sourceType)) {
					canSave = false;
				}

				int total = new LastPlayedDao().count();
				if (total >= 100) {
					AlbumInfo oldest = new LastPlayedDao().getOldestItem();
					new LastPlayedDao().removeLastPlayed(oldest);
				}
				if (canSave) {
					MediaUrlUtils.saveSong(currentTrack);
				}
			}
			



			EventTag eventTag = new EventTag();
			eventTag.name = uuid;
			dispatchUpdate("Action_Update_DragUI_AlbumInfo", eventTag);
			notifyUpdate("album info update ");

		}
	}

	/**
	 * Dropped while volumeTimer is not ready, unless retryCount is 1000 or more; the event's lock
	 * field carries the new volume.
	 */
	public final synchronized void updateVolume(int newVolume) {
		if (volumeTimer.isReady() || retryCount >= 1000) {
			
			if (volume != newVolume) {
				volume = newVolume;
				notifyUpdate("volume update ");

				EventTag eventTag = new EventTag();
				eventTag.name = uuid;
				eventTag.lock = volume;
				dispatchUpdate("Action_Update_DragUI_Volume", eventTag);
			}
		}
	}

	/**
	 * Time of the last accepted channel or volume message as a decimal string; both message
	 * updaters share it, so ordering spans the two kinds.
	 */
	String lastMessageTime = "0";

	/**
	 * Accepts a changed channel only if its message time is not older than the last accepted one,
	 * or is 0. With last "5000", time "4000" is dropped and "6000" taken; "70000" is more than
	 * 60000 away, so the baseline drops to 0 and it is taken. Both strings go through
	 * Integer.parseInt, so a non-numeric time throws NumberFormatException.
	 */
	public final synchronized void updateChannelFromMessage(int newChannel, String time) {
		int messageTime = Integer.parseInt(time);
		int timeStamp = Integer.parseInt(lastMessageTime);

		// a message time too far from the last one starts the ordering over
		if (Math.abs(timeStamp - messageTime) > 60000) {
			// The reset happens even when the channel is unchanged, so the next message is judged
			// against 0.
			lastMessageTime = "0";
			timeStamp = Integer.parseInt(lastMessageTime);
		}

		if (channel != newChannel) {

			if (messageTime >= timeStamp || messageTime == 0) {
				lastMessageTime = time;
				channel = newChannel;
				notifyUpdate("channel update ");

				EventTag eventTag = new EventTag();
				eventTag.name = uuid;
				dispatchUpdate("Action_Update_DragUI_Channel", eventTag);
			}

		}

	}

	/**
	 * Same ordering rule as updateChannelFromMessage and no timer gate; because lastMessageTime is
	 * shared, an accepted channel message at 9000 causes a volume message at 8000 to be dropped.
	 */
	public final synchronized void updateVolumeFromMessage(int newVolume, String time) {
		int messageTime = Integer.parseInt(time);
		int timeStamp = Integer.parseInt(lastMessageTime);

		if (Math.abs(timeStamp - messageTime) > 60000) {
			lastMessageTime = "0";
			timeStamp = Integer.parseInt(lastMessageTime);
		}

		if (volume != newVolume && (messageTime >= timeStamp || messageTime == 0)) {
			lastMessageTime = time;
			Log.i("min1", "valid message " + messageTime + "||" + timeStamp);
			volume = newVolume;
			notifyUpdate("volume update ");

			EventTag eventTag = new EventTag();
			eventTag.name = uuid;
			eventTag.lock = volume;
			dispatchUpdate("Action_Update_DragUI_Volume", eventTag);
		} else {
			Log.i("min1", "invalid message");
		}

	}

	/**
	 * Sets the volume and also notifies the group volume listeners.
	 */
	public final synchronized void setVolumeAndNotify(int newVolume) {
		// Unlike updateVolume there is no timer gate, so updateSlaves can push each slave's
		// reported volume straight through; a change also raises the group-volume event.
		if (volume != newVolume) {
			volume = newVolume;
			notifyUpdate("volume update ");

			EventTag eventTag = new EventTag();
			eventTag.name = uuid;
			dispatchUpdate("Action_Update_DragUI_Volume", eventTag);
			
			broadcastUpdate();
		}
	}

	/**
	 * Raises the group-volume event for this uuid; nothing happens while uuid is empty.
	 */
	public final void broadcastUpdate() {
		if (uuid.length() != 0) {
			EventTag eventTag = new EventTag();
			eventTag.name = uuid;
			EventNotifier.getInstance().notifyDragUiGroupVolume(eventTag);
		}
	}

	/**
	 * Merges a master's slave-list JSON into MultiRoomDeviceStore: stored slaves are marked stale,
	 * matched by uuid against the new list and refreshed, unknown ones are added, and any still
	 * stale are removed. Example: stored {A,B} and list {B,C} refresh B, add C and remove A.
	 */
	public final void updateSlaves(String slaveJson) {
		String existing = this.slaveListJson;
		// Runs before the equality check, so even an unchanged list sets pendingSlaveSync when
		// this is the group source, a group operation is under way and the target uuid is missing.
		if (uuid != null && uuid.equals(ContentHost.sourceUuid)) {
			if (!ContentHost.pendingSlaveSync) {
				if (ContentHost.groupOperating && !slaveJson.contains(ContentHost.targetUuid)) {
					ContentHost.pendingSlaveSync = true;
				}
			}
		}

		if (!existing.equals(slaveJson)) {
			this.slaveListJson = slaveJson;
			List<DeviceItem> newSlaves = new ArrayList<DeviceItem>();
			List<DeviceItem> addedJson = new ArrayList<DeviceItem>();
			try {
				JSONObject jobj = new JSONObject(slaveJson);
				// A count of 0 leaves newSlaves empty, so every stored slave of this master is
				// removed below; a parse error jumps to the catch with slaveListJson already
				// updated.
				int countSlave = jobj.getInt("slaves");

				if (countSlave > 0) {
					JSONArray list = jobj.getJSONArray("slave_list");
					for (int i = 0; i < list.length(); i++) {
						JSONObject item = list.getJSONObject(i);
						DeviceItem devItem = DeviceItem.fromJson(item);
						devItem.router = uuid;

						newSlaves.add(devItem);
						
						if (WAApplication.instance.isNetworkMetered) {
							WAApplication.serviceCallback.removeDevice(devItem.uuid);
						}
					}
				}
				
				boolean needNotification = false;
				// The merge runs under the store lock, and the finally releases it even when a
				// step throws.
				MultiRoomDeviceStore.getInstance().lock();
				try {
				List<DeviceItem> oldList = MultiRoomDeviceStore.getInstance().getDevicesByOwner(uuid);

				// every known slave counts as stale until the new list reports it
				for (int i = 0; i < oldList.size(); i++) {
					DeviceItem old = oldList.get(i);
					old.staleFlag = 1;
				}

				for (int i = 0; i < newSlaves.size(); i++) {
					DeviceItem newSlave = newSlaves.get(i);
				
					boolean matched = false;
					
					for (int j = 0; j < oldList.size(); j++) {
						DeviceItem old = oldList.get(j);

						// The first uuid match ends the inner search; a slave listed twice
						// refreshes the same entry twice.
						if (old.uuid.equals(newSlave.uuid)) {
							matched = true;
							old.maskState = newSlave.maskState;
							
							// On an unmetered network the mask and router are mirrored onto the
							// UpnpDeviceManager entry; a mask change there sets needNotification,
							// answered by one event after the lock is released.
							if (!WAApplication.instance.isNetworkMetered) {
								DeviceItem orgDev = UpnpDeviceManager.getInstance().getDevice(old.uuid);
									
								if (orgDev != null) {
									if (!orgDev.maskState.equals(old.maskState)) {
										orgDev.maskState = old.maskState;
										needNotification = true;
									}
									orgDev.router = old.router;
								}
							}
							
							// Volume goes through setVolumeAndNotify, so each slave's change also
							// raises its group-volume event.
							old.playerStatus.updateChannel(newSlave.playerStatus.channel);
							old.playerStatus.setVolumeAndNotify(newSlave.playerStatus.volume);
							
							PlayerStatus slaveStatus = old.playerStatus;
							String mute = newSlave.playerStatus.muteState;
							
							if (!slaveStatus.muteState.equals(mute)) {
								slaveStatus.muteState = mute;
								slaveStatus.notifyUpdate("mute update ");
							}
							
							old.playerStatus.updateBattery(newSlave.playerStatus.charging, newSlave.playerStatus.batteryLevel);
							// Cleared so the removal pass keeps this slave.
							old.staleFlag = 0;
														
							String routerId = old.uuid;
							if (routerId != null && routerId.length() != 0) {
								EventTag eventTag = new EventTag();
								eventTag.name = routerId;
								EventNotifier.getInstance().notifyDragUiAll(eventTag);
							}
							
							if (routerId != null && routerId.length() != 0) {
								EventTag eventTag = new EventTag();
								eventTag.name = routerId;
								EventNotifier.getInstance().notifyDragUiAlbumCover(eventTag);
							}

							break;
						}
					}
					

					if (!matched) {
						// The parsed item itself is stored, its router already set to this
						// master's uuid.
						MultiRoomDeviceStore.getInstance().addDevice(newSlave.uuid, newSlave);
						addedJson.add(newSlave);

						String routerId = newSlave.uuid;
						if (routerId != null && routerId.length() != 0) {
							EventTag eventTag = new EventTag();
							eventTag.name = routerId;
							EventNotifier.getInstance().notifyDragUiSlaveAdd(eventTag);
						}
					}
				}

				// slaveList -> local
				for (int i = 0; i < oldList.size(); i++) {
					DeviceItem old = oldList.get(i);
					// Whatever the new list did not report is still stale here and is dropped from
					// the store.
					if (old.staleFlag == 1) {
						Log.d("slaveConfig"," isChecking ...devinfoExt remove #1" + old.ssid + ",uuid==>" + old.uuid);

						MultiRoomDeviceStore.getInstance().removeDevice(old.uuid);
						
						String routerId = old.uuid;
						if (routerId != null && routerId.length() != 0) {
							EventTag eventTag = new EventTag();
							eventTag.name = routerId;
							EventNotifier.getInstance().notifyDragUiSlaveRemoved(eventTag);
						}
					}
				}
				
				} finally {
					MultiRoomDeviceStore.getInstance().unlock();
				}
				
				if (needNotification) {
					if (uuid.length() != 0) {
						EventTag eventTag = new EventTag();
						eventTag.name = uuid;
						EventNotifier.getInstance().notifyDragUiSlaveAdd(eventTag);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Null is ignored, and the value is dropped while playStatusTimer is not ready unless
	 * retryCount is 1000 or more.
	 */
	public final void updatePlayStatus(String status) {
		if (status == null) {
			return;
		}

		if (playStatusTimer.isReady() || retryCount >= 1000) {
			
			if (!playStatus.equals(status)) {
				playStatus = status;

				DeviceItem orgDev = UpnpDeviceManager.getInstance().getDevice(uuid);
				if (status.equals("PLAYING")) {
					// When a RadioNet stream starts, the "title-playUri" key is matched against
					// the device's radioKey; wired is set so a repeated PLAYING does not report
					// the stream again while it stays true.
					if (source.equals("RadioNet")) {
						String title = currentTrack.title + "-" + currentTrack.playUri;
						if (orgDev != null && title.equals(orgDev.radioKey) && !orgDev.wired) {
							orgDev.wired = true;
							orgDev.playing = true;
							ContentLoader loader = new ContentLoader();
							
							new StringBuilder("android ").append(Build.VERSION.RELEASE);
							loader.load(WAApplication.instance.getApplicationContext(), currentTrack,
							PlayerMessages.STREAM_STARTED, "" + 0, "Radio.net Android Free 1.8", "stream", "1", "" + System.currentTimeMillis(),
							"" + 0, null);
						}
					}
				}
				
				
				notifyUpdate("play status update");
				EventTag eventTag = new EventTag();
				eventTag.name = uuid;
				dispatchUpdate("play status update", eventTag);

				MenuModel.getInstance().notifyFragmentHide();
			}
		}

	}

	/**
	 * Touches playStatusTimer, the guard updatePlayStatus checks, then applies the device's value
	 * with no gate.
	 */
	public final void updatePlayStatusFromDevice(String status) {
		playStatusTimer.touch();
		if (!playStatus.equals(status)) {
			playStatus = status;

			notifyUpdate("play status update");
			EventTag eventTag = new EventTag();
			eventTag.name = uuid;
			dispatchUpdate("play status update", eventTag);
			MenuModel.getInstance().notifyFragmentHide();
		}
	}

	/**
	 * Levels above 100 are stored as 100 and any other value as given, e.g. 150 gives 100, 42
	 * stays 42 and -5 stays -5; the event is sent only when level or charging is nonzero.
	 */
	public final void updateBattery(int chargingState, int level) {
		charging = chargingState;
		if (level != 0) {
			if (level >= 100) {
				batteryLevel = 100;
			} else {
				batteryLevel = level;
			}
		} else if (level == 0) {
			batteryLevel = level;
		}

		if (batteryLevel != 0 || charging != 0) {
			EventTag eventTag = new EventTag();
			eventTag.name = uuid;
			dispatchUpdate("Action_Update_DragUI_Battery", eventTag);
		}
	}

	/**
	 * Stores the value and always raises both the generic event and the firmware event, even if
	 * the version is unchanged.
	 */
	public final void updateVersion(int version) {
		firmwareVersion = version;
		EventTag eventTag = new EventTag();
		eventTag.name = uuid;
		dispatchUpdate("Action_Update_DragUI_Version", eventTag);
		dispatchUpdate("Update_Firmware_Fabriq", eventTag);
	}

	public final void updateTrackSource(String source) {
		String oldSource = trackSource;

		try {
			// Round-trips the string through its UTF-8 bytes, decoding them with the platform
			// default charset.
			source = new String(source.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		DeviceItem orgDev = WAApplication.instance.activeDevice;

		if (!oldSource.equals(source)) {
			trackSource = source;

			notifyUpdate("tracksource update ");

			// The menu source id follows a new source only for the active device.
			if (orgDev != null && uuid.length() != 0 && uuid.equals(orgDev.uuid)) {
				int type = SourceUtils.sourceTypeOf(source);
				MenuModel.getInstance().getSourceState().setId(type);
				MenuModel.getInstance().refreshSources();
				MenuModel.getInstance().notifyLocMusicBars();
			}
		} else {
			// An unchanged source still resyncs the menu when its id differs from this source's
			// type.
			if (isCurrentDevice()) {
				int type = SourceUtils.sourceTypeOf(source);
				int ct = MenuModel.getInstance().getSourceState().getId();
				if (type != ct) {
					MenuModel.getInstance().getSourceState().setId(type);
					MenuModel.getInstance().refreshSources();
					MenuModel.getInstance().notifyLocMusicBars();
				}
			}
		}
	}

	/**
	 * Does nothing unless this is the active device. Names must match exactly, trailing space
	 * included; any other name, such as "mute update " or "tracksource update ", goes to
	 * updateAll. The broadcast Intent uses the name itself as its action and carries the uuid as
	 * DeviceUUID.
	 */
	private void notifyUpdate(String name) {
		if (isCurrentDevice()) {
			if (name.equals("play status update")) {
				PlayerNotifier.getInstance().updatePlayStatus("");
			} else if (name.equals("tick time update ")) {
				PlayerNotifier.getInstance().updateSeekTime("");
			} else if (name.equals("volume update ")) {
				PlayerNotifier.getInstance().updateVolume("");
			} else if (name.equals("play mode update ")) {
				PlayerNotifier.getInstance().updatePlayMode("");
			} else if (name.equals("album info update ")) {
				PlayerNotifier.getInstance().updateAlbumInfo("");
			} else if (name.equals("channel update ")) {
				PlayerNotifier.getInstance().updateChannel("");
			} else {
				PlayerNotifier.getInstance().updateAll("");
			}

			Intent intent = new Intent();
			intent.setAction(name);
			intent.putExtra("DeviceUUID", uuid);
			WAApplication.instance.sendBroadcast(intent);
		}
	}

	public final void updateChannel(int channel) {
		if (this.channel != channel) {
			this.channel = channel;
			notifyUpdate("channel update ");

			EventTag eventTag = new EventTag();
			eventTag.name = uuid;
			dispatchUpdate("Action_Update_DragUI_Channel", eventTag);
		}
	}

	private boolean isCurrentDevice() {
		DeviceItem orgDev = WAApplication.instance.activeDevice;
		boolean isCurrentDevice = orgDev != null && uuid.length() != 0 && uuid.equals(orgDev.uuid) ;
		
		return isCurrentDevice;
	}

	/**
	 * Only the volume, channel and firmware names have their own events; every other name, e.g.
	 * "play status update" or "Action_Update_DragUI_Battery", is raised through notifyDragUiAll.
	 */
	private void dispatchUpdate(String update, EventTag eventTag) {
		if (uuid.length() != 0) {
			if (update.equals("Action_Update_DragUI_Volume")) {
				EventNotifier.getInstance().notifyDragUiVolume(eventTag);
			} else if (update.equals("Action_Update_DragUI_Channel")) {
				EventNotifier.getInstance().notifyDragUiChannel(eventTag);
			} else if (update.equals("Update_Firmware_Fabriq")) {
				EventNotifier.getInstance().notifyFirmwareUpdate(eventTag);
			}else {
				EventNotifier.getInstance().notifyDragUiAll(eventTag);
			}
		}
	}

	/**
	 * Gated by playModeTimer like the other polled setters; applyPlayMode sets the same value with
	 * no gate.
	 */
	public final void updatePlayMode(int mode) {

		if (playModeTimer.isReady() || retryCount >= 1000) {
			if (playMode != mode) {
				playMode = mode;
				notifyUpdate("play mode update ");
			}
		}

	}

	public final void setUpdateTime(long time) {
		if (updateTime != time) {
			updateTime = time;
		}
	}

	public final void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public final int getBatteryLevel() {
		return batteryLevel;
	}

	public final void applyPlayMode(int mode) {
		if (playMode != mode) {
			playMode = mode;
			notifyUpdate("play mode update ");
		}
	}

	/**
	 * Gated by tickTimer; while BottomPlayFragment.isPanelCollapsed is true the value is still
	 * stored but no notification is sent.
	 */
	public final synchronized void updateTickTime(long time) {
		if (tickTimer.isReady() || retryCount >= 1000) {
			if (tickTime != time) {
				tickTime = time;
				if (!BottomPlayFragment.isPanelCollapsed) {
					notifyUpdate("tick time update ");	
				}
			}
		}
	}

	public final int getCharging() {
		return charging;
	}

	/**
	 * Needs tickTimer inactive and tickGuardTimer ready (or the retryCount bypass), and notifies
	 * whatever the panel state.
	 */
	public final synchronized void updateTickTimeGuarded(long time) {
		if (!tickTimer.isActive() && (tickGuardTimer.isReady() || retryCount >= 1000)) {
			if (tickTime != time) {
				tickTime = time;
				notifyUpdate("tick time update ");
			}
		}
	}

	public final void setAlbumCover(String cover) {
		if (!albumCover.equals(cover)) {
			albumCover = cover;
		}
	}

	public final int getVersion() {
		return firmwareVersion;
	}

	/**
	 * Touches tickTimer, which the two other tick setters consult, and applies the value with no
	 * gate.
	 */
	public final synchronized void forceTickTime(long time) {
		tickTimer.touch();
		if (tickTime != time) {
			tickTime = time;
			notifyUpdate("tick time update ");
		}
	}

	/**
	 * Sets the ordering baseline for the message updaters; it must parse as an int, since both run
	 * Integer.parseInt on it.
	 */
	public final synchronized void setLastMessageTime(String time) {
		lastMessageTime = time;
	}

	public final String getUuid() {
		return uuid;
	}

	public final long getUpdateTime() {
		return updateTime;
	}

	public final long getTickTime() {
		return tickTime;
	}

	public final int getPlayMode() {
		return playMode;
	}

	/**
	 * Null is ignored; a change notifies only the active device's listeners, with no EventNotifier
	 * event.
	 */
	public final void updateMute(String muteState) {
		if (muteState != null && !this.muteState.equals(muteState)) {
			this.muteState = muteState;
			notifyUpdate("mute update ");
		}
	}



	public final int getVolume() {
		return volume;
	}

	public final String getAlbumCover() {
		return albumCover;
	}

	/**
	 * Stores the source and notifies without comparing to the old value, and uses setIdOnce
	 * instead of setId for the menu.
	 */
	public final void setTrackSourceFromDevice(String source) {
		trackSourceFlagCounter.set(1);
		trackSource = source;
		
		int type = SourceUtils.sourceTypeOf(source);
		MenuModel.getInstance().getSourceState().setIdOnce(type);
		
		notifyUpdate("tracksource update ");
	}

	public final int getChannel() {
		return channel;
	}

	/**
	 * currentTrack.sourceType is rewritten on every call; a new source only picks the parser for
	 * the next metadata string that differs from metadataJson.
	 */
	public final void updateSource(String source) {
		String oldSource = this.source;
		currentTrack.sourceType = source;
		if (!oldSource.equals(source)) {
			this.source = source;
			notifyUpdate("tracksource update ");
		}
	}

	public final String getPlayStatus() {
		return playStatus;
	}

	public final String getTrackSource() {
		return trackSource;
	}

	public final String getSource() {
		return source;
	}
	
	/**
	 * Counts paused as playing; any other status, e.g. "STOPPED", gives false.
	 */
	public final boolean isPlaying() {
		return playStatus != null 
				&& (playStatus.equals("PLAYING") || playStatus.equals("PAUSED_PLAYBACK"));
	}
		
}
