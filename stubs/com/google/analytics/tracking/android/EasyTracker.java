/*
 * Stand-in for Google Analytics v2's EasyTracker, which no registry here serves. Analytics is an
 * outside service and is not rebuilt: this class sends nothing anywhere, it only logs each
 * activity start and stop that the app reports, so a run shows every visible period.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.util.Log;

public class EasyTracker {
	private static final String SUBSYSTEM_TAG = "EasyTracker";

	private static EasyTracker instance = null;

	public static EasyTracker getInstance() {
		if (instance == null) {
			instance = new EasyTracker();
		}
		return instance;
	}

	public void activityStart(Activity activity) {
		Log.d(SUBSYSTEM_TAG, "activityStart " + activity.getClass().getName());
	}

	public void activityStop(Activity activity) {
		Log.d(SUBSYSTEM_TAG, "activityStop " + activity.getClass().getName());
	}
}
