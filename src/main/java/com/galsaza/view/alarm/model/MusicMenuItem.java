package com.galsaza.view.alarm.model;

/**
 * One source in the alarm music menu: the source key (for example "TuneIn" or "PresetSongs"),
 * its title and the row type.
 */
public class MusicMenuItem {
	private String key;
	private String title;
	private int type;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
