/*
 * Checks the Box2D filters CollisionRule gives each fixture name against the game's collision
 * rules.
 */
package com.zalnerex.shaw.box2d.utils.contact;

import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.physics.box2d.Filter;

public class CollisionRuleTest {

	/**
	 * Under Box2D's category and mask filtering, two fixtures collide only if each mask includes
	 * the other's category; the group index is not used here.
	 */
	static boolean collide(String a, String b) {
		Filter fa = CollisionRule.findFixtureFilter(a), fb = CollisionRule.findFixtureFilter(b);
		return (fa.maskBits & fb.categoryBits) != 0 && (fb.maskBits & fa.categoryBits) != 0;
	}

	@Test
	public void filtersFollowTheRules() {
		assertFalse(collide("propFixture", "playerFixture"));
		assertTrue(collide("propFixture", "groundFixture"));
		assertTrue(collide("magnetScopeFixture", "propFixture"));
		assertFalse(collide("magnetScopeFixture", "groundFixture"));
		assertTrue(collide("playerDownFixture", "oneWayGroundFixture"));
		assertTrue(collide("playerDownFixture", "obstaclesFixture"));
		assertTrue(collide("bulletFixture", "monsterFixture"));
		assertFalse(collide("bulletFixture", "playerFixture"));
		assertFalse(collide("groundFixture", "groundFixture"));
		// every rule holds from both sides
		for (String a : CollisionRule.NAMES)
			for (String b : CollisionRule.NAMES)
				assertEquals(a + "/" + b, (CollisionRule.findFixtureFilter(a).maskBits & CollisionRule.categoryBits(b)) != 0,
						(CollisionRule.findFixtureFilter(b).maskBits & CollisionRule.categoryBits(a)) != 0);
		// findFixtureName maps a category back to its fixture name.
		assertEquals("groundFixture", CollisionRule.findFixtureName(CollisionRule.findFixtureFilter("groundFixture").categoryBits));
		Filter unknown = CollisionRule.findFixtureFilter("noSuchFixture");
		// An unknown name falls back to category 1 and mask -1, with all bits set, which accepts
		// every category.
		assertEquals(1, unknown.categoryBits);
		assertEquals(-1, unknown.maskBits);
	}
}
