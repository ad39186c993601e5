/*
 * A static body made from a map tile object; it registers with MessageCenter when created and
 * starts asleep. The first touching contact from the player while it is asleep activates it: it
 * turns white, plays a sound and calls MessageCenter.activationSpawnPoint. Contacts with anything
 * else are ignored.
 */
package com.zalnerex.shaw.game.obstacles;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.maps.objects.TextureMapObject;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification.ContactState;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.able.Collisionable;
import com.zalnerex.shaw.game.data.FixtureName;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.zalnerex.shaw.widget.Box2DBasisActor;
import com.sydavan.gdx.audio.SoundManager;

/**
 * A checkpoint flag: the player passing it makes it the respawn point (MessageCenter) and puts the
 * other flags to sleep; an active flag shows in full colour, a sleeping one greyed.
 */
public class SpawnPointActor extends Box2DBasisActor implements Collisionable {
	/**
	 * Grey tint for sleeping flags; WHITE gives back the image's own colours.
	 */
	static final Color SLEEP = new Color(0.5f, 0.5f, 0.5f, 1);
	boolean active;

	/** Takes the checkpoint's tile object (image and position) from the map's object layer. */
	public SpawnPointActor(TextureMapObject object) {
		createFromObject(object, FixtureName.obstaclesFixture, BodyDef.BodyType.StaticBody, true);
		// Put to sleep before registering, so every flag starts inactive.
		sleep();
		MessageCenter.addSpawnPointArray(this);
	}

	public void sleep() {
		active = false;
		setColor(SLEEP);
	}

	@Override
	public void collision(Contact contact, ContactState state, PlayerActor playerActor) {
		// The active check keeps the sound and the activation from repeating while the player
		// stays in contact or walks back.
		if (state == ContactState.beginContact && !active) {
			active = true;
			setColor(Color.WHITE);
			SoundManager.playSound("sounds/spawnPoints");
			MessageCenter.activationSpawnPoint(this);
		}
	}

	@Override
	public void collision(Contact contact, ContactState state, Object other) {
	}

	@Override
	public void collision(Contact contact, ContactState state) {
	}
}
