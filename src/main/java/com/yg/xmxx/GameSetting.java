/*
 * Persists progress and options in one Preferences store: diamond balance, the one-time present
 * flag, sound switch, saved level, score and star grid. Every setter flushes at once, so each
 * value is written as soon as it changes. When a key is absent, the getters fall back to zero,
 * false, an empty grid, or sound on.
 */
package com.yg.xmxx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GameSetting {
	public static final String NAME = "setting";
	private Preferences preferences;

	static GameSetting create() {
		return new GameSetting();
	}

	private GameSetting() {
		preferences = Gdx.app.getPreferences(NAME);
	}

	public long getDiamondAmount() {
		return preferences.getLong("diamond", 0);
	}

	public void setDiamondAmount(long diamondAmount) {
		preferences.putLong("diamond", diamondAmount).flush();
	}

	public boolean presentFaded() {
		return preferences.getBoolean("present", false);
	}

	/**
	 * 新手礼包已领取
	 */
	public void fadePresent() {
		preferences.putBoolean("present", true).flush();
	}

	public boolean isSoundOn() {
		return preferences.getBoolean("sound", true);
	}

	public void setSoundOn(boolean soundOn) {
		preferences.putBoolean("sound", soundOn).flush();
	}

	public int getSaveLevel() {
		return preferences.getInteger("level", 0);
	}

	public void saveLevel(int level) {
		preferences.putInteger("level", level).flush();
	}

	public long getSaveScore() {
		return preferences.getLong("score", 0);
	}

	public void saveScore(long score) {
		preferences.putLong("score", score).flush();
	}

	public String getStarGrid() {
		return preferences.getString("grid", "");
	}

	/**
	 * 是否还有可消除的星星
	 */
	public boolean starGridAlive() {
		return preferences.getBoolean("alive", false);
	}

	/**
	 * Grid and alive flag are put together under one flush, so the saved pair always belongs to
	 * the same board.
	 */
	public void saveStarGrid(String grid, boolean alive) {
		preferences.putString("grid", grid).putBoolean("alive", alive).flush();
	}
}
