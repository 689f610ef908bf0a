/*
 * Holds the 10 by 10 board as grid[col][row] colour indexes, with EMPTY for gaps, and runs play. A
 * tap marks the connected same-colour group, and a second tap inside it pops it. Bomb, paint and
 * rainbow change the board for the prop bar. Every change ends in settle, which drops stars,
 * closes empty columns to the left, and ends the level when no two neighbours match. The board
 * saves to and loads from a 100-character string.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.IntArray;
import com.yg.xmxx.Game;

import java.util.Arrays;

/**
 * 星星阵列：10 x 10，第 0 行在最下面
 */
public class PopStarWorld extends Group {
	public static final int SIZE = 10;
	public static final int STAR = 48;
	private static final int EMPTY = -1;
	private Texture[] stars, hearts;
	private int[][] grid = new int[SIZE][SIZE];
	private boolean[][] picked = new boolean[SIZE][SIZE];
	private int pickedCount;
	/**
	 * 本关已结束
	 */
	public boolean ended;

	public PopStarWorld() {
		setBounds(0, 0, SIZE * STAR, SIZE * STAR);
		stars = starTextures();
		hearts = new Texture[] { Game.assets.star_blue_heart, Game.assets.star_green_heart,
				Game.assets.star_purple_heart, Game.assets.star_red_heart, Game.assets.star_yellow_heart };
		addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				// Local tap coordinates map to cells by integer division by 48, so x 100 is column
				// 2.
				touch((int) (x / STAR), (int) (y / STAR));
			}
		});
	}

	/**
	 * 五种颜色的星星
	 */
	static Texture[] starTextures() {
		return new Texture[] { Game.assets.star_blue, Game.assets.star_green, Game.assets.star_purple,
				Game.assets.star_red, Game.assets.star_yellow };
	}

	public void reset() {
		for (int[] column : grid) {
			Arrays.fill(column, EMPTY);
		}
		clearPick();
		// Left true after reset so that taps are ignored until newGrid or loadSaveData.
		ended = true;
	}

	/**
	 * 新一关的星星
	 */
	public void newGrid() {
		for (int[] column : grid) {
			for (int row = 0; row < SIZE; row++) {
				column[row] = MathUtils.random(stars.length - 1);
			}
		}
		clearPick();
		ended = false;
	}

	private void touch(int col, int row) {
		// Taps outside the board, on gaps or after the level ends are dropped before the prop bar
		// can consume a tap with an armed prop.
		if (ended || col >= SIZE || row >= SIZE || grid[col][row] == EMPTY || PopStar.prop.use(col, row)) {
			return;
		}
		if (picked[col][row]) {
			pop();
			return;
		}
		clearPick();
		int count = pick(col, row, grid[col][row]);
		// A lone star cannot be popped, so single-star picks are cleared again.
		if (count < 2) {
			clearPick();
			return;
		}
		pickedCount = count;
		Game.player.playSound(Game.assets.sound_select);
		PopStar.score.showPick(count);
	}

	private int pick(int col, int row, int color) {
		// Recursive flood fill over the four neighbours; picked doubles as the visited mark, so
		// each star is counted once.
		if (col < 0 || row < 0 || col >= SIZE || row >= SIZE || picked[col][row] || grid[col][row] != color) {
			return 0;
		}
		picked[col][row] = true;
		return 1 + pick(col - 1, row, color) + pick(col + 1, row, color) + pick(col, row - 1, color)
				+ pick(col, row + 1, color);
	}

	private void clearPick() {
		for (boolean[] column : picked) {
			Arrays.fill(column, false);
		}
		pickedCount = 0;
		PopStar.score.showPick(0);
	}

	private void pop() {
		// The count is read before settle clears the pick.
		int count = pickedCount;
		for (int col = 0; col < SIZE; col++) {
			for (int row = 0; row < SIZE; row++) {
				if (picked[col][row]) {
					grid[col][row] = EMPTY;
				}
			}
		}
		Game.player.playSound(Game.assets.sound_pop);
		PopStar.score.addPop(count);
		// Prompts are tiered by group size: 10 or more, 8 to 9, and 5 to 7; smaller pops get none.
		if (count >= 10) {
			PopStar.score.prompt(Game.assets.prompt_diaozhatian, Game.assets.sound_combo_3);
		} else if (count >= 8) {
			PopStar.score.prompt(Game.assets.prompt_niub, Game.assets.sound_combo_2);
		} else if (count >= 5) {
			PopStar.score.prompt(Game.assets.prompt_zhan, Game.assets.sound_combo_1);
		}
		settle();
	}

	public void bomb(int col, int row) {
		// Clears the 3 by 3 block round the star whatever its colours, clipped at the edges, so a
		// corner tap clears 4 cells.
		for (int c = Math.max(col - 1, 0); c <= Math.min(col + 1, SIZE - 1); c++) {
			for (int r = Math.max(row - 1, 0); r <= Math.min(row + 1, SIZE - 1); r++) {
				grid[c][r] = EMPTY;
			}
		}
		Game.player.playSound(Game.assets.sound_propbomb);
		settle();
	}

	public int colorAt(int col, int row) {
		return grid[col][row];
	}

	public void paint(int col, int row, int color) {
		grid[col][row] = color;
		Game.player.playSound(Game.assets.sound_proppaint);
		settle();
	}

	/**
	 * Shuffles the remaining colours among the occupied cells, keeping the board's shape and the
	 * count of each colour.
	 */
	public void rainbow() {
		IntArray colors = new IntArray();
		for (int[] column : grid) {
			for (int color : column) {
				if (color != EMPTY) {
					colors.add(color);
				}
			}
		}
		colors.shuffle();
		for (int[] column : grid) {
			for (int row = 0; row < SIZE; row++) {
				if (column[row] != EMPTY) {
					column[row] = colors.pop();
				}
			}
		}
		Game.player.playSound(Game.assets.sound_proprainbow);
		settle();
	}

	/**
	 * 星星下落，空列左移，没有可消除的星星时结束本关
	 */
	private void settle() {
		clearPick();
		boolean moved = false;
		// to is the next free column on the left, and down is the next free row in the current
		// column.
		int to = 0;
		for (int col = 0; col < SIZE; col++) {
			int down = 0;
			for (int row = 0; row < SIZE; row++) {
				if (grid[col][row] != EMPTY) {
					moved |= down != row;
					grid[col][down++] = grid[col][row];
				}
			}
			// Cells above the packed stars are emptied: stars at rows 0, 2 and 5 end at rows 0 to
			// 2, with rows 3 to 9 empty.
			Arrays.fill(grid[col], down, SIZE, EMPTY);
			if (down > 0) {
				moved |= to != col;
				int[] column = grid[to];
				// The columns between to and col are already empty, so swapping the arrays moves
				// this column left and leaves an empty one behind.
				grid[to++] = grid[col];
				grid[col] = column;
			}
		}
		if (moved) {
			Game.player.playSound(Game.assets.sound_landing);
		}
		if (!hasGroup()) {
			ended = true;
			PopStar.score.levelEnd(starsLeft());
		}
	}

	private boolean hasGroup() {
		for (int col = 0; col < SIZE; col++) {
			for (int row = 0; row < SIZE; row++) {
				// Checking only the right and upper neighbours covers every adjacent pair once,
				// and empty cells never count because the cell itself must be filled.
				if (grid[col][row] != EMPTY && (col + 1 < SIZE && grid[col + 1][row] == grid[col][row]
						|| row + 1 < SIZE && grid[col][row + 1] == grid[col][row])) {
					return true;
				}
			}
		}
		return false;
	}

	private int starsLeft() {
		int left = 0;
		for (int[] column : grid) {
			for (int color : column) {
				left += color != EMPTY ? 1 : 0;
			}
		}
		return left;
	}

	public void saveData() {
		StringBuilder data = new StringBuilder();
		for (int[] column : grid) {
			for (int color : column) {
				// Writes '.' or the colour digit, column by column, always 100 characters.
				data.append(color == EMPTY ? '.' : (char) ('0' + color));
			}
		}
		Game.setting.saveStarGrid(data.toString(), !ended);
	}

	public void loadSaveData() {
		String data = Game.setting.getStarGrid();
		for (int i = 0; i < SIZE * SIZE; i++) {
			char c = data.charAt(i);
			// Reads the same column-major order back, so index 23 is column 2, row 3.
			grid[i / SIZE][i % SIZE] = c == '.' ? EMPTY : c - '0';
		}
		clearPick();
		ended = false;
	}

	public void draw(Batch batch, float parentAlpha) {
		for (int col = 0; col < SIZE; col++) {
			for (int row = 0; row < SIZE; row++) {
				if (grid[col][row] != EMPTY) {
					// Picked stars use the heart texture of the same colour index.
					Texture texture = picked[col][row] ? hearts[grid[col][row]] : stars[grid[col][row]];
					batch.draw(texture, col * STAR, row * STAR, STAR, STAR);
				}
			}
		}
		super.draw(batch, parentAlpha);
	}
}
