/*
 * Tests the paid props of the play screen on a grid whose layout is known. playBlocks fills the
 * ten-by-ten grid with 2 x 2 blocks of one colour, sets the diamonds and continues level 1. A prop
 * is chosen with its button and, for bomb and paint, a star after it; the result is read back
 * through savedGrid. With too few diamonds nothing changes, and an offer appears that leads to the
 * shop.
 */
package com.yg.xmxx.game;

import static com.yg.xmxx.game.PopStarTest.continueWith;
import static com.yg.xmxx.game.PopStarTest.savedGrid;
import static com.yg.xmxx.game.PopStarTest.tapStar;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.yg.xmxx.Game;
import com.yg.xmxx.Play;
import com.yg.xmxx.Shop;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopStarPropTest {
	private final Play play = Play.launch();
	private final StringBuilder blocks = new StringBuilder();

	/** Continues a level whose stars stand in 2 x 2 blocks of one colour. */
	private void playBlocks(long diamonds) {
		for (int col = 0; col < 10; col++) {
			for (int row = 0; row < 10; row++) {
				// Stored column by column. For example, col 5, row 5 gets (2 + 2) % 5 = 4, the
				// colour of the block covering cols 4–5 and rows 4–5.
				blocks.append((col / 2 + row / 2) % 5);
			}
		}
		Game.setting.setDiamondAmount(diamonds);
		continueWith(play, blocks.toString(), 1, 0);
	}

	@Test
	public void bombClearsTheStarsRoundTheTappedOne() {
		playBlocks(12);
		play.tap(324, 599);
		tapStar(play, 5, 5);
		assertEquals(12 - PopStarProp.PRICE, Game.setting.getDiamondAmount());
		String grid = savedGrid(play);
		for (int col = 0; col < 10; col++) {
			String column = grid.substring(col * 10, col * 10 + 10);
			// The stars fall and dots pad each column's top. Only columns 4 to 6 lose stars, three
			// each, which is the 3 x 3 square round star (5, 5).
			assertEquals(column, col >= 4 && col <= 6 ? "..." : "", column.replaceAll("\\d", ""));
		}
	}

	@Test
	public void paintRecoloursTheTappedStarOrCancelsFree() {
		playBlocks(12);
		play.tap(384, 599);
		tapStar(play, 0, 0);
		// This choice cancels: no diamonds are taken, and the next tap on (0, 0) leaves the grid
		// as it was.
		play.tap(221, 98);
		assertEquals(12, Game.setting.getDiamondAmount());
		tapStar(play, 0, 0);
		assertEquals(blocks.toString(), savedGrid(play));

		play.tap(384, 599);
		tapStar(play, 0, 0);
		// This choice turns star (0, 0) from 0 to 1 and charges the price.
		play.tap(29, 98);
		assertEquals(12 - PopStarProp.PRICE, Game.setting.getDiamondAmount());
		assertEquals("1" + blocks.substring(1), savedGrid(play));
	}

	@Test
	public void rainbowReshufflesTheStars() {
		// Five diamonds end at 0. Sorting both grids checks that the colours were only moved, with
		// none added or lost.
		playBlocks(5);
		play.tap(444, 599);
		assertEquals(0, Game.setting.getDiamondAmount());
		char[] grid = savedGrid(play).toCharArray();
		assertNotEquals(blocks.toString(), new String(grid));
		char[] before = blocks.toString().toCharArray();
		Arrays.sort(before);
		Arrays.sort(grid);
		assertArrayEquals(before, grid);
	}

	@Test
	public void tooFewDiamondsChangeNothingAndShowTheOffer() {
		playBlocks(PopStarProp.PRICE - 1);
		play.tap(324, 599);
		tapStar(play, 5, 5);
		assertNotNull(PopStar.youhun.getParent());
		assertEquals(PopStarProp.PRICE - 1, Game.setting.getDiamondAmount());
		play.tap(424, 584);
		assertNull(PopStar.youhun.getParent());
		assertEquals(blocks.toString(), savedGrid(play));

		play.tap(189, 769);
		assertTrue(PopStar.screen.getChildren().peek() instanceof MenuShop);
	}

	@Test
	public void offerBuyStartsTheShop() {
		playBlocks(0);
		play.tap(444, 599);
		play.tap(240, 285);
		assertTrue(play.foreground() instanceof Shop);
	}
}
