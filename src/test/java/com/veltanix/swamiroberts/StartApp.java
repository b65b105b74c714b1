/*
 * Replays one user session in order. It launches the main screen, taps it, and builds Player from
 * the intent the tap produced. It then completes clips until Player finishes and restarts the main
 * screen.
 */
package com.veltanix.swamiroberts;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric hosts the app here as Android would. It launches the main screen, taps
 * the start image, runs the Player that the app asks for until its fortune ends, and brings the
 * main screen back, with the app's log on stdout. Surefire's default run leaves it out; start it
 * with  mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void run() {
		// Sends every Log call, the app's included, to the console instead of keeping it only in
		// ShadowLog.
		ShadowLog.stream = System.out;
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		ActivityController<SwamiRoberts> main = Robolectric.buildActivity(SwamiRoberts.class, launcher).setup();

		main.get().findViewById(R.id.startImage).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		Intent asked = shadowOf(main.get()).getNextStartedActivity();
		// Ordered as Android does it: the caller pauses, the new activity is created and resumed,
		// and only then is the caller stopped.
		main.pause();
		ActivityController<Player> player = Robolectric.buildActivity(Player.class, asked).setup();
		main.stop();

		// Each pass completes whatever clip is current. The loop never ends if Player does not
		// finish after its clips.
		while (!player.get().isFinishing()) {
			VideoView vview = player.get().findViewById(R.id.vview);
			shadowOf(vview).getOnCompletionListener().onCompletion(null);
		}
		player.pause().stop().destroy();
		main.restart().resume();
	}
}
