/*
 * Billing stand-in for the carrier's purchase service (mm.purchasesdk), which can't be had here.
 * It answers on the main thread as the service does: init is done, and every order comes back
 * unpaid. Only a test's own call to payNextOrder() makes the next order paid.
 */
package mm.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Purchase {
	public static final String INIT_DONE = "1000000";
	public static final String PAID = "1030000";
	public static final String UNPAID = "1040000";
	private static Purchase instance;
	private static boolean nextOrderPaid;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private String appId, appKey;
	private int orders;

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	/** For tests only: the next order is paid. */
	public static void payNextOrder() {
		nextOrderPaid = true;
	}

	public static String getReason(String code) {
		if (INIT_DONE.equals(code)) {
			return "billing ready";
		} else if (PAID.equals(code)) {
			return "paid";
		} else if (UNPAID.equals(code)) {
			return "not paid";
		}
		return "unknown code " + code;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void init(Context context, final OnPurchaseListener listener) {
		handler.post(new Runnable() {
			public void run() {
				listener.onInitFinish(appId != null && appKey != null ? INIT_DONE : "unknown app");
			}
		});
	}

	public void order(Context context, final String paycode, final OnPurchaseListener listener) {
		final boolean paid = nextOrderPaid;
		final String orderId = appId + "-" + (++orders);
		nextOrderPaid = false;
		handler.post(new Runnable() {
			public void run() {
				if (paid) {
					HashMap<String, String> result = new HashMap<String, String>();
					result.put("Paycode", paycode);
					result.put("OrderId", orderId);
					listener.onBillingFinish(PAID, result);
				} else {
					listener.onBillingFinish(UNPAID, null);
				}
			}
		});
	}
}
