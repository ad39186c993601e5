/*
 * Makes one-way bridges by switching individual contacts off in pre-solve. The contact listener
 * hands each contact here; the bridge fixture is found by its category bits, and the other body's
 * motion along stage +x and lowest point decide whether it passes through. All bridges share one
 * stateless instance, apart from a scratch vector.
 */
package com.zalnerex.shaw.box2d.module;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorldListener;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification.ContactState;
import com.zalnerex.shaw.game.able.Collisionable;
import com.zalnerex.shaw.game.player.PlayerActor;

/**
 * Contact module of the chain-bridge bodies (one-way ground): a body passes through from below.
 * "Up" is the map's +x (the level is drawn turned a quarter), so a contact is disabled, step by
 * step, while the other body moves up or its lowest point is under the bridge's top.
 */
public class OneWayPlatform implements Collisionable {
	/**
	 * Shared by every bridge body.
	 */
	private static final OneWayPlatform instance = new OneWayPlatform();
	/** How far (metres) a body may sink into the top and still stand on it. */
	static final float TOLERANCE = 0.1f;
	/**
	 * Scratch vector reused for vertex reads, so extent allocates nothing per contact.
	 */
	private final Vector2 point = new Vector2();

	public static OneWayPlatform getInstance() {
		return instance;
	}

	@Override
	public void collision(Contact contact, ContactState state, PlayerActor playerActor) {
	}

	@Override
	public void collision(Contact contact, ContactState state, Object other) {
	}

	@Override
	public void collision(Contact contact, ContactState state) {
		// Disabling an ending contact has no effect, so only begin and preSolve are handled.
		if (state == ContactState.endContact)
			return;
		Fixture[] fixtures = LeBox2DWorldListener.sortByOneFixture(contact, "oneWayGroundFixture");
		if (fixtures == null)
			return;
		Body other = fixtures[1].getBody();
		// Example: bridge top at x = 5.0; a body whose lowest x is 4.95 keeps the contact (4.95 ≥
		// 4.9), one at 4.8 passes through, as does any body moving up faster than 0.01 m/s.
		if (other.getLinearVelocity().x > 0.01f || extent(fixtures[1], -1) < extent(fixtures[0], 1) - TOLERANCE)
			contact.setEnabled(false);
	}

	/** The fixture's highest (sign 1) or lowest (sign -1) world x. */
	float extent(Fixture fixture, int sign) {
		Body body = fixture.getBody();
		Shape shape = fixture.getShape();
		if (shape instanceof CircleShape) {
			CircleShape circle = (CircleShape) shape;
			// A circle reaches its radius past the world-space centre on either side.
			return body.getWorldPoint(circle.getPosition()).x + sign * circle.getRadius();
		}
		if (!(shape instanceof PolygonShape))
			return body.getPosition().x;
		// Starts at the opposite extreme so the first vertex always wins.
		float best = -sign * Float.MAX_VALUE;
		PolygonShape polygon = (PolygonShape) shape;
		for (int i = 0; i < polygon.getVertexCount(); i++) {
			polygon.getVertex(i, point);
			float x = body.getWorldPoint(point).x;
			best = sign > 0 ? Math.max(best, x) : Math.min(best, x);
		}
		return best;
	}
}
