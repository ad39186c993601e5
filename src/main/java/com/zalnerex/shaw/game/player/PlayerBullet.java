/*
 * Player projectile: built from the shooting PlayerActor, it becomes a gravity-free Box2D bullet
 * body moving at a fixed speed, then is removed through LeBox2DWorld either when its life runs out
 * in act or on its first begun contact. The physics contact code calls one of the three collision
 * overloads; only the one taking any other object acts, and it kills a MonsterBasis that is hit.
 */
package com.zalnerex.shaw.game.player;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.zalnerex.shaw.box2d.utils.FixtureInfo;
import com.zalnerex.shaw.box2d.utils.LeBox2DBody;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorld;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification.ContactState;
import com.zalnerex.shaw.game.able.Collisionable;
import com.zalnerex.shaw.game.data.FixtureName;
import com.zalnerex.shaw.game.monster.MonsterBasis;
import com.zalnerex.shaw.widget.Box2DBasisActor;
import com.sydavan.gdx.utils.Tools;

import static com.zalnerex.shaw.game.TiledStage.RIGHT;

/**
 * A shot flying straight the way the player faces; it kills the first monster it meets and is gone
 * on hitting anything solid or after its range.
 */
public class PlayerBullet extends Box2DBasisActor implements Collisionable {
	/** Speed in m/s and life in seconds. */
	static final float SPEED = 16, LIFE = 1.2f;
	/**
	 * Seconds lived so far, added up in act; at 16 m/s over 1.2 s the bullet covers at most 19.2
	 * m.
	 */
	float time;

	/** Takes the shooter; the bullet starts at its centre, flying its way. */
	public PlayerBullet(PlayerActor playerActor) {
		Image image = new Image(Tools.loadTexture("object/playerBullet.png"));
		addActor(image);
		setSize(image.getWidth(), image.getHeight());
		setPosition(playerActor.getX(Align.center), playerActor.getY(Align.center), Align.center);
		body = LeBox2DBody.createBox(this, new FixtureInfo(FixtureName.bulletFixture), BodyDef.BodyType.DynamicBody, true);
		body.setUserData(this);
		// Zero gravity keeps the path straight; bullet mode asks Box2D for continuous collision,
		// so the fast body does not skip past thin fixtures between steps.
		body.setGravityScale(0);
		body.setBullet(true);
		// The speed is RIGHT scaled by 16 and by the player's dir, so dir decides which side the
		// bullet flies to.
		body.setLinearVelocity(RIGHT.x * SPEED * playerActor.dir, RIGHT.y * SPEED * playerActor.dir);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if ((time += delta) > LIFE)
			LeBox2DWorld.destoryBodies(body);
	}

	@Override
	public void collision(Contact contact, ContactState state, Object other) {
		// Ending and ongoing contacts are ignored, so each hit is handled once.
		if (state != ContactState.beginContact)
			return;
		if (other instanceof MonsterBasis)
			((MonsterBasis) other).die("sounds/bullethit");
		// Any begun contact removes the bullet, whether or not a monster was hit.
		LeBox2DWorld.destoryBodies(body);
	}

	/**
	 * Contacts with the player are ignored, so the shooter cannot stop its own bullet.
	 */
	@Override
	public void collision(Contact contact, ContactState state, PlayerActor playerActor) {
	}

	@Override
	public void collision(Contact contact, ContactState state) {
	}
}
