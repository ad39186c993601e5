/*
 * Builds Box2D collision filters from fixture names. Each entry of NAMES owns one category bit. A
 * mask is the OR of the bits of every name that appears with it in a RULES row, whether as the row
 * head or in its list. Filters are built lazily, cached per name and shared until clear.
 */
package com.zalnerex.shaw.box2d.utils.contact;

import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Table from fixture name to Box2D filter: each name has one category bit, and two names collide
 * when either lists the other in {@link #RULES}. A name not in the table gets a default filter.
 * Props do not touch the player's body: they are taken by overlap (PropsBasis) or its magnet.
 */
public class CollisionRule {

	/** Fixture names; the index gives the category bit (1 << index). */
	public static final String[] NAMES = { "groundFixture", "oneWayGroundFixture", "platformGroundFixture", "wallFixture",
			"playerFixture", "playerDownFixture", "magnetScopeFixture", "propFixture", "obstaclesFixture", "monsterFixture",
			"bulletFixture" };

	/** Each row: a name, then the names it collides with (the relation is made symmetric). */
	static final String[][] RULES = {
			{ "groundFixture", "playerFixture", "playerDownFixture", "propFixture", "monsterFixture", "bulletFixture" },
			{ "oneWayGroundFixture", "playerFixture", "playerDownFixture", "propFixture", "monsterFixture" },
			{ "platformGroundFixture", "playerFixture", "playerDownFixture", "propFixture", "monsterFixture" },
			{ "wallFixture", "playerFixture", "propFixture", "monsterFixture", "bulletFixture" },
			{ "playerFixture", "obstaclesFixture", "monsterFixture" },
			{ "playerDownFixture", "obstaclesFixture", "monsterFixture" },
			{ "magnetScopeFixture", "propFixture" },
			{ "propFixture", "obstaclesFixture", "monsterFixture" },
			{ "monsterFixture", "obstaclesFixture", "bulletFixture" } };

	private static final ObjectMap<String, Filter> filters = new ObjectMap<String, Filter>();

	/** The category bit of a fixture name, 0 for an unknown name. */
	public static short categoryBits(String fixtureName) {
		for (int i = 0; i < NAMES.length; i++) {
			// e.g. "playerFixture" at index 4 gives 16.
			if (NAMES[i].equals(fixtureName))
				return (short) (1 << i);
		}
		return 0;
	}

	/** The fixture name whose category equals the given bits, or null. */
	public static String findFixtureName(short categoryBits) {
		for (int i = 0; i < NAMES.length; i++) {
			// Exact equality, so bits holding several categories give null.
			if ((1 << i) == categoryBits)
				return NAMES[i];
		}
		return null;
	}

	/** The filter of a fixture name (cached until {@link #clear()}); callers must not change it. */
	public static Filter findFixtureFilter(String fixtureName) {
		Filter filter = filters.get(fixtureName);
		if (filter == null) {
			filter = new Filter();
			short bits = categoryBits(fixtureName);
			// An unknown name keeps Filter's defaults and is cached like any other.
			if (bits != 0) {
				filter.categoryBits = bits;
				filter.maskBits = 0;
				// Example: magnetScopeFixture (bit 64) appears only in its own row, so its mask is
				// propFixture's 128; propFixture collects 1+2+4+8+64+256+512 = 847.
				for (String[] rule : RULES) {
					for (int i = 1; i < rule.length; i++) {
						if (rule[0].equals(fixtureName))
							filter.maskBits |= categoryBits(rule[i]);
						if (rule[i].equals(fixtureName))
							filter.maskBits |= categoryBits(rule[0]);
					}
				}
			}
			// The same Filter object is returned on every later call, hence the rule that callers
			// leave it unchanged.
			filters.put(fixtureName, filter);
		}
		return filter;
	}

	public static void clear() {
		filters.clear();
	}
}
