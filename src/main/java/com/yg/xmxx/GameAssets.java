/*
 * Holds every font, sound, music track and texture the game draws or plays, as public fields that
 * other classes read through Game.assets. Instances come only from the package-private create
 * factory, and the fields stay null until loadAssets runs, which Game.create calls once right
 * after construction. loadAssets reads fixed paths under font/, music/ and image/ from the
 * internal asset files and passes each texture to setFilter after creating it. Because Texture and
 * BitmapFont create OpenGL objects, loading has to happen on the libGDX render thread, where
 * create runs.
 */
package com.yg.xmxx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class GameAssets {
	/**
	 * Built from bitmap font files; each font's page texture is also given linear filtering.
	 */
	public BitmapFont white_font, black_font, blue_font;
	/**
	 * Short effects that Gdx.audio.newSound loads whole into memory, so each can be played many
	 * times and can overlap.
	 */
	public Sound sound_beep, sound_clear, sound_coin, sound_coinsin,
			sound_combo_1, sound_combo_2, sound_combo_3, sound_fireworks_01,
			sound_fireworks_02, sound_fireworks_03, sound_landing,
			sound_nextgame, sound_pop, sound_propbomb, sound_proppaint,
			sound_proprainbow, sound_readygo, sound_select;
	/**
	 * Music streams from its file instead of loading whole, which suits the long background track.
	 */
	public Music music_bgm;
	/**
	 * Every Texture field here is both created and filtered in loadAssets, so adding one needs a
	 * new Texture line and a setFilter call there.
	 */
	public Texture bg_menu, bg_popstar, bg_menu_title, bg_menu_new,star_blue, star_blue_heart, star_green, star_green_heart, star_purple, star_purple_heart, star_red, star_red_heart, star_yellow, star_yellow_heart, prompt_zhan, prompt_niub, prompt_diaozhatian, prompt_level_clear,
			button_start, button_ctnu, button_shop, button_sound_on,
			button_sound_off, button_help, button_cdkey, button_present,
			prop_diamond, prop_diamond_bg, prop_add, prop_pause, prop_bomb,
			prop_paint, prop_rainbow, prop_paint_bg, prop_paint_arrow,
			prop_paint_back, dialog_bg, dialog_bg2, dialog_close, dialog_shadow,
			dialog_pay, dialog_lingqu, dialog_zengsong, dialog_text_bg,
			dialog_title_bg, dialog_title_cdkey, dialog_title_help,
			dialog_title_lottery, dialog_title_pause, dialog_title_present,
			dialog_title_privilege, dialog_title_shop, dialog_pause_back,
			dialog_pause_keep, dialog_pause_keep_circle, dialog_over_title,
			dialog_over_keep, dialog_help_1, dialog_help_2, dialog_shop_item,
			dialog_shop_money;

	/**
	 * Package-private factory paired with the private constructor, so only code in com.yg.xmxx,
	 * such as Game.create, makes an instance.
	 */
	static GameAssets create() {
		return new GameAssets();
	}

	private GameAssets() {
	}

	/**
	 * If any file is absent, libGDX throws a GdxRuntimeException, which stops loading at that
	 * asset and leaves every later field null.
	 */
	public void loadAssets() {
		// Passing false means the glyphs are not flipped, which matches libGDX's default y-up
		// coordinates; the .png is the glyph page that the .fnt describes.
		white_font = new BitmapFont(Gdx.files.internal("font/white_font.fnt"),
				Gdx.files.internal("font/white_font.png"), false);
		// getRegion gives the font's first page region, and its texture is filtered the same way
		// as the images below.
		setFilter(white_font.getRegion().getTexture());
		black_font = new BitmapFont(Gdx.files.internal("font/black_font.fnt"),
				Gdx.files.internal("font/black_font.png"), false);
		setFilter(black_font.getRegion().getTexture());
		blue_font = new BitmapFont(Gdx.files.internal("font/blue_font.fnt"),
				Gdx.files.internal("font/blue_font.png"), false);
		setFilter(blue_font.getRegion().getTexture());

		// Gdx.audio.newMusic and newSound resolve internal paths against the files packaged with
		// the app.
		music_bgm = Gdx.audio.newMusic(Gdx.files.internal("music/bgm.ogg"));
		sound_beep = Gdx.audio.newSound(Gdx.files.internal("music/beep.ogg"));
		sound_clear = Gdx.audio.newSound(Gdx.files.internal("music/clear.ogg"));
		sound_coin = Gdx.audio.newSound(Gdx.files.internal("music/coin.ogg"));
		sound_coinsin = Gdx.audio.newSound(Gdx.files
				.internal("music/coinsin.ogg"));
		sound_combo_1 = Gdx.audio.newSound(Gdx.files
				.internal("music/combo_1.ogg"));
		sound_combo_2 = Gdx.audio.newSound(Gdx.files
				.internal("music/combo_2.ogg"));
		sound_combo_3 = Gdx.audio.newSound(Gdx.files
				.internal("music/combo_3.ogg"));
		sound_fireworks_01 = Gdx.audio.newSound(Gdx.files
				.internal("music/fireworks_01.ogg"));
		sound_fireworks_02 = Gdx.audio.newSound(Gdx.files
				.internal("music/fireworks_02.ogg"));
		sound_fireworks_03 = Gdx.audio.newSound(Gdx.files
				.internal("music/fireworks_03.ogg"));
		sound_landing = Gdx.audio.newSound(Gdx.files
				.internal("music/landing.ogg"));
		sound_nextgame = Gdx.audio.newSound(Gdx.files
				.internal("music/nextgame.ogg"));
		sound_pop = Gdx.audio.newSound(Gdx.files.internal("music/pop.ogg"));
		sound_propbomb = Gdx.audio.newSound(Gdx.files
				.internal("music/propbomb.ogg"));
		sound_proppaint = Gdx.audio.newSound(Gdx.files
				.internal("music/proppaint.ogg"));
		sound_proprainbow = Gdx.audio.newSound(Gdx.files
				.internal("music/proprainbow.ogg"));
		sound_readygo = Gdx.audio.newSound(Gdx.files
				.internal("music/readygo.ogg"));
		sound_select = Gdx.audio.newSound(Gdx.files
				.internal("music/select.ogg"));

		// new Texture(String) reads its path as an internal file, the same as Gdx.files.internal.
		bg_menu = new Texture("image/bg_menu.png");
		bg_popstar = new Texture("image/bg_popstar.png");
		bg_menu_title = new Texture("image/bg_menu_title.png");
		bg_menu_new = new Texture("image/bg_menu_new.png");
		// Each group is filtered after it is created, because setFilter dereferences the texture
		// and would fail on a field that is still null.
		setFilter(bg_menu);
		setFilter(bg_popstar);
		setFilter(bg_menu_title);
		setFilter(bg_menu_new);
		// Each star colour has a plain texture and a heart texture, which are loaded in matching
		// pairs.
		star_blue = new Texture("image/star_blue.png");
		star_blue_heart = new Texture("image/star_blue_heart.png");
		star_green = new Texture("image/star_green.png");
		star_green_heart = new Texture("image/star_green_heart.png");
		star_purple = new Texture("image/star_purple.png");
		star_purple_heart = new Texture("image/star_purple_heart.png");
		star_red = new Texture("image/star_red.png");
		star_red_heart = new Texture("image/star_red_heart.png");
		star_yellow = new Texture("image/star_yellow.png");
		star_yellow_heart = new Texture("image/star_yellow_heart.png");
		setFilter(star_blue);
		setFilter(star_blue_heart);
		setFilter(star_green);
		setFilter(star_green_heart);
		setFilter(star_purple);
		setFilter(star_purple_heart);
		setFilter(star_red);
		setFilter(star_red_heart);
		setFilter(star_yellow);
		setFilter(star_yellow_heart);
		// The prompt textures follow the same create-then-filter pattern as the groups around
		// them.
		prompt_zhan = new Texture("image/prompt_zhan.png");
		prompt_niub = new Texture("image/prompt_niub.png");
		prompt_diaozhatian = new Texture("image/prompt_diaozhatian.png");
		prompt_level_clear = new Texture("image/prompt_level_clear.png");
		setFilter(prompt_zhan);
		setFilter(prompt_niub);
		setFilter(prompt_diaozhatian);
		setFilter(prompt_level_clear);

		// The button textures include both sound_on and sound_off images, so both states are ready
		// before any toggle is drawn.
		button_start = new Texture("image/button_start.png");
		button_ctnu = new Texture("image/button_ctnu.png");
		button_shop = new Texture("image/button_shop.png");
		button_sound_on = new Texture("image/button_sound_on.png");
		button_sound_off = new Texture("image/button_sound_off.png");
		button_help = new Texture("image/button_help.png");
		button_cdkey = new Texture("image/button_cdkey.png");
		button_present = new Texture("image/button_present.png");
		setFilter(button_start);
		setFilter(button_ctnu);
		setFilter(button_shop);
		setFilter(button_sound_on);
		setFilter(button_sound_off);
		setFilter(button_help);
		setFilter(button_cdkey);
		setFilter(button_present);

		// The prop images are created in one block and filtered in the same order right after.
		prop_diamond = new Texture("image/prop_diamond.png");
		prop_diamond_bg = new Texture("image/prop_diamond_bg.png");
		prop_add = new Texture("image/prop_add.png");
		prop_pause = new Texture("image/prop_pause.png");
		prop_bomb = new Texture("image/prop_bomb.png");
		prop_paint = new Texture("image/prop_paint.png");
		prop_rainbow = new Texture("image/prop_rainbow.png");
		prop_paint_bg = new Texture("image/prop_paint_bg.png");
		prop_paint_arrow = new Texture("image/prop_paint_arrow.png");
		prop_paint_back = new Texture("image/prop_paint_back.png");
		setFilter(prop_diamond);
		setFilter(prop_diamond_bg);
		setFilter(prop_add);
		setFilter(prop_pause);
		setFilter(prop_bomb);
		setFilter(prop_paint);
		setFilter(prop_rainbow);
		setFilter(prop_paint_bg);
		setFilter(prop_paint_arrow);
		setFilter(prop_paint_back);

		dialog_bg = new Texture("image/dialog_bg.png");
		dialog_bg2 = new Texture("image/dialog_bg2.png");
		dialog_close = new Texture("image/dialog_close.png");
		dialog_shadow = new Texture("image/dialog_shadow.png");

		// The dialog_pay field reads image/pic_buy.png, so its file name does not follow the field
		// name.
		dialog_pay = new Texture("image/pic_buy.png");
		dialog_lingqu = new Texture("image/dialog_lingqu.png");
		dialog_zengsong = new Texture("image/dialog_zengsong.png");
		dialog_text_bg = new Texture("image/dialog_text_bg.png");

		dialog_title_bg = new Texture("image/dialog_title_bg.png");
		dialog_title_cdkey = new Texture("image/dialog_title_cdkey.png");
		dialog_title_help = new Texture("image/dialog_title_help.png");
		dialog_title_lottery = new Texture("image/dialog_title_lottery.png");
		dialog_title_pause = new Texture("image/dialog_title_pause.png");
		dialog_title_present = new Texture("image/dialog_title_present.png");
		dialog_title_privilege = new Texture("image/dialog_title_privilege.png");
		dialog_title_shop = new Texture("image/dialog_title_shop.png");
		// All sixteen dialog textures created above are filtered here, in the order they were
		// created.
		setFilter(dialog_bg);
		setFilter(dialog_bg2);
		setFilter(dialog_close);
		setFilter(dialog_shadow);
		setFilter(dialog_pay);
		setFilter(dialog_lingqu);
		setFilter(dialog_zengsong);
		setFilter(dialog_text_bg);
		setFilter(dialog_title_bg);
		setFilter(dialog_title_cdkey);
		setFilter(dialog_title_help);
		setFilter(dialog_title_lottery);
		setFilter(dialog_title_pause);
		setFilter(dialog_title_present);
		setFilter(dialog_title_privilege);
		setFilter(dialog_title_shop);
		// The remaining dialog textures are created and filtered in small groups, each right after
		// its own loads.
		dialog_pause_back = new Texture("image/dialog_pause_back.png");
		dialog_pause_keep = new Texture("image/dialog_pause_keep.png");
		dialog_pause_keep_circle = new Texture(
				"image/dialog_pause_keep_circle.png");
		setFilter(dialog_pause_back);
		setFilter(dialog_pause_keep);
		setFilter(dialog_pause_keep_circle);
		dialog_over_title = new Texture("image/dialog_over_title.png");
		dialog_over_keep = new Texture("image/dialog_over_keep.png");
		setFilter(dialog_over_title);
		setFilter(dialog_over_keep);
		dialog_help_1 = new Texture("image/dialog_help_1.png");
		dialog_help_2 = new Texture("image/dialog_help_2.png");
		setFilter(dialog_help_1);
		setFilter(dialog_help_2);
		dialog_shop_item = new Texture("image/dialog_shop_item.png");
		dialog_shop_money = new Texture("image/dialog_shop_money.png");
		setFilter(dialog_shop_item);
		setFilter(dialog_shop_money);
	}

	/**
	 * Using Linear for both minification and magnification blends neighbouring pixels whenever an
	 * image is drawn at a size other than its own, which gives smooth edges instead of blocky
	 * ones.
	 */
	private void setFilter(Texture texture) {
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	}
}
