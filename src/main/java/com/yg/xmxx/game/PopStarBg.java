/*
 * Full-screen actor that only paints the game background texture stretched to Game.width by
 * Game.height.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.yg.xmxx.Game;

public class PopStarBg extends Actor {
	private Texture bg;

	public PopStarBg() {
		bg = Game.assets.bg_popstar;
	}

	public void draw(Batch batch, float parentAlpha) {
		batch.draw(bg, 0, 0, Game.width, Game.height);
	}
}
