// Stand-in for the pull-to-refresh library's Mode under the name PullMode; the values are those of p.
package com.pulltorefresh.library.view;

public final class PullMode {
	public static final p PULL_FROM_END = p.PULL_FROM_END;
	public static final p BOTH = p.BOTH;

	private PullMode() {
	}
}
