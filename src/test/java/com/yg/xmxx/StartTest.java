/*
 * Checks a cold launch from start to finish: every public GameAssets field is loaded, the menu
 * stage is on screen and the music plays. The present is claimed at once with its toast, one menu
 * button is hidden and the present's diamonds are credited. A relaunch in the same sandbox must
 * not credit it a second time.
 */
package com.yg.xmxx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.yg.xmxx.game.Cons;
import com.yg.xmxx.game.Menu;
import com.yg.xmxx.game.MenuPresentNew;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launchLoadsAssetsShowsMenuAndClaimsPresentOnce() throws Exception {
		Play play = Play.launch();

		assertTrue(play.foreground() instanceof AndroidLauncher);
		// getFields sees only public fields, so an asset kept in a private field would go
		// unchecked here.
		for (Field field : GameAssets.class.getFields()) {
			assertNotNull(field.getName(), field.get(Game.assets));
		}
		assertSame(Game.screen.screen, Menu.screen.getStage());
		assertTrue(Game.assets.music_bgm.isPlaying());

		assertEquals(Cons.LINGQU, ShadowToast.getTextOfLatestToast());
		assertTrue(Game.setting.presentFaded());
		int hidden = 0;
		for (Actor button : Menu.button.getChildren()) {
			hidden += button.isVisible() ? 0 : 1;
		}
		assertEquals(1, hidden);
		assertFalse(Menu.present.hasParent());
		assertEquals(MenuPresentNew.DIAMOND, Game.setting.getDiamondAmount());

		play.relaunch();
		assertEquals(MenuPresentNew.DIAMOND, Game.setting.getDiamondAmount());
	}
}
