// Stand-in for the pull-to-refresh library's Mode, named as some callers import it; the values are those of p.
package com.pulltorefresh.library.view;

public final class Mode {
	public static final p DISABLED = p.DISABLED;
	public static final p PULL_FROM_END = p.PULL_FROM_END;
	public static final p BOTH = p.BOTH;

	private Mode() {
	}
}
