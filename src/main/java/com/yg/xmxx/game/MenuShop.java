/*
 * A diamond shop dialog with five tiers, where index i of mai, song and money together describe
 * tier i. The tier buttons and the close button share one listener that dispatches on the actor's
 * name, and a tier click adds that tier's bought plus bonus diamonds to the stored total through
 * obtainDiamond. The total in the footer is a cached copy of Game.setting's value, refreshed on
 * attach and on every grant.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.yg.xmxx.Game;

public class MenuShop extends Group {
	private BitmapFont white_font, black_font;
	private Texture shadow, dialog_bg, title_bg, title_shop, diamond, zengsong,
			shop_item;
	private Button close;
	/**
	 * Cached stored total used for drawing; obtainDiamond re-reads Game.setting before writing, so
	 * a stale cache is not written back.
	 */
	private long diamondAmount = 0;
	/**
	 * 每档购买的钻石数量
	 */
	private int[] mai = new int[] { 10, 20, 40, 60, 100 };
	/**
	 * 每档赠送的钻石数量
	 */
	private int[] song = new int[] { 10, 20, 40, 80, 200 };
	/**
	 * 价格
	 */
	private int[] money = new int[] { 1, 2, 4, 6, 8 };

	private ClickListener listener;

	public MenuShop() {
		setBounds(0, 0, Game.width, Game.height);
		diamondAmount = Game.setting.getDiamondAmount();
		white_font = Game.assets.white_font;
		black_font = Game.assets.black_font;
		shadow = Game.assets.dialog_shadow;
		dialog_bg = Game.assets.dialog_bg;
		title_bg = Game.assets.dialog_title_bg;
		title_shop = Game.assets.dialog_title_shop;
		diamond = Game.assets.prop_diamond;
		zengsong = Game.assets.dialog_zengsong;
		shop_item = Game.assets.dialog_shop_item;
		initButton();
	}

	private void initButton() {
		listener = new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				// Dispatch depends on the names set in initButton, so every button given this
				// listener needs a name or key.equals would throw.
				String key = event.getListenerActor().getName();
				if (key.equals("close")) {
					remove();
				} else if (key.equals("item_0")) {
					// A tier grants bought plus bonus; for item_3 that is 60 + 80 = 140 diamonds.
					obtainDiamond(mai[0] + song[0]);
				} else if (key.equals("item_1")) {
					obtainDiamond(mai[1] + song[1]);
				} else if (key.equals("item_2")) {
					obtainDiamond(mai[2] + song[2]);
				} else if (key.equals("item_3")) {
					obtainDiamond(mai[3] + song[3]);
				} else if (key.equals("item_4")) {
					obtainDiamond(mai[4] + song[4]);
				}
			}
		};
		TextureRegionDrawable drawable = new TextureRegionDrawable(new TextureRegion(
				Game.assets.dialog_close));
		close = new Button(drawable, drawable);
		close.setBounds(400, 720, 48, 48);
		close.setName("close");
		close.addListener(listener);
		addActor(close);

		drawable = new TextureRegionDrawable(new TextureRegion(
				Game.assets.dialog_shop_money));
		// Buttons item_0 to item_4 match the listener's names and index into all three arrays;
		// they stack 90 units apart downward from y = 550, so item_0 is the top row and item_4
		// sits at y = 190.
		for (int i = 0; i < 5; i++) {
			Button button = new Button(drawable, drawable);
			button.setName("item_" + i);
			button.setBounds(305, 550 - i * 90, 144, 72);
			button.addListener(listener);
			addActor(button);
		}
	}

	/**
	 * 获取钻石
	 * 
	 * @param addNumber 增加的钻石数量
	 */
	public void obtainDiamond(int addNumber) {
		diamondAmount = Game.setting.getDiamondAmount();
		// The compound assignment updates the cache and passes the new total in one step, so the
		// footer shows it on the next frame.
		Game.setting.setDiamondAmount(diamondAmount += addNumber);
	}

	public void draw(Batch batch, float parentAlpha) {

		batch.draw(shadow, 0, 0, Game.width, Game.height);
		batch.draw(this.dialog_bg, 20, 100, 440, 600);
		batch.draw(title_bg, 17, 630, 446, 130);
		batch.draw(title_shop, 185, 695, 110, 54);
		for (int i = 0; i < 5; i++) {
			batch.draw(shop_item, 30, 90 * i + 190, 420, 76);
			batch.draw(diamond, 50, 200 + 90 * i, 48, 48);
			batch.draw(zengsong, 180, 90 * i + 195, 60, 60);
		}
		// super.draw runs between the row strips and the labels, so the price buttons cover the
		// strips while the price text drawn afterwards stays on top.
		super.draw(batch, parentAlpha);
		white_font.getData().setScale(0.9f);
		black_font.getData().setScale(0.9f);
		for (int i = 0; i < 5; i++) {

			white_font.draw(batch,
					mai[i] + Cons.menuShopText1, 105, 600 - i * 90);
			white_font.draw(batch,
					song[i] + Cons.menuShopText1, 245, 600 - i * 90);
			black_font.draw(batch, Cons.menuShopText2 + money[i]
					+ Cons.menuShopText3, 325, 600 - i * 90);

		}
		black_font.getData().setScale(0.7f);
		black_font.draw(batch, Cons.menuShopText4, 150, 170);
		batch.draw(diamond, 216, 140, 48, 40);
		black_font.draw(batch, diamondAmount + Cons.menuShopText1, 300, 170);
		black_font.draw(batch, Cons.SERVER_NUM, 120, 135);

	}

	protected void setParent(Group parent) {
		super.setParent(parent);
		if (parent != null) {
			diamondAmount = Game.setting.getDiamondAmount();
		}
	}
}
