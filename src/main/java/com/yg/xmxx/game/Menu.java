/*
 * Main menu screen. A single lazily created static instance is reused by showScreen until exit
 * clears the statics. It paints the background and title art behind a MenuButton group. That
 * group's one ClickListener tells the buttons apart by identity. Buttons either start a new or
 * continued game, or stack the shop, help, gift-code or present panels on the menu. The back key
 * quits the app from here.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.Gdx;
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
import com.yg.xmxx.GameScreen;

public class Menu extends GameScreen.MultiScreen {
	public static Menu screen;
	public static MenuPresentNew present;
	public static MenuButton button;
	private Texture bg, title, title_new;
	private MenuShop shop;
	private MenuHelp help;

	public static void showScreen() {
		if (screen == null) {
			screen = new Menu();
		}
		Game.screen.setScreen(screen);
	}

	/**
	 * Only drops the cached instances so the next showScreen builds a fresh menu; it removes
	 * nothing from the stage.
	 */
	public static void exit() {
		screen = null;
		present = null;
		button = null;
	}

	private Menu() {
		bg = Game.assets.bg_menu;
		title = Game.assets.bg_menu_title;
		title_new = Game.assets.bg_menu_new;
		shop = new MenuShop();
		help = new MenuHelp();
		button = new MenuButton();
		addActor(button);
		// Created but not added to the menu here; the present button builds a new panel and adds
		// that one instead.
		present = new MenuPresentNew();
		// Music starts each time a Menu is built, and playMusic itself honours the sound setting.
		Game.player.playMusic();
	}

	public void draw(Batch batch, float parentAlpha) {
		batch.draw(bg, 0, 0, Game.width, Game.height);
		batch.draw(title, 40, 520, 400, 220);
		batch.draw(title_new, 340, 680, 100, 60);
		// Art is painted first so the child buttons appear on top of it.
		super.draw(batch, parentAlpha);
	}

	@Override
	public void onBackPressed() {
		Gdx.app.exit();
	}

	public class MenuButton extends Group {
		private Button start, ctnu, shop, sound, help, cdkey, present;
		private ClickListener listener;

		private MenuButton() {
			listener = new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
					// Identity checks work because this one listener instance is attached to every
					// button of the group.
					Actor actor = event.getListenerActor();
					if (actor == start) {
						PopStar.showScreen(PopStar.Mode_NewGame);
					} else if (actor == ctnu) {
						PopStar.showScreen(PopStar.Mode_CtnuGame);
					} else if (actor == shop) {
						Menu.this.addActor(Menu.this.shop);
					} else if (actor == help) {
						Menu.this.addActor(Menu.this.help);
					} else if (actor == cdkey) {
						Menu.this.addActor(new MenuCdkey());
					} else if (actor == present) {
						Menu.present = new MenuPresentNew();
						Menu.this.addActor(Menu.present);
					} else if (actor == sound) {
						// 按钮选中时为关闭声音
						Game.setting.setSoundOn(!sound.isChecked());
						if (sound.isChecked()) {
							Game.player.stopMusic();
						} else {
							Game.player.playMusic();
						}
					}
				}
			};
			// The listener must be built before addButton, which attaches it to each button it
			// creates.
			start = addButton(Game.assets.button_start, 140, 400, 200, 70);
			ctnu = addButton(Game.assets.button_ctnu, 140, 315, 200, 70);
			shop = addButton(Game.assets.button_shop, 140, 230, 200, 70);
			help = addButton(Game.assets.button_help, 30, 60, 80, 80);
			cdkey = addButton(Game.assets.button_cdkey, 140, 60, 80, 80);
			present = addButton(Game.assets.button_present, 260, 60, 80, 80);
			sound = new Button(drawable(Game.assets.button_sound_on), null, drawable(Game.assets.button_sound_off));
			// The initial checked state mirrors the stored setting, so the icon shown matches it.
			sound.setChecked(!Game.setting.isSoundOn());
			sound.setBounds(370, 60, 80, 80);
			sound.addListener(listener);
			addActor(sound);
			// On later visits, hides the present button once the present has been claimed.
			if (Game.setting.presentFaded()) {
				fadePresent();
			}
		}

		private Button addButton(Texture texture, float x, float y, float width, float height) {
			Button button = new Button(drawable(texture), drawable(texture));
			button.setBounds(x, y, width, height);
			button.addListener(listener);
			addActor(button);
			return button;
		}

		private TextureRegionDrawable drawable(Texture texture) {
			return new TextureRegionDrawable(new TextureRegion(texture));
		}

		public void fadePresent() {
			present.setVisible(false);
		}
	}
}
