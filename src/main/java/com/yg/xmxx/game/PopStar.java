/*
 * The game screen, created lazily as a singleton whose parts are published in static fields so
 * other classes reach them as PopStar.score, PopStar.prop and so on. showScreen switches to it and
 * then calls start, which resets score, star grid and props before choosing between a fresh game
 * and restoring saved state. The pause and over dialogs are created up front but attached only
 * when needed.
 */
package com.yg.xmxx.game;

import com.yg.xmxx.Game;
import com.yg.xmxx.GameScreen;

public class PopStar extends GameScreen.MultiScreen {
	public static int Mode_NewGame = 0;
	public static int Mode_CtnuGame = 1;
	public static PopStar screen;
	public static PopStarBg bg;
	public static PopStarFirework firework;
	public static PopStarWorld starWorld;
	public static PopStarProp prop;
	public static PopStarScore score;
	public static PopStarPause pause;
	public static PopStarOver over;
	public static PopStarYouhun youhun;

	public static void showScreen(int startMode) {
		if (screen == null) {
			screen = new PopStar();
		}
		Game.screen.setScreen(screen);
		screen.start(startMode);
	}

	public static void exit() {
		screen = null;
	}

	private PopStar() {
		bg = new PopStarBg();
		firework = new PopStarFirework();
		starWorld = new PopStarWorld();
		prop = new PopStarProp();
		score = new PopStarScore();
		pause = new PopStarPause();
		over = new PopStarOver();
		youhun = new PopStarYouhun();
		addActor(bg);
		addActor(firework);
		addActor(starWorld);
		addActor(prop);
		addActor(score);
	}

	public void start(int startMode) {
		score.reset();
		starWorld.reset();
		prop.reset();

		if (startMode == Mode_NewGame) {
			Game.setting.saveLevel(0);
			score.start();
		} else if (startMode == Mode_CtnuGame) {
			// A continue with saved level 0 plays like a new game; otherwise the star grid is
			// restored only if it was saved alive, else just the score is restored and a new round
			// is started.
			if (Game.setting.getSaveLevel() == 0) {
				score.start();
			} else {
				if (Game.setting.starGridAlive()) {
					starWorld.loadSaveData();
					score.loadSaveData();
				} else {
					score.loadSaveData();
					score.start();
				}
			}
		}
	}

	@Override
	public void pause() {
		score.saveData();
		starWorld.saveData();
	}

	@Override
	public void onBackPressed() {
		// Back toggles the pause dialog: a null parent means it is not showing, so it is added;
		// otherwise it is removed.
		if (pause.getParent() == null) {
			addActor(pause);
		} else {
			pause.remove();
		}
	}
}
