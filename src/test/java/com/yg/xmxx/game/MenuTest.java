/*
 * Taps the libGDX menu at fixed stage coordinates through Play and checks each button. Help and
 * shop dialogs open and close, and shop items add diamonds. The sound switch is kept across a
 * relaunch, and the gift-code field's text comes back in a toast before the field is cleared and
 * hidden. Back finishes the activity. Play.launch in the field initializer gives every test a
 * fresh game and disposes the one left by the test before.
 */
package com.yg.xmxx.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.yg.xmxx.AndroidLauncher;
import com.yg.xmxx.Game;
import com.yg.xmxx.Play;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private final Play play = Play.launch();

	/** The dialog of that type open over the menu. */
	private static <T> T shown(Class<T> type) {
		// Only direct children of the menu stage are searched, and the first match wins.
		for (Object actor : Menu.screen.getChildren()) {
			if (type.isInstance(actor)) {
				return type.cast(actor);
			}
		}
		return null;
	}

	@Test
	public void helpOpensAndCloses() {
		play.tap(70, 100);
		assertTrue(shown(MenuHelp.class) != null);
		play.tap(424, 744);
		assertEquals(null, shown(MenuHelp.class));
	}

	@Test
	public void shopItemsAddTheirDiamonds() throws Exception {
		play.tap(240, 265);
		MenuShop shop = shown(MenuShop.class);
		play.tap(377, 586);
		play.tap(377, 226);
		// The two items add 20 and 300 on top of the present claimed at launch.
		assertEquals(MenuPresentNew.DIAMOND + 20 + 300, Game.setting.getDiamondAmount());
		// The shown amount is private, so it is read by reflection. Field.get boxes it as a Long,
		// so the expected sum must be long (320L) too, or an Integer would never equal it.
		Field shownAmount = MenuShop.class.getDeclaredField("diamondAmount");
		shownAmount.setAccessible(true);
		assertEquals(MenuPresentNew.DIAMOND + 320L, shownAmount.get(shop));
		play.tap(424, 744);
		assertEquals(null, shown(MenuShop.class));
	}

	@Test
	public void soundSwitchIsRememberedAndStopsMusic() {
		play.tap(410, 100);
		assertFalse(Game.setting.isSoundOn());
		assertFalse(Game.assets.music_bgm.isPlaying());

		// The off setting is stored, so after the relaunch the music stays silent until the switch
		// is tapped back on.
		play.relaunch();
		assertFalse(Game.assets.music_bgm.isPlaying());
		play.tap(410, 100);
		assertTrue(Game.setting.isSoundOn());
		assertTrue(Game.assets.music_bgm.isPlaying());
	}

	@Test
	public void giftCodeIsShownInAToast() {
		EditText field = (EditText) ((ViewGroup) AndroidLauncher.cdkeyInput).getChildAt(0);
		field.setText("abc123");
		play.tap(180, 100);
		assertEquals(Cons.cdkeyText_2 + "abc123", ShadowToast.getTextOfLatestToast());
		assertEquals("", AndroidLauncher.cdkeyInput.getText());
		assertEquals(View.GONE, AndroidLauncher.cdkeyInput.getVisibility());
	}

	@Test
	public void backOnTheMenuLeavesTheApp() {
		play.back();
		assertTrue(play.foreground().isFinishing());
	}
}
