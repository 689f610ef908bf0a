/*
 * Host stand-in: it does the part of Android and of the GL thread for the game, and no more.
 * It launches the manifest's launcher activity under Robolectric, hands the engine the GL
 * stand-in, renders frames and performs the steps given in -Dplay, for example
 *   mvn -q test -Dtest=Play -Dplay="tap 240 400, wait 1, back"
 * Steps: tap X Y (stage coordinates, y up), wait S (S seconds of frames), back, pause (the
 * activity paused and resumed), relaunch (the app closed as the engine closes it, then launched
 * again). After each step it prints what the screen shows, and any new toast or started activity;
 * at the end the game's saved preferences. Tests use its launch and input methods.
 */
package com.yg.xmxx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.yg.xmxx.game.PopStar;
import com.yg.xmxx.game.PopStarWorld;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Play {
	private final GL10 gl10 = GLStandIn.gl10();
	private ActivityController<? extends Activity> game, started;
	private AndroidGraphics graphics;
	private int toasts;

	public static Play launch() {
		if (Game.screen != null) {
			// a game left by an earlier test in this sandbox: close it, as a new process starts clean
			Gdx.app.getApplicationListener().dispose();
		}
		// Every media source gets a length of 250 ms with no preparation delay, instead of a
		// length read from the file.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(250, 0));
		MathUtils.random.setSeed(1); // the same stars each run, so that taps can be chosen
		Play play = new Play();
		play.start();
		return play;
	}

	private void start() {
		Context app = RuntimeEnvironment.getApplication();
		game = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		graphics = (AndroidGraphics) ((AndroidApplication) game.get()).getGraphics();
		graphics.setGL20(GLStandIn.gl20());
		graphics.onSurfaceChanged(gl10, Game.width, Game.height);
		frame();
	}

	private static ActivityController<? extends Activity> open(Intent intent) {
		try {
			Class<?> activity = Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(activity.asSubclass(Activity.class), intent).setup();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The activity in front: the game, or the one it started. */
	public Activity foreground() {
		return (started != null ? started : game).get();
	}

	/** One frame of the GL thread, with the main thread's messages before and after it. */
	public void frame() {
		shadowOf(Looper.getMainLooper()).idle();
		if (started == null) {
			graphics.onDrawFrame(gl10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Intent intent = shadowOf(game.get()).getNextStartedActivity();
		if (intent != null) {
			System.out.println("started: " + intent.getComponent().getShortClassName());
			game.pause();
			started = open(intent);
		} else if (started != null && started.get().isFinishing()) {
			started.pause().stop().destroy();
			started = null;
			game.resume();
		}
	}

	public void waitSeconds(float seconds) {
		// No clock runs here, so the time becomes a count of fixed frames. For example, 3.5 s is
		// 210 frames, and anything under half a frame gives none.
		for (int i = Math.round(seconds / ShadowAndroidGraphics.FRAME); i > 0; i--) {
			frame();
		}
	}

	public void tap(float x, float y) {
		Activity activity = foreground();
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, Game.height - y, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, Game.height - y, 0));
		frame();
		frame();
	}

	public void back() {
		foreground().onBackPressed();
		frame();
	}

	/** Pauses and resumes the game; one that has finished has nothing to pause (libGDX would wait for its GL thread). */
	public void pause() {
		if (!game.get().isFinishing()) {
			// Resume follows pause at once, with one frame after it, whereas on a device the
			// activity stays paused with no frames drawn until the user comes back.
			game.pause();
			game.resume();
			frame();
		}
	}

	public void relaunch() {
		if (!game.get().isFinishing()) {
			game.pause();
		}
		((AndroidApplication) game.get()).getApplicationListener().dispose();
		start();
	}

	@Test
	public void play() {
		System.out.println("> launch");
		Play play = launch();
		play.report();
		for (String step : System.getProperty("play", "").split(",")) {
			String[] words = step.trim().split("\\s+");
			if (words[0].isEmpty()) {
				continue;
			}
			System.out.println("> " + step.trim());
			switch (words[0]) {
			case "tap":
				play.tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
				break;
			case "wait":
				play.waitSeconds(Float.parseFloat(words[1]));
				break;
			case "back":
				play.back();
				break;
			case "pause":
				play.pause();
				break;
			case "relaunch":
				play.relaunch();
				break;
			default:
				throw new IllegalArgumentException("unknown step: " + step);
			}
			play.report();
		}
		System.out.println("preferences: " + new TreeMap<>(Gdx.app.getPreferences(GameSetting.NAME).get()));
	}

	private void report() {
		if (started != null) {
			List<String> texts = new ArrayList<>();
			texts(started.get().getWindow().getDecorView(), texts);
			System.out.println(foreground().getClass().getSimpleName() + ": " + String.join(", ", texts));
		} else {
			System.out.println("stage: " + String.join(", ", names(Game.screen.screen.getRoot(), new LinkedHashSet<>())));
			if (PopStar.screen != null && PopStar.screen.hasParent()) {
				stars();
			}
		}
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		if (foreground().isFinishing()) {
			System.out.println("finishing: " + foreground().getClass().getSimpleName());
		}
	}

	/** The play screen: score line and stars (b, g, p, r, y; rows from the top). */
	private static void stars() {
		System.out.println("level " + PopStar.score.level + ", score " + PopStar.score.score + ", target "
				+ PopStar.score.target + ", diamonds " + Game.setting.getDiamondAmount());
		for (int row = PopStarWorld.SIZE - 1; row >= 0; row--) {
			StringBuilder line = new StringBuilder("row " + row + ":");
			for (int col = 0; col < PopStarWorld.SIZE; col++) {
				line.append(' ').append(".bgpry".charAt(PopStar.starWorld.colorAt(col, row) + 1));
			}
			System.out.println(line);
		}
	}

	/** The game's own actors that show, and the images by their file names. */
	private static Set<String> names(Group group, Set<String> names) {
		for (Actor actor : group.getChildren()) {
			if (!actor.isVisible()) {
				continue;
			}
			if (actor.getClass().getName().startsWith("com.yg.") && !actor.getClass().isAnonymousClass()) {
				names.add(actor.getClass().getSimpleName());
			} else if (actor instanceof Image) {
				FileTextureData data = (FileTextureData) ((TextureRegionDrawable) ((Image) actor).getDrawable())
						.getRegion().getTexture().getTextureData();
				names.add(data.getFileHandle().nameWithoutExtension());
			}
			if (actor instanceof Group) {
				names((Group) actor, names);
			}
		}
		return names;
	}

	/** The texts that show, each with its centre in the same coordinates as tap. */
	private static void texts(View view, List<String> texts) {
		if (view instanceof TextView && view.isShown()) {
			int[] at = new int[2];
			view.getLocationOnScreen(at);
			texts.add("'" + ((TextView) view).getText() + "' at " + (at[0] + view.getWidth() / 2) + " "
					+ (Game.height - at[1] - view.getHeight() / 2));
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
