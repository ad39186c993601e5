/*
 * Pooled particle effect: once finished it frees itself to Pools, and because the pool calls reset
 * on a Poolable, freeing also removes it from its parent.
 */
package com.zalnerex.shaw.game.ui.widget;

import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.sydavan.gdx.scene2d.effect.ParticleEffectWidget;

/**
 * One-shot upgrade sparkle (particle/upgrade.particle), taken from Pools; it removes and frees itself
 * when it ends.
 */
public class UpgradeEffect extends ParticleEffectWidget implements Pool.Poolable {

    public UpgradeEffect() {
        super("particle/upgrade.particle");
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (isComplete()) {
            // From here on the instance belongs to the pool again.
            Pools.free(this);
        }
    }

    @Override
    public void reset() {
        remove();
    }
}
