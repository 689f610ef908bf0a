/*
 * Keeps the level, target and score for a run and draws them, with a preview of what the pending
 * pick would score. start advances the level and asks the world for a new grid. The world calls
 * levelEnd when no group is left. levelEnd adds the leftover bonus and then either shows the clear
 * prompt and fireworks, or the game-over dialog. After the clear, the next level starts three
 * seconds later.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.yg.xmxx.Game;

/**
 * 关卡、目标分数和得分
 */
public class PopStarScore extends Group {
	private BitmapFont white_font, blue_font;
	public int level;
	public long score, target;
	private int pickCount;

	public PopStarScore() {
		setTouchable(Touchable.disabled);
		white_font = Game.assets.white_font;
		blue_font = Game.assets.blue_font;
	}

	public void reset() {
		// Clearing actions cancels a delayed start queued by forcedPass, so a reset run does not
		// jump ahead a level.
		clearActions();
		level = 0;
		score = 0;
		pickCount = 0;
	}

	/**
	 * 开始下一关
	 */
	public void start() {
		level++;
		target = target(level);
		Game.player.playSound(Game.assets.sound_nextgame);
		Game.player.playSound(Game.assets.sound_readygo);
		PopStar.starWorld.newGrid();
	}

	private static long target(int level) {
		// The target grows by 2000 per level: level 1 needs 1000 and level 3 needs 5000. The long
		// literal keeps the product in long arithmetic.
		return 1000 + 2000L * (level - 1);
	}

	public void showPick(int count) {
		pickCount = count;
	}

	public void addPop(int count) {
		score += points(count);
	}

	/**
	 * 一次消除 count 颗星星的得分
	 */
	private static int points(int count) {
		return count * count * 5;
	}

	/**
	 * 本关结束：剩余不到 10 颗星星有奖励
	 */
	public void levelEnd(int left) {
		if (left < 10) {
			// The bonus shrinks with the square of the stars left: 0 left gives 2000, and 9 left
			// gives 2000 - 1620 = 380.
			score += 2000 - 20 * left * left;
		}
		if (score >= target) {
			forcedPass();
		} else {
			PopStar.screen.addActor(PopStar.over);
		}
	}

	public void forcedPass() {
		prompt(Game.assets.prompt_level_clear, Game.assets.sound_clear);
		PopStar.firework.fire();
		addAction(Actions.delay(3f, Actions.run(new Runnable() {
			public void run() {
				start();
			}
		})));
	}

	public void prompt(Texture texture, Sound sound) {
		Game.player.playSound(sound);
		Image image = new Image(texture);
		// Centres the image on x 240 using the texture's own width.
		image.setPosition(240 - texture.getWidth() / 2, 560);
		image.setTouchable(Touchable.disabled);
		image.addAction(Actions.sequence(Actions.delay(1f), Actions.fadeOut(0.5f), Actions.removeActor()));
		PopStar.screen.addActor(image);
	}

	public void saveData() {
		Game.setting.saveLevel(level);
		Game.setting.saveScore(score);
	}

	public void loadSaveData() {
		level = Game.setting.getSaveLevel();
		score = Game.setting.getSaveScore();
		// The target is not stored; it is rebuilt from the loaded level.
		target = target(level);
	}

	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		white_font.getData().setScale(1.2f);
		white_font.draw(batch, Cons.popText_level + level, 20, 725);
		white_font.draw(batch, Cons.popText_target + target, 250, 725);
		blue_font.getData().setScale(1.5f);
		blue_font.draw(batch, Cons.popText_score + score, 20, 690);
		if (pickCount > 0) {
			white_font.getData().setScale(1);
			white_font.draw(batch, pickCount + Cons.popText_pick + points(pickCount) + Cons.popText_points,
					20, 650);
		}
	}
}
