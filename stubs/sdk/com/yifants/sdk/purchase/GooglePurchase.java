/*
 * Immutable pair of product id and purchase state.
 */
package com.yifants.sdk.purchase;

/**
 * Stand-in for the yifants purchase record (not the real SDK): a product and its purchase state.
 */
public class GooglePurchase {
	private final String productId;
	private final int purchaseState;

	public GooglePurchase(String productId, int purchaseState) {
		this.productId = productId;
		this.purchaseState = purchaseState;
	}

	public String getProductId() {
		return productId;
	}

	public int getPurchaseState() {
		return purchaseState;
	}
}
