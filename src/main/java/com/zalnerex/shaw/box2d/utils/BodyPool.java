/*
 * Recycles Box2D bodies of LeBox2DWorld.world to avoid creating and destroying them during play.
 * init fills the list, obtain pops a body and resets its type, transform, velocities and flags,
 * and free strips a body and pushes it back. The list and its maximum are static and tied to one
 * world, so init must run after the world is created and clear when it goes away.
 */
package com.zalnerex.shaw.box2d.utils;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.JointEdge;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

/**
 * Reusable bodies of the current world: a freed body loses its fixtures and joints and sleeps
 * inactive until {@link #obtain} hands it out again; beyond the pool size it is destroyed.
 */
public class BodyPool {
	private static final Array<Body> free = new Array<Body>();
	/**
	 * Capacity: free destroys any body that would push the list beyond it.
	 */
	private static int max;

	/** Fills the pool of {@link LeBox2DWorld#world} with {@code size} idle bodies. */
	public static void init(int size) {
		// Old pooled bodies are only dropped from the list, not destroyed.
		free.clear();
		max = size;
		for (int i = 0; i < size; i++) {
			Body body = LeBox2DWorld.world.createBody(new BodyDef());
			body.setActive(false);
			free.add(body);
		}
	}

	/** A body of the given type at (x, y) metres, as fresh as a newly created one. */
	public static Body obtain(BodyDef.BodyType type, float x, float y) {
		// An empty pool creates a body, so obtain never fails for lack of pooled ones.
		if (free.size == 0) {
			BodyDef def = new BodyDef();
			def.type = type;
			def.position.set(x, y);
			return LeBox2DWorld.world.createBody(def);
		}
		Body body = free.pop();
		body.setType(type);
		// Angle reset to 0 as well as the position.
		body.setTransform(x, y, 0);
		body.setLinearVelocity(0, 0);
		body.setAngularVelocity(0);
		body.setGravityScale(1);
		body.setFixedRotation(false);
		body.setBullet(false);
		body.setActive(true);
		body.setAwake(true);
		return body;
	}

	/** Strips a body of the current world and keeps it for reuse (or destroys it when full). */
	public static void free(Body body) {
		World world = LeBox2DWorld.world;
		// Example: after init(2), three bodies handed out and then freed: the first two return to
		// the list, the third is destroyed.
		if (free.size >= max) {
			world.destroyBody(body);
			return;
		}
		body.setUserData(null);
		// Copied first, because destroying a joint or fixture changes the body's own list while it
		// is being iterated.
		for (JointEdge edge : new Array<JointEdge>(body.getJointList()))
			world.destroyJoint(edge.joint);
		for (Fixture fixture : new Array<Fixture>(body.getFixtureList()))
			body.destroyFixture(fixture);
		body.setActive(false);
		free.add(body);
	}

	/** Forgets the pooled bodies (they die with their world). */
	public static void clear() {
		free.clear();
		// With max 0 every later free destroys its body.
		max = 0;
	}
}
