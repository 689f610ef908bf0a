/*
 * Receives purchase SDK callbacks for the Shop activity and turns each result into a status
 * string. That string goes to the IAPHandler as message 10000 for init, 10001 for billing or 10002
 * for a query. On a successful billing it reads the Paycode from the result map and credits
 * diamonds through the Shop, then closes the Shop's progress dialog.
 */
package com.yg.xmxx;

import android.content.Context;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {
	private final String TAG = "IAPListener";
	private Shop context;
	private IAPHandler iapHandler;

	/**
	 * The context must be a Shop; any other Context makes this cast throw ClassCastException.
	 */
	public IAPListener(Context context, IAPHandler iapHandler) {
		this.context = (Shop) context;
		this.iapHandler = iapHandler;
	}

	public void onAfterApply() {
	}

	public void onAfterDownload() {
	}

	public void onBeforeApply() {
	}

	public void onBeforeDownload() {
	}

	public void onBillingFinish(String code, HashMap arg1) {
		Log.d(TAG, "billing finish, status code = " + code);
		String result = "订购结果：订购成功";
		Message msg = iapHandler.obtainMessage(10001);
		// Three status codes count as success; any other code replaces the text with the SDK's
		// reason string and credits nothing.
		if (!"1030000".equalsIgnoreCase(code)
				&& !"1020000".equalsIgnoreCase(code)
				&& !"1090003".equalsIgnoreCase(code)) {
			result = "订购结果：" + Purchase.getReason(code);
		} else if (arg1 != null) {
			String leftDay = (String) arg1.get("LeftDay");
			if (leftDay != null && leftDay.trim().length() != 0) {
				result += ",剩余时间 ： " + leftDay;
			}
			String orderID = (String) arg1.get("OrderId");
			if (orderID != null && orderID.trim().length() != 0) {
				result += ",OrderID ： " + orderID;
			}
			String paycode = (String) arg1.get("Paycode");
			if (paycode != null && paycode.trim().length() != 0) {
				result += ", Paycode:" + paycode;

				// Each known Paycode maps to one fixed diamond amount, e.g. 30000870275013 calls
				// obtainDiamond(500); an unknown Paycode credits nothing but still reaches the
				// toast below.
				if (paycode.equals("30000870275012")) {
					context.obtainDiamond(10);

				}
				if (paycode.equals("30000870275013")) {
					context.obtainDiamond(500);
				}
				if (paycode.equals("30000870275014")) {
					context.obtainDiamond(2000);
				}
				if (paycode.equals("30000870275015")) {
					context.obtainDiamond(20000);
				}
				if (paycode.equals("30000870275005")) {
					context.obtainDiamond(50);
				}
				if (paycode.equals("30000870275006")) {
					context.obtainDiamond(60);
				}
				if (paycode.equals("30000870275007")) {
					context.obtainDiamond(80);
				}
				if (paycode.equals("30000870275008")) {
					context.obtainDiamond(100);
				}
				if (paycode.equals("30000870275009")) {
					context.obtainDiamond(150);
				}
				if (paycode.equals("30000870275010")) {
					context.obtainDiamond(200);
				}

				Toast.makeText(context, "现有金币：" + context.diamondAmount,
						Toast.LENGTH_LONG).show();

			}
			String tradeID = (String) arg1.get("TradeID");
			if (tradeID != null && tradeID.trim().length() != 0) {
				result += ",tradeID:" + tradeID;
			}
		}
		// The dialog closes before the message is sent, on both success and failure.
		context.dismissProgressDialog();
		msg.obj = result;
		msg.sendToTarget();
		System.out.println(result);
	}

	public void onInitFinish(String code) {
		Log.d(TAG, "Init finish, status code = " + code);
		Message msg = iapHandler.obtainMessage(10000);
		String result = "初始化结果：" + Purchase.getReason(code);
		msg.obj = result;
		msg.sendToTarget();
	}

	public void onQueryFinish(String code, HashMap arg1) {
		Log.d(TAG, "license finish, status code = " + code);
		Message msg = iapHandler.obtainMessage(10002);
		String result = "查询成功,该商品已购买";
		// Only code 1050000 counts as already bought; in that case LeftDay, OrderId and Paycode
		// are appended when they are present and not blank.
		if (code.compareTo("1050000") != 0) {
			result = "查询结果：" + Purchase.getReason(code);
		} else {
			String leftDay = (String) arg1.get("LeftDay");
			if (leftDay != null && leftDay.trim().length() != 0) {
				result += ",剩余时间 ： " + leftDay;
			}
			String orderID = (String) arg1.get("OrderId");
			if (orderID != null && orderID.trim().length() != 0) {
				result += ",OrderID ： " + orderID;
			}
			String paycode = (String) arg1.get("Paycode");
			if (paycode != null && paycode.trim().length() != 0) {
				result += ",Paycode:" + paycode;
			}
		}
		msg.obj = result;
		msg.sendToTarget();
		System.out.println(result);
		context.dismissProgressDialog();
	}

	/**
	 * Sends no handler message; the result text is only printed.
	 */
	public void onUnsubscribeFinish(String code) {
		String result = "退订结果：" + Purchase.getReason(code);
		System.out.println(result);
		context.dismissProgressDialog();
	}
}
