/*
 * Full-screen offer dialog shown by PopStarProp when diamonds run short. It draws a shadow, panel,
 * title and wrapped notice text. The close button removes it, and the pay button calls
 * AndroidLauncher.pay. The same PopStar.youhun instance is added each time, so the dialog is
 * reused rather than rebuilt.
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
import com.yg.xmxx.AndroidLauncher;
import com.yg.xmxx.Game;

/**
 * 钻石不够时的优惠
 */
public class PopStarYouhun extends Group {
	private BitmapFont white_font;
	private Texture shadow, dialog_bg, title_bg, title_privilege;
	private Button close, pay;
	private ClickListener listener;

	public PopStarYouhun() {
		setBounds(0, 0, Game.width, Game.height);
		white_font = Game.assets.white_font;
		shadow = Game.assets.dialog_shadow;
		dialog_bg = Game.assets.dialog_bg;
		title_bg = Game.assets.dialog_title_bg;
		title_privilege = Game.assets.dialog_title_privilege;
		initButton();
	}

	private void initButton() {
		listener = new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Actor actor = event.getListenerActor();
				if (actor == close) {
					remove();
				} else if (actor == pay) {
					// The dialog stays open after pay; only close removes it.
					AndroidLauncher.pay();
				}
			}
		};
		TextureRegionDrawable drawable = new TextureRegionDrawable(new TextureRegion(
				Game.assets.dialog_close));
		close = new Button(drawable, drawable);
		// Close overhangs the panel's upper right: the panel spans x 50 to 430 and y 220 to 590,
		// while the button covers 400 to 448 by 560 to 608.
		close.setBounds(400, 560, 48, 48);
		close.addListener(listener);
		addActor(close);
		drawable = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_pay));
		pay = new Button(drawable, drawable);
		pay.setBounds(140, 250, 200, 70);
		pay.addListener(listener);
		addActor(pay);
	}

	public void draw(Batch batch, float parentAlpha) {
		batch.draw(shadow, 0, 0, Game.width, Game.height);
		batch.draw(dialog_bg, 50, 220, 380, 370);
		batch.draw(title_bg, 17, 520, 446, 130);
		batch.draw(title_privilege, 140, 580, 200, 60);
		white_font.getData().setScale(1.2f);
		// Wrapping at a 320 px width from x 80 keeps the notice inside the 380 px panel.
		white_font.draw(batch, Cons.youhunText, 80, 480, 320, Align.left, true);
		super.draw(batch, parentAlpha);
	}
}
