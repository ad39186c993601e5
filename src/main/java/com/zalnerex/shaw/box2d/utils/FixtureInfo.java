/*
 * Describes a fixture by role name plus density, friction and restitution, and turns that into a
 * FixtureDef whose collision filter comes from CollisionRule's table for the name.
 */
package com.zalnerex.shaw.box2d.utils;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Shape;
import com.zalnerex.shaw.box2d.utils.contact.CollisionRule;

/**
 * A fixture definition named after its role: the name picks the filter from CollisionRule and is
 * stored as the fixture's user data.
 */
public class FixtureInfo {
	public final String fixtureName;
	/**
	 * Defaults: density 1, friction 0.4, restitution 0.
	 */
	public float density = 1, friction = 0.4f, restitution;

	public FixtureInfo(String fixtureName) {
		this.fixtureName = fixtureName;
	}

	/**
	 * Returns this so it can be chained after the constructor.
	 */
	public FixtureInfo setRestitution(float restitution) {
		this.restitution = restitution;
		return this;
	}

	public FixtureDef toFixtureDef(Shape shape, boolean sensor) {
		FixtureDef def = new FixtureDef();
		def.shape = shape;
		def.density = density;
		def.friction = friction;
		def.restitution = restitution;
		def.isSensor = sensor;
		// Copies the cached filter's values, so editing def.filter never changes the filter
		// CollisionRule shares.
		def.filter.set(CollisionRule.findFixtureFilter(fixtureName));
		return def;
	}
}
