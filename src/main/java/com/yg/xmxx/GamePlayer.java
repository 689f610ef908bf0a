/*
 * Thin audio wrapper that reads the stored sound switch in Game.setting before starting the
 * looping background track or a one-shot sound, while stopping the music is unconditional.
 */
package com.yg.xmxx;

import com.badlogic.gdx.audio.Sound;

public class GamePlayer {

	static GamePlayer create() {
		return new GamePlayer();
	}

	private GamePlayer() {
	}

	public void playMusic() {
		if (Game.setting.isSoundOn()) {
			Game.assets.music_bgm.setLooping(true);
			Game.assets.music_bgm.play();
		}
	}

	public void stopMusic() {
		Game.assets.music_bgm.stop();
	}

	public void playSound(Sound sound) {
		if (Game.setting.isSoundOn()) {
			sound.play();
		}
	}
}
