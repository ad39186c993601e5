/*
 * Terrain physics builder: createPhysics scans a tile layer column by column and merges filled
 * cells into rectangles, addBox turns each rectangle from pixels into a static Box2D body, and
 * addWall adds two end caps. Every body and its box in metres are stored at the same index, and
 * bodyDormancy reads them on each call to switch bodies on or off by their distance from the
 * camera.
 */
package com.zalnerex.shaw.tiled.utils;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.zalnerex.shaw.box2d.utils.contact.CollisionRule;
import com.zalnerex.shaw.game.TiledStage;
import com.zalnerex.shaw.utils.Constants;

/**
 * Static terrain from a tile layer: filled cells are merged into as few boxes as possible (runs
 * along the map's y, widened over x), one body each. Bodies far outside the camera sleep inactive.
 */
public class TerrainCollisionGenerator {
	final World world;
	final Array<Body> bodies = new Array<Body>();
	/** Each body's box in metres, index-matched with bodies. */
	final Array<Rectangle> boxes = new Array<Rectangle>();

	public TerrainCollisionGenerator(World world, TiledStage tiledStage) {
		this.world = world;
	}

	/** Closes both ends of the level (map y = 0 and y = height) over the layer's full width. */
	public void addWall(TiledMap map, String layerName) {
		TiledMapTileLayer layer = (TiledMapTileLayer) map.getLayers().get(layerName);
		float w = layer.getWidth() * layer.getTileWidth(), h = layer.getHeight() * layer.getTileHeight();
		Filter filter = CollisionRule.findFixtureFilter("wallFixture");
		// Each cap is 10 px thick, one just below y = 0 and one just above y = h.
		addBox(0, -10, w, 10, filter, null);
		addBox(0, h, w, 10, filter, null);
	}

	public void createPhysics(TiledMap map, String layerName, Filter filter) {
		createPhysics(map, layerName, filter, null);
	}

	/** @param module the bodies' user data (e.g. OneWayPlatform, which decides their contacts), or null */
	public void createPhysics(TiledMap map, String layerName, Filter filter, Object module) {
		TiledMapTileLayer layer = (TiledMapTileLayer) map.getLayers().get(layerName);
		int cols = layer.getWidth(), rows = layer.getHeight();
		float tw = layer.getTileWidth(), th = layer.getTileHeight();
		// Marks cells already covered by a box, so no cell ends up in two bodies.
		boolean[][] used = new boolean[cols][rows];
		for (int x = 0; x < cols; x++) {
			for (int y = 0; y < rows; y++) {
				if (used[x][y] || layer.getCell(x, y) == null)
					continue;
				int y1 = y;
				// First the run grows along y through filled, unused cells.
				while (y1 + 1 < rows && !used[x][y1 + 1] && layer.getCell(x, y1 + 1) != null)
					y1++;
				int x1 = x;
				// Then it widens over x while the next column is filled and unused over the whole
				// run: a filled 2 × 3 block at (0, 0) becomes one box of 2 × 3 tiles.
				while (x1 + 1 < cols && filled(layer, used, x1 + 1, y, y1))
					x1++;
				for (int i = x; i <= x1; i++)
					for (int j = y; j <= y1; j++)
						used[i][j] = true;
				// Box origin and size are in pixels: column and row times the tile size.
				addBox(x * tw, y * th, (x1 - x + 1) * tw, (y1 - y + 1) * th, filter, module);
			}
		}
	}

	static boolean filled(TiledMapTileLayer layer, boolean[][] used, int x, int y0, int y1) {
		for (int y = y0; y <= y1; y++)
			if (used[x][y] || layer.getCell(x, y) == null)
				return false;
		return true;
	}

	/** A static box given in pixels; the fixture's user data is its CollisionRule name. */
	void addBox(float x, float y, float w, float h, Filter filter, Object module) {
		Rectangle box = new Rectangle(x * Constants.PIXELS_TO_METERS, y * Constants.PIXELS_TO_METERS, w * Constants.PIXELS_TO_METERS,
				h * Constants.PIXELS_TO_METERS);
		BodyDef def = new BodyDef();
		// Box2D places a body by its centre, and setAsBox takes half-extents, hence the halving.
		def.position.set(box.x + box.width / 2, box.y + box.height / 2);
		Body body = world.createBody(def);
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(box.width / 2, box.height / 2);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.filter.set(filter);
		body.createFixture(fixtureDef).setUserData(CollisionRule.findFixtureName(filter.categoryBits));
		// The fixture keeps its own copy of the shape, so the shape can be disposed right away.
		shape.dispose();
		body.setUserData(module);
		bodies.add(body);
		boxes.add(box);
	}

	/** Makes active the bodies within one view around the camera (metres) and the others inactive. */
	public void bodyDormancy(Camera camera) {
		float w = camera.viewportWidth * 1.5f, h = camera.viewportHeight * 1.5f;
		float left = camera.position.x - w, bottom = camera.position.y - h;
		for (int i = 0; i < bodies.size; i++) {
			Rectangle box = boxes.get(i);
			// The window spans 1.5 views on each side of the camera: with a 10 m wide view centred
			// at x 20, boxes overlapping x 5 to 35 stay active.
			boolean active = box.x < left + 2 * w && box.x + box.width > left && box.y < bottom + 2 * h && box.y + box.height > bottom;
			// Only bodies whose state changes are touched, since setActive adds a body to or
			// removes it from the broad-phase.
			if (bodies.get(i).isActive() != active)
				bodies.get(i).setActive(active);
		}
	}
}
