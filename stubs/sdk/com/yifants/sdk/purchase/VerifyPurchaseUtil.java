/*
 * Shared singleton; both builder calls ignore their arguments and return it.
 */
package com.yifants.sdk.purchase;

import android.app.Activity;

/**
 * Stand-in for the yifants purchase verifier (not the real SDK; no server): nothing is verified,
 * so its listener is never called.
 */
public class VerifyPurchaseUtil {
	private static final VerifyPurchaseUtil INSTANCE = new VerifyPurchaseUtil();

	/** Result of a server check of a purchase. */
	public interface OnVerifyPurchaseListener {
		void onVerifyFinish(GooglePurchase purchase);

		void onVerifyError(int code, GooglePurchase purchase);
	}

	public static VerifyPurchaseUtil getInstance() {
		return INSTANCE;
	}

	public VerifyPurchaseUtil setOnVerifyPurchaseListener(OnVerifyPurchaseListener listener) {
		return this;
	}

	public VerifyPurchaseUtil build(Activity activity) {
		return this;
	}
}
