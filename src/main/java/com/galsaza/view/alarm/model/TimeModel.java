package com.galsaza.view.alarm.model;

/**
 * Alarm time as picked on the wheels: hour and minute as text (12-hour clock) and the AM flag.
 */
public class TimeModel {
	private String hour = "0";
	private String minute = "0";
	private boolean am = true;

	public String getHour() {
		return hour;
	}

	public void setHour(String hour) {
		this.hour = hour;
	}

	public String getMinute() {
		return minute;
	}

	public void setMinute(String minute) {
		this.minute = minute;
	}

	public boolean isAm() {
		return am;
	}

	public void setAm(boolean am) {
		this.am = am;
	}
}
