package com.galsaza.view.alarm.model;

/**
 * One entry of an alarm picker wheel (hour, minute or AM/PM). The text is both what the wheel
 * draws and the value the pick listeners read; equals also matches a plain String of the same
 * text, so a wheel can be scrolled to a value by its text.
 */
public class AlarmPickItem {
	private final String text;

	public AlarmPickItem(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public String getLabel() {
		return text;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof AlarmPickItem) {
			return text == null ? ((AlarmPickItem) o).text == null : text.equals(((AlarmPickItem) o).text);
		}
		return o instanceof String && o.equals(text);
	}

	@Override
	public int hashCode() {
		return text == null ? 0 : text.hashCode();
	}
}
