/*
 * Loads every level map through TiledMapManager's static choose and reLoad, then checks the
 * layers, objects and game-time property the game reads. It then builds Box2D terrain from one map
 * with TerrainCollisionGenerator and checks the body count, order and position. It also checks
 * that the bridge is one-way under sideways gravity, and that bodies sleep when the camera is far
 * from them. TiledMapManager keeps the loaded map in static fields, so every check reads the map
 * chosen most recently.
 */
package com.zalnerex.shaw.tiled.utils;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.maps.MapLayers;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zalnerex.shaw.box2d.module.OneWayPlatform;
import com.zalnerex.shaw.box2d.utils.FixtureInfo;
import com.zalnerex.shaw.box2d.utils.LeBox2DBody;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorld;
import com.zalnerex.shaw.box2d.utils.contact.CollisionRule;
import com.zalnerex.shaw.game.CollisionListener;
import com.zalnerex.shaw.game.manager.MapObjectGenerator;
import com.zalnerex.shaw.utils.Constants;

import device.NullGL20;

/** Level maps as the level chooser names them, and the terrain bodies built from their layers. */
public class TerrainCollisionGeneratorTest {

	@BeforeClass
	public static void headless() {
		NullGL20.headless();
		// Box2D's native code must be loaded before any World is made.
		Box2D.init();
	}

	@Test
	public void everyLevelLoadsWithWhatTheGameReads() {
		String[] scenes = { "Forest", "Desert", "Ice", "Night", "Volcano" };
		for (int sceneID = 1; sceneID <= 5; sceneID++) {
			for (int lv = 1; lv <= 20; lv++) {
				// There are five scenes of twenty levels each. For example, sceneID 1 with lv 3
				// gives "map/MAP_1_Forest/" + Constants.sceneLvString[0] + "3.tmx".
				String path = "map/MAP_" + sceneID + "_" + scenes[sceneID - 1] + "/" + Constants.sceneLvString[sceneID - 1] + lv + ".tmx";
				TiledMapManager.choose(path);
				TiledMapManager.reLoad();
				MapLayers layers = TiledMapManager.tiledMap.getLayers();
				assertTrue(path, layers.get("地面碰撞区") instanceof TiledMapTileLayer);
				assertTrue(path, layers.get("链桥穿透碰撞") instanceof TiledMapTileLayer);
				// With a default of 0, a missing property fails the > 0 check instead of unboxing
				// null.
				assertTrue(path, TiledMapManager.tiledMap.getProperties().get("游戏时间", 0, Integer.class) > 0);
				for (String name : new String[] { "player", "goal", "coin", "bullet", "chest", "monster", "spawnPoint", "sign" })
					assertNotNull(path + " " + name, layers.get(MapObjectGenerator.LAYER).getObjects().get(name));
			}
		}
		// These run after the loop, so they read the last map loaded, Volcano level 20.
		assertEquals(48, TiledMapManager.tilePixelWidth);
		assertEquals(768, TiledMapManager.mapPixelWidth);
		assertEquals("scene/sceneVolcano/forestTiled.png", TiledMapManager.getBackgroundTiledImage());
	}

	@Test
	public void terrainBodiesFromTheLayers() {
		TiledMapManager.choose("map/MAP_1_Forest/forest1.tmx");
		TiledMapManager.reLoad();
		World world = LeBox2DWorld.createWorld(0);
		// Gravity points along -x, so -x is down in this test: the prop is thrown up with a +x
		// velocity and comes to rest on the bridge's +x face.
		world.setGravity(world.getGravity().set(-40, 0));
		// The listener is set before any bodies exist, so every contact in the steps below goes
		// through the game's CollisionListener.
		world.setContactListener(new CollisionListener(null));
		TerrainCollisionGenerator generator = new TerrainCollisionGenerator(world, null);
		generator.addWall(TiledMapManager.tiledMap, "地面碰撞区");
		generator.createPhysics(TiledMapManager.tiledMap, "地面碰撞区", CollisionRule.findFixtureFilter("groundFixture"));
		generator.createPhysics(TiledMapManager.tiledMap, "链桥穿透碰撞", CollisionRule.findFixtureFilter("oneWayGroundFixture"), OneWayPlatform.getInstance());
		// two walls, the two ground columns merged into one box, one bridge
		assertEquals(4, world.getBodyCount());
		// Indices follow the order of the calls: addWall made bodies 0 and 1, the ground layer
		// made 2 and the bridge layer made 3.
		Body ground = generator.bodies.get(2), bridge = generator.bodies.get(3);
		assertEquals("groundFixture", ground.getFixtureList().first().getUserData());
		assertEquals(1.5f, ground.getPosition().x, 0.01f);
		assertEquals(36f, ground.getPosition().y, 0.01f);
		assertSame(OneWayPlatform.getInstance(), bridge.getUserData());

		// a prop thrown up from under the bridge passes it, then lands on it
		Actor owner = new Actor();
		// The owner starts 100 pixels on the -x side of the bridge, at 32 pixels per world unit as
		// the /32 below also assumes, so the prop starts under the bridge.
		owner.setBounds(bridge.getPosition().x * 32 - 100, bridge.getPosition().y * 32 - 10, 20, 20);
		Body prop = LeBox2DBody.createCircle(owner.getX() + 10, owner.getY() + 10, 20, new FixtureInfo("propFixture"), BodyDef.BodyType.DynamicBody, false);
		prop.setLinearVelocity(30, 0);
		float top = bridge.getPosition().x + 24 / 32f;
		for (int i = 0; i < 300; i++)
			LeBox2DWorld.step();
		// The prop must end with its centre 10/32 above the bridge's top face, not under it. That
		// means it passed through the bridge going up and was held by it coming down.
		assertEquals(top + 10 / 32f, prop.getPosition().x, 0.05f);

		// bodies far from the camera sleep
		OrthographicCamera camera = new OrthographicCamera(24, 48);
		camera.position.set(12, 500, 0);
		// A camera centred at y 500 is far from the ground body at y 36, so the body goes
		// inactive. Centred at 24, the camera makes it active again.
		generator.bodyDormancy(camera);
		assertFalse(ground.isActive());
		camera.position.set(12, 24, 0);
		generator.bodyDormancy(camera);
		assertTrue(ground.isActive());
		// This frees the native Box2D world, which the garbage collector does not reclaim.
		world.dispose();
	}
}
