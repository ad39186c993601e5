/*
 * Loads Spine skeleton data once per json path and scale, and wraps it in a scene2d actor that
 * owns its own skeleton and animation state. Every constructor ends in the private one, which
 * sizes the actor from the skeleton data's bounds. The play methods set track 0. act advances the
 * state by frame time unless refresh is off. draw applies the state to the skeleton, places it at
 * the actor and renders it through the shared batch.
 */
package com.game.spine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.ObjectMap;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;

/**
 * Actor playing a Spine 3.8 skeleton on track 0. The skeleton's root is drawn at the actor's position.
 */
public class SpineWidget extends Actor {

	/** Skeletons read so far, by json path and scale; their atlases stay loaded. */
	private static final ObjectMap<String, SkeletonData> loaded = new ObjectMap<String, SkeletonData>();
	/** Read by reflection (SpineActor.setPremultipliedAlpha). */
	private final SkeletonRenderer renderer = new SkeletonRenderer();
	/**
	 * Shared with copies made by the copy constructor, so all copies read one cached SkeletonData.
	 */
	private final SkeletonData data;
	private final Skeleton skeleton;
	private final AnimationState state;
	/** The animation advances in act only while true. */
	private boolean refresh = true;

	/** Reads "x.json" with its atlas "x.atlas" beside it, at that scale. */
	public SpineWidget(String jsonPath, float scale) {
		this(load(jsonPath, scale));
	}

	/** A new skeleton and animation state over the same data. */
	public SpineWidget(SpineWidget spine) {
		this(spine.data);
	}

	/**
	 * Each widget gets its own Skeleton and AnimationState, so copies animate on their own while
	 * sharing one set of data.
	 */
	private SpineWidget(SkeletonData data) {
		this.data = data;
		skeleton = new Skeleton(data);
		state = new AnimationState(new AnimationStateData(data));
		setSize(data.getWidth(), data.getHeight());
	}

	private static SkeletonData load(String jsonPath, float scale) {
		String key = jsonPath + "@" + scale;
		SkeletonData data = loaded.get(key);
		if (data == null) {
			// The atlas path replaces the text after the last dot, e.g. "anim/hero.json" gives
			// "anim/hero.atlas"; a path with no dot makes substring throw.
			TextureAtlas atlas = new TextureAtlas(jsonPath.substring(0, jsonPath.lastIndexOf('.')) + ".atlas");
			SkeletonJson json = new SkeletonJson(atlas);
			json.setScale(scale);
			loaded.put(key, data = json.readSkeletonData(Gdx.files.internal(jsonPath)));
		}
		return data;
	}

	public void play(String anim, boolean loop) {
		state.setAnimation(0, anim, loop);
	}

	/** With restart false, an animation that is already playing goes on undisturbed. */
	public void play(String anim, boolean loop, boolean restart) {
		// isPlay compares names on track 0, so calling this with restart false and the current
		// animation's name leaves its time where it is.
		if (restart || !isPlay(anim)) play(anim, loop);
	}

	/** Plays the animation and reports its start, end, completion and events to the listener. */
	public void play(String anim, boolean loop, AnimationState.AnimationStateListener listener) {
		state.setAnimation(0, anim, loop).setListener(listener);
	}

	public void setRefresh(boolean refresh) {
		this.refresh = refresh;
	}

	public void setTimeScale(float timeScale) {
		state.setTimeScale(timeScale);
	}

	public boolean isPlay(String anim) {
		return anim.equals(isPlay());
	}

	/** The name of the animation playing, or null. */
	public String isPlay() {
		AnimationState.TrackEntry entry = state.getCurrent(0);
		return entry == null ? null : entry.getAnimation().getName();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// With refresh false the state's time stands still, but draw still applies it each frame,
		// so the pose freezes instead of vanishing.
		if (refresh) state.update(delta);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		// The actor's tint and alpha are multiplied by the parent's alpha, so fading a parent
		// group fades the skeleton too.
		skeleton.getColor().set(color.r, color.g, color.b, color.a * parentAlpha);
		// The state is applied and the position set before the world transform is computed, so the
		// bones render this frame's pose at the actor's x and y.
		state.apply(skeleton);
		skeleton.setPosition(getX(), getY());
		skeleton.updateWorldTransform();
		// The renderer may switch the batch's blend function for slot blend modes; the previous
		// functions are put back so later actors draw as before.
		int src = batch.getBlendSrcFunc(), dst = batch.getBlendDstFunc();
		renderer.draw(batch, skeleton);
		batch.setBlendFunction(src, dst);
	}
}
