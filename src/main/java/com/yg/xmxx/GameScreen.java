/*
 * Owns the single scene2d Stage that gets all input, keeps one MultiScreen attached at a time, and
 * passes the frame loop, pause, resize and back-key calls on to it. Screens are Group actors sized
 * to the fixed Game.width by Game.height area, and subclasses override pause and onBackPressed.
 */
package com.yg.xmxx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class GameScreen {
	public Stage screen;
	private MultiScreen current;

	static GameScreen create() {
		return new GameScreen();
	}

	private GameScreen() {
		screen = new Stage(new StretchViewport(Game.width, Game.height));
		Gdx.input.setInputProcessor(screen);
	}

	/**
	 * 切换画面
	 */
	public void setScreen(MultiScreen multiScreen) {
		// Detaching the old screen before adding the new one keeps only one screen on the stage.
		if (current != null) {
			current.remove();
		}
		current = multiScreen;
		screen.addActor(multiScreen);
	}

	public void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		screen.act();
		screen.draw();
	}

	public void pause() {
		if (current != null) {
			current.pause();
		}
	}

	public void resume() {
	}

	public void resize(int width, int height) {
		// centerCamera is true so the fixed virtual area stays centred while the StretchViewport
		// stretches it to the window.
		screen.getViewport().update(width, height, true);
	}

	public void onBackPressed() {
		if (current != null) {
			current.onBackPressed();
		}
	}

	public static class MultiScreen extends Group {
		public MultiScreen() {
			setBounds(0, 0, Game.width, Game.height);
		}

		public void pause() {
		}

		public void onBackPressed() {
		}
	}
}
