/*
 * A scene2d stage that also drives the level's physics. Each act steps LeBox2DWorld in fixed steps
 * using an accumulator, then lets the actors act, then recentres the background on the camera.
 * Four layer groups added in a fixed order set the draw order, and the set methods replace a
 * layer's single actor. An optional Box2D debug overlay is drawn over the stage.
 */
package com.zalnerex.shaw.game;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorld;
import com.zalnerex.shaw.game.data.Bool;
import com.zalnerex.shaw.utils.Constants;
import com.zalnerex.shaw.widget.SnowEffectParticle;
import com.sydavan.gdx.LeApplicationConfiguration;

/**
 * The level stage: it owns the Box2D World and draws, from back to front, the background, the tmx
 * scene, the player group (player, props, monsters) and the foreground.
 * <p>
 * The level is a landscape game drawn into the 768×1536 portrait stage turned a quarter (as the UI
 * and the spine actors are), so the device's "up" is stage +x ({@link #UP}) and its "right" is
 * stage -y ({@link #RIGHT}): gravity pulls along -x, the ground lies on the left of the map, and a
 * level runs along y (a chest knocked along +x falls back, snow falls from x = 768). The world is
 * {@link LeBox2DWorld#world}.
 */
public class TiledStage extends Stage implements Constants {
	/** The device's up and right in stage coordinates; gravity pulls against UP. */
	public static final Vector2 UP = new Vector2(1, 0), RIGHT = new Vector2(0, -1);
	/** Gravity in m/s². */
	public static final float GRAVITY = 40;
	/**
	 * Static, so the switch holds across stages.
	 */
	public static boolean debugBox2dRender;

	public Group playerGroup = new Group();
	public Actor sceneActor;
	Group backgroundGroup = new Group(), sceneGroup = new Group(), prospectGroup = new Group();
	/**
	 * Made with no gravity; the constructor sets the real gravity along -UP.
	 */
	World world = LeBox2DWorld.createWorld(0);
	Box2DDebugRenderer debugRenderer;
	Matrix4 debugMatrix = new Matrix4();
	/**
	 * Frame time not yet consumed by fixed steps.
	 */
	float accumulator;

	public TiledStage() {
		super(new ScalingViewport(LeApplicationConfiguration.getScaling(), LeApplicationConfiguration.screenwidth, LeApplicationConfiguration.screenhight));
		// (1, 0) scaled by -40 gives (-40, 0): gravity pulls along -x.
		world.setGravity(new Vector2(UP).scl(-GRAVITY));
		backgroundGroup.setTouchable(Touchable.disabled);
		prospectGroup.setTouchable(Touchable.disabled);
		// The order of these calls is the draw order: background, scene, players, foreground.
		addActor(backgroundGroup);
		addActor(sceneGroup);
		addActor(playerGroup);
		addActor(prospectGroup);
	}

	public World getWorld() {
		return world;
	}

	public void setBackgroudActor(Actor actor) {
		backgroundGroup.clearChildren();
		backgroundGroup.addActor(actor);
	}

	public void setSceneActor(Actor actor) {
		sceneGroup.clearChildren();
		// Kept in sceneActor so other code can reach the scene layer.
		sceneGroup.addActor(sceneActor = actor);
	}

	public void setProspectActor(Actor actor) {
		prospectGroup.clearChildren();
		prospectGroup.addActor(actor);
	}

	/**
	 * Steps the world in fixed steps, runs the work queued for outside the step, then the actors.
	 * The background stays centred on the camera.
	 */
	@Override
	public void act(float delta) {
		// Capped at four steps per frame; a frame worth five steps runs four and drops the rest,
		// while a fraction left over carries to the next frame.
		accumulator = Math.min(accumulator + delta, MessageCenter.worldStep * 4);
		while (accumulator >= MessageCenter.worldStep) {
			LeBox2DWorld.step();
			accumulator -= MessageCenter.worldStep;
		}
		// Physics runs before the actors act, so they read the updated body positions.
		super.act(delta);
		Camera camera = getCamera();
		for (Actor actor : backgroundGroup.getChildren())
			actor.setPosition(camera.position.x, camera.position.y, Align.center);
	}

	/** Shows only the snow emitters whose 1536-px band meets the view. */
	public void updateSnow(Array<SnowEffectParticle> snowArray) {
		float y = getCamera().position.y;
		for (SnowEffectParticle particle : snowArray)
			particle.setVisible(Math.abs(particle.getY() + LeApplicationConfiguration.screenhight / 2 - y) < LeApplicationConfiguration.screenhight);
	}

	@Override
	public void draw() {
		super.draw();
		if (debugBox2dRender) {
			if (debugRenderer == null)
				debugRenderer = new Box2DDebugRenderer();
			debugRenderer.setDrawContacts(Bool.renderContactPoints);
			// Scaling the camera matrix by METERS_TO_PIXELS draws metre-sized bodies over
			// pixel-sized actors.
			debugRenderer.render(world, debugMatrix.set(getCamera().combined).scl(METERS_TO_PIXELS));
		}
	}

	/** Disposes the stage and the debug renderer; the World is disposed by its screen. */
	@Override
	public void dispose() {
		super.dispose();
		// Null when debug drawing was never on.
		if (debugRenderer != null)
			debugRenderer.dispose();
	}
}
