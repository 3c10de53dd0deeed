// Stand-in for the bundled progress indicator's listener, written from this app's callers.
package com.views.view.progress;

public interface ProgressChangeListener {
	/** The progress moves while keys are still being pressed. */
	boolean onProgressChanging(int progress);

	/** The keys have been let alone for a moment: progress is the final value. */
	boolean onProgressChanged(int progress);
}
