/*
 * Bridges Box2D contact callbacks to game objects. For each begin, preSolve and end it reads the
 * user data of both bodies and calls the Collisionable overloads on each side. The player is told
 * apart by identity with the stored PlayerActor. All of this runs inside the world step, so
 * handlers must queue body changes through LeBox2DWorld.
 */
package com.zalnerex.shaw.game;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification.ContactState;
import com.zalnerex.shaw.game.able.Collisionable;
import com.zalnerex.shaw.game.data.FixtureName;
import com.zalnerex.shaw.game.player.PlayerActor;

/**
 * The level's contact listener: passes begin, preSolve and end of every contact to the Collisionable
 * actors on both sides (the body user data), telling each whether the other side is the player.
 */
public class CollisionListener implements ContactListener {
	/**
	 * Compared by identity to choose the player overload.
	 */
	PlayerActor playerActor;

	/** Takes the level's player, told apart from the other actors when dispatching. */
	public CollisionListener(PlayerActor playerActor) {
		this.playerActor = playerActor;
	}

	/** The name a fixture was made with (its user data), or null. */
	public static String getFixtureName(Fixture fixture) {
		Object data = fixture.getUserData();
		// toString because user data is typed Object; LeBox2DBody stores the FixtureInfo name
		// there.
		return data == null ? null : data.toString();
	}

	/** True for terrain: ground, one-way ground and platform fixtures. */
	public static boolean isGround(Fixture fixture) {
		String name = getFixtureName(fixture);
		// Constant-first equals keeps a fixture without a name (null) from throwing.
		return FixtureName.groundFixture.equals(name) || FixtureName.oneWayGroundFixture.equals(name)
				|| FixtureName.platformGroundFixture.equals(name);
	}

	void dispatch(Contact contact, ContactState state) {
		Object a = contact.getFixtureA().getBody().getUserData();
		Object b = contact.getFixtureB().getBody().getUserData();
		dispatch(contact, state, a, b);
		// Two fixtures of one actor, or two bodies with no user data, are dispatched only once.
		if (a != b)
			dispatch(contact, state, b, a);
	}

	void dispatch(Contact contact, ContactState state, Object self, Object other) {
		if (!(self instanceof Collisionable))
			return;
		Collisionable collisionable = (Collisionable) self;
		// Each side gets either the player overload or the Object overload, never both; the
		// contact-only overload below is always called.
		if (other != null && other == playerActor)
			collisionable.collision(contact, state, playerActor);
		else
			collisionable.collision(contact, state, other);
		collisionable.collision(contact, state);
	}

	@Override
	public void beginContact(Contact contact) {
		dispatch(contact, ContactState.beginContact);
	}

	@Override
	public void endContact(Contact contact) {
		dispatch(contact, ContactState.endContact);
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
		// Called every step while the contact lasts, which is where OneWayPlatform disables
		// contacts.
		dispatch(contact, ContactState.preSolve);
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}
}
