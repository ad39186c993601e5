/*
 * Reads the objects layer of the loaded tiled map. createPlayer builds the PlayerActor from the
 * player rectangle and the optional goal. startGame then queues every other object in
 * MapObjectLayer, totals the gold and resets DynamicParseMap's list. generate, reached through the
 * static generator field that the constructor sets, turns one object into an actor by prop id or
 * name and adds it to the stage's player group.
 */
package com.zalnerex.shaw.game.manager;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.MapObjects;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.objects.TextureMapObject;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.monster.MonsterBasis;
import com.zalnerex.shaw.game.obstacles.Sign;
import com.zalnerex.shaw.game.obstacles.SpawnPointActor;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.zalnerex.shaw.game.props.PropsBasis;
import com.zalnerex.shaw.game.screen.GameScreen;
import com.zalnerex.shaw.tiled.utils.CellInfo;
import com.zalnerex.shaw.tiled.utils.MapObjectLayer;
import com.zalnerex.shaw.tiled.utils.TiledMapManager;
import com.zalnerex.shaw.widget.SpineActor;
import com.sydavan.gdx.utils.Tools;

/**
 * Makes the level's actors from the map's object layer {@link #LAYER}: the player at once, the
 * rest (registered in MapObjectLayer) when DynamicParseMap sees them come on screen. Objects are
 * told apart by their name; positions are map pixels, y up, and the ground lies at the map's left
 * (the level is drawn turned a quarter).
 */
public class MapObjectGenerator {
	/** The object layer. */
	public static final String LAYER = "objects";
	/** Rectangle: the player's start (bottom-left corner). */
	public static final String PLAYER = "player";
	/** Rectangle: the level's end (the player reaching it wins); it shows the "pai" board. */
	public static final String GOAL = "goal";
	/** Rectangles (their bottom-left cell) of props, by prop id: a PropsBasis showing object/da&lt;id&gt;.png. */
	public static final String[] PROPS = { null, "coin", "bullet", null, null, null, "chest" };
	/** Tile object: a MonsterBasis. */
	public static final String MONSTER = "monster";
	/** Tile object: a checkpoint, SpawnPointActor. */
	public static final String SPAWN_POINT = "spawnPoint";
	/** Tile object with an optional string property 提示 (the tip): a Sign. */
	public static final String SIGN = "sign";
	/** Coins a chest bursts into (TreasureChestsCoin, 15 per chest in PropsBasis). */
	static final int CHEST_COINS = 15;

	/**
	 * Holds the last player createPlayer made.
	 */
	public static PlayerActor playerActor;
	/**
	 * The latest instance; DynamicParseMap calls generate through it.
	 */
	static MapObjectGenerator generator;
	final GameScreen gameScreen;

	public MapObjectGenerator(GameScreen gameScreen) {
		this.gameScreen = gameScreen;
		generator = this;
	}

	public PlayerActor createPlayer() {
		MapObjects objects = layer().getObjects();
		// The layer must hold an object named player, since bounds is not written for null.
		Rectangle start = bounds(objects.get(PLAYER));
		MapObject goal = objects.get(GOAL);
		return playerActor = new PlayerActor(start.x, start.y, goal == null ? null : bounds(goal));
	}

	/** Registers the level's objects for DynamicParseMap and counts the gold there is to get. */
	public void startGame() {
		MapObjectLayer mapObjectLayer = MapObjectLayer.getInstance();
		// Cleared first so a restarted level does not keep objects queued by the previous run.
		mapObjectLayer.clear();
		int gold = 0;
		for (MapObject object : layer().getObjects()) {
			if (PLAYER.equals(object.getName()))
				continue;
			mapObjectLayer.objects.add(object);
			int id = propId(object);
			// A coin counts 1 and a chest CHEST_COINS; 20 coins and 2 chests give 20 + 30 = 50.
			gold += id == 1 ? 1 : id == 6 ? CHEST_COINS : 0;
		}
		UserData.gameTotalGold = gold;
		// Must follow the loop, since initScreenArray copies MapObjectLayer's list as it stands.
		DynamicParseMap.initScreenArray();
	}

	static MapLayer layer() {
		return TiledMapManager.tiledMap.getLayers().get(LAYER);
	}

	/** The prop id the object's name stands for, or -1. */
	static int propId(MapObject object) {
		// Slots 0, 3, 4 and 5 are null, so only coin (1), bullet (2) and chest (6) match; any
		// other name gives -1.
		for (int id = 0; id < PROPS.length; id++)
			if (PROPS[id] != null && PROPS[id].equals(object.getName()))
				return id;
		return -1;
	}

	/** The object's bounds in map pixels. */
	static Rectangle bounds(MapObject object) {
		// A tile object's size is taken from its texture region.
		if (object instanceof TextureMapObject) {
			TextureMapObject texture = (TextureMapObject) object;
			return new Rectangle(texture.getX(), texture.getY(), texture.getTextureRegion().getRegionWidth(), texture.getTextureRegion().getRegionHeight());
		}
		// Every other object must be a RectangleMapObject, or the cast throws ClassCastException.
		return ((RectangleMapObject) object).getRectangle();
	}

	/** Makes the actor of a registered object and puts it in the player group. */
	void generate(MapObject object) {
		String name = object.getName();
		int id = propId(object);
		Actor actor = null;
		if (id >= 0) {
			Rectangle r = bounds(object);
			TextureRegion region = new TextureRegion(Tools.loadTexture("object/da" + id + ".png"));
			// Pixel position becomes a tile cell by truncating division; x 100 with 32-pixel tiles
			// gives column 3.
			actor = new PropsBasis(new CellInfo((int) (r.x / TiledMapManager.tilePixelWidth), (int) (r.y / TiledMapManager.tilePixelHeight), region, id));
		} else if (MONSTER.equals(name)) {
			actor = new MonsterBasis((TextureMapObject) object);
		} else if (SPAWN_POINT.equals(name)) {
			actor = new SpawnPointActor((TextureMapObject) object);
		} else if (SIGN.equals(name)) {
			actor = new Sign((TextureMapObject) object);
		} else if (GOAL.equals(name)) {
			Rectangle r = bounds(object);
			SpineActor pai = new SpineActor(SpineGenerator.getInstance().pai);
			// The board stands at the goal's left edge, halfway up, turned 270 degrees to match
			// the quarter-turned level.
			pai.setPosition(r.x, r.y + r.height / 2);
			pai.setRotation(270);
			pai.play("idle", true);
			actor = pai;
		}
		// An object matching no case produces nothing, yet it has already left both waiting lists.
		if (actor != null)
			gameScreen.tiledStage.playerGroup.addActor(actor);
	}
}
