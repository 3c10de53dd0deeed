package com.galsaza.app;

import android.app.ActivityManager;
import android.os.Debug;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

/**
 * Not a test: the system's part that Robolectric leaves out (set up for every test in
 * robolectric.properties). On a phone getProcessMemoryInfo gives one entry per process asked for.
 */
@Implements(ActivityManager.class)
public class SystemActivityManager extends ShadowActivityManager {
	@Implementation
	protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
		Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
		Runtime heap = Runtime.getRuntime();
		for (int i = 0; i < pids.length; i++) {
			infos[i] = new Debug.MemoryInfo();
			infos[i].dalvikPrivateDirty = (int) ((heap.totalMemory() - heap.freeMemory()) / 1024);
		}
		return infos;
	}
}
