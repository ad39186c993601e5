/*
 * A dynamic Box2D body with fixed rotation, made from a map tile object. act sets its speed along
 * RIGHT to dir times SPEED and keeps its speed along UP. The Collisionable callbacks decide the
 * player's fate from their relative position, and turn the monster when a wall, ground or another
 * monster lies ahead. die marks it dead at once and destroys the body when a 0.3 s fade ends.
 */
package com.zalnerex.shaw.game.monster;

import com.badlogic.gdx.maps.objects.TextureMapObject;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorld;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification.ContactState;
import com.zalnerex.shaw.game.CollisionListener;
import com.zalnerex.shaw.game.able.Collisionable;
import com.zalnerex.shaw.game.data.FixtureName;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.zalnerex.shaw.utils.Constants;
import com.zalnerex.shaw.widget.Box2DBasisActor;
import com.sydavan.gdx.audio.SoundManager;

import static com.zalnerex.shaw.game.TiledStage.RIGHT;
import static com.zalnerex.shaw.game.TiledStage.UP;

/**
 * An enemy walking to and fro: it turns at walls, kills the player on touch, and dies when stomped
 * from above, shot, or touched by an invincible player.
 */
public class MonsterBasis extends Box2DBasisActor implements Collisionable {
	/** Walking speed in m/s. */
	static final float SPEED = 2;
	/**
	 * -1 starts it walking against RIGHT; only the contact callback flips it.
	 */
	int dir = -1;
	boolean dead;

	/** Takes the monster's tile object (image and position) from the map's object layer. */
	public MonsterBasis(TextureMapObject object) {
		createFromObject(object, FixtureName.monsterFixture, BodyDef.BodyType.DynamicBody, false);
		body.setFixedRotation(true);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (body != null && !dead) {
			// Keeping the speed along UP leaves gravity and falls intact under the fixed walking
			// speed.
			float up = body.getLinearVelocity().dot(UP);
			body.setLinearVelocity(RIGHT.x * dir * SPEED + UP.x * up, RIGHT.y * dir * SPEED + UP.y * up);
		}
	}

	/** Dies: the body stops colliding and the monster fades out. */
	public void die(String sound) {
		// Stops repeated hits from playing a second sound or starting a second fade.
		if (dead)
			return;
		dead = true;
		SoundManager.playSound(sound);
		addAction(Actions.sequence(Actions.fadeOut(0.3f), Actions.run(new Runnable() {
			public void run() {
				LeBox2DWorld.destoryBodies(body);
			}
		})));
	}

	@Override
	public void collision(Contact contact, ContactState state, PlayerActor playerActor) {
		if (dead) {
			// Disabling every contact of a dead monster lets bodies pass through it while it
			// fades.
			contact.setEnabled(false);
			return;
		}
		if (state != ContactState.beginContact)
			return;
		// How far the player's centre sits above the monster's centre along UP, in pixels.
		float above = (playerActor.getBody().getPosition().dot(UP) - body.getPosition().dot(UP)) * Constants.METERS_TO_PIXELS;
		// A stomp needs the player more than half the monster's extent along UP higher (width or
		// height, whichever lies along UP) and not rising at more than 0.5 m/s; a 48-pixel-tall
		// monster needs more than 24 pixels.
		if (above > (Math.abs(UP.x) * getWidth() + Math.abs(UP.y) * getHeight()) / 2 && playerActor.getBody().getLinearVelocity().dot(UP) <= 0.5f) {
			die("sounds/trampleMonster");
			playerActor.bounce();
		} else if (playerActor.isInvincible()) {
			die("sounds/trampleMonster");
		} else {
			playerActor.die();
		}
	}

	@Override
	public void collision(Contact contact, ContactState state, Object other) {
		if (dead) {
			contact.setEnabled(false);
			return;
		}
		if (state != ContactState.beginContact || other instanceof PlayerActor)
			return;
		// Which fixture is the monster's decides the other fixture and the sign of the manifold
		// normal, which Box2D points from A to B.
		boolean mineA = contact.getFixtureA().getBody() == body;
		Fixture fixture = mineA ? contact.getFixtureB() : contact.getFixtureA();
		if (!(other instanceof MonsterBasis || CollisionListener.isGround(fixture) || FixtureName.wallFixture.equals(CollisionListener.getFixtureName(fixture))))
			return;
		// Turns when what it touched is ahead of it.
		float side = contact.getWorldManifold().getNormal().dot(RIGHT) * (mineA ? 1 : -1);
		// The 0.7 threshold (about 45 degrees) keeps floor contacts, whose normal lies mostly
		// along UP, from turning it.
		if (side * dir > 0.7f)
			dir = -dir;
	}

	@Override
	public void collision(Contact contact, ContactState state) {
	}
}
