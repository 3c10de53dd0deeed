package com.galsaza.view.alarm.model;

/**
 * One row of the repeat-day list: the day name and whether it is ticked (1) or not (0).
 */
public class RateItem {
	public String name;
	public int state = 0;
}
