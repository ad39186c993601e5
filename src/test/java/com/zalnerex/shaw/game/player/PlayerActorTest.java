/*
 * Runs a PlayerActor in a fresh TiledStage whose world reports contacts to a CollisionListener.
 * Boxes are added straight to the world with named fixtures and CollisionRule filters, and play
 * advances in 1/60 s frames. The tests cover how contact phases reach both bodies' Collisionable
 * data, how falling and die cost one life per death, how hasLifeRestar moves the player to
 * MessageCenter.spawnPoint, and how landing on a monster kills it while touching one costs a life.
 */
package com.zalnerex.shaw.game.player;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.objects.TextureMapObject;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.zalnerex.shaw.box2d.utils.contact.CollisionRule;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification.ContactState;
import com.zalnerex.shaw.game.CollisionListener;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.TiledStage;
import com.zalnerex.shaw.game.able.Collisionable;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.manager.SpineGenerator;
import com.zalnerex.shaw.game.monster.MonsterBasis;

import device.NullGL20;

/** The player on a real world: contact dispatch, death and respawn at a checkpoint, stomping monsters. */
public class PlayerActorTest {
	TiledStage stage;
	PlayerActor player;

	@BeforeClass
	public static void headless() {
		NullGL20.headless();
		Box2D.init();
		UserData.getInstance().initiailze();
		SpineGenerator.getInstance().initSpine();
	}

	@Before
	public void level() {
		stage = new TiledStage();
		player = new PlayerActor(0, 0, null);
		stage.playerGroup.addActor(player);
		stage.getWorld().setContactListener(new CollisionListener(player));
		// The spawn point and life count are static, so each test resets them to the origin and 3
		// lives.
		MessageCenter.spawnPoint.setZero();
		UserData.numLife = 3;
	}

	/** A box (metres, centre and half sizes), dynamic when it has user data, with a named fixture. */
	Body box(float x, float y, float hx, float hy, String name, Object data) {
		BodyDef def = new BodyDef();
		def.position.set(x, y);
		// A null data argument gives a static body; any other value, such as a string or a
		// Collisionable, gives a dynamic one.
		def.type = data == null ? BodyDef.BodyType.StaticBody : BodyDef.BodyType.DynamicBody;
		Body body = stage.getWorld().createBody(def);
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(hx, hy);
		Fixture fixture = body.createFixture(shape, 1);
		fixture.setFilterData(CollisionRule.findFixtureFilter(name));
		fixture.setUserData(name);
		body.setUserData(data);
		return body;
	}

	/** Plays; a dead player's report to the HUD (there is none here) is dropped. */
	void run(float seconds) {
		for (float t = 0; t < seconds; t += 1 / 60f) {
			stage.act(1 / 60f);
			if (player.dead)
				player.clearActions();
		}
	}

	@Test
	public void dispatchesEachPhaseToBothSidesTellingThePlayerApart() {
		final StringBuilder log = new StringBuilder();
		Collisionable recorder = new Collisionable() {
			public void collision(Contact c, ContactState s, PlayerActor p) {
				log.append(s).append(":player ");
			}

			public void collision(Contact c, ContactState s, Object other) {
				log.append(s).append(':').append(other).append(' ');
			}

			public void collision(Contact c, ContactState s) {
				log.append(s).append(' ');
			}
		};
		// This monster box overlaps the player at the origin; the two boxes at y 5 overlap each
		// other, the rock with its gravity off so it stays put.
		box(1, 0.6f, 0.5f, 0.5f, "monsterFixture", recorder);
		box(1, 5, 0.5f, 0.5f, "groundFixture", "rock").setGravityScale(0);
		box(1, 5, 0.5f, 0.5f, "monsterFixture", recorder);
		// One manual step begins both contacts; the log shows the recorder receiving both calls,
		// as player when the player is the other side and with the other body's user data, rock,
		// otherwise.
		stage.getWorld().step(1 / 60f, 2, 1);
		String s = log.toString();
		assertTrue(s, s.contains("beginContact:player beginContact "));
		assertTrue(s, s.contains("beginContact:rock beginContact "));
		assertTrue(s, s.contains("preSolve:player preSolve "));
	}

	@Test
	public void deathLowersLivesOnceAndRespawnAtTheCheckpoint() {
		run(2);
		// With no ground, two seconds of falling take the player off the map and cost one life.
		assertEquals("falling off the map", 2, UserData.numLife);
		player.die();
		// Calling die on a player already dead does not lower lives again.
		assertEquals(2, UserData.numLife);
		MessageCenter.spawnPoint.set(100, 200);
		player.hasLifeRestar();
		assertEquals(100, player.getX(), 0.01f);
		assertEquals(200, player.getY(), 0.01f);
		// Respawn reactivates the body, so the next die counts and brings lives to 1.
		assertTrue(player.getBody().isActive());
		player.die();
		assertEquals(1, UserData.numLife);
	}

	@Test
	public void stompingKillsAMonsterAndTouchingOneKillsThePlayer() {
		box(-1, 0, 1, 40, "groundFixture", null);
		TextureMapObject object = new TextureMapObject(new TextureRegion(new Texture(new Pixmap(64, 64, Pixmap.Format.RGBA8888))));
		// With this monster at y 4 and the player respawned at (100, 0), one second of play
		// removes the monster's body and costs no life.
		object.setY(4);
		MonsterBasis under = new MonsterBasis(object);
		stage.playerGroup.addActor(under);
		MessageCenter.spawnPoint.set(100, 0);
		player.hasLifeRestar();
		run(1);
		assertEquals(3, UserData.numLife);
		assertNull(under.getBody());

		// The same map object moved to y -200 makes a second monster; after five seconds one life
		// is gone.
		object.setY(-200);
		stage.playerGroup.addActor(new MonsterBasis(object));
		run(5);
		assertEquals(2, UserData.numLife);
	}
}
