/*
 * Holds a shop item's name, its current level starLv and its price and result tables; the getters
 * index the tables by starLv, clamped to the last entry.
 */
package com.sydavan.gdx.utils;

/**
 * A shop item's upgrade table: prices[lv] is the cost of the next level and result[lv] the effect at level lv,
 * so the maximum level is prices.length and result holds one value more.
 */
public class GoodsProperties {
	private String name;
	private int[] prices;
	private float[] result;
	private int starLv;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPrices(int[] prices) {
		this.prices = prices;
	}

	public void setResult(float[] result) {
		this.result = result;
	}

	public int getStarLv() {
		return starLv;
	}

	public void setStarLv(int starLv) {
		this.starLv = starLv;
	}

	public int getMaxLv() {
		return prices.length;
	}

	public boolean isMax() {
		// With 3 prices the levels run from 0 to 3, and level 3 is the maximum.
		return starLv >= getMaxLv();
	}

	/** The cost of the next level; at the top, the last price. */
	public float getPrice() {
		// With prices {10, 20, 30} and starLv 3, the index clamps to 2 and the price is 30.
		return prices[Math.min(starLv, prices.length - 1)];
	}

	public float getCurrentResult() {
		return result[Math.min(starLv, result.length - 1)];
	}

	/** The effect one level up; at the top, the top effect. */
	public float getNextResult() {
		// With result {1, 2, 3, 4} and starLv 3, index 4 clamps to 3, so at the top the next
		// result equals the current one.
		return result[Math.min(starLv + 1, result.length - 1)];
	}
}
