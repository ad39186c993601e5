/*
 * Identifies fixtures in a contact by their filter category bits, looked up from CollisionRule by
 * name, rather than by user data.
 */
package com.zalnerex.shaw.box2d.utils;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.zalnerex.shaw.box2d.utils.contact.CollisionRule;

/**
 * Contact helpers that tell fixtures apart by the category bits CollisionRule gives their name.
 */
public class LeBox2DWorldListener {

	/**
	 * Any shared bit counts; an unknown name has bits 0, so it never matches.
	 */
	static boolean is(Fixture fixture, String fixtureName) {
		return (fixture.getFilterData().categoryBits & CollisionRule.categoryBits(fixtureName)) != 0;
	}

	/** Whether either fixture carries the bits of the named fixture. */
	public static boolean haveTheBits(Fixture a, Fixture b, String fixtureName) {
		return is(a, fixtureName) || is(b, fixtureName);
	}

	public static boolean haveTheBits(Contact contact, String fixtureName) {
		return haveTheBits(contact.getFixtureA(), contact.getFixtureB(), fixtureName);
	}

	/** [the fixture with the named bits, the other fixture], or null when neither has them. */
	public static Fixture[] sortByOneFixture(Contact contact, String fixtureName) {
		Fixture a = contact.getFixtureA(), b = contact.getFixtureB();
		if (is(a, fixtureName))
			return new Fixture[] { a, b };
		// Fixture A is checked first, so when both carry the bits A comes first.
		if (is(b, fixtureName))
			return new Fixture[] { b, a };
		return null;
	}
}
