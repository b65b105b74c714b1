/*
 * Turns raw accelerometer readings into single shake callbacks. resume registers this object with
 * the SensorManager and pause removes it, so events arrive only between those calls. Each event's
 * vector length is compared with a multiple of gravity. A separate time gap merges the many events
 * of one gesture into one onShake call.
 */
package com.veltanix.swamiroberts;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.util.Log;

/**
 * Watches the accelerometer and calls OnShakeListener.onShake once for each shake: a movement
 * whose force is well beyond the pull of gravity. Events within SHAKE_GAP_MS of a shake belong
 * to the same gesture and are ignored.
 */
public class ShakeListener implements SensorEventListener {
	private static final String SUBSYSTEM_TAG = "ShakeListener";
	private static final boolean DEBUG = true;

	/**
	 * 2.5 times GRAVITY_EARTH is about 24.5 m/s². A phone at rest reads about 9.81, so it never
	 * passes. A reading of (30, 25, 9.8) gives sqrt(1621.04), about 40.3, which does.
	 */
	private static final float SHAKE_THRESHOLD = 2.5f * SensorManager.GRAVITY_EARTH;
	private static final long SHAKE_GAP_MS = 1000;

	public interface OnShakeListener {
		public void onShake();
	}

	private SensorManager mSensorMgr;
	private Sensor mAccelerometer;
	private OnShakeListener mShakeListener = null;
	/**
	 * Starting at minus the gap makes now - mLastShake equal now + 1000. That is above 1000 for
	 * any positive uptime, so the very first shake is never held back.
	 */
	private long mLastShake = -SHAKE_GAP_MS;

	public ShakeListener(Context context) {
		mSensorMgr = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		mAccelerometer = mSensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (DEBUG) Log.d(SUBSYSTEM_TAG, "accelerometer = " + mAccelerometer);
	}

	public boolean isSupported() {
		return mAccelerometer != null;
	}

	public void setOnShakeListener(OnShakeListener listener) {
		mShakeListener = listener;
	}

	public void resume() {
		if (DEBUG) Log.d(SUBSYSTEM_TAG, "resume");
		if (isSupported()) {
			// Registration happens only when a sensor exists. Without one, resume is a no-op and
			// no events ever arrive.
			mSensorMgr.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	public void pause() {
		if (DEBUG) Log.d(SUBSYSTEM_TAG, "pause");
		// Unregisters without checking isSupported, so pause also runs when no accelerometer was
		// found or resume was never called.
		mSensorMgr.unregisterListener(this);
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		// The magnitude includes gravity, so the threshold must stay well above 9.81 or resting
		// readings would count as shakes.
		double force = Math.sqrt(x * x + y * y + z * z);
		long now = SystemClock.uptimeMillis();
		// The gap is measured from the last accepted shake, not the last strong event. Continuous
		// shaking fires again once every 1000 ms instead of being held off indefinitely.
		if (force > SHAKE_THRESHOLD && now - mLastShake > SHAKE_GAP_MS) {
			if (DEBUG) Log.d(SUBSYSTEM_TAG, "shake, force = " + force);
			// Updated before the null check, so a shake with no listener set still starts a new
			// gap window.
			mLastShake = now;
			if (mShakeListener != null) {
				mShakeListener.onShake();
			}
		}
	}
}
