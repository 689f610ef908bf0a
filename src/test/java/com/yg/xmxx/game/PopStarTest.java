/*
 * Plays the star-popping screen through Play, starting from grids built by grid(). continueWith
 * stores level, score and grid in the settings and taps continue on the menu. tapStar hits a cell,
 * and savedGrid pauses the activity so that the game writes its grid back. A first tap picks a
 * group and a second tap on it pops it. The expected scores follow 5 x n² for n stars, and the
 * targets are 1000, 3000 and 5000 for levels 1 to 3. PopStarPropTest shares the helpers by static
 * import.
 */
package com.yg.xmxx.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.Texture;
import com.yg.xmxx.Game;
import com.yg.xmxx.Play;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopStarTest {
	private final Play play = Play.launch();

	/** The grid as PopStarWorld saves it: a column each, bottom first, padded with '.'. */
	static String grid(String... columns) {
		StringBuilder grid = new StringBuilder();
		for (int col = 0; col < 10; col++) {
			// %-10s pads each column to ten characters and the spaces become dots, so "44" becomes
			// "44........" and an absent column is ten dots.
			grid.append(String.format("%-10s", col < columns.length ? columns[col] : "").replace(' ', '.'));
		}
		return grid.toString();
	}

	/** Continues a saved game from the menu. */
	static void continueWith(Play play, String grid, int level, long score) {
		Game.setting.saveLevel(level);
		Game.setting.saveScore(score);
		Game.setting.saveStarGrid(grid, true);
		play.tap(240, 350);
	}

	/** The grid as the game saves it when the activity pauses. */
	static String savedGrid(Play play) {
		play.pause();
		return Game.setting.getStarGrid();
	}

	static void tapStar(Play play, int col, int row) {
		// Cells are 48 units wide from the origin, and +24 aims at a cell's centre. Row 0 is the
		// bottom, because stage y runs up.
		play.tap(24 + 48 * col, 24 + 48 * row);
	}

	private static boolean prompted(Texture texture) {
		for (Actor actor : PopStar.screen.getChildren()) {
			if (actor instanceof Image
					&& ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion().getTexture() == texture) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void newGameStartsLevelOneOnAFullGrid() {
		play.tap(240, 435);
		assertSame(Game.screen.screen, PopStar.screen.getStage());
		assertEquals(1, PopStar.score.level);
		assertEquals(0, PopStar.score.score);
		assertEquals(1000, PopStar.score.target);
		assertFalse(savedGrid(play).contains("."));
	}

	@Test
	public void pickThenPopScoresFallsAndClosesColumns() {
		continueWith(play, grid("00123", "0", "3", "4", "44"), 1, 0);
		tapStar(play, 0, 0);
		assertEquals(0, PopStar.score.score);
		tapStar(play, 1, 0);
		assertEquals(3 * 3 * 5, PopStar.score.score);
		// Three 0s pop for 3 x 3 x 5 = 45. Column 0 falls to "123", column 1 empties, and the
		// columns to its right shift left to close the gap.
		assertEquals(grid("123", "3", "4", "44"), savedGrid(play));
	}

	@Test
	public void aLoneStarPopsNothing() {
		continueWith(play, grid("0012", "3", "44"), 1, 0);
		// Star (0, 2) is a 1 with a 0 below it, a 2 above it and no star to its right, so neither
		// tap pops anything.
		tapStar(play, 0, 2);
		tapStar(play, 0, 2);
		assertEquals(0, PopStar.score.score);
		assertEquals(grid("0012", "3", "44"), savedGrid(play));
	}

	@Test
	public void bigGroupsShowPrompts() {
		continueWith(play, grid("1111111111", "0000000000", "22222", "3"), 1, 0);
		tapStar(play, 2, 0);
		tapStar(play, 2, 0);
		assertTrue(prompted(Game.assets.prompt_zhan));
		tapStar(play, 0, 0);
		tapStar(play, 0, 0);
		assertTrue(prompted(Game.assets.prompt_diaozhatian));
		// The column of 2s is 5 stars (25 x 5), and column 0 alone holds the ten 1s (100 x 5).
		assertEquals(25 * 5 + 100 * 5, PopStar.score.score);
	}

	@Test
	public void levelPassedWithBonusGoesOnToTheNextLevel() {
		continueWith(play, grid("00", "1"), 1, 0);
		tapStar(play, 0, 0);
		tapStar(play, 0, 0);
		// The pair of 0s scores 20, and a bonus of 1980 with the lone 1 left brings the total past
		// the target of 1000.
		assertEquals(20 + 2000 - 20, PopStar.score.score);
		assertTrue(prompted(Game.assets.prompt_level_clear));
		assertNull(PopStar.over.getParent());
		// At the fixed 1/60 s frame, 3.5 s is 210 frames.
		play.waitSeconds(3.5f);
		assertEquals(2, PopStar.score.level);
		assertEquals(3000, PopStar.score.target);
		assertFalse(savedGrid(play).contains("."));
	}

	@Test
	public void levelFailedShowsGameOverThatCountsBackToTheMenu() {
		// After the 0s pop, the columns close into a 1/2 checkerboard with no like neighbours. No
		// move is left, and 20 falls short of 1000.
		continueWith(play, grid("00", "1212", "2121", "1212"), 1, 0);
		tapStar(play, 0, 0);
		tapStar(play, 0, 0);
		assertEquals(20, PopStar.score.score);
		assertNotNull(PopStar.over.getParent());
		// The dialog still shows after 8 s and is gone by 9.5 s, so the countdown ends between the
		// two.
		play.waitSeconds(8);
		assertNotNull(PopStar.over.getParent());
		play.waitSeconds(1.5f);
		assertSame(Game.screen.screen, Menu.screen.getStage());
		assertNull(PopStar.screen);
		assertEquals(20, Game.setting.getSaveScore());
	}

	@Test
	public void gameOverKeepSpendsFiveDiamondsAndPasses() {
		Game.setting.setDiamondAmount(7);
		continueWith(play, grid("00", "1212", "2121", "1212"), 1, 0);
		tapStar(play, 0, 0);
		tapStar(play, 0, 0);
		// Keep takes five diamonds, so 7 leaves 2.
		play.tap(240, 198);
		assertEquals(2, Game.setting.getDiamondAmount());
		assertNull(PopStar.over.getParent());
		play.waitSeconds(3.5f);
		assertEquals(2, PopStar.score.level);
	}

	@Test
	public void pauseDialogKeepsOnOrSavesAndGoesBack() {
		play.tap(240, 435);
		// Back and the button at (444, 769) both open the pause dialog. (240, 420) resumes, and
		// (240, 255) saves and returns to the menu.
		play.back();
		assertNotNull(PopStar.pause.getParent());
		play.tap(240, 420);
		assertNull(PopStar.pause.getParent());
		tapStar(play, 0, 0);

		play.tap(444, 769);
		assertNotNull(PopStar.pause.getParent());
		play.tap(240, 255);
		assertSame(Game.screen.screen, Menu.screen.getStage());
		assertEquals(1, Game.setting.getSaveLevel());
		assertTrue(Game.setting.starGridAlive());
	}

	@Test
	public void continueResumesTheSavedGameAfterARelaunch() {
		play.tap(240, 350);
		assertEquals(1, PopStar.score.level);
		assertFalse(savedGrid(play).contains("."));
		play.back();
		play.tap(240, 255);

		continueWith(play, grid("00123", "0", "3", "4", "44"), 3, 4321);
		tapStar(play, 0, 0);
		// Popping the three 0s adds 45 to 4321. The relaunch must bring back level 3, that score,
		// the target 5000 and the exact grid.
		tapStar(play, 0, 0);
		String grid = savedGrid(play);
		play.relaunch();
		play.tap(240, 350);
		assertEquals(3, PopStar.score.level);
		assertEquals(4321 + 45, PopStar.score.score);
		assertEquals(5000, PopStar.score.target);
		assertEquals(grid, savedGrid(play));
	}
}
