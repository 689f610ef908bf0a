/*
 * The game-over dialog with a ten-second countdown: act lowers duration by each frame's delta, and
 * when the whole-second time reaches 0 it calls Game.screen.pause(), clears PopStar.screen and
 * returns to the menu. The close button does the same at once, and keep spends 5 diamonds and
 * calls PopStar.score.forcedPass. Both buttons set time to 0 first, which stops act from counting,
 * so the menu exit cannot fire a second time.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.yg.xmxx.Game;

public class PopStarOver extends Group {
	private BitmapFont white_font, black_font;
	private Texture shadow, over_bg, title;
	private Button close, keep;
	private ClickListener listener;
	private float duration = 10f;
	/**
	 * time is duration truncated to whole seconds and doubles as the running flag: 0 means the
	 * countdown has finished or been cancelled.
	 */
	private int time = 10;

	public PopStarOver() {
		setBounds(0, 0, Game.width, Game.height);
		white_font = Game.assets.white_font;
		black_font = Game.assets.black_font;
		shadow = Game.assets.dialog_shadow;
		over_bg = Game.assets.dialog_bg;
		title = Game.assets.dialog_over_title;
		initButton();
	}

	private void initButton() {
		listener = new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Actor actor = event.getListenerActor();
				if (actor == close) {
					time = 0;
					Game.screen.pause();
					PopStar.screen = null;
					remove();
					Menu.showScreen();
				} else if (actor == keep) {
					time = 0;
					PopStar.prop.spendDiamond(5);
					paySuccess();
				}
			}
		};
		TextureRegionDrawable drawable = new TextureRegionDrawable(new TextureRegion(
				Game.assets.dialog_close));
		close = new Button(drawable, drawable);
		close.setBounds(405, 470, 48, 48);
		close.addListener(listener);
		addActor(close);
		drawable = new TextureRegionDrawable(new TextureRegion(
				Game.assets.dialog_over_keep));
		keep = new Button(drawable, drawable);
		keep.setBounds(84, 145, 312, 106);
		keep.addListener(listener);
		addActor(keep);
	}

	public void draw(Batch batch, float parentAlpha) {
		batch.draw(shadow, 0, 0, Game.width, Game.height);
		batch.draw(over_bg, 50, 120, 380, 370);
		batch.draw(title, 103, 380, 274, 228);
		black_font.getData().setScale(1.4f);
		black_font.draw(batch, Cons.popOverText_1, 160, 360, 200, Align.left, true);
		super.draw(batch, parentAlpha);
		black_font.getData().setScale(1);
		black_font.draw(batch, time + "", 325, 215);
		white_font.getData().setScale(0.5f);
		white_font.draw(batch, Cons.popOverText_2, 160, 145);
	}

	public void act(float delta) {
		super.act(delta);
		if (time != 0) {
			duration -= delta;
			// The cast truncates, so time reaches 0 as soon as duration drops below 1, for example
			// at 0.98 after about 9.02 seconds.
			time = (int) duration;
			if (time == 0) {
				Game.screen.pause();
				PopStar.screen = null;
				remove();
				Menu.showScreen();
			}
		}
	}

	protected void setParent(Group parent) {
		super.setParent(parent);
		// Resetting on every attach and detach gives each showing of the dialog a fresh ten
		// seconds.
		duration = 10f;
		time = 10;
	}

	private void gameOver() {
		PopStar.score.forcedPass();
		remove();
	}

	private void paySuccess() {
		PopStar.score.forcedPass();
		remove();
	}
}
