package org.teleal.cling.support.d.a.a;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * One alarm of the speaker's AlarmClock: its name, the queue (or preset key) it plays, the time,
 * volume, repeat days and whether it is on.
 */
public final class AlarmClockEntry {
	private String name = "";
	private String queueName = "";
	private String time = "";
	private String days = "";
	private String volume = "50";
	private AlarmEnable enable = AlarmEnable.Enable;
	private AlarmMode mode = AlarmMode.PlayQueue;
	private AlarmTrigger trigger = AlarmTrigger.Once;

	public AlarmClockEntry() {
	}

	/** Alarm name. */
	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name == null ? "" : name;
	}

	/** Alarm time, "yyyy-MM-dd HH:mm:ss". */
	public final String getTime() {
		return time;
	}

	public final void setTime(String time) {
		this.time = time == null ? "" : time;
	}

	/** The alarm time in local time (see toLocalTime(String)); the stored text when it does not parse. */
	public final String getLocalTime() {
		String local = toLocalTime(time);
		return local != null ? local : time;
	}

	public final void setDays(String days) {
		this.days = days == null ? "" : days;
	}

	/** Repeat days. */
	public final String getDays() {
		return days;
	}

	/** Queue name (or preset key index) the alarm plays. */
	public final void setQueueName(String queueName) {
		this.queueName = queueName == null ? "" : queueName;
	}

	public final String getQueueName() {
		return queueName;
	}

	/** Volume, 0..100, as text. */
	public final void setVolume(String volume) {
		this.volume = volume == null ? "" : volume;
	}

	public final String getVolume() {
		return volume;
	}

	public final void setVolume(int volume) {
		this.volume = String.valueOf(volume);
	}

	public final AlarmEnable getEnable() {
		return enable;
	}

	public final void setEnable(AlarmEnable enable) {
		this.enable = enable;
	}

	public final AlarmMode getMode() {
		return mode;
	}

	public final void setMode(AlarmMode mode) {
		this.mode = mode;
	}

	public final AlarmTrigger getTrigger() {
		return trigger;
	}

	public final void setTrigger(AlarmTrigger trigger) {
		this.trigger = trigger;
	}

	/**
	 * A UTC "yyyy-MM-dd HH:mm:ss" as local time in the same form; null when it does not parse.
	 */
	public static String toLocalTime(String utc) {
		if (utc == null) {
			return null;
		}
		try {
			SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			in.setTimeZone(TimeZone.getTimeZone("UTC"));
			Date date = in.parse(utc.trim());
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
		} catch (Exception e) {
			return null;
		}
	}
}
