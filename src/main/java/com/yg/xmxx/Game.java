/*
 * A libGDX application listener that builds the shared static screen, player, setting and assets
 * in create, loads all assets and opens the menu. It then forwards every render, pause, resume and
 * resize call to screen. Other classes read these static fields, which are valid only between
 * create and dispose.
 */
package com.yg.xmxx;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.yg.xmxx.game.Menu;
import com.yg.xmxx.game.PopStar;

public class Game extends Gdx implements ApplicationListener {
	public static final int width = 480;
	public static final int height = 800;
	public static GameScreen screen;
	public static GamePlayer player;
	public static GameSetting setting;
	public static GameAssets assets;

	/**
	 * Called from the activity's onBackPressed, so screen must already exist by then.
	 */
	public static void onBackPressed() {
		screen.onBackPressed();
	}


	public static boolean exist(Object obj) {
		return obj != null;
	}

	@Override
	public void create() {
		screen = GameScreen.create();
		player = GamePlayer.create();
		setting = GameSetting.create();
		assets = GameAssets.create();
		assets.loadAssets();
		Menu.showScreen();
		screen.screen.addActor(Menu.present);

	}

	@Override
	public void render() {
		screen.render();
	}

	@Override
	public void pause() {
		screen.pause();
	}

	@Override
	public void resume() {
		screen.resume();
	}

	@Override
	public void resize(int width, int height) {
		screen.resize(width, height);
	}

	@Override
	public void dispose() {
		screen = null;
		player = null;
		setting = null;
		assets = null;

		Menu.exit();
		PopStar.exit();

	}
}
