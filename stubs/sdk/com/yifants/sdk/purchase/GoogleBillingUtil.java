package com.yifants.sdk.purchase;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the yifants billing helper (not the real SDK; no store). Every purchase answers
 * unpaid (onPurchaseCanceled) unless a test called completeNextPurchase; then the next purchase
 * ends in onPurchaseCompleted with a billing Purchase of that product. Results come later on the
 * main thread, as the store's do.
 */
public class GoogleBillingUtil {
	private static final GoogleBillingUtil INSTANCE = new GoogleBillingUtil();
	private static boolean completeNext;
	private final Handler main = new Handler(Looper.getMainLooper());
	private OnQueryFinishedListener queryListener;
	private OnPurchaseFinishedListener purchaseListener;
	private OnConsumeFinishedListener consumeListener;
	private boolean autoConsume;

	/** Result of starting the store connection. */
	public interface OnStartSetupFinishedListener {
		void onSetupError();

		void onSetupSuccess();

		void onSetupFail(int responseCode);
	}

	/** Result of the product details query. */
	public interface OnQueryFinishedListener {
		void onQuerySuccess(String skuType, List<SkuDetails> list);

		void onQueryError();

		void onQueryFail(int responseCode, String debugMessage, List<SkuDetails> list);
	}

	/** Result of the purchase history query. */
	public interface OnQueryHistoryQurchaseListener {
		void onPurchaseHistoryResponse(String skuType, int responseCode, List<Purchase> purchases);
	}

	/** Result of the query for owned, unconsumed purchases. */
	public interface OnQueryUnConsumeOrderListener {
		void onQueryUnConsumeSuccess(int responseCode, List<GooglePurchase> purchases);

		void onQueryUnConsumeFail(int responseCode, String debugMessage);
	}

	/** Result of a purchase. */
	public interface OnPurchaseFinishedListener {
		void onPurchasePending(int responseCode, Purchase purchase);

		void onPurchaseCompleted(int responseCode, Purchase purchase);

		void onPurchaseCanceled();

		void onPurchaseError(String debugMessage);

		void onPurchaseFailed(int responseCode);
	}

	/** Result of consuming a purchase. */
	public interface OnConsumeFinishedListener {
		void onRepeatConsume(String skuType);

		void onConsumeSuccess(String purchaseToken);

		void onConsumeFail(int responseCode, String debugMessage);
	}

	public static GoogleBillingUtil getInstance() {
		return INSTANCE;
	}

	/** Test hook: the next purchase completes (once). */
	public static void completeNextPurchase() {
		completeNext = true;
	}

	public GoogleBillingUtil setDebugAble(boolean debug) {
		return this;
	}

	public GoogleBillingUtil setAutoVerifyPurchase(VerifyPurchaseUtil verify) {
		return this;
	}

	public GoogleBillingUtil setInAppSKUS(String[] skus) {
		return this;
	}

	public GoogleBillingUtil setSubsSKUS(String[] skus) {
		return this;
	}

	public GoogleBillingUtil setAutoConsumeAsync(boolean auto) {
		autoConsume = auto;
		return this;
	}

	public GoogleBillingUtil setOnStartSetupFinishedListener(OnStartSetupFinishedListener l) {
		return this;
	}

	public GoogleBillingUtil setOnQueryFinishedListener(OnQueryFinishedListener l) {
		queryListener = l;
		return this;
	}

	public GoogleBillingUtil setOnQueryUnConsumeOrderListener(OnQueryUnConsumeOrderListener l) {
		return this;
	}

	public GoogleBillingUtil setOnPurchaseFinishedListener(OnPurchaseFinishedListener l) {
		purchaseListener = l;
		return this;
	}

	public GoogleBillingUtil setOnConsumeFinishedListener(OnConsumeFinishedListener l) {
		consumeListener = l;
		return this;
	}

	public GoogleBillingUtil setOnQueryHistoryQurchaseListener(OnQueryHistoryQurchaseListener l) {
		return this;
	}

	public GoogleBillingUtil build(Activity activity) {
		return this;
	}

	/** No store: no product details. */
	public void queryInventoryInApp() {
		main.post(() -> queryListener.onQuerySuccess("inapp", new ArrayList<SkuDetails>()));
	}

	public void purchaseInApp(Activity activity, final String sku) {
		final boolean paid = completeNext;
		completeNext = false;
		main.post(() -> {
			if (!paid) {
				purchaseListener.onPurchaseCanceled();
				return;
			}
			Purchase purchase;
			try {
				purchase = new Purchase(new JSONObject().put("productId", sku).put("packageName", activity.getPackageName())
						.put("purchaseState", 0).put("purchaseTime", System.currentTimeMillis())
						.put("purchaseToken", "test-" + sku).toString(), "");
			} catch (JSONException e) {
				purchaseListener.onPurchaseError(e.getMessage());
				return;
			}
			purchaseListener.onPurchaseCompleted(0, purchase);
			if (autoConsume)
				consumeListener.onConsumeSuccess(purchase.getPurchaseToken());
		});
	}
}
