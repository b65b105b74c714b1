/*
 * Plays a three-clip video sequence each time the activity resumes: an intro, then a yes or no
 * answer clip, then an outro clip in the device language. onResume picks a scene index that is
 * shared by every parallel name array, rolls yes or no, and calls playVideo. playVideo builds an
 * android.resource URI from videoState and starts the VideoView, and onCompletion calls playVideo
 * again until videoState passes 2, when the activity finishes. A static hasPlayed array, allocated
 * in onStart, makes each scene play once before any scene repeats; onCreate checks that the named
 * raw resources exist but only logs the result.
 */
package com.veltanix.swamiroberts;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.VideoView;

import java.util.Locale;
import java.util.Random;

/**
 * The activity listens to its own VideoView, so the end of each clip drives the next step of the
 * sequence through onCompletion.
 */
public class Player extends Activity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    
	private static final String SUBSYSTEM_TAG = "Player";
	/**
	 * This is a constant of this class, apart from BuildConfig.DEBUG, so the gated logging is
	 * compiled into every build.
	 */
	private static final boolean DEBUG = true;

	/**
	 * Because it is static, this array outlives a single activity instance and keeps the play
	 * history for as long as the process lives. Index i means scene i of intro_clips.
	 */
	private static boolean[] hasPlayed = null;
	/**
	 * Step in the sequence: 0 is the intro, 1 is the answer clip and 2 is the outro. playVideo
	 * raises it after starting each clip and finishes the activity once it is above 2.
	 */
	private int videoState = 0;
	private VideoView vview = null;
	/**
	 * Scene index into every clip array. It is chosen in onResume and read at each of the three
	 * steps.
	 */
	private int randomClip = 0;
	private boolean playYes = true;

	/**
	 * Codes returned by userLanguage; English is also the fallback for any language not listed.
	 */
	private static final int USE_ENGLISH = 1;
	private static final int USE_FRENCH = 2;
	private static final int USE_GERMAN = 3;
	private static final int USE_SPANISH = 4;
	private static final int USE_ITALIAN = 5;
	private static final int USE_DUTCH = 6;

	/**
	 * Raw resource names, kept parallel by index to every array below: entry i of each array
	 * belongs to the same scene. The last entry is the jackpot scene, which playVideo singles out
	 * by index.
	 */
	private String[] intro_clips = {
			"beach_intro",
			"bike_intro",
			"checked_intro",
			"king_intro",
			"scout_intro",
			"ski_eyes_intro",
			"suit_intro",
			"turtle_intro",
			"jackpot_intro" 
	};

	/**
	 * For the jackpot scene the yes and no arrays name the same clip, so that scene plays alike
	 * whatever playYes is.
	 */
	private String[] yes_clips = {
			"beach_yes",
			"bike_yes",
			"checked_yes",
			"king_yes",
			"scout_yes",
			"ski_eyes_yes",
			"suit_yes",
			"turtle_yes",
			"jackpot_dollars"
	};

	private String[] no_clips = {
			"beach_no",
			"bike_no",
			"checked_no",
			"king_no",
			"scout_no",
			"ski_eyes_no",
			"suit_no",
			"turtle_no",
			"jackpot_dollars"
	};

	/**
	 * Outro arrays come in yes and no pairs per language. The jackpot entry is identical within
	 * each pair.
	 */
	private String[] yes_outros = {
			"beach_text_yes",
			"bike_text_yes",
			"checked_text_yes",
			"king_text_yes",
			"scout_text_yes",
			"ski_eyes_text_yes",
			"suit_text_yes",
			"turtle_text_yes",
			"jackpot_text_jackpot"
	};

	private String[] no_outros = {
			"beach_text_no",
			"bike_text_no",
			"checked_text_no",
			"king_text_no",
			"scout_text_no",
			"ski_eyes_text_no",
			"suit_text_no",
			"turtle_text_no",
			"jackpot_text_jackpot"
	};

	private String[] yes_outros_french = {
			"beach_text_oui",
			"bike_text_oui",
			"checked_text_oui",
			"king_text_oui",
			"scout_text_oui",
			"ski_eyes_text_oui",
			"suit_text_oui",
			"turtle_text_oui",
			"jackpot_text_french"
	};

	private String[] no_outros_french = {
			"beach_text_non",
			"bike_text_non",
			"checked_text_non",
			"king_text_non",
			"scout_text_non",
			"ski_eyes_text_non",
			"suit_text_non",
			"turtle_text_non",
			"jackpot_text_french"	
	};

	private String[] yes_outros_german = {
			"beach_text_ja",
			"bike_text_ja",
			"checked_text_ja",
			"king_text_ja",
			"scout_text_ja",
			"ski_eyes_text_ja",
			"suit_text_ja",
			"turtle_text_ja",
			"jackpot_text_german"
	};

	private String[] no_outros_german = {
			"beach_text_nein",
			"bike_text_nein",
			"checked_text_nein",
			"king_text_nein",
			"scout_text_nein",
			"ski_eyes_text_nein",
			"suit_text_nein",
			"turtle_text_nein",
			"jackpot_text_german"
	};

	private String[] yes_outros_spanish = {
			"beach_text_si",
			"bike_text_si",
			"checked_text_si",
			"king_text_si",
			"scout_text_si",
			"ski_eyes_text_si",
			"suit_text_si",
			"turtle_text_si",
			"jackpot_text_spanish"
	};

	private String[] no_outros_spanish = {
		"beach_text_no",
		"bike_text_no",
		"checked_text_no",
		"king_text_no",
		"scout_text_no",
		"ski_eyes_text_no",
		"suit_text_no",
		"turtle_text_no",
		"jackpot_text_spanish"
	};

	private String[] yes_outros_italian = {
			"beach_text_si",
			"bike_text_si",
			"checked_text_si",
			"king_text_si",
			"scout_text_si",
			"ski_eyes_text_si",
			"suit_text_si",
			"turtle_text_si",
			"jackpot_text_italian"
	};

	private String[] no_outros_italian = {
			"beach_text_no",
			"bike_text_no",
			"checked_text_no",
			"king_text_no",
			"scout_text_no",
			"ski_eyes_text_no",
			"suit_text_no",
			"turtle_text_no",
			"jackpot_text_italian"
	};

	private String[] yes_outros_dutch = {
			"beach_text_ja",
			"bike_text_ja",
			"checked_text_ja",
			"king_text_ja",
			"scout_text_ja",
			"ski_eyes_text_ja",
			"suit_text_ja",
			"turtle_text_ja",
			"jackpot_text_dutch"
	};

	private String[] no_outros_dutch = {
			"beach_text_nee",
			"bike_text_nee",
			"checked_text_nee",
			"king_text_nee",
			"scout_text_nee",
			"ski_eyes_text_nee",
			"suit_text_nee",
			"turtle_text_nee",
			"jackpot_text_dutch"
	};


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		if (DEBUG) Log.d(SUBSYSTEM_TAG, "onCreate");  

		/* self-test all the videos */
		boolean integrity = selfTestClips();
		// The integrity result is only logged, and playback goes ahead even when a clip is missing
		// or the array lengths differ.
		if (DEBUG) Log.d(SUBSYSTEM_TAG, "clip integrity = " + integrity);
	}

	@Override
	public void onStart() {
		if (DEBUG) Log.d(SUBSYSTEM_TAG, "onStart");
		super.onStart();

		// onStart always runs before onResume, so pickRandomVideo finds the array allocated. A
		// later instance in the same process keeps the existing flags instead of resetting them.
		if (hasPlayed == null) {
			if (DEBUG) Log.d(SUBSYSTEM_TAG, "onStart: hasPlayed null, allocating hasPlayed...");
			hasPlayed = new boolean[intro_clips.length];
			clearVideoList();
		} else {
			if (DEBUG) Log.d(SUBSYSTEM_TAG, "onCreate: hasPlayed already allocated");
			for (int i = 0; i < intro_clips.length; i++) {
				if (DEBUG) Log.d(SUBSYSTEM_TAG, "onCreate:  hasPlayed[" + i + "] = " + hasPlayed[i]);
			}
		}
	}

	@Override
	public void onResume() {
		if (DEBUG) Log.d(SUBSYSTEM_TAG, "onResume");  
		super.onResume();

		/* select the clip now, rather than onCreate so we get a nice random roll each time */
		randomClip = pickRandomVideo();
		// Resetting here restarts the sequence from the intro on every resume, including after the
		// activity returns from the background.
		videoState = 0;
		playYes = pickRandomYesNo();
		if (DEBUG) Log.d(SUBSYSTEM_TAG, "onResume: randomClip = " + randomClip);
		if (DEBUG) Log.d(SUBSYSTEM_TAG, "onResume: playYes    = " + playYes);

		// The orientation and size are only logged and do not affect playback.
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();  
		int orient = display.getOrientation();
		int w      = display.getWidth();
		int h      = display.getHeight();
		if (DEBUG) Log.d(SUBSYSTEM_TAG, "orient = " + orient + ", w,h = " + w + "," + h);

		// The layout has to be set before playVideo, which looks up the VideoView in it.
		setContentView(R.layout.player);
		playVideo();
	}

	/**
	 * Maps the default locale's language code to a USE_ constant. For example "fr_CA" gives "fr"
	 * and USE_FRENCH, while "pt" or an empty code falls through to USE_ENGLISH.
	 */
	private int userLanguage() {
		int userIs = USE_ENGLISH;

		Locale myLocale = Locale.getDefault();

		if (DEBUG) Log.d(SUBSYSTEM_TAG, "locale is " + myLocale);

		String myLanguage = myLocale.getLanguage();
		if (myLanguage.length() == 0 || myLanguage.equalsIgnoreCase("en")) {
			userIs = USE_ENGLISH;
		} else if (myLanguage.equalsIgnoreCase("fr")) {
			userIs = USE_FRENCH;
		} else if (myLanguage.equalsIgnoreCase("de")) {
			userIs = USE_GERMAN;
		} else if (myLanguage.equalsIgnoreCase("es")) {
			userIs = USE_SPANISH;
		} else if (myLanguage.equalsIgnoreCase("it")) {
			userIs = USE_ITALIAN;
		} else if (myLanguage.equalsIgnoreCase("nl")) {
			userIs = USE_DUTCH;
		}

		return userIs;
	}

	/**
	 * Returns true only if every named clip resolves to a raw resource and all fourteen other
	 * arrays are as long as intro_clips.
	 */
	private boolean selfTestClips() {
		boolean retval = true;

		if (DEBUG) Log.d(SUBSYSTEM_TAG, "getPackageName() = " + getPackageName());

		// Once an array fails, the arrays after it are skipped, so their missing names are never
		// logged.
		if (retval) retval = testClipExists(intro_clips);
		if (retval) retval = testClipExists(yes_clips);
		if (retval) retval = testClipExists(no_clips);
		if (retval) retval = testClipExists(yes_outros);
		if (retval) retval = testClipExists(no_outros);
		if (retval) retval = testClipExists(yes_outros_french);
		if (retval) retval = testClipExists(no_outros_french);
		if (retval) retval = testClipExists(yes_outros_german);
		if (retval) retval = testClipExists(no_outros_german);
		if (retval) retval = testClipExists(yes_outros_spanish);
		if (retval) retval = testClipExists(no_outros_spanish);
		if (retval) retval = testClipExists(yes_outros_italian);
		if (retval) retval = testClipExists(no_outros_italian);
		if (retval) retval = testClipExists(yes_outros_dutch);
		if (retval) retval = testClipExists(no_outros_dutch);

		// Equal lengths keep randomClip, which is drawn from intro_clips.length, in range for
		// every array that playVideo indexes.
		if (intro_clips.length            != yes_clips.length         ||
				intro_clips.length            != no_clips.length          ||
				intro_clips.length            != yes_outros.length        ||
				intro_clips.length            != no_outros.length         ||
				intro_clips.length            != yes_outros_french.length ||
				intro_clips.length            != no_outros_french.length  ||
				intro_clips.length            != yes_outros_german.length ||
				intro_clips.length            != no_outros_german.length  ||
				intro_clips.length            != yes_outros_spanish.length ||
				intro_clips.length            != no_outros_spanish.length  ||
				intro_clips.length            != yes_outros_italian.length  ||
				intro_clips.length            != no_outros_italian.length  ||
				intro_clips.length            != yes_outros_dutch.length  ||
				intro_clips.length            != no_outros_dutch.length) {
			if (DEBUG) Log.e(SUBSYSTEM_TAG, "FATAL ERROR: Clip number mismatch!");
			if (DEBUG) Log.d(SUBSYSTEM_TAG, "intro_clips.length         = " + intro_clips.length);
			if (DEBUG) Log.d(SUBSYSTEM_TAG, "yes_clips.length           = " + yes_clips.length);
			if (DEBUG) Log.d(SUBSYSTEM_TAG, "no_clips.length            = " + no_clips.length);
			if (DEBUG) Log.d(SUBSYSTEM_TAG, "yes_outros.length          = " + yes_outros.length);
			if (DEBUG) Log.d(SUBSYSTEM_TAG, "no_outros.length           = " + no_outros.length);
			if (DEBUG) Log.d(SUBSYSTEM_TAG, "yes_outros_french.length   = " + yes_outros_french.length);
			if (DEBUG) Log.d(SUBSYSTEM_TAG, "no_outros_french.length    = " + no_outros_french.length);
			if (DEBUG) Log.d(SUBSYSTEM_TAG, "yes_outros_german.length   = " + yes_outros_german.length);
			if (DEBUG) Log.d(SUBSYSTEM_TAG, "no_outros_german.length    = " + no_outros_german.length);
			if (DEBUG) Log.d(SUBSYSTEM_TAG, "yes_outros_spanish.length  = " + yes_outros_spanish.length);
			if (DEBUG) Log.d(SUBSYSTEM_TAG, "no_outros_spanish.length   = " + no_outros_spanish.length);
			if (DEBUG) Log.d(SUBSYSTEM_TAG, "yes_outros_italian.length  = " + yes_outros_italian.length);
			if (DEBUG) Log.d(SUBSYSTEM_TAG, "no_outros_italian.length   = " + no_outros_italian.length);
			if (DEBUG) Log.d(SUBSYSTEM_TAG, "yes_outros_dutch.length    = " + yes_outros_dutch.length);
			if (DEBUG) Log.d(SUBSYSTEM_TAG, "no_outros_dutch.length     = " + no_outros_dutch.length);
			retval = false;
		}

		return retval;
	}

	/**
	 * Checks every name in the array without stopping at the first miss, so each missing one is
	 * logged.
	 */
	private boolean testClipExists(String[] clipNames) {
		boolean retval = true;

		Resources resource = getResources();
		for (int i = 0; i < clipNames.length; i++) {
			// getIdentifier returns 0 when no raw resource of that name exists. The lookup uses
			// getPackageName(), while playVideo writes the package name out in full, so the check
			// matches playback only when the two agree.
			int res = resource.getIdentifier(clipNames[i], "raw", getPackageName());
			if (res == 0) {
				Log.e(SUBSYSTEM_TAG, "NOT FOUND: resource search for " + clipNames[i]);	
				retval = false;
			} else {
				if (DEBUG) Log.d(SUBSYSTEM_TAG, "found " + clipNames[i]);	
			}
		}

		return retval;
	}

	private void clearVideoList() {
		if (DEBUG) Log.d(SUBSYSTEM_TAG, "clearVideoList");
		for (int i = 0; i < intro_clips.length; i++) {
			hasPlayed[i] = false;
		}
	}


	/**
	 * nextInt(5) yields 0 to 4; 3 and 4 give "no", so "yes" comes up three times in five.
	 */
	public boolean pickRandomYesNo() {
		Random rand = new Random();
		int x = rand.nextInt(5);
		if (DEBUG) Log.d(SUBSYSTEM_TAG, "pickRandomYesNo: randValue = " + x);
		if (x >= 3 && x <=4) {
			return false;
		}
		return true;
	}

	/**
	 * Returns the index of an unplayed scene chosen uniformly at random and marks it played.
	 */
	private int pickRandomVideo() {
		int randomVideo = 0;
		int size = intro_clips.length;

		/* First count how many more videos there are to play */
		int count = 0;
		for (int i = 0; i < size; i++) {
			if (!hasPlayed[i]) {
				count = count + 1;
			}
		}
		if (DEBUG) Log.d(SUBSYSTEM_TAG, "pickRandomVideo:  count = " + count);

		/* if it's 0, clear the List */
		// Once every clip has played, the flags are reset and all clips become eligible again.
		// Each clip therefore plays once per cycle of intro_clips.length picks.
		if (count == 0) {
			clearVideoList();
			count = size;
		}

		// A new generator is seeded from the clock on each call.
		Random rand = new Random(System.currentTimeMillis());
		// randValue ranges from 1 to count and names which unplayed scene to take, counting from
		// the start.
		int randValue = rand.nextInt(count);
		randValue++;

		if (DEBUG) Log.d(SUBSYSTEM_TAG,"pickRandomVideo randValue = " + randValue);

		// Only unplayed entries lower randValue, so the loop stops on the randValue-th unplayed
		// index. Example: with scenes 1, 3 and 4 unplayed, count is 3; a roll of 1 gives randValue
		// 2, which drops to 1 at i = 1 and to 0 at i = 3, so scene 3 is returned.
		for (int i = 0; i < size; i++) {
			if (!hasPlayed[i]) {
				randValue -= 1;
			}
			if (randValue <= 0) {
				randomVideo = i;
				break;
			}
		}

		if (DEBUG) Log.d(SUBSYSTEM_TAG, "pickRandomVideo 2nd randValue = " + randValue);

		if (DEBUG) Log.d(SUBSYSTEM_TAG, "pickRandomVideo randomVideo = " + randomVideo);  
		if (randomVideo >= size) {
			/* the extra roll is not used */
			rand.nextInt(count);
		}

		if (DEBUG) Log.d(SUBSYSTEM_TAG, "pickRandomVideo returns " + randomVideo + ", numClips = " + size);

		/* set the hasPlayed flag */
		hasPlayed[randomVideo] = true;

		return randomVideo;
	}

	/**
	 * Starts the clip for the current videoState and then advances the state. It runs once from
	 * onResume and then once per clip completion.
	 */
	private void playVideo() {

		// After the outro has started, videoState is 3, so the next completion ends the activity
		// here instead of playing a fourth clip.
		if (videoState > 2) {
			if (DEBUG) Log.d(SUBSYSTEM_TAG,"finished with playing videos");
			videoState = 0;
			this.finish();
			return;
		}

		if (DEBUG) Log.d(SUBSYSTEM_TAG,"finding vview");
		// The listeners are set again on each call because onCompletion clears vview before
		// calling this method.
		vview = this.findViewById(R.id.vview);
		vview.setOnCompletionListener(this);
		vview.setOnErrorListener(this);

		if (DEBUG) Log.d(SUBSYSTEM_TAG,"parsing Uri");

		Uri outgoing;

		switch (videoState) {
		case 0:
			outgoing = Uri.parse("android.resource://"+"com.veltanix.swamiroberts"+"/raw/"+intro_clips[randomClip]);
			break;
		case 1:
            // non-English users get the euro jackpot clip
            if (userLanguage() != USE_ENGLISH && randomClip == yes_clips.length-1) {
                outgoing = Uri.parse("android.resource://"+"com.veltanix.swamiroberts"+"/raw/"+"jackpot_euros");
            }
            else {
                if (playYes) {
                    outgoing = Uri.parse("android.resource://"+"com.veltanix.swamiroberts"+"/raw/"+yes_clips[randomClip]);
                } else {
                    outgoing = Uri.parse("android.resource://"+"com.veltanix.swamiroberts"+"/raw/"+no_clips[randomClip]);
                }
            }
			break;
		case 2:
			// Each language picks its own yes or no outro array, indexed by the same randomClip as
			// the intro.
			switch (userLanguage()) {
			case USE_FRENCH:
				if (playYes) {
					outgoing = Uri.parse("android.resource://"+"com.veltanix.swamiroberts"+"/raw/"+yes_outros_french[randomClip]);
				} else {
					outgoing = Uri.parse("android.resource://"+"com.veltanix.swamiroberts"+"/raw/"+no_outros_french[randomClip]);
				}
				break;
			case USE_GERMAN:
				if (playYes) {
					outgoing = Uri.parse("android.resource://"+"com.veltanix.swamiroberts"+"/raw/"+yes_outros_german[randomClip]);
				} else {
					outgoing = Uri.parse("android.resource://"+"com.veltanix.swamiroberts"+"/raw/"+no_outros_german[randomClip]);
				}
				break;
			case USE_SPANISH:
				if (playYes) {
					outgoing = Uri.parse("android.resource://"+"com.veltanix.swamiroberts"+"/raw/"+yes_outros_spanish[randomClip]);
				} else {
					outgoing = Uri.parse("android.resource://"+"com.veltanix.swamiroberts"+"/raw/"+no_outros_spanish[randomClip]);
				}
				break;
			case USE_ITALIAN:
				if (playYes) {
					outgoing = Uri.parse("android.resource://"+"com.veltanix.swamiroberts"+"/raw/"+yes_outros_italian[randomClip]);
				} else {
					outgoing = Uri.parse("android.resource://"+"com.veltanix.swamiroberts"+"/raw/"+no_outros_italian[randomClip]);
				}
				break;
			case USE_DUTCH:
				if (playYes) {
					outgoing = Uri.parse("android.resource://"+"com.veltanix.swamiroberts"+"/raw/"+yes_outros_dutch[randomClip]);
				} else {
					outgoing = Uri.parse("android.resource://"+"com.veltanix.swamiroberts"+"/raw/"+no_outros_dutch[randomClip]);
				}
				break;
			// English and any unlisted language use the English outro arrays.
			default:
				if (playYes) {
					outgoing = Uri.parse("android.resource://"+"com.veltanix.swamiroberts"+"/raw/"+yes_outros[randomClip]);
				} else {
					outgoing = Uri.parse("android.resource://"+"com.veltanix.swamiroberts"+"/raw/"+no_outros[randomClip]);
				}				
			}
			break;
		default:
			videoState = 0;
			outgoing = Uri.parse("android.resource://"+"com.veltanix.swamiroberts"+"/raw/"+intro_clips[randomClip]);
			break;
		}

		if (DEBUG) Log.d(SUBSYSTEM_TAG,"Uri=" + outgoing.getPath());

		if (DEBUG) Log.d(SUBSYSTEM_TAG,"setting mcontrol");
		if (DEBUG) Log.d(SUBSYSTEM_TAG,"setting Uri");

		vview.setVideoURI(outgoing);

		if (DEBUG) Log.d(SUBSYSTEM_TAG,"requesting focus...");
		vview.requestFocus();

		if (DEBUG) Log.d(SUBSYSTEM_TAG,"starting...");
		vview.start();
		if (DEBUG) Log.d(SUBSYSTEM_TAG,"started");
		// The state is raised only after start, so the next onCompletion sees the step that
		// follows the clip just started.
		videoState = videoState + 1;

	}

	@Override
	public void onRestart() {
		if (DEBUG) Log.d(SUBSYSTEM_TAG, "onRestart");
		super.onRestart();
	}

	@Override
	public void onPause() {
		if (DEBUG) Log.d(SUBSYSTEM_TAG, "onPause");
		super.onPause();
	}

	@Override
	public void onStop() {
		if (DEBUG) Log.d(SUBSYSTEM_TAG, "onStop");
		super.onStop();
		// vview is null once the sequence has finished, because onCompletion clears it and
		// playVideo returns before looking it up again.
		if (vview != null) {
			vview.stopPlayback();
		}
	}

	/**
	 * Finishes without calling super; onStop then stops any clip that is still playing.
	 */
	@Override
	public void onBackPressed() {
		if (DEBUG) Log.d(SUBSYSTEM_TAG, "onBackPressed");
		this.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/* handle errors */
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// The player is stopped and released here. Returning false marks the error as not handled,
		// so VideoView's own error handling still runs.
		if (DEBUG) Log.d(SUBSYSTEM_TAG, "onError  what = " + what + " : extra = " + extra);
		if(mp!=null) {
			mp.stop();
			mp.release();
		}
		return false;
	}

	/* Play the next clip on completion */
	public void onCompletion(MediaPlayer mp) {
		if (DEBUG) Log.d(SUBSYSTEM_TAG,"onCompletion--->   finished");
		// Playback is stopped before the next URI is set on the same view.
		if (vview != null) {
			if (DEBUG) Log.d(SUBSYSTEM_TAG, "onCompletion: stopPlayBack()...");
			vview.stopPlayback();
			if (DEBUG) Log.d(SUBSYSTEM_TAG, "onCompletion: returned from stopPlayBack()");
			vview = null;
		}

		/* continue playing a sequence of 3 videos */
		if (DEBUG) Log.d(SUBSYSTEM_TAG,"videoState = " + videoState);
		// videoState is at most 3 when this runs, so this branch calls playVideo, which either
		// starts the next clip or finishes the activity.
		if (videoState < 5) {
			playVideo();
		} else {
			if (DEBUG) Log.d(SUBSYSTEM_TAG,"finished with playing videos");
			videoState = 0;
			randomClip = pickRandomVideo();
			this.finish();
		}
	}
}
