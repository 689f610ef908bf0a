/*
 * Billing stand-in: the callbacks of the carrier's purchase service (mm.purchasesdk), which can't
 * be had here. Only the ones that Purchase answers.
 */
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onInitFinish(String code);

	void onBillingFinish(String code, HashMap arg1);
}
