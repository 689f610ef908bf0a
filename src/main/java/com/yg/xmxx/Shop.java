/*
 * Android activity that lists one button per diamond pack, starts the billing SDK, and orders the
 * pack a tapped button stands for. The balance shown is loaded from GameSetting when the activity
 * is created. Public methods let a billing callback add diamonds and close the ordering spinner.
 */
package com.yg.xmxx;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yg.xmxx.game.Cons;

import mm.purchasesdk.Purchase;

/**
 * 钻石礼包：通过计费服务订购
 */
public class Shop extends Activity {
	private static final String APPID = "bfxy-app-id";
	private static final String APPKEY = "bfxy-app-key";
	/**
	 * 计费点和对应的钻石数量，与 IAPListener 一致
	 */
	private static final String[] PAYCODES = { "30000870275005", "30000870275006", "30000870275007",
			"30000870275008", "30000870275009", "30000870275010", "30000870275012", "30000870275013",
			"30000870275014", "30000870275015" };
	/**
	 * DIAMONDS[i] is the pack size for PAYCODES[i], so both arrays must keep the same length and
	 * order because onCreate indexes them together.
	 */
	private static final int[] DIAMONDS = { 50, 60, 80, 100, 150, 200, 10, 500, 2000, 20000 };
	public long diamondAmount;
	private TextView amountView;
	private ProgressDialog progressDialog;
	private Purchase purchase;
	private IAPListener listener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		amountView = new TextView(this);
		layout.addView(amountView);
		for (int i = 0; i < PAYCODES.length; i++) {
			// Copied to a final local so each anonymous listener captures its own paycode.
			final String paycode = PAYCODES[i];
			Button button = new Button(this);
			button.setText(DIAMONDS[i] + Cons.shopText_diamonds + paycode);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					order(paycode);
				}
			});
			layout.addView(button);
		}
		setContentView(layout);
		diamondAmount = Game.setting.getDiamondAmount();
		showDiamondAmount();

		// The listener has to exist before init and order run, because both report through it.
		listener = new IAPListener(this, new IAPHandler(this));
		purchase = Purchase.getInstance();
		purchase.setAppInfo(APPID, APPKEY);
		purchase.init(this, listener);
	}

	private void order(String paycode) {
		progressDialog = ProgressDialog.show(this, null, Cons.shopText_ordering);
		purchase.order(this, paycode, listener);
	}

	private void showDiamondAmount() {
		amountView.setText(Cons.menuShopText4 + " " + diamondAmount + Cons.menuShopText1);
	}

	/**
	 * 获取钻石，存入游戏设置
	 */
	public void obtainDiamond(int addNumber) {
		// Re-reads the stored balance instead of adding to the field, so diamonds spent in the
		// game since onCreate are not overwritten. For example, a stored 30 plus a 50 pack saves
		// 80.
		diamondAmount = Game.setting.getDiamondAmount() + addNumber;
		Game.setting.setDiamondAmount(diamondAmount);
		showDiamondAmount();
	}

	public void dismissProgressDialog() {
		// Stays null until the first order, so a callback that comes before any order does nothing
		// here.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
}
