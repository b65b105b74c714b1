/*
 * Start screen that launches the Player activity when the user touches the start image or, on
 * devices where shake detection is supported, shakes the device. The layout, both listeners and a
 * new ShakeListener are built in onStart, so they are rebuilt each time the activity becomes
 * visible again. Shake detection is resumed in onResume and paused in onPause, and analytics
 * tracking is started in onStart and stopped in onStop.
 */
package com.veltanix.swamiroberts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.analytics.tracking.android.EasyTracker;

public class SwamiRoberts extends Activity {
    private static final String SUBSYSTEM_TAG = "SwamiRoberts";
    /**
     * Every Log.d call here is guarded by this constant, so setting it false silences all logging
     * from this class.
     */
    private static final boolean DEBUG = true;
    
	private ShakeListener mShaker;
	private ImageView startImage;
	/**
	 * Holds this activity so the anonymous listeners can launch Player from it.
	 */
	Activity context;
	Intent player;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	if (DEBUG) Log.d(SUBSYSTEM_TAG, "onCreate");
        super.onCreate(savedInstanceState);
    }
    
	@Override
	public void onStart() {
		if (DEBUG) Log.d(SUBSYSTEM_TAG, "onStart");
		super.onStart();
		
		// create screen
		setContentView(R.layout.main);
		
        // start Google Analytics tracker
        EasyTracker.getInstance().activityStart(this); 
        
        // start main screen
		context = this;
		startImage = findViewById(R.id.startImage);
        startImage.setOnTouchListener( new View.OnTouchListener() {
        	public boolean onTouch(View v, MotionEvent event) {
        		if (DEBUG) Log.d(SUBSYSTEM_TAG, "onTouch detected");
        		player = new Intent ( context, Player.class );
                if (DEBUG) Log.d(SUBSYSTEM_TAG, "starting player");
        		context.startActivityIfNeeded ( player, 0 );
        		// Returning false leaves the touch event unconsumed.
        		return false;
        	}
        } );

    	// Shake detection
		mShaker = new ShakeListener( this );
		// The shake callback is attached only when supported, yet onResume and onPause still call
		// resume and pause on the listener.
		if( mShaker.isSupported( ) ) {
	        mShaker.setOnShakeListener(new ShakeListener.OnShakeListener() {
	            public void onShake() {
	                if (DEBUG) Log.d(SUBSYSTEM_TAG, "SHAKE");
                    player = new Intent ( context, Player.class );
                    if (DEBUG) Log.d(SUBSYSTEM_TAG, "starting player");
                    context.startActivityIfNeeded ( player, 0 );
	            }
	        });
		}     
	}
	
	@Override
	public void onRestart() {
		if (DEBUG) Log.d(SUBSYSTEM_TAG, "onRestart");
		super.onRestart();
	}
	
	@Override
	public void onResume() {
		if (DEBUG) Log.d(SUBSYSTEM_TAG, "onResume");
		// shake detection
		mShaker.resume();
		super.onResume();
		// orientation reporting
		WindowManager windowManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		int orient = display.getOrientation();
		int w = display.getWidth();
		int h = display.getHeight();
		// The orientation and size values are only logged, not used.
		if (DEBUG) Log.d(SUBSYSTEM_TAG, "orient = " + orient + ", w,h = " + w + "," + h);
	}
	
	@Override
	public void onPause() {
		if (DEBUG) Log.d(SUBSYSTEM_TAG, "onPause");
		mShaker.pause();
		super.onPause();
	}
	
	@Override
	public void onStop() {
		if (DEBUG) Log.d(SUBSYSTEM_TAG, "onStop");
	    super.onStop();
	    // Pairs with activityStart in onStart.
	    EasyTracker.getInstance().activityStop(this);  
	}
	
	@Override
	public void onBackPressed() {
		if (DEBUG) Log.d(SUBSYSTEM_TAG, "onBackPressed");
		finish();
	}

	@Override
	protected void onDestroy() {
		if (DEBUG) Log.d(SUBSYSTEM_TAG, "onDestroy");
		super.onDestroy();
	}
}
