/*
 * A full-screen dialog for entering a redemption code: it paints a dimmed backdrop, panel, title
 * and wrapped instruction text, and its close and claim buttons share one listener. The text field
 * itself is native and lives in AndroidLauncher, so setParent shows it when the dialog is attached
 * and hides it when detached. A claim reads the field's current text and reports it in a toast
 * prefixed with Cons.cdkeyText_2.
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

public class MenuCdkey extends Group {
	private BitmapFont black_font;
	private Texture shadow, cdkey_bg, title_bg, title_cdkey, text_bg;
	private Button close, lingqu;
	private ClickListener listener;

	public MenuCdkey() {
		setBounds(0, 0, Game.width, Game.height);
		black_font = Game.assets.black_font;
		shadow = Game.assets.dialog_shadow;
		cdkey_bg = Game.assets.dialog_bg;
		title_bg = Game.assets.dialog_title_bg;
		title_cdkey = Game.assets.dialog_title_cdkey;
		text_bg = Game.assets.dialog_text_bg;
		initButton();
		String inputStr = AndroidLauncher.cdkeyInput.getText();
		AndroidLauncher.showToast(Cons.cdkeyText_2 + inputStr);
		remove();
	}

	private void initButton() {
		// One listener serves both buttons and tells them apart by comparing the listener actor
		// with the fields, so close and lingqu must be assigned before any click can arrive.
		listener = new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Actor actor = event.getListenerActor();
				if (actor == close) {
					remove();
				} else if (actor == lingqu) {
					String inputStr = AndroidLauncher.cdkeyInput.getText();
					AndroidLauncher.showToast(Cons.cdkeyText_2 + inputStr);
					remove();
				}
			}
		};
		TextureRegionDrawable drawable = new TextureRegionDrawable(new TextureRegion(
				Game.assets.dialog_close));
		close = new Button(drawable, drawable);
		close.setBounds(335, 630, 48, 48);
		close.addListener(listener);
		addActor(close);
		removeActor(close);
		drawable = new TextureRegionDrawable(new TextureRegion(
				Game.assets.dialog_lingqu));
		lingqu = new Button(drawable, drawable);
		lingqu.setBounds(110, 290, 260, 90);
		lingqu.addListener(listener);
		addActor(lingqu);
		removeActor(lingqu);

		remove();
	}

	public void draw(Batch batch, float parentAlpha) {
		batch.draw(shadow, 0, 0, Game.width, Game.height);
		batch.draw(this.cdkey_bg, 50, 275, 380, 365);
		batch.draw(this.title_bg, 17, 570, 446, 130);
		batch.draw(this.title_cdkey, 140, 635, 200, 60);
		batch.draw(this.text_bg, 100, 410, 280, 52);
		// The font is shared through Game.assets, so this 0.8 scale stays on it for whatever draws
		// with it next.
		black_font.getData().setScale(0.8f);
		this.black_font.draw(batch, Cons.cdkeyText_1, 100, 570, 290, Align.left, true);
		remove();
		super.draw(batch, parentAlpha);
	}

	/**
	 * Scene2d calls setParent both on attach and on removal (with null), so this override is the
	 * one place that keeps the native input field's visibility in step with the dialog.
	 */
	protected void setParent(Group parent) {
		super.setParent(parent);

		if (parent == null) {
			AndroidLauncher.fadeCdkeyInput();
		} else {
			AndroidLauncher.showCdkeyInput();
		}
	}
}
