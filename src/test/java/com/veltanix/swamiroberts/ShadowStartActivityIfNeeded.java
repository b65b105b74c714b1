/*
 * Makes startActivityIfNeeded observable in tests by forwarding it to startActivityForResult,
 * which Robolectric records, so getNextStartedActivity can return the intent.
 */
package com.veltanix.swamiroberts;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

/**
 * Robolectric sends Activity.startActivityIfNeeded to a task manager that does nothing; this
 * shadow hands it to startActivityForResult, which Robolectric records as a started activity.
 */
@Implements(Activity.class)
public class ShadowStartActivityIfNeeded extends ShadowActivity {
	@RealObject private Activity realActivity;

	@Implementation
	protected boolean startActivityIfNeeded(Intent intent, int requestCode) {
		realActivity.startActivityForResult(intent, requestCode);
		// Always reports that the activity was started, so callers never take their not-started
		// branch.
		return true;
	}
}
