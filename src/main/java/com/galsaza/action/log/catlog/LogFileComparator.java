/*
 * Orders log files so that the service's current log comes first and the rest follow by the date
 * in their names, oldest first, parsed with the service's shared date format.
 */
package com.galsaza.action.log.catlog;

import java.io.File;
import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;

final class LogFileComparator implements Comparator {
	
	final LogCatService service;
	
	LogFileComparator(LogCatService service) {
		this.service = service;
	}

	private int compareFiles(File lhs, File rhs) {
		// A name equal to currentLogName wins before any date parsing, so the current file sorts
		// first even if its date cannot be read.
		if (service.currentLogName.equals(lhs.getName())) {
			return -1;
		} else if (service.currentLogName.equals(rhs.getName())) {
			return 1;
		}
		String lhsDate = LogCatService.extractDate(lhs.getName());
		String rhsDate = LogCatService.extractDate(rhs.getName());
		try {
			Date lhsDate2 = service.dateFormat.parse(lhsDate);
			Date rhsDate2 = service.dateFormat.parse(rhsDate);
			if (lhsDate2.before(rhsDate2)) {
				return -1;
			} else if (lhsDate2.equals(rhsDate2)) {
				return 0;
			}
		} catch (ParseException e) {
			// A date that cannot be parsed makes the pair compare equal.
			return 0;
		}
		return 1;
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareFiles((File) o1, (File) o2);
	}
}
