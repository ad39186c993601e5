/*
 * Draws a full-size background image taken from TiledMapManager and eight cloud images scattered
 * over it, all following the actor's position.
 */
package com.zalnerex.shaw.gameActor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.zalnerex.shaw.tiled.utils.TiledMapManager;
import com.sydavan.gdx.scene2d.LeActor;
import com.sydavan.gdx.utils.Tools;

import java.util.ArrayList;

public class Background extends LeActor {

    TextureRegionDrawable textureRegionDrawable;
    TextureRegionDrawable colud;
    /**
     * Each entry is a cloud's x and y offset from the actor's corner, with z holding its uniform
     * scale.
     */
    ArrayList<Vector3> position = new ArrayList<Vector3>();

    public Background() {
        textureRegionDrawable = Tools.loadDrawable(TiledMapManager.getBackgroundTiledImage());
        colud = Tools.loadDrawable("scene/cloud/cloud5.png");
        setSize(960, 1792);

        // Offsets are picked once, inside the 960 by 1792 size set above, with scales between 0.6
        // and 1.5, so the clouds keep their layout for the actor's lifetime.
        for (int i = 0; i < 8; i++) {
            position.add(new Vector3(MathUtils.random(getWidth()), MathUtils.random(getHeight()),
                    MathUtils.random(0.6f, 1.5f)));
        }

        setAlign(Align.center);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        textureRegionDrawable.draw(batch, getX(), getY(), getOriginX(), getOriginY()
                , getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        // Clouds use their own scale and no rotation, so the actor's scale and rotation affect
        // only the background image.
        for (Vector3 v : position) {
            colud.draw(batch, getX() + v.x, getY() + v.y, getOriginX(), getOriginY()
                    , colud.getMinWidth(), colud.getMinHeight(), v.z, v.z, 0);
        }
    }
}
