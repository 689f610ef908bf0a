/*
 * Level-clear effect. fire schedules one burst per firework sound, half a second apart. Each burst
 * plays its sound and throws twelve random star sparks outward, which fade and then remove
 * themselves. The group ignores touches, so it never takes taps meant for the board.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.yg.xmxx.Game;

/**
 * 过关烟花
 */
public class PopStarFirework extends Group {
	private Texture[] sparks;
	private Sound[] sounds;

	public PopStarFirework() {
		setTouchable(Touchable.disabled);
		sparks = PopStarWorld.starTextures();
		sounds = new Sound[] { Game.assets.sound_fireworks_01, Game.assets.sound_fireworks_02,
				Game.assets.sound_fireworks_03 };
	}

	public void fire() {
		for (int i = 0; i < sounds.length; i++) {
			final int burst = i;
			addAction(Actions.delay(0.5f * i, Actions.run(new Runnable() {
				public void run() {
					// Bursts step 120 px to the right and alternate height: burst 0 at (120, 560),
					// burst 1 at (240, 620), burst 2 at (360, 560).
					burst(120 + 120 * burst, 560 + 60 * (burst % 2), sounds[burst]);
				}
			})));
		}
	}

	private void burst(float x, float y, Sound sound) {
		Game.player.playSound(sound);
		for (int i = 0; i < 12; i++) {
			Image spark = new Image(sparks[MathUtils.random(sparks.length - 1)]);
			spark.setBounds(x, y, 16, 16);
			// Twelve sparks at 30-degree steps cover the full circle, each travelling 90 px in one
			// second while it fades.
			spark.addAction(Actions.sequence(Actions.parallel(
					Actions.moveBy(MathUtils.cosDeg(30 * i) * 90, MathUtils.sinDeg(30 * i) * 90, 1f),
					Actions.fadeOut(1f)), Actions.removeActor()));
			addActor(spark);
		}
	}
}
