/*
 * Keeps a static path-to-texture cache that hands out the same Texture for repeated paths, and
 * offers scene2d helpers that work from actors' x, y, width and height. The helpers place actors,
 * convert positions to stage coordinates, compute child bounding boxes and overlaps, and walk
 * actor trees depth-first. The tree walk collects every descendant, which is how the LeButton
 * reset reaches buttons nested at any depth.
 */
package com.sydavan.gdx.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.ObjectMap;
import com.sydavan.gdx.scene2d.LeButton;

/** Helpers for textures and actors: a texture cache, centring, stage positions and tree walks. */
public class Tools {
	/**
	 * Keyed by the exact path string, so two spellings of one file load two textures; entries are
	 * never removed here.
	 */
	private static final ObjectMap<String, Texture> textures = new ObjectMap<String, Texture>();

	/** The texture at this internal path, loaded once. */
	public static Texture loadTexture(String path) {
		Texture texture = textures.get(path);
		if (texture == null) {
			texture = new Texture(Gdx.files.internal(path));
			// Linear filtering is set once, when the texture is first loaded, so every caller of
			// the same path shares it.
			texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			textures.put(path, texture);
		}
		return texture;
	}

	/** A new drawable (with its own region) over the cached texture. */
	public static TextureRegionDrawable loadDrawable(String path) {
		return new TextureRegionDrawable(new TextureRegion(loadTexture(path)));
	}

	/** Centres actor on ref: in ref's space when actor is ref's child, otherwise in ref's parent space. */
	public static void setCenter(Actor ref, Actor actor) {
		// Example: ref 200×100 with actor as its child puts the actor's centre at (100, 50);
		// otherwise the actor's centre goes to ref's centre as ref's parent sees it.
		if (actor.getParent() == ref)
			actor.setPosition(ref.getWidth() * 0.5f, ref.getHeight() * 0.5f, Align.center);
		else
			actor.setPosition(ref.getX(Align.center), ref.getY(Align.center), Align.center);
	}

	/** The stage position of the actor's bottom-left corner. */
	public static Vector2 getActorStageVector2(Actor actor) {
		// The zero vector is ref's local origin, so the result folds in every ancestor's position,
		// scale and rotation.
		return actor.localToStageCoordinates(new Vector2());
	}

	/** The box around the group's children, in the group's space. */
	public static Rectangle groupMaxSize(Group group) {
		Rectangle rect = null;
		for (Actor child : group.getChildren()) {
			Rectangle bounds = new Rectangle(child.getX(), child.getY(), child.getWidth(), child.getHeight());
			// Rectangle.merge grows rect in place, so the first child's bounds object becomes the
			// accumulator; children at (0,0,10,10) and (20,5,10,10) give (0,0,30,15).
			rect = rect == null ? bounds : rect.merge(bounds);
		}
		// A group with no children yields an all-zero rectangle rather than null.
		return rect == null ? new Rectangle() : rect;
	}

	/** Whether the two actors' boxes overlap on the stage. */
	public static boolean isIntersection(Actor a, Actor b) {
		// Only the bottom-left corner is converted; width and height stay unscaled, so scaled or
		// rotated actors are treated as their unscaled axis-aligned box.
		Vector2 pa = getActorStageVector2(a), pb = getActorStageVector2(b);
		return new Rectangle(pa.x, pa.y, a.getWidth(), a.getHeight()).overlaps(new Rectangle(pb.x, pb.y, b.getWidth(), b.getHeight()));
	}

	/** Makes a c through its public (TextureRegion, Integer) constructor. */
	public static Object newInstance(Class<?> c, Object... args) {
		try {
			// The args must match (TextureRegion, Integer) in count and type; an exception thrown
			// by the constructor arrives as InvocationTargetException and is wrapped too.
			return c.getConstructor(TextureRegion.class, Integer.class).newInstance(args);
		} catch (ReflectiveOperationException e) {
			throw new GdxRuntimeException("Cannot create " + c.getName(), e);
		}
	}

	/** Releases every LeButton under root that is held down. */
	public static void cancelLeButtonTouchFocus(Group root) {
		// Goes through the whole tree, not only root's direct children.
		for (Actor actor : getGroupAllChildren(root))
			if (actor instanceof LeButton)
				((LeButton) actor).resetTouch();
	}

	/** Every actor under the group, at any depth, in a new array. */
	public static Array<Actor> getGroupAllChildren(Group group) {
		Array<Actor> all = new Array<Actor>();
		// Pre-order: a group appears before its own children, e.g. root with A (holding A1) and B
		// gives [A, A1, B].
		for (Actor child : group.getChildren()) {
			all.add(child);
			if (child instanceof Group)
				all.addAll(getGroupAllChildren((Group) child));
		}
		return all;
	}
}
