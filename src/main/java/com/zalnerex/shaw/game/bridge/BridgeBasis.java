package com.zalnerex.shaw.game.bridge;

import com.badlogic.gdx.maps.objects.TextureMapObject;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.utils.ObjectSet;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification.ContactState;
import com.zalnerex.shaw.game.able.Collisionable;
import com.zalnerex.shaw.game.data.FixtureName;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.zalnerex.shaw.utils.Constants;
import com.zalnerex.shaw.widget.Box2DBasisActor;

import static com.zalnerex.shaw.game.TiledStage.UP;

/**
 * A bridge plank: bodies land on its top and pass through it from below or while rising.
 */
public class BridgeBasis extends Box2DBasisActor implements Collisionable {
	/** Fixtures passing through, from their begin contact to their end. */
	final ObjectSet<Fixture> passing = new ObjectSet<Fixture>();

	/** Takes the plank's tile object (image and position) from the map's object layer. */
	public BridgeBasis(TextureMapObject object) {
		createFromObject(object, FixtureName.platformGroundFixture, BodyDef.BodyType.KinematicBody, false);
	}

	@Override
	public void collision(Contact contact, ContactState state) {
		Fixture other = contact.getFixtureA().getBody() == body ? contact.getFixtureB() : contact.getFixtureA();
		if (state == ContactState.beginContact) {
			float top = body.getPosition().dot(UP) + (Math.abs(UP.x) * getWidth() + Math.abs(UP.y) * getHeight()) / 2 * Constants.PIXELS_TO_METERS;
			if (other.getBody().getPosition().dot(UP) < top || other.getBody().getLinearVelocity().dot(UP) > 0.01f)
				passing.add(other);
		} else if (state == ContactState.endContact) {
			passing.remove(other);
		}
		if (passing.contains(other))
			contact.setEnabled(false);
	}

	@Override
	public void collision(Contact contact, ContactState state, PlayerActor playerActor) {
	}

	@Override
	public void collision(Contact contact, ContactState state, Object other) {
	}
}
