// Stand-in for the pull-to-refresh library's Mode enum (obfuscated name p), written from this app's callers.
package com.pulltorefresh.library.view;

public enum p {
	DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

	final boolean canPullStart() {
		return this == PULL_FROM_START || this == BOTH;
	}

	final boolean canPullEnd() {
		return this == PULL_FROM_END || this == BOTH;
	}
}
