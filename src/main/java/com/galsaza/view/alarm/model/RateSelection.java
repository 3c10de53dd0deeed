package com.galsaza.view.alarm.model;

/**
 * Repeat setting of an alarm: seven day flags (index 0 is Monday ... 6 is Sunday), kept as the
 * device's "d:d:d:d:d:d:d" string of 0/1 values, plus the once flag and the enabled flag.
 */
public class RateSelection {
	private final boolean[] days = new boolean[7];
	private boolean once = true;
	private boolean enabled = false;

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isOnce() {
		return once;
	}

	public void setOnce(boolean once) {
		this.once = once;
	}

	/**
	 * Reads a "1:0:1:..." string; missing or unknown entries count as not selected. With no day
	 * selected the alarm is a one-time alarm.
	 */
	public void setRepeat(String repeat) {
		String[] parts = repeat == null ? new String[0] : repeat.split(":");
		for (int i = 0; i < days.length; i++) {
			days[i] = i < parts.length && "1".equals(parts[i].trim());
		}
		once = !hasRates();
	}

	public void setRepeatDays(String repeat) {
		setRepeat(repeat);
	}

	public void setSelection(String repeat) {
		setRepeat(repeat);
	}

	public String getRepeatDays() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < days.length; i++) {
			if (i > 0) {
				sb.append(':');
			}
			sb.append(days[i] ? '1' : '0');
		}
		return sb.toString();
	}

	public String getSelection() {
		return getRepeatDays();
	}

	public boolean isDaySelected(int day) {
		return day >= 0 && day < days.length && days[day];
	}

	public boolean containsRate(int day) {
		return isDaySelected(day);
	}

	public boolean hasRates() {
		for (boolean d : days) {
			if (d) {
				return true;
			}
		}
		return false;
	}

	public void addRate(int day) {
		if (day >= 0 && day < days.length) {
			days[day] = true;
		}
	}

	public void removeRate(int day) {
		if (day >= 0 && day < days.length) {
			days[day] = false;
		}
	}
}
