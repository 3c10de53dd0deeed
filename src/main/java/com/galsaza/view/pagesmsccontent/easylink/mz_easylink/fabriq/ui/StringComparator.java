/*
 * Orders strings by String.compareTo, which compares character codes, so uppercase letters sort
 * before lowercase ones.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.ui;

import java.util.Comparator;

final class StringComparator implements Comparator {
	final DevSettingInfoFragment fragment;

	public StringComparator(DevSettingInfoFragment fragment) {
		this.fragment = fragment;
	}

	public final int compare(Object o1, Object o2) {
		return ((String) o1).compareTo((String) o2);
	}
	
}
