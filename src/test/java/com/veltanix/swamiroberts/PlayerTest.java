/*
 * Drives Player under Robolectric by calling the VideoView's completion listener to step from clip
 * to clip. Each clip name is read from the shadow's video URI. A fortune is three clips, and a
 * cycle is nine fortunes played after the static hasPlayed field has been cleared. Tests that
 * change the default Locale rely on restoreLocale afterwards so later tests see US again.
 */
package com.veltanix.swamiroberts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
	/**
	 * clip() checks for this prefix and strips it, so a URI under raw becomes a bare clip name
	 * such as beach_intro.
	 */
	private static final String RAW = "android.resource://com.veltanix.swamiroberts/raw/";

	@After
	public void restoreLocale() {
		// Locale.setDefault is JVM-wide, so without this a GERMANY or JAPAN run would change which
		// clips later tests expect.
		Locale.setDefault(Locale.US);
	}

	/** Starts Player from the Intent that SwamiRoberts sends. */
	private ActivityController<Player> launch() {
		// setup runs create, start and resume, so the first clip is already set when this returns.
		return Robolectric.buildActivity(Player.class, new Intent(RuntimeEnvironment.getApplication(), Player.class)).setup();
	}

	private static String clip(VideoView vview) {
		String uri = shadowOf(vview).getVideoURIString();
		assertTrue(uri, uri.startsWith(RAW));
		return uri.substring(RAW.length());
	}

	/** Plays one whole fortune, completing each clip, and returns the clips in the order played. */
	private List<String> fortune() {
		Player player = launch().get();
		VideoView vview = player.findViewById(R.id.vview);
		List<String> clips = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			clips.add(clip(vview));
			// Completing the third clip is expected to finish Player. The video then stays on that
			// clip in the STOP state, which the asserts below check.
			shadowOf(vview).getOnCompletionListener().onCompletion(null);
		}
		assertTrue(player.isFinishing());
		assertEquals(clips.get(2), clip(vview));
		assertEquals(ShadowVideoView.STOP, shadowOf(vview).getCurrentVideoState());
		return clips;
	}

	/** Plays a whole no-repeat cycle from its start: one fortune for each of the nine scenes. */
	private List<List<String>> cycle(Locale locale) {
		Locale.setDefault(locale);
		// hasPlayed holds the no-repeat state across Player instances. Clearing it makes scenes
		// played by earlier tests not count against this cycle.
		ReflectionHelpers.setStaticField(Player.class, "hasPlayed", null);
		List<List<String>> fortunes = new ArrayList<>();
		for (int i = 0; i < 9; i++) {
			fortunes.add(fortune());
		}
		return fortunes;
	}

	private static String scene(List<String> fortune) {
		// Removes the suffix from the intro clip, so beach_intro gives beach.
		return fortune.get(0).substring(0, fortune.get(0).length() - "_intro".length());
	}

	@Test
	public void playsIntroAnswerAndOutroOfOneSceneThenFinishes() {
		List<String> clips = fortune();
		String scene = scene(clips);
		assertTrue(clips.get(0), clips.get(0).endsWith("_intro"));
		// The jackpot scene has no yes/no answer and plays jackpot_dollars in a US locale.
		assertTrue(clips.get(1), clips.get(1).matches(scene.equals("jackpot") ? "jackpot_dollars" : scene + "_(yes|no)"));
		assertTrue(clips.get(2), clips.get(2).matches(scene + "_text_(yes|no|jackpot)"));
	}

	@Test
	public void eachSceneOncePerCycle() {
		Set<String> scenes = new HashSet<>();
		for (List<String> fortune : cycle(Locale.US)) {
			scenes.add(scene(fortune));
		}
		// Nine fortunes giving nine distinct scenes means no scene repeated within the cycle.
		assertEquals(9, scenes.size());
	}

	@Test
	public void outroAndJackpotFollowTheLocale() {
		for (List<String> fortune : cycle(Locale.GERMANY)) {
			if (scene(fortune).equals("jackpot")) {
				assertEquals("jackpot_euros", fortune.get(1));
				assertEquals("jackpot_text_german", fortune.get(2));
			} else {
				// In the German locale, non-jackpot outros use ja/nein. Japan below has no clips
				// of its own and falls back to the English names and dollars.
				assertTrue(fortune.get(2), fortune.get(2).matches(".*_text_(ja|nein)"));
			}
		}
		for (List<String> fortune : cycle(Locale.JAPAN)) {
			assertTrue(fortune.get(2), fortune.get(2).matches(".*_text_(yes|no|jackpot)"));
			if (scene(fortune).equals("jackpot")) {
				assertEquals("jackpot_dollars", fortune.get(1));
			}
		}
	}

	@Test
	public void selfTestChecksEveryClip() {
		launch();
		assertTrue(ShadowLog.getLogsForTag("Player").stream().anyMatch(log -> log.msg.equals("clip integrity = true")));

		ShadowLog.clear();
		ActivityController<Player> broken = Robolectric.buildActivity(Player.class);
		// The array is changed on the instance before create(). The integrity check that logs
		// during creation then meets a clip name with no matching resource.
		String[] dutch = ReflectionHelpers.getField(broken.get(), "no_outros_dutch");
		dutch[0] = "beach_text_missing";
		broken.create();
		assertTrue(ShadowLog.getLogsForTag("Player").stream().anyMatch(log -> log.msg.equals("clip integrity = false")));
	}

	@Test
	public void backStopAndErrorsCloseOrStopPlayback() {
		SwamiRoberts main = Robolectric.buildActivity(SwamiRoberts.class).setup().get();
		main.onBackPressed();
		assertTrue(main.isFinishing());

		ActivityController<Player> controller = launch();
		VideoView vview = controller.get().findViewById(R.id.vview);
		controller.pause().stop();
		assertEquals(ShadowVideoView.STOP, shadowOf(vview).getCurrentVideoState());

		controller.restart().resume();
		vview = controller.get().findViewById(R.id.vview);
		// A MediaPlayer shadowed into STARTED lets the test see that the error listener releases
		// it, which moves it to END.
		MediaPlayer mediaPlayer = new MediaPlayer();
		shadowOf(mediaPlayer).setState(ShadowMediaPlayer.State.STARTED);
		shadowOf(vview).getOnErrorListener().onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(mediaPlayer).getState());

		controller.get().onBackPressed();
		assertTrue(controller.get().isFinishing());
	}
}
