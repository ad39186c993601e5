/*
 * Turns pixel geometry into metre-sized Box2D bodies. Each body comes from BodyPool and gets one
 * fixture built from a FixtureInfo, whose name becomes the fixture's user data.
 */
package com.zalnerex.shaw.box2d.utils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zalnerex.shaw.utils.Constants;

/**
 * Builds one-fixture bodies in {@link LeBox2DWorld#world} from pixel sizes (32 px per metre); the
 * fixture's user data is its FixtureInfo name.
 */
public class LeBox2DBody {

	/** A box covering the actor's bounds. */
	public static Body createBox(Actor owner, FixtureInfo info, BodyDef.BodyType type, boolean sensor) {
		float p2m = Constants.PIXELS_TO_METERS;
		PolygonShape shape = new PolygonShape();
		// setAsBox takes half extents: an actor at (100, 40) of 60×20 px gets half sizes 30×10 px
		// and centre (130, 50) px, each scaled by PIXELS_TO_METERS.
		shape.setAsBox(owner.getWidth() * 0.5f * p2m, owner.getHeight() * 0.5f * p2m);
		// Bodies sit at their centre while actors sit at their bottom-left corner; the actor's
		// rotation and scale are ignored.
		return create(shape, info, type, sensor, (owner.getX() + owner.getWidth() * 0.5f) * p2m,
				(owner.getY() + owner.getHeight() * 0.5f) * p2m);
	}

	/** A circle of diameter {@code sizePx} centred at (cxPx, cyPx). */
	public static Body createCircle(float cxPx, float cyPx, float sizePx, FixtureInfo info, BodyDef.BodyType type, boolean sensor) {
		float p2m = Constants.PIXELS_TO_METERS;
		CircleShape shape = new CircleShape();
		// sizePx is a diameter, so it is halved for the radius.
		shape.setRadius(sizePx * 0.5f * p2m);
		return create(shape, info, type, sensor, cxPx * p2m, cyPx * p2m);
	}

	/**
	 * Creates bodies and fixtures, so it must run outside the world step like every Box2D change.
	 */
	private static Body create(Shape shape, FixtureInfo info, BodyDef.BodyType type, boolean sensor, float x, float y) {
		Body body = BodyPool.obtain(type, x, y);
		addFixture(body, shape, info, sensor);
		return body;
	}

	/** Adds a fixture of the shape (disposed here) to the body; its user data is the FixtureInfo name. */
	public static Fixture addFixture(Body body, Shape shape, FixtureInfo info, boolean sensor) {
		Fixture fixture = body.createFixture(info.toFixtureDef(shape, sensor));
		fixture.setUserData(info.fixtureName);
		// Box2D copies the shape into the fixture, so the native shape is freed here and callers
		// must not reuse it.
		shape.dispose();
		return fixture;
	}

	/** Pushes the body by an impulse (N·s) at its centre of mass. */
	public static void moveBodyApplyLinearImpulse(Body body, Vector2 impulse) {
		// Applied at the centre of mass, so it adds no spin; the last argument wakes a sleeping
		// body.
		body.applyLinearImpulse(impulse, body.getWorldCenter(), true);
	}
}
