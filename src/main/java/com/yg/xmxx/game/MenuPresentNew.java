/*
 * Grants the one-time new-player gift of DIAMOND diamonds when constructed, but only while
 * Game.setting.presentFaded() returns false. After adding to the stored total it hides the present
 * entry through Menu.button, records the claim with Game.setting.fadePresent() and shows a toast.
 * It also builds close and claim buttons and a gift image with a looping pulse animation.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.yg.xmxx.AndroidLauncher;
import com.yg.xmxx.Game;

public class MenuPresentNew extends Group {
	/**
	 * 新手礼包赠送的钻石数量
	 */
	public static final int DIAMOND = 10;
	private BitmapFont black_font;
	private Texture shadow, dialog_bg, title_bg, title_present, zengsong,
			diamond;
	private Button close, lingqu;
	private ClickListener listener;

	public MenuPresentNew() {
		setBounds(0, 0, Game.width, Game.height);
		black_font = Game.assets.black_font;
		shadow = Game.assets.dialog_shadow;
		dialog_bg = Game.assets.dialog_bg2;
		title_bg = Game.assets.dialog_title_bg;
		title_present = Game.assets.dialog_title_present;
		zengsong = Game.assets.dialog_zengsong;
		diamond = Game.assets.prop_diamond;
		initButton();
		// The grant is followed straight away by fadePresent, so with a stored total of 25 this
		// writes 35 and the menu's present entry is hidden.
		if (!Game.setting.presentFaded()) {
			long diamondAmount = Game.setting.getDiamondAmount();
			Game.setting.setDiamondAmount(diamondAmount + DIAMOND);
			Menu.button.fadePresent();
			Game.setting.fadePresent();
			AndroidLauncher.showToast(Cons.LINGQU);
		}
		remove();
	}

	private void initButton() {
		listener = new ClickListener();
		TextureRegionDrawable drawable = new TextureRegionDrawable(new TextureRegion(
				Game.assets.dialog_close));
		close = new Button(drawable, drawable);
		close.setBounds(330, 570, 48, 48);
		close.addListener(listener);
		addActor(close);
		removeActor(close);
		drawable = new TextureRegionDrawable(new TextureRegion(
				Game.assets.dialog_lingqu));
		lingqu = new Button(drawable, drawable);
		lingqu.setBounds(110, 210, 260, 90);
		lingqu.addListener(listener);
		addActor(lingqu);
		removeActor(lingqu);
		Actor zengsong = new Actor() {
			public void draw(Batch batch, float parentAlpha) {
				batch.draw(MenuPresentNew.this.zengsong, getX(), getY(),
						getWidth(), getHeight());
			}
		};
		zengsong.setBounds(100, 350, 146, 146);
		// The shrink step takes the 146-unit image to 100 over one second while moving it by 23 on
		// each axis, half the 46-unit difference, so its centre stays at (173, 423); da reverses
		// both.
		Action xiao = Actions.parallel(Actions.sizeTo(100, 100, 1),
				Actions.moveTo(100 + 23, 350 + 23, 1));
		Action da = Actions.parallel(Actions.sizeTo(146, 146, 1),
				Actions.moveTo(100, 350, 1));
		// forever(sequence(xiao, da)) repeats the two-second shrink-and-grow cycle with no end.
		zengsong.addAction(Actions.forever(Actions.sequence(xiao, da)));
		addActor(zengsong);
		removeActor(zengsong);
		remove();
	}

	public void draw(Batch batch, float parentAlpha) {

		remove();
		super.draw(batch, parentAlpha);
	}
}
