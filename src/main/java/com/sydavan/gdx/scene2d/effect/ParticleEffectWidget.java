/*
 * Actor that plays a particle effect loaded once per path into a static cache; each widget copies
 * the cached effect, so widgets built from one path run independently. act() advances the effect
 * by the frame time, and draw() renders it through a batch transform built from the actor's
 * position, rotation and scale, restoring the previous matrix afterwards. Touch is disabled at
 * construction, so the widget never takes input.
 */
package com.sydavan.gdx.scene2d.effect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Actor playing a libGDX ".particle" effect (its images are read from the file's folder). The effect is
 * emitted at the actor's position and turns and scales with the actor. It is an ornament: touches pass through it.
 */
public class ParticleEffectWidget extends Actor {

	/** Loaded effects by path; each widget plays its own copy, sharing the images. */
	private static final ObjectMap<String, ParticleEffect> loaded = new ObjectMap<String, ParticleEffect>();
	private final ParticleEffect effect;
	private final Matrix4 old = new Matrix4(), transform = new Matrix4();

	public ParticleEffectWidget(String particlePath) {
		ParticleEffect prototype = loaded.get(particlePath);
		if (prototype == null) {
			FileHandle file = Gdx.files.internal(particlePath);
			prototype = new ParticleEffect();
			// The effect's images are looked up in the folder that holds the effect file.
			prototype.load(file, file.parent());
			loaded.put(particlePath, prototype);
		}
		// The copy gives this widget its own emitters, so play and update here do not move other
		// widgets' particles.
		effect = new ParticleEffect(prototype);
		setTouchable(Touchable.disabled);
	}

	/** Starts the effect again from its beginning. */
	public void play() {
		effect.reset();
	}

	public boolean isComplete() {
		return effect.isComplete();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// The effect advances on every act; play() only resets it to the start.
		effect.update(delta);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		old.set(batch.getTransformMatrix());
		// Translate, then rotate, then scale: particles emitted at 0, 0 appear at the actor's
		// position and turn about it. The actor's origin is not used, so rotation is always about
		// that position.
		transform.set(old).translate(getX(), getY(), 0).rotate(0, 0, 1, getRotation()).scale(getScaleX(), getScaleY(), 1);
		batch.setTransformMatrix(transform);
		effect.draw(batch);
		// Restores the saved matrix so the actors drawn later are unaffected.
		batch.setTransformMatrix(old);
	}
}
