package com.zalnerex.shaw.game.able;

import com.badlogic.gdx.physics.box2d.Contact;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification;
import com.zalnerex.shaw.game.player.PlayerActor;

/**
 * An actor whose body takes part in contacts; CollisionListener calls it for each contact phase.
 */
public interface Collisionable {
	/** The other body is the player. */
	void collision(Contact contact, ContactClassification.ContactState state, PlayerActor playerActor);

	/** The other body is not the player; other is its user data (null for terrain). */
	void collision(Contact contact, ContactClassification.ContactState state, Object other);

	/** Called for every contact of this body, whatever the other side is. */
	void collision(Contact contact, ContactClassification.ContactState state);
}
