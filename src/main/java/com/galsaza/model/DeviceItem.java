/*
 * Holds one speaker's identity, network and grouping fields as a serializable record, with a
 * PlayerStatus for its live playback state. fromJson builds an entry from one element of a group
 * master's slave list. copy makes a second record that shares the status objects of the first.
 */
package com.galsaza.model;

import com.galsaza.model.m.DeviceAlarm;
import com.galsaza.view.pagesdevconfig.DeviceSettings;

import java.io.Serializable;

import org.json.JSONObject;

public class DeviceItem implements Serializable {
	
	public String	name;
	public  String uuid;
	public  String ssid;
	public  String hostName;
	public String  label;
	public  String ip;
	public  String slaveRole = "unkown";
	public  String maskState	= "mask";	//"mask","unmask".
	/**
	 * PlayerStatus.updateSlaves sets this to 1 on every stored slave before scanning a new list
	 * and back to 0 for each one still listed; entries left at 1 are removed.
	 */
	public int staleFlag = 0;
	public  DeviceProperty 	devStatus	= new DeviceProperty();
	public int expired = 0;
	public String version		= "0.0";
	public PlayerStatus playerStatus = new PlayerStatus();

	/**
	 * For a slave built from a master's list, holds that master's uuid.
	 */
	public String router = "";
	public String routerAlias = "";
	
	public boolean online = false;
	public boolean selected = false;
	public String group = "";
	public int sortIndex = 0;
	public int sequence = 0;
	
	public String deviceIcon = "";
	public String deviceModel = "";
	public String deviceSerial = "";
	public String deviceRegion = "";
	
	public boolean connected = false;
	public DeviceSettings settings = new DeviceSettings();
	public long lastSeen = 0;
	public int signal = -1;
	public boolean wired = false;
	public String radioKey = "";
	public int priority = 0;
	public long createdTime = 0;
	public String owner = "";
	public String note = "";
	public String description = "";
	public long startTime = 0;
	public boolean playing = false;
	
	public DeviceAlarm alarmInfo = null;
	
	/**
	 * Reads keys in order and stops at the first missing or mistyped one, returning the item with
	 * only the fields set so far; a "mask" of "0" gives "unmask", any other value such as "1"
	 * gives "mask".
	 */
	public static DeviceItem fromJson(JSONObject json) {
		DeviceItem item = new DeviceItem();
		
		try {
			item.ip = json.getString("ip");
			String mask = json.getString("mask");
			if (mask.equals("0")) {
				item.maskState = "unmask";
			} else {
				item.maskState = "mask";
			}
			item.slaveRole = "slave";
			
			int volume = json.getInt("volume");
			String mute = json.getString("mute");
			int channel = json.getInt("channel");
			item.version = json.getString("version");
			item.uuid = json.getString("uuid");
			item.name = json.getString("name");
			
			item.ssid = json.getString("ssid");

			// Reached only after every key was read, so playerStatus is filled completely or not
			// at all.
			item.playerStatus.setUuid(item.uuid);
			item.playerStatus.updateVolume(volume);
			item.playerStatus.updateMute(mute);
			item.playerStatus.updateChannel(channel);
		} catch (Exception e) {
			
		}
		
		return item;
	}
	
	/**
	 * Only identity, routing and version fields are carried over, the rest keep their defaults;
	 * devStatus and playerStatus are the same objects in both records, so a change through one
	 * shows in the other.
	 */
	public final DeviceItem copy() {
		DeviceItem devItem = new DeviceItem();
		
		devItem.devStatus = this.devStatus;
		devItem.expired = this.expired;
		devItem.ip = this.ip;
		devItem.name = this.name;
		devItem.maskState = this.maskState;
		devItem.router = this.router;
		devItem.routerAlias = this.routerAlias;
		devItem.ssid = this.ssid;
		devItem.uuid = this.uuid;
		devItem.version = this.version;
		devItem.slaveRole = this.slaveRole;
		
		devItem.playerStatus = playerStatus;
		
		return devItem;
	}
	

	@Override
	public String toString() {
		return "DeviceItem [uuid=" + uuid + ", ssidName=" + ssid + ", Name="
				+ name + ", Router=" + router +", RouterAlias=" + 
				routerAlias + ", IP="+ ip + ", pendMask=" + maskState + ", pendSlave=" 
				+ slaveRole	+ ", devStatus=" + devStatus + ", expired=" + expired + ", Version=" + version + "]";
	}
	

}
