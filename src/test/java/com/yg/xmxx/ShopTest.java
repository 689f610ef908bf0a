package com.yg.xmxx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import mm.purchasesdk.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	private final Play play = Play.launch();
	private ViewGroup list;

	private Shop openShop() {
		AndroidLauncher.pay();
		play.frame();
		assertTrue(play.foreground() instanceof Shop);
		list = (ViewGroup) play.foreground().findViewById(android.R.id.content);
		// The content frame holds a single list. Its child 0 is the header showing the amount and
		// the other ten are the packs, hence 1 + 10.
		list = (ViewGroup) list.getChildAt(0);
		assertEquals(1 + 10, list.getChildCount());
		return (Shop) play.foreground();
	}

	private TextView pack(String diamonds, String paycode) {
		for (int i = 1; i < list.getChildCount(); i++) {
			TextView pack = (TextView) list.getChildAt(i);
			// The space after the count keeps a search for 50 from matching the 500 pack.
			if (pack.getText().toString().startsWith(diamonds + " ") && pack.getText().toString().endsWith(paycode)) {
				return pack;
			}
		}
		throw new AssertionError(diamonds + " " + paycode);
	}

	@Test
	public void anUnpaidOrderAddsNothing() {
		Game.setting.setDiamondAmount(3);
		openShop();
		pack("500", "30000870275013").performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		play.frame();
		assertFalse(progress.isShowing());
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith(Purchase.getReason(Purchase.UNPAID)));
		assertEquals(3, Game.setting.getDiamondAmount());
	}

	@Test
	public void aPaidOrderAddsThePacksDiamonds() {
		Game.setting.setDiamondAmount(3);
		Shop shop = openShop();
		Purchase.payNextOrder();
		pack("50", "30000870275005").performClick();
		play.frame();
		assertEquals(53, Game.setting.getDiamondAmount());
		assertEquals(53, shop.diamondAmount);
		assertTrue(((TextView) list.getChildAt(0)).getText().toString().contains("53"));

		// The frame after back sees the shop finishing, destroys it and resumes the game activity.
		play.back();
		assertTrue(play.foreground() instanceof AndroidLauncher);
	}
}
