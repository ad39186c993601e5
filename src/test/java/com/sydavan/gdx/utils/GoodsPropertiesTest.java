/*
 * Gives GoodsProperties two prices and three results, so there are two levels above level 0. Star
 * level 0 costs 100 with results 3 and 4. Level 2 is the maximum, keeps the last price of 200, and
 * has both current and next result at 5.
 */
package com.sydavan.gdx.utils;

import static org.junit.Assert.*;

import org.junit.Test;

public class GoodsPropertiesTest {

	@Test
	public void levelsIndexPricesAndResults() {
		GoodsProperties goods = new GoodsProperties();
		goods.setPrices(new int[] { 100, 200 });
		goods.setResult(new float[] { 3, 4, 5 });
		assertEquals(2, goods.getMaxLv());

		goods.setStarLv(0);
		assertFalse(goods.isMax());
		assertEquals(100, goods.getPrice(), 0);
		assertEquals(3, goods.getCurrentResult(), 0);
		assertEquals(4, goods.getNextResult(), 0);

		goods.setStarLv(2);
		assertTrue(goods.isMax());
		assertEquals(200, goods.getPrice(), 0);
		assertEquals(5, goods.getCurrentResult(), 0);
		assertEquals(5, goods.getNextResult(), 0);
	}
}
