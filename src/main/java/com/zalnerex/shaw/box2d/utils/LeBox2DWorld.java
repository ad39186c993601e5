/*
 * Holds the current physics world statically and defers work that cannot run while a step is in
 * progress. Callbacks raised during world.step, such as contact listeners, put work in two lists.
 * step then drains them: queued runnables first, then queued bodies, which are detached from their
 * actors and returned to BodyPool.
 */
package com.zalnerex.shaw.box2d.utils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.utils.Constants;
import com.zalnerex.shaw.widget.Box2DBasisActor;

/**
 * The level's Box2D world and the work that must not run inside its step (the world is locked
 * then): code queued with {@link #run} and bodies queued with {@link #destoryBodies} run right
 * after each {@link #step}.
 */
public class LeBox2DWorld {
	/**
	 * Shared by the pool, body builders and stage; replaced by every createWorld.
	 */
	public static World world;
	private static final Array<Runnable> runnables = new Array<Runnable>();
	private static final Array<Body> bodies = new Array<Body>();

	/** Makes the level's world (gravity in m/s²) and drops work queued for the previous one. */
	public static World createWorld(float gravityY) {
		// The second argument lets resting bodies sleep; the previous world is not disposed here.
		world = new World(new Vector2(0, gravityY), true);
		runnables.clear();
		// Queued bodies belong to the old world, so they must not reach BodyPool.free with the new
		// one.
		bodies.clear();
		return world;
	}

	/** One fixed step of {@link MessageCenter#worldStep}, then the queued work. */
	public static void step() {
		// Iteration counts come from Constants.
		world.step(MessageCenter.worldStep, Constants.VELOCITY_ITERATIONS, Constants.POSITION_ITERATIONS);
		runQueue();
	}

	public static void run(Runnable runnable) {
		runnables.add(runnable);
	}

	/**
	 * Queues a body to leave the world. Its owner actor (the body's user data) is removed from the
	 * stage and loses the body, then the body goes back to BodyPool.
	 */
	public static void destoryBodies(Body body) {
		// The identity check makes a second request for the same body in one step harmless;
		// without it the body would be freed twice.
		if (body != null && !bodies.contains(body, true))
			bodies.add(body);
	}

	/** Runs what was queued before this call (work queued meanwhile waits for the next step). */
	private static void runQueue() {
		Runnable[] queued = runnables.toArray(Runnable.class);
		runnables.clear();
		for (Runnable runnable : queued)
			runnable.run();
		// Runs after the runnables, so bodies they queue are freed in this same pass.
		for (Body body : bodies) {
			Object owner = body.getUserData();
			if (owner instanceof Box2DBasisActor)
				((Box2DBasisActor) owner).body = null;
			if (owner instanceof Actor)
				((Actor) owner).remove();
			BodyPool.free(body);
		}
		bodies.clear();
	}
}
