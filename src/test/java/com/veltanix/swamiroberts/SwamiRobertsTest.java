/*
 * Checks the main screen's start image and its shake trigger by feeding synthetic accelerometer
 * events through the shadow SensorManager. launch stores the controller, sensor shadow and sensor
 * that accelerate and startedActivity then reuse. Each started Player is read from the activity's
 * shadow.
 */
package com.veltanix.swamiroberts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class SwamiRobertsTest {
	private ActivityController<SwamiRoberts> controller;
	private ShadowSensorManager sensors;
	private Sensor accelerometer;

	/** Launches the main screen, with an accelerometer when asked for one. */
	private SwamiRoberts launch(boolean withAccelerometer) {
		controller = Robolectric.buildActivity(SwamiRoberts.class);
		// The sensor must be added before setup, because the shake detector looks up the
		// accelerometer while the activity is created.
		sensors = shadowOf((SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE));
		if (withAccelerometer) {
			accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
			sensors.addSensor(accelerometer);
		}
		return controller.setup().get();
	}

	private void accelerate(float x, float y, float z) {
		// Goes only to listeners registered now, so after pause the event reaches nothing.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {x, y, z}).build());
	}

	private String startedActivity() {
		Intent started = shadowOf(controller.get()).getNextStartedActivity();
		// getNextStartedActivity removes the intent it returns, so a second call without a new
		// start gives null.
		return started == null ? null : started.getComponent().getClassName();
	}

	@Test
	public void showsStartImageAndTapStartsPlayer() {
		SwamiRoberts main = launch(true);
		ImageView startImage = main.findViewById(R.id.startImage);
		assertEquals(R.drawable.mainimage_853x640, shadowOf(startImage.getDrawable()).getCreatedFromResId());

		startImage.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals(Player.class.getName(), startedActivity());
	}

	@Test
	public void shakeStartsPlayer() {
		launch(true);
		// The magnitude is about 40.3, above the 24.5 threshold.
		accelerate(30f, 25f, 9.8f);
		assertEquals(Player.class.getName(), startedActivity());
	}

	@Test
	public void restGentleMovesAndOneGestureFireNoMoreThanOnce() {
		launch(true);
		accelerate(0f, 0f, SensorManager.GRAVITY_EARTH);
		// sqrt(134) is about 11.6, well below 24.5, so neither event fires.
		accelerate(3f, 2f, 11f);
		assertNull(startedActivity());

		accelerate(30f, 0f, 9.8f);
		// Both readings are about 31.6, but the second falls within 1000 ms of the first, so only
		// one Player start is recorded.
		accelerate(-30f, 0f, 9.8f);
		assertEquals(Player.class.getName(), startedActivity());
		assertNull(startedActivity());

		// Robolectric's clock moves forward here by 1500 ms, past the 1000 ms gap, so the next
		// strong reading fires again.
		SystemClock.sleep(1500);
		accelerate(30f, 0f, 9.8f);
		assertEquals(Player.class.getName(), startedActivity());
	}

	@Test
	public void pauseUnregistersAndResumeRegistersAgain() {
		launch(true);
		// The one listener is the shake detector, registered on resume.
		assertEquals(1, sensors.getListeners().size());
		controller.pause();
		assertTrue(sensors.getListeners().isEmpty());
		accelerate(30f, 25f, 9.8f);
		assertNull(startedActivity());
		controller.resume();
		assertEquals(1, sensors.getListeners().size());
	}

	@Test
	public void withoutAccelerometerTheScreenOpensAndPauseResumeAreHarmless() {
		SwamiRoberts main = launch(false);
		assertTrue(sensors.getListeners().isEmpty());
		// pause still unregisters with no sensor, and this must not throw or finish the activity.
		controller.pause().resume().pause().stop();
		assertFalse(main.isFinishing());
	}
}
