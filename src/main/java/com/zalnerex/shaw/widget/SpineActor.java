/*
 * Scene2d group that holds one SpineWidget built from the widget passed in and forwards animation
 * calls to it. The constructor reads that widget's renderer field by reflection so premultiplied
 * alpha can be switched, and draw copies the group's color onto the widget before drawing
 * children. act records the group's position into cachePosition each frame.
 */
package com.zalnerex.shaw.widget;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.game.spine.SpineWidget;
import com.zalnerex.shaw.utils.ReflectionUtil;

public class SpineActor extends Group {
    public SpineWidget spineWidget;

    SkeletonRenderer render;
    private Vector2 cachePosition = new Vector2();

    public SpineActor(SpineWidget spine) {
        spineWidget = new SpineWidget(spine);
        try {
            // If the field lookup fails, the exception is printed, render stays null and
            // setPremultipliedAlpha does nothing.
            render = (SkeletonRenderer) ReflectionUtil.getValue(spineWidget, "renderer");
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        addActor(spineWidget);
    }

    public void setPremultipliedAlpha(boolean premultipliedAlpha) {
        if (null != render)
            render.setPremultipliedAlpha(premultipliedAlpha);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Overwrites any value given through setCachePosition on every frame.
        cachePosition.set(getX(), getY());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (spineWidget != null)
            spineWidget.setColor(getColor());
        super.draw(batch, parentAlpha);
    }

    public void play(String anim, boolean isLoop, boolean restart) {
        spineWidget.play(anim, isLoop, restart);
    }

    public void play(String anim, boolean isLoop) {
        spineWidget.play(anim, isLoop);
    }

    public void play(String anim, boolean isLoop, AnimationState.AnimationStateListener listener) {
        // Only this overload turns refresh on before playing.
        spineWidget.setRefresh(true);
        spineWidget.play(anim, isLoop, listener);
    }

    public void setTimeScale(float timeScale) {
        spineWidget.setTimeScale(timeScale);
    }

    public boolean isPlay(String anim) {
        return spineWidget.isPlay(anim);
    }

    public String isPlay() {
        return spineWidget.isPlay();
    }

    /**
     * Returns the field itself, so callers that change it change the cache.
     */
    public Vector2 getCachePosition() {
        return cachePosition;
    }

    public void setCachePosition(float x, float y) {
        cachePosition.set(x, y);
    }

    /**
     * 清理
     */
    @Override
    public void clear() {
        super.clear();
        // After this, spineWidget is null, so play and the other delegating methods must not be
        // called; draw still may.
        spineWidget = null;
    }
}
