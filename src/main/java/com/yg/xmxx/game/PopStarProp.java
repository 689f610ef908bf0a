/*
 * Prop bar above the board. It shows the diamond balance plus add and pause buttons, and the bomb,
 * paint and rainbow props, each costing PRICE diamonds. Bomb and paint are armed by their button
 * and applied to the next star tap, which PopStarWorld routes through use. Rainbow applies at
 * once. Paint opens a picker over the tapped star offering the other colours and a back button.
 * reset disarms and hides the picker.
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
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.yg.xmxx.Game;

/**
 * 道具：炸弹、油漆、彩虹
 */
public class PopStarProp extends Group {
	/**
	 * 每次使用道具花费的钻石
	 */
	public static final int PRICE = 5;
	/**
	 * armed holds one of these values; NONE lets star taps go on to normal picking.
	 */
	private static final int NONE = 0, BOMB = 1, PAINT = 2;
	private BitmapFont white_font;
	private Texture diamond_bg, diamond, paint_arrow;
	private Button add, pause, bomb, paint, rainbow, back;
	/**
	 * One picker button per star colour, indexed by the same colour number that PopStarWorld keeps
	 * in its grid.
	 */
	private Button[] colors = new Button[5];
	private Group picker;
	private MenuShop shop;
	private ClickListener listener;
	private int armed = NONE;
	private int paintCol, paintRow;

	public PopStarProp() {
		white_font = Game.assets.white_font;
		diamond_bg = Game.assets.prop_diamond_bg;
		diamond = Game.assets.prop_diamond;
		paint_arrow = Game.assets.prop_paint_arrow;
		shop = new MenuShop();
		initButton();
	}

	private void initButton() {
		listener = new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Actor actor = event.getListenerActor();
				if (actor == add) {
					PopStar.screen.addActor(shop);
				} else if (actor == pause) {
					PopStar.screen.addActor(PopStar.pause);
				} else if (actor == bomb) {
					// Every prop button calls reset first, so arming one prop cancels another and
					// closes an open picker.
					reset();
					armed = BOMB;
				} else if (actor == paint) {
					reset();
					armed = PAINT;
				} else if (actor == rainbow) {
					reset();
					if (!PopStar.starWorld.ended && spendDiamond(PRICE)) {
						PopStar.starWorld.rainbow();
					}
				} else if (actor == back) {
					reset();
				} else {
					// Any other actor is matched against the colour buttons; a match resets,
					// charges, and paints the remembered star with that colour index.
					for (int color = 0; color < colors.length; color++) {
						if (actor == colors[color]) {
							reset();
							if (spendDiamond(PRICE)) {
								PopStar.starWorld.paint(paintCol, paintRow, color);
							}
						}
					}
				}
			}
		};
		add = addButton(this, Game.assets.prop_add, 165, 745);
		pause = addButton(this, Game.assets.prop_pause, 420, 745);
		bomb = addButton(this, Game.assets.prop_bomb, 300, 575);
		paint = addButton(this, Game.assets.prop_paint, 360, 575);
		rainbow = addButton(this, Game.assets.prop_rainbow, 420, 575);
		picker = new Group();
		picker.addActor(new Image(Game.assets.prop_paint_bg));
		Texture[] stars = PopStarWorld.starTextures();
		for (int color = 0; color < colors.length; color++) {
			// All colour buttons start at x 0; use lays out the visible ones each time the picker
			// opens.
			colors[color] = addButton(picker, stars[color], 0, 6);
		}
		back = addButton(picker, Game.assets.prop_paint_back, 197, 6);
		picker.setVisible(false);
		addActor(picker);
	}

	private Button addButton(Group group, Texture texture, float x, float y) {
		TextureRegionDrawable drawable = new TextureRegionDrawable(new TextureRegion(texture));
		Button button = new Button(drawable, drawable);
		button.setBounds(x, y, 48, 48);
		button.addListener(listener);
		group.addActor(button);
		return button;
	}

	/**
	 * 点击星星时使用已选的道具
	 * 
	 * @return 是否用掉了这次点击
	 */
	public boolean use(int col, int row) {
		if (armed == BOMB) {
			// Disarms before charging, so the tap is consumed and the bomb unarmed even when the
			// diamonds fall short.
			reset();
			if (spendDiamond(PRICE)) {
				PopStar.starWorld.bomb(col, row);
			}
			return true;
		} else if (armed == PAINT) {
			paintCol = col;
			paintRow = row;
			// Hides the star's current colour and packs the other four 48 px apart from x 5. On a
			// star of colour 1, buttons 0, 2, 3 and 4 sit at 5, 53, 101 and 149, with back at 197.
			int x = 5;
			for (int color = 0; color < colors.length; color++) {
				colors[color].setVisible(color != PopStar.starWorld.colorAt(col, row));
				if (colors[color].isVisible()) {
					colors[color].setX(x);
					x += 48;
				}
			}
			// Centres the 250 px picker on the star and clamps it to the screen: column 0 gives 24
			// - 125 = -101, clamped to 0. It sits 68 px above the row's bottom edge, just above
			// the 20 px arrow drawn from 48.
			int left = col * PopStarWorld.STAR + PopStarWorld.STAR / 2 - 125;
			picker.setPosition(Math.max(0, Math.min(left, Game.width - 250)), row * PopStarWorld.STAR + 68);
			picker.setVisible(true);
			return true;
		}
		// Returning false tells the world that nothing is armed, so normal picking goes on.
		return false;
	}

	public void reset() {
		armed = NONE;
		picker.setVisible(false);
	}

	/**
	 * 花费钻石，不够时弹出优惠
	 */
	public boolean spendDiamond(int number) {
		long diamondAmount = Game.setting.getDiamondAmount();
		// When the balance is short, nothing is charged and the offer dialog is added. For
		// example, 3 diamonds against a price of 5 returns false.
		if (diamondAmount < number) {
			PopStar.screen.addActor(PopStar.youhun);
			return false;
		}
		Game.setting.setDiamondAmount(diamondAmount - number);
		Game.player.playSound(Game.assets.sound_coinsin);
		return true;
	}

	public void draw(Batch batch, float parentAlpha) {
		batch.draw(diamond_bg, 10, 745, 150, 48);
		batch.draw(diamond, 10, 745, 48, 48);
		// The font object is also scaled by PopStarScore, so its scale is set again before every
		// use.
		white_font.getData().setScale(1.2f);
		white_font.draw(batch, String.valueOf(Game.setting.getDiamondAmount()), 65, 778);
		if (picker.isVisible()) {
			batch.draw(paint_arrow, paintCol * PopStarWorld.STAR, paintRow * PopStarWorld.STAR + 48, 48, 20);
		}
		super.draw(batch, parentAlpha);
	}
}
