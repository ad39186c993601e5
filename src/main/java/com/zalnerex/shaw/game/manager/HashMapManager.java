/*
 * init fills two static IntMaps and must run before the getters, which otherwise return null for
 * every id. A chest (6) reuses the coin effect. Only ids 1 and 2 have a display animation, so
 * getPropAnimationMap(6) is null even though 6 has an effect.
 */
package com.zalnerex.shaw.game.manager;

import com.badlogic.gdx.utils.IntMap;
import com.zalnerex.shaw.game.props.animation.PropAnimation;
import com.zalnerex.shaw.game.props.animation.PropDingAnimation;
import com.zalnerex.shaw.game.props.effects.PropEffectsCoinAnimation;
import com.zalnerex.shaw.game.props.effects.PropEffectsHazelnutAnimation;

/**
 * Prop id (1 coin, 2 bullet, 6 chest) to the animation class that shows the prop and to the
 * effect class of its pickup; an id without an entry gives null.
 */
public class HashMapManager {
	private static final IntMap<Class<?>> propAnimations = new IntMap<Class<?>>();
	private static final IntMap<Class<?>> propEffects = new IntMap<Class<?>>();

	public static void init() {
		propAnimations.put(1, PropDingAnimation.class);
		propAnimations.put(2, PropAnimation.class);
		propEffects.put(1, PropEffectsCoinAnimation.class);
		propEffects.put(2, PropEffectsHazelnutAnimation.class);
		propEffects.put(6, PropEffectsCoinAnimation.class);
	}

	public static Class<?> getPropAnimationMap(int id) {
		return propAnimations.get(id);
	}

	public static Class<?> getPropEffectsAnimationMap(int id) {
		return propEffects.get(id);
	}
}
