/*
 * Full-screen pause dialog with a shadow, panel, title and a ringed keep button. Keep only removes
 * the dialog, returning to the game as it was. Back pauses the current screen, drops the static
 * game screen reference and switches to the menu.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.yg.xmxx.Game;

public class PopStarPause extends Group {
	private Texture shadow, pause_bg, title_bg, title_pause, keep_circle;
	private Button keep, back;
	private ClickListener listener;

	public PopStarPause() {
		setBounds(0, 0, Game.width, Game.height);
		shadow = Game.assets.dialog_shadow;
		pause_bg = Game.assets.dialog_bg;
		title_bg = Game.assets.dialog_title_bg;
		title_pause = Game.assets.dialog_title_pause;
		keep_circle = Game.assets.dialog_pause_keep_circle;
		initButton();
	}

	private void initButton() {
		listener = new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Actor actor = event.getListenerActor();
				if (actor == keep) {
					remove();
				} else if (actor == back) {
					// The order matters: the current screen is paused while it is still attached,
					// then the static reference is dropped and the dialog removed, before the menu
					// replaces the screen.
					Game.screen.pause();
					PopStar.screen = null;
					remove();
					Menu.showScreen();
				}
			}
		};
		TextureRegionDrawable drawable = new TextureRegionDrawable(new TextureRegion(
				Game.assets.dialog_pause_keep));
		keep = new Button(drawable, drawable);
		// The 120 px button sits inside the keep_circle ring drawn at (165, 345) with size 150,
		// inset 15 px on every side.
		keep.setBounds(180, 360, 120, 120);
		keep.addListener(listener);
		addActor(keep);
		drawable = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_pause_back));
		back = new Button(drawable, drawable);
		back.setBounds(140, 220, 200, 70);
		back.addListener(listener);
		addActor(back);
	}

	public void draw(Batch batch, float parentAlpha) {
		// Painted back to front, so the shadow dims the board, then the panel, title bar, title
		// and ring stack up, and the two buttons are drawn last on top.
		batch.draw(shadow, 0, 0, Game.width, Game.height);
		batch.draw(pause_bg, 50, 180, 380, 400);
		batch.draw(title_bg, 17, 520, 446, 130);
		batch.draw(title_pause, 140, 580, 200, 60);
		batch.draw(keep_circle, 165, 345, 150, 150);
		super.draw(batch, parentAlpha);
	}
}
